/*
 * Builds the COLAN provisioning step and wires its parts together. A single Processor over the
 * container's TL1 session is shared by the drawer, the refresh action and the add, delete and edit
 * actions. Each dialog is paired with its action and handed to the drawer. The processor is then
 * started, the screen is laid out inside this panel, and the screen is refreshed.
 */
package craft.ome.ocp.app.slat.colan;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.colan.draw.OverColantableDltDialog;
import craft.ome.ocp.app.slat.colan.draw.OverColantableEdDialog;
import craft.ome.ocp.app.slat.colan.draw.OverColantableEntDialog;
import craft.ome.ocp.app.slat.colan.draw.OverGenDraw;
import craft.ome.ocp.app.slat.colan.proc.OverColantableDltAction;
import craft.ome.ocp.app.slat.colan.proc.OverColantableEdAction;
import craft.ome.ocp.app.slat.colan.proc.OverColantableEntAction;
import craft.ome.ocp.app.slat.colan.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main extends JPanel implements SlatInterface
{
	static final long serialVersionUID = 0;

    /**
     * These are created in initializeStep, so every other method here relies on that having run
     * first.
     */
    private Processor _processor;
    private OverGenDraw _drawer;
    private OverRefreshAction _refreshAction;
        
    
    private OverColantableEntDialog overColantableEntDialog;  
    private OverColantableEntAction overColantableEntAction;    
    private OverColantableDltDialog overColantableDltDialog;  
    private OverColantableDltAction overColantableDltAction;    
    private OverColantableEdDialog overColantableEdDialog;  
    private OverColantableEdAction overColantableEdAction;    
    

	/**
	 * Delegates to the drawer. In GenDraw this registers the step's buttons and refresh panel with
	 * the slat container, then fires a data refresh.
	 */
	public void refreshButtons()
	{
		_drawer.refreshButtons();
	}

	public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer)
	{

	     // This one processor is passed to the drawer, the refresh action and all three dialog
	     // actions, so they all share one TL1 session.
	     _processor = new Processor(craftContainer.getTL1Session());
	     _drawer = new OverGenDraw( craftContainer,  slatContainer,  _processor );        
	     _refreshAction = new OverRefreshAction(_drawer,  _processor );
	     // This must happen before _drawer.assemble, which reads the table column names through
	     // the refresh action.
	     _drawer.setRefreshAction( _refreshAction );
	     
	            	           
                    // For each dialog, the dialog gets its action to fire when OK is pressed, and
                    // the action is built around the dialog. Registering the dialog with the
                    // drawer assembles it, as GenDraw's set_ methods show.
                    overColantableEntDialog = new OverColantableEntDialog( craftContainer,  slatContainer,  _drawer );        
	overColantableEntAction = new OverColantableEntAction(overColantableEntDialog, _processor);
	overColantableEntDialog.setAction(overColantableEntAction);
	_drawer.set_OverColantableEntDialog(overColantableEntDialog);	     
                    overColantableDltDialog = new OverColantableDltDialog( craftContainer,  slatContainer,  _drawer );        
	overColantableDltAction = new OverColantableDltAction(overColantableDltDialog, _processor);
	overColantableDltDialog.setAction(overColantableDltAction);
	_drawer.set_OverColantableDltDialog(overColantableDltDialog);	     
                    overColantableEdDialog = new OverColantableEdDialog( craftContainer,  slatContainer,  _drawer );        
	overColantableEdAction = new OverColantableEdAction(overColantableEdDialog, _processor);
	overColantableEdDialog.setAction(overColantableEdAction);
	_drawer.set_OverColantableEdDialog(overColantableEdDialog);	     	            
	            
	     // The processor is started only after every action that shares it has been created.
	     _processor.start();             
	     // This panel is passed as both panel and container. The background and HTML style come
	     // from the slat container.
	     _drawer.assemble(this,  this,  slatContainer.getBackground(), slatContainer.getHTMLStyle());      
		refreshScreen();        
        
		
	}

	public void refreshScreen()
	{
		_drawer.refreshScreen();
	}
		
	public void closeDialogs()
	{

	}
}
