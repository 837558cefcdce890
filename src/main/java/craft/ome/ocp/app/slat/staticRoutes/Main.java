/*
 * Hosts the Static Routes provisioning step as a Swing panel, and initializeStep wires all of its
 * parts together. One Processor is built from the container's TL1 session and shared by the
 * refresh action and the add and delete actions. Each dialog and its action are linked to each
 * other and then registered on the drawer. The drawer then assembles the view into this panel and
 * the first refresh runs. The order matters: the drawer must hold the refresh action before
 * assemble, and each dialog must hold its action before the drawer builds it.
 */
package craft.ome.ocp.app.slat.staticRoutes;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.staticRoutes.draw.OverGenDraw;
import craft.ome.ocp.app.slat.staticRoutes.draw.OverStatictableDltDialog;
import craft.ome.ocp.app.slat.staticRoutes.draw.OverStatictableEntDialog;
import craft.ome.ocp.app.slat.staticRoutes.proc.OverRefreshAction;
import craft.ome.ocp.app.slat.staticRoutes.proc.OverStatictableDltAction;
import craft.ome.ocp.app.slat.staticRoutes.proc.OverStatictableEntAction;

import javax.swing.JPanel;

public class Main 
    extends JPanel 
    implements SlatInterface
    {
    static final long serialVersionUID = 0L;
    private Processor _processor;
    private OverGenDraw _drawer; 
    private OverRefreshAction _refreshAction;
    private OverStatictableEntDialog overStatictableEntDialog; 
    private OverStatictableEntAction overStatictableEntAction;
    private OverStatictableDltDialog overStatictableDltDialog; 
    private OverStatictableDltAction overStatictableDltAction;
    
    /**
     * Passes the request to the drawer, which registers the step's buttons and refresh area with
     * the slat container and then starts a data refresh.
     */
    public void refreshButtons()
    	{
    	_drawer.refreshButtons();
    	}

    public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer)
    	{
        // This single Processor is passed to the drawer, the refresh action and both table
        // actions, so they all issue requests over the same TL1 session.
        _processor = new Processor(craftContainer.getTL1Session());
        _drawer = new OverGenDraw(craftContainer, slatContainer, _processor);
        _refreshAction = new OverRefreshAction(_drawer, _processor);
        // Must come before assemble, which reads the table's column names through the refresh
        // action; if this step were skipped, assemble would fail there.
        _drawer.setRefreshAction(_refreshAction);  
        overStatictableEntDialog = new OverStatictableEntDialog(craftContainer, slatContainer,_drawer);  
        overStatictableEntAction = new OverStatictableEntAction(overStatictableEntDialog, _processor);  	
    	// The drawer's setter calls assembleDialog at once, so the dialog gets its action here,
    	// before it is handed over.
    	overStatictableEntDialog.setAction(overStatictableEntAction); 
    	_drawer.set_OverStatictableEntDialog(overStatictableEntDialog);  
        overStatictableDltDialog = new OverStatictableDltDialog(craftContainer, slatContainer,_drawer);  
        overStatictableDltAction = new OverStatictableDltAction(overStatictableDltDialog, _processor);  	
    	overStatictableDltDialog.setAction(overStatictableDltAction);
    	_drawer.set_OverStatictableDltDialog(overStatictableDltDialog);  
        // The processor is started before the view is assembled and before the first refresh fires
        // actions through it.
        _processor.start();
        // The panel is passed as both the slat view and the container, so the instruction pane and
        // the table are added directly to this panel.
        _drawer.assemble(this,this, slatContainer.getBackground(), slatContainer.getHTMLStyle());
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
