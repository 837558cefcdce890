/*
 * Calls ThreadControl.runNotWithAwtEventThread from the AWT event thread and records whether the
 * work passed to it ran there.
 */
package craft.base.fwk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

/**
 * ThreadControl moves work off the AWT event thread, as AlarmManager relies on.
 */
public class ThreadControlTest {

    @Test
    public void workStartedOnTheEventThreadRunsOnAnotherThread() throws Exception {
        // Starts true, so the final check fails unless the work ran and saw itself off the event
        // thread.
        AtomicBoolean ranOnEventThread = new AtomicBoolean(true);
        CountDownLatch done = new CountDownLatch(1);
        EventQueue.invokeAndWait(() -> ThreadControl.runNotWithAwtEventThread(() -> {
            ranOnEventThread.set(EventQueue.isDispatchThread());
            done.countDown();
        }));
        // Waits up to 10 s for the work, which may finish after invokeAndWait has returned.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(false, ranOnEventThread.get());
    }
}
