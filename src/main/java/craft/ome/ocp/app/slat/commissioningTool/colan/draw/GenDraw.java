/*
 * Builds a form with IP address and subnet mask fields and drives its refresh, apply and optional
 * delete cycles. Each button handler posts a message, runs an overridable pre-action hook and
 * fires the matching action. The public _done and _failed methods handle the outcome: they post
 * the result and then either reload the data or revalidate. edt_post_RefreshAction stores the
 * retrieved values as baselines, which get_edt_changed_* compare against so that only edited
 * fields are reported. Every key release in a field revalidates both fields, and the Apply button
 * is enabled only when neither reports an error.
 */
package craft.ome.ocp.app.slat.commissioningTool.colan.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.cmds.ED_IP;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.commissioningTool.colan.proc.OverApplyAction;
import craft.ome.ocp.app.slat.commissioningTool.colan.proc.OverRefreshAction;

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
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GenDraw
    extends Drawer
{

  Processor _processor;
  public GenDraw
    ( CraftContainer craftContainer,
      SlatContainer  slatContainer,
      Processor      processor
    )
  { super(craftContainer, slatContainer, processor);
    _processor       = processor;
  }

  /**
   * Baseline value from the last refresh; it stays null until a refresh has stored one.
   */
  protected String _edt_ipaddr          = null;
  protected JTextField ipaddr_component = null;
  /**
   * Reads the live field, so assemble must already have built ipaddr_component.
   */
  public String get_edt_ipaddr()	      { String result = ipaddr_component.getText(); return result; }
  public String get_edt_changed_ipaddr()
  { String result = ipaddr_component.getText();
    if (result != null)
      if (  (result.equalsIgnoreCase("") && _edt_ipaddr == null)
         ||
            (_edt_ipaddr != null && result.equals(_edt_ipaddr))
         ) result = null;
    return result;
  }

  protected String _edt_netmask          = null;
  protected JTextField netmask_component = null;
  public String get_edt_netmask()	      { String result = netmask_component.getText(); return result; }
  /**
   * Same unchanged-means-null rule as get_edt_changed_ipaddr, applied to the subnet mask baseline.
   */
  public String get_edt_changed_netmask()
  { String result = netmask_component.getText();
    if (result != null)
      if (  (result.equalsIgnoreCase("") && _edt_netmask == null)
         ||
            (_edt_netmask != null && result.equals(_edt_netmask))
         ) result = null;
    return result;
  }

  /**
   * GUI objects & listeners
   */
  KeyListener keyListener = new KeyAdapter()
  { public void keyReleased( KeyEvent e )
    { isCheckValidityOK();
    }
  };

  protected OverRefreshAction _refreshAction;

  protected JButton _applyButton;
  protected OverApplyAction _applyAction;

  /**
   * Delete is optional: its button is only offered when a delete action has been set.
   */
  protected JButton _deleteButton;
  protected SlatAction _deleteAction;


  /**
   * Set Action Listeners
   */
  public void setApplyAction(OverApplyAction applyAction)   { _applyAction = applyAction; }
  public void setDeleteAction(SlatAction deleteAction)   { _deleteAction = deleteAction; }
  public void setRefreshAction(OverRefreshAction refreshAction) { _refreshAction = refreshAction; }


  /**
   * Stacks the instruction pane and then the field grid vertically in the given panel, and creates
   * the refresh area that reloads data when clicked.
   */
  public void assemble
    ( JPanel     refreshButton,
      Container  inputFieldsArea,
      Color      background,
      String     htmlStyle
    )
  { /**
     * TopPanel
     */
	  refreshButton.setLayout(new BoxLayout(refreshButton, BoxLayout.Y_AXIS)); 
	  refreshButton.setAlignmentY(0.0f);
    {
      genericInit();
      JPanel instructionPanel = null;
      {
          StringBuffer tempStringBuffer=null;
        // Instruction field ......
        {
           tempStringBuffer = new StringBuffer();
           tempStringBuffer
           .append("")
           .append("")
           .append("    <p>")
           .append("")
           .append("       <ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
           .append("")
           .append("          <li>Only COLAN-X will be provisioned in this Step</li>")
           .append("")
           .append("       </ul>")
           .append("")
           .append("    </p>")
           .append("")
           .append("    ")
           .append("")
           .append("    <br>")
           .append("")
           .append("	");
            
            // Horizontal glue after the pane keeps the instruction text pinned to the left.
            instructionPanel = new JPanel();
            instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));
            instructionPanel.add(Utils.getInstructionPane(background, htmlStyle, tempStringBuffer.toString()));
            instructionPanel.add(Box.createHorizontalGlue());
            instructionPanel.setAlignmentY(0.0f);
            
            refreshButton.add(instructionPanel);
        }
      }
    }
    // A fresh grid panel is created on each assemble before the two field rows are added.
    _defaultInnerPanel = null;
    _defaultInnerPanel = new JPanel(new GridBagLayout()); {

      add_ipaddr_toDialog();
      add_netmask_toDialog();

      _defaultInnerPanel.setAlignmentY(0.0f);
    }
    refreshButton.add(_defaultInnerPanel);

    /**
     * Refresh Button Area
     **/
    _refreshButtonArea = new JRefreshPanel();
    // Clicking the refresh area takes the same path as the initial load in refreshButtons.
    _refreshButtonArea.addActionListener
      ( new ActionListener() { public void actionPerformed( ActionEvent e )
                               { e.getActionCommand();
                                 refreshButtonClicked();
                               }
                             }
      );
    _refreshButtonArea.setEnabled(true);
  }

  /**
   * A new field is created on every call, and the shared key listener revalidates the form on each
   * key release.
   */
  public void add_ipaddr_toDialog()
  { ipaddr_component = new JTextField("",20);
    add_toDialog("IP Address", true, keyListener, ipaddr_component);
  }

  public void add_netmask_toDialog()
  { netmask_component = new JTextField("",20);
    add_toDialog("Subnet Mask", true, keyListener, netmask_component);
  }


  /**
   * Re-registers the buttons and refresh area with the container, clears the info area and then
   * immediately loads the data. Because the Apply button is cached, the same instance is added
   * each time.
   */
  public void refreshButtons()
  { /**
     * Add Buttons
     **/
    _slatContainer.addButton(getApplyButton());
    if (_deleteAction != null) _slatContainer.addButton(getDeleteButton());
    /**
     * Add RefreshArea
     **/
    _slatContainer.addRefreshArea(_refreshButtonArea);
    _slatContainer.clearInfoArea();

    refreshButtonClicked();
  }



  /**
   * The order is: message, hook, then fire. Subclasses can adjust state in edt_pre_RefreshAction
   * before the action runs.
   */
  protected void refreshButtonClicked()
  { edt_pre_Action("\nRetrieving 'COLAN Provisioning' Data");
    edt_pre_RefreshAction();
    _refreshAction.fire();
  }
  protected void edt_pre_RefreshAction()	{ }


  /**
   * Even on failure, edt_post_RefreshAction copies whatever the refresh action holds into the
   * baselines and fields before the step is marked failed.
   */
  public void refreshButtonClicked_failed(String message)
  { String comment = "\nFailed refreshing the 'COLAN Provisioning' data.";
    edt_post_Action(comment);
    edt_post_RefreshAction();
    _slatContainer.stepFailure(comment, comment, getStepIndex());
    isCheckValidityOK();
  }
  public void refreshButtonClicked_done(Date date)
  { String comment = "\nSucceeded refreshing the 'COLAN Provisioning' data.";
	edt_post_Action(comment);
    edt_post_RefreshAction();
    // A null date falls back to the current time for the refresh stamp.
    _refreshButtonArea.setDate((date == null) ? new Date() : date);
    isCheckValidityOK();
  }
  /**
   * The baselines keep the raw values from the action, while the fields show them passed through
   * Utils.s.
   */
  protected void edt_post_RefreshAction()
  { _edt_ipaddr = _refreshAction.get_ipaddr();
    ipaddr_component.setText(Utils.s(_refreshAction.get_ipaddr()));

    _edt_netmask = _refreshAction.get_netmask();
    netmask_component.setText(Utils.s(_refreshAction.get_netmask()));
  }


  /**
   * 'Apply' Button
   */
  public JButton getApplyButton()
  { if (_applyButton == null)
    { _applyButton = new JButton();
      // The button is created once and reused, so isCheckValidityOK and refreshButtons always act
      // on the same instance.
      _applyButton.setText("Apply");
      _applyButton.setName("_applyButton");
      _applyButton.setBounds(15, 180, 110, 20);
      _applyButton.addActionListener
        ( new ActionListener()
          {public void actionPerformed(ActionEvent e) { applyButtonClicked();}}
        );
    }
    return _applyButton;
  }

  public void applyButtonClicked()
  { edt_pre_Action("Applying the 'COLAN Provisioning' Data");
    edt_pre_ApplyAction();
    _applyAction.fire();
  }
  public void edt_pre_ApplyAction()	{ }
  /**
   * On failure the user's edits stay in the fields and only the Apply state is recomputed.
   */
  public void applyButtonClicked_failed(String message)
  { edt_post_Action(null);
    isCheckValidityOK();
  }
  /**
   * On success the data is reloaded, so the fields and baselines reflect what was retrieved after
   * the apply.
   */
  public void applyButtonClicked_done()
  { edt_post_Action(null);
    refreshButtonClicked();
  }


  /**
   * 'Delete' Button
   */
  public JButton getDeleteButton()
  { if (_deleteButton == null)
    { _deleteButton = new JButton();
      _deleteButton.setText("Delete");
      _deleteButton.setName("_deleteButton");
      _deleteButton.setBounds(15, 180, 110, 20);
      _deleteButton.addActionListener
        ( new ActionListener()
          {public void actionPerformed(ActionEvent e) { deleteButtonClicked();}}
        );
    }
    return _deleteButton;
  }

  /**
   * This is only reachable when a delete action was set, since the button is added only in that
   * case.
   */
  public void deleteButtonClicked()
  { edt_pre_Action("Deleting ...");
    edt_pre_DeleteAction();
    _deleteAction.fire();
  }
  public void edt_pre_DeleteAction()	{ }
  /**
   * A null message posts nothing and does not mark the step as failed.
   */
  public void deleteButtonClicked_failed(String message)
  { String comment = null;
    if (message != null) comment = "Failed 'Deleting'" + " - " + message;
    edt_post_Action(comment);
    edt_post_DeleteAction();
    if (comment != null) _slatContainer.stepFailure(comment, comment, getStepIndex());
    isCheckValidityOK();
  }
  public void deleteButtonClicked_done()
  { String comment = "Succeeded 'Deleting'";
    edt_post_Action(comment);
    edt_post_DeleteAction();
    refreshButtonClicked();
  }
  protected void edt_post_DeleteAction()	{ }


  
  /**
   * Nothing to redraw here; data loading happens through refreshButtons instead.
   */
  public void refreshScreen()
  {   
  }

  /**
   * Returns null, meaning no error, when the field has not been built yet, so validation before
   * assemble passes.
   */
  protected String validate_ipaddr()
  { if (ipaddr_component == null) return null;
    return _slatContainer.validateComponent(ipaddr_component, "IP Address", ED_IP.validateInput_ipaddr(ipaddr_component.getText()), true);
  }

  protected String validate_netmask()
  { if (netmask_component == null) return null;
    return _slatContainer.validateComponent(netmask_component, "Subnet Mask", ED_IP.validateInput_netmask(netmask_component.getText()), true);
  }

  /**
   * Both fields are validated, but only the first error becomes the tooltip. If both fail, the IP
   * address message is shown.
   */
  protected boolean isCheckValidityOK()
  { String errorToolTipText = null, compToolTipText = null;
    if ((compToolTipText = validate_ipaddr()) != null)
      if (errorToolTipText == null) errorToolTipText = compToolTipText;
    if ((compToolTipText = validate_netmask()) != null)
      if (errorToolTipText == null) errorToolTipText = compToolTipText;

    boolean isValid = (errorToolTipText == null);

    /*
     * Enable or disable the Apply button, and then set the error message, if any,
     * to be displayed as the tool tip for that button.
     */
    getApplyButton().setToolTipText(errorToolTipText);
    getApplyButton().setEnabled(isValid);
    return isValid;
  }

}
