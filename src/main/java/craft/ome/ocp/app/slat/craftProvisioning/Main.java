/*
 * Builds one provisioning step inside a parent container. initializeStep creates a Processor on
 * the container's TL1 session, a drawer, a refresh action and three dialog/action pairs for
 * delete, enter and edit. Each action shares that one processor, and each dialog is registered
 * with the drawer. The processor is started only after every action exists, and then the drawer
 * assembles the panel. refreshButtons and refreshScreen just pass through to the drawer.
 */
package craft.ome.ocp.app.slat.craftProvisioning;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.craftProvisioning.draw.CrafttableDltDialog;
import craft.ome.ocp.app.slat.craftProvisioning.draw.CrafttableEntDialog;
import craft.ome.ocp.app.slat.craftProvisioning.draw.OverCrafttableEdDialog;
import craft.ome.ocp.app.slat.craftProvisioning.draw.OverGenDraw;
import craft.ome.ocp.app.slat.craftProvisioning.proc.CrafttableDltAction;
import craft.ome.ocp.app.slat.craftProvisioning.proc.CrafttableEntAction;
import craft.ome.ocp.app.slat.craftProvisioning.proc.OverCrafttableEdAction;
import craft.ome.ocp.app.slat.craftProvisioning.proc.OverRefreshAction;

import javax.swing.JPanel;

public class Main extends JPanel implements SlatInterface
{
  static final long serialVersionUID = 0;    

  /**
   * One processor instance is passed to the drawer, the refresh action and all three dialog
   * actions, so they all share the same TL1 session.
   */
  private Processor               _processor;
  private OverGenDraw             _drawer;
  private OverRefreshAction       _refreshAction;
  private CrafttableDltDialog     crafttableDltDialog;
  private CrafttableDltAction     crafttableDltAction;
  private CrafttableEntDialog     crafttableEntDialog;
  private CrafttableEntAction     crafttableEntAction;
  private OverCrafttableEdDialog  overCrafttableEdDialog;
  private OverCrafttableEdAction  overCrafttableEdAction;

    
  /**
   * _drawer is only set in initializeStep, so calling this before that step throws a
   * NullPointerException.
   */
  @Override
  public void refreshButtons()
  {
    _drawer.refreshButtons();
  }

  @Override
  public void initializeStep( CraftContainer craftContainer, SlatContainer slatContainer )
  {
    // Create the spawner driving the data collection.
    _processor = new Processor( craftContainer.getTL1Session() );

    // Create the drawer collection class.
    _drawer = new OverGenDraw( craftContainer, slatContainer, _processor );

    // Create an action to pair with the refresh button.
    _refreshAction = new OverRefreshAction( _drawer, _processor );
    // The drawer receives the refresh action here rather than in its constructor, because the
    // action needs the drawer to exist first.
    _drawer.setRefreshAction(_refreshAction);
    
    // CrafttableDlt dialog.
    crafttableDltDialog = new CrafttableDltDialog( craftContainer, slatContainer, _drawer );
    // Each action is built from its dialog and then set back on that dialog, giving a two-way link
    // before the dialog is handed to the drawer.
    crafttableDltAction = new CrafttableDltAction( crafttableDltDialog, _processor );
    crafttableDltDialog.setAction(crafttableDltAction);
    _drawer.set_CrafttableDltDialog(crafttableDltDialog);
    
    // CrafttableEnt dialog.
    crafttableEntDialog = new CrafttableEntDialog( craftContainer, slatContainer, _drawer );
    crafttableEntAction = new CrafttableEntAction( crafttableEntDialog, _processor );
    crafttableEntDialog.setAction(crafttableEntAction);
    _drawer.set_CrafttableEntDialog(crafttableEntDialog);
    
    // OverCrafttableEd dialog.
    overCrafttableEdDialog = new OverCrafttableEdDialog( craftContainer, slatContainer, _drawer );
    overCrafttableEdAction = new OverCrafttableEdAction( overCrafttableEdDialog, _processor );
    overCrafttableEdDialog.setAction(overCrafttableEdAction);
    _drawer.set_OverCrafttableEdDialog(overCrafttableEdDialog);
    
    // Start the action spawner.
    _processor.start();
    
    // Assemble the presentation.
    _drawer.assemble( this, this, slatContainer.getBackground(), slatContainer.getHTMLStyle() );
    
    // Runs last, after the processor has started and the panel is assembled, so the first draw
    // uses a fully wired step.
    refreshScreen();
  }

  
  @Override
  public void refreshScreen()
  {
    _drawer.refreshScreen();
  }


  @Override
  public void closeDialogs()
  {
    
  }
}
