package craft.base.fwk.util;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Loads images shipped with the program. Paths are relative to this package, so
 * "images/x.gif" is read from craft/base/fwk/util/images/x.gif on the class path.
 */
public class Imaging
{
	/**
	 * Window icon of the main window and of detached frames.
	 */
	private static final String ICON_PATH = "images/craft.gif";

	/**
	 * Only static methods are used, so instances are not created.
	 */
	private Imaging() {}

	/**
	 * Creates an icon from an image resource.
	 * @param path image path relative to this package
	 * @return the icon, or null when the image is not found
	 */
	public static ImageIcon createImageIcon(String path)
	{
		URL imgURL = Imaging.class.getResource(path);
		if (imgURL == null)
		{
			System.err.println("Couldn't find image file: " + path);
			return null;
		}
		return new ImageIcon(imgURL);
	}

	/**
	 * Gives the window icon of the program.
	 * @return the icon
	 */
	public static ImageIcon getIcon()
	{
		return createImageIcon(ICON_PATH);
	}
}
