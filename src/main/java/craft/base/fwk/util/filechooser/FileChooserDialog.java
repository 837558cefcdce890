package craft.base.fwk.util.filechooser;

import craft.base.fwk.util.OptionDialog;
import craft.base.fwk.util.Options;
import craft.base.fwk.util.WarningDialog;
import craft.base.fwk.util.table.WidgetResource;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

public class FileChooserDialog implements WidgetResource
{
	// Dialog Types
	public static final int SAVE = 0;
	public static final int LOAD = 1;
	public static final int OK = 2;  	// The basic OK message for when the dialog is used to pick a filename/folder/both.
	private static final String SAVE_BUTTON =
		bundle.getStringSafely("FileChooser.Save.Button");
	private static final char SAVE_BMNEM =
		bundle.getStringSafely("FileChooser.Save.Button.Mnemonic").charAt(0);
	
	private static final String LOAD_BUTTON =
		bundle.getStringSafely("FileChooser.Load.Button");
	private static final char LOAD_BMNEM =
		bundle.getStringSafely("FileChooser.Load.Button.Mnemonic").charAt(0);

	private static final String OK_BUTTON =
		bundle.getStringSafely("FileChooser.OK.Button");
	private static final char OK_BMNEM =
		bundle.getStringSafely("FileChooser.OK.Button.Mnemonic").charAt(0);

	private int dialogType = -1; 
	public static final int CANCEL_OPTION = 1;
	public static final int APPROVE_OPTION = 0;
	public static final int ERROR_OPTION = -1;

	/**
	 * Stays -1 until showDialog has run once.
	 */
	private int popdownState = -1;

	// File Selection Mode
	public static final int FILES_ONLY = 0;
	public static final int DIRECTORIES_ONLY = 1;
	public static final int FILES_AND_DIRECTORIES = 2;

	// Dialog Instance 
	protected JFileChooser fileChooser = null;
	protected Component parent = null;

	// Dialog State
	private FileFilter [] filters = null;
	private String dialogTitle = "";
	private String buttonTitle = "";
	private char buttonMnemonic; 
	private String buttonToolTip = null;

	// Currently open warning dialog.
	private WarningDialog warning;

	// Localization.
	private static final String saveOverwriteTitle = 
		bundle.getStringSafely("FileChooser.Overwrite.Warn.Title");
	private static final String saveOverwriteText = 
		bundle.getStringSafely("FileChooser.Overwrite.Warn.Format");
	private static final MessageFormat OVERWRITE =
		new MessageFormat(saveOverwriteText);

	/**
	 *  Constructs a FileChooserDialog with the given title and the default
	 *  button information for the dialog type.
	 */
	public FileChooserDialog(
		Frame frame,
		FileFilter [] fileFilters, 
		String dialogTitle,	
		int  dialogType)
	{
		// If the type is LOAD use the default Load information.
		if (dialogType == LOAD)
			initialize(
				frame, 
				fileFilters,
				dialogTitle,
				dialogType,
				LOAD_BUTTON,
				LOAD_BMNEM,
				null,
				FILES_ONLY);

		// Use the OK message instead of 'save'.
		else if (dialogType == OK)
			initialize(
				frame, 
				fileFilters,
				dialogTitle,
				dialogType,
				OK_BUTTON,
				OK_BMNEM,
				null,
				FILES_ONLY);

		// If the type is SAVE or (Other) use the default Save information.
		else 
			initialize(
				frame, 
				fileFilters, 
				dialogTitle,	
				dialogType,
				SAVE_BUTTON,
				SAVE_BMNEM,
				null,
				FILES_ONLY);
	}

	/**
	 *  A simple constructor with mode parameter.
	 *  mode is one of FILES_ONLY, DIRECTORIES_ONLY, FILES_AND_DIRECTORIES
	 */
	public FileChooserDialog(
		Frame frame,
		FileFilter [] fileFilters, 
		String dialogTitle,	
		int  dialogType, int mode)
	{
		// If the type is LOAD use the default information.
		if (dialogType == LOAD)
			initialize(
				frame, 
				fileFilters,
				dialogTitle,
				dialogType,
				LOAD_BUTTON,
				LOAD_BMNEM,
				null, mode);

		// Use the OK message instead of 'save'.
		else if (dialogType == OK)
			initialize(
				frame, 
				fileFilters,
				dialogTitle,
				dialogType,
				OK_BUTTON,
				OK_BMNEM,
				null, mode);

		// If the type is SAVE or (Other) the defualt information
		else 
			initialize(
				frame, 
				fileFilters, 
				dialogTitle,	
				dialogType,
				SAVE_BUTTON,
				SAVE_BMNEM,
				null, mode);
	}

	/**
	 *  A simple constructor.
	 */
	public FileChooserDialog(
		Frame frame,
		FileFilter [] fileFilters, 
		String localizedTitle,
		int  dialogType,
		String localizedButtonText,
		char localizedButtonMnemonic,
		String localizedButtonToolTip)
	{
		this(frame, fileFilters, localizedTitle, dialogType, 
		     localizedButtonText, localizedButtonMnemonic,
		     localizedButtonToolTip, FILES_ONLY);
	}

	/**
	 *  Constructs a FileChooserDialog with Localized title and button information.
	 */
	public FileChooserDialog(
		Frame frame,
		FileFilter [] fileFilters, 
		String localizedTitle,
		int  dialogType,
		String localizedButtonText,
		char localizedButtonMnemonic,
		String localizedButtonToolTip, int mode)
	{
		initialize(
			frame, 
			fileFilters, 
			localizedTitle,	
			dialogType,
			localizedButtonText,
			localizedButtonMnemonic,
			localizedButtonToolTip, mode);
	}

	/**
	 *  Cancels the dialog.
	 */
	public void cancel()
	{
		// Only a visible chooser is cancelled; an open overwrite warning is disposed as well, so a
		// blocked save returns through its "not yes" path.
		if (fileChooser != null && fileChooser.isVisible()) 
		{
			fileChooser.cancelSelection();
		}
		if (warning != null) 
		{
			warning.dispose();
			warning = null;
		}
	}

	/**
	 *  Returns the current directory of the FileChooser.
	 */
	public File getCurrentDirectory()
	{
		// Relies on the chooser created by the constructor via initialize.
		return(fileChooser.getCurrentDirectory());
	}

	/**
	 *  Sets whether the All Files file filter should be used for this FileChooser.
	 *  By default this is set to true.
	 */
	public void setAcceptAllFileFilter(boolean set)
	{
		getFileChooser().setAcceptAllFileFilterUsed(set);
	}

	/**
	 *  Gets a new JFileChooser if one has not been made. 
	 */
	private JFileChooser getFileChooser() 
	{
		if (fileChooser == null) 
		{
			fileChooser = new JFileChooser();
		}
		return fileChooser;
	}

	/**
	 *  Returns the popdown state of the dialog. This value can be
	 *  CANCEL, APPROVE, or ERROR, and is only valid if showDialog()
	 *  has been called.
	 */
	public int getPopdownState()
	{
		return popdownState;
	}

	/**
	 * Performs all of the initializing of the internal state.
	 * Sets all non-E-OM instance varaibles.
	 */
	private void initialize(
		Frame aParent, 
		FileFilter [] aFilter, 
		String aTitle,
		int type,
 		String aButtonText,
		char aButtonMnemonic,
		String aButtonTooltip, int mode) 
	{
		JFileChooser myFileChooser = getFileChooser();

		// The chooser is created before this check, so a null frame still leaves a JFileChooser
		// allocated on this object.
		if (aParent == null)
			throw new NullPointerException();

		// OK is folded into LOAD here; any other value, including unknown ones, behaves as SAVE.
		if (type == LOAD || type == OK)
			dialogType = LOAD; 
		else
			dialogType = SAVE;

		parent = aParent;
		filters = aFilter;
		dialogTitle = aTitle;

		if (dialogTitle == null)
			dialogTitle = "";

		buttonTitle = aButtonText;
		buttonMnemonic = aButtonMnemonic;
		buttonToolTip = aButtonTooltip;

		// The first filter becomes the selected one; a null or empty array leaves the chooser's
		// default filter in place.
		if (filters != null) {
			if (filters.length > 0)
				myFileChooser.setFileFilter(filters[0]);
			for (int i = 0; i < filters.length; i++)
				myFileChooser.addChoosableFileFilter(filters[i]);
		}

		myFileChooser.setFileHidingEnabled(true);
		myFileChooser.setDialogTitle(dialogTitle);
		myFileChooser.setApproveButtonText(buttonTitle);
		myFileChooser.setApproveButtonMnemonic(buttonMnemonic);
		myFileChooser.setApproveButtonToolTipText(buttonToolTip);
		myFileChooser.setFileSelectionMode(mode);
	}

	/**
	 *  Checks to see if the file that is being saved needs to get overwritten.
	 */
	private boolean saveChecks(File selectedFile)
	{
		// Do the save check
		if (selectedFile.exists())
		{
			Object [] args = new Object[1];
			args[0] = new String(selectedFile.toString());
			// The parent is cast to Frame; initialize only stores a Frame, so the cast holds.
			warning =
				new WarningDialog(
					(Frame) parent,
					saveOverwriteTitle,
					OVERWRITE.format(args),
					Options.YES_NO,
					Options.no,
					OptionDialog.WARNING);
			warning.show();

			// Default value is no. That is, if we're not confirmed to overwrite
			if (warning.getSelectedOption() != Options.yes)
			{
				warning = null;
				return false;
			}
			warning = null;
			return true;
		}
		return true;
	}

	/**
	 *  Sets the current directory of the FileChooser to the given file.
	 *  If the file or its path is null, an empty path is used instead.
	 */
	public void setCurrentDirectory(File aFile)
	{
		try {
			if (aFile != null) 
			{
				if (aFile.getPath() == null) 
				{
					// getPath is checked for null as well, and both null cases fall back to an
					// empty path.
					fileChooser.setCurrentDirectory(
						new File("")); 
				} 
				else 
				{
					fileChooser.setCurrentDirectory(aFile);
				}
			}
			else
			{
				fileChooser.setCurrentDirectory(
					new File("")); 
			} 
		} catch (Exception e) {
		}
	}

	/**
	 *  Sets the current directory to whatever is passed, but only sets the current file if
	 *  aFile is non-null. 
	 */
	public void setCurrentFile(File aFile)
	{
		try {
			if (aFile != null)
			{
				if (aFile.getPath() == null) 
				{
					fileChooser.setCurrentDirectory(
						new File("")); 
				}
				else
				{
					fileChooser.setCurrentDirectory(aFile);
				} 
				// The selected file is set only for a non-null argument; a null argument just
				// moves to the empty path.
				fileChooser.setSelectedFile(aFile);
			}
			else
			{
				fileChooser.setCurrentDirectory(
					new File("")); 
			}
		} catch (Exception e) {
		}
	}

	public void setCurrentFile(String aFileName)
	{
		setCurrentFile(new File(aFileName));
	}

	/**
	 *  Sets the current directory of the FileChooser to the parent of the given file.
	 *  Does nothing if the file or its parent is null.
	 */
	public void setCurrentParentDirectory(File aFile)
	{
		try {
			System.out.println(aFile.getParent());
			// A file without a parent makes new File(null) throw, which is swallowed, so nothing
			// changes.
			setCurrentDirectory(new File(aFile.getParent()));
		} catch (Exception e) {
		}
	}

	/**
	 *  Shows the dialog and returns the file that was selected, or null if nothing was
	 *  selected.
	 */
	public File showDialog()
	{
		try 
		{
			File selectedFile = null;
			fileChooser.rescanCurrentDirectory();

			while (true) 
			{
				// Get the file from the dialog.
				int returnVal = fileChooser.showDialog(parent, buttonTitle);
				// Anything other than approve, including the chooser's own error result, is
				// reported as CANCEL_OPTION; ERROR_OPTION is only set when an exception escapes.
				if (returnVal != APPROVE_OPTION)
				{
					popdownState = CANCEL_OPTION;
					return null;
				}
				else
					popdownState = APPROVE_OPTION;

				// Get the selected file..
				selectedFile = fileChooser.getSelectedFile();

				// If the dialogType is LOAD then return the selected file.
				if (dialogType != SAVE)
				{
					return selectedFile;
				}
				// Do extension fixes.

				// Check to see if the suffix is correct and fix it if it's not.
				// Cheap concession to honor the file dialog filters
				FileFilter currentFilter = fileChooser.getFileFilter();
				// Only applied when saving, and only when the current filter rejects the chosen
				// name, so a name that already matches keeps its own suffix.
				if (! currentFilter.accept(selectedFile))
				{
					// The extension is cut from the filter description between its last '.' and
					// last ')', so "Solar System files (.ssf)" yields ".ssf"; a description
					// lacking either character makes substring throw, which the outer catch turns
					// into ERROR_OPTION.
					String filterDescription = currentFilter.getDescription(); // "Solar System files (.ssf)"
					int beginExtension = filterDescription.lastIndexOf('.');
					int endExtension = filterDescription.lastIndexOf(')');
					String extension = filterDescription.substring(beginExtension, endExtension).toLowerCase();
					// The extension is appended to the whole path, so "notes.txt" under a ".ssf"
					// filter becomes "notes.txt.ssf".
					String pathName = selectedFile.getPath().concat(extension);
					selectedFile = new File(pathName);
				}

				// show the dialog again when the user declines to
				// overwrite an existing file
				if (! saveChecks(selectedFile))
				{
					// Declining the overwrite loops back and shows the chooser again instead of
					// returning.
					continue;
				}

				// the dialog is safe to come down, the user picked something
				break;
			}
			return selectedFile;
		} catch (Exception e) {
			popdownState = ERROR_OPTION;
			return null;
		}
	}

	private File result = null;
	/**
	 * Runs showDialog on the event dispatch thread and blocks until it returns, so callers on any
	 * thread get the selected file or null.
	 */
	public File showDialogInSwingThread() throws InterruptedException
   	{
	// Cleared first so a failed invokeAndWait returns null rather than an earlier result.
	result = null;

	try 
	{
	    if (SwingUtilities.isEventDispatchThread())
	    {
		result = showDialog();
	    }
	    else
	    {
		// Allocate an object to be called on the
		// swing dispatch thread which will
		// actually do the work
		Runnable r = new Runnable()
		{
		    public void run ()
		    {
			result = showDialog();
		    }
		};

		// Make a synchronous call to the above
		// dispatch thread code
		SwingUtilities.invokeAndWait (r);
	    }
	}
	catch (InvocationTargetException x)
	{
	    // Just dump trace, because this method
	    // doesn't have the specific exception declared
	    //
	    x.printStackTrace ();
	}
	return result;
    }

}
