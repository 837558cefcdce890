package craft.base.fwk.log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
* <p>This class queues trace messages and sends them as instances of
* TraceEvent to its TraceReceiver from a background consumer thread.</p>
*/
public class Trace {

  /**
  * <p>Accumulates strings desiring to be sent.
  */
  private List<SendInfo> sendInfos = new ArrayList<SendInfo>();

  private String tid=null;

  private TraceReceiver traceReceiver=null;

  /**
   * With this constructor there is no receiver, and the consumer thread is never started.
   */
  public Trace() {
  }

  /**
  * Creates a Trace with the specified tid.
  * Use println() to queue the trace message for sending to the receiver.
  * @param tidName The tid name to use for all messages sent from this Trace.
  */
  public Trace(String tidName) {

    tid = tidName;

    traceReceiver = new TraceReceiver( tidName );

    // The hook drains the queue one last time, then clears the field, which ends the consumer
    // loop.
    Runtime.getRuntime().addShutdownHook(new Thread("Trace Shutdown Hook "+tid) {
          public void run() {
            flushNow();
            if (tracerConsumerThread != null) {
                // This terminates the loop in the consumer...
                Thread tmp = tracerConsumerThread;
                tracerConsumerThread = null;
                // ...and wakes it up in case it is sleeping.
                tmp.interrupt();
            }
          }
        });

	// The consumer thread is a daemon so that it does not keep
	// the VM alive at shutdown.
	tracerConsumerThread.setDaemon(true);
        tracerConsumerThread.setName("Trace consumer_"+tid);
	tracerConsumerThread.start();

  }

  /**
  * Used by the internal tracerConsumerThread to produce queued outputs.
  */
  private final Object sendLock = new Object();
  private Thread tracerConsumerThread = new Thread() {
    public void run() {
      // The loop runs about every 200 ms until the field becomes null.
      while (tracerConsumerThread != null) /* stops once the shutdown hook clears the field */ {
        try {
          sendAllSendInfos();
          sleep(200);
        } catch (InterruptedException e) {}
      }
    }
  };

  /**
  * Removes the accumulated set of strings desiring to be sent,
  * and sends them to the registered receivers.
  */
  private void sendAllSendInfos() {
    // sendLock keeps the consumer and flushNow from draining at the same time, so messages keep
    // their queued order.
    synchronized(sendLock) { // only one consumer at a time, so that
             // messages are sent in the order they were queued
      // Keep the synchronization time as short as possible
      List<SendInfo> tmp = null;
      synchronized(this) {
        if (!sendInfos.isEmpty()) {
          // The list is swapped while holding the lock and sent outside it, so producers calling
          // send do not wait on I/O.
          tmp = sendInfos;
          sendInfos = new ArrayList<SendInfo>();
        }
      }
      if (tmp != null) {
        Iterator<SendInfo> iterator = tmp.iterator();
        while (iterator.hasNext()) {
          SendInfo sendInfo = (SendInfo)iterator.next();
          sendInfo.trace.actualSend(sendInfo);
        }
      }
    }
  }

  /**
  * Sends a message through the Trace.
  * @param str The message to send.
  */
  public void println(String str) {
   send(str);
  }

  /**
  * Holds a queued message and the Trace that sends it.
  */
  private final class SendInfo {
    Trace trace;
    String info;
    public SendInfo(Trace t,String i) {trace = t;info = i;}
  }

  /**
  * <p>Places the text message in the queue of messages to be sent to
  * the receiver.</p>
  */
  private void send(String info) {
    // send only adds to the queue; the message reaches the file on the next drain, within about
    // 200 ms or at flushNow.
    SendInfo sendInfo = new SendInfo(this,info);
    synchronized(this) {
      sendInfos.add(sendInfo);
    }
  }

  /**
  * Calls event handlers for the provided SendInfo object.
  */
  private void actualSend(SendInfo sendInfo) {

    TraceEvent event = new TraceEvent(sendInfo.info);
    traceReceiver.handleEvent(event);

  } // actualSend()


  /**
   * Sends the queued text messages now, rather than waiting
   * for the consumer thread, and flushes the receiver.
   */
  public void flushNow() {

    // Clean out the queue of current messages.
    sendAllSendInfos();

    // Push the output to disk.
    traceReceiver.flushNow();

  } // flushNow


  /**
   * Sets the TID.
   * @param tidName The tid name to use for all messages sent from this Trace.
   */
  public void setTid( String tidName ) {
    this.tid = tidName;
  } // setTid


  /**
   * Returns the TID.
   */
  public String getTid() {
    return tid;
  } // getTid
}
