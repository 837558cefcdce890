/*
 * Defines the table column indices for the OSPF/IISIS circuit view and the button behaviour of its
 * page. OverCrafttableEdDialog reads row values through these indices. Any table selection enables
 * the edit button, and refreshButtons registers the edit and confirm-completion buttons and the
 * refresh area before triggering a refresh.
 */
package craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;

public class OverGenDraw extends GenDraw
{
	public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor)
	{
		super(craftContainer, slatContainer, processor);
	}

	
	//
	//  The following constants are used by MOST of the column processing routines
	//
	
	public final int AID = 0;
	/**
	 * Column positions that getData in OverCrafttableEdDialog passes to getValueAt, so they must
	 * match the order of the table's columns.
	 */
	public final int ROUTING_PROTOCOL = 1;
	public final int NETWORK_AREA = 2;
	public final int COST = 3;
	public final int DEAD_INTERVAL = 4;
	public final int HELLO_INTERVAL = 5;
	public final int RETRANSMIT_INTERVAL = 6;
	public final int TRANSMIT_DELAY = 7;
	public final int PRIORITY = 8; 
	public final int AREA_DEFAULT_COST = 9; 
	public final int AREA = 10;
	public final int AUTH_TYPE = 11; 
	public final int PASSWORD = 12;
	public final int CIRCUIT_METRIC = 13;
	

	@Override
	public void processTableSelection()
	{
		// The button is enabled whatever rows are selected; the dialog then edits the first
		// selected row.
		_crafttableEd_Button.setEnabled(true);
		_crafttableEd_Button.setToolTipText(null);
	}
	
	@Override
	public void refreshButtons()
	{
		_slatContainer.addButton(get__crafttableEd_Button());
		_slatContainer.addButton(getConfirmCompletionButton());
		_slatContainer.addRefreshArea(_refreshButtonArea);

		// The info area is cleared before refreshButtonClicked runs.
		_slatContainer.clearInfoArea();
		
		refreshButtonClicked();
	}
}
