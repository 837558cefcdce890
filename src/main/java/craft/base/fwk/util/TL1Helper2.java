package craft.base.fwk.util;

import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.TL1_Message_Def;

/**
 * Send TL1Commands, and keep count of how they completed.
 * <br>
 * Depending on which method you use to send the commands, a failure is reported to the user or not.
 *
 * @see TL1Helper
 */
public class TL1Helper2
{

	public final static String ELLIPSIS = " ...";
	public final static String FAILED_ENDING = " ... failed";
	public final static String DONE_ENDING = " ... done";


	private int totalSent;
	private int totalCMPLD;
	private int totalPRTL;
	private int totalDENY;
	private String lastError;
	private String lastCommandName;

	/**
	 * Create a new instance of the TL1Helper2 object
	 */
	TL1Helper2()
	{
		reset();
	}

	/**
	 * Sends the commands in sequence and, if any of them failed, shows a failure popup
	 * with the last error.
	 * <br>
	 * A timed-out retrieve command is not reported while the TL1 association is lost.
	 */
	public static TL1Helper2 sendCommands(CraftContainer myContainer, String dialogTitle, String operation, /*optional*/ TL1_Message_Def... tl1Commands)
	{
		TL1Helper2 helper = sendCommandsSilent(myContainer, tl1Commands);
		String errorMessage = helper.getLastError();
		if (null != errorMessage)
		{
			boolean usingUnsafeService = myContainer.craft.stateManager.getStateValue(STATENAME.TL1SESSION)== STATE.LOST_ASSOCIATION;
			String commandName = helper.getLastCommandName();
			// This exact message text is compared, so changing its wording elsewhere turns this
			// suppression off.
			if (!usingUnsafeService || commandName==null || !commandName.startsWith("RTRV") || !errorMessage.equals("Command Timed Out (it might still eventually Complete - try the refresh button)")) {
				CraftDialogs.DisplayFailure(myContainer, dialogTitle, formatFailureWithReason(operation, errorMessage));
			}			
		}
		return helper;
	}


	/**
	 * Sends the commands (using the TL1 session of the passed CraftContainer) without reporting
	 * anything to the user.
	 * <br>
	 * Check the returned helper, e.g. {@link #allSuccessful()} and {@link #getLastError()}, for the outcome.
	 */
	public static TL1Helper2 sendCommandsIgnoreError(CraftContainer myContainer, String operation, /*optional*/ TL1_Message_Def... tl1Commands)
	{
		TL1Helper2 helper = sendCommandsSilent(myContainer, tl1Commands);
		return helper;
	}

	/**
	 * Sends the commands (using the TL1 session of the passed CraftContainer) without reporting
	 * anything to the user.
	 * <br>
	 * Check the returned helper, e.g. {@link #allSuccessful()} and {@link #getLastError()}, for the outcome.
	 */
	public static TL1Helper2 sendCommandsSilent(CraftContainer myContainer, /*optional*/ TL1_Message_Def... tl1Commands)
	{
		return sendCommandsSilent(myContainer.getTL1Session(), tl1Commands);
	}

	/**
	 * Sends the commands (using the passed TL1Session) without reporting anything to the user.
	 * Null commands are skipped.
	 * <br>
	 * Check the returned helper, e.g. {@link #allSuccessful()} and {@link #getLastError()}, for the outcome.
	 */
	public static TL1Helper2 sendCommandsSilent(TL1Session tl1Session, TL1_Message_Def... tl1Commands)
	{
		// Each call gets a fresh helper, so the counters only cover this batch.
		TL1Helper2 helper = new TL1Helper2();
		for (TL1_Message_Def msg : tl1Commands)
		{
			if (msg != null)
			{
				helper.sendCommand(tl1Session,msg);
			}
		}
		return helper;
	}


	public static  String formatStart(String operation)
	{
		return new String(operation + ELLIPSIS);
	}

	public static  String formatSuccess(String operation)
	{
		return new String(operation + DONE_ENDING);
	}

	public static  String formatFailure(String operation)
	{
		return new String(operation + FAILED_ENDING);
	}

	public static  String formatFailureWithReason(String operation, String reason)
	{
		return new String(operation + FAILED_ENDING + "." + "  " + "Reason: " + reason);
	}


	/**
	 * @return true if no command was DENY or failed to be sent
	 * <br>PRTL counts as successful here
	 */
	public boolean allSuccessful()
	{
		// Unsent commands also raise totalDENY, so this covers both kinds of failure.
		return totalDENY==0;
	}

	/**
	 * @return true if at least one command returned COMPLD or PRTL
	 */
	public boolean atLeastOneSuccessful()
	{
		return totalCMPLD>0 || totalPRTL>0;
	}

	/**
	 * @return true if every command sent returned COMPLD
	 */	
	public boolean allCMPLD()
	{
		// With no commands sent, all three all* checks are true, because 0 equals 0.
		return totalSent==totalCMPLD;
	}

	/**
	 * @return true if every command sent returned PRTL
	 */	
	public boolean allPRTL()
	{
		return totalSent==totalPRTL;
	}

	/**
	 * @return true if every command sent was DENY or failed to be sent
	 */	
	public boolean allDENY()
	{
		return totalSent==totalDENY;
	}

	/** 
	 * @return the last error message if {@link #allSuccessful()} is false, otherwise null 
	 */
	public String getLastError()
	{
		return lastError;
	}
	
	/**
	 * Clear the counters and the last error
	 */
	private void reset()
	{
		totalSent = 0;
		totalCMPLD = 0;
		totalPRTL = 0;
		totalDENY = 0;
		lastError = null;		
	}

	//update tracking data
	private void setCOMPLD()
	{
		totalCMPLD++;
	}

	private void setPRTL()
	{
		totalPRTL++;
	}


	private void setFailed(String error) 
	{
		totalDENY++;
		lastError = error;
	}
	
	//set last command name
	private void setLastCommandName(String commandName)
    {
	    lastCommandName = commandName;
    }
	
	/**
	 * @return name of the last command that could not be sent, or null
	 */
	public String getLastCommandName()
    {
    	return lastCommandName;
    }

	//worker sending command
	void sendCommand(TL1Session tl1Session, TL1_Message_Def tl1Command) {
		totalSent++;
		if (tl1Session.sendTL1Command(tl1Command) == null)
		{
			String errorMessage = tl1Command.defaultErrorMessage == null ? "Could not send request." : tl1Command.defaultErrorMessage;
			setFailed(errorMessage);		
			// The command name is recorded only when sending failed, not on DENY, so after a DENY
			// it may still hold an earlier unsent command's name.
			setLastCommandName(tl1Command.getCommandName());
		}
		else if (tl1Command.getLastStatus().equals("DENY"))
		{
				setFailed(tl1Command.getLastComment());
		}	
		else if (tl1Command.getLastStatus().equals("PRTL"))
		{
			setPRTL();
		}
		else
		{
			//assume COMPLD
			setCOMPLD();
		}
	}

	void sendCommand(CraftContainer myContainer, TL1_Message_Def tl1Command) {
		sendCommand(myContainer.getTL1Session(), tl1Command);
	}

}
