import java.util.Vector;

/**
 * The sender's algorithm of Protocol A: read x_i, send it until the sender knows that the
 * receiver knows it, then go on to the next item. It loops back to rule 0.
 */
public class ProtocolAS extends Protocol {

	public ProtocolAS(String name) {
		this.name = name;
		makeProtocol();
	}

	public void makeProtocol() {
		statements = new Vector();
		statements.addElement(new Statement("read x_i", 110));
		statements.addElement(new Statement("send x_i until K_S K_R(x_i)", 130));
		statements.addElement(new Statement("i := i + 1", 140));
		statements.addElement(new Statement("end", 150));
	}

	/**
	 * Only the acknowledgement that carries the sender's own pos ends the sending of x_i.
	 */
	public void msgControler(Message mess, Processor propro) {
		if(mess.getPos() == propro.pos)
			propro.senduntil = true;
	}
}
