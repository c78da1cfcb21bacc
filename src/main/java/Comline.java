/*
 * Runs the simulation and models the channel between three processors. go starts a thread whose
 * run loop calls step every waittime milliseconds, stepping sender, mike and receiver in that
 * order with their panels and the shared tape. send stamps a message with a socket and a lifetime,
 * queues it in underway unless it is a duplicate, ages every queued message, and hands the vector
 * to the Comcanvas. UpdateUnderway delivers messages whose life reaches exactly zero and, in some
 * modes, those at exactly 3000.
 */
import java.util.Random;
import java.util.Vector;

public class Comline implements Runnable {//admits the sender to the communicationlines
	public Processor sender;
	public Processor receiver;
	public Processor mike;
	public MyScreen scherm;
	public double deletionFactor;
	public double slowFactor;
	Thread runner;
	int waittime;
	int time;
	Random r;
	double random;
	Vector underway;

	public Comline( Processor s, Processor r, Processor m, MyScreen scherm, double deletion, double slow ) {
		sender = s;
		receiver = r;
		mike = m;
		this.scherm = scherm;
		deletionFactor = deletion;
		slowFactor = slow;
		waittime = 50;
		time = 50;
		this.underway = new Vector();
	}

	public void go() {

		// Calling start on a Thread that was already started throws IllegalThreadStateException,
		// so calling go twice without halt in between fails.
		if( runner == null )runner = new Thread( this );
		runner.start();
	}

	public void halt() {

		if( runner != null ) {
			runner.stop();
			runner = null;
		}
	}

	public void stop() {

		if( runner != null ) {
			runner.stop();
			runner = null;
			runner = new Thread();
		}
	}

	public void step() {//starts a step for each algorithm

		sender.step( scherm.getAlgoPanel( 0 ), scherm.getTape(), scherm.getTapePanel( 0 ), this );
		mike.step( scherm.getAlgoPanel( 2 ), scherm.getTape(), scherm.getTapePanel( 2 ), this );
		receiver.step( scherm.getAlgoPanel( 1 ), scherm.getTape(), scherm.getTapePanel( 1 ), this );
	}

	public void run() {

		while( true ) {
			step();
			try {
				Thread.sleep( waittime );
			} catch( InterruptedException ie ) {}
		}
	}

	public void send( Message mess ) {//admits the message to the comlines.


		int from = mess.getFrom();
		String agent = "?";
		if( from == 0 )agent = "sender";
		else if( from == 1 )agent = "receiver";
		else agent = "mike";

		r = new Random();
		random = r.nextDouble();

		// "mikeD" sends on socket 3 with 2400 life; every other mode uses socket 2 with 5000. With
		// time at 50, that means 48 or 100 ageing passes respectively.
		if( ProtPGPMM.mode == "mikeD" ) {
			mess.socket = 3;
			mess.lifeLeft = 2400;
		} else {
			mess.socket = 2;
			mess.lifeLeft = 5000;
		}
		addMesstoBuffer( mess );
		System.out.println( "buffer size is: " + underway.size() );
		UpdateUnderway();
		scherm.getCanvas().updateBuffer( getUnderwayBuffer() );
	}

	public void UpdateUnderway() { //updates messages
		if( !underway.isEmpty() ) {

			// The queue is copied out and emptied, and only messages with life still above zero
			// are added back.
			int mmax = underway.size();
			Message[] mlist = new Message[mmax];
			underway.copyInto( mlist );
			underway.removeAllElements();

			for( int i = 0; i < mmax; i++ ) {
				Message m = mlist[i];
				m.Timeflies( getTime() );
				System.out.println( "Processor: " + m.getFrom() + " Code: " + m.getCode() + " LifeLeft: " + m.getLifeLeft() );
				if( ( m.getLifeLeft() ) > 0 ) {
					underway.addElement( m );
				}


				// The test is exact equality. From 5000 in steps of 50, life hits 3000 after 40
				// passes; a 2400 message never equals 3000.
				if( ProtPGPMM.mode == "mikeM" && m.getLifeLeft() == 3000 ) {
					mike.setReceived( m );
				}
				if( ProtPGPMM.mode == "eve" && m.getLifeLeft() == 3000 ) {
					mike.setReceived( m );
				}
				// At zero the message has already been dropped from underway. It goes to sender if
				// it is socket 3 from 2, to mike if socket 3 from 0, and on sockets below 3 to
				// receiver if from 0 or to sender otherwise.
				if( m.getLifeLeft() == 0 ) {
					if( m.getSocket() == 3 && m.getFrom() == 2 )sender.setReceived( m );
					if( m.getSocket() == 3 && m.getFrom() == 0 )mike.setReceived( m );
					if( m.getSocket() < 3 ) {
						if( m.getFrom() == 0 ) {
							receiver.setReceived( m );
						} else {
							sender.setReceived( m );
						}
					}
					sender.isDood();
				}
			}
		}
	}

	public void addMesstoBuffer( Message mess ) { //add message to buffers
		boolean found = false;
		int bmax = underway.size();
		Message[] blist = new Message[bmax];
		underway.copyInto( blist );

		for( int i = 0; i < bmax; i++ ) {
			// A duplicate is a queued message with the same pos and code. Setting i past bmax ends
			// the search at the first match.
			if( ( mess.getPos() == blist[i].getPos() ) && ( mess.getCode().equals( blist[i].getCode() ) ) ) {
				found = true;
				i = bmax + 10;
			}
		}
		if( !found )underway.addElement( mess );
	}

	public void clearKennis( int proc ) { //clear a KB buffer
		scherm.getKCanvas( proc ).clearBuffer();
	}

	public int getTime() { //get the time
		return time;
	}

	public Vector getUnderwayBuffer() {
		return underway;
	}

}
