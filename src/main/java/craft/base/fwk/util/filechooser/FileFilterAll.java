package craft.base.fwk.util.filechooser;

import craft.base.fwk.util.table.WidgetResource;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filter that accepts every file, with its description taken from the resource bundle.
 */
public class FileFilterAll extends FileFilter implements WidgetResource 
{
	/**
	 *  Accepts all files.
	 */
	public boolean accept(File f)
	{
		return true;
	}

	/**
	 *  Returns a description of the filter.
	 */
	public String getDescription()
	{
		return bundle.getStringSafely("FileChooser.Filter.All");
	}
}
