/*
 * Wires up the static-routes step. initializeStep builds one Processor on the craft TL1 session
 * and shares it with the drawer, the refresh action and the add-entry action. It links each action
 * with its view, starts the processor, lays out the panel and refreshes the screen. refreshButtons
 * and refreshScreen pass straight to the drawer, so initializeStep must run first.
 */
package craft.ome.ocp.app.slat.ipv6StaticRoutes;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.draw.OverGenDraw;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.draw.OverStatictableEntDialog;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.proc.OverRefreshAction;
import craft.ome.ocp.app.slat.ipv6StaticRoutes.proc.OverStatictableEntAction;

import javax.swing.JPanel;

/**
 * The main class for the application, implementing the SlatInterface.
 */
public class Main extends JPanel implements SlatInterface

{
	static final long serialVersionUID = 0L; // Standard Swing Serialization
	private Processor _processor;
	private OverGenDraw _drawer;
	private OverRefreshAction _refreshAction;

	
    private OverStatictableEntDialog overStatictableEntDialog;
    private OverStatictableEntAction overStatictableEntAction;
    

	public Main()
	{
		super();
	}
	
	public void refreshButtons()
	{
		_drawer.refreshButtons();
	}
	
	/** {@inheritDoc} */
	public void initializeStep(CraftContainer craft_, SlatContainer slat_)
	{
		_processor = new Processor(craft_.getTL1Session()); 
		
		
		_drawer = new OverGenDraw(craft_, slat_, _processor) ;
		_refreshAction = new OverRefreshAction(_drawer, _processor);

		// This must come before assemble, because GenDraw.assemble reads the table column names
		// from the refresh action.
		_drawer.setRefreshAction(_refreshAction);
		 
		 overStatictableEntDialog = new OverStatictableEntDialog(craft_,
				slat_, _drawer);
		 overStatictableEntAction = new OverStatictableEntAction(
				overStatictableEntDialog, _processor);
		 overStatictableEntDialog.setAction(overStatictableEntAction);

		 // The setter calls assembleDialog on the dialog before storing it.
		 _drawer.set_OverStatictableEntDialog(overStatictableEntDialog);
		 
		_processor.start(); 
		// This panel is passed both as the step panel and as its containing frame.
		_drawer.assemble(this, this, 
				 slat_.getBackground(), (slat_).getHTMLStyle());
		
		refreshScreen();
	}
	 
        
		


	/** {@inheritDoc} */
    public void refreshScreen()
    {
		_drawer.refreshScreen();
    }
    
	/** {@inheritDoc} */
	public void closeDialogs()
	{

	}


};
