/*
 * Add dialog that builds AID, IP address, subnet mask, metric, metric type and distribution list
 * rows, labelling the list row "Distribution List". getData resets the text fields to empty and
 * selects INTERNAL as the metric type and OSPFRDLIST as the distribution list before revalidating.
 * It dereferences every component, so assembleDialog must run first, as GenDraw's setter does.
 */
package craft.ome.ocp.app.slat.iisisDistribution.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_IISIS_RDENTRY;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.iisisDistribution.proc.OverStatictableEntAction;

public class OverStatictableEntDialog 
	extends StatictableEntDialog 
	{
    protected GenDraw _drawer;
    private OverStatictableEntAction overStatictableEntAction;
	private SlatContainer _slatContainer = null;

    public OverStatictableEntDialog(CraftContainer cc, SlatContainer sc, GenDraw drawer) {
        super(cc, sc, drawer);
        _drawer = drawer;
		_slatContainer = sc;
    }

    @Override
    public void add_leaklistid_toDialog() {
        this.leaklistid_component = new Tl1EnumComboBox(
            ((EnumParam)ENT_IISIS_RDENTRY.cmdInput.parms[4]).enumerate);
        add_toDialog("Distribution List", true, null, leaklistid_component.getComboBox());
    } // add_leaklistid_toDialog

    @Override
    public void assembleDialog() {
        genericInit();
        add_aid_toDialog();
        add_ipaddr_toDialog();
        add_netmask_toDialog();
        add_metric_toDialog();
        add_metrictype_toDialog();
        add_leaklistid_toDialog();
        _innerPanels.add(_defaultInnerPanel);
        assembleMainPanel();

        isCheckValidityOK();
    } // assembleDialog

    @Override
    public void getData() {
        ipaddr_component.setText("");
        netmask_component.setText("");
        metric_component.setText("");
        Utils.setComboBox(metrictype_component, "INTERNAL", 2);
        Utils.setComboBox(leaklistid_component, "OSPFRDLIST", 2);

        isCheckValidityOK();
    } // getData

}
