package craft.base.fwk.save;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filter that shows directories and comma separated value files (*.csv).
 */
public class FileFilterCSV extends FileFilter
{
	/**
	 *  Accepts directories, so the user can browse, and files ending in ".csv".
	 */
	public boolean accept(File f)
	{
		// Case is ignored, so "DATA.CSV" matches; directories pass whatever their name.
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".csv");
	}

	/**
	 *  Returns a description of the filter.
	 */
	public String getDescription()
	{
		return "CSV files (*.csv)";
	}
}
