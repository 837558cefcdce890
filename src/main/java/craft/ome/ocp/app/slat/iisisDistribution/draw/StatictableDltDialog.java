/*
 * Base delete dialog: it builds a read-only AID row plus IP address, subnet mask and distribution
 * list inputs. It validates the address and mask with the delete command's validators on every key
 * release and enables OK only when both pass. OK fires the action given to setAction, which must
 * be set first; success refreshes the drawer's table and failure revalidates. getData copies the
 * selected table row's AID into the dialog.
 */
package craft.ome.ocp.app.slat.iisisDistribution.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.cmds.DLT_IISIS_RDENTRY;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.Tl1EnumComboBox;
import craft.ome.ocp.app.slat.iisisDistribution.proc.OverStatictableDltAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class StatictableDltDialog extends GenericDialog {
    protected GenDraw _drawer;
    private OverStatictableDltAction overStatictableDltAction;
	private SlatContainer _slatContainer = null;
    final String errorMandatoryParm = ": mandatory parameter not entered";

    public StatictableDltDialog(CraftContainer craftContainer, SlatContainer slatContainer, GenDraw drawer) {
        super(craftContainer, slatContainer, "Delete ");
        _drawer = drawer;
		_slatContainer = slatContainer;
    }

    /**
     * Registers the action with the generic dialog and keeps a typed reference that
     * okButton_clicked fires.
     */
    public void setAction(OverStatictableDltAction anAction) {
        super.setSlatAction(anAction);
        overStatictableDltAction = anAction;
    }

    /**
     * Attached to the IP address and subnet mask fields so the OK button updates as the user
     * types.
     */
    KeyListener keyListener = new KeyAdapter() {
        @Override
        public void keyReleased(KeyEvent e) {
            isCheckValidityOK();
        }
    };

    /**
     * Returns null when the field was never built; otherwise a non-null result is the error text
     * for the entered address.
     */
    protected String validate_ipaddr() {
        if (ipaddr_component == null)
            return null;
        return _slatContainer.validateComponent(ipaddr_component, "IP Address", DLT_IISIS_RDENTRY.validateInput_ipaddr(ipaddr_component.getText()), true);
    }

    protected String validate_netmask() {
        if (netmask_component == null)
            return null;
        return _slatContainer.validateComponent(netmask_component, "Subnet Mask", DLT_IISIS_RDENTRY.validateInput_netmask(netmask_component.getText()), true);
    }

    /**
     * The first failing check wins. For example, if both address and mask are invalid, the tooltip
     * shows the IP address message.
     */
    protected boolean isCheckValidityOK() {
		String errorToolTipText = null;
        String compToolTipText = null;

        // CHECK IPADDR
        if ((compToolTipText = validate_ipaddr()) != null)
            if (errorToolTipText == null)
                errorToolTipText = compToolTipText;
        // CHECK NETMASK
        if ((compToolTipText = validate_netmask()) != null)
            if (errorToolTipText == null)
                errorToolTipText = compToolTipText;

        boolean reval = errorToolTipText == null;

        // The tooltip tells the user why OK is disabled; a null value clears it once all checks
        // pass.
        _okButton.setToolTipText(errorToolTipText);
        _okButton.setEnabled(reval);

        return reval;
    } // isCheckValidityOK

    /**
     * The _edt_ fields hold the values loaded by getData; the get_changed_ methods compare against
     * them.
     */
    String _edt_aid = null;
    JTextField _aid_component = null;
    String _edt_ipaddr = null;
    JTextField ipaddr_component = null;
    String _edt_netmask = null;
    JTextField netmask_component = null;
    String _edt_leaklistid = null;
    Tl1EnumComboBox leaklistid_component = null;

    /**
     * Requires assembleDialog to have built the AID field.
     */
    public String get_aid_String() {
        String reval = _aid_component.getText();
        return reval;
    }

    public String get_ipaddr() {
        String reval = null;
        if (ipaddr_component != null)
            reval = ipaddr_component.getText();
        return reval;
    }
    public String get_changed_ipaddr() {
        String reval = null;
        if (ipaddr_component != null)
            reval = ipaddr_component.getText();
        if (reval != null && reval.equals(_edt_ipaddr))
            reval = null;
        return reval;
    }

    public String get_netmask() {
        String reval = null;
        if (netmask_component != null)
            reval = netmask_component.getText();
        return reval;
    }
    public String get_changed_netmask() {
        String reval = null;
        if (netmask_component != null)
            reval = netmask_component.getText();
        if (reval != null && reval.equals(_edt_netmask))
            reval = null;
        return reval;
    }

    /**
     * Returns the selected item in its TL1 form, or null if the combo box was never built.
     */
    public String get_leaklistid() {
        String reval = null;
        if (leaklistid_component != null)
            reval = leaklistid_component.getSelectedItemAsTl1();
        return reval;
    }
    public String get_changed_leaklistid() {
        String reval = null;
        if (leaklistid_component != null)
            reval = leaklistid_component.getSelectedItemAsTl1();
        if (reval != null && reval.equals(_edt_leaklistid))
            reval = null;
        return reval;
    }

    /**
     * Disabled because the AID is filled by getData, not by the user.
     */
    public void add_aid_toDialog() {
        _aid_component = new JTextField("", 20);		
        add_toDialog("Aid", true, null, _aid_component);
        _aid_component.setEnabled(false);
    } // add_aid_toDialog

    public void add_ipaddr_toDialog() {
        ipaddr_component = new JTextField("", 20);		
        add_toDialog("IP Address", true, keyListener, ipaddr_component);
    } // add_ipaddr_toDialog

    public void add_netmask_toDialog() {
        netmask_component = new JTextField("", 20);		
        add_toDialog("Subnet Mask", true, keyListener, netmask_component);
    } // add_netmask_toDialog

    /**
     * Uses parameter 2 of the delete command's enum for its choices; subclasses can replace this
     * row.
     */
    public void add_leaklistid_toDialog() {
        this.leaklistid_component = new Tl1EnumComboBox(
            ((EnumParam)DLT_IISIS_RDENTRY.cmdInput.parms[2]).enumerate);
        add_toDialog("leaklistid", true, null, leaklistid_component.getComboBox());
    } // add_leaklistid_toDialog

    /**
     * genericInit comes first, then the rows are added in display order, the default inner panel
     * is registered and the main panel is built; the final validation sets the OK button's initial
     * state.
     */
    public void assembleDialog() {
        genericInit();
        add_aid_toDialog();
        add_ipaddr_toDialog();
        add_netmask_toDialog();
        add_leaklistid_toDialog();
        _innerPanels.add(_defaultInnerPanel);
        assembleMainPanel();

        isCheckValidityOK();
    } // assembleDialog

    public JPanel getMainPanel() {
        return _mainPanel;
    }

    /**
     * The result comes back through okButtonClicked_done or okButtonClicked_failed.
     */
    @Override
    protected void okButton_clicked() {
        edt_pre_Action();
        overStatictableDltAction.fire();
    }

    /**
     * Revalidating restores the OK button state and tooltip so the user can retry.
     */
    public void okButtonClicked_failed() {
        edt_post_failed_Action();
        isCheckValidityOK();
    }

    /**
     * Reloads the drawer's table after a successful delete.
     */
    public void okButtonClicked_done() {
        edt_post_successful_Action();
        _drawer.refreshButtonClicked();
    }

    /**
     * Only the first selected row is used; with no selection the AID field is left unchanged.
     */
    public void getData() {
        ElementList tt = this._drawer.staticTable_elemList;
        ArrayList<Integer> selIdx = tt.getSelectedRowIndicies();
        if (selIdx != null && selIdx.size() < 1)
            selIdx = null;
        int index = (selIdx == null) ? -1 : selIdx.get(0).intValue();

        if (index >= 0)
            _aid_component.setText(this._drawer.get_aid_From_staticTable_at_index(index));

        isCheckValidityOK();
    } // getData
}
