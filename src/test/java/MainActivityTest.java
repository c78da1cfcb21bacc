/*
 * Tests the main window and the protocol frame's buttons. Each button is pressed on the AWT event
 * thread, and the test then checks which frames are visible, the value of ProtPGPMM.mode, and the
 * labels of the knowledge-base panels. press fires every button, and shown finds the frame a press
 * opened. Each test disposes the frames it left visible so that a later shown call cannot pick
 * them up.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;

import org.junit.Test;

/**
 * The jobs of the main window and of the buttons of the protocol frame, pressed as AWT delivers
 * a press to the frame's action method. Needs a display (Xvfb).
 */
public class MainActivityTest {

	/**
	 * invokeAndWait returns only after the event has been dispatched, so checks made after a press
	 * see its effects. The command is the button's label, which the action methods match.
	 */
	static void press(Button button) throws Exception {
		EventQueue.invokeAndWait(() -> button.dispatchEvent(
				new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
	}

	/**
	 * Returns the first visible frame of the given type, or null. Disposed frames are skipped,
	 * since dispose hides them.
	 */
	static <T extends Frame> T shown(Class<T> type) {
		for(Frame frame : Frame.getFrames())
			if(type.isInstance(frame) && frame.isVisible())
				return type.cast(frame);
		return null;
	}

	@Test
	public void eachModeButtonOpensTheProtocolFrameInThatMode() throws Exception {
		// modes[i] pairs with buttons[i], so both arrays must keep the same order.
		String[] modes = {"eve", "mikeM", "mikeD"};
		for(int i = 0; i < modes.length; i++){
			MainActivity main = new MainActivity();
			main.setVisible(true);
			Button[] buttons = {main.evebutton, main.mikeMbutton, main.mikeDbutton};
			press(buttons[i]);

			assertFalse(main.isDisplayable());
			ProtPGPMM frame = shown(ProtPGPMM.class);
			assertNotNull(frame);
			// Comline and Comcanvas compare the mode with ==.
			assertSame(modes[i], ProtPGPMM.mode);
			frame.dispose();
		}
	}

	@Test
	public void homeShowsTheMainWindowAgain() throws Exception {
		ProtPGPMM frame = new ProtPGPMM("eve");
		frame.setVisible(true);
		press(frame.home);

		assertFalse(frame.isDisplayable());
		MainActivity main = shown(MainActivity.class);
		assertNotNull(main);
		main.dispose();
	}

	@Test
	public void startRunsTheLineOnItsOwnThreadAndPauseHaltsIt() throws Exception {
		ProtPGPMM frame = new ProtPGPMM("eve");
		press(frame.startbutton);
		// The runner is saved before the pause, because pausing sets the field to null and join
		// needs the thread.
		Thread runner = frame.comline.runner;
		assertTrue(runner.isAlive());

		// Alice reads x_0 on her third step.
		Label alice = frame.comline.scherm.getTapePanel(0).labels[1][1];
		String first = frame.tape.getCharToStrAt(0);
		// Polls for up to 20 seconds while the runner thread moves the line.
		long end = System.currentTimeMillis() + 20000;
		while(!first.equals(alice.getText()) && System.currentTimeMillis() < end)
			Thread.sleep(10);
		assertEquals(first, alice.getText());

		press(frame.pausebutton);
		runner.join(20000);
		assertFalse(runner.isAlive());
		assertNull(frame.comline.runner);
		frame.dispose();
	}

	@Test
	public void stepMovesTheLineOneStep() throws Exception {
		ProtPGPMM frame = new ProtPGPMM("eve");
		Label alice = frame.comline.scherm.getTapePanel(0).labels[1][1];
		press(frame.stepbutton);
		press(frame.stepbutton);
		// After two steps Alice's entry is still blank, and the third step fills in x_0.
		assertEquals(" ", alice.getText());
		press(frame.stepbutton);
		assertEquals(frame.tape.getCharToStrAt(0), alice.getText());
		frame.dispose();
	}
}
