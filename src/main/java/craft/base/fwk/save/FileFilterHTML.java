package craft.base.fwk.save;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filter that shows directories and HTML files (*.html, *.htm).
 */
public class FileFilterHTML extends FileFilter
{
	/**
	 *  Accepts directories, so the user can browse, and files ending in ".html" or ".htm".
	 */
	public boolean accept(File f)
	{
		// Lower-cased once and checked for both extensions, so .htm files are shown though the
		// description names only .html.
		String name = f.getName().toLowerCase();
		return f.isDirectory() || name.endsWith(".html") || name.endsWith(".htm");
	}

	/**
	 *  Returns a description of the filter.
	 */
	public String getDescription()
	{
		return "HTML files (*.html)";
	}
}
