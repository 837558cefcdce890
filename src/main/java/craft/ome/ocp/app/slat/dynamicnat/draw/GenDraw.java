/*
 * Builds and drives a two-field form for the NAT starting port and the number of NAT entries, with
 * an instruction panel, Apply and optional Delete buttons, and a refresh area. A refresh fires the
 * refresh action. On success or failure, the field texts and the remembered baseline values are
 * reloaded from that action's getters. The get_edt_changed_ methods compare the field text against
 * those baselines. Every key release re-runs both ED_NAT validators, and Apply is enabled only
 * when both fields pass. A successful Apply or Delete triggers a new refresh.
 */
package craft.ome.ocp.app.slat.dynamicnat.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.cmds.ED_NAT;
import craft.ome.ocp.app.slat.dynamicnat.proc.OverApplyAction;
import craft.ome.ocp.app.slat.dynamicnat.proc.RefreshAction;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GenDraw
   extends Drawer
{

   Processor _processor;

   /**
    * The last retrieved starting port, or null before any refresh. It is the baseline that
    * get_edt_changed_natbaseport compares against.
    */
   protected String _edt_natbaseport=null;
   protected JTextField natbaseport_component=null;
   
   /**
    * Returns the current text whether or not it differs from the retrieved value.
    */
   public String get_edt_natbaseport()
   {
      String result=(String)((javax.swing.text.JTextComponent)natbaseport_component).getText();
      return(result);
   }
   
   /**
    * Returns null when the field is unchanged. For example, with a baseline of "2048", the text
    * "2048" gives null while "3000" gives "3000". With no baseline, empty text gives null. The
    * comparison is case-sensitive.
    */
   public String get_edt_changed_natbaseport()
   {
      String result= natbaseport_component.getText();
      if(result != null)
      {
         if((result.equalsIgnoreCase("") && _edt_natbaseport==null) || (_edt_natbaseport != null && result.equals(_edt_natbaseport)))
         {
            result=null;
         }
      }
      return(result);
   }
   
 
   /**
    * The last retrieved number of entries, or null before any refresh. It is the baseline for
    * get_edt_changed_natnumport.
    */
   protected String _edt_natnumport=null;
   protected JTextField natnumport_component=null;
   
   
   public String get_edt_natnumport()
   {
      String result=(String)((javax.swing.text.JTextComponent)natnumport_component).getText();
      return(result);
   }
   
   /**
    * Uses the same rule as get_edt_changed_natbaseport. For example, a baseline of "512" with text
    * "512" gives null, and text "1024" gives "1024".
    */
   public String get_edt_changed_natnumport()
   {
      String result= natnumport_component.getText();
      if(result != null) 
      {
         if((result.equalsIgnoreCase("") && _edt_natnumport==null) || (_edt_natnumport != null && result.equals(_edt_natnumport)))
         {
            result=null;
         }
      }
      return(result);
   }


   /**
    * Shared by both text fields, so the Apply button's enabled state and tooltip follow the user's
    * typing.
    */
   KeyListener keyListener = new KeyAdapter() {
      public void keyReleased(KeyEvent e)
      {
         isCheckValidityOK();
      }
   };

   /**
    * Must be set before any refresh happens, because refreshButtonClicked calls fire on it
    * directly.
    */
   protected RefreshAction _refreshAction;

   /**
    *   'Apply' button
    */
   protected JButton _applyButton;
   protected OverApplyAction _applyAction;
   public void setApplyAction(OverApplyAction applyAction){ _applyAction = applyAction; }

   /**
    *   'Delete' button
    */
   protected JButton _deleteButton;
   /**
    * Optional. The Delete button is added in refreshButtons only when this action is non-null.
    */
   protected SlatAction _deleteAction;
   public void setDeleteAction(SlatAction deleteAction){ _deleteAction = deleteAction; }

   public void setRefreshAction(RefreshAction refreshAction ) { _refreshAction = refreshAction; }   

   public GenDraw( CraftContainer craftContainer, SlatContainer slatContainer, Processor processor )
   {
      super( craftContainer, slatContainer, processor );
      _processor = processor;
   }

   /**
    *   Assembling the Graphic Screen
    */
   public void assemble(JPanel contentPane, Container parentContainer, Color backGroundColor,  String htmlStyle )
   {
      // A vertical box stacks the instruction panel above the field grid.
      contentPane.setLayout(new javax.swing.BoxLayout(contentPane, javax.swing.BoxLayout.Y_AXIS));
      contentPane.setAlignmentY(0.0F);

      genericInit();

      JPanel instructionPanel = null;
      StringBuffer tempStringBuffer = null;

      // -------------------------------------
      tempStringBuffer = new StringBuffer();
      // These ranges are only displayed to the user. The checks that actually gate Apply are the
      // ED_NAT validators called from the validate_ methods.
      tempStringBuffer.append("    <ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">").
                       append(" \t<br>").
                       append("    <li>NAT Starting Port value should be between 1024 and 65535. </li>").
                       append("\t<li>Number of NAT Entries value should between 256 and 1024.</li>").
                       append("    </ul>").
                       append("    <br>");
      instructionPanel = new JPanel();
      instructionPanel.setLayout(new javax.swing.BoxLayout(instructionPanel, javax.swing.BoxLayout.X_AXIS) );
      instructionPanel.add(craft.base.app.slat.fwk.Utils.getInstructionPane( backGroundColor, htmlStyle, tempStringBuffer.toString() ) );
      instructionPanel.add(Box.createHorizontalGlue());
      instructionPanel.setAlignmentY(0.0F);
      contentPane.add(instructionPanel);
      // -------------------------------------      

      _defaultInnerPanel = null;
      // A new grid panel is created on each assemble, before the two field rows are added to the
      // dialog.
      _defaultInnerPanel = new JPanel(new GridBagLayout());
      // rows are added here
      add_natbaseport_toDialog();
      add_natnumport_toDialog();
      
      // Once all components have been added, we make the final adjustment
      _defaultInnerPanel.setAlignmentY(0.0F);
      contentPane.add(_defaultInnerPanel);
      
      // The refresh panel is not added to the content pane here. refreshButtons adds it to the
      // container, so assemble must run before refreshButtons.
      _refreshButtonArea = new craft.base.fwk.util.JRefreshPanel();
      _refreshButtonArea.addActionListener( new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
             String name = e.getActionCommand();
             refreshButtonClicked();
         }
      });
      _refreshButtonArea.setEnabled( true );     
   }

   public void add_natbaseport_toDialog()
   {

      // Each field starts empty. It is only filled once a refresh completes, through
      // edt_post_RefreshAction.
      natbaseport_component = new JTextField("", 20);
      add_toDialog("NAT Starting Port", false, keyListener, natbaseport_component);
   }

   public void add_natnumport_toDialog()
   {

      natnumport_component = new JTextField("", 20);
      add_toDialog("NAT Number Of Entries", false, keyListener, natnumport_component);
   }

   /**
    * Runs the inherited steps in order: add the Apply button, add the Delete button when a delete
    * action is set, add the refresh area, clear the info area, then start a refresh.
    */
   public void refreshButtons()
   {
      _slatContainer.addButton( getApplyButton() );
      if( _deleteAction != null ) _slatContainer.addButton( getDeleteButton() );
      _slatContainer.addRefreshArea( _refreshButtonArea );
      _slatContainer.clearInfoArea();
      refreshButtonClicked();
   }

   /**
    * Posts a progress message, runs the pre-refresh hook and fires the action. The outcome arrives
    * through refreshButtonClicked_done or refreshButtonClicked_failed.
    */
   protected void refreshButtonClicked()
   {
      edt_pre_Action("\nRetrieving 'Dynamic NAT Provisioning' Data");
      edt_pre_RefreshAction();
      _refreshAction.fire();
   }
   protected void edt_pre_RefreshAction() {}
   /**
    * The fields are reloaded from the action even on failure. The fixed comment is then reported
    * as a step failure, and validation runs again.
    */
   public void refreshButtonClicked_failed( String failureMsg )
   {
      String comment = "\nFailed refreshing the 'Dynamic NAT Provisioning' data.";
      edt_post_Action( comment );
      edt_post_RefreshAction();
      _slatContainer.stepFailure(comment,comment,getStepIndex());
      isCheckValidityOK();
   }
   public void refreshButtonClicked_done( Date date )
   {
      String comment = "\nSucceeded refreshing the 'Dynamic NAT Provisioning' data.";
      edt_post_Action( comment );
      edt_post_RefreshAction();
      // A null date stamps the refresh area with the current time.
      _refreshButtonArea.setDate( date == null ? new Date() : date );
      isCheckValidityOK();
   }
   /**
    * Stores the raw retrieved values as baselines before filling the fields, so the
    * get_edt_changed_ methods can tell edited fields from retrieved ones.
    */
   protected void edt_post_RefreshAction()
   {
            
      
      _edt_natbaseport = _refreshAction.get_natbaseport();
      natbaseport_component.setText((String)craft.base.app.slat.fwk.Utils.s(_refreshAction.get_natbaseport()));
      
      
      _edt_natnumport = _refreshAction.get_natnumport();
      natnumport_component.setText((String)craft.base.app.slat.fwk.Utils.s(_refreshAction.get_natnumport()));
      
   }

   /**
    * Created lazily, once. Repeated refreshButtons calls reuse the same button, so its listener is
    * attached only once.
    */
   public JButton getApplyButton()
   {
      if (this._applyButton == null)
      {
         this._applyButton = new JButton();
         this._applyButton.setText("Apply");
         this._applyButton.setName("_applyButton");
         this._applyButton.setBounds(15, 180, 110, 20);

         this._applyButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               applyButtonClicked();
            }
         });
      }
      return this._applyButton;
   }
   /**
    * Posts a progress message, runs the pre-apply hook and fires the apply action.
    */
   public void applyButtonClicked()
   {
      edt_pre_Action("Applying the 'Dynamic NAT Provisioning' Data");
      edt_pre_ApplyAction();
      _applyAction.fire();
   }
   public void edt_pre_ApplyAction(){}
   /**
    * Only ends the action and re-validates. Unlike a refresh failure, no step failure is recorded
    * here.
    */
   public void applyButtonClicked_failed(String failureMsg)
   {
      edt_post_Action(null);
      isCheckValidityOK();
   }
   /**
    * Re-reads the data so the fields and baselines show what was applied.
    */
   public void applyButtonClicked_done()
   {
      edt_post_Action(null);
      refreshButtonClicked();
   }

   public JButton getDeleteButton()
   {
      if (this._deleteButton == null)
      {
         this._deleteButton = new JButton();
         this._deleteButton.setText("Delete");
         this._deleteButton.setName("_deleteButton");
         this._deleteButton.setBounds(15, 180, 110, 20);

         this._deleteButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               deleteButtonClicked();
            }
         });
      }
      return this._deleteButton;
   }
   /**
    * Only reachable through the Delete button, which refreshButtons adds only when _deleteAction
    * is non-null.
    */
   public void deleteButtonClicked()
   {
      edt_pre_Action("Deleting ...");
      edt_pre_DeleteAction();
      _deleteAction.fire();
   }
   public void edt_pre_DeleteAction() {}
   /**
    * With a null failureMsg there is no comment, and no step failure is recorded.
    */
   public void deleteButtonClicked_failed( String failureMsg )
   {
      String comment = null;
      if( failureMsg != null ) comment = "Failed 'Deleting' - " + failureMsg;

      edt_post_Action( comment );
      edt_post_DeleteAction();
      if( comment != null )
      {
         _slatContainer.stepFailure(comment,comment,getStepIndex());
      }
      isCheckValidityOK();
   }
   public void   deleteButtonClicked_done()
   {
      String comment = "Succeeded 'Deleting'";
      edt_post_Action( comment );
      edt_post_DeleteAction();
      refreshButtonClicked();
   }
   protected void edt_post_DeleteAction() {}

   /**
    * Intentionally empty here. The screen content is updated through the refresh callbacks
    * instead.
    */
   public void refreshScreen()
   {}
   
   /**
    * A field that is not built yet, before assemble, counts as valid. isCheckValidityOK uses a
    * non-null result as the error tooltip.
    */
   protected String validate_natbaseport()
   {
      if(natbaseport_component==null) return null;
      return( _slatContainer.validateComponent( natbaseport_component, "NAT Starting Port", ED_NAT.validateInput_natbaseport(natbaseport_component.getText()), false ) );
   }
   protected String validate_natnumport()
   {
      if(natnumport_component==null) return null;
      return( _slatContainer.validateComponent( natnumport_component, "NAT Number Of Entries", ED_NAT.validateInput_natnumport(natnumport_component.getText()), false ) );
   }




   /**
    * The first failing field wins. If both are invalid, the starting port's message becomes the
    * tooltip. If both pass, the tooltip is cleared to null and Apply is enabled. getApplyButton
    * creates the button if it does not exist yet, so this is safe to call before refreshButtons.
    */
   protected boolean isCheckValidityOK()
   {
      boolean isValid = true;
      String errorToolTipText = null, compToolTipText = null;      

      if ( (compToolTipText = validate_natbaseport()) != null ) if( errorToolTipText == null ) errorToolTipText = compToolTipText;
      if ( (compToolTipText = validate_natnumport()) != null ) if( errorToolTipText == null ) errorToolTipText = compToolTipText;
      
      isValid = (errorToolTipText == null);
      
      getApplyButton().setToolTipText( errorToolTipText );
      getApplyButton().setEnabled( isValid );

      return( isValid );
   }

}
