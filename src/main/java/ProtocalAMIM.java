import java.util.Vector;

/**
 * The third agent's algorithm: Eve or Mike learns x_i from the line and follows the sender's
 * position. Only in mode "mikeD" does Mike also send, answering the sender in the receiver's
 * place. It reacts to what arrives as the receiver does and loops back to rule 1.
 */
public class ProtocalAMIM extends ProtocolAR {

	public ProtocalAMIM(String name) {
		super(name);
	}

	public void makeProtocol() {
		statements = new Vector();
		statements.addElement(new Statement("when K_M(x_0) set i := 0", 160));
		statements.addElement(new Statement("write x_i", 120));
		if("mikeD".equals(ProtPGPMM.mode))
			statements.addElement(new Statement("send K_R(x_i) until K_M(x_i+1)", 130));
		statements.addElement(new Statement("i := i_S", 170));
		statements.addElement(new Statement("end", 150));
	}
}
