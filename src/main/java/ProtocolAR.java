import java.util.Vector;

/**
 * The receiver's algorithm of Protocol A: wait for x_0, write x_i and acknowledge it until
 * x_i+1 comes. It loops back to rule 1.
 */
public class ProtocolAR extends Protocol {

	public ProtocolAR(String name) {
		this.name = name;
		makeProtocol();
	}

	public void makeProtocol() {
		statements = new Vector();
		statements.addElement(new Statement("when K_R(x_0) set i := 0", 160));
		statements.addElement(new Statement("write x_i", 120));
		statements.addElement(new Statement("send K_R(x_i) until K_R(x_i+1)", 130));
		statements.addElement(new Statement("i := i + 1", 140));
		statements.addElement(new Statement("end", 150));
	}

	/**
	 * x_i wakes the processor and x_i+1 ends its acknowledging. Its own message becomes the
	 * acknowledgement of what came: the code "Kb" differs from the sender's "leeg", since
	 * Comline drops a message whose pos and code match one already underway.
	 */
	public void msgControler(Message mess, Processor propro) {
		if(mess.getPos() == propro.pos)
			propro.skipuntil = true;
		if(mess.getPos() == propro.pos + 1)
			propro.senduntil = true;
		propro.mess.setCode("Kb");
		propro.mess.setPos(mess.getPos());
	}
}
