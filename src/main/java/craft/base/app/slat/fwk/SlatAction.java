/*
 * Base for actions run by a Processor: it borrows the processor's TL1 session, and fire queues the
 * action for that processor's thread, which calls the subclass's start, end and errorEnd.
 */
package craft.base.app.slat.fwk;

import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.TL1_Message_Def;

public abstract class SlatAction implements SlatActionInterface
{
	protected final TL1Session _tl1Session;
	private final Processor _processor;
	protected TL1_Message_Def _lastMessage = null;
	private String _startMessage;

	public SlatAction(Processor processor)
	{
		_tl1Session = processor._tl1Session;
		_processor = processor;
		_startMessage = "Starting the action";
	}

	/**
	 * msg is unused; this overload only calls end().
	 */
	public void errorEnd(String msg)
	{
		end();
	};

	public void setStartMessage(String startMessage)
	{
		_startMessage = startMessage;
	}

	public void fire()
	{
		_processor.putAction(this);
	}

	protected void preAction()
	{
	}

	protected void postAction()
	{
	}
}
