package craft.ome.ocp.app.slat.craftProvisioning.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;

/*
 * Defines functions associated with the build (drawing) phase.
 * It extends the GenDraw class and its associated data/methods
 */
public class OverGenDraw extends GenDraw{

	public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor slatProcessor) {
		super(craftContainer, slatContainer, slatProcessor);
	}

	//Column indices of the craftTable
	final public int AID            = 0;
	final public int IP_ADDRESS     = 1;
	final public int SUBNET_MASK    = 2;
	final public int IPv4_SERVER    = 3;
	final public int IPv6_SERVER    = 4;
	final public int HOSTONLY_MODE  = 5; 
	final public int PORT_ENABLED   = 6;

	/*
	 * Executed when the selection (of rows on the craftTable) is changed
	 */		
	public void processTableSelection() {
		// Any selection change enables the edit button and clears its tooltip, without checking
		// how many rows are selected.
		_crafttableEd_Button.setEnabled(true);
		_crafttableEd_Button.setToolTipText(null);
	}
	
	/**
	 * Buttons are added before the info area is cleared and the refresh runs, so they are shown
	 * when the refresh completes.
	 */
	public void refreshButtons() {
		_slatContainer.addButton(get__crafttableEd_Button());
		_slatContainer.addButton(getConfirmCompletionButton());
		_slatContainer.addRefreshArea(_refreshButtonArea);
		
		_slatContainer.clearInfoArea();
		refreshButtonClicked();
	}	
}
