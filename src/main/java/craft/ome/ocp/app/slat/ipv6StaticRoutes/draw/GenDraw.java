package craft.ome.ocp.app.slat.ipv6StaticRoutes.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.proc.OverRefreshAction;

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

/**
 * Defines the GUI layout and behavior for the 'Static Routes Provisioning' step.
 */
public class GenDraw extends Drawer {


	Processor _processor;
	protected ElementList staticTable_elemList = null;
	
	public String get_aid_From_staticTable_at_index(int index){
		// The index is a row of the refresh action's static table, which must already be
		// refreshed.
		return _refreshAction.get_staticTable().getAidForRowAtIndex(index);
	}

	/**
	 * The <code>KeyListener</code> that rechecks validity when a key is released.
	 */
	KeyListener keyListener = new KeyAdapter() {
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};



	/** The <code>RefreshAction</code> invoked by the refresh button. */
	protected OverRefreshAction _refreshAction;


	protected JButton _statictableEnt_Button;
	protected OverStatictableEntDialog overStatictableEntDialog;

	public void setRefreshAction(OverRefreshAction refreshAction_){
    	_refreshAction = refreshAction_;
	}
    
	/**
	 * Constructor
	 * @param craftContainer_ the <code>CraftContainer</code> providing the
	 *            TL1 session upon which TL1 commands will be sent.
	 * @param slatContainer_ the <code>SlatContainer</code> that is 
	 *            displaying this GUI.
	 * @param processor_ the <code>Processor</code> used by this drawer.
	 */
	public GenDraw(CraftContainer craftContainer_, SlatContainer slatContainer_, Processor processor_)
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
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setAlignmentY(Component.TOP_ALIGNMENT);
		// Initialize this drawer's generic components.
		genericInit();
		// The instruction panel.
		JPanel panel2 = null;
		StringBuffer sb = null;
		sb = new StringBuffer();
		// Instruction text, shown as HTML in the instruction pane.
		sb
				.append("  <p>")
				.append("       <ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
				.append("       <li>   CARRIER\t -\tOverhead bytes that carry the DCC or G.709 GCC. </li>")
				.append("\t   <li>   CIRCUIT\t -\tThe interface through which nexthop can be reach. </li>")
				.append("\t   <li>\t  COST\t     -\tStatic Route cost. </li>")
				.append("\t   <li>   DESCRIPTION-\tA character string from 1-64 characters used to label the IP Static Route </li>")
				.append("\t   <li>   IP ADDRESS -\tThe IP address to be assigned </li>")
				.append("\t   <li>   NETMASK\t -\tNetmask for static route specified by aid.</li>")
				.append("\t   <li>\t  NEXTHOP\t -\tipaddress of the possible Next hop  </li>")
		       .append("       </ul>")
				.append("    </p>")
				.append("")
				.append("<br>");
		
		
		panel2 = new JPanel();
		panel2.setLayout(new BoxLayout(panel2, BoxLayout.X_AXIS));
		panel2.add(Utils.getInstructionPane(backgroundColor_,
				htmlStyle_, sb.toString()));
		panel2.add(Box.createHorizontalGlue()); // Display the text left justified in the pane.
		panel2.setAlignmentY(Component.TOP_ALIGNMENT);
		// Add panel2 to the step panel.
		panel.add(panel2);
		_defaultInnerPanel = null; // No lower panel in this drawer
		
		
		// The column names come from the refresh action, so setRefreshAction must be called before
		// assemble.
		staticTable_elemList = new ElementList();
		staticTable_elemList.setColumnNames(_refreshAction.get_staticTable().getColumnNames());
		
		// The height starts at 0 and is set to 180 only after the first refresh fills the table.
		staticTable_elemList.setTableSize(450, 0);
		panel.add(staticTable_elemList);
		

		// Add an event for list selection
		staticTable_elemList.setOnRowSelect(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (staticTable_elemList.getSelected().size() > 0  ) {
				}
			}
		});

		// Assemble the refresh panel
		_refreshButtonArea = new JRefreshPanel();

		_refreshButtonArea.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				e.getActionCommand();
				refreshButtonClicked();
			}
		});
		_refreshButtonArea.setEnabled(true);
		
		
	}
	
	public void processTableSelection()
	{
	}


	/**
	 * Tells the {@link SlatContainer} to show  the action
	 * buttons and refresh panel. Called from <code>Main</code>.
	 */
	public void refreshButtons()
	{
		// Add all desired action buttons to the frame.
		_slatContainer.addButton(get__statictableEnt_Button());
		// Add a 'confirm completion' button.
		_slatContainer.addButton(getConfirmCompletionButton());
		// The refresh area is added before the refresh runs, so the panel is ready for the
		// completion date.
		_slatContainer.addRefreshArea(_refreshButtonArea);
		_slatContainer.clearInfoArea();
		// Refresh this step's data.
		refreshButtonClicked();
	}

	
	/**
	 * The button is created once and reused on later calls.
	 */
	public JButton get__statictableEnt_Button()
	{
		if( _statictableEnt_Button == null )
		{
			JButton tempButton = new JButton();
			tempButton.setText("Add");
			tempButton.setName("_statictableEnt_Button");
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							StatictableEnt_clicked();
						}
					} );
			_statictableEnt_Button = tempButton;
		}
		return _statictableEnt_Button;
	}


	


	public OverStatictableEntDialog get_OverStatictableEntDialog() {
		return overStatictableEntDialog;
	}

	/**
	 * @param dialog_ the dialog to assemble and set
	 */
	public void set_OverStatictableEntDialog(OverStatictableEntDialog dialog_) {
		// The dialog is assembled before it is stored, so StatictableEnt_clicked always sees an
		// assembled dialog.
		dialog_.assembleDialog();
		overStatictableEntDialog = dialog_;
	}
	
	public void StatictableEnt_clicked()
	{
		// The dialog loads its data before it is shown.
		get_OverStatictableEntDialog().getData();
		get_OverStatictableEntDialog().setVisible(true);
	}

	
	
	// Button event handling methods.

	/**
	 * Handle a Refresh button click. Updates the info message, performs any
	 * pre-refresh customizations, and invokes the refresh action.
	 */
	protected void refreshButtonClicked() {
		// Update the infoMessage tooltip and log box.
		edt_pre_Action("\nRetrieving 'Static Routes Provisioning' Data");
		// Perform any pre-refresh customizations for derived classes.
		edt_pre_RefreshAction();
		// Submit the refresh as a queued action.
		_refreshAction.fire();
	}

	/**
	 * Perform any pre-refresh customizations for derived classes.
	 */
	protected void edt_pre_RefreshAction() {
	}
	
	/**
	 * Handle the completion of a failed refresh action. Logs the failure,
	 * performs the post-refresh customizations and rechecks validity.
	 * 
	 * @param message_ the reason for the failure.
	 */
	public void refreshButtonClicked_failed(String message_) {
		// Update the log message.
		String text = "\nFailed refreshing the 'Static Routes Provisioning' data.";
		edt_post_Action(text);
		// Perform any post-refresh customizations for derived classes.
		edt_post_RefreshAction();
		// Update and report check status.
		isCheckValidityOK();
	}

	/**
	 * Handle the completion of a successful refresh action. Logs the success,
	 * calls the edt_post_RefreshAction virtual method and sets the refresh
	 * panel date.
	 * @param date_ the time from which to derive the date string for the refresh panel.
	 */
	public void refreshButtonClicked_done(Date date_) {
		// Update the refresh tooltip and log message.
		String text = "\nSucceeded refreshing the 'Static Routes Provisioning' data.";
		edt_post_Action(text);
		// Call the post-refresh customizations for derived classes.
		edt_post_RefreshAction();
		// If the completion time is missing, the current time is shown.
		_refreshButtonArea.setDate(date_ == null ? new Date() : date_);
		// Update and report check status.
		isCheckValidityOK();
	}



	/**
	 * Perform any post-refresh customizations for derived classes.
	 */
	protected void edt_post_RefreshAction() {

		
		
		// The list is cleared and filled again on every refresh, so rows from a previous refresh
		// do not linger.
		ArrayList<ArrayList<Object>> staticRouteTable = _refreshAction.get_staticTable().getTableDataForElementList();
		
		staticTable_elemList.clear();
		staticTable_elemList.populateElementList(staticRouteTable, false);
		
		// This is where the table gets its visible height.
		staticTable_elemList.setTableSize(450, 180);
		
		_slatContainer.updateUI();
		
	}

	JButton _confirmCompletionButton ;

	
	public JButton getConfirmCompletionButton()
	{
		// Unlike the other buttons, this one is built straight into the field, once per drawer.
		if( _confirmCompletionButton == null )
		{
			_confirmCompletionButton = new JButton();
			_confirmCompletionButton.setText("Confirm Completion");
			_confirmCompletionButton.setName("_confirmCompletionButton");
			_confirmCompletionButton.setBounds(15, 180, 110, 20);
			_confirmCompletionButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							_slatContainer.stepSuccessWithNewline
							("'Static Routes Provisioning' step confirmed.", getStepIndex());
						}
					} );

		}
		return _confirmCompletionButton;
	}

	
	public void refreshScreen()
	{

	}
	
	
	
	
	

	// Validity checking methods

	
	
	/**
	 * Returns true if all the component parameters are valid.
	 * 
	 * @return true if all parameter values are valid.
	 */
	protected boolean isCheckValidityOK() {
		// Attain the parameter error and completeness messages, that default to
		// null.
		String errorToolTipText = null;
		String compToolTipText = null;
		// No checks are made yet, so this always returns true.
		boolean isValid = (errorToolTipText == null);

	
		// All of the checks succeeded.
		return isValid;
	}






}
