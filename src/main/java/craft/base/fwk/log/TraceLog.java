/*
 * Log that sends each written string both to a timestamped .log file and to the inherited text
 * buffer, and installs itself as standard output.
 */
package craft.base.fwk.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class TraceLog extends TnuiLog
{
	private static String directoryName = System.getProperty("user.home") +  File.separator + ".ciena_desktop" + File.separator + "sitemanager" + File.separator + "LOGS" + File.separator ;
    private static final String   fileExtension = ".log";

    /**
     * Creates a Trace Log file
     */
    public TraceLog()
    {
		super("Trace Log", directoryName, fileExtension);

		performFileMaintenance();

		// Coming after performFileMaintenance, its status messages still reach the previous
		// standard output.
		System.setOut(new PrintStream(this,true));
	}

    
    /**
     * Writes logged data to the log file and the JTextArea contents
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
		System.out.println("Could not write to log");
	    }

	    super.write(data);
	}
}
