package craft.base.fwk.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/** Trace listener which sinks trace events into a file.
 *  The filename is provided to the constructor.
 */
public class TraceToFile {

  private Writer out;
  
  private final boolean directFlush = false;
  
  /**
   * At most 29 SlatLog_ files are kept before the new one is opened, which makes 30 including the
   * new one.
   */
  private static int MAX_FILES = 29;
    
  private static final String TEXTFILE_ENCODING = "UTF8";
 
  private boolean needToFlush = false;
  
  private static final int flushDelay = 1000;
    
  private File directory = null;

  private String fileName = null;

    private String directoryName = null;

    private static final String fileExtension = ".log";
    
    private static final String prefix = "SlatLog_";

    private static final SimpleDateFormat fileDateFormat =
		new SimpleDateFormat("yyyyMMdd_HHmmss",Locale.US);
  
    public static final String LINE_SEP = System.getProperty("line.separator");

  /** Create the output in a new file.
   */
  public TraceToFile(String inFileName) throws Exception {
	File outputFile = new File(inFileName);

	/* Make the directory for the Log, if it doesn't already exist */
	directory =  outputFile.getAbsoluteFile().getParentFile();
	if (!directory.exists())
	{
		if (! directory.mkdirs())
 		{
 			// If the log folder cannot be created (possibly because of a permission problem), use the home folder instead
 			System.err.println("Could not write at the path" + directory.getAbsolutePath() + "\n Using the user.home"+System.getProperty("user.home")+"to write instead");
 			// The fallback changes only the directory; the file name stays the same.
 			directory = new File (System.getProperty("user.home"));
 		}
	}
	
  	directoryName = directory.getAbsolutePath();
  	fileName = outputFile.getName();
	// Cleanup runs before the new file is opened, so the new file is not counted or deleted.
	performFileMaintenance();
	openNewFile(true);
    initTimer(outputFile.getName());	
  }
  
  /** Create the output to stdout.
   */
  public TraceToFile() {
    out = new BufferedWriter(new OutputStreamWriter(System.out));
  }
    
  private void openNewFile(boolean forceNew) throws Exception {
  	// Open the file in the specified directory with the provided name
  	synchronized(this) {
	  try {
	    File outputFile = new File(directory, fileName);
	
	    // Append to the file, UTF8 encoded
		FileOutputStream fos = new FileOutputStream(outputFile.getAbsolutePath(), true);
    	OutputStreamWriter osw = new OutputStreamWriter(fos, TEXTFILE_ENCODING);
	    out = new BufferedWriter(osw);

	  } catch (SecurityException se) {
	    // Not allowed to write the file, dump to System.out
	    out = new BufferedWriter(new OutputStreamWriter(System.out));
	  }
  	}
  }
  
    /**
    * Creates the directory for the log files to
    * be stored in. Removes the oldest log files when
    * there are more than MAX_FILES of them.
    */
    protected void performFileMaintenance()
	{
	
        Date currentDate = new Date();

		// First, check if we have a directory named logs, if we don't
		// go and create one.

		File dir = new File(directoryName);

		if (dir.mkdir())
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
		// Find all files with the prefix and extension defined at the top of this class, which
		//  represent the set of log files created
		FilenameFilter filter = new FilenameFilter() {
		      public boolean accept(File dir, String fileName) {
		    	  // We consider the file to be part of the set if its name starts with the prefix, and ends with the extension
		          return (fileName.startsWith(prefix) && fileName.endsWith(TraceToFile.fileExtension));
		      }
		};

		File[] fileList = dir.listFiles(filter);

		// For example, with 35 matching files, 6 are removed.
		int numFilesToRemove = fileList.length - MAX_FILES;

		if (numFilesToRemove <= 0)
		{
			return;
		}
		
		int fileListLength = fileList.length;

		HashSet filesToKeep = new HashSet(fileListLength);
		
		for (int i=0; i<fileListLength; i++)
		{
			filesToKeep.add(fileList[i]);
		}
		
		HashSet filesToRemove = new HashSet(numFilesToRemove);

		for (int j=0; j<numFilesToRemove; j++)
		{
			// Each pass removes the current oldest from the candidates, so the next pass finds the
			// next oldest.
			Object nextFileToRemove = findOldestFileIndex(filesToKeep.toArray());
			filesToRemove.add(nextFileToRemove);
			filesToKeep.remove(nextFileToRemove);
		}
		
		Object removeFileList[] = filesToRemove.toArray();
		
		for (int k=0; k<removeFileList.length; k++)
		{
			if ( ((File)removeFileList[k]).delete() ) {
				System.out.println("Removed old log file " + ((File)removeFileList[k]).getName());
			}
			else {
				System.out.println("Error deleting old log file " + ((File)removeFileList[k]).getName() + ", the file may be in use by another program.");	
			}
		}
		}
		catch (Throwable e)
		{
			// Make sure the caller doesn't fail
		}

	}

	private Object findOldestFileIndex(Object[] fileList)
	{
		int fileToRemove = 0;
		String fileName = new String();
		GregorianCalendar oldestTimeStamp = new GregorianCalendar();
		oldestTimeStamp.setTime(new Date());

        fileDateFormat.setLenient(false);

		for (int i=0; i<fileList.length; i++)
		{
			fileName = ((File)fileList[i]).getName();
			int extensionIndex = fileName.indexOf(fileExtension);
			// The date starts after the first '_' that follows "SlatLog_", which is the one after
			// the tid; this works because the tid has already been cleaned.
			int dateIndex = fileName.indexOf('_',prefix.length()) + 1;
	
    	    if (extensionIndex > 1 && dateIndex > 1)
    	    {
        
                String dateString = fileName.substring(dateIndex, extensionIndex);

		        
		        Date fileTimeStamp = fileDateFormat.parse(dateString, new ParsePosition(0));

		        if(fileTimeStamp != null)
				{
		        	GregorianCalendar currentfileTime = new GregorianCalendar ();
		        	currentfileTime.setTime(fileTimeStamp);

					// This is the oldest File if its timestamp is earlier than the oldest one found so far
		            if (currentfileTime.getTime().getTime() < oldestTimeStamp.getTime().getTime() )
		            {
		            	fileToRemove = i;
		            	oldestTimeStamp = currentfileTime;
		            }
               }
	        }
		}
	
	// If no name parses, index 0 is returned, so some file is always chosen.
	return fileList[fileToRemove];
	}
  
    /**
     * The FlushTimer class is a task which pushes the stream to file every
     * second if there is new information.
     */
    private class FlushTimer extends TimerTask
    {
	public void run()
	{
		// If there is no need to push the stream, return
	    if ( ! TraceToFile.this.needToFlush )
	    {
	      return;
	    }
	   
	    // Otherwise, flush it and clear the need to do so.
	    try
	    {
	      // This locks the FlushTimer, not TraceToFile, so it does not exclude receive.
	      synchronized ( this )
	      {
		TraceToFile.this.out.flush();
		TraceToFile.this.needToFlush = false;
	      }
	    }
	    catch ( IOException e ) 
	    { 
	    }
	}
    }
  
    /**
	* Initializes a timer to flush the trace logs to the file located on the disk 
	*/
    private void initTimer(String name)
    {
	    // The timer runs as a daemon, so it does not keep the VM alive at shutdown.
	    Timer timer = new Timer("TraceToFile: " + name, true);
	    timer.scheduleAtFixedRate(new FlushTimer(), flushDelay, flushDelay);
    }
  
    /**
	* Receives an event
	* @param event The event to receive
    */
	public void receive(TraceEvent event) 
	{
	  	synchronized(this)
	  	{
			try {
			  out.write(event.toString());
			  out.write(LINE_SEP);
			  // directFlush is always false, so writes reach the disk only through the timer or
			  // flushNow.
			  needToFlush = true;
			    
			  if (directFlush) 
			  {
			  	out.flush();
			  }
			} catch (IOException ie) {
			  ie.printStackTrace();
			}
	  	}
	}
	
    /**
     * Flush all buffered messages.
     */
    public void flushNow() {
	    try {
	      if (out != null) out.flush();
	    } catch (IOException ie) {
	    }
	}

} // TraceToFile
