import java.util.Vector;

/**
 * This class represents the protocol the algorithms that are run on the sender and receiver.
 */
	public abstract class Protocol {
	public String name;
	protected Vector statements;
	
	public abstract void makeProtocol();

	/**
	 * An index at or past the size returns null, while a negative index throws from elementAt.
	 */
	public Statement getStatement(int i){
		if(i<statements.size())
			return (Statement)statements.elementAt(i);
		else 
			return null;
	}
	public int getSize(){return statements.size();}

	public int getState(){return 0;}

	public void msgControler(Message mess, Processor propro){}

}
