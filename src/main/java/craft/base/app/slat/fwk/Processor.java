/*
 * Runs queued actions one at a time on a single background thread. Callers enqueue with putAction,
 * as SlatAction.fire does. Once start is called, the thread runs init and then takes actions in
 * arrival order.
 */
package craft.base.app.slat.fwk;

import craft.base.fwk.tl1.TL1Session;

import java.util.concurrent.LinkedBlockingQueue;

public class Processor
{
	private LinkedBlockingQueue<SlatActionInterface> _queue;
	private Thread _appThread;
	public final TL1Session _tl1Session;

	public Processor(TL1Session tl1Session)
	{
		_tl1Session = tl1Session;
		_queue = new LinkedBlockingQueue<SlatActionInterface>();

		_appThread = new Thread(new Runnable()
		{
			public void run()
			{
				init();

				try
				{
					processActions();
				}
				catch (InterruptedException e)
				{
				}
			}
		});
	}

	void init()
	{
	}

	/**
	 * Call once; a second Thread.start throws IllegalThreadStateException.
	 */
	public void start()
	{
		_appThread.start();
	}

	private void processActions() throws InterruptedException
	{
		// Runs start, then end on true or errorEnd on false. A RuntimeException is printed and the
		// loop continues. An interrupt during take ends the thread quietly.
		while (true)
		{
			SlatActionInterface slatAction = _queue.take();

			try
			{
				if (slatAction.start())
					slatAction.end();
				else
					slatAction.errorEnd();
			}
			catch (RuntimeException e)
			{
				e.printStackTrace();
			}
		}
	}

	public void putAction(SlatActionInterface slatAction)
	{
		// The queue has no capacity bound, so offer fails only at Integer.MAX_VALUE pending
		// actions.
		if (!_queue.offer(slatAction))
		{
			String msg = "Action queue is full!?! Impossible!?!";

			System.out.println(msg);
			Exception e = new Exception(msg);
			e.printStackTrace();
		}
	}
}
