/*
 * Delete dialog whose IP address, subnet mask and distribution list fields are shown but disabled,
 * so the entry to delete comes from the row selected in the drawer's table rather than from
 * typing. getData copies that row's values into the fields and into the _edt_ fields used for
 * change detection, then sets the AID and revalidates. assembleDialog must run first, since
 * getData fills components it creates.
 */
package craft.ome.ocp.app.slat.iisisDistribution.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.DLT_IISIS_RDENTRY;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.iisisDistribution.proc.StatictableDltAction;

import java.util.ArrayList;

public class OverStatictableDltDialog 
	extends StatictableDltDialog 
	{
    protected GenDraw _drawer;
    private StatictableDltAction statictableDltAction;
	private SlatContainer _slatContainer = null;
    final String errorMandatoryParm = ": mandatory parameter not entered";

    public OverStatictableDltDialog(CraftContainer cc, SlatContainer sc, GenDraw drawer) {
        super(cc, sc, drawer);
        _drawer = drawer;
		_slatContainer = sc;
    }

    /**
     * Disabled because getData fills the address from the selected row.
     */
    @Override
    public void add_ipaddr_toDialog() {
        super.add_ipaddr_toDialog();
        ipaddr_component.setEnabled(false);
    } // add_ipaddr_toDialog
    @Override
    public void add_netmask_toDialog() {
        super.add_netmask_toDialog();
        netmask_component.setEnabled(false);
    } // add_netmask_toDialog
    /**
     * Replaces the base combo box so the row reads "Distribution List"; its choices come from
     * parameter 2 of the delete command's enum, and it is disabled like the other fields.
     */
    @Override
    public void add_leaklistid_toDialog() {
        this.leaklistid_component = new Tl1EnumComboBox(
            ((EnumParam)DLT_IISIS_RDENTRY.cmdInput.parms[2]).enumerate);
        add_toDialog("Distribution List", true, null, leaklistid_component.getComboBox());
        leaklistid_component.setEnabled(false);
    } // add_leaklistid_toDialog

    /**
     * Uses the first selected row: column 0 gives the IP address, column 1 the subnet mask and
     * column 4 the distribution list. For example, with rows 3 and 5 selected, index is 3 and the
     * fields show row 3's values.
     */
    @Override
    public void getData() {
        ElementList tt = this._drawer.staticTable_elemList;
        ArrayList<Integer> selIdx = tt.getSelectedRowIndicies();
        // An empty selection is treated like no selection, giving index -1 so the fields are set
        // to null.
        if (selIdx != null && selIdx.size() < 1)
            selIdx = null;
        int index = (selIdx == null) ? -1 : selIdx.get(0).intValue();

        String temp_ipaddr = null;
        if (index >= 0) {
            int i = 0;
            Object obj = tt.getValueAt(index, i);
            temp_ipaddr = (obj == null) ? null : obj.toString();
        }
        // Storing the loaded value makes get_changed_ipaddr return null until the user edits the
        // field.
        _edt_ipaddr = temp_ipaddr;
        if (ipaddr_component != null)
            ipaddr_component.setText(Utils.s(_edt_ipaddr));

        String temp_netmask = null;
        if (index >= 0) {
            int i = 1;
            Object obj = tt.getValueAt(index, i);
            temp_netmask = (obj == null) ? null : obj.toString();
        }
        _edt_netmask = temp_netmask;
        if (netmask_component != null)
            netmask_component.setText(Utils.s(_edt_netmask));

        String temp_metric = null;
        if (index >= 0) {
            int i = 2;
            Object obj = tt.getValueAt(index, i);
            temp_metric = (obj == null) ? null : obj.toString();
        }

        String temp_metrictype = null;
        if (index >= 0) {
            int i = 3;
            Object obj = tt.getValueAt(index, i);
            temp_metrictype = (obj == null) ? null : obj.toString();
        }

        String temp_leaklistid = null;
        if (index >= 0) {
            int i = 4;
            Object obj = tt.getValueAt(index, i);
            temp_leaklistid = (obj == null) ? null : obj.toString();
        }
        _edt_leaklistid = temp_leaklistid;
        if (leaklistid_component != null)
            Utils.setComboBox(leaklistid_component, _edt_leaklistid, 2);

        String temp_action = null;
        if (index >= 0) {
            int i = 5;
            Object obj = tt.getValueAt(index, i);
            temp_action = (obj == null) ? null : obj.toString();
        }
        // Requires the drawer's Add dialog to have been set, since the AID text is taken from it.
        if (index >= 0)
            _aid_component.setText(this._drawer.get_OverStatictableEntDialog().get_aid_String());

        // Reruns validation so the OK button state matches the values just loaded.
        isCheckValidityOK();
    } // getData

    @Override
    public void assembleDialog() {
        genericInit();
        add_aid_toDialog();
        add_ipaddr_toDialog();
        add_netmask_toDialog();
        add_leaklistid_toDialog();
        _innerPanels.add(_defaultInnerPanel);
        assembleMainPanel();

        isCheckValidityOK();
    } // assembleDialog

}
