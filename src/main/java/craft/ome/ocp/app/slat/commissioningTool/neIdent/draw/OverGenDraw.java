/*
 * Builds the NE Identification step's dialog on top of GenDraw: NE Name, Extended NE Name and CLLI
 * text fields that filter what can be typed, plus a Help button that opens a separate frame of
 * HTML notes. After a refresh, edt_post_RefreshAction copies the retrieved NE type, software issue
 * and names into the fields and the _edt_ values, and for shelf 0 shows one error dialog listing
 * equipment problems. isCheckValidityOK gates the Apply button, and applyButtonClicked_failed
 * reloads the fields and re-runs that check after a failed apply.
 */
package craft.ome.ocp.app.slat.commissioningTool.neIdent.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.FilterDocument;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OverGenDraw extends GenDraw{

	      /**
	       * The help frame is built once here and closing it only hides it, so the Help button can
	       * show it again. getHelpTextPane caches its pane, so both calls in this constructor get
	       * the same pane.
	       */
	      public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor){
			super(craftContainer, slatContainer, processor);
			
			
			  
			        _helpTextPane   = getHelpTextPane();	      
				    _helpTextFrame  = new JFrame("NE Identification Help");
				    _helpTextFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
				    Frame currentParentFrame = _craftContainer.getCurrentParentFrame();
		    _helpTextFrame.setLocationRelativeTo(currentParentFrame);
		    // This fixed screen position is set after setLocationRelativeTo, so it is the position
		    // the frame opens at.
		    _helpTextFrame.setLocation(400,300);
		    _helpTextFrame.getContentPane().add(getHelpTextPane());
	          }
	      /**
	       * The Help button's listener uses _helpTextFrame, which the constructor creates before
	       * any button can be clicked.
	       */
	      private JFrame _helpTextFrame = null;
		private JEditorPane _helpTextPane   = null;
		protected JButton  _helpButton;
		
		/**
		 * Each warning ends in a newline so that several can be joined into one dialog message.
		 */
		private static final String SP_WARNING = "Remove any physical cards present on the Shelf other than SP before commissioning the Shelf.\n";
	    private static final String MIC_WARNING = "MIC Card is not found.Please ensure MIC is available before commissioning the Shelf.\n";
	    private static final String AP_WARNING = "Please ensure Access Panel is available before commissioning the Shelf.\n";
	    private static final String FAN_WARNING = "Please ensure Fans are available before commissioning the Shelf.\n";
	    private static final String PWR_WARNING = "Please ensure Power Cards are available before commissioning the Shelf.\n";
	      
		public void assemble(JPanel carrier, Container dialog, Color bgColor, String htmlStyle){
		    super.assemble(carrier,dialog,bgColor,htmlStyle);
		}
		
		/**
		 * The Help button is added after the buttons that GenDraw lays out.
		 */
		public void refreshButtons() {
			super.refreshButtons();
  			_slatContainer.addGlueAndButton(getHelpButton()); 	        
		}
		 /**
		  * NE Name field: the FilterDocument gets a 20-character limit and the listed characters
		  * marked as disallowed, matching the limits in the help text. The 64 is only the field's
		  * column width.
		  */
		 public void add_sid_toDialog() {
		        sid_component = new JTextField("", 64);
		        FilterDocument filterDoc = new FilterDocument();
		        filterDoc.setMaxChars(20);
		        char[] keys = {'\\', ' ', '"', ':' , ';', '&', '>', '<', ','};
		        filterDoc.setSpecialChars(keys);
		        filterDoc.setSpecialDisAllowed();
		        sid_component.setDocument(filterDoc);
		        add_toDialog("NE Name", true, keyListener, sid_component);
		   }
		 /**
		  * Same filter setup as the NE Name field, but with a 64-character limit, and false where
		  * the NE Name field passes true to add_toDialog.
		  */
		 public void add_extsid_toDialog() {
		        extsid_component = new JTextField("", 64);
		        FilterDocument filterDoc = new FilterDocument();
		        filterDoc.setMaxChars(64);
		        char[] keys = {'\\',  ' ', '"', ':' , ';', '&', '>', '<', ','};
		        filterDoc.setSpecialChars(keys);
		        filterDoc.setSpecialDisAllowed();
		        extsid_component.setDocument(filterDoc);
		        add_toDialog("Extended NE Name", false, keyListener, extsid_component);
		   }
		/**
		 * NE type and software issue are shown disabled and read-only, while the names and CLLI
		 * stay editable. Each retrieved value is also stored in its _edt_ field.
		 */
		protected void edt_post_RefreshAction() {
		   _edt_neType = _refreshAction.get_neType();
		    Utils.setComboBox(neType_component.getComboBox(),_refreshAction.get_neType(),5);
		    neType_component.setEnabled(false);
		    neType_component.setEditable(false);
		    _edt_swIssue = _refreshAction.get_swIssue();
		    swIssue_component.setText(Utils.s(_refreshAction.get_swIssue()));
		    swIssue_component.setEnabled(false);
		    swIssue_component.setEditable(false);
		    _edt_sid = _refreshAction.get_sid();
		    sid_component.setText(Utils.s(_refreshAction.get_sid()));
		    _edt_clli = _refreshAction.get_clli();
		    clli_component.setText(Utils.s(_refreshAction.get_clli()));
		    _edt_extsid = _refreshAction.get_extsid();
            extsid_component.setText(Utils.s(_refreshAction.get_extsid()));
            getHelpButton().setEnabled(true);
            // The equipment check runs only for shelf 0, using flags that OverRefreshAction sets.
            // Example: a non-SP card in inventory and a missing-fan alarm give SP_WARNING followed
            // by FAN_WARNING in one dialog.
            if(_refreshAction._selectedShelfNumber == 0){
            	StringBuffer warningMessage = new StringBuffer();
            	if(!_refreshAction.sp_IsTheOnlyCard){
    	    			warningMessage.append(SP_WARNING);
    	    		}
	                if(_refreshAction.micCardMissing){
    	    			warningMessage.append(MIC_WARNING);
	                }
    	    		if(!_refreshAction.apExists){
    	    			warningMessage.append(AP_WARNING);
    	    		}
    	    		if(!_refreshAction.pwrCardExists){
    	    			warningMessage.append(PWR_WARNING);
    	    		}
    	    		if(!_refreshAction.fanExists){
    	    			warningMessage.append(FAN_WARNING);
    	    		}
    	    		// When every check passes the buffer stays empty and no dialog appears.
    	    		if(!warningMessage.toString().isEmpty()){
    	    			JOptionPane.showConfirmDialog(_craftContainer, warningMessage.toString(), 
    	    		    		    "Warning", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
    	    		}
            }
          
		}
			 /**
			  * Created on first call and reused after that, so refreshButtons and
			  * edt_post_RefreshAction work on the same button. Each click packs the help frame
			  * before showing it.
			  */
			 public JButton getHelpButton(){
			        if(_helpButton == null){
					    _helpButton = new JButton();
					    _helpButton.setText("Help");
					    _helpButton.setName("_helpButton");
					    _helpButton.setBounds(15, 180, 110, 20);
					    _helpButton.setEnabled(true);
					    _helpButton.addActionListener(new ActionListener() { 
							public void actionPerformed(final ActionEvent e) { 	_helpTextFrame.pack(); _helpTextFrame.setVisible(true);}
							});
			        }
			        return _helpButton;   
			    }
			 /**
			  * The help HTML is built only once. The entities &amp;, &gt; and &lt; make those
			  * characters display literally.
			  */
			 private JEditorPane getHelpTextPane() {
				    if(_helpTextPane == null){
				    	StringBuffer tempStringBuffer = new StringBuffer();
						tempStringBuffer.
						append("<ul>").
						append("  <!-- style=\"margin-top: 10; margin-bottom: 10; margin-left: 36;\" -->").
						append("  <li>If an incorrect software release is running, perform a software upgrade <br>using Site Manager.<br>").
						append("   After the NE is committed to the right software release, <br>launch the Node Setup again.</li>").
						append("    <li>To change the NE name, enter 1 to 20 alphanumeric characters into the <br>").
						append("    NE Name field. The name can include any combination of upper and lower <br>").
						append("    case letters, numbers, or special characters. The name cannot include the <br>").
						append("    following characters backslash (\\), space, double-quote (\"), colon (:) <br>").
						append("   semicolon (;), ampersand (&amp;), greater than (&gt;), less than (&lt;), or comma (,).</li>").
						append("   <li>Set NE name is inhibited on the NE if there is more than one active user logged <br>").
						append("   in on the network element.</li>").
						append("    <li>To change the Extended NE Name, enter 1 to 64 alphanumeric characters into the <br>").
						append("    Extended NE Name field. The name can include any combination of upper and lower <br>").
						append("    case letters, numbers, or special characters. The name cannot include the <br>").
						append("    following characters backslash (\\), space, double-quote (\"), colon (:) <br>").
						append("   semicolon (;), ampersand (&amp;), greater than (&gt;), less than (&lt;), or comma (,).</li>").
						append("   <li> CLLI supports upto 11 characters in length.The CLLI cannot include special characters<br>").
						append("   but can include spaces.Spaces are included in the length of the CLLI</li>").
						append("</ul>").
						append("<br>");  
				          
				        _helpTextPane =Utils.getInstructionPane(_slatContainer.getBackground(),
                                                                _slatContainer.getHTMLStyle(),
						        tempStringBuffer.toString());
				        _helpTextPane.setEditable(false);
				    } 
				    return _helpTextPane;  
			    }
		   /**
		    * ApplyAction.errorEnd queues this on the Swing event thread. Reloading through
		    * edt_post_RefreshAction also repeats the shelf 0 warning dialog when its conditions
		    * still hold.
		    */
		   public void applyButtonClicked_failed(String message) {
			   edt_post_Action(null);
			   edt_post_RefreshAction();
			   isCheckValidityOK();
		   }
		   
		   /**
		    * Apply needs userPrivilege of at least 3, the GenDraw checks passing, and the Extended
		    * NE Name not changed to an empty string. Example: privilege 2 disables the button with
		    * the tooltip "Insufficient security privilege". Privilege 3 with the extended name
		    * cleared disables it with "Extended NE Name cannot be changed to an empty string".
		    */
		   protected boolean isCheckValidityOK() {
		        StepCommonOmeOcp slatComms =(StepCommonOmeOcp)_slatContainer.getStepCommon();
		        boolean isValid = slatComms.userPrivilege >= 3;
		        if(!isValid) {
		            getApplyButton().setToolTipText("Insufficient security privilege");
		            getApplyButton().setEnabled(isValid);
		        }else {
		            // If the base check fails, false is returned without changing the button here.
		            isValid = super.isCheckValidityOK();
		            if(isValid) {
		                String errorToolTipText = null;
		                String extSid = get_edt_changed_extsid();
		                if(extSid != null) {
		                    String invalidExtSidStr = null;
		                    if(extSid.equals("")) {
		                        invalidExtSidStr = "an empty string";
		                    }
		                    if(invalidExtSidStr != null) {
		                        errorToolTipText = "Extended NE Name cannot be changed to " + invalidExtSidStr;
		                    }
		                }
		                isValid = errorToolTipText == null;
		                // A null tooltip clears any earlier error text once the checks pass.
		                getApplyButton().setToolTipText(errorToolTipText);
		                getApplyButton().setEnabled(isValid);
		            }
		        }
		        return isValid;
		   }
		   /**
		    * CLLI field: an 11-character limit, with most punctuation and symbols, and the space,
		    * marked as disallowed.
		    */
		   public void add_clli_toDialog() {
		        clli_component = new JTextField("", 64);
		        FilterDocument filterDoc = new FilterDocument();
		        filterDoc.setMaxChars(11);
		        char[] keys = {'`',  '!', '~',  '@',  '#',  '$',  '%',  '^',  '&',  '*',  '(',  ')',  '-',  '_', 
		        		       '=',  '+',  '[',  '{',  ']',  '}',  ';',  ':',  '"',  ',',  '<',  '.',  '>',  '/',
		        		       '\\',  ' ', '?', '|' ,  '\''};
		        filterDoc.setSpecialChars(keys);
		        filterDoc.setSpecialDisAllowed();
		        clli_component.setDocument(filterDoc);
		        add_toDialog("CLLI", false, keyListener, clli_component);
		   }
}
