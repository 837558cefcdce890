package craft.base.fwk.util;

//------------------------------------------------------------------------------
//
//		Periodic Thread Class
//
//------------------------------------------------------------------------------
public class PeriodicThread implements Runnable
//------------------------------------------------------------------------------
//		PeriodicThread Class
//------------------------------------------------------------------------------
{
//------------------------------------------------------------------------------
//		Instance Variables
//------------------------------------------------------------------------------

	private volatile Thread periodicThread = null;
	/**
	 * The task run on each period; it is run on the periodic thread, never on the caller of start.
	 */
	private Runnable runnable = null;
	private long interval = 0;
	
	/**
	 * Constructor
	 * @param runnable interface to execute periodically
	 * @param interval time between executions
	 */
	public PeriodicThread( Runnable runnable, long interval )
	{
		this.runnable = runnable;
		// Milliseconds passed to Thread.sleep; a negative value makes sleep throw, which the catch
		// in run turns into a stop.
		this.interval = interval;
	}
		
//------------------------------------------------------------------------------
//		the run method
//------------------------------------------------------------------------------

	/**
	 * The thread executes this method and
	 * reruns it periodically until stopped.
	 */
	public void run()
	{
		// make a note of the thread
	
		Thread myThread = Thread.currentThread();
	
		// while we are still periodic
		
		while ( periodicThread == myThread ) {
			// Any Throwable from sleep or from the task lands in the catch below and ends the
			// loop, so a single failing run stops all later runs.
			try {
				
				// wait for the next period
		
				Thread.sleep(interval);
		
				// see if we've been stopped
				
				if ( periodicThread == myThread ) {
				
					// okay to execute
					
					runnable.run();
				}
			}
 			catch ( Throwable e ) {
				
				// if we're interrupted or we get an exception
				// we can't really ignore the interrupt so
				// reset the interrupt flag and stop
			
				periodicThread=null;
				// Setting the interrupt flag after clearing periodicThread is what ends the loop;
				// the flag stays set on this thread as it exits.
				Thread.currentThread().interrupt();
			}	
		}
	}
		
//------------------------------------------------------------------------------
//		Supporting Methods
//------------------------------------------------------------------------------

	/**
	 * Make the task run periodically.
	 */
	public void start()
	{
		// if thread already running don't create another one
			
		if ( periodicThread == null ) {
			// Only one thread is created while periodicThread is non-null; after stop, a new
			// thread may start while the old one is still asleep, and the old one then exits when
			// it wakes because it no longer matches.
			try {
	 			periodicThread = new Thread( this, "Periodic Thread" );
	 			periodicThread.start();
			}
		   	catch ( Throwable t ) { 
		   		ErrorReporting.display( getClass().getName(), "start", t );
			}
		}
	}

	/**
	 * Stop the task from running periodically
	 */
	public void stop()
	{
		// The loop notices this only after its current sleep and task finish, so one more check
		// can pass before the thread exits.
		periodicThread = null;
	}
	
	/**
	 * If we are running, interrupt the thread.
	 * This method is not recommended except
	 * in cases where a separate thread has to
	 * cancel another thread.
	 */
	public void interrupt()
	{
		// Reads the field once for the test and again for the call; a concurrent stop between them
		// can leave a null here.
		if ( periodicThread != null ) {
			periodicThread.interrupt();
		}
	}
		
}// end PeriodicThread class
//------------------------------------------------------------------------------
