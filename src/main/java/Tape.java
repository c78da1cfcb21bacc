import java.util.ArrayList;

/**
 * The tape holds the phrases the sender reads in order. Every position past the last phrase
 * reads "*", the end mark.
 */
public class Tape {

	ArrayList<String> items;

	public Tape(ArrayList<String> items) {
		this.items = items;
	}

	public String getCharToStrAt(int i) {
		if(i < items.size())
			return items.get(i);
		else
			return "*";
	}
}
