/*
 * Builds an edit form for one entry of the drawer's colan table. assembleDialog runs genericInit,
 * creates each field through its add method and lays out the main panel. getData then copies the
 * selected row into the fields and records each loaded value in an _edt_ string. Text fields share
 * a key listener that reruns isCheckValidityOK, which collects validator messages and sets the OK
 * button's enabled state and tooltip. OK runs edt_pre_Action and fires the action from setAction,
 * and the get_changed_ getters return only values that differ from those getData loaded.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6colan.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ED_IPADDRESS;
import craft.base.fwk.tl1.cmds.ED_OSPFV3_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.proc.OverColantableEdAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A dialog for editing an entry. The AID comes from the selected table row; each other parameter
 * has an add method, a validator, a getter and a getter that reports only changes from the values
 * loaded by getData.
 */
@SuppressWarnings("serial")
public class ColantableEdDialog extends GenericDialog
{
   /**
    * Supplies the colan table and the AID lookup that getData uses, and is refreshed after a
    * successful edit.
    */
   protected OverGenDraw _drawer;

   /**
    * Kept from the constructor so that each validator can call validateComponent on it.
    */
   private SlatContainer _slatContainer = null;

   final String errorMandatoryParm = ": mandatory parameter not entered";

   public ColantableEdDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer)
   {
      // Passes "Edit " to GenericDialog. The fields are built later by assembleDialog, not here.
      super(craftContainer, slatContainer, "Edit ");

      _drawer = drawer;
      _slatContainer = slatContainer;
   }

   /**
    * Set by setAction and fired by okButton_clicked without a null check, so setAction must run
    * before OK is pressed.
    */
   private OverColantableEdAction overColantableEdAction;

   public void setAction(OverColantableEdAction action)
   {
      super.setSlatAction(action);
      // The action is registered with GenericDialog through setSlatAction and also kept here so
      // that okButton_clicked can fire it.
      overColantableEdAction = action;
   }

   /**
    * Shared by all text fields, so the OK button and its tooltip follow what is typed.
    */
   KeyListener keyListener = new KeyAdapter()
   {
      @Override
      public void keyReleased(KeyEvent e) {
         isCheckValidityOK();
      }
   };

   /**
    * Returns null when the field is absent, disabled or valid. Otherwise it returns the message
    * that isCheckValidityOK may put on the OK tooltip.
    */
   protected String validate_ipaddr()
   {
      if (ipaddr_component == null) {
         return null;
      }
      // The IP address, prefix and network area validators pass true as the last argument to
      // validateComponent, and the same three fields are added with true. Every other validator
      // and field uses false.
      return _slatContainer.validateComponent(ipaddr_component, "IP Address", ED_IPADDRESS.validateInput_ipaddr(ipaddr_component.getText()), true);
   }

   protected String validate_prefix()
   {
      if (prefix_component == null) {
         return null;
      }
      // The prefix is checked by ED_IPADDRESS, the same command class used for the address.
      return _slatContainer.validateComponent(prefix_component, "IP network prefix", ED_IPADDRESS.validateInput_prefix(prefix_component.getText()), true);
   }

   protected String validate_netarea()
   {
      if (netarea_component == null) {
         return null;
      }
      return _slatContainer.validateComponent(netarea_component, "OSPFv3 network area", ED_OSPFV3_CIRCUIT.validateInput_netarea(netarea_component.getText()), true);
   }

   protected String validate_instanceID()
   {
      if (instanceID_component == null) {
         return null;
      }
      // Each OSPFv3 validator hands the field's text to the matching ED_OSPFV3_CIRCUIT check. It
      // passes that result, the label and the field to validateComponent and returns the answer
      // unchanged.
      return _slatContainer.validateComponent(instanceID_component, "Instance ID", ED_OSPFV3_CIRCUIT.validateInput_instanceID(instanceID_component.getText()), false);
   }

   protected String validate_cost()
   {
      if (cost_component == null) {
         return null;
      }
      return _slatContainer.validateComponent(cost_component, "Cost of the OSPF circuit", ED_OSPFV3_CIRCUIT.validateInput_cost(cost_component.getText()), false);
   }

   protected String validate_deadinvl()
   {
      if (deadinvl_component == null) {
         return null;
      }
      return _slatContainer.validateComponent(deadinvl_component, "Dead interval", ED_OSPFV3_CIRCUIT.validateInput_deadinvl(deadinvl_component.getText()), false);
   }

   protected String validate_helloinvl()
   {
      if (helloinvl_component == null) {
         return null;
      }
      return _slatContainer.validateComponent(helloinvl_component, "Hello interval", ED_OSPFV3_CIRCUIT.validateInput_helloinvl(helloinvl_component.getText()), false);
   }

   protected String validate_retransinvl()
   {
      if (retransinvl_component == null) {
         return null;
      }
      return _slatContainer.validateComponent(retransinvl_component, "Retransmit interval", ED_OSPFV3_CIRCUIT.validateInput_retransinvl(retransinvl_component.getText()), false);
   }

   protected String validate_transdelay()
   {
      if (transdelay_component == null) {
         return null;
      }
      return _slatContainer.validateComponent(transdelay_component, "Transmit delay", ED_OSPFV3_CIRCUIT.validateInput_transdelay(transdelay_component.getText()), false);
   }

   protected String validate_priority()
   {
      if (priority_component == null) {
         return null;
      }
      return _slatContainer.validateComponent(priority_component, "Priority", ED_OSPFV3_CIRCUIT.validateInput_priority(priority_component.getText()), false);
   }

   /**
    * check the validity of all parms
    */
   protected boolean isCheckValidityOK()
   {
      String errorToolTipText = null;
      String compToolTipText = null;
      // Every validator runs even after an earlier one fails; only the first message is kept, so
      // this order decides which message the OK tooltip shows.
      if ((compToolTipText = validate_ipaddr()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_prefix()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_netarea()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_instanceID()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_cost()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_deadinvl()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_helloinvl()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_retransinvl()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_transdelay()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_priority()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }

      // When every field passes, the tooltip becomes null, which removes any earlier message, and
      // OK is enabled.
      boolean isValid = (errorToolTipText == null);
      _okButton.setToolTipText(errorToolTipText);
      _okButton.setEnabled(isValid);

      return isValid;
   }

   String _edt_aid = null;
   /**
    * The AID is a plain text field that is disabled when added; getData fills it through the
    * drawer instead of from a table column.
    */
   JTextField _aid_component = null;

   /**
    * Each _edt_ string holds the value getData loaded and serves as the baseline for its
    * get_changed_ getter. Each component stays null until its add method runs.
    */
   String _edt_instanceID = null;
   JTextField instanceID_component = null;

   String _edt_ipaddr = null;
   JTextField ipaddr_component = null;

   String _edt_prefix = null;
   JTextField prefix_component = null;

   String _edt_netarea = null;
   JTextField netarea_component = null;

   String _edt_cost = null;
   JTextField cost_component = null;

   String _edt_deadinvl = null;
   JTextField deadinvl_component = null;

   String _edt_helloinvl = null;
   JTextField helloinvl_component = null;

   String _edt_retransinvl = null;
   JTextField retransinvl_component = null;

   String _edt_transdelay = null;
   JTextField transdelay_component = null;

   String _edt_priority = null;
   JTextField priority_component = null;

   String _edt_passive = null;
   Tl1EnumComboBox passive_component = null;

   public String get_aid_String()
   {
      // This getter has no null check, so assembleDialog, or at least add_aid_toDialog, must run
      // before it is called.
      String result = _aid_component.getText();
      return result;
   }

   public String get_instanceID()
   {
      String result = null;
      // Returns null when the field was never built, unlike an empty field, which gives "".
      if(instanceID_component != null ) {
         result = instanceID_component.getText();
      }
      return result;
   }
   /**
    * Returns null when the field is absent or its text equals the value loaded by getData.
    */
   public String get_changed_instanceID()
   {
      String result = null;
      if(instanceID_component != null ) {
         result = instanceID_component.getText();
      }
      // Example: loaded "1" with text "1" gives null, and text "2" gives "2". If _edt_instanceID
      // is null (no row selected, or an empty cell), any text is returned, even "", because
      // equals(null) is false.
      if (result != null && result.equals(_edt_instanceID))
         result = null;
      return result;
   }

   public String get_ipaddr()
   {
      String result = null;
      if(ipaddr_component != null ) {
         result = ipaddr_component.getText();
      }
      return result;
   }
   public String get_changed_ipaddr()
   {
      String result = null;
      if(ipaddr_component != null ) {
         result = ipaddr_component.getText();
      }
      // The comparison is exact, so text that differs only in case or surrounding spaces counts as
      // a change and is returned.
      if (result != null && result.equals(_edt_ipaddr))
         result = null;
      return result;
   }

   public String get_prefix()
   {
      String result = null;
      if(prefix_component != null ) {
         result = prefix_component.getText();
      }
      return result;
   }
   public String get_changed_prefix()
   {
      String result = null;
      if(prefix_component != null ) {
         result = prefix_component.getText();
      }
      // An unchanged prefix gives null, so a caller using only get_changed_ values leaves it out
      // of the edit.
      if (result != null && result.equals(_edt_prefix))
         result = null;
      return result;
   }

   public String get_netarea()
   {
      String result = null;
      if(netarea_component != null ) {
         result = netarea_component.getText();
      }
      return result;
   }
   public String get_changed_netarea()
   {
      String result = null;
      if(netarea_component != null ) {
         result = netarea_component.getText();
      }
      // As with the others, a field that was never built and an unchanged field both give null
      // here, so the two cases cannot be told apart from the result.
      if (result != null && result.equals(_edt_netarea))
         result = null;
      return result;
   }

   public String get_cost()
   {
      String result = null;
      if(cost_component != null ) {
         result = cost_component.getText();
      }
      return result;
   }
   public String get_changed_cost()
   {
      String result = null;
      if(cost_component != null ) {
         result = cost_component.getText();
      }
      if (result != null && result.equals(_edt_cost))
         result = null;
      return result;
   }

   public String get_deadinvl()
   {
      String result = null;
      if(deadinvl_component != null ) {
         result = deadinvl_component.getText();
      }
      return result;
   }
   public String get_changed_deadinvl()
   {
      String result = null;
      if(deadinvl_component != null ) {
         result = deadinvl_component.getText();
      }
      if (result != null && result.equals(_edt_deadinvl))
         result = null;
      return result;
   }

   public String get_helloinvl()
   {
      String result = null;
      if(helloinvl_component != null ) {
         result = helloinvl_component.getText();
      }
      return result;
   }
   public String get_changed_helloinvl()
   {
      String result = null;
      if(helloinvl_component != null ) {
         result = helloinvl_component.getText();
      }
      if (result != null && result.equals(_edt_helloinvl))
         result = null;
      return result;
   }

   public String get_retransinvl()
   {
      String result = null;
      if(retransinvl_component != null ) {
         result = retransinvl_component.getText();
      }
      return result;
   }
   public String get_changed_retransinvl()
   {
      String result = null;
      if(retransinvl_component != null ) {
         result = retransinvl_component.getText();
      }
      if (result != null && result.equals(_edt_retransinvl))
         result = null;
      return result;
   }

   public String get_transdelay()
   {
      String result = null;
      if(transdelay_component != null ) {
         result = transdelay_component.getText();
      }
      return result;
   }
   public String get_changed_transdelay()
   {
      String result = null;
      if(transdelay_component != null ) {
         result = transdelay_component.getText();
      }
      if (result != null && result.equals(_edt_transdelay))
         result = null;
      return result;
   }

   public String get_priority()
   {
      String result = null;
      if(priority_component != null ) {
         result = priority_component.getText();
      }
      return result;
   }
   public String get_changed_priority()
   {
      String result = null;
      if(priority_component != null ) {
         result = priority_component.getText();
      }
      if (result != null && result.equals(_edt_priority))
         result = null;
      return result;
   }

   public String get_passive()
   {
      String result = null;
      if(passive_component != null ) {
         // The result is the TL1 form of the chosen item.
         result = passive_component.getSelectedItemAsTl1();
      }
      return result;
   }
   /**
    * Compares the TL1 form of the selection with the raw table text saved by getData.
    */
   public String get_changed_passive()
   {
      String result = null;
      if(passive_component != null ) {
         result = passive_component.getSelectedItemAsTl1();
      }
      // If the table cell and the TL1 form spell the same choice differently, the equals test
      // fails and an untouched selection is still returned as changed.
      if (result != null && result.equals(_edt_passive))
         result = null;
      return result;
   }

   /**
    * The AID names the entry being edited; it is filled from the table selection and cannot be
    * typed.
    */
   public void add_aid_toDialog()
   {
      // Starts empty; getData sets the text only when a row is selected.
      _aid_component = new JTextField("", 20);
      add_toDialog("Aid",  true, null, _aid_component);
      // A disabled field takes no typing, so the AID stays as getData set it and cannot be used to
      // edit a different entry.
      _aid_component.setEnabled(false);
   }

   public void add_instanceID_toDialog()
   {
      instanceID_component = new JTextField("", 20);
      // Instance ID is added with false, like the timer, cost and priority fields below.
      add_toDialog("Instance ID",  false, keyListener, instanceID_component);
   }

   /**
    * The document caps the address at 46 characters.
    */
   public void add_ipaddr_toDialog()
   {
      ipaddr_component = new JTextField("", 20);
      FilterDocument filterDoc = new FilterDocument();
      // The text field is given a new FilterDocument before it is added, so every later setText,
      // including the one in getData, goes through the cap.
      filterDoc.setMaxChars(46);
      ipaddr_component.setDocument(filterDoc);
      add_toDialog("IP Address",  true, keyListener, ipaddr_component);
   }

   public void add_prefix_toDialog()
   {
      prefix_component = new JTextField("", 20);
      // Unlike the address, the prefix field has no length cap.
      add_toDialog("IP network prefix",  true, keyListener, prefix_component);
   }

   public void add_netarea_toDialog()
   {
      netarea_component = new JTextField("", 20);
      add_toDialog("OSPFv3 network area",  true, keyListener, netarea_component);
   }

   public void add_cost_toDialog()
   {
      cost_component = new JTextField("", 20);
      add_toDialog("Cost of the OSPF circuit",  false, keyListener, cost_component);
   }

   public void add_deadinvl_toDialog()
   {
      deadinvl_component = new JTextField("", 20);
      add_toDialog("Dead interval",  false, keyListener, deadinvl_component);
   }

   public void add_helloinvl_toDialog()
   {
      helloinvl_component = new JTextField("", 20);
      add_toDialog("Hello interval",  false, keyListener, helloinvl_component);
   }

   public void add_retransinvl_toDialog()
   {
      retransinvl_component = new JTextField("", 20);
      add_toDialog("Retransmit interval",  false, keyListener, retransinvl_component);
   }

   public void add_transdelay_toDialog()
   {
      transdelay_component = new JTextField("", 20);
      add_toDialog("Transmit delay",  false, keyListener, transdelay_component);
   }

   public void add_priority_toDialog()
   {
      priority_component = new JTextField("", 20);
      add_toDialog("Priority",  false, keyListener, priority_component);
   }

   public void add_passive_toDialog()
   {
      // The choices come from parameter 8 of the OSPFv3 circuit edit command, which must be an
      // EnumParam.
      passive_component = new Tl1EnumComboBox(((EnumParam)ED_OSPFV3_CIRCUIT.cmdInput.parms[8]).enumerate);
      // The combo gets no key listener and has no validator, so changing it does not affect the OK
      // button.
      add_toDialog("Passive ON/OFF",  false, null, passive_component.getComboBox());
   }

   /**
    * Builds the dialog. The add calls run after genericInit and in this order, which is the order
    * the fields are laid out.
    */
   public void assembleDialog()
   {
      genericInit();
      add_aid_toDialog();
      add_instanceID_toDialog();
      add_ipaddr_toDialog();
      add_prefix_toDialog();
      add_netarea_toDialog();
      add_cost_toDialog();
      add_deadinvl_toDialog();
      add_helloinvl_toDialog();
      add_retransinvl_toDialog();
      add_transdelay_toDialog();
      add_priority_toDialog();
      add_passive_toDialog();

      // assemble inner panels
      _innerPanels.add(_defaultInnerPanel);

      // assemble main panel
      assembleMainPanel();

      // The first check sets OK and its tooltip for the newly built fields, before getData has
      // filled anything.
      isCheckValidityOK();
   }

   public JPanel getMainPanel()
   {
      return _mainPanel;
   }

   @Override
   protected void okButton_clicked() {
      edt_pre_Action();
      // The action is fired only after edt_pre_Action returns.
      overColantableEdAction.fire();
   }

   /** called after the failure of the Edit
    */
   public void okButtonClicked_failed()
   {
      edt_post_failed_Action();
      // Rerunning the check sets OK and its tooltip again from the entries still in the fields.
      isCheckValidityOK();
   }

   /**
    * After success, the drawer refreshes so the table shows the edited entry.
    */
   public void okButtonClicked_done() {
      edt_post_successful_Action();
      // The refresh rereads the table, so the edited values show in the drawer.
      _drawer.refreshButtonClicked();
   }

   /**
    * Fills the fields from the table row selected in the drawer and saves each loaded value in its
    * _edt_ field, the baseline the get_changed_ getters compare against. The column numbers are
    * those of the table built by RefreshAction.
    */
   public void getData()
   {
      // Column numbers below index this ElementList, so they depend on how the drawer builds its
      // colan table.
      ElementList elementList = _drawer.colanTable_elemList;
      ArrayList<Integer> indices = elementList.getSelectedRowIndicies();
      // An empty selection list is folded into null so that both give row -1. Example: selected
      // rows [3, 0] give row 3, while [] or null give -1.
      if (indices != null && indices.size() < 1) {
         indices = null;
      }
      int row = indices == null ? -1 : indices.get(0); /* 1D table */

      if (row >= 0) {
         // The AID comes from the drawer's lookup for the row, not from a column. With no
         // selection the AID field keeps its earlier text, while every field below is set from
         // null.
         _aid_component.setText(_drawer.get_aid_From_colanTable_at_index(row));
      }

      {
         // Scratch variables shared by the blocks below and scoped to this block.
         int edt_col;
         Object edt_value_object;
         String edt_value;

         // component ipaddr

         edt_col = 1;
         // Columns are read in ascending order: 1 ipaddr, 2 prefix, 4 cost, 5 deadinvl, 6
         // helloinvl, 7 instanceID, 9 netarea, 12 passive, 14 priority, 15 retransinvl, 16
         // transdelay. Columns 0, 3, 8, 10, 11 and 13 are not read. Each block first resets
         // edt_value, so no row or a null cell gives null.
         edt_value = null;
         if (row >= 0) {
            edt_value_object = elementList.getValueAt(row, edt_col);
            edt_value = (edt_value_object == null ? null: edt_value_object.toString());
         }
         // The baseline is stored even when the field was never built. A later get_changed_ call
         // then returns null anyway because the component is null.
         _edt_ipaddr = edt_value;
         if(ipaddr_component != null)
            ipaddr_component.setText(Utils.s(edt_value));

         // component prefix

         edt_col = 2;
         edt_value = null;
         if (row >= 0) {
            edt_value_object = elementList.getValueAt(row, edt_col);
            edt_value = (edt_value_object == null ? null: edt_value_object.toString());
         }
         _edt_prefix = edt_value;
         if(prefix_component != null)
            prefix_component.setText(Utils.s(edt_value));

         // component cost

         edt_col = 4;
         edt_value = null;
         if (row >= 0) {
            edt_value_object = elementList.getValueAt(row, edt_col);
            edt_value = (edt_value_object == null ? null: edt_value_object.toString());
         }
         _edt_cost = edt_value;
         if(cost_component != null)
            cost_component.setText(Utils.s(edt_value));

         // component deadinvl

         edt_col = 5;
         edt_value = null;
         if (row >= 0) {
            edt_value_object = elementList.getValueAt(row, edt_col);
            edt_value = (edt_value_object == null ? null: edt_value_object.toString());
         }
         _edt_deadinvl = edt_value;
         if(deadinvl_component != null)
            deadinvl_component.setText(Utils.s(edt_value));

         // component helloinvl

         edt_col = 6;
         edt_value = null;
         if (row >= 0) {
            edt_value_object = elementList.getValueAt(row, edt_col);
            edt_value = (edt_value_object == null ? null: edt_value_object.toString());
         }
         _edt_helloinvl = edt_value;
         if(helloinvl_component != null)
            helloinvl_component.setText(Utils.s(edt_value));

         // component instanceID

         edt_col = 7;
         edt_value = null;
         if (row >= 0) {
            edt_value_object = elementList.getValueAt(row, edt_col);
            edt_value = (edt_value_object == null ? null: edt_value_object.toString());
         }
         _edt_instanceID = edt_value;
         // Instance ID is read from column 7, later than the timers, although it is added to the
         // dialog second.
         if(instanceID_component != null)
            instanceID_component.setText(Utils.s(edt_value));

         // component netarea

         edt_col = 9;
         edt_value = null;
         if (row >= 0) {
            edt_value_object = elementList.getValueAt(row, edt_col);
            edt_value = (edt_value_object == null ? null: edt_value_object.toString());
         }
         _edt_netarea = edt_value;
         if(netarea_component != null)
            netarea_component.setText(Utils.s(edt_value));

         // component passive

         edt_col = 12;
         edt_value = null;
         if (row >= 0) {
            edt_value_object = elementList.getValueAt(row, edt_col);
            edt_value = (edt_value_object == null ? null: edt_value_object.toString());
         }
         _edt_passive = edt_value;
         // Utils.setComboBox is called even when the combo is null, and the raw cell text saved in
         // _edt_passive is what get_changed_passive later compares against.
         Utils.setComboBox(passive_component, edt_value, 2);

         // component priority

         edt_col = 14;
         edt_value = null;
         if (row >= 0) {
            edt_value_object = elementList.getValueAt(row, edt_col);
            edt_value = (edt_value_object == null ? null: edt_value_object.toString());
         }
         _edt_priority = edt_value;
         // Priority comes from column 14, after passive, so the read order follows the columns,
         // not the dialog layout.
         if(priority_component != null)
            priority_component.setText(Utils.s(edt_value));

         // component retransinvl

         edt_col = 15;
         edt_value = null;
         if (row >= 0) {
            edt_value_object = elementList.getValueAt(row, edt_col);
            edt_value = (edt_value_object == null ? null: edt_value_object.toString());
         }
         _edt_retransinvl = edt_value;
         if(retransinvl_component != null)
            retransinvl_component.setText(Utils.s(edt_value));

         // component transdelay

         edt_col = 16;
         edt_value = null;
         if (row >= 0) {
            edt_value_object = elementList.getValueAt(row, edt_col);
            edt_value = (edt_value_object == null ? null: edt_value_object.toString());
         }
         _edt_transdelay = edt_value;
         if(transdelay_component != null)
            transdelay_component.setText(Utils.s(edt_value));
      }

      // setText fires no key events, so the check has to run here to match OK and its tooltip to
      // the loaded values.
      isCheckValidityOK();
   }
}
