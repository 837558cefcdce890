package craft.base.fwk.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

/**
* This is a logfile class that handles log file maagement.
* It manages creating new files, removing old files and writing
* to the log file.
*/

public class TnuiLog extends OutputStream
{
    //
    // This specifies the copyright header to be placed
    // on each log file.
    //

    public static String disclaimer =
	    "==========================================================\r\n" +
	    "This log contains proprietary Examplecorp information.\r\n" +
	    "Unauthorized use is prohibited.\r\n" +
	    "==========================================================\r\n" +
	    "\r\n";


    //
    // This is the date format used for naming of the logs.
    //

    private static final SimpleDateFormat fileDateFormat =
    new SimpleDateFormat("yyyyMMMdd_HHmmss",Locale.US);



    private FileOutputStream logFileOutputStream = null;
    private final long       maxFileKeepInMillisec = 2592000000L;   // 30 days
    private String           directoryName = "";
    private boolean          errorCreatingFile = false;
    private String           fileExtension = "";
    private String           fileName = "";
    /**
     * The text area is read-only and cut does nothing, so shown log text cannot be removed by the
     * user.
     */
    protected final JTextArea       logBuffer = new JTextArea()
    {
	public void cut()
	{
	    // Cutting is disabled.
	}
    };
    private int              maximumBufferSize = 100000;
    private String logName = "";

    /**
    * Creates a log object to handle output. It's a wrapper
    * to the logBuffer JTextArea.
    * <p>
    * Automatically setup the log buffer and the file output associated
    * files.
    * <p>
    */
    public TnuiLog(String name, String directoryName, String fileExtension)
    {
	this.logName = name;
	this.directoryName = directoryName;
	this.fileExtension = fileExtension;
	logBuffer.setName(logName);
	logBuffer.setEditable(false);
    }

    public String getLogName()
    {
	return logName;
    }

    private void prune()
    {
	if ( logBuffer.getDocument().getLength() > maximumBufferSize )
	{
	    try
	    {
		// Once the text passes 100000 characters, the first 10000 are dropped, so the buffer stays
		// near the limit rather than far below it.
		logBuffer.getDocument().remove(0, 10000);
		System.out.println ( "Pruning " + logBuffer.getName() );
	    }
	    catch ( BadLocationException e )
	    {
	    }
	}
    }

    /**
     * Clears the log buffer contents.
     */
    protected void clear()
    {
	logBuffer.setText("");
	logBuffer.append("Cleared " + logBuffer.getName() + "\r\n");
    }
	
    /**
     * Writes an integer is the buffer of the Log contents.
     */
	public void write(int b) throws IOException
	{
		// Each byte becomes one char, so a multi-byte character written one byte at a time comes
		// out as separate chars.
		write(new Character((char)b).toString());
	}

	
    /**
     * Writes an byte array at offset <code>off</code> of length
     * <code>len</code>.
     */
	public void write(byte[] b,int off,int len) throws IOException
	{
	// The bytes are decoded with the platform default charset.
	write(new String(b,off,len));
	}
	
    /**
    * Write data to the Buffer of the Log contents
    */
    public void write(String data)
    {
		try
		{
			if ( logBuffer != null )
			{
				prune();
				logBuffer.append(data);
				// Moves the caret to the end so the view follows the newest text.
				logBuffer.setCaretPosition(logBuffer.getDocument().getLength() );
			}
		}
		catch ( Throwable e )
		{
		}
	}


    /**
    * Creates the directory for the log files to
    * be stored in. Removes log files over a month
    * old.
    */
    protected void performFileMaintenance()
    {
        Date currentDate = new Date();

	// First, check if we have a directory named logs, if we don't
	// go and create one.

	File dir = new File(directoryName);

	// mkdirs creates the folder along with any missing parent folders.
	if (dir.mkdirs())
	{
		System.out.println("Created logs directory.");

		// When we created it, we don't need to do anything more.
		return;
	}

	// This may just be because we already have a directory
	// so continue on because this directory may be full
	// of extraneous log files that need to be removed.

	try
	{
	    // We have a directory so remove all of the log files
	    // in it that are over a month old.

	    String[] fileList = dir.list();

	    String aFileName;
	    for (int i = 0; i < fileList.length ; i++)
	    {
	        aFileName = fileList[i];

	        // verify it's a log and not some other junk file
		//
	        if (aFileName.endsWith(fileExtension))
	        {
	            int index = aFileName.indexOf(fileExtension);
	            // The name needs at least two characters before the extension to be taken as a
	            // timestamp.
	            if (index > 1)
	            {
	                String dateString = aFileName.substring(0, index);
	                // A strict parse means names like "2024Jan01_120000" are dated and anything
	                // else gives null and is skipped.
	                fileDateFormat.setLenient(false);

			//
			// Files whose names don't match the date format
			// are not parsed and are ignored.
			//

			Date fileTimeStamp = fileDateFormat.parse(dateString, new ParsePosition(0));

			if(fileTimeStamp != null)
			{
			    long timeDiff = currentDate.getTime() - fileTimeStamp.getTime();
			    // The limit is 2592000000 ms, which is 30 × 24 × 3600 × 1000.
			    if (timeDiff > maxFileKeepInMillisec)
			    {
				// It's past our time limit, so get rid of it
		                try
		                {
					File toRemove = new File(directoryName, aFileName);
					toRemove.delete();

					System.out.println("Removed old log file " + aFileName);
		                }
		                catch (Throwable e)
		                {
				  //
				  // Something failed; just move on.
				  //
		                }
			    }
			}
		    }
	        }
	    }
	}
	catch (Throwable e)
	{
	    //
	    // We want to make sure the caller doesn't fail
	    // so eat the exception here.
	    //
	}
    }

    /**
    * This function will handle creating the actual
    * output file on disk if one doesn't already exist.
    * <p>
    * If there is a problem creating the file, a warning will be
    * display in standard out and further attempts to open a file
    * will not happen.
    * @see performFileMaintenance
    */
    protected FileOutputStream getLogFileOutputStream()
    {
        // The file is opened once; after a failure, it is never retried and writes go only to the
        // text area.
        if ( logFileOutputStream == null && !errorCreatingFile )
        {
	    Date currentDate = new Date();

	    try
	    {
		String dateString = fileDateFormat.format(currentDate);
		fileName = dateString + fileExtension;

		File file = new File(directoryName, fileName);

		logFileOutputStream = new FileOutputStream(file);
		// Every new log file starts with the disclaimer header.
		logFileOutputStream.write(disclaimer.getBytes());
	    }
	    catch ( Throwable error )
	    {
		System.out.println("Could not create Error Log file.");
		errorCreatingFile = true;
	    }
	}

	return logFileOutputStream;
    }
}
