package craft.base.fwk.util;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.StringTokenizer;

import javax.swing.BoundedRangeModel;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextPane;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * A dialog showing a progress bar, a message, optional preference controls and option buttons; its
 * window closes only when it was built closeable.
 */
public class ProgressDialog extends OptionDialog
{
	private static final long serialVersionUID = 1L;
	private static final int CONTENT_WIDTH = 450;
	private static final int MIN_CONTENT_HEIGHT = 120;
	private static final int MAX_CONTENT_HEIGHT = 600;

	/**
	 * A Blocking Object is a simple class that is designed
	 * to make a synchronous process appear asynchronous by
	 * blocking the thread in which it is invoked and then
	 * separately passing control into the separate thread
	 * which is checking for completion.
	 */
	public class BlockingObject
	{
		/**
		 * Volatile so isBlocking can read it without holding the monitor.
		 */
		private volatile boolean blockingFlag = false;

		/**
		 * Block the calling thread until unblock() is called.
		 */
		public final synchronized void block()
		{
			blockingFlag = true;
			// Looping on the flag guards against spurious wakeups and swallowed interrupts; only
			// unblock ends the wait.
			while (blockingFlag)
			{
				try
				{
					wait();
				}// end try
				catch (Exception e)
				{
					// tough luck we might still be blocked
				}
			}// end while
		}// end block method

		public final boolean isBlocking()
		{
			return blockingFlag;
		}
		/**
		 * Unblock the thread.
		 */
		public final synchronized void unblock()
		{
			blockingFlag = false;
			// notify wakes a single waiter; a second thread blocked on the same object stays
			// blocked until another unblock.
			notify();
		}
	}// end BlockingObject class

	private boolean closeable = false;
	private JTextPane messagePane = null;
	private JPanel contentPane = null;
	private JPanel prefsPanel = null;
	private JPanel controlPanel = null;
	private JProgressBar progressBar = null;
	private JLabel spaceFiller = null;
	private final static int panWidth = 400;
	private WindowAdapter windowAdapterProgressDialog;
	/**
	 * Signalled once the window opens and reset when it closes, so waitForVisibility returns at
	 * once while the dialog is showing.
	 */
	private SignalledEvent visibilityEvent = null;

	private BlockingObject blockingObject;

	public ProgressDialog(Frame owner, String title, Object message, Object[] options)
	{
		this(owner, title, message, options, null);
	}

	public ProgressDialog(Frame owner, String title, Object message, Object[] options, Object focus)
	{
		this(owner, title, message, null, options, focus, false, true);
	}

	public ProgressDialog(Frame owner, String title, Object message, Object[] prefOptions, Object[] options, Object focus, boolean supportClose)
	{
		this(owner, title, message, prefOptions, options, focus, supportClose, true);
	}

	public ProgressDialog(Frame owner, String title, Object message, Object[] options, boolean modal)
	{
		this(owner, title, message, null, options, null, false, modal);
	}

	public ProgressDialog(JDialog owner, String title, Object message, Object[] prefOptions, Object[] options, Object focus, boolean supportClose,
	  boolean modal)
	{
		super(owner, title, modal);
		setUp(message, prefOptions, options, focus, supportClose);
	}

	public ProgressDialog(Frame owner, String title, Object message, Object[] prefOptions, Object[] options, Object focus, boolean supportClose,
	  boolean modal)
	{
		super(owner, title, modal);
		setUp(message, prefOptions, options, focus, supportClose);
	}

	private void setUp(Object message, Object[] prefOptions, Object[] options, Object focus, boolean supportClose)
	{
		closeable = supportClose;
		// Created before initialize so the window listener never sees a null event while the
		// dialog is being built.
		visibilityEvent = new SignalledEvent(true, false);

		// listen for when the dialog opens and closes so
		// that other threads won't have to wait if we
		// know we're not showing
		windowAdapterProgressDialog = new WindowAdapter()
		{
			public void windowOpened(WindowEvent event)
			   {
				if (visibilityEvent != null)
				{
					visibilityEvent.signal();
				}
			}

			public void windowClosed(WindowEvent event)
			{
				if (visibilityEvent != null)
				{
					visibilityEvent.reset();
				}
			}

			// required
			public void windowClosing(WindowEvent event)
			{
			}
		};

		initialize();

		// disable cancel if no choices specified
		if (options == null || options.length == 0)
		{
			// Disables the whole dialog, not just a cancel button, when no options are given.
			setEnabled(false);
		}
		addOptions(options);
		setDefaultOption(focus);
		addPreferenceOptions(prefOptions);

		if (message != null)
		{
			// setMessageLong also sizes the pane and packs the dialog, so it runs after all panels
			// have been added.
			setMessageLong(message.toString());
		}// end if there is a message
		else
		{
			setMessageLong("");
		}
	}// end set up method

	protected WindowAdapter getWindowAdapter()
	{
		return windowAdapterProgressDialog;
	}// end getWindowAdapter

	protected void close(Object option)
	{
		// Closing through an option is ignored unless the dialog was built closeable, so a
		// progress dialog stays up until closed by code.
		if (closeable)
		{
			super.close(option);
		}// end if we're ready for a close
	}// end override of close dialog

	private void destroy()
	{
		// Releases threads waiting for visibility before the references are dropped; after this,
		// waitForVisibility would fail on the null event.
		if (visibilityEvent != null)
		{
			visibilityEvent.close();
		}
		prefsPanel = null;
		messagePane = null;
		contentPane = null;
		controlPanel = null;
		progressBar = null;
		spaceFiller = null;
		windowAdapterProgressDialog = null;

		visibilityEvent = null;

		blockingObject = null;
	}

	private JPanel getLocalContentPane()
	{
		GridBagConstraints constraintsprogressBar = new GridBagConstraints();
		GridBagConstraints constraintscontrolPanel = new GridBagConstraints();
		GridBagConstraints constraintsmessagePane = new GridBagConstraints();
		GridBagConstraints constraintsprefsPanel = new GridBagConstraints();
		GridBagConstraints constraintsspaceFiller = new GridBagConstraints();
		if (contentPane == null)
		{
			try
			{
				contentPane = new JPanel();
				contentPane.setName("contentPane");
				contentPane.setLayout(new GridBagLayout());

				constraintsspaceFiller.gridx = 0;
				constraintsspaceFiller.gridy = 0;
				constraintsspaceFiller.gridwidth = 1;
				constraintsspaceFiller.gridheight = 1;
				constraintsspaceFiller.fill = GridBagConstraints.BOTH;
				constraintsspaceFiller.anchor = GridBagConstraints.CENTER;
				constraintsspaceFiller.weightx = 1.0;
				constraintsspaceFiller.weighty = 1.0;
				// Recursion here returns the already-assigned contentPane, so each add goes onto
				// the pane being built.
				getLocalContentPane().add(getSpaceFiller(), constraintsspaceFiller);

				// Shares cell 0,0 with the filler; the SOUTH anchor keeps the bar at the bottom of
				// that cell.
				constraintsprogressBar.gridx = 0;
				constraintsprogressBar.gridy = 0;
				constraintsprogressBar.gridwidth = 1;
				constraintsprogressBar.gridheight = 1;
				constraintsprogressBar.fill = GridBagConstraints.HORIZONTAL;
				constraintsprogressBar.anchor = GridBagConstraints.SOUTH;
				constraintsprogressBar.weightx = 1.0;
				constraintsprogressBar.weighty = 1.0;
				constraintsprogressBar.insets = new Insets(10, 10, 10, 10);
				getLocalContentPane().add(getProgressBar(), constraintsprogressBar);

				constraintsmessagePane.gridx = 0;
				constraintsmessagePane.gridy = 1;
				constraintsmessagePane.gridwidth = 1;
				constraintsmessagePane.gridheight = 1;
				constraintsmessagePane.fill = GridBagConstraints.BOTH;
				constraintsmessagePane.anchor = GridBagConstraints.WEST;
				constraintsmessagePane.weightx = 1.0;
				constraintsmessagePane.weighty = 1.0;
				constraintsmessagePane.insets = new Insets(0, 10, 10, 10);
				getLocalContentPane().add(getMessagePane(), constraintsmessagePane);

				constraintsprefsPanel.gridx = 0;
				constraintsprefsPanel.gridy = 2;
				constraintsprefsPanel.gridwidth = 1;
				constraintsprefsPanel.gridheight = 1;
				constraintsprefsPanel.fill = GridBagConstraints.NONE;
				constraintsprefsPanel.anchor = GridBagConstraints.WEST;
				constraintsprefsPanel.weightx = 1.0;
				constraintsprefsPanel.weighty = 0.0;
				constraintsprefsPanel.insets = new Insets(0, 10, 10, 10);
				getLocalContentPane().add(getPrefsPanel(), constraintsprefsPanel);

				constraintscontrolPanel.gridx = 0;
				constraintscontrolPanel.gridy = 3;
				constraintscontrolPanel.gridwidth = 1;
				constraintscontrolPanel.gridheight = 1;
				constraintscontrolPanel.fill = GridBagConstraints.HORIZONTAL;
				constraintscontrolPanel.anchor = GridBagConstraints.CENTER;
				constraintscontrolPanel.weightx = 1.0;
				constraintscontrolPanel.weighty = 0.0;
				constraintscontrolPanel.insets = new Insets(0, 10, 10, 10);
				getLocalContentPane().add(getControlPanel(), constraintscontrolPanel);
			}// end try
			catch (Throwable exception)
			{
				handleException(exception);
			}// end try-catch
		}// end if the field is initially null
		return contentPane;
	}// end getLocalContentPane method

	protected JPanel getControlPanel()
	{
		if (controlPanel == null)
		{
			try
			{
				controlPanel = new JPanel();
				controlPanel.setName("controlPanel");
				controlPanel.setLayout(new FlowLayout());
			}// end try
			catch (Throwable exception)
			{
				handleException(exception);
			}// end try-catch
		}// end if the field is initially null
		return controlPanel;
	}// end getControlPanel method

	/**
	 * Counts wrapped rows for a single line, wrapping at spaces; the separators are kept as tokens
	 * so their width counts too. A word wider than width still takes just one row.
	 */
	private int getLineHeight(String line, int width)
	{
		int rows = 1;

		StringTokenizer words = new StringTokenizer(line, " ", true);

		String token = "";
		FontMetrics metrics = getMessagePane().getFontMetrics(getMessagePane().getFont());
		int lineWidth = 0;
		while (words.hasMoreTokens())
		{
			token = words.nextToken();
			int wordWidth = metrics.stringWidth(token);
			lineWidth += wordWidth;
			if (lineWidth > width)
			{
				// we're starting a new line
				rows++;
				lineWidth = wordWidth;
			}// end if we need a new line
		}// end while there are more tokens
		return rows;
	}// end getLineHeight method

	private int getMessageHeight(String message, int width)
	{
		StringTokenizer returns = new StringTokenizer(message, "\n", true);
		StringTokenizer lines = new StringTokenizer(message, "\n", false);
		// Adds one row for every newline beyond the lines that have text, so blank lines also take
		// a row. For "a\n\nb": 4 tokens with delimiters minus 2 without, plus 1, gives 3 rows.
		int rows = returns.countTokens() - lines.countTokens() + 1;
		String token = "";
		FontMetrics metrics = getMessagePane().getFontMetrics(getMessagePane().getFont());
		while (lines.hasMoreTokens())
		{
			token = lines.nextToken();
			// Each line already counts as one row above, so only its extra wrapped rows are added.
			rows += getLineHeight(token, width) - 1;
		}
		return rows * metrics.getHeight();
	}// end getMessageHeight method

	private JTextPane getMessagePane()
	{
		if (messagePane == null)
		{
			try
			{
				messagePane = new JTextPane();
				messagePane.setName("messagePane");
				messagePane.setOpaque(false);
				messagePane.setBorder(new BasicBorders.MarginBorder());
				messagePane.setEditable(false);

				SimpleAttributeSet para = new SimpleAttributeSet();
				StyleConstants.setFontFamily(para, "sansserrif");
				messagePane.setParagraphAttributes(para, true);
			}// end try
			catch (Throwable exception)
			{
				handleException(exception);
			}// end try-catch
		}// end if the field is initially null
		return messagePane;
	}// end getMessagePane method

	protected JPanel getPrefsPanel()
	{
		if (prefsPanel == null)
		{
			try
			{
				prefsPanel = new JPanel();
				prefsPanel.setName("prefsPanel");
				prefsPanel.setLayout(new GridLayout(1, 1, 0, 0));
			}// end try
			catch (Throwable exception)
			{
				handleException(exception);
			}// end try-catch
		}// end if the field is initially null
		return prefsPanel;
	}// end getPrefsPanel method

	private JProgressBar getProgressBar()
	{
		if (progressBar == null)
		{
			try
			{
				progressBar = new JProgressBar();
				progressBar.setName("progressBar");
				progressBar.setPreferredSize(new Dimension(50, 21));
				progressBar.setMinimumSize(new Dimension(50, 21));
				// A fixed height of 21 keeps the bar from growing in height when the layout
				// stretches its cell.
				progressBar.setMaximumSize(new Dimension(32767, 21));
			}// end try
			catch (Throwable exception)
			{
				handleException(exception);
			}// end try-catch
		}// end if the field is initially null
		return progressBar;
	}// end getProgressBar method

	private JLabel getSpaceFiller()
	{
		if (spaceFiller == null)
		{
			try
			{
				spaceFiller = new JLabel();
				spaceFiller.setName("spaceFiller");
				spaceFiller.setText("");
			}// end try
			catch (Throwable exception)
			{
				handleException(exception);
			}// end try-catch
		}// end if the field is initially null
		return spaceFiller;
	}// end getSpaceFiller method

	private void handleException(Throwable exception)
	{
		exception.printStackTrace();
	}// end handleException method

	protected void initialize()
	{
		setName("ProgressDialog");
		// The window's close button does nothing; closing happens only through close.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		setSize(400, 120);
		setResizable(false);
		setContentPane(getLocalContentPane());
		// Freezes the current preferred size so later text changes do not resize the pane until
		// setMessageLong or setMessageMaxRows sets a new one.
		getMessagePane().setPreferredSize(getMessagePane().getPreferredSize());
	}// end initialize method

	// Test method
	public static void main(String args[])
	{
		JFrame frame = new JFrame("Progress Dialog Test");
		new ProgressDialog(frame, "Progress", "Progress", null);
		new ProgressDialog(frame, "Cancelable", "Cancelable", OK);

		JCheckBox aprefsButton2 = new JCheckBox("a selected preference box", true);

		ProgressDialog preferences = new ProgressDialog(frame, "Prefs", null, new Object[]
		{ aprefsButton2 }, Options.OK_CANCEL, Options.ok, true);
		ProgressDialog[] dialogs = new ProgressDialog[]
		{ preferences };

		for (int i = 0; i < dialogs.length; i++)
		{
			class Progress implements Runnable
			{
				ProgressDialog dialog;

				public Progress(ProgressDialog myDialog)
				{
					dialog = myDialog;
				}// end constructor

				@Override
				public void run()
				{
					for (int i = 0; i < 5; i++)
					{
						dialog.showComplete(i * 25);
						synchronized (this)
						{
							try
							{
								wait(1000);
							}// end try
							catch (Throwable e)
							{
							}// end try-catch
						}// end synchronized block
					}// end for
					System.exit(0);
				}// end run method
			}// end Progress class
			// run the progress
			Progress runnable = new Progress(dialogs[i]);
			new Thread(runnable).start();
			// For a modal dialog this blocks until the dialog is closed, so the worker thread
			// drives the progress meanwhile and ends the program.
			dialogs[i].setVisible(true);
		}// end for
		System.exit(0);
	}// end main method

	@Override
	public void removeNotify()
	{
		// Detaches the listener first so visibilityEvent is not touched after destroy below has
		// closed it.
		removeWindowListener(windowAdapterProgressDialog);
		super.removeNotify();
		// These getters recreate any panel that is already null, so a second removeNotify builds
		// fresh panels only to clear them.
		if(getControlPanel() != null)
		{
			getControlPanel().removeAll();
			getControlPanel().setLayout(null);
		}
		if(getLocalContentPane() != null)
		{
			getLocalContentPane().removeAll();
			getLocalContentPane().setLayout(null);
		}
				
		destroy();
	}// end removeNotify method

	// =========================================================
	// Public methods that modify the state of the components

	public void setString(String textToPlaceInBar)
	{
		if (textToPlaceInBar != null)
		{
			getProgressBar().setString(textToPlaceInBar);
		}// end if there is text
		else
		{
			getProgressBar().setString("");
		}// end else we shouldn't show it
		// The text is painted only when non-empty; a null or empty value clears the bar's text.
		getProgressBar().setStringPainted(textToPlaceInBar != null && !textToPlaceInBar.equals(""));
	}// end setString method

	public void setMessage(String message)
	{
		getMessagePane().setText(message);
	}// end setMessage method

	public void setMessageLong(String message)
	{
		getMessagePane().setText(message);

		// The wrap width includes the margins, e.g. 400 plus a left and right margin of 3 gives
		// 406.
		int msgWidth = panWidth + getMessagePane().getMargin().left + getMessagePane().getMargin().right;
		int msgHeight = getMessageHeight(message, msgWidth) + getMessagePane().getMargin().top + getMessagePane().getMargin().bottom;
		Dimension aSize = new Dimension(msgWidth, msgHeight);
		getMessagePane().setPreferredSize(aSize);
		adjustFinalSize();
	}// end setMessageLong method

	protected void adjustFinalSize()
	{
		// The first pack computes preferred sizes; the second applies the clamped size.
		pack();
		int finalWidth = getLocalContentPane().getPreferredSize().width;
		int finalHeight = getLocalContentPane().getPreferredSize().height;
		// constrain size
		if (finalWidth > CONTENT_WIDTH)
		{
			finalWidth = CONTENT_WIDTH;
		}// end if the dialog is too wide
		// Height is held to 120..600, e.g. 80 becomes 120 and 700 becomes 600; width is only
		// capped, at 450.
		if (finalHeight < MIN_CONTENT_HEIGHT)
		{
			finalHeight = MIN_CONTENT_HEIGHT;
		}// end if the dialog is too short
		else if (finalHeight > MAX_CONTENT_HEIGHT)
		{
			finalHeight = MAX_CONTENT_HEIGHT;
		}// end else if the dialog is too tall
		getLocalContentPane().setPreferredSize(new Dimension(finalWidth, finalHeight));
		pack();
		setResizable(false);
	}// end adjustFinalSize method

	public void setMessageMaxRows(int nRows)
	{
		FontMetrics metrics = getMessagePane().getFontMetrics(getMessagePane().getFont());
		// Row count times the font's line height, e.g. 5 rows at 16 pixels give 80 pixels before
		// the margins.
		int nHeight = nRows * metrics.getHeight();
		int msgWidth = panWidth + getMessagePane().getMargin().left + getMessagePane().getMargin().right;
		Dimension cExt = new Dimension(msgWidth, nHeight);
		getMessagePane().setPreferredSize(cExt);
		adjustFinalSize();
	}// end setMessageMaxRows method

	public void setProgress(int percentComplete)
	{
		getProgressBar().setValue(percentComplete);
	}// end setProgress method

	public void showComplete(int percentComplete)
	{
		setProgress(percentComplete);
		// The bundle's message pattern gets the percentage as argument {0}.
		MessageFormat format = bundle.getFormat("ProgressDialog.message");
		Object[] args = new Object[]
		  {
			new Integer(percentComplete)
		};
		setMessage(format.format(args));
	}// end showComplete method

	public void showComplete(int percentComplete, String addOn)
	{
		setProgress(percentComplete);
		MessageFormat format = bundle.getFormat("ProgressDialog.message");
		Object[] args = new Object[]
		  {
			new Integer(percentComplete)
		};
		if (addOn != null)
		{
			setMessage(format.format(args) + "\n\n" + addOn);
		}// end if there is addon text
		else
		{
			setMessage(format.format(args));
		}
	}// end showComplete method

	public void showCompleteLong(int percentComplete, String addOn)
	{
		setProgress(percentComplete);
		MessageFormat format = bundle.getFormat("ProgressDialog.message");
		Object[] args = new Object[]
		  {
			new Integer(percentComplete)
		};
		if (addOn != null)
		{
			setMessageLong(format.format(args) + "\n\n" + addOn);
		}// end if there is addon text
		else
		{
			setMessageLong(format.format(args));
		}
	}// end showCompleteLong method

	public void setProgressModel(BoundedRangeModel model)
	{
		getProgressBar().setModel(model);
	}// end setProgressModel method

	public void showProgressBar(boolean show)
	{
		getProgressBar().setVisible(show);
		validate();
		repaint();
	}// end showProgressBar method
	
	public void waitForVisibility()
	{
		try
		{
			// Blocks until the window has opened; returns at once while it is showing.
			visibilityEvent.waitForSignal();
		}// end try
		catch (InterruptedException e)
		{
			// we can't do much if interrupted
			// and we don't want to throw an exception
		}// end try-catch
		
	}// end waitForVisibility method
	
	public BlockingObject getBlockingObject()
	{
		// Created lazily and reset by destroy, so a caller holding an old instance after
		// removeNotify will not see the new one.
		if (blockingObject == null)
		{
			blockingObject = new BlockingObject();
		} // end if we haven't created it yet
		return blockingObject;
	}// end getBlockingObject method
}// end the ProgressDialog class
