import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * <p>
 * <code>MainActivity</code> is the main window: it offers the three modes of the third agent
 * and opens the protocol frame in the one chosen.<p>
 */
public class MainActivity extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	Button evebutton, mikeMbutton, mikeDbutton;

	public MainActivity(){
		super("MAS project");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(0, 0, 500, 300);

		contentPane = new JPanel();
		setContentPane(contentPane);
		contentPane.setBackground(Color.WHITE);

		Label title = new Label("Protocol A", Label.CENTER);
		title.setFont(new Font("", Font.BOLD, 20));

		Panel p = new Panel(new GridLayout(3,1));
		evebutton = new Button("Eve listens");
		mikeMbutton = new Button("Mike modifies");
		mikeDbutton = new Button("Mike deletes");

		p.add(evebutton);
		p.add(mikeMbutton);
		p.add(mikeDbutton);

		contentPane.setLayout(new BorderLayout());
		contentPane.add("North", title);
		contentPane.add("Center", p);
	}

	/**
	 * Each button opens the protocol frame in its mode and disposes this frame, the mirror of
	 * Home. The modes are string literals, since Comline and Comcanvas compare the mode
	 * with ==.
	 */
	public boolean action(Event event, Object object){
		ProtPGPMM protocol;
		if("Eve listens".equals(object)){
			protocol = new ProtPGPMM("eve");
		} else if("Mike modifies".equals(object)){
			protocol = new ProtPGPMM("mikeM");
		} else if("Mike deletes".equals(object)){
			protocol = new ProtPGPMM("mikeD");
		} else return false;
		dispose();
		protocol.setVisible(true);
		return true;
	}

	public static void main(String[] args){
		new MainActivity().setVisible(true);
	}
}
