/*
 * Builds and drives a form for SSH and HTTP server settings on top of Drawer. assemble stacks an
 * HTML instruction pane above a grid of three enumerated combo boxes and two text fields. A
 * refresh fires the refresh action. edt_post_RefreshAction then copies the retrieved values both
 * into the widgets and into the _edt_* baseline fields that the get_edt_changed_* getters compare
 * against. Apply fires the apply action and, on success, refreshes again. isCheckValidityOK runs
 * after key releases and after several action outcomes, and enables Apply only when both text
 * fields pass validation.
 */
package craft.ome.ocp.app.slat.SSH.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.cmds.ED_SSH;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.SSH.proc.OverApplyAction;
import craft.ome.ocp.app.slat.SSH.proc.OverRefreshAction;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GenDraw extends Drawer {
    
	Processor _processor;

  /**
   * Each _edt_* field holds the value from the last refresh, the baseline for the matching
   * get_edt_changed_* getter. Each *_component is the widget for that value and stays null until
   * assemble creates it.
   */
  protected String _edt_server = null;
  protected Tl1EnumComboBox server_component = null;
  protected String _edt_maxsessions = null;
  protected javax.swing.JTextField maxsessions_component = null;
  protected String _edt_idletimeout = null;
  protected javax.swing.JTextField idletimeout_component = null;
  protected String _edt_http = null;
  protected Tl1EnumComboBox http_component = null;
  protected String _edt_https = null;
  protected Tl1EnumComboBox https_component = null;

  /**
   * This method should be used to fetch the value from the [ SSH Server Active State].
   * It always returns the string as would be expected to be used in a TL1 command.
   */
  public String get_edt_server() {
    String result = server_component.getSelectedItemAsTl1();
    return result;
  }

  /**
   * Returns the selection only when it differs from the refreshed baseline, otherwise null; see
   * get_edt_changed_maxsessions for worked cases.
   */
  public String get_edt_changed_server() {
    String result = server_component.getSelectedItemAsTl1();
    if (result != null
      && (( result.equalsIgnoreCase("") && _edt_server  == null)
       || (  _edt_server  != null &&
             result.equals(_edt_server) )
      ) ) {
      result = null;
    }
    return result;
  }

  /**
   * This method should be used to fetch the value from the [ Maximum SSH Active Sessions].
   * It always returns the string as would be expected to be used in a TL1 command.
   */
  public String get_edt_maxsessions() {
    String result = maxsessions_component.getText();
    return result;
  }

  /**
   * Yields null for an unchanged value so callers can skip it. With baseline "5" and text "5" it
   * returns null. With baseline null and text "" it returns null. With baseline "5" and text "6"
   * it returns "6". With baseline "5" and text "" it returns "", so clearing the field counts as a
   * change. The baseline comparison is case-sensitive.
   */
  public String get_edt_changed_maxsessions() {
    String result = maxsessions_component.getText();
    if (result != null
      && (( result.equalsIgnoreCase("") && _edt_maxsessions  == null)
       || (  _edt_maxsessions  != null &&
             result.equals(_edt_maxsessions) )
      ) ) {
      result = null;
    }
    return result;
  }

  /**
   * This method should be used to fetch the value from the [ SSH Idle Timeout (minutes)].
   * It always returns the string as would be expected to be used in a TL1 command.
   */
  public String get_edt_idletimeout() {
    String result = idletimeout_component.getText();
    return result;
  }

  /**
   * Same unchanged-means-null rule as get_edt_changed_maxsessions, applied to the idle timeout
   * text.
   */
  public String get_edt_changed_idletimeout() {
    String result = idletimeout_component.getText();
    if (result != null
      && (( result.equalsIgnoreCase("") && _edt_idletimeout  == null)
       || (  _edt_idletimeout  != null &&
             result.equals(_edt_idletimeout) )
      ) ) {
      result = null;
    }
    return result;
  }

  /**
   * This method should be used to fetch the value from the [ HTTP Server Active State].
   * It always returns the string as would be expected to be used in a TL1 command.
   */
  public String get_edt_http() {
    String result = http_component.getSelectedItemAsTl1();
    return result;
  }

  /**
   * Same unchanged-means-null rule, applied to the HTTP selection.
   */
  public String get_edt_changed_http() {
    String result = http_component.getSelectedItemAsTl1();
    if (result != null
      && (( result.equalsIgnoreCase("") && _edt_http  == null)
       || (  _edt_http  != null &&
             result.equals(_edt_http) )
      ) ) {
      result = null;
    }
    return result;
  }

  /**
   * This method should be used to fetch the value from the [ HTTPS Server Active State].
   * It always returns the string as would be expected to be used in a TL1 command.
   */
  public String get_edt_https() {
    String result = https_component.getSelectedItemAsTl1();
    return result;
  }

  /**
   * Same unchanged-means-null rule, applied to the HTTPS selection.
   */
  public String get_edt_changed_https() {
    String result = https_component.getSelectedItemAsTl1();
    if (result != null
      && (( result.equalsIgnoreCase("") && _edt_https  == null)
       || (  _edt_https  != null &&
             result.equals(_edt_https) )
      ) ) {
      result = null;
    }
    return result;
  }
  
  /**
   * Revalidates on every key release, so Apply turns on or off while the user types. Only the two
   * text fields are given this listener; the combo boxes get null.
   */
  KeyListener keyListener = new java.awt.event.KeyAdapter() {
      public void keyReleased(KeyEvent e) {
        isCheckValidityOK();
      }
  };
    
  protected OverRefreshAction _refreshAction;
    
  protected javax.swing.JButton _applyButton;
  protected OverApplyAction _applyAction;
  /**
   * Must be set before Apply is clicked, since applyButtonClicked fires it without a null check.
   */
  public void setApplyAction(OverApplyAction applyAction) {
    _applyAction = applyAction;
  }
    
  protected javax.swing.JButton _deleteButton;
  protected SlatAction _deleteAction;
  /**
   * Optional: refreshButtons shows the Delete button only when this action has been set.
   */
  public void setDeleteAction(SlatAction deleteAction) {
    _deleteAction = deleteAction;
  }
    
  /**
   * Must be set before refreshButtons or any refresh click, which fire it unconditionally.
   */
  public void setRefreshAction(OverRefreshAction refreshAction) {
    _refreshAction = refreshAction;
  }
    
  /**
   * Keeps its own reference to the processor in addition to passing it to Drawer.
   */
  public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
    super(craftContainer, slatContainer, processor);
    _processor = processor;
  }
  
  /**
   *   This method initializes this
   */
  public void assemble(javax.swing.JPanel contentPanel, Container parentContainer, Color background, String htmlStyle) {
    
    JPanel instructionPanel;
    StringBuffer instructionText = null;
    
    // The vertical BoxLayout stacks the instruction pane above the field grid, in the order they
    // are added below.
    contentPanel.setLayout(new javax.swing.BoxLayout(contentPanel, javax.swing.BoxLayout.Y_AXIS));
    contentPanel.setAlignmentY(javax.swing.JComponent.TOP_ALIGNMENT);
    
    genericInit();
    
     
      // first the Instructions Panel
      // SSH and HTTP Server Provisioning
      instructionPanel = null;
      instructionText = null;
      instructionText = new StringBuffer();
      // The instruction text is HTML markup, a single bullet list, handed to
      // Utils.getInstructionPane.
      instructionText.append("    ").append(""                              ).append("  <ul>"                             ).append("" )
                     .append("  <!-- style=\"margin-top: 10; margin-bottom: 10; margin-left: 36;\" -->").append("" )
                     .append("  <li>Maximum number of SSH or Telnet sessions is 28 for 6500 T-Series and 18 for 6500/CPL.").append(         "  <br>Sum of SSH and Telnet sessions cannot exceed 31 for 6500 T-Series and cannot exceed<br>"         )
                     .append("      21 for 6500/CPL.").append("  </li>  " ).append("" ).append("  </ul>" ).append("" ).append("" );
      instructionText.append("" ).append("<br>" ).append("" ).append("" );
      instructionPanel = new JPanel();
      instructionPanel.setLayout(new javax.swing.BoxLayout(instructionPanel, javax.swing.BoxLayout.X_AXIS));
      instructionPanel.add(Utils.getInstructionPane(background, htmlStyle, instructionText.toString()));
      // Horizontal glue after the pane takes up spare width in the X_AXIS box, keeping the pane at
      // the left.
      instructionPanel.add(javax.swing.Box.createHorizontalGlue());
      instructionPanel.setAlignmentY(javax.swing.JComponent.TOP_ALIGNMENT);
      contentPanel.add(instructionPanel);
    
    _defaultInnerPanel = null;
     // A fresh GridBagLayout panel is created on each assemble before the add_*_toDialog calls
     // run, then appended below the instructions.
     _defaultInnerPanel = new JPanel(new GridBagLayout());

    
     
     add_server_toDialog();
     add_maxsessions_toDialog();
     add_idletimeout_toDialog();
     // The three telnet add methods are empty in this class, so only five inputs appear here.
     add_telnetserver_toDialog();
     add_maxtelnetsessions_toDialog();
     add_telnetidletimeout_toDialog();
     add_http_toDialog();
     add_https_toDialog();
     
     _defaultInnerPanel.setAlignmentY(javax.swing.JComponent.TOP_ALIGNMENT);
     contentPanel.add(_defaultInnerPanel);
     
    _refreshButtonArea = new JRefreshPanel();
    // Clicks in the refresh area run refreshButtonClicked. refreshButtons later hands this area to
    // the slat container.
    _refreshButtonArea.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        e.getActionCommand();
        refreshButtonClicked();
      }
    });
    _refreshButtonArea.setEnabled(true);
  }
  
  /**
   *  This methods initializes & adds the Server component
   */
  public void add_server_toDialog() {
    // The choices come from the enumeration declared for a parameter of the RTRV_SSH command
    // response.
    server_component = new Tl1EnumComboBox(((craft.base.fwk.tl1.EnumParam)craft.base.fwk.tl1.cmds.RTRV_SSH.cmdResp.parms[3]).enumerate);  	
    add_toDialog("SSH Server Active State", false, null, server_component.getComboBox());
  }

  /**
   *  This methods initializes & adds the MaxSessions component
   */
  public void add_maxsessions_toDialog() {
    // Starts empty and 20 columns wide. The key listener makes typing revalidate the form.
    maxsessions_component = new JTextField("", 20);
    add_toDialog("Maximum SSH Active Sessions", false, keyListener, maxsessions_component);
  }

  /**
   *  This methods initializes & adds the IdleTimeout component
   */
  public void add_idletimeout_toDialog() {
    idletimeout_component = new JTextField("", 20);
    add_toDialog("SSH Idle Timeout (minutes)", false, keyListener, idletimeout_component);
  }

  public void add_telnetserver_toDialog() {   
  }

  public void add_maxtelnetsessions_toDialog() {   
  }

  public void add_telnetidletimeout_toDialog() {   
  }

  /**
   *  This methods initializes & adds the HTTP component
   */
  public void add_http_toDialog() {
    // HTTP and HTTPS both draw their choices from RTRV_HTTP response parameters, at different
    // indices.
    http_component = new Tl1EnumComboBox(((craft.base.fwk.tl1.EnumParam)craft.base.fwk.tl1.cmds.RTRV_HTTP.cmdResp.parms[1]).enumerate);  	
    add_toDialog("HTTP Server Active State", false, null, http_component.getComboBox());
  }

  /**
   *  This methods initializes & adds the HTTPS component
   */
  public void add_https_toDialog() {
    https_component = new Tl1EnumComboBox(((craft.base.fwk.tl1.EnumParam)craft.base.fwk.tl1.cmds.RTRV_HTTP.cmdResp.parms[2]).enumerate);  	
    add_toDialog("HTTPS Server Active State", false, null, https_component.getComboBox());
  }


  /**
   * Registers Apply, optionally Delete, and the refresh area with the container, clears its info
   * area, then starts a retrieval. The refresh action must already be set.
   */
  public void refreshButtons()	{
    _slatContainer.addButton(getApplyButton());
    if (_deleteAction != null) {
      _slatContainer.addButton(getDeleteButton());
    }
    _slatContainer.addRefreshArea(_refreshButtonArea);
    _slatContainer.clearInfoArea();
    refreshButtonClicked();
  }
  
  
  /**
   * Posts a progress message and calls the pre-refresh hook before firing the refresh action.
   */
  protected void refreshButtonClicked() {
    edt_pre_Action("\nRetrieving 'SSH and HTTP Server Provisioning' Data");
    edt_pre_RefreshAction();
    _refreshAction.fire();
  }
  protected void edt_pre_RefreshAction() {
  }

  /**
   * Even on failure this runs edt_post_RefreshAction, copying whatever the refresh action
   * currently holds into the widgets and baselines. It then marks this step failed and
   * revalidates.
   */
  public void refreshButtonClicked_failed(String failMessage) {
    String msg = "\nFailed refreshing the 'SSH and HTTP Server Provisioning' data.";
    edt_post_Action(msg);
    edt_post_RefreshAction();
    _slatContainer.stepFailure(msg, msg, getStepIndex());
    isCheckValidityOK();
  }
  
  public void refreshButtonClicked_done(Date timeStamp) {
    String msg = "\nSucceeded refreshing the 'SSH and HTTP Server Provisioning' data.";
    edt_post_Action(msg);
    edt_post_RefreshAction();
    // Stamps the refresh area with the supplied time, or the current time when none is given.
    _refreshButtonArea.setDate(timeStamp == null?new Date():timeStamp);
    isCheckValidityOK();
  }
  /**
   * The raw retrieved value becomes the baseline while the field shows Utils.s of it. The changed
   * getters treat empty text against a null baseline as unchanged, so right after a refresh they
   * return null until the user edits a field.
   */
  protected void edt_post_RefreshAction() {
    _edt_maxsessions = _refreshAction.get_maxsessions();
    maxsessions_component.setText(Utils.s(_refreshAction.get_maxsessions())
    );
    _edt_idletimeout = _refreshAction.get_idletimeout();
    idletimeout_component.setText(Utils.s(_refreshAction.get_idletimeout())
    );
    _edt_server = _refreshAction.get_server();
    Utils.setComboBox(server_component.getComboBox(), 
         _refreshAction.get_server(), 2);
    _edt_maxsessions = _refreshAction.get_maxsessions();
    maxsessions_component.setText(Utils.s(_refreshAction.get_maxsessions())
    );
    _edt_idletimeout = _refreshAction.get_idletimeout();
    idletimeout_component.setText(Utils.s(_refreshAction.get_idletimeout())
    );
    _edt_server = _refreshAction.get_server();
    Utils.setComboBox(server_component.getComboBox(), 
         _refreshAction.get_server(), 2);
    _edt_http = _refreshAction.get_http();
    Utils.setComboBox(http_component.getComboBox(), 
         _refreshAction.get_http(), 2);
    _edt_https = _refreshAction.get_https();
    Utils.setComboBox(https_component.getComboBox(), 
         _refreshAction.get_https(), 2);
    _edt_idletimeout = _refreshAction.get_idletimeout();
    idletimeout_component.setText(Utils.s(_refreshAction.get_idletimeout())
    );
  }

  /**
   * This method initializes applyButton
   * @return javax.swing.JButton
   */
  public javax.swing.JButton getApplyButton() {
    // Created lazily once and reused, so repeated refreshButtons calls add the same button without
    // stacking listeners.
    if (_applyButton == null) {
      _applyButton = new JButton();
      _applyButton.setText("Apply");
      _applyButton.setName("_applyButton");
      _applyButton.setBounds(15, 180, 110, 20);
      _applyButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          applyButtonClicked();
        }
      });
    }
    return _applyButton;
  }

  public void applyButtonClicked() {
    edt_pre_Action("Applying the 'SSH and HTTP Server Provisioning' Data");
    edt_pre_ApplyAction();
          _applyAction.fire();
  }
  public void edt_pre_ApplyAction() {}
  /**
   * Failure leaves the user's edits in the widgets and does not refresh; it only revalidates.
   */
  public void applyButtonClicked_failed(String failMessage) {
    edt_post_Action(null);
    isCheckValidityOK();
  }
  /**
   * On success, a refresh reloads the widgets and baselines with the values now on the device.
   */
  public void applyButtonClicked_done() {
  	edt_post_Action(null);
  	refreshButtonClicked();   // turn around and fill in the latest data in the refresh area if the previous action succeeded
  }
  
    /**
   * This method initializes deleteButton
   * @return javax.swing.JButton
   */
  public javax.swing.JButton getDeleteButton() {
    // Same lazy, created-once pattern as getApplyButton.
    if (_deleteButton == null) {
      _deleteButton = new JButton();
      _deleteButton.setText("Delete");
      _deleteButton.setName("_deleteButton");
      _deleteButton.setBounds(15, 180, 110, 20);
      _deleteButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          deleteButtonClicked();
        }
      });
    }
    return _deleteButton;
  }

  /**
   * Requires _deleteAction to be set; the button only appears when it is.
   */
  public void deleteButtonClicked() {
    edt_pre_Action("Deleting ...");
    edt_pre_DeleteAction();
          _deleteAction.fire();
  }
  public void edt_pre_DeleteAction() {}
  /**
   * For comment "timeout" this posts "Failed 'Deleting' - timeout" and records a step failure. For
   * a null comment it posts null and records no step failure.
   */
  public void deleteButtonClicked_failed(String comment) {
    if (comment != null) {
      comment = "Failed 'Deleting' - " + comment;
    }
    edt_post_Action(comment);
    edt_post_DeleteAction();
    if (comment != null) {
        _slatContainer.stepFailure(comment, comment, getStepIndex());
    }
    isCheckValidityOK();
  }
  /**
   * As after Apply, a successful delete triggers a refresh so the form shows current data.
   */
  public void deleteButtonClicked_done() {
    String comment = "Succeeded 'Deleting'";
    edt_post_Action(comment);
    edt_post_DeleteAction();
    refreshButtonClicked();   // turn around and fill in the latest data in the refresh area if the previous action succeeded
  }
  protected void edt_post_DeleteAction() {
  }
  
  public void refreshScreen() {
  } 
  
  
  /**
   * Returns null before assemble has built the field. Otherwise it passes the text through
   * ED_SSH.validateInput_maxsessions and the container's validateComponent. isCheckValidityOK
   * treats a non-null result as the message to show.
   */
  protected String validate_maxsessions() {
    if (maxsessions_component == null) {
      return null;
    }
    return _slatContainer.validateComponent(maxsessions_component, "Maximum SSH Active Sessions", 
         ED_SSH.validateInput_maxsessions(
            maxsessions_component.getText()),
         false);
  }
  protected String validate_idletimeout() {
    if (idletimeout_component == null) {
      return null;
    }
    return _slatContainer.validateComponent(idletimeout_component, "SSH Idle Timeout (minutes)", 
         ED_SSH.validateInput_idletimeout(
            idletimeout_component.getText()),
         false);
  }
  /**
   * The first failing message wins. If both fields are invalid, the max sessions message becomes
   * the Apply tooltip. Apply is enabled, with no tooltip, only when both validators return null.
   * Combo boxes are not validated.
   */
  protected boolean isCheckValidityOK() {
    String compToolTip = null;
    String toolTip = null;
    compToolTip = validate_maxsessions();
    if (compToolTip != null && toolTip == null) {
      toolTip = compToolTip;
    }
    compToolTip = validate_idletimeout();
    if (compToolTip != null && toolTip == null) {
      toolTip = compToolTip;
    }
    boolean enableApplyButton = (toolTip == null);
    getApplyButton().setToolTipText(toolTip);
    getApplyButton().setEnabled(enableApplyButton);
    return enableApplyButton;
  }
}
