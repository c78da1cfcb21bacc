/**
 * Holds one packet: its code, tape position, origin processor, socket, remaining life and kleur,
 * plus the text mess shown in KennisCanvas. A new message starts with code "leeg", life 3 and
 * kleur '#'. Timeflies subtracts elapsed time from lifeLeft, and switchKleur sets '*' when given
 * '#' and '#' for anything else. copy writes every field except socket into the given message and
 * returns that message.
 */
class Message {

		String code; //code is the techincal string
		int pos; //pos   is the position on the tape
		int from;
		int socket;
		int lifeLeft;
		char kleur;
		String mess = "9"; //mess  is the message to the Kanvas

		public Message() {
			code = "leeg";
			pos = 0;
			from = 0;
			lifeLeft = 3;
			socket = 0;
			kleur = '#';
		}

		public String getCode() {
			return code;
		}

		public int getPos() {
			return pos;
		}

		public int getSocket() {
			return socket;
		}

		public char getKleur() {
			return kleur;
		}

		public int getFrom() {
			return from;
		}

		public int getLifeLeft() {
			return lifeLeft;
		}

		public String getMess() {
			return mess;
		}

		public void Timeflies( int time ) {
			lifeLeft = lifeLeft - time;
		}

		public void setPos( int posi ) {
			this.pos = posi;
		}

		public void setFrom( int p ) {
			this.from = p;
		}

		public void setCode( String c ) {
			this.code = c;
		}

		public void setKleur( char k ) {
			kleur = k;
		}

		public void setMess( String m ) {
			mess = m;
		}

		public void switchKleur( char k ) {
			if( k == '#' ) this.setKleur( '*' );
			else this.setKleur( '#' );
		}

		public Message copy( Message c ) {
			c.code = this.code;
			c.pos = this.pos;
			c.from = this.from;
			c.kleur = this.kleur;
			c.mess = this.mess;
			c.lifeLeft = this.lifeLeft;
			return c;
		}


	}// End of Message
