/*
 * Shows, on a 55 by 250 canvas, the messages handed in through updBuffer as labelled boxes;
 * clearBuffer empties the list. Each box is drawn at the same spot, (5, 100), so only the most
 * recently added message remains visible.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Vector;

public class KennisCanvas extends Canvas {

		//In the KennisCanvas the last message received is shown
		Color color = new Color( 0, 0, 0 );
		Color white = new Color( 255, 255, 255 );
		Vector buffer = new Vector();
		MyScreen scherm;
		int id;
		int ph = 36;
		int pw = 47;
		int pwd2 = Math.round( pw / 2 );
		int phd2 = Math.round( ph / 2 );
		int gap = 4;

		public KennisCanvas( int id, MyScreen s ) {
			Message m = new Message();
			buffer.addElement( m );
			buffer.removeAllElements();
			this.setSize( 55, 250 );
			this.scherm = s;
			this.id = id;
			repaint();
		}

		public void paint( Graphics g ) {
			clear( g );
			if( !buffer.isEmpty() ) drawPackets( g );
		}

		public void updBuffer( Message m ) {
			buffer.addElement( m );
			repaint();
		}

		public void clearBuffer() {
			buffer.removeAllElements();
			repaint();
		}

		private void clear( Graphics g ) {
			Dimension d = getSize();
			g.setColor( Color.white );
			g.fillRect( 0, 0, d.width, d.height );
		}

		private void drawPackets( Graphics g ) {
			int max = buffer.size();
			if( max > 0 ) {
				for( int i = 0; i < max; i++ ) {
					Message m = ( Message )buffer.elementAt( i );

					int x = 5;
					int y = 100;
					// The box is green for a message from 0 and blue for any other origin.
					if( m.getFrom() == 0 ) {
						g.setColor( new Color( 175, 255, 175 ) );
					} else {
						g.setColor( new Color( 175, 175, 255 ) );
					}
					g.fillRect( x, y, pw, ph );
					g.setColor( Color.black );
					g.drawRect( x, y, pw, ph );

					String s;
					String mcode = m.getCode();

					// The code is mapped to a label: "leeg" becomes Kr, Kb becomes KaKb, KaKb
					// becomes KbKaKb, and any other code becomes KaKbKaKb.
					if( mcode.equals( "leeg" ) ) s = "Kr";
					else if( mcode.equals( "Kb" ) ) s = "KaKb";
					else if( mcode.equals( "KaKb" ) ) s = "KbKaKb";
					else s = "KaKbKaKb";

					Font f = new Font( "Helvetica", 0, 10 );
					g.setFont( f );
					g.drawString( s, x + 1, y + 15 );
					// x + x + 3 places the second text line at x 13, y 133, showing mess in
					// parentheses.
					g.drawString( "(" + m.getMess() + ")", x + x + 3, y + 33 );

				}
			}
		}

	}
