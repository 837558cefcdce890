package craft.base.fwk.util;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

/*
 * Utility class to provide utility methods for controlling code execution with respect to the AWT event thread.
 */
public class ThreadControl {
    //private constructor: you may NOT instantiate this class
    private ThreadControl() {}


    /**
     * Provide a convenient way to run a Runnable on the AWT thread - if it is in fact not already in the AWT thread.
     * If it is already in the AWT thread then the Runnable is just run right there. If it is not yet in the
     * AWT thread then it is queued up for running on the AWT event thread at some COMPLETELY UNDETERMINED time in the 
     * future.  This is an ASYNCHRONOUS  Method (unlike the synchronous {@link EventQueue#invokeAndWait(Runnable)})
     * and therefore things can get interleaved if it has to defer to the AWT event thread.
     */
    public static void runWithAwtEventThread (Runnable r) {
        if (EventQueue.isDispatchThread()) {
            r.run();
        } else {
            EventQueue.invokeLater(r);
        }
    }

    /**
     * Provide a convenient way to guarantee the processing of code specified in a Runnable is NOT immediately 
     * run on the AWT event thread.  If the current thread is in fact the AWT event thread, 
     * then a new thread will be created and the Runnable will be run in that thread.  If the current thread is 
     * not the AWT event thread then the Runnable is run on the current thread. The thus the processing of code run 
     * here is guaranteed to be NOT running on the AWT event thread.
     */
    public static void runNotWithAwtEventThread (Runnable r) {
        // The Runnable is captured by the anonymous worker, so it must be effectively final; on a
        // worker thread the method returns before the work ends.
        if (EventQueue.isDispatchThread()) {
            SwingWorker delayProcessing = new SwingWorker() {
                @Override
                public Object construct() {
                    r.run();
                    return null;
                }
            };
            delayProcessing.start();
        } else {
            r.run();
        }
    }


    /**
     * Provide a convenient way to run a Runnable on the AWT thread - if it is in fact not already in the AWT thread.
     * If it is already in the AWT thread then the Runnable is just run right there. If it is not yet in the
     * AWT thread then it is <b>guaranteed to be RUN IMMEDIATELY (on the AWT event thread</b>.
     * Place this (SYNCHRONOUS) method with caution as it can bog things down.
     * @throws InterruptedException if needed when invokeAndWait was called to run immediately
     *         ({@link EventQueue#invokeAndWait(Runnable)})
     *         and thread interrupted Exception was thrown.
     * @throws InvocationTargetException if needed when invokeAndWait was called to run immediately
     *         ({@link EventQueue#invokeAndWait(Runnable)})
     *         and InvocationTargetException was thrown.
     */
    public static void runImmediatelyWithAwtEventThread (Runnable r) throws InterruptedException, InvocationTargetException {
        if (EventQueue.isDispatchThread()) {
            r.run();
        } else {
            // When called off the event thread this blocks until the Runnable finishes; calling it
            // while holding a lock the event thread needs can deadlock.
            EventQueue.invokeAndWait(r);
        }
    }
    
    /**
     * Provide a convenient way to run a Runnable on the AWT thread sometime in the future.
     * The Runnable is always queued, even when called from the AWT event thread.
     * This is an ASYNCHRONOUS method.
     */
    public static void runLaterWithAwtEventThread (Runnable r) {
        // Queuing even on the event thread lets the current event finish first.
        EventQueue.invokeLater(r);
    }
    
/**
 * Provide a convenient way to guarantee the processing of code specified in a Runnable is NOT 
 * run on the AWT event thread.  This is similar to calling {@link #runNotWithAwtEventThread(Runnable)}
 * except that the Runnable is always run on a new worker thread, even when the caller is not the
 * AWT event thread, so this method returns without waiting for the processing to finish.
 */
public static void runLaterNotWithAwtEventThread (Runnable r) {
    // Always starts a new worker, so the caller never blocks and ordering among several calls
    // isn't guaranteed.
    SwingWorker delayProcessing = new SwingWorker() {
        @Override
        public Object construct() {
            r.run();
            return null;
        }
    };
    delayProcessing.start();
}
}
