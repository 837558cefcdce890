/*
 * Builds and drives the screen for the static distribution entries. assemble lays out an
 * instruction pane, a table, and a refresh panel; refreshButtons places Add, Delete and Confirm
 * Completion in the slat container and starts a retrieval. A retrieval runs through
 * refreshButtonClicked, which logs and fires the refresh action. The done and failed hooks then
 * copy the action's table data into the element list. Selecting a row enables Delete, and the Add
 * and Delete buttons call each dialog's getData before showing it.
 */
package craft.ome.ocp.app.slat.ospfDistribution.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.ospfDistribution.proc.OverRefreshAction;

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
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class GenDraw extends Drawer {
	Processor _processor;
	
	/**
	 * Package-visible so the dialogs can read the selection and cell values; it stays null until
	 * assemble runs.
	 */
	protected ElementList staticTable_elemList = null;

	/**
	 * Maps a row index in the element list to the aid held by the refresh action's table. This
	 * relies on the list rows being in the same order as the table data they were populated from.
	 */
	public String get_aid_From_staticTable_at_index(int rowIndex) {
		return _refreshAction.get_staticTable().getAidForRowAtIndex(rowIndex);
	}

	KeyListener keyListener = new KeyAdapter() {
		public void keyReleased(KeyEvent ke) {
			isCheckValidityOK();
		}
	};

	protected OverRefreshAction _refreshAction;

	protected JButton _statictableEnt_Button;
	
	protected OverStatictableEntDialog overStatictableEntDialog;
	
	protected JButton _statictableDlt_Button;
	
	protected OverStatictableDltDialog overStatictableDltDialog;
	
	JButton _confirmCompletionButton;

	public void setRefreshAction(OverRefreshAction refreshAction) {
		_refreshAction = refreshAction;
	}

	public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
		super(craftContainer, slatContainer, processor);
		_processor = processor;
	}
	
	/**
	 * Precondition: setRefreshAction has already been called, because the column names below come
	 * from the refresh action's table.
	 */
	public void assemble(JPanel mainPanel, Container parent, Color backGroundColor, String styleToBeDefined) {

		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		mainPanel.setAlignmentY(JComponent.TOP_ALIGNMENT);
		genericInit();
		
		JPanel innerPanel;

		StringBuffer sb = null;

		sb = new StringBuffer();
		sb.append("  <p>");
		sb.append("       <ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">");
		sb.append("       <li>This screen displays routes that are distributed on the OSPF router.</li>  ");
		sb.append("        <li>Routes can be distributed on either IISIS or Static distribution lists.</li>  ");
		sb.append("       </ul>");
		sb.append("    </p>");
		sb.append("");
		sb.append("<br>");
		
		innerPanel = new JPanel();
		innerPanel.setLayout(new BoxLayout(innerPanel, BoxLayout.X_AXIS));

		innerPanel.add(Utils.getInstructionPane(backGroundColor, styleToBeDefined, sb.toString()));
		innerPanel.add(Box.createHorizontalGlue());

		innerPanel.setAlignmentY(JComponent.TOP_ALIGNMENT);
		mainPanel.add(innerPanel);
		
		_defaultInnerPanel = null;

		staticTable_elemList = new ElementList();
		// The columns come from the same table that edt_post_RefreshAction later loads rows from,
		// so headers and cells line up.
		staticTable_elemList.setColumnNames(_refreshAction.get_staticTable().getColumnNames());
		// The height is 0 until the first retrieval finishes; edt_post_RefreshAction then resizes
		// the table to 450 by 180.
		staticTable_elemList.setTableSize(450, 0);
		mainPanel.add(staticTable_elemList);
		// A non-empty selection enables Delete; an empty one disables it. The getter creates the
		// button on demand, so this works even before refreshButtons has run.
		staticTable_elemList.setOnRowSelect(new ListSelectionListener() {
			
			@Override
			public void valueChanged(ListSelectionEvent lse) {
				
				if ( staticTable_elemList.getSelected().size() > 0) {
					processTableSelection();
				} else {
					get__statictableDlt_Button().setEnabled(false);
				}
			}
		});
		

		// A click here takes the same retrieval path as refreshButtons.
		_refreshButtonArea = new JRefreshPanel();
		_refreshButtonArea.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				String actionName = ae.getActionCommand();
				refreshButtonClicked();
			}
		});
		_refreshButtonArea.setEnabled(true);
	}

	/**
	 * Reads the field directly, so the Delete button must already exist, for example after
	 * refreshButtons has called get__statictableDlt_Button. The null tooltip clears any earlier
	 * hint.
	 */
	public void processTableSelection() {
		_statictableDlt_Button.setEnabled(true);
		_statictableDlt_Button.setToolTipText(null);
	}
	
	/**
	 * Each call re-adds the same lazily created buttons and the refresh area, clears the info area
	 * and starts a fresh retrieval.
	 */
	public void refreshButtons() {
		_slatContainer.addButton(get__statictableEnt_Button());
		_slatContainer.addButton(get__statictableDlt_Button());
		_slatContainer.addButton(getConfirmCompletionButton());
		_slatContainer.addRefreshArea(_refreshButtonArea);
		_slatContainer.clearInfoArea();
		refreshButtonClicked();
	}

	/**
	 * Created once and cached, so repeated refreshButtons calls reuse the same button and
	 * listener.
	 */
	public JButton get__statictableEnt_Button() {
		if (_statictableEnt_Button == null) {
			JButton tempButton = new JButton();
			tempButton.setText("Add");
			tempButton.setName("_statictableEnt_Button");
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					StatictableEnt_clicked();
				}
			});
			_statictableEnt_Button = tempButton;
		}
		return _statictableEnt_Button;
	}

	public OverStatictableEntDialog get_OverStatictableEntDialog() {
		return overStatictableEntDialog;
	}

	/**
	 * Assembles the dialog as it is injected, so its fields exist before StatictableEnt_clicked
	 * calls getData.
	 */
	public void set_OverStatictableEntDialog(OverStatictableEntDialog _OverStatictableEntDialog) {
		_OverStatictableEntDialog.assembleDialog();
		this.overStatictableEntDialog = _OverStatictableEntDialog;
	}

	/**
	 * getData runs before setVisible, so the form is reset to its defaults each time the dialog
	 * opens.
	 */
	public void StatictableEnt_clicked() {

		get_OverStatictableEntDialog().getData();
		get_OverStatictableEntDialog().setVisible(true);
	}

	public JButton get__statictableDlt_Button() {
		if (_statictableDlt_Button == null) {
			JButton tempButton = new JButton();
			tempButton.setText("Delete");
			tempButton.setName("_statictableDlt_Button");
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					StatictableDlt_clicked();
				}
			});
			_statictableDlt_Button = tempButton;
		}
		return _statictableDlt_Button;
	}

	public OverStatictableDltDialog get_OverStatictableDltDialog() {
		return overStatictableDltDialog;
	}

	public void set_OverStatictableDltDialog(OverStatictableDltDialog _OverStatictableDltDialog) {
		_OverStatictableDltDialog.assembleDialog();
		this.overStatictableDltDialog = _OverStatictableDltDialog;
	}

	/**
	 * getData fills the Delete dialog from the currently selected table row before it is shown.
	 */
	public void StatictableDlt_clicked() {

		get_OverStatictableDltDialog().getData();
		get_OverStatictableDltDialog().setVisible(true);
	}

	/**
	 * Logs the start and fires the refresh action. refreshButtonClicked_done and
	 * refreshButtonClicked_failed are the matching completion hooks, and both reload the table.
	 */
	protected void refreshButtonClicked() {
		edt_pre_Action("\nRetrieving 'OSPF - Routes Distribution ' Data");
		edt_pre_RefreshAction();
		_refreshAction.fire();
	}

	protected void edt_pre_RefreshAction() {
	}

	public void refreshButtonClicked_failed(String errMsg) {
		String comment = "\nFailed refreshing the 'OSPF - Routes Distribution ' data.";
		edt_post_Action(comment);
		edt_post_RefreshAction();
		isCheckValidityOK();
	}

	/**
	 * If no retrieval time is supplied, the refresh panel shows the current time instead.
	 */
	public void refreshButtonClicked_done(Date retrievalTime) {
		String comment = "\nSucceeded refreshing the 'OSPF - Routes Distribution ' data.";
		edt_post_Action(comment);
		edt_post_RefreshAction();
		_refreshButtonArea.setDate(retrievalTime == null ? new Date() : retrievalTime);
		isCheckValidityOK();
	}

	/**
	 * Clears the list before populating it, so rows are replaced rather than appended. This runs
	 * on failure as well as success, so the table always shows whatever the action's table
	 * currently holds.
	 */
	protected void edt_post_RefreshAction() {
		ArrayList<ArrayList<Object>> tableData = _refreshAction.get_staticTable().getTableDataForElementList();
		staticTable_elemList.clear();
		staticTable_elemList.populateElementList(tableData, false);
		staticTable_elemList.setTableSize(450, 180);
		_slatContainer.updateUI();
	}

	/**
	 * Built once. A click reports this step as successful to the slat container, using the step
	 * index.
	 */
	public JButton getConfirmCompletionButton() {
		if (_confirmCompletionButton == null) {
			_confirmCompletionButton = new JButton();
			_confirmCompletionButton.setText("Confirm Completion");
			_confirmCompletionButton.setName("_confirmCompletionButton");
			_confirmCompletionButton.setBounds(15, 180, 110, 20);
			_confirmCompletionButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					_slatContainer.stepSuccessWithNewline("'OSPF - Routes Distribution ' step confirmed.", getStepIndex());
				}
			});

		}
		return _confirmCompletionButton;
	}

	public void refreshScreen() {
	}

	/**
	 * No field checks are made here, so this always returns true.
	 */
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText = null;
		boolean isValid = (errorToolTipText == null);

		return isValid;
	}
	
}
