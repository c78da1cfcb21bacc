/*
 * Shows one processor's protocol as a single column of labels, one per statement, tinted green,
 * blue or grey by the processor's name. makeRed then moves a red highlight from one statement to
 * another.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class AlgoPanel extends Panel {

		Processor processor;

		public AlgoPanel( Processor P ) {
			processor = P;
			initialize();
		}

		private void initialize() {

			Color neut = new Color( 230, 230, 230 );
			Color sender = new Color( 150, 225, 150 );
			Color receiver = new Color( 150, 150, 225 );

			String naam = processor.getName();
			Color kleur = null;
			// The colour is picked by exact name: "sen" gets green, "rec" gets blue, and any other
			// name gets grey.
			if( naam.equals( "sen" ) )kleur = sender;
			else if( naam.equals( "rec" ) )kleur = receiver;
			else kleur = neut;

			int lines = processor.getLines();
			Label[] labels = new Label[lines];
			// The grid has one column and one row per statement, and each label is added at index
			// i. So component index equals statement index, and makeRed depends on that.
			setLayout( new GridLayout( lines, 1 ) );

			Font f = new Font( "Courier", 0, 12 );
			int div = 10;

			for( int i = 0; i < lines; i++ ) {

				labels[i] = new Label( processor.protocol.getStatement( i ).getName() );
				labels[i].setFont( f );
				labels[i].setBackground( kleur );
				add( labels[i], i );
			}
		}

		// resets the previous line to black and highlights the current line in red
		public void makeRed( int swap, int cur ) {

			Color zwart = new Color( 0, 0, 0 );
			Color red = new Color( 255, 0, 0 );
			// Both indices must lie in 0..lines-1, or getComponent throws. If swap equals cur, the
			// line is set black and then red, so it ends up red.
			this.getComponent( swap ).setForeground( zwart );
			this.getComponent( cur ).setForeground( red );
		}

	}
