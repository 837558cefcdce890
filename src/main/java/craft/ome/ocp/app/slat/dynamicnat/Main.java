/*
 * Sets up the Dynamic NAT Provisioning screen step on this panel. It builds a processor on the
 * container's TL1 session, then the drawer, then the refresh and apply actions, which each take
 * the drawer and processor and are registered back on the drawer. It starts the processor, lays
 * the form out onto this panel and requests a screen refresh. After that, button and screen
 * refresh calls are passed straight to the drawer.
 */
package craft.ome.ocp.app.slat.dynamicnat;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.dynamicnat.draw.OverGenDraw;
import craft.ome.ocp.app.slat.dynamicnat.proc.OverApplyAction;
import craft.ome.ocp.app.slat.dynamicnat.proc.RefreshAction;

import javax.swing.JPanel;

public class Main
   extends JPanel
   implements SlatInterface
{
   static final long serialVersionUID = 0L;
   public Main() {}
   private Processor               _processor;
   private OverGenDraw             _drawer;                // screen controller
   private OverApplyAction         _applyAction;                // action handler
   private RefreshAction           _refreshAction;              // action handler

   /* (non-Javadoc)
    * @see craft.base.app.slat.fwk.SlatInterface#initializeStep(craft.base.fwk.gui.CraftContainer, craft.base.app.slat.fwk.SlatContainer)
    */
   public void initializeStep( CraftContainer craftContainer, SlatContainer slatContainer )
   {
      // The processor is built first because the drawer and both actions take it in their
      // constructors.
      _processor           = new Processor( craftContainer.getTL1Session() );
      _drawer              = new OverGenDraw( craftContainer, slatContainer, _processor );
      
      // Each action is registered on the drawer before assembly, because the drawer's click
      // handlers call fire on these actions directly.
      _refreshAction       = new RefreshAction( _drawer, _processor );
      _drawer.setRefreshAction( _refreshAction );
      
      _applyAction       = new OverApplyAction( _drawer, _processor );
      _drawer.setApplyAction( _applyAction );

      // The processor is started before the layout is built and before any action can fire.
      _processor.start();

      _drawer.assemble( this, this, slatContainer.getBackground(), slatContainer.getHTMLStyle() );

      // GenDraw's refreshScreen has an empty body, so the data is actually fetched when
      // refreshButtons runs.
      refreshScreen();
   }

   /* (non-Javadoc)
    * @see craft.base.app.slat.fwk.SlatInterface#closeDialogs()
    */
   public void closeDialogs() {}

   /* (non-Javadoc)
    * @see craft.base.app.slat.fwk.SlatInterface#refreshButtons()
    */
   public void refreshButtons()
   {
      // The drawer adds its buttons and refresh area to the container and then starts a data
      // refresh, so every call re-reads the values.
      _drawer.refreshButtons();
   }

   /* (non-Javadoc)
    * @see craft.base.app.slat.fwk.SlatInterface#refreshScreen()
    */
   public void refreshScreen()
   {
      _drawer.refreshScreen();
   }



}
