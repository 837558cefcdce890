/*
 * Builds and drives the editing form for an OSPF router: a router-id text field plus four combo
 * boxes whose choices are read from the RTRV_OSPF_ROUTER response definition. Refresh fires the
 * refresh action, and its callbacks store each retrieved value as a baseline in an _edt_ field and
 * load it into the widget. The get_edt_changed_ methods compare the widgets with those baselines,
 * and Apply fires the apply action, whose success starts another refresh. Router-id validation
 * decides whether Apply is enabled. The actions must be set before refreshButtons or any click,
 * because those fire them.
 */
package craft.ome.ocp.app.slat.ospfRouter.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ED_OSPF_ROUTER;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_ROUTER;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.ospfRouter.proc.OverApplyAction;
import craft.ome.ocp.app.slat.ospfRouter.proc.OverRefreshAction;

import java.awt.Color;
import java.awt.Component;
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

/**
 * Purpose:     Generic Over DGE Drawing Class
 */

public class GenDraw extends Drawer {

  Processor _processor;

  /////////////////////////////////////////////////////////////////////////////
  /////////////////////////////////////////////////////////////////////////////
  //PARM_DEFS Start
  //component definition and constructor

  //ROUTERID
  protected String _edt_routerid                 = null;
  /**
   * Holds the router id as typed; its key listener revalidates on every release, so the Apply
   * button follows the field's validity.
   */
  protected JTextField routerid_component = null;
  //ROUTESUMMARISATION
  protected String _edt_routesummarisation                 = null;
  protected Tl1EnumComboBox routesummarisation_component = null;
  //ASBR
  protected String _edt_asbr                 = null;
  protected Tl1EnumComboBox asbr_component = null;
  //OPAQUEFILTER
  protected String _edt_opaquefilter                 = null;
  protected Tl1EnumComboBox opaquefilter_component = null;
  //SHELFRD
  protected String _edt_shelfrd                 = null;
  protected Tl1EnumComboBox shelfrd_component = null;
  //PARM_DEFS Done
  /////////////////////////////////////////////////////////////////////////////
  /////////////////////////////////////////////////////////////////////////////

  //PARM_GET_CHG_TEXT Start
  //ROUTERID
  public String get_edt_routerid() {
    String result = routerid_component.getText();
    return result; }

  /**
   * Returns the field text only when it differs from the last retrieved value, else null, so
   * callers see only edits. With baseline "R1", text "R1" gives null and "R2" gives "R2". With no
   * baseline, empty text gives null. With baseline "R1", empty text is returned as "" because an
   * emptied field counts as a change. The baseline match is case-sensitive, so "r1" is also
   * reported.
   */
  public String get_edt_changed_routerid() {
    String result = routerid_component.getText();
    if (result != null) {
      if ((result.equalsIgnoreCase(""))&&(_edt_routerid == null))
        result = null;
      else if ((_edt_routerid != null)&&(result.equals(_edt_routerid)))
        result = null; }
    return result;
  }

  //PARM_GET_CHG_COMBO Start
  //ROUTESUMMARISATION
  public String get_edt_routesummarisation() {
    // Reads the selection through getSelectedItemAsTl1, the same form the changed getter compares
    // against the baseline.
    String result = routesummarisation_component.getSelectedItemAsTl1();
    return result; }

  /**
   * Same change test as the router id, applied to the combo selection: null when it equals the
   * refreshed baseline, or when it is empty and there is no baseline.
   */
  public String get_edt_changed_routesummarisation() {
    String result = routesummarisation_component.getSelectedItemAsTl1();
    if (result != null) {
      if ((result.equalsIgnoreCase(""))&&(_edt_routesummarisation == null))
        result = null;
      else if ((_edt_routesummarisation != null)&&(result.equals(_edt_routesummarisation)))
        result = null; }
    return result;
  }

  //PARM_GET_CHG_ENUM Start
  //ASBR
  public String get_edt_asbr() {
    String result = asbr_component.getSelectedItemAsTl1();
    return result; }

  public String get_edt_changed_asbr() {
    String result = asbr_component.getSelectedItemAsTl1();
    if (result != null) {
      if ((result.equalsIgnoreCase(""))&&(_edt_asbr == null))
        result = null;
      else if ((_edt_asbr != null)&&(result.equals(_edt_asbr)))
        result = null; }
    return result;
  }

  //PARM_GET_CHG_ENUM Start
  //OPAQUEFILTER
  public String get_edt_opaquefilter() {
    String result = opaquefilter_component.getSelectedItemAsTl1();
    return result; }

  public String get_edt_changed_opaquefilter() {
    String result = opaquefilter_component.getSelectedItemAsTl1();
    if (result != null) {
      if ((result.equalsIgnoreCase(""))&&(_edt_opaquefilter == null))
        result = null;
      else if ((_edt_opaquefilter != null)&&(result.equals(_edt_opaquefilter)))
        result = null; }
    return result;
  }

  //PARM_GET_CHG_ENUM Start
  //SHELFRD
  public String get_edt_shelfrd() {
    String result = shelfrd_component.getSelectedItemAsTl1();
    return result; }

  public String get_edt_changed_shelfrd() {
    String result = shelfrd_component.getSelectedItemAsTl1();
    if (result != null) {
      if ((result.equalsIgnoreCase(""))&&(_edt_shelfrd == null))
        result = null;
      else if ((_edt_shelfrd != null)&&(result.equals(_edt_shelfrd)))
        result = null; }
    return result;
  }

  //PARM_GET_CHG_ENUM Done
  //PARM_GET_CHG_COMBO Done
  //PARM_GET_CHG_TEXT Done

  /**
   * Listen to KeyEvents in the JTextFields to detect validity of data.
   */
  KeyListener keyListener = new KeyAdapter() {
    // Runs after every key release in the router-id field, so Apply is disabled as soon as the
    // text becomes invalid.
    public void keyReleased(KeyEvent e) {
      isCheckValidityOK(); }                      
  };

  /////////////////////////////////////////////////////////////////////////////
  /////////////////////////////////////////////////////////////////////////////
  // toolbar buttons
  protected OverRefreshAction _refreshAction;
  protected JButton _applyButton;
  protected OverApplyAction _applyAction;
  protected JButton _deleteButton;
  /**
   * Optional. While it is null, refreshButtons never adds the Delete button.
   */
  protected SlatAction _deleteAction;

  public void setApplyAction(OverApplyAction applyAction) { _applyAction = applyAction; }

  public void setDeleteAction(SlatAction deleteAction) { _deleteAction = deleteAction; }

  public void setRefreshAction(OverRefreshAction refreshAction) { _refreshAction = refreshAction; }

  /////////////////////////////////////////////////////////////////////////////
  /////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS

  /**
   * Constructor for Dialog
   *
   */
  public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor) {
    super(craftContainer, slatContainer, processor);
    _processor = processor;
  }


  /**
   * Lays out, top to bottom, an instruction pane and a grid holding the five parameter rows, then
   * creates the refresh area. The refresh area is only handed to the container later, by
   * refreshButtons.
   */
  public void assemble(JPanel contentPane, Container inst, Color inBackColor, String inHTMLStyle) {
    //set Box alignment XY
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
        contentPane.setAlignmentY(Component.TOP_ALIGNMENT);


    genericInit();

    JPanel instPanel = null;
    StringBuffer instData = null;

    instData = new StringBuffer();
    // HTML bullet text for the instruction pane; the empty appends and the HTML comment add
    // nothing visible.
    instData.append("  <ul>")
                .append("  <!-- style=\"margin-top: 10; margin-bottom: 10; margin-left: 36;\" -->")
                .append("  <li>OSPF Router id should be the same as the Shelf IP address<br>"
                        + "(to be provisioned in the Shelf IP Provisioning step)."
                        + "User can change the OSPF Router id on NE.</li>  ")
                .append("").append("  ")
                .append("  </ul>")
                .append("").append("<br>");

    instPanel = new JPanel();
    instPanel.setLayout(new BoxLayout(instPanel, BoxLayout.X_AXIS));
    instPanel.add(Utils.getInstructionPane(inBackColor, inHTMLStyle, instData.toString()));
    // Glue on the right keeps the instruction pane pushed to the left of the horizontal box.
    instPanel.add(Box.createHorizontalGlue());
    // set alignmnetY(0) for XY
    instPanel.setAlignmentY(Component.TOP_ALIGNMENT);
    contentPane.add(instPanel);

    _defaultInnerPanel = null;
    // A new grid panel is created on each assemble, before the rows are added.
    _defaultInnerPanel = new JPanel(new GridBagLayout());

    add_routerid_toDialog();
    add_routesummarisation_toDialog();
    add_asbr_toDialog();
    add_opaquefilter_toDialog();
    add_shelfrd_toDialog();

    // set alignmnetY(0) for XY
    _defaultInnerPanel.setAlignmentY(Component.TOP_ALIGNMENT);
    contentPane.add(_defaultInnerPanel); // inner panel

    // refresh area with its "Refresh" button
    _refreshButtonArea = new JRefreshPanel();
    _refreshButtonArea.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        e.getActionCommand();
        refreshButtonClicked(); }
    });
    _refreshButtonArea.setEnabled(true);

  }


  public void add_routerid_toDialog() {
      // Empty field, 20 columns wide. Only this row gets the key listener, so it is the only field
      // validated while typing.
      routerid_component = new JTextField("", 20);
      add_toDialog("OSPF Router ID", true, keyListener,
        routerid_component); // string length is 20
  }

  public void add_routesummarisation_toDialog() {
      // The choices are the enumerate values of response parameter index 1, and the cast requires
      // that parameter to be an EnumParam. The other combos read indices 2, 4 and 5 the same way.
      routesummarisation_component = new Tl1EnumComboBox( ((EnumParam)RTRV_OSPF_ROUTER.cmdResp.parms[1]).enumerate);
      add_toDialog("Route Summarisation", false, null,
        routesummarisation_component.getComboBox());
  }

  public void add_asbr_toDialog() {
      asbr_component = new Tl1EnumComboBox( ((EnumParam)RTRV_OSPF_ROUTER.cmdResp.parms[2]).enumerate);
      add_toDialog("Autonomous System Border Router", false, null,
        asbr_component.getComboBox());
  }

  public void add_opaquefilter_toDialog() {
      opaquefilter_component = new Tl1EnumComboBox( ((EnumParam)RTRV_OSPF_ROUTER.cmdResp.parms[4]).enumerate);
      add_toDialog("Opaque Filter", false, null,
        opaquefilter_component.getComboBox());
  }

  public void add_shelfrd_toDialog() {
      shelfrd_component = new Tl1EnumComboBox( ((EnumParam)RTRV_OSPF_ROUTER.cmdResp.parms[5]).enumerate);
      add_toDialog("Shelf IP Re-distribution", false, null,
        shelfrd_component.getComboBox());
  }

  /**
   * Installs the step's toolbar: Apply always, Delete only when a delete action is set, then the
   * refresh area. It then clears the info area and starts a retrieval, so _refreshAction must
   * already be set.
   */
  public void refreshButtons() {
    _slatContainer.addButton(getApplyButton());

    if (_deleteAction != null)
      _slatContainer.addButton(getDeleteButton());

    _slatContainer.addRefreshArea(_refreshButtonArea);
    _slatContainer.clearInfoArea();
    refreshButtonClicked();
  }

  protected void refreshButtonClicked() {
    // Logs the start message and runs the pre-refresh hook before the action is fired.
    edt_pre_Action("\nRetrieving 'OSPF Router Provisioning' Data");
      edt_pre_RefreshAction();
    _refreshAction.fire();
  }

  protected void edt_pre_RefreshAction() {
  }

  /**
   * Handle the failure callback from the refresh action.
   * This is where you can take steps to clear the dialog in case of failure...
   */
  public void refreshButtonClicked_failed(String str) {
    String comment = "\nFailed refreshing the 'OSPF Router Provisioning' data.";
    edt_post_Action(comment);
    // Even on failure, the widgets and baselines are reloaded from whatever the refresh action
    // currently holds.
    edt_post_RefreshAction();
    _slatContainer.stepFailure(comment, comment, getStepIndex());
    isCheckValidityOK();
  }

  /**
   * Handle the success callback from the refresh action.
   */
  public void refreshButtonClicked_done(java.util.Date date) {
    String comment = "\nSucceeded refreshing the 'OSPF Router Provisioning' data.";
    edt_post_Action(comment);
    edt_post_RefreshAction();
    // Stamps the refresh area with the date from the action, falling back to the current time when
    // none was supplied.
    _refreshButtonArea.setDate(((date == null) ? new java.util.Date() : date));
    isCheckValidityOK();
  }

  /**
   * Each baseline takes the refresh action's value, and the widget is loaded from the same getter,
   * so the change getters compare later edits against what was just retrieved.
   */
  protected void edt_post_RefreshAction() {
    /////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////
    //component setting method for returned parms - ROUTERID
    _edt_routerid = _refreshAction.get_routerid();
    routerid_component.setText(Utils.s(_refreshAction.get_routerid()));
    //component setting method for returned parms - ROUTESUMMARISATION
    _edt_routesummarisation = _refreshAction.get_routesummarisation();
    Utils.setComboBox(routesummarisation_component.getComboBox(),
        _refreshAction.get_routesummarisation(), 2);
    //component setting method for returned parms - ASBR
    _edt_asbr = _refreshAction.get_asbr();
    Utils.setComboBox(asbr_component.getComboBox(),
        _refreshAction.get_asbr(), 2);
    //component setting method for returned parms - OPAQUEFILTER
    _edt_opaquefilter = _refreshAction.get_opaquefilter();
    Utils.setComboBox(opaquefilter_component.getComboBox(),
        _refreshAction.get_opaquefilter(), 3);
    //component setting method for returned parms - SHELFRD
    _edt_shelfrd = _refreshAction.get_shelfrd();
    Utils.setComboBox(shelfrd_component.getComboBox(),
        _refreshAction.get_shelfrd(), 2);
  }

  ///////////
  public JButton getApplyButton() {
    // Created on first use and reused, so repeated refreshButtons calls hand the container the
    // same instance.
    if (_applyButton == null) {
        _applyButton = new JButton();
        _applyButton.setText("Apply");
        _applyButton.setName("_applyButton");
        _applyButton.setBounds(15, 180, 110, 20);
        _applyButton.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent e) {
            applyButtonClicked();  }
        });  }
    return _applyButton;
  }

  public void applyButtonClicked() {
    edt_pre_Action("Applying the 'OSPF Router Provisioning' Data");
      edt_pre_ApplyAction();  _applyAction.fire();
  }

  public void edt_pre_ApplyAction() {
  }

  /**
   * On failure, only the post-action step and revalidation run; no failure comment is posted here.
   */
  public void applyButtonClicked_failed(String reasonFailed) {
    edt_post_Action(null);
    isCheckValidityOK();  }

  public void applyButtonClicked_done() {
    edt_post_Action(null);
    // A successful apply starts a fresh retrieval, which resets the baselines that the change
    // getters compare against.
    refreshButtonClicked();  }

  public JButton getDeleteButton() {
    if (_deleteButton == null) {
        _deleteButton = new JButton();
        _deleteButton.setText("Delete");
        _deleteButton.setName("_deleteButton");
        _deleteButton.setBounds(15, 180, 110, 20);
        _deleteButton.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent e) {
            deleteButtonClicked();  }
        });  }
    return _deleteButton;
  }

  public void deleteButtonClicked() {
    edt_pre_Action("Deleting ...");
      // The Delete button is only added when _deleteAction is set, which is what keeps this fire
      // from meeting a null action.
      edt_pre_DeleteAction();  _deleteAction.fire();
  }

  public void edt_pre_DeleteAction() {
  }

  public void deleteButtonClicked_failed(String reasonFailed) {
    // With no reason, the comment is null: nothing is recorded as a step failure, and
    // edt_post_Action receives null.
    String comment = ((reasonFailed != null) ? ("Failed 'Deleting' - " + reasonFailed) : null);
    edt_post_Action(comment);
    edt_post_DeleteAction();
    if (comment != null)
      _slatContainer.stepFailure(comment, comment, getStepIndex());
    isCheckValidityOK();  }

  public void deleteButtonClicked_done() {
    String comment = "Succeeded 'Deleting'";
    edt_post_Action(comment);
    edt_post_DeleteAction();
    // As with apply, a successful delete is followed by a refresh.
    refreshButtonClicked();  }

  protected void edt_post_DeleteAction() {
  }

  public void refreshScreen() {
  }


  ////////////////////
  // validity check stuff

  protected String validate_routerid() {
    // The field is null until assemble creates it, and isCheckValidityOK counts a null result as
    // valid.
    if (routerid_component == null) return null;
    // Returns the container's error text for the field, or null when ED_OSPF_ROUTER accepts the
    // input.
    return _slatContainer.validateComponent(routerid_component, "OSPF Router ID",

          ED_OSPF_ROUTER.validateInput_routerid(routerid_component.getText()), true );
  }

  protected boolean isCheckValidityOK() {
    String errorToolTipText = null;
    String compToolTipText = null;

    // Keeps only the first error; the errorToolTipText == null test stops any later validator
    // added here from overwriting it.
    if (((compToolTipText = validate_routerid()) != null)&&(errorToolTipText == null)) {
      errorToolTipText = compToolTipText; }

    boolean isValid = (errorToolTipText == null);

    // The first error becomes the Apply tooltip and disables Apply; with no error, the tooltip is
    // cleared and Apply is enabled.
    getApplyButton().setToolTipText(errorToolTipText);
    getApplyButton().setEnabled(isValid);

    return isValid;  }

}
