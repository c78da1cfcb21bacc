/*
 * Lays out the main panel in a one-column GridBag: a title row, the animation canvas and a row of
 * three knowledge-base panels. It wraps the canvas, algorithm panels and tape panels that MyScreen
 * provides, fetched by role index (0 sender, 1 receiver, 2 man in the middle). addAllComponents
 * must run before the layout code, since that is where gPanel and kbPanel are created.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * <p>
 * <code>Screen</code> shows a title at the top, the animation canvas in the centre
 * and the knowledge bases of the agents at the bottom.<p>
 */

class Screen extends Panel {
	
	private static final long serialVersionUID = 1L;

	private Panel ackPanel;
	private Panel kbPanel;
	private Panel gPanel;
	
	public Screen(MyScreen myScreen){
		initialize(myScreen);
	}
	
	public void initialize(MyScreen myScreen){
		// Must come first: gPanel and kbPanel stay null until this call and are added below.
		addAllComponents(myScreen);
		GridBagConstraints c = new GridBagConstraints();
		setLayout(new GridBagLayout());
		Label topWhiteUp = new Label("Escape the pitfall", Label.CENTER);
		topWhiteUp.setFont(new Font("", Font.BOLD, 20));
		topWhiteUp.setBackground(new Color(255, 255, 255));

		//Set the title
		c.gridx = 1;
		c.gridy = 0;
		c.weighty = 0.0;
		// ipady adds 60 pixels of internal height to the title; the canvas below gets 300, then
		// kbPanel is reset to 0.
		c.ipady = 60;
		add(topWhiteUp, c);
		
		//Add the panel
		c.fill = GridBagConstraints.BOTH;
		// The same constraints object is reused, so every field set for one row carries over
		// unless it is changed again.
		c.ipady = 300;      //make this component tall
		c.gridx = 1;
		c.gridy = 1;
		c.weighty = 0.0;
		add(gPanel, c);
		
		c.fill = GridBagConstraints.BOTH;
		c.ipady = 0;      //reset to default
		c.gridx = 1;
		c.gridy = 2;
		c.weighty = 0.0;
		add(kbPanel, c);

	}
	
	
	public void addAllComponents(MyScreen myScreen){
		Panel algoPanelRec = new Panel(new BorderLayout());
		algoPanelRec.add(myScreen.getAlgoPanel(1));

		Panel algoPanelSen = new Panel(new BorderLayout());
		algoPanelSen.add(myScreen.getAlgoPanel(0));
		
		Panel algoPanelMIM = new Panel(new BorderLayout());
		algoPanelMIM.add(myScreen.getAlgoPanel(2));

		String mike = "Mike";

		// Only "eve" renames the third agent; any other mode keeps "Mike".
		switch(ProtPGPMM.mode){
            case "eve":
                mike = "Eve";
				break;
        }
		
		gPanel = new Panel(new BorderLayout());
		gPanel.add(myScreen.getCanvas(), "Center");

		Label recLabel = new Label("Bob", Label.CENTER);
		recLabel.setFont(new Font("Bob", Font.BOLD, 14));
		recLabel.setBackground(new Color(150, 150, 255));

		Label senLabel = new Label("Alice", Label.CENTER);
		senLabel.setFont(new Font("Alice", Font.BOLD, 14));
		senLabel.setBackground(new Color(150, 255, 150));
		
		Label MLabel = new Label(mike, Label.CENTER);
		MLabel.setFont(new Font("Mike", Font.BOLD, 14));
		MLabel.setBackground(new Color(213, 207, 207));
		
		Panel kbPanelSen = new Panel(new BorderLayout());
		kbPanelSen.add("North", senLabel);
		kbPanelSen.add(myScreen.getTapePanel(0));
		
		Panel kbPanelRec = new Panel(new BorderLayout());
		kbPanelRec.add("North", recLabel);
		kbPanelRec.add(myScreen.getTapePanel(1));

		Panel kbPanelMIM = new Panel(new BorderLayout());
		kbPanelMIM.add("North", MLabel);
		kbPanelMIM.add(myScreen.getTapePanel(2));
		
		// Panels are added left to right as Alice, the third agent, then Bob, so the man in the
		// middle sits in the centre column.
		kbPanel = new Panel(new GridLayout(1, 3));
		kbPanel.add(kbPanelSen);
		kbPanel.add(kbPanelMIM);
		kbPanel.add(kbPanelRec);
		
		Panel ackPanelSen = new Panel(new BorderLayout());
		ackPanelSen.add(algoPanelSen);
		Panel ackPanelRec = new Panel(new BorderLayout());
		ackPanelRec.add(algoPanelRec);
		Panel ackPanelMIM = new Panel(new BorderLayout());
		ackPanelMIM.add(algoPanelMIM);
		
		ackPanel = new Panel(new GridLayout(1, 3));
		ackPanel.add(ackPanelSen);
		ackPanel.add(ackPanelMIM);
		ackPanel.add(ackPanelRec);

	}
}
