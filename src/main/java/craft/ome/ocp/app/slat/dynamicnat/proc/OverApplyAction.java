package craft.ome.ocp.app.slat.dynamicnat.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.ED_NAT;
import craft.ome.ocp.app.slat.dynamicnat.draw.OverGenDraw;

/**
 * An implementation of SlatAction providing the ability to send a ED-NAT command.
 *  
*/
public class OverApplyAction extends ApplyAction {

	/**
	 * Attribute to hold the SlatDrawer for this class so that is can be accessed by subclasses.
	 */
	protected OverGenDraw _drawer;

	/**
	 * Creates a OverApplyAction instance.
	 *
	 * @param drawer Place to get information from and report results to.
	 * @param proc Processor to which this action will be sent.
	 */
	public OverApplyAction(OverGenDraw drawer, Processor proc) {
		// The parent stores the same drawer in its own field; this class shadows it with a field
		// of the same name.
		super(drawer, proc);
		
		this._drawer = drawer;
		// Registers the confirm step with the drawer so it is created alongside this apply action.
		_drawer.setConfirmAction(new ConfirmAction(drawer, proc)); // create the class to be used for confirm;

	}
	
	// ED-NAT  --------------------------------------------------------------
	// cmd_ED_NAT is the parent's

	protected void prep_ED_NAT() {
		// Unlike the parent, targets a specific shelf by setting the AID, at send-data position 1,
		// to "SHELF-n" from the selected shelf, e.g. "SHELF-3".
		if(doRefresh) {
			cmd_ED_NAT = new ED_NAT();

			_lastMessage = cmd_ED_NAT;
			// Set AID to SHELF-n
			String aidstring = "SHELF-" +_drawer._craftContainer.craft.getSelectedShelfNumber();
			cmd_ED_NAT.setSendTL1AttrValue(1, aidstring);
		
			String changedParm = null; // Start with a whole new TL1 command.

			// natbaseport, newValue==null if it hasn't changed.
			changedParm = _drawer.get_edt_changed_natbaseport();
			// Only changed values are set; null means unchanged and the parameter is omitted.
			if (changedParm != null) {
				isParmChanged = true;
				cmd_ED_NAT.set_natbaseport(changedParm);
			}

			// natnumport
			changedParm = _drawer.get_edt_changed_natnumport();
			if (changedParm != null) {
				isParmChanged = true;
				cmd_ED_NAT.set_natnumport(changedParm);
			}
		}
	}

}
