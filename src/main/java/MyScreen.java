/*
 * Builds and hands out the display parts for one run, all tied to one Tape. These are a Comcanvas,
 * one TapePanel and one AlgoPanel for each of the three processors, and KennisCanvas objects. In
 * the getters, index 0 stands for sender, 1 for receiver and 2 for mike.
 */
import java.awt.Image;

class MyScreen {

		Comcanvas cc;
		TapePanel[] panels = new TapePanel[3];
		AlgoPanel sPanel;
		AlgoPanel rPanel;
		AlgoPanel mPanel;
		Processor sender;
		Processor receiver;
		Processor mike;
		KennisCanvas[] kcs = new KennisCanvas[3];
		Tape tape;
		boolean needKleur;


		public MyScreen( Image i, Tape t, Processor p, Processor q, Processor r, boolean k ) {
			this.tape = t;
			this.cc = new Comcanvas( i, this );
			this.sender = p;
			this.receiver = q;
			this.mike = r;
			this.needKleur = k;
			this.sPanel = new AlgoPanel( this.sender );
			this.rPanel = new AlgoPanel( this.receiver );
			this.mPanel = new AlgoPanel( this.mike );
			this.panels[0] = new TapePanel( 0, this.tape );
			this.panels[1] = new TapePanel( 1, this.tape );
			this.panels[2] = new TapePanel( 2, this.tape );
			this.kcs[0] = new KennisCanvas( 0, this );
			// Only entries 0 and 1 of kcs are filled, so getKCanvas(2) returns null.
			this.kcs[1] = new KennisCanvas( 1, this );
		}

		public Comcanvas getCanvas() {
			return this.cc;
		}

		public KennisCanvas getKCanvas( int p ) {
			return this.kcs[p];
		}

		public TapePanel getTapePanel( int p ) {
			return this.panels[p];
		}

		public AlgoPanel getAlgoPanel( int p ) {
			// Any index other than 0 or 1, including negative ones, returns mPanel.
			if( p == 0 )return sPanel;
			if( p == 1 )return rPanel;
			else return mPanel;
		}

		public Tape getTape() {
			return this.tape;
		}

		public boolean needsKleur() {
			return needKleur;
		}

	}  //End of MyScreen
