package craft.ome.ocp.app.slat;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.cmds.RTRV_ATTR_REMAUTH;
import craft.base.fwk.tl1.cmds.RTRV_SECU_DFLT;
import craft.base.fwk.tl1.cmds.RTRV_SHELF;
import craft.base.fwk.tl1.cmds.SET_ATTR_SECUDFLT;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.ParagraphLayout;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Security extends JPanel implements SlatInterface
{

   private static final String COMBO_WIDTH_STR = "WWWWWWWWWW";  // 10 W's (too wide is better)
   /**
    * Comes to 9, so the prototype string is "WWWWWWWWWW9", eleven characters wide.
    */
   private static final int COMBO_WIDTH_STR_ADJ = COMBO_WIDTH_STR.length()-1;
   private static final String FIELD_DESC_TERMINATOR = ":";
   private static final String EMPTY_SPACE ="     ";
   private static final String SHELF_INFO_STR = "shelf information";
   private static final String DEFAULT_SEC_ATTR_INFO_STR ="default security attributes";   

   private static final String RTRV_STR = "Retrieving ";
   private static final String RTRV_FAIL_STR = "Failed to retrieve ";
   private static final String CHANGE_STR = "Changing ";
   private static final String CHANGE_FAIL_STR = "Failed to change ";
   private static final String DOT_SPACE_STR = ". ";

   private static final String STANDARD = "Standard";
   private static final String COMPLEX  = "Complex";
   private static final String CUSTOM = "Custom";

   private static final String STANDARD_NE_STR = "STD";
   private static final String COMPLEX_NE_STR = "CMPLX";
   
   private String[] passwordRulesCombo = new String[] { STANDARD, COMPLEX, CUSTOM};

   /**
    * Stands in for the NE value when retrieval failed; it never equals a combo entry, so any
    * enabled selection then counts as a change.
    */
   private static final String neValueNotAvailable = "NE Value not available"; // used internally.


   // these hold handles to the underlying frames.
   private SlatContainer m_slatContainer = null;
   private CraftContainer m_craftContainer = null;

   private JRefreshPanel refreshButtonArea = null;

   private JButton m_applyButton = null;
   protected JButton m_helpButton = null;
   protected JButton m_confirmButton = null;

   private JEditorPane m_instructionPane; // intro instruction for the whole screen
    

   //
   // For showing the User entry area.  We break that area
   // into the instruction pane and the entry panel.
   //
   private JPanel m_userEntryPanel;   // will contain the UI entry panel of lists & text fields

   // UI Components in the User Entry panel.
   private JComboBox m_passwordRules;

   // Used to determine whether this is a member shelf.

   private boolean m_isTidcEnabled;
   private boolean m_isTidcPrimary;
   private boolean m_isMemberShelf;

   private RTRV_SHELF          m_rtrvShelf;

   private RTRV_ATTR_REMAUTH   m_rtrvAttrRemauthPri;

   private RTRV_SECU_DFLT m_rtrvAttrSecudflt;

   private JFrame _helpTextFrame = null;

   private JEditorPane _helpTextPane = null;

   
   // Used when the user presses the 'Refresh' button.  We retrieve the shelf
   // information and the default security attributes again.
   ActionListener refreshButtonListener = new ActionListener()
   {
      @Override
      public void actionPerformed(ActionEvent ae)
      {
         // The cursor is reset after the call only if it returns normally; an exception leaves the
         // wait cursor showing.
         m_slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
         processRefreshButton();
         m_slatContainer.setCursor(Cursor.getDefaultCursor());
      }
   };


   private void processRefreshButton()
   {
      refreshDataFromNe();
      refreshButtonArea.setEnabled(true);
   }

   private JButton getApplyButton()
   {
      if (m_applyButton == null)
      {
         m_applyButton = m_slatContainer.makeButton("Apply",applyActionListener);
      }
      return m_applyButton;
   }

   
   private JButton getConfirmButton()
   {
      if (m_confirmButton == null)
      {
         m_confirmButton = m_slatContainer.makeButton("Confirm Completion",confirmActionListener);
      }
      return m_confirmButton;
   }

   ActionListener applyActionListener = new ActionListener()
   {
      @Override
      public void actionPerformed(ActionEvent ev)
      {
         processApplyButton();
      }
   };

   
   ActionListener confirmActionListener = new ActionListener()
   {
      @Override
      public void actionPerformed(ActionEvent ev)
      {
         processConfirmButton();
      }
   };

   private void processApplyButton()
   {
      m_slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

      // A false result covers a failed command, a validation error, or nothing to send being
      // skipped; the screen is re-read in every case so it shows the NE's state.
      if( sendChangedFieldsToNe() )
      {
         // shouldn't have any failed commands now
         m_slatContainer.stepSuccess("Successfully provisioned security information");
      }

      // re-read the data from the NE
      refreshDataFromNe();

      m_slatContainer.setCursor(Cursor.getDefaultCursor());
   }

   private void processConfirmButton()
   {
      m_slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      m_slatContainer.stepSuccess("Successfully Confirming security information");

      m_slatContainer.setCursor(Cursor.getDefaultCursor());
   }


   /**
    * Forces the screen to reload all of the shelf information.
    */
   @Override
   public void refreshScreen()
   {
      m_slatContainer.clearInfoArea();
      refreshDataFromNe(); // force-retrieve the data again
      m_slatContainer.setCursor(Cursor.getDefaultCursor());
   }

   @Override
   public void refreshButtons()
   {
      m_slatContainer.addButton(getApplyButton());
      m_slatContainer.addButton(getConfirmButton());
      m_slatContainer.addGlueAndButton(getHelpButton());
      m_slatContainer.addRefreshArea(refreshButtonArea);
   }

   /**
    * Perform one-time initialization for the screen.
    * 
    * @param aCraftContainer -
    *           The StepToolFramework will provide a common CRAFT GUI interface.
    * @param aSlatContainer -
    *           the parent container
    */
   @Override
   public void initializeStep(CraftContainer aCraftContainer, SlatContainer aSlatContainer)
   {
      m_slatContainer = aSlatContainer;
      m_craftContainer = aCraftContainer;

      buildUserScreen();

      // set up the initial buttons to be displayed
      m_slatContainer.addButton(getApplyButton());
      m_slatContainer.addButton(getConfirmButton());
      
      _helpTextPane = getHelpTextPane();
      _helpTextFrame = new JFrame("Security Provisioning Help");
      _helpTextFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
      Frame currentParentFrame = m_craftContainer.getCurrentParentFrame();
      _helpTextFrame.setLocationRelativeTo(currentParentFrame);
      // This absolute position replaces the placement set by setLocationRelativeTo on the line
      // above.
      _helpTextFrame.setLocation(400,300);
      // getHelpTextPane returns the pane cached in the line above, so the frame and field share
      // one instance.
      _helpTextFrame.getContentPane().add(getHelpTextPane());

      refreshButtonArea = new JRefreshPanel();
      refreshButtonArea.addActionListener(refreshButtonListener);
      refreshButtonArea.setEnabled(true);

      // Must run after refreshButtonArea exists, because the refresh updates it through
      // setLastRefreshTime.
      refreshScreen();
   }


   public JButton getHelpButton()
   {
      if (m_helpButton == null)
      {
         m_helpButton = new JButton();
         m_helpButton.setText("Help");
         m_helpButton.setName("_helpButton");
         m_helpButton.setBounds(new java.awt.Rectangle(15, 180, 110, 20));
         m_helpButton.addActionListener(new java.awt.event.ActionListener()
         {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
               // pack is called on each click, so the frame goes back to its preferred size every
               // time it is shown.
               _helpTextFrame.pack();
               _helpTextFrame.setVisible(true);
            }
         });
      }
      return m_helpButton;
   }

   private JEditorPane getHelpTextPane()
   {
      if (_helpTextPane == null)
      {
         StringBuffer tempStringBuffer = new StringBuffer();
         tempStringBuffer.append("<ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
                         .append("<li>")
                         .append("On a member shelf, only Intrusion Detection Status is provisionable.")
                         .append("</li>")
                         .append("<li>")
                         .append("Standard password rules require that new passwords be 8-10 characters in length. <br>")
                         .append("Complex password rules enforce the same length validation, and enforce that new <br> ")
                         .append("passwords must contain 3 of the following: uppercase, lowercase, special, and <br> ")
                         .append("numeric characters.<br>")
                         .append("Custom password rules require that new passwords be 8-10 characters in length. <br>")
                         .append("This password rule can be configured by the administrator. <br>")
                         .append("</li>")
                         .append("</ul>")
                         .append("<br>");

         _helpTextPane = Utils.getInstructionPane(m_slatContainer.getBackground(), m_slatContainer.getHTMLStyle(),
                  tempStringBuffer.toString());
         _helpTextPane.setEditable(false);
      }
      return _helpTextPane;
   }

   private void buildUserScreen()
   {

      // This screen consists of two main areas.
      //       1) m_instructionPane: to guide the step user through entry
      //       2) m_userEntryPanel: where the entry is located

      m_instructionPane = createInstructionPane();
      m_userEntryPanel  = createUserEntryPanel();

      GridBagLayout layout = new GridBagLayout();
      setLayout(layout);

      GridBagConstraints c = new GridBagConstraints();            
      c.fill       = GridBagConstraints.VERTICAL;
      int TOP_ROW              = 0;

      // left most edge of the dialog      
      int LEFTMOST_COLUMN         = 0; 

      c.gridx = LEFTMOST_COLUMN;
      c.gridy = TOP_ROW;      
      add(m_instructionPane, c);
      
      c.gridy++;      
      add(m_userEntryPanel, c);
   }

   @Override
   public void closeDialogs()
   {
      // not implemented
   }

   private String getInstructionText()
   {
      // Instructions
      StringBuffer instrTextBuffer = new StringBuffer().append("<html>")
         .append(m_slatContainer.getHTMLStyle())
         .append("<body>")
         .append("<ul>")
         .append("  <!-- style=\"margin-top: 10; margin-bottom: 10; margin-left: 36;\" -->")
         .append("  <li>Before doing any provisioning on this screen, please click on the Help button")
         .append("<br>      and read carefully the detailed Security Provisioning instructions.</li>")
         .append("</ul>")
         .append("</body>")
         .append("</html>");
         
      return instrTextBuffer.toString();
   }

   private JEditorPane createInstructionPane()
   {
      // the informational text.
      JEditorPane edPane = new JEditorPane("text/html", getInstructionText());
      edPane.setBackground( m_slatContainer.getBackground() );
      edPane.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
      edPane.setEditable(false);

      // This just allows us to keep the size down.  Without this minimum,
      // the editor pane will try to get as wide as possible.
      edPane.setMinimumSize( new Dimension(400,10) );
      return edPane;
   }


   private JPanel createUserEntryPanel()
   {
      // User entry panel of labels and fields

      // Use the ParagraphLayout for this panel.
      JPanel uPanel = new JPanel();

      uPanel.setLayout(new ParagraphLayout());

	  // Input attribute index 11 of SET_ATTR_SECUDFLT is the same one getSecuDefaultChanges sets,
	  // so the label matches the field it writes.
	  uPanel.add(new JLabel(SET_ATTR_SECUDFLT.getInputHmiName(11) + FIELD_DESC_TERMINATOR), ParagraphLayout.NEW_PARAGRAPH);
      m_passwordRules = new JComboBox<String>(passwordRulesCombo);    m_passwordRules.setPrototypeDisplayValue( COMBO_WIDTH_STR + COMBO_WIDTH_STR_ADJ); 
      uPanel.add(m_passwordRules);
      uPanel.add(new JLabel(EMPTY_SPACE), ParagraphLayout.NEW_PARAGRAPH);

      return uPanel;
   }

   private void refreshDataFromNe()
   {
      final String retrieveStr = "Retrieving 'Security' data.";
      m_slatContainer.newLineComment(retrieveStr, retrieveStr);

      m_rtrvShelf = new RTRV_SHELF();
      // Both retrievals target the shelf selected at refresh time, so a later change of shelf
      // needs a refresh.
      m_rtrvShelf.setSendTL1AttrValue(1, m_craftContainer.craft.getSelectedShelfId());
      m_rtrvAttrSecudflt = new RTRV_SECU_DFLT();
      m_rtrvAttrSecudflt.setSendTL1AttrValue(1, m_craftContainer.craft.getSelectedShelfId());

      final List<MessageInteraction> msgs = Arrays.asList(
              new MessageInteraction(m_rtrvShelf, SHELF_INFO_STR, RTRV_STR, RTRV_FAIL_STR),
              new MessageInteraction(m_rtrvAttrSecudflt, DEFAULT_SEC_ATTR_INFO_STR, RTRV_STR, RTRV_FAIL_STR)
      );

      // The list of messages are all RTRV Messages so they get sent to the ne.
      final boolean isAllCmdCompletedOnNe = sendTL1Commands(msgs);

      // The screen is updated only when every retrieval succeeded, so updateOtherStuff can rely on
      // both responses.
      if(isAllCmdCompletedOnNe)
      {
         updateScreenInfo();
         final String ok = "Succeeded refreshing the 'Security' data.";
         m_slatContainer.newLineComment(ok, ok);
      }
      else
      {
         final String retrieveFail = "Failed retrieving security information from NE.";
         m_slatContainer.stepFailure(retrieveFail, retrieveFail);
      }
   }

   private boolean sendTL1Commands(List<MessageInteraction> tl1AndProgress)
   {
      // send the TL1 commands to the TL1 Session object, one after another.
      //
      // if all went okay, we return TRUE.
      boolean allTL1CompletedOk =true;

      for (MessageInteraction m : tl1AndProgress)
      {
         TL1_Message_Def t = m.getTl1Msg();
         if(t==null)
         {
            // A null message means there is nothing to send, as when getSecuDefaultChanges finds
            // no change; it is skipped and not counted as a failure.
            continue; // Ignore any null commands
         }

         m_craftContainer.getTL1Session().sendTL1Command(t);

         // A failure does not stop the loop, so later commands are still sent and the result is
         // false if any one failed.
         if(!t.isCmdCompletedOnNe())
         {
            // The command failed; report it and carry on with the rest.
            String failureMsg =  m.getUserFailureMsg();

            if(t.getLastComment() != null )
            {
               // If there's a completion message from the NE, we
               // append that to the progress dialog.
               failureMsg += " - " + t.getLastComment();

               m_slatContainer.stepFailure(failureMsg, failureMsg);
            }
            else
            {
               // There was no NE completion message, so continue on.
               m_slatContainer.appendComment("\n" + failureMsg);
            }
            allTL1CompletedOk = false;
         }
      }

      return allTL1CompletedOk;
   }

  
   private void updateScreenInfo()
   {
      // update the values of the objects in the screen.

	  updateOtherStuff();
      enableDisableFields(m_isMemberShelf);      
   }

   private void enableDisableFields(boolean isMemberShelf)
   {   
  	    m_passwordRules.setEnabled(!isMemberShelf);
   }

   private void updateOtherStuff()
   {
      // Output attribute 10 holds the rule; any NE value other than the two known codes is shown
      // as Custom, and a null value leaves the current selection as it is.
      Object m_passwordRuleValue= m_rtrvAttrSecudflt.getTL1AttrValue(0, 10);

      if (m_passwordRuleValue != null)
      {
         if (m_passwordRuleValue.toString().equalsIgnoreCase(STANDARD_NE_STR))
         {
            m_passwordRules.setSelectedItem(STANDARD);   
         }
         else if (m_passwordRuleValue.toString().equalsIgnoreCase(COMPLEX_NE_STR))
         {
            m_passwordRules.setSelectedItem(COMPLEX);
         }
         else
         {
            m_passwordRules.setSelectedItem(CUSTOM);
         }
      }

      // Passes m_rtrvAttrRemauthPri, which is never assigned in this class and so stays null.
      m_slatContainer.setLastRefreshTime(m_rtrvAttrRemauthPri, refreshButtonArea);

      // Shelf attribute 11 is the TIDC-enabled flag and 10 the primary flag; a null value would
      // throw on equals.
      String tidcEnabled = m_rtrvShelf.getTL1AttrValue(0, 11);
      m_isTidcEnabled = tidcEnabled.equals("ENABLE");

      String tidcPrimary = m_rtrvShelf.getTL1AttrValue(0,10);
      m_isTidcPrimary = tidcPrimary.equals("ENABLE");

      // A member shelf is one in a TIDC group that is not the primary; only then is the rule combo
      // disabled.
      if(m_isTidcEnabled && !m_isTidcPrimary)
      {
         m_isMemberShelf = true;
      }else {
         m_isMemberShelf = false;
      }
   }

   private void displayValidationErrorMessage(TL1ParmValidationException e)
   {
      m_slatContainer.showPopUp(e.getMessage());
      System.out.println("validation error");
   }

   
   //
   // sendChangedFieldsToNe()
   // 
   // This method is invoked when the user presses the 'apply' button.
   // It builds the change message for the default security attributes
   // and sends it to the NE.
   //
   private boolean sendChangedFieldsToNe()
   {
      boolean isSuccessful = true; // we assume all goes well

      List <MessageInteraction> msgs = null;

      try
      {

         // just sends the TL1 directly
         msgs = Arrays.asList(
           	  new MessageInteraction(getSecuDefaultChanges(), DEFAULT_SEC_ATTR_INFO_STR, CHANGE_STR, CHANGE_FAIL_STR)
      	 );
         isSuccessful = sendTL1Commands(msgs);
      }
      catch (TL1ParmValidationException e)
      {
         displayValidationErrorMessage(e);
         isSuccessful = false;
      }

      // we return 'true' if we didn't leave any of the messages not 'completedOnNe'.
      return isSuccessful;

   }


   // Get the security default changes and return that as a tl1 message.
   private TL1_Message_Def getSecuDefaultChanges() throws TL1ParmValidationException
   {
      TL1_Message_Def result = null;
	  // get the existing baseline NE value for this, and what the user has now selected
      String currPwRulesHmiValue   = m_passwordRules.getSelectedItem().toString();
      String nePwRulesHmiValue     = null;
	  // The assignment inside the ternary sets nePwRulesHmiValue only on success; the comparison
	  // below uses nePwRulesValue.
	  String nePwRulesValue  = (m_rtrvAttrSecudflt.isCmdCompletedOnNe()) ?  
			  (nePwRulesHmiValue = m_rtrvAttrSecudflt.getHmiAttrValue(0, 10)) :  
		      neValueNotAvailable;
		 
	  result = new SET_ATTR_SECUDFLT();
      // If the screen says that a 'change' has been made, then we
      // create the 'change' tl1 message.
      boolean tl1CmdHasChanges = false;
      
      // A disabled combo, as on a member shelf, is never sent even if its selection differs from
      // the NE value.
      if ( m_passwordRules.isEnabled() &&
           !currPwRulesHmiValue.equals(nePwRulesValue) )
      {         
         result.setSendValidHmiAttrValue(11, currPwRulesHmiValue);           
         tl1CmdHasChanges = true;
      }

      if (!tl1CmdHasChanges)
      {
         // Null means "send nothing"; sendTL1Commands skips it and reports success.
         result = null;
      }
      return result;
   }


   /**
    * Pairs a TL1 message with the text used to report it, e.g. "Failed to retrieve " + "shelf
    * information".
    */
   private class MessageInteraction
   {
      private final TL1_Message_Def _tl1Msg;
      private final String _message;
      private final String _actionMsg;
      private final String _actionFailureMsg;

      MessageInteraction(TL1_Message_Def tl1Msg, String message, String actionMsg, String actionFailureMsg)
      {
         _tl1Msg = tl1Msg;
         _message = message;
         _actionMsg = actionMsg;
         _actionFailureMsg = actionFailureMsg;
      }

      public TL1_Message_Def getTl1Msg()
      {
         return _tl1Msg;
      }

      public String getUserUpdateMsg()
      {
         return _actionMsg + _message + DOT_SPACE_STR;
      }

      public String getUserFailureMsg()
      {
         return _actionFailureMsg + _message;
      }
   }

}
