/*
 * Shows a JTable inside a scroll pane, with a title text field above it that appears only while
 * its text is non-empty, laid out in a GridBagLayout. The table comes from the constructor, or
 * from createBasicTable when none is given. setViewportView puts the table in the viewport and
 * also updates the panel's field and the scroll pane's own table reference. Each time the scroll
 * pane is reshaped, it checks whether the columns fit its viewport and switches the table between
 * last-column auto-resize and no auto-resize. The title field and the scroll pane are created
 * lazily on first access. Errors during their creation or layout are printed to standard error and
 * then ignored.
 */
package craft.base.fwk.util.table;

import craft.base.fwk.util.ElementList;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Panel showing an optional title field above a scrollable table.
 */
public class BTablePanel extends JPanel {
    /**
     * Created lazily by getBasicTableScrollPane; initialize is its first caller.
     */
    private JScrollPane ivjBasicTableScrollPane = null;
    private JTextField ivjBasicTableTextField = null;

    private JTable basicTable = null;
    private ElementList elementList = null;

    /**
     * Scroll pane that turns the table's auto-resize off when the
     * columns no longer fit into the viewport.
     */
    private class BTS extends JScrollPane {
        /**
         * Null until a table is supplied, and reshape skips the resize check while it is null;
         * setViewportView assigns it directly.
         */
        private JTable table;

        public BTS(JTable table) {
            super(table);

            this.table = table;
        }

        public void reshape(int x, int y, int width, int height) {
            super.reshape(x, y, width, height);

            if (this.table != null) {
                // Example: a 300 px viewport and a 280 px minimum table width give 20, so the last
                // column stretches; at 250 px the delta is negative, auto-resize goes off and the
                // table scrolls horizontally.
                int delta = this.getViewportBorderBounds().width - getMinimumTableWidth();
                int resizeMode = (delta >= 0) ? JTable.AUTO_RESIZE_LAST_COLUMN :
                                                JTable.AUTO_RESIZE_OFF;

                // Setting the mode makes the table revalidate, so it is only set when it actually
                // changes.
                if (resizeMode != this.table.getAutoResizeMode()) {
                    this.table.setAutoResizeMode(resizeMode);
                }
            }
        }

        private int getMinimumTableWidth() {
            // The cast fails for any column model that is not a DefaultTableColumnModel.
            DefaultTableColumnModel model = (DefaultTableColumnModel)this.table.getColumnModel();
            Enumeration cols = model.getColumns();

            int lastWidth = 0;
            int lastMinWidth = 0;
            int margin = model.getColumnMargin();
            int result = 0;

            // Widths 100, 80 and 60, a margin of 1 and a last-column minimum of 15 give 101 + 81 +
            // 61 - 60 + 15 = 198; with no columns the result is 0.
            while (cols.hasMoreElements()) {
                TableColumn col = (TableColumn)cols.nextElement();

                lastWidth = col.getWidth();
                lastMinWidth = col.getMinWidth();
                result += (lastWidth + margin);
            }

            // The last column only needs its minimum width
            result -= lastWidth;
            result += lastMinWidth;
            return result;
        }
    }

    /**
     * Leaves basicTable null, so initialize installs the table from createBasicTable.
     */
    public BTablePanel() {
        super();

        initialize();
    }
    public BTablePanel(JTable table) {
        super();
        // Must be assigned before initialize so the scroll pane wraps this table and no default
        // one is created.
        basicTable = table;
        initialize();
    }

    /**
     * Creates the default table.  Subclasses can override.
     */
    public JTable createBasicTable() {
        // Runs from initialize during construction, so an override cannot rely on its own subclass
        // fields being initialized yet.
        return (new BasicTable());
    }

    /**
     * @return javax.swing.JScrollPane
     */
    public JScrollPane getBasicTableScrollPane() {
        if (ivjBasicTableScrollPane == null) {
            try {
                // BTS keeps the table passed here, which is null for the default constructor. A
                // table set later through setViewportView replaces it.
                ivjBasicTableScrollPane = new BTS(this.basicTable);
                ivjBasicTableScrollPane.setName("BasicTableScrollPane");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjBasicTableScrollPane;
    }

    /**
     * Return the BasicTableTextField property value.
     * @return javax.swing.JTextField to display if table title set
     */
    private JTextField getBasicTableTextField() {
        if (ivjBasicTableTextField == null) {
            try {
                ivjBasicTableTextField = new JTextField();
                ivjBasicTableTextField.setName("BasicTableTextField");
                // Hidden until setText receives non-empty text.
                ivjBasicTableTextField.setVisible(false);
                ivjBasicTableTextField.setBorder(BorderFactory.createEmptyBorder());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjBasicTableTextField;
    }

    /**
     * @return javax.swing.JTable shown in the panel
     */
    public JTable getTable() {
        return this.basicTable;
    }

    /**
     * Returns the title text.
     * @see getBasicTableTextField
     */
    public String getText() {
        return getBasicTableTextField().getText();
    }

    /**
     * @param exception java.lang.Throwable
     */
    private void handleException(Throwable exception) {
        // The exception is only printed; the calling method carries on with whatever was built.
        System.err.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.err);
    }

    /**
     * Lays out the title field and the table scroll pane.
     */
    private void initialize() {
        try {
            setName("BasicTablePanel");
            setLayout(new GridBagLayout());
            // main sizes its frame from this size.
            setSize(160, 120);

            GridBagConstraints constraintsBasicTableTextField = new GridBagConstraints();

            constraintsBasicTableTextField.gridx      = 0;
            constraintsBasicTableTextField.gridy      = 0;
            constraintsBasicTableTextField.fill       = GridBagConstraints.HORIZONTAL;
            constraintsBasicTableTextField.insets     = new Insets(0, 0, 4, 0);
            add(getBasicTableTextField(), constraintsBasicTableTextField);

            GridBagConstraints constraintsBasicTableScrollPane = new GridBagConstraints();

            constraintsBasicTableScrollPane.gridx      = 0;
            constraintsBasicTableScrollPane.gridy      = 1;
            constraintsBasicTableScrollPane.fill       = GridBagConstraints.BOTH;
            // The scroll pane takes all extra space, while the title row keeps its preferred
            // height.
            constraintsBasicTableScrollPane.weightx    = 1.0;
            constraintsBasicTableScrollPane.weighty    = 1.0;
            add(getBasicTableScrollPane(), constraintsBasicTableScrollPane);
            if (this.basicTable == null) {
                // Going through setViewportView gives the scroll pane its table reference as well
                // as the viewport view.
                this.setViewportView(createBasicTable());
            }
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * main entrypoint - starts the part when it is run as an application
     * @param args java.lang.String[]
     */
    public static void main(java.lang.String[] args) {
        try {
            JFrame frame = new JFrame();
            BTablePanel aBasicTablePanel ;

            aBasicTablePanel = new BTablePanel();
            frame.setContentPane(aBasicTablePanel);
            frame.setSize(aBasicTablePanel.getSize());
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            });
            frame.show();

            // The insets are read after the frame is shown, and the frame is enlarged by them so
            // its content area matches the panel size.
            Insets insets = frame.getInsets();

            frame.setSize(frame.getWidth() + insets.left + insets.right,
                          frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Sets the title text; the title field is shown only for non-empty text.
     */
    public void setText(String aString) {
        // Null and the empty string both hide the field; the text is still stored in either case.
        if ((aString == null) || ("".equals(aString))) {
            this.getBasicTableTextField().setVisible(false);
        } else {
            this.getBasicTableTextField().setVisible(true);
        }

        this.getBasicTableTextField().setText(aString);

        // Relayout lets the title row appear or collapse.
        this.revalidate();
    }

    /**
     * Sets the table in the viewport for the scrollpane.
     */
    public void setViewportView(JTable table) {
        // The panel field, the scroll pane's table reference and the viewport must all point to
        // the same table for getTable and the resize check to agree.
        this.basicTable = table;
        JScrollPane pane = this.getBasicTableScrollPane();
        if (pane instanceof BTS) {
            ((BTS)pane).table = table;
        }
        pane.setViewportView(table);
    }
    public void setElementList(ElementList myEL){
    	this.elementList = myEL;
    }
}
