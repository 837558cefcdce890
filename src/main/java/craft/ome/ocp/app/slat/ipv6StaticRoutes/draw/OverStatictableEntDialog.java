/*
 * Collects the parameters for a new static route. Its constructor also builds the matching edit
 * and delete dialogs with their actions and hands both dialogs to the drawer. getData resets the
 * entry fields, refreshes the list of AID ports the table already uses and clears the table
 * selection. Typing in the circuit field refills the carrier choices and revalidates.
 * validate_circuit accepts only circuits starting with one of the listed facility prefixes and
 * enables the carrier box only for OTM and OC.
 */
package craft.ome.ocp.app.slat.ipv6StaticRoutes.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.proc.OverStatictableEdAction;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.proc.StatictableDltAction;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/***
 * The Statictable entry dialog. This prompts the user for the parameters of
 * a new static route. It also creates the edit and delete dialogs.
 *
 */
public class OverStatictableEntDialog extends StatictableEntDialog {

	/**
	 * These are created once, in the constructor, and the two dialogs are registered with the
	 * drawer there.
	 */
	private OverStatictableEdDialog statictableEdDialog;
	private OverStatictableEdAction statictableEdAction;
	private StatictableDltDialog	statictableDltDialog;
	private StatictableDltAction	statictableDltAction;
	
	

	/***
	 * Creates the dialog on the given container
	 * @param aContainer the container to put the dialog on
	 * @param slatContainer the slat container
	 * @param drawer the drawer holding the static route table
	 */
	public OverStatictableEntDialog(CraftContainer aContainer, SlatContainer slatContainer, OverGenDraw drawer) {

		super(aContainer, slatContainer, drawer);

		statictableEdDialog = new OverStatictableEdDialog(aContainer, slatContainer, drawer);
		// Each action is given its dialog and drawer._processor. Each dialog then receives its
		// action through setAction, which its OK handler needs, before the drawer is given the
		// dialog.
		statictableEdAction = new OverStatictableEdAction(statictableEdDialog, drawer._processor);
		this.statictableDltDialog= new StatictableDltDialog(aContainer,slatContainer, drawer);
		statictableDltAction = new StatictableDltAction(statictableDltDialog,drawer._processor);
		
		statictableEdDialog.setAction(statictableEdAction);
		_drawer.set_StatictableEdDialog(statictableEdDialog);
		
		statictableDltDialog.setAction(statictableDltAction);
		_drawer.set_StatictableDltDialog(statictableDltDialog);
	}
	
	
	// SECTION: circuit (String)
	String edt_circuit = null;
	JTextField circuitcomponent = null;

	public String get_circuit() {
		String result = null;
		if (circuitcomponent != null) {
			result = circuitcomponent.getText().toUpperCase();
		}
		return result;
	}

	/**
	 * Compares the upper-cased text with edt_circuit and returns null when they match.
	 */
	public String get_changed_circuit() {
		String result = null;
		if (circuitcomponent != null) {
			result = circuitcomponent.getText().toUpperCase();
		}
		if (result != null && result.equals(edt_circuit)) {
			result = null;
		}
		return result;
	}
	/**
	 * Facility prefixes checked by validate_circuit. OTM and OC circuits enable the carrier box;
	 * the rest leave it disabled.
	 */
	public static final String OTM_Facility = "OTM";
	public static final String OC_Facility = "OC";
	public static final String COLAN_Facility = "COLAN";
	public static final String GRE_Facility = "GRE";
	public static final String ILAN_Facility = "ILAN";
	public static final String LAN_Facility = "LAN";
	public static final String SERIAL_Facility = "SERIAL";
	public static final String OSC_Facility = "OSC";
	
	
	//SECTION : Combo Box carrier_component
	private static final String[] CARRIERS_OTM_ARRAY  = { "GCC0", "GCC1" };
	/**
	 * Carrier choices for OTM and OC circuits. They are used when the box is first built and again
	 * when the key listener refills it.
	 */
	private static final String[] CARRIERS_OCn_ARRAY  = { "SECTION", "LINE" };
	 
	public void add_carrier_toDialog() {
		// Called from assembleDialog right after the circuit field is created. Its text is still
		// empty at that point, so the first branch gives an empty box, which the key listener
		// fills later.
		String circuit = circuitcomponent.getText().toString();

		if (circuit.equals("")) {
			carrier_component = new JComboBox();
		} else if (circuit.indexOf("OC") != -1) {
			carrier_component = new JComboBox(CARRIERS_OCn_ARRAY);
		} else if (circuit.indexOf("OTM") != -1) {
			carrier_component = new JComboBox(CARRIERS_OTM_ARRAY);
		}

		add_toDialog("Carrier", true, null, carrier_component);
	}

	public void add_circuit_toDialog() {
		circuitcomponent = new JTextField("", 20);
		// The key listener is attached only if it is non-null; it refills the carrier box and
		// revalidates on each key release.
		if (circuitKey != null) {
			circuitcomponent.addKeyListener(circuitKey);
		}
		add_toDialog("Circuit", true, null, circuitcomponent);
	}

	
	public void add_aid_toDialog() {
		super.add_aid_toDialog();
		_aid_component.updateCompleteAid(1);
	}
	
	
	/**
	 * Returns null before the field is built. Otherwise the upper-cased text decides the result.
	 * Empty text clears and disables the carrier box and reports the mandatory message. A prefix
	 * of OTM or OC is valid and enables the carrier box. A prefix of COLAN, GRE, ILAN, LAN, SERIAL
	 * or OSC is valid with the box disabled. Anything else, for example XYZ-1, is rejected with
	 * the same mandatory message.
	 */
	protected String validate_circuit() {
		if (circuitcomponent == null)
			return null;

		String errorToolTipText = null;
		String compToolTipText = null;
		String circuit = circuitcomponent.getText().toUpperCase();
		
		compToolTipText = "Circuit: mandatory parameter not entered ";
		
		if (circuit.equals("")) {
			carrier_component.removeAllItems();
			carrier_component.setEnabled(false);
			errorToolTipText = compToolTipText;
		}
		else if (circuit.startsWith(OTM_Facility) || circuit.startsWith(OC_Facility)) {
			carrier_component.setEnabled(true);
			compToolTipText = null;
			errorToolTipText = compToolTipText;
		} else if (circuit.startsWith(COLAN_Facility) || circuit.startsWith(GRE_Facility) || circuit.startsWith(ILAN_Facility) || circuit.startsWith(LAN_Facility) || circuit.startsWith(SERIAL_Facility) || circuit.startsWith(OSC_Facility)) {
			carrier_component.setEnabled(false);
			compToolTipText = null;
			errorToolTipText = compToolTipText;
		} else {
			carrier_component.setEnabled(false);
			errorToolTipText = compToolTipText;
		}
		return errorToolTipText;
	}

	/***********************************************************************************************************************************************/
	/***
	 * @see craft.base.app.slat.fwk.GenericDialog#assembleDialog()
	 */
	public void assembleDialog() {
		genericInit();
		// The circuit field is added before the carrier box because add_carrier_toDialog reads the
		// circuit text. genericInit comes first and the validity check last, setting the OK
		// button's starting state.
		add_aid_toDialog();
		add_ipaddr_toDialog();
		add_prefix_toDialog();
		add_nexthop_toDialog();
		add_circuit_toDialog();	
  		add_cost_toDialog();
  		add_carrier_toDialog();
		add_description_toDialog();
		add_redistribut_toDialog();
  		add_rdtype_toDialog();
		_innerPanels.add(_defaultInnerPanel);
		
		
		assembleMainPanel();
		
		isCheckValidityOK();

	}
	
	public void getData() {
		// Resets the form for a new entry. With the circuit now empty, the closing validity check
		// also empties and disables the carrier box.
		updateProvisionedAids();
		
		ipaddr_component.setText(Utils.s(""));
		prefix_component.setText(Utils.s(""));
		nexthop_component.setText(Utils.s(""));
		circuitcomponent.setText(Utils.s(""));
		
		//cost and description
		cost_component.setText(Utils.s(""));
		description_component.setText(Utils.s(""));
			
		_drawer.getElementList().selectNone();
		isCheckValidityOK();
		
	}
	
	/**
	 * Same scheme as the edit dialog, with validate_circuit added after the next hop. Every
	 * validator runs, so validate_circuit's changes to the carrier box happen even when an earlier
	 * field has already failed.
	 */
	protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
		String compToolTipText  = null;
				
		if ((compToolTipText = validate_ipaddr()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		if ((compToolTipText = validate_prefix()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		
		if ((compToolTipText = validate_nexthop()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		if ((compToolTipText = validate_circuit()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		
		if ((compToolTipText = validate_cost()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		
		if ((compToolTipText = validate_description()) != null && errorToolTipText == null) {
			errorToolTipText = compToolTipText;
		}
		
		// Return validity status
		boolean isValid = errorToolTipText == null;
		_okButton.setToolTipText(errorToolTipText);
		_okButton.setEnabled(isValid);
		return isValid;
	}
	
	// SECTION: carrier (String)
	String _edt_carrier = null;
	JComboBox carrier_component = null;

	/**
	 * Trims the selected item, so the single blank placeholder added for LAN-type circuits comes
	 * back as an empty string.
	 */
	public String get_carrier() {
		String result = null;
		if(carrier_component != null) {
			result = carrier_component.getSelectedItem().toString().trim();
		}
		return result;
	}

	/**
	 * Unlike get_carrier, this does not trim, so the blank placeholder is returned as a one-space
	 * string whenever it differs from _edt_carrier.
	 */
	public String get_changed_carrier() {
		String result = null;
		if( carrier_component != null) {
			result = carrier_component.getSelectedItem().toString();
		}
		if( result != null && result.equals(_edt_carrier)) {
			result = null;
		}
		return result;
	}
	
	// Refills the carrier choices according to the circuit being typed
	KeyListener circuitKey = new KeyListener() {
		public void keyPressed(KeyEvent e) {
		}	
		// Reruns the refill on each key release and then revalidates, so the carrier choices and
		// the OK button follow every keystroke.
		public void keyReleased(KeyEvent e) {
			keyTyped(e);
			isCheckValidityOK();
		}
		public void keyTyped(KeyEvent e) {
			if (circuitcomponent == null) return;

			// Matching uses indexOf, so a facility name may appear anywhere in the text, unlike
			// validate_circuit, which needs it as a prefix. OTM is tested before OC, so OTM2-1-3
			// gets GCC0 and GCC1, while OC48-1-1 gets SECTION and LINE. Text that matches none of
			// the names leaves the items unchanged.
			String circuit = circuitcomponent.getText().toUpperCase();				

			if (circuit.indexOf("OTM") != -1) {
				if (carrier_component.getItemCount() >= 0){
					carrier_component.removeAllItems();
				}
				for (int itemIdx = 0; itemIdx < CARRIERS_OTM_ARRAY.length; itemIdx++) {
					carrier_component.addItem(CARRIERS_OTM_ARRAY[itemIdx]);
				}
			}
			else if (circuit.indexOf("OC") != -1) {
				if (carrier_component.getItemCount() >= 0){
					carrier_component.removeAllItems();					
				}
				for (int itemIdx = 0; itemIdx < CARRIERS_OCn_ARRAY.length; itemIdx++) {
					carrier_component.addItem(CARRIERS_OCn_ARRAY[itemIdx]);
				}
			
			}
			else if (circuit.indexOf("COLAN") != -1 || circuit.indexOf("GRE") != -1 || circuit.indexOf("ILAN") != -1 || 
					circuit.indexOf("LAN") != -1 || circuit.indexOf("SERIAL") != -1 || circuit.indexOf("OSC") != -1 ) {
				// COLAN, GRE, ILAN, LAN, SERIAL and OSC circuits get one blank item, which
				// get_carrier trims to an empty string.
				carrier_component.removeAllItems();
				carrier_component.addItem(" ");
			}
		}
	};

	public void updateProvisionedAids(){
		// For each table row, keeps the text after the last '-' of the column 0 AID, so ABC-1-5
		// gives 5. An AID with no '-' is kept whole, because lastIndexOf returns -1 and the
		// substring starts at 0. The list goes to the AID component with duplicates included.
		ElementList elementList = _drawer.staticTable_elemList;
		ArrayList<String> provAids = new ArrayList<String>();
		for (int row = 0; row < elementList.getRowCount() ; row++) {
			String aid = (elementList.getValueAt(row, 0)).toString();
			String usedPortString = aid.substring(aid.lastIndexOf('-')+1);
			provAids.add(usedPortString);
		}
		_aid_component.updateProvisionedAid(1, provAids);
	}

	public boolean isProvisionableAidAvailable(){
		// Refreshes the list of used ports first, so the answer reflects the table's current rows.
		updateProvisionedAids();
		return _aid_component.isProvisionableAidAvailable(1);
	}
}
