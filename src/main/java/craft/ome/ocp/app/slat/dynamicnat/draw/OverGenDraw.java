/*
 * Extends the NAT form with a "Confirm Completion" button. The button is created once and added to
 * the container after the inherited buttons on every refreshButtons call. Clicking it posts a
 * progress message and fires a confirm action supplied through setConfirmAction. Assembly is left
 * entirely to GenDraw, and this class keeps its own copy of the processor reference.
 */
package craft.ome.ocp.app.slat.dynamicnat.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class OverGenDraw
   extends GenDraw
{

   Processor _processor;

   public OverGenDraw( CraftContainer craftContainer, SlatContainer slatContainer, Processor processor )
   {
      super( craftContainer, slatContainer, processor );
      _processor = processor;
   }


   protected JButton _confirmButton;
   protected SlatAction _confirmAction;

   public void refreshButtons()
   {
      // The inherited buttons are added and a refresh is started before Confirm is appended, so
      // Confirm comes last.
      super.refreshButtons();
      _slatContainer.addButton( getConfirmButton() );
   }

   /**
    * Must be called before the Confirm button is clicked, because confirmButtonClicked calls fire
    * on this action directly.
    */
   public void setConfirmAction(SlatAction confirmAction){ _confirmAction = confirmAction; }


   public void assemble(JPanel contentPane, Container parentContainer, Color backGroundColor,  String htmlStyle )
   {
      super.assemble( contentPane, parentContainer, backGroundColor, htmlStyle  );

   }


   public JButton getConfirmButton()
   {
      if (this._confirmButton == null)
      {
         this._confirmButton = new JButton();
         this._confirmButton.setText("Confirm Completion");
         this._confirmButton.setName("_confirmButton");
         this._confirmButton.setBounds(15, 180, 110, 20);

         this._confirmButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               confirmButtonClicked();
            }
         });
      }
      return this._confirmButton;
   }
   /**
    * Unlike Apply, no pre-action hook runs before the action fires.
    */
   public void confirmButtonClicked()
   {
      edt_pre_Action("Confirming the 'Dynamic NAT Provisioning' Data");
      _confirmAction.fire();
   }

}
