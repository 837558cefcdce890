/*
 * Slat panel that builds a TL1 Processor from the craft container's session and hands all drawing
 * to an OverGenDraw, with refresh and apply actions wired into that drawer. initializeStep must
 * run before refreshButtons or refreshScreen, because until then the drawer field is null and both
 * methods simply delegate to it.
 */
package craft.ome.ocp.app.slat.basicSlat;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.basicSlat.draw.OverGenDraw;
import craft.ome.ocp.app.slat.basicSlat.proc.OverApplyAction;
import craft.ome.ocp.app.slat.basicSlat.proc.OverRefreshAction;

import javax.swing.JPanel;

/**
 * Class Main.
 */
public class Main extends JPanel implements SlatInterface
//------------------------------------------------------------------------------
//------------------------------------------------------------------------------
{

   static final long serialVersionUID = 0L;

   /* Data */
   private Processor       _processor;
   /**
    * Created in initializeStep and shared with both actions, so the drawer and the actions use the
    * same Processor.
    */
   private OverGenDraw     _drawer;
   private OverApplyAction _applyAction;
   private OverRefreshAction _refreshAction;

   //------------------------------------------------------------------------------
   @Override // SlatInterface
   public void refreshButtons() {
   //------------------------------------------------------------------------------
     _drawer.refreshButtons();
   }

   //------------------------------------------------------------------------------
   @Override // SlatInterface
   public void closeDialogs() {}
   //------------------------------------------------------------------------------

   
   //------------------------------------------------------------------------------
   @Override // SlatInterface
   public void initializeStep(CraftContainer         craftContainer, 
                              SlatContainer          slatContainer) {
   //------------------------------------------------------------------------------

   _processor = new Processor(craftContainer.getTL1Session());
   
   // Create and assemble the panels
   
   _drawer = new OverGenDraw(craftContainer, slatContainer, _processor);

   // The actions take the drawer and the processor, so the drawer must be built first; the drawer
   // then keeps a reference back to each action.
   _refreshAction = new OverRefreshAction(_drawer,_processor);
   _drawer.setRefreshAction(_refreshAction);
   
   _applyAction = new OverApplyAction(_drawer,_processor);
   _drawer.setApplyAction(_applyAction);
   
   // The processor is started only after both actions are attached to the drawer, and before the
   // panels are assembled.
   _processor.start();
   
   // This panel is passed twice, in two parameter positions, together with the container's
   // background and HTML style.
   _drawer.assemble(this,
                    this,
                    slatContainer.getBackground(),
                    slatContainer.getHTMLStyle());

   // The first refresh runs only once the drawer has been assembled into this panel.
   refreshScreen();
   
   }  

   
   //------------------------------------------------------------------------------
   @Override // SlatInterface
   public void refreshScreen() {
     
   //------------------------------------------------------------------------------
	         
     _drawer.refreshScreen();

   } // end of refreshScreen

}
