/*
 * Draws the packets travelling between processors on top of a background image, using an
 * off-screen image to build each frame. updateBuffer receives a Message vector and requests a
 * repaint. paint then has xpaint draw the background and every packet off-screen, and copies the
 * result to the screen. A packet's place comes from its remaining life: LifeTimeToHowFar turns
 * life into distance along its socket's path, and HowFarToX and HowFarToY turn distance into
 * coordinates according to ProtPGPMM.mode. Labels combine the message code with characters read
 * from MyScreen's tape.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

public class Comcanvas extends Canvas { //in the Comcanvas all the packets
	//are drawn
	Graphics offScrGraphics;
	private Image offScrImage;
	private Image background;
	Color senderColor = new Color( 150, 255, 150 );
	Color receiverColor = new Color( 150, 150, 255 );
	Vector buffer = new Vector();
	int pw = 70;
	int ph = 30;
	/**
	 * pw / 2 is integer division, so pwd2 is 35 and phd2 is 15 before Math.round is even applied.
	 */
	int pwd2 = Math.round( pw / 2 );
	int phd2 = Math.round( ph / 2 );
	MyScreen scherm;

	public Comcanvas( Image i, MyScreen s ) {
		this.scherm = s;
		background = i;
		this.setBackground( Color.white );
	}

	public void paint( Graphics g ) {

		// The off-screen image is created once, at the canvas size of the first paint, and is
		// reused afterwards even if the canvas is resized.
		if( offScrImage == null ) { //makes a screen for printing
			Dimension d = getSize();
			offScrImage = this.createImage( d.width, d.height );
			offScrGraphics = offScrImage.getGraphics();
		}

		xpaint( offScrGraphics );
		// The whole off-screen frame is copied with its top-left corner at (100, 60) in canvas
		// coordinates.
		g.drawImage( offScrImage, 100, 60, this );
	}

	public void update( Graphics g ) {
		// Going straight to paint skips AWT's default clear of the component; xpaint redraws the
		// full background every time anyway.
		paint( g );
	}

	public void xpaint( Graphics g ) { //draws background, and the packets
		g.drawImage( background, 0, 0, this );
		if( !buffer.isEmpty() )drawPackets( g );
	}

	public void updateBuffer( Vector v ) {
		// The vector is kept by reference rather than copied; Comline passes its own underway
		// vector, so later changes to that vector show up on the next paint.
		buffer = v;
		repaint();
	}

	private void clear( Graphics g ) { //clear the screen
		Dimension d = getSize();
		g.setColor( Color.white );
		g.fillRect( 0, 0, d.width, d.height );
	}

	private void drawPackets( Graphics g ) { //returns a coordinate and uses it
		//to draw packets, also in 
		//appropriate color
		if( buffer != null ) {

			for( int i = 0; i < buffer.size(); i++ ) {

				Message m = ( Message )buffer.elementAt( i );
				int w = LifeTimeToHowFar( m );
				int x = HowFarToX( m, w );
				int y = HowFarToY( m, w );
				String code = " ";
				int pos = m.getPos();

				// A message whose code is not "leeg" is labelled with its code followed by the
				// tape character in parentheses. A "leeg" message shows only the tape character.
				if( !( m.getCode().equals( "leeg" ) ) ) {
					code = m.getCode();

					// In mode "mikeM" the tape index is shifted by ProtPGPMM.mRandom. For from 0
					// this happens once life left is 3000 or less, and for from 1 while it is 3000
					// or more.
					if( ProtPGPMM.mode == "mikeM" ) {
						if( m.getFrom() == 0 ) {
							if( m.getLifeLeft() <= 3000 ) {
								code = code.concat( "(" + scherm.getTape().getCharToStrAt( pos + ProtPGPMM.mRandom ) + ")" );
							} else {
								code = code.concat( "(" + scherm.getTape().getCharToStrAt( pos ) + ")" );
							}
						}
						if( m.getFrom() == 1 ) {
							if( m.getLifeLeft() >= 3000 ) {
								code = code.concat( "(" + scherm.getTape().getCharToStrAt( pos + ProtPGPMM.mRandom ) + ")" );
							} else {
								code = code.concat( "(" + scherm.getTape().getCharToStrAt( pos ) + ")" );
							}
						}
					} else {
						code = code.concat( "(" + scherm.getTape().getCharToStrAt( pos ) + ")" );
					}
				} else {
					if( ProtPGPMM.mode == "mikeM" && m.getLifeLeft() <= 3000 ) {
						code = scherm.getTape().getCharToStrAt( pos + ProtPGPMM.mRandom );
					} else {
						code = scherm.getTape().getCharToStrAt( pos );
					}
				}

				if( scherm.needsKleur() )code = code.concat( ", " + m.getKleur() );

				// Packets with x of 0 or less are skipped. For example, a socket 3 packet from 0
				// gets x = distance - 60, so it stays hidden until it has covered more than 60.
				if( x > 0 ) {
					if( m.getFrom() == 0 ) {
						g.setColor( new Color( 175, 255, 175 ) );
					} else if( m.getFrom() == 2 ) {
						g.setColor( new Color( 213, 207, 207 ) );
					} else {
						g.setColor( new Color( 175, 175, 255 ) );
					}
					// The box is pw + 60 = 130 wide and ph + 10 = 40 tall, with its left edge at x
					// - 35 and its top at y - 20.
					g.fillRect( x - pwd2, y - phd2 - 5, pw + 60, ph + 10 );
					g.setColor( Color.black );
					g.drawRect( x - pwd2, y - phd2 - 5, pw + 60, ph + 10 );
					Font f = new Font( "Helvetica", 0, 15 );
					g.setFont( f );
					g.drawString( code, x - 23, y + 5 );


				}

			}
		}
	}

	private void harakiri( int item, Message m, Graphics g ) {

		int yy = 200;
		int xx = 325;
		g.setColor( new Color( 175, 255, 175 ) );
		if( m.getFrom() == 1 ) {
			xx = 375;
			g.setColor( new Color( 175, 175, 255 ) );
		}
		int item2 = Math.abs( item );

		if( item2 > 20 ) {

			float itemfl = item2 / 10;
			int item3 = Math.round( itemfl );
			g.fillRect( xx - item3, yy - item3, 2 * item3, 2 * item3 );
			g.setColor( Color.black );
			g.drawRect( xx - item3, yy - item3, 2 * item3, 2 * item3 );
		}

		if( item2 > 13 && item2 <= 20 ) {

			g.setColor( Color.red );
			g.fillOval( xx - 5, yy - 5, 10, 10 );
			g.setColor( Color.black );
			g.drawOval( xx - 5, yy - 5, 10, 10 );
		}

		if( item2 > 6 && item2 <= 13 ) {

			g.setColor( Color.yellow );
			g.fillOval( xx - 10, yy - 10, 20, 20 );
			g.setColor( Color.red );
			g.fillOval( xx - 4, yy - 4, 8, 8 );
			g.setColor( Color.black );
			g.drawOval( xx - 10, yy - 10, 20, 20 );

		}

		if( item2 <= 6 ) {

			g.setColor( Color.yellow );
			g.fillOval( xx - 10, yy - 10, 20, 20 );
			g.setColor( Color.black );
			g.drawOval( xx - 10, yy - 10, 20, 20 );
		}

	}

	/**
	 * Distance is the fraction of the socket's lifetime already used, scaled to that socket's path
	 * length. Example for socket 2 with 2500 life left: (5000 - 2500) / 5000 * 500 = 250.
	 */
	private int LifeTimeToHowFar( Message m ) {//depending on socket 
		//it translates lifetime to
		//distance
		float MaxTime = 0;
		float MaxPlace = 0;

		if( m.getSocket() == 1 ) {
			MaxTime = 25000;
			MaxPlace = 650;
		}
		if( m.getSocket() == 2 ) {
			MaxTime = 5000;
			MaxPlace = 500;
		}
		if( m.getSocket() == 3 ) {
			MaxTime = 3500;
			MaxPlace = 400;
		}

		float i1 = MaxTime - m.getLifeLeft(); //time gone
		float i2 = i1 / MaxTime; //divided by maxtime gives percentage of 
		//maxdist
		float i3 = i2 * MaxPlace; //distance
		int i4 = Math.round( i3 );
		return i4;
	}

	/**
	 * Coordinates are worked out for a packet from 0 and mirrored as 700 - n for any other origin.
	 * Example: socket 2 at distance 100 gives n = 200, so x is 200 for from 0 and 500 otherwise.
	 * Modes other than "eve", "mikeM" and "mikeD" return 0, and drawPackets then skips the packet.
	 */
	private int HowFarToX( Message m, int afstand ) { //Translate distance to XCOOR
		if( ProtPGPMM.mode == "eve" || ProtPGPMM.mode == "mikeM" ) {
			int n = 50;
			if( m.getSocket() == 1 ) {
				// On socket 1 the ranges share their end points, and a later matching test wins.
				// At distance 50, both rules give 150.
				if( afstand >= 0 && afstand <= 50 )n = 100 + afstand;
				if( afstand >= 50 && afstand <= 125 )n = 150;
				if( afstand >= 125 && afstand <= 525 )n = 25 + afstand;
				if( afstand >= 525 && afstand <= 600 )n = 550;
				if( afstand >= 600 && afstand <= 650 )n = afstand - 50;
			}
			if( m.getSocket() == 2 )n = 100 + afstand;
			if( m.getSocket() == 3 )n = afstand - 60;
			if( m.getFrom() == 0 ) {
				return n;
			} else {
				return 700 - n;
			}
		}

		if( ProtPGPMM.mode == "mikeD" ) {
			int n = 50;
			if( m.getSocket() == 1 ) {
				if( afstand >= 0 && afstand <= 50 )n = 100 + afstand;
				if( afstand >= 50 && afstand <= 125 )n = 150;
				if( afstand >= 125 && afstand <= 525 )n = 25 + afstand;
				if( afstand >= 525 && afstand <= 600 )n = 550;
				if( afstand >= 600 && afstand <= 650 )n = afstand - 50;
			}
			if( m.getSocket() == 2 )n = 100 + afstand;
			if( m.getSocket() == 3 && m.getFrom() == 0 )n = afstand - 60;
			// In "mikeD", a socket 3 packet from 2 starts at n = 220, so after mirroring it sits
			// at 700 - 220 = 480 at distance 0 and moves left.
			if( m.getSocket() == 3 && m.getFrom() == 2 )n = afstand + 220;
			if( m.getFrom() == 0 ) {
				return n;
			} else {
				return 700 - n;
			}
		}
		return 0;
	}

	private int HowFarToY( Message m, int afstand ) { //translates distance to YCOOR
		int n = 50;

		if( m.getSocket() == 1 ) {
			if( afstand >= 0 && afstand <= 50 )n = 125;
			if( afstand >= 50 && afstand <= 125 )n = 175 - afstand;
			if( afstand >= 125 && afstand <= 525 )n = 50;
			if( afstand >= 525 && afstand <= 600 )n = afstand - 475;
			if( afstand >= 600 && afstand <= 650 )n = 125;
		}
		if( m.getSocket() == 2 ) {
			// On sockets 2 and 3, y depends only on the origin: packets from 0 run along y = 32,
			// while those from 1 and 2 run along y = 100.
			if( m.from == 0 ) n = 32;
			if( m.from == 1 ) n = 100;
			if( m.from == 2 ) n = 100;
		}
		if( m.getSocket() == 3 ) {
			if( m.from == 0 ) n = 32;
			if( m.from == 1 ) n = 100;
			if( m.from == 2 ) n = 100;
		}
		// This block runs after the first socket 1 block, so for distances 0 to 400 its values
		// replace the earlier ones. Beyond 400, the first block's values stand.
		if( m.getSocket() == 1 ) {
			if( afstand >= 0 && afstand <= 50 )n = 125;
			if( afstand >= 50 && afstand <= 125 )n = 75 + afstand;
			if( afstand >= 125 && afstand <= 300 )n = 200;
			if( afstand >= 300 && afstand <= 400 )n = 200;
		}
		return n;
	}
}
