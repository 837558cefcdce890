/*
 * Specialises the COLAN drawing for an OME OCP NE. The constructor reads the NE type and the
 * 2-shelf flag once from the TL1 session. isCheckValidityOK combines them with the COLAN table
 * rows to decide whether the enter button is blocked. The int constants are column indexes
 * covering the COLAN, OSPFv3 and static route tables, and selecting a row enables delete and edit.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6colan.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

public class OverGenDraw  extends GenDraw  {
	
	private StepCommonOmeOcp _slatComms = null;
	
	/**
	 * Read as well by the entry dialog in this package to choose its circuit panel and default
	 * circuit.
	 */
	protected String neType = null;
	protected boolean isType_2_Shelf;
	
	public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
		super(craftContainer, slatContainer, processor);
		_slatComms = (StepCommonOmeOcp)slatContainer.getStepCommon();
		neType = _slatComms.getNEType(craftContainer.getTL1Session());
		isType_2_Shelf = _slatComms.isType2Shelf(craftContainer.getTL1Session());
	}
	
	//table colan
	public final int AID = 0;
	public final int INSTANCEID = 1;
	public final int IP_ADDRESS = 2;
	public final int PREFIX = 3;
	public final int PORT_ENABLED = 4;
	public final int ROUTING_PROTOCOL = 5;
	
	//table ospfv3
	public final int OSPFV3ID = 6;
	public final int NETAREA = 7;
	public final int COST = 8;
	public final int DEADINVL = 9;
	public final int HELLOINVL =10;
	public final int PASSIVE =11;
	public final int PRIMARYAREA =12;
	public final int PRIORITY =13;
	public final int RETRANSINVL =14;
	public final int TRANSDELAY =15;
	
	//table static route
	public final int STATICROUTEID = 16;
	public final int DESTINATION     = 17;
	public final int STATICROUTE_PREFIX = 18;
	public final int DESCRIPTION = 19;
	public final int NEXTHOP   = 20;
	public final int RDTYPE = 21;
	public final int REDISTRIBUTE = 22;
	public final int STATICROUTE_COST = 23;
	
	@Override
	public boolean isCheckValidityOK() {
		
		boolean isValid = true;
		
		// Two or more COLAN rows block any further entry.
		if (colanTable_elemList.getRowCount() >= 2) {
			
			_colantableEnt_Button.setEnabled(false);
			_colantableEnt_Button.setToolTipText("Both COLAN entries are already created");
			isValid = false;

		}
		
		if (colanTable_elemList.getRowCount() >= 1) {
			
			// The used port is the text after the last '-' of the first row's AID; on a 2-SLOT NE
			// that is not a 2-shelf type, a first row ending in X also blocks entry.
			String usedPort = colanTable_elemList.getValueAt(0, 0).toString();
			usedPort = usedPort.substring(usedPort.lastIndexOf('-') + 1);
			
			if (neType.equals("2-SLOT") && usedPort.equals("X") && !isType_2_Shelf) {
				
				_colantableEnt_Button.setEnabled(false);
				_colantableEnt_Button.setToolTipText("Only COLAN X can be provioned for 2-slot NE");
				isValid = false;
			
			}
		
		}
		
		// Neither check enables the button, so a true result leaves its enabled state unchanged.
		return isValid;
			
	}
	@Override
	public void processTableSelection() {
		
		// enable delete and edit buttons when user selects a row
		
		_colantableDlt_Button.setEnabled(true);
		_colantableDlt_Button.setToolTipText(null);
		_colantableEd_Button.setEnabled(true);
		_colantableEd_Button.setToolTipText(null);
		
	}

	/**
	 * The empty body means no refresh work is done here.
	 */
	@Override
	public void refreshScreen() {
		
	}

}
