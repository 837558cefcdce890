/*
 * Builds and runs the entry dialog for an ENT_IISIS_RDENTRY command, with an aid widget, two enum
 * combo boxes (metric type and leaklistid) and three text fields (IP address, subnet mask,
 * metric). assembleDialog must run first, because every getter, validator and getData step reads
 * components that stay null until then. getData fills the fields from the first selected row of
 * the drawer's static table and keeps those values in the _edt_ fields, so each get_changed_
 * method returns null for a value the user left alone. Each key release in a text field re-runs
 * validation, which enables the OK button and sets its tooltip. OK calls the action set by
 * setAction, and the action's done or failed callback then refreshes the table or re-checks the
 * fields.
 */
package craft.ome.ocp.app.slat.iisisDistribution.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.ENT_IISIS_RDENTRY;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.iisisDistribution.proc.OverStatictableEntAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class StatictableEntDialog extends GenericDialog {
    protected GenDraw _drawer = null;
	private OverStatictableEntAction overStatictableEntAction;
    private SlatContainer _slatContainer = null;
    final String errorMandatoryParm = ": mandatory parameter not entered";

    public StatictableEntDialog(CraftContainer craftContainer, SlatContainer slatContainer, GenDraw drawer) {
        super(craftContainer, slatContainer, "Add ");
        this._drawer = drawer;
        this._slatContainer = slatContainer;
    }

    public void setAction(OverStatictableEntAction action) {
        super.setSlatAction(action);
        this.overStatictableEntAction = action;
    }

    /**
     * Attached only to the three text fields, so the OK button state follows what the user types;
     * the combo boxes and the aid widget do not trigger validation.
     */
    KeyListener keyListener = new KeyAdapter() {
        public void keyReleased(KeyEvent e) {
            isCheckValidityOK();
        }
    };


    /**
     * A field that has not been added yet counts as valid. Otherwise the result of
     * validateComponent is returned as is, and isCheckValidityOK reads any non-null result as the
     * error text.
     */
    protected String validate_ipaddr() {
		if (ipaddr_component == null) {
			return null;
		}
        return (_slatContainer.validateComponent(ipaddr_component, "IP Address",
                            ENT_IISIS_RDENTRY.validateInput_ipaddr(ipaddr_component.getText()), true));
    }

    protected String validate_netmask() {
		if (netmask_component == null) {
			return null;
		}
        return (_slatContainer.validateComponent(netmask_component, "Subnet Mask",
                            ENT_IISIS_RDENTRY.validateInput_netmask(netmask_component.getText()), true));
    }

    protected String validate_metric() {
		if (metric_component == null) {
			return null;
		}
        return (_slatContainer.validateComponent(metric_component, "Metric",
                            ENT_IISIS_RDENTRY.validateInput_metric(metric_component.getText()), true));
    }


    /**
     * All three validators always run, but only the first non-null message is kept. For example,
     * with a valid IP address and an invalid netmask and metric, the tooltip shows the netmask
     * message. When everything is valid the tooltip is set to null, which clears any earlier
     * error.
     */
    protected boolean isCheckValidityOK() {
            
        String errorToolTipText = null;

        String compToolTipText = null;

        if ((compToolTipText=validate_ipaddr()) != null && errorToolTipText == null) {
            errorToolTipText = compToolTipText;
        }
        if ((compToolTipText=validate_netmask()) != null && errorToolTipText == null) {
            errorToolTipText = compToolTipText;
        }
        if ((compToolTipText=validate_metric()) != null && errorToolTipText == null) {
            errorToolTipText = compToolTipText;
        }

        boolean isValid = errorToolTipText == null;

        _okButton.setToolTipText(errorToolTipText);
        _okButton.setEnabled(isValid);

        return (isValid);
    }
	

	/**
	 * The _edt_ fields hold the values getData loaded and act as the baseline for the get_changed_
	 * methods.
	 */
	String _edt_aid = null;

	AidWidget _aid_component=null; 

	String _edt_metrictype = null;

	Tl1EnumComboBox metrictype_component=null; 

	String _edt_leaklistid = null;

	Tl1EnumComboBox leaklistid_component=null; 

	String _edt_ipaddr = null;

	JTextField ipaddr_component=null; 

	String _edt_netmask = null;

	JTextField netmask_component=null; 

	String _edt_metric = null;

	JTextField metric_component=null; 


	/**
	 * Has no null check, unlike the other getters, so it must only be called after
	 * add_aid_toDialog has built the widget.
	 */
	public String get_aid_String() {
        String result = _aid_component.toString();
        return (result);
	}


	/**
	 * Returns the selected item in its TL1 form, or null if the combo box has not been built.
	 */
	public String get_metrictype() {
		String result = null;
		if (metrictype_component != null) {
            result = metrictype_component.getSelectedItemAsTl1();
        }
        return (result);
	}


	/**
	 * Returns null in two cases, when the combo box is missing and when the selection still equals
	 * the value getData loaded, so callers cannot tell these cases apart.
	 */
	public String get_changed_metrictype() {
		String result = null;
		if (metrictype_component != null) {
            result = metrictype_component.getSelectedItemAsTl1();
        }
        if (result != null && result.equals(_edt_metrictype)) { // if equal then nothing changed
            result = null;
        }
        return (result);
	}


	public String get_leaklistid() {
		String result = null;
		if (leaklistid_component != null) {
            result = leaklistid_component.getSelectedItemAsTl1();
        }
        return (result);
	}


	public String get_changed_leaklistid() {
		String result = null;
		if (leaklistid_component != null) {
            result = leaklistid_component.getSelectedItemAsTl1();
        }
        if (result != null && result.equals(_edt_leaklistid)) { // if equal then nothing changed
            result = null;
        }
        return (result);
	}


	public String get_ipaddr() {
		String result = null;
		if (ipaddr_component != null) {
            result = ipaddr_component.getText();
        }
        return (result);
	}


	public String get_changed_ipaddr() {
		String result = null;
		if (ipaddr_component != null) {
            result = ipaddr_component.getText();
        }
        if (result != null && result.equals(_edt_ipaddr)) { // if equal then nothing changed
            result = null;
        }
        return (result);
	}


	public String get_netmask() {
		String result = null;
		if (netmask_component != null) {
            result = netmask_component.getText();
        }
        return (result);
	}


	public String get_changed_netmask() {
		String result = null;
		if (netmask_component != null) {
            result = netmask_component.getText();
        }
        if (result != null && result.equals(_edt_netmask)) { // if equal then nothing changed
            result = null;
        }
        return (result);
	}


	public String get_metric() {
		String result = null;
		if (metric_component != null) {
            result = metric_component.getText();
        }
        return (result);
	}


	/**
	 * Example: if getData loaded "10" and the field still reads "10", the result is null; if the
	 * user typed "20", the result is "20". With no selected row the baseline is null, so any text
	 * counts as changed, even an empty string.
	 */
	public String get_changed_metric() {
		String result = null;
		if (metric_component != null) {
            result = metric_component.getText();
        }
        if (result != null && result.equals(_edt_metric)) { // if equal then nothing changed
            result = null;
        }
        return (result);
	}



	public void add_aid_toDialog() {
        // The aid definition is the first aid definition in the staging block of the command's
        // empty instance, and the widget is bound to the dialog's shelf id.
        AidDef aidDef = ENT_IISIS_RDENTRY.emptyInstance.getCommandInput().getStagingBlock().getAidDef(0);
		_aid_component = new AidWidget(aidDef, super.getShelfId(), true,
	                                                   true, null);
	    add_toDialog("Aid", true, null, _aid_component);
	    _aid_component.setVisibleBorder();
	}


	public void add_metrictype_toDialog() {
		// The choices come from the command's input parameter at index 3 (index 4 for leaklistid
		// below). The cast assumes that parameter is an EnumParam.
		metrictype_component = new Tl1EnumComboBox(((EnumParam)ENT_IISIS_RDENTRY.cmdInput.parms[3]).enumerate);
	    add_toDialog("Metric Type", true,null, metrictype_component.getComboBox());
	}


	public void add_leaklistid_toDialog() {
		leaklistid_component = new Tl1EnumComboBox(((EnumParam)ENT_IISIS_RDENTRY.cmdInput.parms[4]).enumerate);
	    add_toDialog("leaklistid", true,null, leaklistid_component.getComboBox());
	}


	public void add_ipaddr_toDialog() {
		// Starts empty with a width of 20 columns; the keyListener passed here is what ties the
		// field to validation.
		ipaddr_component = new JTextField("", 20); 
	    add_toDialog("IP Address", true, keyListener, ipaddr_component);
	}


	public void add_netmask_toDialog() {
		netmask_component = new JTextField("", 20); 
	    add_toDialog("Subnet Mask", true, keyListener, netmask_component);
	}


	public void add_metric_toDialog() {
		metric_component = new JTextField("", 20); 
	    add_toDialog("Metric", true, keyListener, metric_component);
	}



    /**
     * genericInit runs before any widget is added, and the default inner panel is added only after
     * all six widgets, just before the main panel is assembled. The final check sets the OK
     * button's first enabled state and tooltip.
     */
    public void assembleDialog() {
        genericInit();
  
		add_aid_toDialog();
		add_metrictype_toDialog();
		add_leaklistid_toDialog();
		add_ipaddr_toDialog();
		add_netmask_toDialog();
		add_metric_toDialog();
   
		_innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();

        isCheckValidityOK();
    }


    public JPanel getMainPanel() {
        return (_mainPanel);
    }


    /**
     * overStatictableEntAction is null until setAction is called, so setAction must come before
     * the user can press OK.
     */
    protected void okButton_clicked() {
        edt_pre_Action();
        overStatictableEntAction.fire(); 
    }


    /**
     * After a failed command, re-checks the fields so the OK button and tooltip match what is on
     * screen.
     */
    public void okButtonClicked_failed() {
        edt_post_failed_Action();
        isCheckValidityOK();
    }


    /**
     * On success the drawer re-reads the table, so the new entry shows up in the list.
     */
    public void okButtonClicked_done() {
        edt_post_successful_Action();
        _drawer.refreshButtonClicked();
    }


    /**
     * Only the first selected row is used; for example, with rows 3 and 5 selected, rowIndex is 3.
     * An empty selection list is turned into null, so rowIndex becomes -1, every initial value
     * stays null and each field is set from Utils.s(null). Column indexes 0 to 4 follow the column
     * order RefreshAction uses: ipaddr, netmask, metric, metrictype, leaklistid.
     */
    public void getData() {
        ElementList elementList = _drawer.staticTable_elemList;
        ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();
        if (selectedRowIndecies != null && selectedRowIndecies.size() < 1) {
        	selectedRowIndecies = null;
        }
        int rowIndex = selectedRowIndecies == null ? -1 : selectedRowIndecies.get(0).intValue();


		String ipaddrInit = null;
        if (rowIndex >= 0) {
            int columnIndex = 0;
            Object initObject = elementList.getValueAt(rowIndex, columnIndex);
            ipaddrInit = initObject == null ? null : initObject.toString();
        }
		_edt_ipaddr = ipaddrInit;
		if (ipaddr_component != null) {
        	ipaddr_component.setText(Utils.s(ipaddrInit));
		}

		String netmaskInit = null;
        if (rowIndex >= 0) {
            int columnIndex = 1;
            Object initObject = elementList.getValueAt(rowIndex, columnIndex);
            netmaskInit = initObject == null ? null : initObject.toString();
        }
		_edt_netmask = netmaskInit;
		if (netmask_component != null) {
        	netmask_component.setText(Utils.s(netmaskInit));
		}

		String metricInit = null;
        if (rowIndex >= 0) {
            int columnIndex = 2;
            Object initObject = elementList.getValueAt(rowIndex, columnIndex);
            metricInit = initObject == null ? null : initObject.toString();
        }
		_edt_metric = metricInit;
		if (metric_component != null) {
        	metric_component.setText(Utils.s(metricInit));
		}

		String metrictypeInit = null;
        if (rowIndex >= 0) {
            int columnIndex = 3;
            Object initObject = elementList.getValueAt(rowIndex, columnIndex);
            metrictypeInit = initObject == null ? null : initObject.toString();
        }
		_edt_metrictype = metrictypeInit;
        // Unlike the text fields above, there is no null check on the combo box here.
        Utils.setComboBox(metrictype_component, metrictypeInit, 2);

		String leaklistidInit = null;
        if (rowIndex >= 0) {
            int columnIndex = 4;
            Object initObject = elementList.getValueAt(rowIndex, columnIndex);
            leaklistidInit = initObject == null ? null : initObject.toString();
        }
		_edt_leaklistid = leaklistidInit;
        Utils.setComboBox(leaklistid_component, leaklistidInit, 2);


        // Validation runs again after pre-filling, so the OK button reflects the loaded values.
        isCheckValidityOK();
    }
}
