/*
 * Defines the delete confirmation dialog for a static route. It shows the aid, IP address, netmask
 * and next hop, with the last three as read-only fields. getData takes the first selected row of
 * the drawer's table and copies columns 0 to 2 into the _edt_ fields and the matching components.
 * assembleDialog must run before getData so that the components exist.
 */
package craft.ome.ocp.app.slat.staticRoutes.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.staticRoutes.proc.StatictableDltAction;

import java.util.ArrayList;

public class OverStatictableDltDialog extends StatictableDltDialog 
{ 
  
  /**
   * Typed as GenDraw so that getData can read the package-visible staticTable_elemList and the add
   * dialog.
   */
  protected GenDraw _drawer;
  private StatictableDltAction statictableDltAction;
  private SlatContainer _slatContainer=null;

  // error messages  
  final String errorMandatoryParm = ": mandatory parameter not entered";
   
    
    public OverStatictableDltDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer)
        {
        super(craftContainer, slatContainer, drawer);
        _drawer = drawer;
        _slatContainer = slatContainer;
        }
    
    /**
     * The field is disabled so that the user sees, but cannot change, the route being deleted.
     */
    public void add_ipaddr_toDialog()
    	{
    	super.add_ipaddr_toDialog();
    	ipaddr_component.setEnabled(false);
    	}
    public void add_netmask_toDialog()
	{
	super.add_netmask_toDialog();
	netmask_component.setEnabled(false);
	}
    public void add_nexthop_toDialog()
	{
	super.add_nexthop_toDialog();
	nexthop_component.setEnabled(false);
	}
    	
    /**
     * Fills the dialog from the current table selection; it is called each time Delete is clicked,
     * just before the dialog is shown.
     */
    public void getData() 
	{

	ElementList staticTable_lst = _drawer.staticTable_elemList;
	ArrayList<Integer> selRowIndecies = staticTable_lst.getSelectedRowIndicies();

	// an empty selection is treated as no selection
	selRowIndecies = (selRowIndecies == null ? null : (selRowIndecies.size()<1?null:selRowIndecies));
	// Only the first selected row is used; for example, a selection of rows [3, 7] gives 3, and no
	// selection gives -1.
	int selRowIndex = (selRowIndecies==null ? -1 : selRowIndecies.get(0).intValue());
	
	// get ipaddr
	String idField = null;
	// With no selection, idField stays null, so the stored value and the component are both reset
	// instead of keeping the previous route.
	if (selRowIndex >= 0)
		{
		int colIndex = 0;
		// Column 0 is the IP address; columns 1 and 2 below give the netmask and the next hop.
		Object idField_obj = staticTable_lst.getValueAt(selRowIndex,colIndex);
		idField = (idField_obj==null?null:idField_obj.toString());
		}
	this._edt_ipaddr = idField;
	// The component may be absent if the dialog has not been assembled; the _edt_ value is still
	// stored.
	if (this.ipaddr_component !=null)
		{ this.ipaddr_component.setText(Utils.s(idField)); }

	 // get netmask
	idField = null;
	if (selRowIndex >= 0)
		{
		int colIndex = 1;
		Object idField_obj = staticTable_lst.getValueAt(selRowIndex,colIndex);
		idField = (idField_obj==null?null:idField_obj.toString());
		}
	this._edt_netmask = idField;
	if (this.netmask_component !=null)
		{ this.netmask_component.setText(Utils.s(idField)); }

	// get nexthop
	idField = null;
	if (selRowIndex >= 0)
		{
		int colIndex = 2;
		Object idField_obj = staticTable_lst.getValueAt(selRowIndex,colIndex);
		idField = (idField_obj==null?null:idField_obj.toString());
		}
	this._edt_nexthop = idField;
	if (this.nexthop_component !=null)
		{ this.nexthop_component.setText(Utils.s(idField)); }

	// the remaining columns are read but not used
	idField = null;
	if (selRowIndex >= 0)
		{
		int colIndex = 3;
		Object idField_obj = staticTable_lst.getValueAt(selRowIndex,colIndex);
		idField = (idField_obj==null?null:idField_obj.toString());
		}

	idField = null;
	if (selRowIndex >= 0)
		{
		int colIndex = 4;
		Object idField_obj = staticTable_lst.getValueAt(selRowIndex,colIndex);
		idField = (idField_obj==null?null:idField_obj.toString());
		}
	
	idField = null;
	if (selRowIndex >= 0)
		{
		int colIndex = 5;
		Object idField_obj = staticTable_lst.getValueAt(selRowIndex,colIndex);
		idField = (idField_obj==null?null:idField_obj.toString());
		}

	// get aid
	if (selRowIndex >= 0)
		{ this._aid_component.setText(_drawer.get_OverStatictableEntDialog().get_aid_String()); }

	// Rechecks validity after all fields have been loaded.
	isCheckValidityOK();	
	}

  
    /**
     * genericInit must run first; the fields are then added to the default inner panel in display
     * order, and that panel is registered before the main panel is built.
     */
    public void assembleDialog()
    	{
    	genericInit();
    	add_aid_toDialog();
    	add_ipaddr_toDialog();
    	add_netmask_toDialog();
    	add_nexthop_toDialog();	
        _innerPanels.add(_defaultInnerPanel);
        assembleMainPanel();
        isCheckValidityOK();  
    	}

}
