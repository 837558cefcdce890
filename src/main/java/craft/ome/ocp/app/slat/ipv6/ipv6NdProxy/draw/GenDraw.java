/*
 * Draws the step's main screen: an instruction text, a table of ND proxy rows, and Add, Edit and
 * Confirm Completion buttons plus a refresh area that refreshButtons hands to the slat container.
 * A refresh logs a start message and fires the refresh action. The done and failed handlers log
 * the outcome and rebuild the table from the refresh action's data. Selecting a row enables Edit.
 * The add and edit dialogs read the shared table and call refreshButtonClicked after a successful
 * change. setRefreshAction must precede assemble, and assemble must precede refreshButtons, since
 * the table and refresh area are created in assemble.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc.OverRefreshAction;

import java.awt.Color;
import java.awt.Component;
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
	extends Drawer
{
	Processor _processor;

	/**
	 * Read directly by the delete and edit dialogs to find the selected row; it is null until
	 * assemble runs.
	 */
	protected ElementList	ndProxy_elemList = null;

	/**
	 * Uses the table row index directly as an index into the refresh action's data, so it matches
	 * only while the table keeps the order in which edt_post_RefreshAction filled it.
	 */
	public String get_aid_From_ndProxy_at_index(int related_aid_row) {
		String aid = _refreshAction.get_ndProxy().getAidForRowAtIndex(related_aid_row);
		return aid;
	}

	/**
	 * Re-runs the validity check on each key release; the result is discarded.
	 */
	KeyListener keyListener = new KeyAdapter() {
		@Override
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};//keyListener

	public void setRefreshAction(OverRefreshAction refreshAction) {
		_refreshAction = refreshAction;
	}
	protected OverRefreshAction	_refreshAction;

	protected JButton		_ndproxyEnt_Button;
	protected OverNdproxyEntDialog overNdproxyEntDialog;

	protected JButton		_ndproxyEd_Button;
	protected OverNdproxyEdDialog overNdproxyEdDialog;

	JButton	_confirmCompletionButton;


	public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
		super(craftContainer, slatContainer, processor);
		_processor = processor;
	}

	public void assemble(final JPanel contentPane, Container container, Color background, String htmlStyle) {
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		contentPane.setAlignmentY(Component.TOP_ALIGNMENT);

		genericInit();

		// instruction area
		JPanel instructionPane = null;
		// Fragments are joined into one HTML block; the empty appends add nothing to it.
		StringBuffer tempStringBuffer = null;
		tempStringBuffer = new StringBuffer();
		tempStringBuffer.append("")
		.append("")
		.append("")
		.append("")
		.append("<p> ")
		.append("")
		
		.append("       <ul style=\"margin-top:0.0pt; margin-bottom:14.0pt\">")
		.append("")
		.append("          <li>ND Proxy is only supported on the COLAN X port.</li>")
		.append("")
		.append("          <li>Access Id and IPv6 address can be provisioned for these ND Proxies.<br>")
		.append("          </li>")
		.append("")
		.append("       </ul>")
		
		.append(" </p>")
		.append("")
		.append("")
		.append("");


			instructionPane = new JPanel();
			instructionPane.setLayout(new BoxLayout(instructionPane, BoxLayout.X_AXIS));
			instructionPane.add(Utils.getInstructionPane(background, htmlStyle, tempStringBuffer.toString()));
			instructionPane.add(Box.createHorizontalGlue());
			instructionPane.setAlignmentY(Component.TOP_ALIGNMENT);
			contentPane.add(instructionPane);

		_defaultInnerPanel = null;

		ndProxy_elemList = new ElementList();
		ndProxy_elemList.setColumnNames(_refreshAction.get_ndProxy().getColumnNames());
		// The height starts at 0 and becomes 180 once refresh data has been loaded in
		// edt_post_RefreshAction.
		ndProxy_elemList.setTableSize(450,0);
		contentPane.add(ndProxy_elemList);
		ndProxy_elemList.setOnRowSelect(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent lsEvent) {
				// Only a non-empty selection enables Edit; clearing the selection leaves the
				// button as it was.
				if (ndProxy_elemList.getSelected().size()> 0) {
					processTableSelection();
				}
			}
		});

		// The refresh area is built here but placed on screen only by refreshButtons.
		_refreshButtonArea = new JRefreshPanel();
		_refreshButtonArea.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {String cmd = e.getActionCommand(); refreshButtonClicked(); }});
		_refreshButtonArea.setEnabled(true);

	}//assemble


	/**
	 * Clears the Edit button's tooltip along with enabling it.
	 */
	public void processTableSelection() {
		_ndproxyEd_Button.setEnabled(true);
		_ndproxyEd_Button.setToolTipText(null);
	}


	/**
	 * Adds the buttons in the order Add, Edit, Confirm Completion. The getters create each button
	 * once, so later calls add the same instances. It ends by starting a data refresh.
	 */
	public void	refreshButtons() {

		_slatContainer.addButton(get__ndproxyEnt_Button());
		_slatContainer.addButton(get__ndproxyEd_Button());

		_slatContainer.addButton(getConfirmCompletionButton());

		_slatContainer.addRefreshArea(_refreshButtonArea);

		_slatContainer.clearInfoArea();

		refreshButtonClicked();

	}


	public JButton get__ndproxyEnt_Button() {
		// Created lazily once, so its listener is attached only a single time.
		if (_ndproxyEnt_Button == null) {
			JButton tempButton = new JButton();
			tempButton.setText("Add");
			tempButton.setName("_ndproxyEnt_Button");
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { NdproxyEnt_clicked(); } });
			_ndproxyEnt_Button = tempButton;
		}
		return _ndproxyEnt_Button;
	}

    public OverNdproxyEntDialog get_OverNdproxyEntDialog() {
        return overNdproxyEntDialog;
	}
    public void set_OverNdproxyEntDialog(OverNdproxyEntDialog ndproxyEntDialog) {
        OverNdproxyEntDialog lDialog = ndproxyEntDialog;

		// Assembles the dialog before storing it, so it can later be shown with only getData and
		// setVisible.
		lDialog.assembleDialog();

        overNdproxyEntDialog = lDialog;

	}//set_OverNdproxyEntDialog

	public void NdproxyEnt_clicked() {

		// Loads the fields before the dialog is shown, so the user sees the current values.
		get_OverNdproxyEntDialog().getData();

        get_OverNdproxyEntDialog().setVisible(true);

	}//NdproxyEnt_clicked


	public JButton get__ndproxyEd_Button() {
		if ( _ndproxyEd_Button == null ) {
			JButton tempButton = new JButton();
			tempButton.setText("Edit");
			tempButton.setName("_ndproxyEd_Button");
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { NdproxyEd_clicked(); } });
			_ndproxyEd_Button = tempButton;
		}
		return _ndproxyEd_Button;
	}

    public OverNdproxyEdDialog get_OverNdproxyEdDialog() {
        return overNdproxyEdDialog;
	}
    public void set_OverNdproxyEdDialog(OverNdproxyEdDialog ndproxyEdDialog) {
        OverNdproxyEdDialog lDialog = ndproxyEdDialog;

		lDialog.assembleDialog();

        overNdproxyEdDialog = lDialog;

	}//set_OverNdproxyEdDialog

	public void NdproxyEd_clicked() {

		// The edit dialog fills itself from the currently selected table row; with no selection,
		// its aid field keeps whatever text it had.
		get_OverNdproxyEdDialog().getData();

        get_OverNdproxyEdDialog().setVisible(true);

	}//NdproxyEd_clicked


	protected void refreshButtonClicked() {
		// Logs the start message, then fires the refresh; refreshButtonClicked_done and
		// refreshButtonClicked_failed handle the completion side.
		edt_pre_Action("\nRetrieving 'ARP/ND Proxy Provisioning' Data");
		edt_pre_RefreshAction();
		_refreshAction.fire();
}
	protected void edt_pre_RefreshAction() {

	}//edt_pre_RefreshAction

	public void refreshButtonClicked_failed(String comment) {
		String l_comment = "\nFailed refreshing the 'ARP/ND Proxy Provisioning' data.";
		// A failure still rebuilds the table through edt_post_RefreshAction from whatever data the
		// refresh action holds.
		edt_post_Action(l_comment);
		edt_post_RefreshAction();
		isCheckValidityOK();
	}
	public void refreshButtonClicked_done(Date whenNow) {
		String comment = "\nSucceeded refreshing the 'ARP/ND Proxy Provisioning' data.";
		edt_post_Action(comment);
		edt_post_RefreshAction();
		// A null time falls back to the current time.
		_refreshButtonArea.setDate(whenNow == null ? new Date() : whenNow);
		isCheckValidityOK();
	}//refreshButtonClicked_done
	protected void edt_post_RefreshAction() {

		ArrayList<ArrayList<Object>> tableData = _refreshAction.get_ndProxy().getTableDataForElementList();
		// Cleared first so that rows from the previous refresh do not remain alongside the new
		// ones.
		ndProxy_elemList.clear();
		ndProxy_elemList.populateElementList(tableData, false);
		ndProxy_elemList.setTableSize(450,180);

		// Asks the container to update its UI after the table contents and size have changed.
		_slatContainer.updateUI();

	}//edt_post_RefreshAction


	public JButton getConfirmCompletionButton() {
		if (_confirmCompletionButton == null) {
			_confirmCompletionButton = new JButton();
			_confirmCompletionButton.setText("Confirm Completion");
			_confirmCompletionButton.setName("_confirmCompletionButton");
			_confirmCompletionButton.setBounds(15, 180, 110, 20);
			_confirmCompletionButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Confirmation marks this step as succeeded, using the drawer's own step
					// index.
					_slatContainer.stepSuccessWithNewline("'ARP/ND Proxy Provisioning' step confirmed.", getStepIndex());
				}
			});
		}
		return _confirmCompletionButton;
	}


	/**
	 * Left empty; the screen changes only through the refresh callbacks.
	 */
	public void refreshScreen() {
	}//refreshScreen


	protected boolean isCheckValidityOK() {				//check validity
		// this screen has no inputs to check, so it is always valid
		String errorToolTipText = null;
		String compToolTipText = null;

		boolean isValid = (errorToolTipText == null);

		return isValid;
	}//isCheckValidityOK



}//GenDraw
