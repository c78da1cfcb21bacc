/*
 * Builds the window of the animation: it shuffles ten short commands onto a shared tape, picks a
 * background image by the mode string and creates sender, receiver and man-in-the-middle
 * processors, each with its own protocol object. These are joined to one Comline, which the Start,
 * Pause and Step buttons drive. The static mode, posSen and mRandom fields are shared state read
 * by Screen, Processor and TapePanel, so mode must be set before init builds the screen.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * <p>
 * <code>ProtPGPMM</code> shows the animated protocol machines of the sender, the receiver
 * and the man in the middle in a frame, with the control buttons at the bottom.<p>
 */
public class ProtPGPMM extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	Screen screen;
	/**
	 * Starts at 1000 so no processor position (all start at 0) matches it until the sender
	 * publishes its own position.
	 */
	public static int posSen = 1000;

	public static String mode;

	/**
	 * Offset that TapePanel adds to tape positions on the receiver's panel in "mikeM" mode.
	 */
	public static int mRandom = 2;

	
	Image comBackground;
	Button startbutton, pausebutton, stepbutton, home;

	Tape tape;
	Processor sender;
	Processor receiver;
	Processor mike;

	Comline comline;

	boolean needKleur;

	static ArrayList<String> convo;



	public ProtPGPMM(String title){
		super("MAS project");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(0, 0, 1200, 900);

		// Set before init, because Screen reads it while its panels are built.
		mode = title;

		System.out.println("mode in the program: " + mode);


		contentPane = new JPanel();
		setContentPane(contentPane);
		contentPane.setBackground(Color.WHITE);
		init();
	}


	public void init() {

		convo = new ArrayList<String>();

        convo.add("go ahead");
        convo.add("turn back");
        convo.add("turn left");
        convo.add("turn right");
        convo.add("hold on");
		convo.add("jump over");
        convo.add("keep down");
        convo.add("take stair");
        convo.add("against wall");
        convo.add("watch out");

		// Shuffling makes the tape order, and so every agent's knowledge base, differ on each run.
		Collections.shuffle(convo);

		String path = "/background/";
		

		switch(mode){
			case "eve":
				try{
					comBackground = ImageIO.read(getClass().getResource(path + "ProtoA_eve.png"));
				} catch (IOException e) { 
					e.printStackTrace(); 
				} break;
			// Every mode other than "eve" uses the man-in-the-middle background.
			default:
				try{
					comBackground = ImageIO.read(getClass().getResource(path + "ProtoA_man_in_middle.png"));
				} catch (IOException e) { 
					e.printStackTrace(); 
				} break;
		}

		tape = new Tape(convo);
		sender = new Processor("sen", new ProtocolAS("AS"));
		receiver = new Processor("rec", new ProtocolAR("AR"));

		mike = new Processor("mim", new ProtocalAMIM("AMIM"));

		needKleur = false;

		MyScreen myScreen = new MyScreen(comBackground, tape, sender, receiver, mike, needKleur);
		screen = new Screen(myScreen);

        // Passed to Comline after the man-in-the-middle value; sender and receiver get 0.0 and the
        // man in the middle 0.7.
        double senrecMessDesPr = 0.0;
		double mimMessDesPr = 0.7;
		comline = new Comline(sender, receiver, mike, myScreen, mimMessDesPr, senrecMessDesPr);
		Panel p = new Panel(new GridLayout(1,4));
		startbutton = new Button("Start");  
		pausebutton = new Button("Pause");  
		stepbutton = new Button("Step"); 
		home = new Button("Home");  

		p.add(startbutton);
		p.add(pausebutton);
		p.add(stepbutton);
		p.add(home);
		// Nothing is running yet, so only Start, Step and Home begin enabled.
		pausebutton.setEnabled(false);

		contentPane.setLayout(new BorderLayout());
		contentPane.add("North", screen);

		contentPane.add("South", p);
		contentPane.setSize(1200, 800);
	}

		/**
		 * AWT 1.0 action callback; object carries the button label. Start and Step lock or unlock
		 * the other buttons to match running or paused, and Home stops the line before the window
		 * is disposed. Home falls through to return false.
		 */
		public boolean action(Event event, Object object){
			
			if("Start".equals(object)){
				startbutton.setEnabled(false);
				pausebutton.setEnabled(true);
				stepbutton.setEnabled(false);
				comline.go();
				return true;
			} else if("Pause".equals(object)){
				startbutton.setEnabled(true);
				pausebutton.setEnabled(false);
				stepbutton.setEnabled(true);
				comline.halt();
				return true;
			} else if("Step".equals(object)){
				startbutton.setEnabled(true);
			    pausebutton.setEnabled(false);
			    stepbutton.setEnabled(true);
			    comline.step();
			    return true;
			} else if("Home".equals(object)){
				MainActivity comeBack = new MainActivity();
				comline.stop();
				dispose();
				comeBack.setVisible(true);
			}
			return false;
	    }

}
