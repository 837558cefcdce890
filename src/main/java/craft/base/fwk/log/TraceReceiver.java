package craft.base.fwk.log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>TraceReceiver is sent instances of TraceEvent by a Trace and
 * writes them to a log file through a TraceToFile.</p>
 */
public class TraceReceiver {

    private TraceToFile traceOutput = null;
    private static final String DATE_FORMAT = "yyyyMMdd_HHmmss";

    private static final SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);

    private static String userConfigurationPath = System.getProperty("user.home") +  File.separator+".ciena_desktop" + File.separator + "sitemanager" + File.separator + "LOGS" + File.separator ;

    private static String prefix = "SlatLog_";


	/**
	 * Constructs a new trace receiver writing to a log file named after the given tid.
     */
    public TraceReceiver( String tid) 
    {
    try {    
        String summary = tid;
		                                                                                                   
        // Remove special characters from the string                                              
        StringBuffer newSummary = new StringBuffer();
		        
        // Removes every character except letters, digits, '.', '-' and '_', for example "a/b c"
        // becomes "abc".
        for (int k=0; k<summary.length(); ++k) 
		{
			char compare = summary.charAt(k);

			/* Keep letters, digits, '.', '-' and '_' */ 
			if (Character.isLetterOrDigit(compare) || compare == '.' || compare == '-' || compare == '_')
			{
				newSummary.append(compare);
			}
			tid = newSummary.toString();
		}
		        
        // The file name is LOGS/SlatLog_<tid>_<yyyyMMdd_HHmmss>.log, which TraceToFile's cleanup
        // filters on.
        traceOutput = new TraceToFile(userConfigurationPath+prefix+tid+"_"+formatter.format(new Date())+".log");
       
        } catch (Exception e) {
        e.printStackTrace();
        System.err.println("Couldn't initiate traceOutput:");
        // If setup fails, events are dropped without any error, because handleEvent and flushNow
        // check for null.
        traceOutput = null;
       }
     } // constructor

    /**
     * Handle the TraceEvent event.
     */
    public void handleEvent(TraceEvent event) {
       // Receiving is synchronized inside TraceToFile, so calls from more than one thread are
       // serialized there.
       if ( traceOutput != null ) traceOutput.receive(event);
    } // handleEvent

 
     /**
     * Used to force a flush to disk of output queue.
     */
    public void flushNow() {
	if ( traceOutput != null ) traceOutput.flushNow();
    }

}
