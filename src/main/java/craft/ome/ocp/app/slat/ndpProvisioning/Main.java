/*
 * Hosts the NDP provisioning step as a Swing panel. initializeStep builds a Processor on the craft
 * TL1 session and creates an OverGenDraw drawer with its refresh and apply actions, cross-linking
 * them. It then starts the processor and lays the drawer's widgets into this panel. The button and
 * screen refresh calls only forward to the drawer, so they need initializeStep to have run first.
 */
package craft.ome.ocp.app.slat.ndpProvisioning;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.ndpProvisioning.draw.OverGenDraw;
import craft.ome.ocp.app.slat.ndpProvisioning.proc.OverApplyAction;
import craft.ome.ocp.app.slat.ndpProvisioning.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main extends JPanel   implements SlatInterface
{

	static final long serialVersionUID = 0L;  

	private Processor _processor;

	private OverGenDraw _drawer;
	
	private OverApplyAction _applyAction;	
	private OverRefreshAction _refreshAction;	

	public Main()
	{
		super();
	}

	public void refreshButtons()
	{
		_drawer.refreshButtons();
	}

	/**
	 * This initializes the required components
	 */
	public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer)
	{
		// Initialize the processor that handles the TL1 session.
		_processor = new Processor(craftContainer.getTL1Session());

		// get the drawer and pass all the required data. 
		_drawer = new OverGenDraw(craftContainer,
				slatContainer,
				_processor);

		_refreshAction = new OverRefreshAction(_drawer,
				_processor);

		// The refresh action has to be attached before assemble, because the drawer's AID combo
		// box reads the action's aid map while it is being built.
		_drawer.setRefreshAction(_refreshAction);

		_applyAction = new OverApplyAction(_drawer,
				_processor);

		_drawer.setApplyAction(_applyAction);

		// Start the processing thread. 
		_processor.start();
		
		_drawer.assemble(this, this, slatContainer.getBackground(), slatContainer.getHTMLStyle());
		
		refreshScreen();
	}

	public void closeDialogs()
	{
	}

	public void refreshScreen()
	{
		_drawer.refreshScreen();
	}



}
