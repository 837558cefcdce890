/*
 * Add dialog for a static distribution entry. On top of the base fields it adds metric and metric
 * type, and a distribution-list combo built from parameter 4 of the create command. Each time Add
 * is clicked, getData resets the form: blank addresses and metric, INTERNAL metric type,
 * STATICRDLIST list. It then revalidates.
 */
package craft.ome.ocp.app.slat.ospfDistribution.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_OSPF_RDENTRY;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.ospfDistribution.proc.OverStatictableEntAction;

public class OverStatictableEntDialog extends StatictableEntDialog {

	protected GenDraw _drawer;

	private OverStatictableEntAction overStatictableEntAction;

	private SlatContainer _slatContainer = null;


	final String errorMandatoryParm = ": mandatory parameter not entered";

	public OverStatictableEntDialog(CraftContainer craftContainer, SlatContainer slatContainer, GenDraw drawer) {
		super(craftContainer, slatContainer, drawer);
		_drawer = drawer;
		_slatContainer = slatContainer;
	}

	public void add_leaklistid_toDialog() {
		// Parameter 4 of the create command's input definition supplies the combo's choices.
		this.leaklistid_component = new Tl1EnumComboBox( ( (EnumParam) ENT_OSPF_RDENTRY.cmdInput.parms[4]).enumerate);
		add_toDialog("Distribution List", true, null, this.leaklistid_component.getComboBox());
	}

	/**
	 * The call order sets the field order on screen. _defaultInnerPanel is added before
	 * assembleMainPanel builds the dialog.
	 */
	public void assembleDialog() {
		genericInit();
		this.add_aid_toDialog();
		this.add_ipaddr_toDialog();
		this.add_netmask_toDialog();
		this.add_metric_toDialog();
		this.add_metrictype_toDialog();

		this.add_leaklistid_toDialog();

		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK();
	}

	/**
	 * Resets the form every time, so values from a previous entry never carry over into a new one.
	 */
	public void getData() {
		this.ipaddr_component.setText( "" );
		this.netmask_component.setText( "" );
		this.metric_component.setText( "" );
		Utils.setComboBox(metrictype_component, "INTERNAL", 2);
		Utils.setComboBox(this.leaklistid_component, "STATICRDLIST", 2);
		isCheckValidityOK();
	}

}
