/*
 * Builds and drives the form of the NDP provisioning step: a shelf AID field, an admin-state combo
 * box, an instruction pane, and Apply, optional Delete and Refresh controls handed to the slat
 * container. Each button handler announces the start through edt_pre_Action, runs a pre hook and
 * fires its SlatAction, and the matching _done and _failed methods close the action. A successful
 * Apply or Delete starts a fresh retrieval. After a retrieval, the fetched values are copied into
 * the widgets and into the _edt_ fields, which let the get_edt_changed_ methods tell edited values
 * from unchanged ones.
 */
package craft.ome.ocp.app.slat.ndpProvisioning.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.RTRV_NDP;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.ndpProvisioning.proc.OverApplyAction;
import craft.ome.ocp.app.slat.ndpProvisioning.proc.OverRefreshAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GenDraw extends Drawer
{
	Processor _processor;

	/**
	 *----------------------------------------------------------------
	 * Variables to contain user entered/modified information: 

	aid - Access Identifier (SHELF or SHELF-id)
	adminstate - enabled|disabled

	 *----------------------------------------------------------------
	 */
	protected String _edt_aid = null;
	protected JTextField aid_component = null;

	/**
	 * Last retrieved admin state, used as the baseline by get_edt_changed_adminstate; null until a
	 * retrieval completes.
	 */
	protected String _edt_adminstate = null;
	protected Tl1EnumComboBox adminstate_component = null;

	// Access information. 
	public String get_edt_aid(){
		String result  = aid_component.getText();
		return result; 
	}

	/**
	 * Returns the entered AID only when it differs from the last retrieved one, otherwise null.
	 * With _edt_aid "SHELF-1", the text "SHELF-1" gives null and "SHELF-2" gives "SHELF-2". An
	 * empty field before any retrieval also gives null. The comparison with the retrieved value is
	 * case-sensitive.
	 */
	public String get_edt_changed_aid(){
		String result  = aid_component.getText();
		if(result != null){

			if((result.equalsIgnoreCase("") && _edt_aid == null) || (_edt_aid != null && result.equals(_edt_aid))){
				result = null; 
			}
		}
		return result;
	}


	public String get_edt_adminstate(){
		String result  = adminstate_component.getSelectedItemAsTl1(); 
		return result; 
	}

	/**
	 * Same change test as get_edt_changed_aid, applied to the TL1 form of the selected admin
	 * state.
	 */
	public String get_edt_changed_adminstate(){
		String result  = adminstate_component.getSelectedItemAsTl1(); 
		if(result != null){

			if((result.equalsIgnoreCase("") && _edt_adminstate == null) || (_edt_adminstate != null && result.equals(_edt_adminstate))){
				result = null; 
			}
		}
		return result;
	}




	/*** Revalidates the input on each key release */
	KeyListener keyListener = new KeyAdapter() {
		// Only the AID field registers this listener, so each keystroke there re-runs validation
		// and toggles Apply.
		public void keyReleased(KeyEvent e){
			isCheckValidityOK();
		}
	};

	/**
	 *----------------------------------------------------------------
	 * Refresh button
	 *----------------------------------------------------------------
	 */
	protected OverRefreshAction _refreshAction;

	/**
	 *----------------------------------------------------------------
	 * Apply button
	 *----------------------------------------------------------------
	 */
	protected JButton _applyButton;
	protected OverApplyAction _applyAction;

	/**
	 *----------------------------------------------------------------
	 * Delete button
	 *----------------------------------------------------------------
	 */
	protected JButton _deleteButton;
	/**
	 * Stays null unless setDeleteAction is called, and Main never calls it; refreshButtons then
	 * leaves out the Delete button.
	 */
	protected SlatAction _deleteAction;

	/**
	 *----------------------------------------------------------------
	 * Methods.   
	 *----------------------------------------------------------------
	 */
	public void setApplyAction(OverApplyAction applyAction) {
		_applyAction = applyAction;
	}
	public void setDeleteAction(SlatAction deleteAction) {
		_deleteAction = deleteAction;
	}
	public void setRefreshAction(OverRefreshAction refreshAction) {
		_refreshAction = refreshAction;
	}
	/**
	 *----------------------------------------------------------------
	 * Constructor.
	 *----------------------------------------------------------------
	 */
	public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor){  
		super(craftContainer, slatContainer,processor); 
		_processor = processor; 
	}

	/**
	 * This routine adds all the components and also the listeners for the various
	 * components.
	 */
	public void assemble(JPanel parent, 
			Container rootContainer, 
			Color background, 
			String htmlStyle){
		
		// Stacks the instruction panel above the form.
		parent.setLayout(new BoxLayout(parent, BoxLayout.Y_AXIS));
		parent.setAlignmentY(Component.TOP_ALIGNMENT);

		/**
		 *----------------------------------------------------------------
		 * Initialize local array of components used to 
		 * draw tl1 components on the screen
		 *----------------------------------------------------------------
		 */
		genericInit();

		/**
		 *----------------------------------------------------------------
		 * Add instruction panel at the top.
		 *----------------------------------------------------------------
		 */
		JPanel instructionPanel= null;
		StringBuffer tempStringBuffer = null;
		
		tempStringBuffer= new StringBuffer(); 

		tempStringBuffer.append("   \t\t<ul>")

		.append("   \t\t\t<li>NDP is a link layer Neighbor Discovery Protocol and is a proprietary protocol <br> ")
		.append("   \t\t\t    to discover neighbor nodes, monitor link status, perform link aggregation and <br> ")
		.append("   \t\t\t    trigger OSPF to start the routing operation.")
		.append("  \t\t\t</li> ")

		.append("  \t\t</ul>")
		.append("   <br>");

		instructionPanel = new JPanel();
		instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));

		// add the instruction pane and then a horizontal glue. 

		instructionPanel.add(Utils.getInstructionPane(background, htmlStyle, tempStringBuffer.toString()));
		// The glue takes the spare width, so the instruction pane keeps to the left.
		instructionPanel.add(Box.createHorizontalGlue());
		instructionPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		
		parent.add(instructionPanel);

		/**
		 *----------------------------------------------------------------
		 * Add data entry components.
		 *----------------------------------------------------------------
		 */
		//********************************************************************
		//*** Preparing the Inner Panel
		//********************************************************************
		_defaultInnerPanel = null;
		// A new GridBagLayout inner panel is made on each assemble before the field widgets are
		// added, then stacked under the instructions.
		_defaultInnerPanel = new JPanel(new GridBagLayout());
		add_aid_toDialog();

		add_adminstate_toDialog();

		_defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		parent.add(_defaultInnerPanel);

		// The refresh area is only created here; refreshButtons later hands it to the slat
		// container, and its action re-runs the retrieval.
		_refreshButtonArea = new JRefreshPanel();
		_refreshButtonArea.addActionListener(	
				new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						String command = e.getActionCommand();
						refreshButtonClicked(); 
					}
				}
		);
		_refreshButtonArea.setEnabled(true);

	}

	/**
	 *----------------------------------------------------------------
	 * add_aid_toDialog() method
	 *
	 *----------------------------------------------------------------
	 */
	public void add_aid_toDialog(){

		aid_component = new JTextField("", 20);
		add_toDialog("Shelf AID", false, keyListener, aid_component); 

	}


	/**
	 *----------------------------------------------------------------
	 * add_adminstate_toDialog() method
	 *
	 *----------------------------------------------------------------
	 */

	public void add_adminstate_toDialog()
	{

		// The choices come from the enumeration of the first parameter in the RTRV_NDP response
		// definition, so the combo box offers exactly the values that command declares there.
		adminstate_component = new Tl1EnumComboBox(((EnumParam)RTRV_NDP.cmdResp.parms[0]).enumerate);;
		add_toDialog("State", false, null, adminstate_component.getComboBox());

	}


	/**
	 *----------------------------------------------------------------
	 * Post build GUI 
	 *----------------------------------------------------------------
	 */

	public void refreshButtons(){
		// getApplyButton creates the button once, so repeated calls hand the container the same
		// instance with a single listener.
		_slatContainer.addButton(getApplyButton());

		if(_deleteAction != null){
			_slatContainer.addButton(getDeleteButton());
		}

		_slatContainer.addRefreshArea(_refreshButtonArea);
		_slatContainer.clearInfoArea();
		// Ends by starting a retrieval, so each time the buttons are set up the form is reloaded.
		refreshButtonClicked();
	}

	/**
	 *----------------------------------------------------------------
	 * Refresh  Button Handling
	 *----------------------------------------------------------------
	 */
	protected void refreshButtonClicked() {
		// The order is: announce, run the pre hook, then fire. refreshButtonClicked_done and
		// refreshButtonClicked_failed are the matching completion handlers.
		edt_pre_Action("\nRetrieving 'NDP Provisioning' Data");
		// pre refresh activity
		edt_pre_RefreshAction();
		_refreshAction.fire();
	}

	protected void edt_pre_RefreshAction() {
	}

	/**
	 * The message argument is not used. A fixed text is logged and reported as a step failure, and
	 * the widgets are still reloaded through edt_post_RefreshAction.
	 */
	public void refreshButtonClicked_failed(String message){

		String comment = "\nFailed refreshing the 'NDP Provisioning' data."; 

		edt_post_Action(comment); 
		edt_post_RefreshAction(); 
		_slatContainer.stepFailure(comment,comment,
				getStepIndex());
		isCheckValidityOK();
	}

	public void refreshButtonClicked_done(Date date){

		String comment =  "\nSucceeded refreshing the 'NDP Provisioning' data."; 

		edt_post_Action(comment); 
		edt_post_RefreshAction(); 
		// A null date stamps the refresh area with the current time.
		_refreshButtonArea.setDate(date==null?(new Date()):date);
		isCheckValidityOK();
	}

	/**
	 *
	 * Copy the retrieved values into the tl1 drawing components. 
	 *  
	 */  
	protected void edt_post_RefreshAction() {


		// Stores the retrieved values as the change baselines and shows them. The AID field is
		// then disabled and read-only, so after a retrieval only the admin state can be edited.
		_edt_adminstate = 
			_refreshAction.get_adminstate(); 

		// Inside a combo box, so ok to use null. 
		Utils.setComboBox( 
				adminstate_component.getComboBox(), 
				_refreshAction.get_adminstate(), 2); 


		_edt_aid = 
			_refreshAction.get_aid(); 

		aid_component.setText(Utils.s(_refreshAction.get_aid())); 
		aid_component.setEnabled(false);
		aid_component.setEditable(false);
	}


	/**
	 *----------------------------------------------------------------
	 * Apply  Button Handling
	 * --------------------------------------------------------------- 
	 * This method lays out the apply button. 
	 *---------------------------------------------------------------- 
	 */
	public JButton getApplyButton() {
		// Created lazily once; later calls return the same button.
		if (_applyButton == null) {
			_applyButton = new JButton();
			_applyButton.setText("Apply");
			_applyButton.setName("_applyButton");
			_applyButton.setBounds(new Rectangle(15, 180, 110, 20));
			_applyButton.addActionListener(	
					new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							applyButtonClicked(); 
						}
					}
			);
		}
		return _applyButton;
	}


	/** apply button clicked */
	public void applyButtonClicked(){

		edt_pre_Action("Applying the 'NDP Provisioning' Data");
		edt_pre_ApplyAction(); 
		_applyAction.fire();
	} 

	public void edt_pre_ApplyAction(){
		//None for now. 
	}

	/** apply button clicked failure*/
	public void applyButtonClicked_failed(String message){
		// A failed apply only closes the action and revalidates; unlike a refresh failure, nothing
		// is reported as a step failure.
		edt_post_Action(null);
		isCheckValidityOK();
	}

	/** apply button clicked success*/
	public void applyButtonClicked_done(){
		edt_post_Action(null);
		// A successful apply re-reads the data so the form and its baselines match what the
		// retrieval returns.
		refreshButtonClicked(); 
	}

	/**
	 *----------------------------------------------------------------
	 * Delete Button Handling
	 *----------------------------------------------------------------
	 */
	public JButton getDeleteButton() {
		if (_deleteButton == null) {
			_deleteButton = new JButton();
			_deleteButton.setText("Delete");
			_deleteButton.setName("_deleteButton");
			_deleteButton.setBounds(new Rectangle(15, 180, 110, 20));
			_deleteButton.addActionListener(	
					new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							deleteButtonClicked(); 
						}
					}
			);
		}
		return _deleteButton;
	}

	public void deleteButtonClicked() {
		edt_pre_Action("Deleting ...");
		edt_pre_DeleteAction();
		// Reached only through the Delete button, which exists only when a delete action was set.
		_deleteAction.fire();
	}

	public void edt_pre_DeleteAction() {
		//None for now. 
	}

	/** delete button clicked failure*/
	public void deleteButtonClicked_failed(String message) {
		// A null message yields no text: edt_post_Action gets null and no step failure is raised.
		String comment = null;
		if (message != null) {
			comment = "Failed 'Deleting' - " + message;
		}
		edt_post_Action(comment);
		edt_post_DeleteAction();
		if (comment != null) {
			_slatContainer.stepFailure(comment,comment,
					getStepIndex());
		}
		isCheckValidityOK();
	}

	/** delete button clicked success*/
	public void deleteButtonClicked_done() {
		String comment = "Succeeded 'Deleting'";
		edt_post_Action(comment);
		edt_post_DeleteAction();
		refreshButtonClicked();
	}

	protected void edt_post_DeleteAction() {
	}


	/**
	 * Does nothing here, so data is loaded only by the retrieval that refreshButtons or the
	 * refresh area start.
	 */
	public void refreshScreen(){ 

	}


	protected String validate_aid(){
				
		// Without an AID text field there is nothing to check, so no error is returned. This is
		// the case in OverGenDraw, which builds its own combo box instead and leaves this field
		// null.
		if (aid_component == null)
			return null;

		// Hands the RTRV_NDP check of the typed text to the container; a null result means valid,
		// as isCheckValidityOK treats it.
		String errorMsg = _slatContainer.validateComponent(
				aid_component,
				"Shelf AID",
				RTRV_NDP.validateOutput_aid(aid_component.getText()),
				false);
		return errorMsg;
	}

	protected boolean isCheckValidityOK() {

		String errorToolTipText = null;
		String compToolTipText = null;


		// errorToolTipText is still null here, so any AID error becomes the tooltip.
		if ((compToolTipText = validate_aid())!=null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;           
		}

		boolean isValid = (errorToolTipText == null) ;

		// A valid form clears the tooltip by setting it to null and enables Apply; an invalid one
		// shows the error and disables Apply.
		getApplyButton().setToolTipText(errorToolTipText);
		getApplyButton().setEnabled(isValid);

		return isValid;

	}
}
