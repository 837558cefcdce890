/*
 * Base class for option dialogs, whose subclasses provide a control panel for buttons and a
 * preferences panel. addOptions turns each option into a button whose click stores that option and
 * disposes the dialog, and closing the window stores the "CLOSED" constant instead. The window
 * listener is added in addNotify and removed in removeNotify, which also detaches the button
 * listeners and clears the dialog's references. setDefaultOption picks the focused default button
 * by matching an option's position to a button's position, and static factories build progress,
 * warning and error dialogs.
 */
package craft.base.fwk.util;

import craft.base.fwk.util.table.WidgetResource;
import craft.base.fwk.util.table.WidgetUtilities;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The abstract base class for pop-up dialogs which comes up with a message and
 * options to close the dialog.
 */
public abstract class OptionDialog extends JDialog implements Options, WidgetResource {

	/**
	 * The factories pass WARNING or ERROR to WarningDialog as its icon.
	 */
	public static final ImageIcon ERROR = bundle.getIcon("WidgetConstants.error icon");
	public static final ImageIcon WARNING = bundle.getIcon("WidgetConstants.warning icon");
	public static final ImageIcon INFO = bundle.getIcon("WidgetConstants.info icon");

	/**
	 * Holds the option a button stands for, so a click stores that option through close.
	 */
	private class CloseActionListener implements ActionListener {
		private Object m_oOption = null;

		/**
		 * Constructor
		 */
		public CloseActionListener(Object oOption) {
			m_oOption = oOption;
		}
		/**
		 * Implements Java event handlers.
		 */
		public void actionPerformed(ActionEvent event) {
			close(m_oOption);
		}
	}

	/**
	 * buttons and actionListeners grow together, so the listener at each index belongs to the
	 * button at that index; cleanupOptions depends on this pairing.
	 */
	private Vector buttons = new Vector();
	private Vector actionListeners = new Vector();
	/**
	 * Kept so setDefaultOption can map an option to its button by position.
	 */
	private Object[] options;
	private JButton focus;
	private Object selectedOption;
	private Object[] prefOptions = null;
	private WindowAdapter windowAdapter = null;


	/**
	 * Constructor
	 */
	protected OptionDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		// Built here but registered only in addNotify; closing the window stores the closed
		// constant from Options as the result.
		windowAdapter = new WindowAdapter() {
			public void windowActivated(WindowEvent event) {
				setFocus();
			}
			public void windowClosing(WindowEvent event) {
				close(closed);
			}
		};
	}

	/**
	 * Constructor
	 */
	protected OptionDialog(JDialog dialog, String title, boolean modal) {
		super(dialog, title, modal);
		windowAdapter = new WindowAdapter() {
			public void windowActivated(WindowEvent event) {
				setFocus();
			}
			public void windowClosing(WindowEvent event) {
				close(closed);
			}
		};
	}

	/**
	 * Hook for window activation to set focus.
	 */
	public void addNotify() {
		super.addNotify();
		// Added each time the native peer is created, and removed again in removeNotify.
		addWindowListener(getWindowAdapter());
	}

	/**
	 * Add an option as a button.
	 */
	private void addOption(AbstractButton button) {
		// The button itself, not its label, is stored as the selected option.
		ActionListener oActionListener = new CloseActionListener(button);
		button.addActionListener(oActionListener);
		buttons.addElement(button);
		actionListeners.addElement(oActionListener);
		button.setMargin(new Insets(2, 8, 2, 8));
		getControlPanel().add(button);
	}


	/**
	 * Add an Action as a button.
	 */
	private void addOption(Action action) {
		String label = (String)action.getValue(Action.NAME);
		// An Action with no NAME gets no button.
		if (label != null) {
			JButton button = new JButton(label);
			// The button both runs the Action and closes the dialog, storing the Action as the
			// selected option.
			button.addActionListener(action);
			ActionListener oActionListener = new CloseActionListener(action);
			button.addActionListener(oActionListener);
			buttons.addElement(button);
			actionListeners.addElement(oActionListener);
			button.setMargin(new Insets(2, 8, 2, 8));
			getControlPanel().add(button);
		}
	}

	/**
	 * Add an option.
	 */
	private void addOption(Object option) {
		// The label comes from toString; with OK_CANCEL, clicking the second button stores the
		// cancel string.
		JButton button = new JButton(option.toString());

		ActionListener oActionListener = new CloseActionListener(option);
		button.addActionListener(oActionListener);
		buttons.addElement(button);
		actionListeners.addElement(oActionListener);
		button.setMargin(new Insets(2, 8, 2, 8));
		getControlPanel().add(button);
	}

	/**
	 * Add the options.
	 */
	protected void addOptions(Object[] options) {
		this.options = options;
		// Old buttons are removed and their close listeners detached before the new set is added;
		// a null array leaves an empty panel.
		getControlPanel().removeAll();
		cleanupOptions();

		if (options != null) {
			for (int i = 0; i < options.length; i++) {
				if (options[i] instanceof Action) {
					addOption((Action)options[i]);
				}
				else if (options[i] instanceof AbstractButton) {
					addOption((AbstractButton)options[i]);
				}
				else {
					addOption(options[i]);
				}
			}
		}
		// The new buttons are passed to WidgetUtilities.matchWidth.
		WidgetUtilities.matchWidth(getControlPanel().getComponents(), 65, 21);
	}

	/**
	 * Add the preference options.
	 */
	protected void addPreferenceOptions(Object[] options) {
		// Stored even when there is no preferences panel, so getPreferenceOptions still returns
		// it.
		prefOptions = options;
		if ( getPrefsPanel() == null ) {
			return;
		}
		getPrefsPanel().removeAll();

		if (options != null) {
			int realComponent = 0;
			int heightChange = 0;

			for (int i = 0; i < options.length; i++) {
				// Only Component entries are added; anything else in the array is skipped.
				if (options[i] instanceof Component) {
					//This code to account for the prefPanel being Size dependent
					realComponent++;
					getPrefsPanel().add((Component)options[i]);
				}
			}
			// With two or more components the panel's GridLayout is set to one column with one row
			// per component; this cast needs the panel to use a GridLayout.
			if (realComponent > 1) {
				((GridLayout)getPrefsPanel().getLayout()).setRows(realComponent);
				((GridLayout)getPrefsPanel().getLayout()).setColumns(1);
			}
			heightChange = getPrefsPanel().getPreferredSize().height;

			int height = getPreferredSize().height;

			// Height is the dialog's preferred height plus the panel's, kept within 120 to 600:
			// 200 plus 80 gives 280, 560 plus 90 is capped at 600, 50 plus 20 is raised to 120.
			height += heightChange;
			if (height < 120) {
				height = 120;
			}
			if (height > 600) {  // max height
				height = 600;
			}

			setResizable(true);
			setSize(450, height);
			validate();
		}
	}

	/**
	 * Clean up the options.
	 */
	private void cleanupOptions() {
		// destroy sets both vectors to null, so a later call must stop here.
		if (buttons == null || actionListeners == null)
			return;

		// Detaches each close listener so old buttons no longer call close.
		for (int nIter = buttons.size() - 1; nIter >= 0; nIter--) {
			AbstractButton oBtn = (AbstractButton)buttons.elementAt(nIter);
			ActionListener oListener = (ActionListener)actionListeners.elementAt(nIter);
			oBtn.removeActionListener(oListener);
		}

		buttons.removeAllElements();
		actionListeners.removeAllElements();
	}

	/**
	 * Record selected option and close.
	 */
	protected void close(Object option) {
		selectedOption = option;
		// dispose runs removeNotify and so destroy, but selectedOption is not cleared, so
		// getSelectedOption still works after closing.
		dispose();
	}


	/**
	 * Factory method.
	 */
	public static ProgressDialog createProgress(Frame owner, String title, Object message, Object[] options) {
		ProgressDialog dialog = createProgressBar(owner, title, message, options);
		// Same dialog as createProgressBar, with the progress bar hidden.
		dialog.showProgressBar(false);
		return dialog;
	}

	/**
	 * Factory method.
	 */
	public static ProgressDialog createProgress(Frame owner, String title, Object message, Object[] options, Object focus) {
		ProgressDialog dialog = createProgressBar(owner, title, message, options, focus);
		dialog.showProgressBar(false);
		return dialog;
	}

	/**
	 * Factory method.
	 */
	public static ProgressDialog createProgressBar(Frame owner, String title, Object message, Object[] options) {
		return new ProgressDialog(owner, title, message, options);
	}

	/**
	 * Factory method.
	 */
	public static ProgressDialog createProgressBar(Frame owner, String title, Object message, Object[] options, Object focus) {
		return new ProgressDialog(owner, title, message, options, focus);
	}

	/**
	 * Factory method.
	 */
	public static WarningDialog createWarning(Frame owner, String title, Object message, Object[] options, Object focus) {
		return new WarningDialog(owner, title, message, options, focus, WARNING);
	}

	/**
	 * Factory method.
	 */
	public static WarningDialog createError(Frame owner, String title, Object message, Object[] options, Object focus) {
		return new WarningDialog(owner, title, message, options, focus, ERROR);
	}

	/**
	 * Clean up everything.
	 */
	private void destroy() {
		// Leaves selectedOption and prefOptions untouched so callers can read them after the
		// dialog closes.
		cleanupOptions();

		focus = null;
		windowAdapter = null;
		options = null;

		buttons = null;
		actionListeners = null;
	}

	/**
	 * The control panel.
	 * Subclasses must implement this.
	 */
	protected abstract JPanel getControlPanel();

	/**
	 * The preferences panel.
	 * Subclasses must implement this.
	 */
	protected abstract JPanel getPrefsPanel();

	/**
	 * Return the selected option.
	 */
	public Object getSelectedOption() {
		return selectedOption;
	}

	/**
	 * Return the preference options.
	 */
	public Object[] getPreferenceOptions() {
		return prefOptions;
	}

	/**
	 * The window adapter that listens for activation and closing events.
	 */
	protected WindowAdapter getWindowAdapter() {
		return windowAdapter;
	}

	/**
	 * Removes the window listener and releases the dialog's resources.
	 */
	public void removeNotify() {
		removeWindowListener(windowAdapter);
		super.removeNotify();
		removeAll();
		destroy();
	}

	/**
	 * Specify the default button.
	 */
	protected void setDefaultOption(Object option) {
		focus = null;

		if (options != null && options.length > 0) {
			Component[] buttons = getControlPanel().getComponents();
			// Falls back to the first button when the option is not found; matching uses ==, not
			// equals.
			focus = (JButton)buttons[0];
			for (int i = 0; i < options.length; i++) {
				if (options[i] == option) {
					// Assumes one control panel component per option, in the same order as
					// options.
					focus = (JButton)buttons[i];
					break;
				}
			}
		}
	}


	/**
	 * Set focus and make the default button active.
	 */
	protected void setFocus() {
		if (focus != null) {
			focus.requestFocus();
			// Making it the root pane's default button lets Enter press it.
			getRootPane().setDefaultButton(focus);
		}
	}

	/**
	 * Set the message.
	 */
	public abstract void setMessage(String message);

	/**
	 * Show the dialog and center over its owner window.
	 */
	public void show() {
		// Centered over the owner window before it is shown.
		WidgetUtilities.center(getOwner(), this);
		super.show();
	}

	/**
	 * Show the dialog synchronously in the AWT thread.
	 */
	public void showInSwingThread() throws InterruptedException {
		try {
			// Already on the event thread: show directly; invokeAndWait from the event thread
			// would throw.
			if(SwingUtilities.isEventDispatchThread()) {
				show();
			}else {
				Runnable r = new Runnable() {
					public void run() {
						show();
					}
				};
				// Blocks the caller until show returns, which for a modal dialog is after it
				// closes; an InterruptedException goes to the caller.
				SwingUtilities.invokeAndWait(r);
			}
		}catch (InvocationTargetException x) {
			x.printStackTrace();
		}
	}
}
