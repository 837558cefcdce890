/*
 * Backs the dialog that edits one row of the drawer's craft table. assembleDialog builds the
 * fields, and getData then fills them from the first selected row, reading columns at offsets from
 * the drawer's AID index. getData also records each original value in an _edt_* field beside the
 * editable component. The HD-shelf flag is computed once in the constructor and locks the IPv6
 * server and host-only combos. Port Enabled is not read from the table: it is always recorded and
 * shown as YES in a disabled combo.
 */
package craft.ome.ocp.app.slat.craftProvisioning.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.util.ArrayList;

import javax.swing.JComboBox;

public class OverCrafttableEdDialog extends CrafttableEdDialog {
	
	private   SlatContainer _slatContainer     = null;   
	private   StepCommonOmeOcp _slatComms      = null;
	/**
	 * Set from the TL1 session in the constructor and read only by getData, which uses it to lock
	 * two combos.
	 */
	private   boolean isHD_Shelf 			   = false;
	
	public OverCrafttableEdDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, drawer);
		_slatContainer = slatContainer;
		// The cast requires the container's step-common object to be a StepCommonOmeOcp; any other
		// type throws ClassCastException during construction.
		_slatComms     = (StepCommonOmeOcp) _slatContainer.getStepCommon();
		isHD_Shelf     = _slatComms.isHDShelf(craftContainer.getTL1Session());
	}	

//PortEnabled
	private   String edt_portEnabled          = null;	
	/**
	 * Created by add_portenabled_toDialog, and both port-enabled getters dereference it, so
	 * assembleDialog must run before they are called.
	 */
	private   JComboBox portEnabled_component = null;
	
	public void add_portenabled_toDialog() {		
	    portEnabled_component = new JComboBox(Utils.YES_NO);
	    add_toDialog("Port Enabled", false,  null, portEnabled_component);
	    // Disabled as soon as it is added, so it keeps the value getData writes into it.
	    portEnabled_component.setEnabled(false);
	}	
	
	//For Port Enabled
	public String get_PortEnabled() {
		String result = portEnabled_component.getSelectedItem().toString();
		return result;
	}
	
	/**
	 * Returns null when the shown value matches the one getData recorded (YES and YES gives null);
	 * it returns the shown value when they differ or when nothing was recorded.
	 */
	public String get_changed_PortEnabled() {
		String result = get_PortEnabled();
		if (result != null && edt_portEnabled != null && result.equals(edt_portEnabled))
			result = null;
		return result;
	}	

	public void assembleDialog() {
		genericInit(); 
		add_aid_toDialog();
		add_ipaddr_toDialog();
		add_netmask_toDialog();
		add_ipv4server_toDialog();
		add_ipv6server_toDialog();
		add_hostonly_toDialog();
		add_portenabled_toDialog();
		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK();		
	}	
	
	public void getData() {
		ElementList elementList            = _drawer.craftTable_elemList;
		ArrayList<Integer> selectedobjects = elementList.getSelectedRowIndicies();
		
		//Get an index of a selected row
		int selectedIndex = -1;
		// An empty selection is folded into null so both cases give selectedIndex -1; only the
		// first selected row is read.
		if (selectedobjects!=null && selectedobjects.size()<1) 
			selectedobjects = null;
		selectedIndex = (selectedobjects==null)?-1:((Integer) selectedobjects.get(0)).intValue();
		
		//aid
		int column_offset = 0;
		// With no selection the aid field keeps its previous text, while each field below is set
		// from a null value.
		if (selectedIndex>=0)
			_aid_component.setText(_drawer.get_aid_From_craftTable_at_index(selectedIndex));
		
		//ipaddr
		column_offset = 1;
		String ipaddr = null;
		if (selectedIndex>=0) {
			// Columns are addressed relative to AID: AID 0 plus offset 1 reads the IP address
			// column, and offset 5 reads host-only.
			Object selectedObject = elementList.getValueAt(selectedIndex, _drawer.AID + column_offset);
			ipaddr = (selectedObject==null)?null:selectedObject.toString();
		}
		// The original value is recorded separately from the editable field, so later edits can be
		// compared against it.
		_edt_ipaddr = ipaddr;
		if (ipaddr_component != null)
		    ipaddr_component.setText(Utils.s(ipaddr));
		
		//netmask
		column_offset = 2;
		String netmask = null;
		if (selectedIndex>=0) {
			Object selectedObject = elementList.getValueAt(selectedIndex, _drawer.AID + column_offset);
			netmask = (selectedObject==null)?null:selectedObject.toString();
		}
		_edt_netmask = netmask;
		if (netmask_component != null)
			netmask_component.setText(Utils.s(netmask));
		
		//ipv4server
		column_offset = 3;
		String ipv4server = null;
		if (selectedIndex>=0) {
			Object selectedObject = elementList.getValueAt(selectedIndex, _drawer.AID + column_offset);
			ipv4server = (selectedObject==null)?null:selectedObject.toString();
		}
		_edt_ipv4server = ipv4server;
		Utils.setComboBox(ipv4server_component, ipv4server, 2);
		
		//ipv6server
		column_offset = 4;
		String ipv6server = null;
		if (selectedIndex>=0) {
			Object selectedObject = elementList.getValueAt(selectedIndex, _drawer.AID + column_offset);
			ipv6server = (selectedObject==null)?null:selectedObject.toString();
		}
		_edt_ipv6server = ipv6server;
		Utils.setComboBox(ipv6server_component, ipv6server, 2);
		// On an HD shelf this combo still shows the row's value but cannot be changed.
		ipv6server_component.setEnabled(!isHD_Shelf);//non-editable on HD shelves
		
		//portEnabled
		edt_portEnabled = "YES";
		Utils.setComboBox(portEnabled_component, edt_portEnabled, 2);		
		
		//hostonly
		column_offset = 5;
		String hostonly = null;
		if (selectedIndex>=0) {
			Object selectedObject = elementList.getValueAt(selectedIndex, _drawer.AID + column_offset);
			hostonly = (selectedObject==null)?null:selectedObject.toString();
		}
		_edt_hostonly = hostonly;
		Utils.setComboBox(hostonly_component, hostonly, 2);
		hostonly_component.setEnabled(!isHD_Shelf);        //non-editable on HD shelves
		
		isCheckValidityOK();
	}	
	
	public String get_edt_changed_portEnabled() {
		String result = get_edt_portEnabled();
		
		// This skips the null check on edt_portEnabled, but equals(null) is false, so the result
		// matches get_changed_PortEnabled.
		if (result != null && result.equals(edt_portEnabled))
			result = null;
		
		return result;
	}
	
	public String get_edt_portEnabled() {
		String result = portEnabled_component.getSelectedItem().toString();
		return result;
	} 
}
