/*
 * Shows one agent's knowledge base as a 16-by-3 grid of labels: a header row, index rows 0 to 13
 * and a blank footer row, coloured by role. updateTape copies tape text into the middle column up
 * to the given position, turns that position's index red and turns the row above black. The
 * helpers find labels by container index, which only works because initialize adds them in
 * row-major order, three per row.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * <p>
 *
 * The knowledge base of one agent (sender, receiver or man in the middle), shown as
 * a table with an index column, the knowledge base column and a blank column.
 * At each time step the contents of the tape
 * are shown and the index of the current position lights up.
 * <p>
 * 
 */
public class TapePanel extends Panel{

	/**
	 * 16 rows: header, 14 data rows, footer.
	 */
	Label[][] labels = new Label[16][3];
	Tape tape;
	/**
	 * Row offset for updateTape; it stays 0 here, so tape position i lands in row i+1.
	 */
	int whereWeAre = 0;
	int slide = 0;
	GridBagConstraints gbc = new GridBagConstraints();

	public TapePanel(int role, Tape tape){
		this.tape = tape;
		initialize(role);
	}

	private void initialize(int role){
		Color colorP = new Color(230, 230, 230);
		
		Color colorT;

		if (role == 0){
			colorT = new Color(175, 255, 175);
		} else if(role == 1){
			colorT = new Color(175, 175, 255);
		} else {
			colorT = new Color(213, 207, 207);
		}
		
		setLayout(new GridBagLayout());
		// Middle cells of the data rows use the light grey; header, footer and the side columns
		// use the role colour.
		Color[][] kleur = {{ colorT, colorT,colorT}, { colorT, colorP,colorT}, { colorT, colorP,colorT},
				{ colorT, colorP, colorT},{ colorT, colorP, colorT},{ colorT, colorP, colorT},{ colorT, colorP, colorT},
				{ colorT, colorP,colorT},{ colorT, colorP,colorT},{ colorT, colorP,colorT},{ colorT, colorP,colorT},
				{ colorT, colorP,colorT},{ colorT, colorP,colorT},{ colorT, colorP,colorT},{ colorT, colorP,colorT},
				{ colorT, colorT, colorT}};
		
		String[][] str = {{"Index", "                          Knowledge base                          "," "},
				{"0", " "," "},
				{"1", " "," "},
				{"2", " "," "},
				{"3", " "," "},
				{"4", " "," "},
				{"5", " "," "},
				{"6", " "," "},
				{"7", " "," "},
				{"8", " ", " "},
				{"9", " "," "},
				{"10", " "," "},
				{"11", " "," "},
				{"12", " "," "},
				{"13", " "," "},
				{" ", " "," "}};

		Font normalFont = new Font("Helvetica", Font.PLAIN, 12);
		
		for(int x = 0; x < 16; x++)
			for(int y = 0; y < 3; y++){
				if(y == 0){
					labels[x][y] = new Label(str[x][0], Label.CENTER);
					labels[x][y].setFont(normalFont);
					gbc.gridx = 0;
					gbc.gridy = x;
					add(labels[x][y], gbc);
					// The component just added is at y + x*3 because labels are added row by row.
					getComponent(y + x*3).setBackground(kleur[x][y]);
				} else if(y == 2){
					labels[x][y] = new Label(str[x][2], Label.CENTER);
					labels[x][y].setFont(normalFont);
					// Only grid columns 0, 1 and 12 hold labels, and GridBag gives empty columns
					// no width, so this is simply the third column.
					gbc.gridx = 12;
					gbc.gridy = x;
					add(labels[x][y], gbc);
					getComponent(y + x*3).setBackground(kleur[x][y]);
				} else {
					labels[x][y] = new Label(str[x][1], Label.CENTER);
					labels[x][y].setFont(normalFont);
					gbc.gridx = 1;
					gbc.gridy = x;
					// gbc is never reset, so once set here HORIZONTAL fill also applies to every
					// cell added later.
					gbc.fill = GridBagConstraints.HORIZONTAL;
					add(labels[x][y], gbc);
					getComponent(y + x*3).setBackground(kleur[x][y]);
				}
			}
	}

	public void setLabelColorb(int x, int y, Color kleur){
		int now = x * 3 + y;
		getComponent(now).setBackground(kleur);

	}

	public void setLabelColorf(int x, int y, Color kleur){
		int now = y + x * 3;
		getComponent(now).setForeground(kleur);

	}

	public void updateTape(int pos, int mess){
		String text;
		// Refills every row from whereWeAre up to pos on each call, e.g. pos 3 writes tape
		// positions 0 to 3 into rows 1 to 4; pos above 14 would index past the 16 rows.
		for(int i = whereWeAre; i <= pos; i++){

			// In "mikeM" mode the receiver's panel shows tape text shifted by mRandom, e.g. with
			// the value 2, row for i = 3 shows position 5.
			if("mikeM".equals(ProtPGPMM.mode) && mess == 1){
				text = tape.getCharToStrAt(i + ProtPGPMM.mRandom);
			}
			else text = tape.getCharToStrAt(i);

			labels[i-whereWeAre+1][1].setText(text);	
		}

		// Row of the current position, e.g. pos 2 gives row 3 (index "2") in red and row 2 in
		// black; for pos 0 the black goes to the header.
		int now = 1 + pos - whereWeAre;

		int prev = now-1;

		setLabelColorf(now,0,Color.red);
		setLabelColorf(prev,0,Color.black);
		
		slide++;
	}
}
