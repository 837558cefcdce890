package craft.base.fwk.util;

import java.awt.Color;
import java.awt.Container;

import javax.swing.JFrame;

/**
 * Opens a component in a window of its own, for the test mains of the drawings and the viewer.
 */
public class WindowsUtilities
{
	/**
	 * Only static methods are used, so instances are not created.
	 */
	private WindowsUtilities() {}

	/**
	 * Shows the content as the content pane of a new frame. Closing the frame ends the program.
	 * @param content the component to show
	 * @param width frame width
	 * @param height frame height
	 * @param title frame title
	 * @param bgColor background of the frame and of the content
	 * @return the frame, already visible
	 */
	public static JFrame openInJFrame(Container content, int width, int height, String title, Color bgColor)
	{
		JFrame frame = new JFrame(title);
		frame.setBackground(bgColor);
		content.setBackground(bgColor);
		frame.setSize(width, height);
		frame.setContentPane(content);
		frame.addWindowListener(new ExitListener());
		frame.setVisible(true);
		return frame;
	}
}
