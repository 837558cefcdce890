package craft.base.fwk.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
* ErrorLog is a class that handles writing all
* non-timestamped error messages to a file specific
* to this instantiation of the class.
*/

public class ErrorLog extends TnuiLog
{
	private static String directoryName = System.getProperty("user.home") +  File.separator+".ciena_desktop" + File.separator + "sitemanager" + File.separator + "LOGS"+ File.separator ;
	private static final String   fileExtension = ".errorlog";


	/**
	* Creates a instance of this class.
	*/
	public ErrorLog()
	{
		// The directory ends with a separator; the file name is the timestamp plus ".errorlog".
		super("Error Log", directoryName, fileExtension);

		// Old error logs are pruned before this instance's own file is created on the first write.
		performFileMaintenance();

		// From here on, everything printed to System.err goes through this log, both to the file
		// and to the text area.
		System.setErr(new PrintStream(this,true));
	}

	/**
	* Writes the data passed to the file if there is already a file created.
	* If not prints a warning to standard out.
	*
	* @param data The non-timestamped data that will be writted to the file.
	* @see getLogFileOutputStream
	*/
	public void write(String data)
	{
	    try
	    {
		FileOutputStream fileOut = getLogFileOutputStream();
		if ( fileOut != null )
		{
		   fileOut.write( data.getBytes() );
		}
	    }
	    catch ( Throwable e )
	    {
		// A failed write is reported on System.out, which may itself be a TraceLog.
		System.out.println("Could not write to error log");
	    }

	    super.write(data);
	}
}
