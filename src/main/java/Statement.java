/**
 * 
 * This class represents the statements of the algorithms.
 */
public class Statement
{
	String sname;
	/**
	 * This is the code that Processor.step switches on, such as 100 to 170.
	 */
	int state;

	public Statement(String nm, int st)
	{
	    sname = nm;
	    state = st;
	}

	public String getName()
	{
		return sname;
	}

	public int getState()
	{
		return state;
	}
}
