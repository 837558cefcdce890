/*
 * Dialog that enters a new port filter. The constructor reads the NE type. add_aid_toDialog
 * narrows each AID group of the ENT_IPFILTER staging block to the descriptions allowed for that
 * shelf, then builds the AID widget from the narrowed definition. Location offers only INGRESS.
 * The destination start port and end port fields share the dialog's key listener. assembleDialog
 * builds these fields in a fixed order and then runs the validity check.
 */
package craft.ome.ocp.app.slat.portFilter.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.ENT_IPFILTER;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class OverPorttableEntDialog extends PorttableEntDialog {

	/**
	 * Each array lists the exact AID descriptions to keep for one shelf type. add_aid_toDialog
	 * compares them against Aid.getDescription by string equality.
	 */
	private String[] aidfor2Slot = { "COLAN (6500 2-Slot SPOTNFMOTR/SPAP)",
			"ILAN (6500 2-Slot SPOTNFMOTR/SPAP/7 PKT-OPT)",
			"CRAFT LAN (6500 2-Slot)" };
	private String[] aidfor2SlotType2 = {
			"COLAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)",
			"ILAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)",
			"CRAFT LAN (6500 2-Slot)" };
	private String[] aidfor7Slot = {
			"COLAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)",
			"ILAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)",
			"CRAFT LAN (6500 7-Slot)" };
	private String[] aidfor14Slot = {
			"COLAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)",
			"ILAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)",
			"CRAFT LAN (6500 14-Slot)" };
	private String[] aidfor32Slot = {
			"COLAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)",
			"ILAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)",
			"CRAFT LAN (6500 32-Slot)" };
	private String[] aidfor7pktoptSlot = {
			"COLAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)",
			"ILAN (6500 7/14/32-Slot/2-Slot SPAP2/7 PKT-OPT)",
			"CRAFT LAN (6500 7 PKT-OPT)" };
	private String[] aidforTSeries = { "COLAN (6500-T12/T24)",
			"ILAN (6500-T12/T24)", "CRAFT LAN (6500-T12/T24)" };
	private StepCommonOmeOcp stepCommon = null;
	String neType = "";
	private TL1Session tl1Session = null;
	/**
	 * A static snapshot of every group's unnarrowed AID list, shared by all instances. Each call
	 * filters from these copies, not from the groups that SetAid last overwrote.
	 */
	private static ArrayList<ArrayList<Aid>> fullAidLists = null;

	public OverPorttableEntDialog(CraftContainer craftContainer,
			SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, drawer);
		this.stepCommon = (StepCommonOmeOcp) slatContainer
		.getStepCommon();
		tl1Session=craftContainer.getTL1Session();
		// neType and the shelf checks on tl1Session decide which description array
		// add_aid_toDialog uses.
		neType=this.stepCommon.getNEType(tl1Session);
	}

	@Override
	public void assembleDialog() {

		genericInit();

		add_aid_toDialog();
		add_action_toDialog();
		add_location_toDialog();
		add_proto_toDialog();
		add_deststartport_toDialog();
		add_destendport_toDialog();

		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();
		isCheckValidityOK();
	}

	@Override
	public void add_deststartport_toDialog() {
		deststartport_component = new JTextField("", 20);
		add_toDialog("Destination Start Port", true, keyListener,
				deststartport_component);

	}

	@Override
	public void add_destendport_toDialog() {
		destendport_component = new JTextField("", 20);
		add_toDialog("Destination End Port", false, keyListener,
				destendport_component);

	}

	JComboBox location_component = null;
	String _edt_location = null;

	public void add_location_toDialog() {
		String[] location_Values = { "REMFORWARDOUT", "INGRESS" };
		location_component = new JComboBox(location_Values);
		// REMFORWARDOUT is always removed here, so the entry dialog offers only INGRESS on every
		// shelf.
		location_component.removeItem("REMFORWARDOUT");
		add_toDialog("Location", true, null, location_component);
	}

	public String get_location() {

		String result = null;
		if (location_component != null)
			result = location_component.getSelectedItem().toString();
		return result;
	}

	/**
	 * Returns the selected location, or null when it equals _edt_location.
	 */
	public String get_changed_location() {

		String result = null;
		if (location_component != null) {
			result = location_component.getSelectedItem().toString();
		}
		if (result != null) {
			if (result.equals(_edt_location))
				result = null;
		}
		return result;
	}

	@Override
	public void add_aid_toDialog() {
		// Get staging block
		AidDef aidDef = ENT_IPFILTER.emptyInstance.getCommandInput()
		.getStagingBlock().getAidDef(0);
		// The snapshot is taken only by the first call in the class's lifetime. Later calls reuse
		// it.
		if (fullAidLists == null) {
			fullAidLists = new ArrayList<ArrayList<Aid>>();
			for (int aid = 0; aid < aidDef.getAidGroupCount(); aid++) {
				fullAidLists.add(new ArrayList<Aid>(aidDef.getAidGroup(aid).getAidList()));
			}
		}

		ArrayList<String> aidTemp = null;
		// Pick the AID descriptions allowed for this shelf type
		if ("14-SLOT".equals(neType)) {
			aidTemp = new ArrayList<String>(Arrays.asList(aidfor14Slot));
		} else if ("32-SLOT".equals(neType)) {
			aidTemp = new ArrayList<String>(Arrays.asList(aidfor32Slot));
		} else if(stepCommon.isHDShelf(tl1Session)){
			aidTemp = new ArrayList<String>(Arrays.asList(aidforTSeries));
		} else{
			if ("7-SLOT".equals(neType)) {
				aidTemp = new ArrayList<String>(Arrays.asList(aidfor7Slot));
			}else if ("6500-7".equals(neType)) {
				aidTemp = new ArrayList<String>(Arrays.asList(aidfor7pktoptSlot));
			} else {
				if (stepCommon.isType2Shelf(tl1Session)) {
					aidTemp = new ArrayList<String>(
							Arrays.asList(aidfor2SlotType2));
				} else {
					aidTemp = new ArrayList<String>(Arrays.asList(aidfor2Slot));
				}
			}
		}

		// Iterating through AidGroups
		for (int aid = 0; aid < aidDef.getAidGroupCount(); aid++) {
			// Working on a copy means iter.remove never changes the snapshot that later calls
			// filter from.
			ArrayList<Aid> aidList = new ArrayList<Aid>(fullAidLists.get(aid));
			// Iterating through AidList inside the AidGroup iterated
			// above
			for (Iterator iter = aidList.iterator(); iter.hasNext();) {
				Aid template = (Aid) iter.next();
				String description = template.getDescription();
				// Any Aid whose description is not in the chosen array is dropped. For example, on
				// 14-SLOT only the shared COLAN and ILAN entries and "CRAFT LAN (6500 14-Slot)"
				// remain.
				if (!aidTemp.contains(description)) {
					iter.remove();
				}
			}
			// Making above filtered AidList available in the
			// 'aidGroup'
			aidDef.getAidGroup(aid).SetAid(aidList);
		}
		// Making the AidDef available in the Dialog window
		_aid_component = new AidWidget(aidDef, super.getShelfId(), true, true,
				null);
		// The AidWidget built just above reads the groups narrowed by SetAid, so it offers only
		// the kept AIDs.
		add_toDialog("Aid", true, null, _aid_component);
		_aid_component.setVisibleBorder();

	}
}
