package craft.base.fwk.util.hmi.sectioncontainer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The section container demo: the section opens collapsed, and a click on its title shows the
 * content.
 */
public class SectionContainerCTesterTest {

	private Frame frame;

	@After
	public void close() {
		if (frame != null) {
			frame.dispose();
		}
	}

	@Test
	public void clickOnTheTitleExpandsTheSection() throws Exception {
		SectionContainerCTester.main(new String[0]);
		for (int i = 0; frame == null; i++) {
			assertTrue("window shown", i < 100);
			Thread.sleep(100);
			for (Frame f : Frame.getFrames()) {
				if (f.isShowing() && "Section Testing".equals(f.getTitle())) {
					frame = f;
				}
			}
		}
		SwingUtilities.invokeAndWait(() -> {
			JLabel title = label(frame, "Advanced");
			assertNull("content not attached", label(frame, "Hello World"));
			title.dispatchEvent(new MouseEvent(title, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
			frame.validate();
			assertTrue(label(frame, "Hello World").isShowing());
		});
	}

	private static JLabel label(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof JLabel && text.equals(((JLabel) child).getText())) {
				return (JLabel) child;
			}
			if (child instanceof Container) {
				JLabel found = label((Container) child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
