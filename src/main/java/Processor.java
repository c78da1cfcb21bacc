/**
 * 
 * This class represents a Processor object (sender, receiver or man in the middle). A Processor evolves according
 * to the protocol assigned to the processor.
 */
public class Processor
{
	/**
	 * Outgoing message; the constructor sets its from field to 0 for "sen", 2 for "mim" and 1 for
	 * any other name, and step reads that value to tell the roles apart.
	 */
	Message mess;
	Message receiveMess;
	Protocol protocol;
	int			lines;
	String		statement;
	int			prevRule;
	int			nextRule;
	int pos;
	boolean senduntil;
	boolean skipuntil;
	/**
	 * Counts calls to step while the current rule waits; a rule that checks counter == shortuntil
	 * acts on the third call (counter 0, 1, 2), and one checking until acts on the eighth.
	 */
	int counter = 0;
	int until = 7;
	int shortuntil = 2;
	Comline comline;
	boolean busy;
	boolean dood = false;
	String name;

    /**
     *  Construct a Processor object with name ("sen", "rec" or "mim") which has
     * a given protocol.
     */	
	public Processor(String name, Protocol newprot)
	{
		protocol = newprot;
		lines = protocol.getSize();

		this.name = name;
		/* initially prevRule == 0, i.e. we start on the first line */
		prevRule = 0;
		nextRule = 0;
		mess = new Message();
		//set the message sender
		if(name.equals("sen"))
			mess.setFrom(0);
		else if(name.equals("mim"))
			mess.setFrom(2);
		else mess.setFrom(1);		
		receiveMess = null;
		pos = 0;
		senduntil = false;
		skipuntil = false;
	}

	public String getName()
	{
		return name;
	}

	public int getLines() {
		return lines;
	}

    /**
     * Runs one tick of this agent's protocol: it highlights the move from the previous to the
     * current rule, then dispatches on the state code stored in the statement at nextRule.
     */
    public void step(AlgoPanel algoPanel, Tape tape, TapePanel tapePanel, Comline comline) {
        // Must run before prevRule is overwritten so the panel receives both the old and the new
        // rule index.
        algoPanel.makeRed(prevRule, nextRule);   
        prevRule = nextRule;  
        this.comline = comline;

        if (busy) {
            busy = false;
        }
		String agent;

        if(mess.from == 0)
			agent = "sender"; 
		else if(mess.from == 1)
			agent = "receiver"; 
		else agent = "mike";

        // nextRule must stay below the protocol size, since getStatement returns null past the
        // end.
        switch (getNextRule(nextRule)) {
        	case 100:
        		if(counter == shortuntil){
        			setNextRule(nextRule+1);
        			counter = 0;
        		}
        		else counter++;
        		break;
        	case 110:
        		if(counter == shortuntil){
					// A "*" on the tape stops the communication line, but the rest of this step
					// still runs.
					String tempStr = tape.getCharToStrAt(pos);
					if(tempStr.equals("*"))
						comline.stop();
					tapePanel.updateTape(pos,mess.from);
					mess.setPos(pos); 
					System.out.println("old posSen: " + ProtPGPMM.posSen);
					// Publishes the sender's position in the shared static field that the man in
					// the middle compares against in states 120 and 170.
					ProtPGPMM.posSen = pos;
					System.out.println("new posSen: " + ProtPGPMM.posSen);
        			mess.setMess(tape.getCharToStrAt(pos));
        			setNextRule(nextRule+1);
					counter = 0;
        		}
        		else counter++;
        		break;
        	case 120:
        		if(counter == shortuntil){
					if(mess.from == 2){
						// The man in the middle waits here until the sender has published the same
						// position; counter is not reset, so the check repeats on every later
						// call.
						if(pos == ProtPGPMM.posSen){
							tapePanel.updateTape(pos,mess.from); 
							setNextRule(nextRule+1);
							counter = 0;
						}
					}

					else{
						tapePanel.updateTape(pos,mess.from); 
						setNextRule(nextRule+1);
						counter = 0;
					}
        		}
        		else counter++;
				break;
        	case 130:
				// Resends a fresh Message filled by mess.copy on every call until senduntil turns
				// true, then advances once and clears the flag.
				if(senduntil){
					setNextRule(nextRule+1);
					senduntil = false;
				}
				else{
					Message copyMess = new Message();
					copyMess = mess.copy(copyMess);
					comline.send(copyMess);
				}
        		break;
        	case 140:
				if(counter == until){
					pos++;
					setNextRule(nextRule+1);
					counter = 0;
				}
        		else counter++;
        		break;
        	case 150:
        		if(counter == until){
					// Loops back: the sender restarts at rule 0, the other roles at rule 1.
					if(name.equals("sen"))
						setNextRule(0);
					else setNextRule(1);
					counter = 0;
				}
				else counter++;
        		break;
        	case 160:

        		if(counter == shortuntil){
					if(skipuntil){
						setNextRule(nextRule+1);
						skipuntil = false;
        			}
					// Counter resets whether or not skipuntil is set, so the flag is checked only
					// on every third call.
					counter = 0;
				}
        		else counter++;
        		break;
        	case 170:
        		if(counter == until){
					System.out.println("posSen is: " + ProtPGPMM.posSen + "pos is: " + pos);
					// Adopts the sender's published position only when it differs from pos;
					// otherwise the rule stays put and checks again eight calls later.
					if(ProtPGPMM.posSen != pos){
						pos = ProtPGPMM.posSen;
						setNextRule(nextRule+1);
					}
					counter = 0;
				}
        		else counter++;
				break;
        }
    }
	
	public int getNextRule(int prevRule)
	{
		
		Statement stmt = protocol.getStatement(prevRule);
		return stmt.getState();
	}
 
	 public void setNextRule(int i)
	 {
		 nextRule = i;
	 }

	 public void setReceived(Message mess){
		 receiveMess = mess;
		 // The base Protocol ignores the message; a subclass may react and change this processor.
		 protocol.msgControler(mess, this);
	 }

	 public void isDood(){
		 dood = true;
	 }
}
