package craft.base.fwk.util;

import java.awt.EventQueue;

/**
 * Runs construct() on a worker thread of its own; once it returns, finished() runs on the AWT event
 * thread. Nothing runs until start() is called, and get() waits for the value construct()
 * returned.
 */
public abstract class SwingWorker {
    private Object value = null;
    private Thread thread = null;

    /**
     * Does the work, off the AWT event thread; the result is what get() returns.
     */
    public abstract Object construct();

    /**
     * Called on the AWT event thread after construct() has returned; does nothing unless overridden.
     */
    public void finished() {
    }

    /**
     * Waits for construct() to return and gives its value. If the waiting thread is interrupted,
     * the interrupt flag is set again and null is returned.
     */
    public Object get() {
        Thread worker;
        synchronized (this) {
            worker = thread;
        }
        if (worker != null) {
            try {
                worker.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        synchronized (this) {
            return value;
        }
    }

    /**
     * Starts the worker thread; the value is set before finished() is queued, so finished() may
     * call get() without waiting.
     */
    public void start() {
        Thread worker = new Thread(new Runnable() {
            public void run() {
                Object result = construct();
                synchronized (SwingWorker.this) {
                    value = result;
                }
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        finished();
                    }
                });
            }
        });
        synchronized (this) {
            thread = worker;
        }
        worker.start();
    }
}
