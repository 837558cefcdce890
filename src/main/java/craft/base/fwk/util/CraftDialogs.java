package craft.base.fwk.util;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Standard message dialogs of the Craft framework: a yes/no confirmation, a failure report and a
 * warning that is shown later on the Swing thread so the caller is not held up.
 */
public class CraftDialogs
{
	/**
	 * Only static methods are used, so instances are not created.
	 */
	private CraftDialogs() {}

	/**
	 * Asks a yes/no question. Closing the dialog counts as No.
	 * @param parent component the dialog is centred on, may be null
	 * @param title dialog title
	 * @param message question shown
	 * @return true when Yes is chosen
	 */
	public static boolean ConfirmYesNo(Component parent, String title, String message)
	{
		// Closing the dialog returns CLOSED_OPTION, which is not YES_OPTION, so it counts as No.
		int answer = JOptionPane.showConfirmDialog(parent, message, title,
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		return (answer == JOptionPane.YES_OPTION);
	}

	/**
	 * Reports a failure in a modal error dialog.
	 * @param parent component the dialog is centred on, may be null
	 * @param title dialog title
	 * @param message failure text
	 */
	public static void DisplayFailure(Component parent, String title, String message)
	{
		// Modal: returns only after the user dismisses the dialog.
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Queues a warning dialog on the Swing thread and returns at once, so a thread that handles
	 * autonomous messages goes on while the dialog is up.
	 * @param parent component the dialog is centred on, may be null
	 * @param title dialog title
	 * @param message warning text
	 */
	public static void DisplayDelayedWarning(final Component parent, final String title, final String message)
	{
		// The parameters are final because the anonymous Runnable reads them after this method has
		// returned.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Runs later on the event dispatch thread, where this modal dialog blocks only
				// that thread's current event.
				JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
			}
		});
	}
}
