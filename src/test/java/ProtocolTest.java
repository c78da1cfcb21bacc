import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * Protocol A in each mode, stepped through the frame's own Comline until Alice has sent all ten
 * phrases, and the rules the runs rest on. The runs need a display (Xvfb).
 */
public class ProtocolTest {

	static ProtPGPMM runToTheEnd(String mode) {
		ProtPGPMM frame = new ProtPGPMM(mode);
		for(int i = 0; i < 5000 && frame.sender.pos < 10; i++){
			frame.comline.step();
			// Only in mikeD does Mike send: in the other modes Comline would hand his messages to
			// Alice as if Bob had answered.
			for(Object m : frame.comline.getUnderwayBuffer())
				assertTrue("mikeD".equals(mode) || ((Message)m).getFrom() != 2);
		}
		assertEquals(10, frame.sender.pos);
		// In every mode Alice's column and the third agent's hold the real phrases.
		assertColumn(frame, 0, 0, false);
		assertColumn(frame, 2, 0, false);
		return frame;
	}

	/** Checks entries 0 to 9 of a knowledge-base column: 0 Alice, 1 Bob, 2 Eve or Mike. */
	static void assertColumn(ProtPGPMM frame, int panel, int offset, boolean empty) {
		for(int i = 0; i < 10; i++){
			String expected = empty ? " " : frame.tape.getCharToStrAt(i + offset);
			assertEquals(expected, frame.comline.scherm.getTapePanel(panel).labels[i+1][1].getText());
		}
	}

	@Test
	public void eveListensAndBobGetsTheTape() {
		ProtPGPMM frame = runToTheEnd("eve");
		assertColumn(frame, 1, 0, false);
		frame.dispose();
	}

	@Test
	public void mikeModifiesWhatBobGets() {
		ProtPGPMM frame = runToTheEnd("mikeM");
		assertColumn(frame, 1, ProtPGPMM.mRandom, false);
		assertEquals("*", frame.comline.scherm.getTapePanel(1).labels[10][1].getText());
		frame.dispose();
	}

	@Test
	public void mikeDeletesAndAnswersAliceHimself() {
		ProtPGPMM frame = runToTheEnd("mikeD");
		assertColumn(frame, 1, 0, true);
		frame.dispose();
	}

	static Message message(String code, int pos) {
		Message m = new Message();
		m.setCode(code);
		m.setPos(pos);
		return m;
	}

	@Test
	public void onlyTheAcknowledgementOfXiEndsAlicesSending() {
		Processor alice = new Processor("sen", new ProtocolAS("AS"));
		alice.pos = 3;
		alice.setReceived(message("Kb", 2));
		assertFalse(alice.senduntil);
		alice.setReceived(message("Kb", 3));
		assertTrue(alice.senduntil);
	}

	@Test
	public void bobAcknowledgesXiUntilXiPlusOneComes() {
		Processor bob = new Processor("rec", new ProtocolAR("AR"));
		bob.pos = 3;
		bob.setReceived(message("leeg", 3));
		bob.setReceived(message("leeg", 3));
		assertFalse(bob.senduntil);
		assertEquals("Kb", bob.mess.getCode());
		assertEquals(3, bob.mess.getPos());
		bob.setReceived(message("leeg", 4));
		assertTrue(bob.senduntil);
	}

	@Test
	public void theTapeReadsTheEndMarkPastItsLastPhrase() {
		Tape tape = new Tape(new ArrayList<String>(Arrays.asList("go ahead", "turn back")));
		assertEquals("turn back", tape.getCharToStrAt(1));
		assertEquals("*", tape.getCharToStrAt(2));
		assertEquals("*", tape.getCharToStrAt(4));
	}
}
