package craft.base.fwk.util.filechooser;

import craft.base.fwk.util.table.WidgetResource;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filter that accepts directories only, with its description taken from the resource bundle.
 */
public class FileFilterDirectory extends FileFilter implements WidgetResource 
{
	/**
	 *  Accepts directories.
	 */
	public boolean accept(File f)
	{
		return f.isDirectory();
	}

	/**
	 *  Returns a description of the filter.
	 */
	public String getDescription()
	{
		return bundle.getStringSafely("FileChooser.Filter.Directory");
	}
}
