/*
 * Builds an edit dialog for one row of a static-route table and turns the user's edits into the
 * inputs of an ED_STATICROUTE action. assembleDialog creates five text fields, two enumeration
 * combo boxes and a read-only aid field. getData then copies the first selected row of the
 * drawer's staticTable_elemList into those fields and keeps each loaded value in a matching _edt_
 * field. Key releases in the text fields re-run isCheckValidityOK, which enables the OK button and
 * sets its tooltip. OK runs local pre-processing and fires the StatictableEdAction; the
 * get_changed_ getters report only the values that differ from what was loaded.
 */
package craft.ome.ocp.app.slat.ipv6StaticRoutes.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ED_STATICROUTE;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.proc.StatictableEdAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The Class StatictableEdDialog extends GenericDialog.
 */
public class StatictableEdDialog extends GenericDialog  
{
	
	/** The drawer. */
	protected GenDraw _drawer;
	
	/** The statictable edit action. */
	private StatictableEdAction statictableEdAction;

	/** The _slat container. */
	private SlatContainer _slatContainer = null;
		
	/** The error mandatory parm. */
	final String errorMandatoryParm = ": mandatory parameter not entered";
	
	/**
	 * Instantiates a new statictable ed dialog.
	 *
	 * @param craftContainer the craft container
	 * @param slatContainer the slat container
	 * @param drawer the drawer
	 */
	public StatictableEdDialog(CraftContainer craftContainer, SlatContainer slatContainer, GenDraw drawer ) {
		// The dialog opens with the fixed title "Edit ..."; the slat container is kept because
		// every per-field validation goes through its validateComponent.
		super(craftContainer, slatContainer, "Edit ...");
		_drawer = drawer;
		_slatContainer = slatContainer;
	}
	
	/**
	 * Sets the action.
	 *
	 * @param action the new action
	 */
	public void setAction(StatictableEdAction action) {
		// The action is registered with the base class and also kept with its own type so
		// okButton_clicked can fire it; it must be set before OK is clicked.
		super.setSlatAction(action);
		statictableEdAction  = action;
	}

	/**
	 * Key listener that re-checks validity on each key release.
	 */
	KeyListener keyListener = new KeyAdapter() {
		// This shared listener is attached only to the text fields, so typing re-validates the
		// whole form while combo box changes and the disabled aid field do not.
		public void keyReleased(KeyEvent e) {
			isCheckValidityOK();
		}
	};

	/**
	 * Check validity for prefix component.
	 *
	 * @return the string
	 */
	protected String validate_prefix() {
		String result = null;
		// A field that was never added counts as valid, because null means no error message.
		if (prefix_component == null) return result;

		// The field, its label and the result of ED_STATICROUTE's own check on the current text go
		// to the container, whose non-null return is used as the error message.
		result = _slatContainer.validateComponent(prefix_component, "IP network prefix", ED_STATICROUTE.validateInput_prefix(prefix_component.getText()), false);
		return result;
	}
	/**
	 * Check validity for nexthop component.
	 *
	 * @return the string
	 */
	protected String validate_nexthop() {
		String result = null;
		if (nexthop_component == null) return result;

		// This follows the prefix pattern: the next hop text is checked by the command's rule, and
		// the field is skipped when it was never created.
		result = _slatContainer.validateComponent(nexthop_component, "Next Hop", ED_STATICROUTE.validateInput_nexthop(nexthop_component.getText()), false);
		return result;
	}
	/**
	 * Check validity for description component.
	 *
	 * @return the string
	 */
	protected String validate_description() {
		String result = null;
		if (description_component == null) return result;

		result = _slatContainer.validateComponent(description_component, "description", ED_STATICROUTE.validateInput_description(description_component.getText()), false);
		return result;
	}
	/**
	 * Check validity for ipaddr component.
	 *
	 * @return the string
	 */
	protected String validate_ipaddr() {
		String result = null;
		if (ipaddr_component == null) return result;

		result = _slatContainer.validateComponent(ipaddr_component, "IP Address", ED_STATICROUTE.validateInput_ipaddr(ipaddr_component.getText()), false);
		return result;
	}
	/**
	 * Check validity for cost component.
	 *
	 * @return the string
	 */
	protected String validate_cost() {
		String result = null;
		if (cost_component == null) return result;

		result = _slatContainer.validateComponent(cost_component, "Cost", ED_STATICROUTE.validateInput_cost(cost_component.getText()), false);
		return result;
	}
	
	
	/**
	 * Checks if is check validity ok.
	 *
	 * @return true, if is check validity ok
	 */
	protected boolean isCheckValidityOK() {		
		boolean isValid = false;
		String errorToolTipText  = null;
		String compToolTipText;
		
		
		// The validator is called before errorToolTipText is tested, so all five validators run on
		// every check, but only the first error is kept. With a bad next hop and a bad cost, the
		// tooltip shows the next hop message.
		if ((compToolTipText = validate_prefix()) != null && errorToolTipText == null) { 
			errorToolTipText = compToolTipText;	 
		}
		if ((compToolTipText = validate_nexthop()) != null && errorToolTipText == null) { 
			errorToolTipText = compToolTipText;	 
		}
		if ((compToolTipText = validate_description()) != null && errorToolTipText == null) { 
			errorToolTipText = compToolTipText;	 
		}
		if ((compToolTipText = validate_ipaddr()) != null && errorToolTipText == null) { 
			errorToolTipText = compToolTipText;	 
		}
		if ((compToolTipText = validate_cost()) != null && errorToolTipText == null) { 
			errorToolTipText = compToolTipText;	 
		}
		// The form is valid only when none of the five validators returned a message; the combo
		// boxes and aid field are never checked.
		isValid = errorToolTipText == null;

		// When the form is valid the tooltip is set to null, which clears any earlier error text.
		_okButton.setToolTipText(errorToolTipText);
		
		_okButton.setEnabled(isValid);
		return isValid;
	}
	
	/**
	 * Add DialogComponents of "Edit Dialog" equals TL1 parameters
	 */
		
	String _edt_aid = null;
	/**
	 * The aid field shows which row is being edited; it is disabled and never validated.
	 */
	JTextField _aid_component = null;
	/**
	 * Each _edt_ string holds the raw value loaded by getData and is the baseline for the matching
	 * get_changed_ getter.
	 */
	String _edt_prefix = null;
	JTextField prefix_component = null;
	String _edt_nexthop = null;
	JTextField nexthop_component = null;
	String _edt_description = null;
	JTextField description_component = null;
	String _edt_redistribut = null;
	Tl1EnumComboBox redistribut_component = null;
	String _edt_ipaddr = null;
	JTextField ipaddr_component = null;
	String _edt_cost = null;
	JTextField cost_component = null;
	String _edt_rdtype = null;
	Tl1EnumComboBox rdtype_component = null;
	
	/**
	 * Gets the aid.
	 *
	 * @return the aid
	 */
	public String get_aid_String()
	{
		// There is no null guard, so add_aid_toDialog must have run before this is called.
		String result = _aid_component.getText();
		return result;
	}
    
	/**
	 * Gets the prefix.
	 *
	 * @return the prefix
	 */
	public String get_prefix()
	{
		String result = null;
		// Null means the field was not added, not that it is empty.
		if (prefix_component != null) result = prefix_component.getText();
		return result;
	}
	
	/**
	 * Gets the prefix if changed.
	 *
	 * @return the prefix
	 */
	public String get_changed_prefix()
	{
		String result = null;
		if (prefix_component != null) result = prefix_component.getText();
		// Null is returned both for an unchanged value and for a missing field. With no row
		// loaded, the baseline is null, so an empty field yields "" rather than null.
		if (result != null && result.equals(_edt_prefix)) result = null;
		return result;
	}
	/**
	 * Gets the nexthop.
	 *
	 * @return the nexthop
	 */
	public String get_nexthop()
	{
		String result = null;
		if (nexthop_component != null) result = nexthop_component.getText();
		return result;
	}
	
	/**
	 * Gets the nexthop if changed.
	 *
	 * @return the nexthop
	 */
	public String get_changed_nexthop()
	{
		String result = null;
		if (nexthop_component != null) result = nexthop_component.getText();
		if (result != null && result.equals(_edt_nexthop)) result = null;
		return result;
	}
	/**
	 * Gets the description.
	 *
	 * @return the description
	 */
	public String get_description()
	{
		String result = null;
		if (description_component != null) result = description_component.getText();
		return result;
	}
	
	/**
	 * Gets the description if changed.
	 *
	 * @return the description
	 */
	public String get_changed_description()
	{
		String result = null;
		if (description_component != null) result = description_component.getText();
		if (result != null && result.equals(_edt_description)) result = null;
		return result;
	}
	/**
	 * Gets the redistribute.
	 *
	 * @return the redistribute
	 */
	public String get_redistribut()
	{
		String result = null;
		// The combo box gives its selection in the command's TL1 form, which is what gets compared
		// and sent.
		if (redistribut_component != null) result = redistribut_component.getSelectedItemAsTl1();
		return result;
	}
	
	/**
	 * Gets the redistribute if changed.
	 *
	 * @return the redistribut
	 */
	public String get_changed_redistribut()
	{
		String result = null;
		if (redistribut_component != null) result = redistribut_component.getSelectedItemAsTl1();
		// The comparison is against the raw table text, so a selection is reported unchanged only
		// when its TL1 form equals that text exactly.
		if (result != null && result.equals(_edt_redistribut)) result = null;
		return result;
	}
	/**
	 * Gets the ipaddr.
	 *
	 * @return the ipaddr
	 */
	public String get_ipaddr()
	{
		String result = null;
		if (ipaddr_component != null) result = ipaddr_component.getText();
		return result;
	}
	
	/**
	 * Gets the ipaddr if changed.
	 *
	 * @return the ipaddr
	 */
	public String get_changed_ipaddr()
	{
		String result = null;
		if (ipaddr_component != null) result = ipaddr_component.getText();
		if (result != null && result.equals(_edt_ipaddr)) result = null;
		return result;
	}
	/**
	 * Gets the cost.
	 *
	 * @return the cost
	 */
	public String get_cost()
	{
		String result = null;
		if (cost_component != null) result = cost_component.getText();
		return result;
	}
	
	/**
	 * Gets the cost if changed.
	 *
	 * @return the cost
	 */
	public String get_changed_cost()
	{
		String result = null;
		if (cost_component != null) result = cost_component.getText();
		// For example, with a loaded cost of "10", text "10" gives null and text "20" gives "20".
		if (result != null && result.equals(_edt_cost)) result = null;
		return result;
	}
	/**
	 * Gets the rdtype.
	 *
	 * @return the rdtype
	 */
	public String get_rdtype()
	{
		String result = null;
		if (rdtype_component != null) result = rdtype_component.getSelectedItemAsTl1();
		return result;
	}
	
	/**
	 * Gets the rd type if changed.
	 *
	 * @return the rdtype
	 */
	public String get_changed_rdtype()
	{
		String result = null;
		if (rdtype_component != null) result = rdtype_component.getSelectedItemAsTl1();
		if (result != null && result.equals(_edt_rdtype)) result = null;
		return result;
	}
	// ---------------------- add components
	public void add_aid_toDialog()
	{
		// The aid field gets no key listener and is disabled, so its value comes only from
		// getData.
		_aid_component = new JTextField("", 20);
		add_toDialog("Aid", true, null, _aid_component);
		_aid_component.setEnabled(false);
	}  //AID
	public void add_prefix_toDialog()
	{
		prefix_component = new JTextField("", 20);
		add_toDialog("IP Network Prefix", false, keyListener, prefix_component);
	}  //PREFIX
	public void add_nexthop_toDialog()
	{
		nexthop_component = new JTextField("", 20);
		// Replacing the field's document with a FilterDocument capped at 46 characters limits how
		// much can be typed for the next hop.
		FilterDocument filterDoc = new FilterDocument();
		filterDoc.setMaxChars(46);
		nexthop_component.setDocument(filterDoc);
		add_toDialog("Next Hop", false, keyListener, nexthop_component);
	}  //NEXTHOP
	public void add_description_toDialog()
	{
		description_component = new JTextField("", 20);
		add_toDialog("Description", false, keyListener, description_component);
	}  //DESCRIPTION
	public void add_redistribut_toDialog()
	{
		// The choices come from the enumeration at position 4 of the command's input parameters.
		// No listener is attached, so changing the selection does not re-validate.
		redistribut_component = new Tl1EnumComboBox(((EnumParam)(ED_STATICROUTE.cmdInput.parms[4])).enumerate);
		add_toDialog("Redistribute", false, null, redistribut_component.getComboBox());
	}  //REDISTRIBUT
	public void add_ipaddr_toDialog()
	{
		ipaddr_component = new JTextField("", 20);
		// The IP address field uses the same 46-character cap as the next hop field.
		FilterDocument filterDoc = new FilterDocument();
		filterDoc.setMaxChars(46);
		ipaddr_component.setDocument(filterDoc);
		add_toDialog("IP Address", false, keyListener, ipaddr_component);
	}  //IPADDR
	public void add_cost_toDialog()
	{
		cost_component = new JTextField("", 20);
		add_toDialog("Cost", false, keyListener, cost_component);
	}  //COST
	public void add_rdtype_toDialog()
	{
		// The RD type choices come from the enumeration at position 5 of the command's input
		// parameters.
		rdtype_component = new Tl1EnumComboBox(((EnumParam)(ED_STATICROUTE.cmdInput.parms[5])).enumerate);		
		add_toDialog("RD Type", false, null, rdtype_component.getComboBox());
	}  //RDTYPE
	
	/** End of add components. */

	/**
	 * Assemble dialog.
	 */
	public void assembleDialog()
	{
		// genericInit must run before the add_ methods, which place the components; the default
		// inner panel is then registered and the main panel assembled from it.
		genericInit();
		
		add_aid_toDialog();
		add_prefix_toDialog();
		add_nexthop_toDialog();
		add_description_toDialog();
		add_redistribut_toDialog();
		add_ipaddr_toDialog();
		add_cost_toDialog();
		add_rdtype_toDialog();
		_innerPanels.add(_defaultInnerPanel);

		assembleMainPanel();
		// This first check sets the OK button's state for the still-empty fields; getData checks
		// again after loading a row.
		isCheckValidityOK();
	}
	
	public JPanel getMainPanel() {
		return _mainPanel;
	}
	
	/**
	 * Action: OK button clicked (overrides GenericDialog.okButton_clicked())
	 */
	protected void okButton_clicked()
	{
		// Local pre-processing runs before the action fires. The dialog is neither refreshed nor
		// re-validated here; okButtonClicked_done and okButtonClicked_failed handle the follow-up.
		edt_pre_Action(); // local Action (before firing the slat action)
		statictableEdAction.fire();
	}
	
	public void okButtonClicked_failed()
	{
		// After a failure the form is re-checked so the OK button and tooltip match the fields as
		// they now stand.
		edt_post_failed_Action();   
		isCheckValidityOK();
	}

	public void okButtonClicked_done()
	{
		edt_post_successful_Action(); // local Action
		// After success the drawer's table is refreshed so it shows the stored values.
		_drawer.refreshButtonClicked();
	}
	
	public void getData() {
		ElementList elementList = _drawer.staticTable_elemList;
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
		// An empty selection is turned into null, so rowIndex becomes -1. When several rows are
		// selected, only the first is edited.
		if(selectedRowIndecies != null && selectedRowIndecies.size() < 1) {
			selectedRowIndecies = null;
		}
		// With rowIndex -1, the aid text is left as it is and every init_ value stays null, so the
		// fields are filled from null.
		int rowIndex = selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0);
		
		if (rowIndex >= 0) _aid_component.setText(_drawer.get_aid_From_staticTable_at_index(rowIndex));
		String init_ipaddr = null;
		if (rowIndex >= 0) {
			// The table columns are fixed positions: 2 address, 3 prefix, 4 next hop, 5 cost, 8
			// redistribute, 9 RD type, 10 description. The aid comes from the drawer instead.
			int columnIndex = 2; 
			Object obj = elementList.getValueAt(rowIndex,columnIndex);
			init_ipaddr = (obj == null ? null : obj.toString());
		}
		// The raw table value, which may be null, becomes the change baseline, while the field
		// shows Utils.s of it.
		_edt_ipaddr = init_ipaddr;
		if (ipaddr_component != null) ipaddr_component.setText(Utils.s(init_ipaddr));
		String init_prefix= null;
		if (rowIndex >= 0) {
			int columnIndex = 3; 
			Object obj = elementList.getValueAt(rowIndex,columnIndex);
			init_prefix = (obj == null ? null : obj.toString());
		}
		_edt_prefix = init_prefix;
		if (prefix_component != null) prefix_component.setText(Utils.s(init_prefix));
		String init_nexthop= null;
		if (rowIndex >= 0) {
			int columnIndex = 4; 
			Object obj = elementList.getValueAt(rowIndex,columnIndex);
			init_nexthop = (obj == null ? null : obj.toString());
		}
		_edt_nexthop = init_nexthop;
		if (nexthop_component != null) nexthop_component.setText(Utils.s(init_nexthop));
		String init_cost= null;
		if (rowIndex >= 0) {
			int columnIndex = 5; 
			Object obj = elementList.getValueAt(rowIndex,columnIndex);
			init_cost = (obj == null ? null : obj.toString());
		}
		_edt_cost = init_cost;
		if (cost_component != null) cost_component.setText(Utils.s(init_cost));
		String init_redistribut= null;
		if (rowIndex >= 0) {
			int columnIndex = 8; 
			Object obj = elementList.getValueAt(rowIndex,columnIndex);
			init_redistribut = (obj == null ? null : obj.toString());
		}
		_edt_redistribut = init_redistribut;
		// The combo box is set through Utils.setComboBox with the loaded text, and the raw text is
		// kept as the redistribute baseline.
		Utils.setComboBox(redistribut_component, init_redistribut, 2);
		String init_rdtype= null;
		if (rowIndex >= 0) {
			int columnIndex = 9; 
			Object obj = elementList.getValueAt(rowIndex,columnIndex);
			init_rdtype = (obj == null ? null : obj.toString());
		}
		_edt_rdtype = init_rdtype;
		Utils.setComboBox(rdtype_component, init_rdtype, 2);
		String init_description= null;
		if (rowIndex >= 0) {
			int columnIndex = 10; 
			Object obj = elementList.getValueAt(rowIndex,columnIndex);
			init_description = (obj == null ? null : obj.toString());
		}
		_edt_description = init_description;
		if (description_component != null) description_component.setText(Utils.s(init_description));

		// The loaded values are validated at once so the OK button reflects the row as it was
		// read.
		isCheckValidityOK();
	}


}
