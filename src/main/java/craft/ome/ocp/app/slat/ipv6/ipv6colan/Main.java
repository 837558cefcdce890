/*
 * Builds and connects the components of the screen. initializeStep creates one Processor on the
 * container's TL1 session and an OverGenDraw drawer that shares it. It also creates a refresh
 * action and three dialog/action pairs, enter, delete and edit, and registers each of them with
 * the drawer. Only after all of these exist is the processor started, the drawer assembled into
 * this panel and the screen filled once. refreshButtons and refreshScreen forward to the drawer,
 * so they depend on initializeStep having run.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6colan;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.draw.OverColantableDltDialog;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.draw.OverColantableEdDialog;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.draw.OverColantableEntDialog;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.draw.OverGenDraw;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.proc.OverColantableDltAction;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.proc.OverColantableEdAction;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.proc.OverColantableEntAction;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.proc.OverRefreshAction;

import javax.swing.JPanel;

/**
 * This class holds the anchor point of the SLAT,<br>
 * and all its components: Drawer, Processor, Actions.<br>
 * 
 */
public class Main
     extends JPanel
     implements SlatInterface
{
	static final long serialVersionUID = 0L;
	
	private Processor _processor;
	
	private OverGenDraw _drawer;
	
	private OverRefreshAction _refreshAction;
	
	
// Component dialogs with its actions. 
	
	private OverColantableEntDialog overColantableEntDialog;	 	
	private OverColantableEntAction overColantableEntAction;

	private OverColantableDltDialog overColantableDltDialog;	 	
	private OverColantableDltAction overColantableDltAction;

	private OverColantableEdDialog overColantableEdDialog;	 	
	private OverColantableEdAction overColantableEdAction;
	
	/**
	 * Forwards to the drawer; before initializeStep has run, _drawer is still null.
	 */
	@Override
	public void refreshButtons()
	{
        _drawer.refreshButtons();
	}
    
	@Override
	public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer)
		{
		// The drawer, the refresh action and each dialog action receive this same Processor, so
		// all their commands share one TL1 session.
		_processor = new Processor(craftContainer.getTL1Session());
		
        _drawer = new OverGenDraw(craftContainer, slatContainer, _processor);

        _refreshAction = new OverRefreshAction(_drawer, _processor);
        // The refresh action needs the drawer in its constructor, so it is built after the drawer
        // and then handed back to it.
        _drawer.setRefreshAction(_refreshAction);


// Next create Apply Buttons with their Dialogs and their Actions.
		
  
      overColantableEntDialog= new OverColantableEntDialog (craftContainer, slatContainer, _drawer); 
      // Each action takes its dialog in its constructor, so the dialog is built first and receives
      // the action afterwards through setAction.
      overColantableEntAction = new OverColantableEntAction(overColantableEntDialog, _processor);
      overColantableEntDialog.setAction(overColantableEntAction);
      _drawer.set_OverColantableEntDialog(overColantableEntDialog); 
      
      overColantableDltDialog= new OverColantableDltDialog (craftContainer, slatContainer, _drawer); 
      overColantableDltAction = new OverColantableDltAction(overColantableDltDialog, _processor);
      overColantableDltDialog.setAction(overColantableDltAction);
      _drawer.set_OverColantableDltDialog(overColantableDltDialog);
      
      overColantableEdDialog= new OverColantableEdDialog (craftContainer, slatContainer, _drawer); 
      overColantableEdAction = new OverColantableEdAction(overColantableEdDialog, _processor);
      overColantableEdDialog.setAction(overColantableEdAction);
      _drawer.set_OverColantableEdDialog(overColantableEdDialog); 
    
		// Started only once every action that holds the processor has been created.
		_processor.start();

		// Assemble the frame.
		//
        _drawer.assemble(this, this, slatContainer.getBackground(), slatContainer.getHTMLStyle());

        refreshScreen();      // fills the screen with the current information
		}
    
	@Override
	public void refreshScreen()
	{
        _drawer.refreshScreen();
    }

	/**
	 * No dialogs are closed here; the method does nothing.
	 */
	@Override
	public void closeDialogs()
	{
	}

}
