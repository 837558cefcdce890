package craft.ome.ocp.app.slat.ipv6StaticRoutes.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.proc.OverStatictableEdAction;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Defines the GUI layout and behavior for the 'Static Routes Provisioning' step.
 */
public class OverGenDraw extends GenDraw {




	protected JButton _statictableEd_Button;
	protected OverStatictableEdDialog statictableEdDialog;
	protected OverStatictableEdAction statictableEdAction;
	
	
	/**
	 * These dialogs and actions are wired through the setters below; the getters return null until
	 * a setter runs.
	 */
	protected JButton _statictableDlt_Button;
	protected StatictableDltDialog statictableDltDialog;

	/**
	 * This field hides the GenDraw field, and getConfirmCompletionButton uses the GenDraw field.
	 */
	JButton _confirmCompletionButton;



    /**
	 * Constructor
	 * @param craftContainer_ the <code>CraftContainer</code> providing the
	 *            TL1 session upon which TL1 commands will be sent.
	 * @param slatContainer_ the <code>SlatContainer</code> that is 
	 *            displaying this GUI.
	 * @param processor_ the <code>Processor</code> used by this drawer.
	 */
	public OverGenDraw(CraftContainer craftContainer_, SlatContainer slatContainer_, Processor processor_)
	{
		 
		super(craftContainer_, slatContainer_, processor_);
		_processor = processor_;
	}




	/**
	 *  Assemble this step's components onto the parent panel.
	 * 
	 *  @param panel the step panel to which to add this step's components.
	 *  @param stepFrame_ the frame containing the panel.
	 *  @param backgroundColor_ the background color of the panel.
	 *  @param htmlStyle_ the HTML style required to support the background color.
	 */
	public void assemble(JPanel panel, Container stepFrame_, 
			 Color backgroundColor_, String htmlStyle_)
	{
		// Assemble the base components.
		super.assemble(panel, stepFrame_, backgroundColor_, htmlStyle_);
		
		// This replaces the base listener, so a row selection now enables Edit and Delete.
		staticTable_elemList.setOnRowSelect(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (staticTable_elemList.getSelected().size() > 0  ) {
					processTableSelection();
				} else {
					get__statictableEd_Button().setEnabled(false);
					get__statictableDlt_Button().setEnabled(false);
				}
			}
			});
		

	}


	public void setAction(OverStatictableEdAction action) {
		this.statictableEdAction = action;
	}
	
	
	public JButton get__statictableEd_Button()
	{
		if( _statictableEd_Button == null )
		{
			JButton tempButton = new JButton();
			tempButton.setText("Edit");
			tempButton.setName("_statictableEdt_Button");
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							Statictabled_clicked();
						}
					} );
			_statictableEd_Button = tempButton;
		}
		return _statictableEd_Button;
	}
	
	

	public void refreshButtons()
	{
		// Add all desired action buttons to the frame.
		_slatContainer.addButton(get__statictableEnt_Button());
		// Edit and Delete are added here; processTableSelection expects both to exist before a row
		// is selected.
		_slatContainer.addButton(get__statictableEd_Button());
		_slatContainer.addButton(get__statictableDlt_Button());
		// Add a 'confirm completion' button.
		_slatContainer.addButton(getConfirmCompletionButton());
		_slatContainer.addRefreshArea(_refreshButtonArea);
		_slatContainer.clearInfoArea();
		// Refresh this step's data.
		refreshButtonClicked();
	}


	public JButton get__statictableDlt_Button()
	{
		if( _statictableDlt_Button == null )
		{
			JButton tempButton = new JButton();
			tempButton.setText("Delete");
			tempButton.setName("_statictableDlt_Button");
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							StatictableDlt_clicked();
						}
					} );
			_statictableDlt_Button = tempButton;
		}
		return _statictableDlt_Button;
	}


	
	public StatictableDltDialog get_StatictableDltDialog() {
		return statictableDltDialog;
	}

	/**
	 * @param dialog the dialog to assemble and set
	 */
	public void set_StatictableDltDialog(StatictableDltDialog dialog) {
		// The dialog is assembled before it is stored, so StatictableDlt_clicked always sees an
		// assembled dialog.
		dialog.assembleDialog();
		statictableDltDialog = dialog;
	}
	
	public void StatictableDlt_clicked()
	{
		get_StatictableDltDialog().getData();
		get_StatictableDltDialog().setVisible(true);
	}



	public OverStatictableEdDialog get_StatictableEdDialog() {
		return statictableEdDialog;
	}

	/**
	 * @param dialog the dialog to assemble and set
	 */
	public void set_StatictableEdDialog(OverStatictableEdDialog dialog) {
		dialog.assembleDialog();
		statictableEdDialog = dialog;
	}


	/**
	 * It touches both buttons directly, so both must have been created through their getters
	 * first.
	 */
	@Override
	public void processTableSelection()
	{
		_statictableDlt_Button.setEnabled(true);
		_statictableEd_Button.setEnabled(true);
		_statictableDlt_Button.setToolTipText(null);
		_statictableEd_Button.setToolTipText(null);

	}
	
	
	public void Statictabled_clicked()
	{
		get_StatictableEdDialog().getData();
		get_StatictableEdDialog().setVisible(true);
	}

	
	public ElementList getElementList(){
		return  staticTable_elemList;
	}

    protected void edt_post_RefreshAction()
	{ 
		// The table is rebuilt before the check below, so it reflects the refreshed data.
		super.edt_post_RefreshAction();

		// Disable actions that could create configurations that would be
		// rejected.
		if (!get_OverStatictableEntDialog().isProvisionableAidAvailable()) {
			get__statictableEnt_Button().setEnabled(false);
			get__statictableEnt_Button().setToolTipText("All Static Route Entries are already created");
		}
	}
	
	
}
