/*
 * Sends TL1 commands through a container's session or a given TL1Session and turns the outcome
 * into status-area lines and failure popups, or into a returned error string or boolean. A null
 * result from sendTL1Command means the command was not sent, and the message is the command's
 * defaultErrorMessage or a fixed text. Otherwise, getLastStatus and getLastComment on the same
 * command object describe the reply. The methods differ mainly in which statuses, such as PRTL,
 * count as failure.
 */
package craft.base.fwk.util;

import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.TL1_Message_Def;

/**
 * 
 * @see TL1Helper2
 *
 */
public class TL1Helper {

	public static final String ELLIPSIS = " ...";
	public static final String FAILED_ENDING = " ... failed";
	public static final String DONE_ENDING = " ... done";
	
	
	public static boolean sendCommand(CraftContainer myContainer, String dialogTitle, String operation, TL1_Message_Def tl1Command)
	{
		boolean succeeded = false;
				
		String errorMessage = "";  		
  		// COMPLD and PRTL both count as success here; any other status uses the reply comment as
  		// the reason.
  		if (myContainer.getTL1Session().sendTL1Command(tl1Command) == null)
  		{
  			errorMessage = tl1Command.defaultErrorMessage == null ? "Could not send request." : tl1Command.defaultErrorMessage;
  		}
  		else if (tl1Command.getLastStatus().equals("COMPLD") || tl1Command.getLastStatus().equals("PRTL"))
  		{
  			succeeded = true;
  		}
  		else
  		{
  			errorMessage = tl1Command.getLastComment();
  		}
  		
  		if (succeeded)
  		{
  			myContainer.addStatusMessage(formatSuccess(operation), false);
  		}
  		else
  		{
  	  		String statusAreaMessage = formatFailure(operation);
  			String popupMessage = statusAreaMessage;
  			// The popup carries a reason only when one is present, while the status area always
  			// gets the short form.
  			if (errorMessage != null && !errorMessage.equals(""))
  			{
  	  			popupMessage = formatFailureWithReason(operation, errorMessage);
  			}
  			myContainer.addStatusMessage(statusAreaMessage, false);
  			CraftDialogs.DisplayFailure(myContainer, dialogTitle, popupMessage);
  		}
		
		return succeeded;
	}

	public static boolean sendCommands(CraftContainer myContainer, String dialogTitle, String operation, TL1_Message_Def... tl1Commands)
	{
		// The start line is added with true, whereas the final done or failed lines use false.
		myContainer.addStatusMessage(formatStart(operation), true);
		boolean failed = false;
		String errorMessage = "";

		// Commands are sent in order even after a failure, and null entries are skipped.
		for (TL1_Message_Def msg : tl1Commands)
		{
			if (msg != null)
			{
				if (myContainer.getTL1Session().sendTL1Command(msg) == null)
				{
					failed = true;
					errorMessage = msg.defaultErrorMessage == null ? "Could not send request." : msg.defaultErrorMessage;
				}
				else if (!msg.getLastStatus().equals("COMPLD"))
				{
					// if any of the commands fail then we need to show a failure
					if (msg.getLastStatus().equalsIgnoreCase("DENY") )
						failed = true;
					// keep the comment of the last command that did not complete
					errorMessage = msg.getLastComment();
				}
			}
		}

		// A status that is neither DENY nor COMPLD, such as PRTL, sets only errorMessage. The
		// failure popup is shown, but the code then falls through, adds the done line and returns
		// true.
		if (failed || !errorMessage.equals(""))
		{
			myContainer.addStatusMessage(
					formatFailure(operation),
					false
			);

			CraftDialogs.DisplayFailure(
					myContainer,
					dialogTitle,
					formatFailureWithReason(operation, errorMessage)
			);

			// If the command was properly failed - don't display success
			if ( failed )
				return false;
		}

		myContainer.addStatusMessage(formatSuccess(operation), false);
		return true;
	}

	public static String sendCommandsReturnError(CraftContainer myContainer, TL1_Message_Def... tl1Commands)
	{
		boolean failed = false;
		String errorMessage = "";

		// There is no null check here, and every status other than COMPLD, including PRTL, counts
		// as failure. The message of the last failing command is returned, or null when all of
		// them completed.
		for (TL1_Message_Def msg : tl1Commands)
		{
			if (myContainer.getTL1Session().sendTL1Command(msg) == null)
			{
				failed = true;
				errorMessage = msg.defaultErrorMessage == null ? "Could not send request." : msg.defaultErrorMessage;
			}
			else if (!msg.getLastStatus().equals("COMPLD"))
			{
				failed = true;
				errorMessage = msg.getLastComment();
			}
		}

		if ( failed )
			return errorMessage;

		return null;
	}

	public static String sendCommandsReturnError(TL1Session tl1Session, TL1_Message_Def... tl1Commands)
	{
		boolean failed = false;
		String errorMessage = "";

		for (TL1_Message_Def msg : tl1Commands)
		{
			if (tl1Session.sendTL1Command(msg) == null)
			{
				failed = true;
				errorMessage = msg.defaultErrorMessage != null ? msg.defaultErrorMessage : "Could not send request.";
			}
			else
				if (!msg.getLastStatus().equals("COMPLD") && (!msg.getLastStatus().equals("PRTL")))
			{
				failed = true;
				errorMessage = msg.getLastComment();
			}
		}

		if ( failed )
			return errorMessage;

		return null;
	}
	
	public static boolean sendCommandsIgnoreErrors(CraftContainer myContainer, String operation, TL1_Message_Def... tl1Commands)
	{
		boolean failed = false;		
		for (TL1_Message_Def msg : tl1Commands)
		{
			if (myContainer.getTL1Session().sendTL1Command(msg) == null)
			{
				failed = true;				
			}
			else if (msg.getLastStatus().equalsIgnoreCase("DENY") )
				failed = true;
		}

		if ( failed )
			return false;

		return true;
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
		// For operation "Delete" and reason "Busy", this gives "Delete ... failed.  Reason: Busy".
		return new String(operation + FAILED_ENDING + "." + "  " + "Reason: " + reason);
	}

	/**
	 * Send TL1 commands silently without reporting success, PRTL, or failure.
	 * @return <code>true</code> if all commands were sent and none was denied, otherwise <code>false</code>
	 */
	public static boolean sendCommandsSilent(CraftContainer myContainer, TL1_Message_Def... tl1Commands)
	{
		boolean failed = false;
		for (TL1_Message_Def msg : tl1Commands)
		{
			if (myContainer.getTL1Session().sendTL1Command(msg) == null)
			{
				failed = true;
			}
			else if (msg.getLastStatus().equals("DENY") )
				failed = true;
		}

		if ( failed )
			return false;

		return true;
	}

	public static boolean sendCommandsSilent(TL1Session tl1Session, TL1_Message_Def... tl1Commands)
	{
		boolean failed = false;
		for (TL1_Message_Def msg : tl1Commands)
		{
			if (tl1Session.sendTL1Command(msg) == null)
			{
				failed = true;
			}
			else if (msg.getLastStatus().equals("DENY") )
				failed = true;
		}

		if ( failed )
			return false;

		return true;
	}
	
	public static String sendCommandReturnError(CraftContainer myContainer, String operation, TL1_Message_Def tl1Command)
	{
		String errorMsg  = "";
		boolean failed = false;
		if ( myContainer.getTL1Session().sendTL1Command(tl1Command) == null )
		{
			errorMsg  = tl1Command.defaultErrorMessage != null ? tl1Command.defaultErrorMessage : "Could not send request.";
		}
		else if ( !tl1Command.getLastStatus().equals("COMPLD") )
		{
			errorMsg = tl1Command.getLastComment();
			System.err.println(errorMsg);	
			if ( tl1Command.getLastStatus().equalsIgnoreCase("DENY") )
				failed = true;
		}

		// An empty result means the command was COMPLD, or its reply comment was empty. Any
		// non-empty result adds the failed line to the status area and is returned, whether or not
		// the status was DENY.
		if ( !errorMsg.equals("") )
		{
			myContainer.addStatusMessage(formatFailure(operation), false);
		}

		return errorMsg; 
	}

}
