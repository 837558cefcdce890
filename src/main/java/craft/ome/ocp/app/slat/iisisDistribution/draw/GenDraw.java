/*
 * Builds the IISIS route-distribution screen: an instruction pane over a table of distribution
 * entries, plus Add, Delete, Confirm Completion and refresh controls that refreshButtons hands to
 * the container. Rows come from the static table held by the refresh action, so setRefreshAction
 * must be called before assemble, which reads that table's column names. A refresh logs a message,
 * fires the action and, when it reports back through refreshButtonClicked_done or
 * refreshButtonClicked_failed, clears and refills the table. The Add and Delete dialogs are
 * supplied through their setters, which assemble them, and each must be set before its button is
 * clicked.
 */
package craft.ome.ocp.app.slat.iisisDistribution.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.iisisDistribution.proc.OverRefreshAction;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class GenDraw 
        extends Drawer {
    Processor _processor;
    /**
     * Created in assemble and null before it; the delete dialogs read its selected rows to pick
     * the entry they act on.
     */
    protected ElementList staticTable_elemList = null;
    /**
     * Maps a row index from the element list to its AID through the static table model, so it
     * relies on list rows matching the model's order; edt_post_RefreshAction fills the list from
     * that same model.
     */
    public String get_aid_From_staticTable_at_index(final int index) {
        return _refreshAction.get_staticTable().getAidForRowAtIndex(index);
    }
    KeyListener keyListener = new KeyAdapter() {
        @Override
        public void keyReleased(KeyEvent e) {
            isCheckValidityOK();
        }
    };

    /**
     * Must be set before assemble and before any refresh, since both dereference it without a null
     * check.
     */
    protected OverRefreshAction _refreshAction;

    public void setRefreshAction(OverRefreshAction aa) {
        _refreshAction = aa;
    }

    public GenDraw(CraftContainer cc, SlatContainer sc, Processor pProcessor) {
        super(cc, sc, pProcessor);
        _processor = pProcessor;
    }

    /**
     * Stacks the instruction pane and the table vertically in p; the refresh panel is built here
     * but not added to p, because refreshButtons registers it with the container.
     */
    public void assemble(JPanel p, Container c, Color color, String fontName) {
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        p.setAlignmentY(0.0F);
        genericInit();

        StringBuffer sb = null;
        JPanel instructionPanel = null;

        sb = new StringBuffer();
        sb.append("  <p>").
                append("       <ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">").
                append("       <li>This screen displays routes that are distributed on the IISIS router.</li>  ").
                append("        <li>Routes can be distributed on either OSPF or Static distribution lists.</li>  ").
                append("       </ul>").
                append("    </p>").
                append("").
                append("<br>");

        instructionPanel=new JPanel();
        instructionPanel.setLayout(new BoxLayout(instructionPanel,BoxLayout.X_AXIS));
        instructionPanel.add(Utils.getInstructionPane( color,fontName, sb.toString()));
        instructionPanel.add(Box.createHorizontalGlue());        
        instructionPanel.setAlignmentY(0.0F);
        p.add(instructionPanel);

        _defaultInnerPanel = null;
        staticTable_elemList = new ElementList();
        staticTable_elemList.setColumnNames(_refreshAction.get_staticTable().getColumnNames());
        // Height starts at 0 and is raised to 180 once a refresh fills the table.
        staticTable_elemList.setTableSize(450, 0);
        p.add(staticTable_elemList);
        // Delete is enabled only while at least one row is selected; clearing the selection
        // disables it again.
        staticTable_elemList.setOnRowSelect(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                if (staticTable_elemList.getSelected().size() > 0) {
                    processTableSelection();
                } else {
                    // Goes through the getter so the button exists even if refreshButtons has not
                    // run yet.
                    get__statictableDlt_Button().setEnabled(false);
                }
            }
        });
        _refreshButtonArea = new JRefreshPanel();
        _refreshButtonArea.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                e.getActionCommand();
                refreshButtonClicked();
            }
        });
        _refreshButtonArea.setEnabled(true);
    }

    /**
     * Reads the Delete button field directly, so the button must already have been built by its
     * getter, as refreshButtons does; clearing the tooltip removes any earlier explanation for it
     * being disabled.
     */
    public void processTableSelection() {
        _statictableDlt_Button.setEnabled(true);
        _statictableDlt_Button.setToolTipText(null);
    }

    /**
     * Registers the three buttons and the refresh area with the container, clears its info area,
     * then starts a reload so the table shows current data straight away.
     */
    public void refreshButtons() {
        _slatContainer.addButton(get__statictableEnt_Button());
        _slatContainer.addButton(get__statictableDlt_Button());
        _slatContainer.addButton(getConfirmCompletionButton());
        _slatContainer.addRefreshArea(_refreshButtonArea);
        _slatContainer.clearInfoArea();
        refreshButtonClicked();
    }

/**************************************************/
/**       StatictableEnt Actions - GENERIC       **/
/**************************************************/
        protected JButton _statictableEnt_Button;
    /**
     * Builds the button once and returns the same instance afterwards, so its click listener is
     * attached only once.
     */
    public JButton get__statictableEnt_Button() {
        if (_statictableEnt_Button == null) {
            JButton temp = new JButton();
            temp.setText("Add");
            temp.setName("_statictableEnt_Button");
            temp.setBounds(15, 180, 110, 20);
            temp.addActionListener(new ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    StatictableEnt_clicked();
                }
            });
            _statictableEnt_Button = temp;
        }
        return _statictableEnt_Button;
    }

/**************************************************/
/*               Statictable_ent Code             */
/**************************************************/
    protected OverStatictableEntDialog overStatictableEntDialog;

    public OverStatictableEntDialog get_OverStatictableEntDialog() {
        return overStatictableEntDialog;
    }

    /**
     * Assembles the dialog before storing it, so its components exist when getData runs on the
     * first click.
     */
    public void set_OverStatictableEntDialog(OverStatictableEntDialog dialog) {
        dialog.assembleDialog();
        overStatictableEntDialog = dialog;
    }

    /**
     * Fails if no Add dialog has been set; getData resets the fields before the dialog is shown.
     */
    public void StatictableEnt_clicked() {
        get_OverStatictableEntDialog().getData();
        get_OverStatictableEntDialog().setVisible(true);
    }

/**************************************************/
/**       StatictableDlt Actions - GENERIC       **/
/**************************************************/
        protected JButton _statictableDlt_Button;
    public JButton get__statictableDlt_Button() {
        if (_statictableDlt_Button == null) {
            JButton temp = new JButton();
            temp.setText("Delete");
            temp.setName("_statictableDlt_Button");
            temp.setBounds(15, 180, 110, 20);
            temp.addActionListener(new ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    StatictableDlt_clicked();
                }
            });
            _statictableDlt_Button = temp;
        }
        return _statictableDlt_Button;
    }

/**************************************************/
/*               Statictable_dlt Code             */
/**************************************************/
    protected OverStatictableDltDialog overStatictableDltDialog;

    public OverStatictableDltDialog get_OverStatictableDltDialog() {
        return overStatictableDltDialog;
    }

    public void set_OverStatictableDltDialog(OverStatictableDltDialog dialog) {
        dialog.assembleDialog();
        overStatictableDltDialog = dialog;
    }

    /**
     * getData copies the selected row into the dialog before it is shown; fails if no Delete
     * dialog has been set.
     */
    public void StatictableDlt_clicked() {
        get_OverStatictableDltDialog().getData();
        get_OverStatictableDltDialog().setVisible(true);
    }


    /**
     * Logs the start, runs the pre-refresh hook, then fires the action; the result arrives later
     * through refreshButtonClicked_done or refreshButtonClicked_failed. The Delete dialog also
     * calls this after a successful delete.
     */
    protected void refreshButtonClicked() {
        edt_pre_Action("\nRetrieving 'IISIS - Routes Distribution ' Data");
        edt_pre_RefreshAction();
        _refreshAction.fire();
    }
    /**
     * Empty hook that runs just before the action fires; subclasses can override it.
     */
    protected void edt_pre_RefreshAction() {
    }

    
    /**
     * Even on failure the table is refilled from whatever the static table currently holds.
     */
    public void refreshButtonClicked_failed(String pErrorMessage) {
        String comment = "\nFailed refreshing the 'IISIS - Routes Distribution ' data.";
        edt_post_Action(comment);
        edt_post_RefreshAction();
        isCheckValidityOK();
    }

    public void refreshButtonClicked_done(Date pTimeStamp) {
        String comment = "\nSucceeded refreshing the 'IISIS - Routes Distribution ' data.";
        edt_post_Action(comment);
        edt_post_RefreshAction();
        // A null timestamp is replaced by the current time, so the refresh panel always shows a
        // date.
        _refreshButtonArea.setDate( pTimeStamp == null ? new Date() : pTimeStamp);
        isCheckValidityOK();
    }
    /**
     * Clears the list before populating it so old rows are not kept alongside the new data;
     * updateUI then redraws the container with the new size and rows.
     */
    protected void edt_post_RefreshAction() {
        ArrayList<ArrayList<Object>> tableData = _refreshAction.get_staticTable().getTableDataForElementList();
        staticTable_elemList.clear();
        staticTable_elemList.populateElementList(tableData, false);
        staticTable_elemList.setTableSize(450, 180);
        _slatContainer.updateUI();
    }

    // ----------------===== Confirm Completion Button =====----------------------
    JButton _confirmCompletionButton = null;

    /**
     * Built once on first request; clicking it reports the step as successful to the container
     * under this drawer's step index.
     */
    public JButton getConfirmCompletionButton() {
        if(_confirmCompletionButton == null) {
        _confirmCompletionButton = new JButton();
        _confirmCompletionButton.setText("Confirm Completion");
        _confirmCompletionButton.setName("_confirmCompletionButton");
        _confirmCompletionButton.setBounds(15, 180, 110, 20);
        _confirmCompletionButton.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                _slatContainer.stepSuccessWithNewline(
                        "'IISIS - Routes Distribution ' step confirmed.", getStepIndex());
            }
        });
        }
        return _confirmCompletionButton;
    }

    public void refreshScreen()
    {
    }

    /**
     * No check assigns errorToolTipText, so this returns true; it is still called after key
     * releases and after each refresh.
     */
    protected boolean isCheckValidityOK() {
        String errorToolTipText = null;
        String compToolTipText = null;

        boolean reval = errorToolTipText == null;
        return reval;
    }
}
