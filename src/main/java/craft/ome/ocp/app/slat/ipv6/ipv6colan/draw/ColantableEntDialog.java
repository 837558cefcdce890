/*
 * Builds a Swing form for entering one IP address together with its OSPFv3 circuit settings, and
 * sends the entry through an OverColantableEntAction. assembleDialog creates every widget, getData
 * optionally prefills them from the selected row of the drawer's colanTable_elemList, and each key
 * release re-runs isCheckValidityOK, which enables or disables the OK button. Each value is
 * checked by an ENT_IPADDRESS or ENT_OSPFV3_CIRCUIT validator. The _edt_* fields hold the
 * prefilled values, which the get_changed_* getters use as a baseline. setAction must run before
 * OK is pressed; after a successful fire the drawer is refreshed.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6colan.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_IPADDRESS;
import craft.base.fwk.tl1.cmds.ENT_OSPFV3_CIRCUIT;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.proc.OverColantableEntAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class ColantableEntDialog extends GenericDialog
{
   /**
    * Supplies the element list that getData reads, and is told to refresh after a successful add.
    */
   protected OverGenDraw _drawer;

   /**
    * Held here as well as in the superclass so that each validate_* method can call
    * validateComponent on it.
    */
   private SlatContainer _slatContainer = null;

   final String errorMandatoryParm = ": mandatory parameter not entered";

   /**
    * Only stores references; no widgets exist until assembleDialog runs, so validators and getters
    * return null until then.
    */
   public ColantableEntDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer)
   {
      super(craftContainer, slatContainer, "Add ");

      _drawer = drawer;
      _slatContainer = slatContainer;
   }

   /**
    * Set only by setAction and dereferenced in okButton_clicked, so setAction must be called
    * before the user can press OK.
    */
   private OverColantableEntAction overColantableEntAction;

   /**
    * Registers the action with the superclass and keeps the typed reference needed to call fire().
    */
   public void setAction(OverColantableEntAction action)
   {
      super.setSlatAction(action);
      overColantableEntAction = action;
   }

   /**
    * Shared by every text field and attached through add_toDialog; the combo boxes get a null
    * listener, so changing a combo selection does not by itself re-run validation.
    */
   KeyListener keyListener = new KeyAdapter()
   {
      @Override
      public void keyReleased(KeyEvent e) {
         // Re-checks all fields, not just the edited one, so the OK button and its tooltip always
         // reflect the whole form.
         isCheckValidityOK();
      }
   };

   protected String validate_cost()
   {
      // Every validate_* method follows this pattern: null means the field was never created or
      // its value passed. This lets isCheckValidityOK run before assembly or with fields left out.
      if (cost_component == null) {
         return null;
      }
      // The final flag passed to validateComponent is true for exactly the fields that
      // add_toDialog registers as mandatory (circuit, ipaddr, netarea, prefix) and false for the
      // rest.
      return _slatContainer.validateComponent(cost_component, "Cost of the OSPF circuit", ENT_OSPFV3_CIRCUIT.validateInput_cost(cost_component.getText()), false);
   }

   protected String validate_priority()
   {
      if (priority_component == null) {
         return null;
      }
      return _slatContainer.validateComponent(priority_component, "Priority", ENT_OSPFV3_CIRCUIT.validateInput_priority(priority_component.getText()), false);
   }

   protected String validate_transdelay()
   {
      if (transdelay_component == null) {
         return null;
      }
      return _slatContainer.validateComponent(transdelay_component, "Transmit delay", ENT_OSPFV3_CIRCUIT.validateInput_transdelay(transdelay_component.getText()), false);
   }

   protected String validate_circuit()
   {
      if (circuit_component == null) {
         return null;
      }
      // Unlike the other circuit settings, the circuit text is checked with the ENT_IPADDRESS
      // validator rather than the ENT_OSPFV3_CIRCUIT one.
      return _slatContainer.validateComponent(circuit_component, " Circuit ", ENT_IPADDRESS.validateInput_circuit(circuit_component.getText()), true);
   }

   protected String validate_helloinvl()
   {
      if (helloinvl_component == null) {
         return null;
      }
      return _slatContainer.validateComponent(helloinvl_component, "Hello interval", ENT_OSPFV3_CIRCUIT.validateInput_helloinvl(helloinvl_component.getText()), false);
   }

   protected String validate_deadinvl()
   {
      if (deadinvl_component == null) {
         return null;
      }
      return _slatContainer.validateComponent(deadinvl_component, "Dead interval", ENT_OSPFV3_CIRCUIT.validateInput_deadinvl(deadinvl_component.getText()), false);
   }

   protected String validate_instanceID()
   {
      if (instanceID_component == null) {
         return null;
      }
      return _slatContainer.validateComponent(instanceID_component, "Instance ID", ENT_OSPFV3_CIRCUIT.validateInput_instanceID(instanceID_component.getText()), false);
   }

   protected String validate_ipaddr()
   {
      if (ipaddr_component == null) {
         return null;
      }
      // Checked by the ENT_IPADDRESS validator; the field's document also caps its length, as set
      // up in add_ipaddr_toDialog.
      return _slatContainer.validateComponent(ipaddr_component, "IP Address", ENT_IPADDRESS.validateInput_ipaddr(ipaddr_component.getText()), true);
   }


   protected String validate_netarea()
   {
      if (netarea_component == null) {
         return null;
      }
      return _slatContainer.validateComponent(netarea_component, "OSPFv3 network area", ENT_OSPFV3_CIRCUIT.validateInput_netarea(netarea_component.getText()), true);
   }


   protected String validate_prefix()
   {
      if (prefix_component == null) {
         return null;
      }
      return _slatContainer.validateComponent(prefix_component, "IP network prefix", ENT_IPADDRESS.validateInput_prefix(prefix_component.getText()), true);
   }

   protected String validate_retransinvl()
   {
      if (retransinvl_component == null) {
         return null;
      }
      return _slatContainer.validateComponent(retransinvl_component, "Retransmit interval", ENT_OSPFV3_CIRCUIT.validateInput_retransinvl(retransinvl_component.getText()), false);
   }

   /**
    * check the validity of all parms
    */
   protected boolean isCheckValidityOK()
   {
      // Every validator runs even after one fails, but only the first non-null message, in the
      // order below, is kept. For example, if priority and ipaddr are both invalid, the tooltip
      // shows the priority message.
      String errorToolTipText = null;
      String compToolTipText = null;
      if ((compToolTipText = validate_cost()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_priority()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_transdelay()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_circuit()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_helloinvl()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_deadinvl()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_instanceID()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_ipaddr()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_netarea()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_prefix()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }
      if ((compToolTipText = validate_retransinvl()) != null && errorToolTipText == null) {
         errorToolTipText = compToolTipText;
      }

      // A null tooltip clears any earlier error text; the OK button is enabled only when no
      // validator returned a message.
      boolean isValid = (errorToolTipText == null);
      _okButton.setToolTipText(errorToolTipText);
      _okButton.setEnabled(isValid);

      return isValid;
   }

   /**
    * Each _edt_* field holds the value that getData loaded for its widget; the get_changed_*
    * getters compare against it. The aid is never loaded from the table, so _edt_aid stays null.
    */
   String _edt_aid = null;
   AidWidget _aid_component = null;

   String _edt_cost = null;
   JTextField cost_component = null;

   String _edt_primaryArea = null;
   Tl1EnumComboBox primaryArea_component = null;

   String _edt_priority = null;
   JTextField priority_component = null;

   String _edt_transdelay = null;
   JTextField transdelay_component = null;

   String _edt_circuit = null;
   JTextField circuit_component = null;

   String _edt_helloinvl = null;
   JTextField helloinvl_component = null;

   String _edt_deadinvl = null;
   JTextField deadinvl_component = null;

   String _edt_carrier = null;
   Tl1EnumComboBox carrier_component = null;

   String _edt_passive = null;
   Tl1EnumComboBox passive_component = null;

   String _edt_instanceID = null;
   JTextField instanceID_component = null;

   String _edt_ipaddr = null;
   JTextField ipaddr_component = null;

   String _edt_netarea = null;
   JTextField netarea_component = null;

   String _edt_prefix = null;
   JTextField prefix_component = null;

   String _edt_retransinvl = null;
   JTextField retransinvl_component = null;

   public String get_aid_String()
   {
      // Throws NullPointerException if add_aid_toDialog has not run, because this getter, unlike
      // the others, has no null check.
      String result = _aid_component.toString();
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
      // The get_changed_* getters return the current value only when it differs from the value
      // getData loaded, and null when it is unchanged or the widget is absent. With cost loaded as
      // "10", text "10" gives null and "20" gives "20". With no row selected the baseline is null,
      // so even an empty field returns "".
      String result = null;
      if(cost_component != null ) {
         result = cost_component.getText();
      }
      if (result != null && result.equals(_edt_cost))
         result = null;
      return result;
   }

   public String get_primaryArea()
   {
      String result = null;
      if(primaryArea_component != null ) {
         // The enum combo getters return the selection in its TL1 form, not the display text.
         result = primaryArea_component.getSelectedItemAsTl1();
      }
      return result;
   }
   public String get_changed_primaryArea()
   {
      String result = null;
      if(primaryArea_component != null ) {
         // The baseline here is the table cell's toString(), so a change is reported whenever that
         // string differs from the TL1 form of the current selection.
         result = primaryArea_component.getSelectedItemAsTl1();
      }
      if (result != null && result.equals(_edt_primaryArea))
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

   public String get_circuit()
   {
      String result = null;
      if(circuit_component != null ) {
         result = circuit_component.getText();
      }
      return result;
   }
   public String get_changed_circuit()
   {
      String result = null;
      if(circuit_component != null ) {
         result = circuit_component.getText();
      }
      // Because getData always sets _edt_circuit to null, this returns the circuit text whenever
      // the field exists, including an empty string.
      if (result != null && result.equals(_edt_circuit))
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

   public String get_carrier()
   {
      String result = null;
      if(carrier_component != null ) {
         result = carrier_component.getSelectedItemAsTl1();
      }
      return result;
   }
   public String get_changed_carrier()
   {
      String result = null;
      if(carrier_component != null ) {
         // The same changed-value test as for primaryArea, against the carrier value taken from
         // table column 3.
         result = carrier_component.getSelectedItemAsTl1();
      }
      if (result != null && result.equals(_edt_carrier))
         result = null;
      return result;
   }

   public String get_passive()
   {
      String result = null;
      if(passive_component != null ) {
         result = passive_component.getSelectedItemAsTl1();
      }
      return result;
   }
   public String get_changed_passive()
   {
      String result = null;
      if(passive_component != null ) {
         // The same changed-value test, against the passive value taken from table column 12.
         result = passive_component.getSelectedItemAsTl1();
      }
      if (result != null && result.equals(_edt_passive))
         result = null;
      return result;
   }

   public String get_instanceID()
   {
      String result = null;
      if(instanceID_component != null ) {
         result = instanceID_component.getText();
      }
      return result;
   }
   public String get_changed_instanceID()
   {
      String result = null;
      if(instanceID_component != null ) {
         result = instanceID_component.getText();
      }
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
      if (result != null && result.equals(_edt_ipaddr))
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
      if (result != null && result.equals(_edt_netarea))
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
      if (result != null && result.equals(_edt_prefix))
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

   public void add_aid_toDialog()
   {
      // The aid definition comes from the first aid slot of the ENT_IPADDRESS command's staging
      // block, not from ENT_OSPFV3_CIRCUIT.
      AidDef aidDef = ENT_IPADDRESS.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);
      // The shelf id comes from the superclass; the remaining arguments are passed through to
      // AidWidget unchanged.
      _aid_component = new AidWidget(aidDef, super.getShelfId(), true, true, null);

      // Registered as mandatory with no key listener, so editing the aid does not trigger
      // revalidation.
      add_toDialog("Aid",  true, null, _aid_component);
      // Called after add_toDialog has placed the widget.
      _aid_component.setVisibleBorder();
   }

   public void add_cost_toDialog()
   {
      // Text fields start empty with a width of 20 columns; getData may overwrite the text
      // afterwards.
      cost_component = new JTextField("", 20);
      add_toDialog("Cost of the OSPF circuit",  false, keyListener, cost_component);
   }

   public void add_primaryArea_toDialog()
   {
      // The choices come from the enumeration of parameter 10 of ENT_OSPFV3_CIRCUIT's input. The
      // index must match that command's parameter order, and the cast fails if that slot is not an
      // EnumParam.
      primaryArea_component = new Tl1EnumComboBox(((EnumParam)ENT_OSPFV3_CIRCUIT.cmdInput.parms[10]).enumerate);
      // The inner Swing combo box is what goes on the form; the Tl1EnumComboBox wrapper stays in
      // the field and is used for TL1 conversion.
      add_toDialog("Pimary Area ON/OFF",  false, null, primaryArea_component.getComboBox());
   }

   public void add_priority_toDialog()
   {
      priority_component = new JTextField("", 20);
      add_toDialog("Priority",  false, keyListener, priority_component);
   }

   public void add_transdelay_toDialog()
   {
      transdelay_component = new JTextField("", 20);
      add_toDialog("Transmit delay",  false, keyListener, transdelay_component);
   }

   public void add_circuit_toDialog()
   {
      circuit_component = new JTextField("", 20);
      // Registered as mandatory, matching the true flag in validate_circuit.
      add_toDialog(" Circuit ",  true, keyListener, circuit_component);
   }

   public void add_helloinvl_toDialog()
   {
      helloinvl_component = new JTextField("", 20);
      add_toDialog("Hello interval",  false, keyListener, helloinvl_component);
   }

   public void add_deadinvl_toDialog()
   {
      deadinvl_component = new JTextField("", 20);
      add_toDialog("Dead interval",  false, keyListener, deadinvl_component);
   }

   public void add_carrier_toDialog()
   {
      // Unlike the other two enum combos, carrier takes its choices from ENT_IPADDRESS's parameter
      // 3.
      carrier_component = new Tl1EnumComboBox(((EnumParam)ENT_IPADDRESS.cmdInput.parms[3]).enumerate);
      add_toDialog("carrier",  false, null, carrier_component.getComboBox());
   }

   public void add_passive_toDialog()
   {
      // Passive takes its choices from parameter 8 of ENT_OSPFV3_CIRCUIT's input.
      passive_component = new Tl1EnumComboBox(((EnumParam)ENT_OSPFV3_CIRCUIT.cmdInput.parms[8]).enumerate);
      add_toDialog("Passive ON/OFF",  false, null, passive_component.getComboBox());
   }

   public void add_instanceID_toDialog()
   {
      instanceID_component = new JTextField("", 20);
      add_toDialog("Instance ID",  false, keyListener, instanceID_component);
   }

   public void add_ipaddr_toDialog()
   {
      ipaddr_component = new JTextField("", 20);
      // Replacing the document caps input at 46 characters; the empty initial text belonged to the
      // replaced document.
      FilterDocument filterDoc = new FilterDocument();
      filterDoc.setMaxChars(46);
      ipaddr_component.setDocument(filterDoc);
      // The key listener is attached to the field itself, so it still fires after the document is
      // swapped.
      add_toDialog("IP Address",  true, keyListener, ipaddr_component);
   }

   public void add_netarea_toDialog()
   {
      netarea_component = new JTextField("", 20);
      add_toDialog("OSPFv3 network area",  true, keyListener, netarea_component);
   }

   public void add_prefix_toDialog()
   {
      prefix_component = new JTextField("", 20);
      add_toDialog("IP network prefix",  true, keyListener, prefix_component);
   }

   public void add_retransinvl_toDialog()
   {
      retransinvl_component = new JTextField("", 20);
      add_toDialog("Retransmit interval",  false, keyListener, retransinvl_component);
   }

   public void assembleDialog()
   {
      // Runs before any add_* call, which all go through add_toDialog.
      genericInit();
      // The order of these calls is the order in which add_toDialog receives the widgets.
      add_aid_toDialog();
      add_cost_toDialog();
      add_primaryArea_toDialog();
      add_priority_toDialog();
      add_transdelay_toDialog();
      add_circuit_toDialog();
      add_helloinvl_toDialog();
      add_deadinvl_toDialog();
      add_carrier_toDialog();
      add_passive_toDialog();
      add_instanceID_toDialog();
      add_ipaddr_toDialog();
      add_netarea_toDialog();
      add_prefix_toDialog();
      add_retransinvl_toDialog();

      // assemble inner panels
      _innerPanels.add(_defaultInnerPanel);

      // assemble main panel
      assembleMainPanel();

      // Sets the initial OK state from the still-empty fields; getData re-runs the check after any
      // prefill.
      isCheckValidityOK();
   }

   public JPanel getMainPanel()
   {
      return _mainPanel;
   }

   @Override
   protected void okButton_clicked() {
      // edt_pre_Action runs before the action is fired; an NPE occurs here if setAction was never
      // called.
      edt_pre_Action();
      overColantableEntAction.fire();
   }

   /** called after the failure of the Add
    */
   public void okButtonClicked_failed()
   {
      // Runs the superclass failure handling, then revalidates so the OK button and tooltip match
      // the fields still on the form.
      edt_post_failed_Action();
      isCheckValidityOK();
   }

   /**
    * On success the drawer's refresh runs after the superclass handling, so the new entry shows up
    * in its table.
    */
   public void okButtonClicked_done() {
      edt_post_successful_Action();
      _drawer.refreshButtonClicked();
   }

   public void getData()
   {
	   /* Get the currently selected element from the list */
	   ElementList elementList = _drawer.colanTable_elemList;
	   // This and the next step turn both a null list and an empty list into null, so either case
	   // means no selection.
	   ArrayList<Integer> indices = elementList.getSelectedRowIndicies();
	   if (indices != null && indices.size() < 1) {
	      indices = null;
	   }
	   // Only the first selected index is used, so with rows 4 and 7 selected, row 4 fills the
	   // form. With no selection, row is -1.
	   int row = indices == null ? -1 : indices.get(0); /* 1D table */

      // aid is not initialised from the table

	   {
	      // locals
	      int edt_col;
	      // Declared once and reused for each column below, so each block must reset edt_value
	      // before reading.
	      Object edt_value_object;
	      String edt_value;

	      /* Initialise parameters */

	      // component ipaddr

	      edt_col = 1;
	      // Reset to null first, so with no selected row every baseline is null and every text
	      // field is cleared through Utils.s(null).
	      edt_value = null;
	      if (row >= 0) {
	         // The column numbers are fixed positions in the element list: 1 ipaddr, 2 prefix, 3
	         // carrier, 4 cost, 5 deadinvl, 6 helloinvl, 7 instanceID, 9 netarea, 12 passive, 13
	         // primaryArea, 14 priority, 15 retransinvl, 16 transdelay. Columns 8, 10 and 11 are
	         // not read.
	         edt_value_object = elementList.getValueAt(row, edt_col);
	         // A null cell leaves the baseline null rather than holding the string "null".
	         edt_value = (edt_value_object == null ? null: edt_value_object.toString());
	      }
	      // The baseline is stored even when the widget is absent, so get_changed_ipaddr compares
	      // against the table value.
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

	      // component carrier

	      edt_col = 3;
	      edt_value = null;
	      if (row >= 0) {
	         edt_value_object = elementList.getValueAt(row, edt_col);
	         edt_value = (edt_value_object == null ? null: edt_value_object.toString());
	      }
	      _edt_carrier = edt_value;
         // Combo selections are set through Utils.setComboBox with a trailing count argument that
         // differs per combo: 6 here, 2 for passive and primaryArea.
         Utils.setComboBox(carrier_component, edt_value, 6);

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
	      // The same pattern as carrier, using the value from column 12.
	      Utils.setComboBox(passive_component, edt_value, 2);

	      // component primaryArea

	      edt_col = 13;
	      edt_value = null;
	      if (row >= 0) {
	         edt_value_object = elementList.getValueAt(row, edt_col);
	         edt_value = (edt_value_object == null ? null: edt_value_object.toString());
	      }
	      _edt_primaryArea = edt_value;
	      // The same pattern, using the value from column 13.
	      Utils.setComboBox(primaryArea_component, edt_value, 2);

	      // component priority

	      edt_col = 14;
	      edt_value = null;
	      if (row >= 0) {
	         edt_value_object = elementList.getValueAt(row, edt_col);
	         edt_value = (edt_value_object == null ? null: edt_value_object.toString());
	      }
	      _edt_priority = edt_value;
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

	      // component circuit: not read from the table, always starts empty

	      edt_value = null;
	      // With a null baseline, get_changed_circuit reports any present circuit text as changed.
	      _edt_circuit = edt_value;
	      if(circuit_component != null)
	         circuit_component.setText(Utils.s(edt_value));
	   }

	   // Revalidates so the OK button matches the prefilled values rather than the state left by
	   // assembleDialog.
	   isCheckValidityOK();
   }
}
