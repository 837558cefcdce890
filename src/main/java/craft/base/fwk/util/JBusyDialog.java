package craft.base.fwk.util;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Dialog that can be marked busy: while busy, its glass pane shows a wait cursor and swallows the
 * mouse, so the dialog's controls cannot be used.
 */
public class JBusyDialog extends JDialog
{
	private static final long serialVersionUID = 1L;

	private JGlassActivityPanel glassPanel;

	/**
	 * Nesting depth of busy calls; it never goes below zero.
	 */
	private int busyCount;

	public JBusyDialog(Frame owner, String title, boolean modal)
	{
		super(owner, title, modal);
		glassPanel = new JGlassActivityPanel(this);
		setGlassPane(glassPanel);
	}

	/**
	 * Marks the dialog busy or not busy; calls are counted, so each setBusy(true) is undone by one
	 * setBusy(false).
	 * @param busy true while the dialog's work is in progress
	 */
	public void setBusy(boolean busy)
	{
		// An unmatched setBusy(false) is ignored. For example, true, true, false leaves the dialog
		// busy.
		if (busy)
			busyCount++;
		else if (busyCount > 0)
			busyCount--;
		// The glass pane shows the wait cursor only while at least one busy call is outstanding.
		glassPanel.setVisible(busyCount > 0);
	}
}
