package craft.base.fwk.util.table;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

/**
 * Dialog allowing the user to set the sort order for the TableModel of
 * a JTable object.
 */

public class SortDialog extends JDialog
                        implements ActionListener {

// CONSTANTS
// command strings
  public static final String APPLY  = "APPLY";
  public static final String CANCEL = "CANCEL";
  public static final String HELP   = "HELP";
  public static final String OK     = "OK";
// popdown states
  public static final int APPLY_OPTION  = 2;
  public static final int CANCEL_OPTION = 0;
  public static final int HELP_OPTION   = 3;
  public static final int OK_OPTION     = 1;
// ATTRIBUTES
// combo boxes of the columns by which the user can choose to sort the
// table. 'cbColumn2' and 'cbColumn3' have an extra "None" entry at index 0.
  private JComboBox cbColumn1 = null;
  private JComboBox cbColumn2 = null;
  private JComboBox cbColumn3 = null;
// combo boxes of the sort directions: index 0 is ascending, index 1 is
// descending.
  private JComboBox cbDirection1 = null;
  private JComboBox cbDirection2 = null;
  private JComboBox cbDirection3 = null;
// button actions
  private Action helpAction;
// buttons
  private JButton jButtonApply     = null;
  private JButton jButtonCancel    = null;
  private JButton jButtonHelp      = null;
  private JButton jButtonOK        = null;
// labels
  private JLabel lblSortBy  = null;
  private JLabel lblThenBy1 = null;
  private JLabel lblThenBy2 = null;
// dialog support
  protected EventListenerList listenerList = new EventListenerList();
// result of the user action
  private int popdownState = 0;
// the data itself
  private JTable table = null;
// table column index of each entry in the column combo boxes ...
  private Vector<Integer> sortableColumns = new Vector<Integer>();
// window listener
  private WindowAdapter windowAdapter = null;
// CONSTRUCTORS
/**
 * Constructor, with default state of Sort By/Then By combo box components.
 *
 * @param table JTable object showing the TableModel whose sort order will
 *              set by this dialog.
 * @param sortedCols array of integers holding the sort order. The first column
 *                   appears in slot 0, and so forth. The array may contain
 *                   the special value of "-1" where no column is chosen
 *                   for that sort level.
 * @param sortedDirs ascending boolean array, with a "true" value specifying
 *                   the the portion of the TableModel is in ascending
 *                   sort order: text "A-Z", dates "oldest-newest".
 */
  public SortDialog (JTable table, int[] sortedCols, boolean[] sortedDirs) {
    // All three sort levels are enabled when no user levels are given.
    this (table, sortedCols, sortedDirs, new boolean[] {true, true, true});
  }
/**
 * Constructor, that allows clients to specify which of the Sort By/Then By
 * combo box components are active.
 *
 * @param table JTable object showing the TableModel whose sort order will
 *              set by this dialog.
 * @param sortedCols array of integers holding the sort order. The first column
 *                   appears in slot 0, and so forth. The array may contain
 *                   the special value of "-1" where no column is chosen
 *                   for that sort level.
 * @param sortedDirs ascending boolean array, with a "true" value specifying
 *                   the the portion of the TableModel is in ascending
 *                   sort order: text "A-Z", dates "oldest-newest".
 * @param userSortLevels boolean array of three values. If index 0 is
 *                       "true" then the 1st combo box for Sort By be used
 *                       by the dialog. The 2nd combo box ("Then By Level-1")
 *                       will be used by the dialog if index 1 is "true".
 *                       The 3rd combo box ("Then By Level-2") will be
 *                       used by the dialog if index 2 is "true".
 */
  public SortDialog (JTable table, int[] sortedCols, boolean[] sortedDirs,
                     boolean[] userSortLevels) {
    this (table, sortedCols, sortedDirs, userSortLevels, null);
  }
/**
 * Constructor, that allows clients to specify which of the Sort By/Then By
 * combo box components are active.
 *
 * @param table JTable object showing the TableModel whose sort order will
 *              set by this dialog.
 * @param sortedCols array of integers holding the sort order. The first column
 *                   appears in slot 0, and so forth. The array may contain
 *                   the special value of "-1" where no column is chosen
 *                   for that sort level.
 * @param sortedDirs ascending boolean array, with a "true" value specifying
 *                   the the portion of the TableModel is in ascending
 *                   sort order: text "A-Z", dates "oldest-newest".
 * @param userSortLevels boolean array of three values. If index 0 is
 *                       "true" then the 1st combo box for Sort By be used
 *                       by the dialog. The 2nd combo box ("Then By Level-1")
 *                       will be used by the dialog if index 1 is "true".
 *                       The 3rd combo box ("Then By Level-2") will be
 *                       used by the dialog if index 2 is "true".
 * @param aHelpAction the help action to be applied to any Help button.
 */
  public SortDialog (JTable table, int[] sortedCols, boolean[] sortedDirs,
                     boolean[] userSortLevels, Action aHelpAction) {
    // The nearest JFrame ancestor of the table is the owner; null when the table is not in one.
    super ((JFrame) SwingUtilities.getAncestorOfClass (JFrame.class, table),
           "Sort Table", true);
    this.table = table;
    initialize (sortedCols, sortedDirs, userSortLevels, aHelpAction);
  }
/**
 * Constructor.
 *
 * @param frame parent frame of the modal dialog.
 * @param table JTable object showing the TableModel whose sort order will
 *              set by this dialog.
 * @param sortedCols array of integers holding the sort order. The first column
 *                   appears in slot 0, and so forth. The array may contain
 *                   the special value of "-1" where no column is chosen
 *                   for that sort level.
 * @param sortedDirs ascending boolean array, with a "true" value specifying
 *                   the the portion of the TableModel is in ascending
 *                   sort order: text "A-Z", dates "oldest-newest".
 * @param userSortLevels boolean array of three values. If index 0 is
 *                       "true" then the 1st combo box for Sort By be used
 *                       by the dialog. The 2nd combo box ("Then By Level-1")
 *                       will be used by the dialog if index 1 is "true".
 *                       The 3rd combo box ("Then By Level-2") will be
 *                       used by the dialog if index 2 is "true".
 * @param aHelpAction the help action to be applied to any Help button.
 */
  public SortDialog (JFrame frame, JTable table, int[] sortedCols,
                     boolean[] sortedDirs, boolean[] userSortLevels,
                     Action aHelpAction) {
    super (frame, "Sort Table", true);
    this.table = table;
    initialize (sortedCols, sortedDirs, userSortLevels, aHelpAction);
  }
// METHODS
/**
 * Responds to user selection of table sort options: Ok, Apply and Cancel. Ok
 * applies the sort and retreats the sort dialog, Apply applies the sort
 * leaving the dialog in place, and Cancel retreats the dialog.
 *
 * @param event the user action.
 */
  @Override
  public void actionPerformed (ActionEvent event) {
    Object obj = event.getSource();
    // OK and Apply both read the settings. Only OK replaces the APPLY_OPTION state set by apply()
    // and hides the dialog, so after Apply the state stays APPLY_OPTION.
    if (obj == jButtonOK || obj == jButtonApply) {
      apply();
      if (obj == jButtonOK) 
      {
        popdownState = OK_OPTION;
        hide();
      }
    }
    else if (obj == jButtonCancel)
      cancel();
// and notify interested parties
    fireActionPerformed (event);
  }
/**
 * Adds a <q>Listener</q> to the sort order dialog component.
 *
 * @param l Listener to add.
 */
  public void addActionListener (ActionListener l) {
    listenerList.add (ActionListener.class,l);
  }
/**
 * Reads the settings currently shown on the sort dialog, moving the chosen
 * sort levels up past any unused ones.
 */
  protected void apply() {
    popdownState = APPLY_OPTION;
// the three columns ...
    int[] columns = getColumns();
    int sort1 = columns[0];
    int sort2 = columns[1];
    int sort3 = columns[2];
// the three directions ...
    boolean dir1, dir2, dir3;
    dir1 = dir2 = dir3 = false;
    boolean[] dirs = getDirections();
    dir1 = dirs[0];
    dir2 = dirs[1];
    dir3 = dirs[2];
// push the valid sort columns up
    if (sort1 == -1) 
    {
      sort1 = sort2;
      sort2 = -1;
      dir1 = dir2;
      if (sort1 == -1) {
        sort1 = sort3;
        sort3 = -1;
        dir1 = dir3;
      }
    }
    // This runs after the first shift, so {-1,2,5} first becomes {2,-1,5} and then {2,5,-1}.
    if (sort2 == -1) 
    {
      sort2 = sort3;
      sort3 = -1;
      dir2 = dir3;
    }
// reconstruct the column and direction arrays
    int[] newCols = new int[3];
    boolean[] newDirs = new boolean[3];
    newCols[0] = sort1;
    newCols[1] = sort2;
    newCols[2] = sort3;
    newDirs[0] = dir1;
    newDirs[1] = dir2;
    newDirs[2] = dir3;
  }
/**
 * Sets the state of the dialog on cancellation by the user, setting the
 * popdown state and hiding the dialog.
 */
  protected void cancel() {
    popdownState = CANCEL_OPTION;
    hide();
  }
/**
 * Releases the resources held by the dialog.
 */
  @Override
  public void dispose() {
    WidgetUtilities.disintegrate (this);
    super.dispose();
  }
/**
 * Notifies all <q>Listeners</q> registered to receive <q>ActionEvent</q>
 * objects from this dialog window.
 *
 * @param event the event holding the information on the event.
 */
  protected void fireActionPerformed (ActionEvent event) {
    Object[] listeners = listenerList.getListenerList();
    // EventListenerList stores class/listener pairs, hence the step of 2. Walking from the end
    // notifies the most recently added listener first.
    for (int i = listeners.length-2; i >= 0; i-=2) {
      if (listeners[i] == ActionListener.class)
        ((ActionListener) listeners[i+1]).actionPerformed (event);
    }
  }
/**
 * Retrieves the columns as set by the Sort By/Then By controls. The
 * columns are always ordered in ascending level of sorting, ie., first
 * level, second level and third level.
 *
 * @return an array of <code>int</code> giving the columns.
 */
  public int[] getColumns() {
    int[] columns = new int[3];
    // Level 1 has no "None" entry, so its index is used as is. Levels 2 and 3 subtract 1, so
    // "None" gives -1. The index counts only the columns listed in the combo box, which are those
    // that have a comparator, and is mapped back to the table column.
    columns[0] = comboToColumn (cbColumn1.getSelectedIndex());
    columns[1] = comboToColumn (cbColumn2.getSelectedIndex() - 1);
    columns[2] = comboToColumn (cbColumn3.getSelectedIndex() - 1);
    return columns;
  }
/**
 * Maps an index among the sortable columns to the table column index.
 */
  private int comboToColumn (int index) {
    return (index < 0) ? -1 : sortableColumns.get (index);
  }
/**
 * Maps a table column index to its index among the sortable columns.
 */
  private int columnToCombo (int column) {
    return sortableColumns.indexOf (column);
  }
/**
 * Retrieves from this dialog the boolean array of the three possible sort
 * orders, based on the order specification of the controls on the dialog.
 *
 * @return an array of <code>boolean</code> giving the directions.
 */
  public boolean[] getDirections() {
    boolean dir1, dir2, dir3;
    dir1 = dir2 = dir3 = false;
    // Index 0 is "Ascending". Any other index, including -1 for no selection, gives descending
    // (false).
    if (cbDirection1.getSelectedIndex() == 0) 
      dir1 = true;
    if (cbDirection2.getSelectedIndex() == 0)
      dir2 = true;
    if (cbDirection3.getSelectedIndex() == 0)
      dir3 = true;
    boolean[] directions = {dir1,dir2,dir3};
    return directions;
  }
/**
 * Retrieves the popdown state, ie., the setting of the user action
 * on this dialog.
 *
 * @return an <code>int</code> of the popdown state.
 */
  public int getPopdownState() {
    return popdownState;
  }
/**
 * Sets the initial states for the fields of the dialog, with allowances
 * assigned to the combo box controls to change the order of the sort
 * that will be applied to the table.
 *
 * @param sortedCols array of integer columns, with the column occupying
 *                   slot 0 being the most major sort column, and slot 2
 *                   the least major one. A contained "-1" for a column
 *                   indicates no column is chosen for that level.
 * @param sortedDirs boolean array matching the sort columns given within
 *                   the 'sortedCols' parameter, with a "true" value
 *                   for the direction indicates <q>increasing values</q>.
 * @param userSortLevels boolean array controlling the user controls in the
 *                       dialog window. If "true" at:
 *
 * - index 0 then the 1st combo box for Sort By is activated.
 * - index 1 then the 2nd combo box ("Then By Level-1") is activated.
 * - index 2 then the 3rd combo box ("Then By Level-2") is activated.
 */
  private void initFields (int[] sortedCols, boolean[] sortedDirs,
                           boolean [] userSortLevels) {
    // Table columns are mapped to combo indices; -1 clears the selection. The +1 on
    // levels 2 and 3 maps -1 onto the "None" entry.
    cbColumn1.setSelectedIndex (columnToCombo (sortedCols[0]));
    cbColumn2.setSelectedIndex (columnToCombo (sortedCols[1]) + 1);
    cbColumn3.setSelectedIndex (columnToCombo (sortedCols[2]) + 1);
    // "Descending" is only selected for a level that has a column; otherwise the combo keeps its
    // default, "Ascending".
    if (!sortedDirs[0] && sortedCols[0] != -1)
      cbDirection1.setSelectedIndex (1);
    if (!sortedDirs[1] && sortedCols[1] != -1)
      cbDirection2.setSelectedIndex (1);
    if (!sortedDirs[2] && sortedCols[2] != -1)
      cbDirection3.setSelectedIndex (1);
    // Disabled levels still show their initial values, and getColumns() still reads them.
    cbColumn1.setEnabled (userSortLevels[0]);
    cbColumn2.setEnabled (userSortLevels[1]);
    cbColumn3.setEnabled (userSortLevels[2]);
    cbDirection1.setEnabled (userSortLevels[0]);
    cbDirection2.setEnabled (userSortLevels[1]);
    cbDirection3.setEnabled (userSortLevels[2]);
  }
/**
 * Initalizes the dialog fields, with allowances assigned to the combo
 * box controls to change the order of the sort that will be applied
 * to the table.
 *
 * @param sortedCols array of integer columns, with the column occupying
 *                   slot 0 being the most major sort column, and slot 2
 *                   the least major one. A contained "-1" for a column
 *                   indicates no column is chosen for that level.
 * @param sortedDirs boolean array matching the sort columns given within
 *                   the 'sortedCols' parameter, with a "true" value
 *                   for the direction indicates <q>increasing values</q>.
 * @param userSortLevels boolean array controlling the user controls in the
 *                       dialog window. If "true" at:
 *
 * - index 0 then the 1st combo box for Sort By is activated.
 * - index 1 then the 2nd combo box ("Then By Level-1") is activated.
 * - index 2 then the 3rd combo box ("Then By Level-2") is activated.
 *
 * @param aHelpAction the help action to be applied to any Help button.
 */
  private void initialize (int[] sortedCols, boolean[] sortedDirs,
                           boolean[] userSortLevels, Action aHelpAction) {
    setResizable (false);
    setupDialog (aHelpAction);
    initFields (sortedCols, sortedDirs, userSortLevels);
    pack();
    WidgetUtilities.centerWindowParent (this);
    // Each time the window is activated, OK takes the focus and becomes the default button, so
    // Enter acts as OK.
    windowAdapter = new WindowAdapter() {
      @Override
      public void windowActivated (WindowEvent event) {
        jButtonOK.requestFocus();
        getRootPane().setDefaultButton (jButtonOK);
      }
      @Override
      public void windowClosed (WindowEvent event) {
        // Closing the window counts as Cancel and sets CANCEL_OPTION.
        cancel();
      }
    };
    this.addWindowListener (windowAdapter);
  }
/**
 * Removes a <q>Listener</q> from the listener list.
 *
 * @param l the <q>Listener</q> to be removed from the sort dialog window.
 */
  public void removeActionListener (ActionListener l) {
    listenerList.remove (ActionListener.class,l);
  }
/**
 * Creates and connects the components that comprise the dialog.
 *
 * @param aHelpAction the help action to be applied to any Help button.
 */
  private void setupDialog (Action aHelpAction) {
// set up components
    lblSortBy  = new JLabel ("Sort By");
    lblThenBy1 = new JLabel ("Then By");
    lblThenBy2 = new JLabel ("Then By");
// combo box of selectable columns ...
    Vector colNames = new Vector();
    for (int i = 0 ; i < table.getColumnCount() ; i++) 
    {
      // Every column in the column model must be a BasicTableColumn, or the cast fails.
      BasicTableColumn btc = (BasicTableColumn)
        table.getColumnModel().getColumn (i);
      // Only columns with a comparator can be chosen for sorting.
      if (btc.getComparator() != null) {
        colNames.addElement( table.getColumnName(i));
        sortableColumns.addElement (i);
      }
    }
    cbColumn1 = new JComboBox (colNames);
    // The list is cloned so that "None" is added only to the lists of levels 2 and 3, not level 1.
    Vector colNames2 = (Vector) colNames.clone();
    colNames2.add (0, "None");
    cbColumn2 = new JComboBox (colNames2);
    cbColumn3 = new JComboBox (colNames2);
// combo box of sort directions ...
    Vector direction = new Vector();
    direction.addElement( "Ascending");
    direction.addElement( "Descending");
    cbDirection1 = new JComboBox (direction);
    cbDirection2 = new JComboBox (direction);
    cbDirection3 = new JComboBox (direction);
    jButtonOK = new JButton ("OK");
    jButtonOK.addActionListener (this);
    jButtonOK.setActionCommand (OK);
    jButtonCancel = new JButton ("Cancel");
    jButtonCancel.addActionListener (this);
    jButtonCancel.setActionCommand (CANCEL);
    jButtonApply = new JButton ("Apply");
    jButtonApply.addActionListener (this);
    jButtonApply.setActionCommand (APPLY);
    // The Help button only exists when a help action is supplied.
    if (aHelpAction != null) 
	{
	  helpAction = aHelpAction;
      jButtonHelp = new JButton (helpAction);
	}
// adjust button sizes
    JComponent[] buttons;
    if (jButtonHelp == null) {
      buttons = new JComponent[] {jButtonOK, jButtonApply, 
                                          jButtonCancel};
    } else {
      buttons = new JComponent[] {jButtonOK, jButtonApply, 
                                          jButtonCancel, jButtonHelp};
    }
    // Gives all the buttons the same width, at least 75, and the standard button height.
    WidgetUtilities.matchWidth (buttons, 75,
                                WidgetConstants.BUTTON_HEIGHT);
// layout components
    Container cPane = getContentPane();
    cPane.setLayout (new GridBagLayout());
    cPane.add (lblSortBy, 
      new GridBagConstraints (0,0, 1,1, 0.0,0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE,
        new Insets (12, 12, WidgetConstants.VERTICAL_SPACE,
                    WidgetConstants.HORIZONTAL_SPACE), 0,0));
    cPane.add (cbColumn1,
      new GridBagConstraints (1,0, 1,1, 0.0,0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets (12, 0, WidgetConstants.VERTICAL_SPACE,
                    WidgetConstants.HORIZONTAL_SPACE), 0,0));
    cPane.add (cbDirection1,
      new GridBagConstraints (2,0, 1,1, 0.0,0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets (12, 0, WidgetConstants.VERTICAL_SPACE, 12),
                    0,0));
    cPane.add (lblThenBy1,
      new GridBagConstraints (0,1, 1,1, 0.0,0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE,
        new Insets (0, 12, WidgetConstants.VERTICAL_SPACE,
                    WidgetConstants.HORIZONTAL_SPACE), 0,0));
    cPane.add (cbColumn2,
      new GridBagConstraints (1,1, 1,1, 0.0,0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets (0, 0, WidgetConstants.VERTICAL_SPACE,
                    WidgetConstants.HORIZONTAL_SPACE), 0,0));
    cPane.add (cbDirection2,
      new GridBagConstraints (2,1, 1,1, 0.0,0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets (0, 0, WidgetConstants.VERTICAL_SPACE, 12),
                    0,0));
    cPane.add (lblThenBy2,
      new GridBagConstraints (0,2, 1,1, 0.0,0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE,
        new Insets (0, 12, WidgetConstants.VERTICAL_SPACE,
                    WidgetConstants.HORIZONTAL_SPACE), 0,0));
    cPane.add (cbColumn3,
      new GridBagConstraints (1,2, 1,1, 0.0,0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets (0, 0, WidgetConstants.VERTICAL_SPACE,
                    WidgetConstants.HORIZONTAL_SPACE), 0,0));
    cPane.add (cbDirection3,
      new GridBagConstraints (2,2, 1,1, 0.0,0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets (0, 0, WidgetConstants.VERTICAL_SPACE, 12),
                    0,0));
// button row spans whole panel
    JPanel panButtons = new JPanel (new GridBagLayout());
    cPane.add (panButtons,
      new GridBagConstraints (0,3, 3,1, 0.0,0.0, GridBagConstraints.CENTER,
        GridBagConstraints.NONE, new Insets (0, 0, 0, 0), 0,0));
    // Placement follows gridx, not the order of adding: OK at 0, Cancel at 1, Apply at 2.
    panButtons.add (jButtonOK,
      new GridBagConstraints (0,0, 1,1, 0.0,0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE,
        new Insets (12, 12, 12, WidgetConstants.HORIZONTAL_SPACE), 0,0));
    panButtons.add (jButtonApply,
      new GridBagConstraints (2,0, 1,1, 0.0,0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE,
        new Insets (12, 0, 12, WidgetConstants.HORIZONTAL_SPACE), 0,0));
    panButtons.add (jButtonCancel,
      new GridBagConstraints (1,0, 1,1, 0.0,0.0, GridBagConstraints.EAST,
        GridBagConstraints.NONE,
        new Insets (12, 0, 12, WidgetConstants.HORIZONTAL_SPACE), 0,0));
    if (jButtonHelp != null) 
    {  // put help last
      // Help sits at gridx 3 with a right inset of 12, so it always comes last.
      panButtons.add (jButtonHelp,
        new GridBagConstraints (3,0, 1,1, 0.0,0.0, GridBagConstraints.EAST,
          GridBagConstraints.NONE, new Insets (12, 0, 12, 12), 0,0));
    }
  }
} // end SortDialog
