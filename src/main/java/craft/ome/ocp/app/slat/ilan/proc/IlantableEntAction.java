/*
 * Creates an ILAN entry by building three TL1 commands from the dialog's values and sending them
 * in a fixed order: IP, then OSPF circuit, then IS-IS circuit. start() resets the shared state,
 * then calls each prep method and its send method as a pair. The shared doRefresh flag links the
 * steps: once a send returns null or is denied, every later prep and send does nothing. start()
 * returns that flag. end() and errorEnd() post a message to the container's info area and run the
 * dialog's completion callback on the Swing event thread.
 */
package craft.ome.ocp.app.slat.ilan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ENT_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.ENT_IP;
import craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT;
import craft.ome.ocp.app.slat.ilan.draw.OverIlantableEntDialog;

public class IlantableEntAction extends SlatAction {
    /**
     * Supplies every field value, the AID, the container used for messages and the completion
     * callbacks.
     */
    protected OverIlantableEntDialog _dialog;
    /**
     * Filled by getAidString() inside start() and used only in info-area messages, so it is null
     * until start() has run.
     */
    protected String aidString = null;

    public IlantableEntAction(OverIlantableEntDialog dialog, Processor processor) {
        super(processor);
        _dialog = dialog;
    }

    /**
     * Stays true until a send returns null or is denied; after that every prep and send is
     * skipped, and start() returns this value.
     */
    boolean doRefresh = true;
    /**
     * Set once any value is copied into the command being built; start() clears it before each
     * prep, so each send depends only on its own command's values.
     */
    boolean isParmChanged = false;
    /**
     * Holds the comment from a DENY response for the failure message; a null send result does not
     * set it.
     */
    String tl1FailureMessage = null;

    /**
     * Rebuilt from scratch by each call to prep_ENT_IP(), so values from an earlier run never
     * carry over.
     */
    ENT_IP cmd_ENT_IP = null;

    protected void prep_ENT_IP() {
        if(doRefresh){
            // The new command is also stored in the inherited _lastMessage.
            _lastMessage = cmd_ENT_IP = new ENT_IP();

            // fill in picture from dialog
            String aidstring = _dialog.get_aid_String();

            // Set unconditionally, so ENT_IP is always sent when no earlier step has failed, even
            // if every optional field below is empty.
            isParmChanged = true;
            // The AID is written straight into slot 1 of the command's sendData array rather than
            // through a setter.
            cmd_ENT_IP.sendData[1] = aidstring;

            String changedData = _dialog.get_ipaddr();
            // The address and the netmask only need to be non-null, so an empty string is still
            // set; the later fields also need a length above 0. For example, "" from get_ipaddr()
            // is set, but "" from get_defttl() is skipped.
            if (changedData != null) {
                isParmChanged = true;
                cmd_ENT_IP.set_ipaddr(changedData);
            }
            changedData = _dialog.get_netmask();
            if (changedData != null) {
                isParmChanged = true;
                cmd_ENT_IP.set_netmask(changedData);
            }
            changedData = _dialog.get_defttl();
            if (changedData != null && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_IP.set_defttl(changedData);
            }
            changedData = _dialog.get_hostonly();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_IP.set_hostonly(changedData);
            }
            changedData = _dialog.get_nonrouting();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_IP.set_nonrouting(changedData);
            }
            changedData = _dialog.get_proxyarp();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_IP.set_proxyarp(changedData);
            }
            changedData = _dialog.get_carrier();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_IP.set_carrier(changedData);
            }
        }
    }

    /**
     * Sends only when no earlier step has failed and prep_ENT_IP() marked the command as changed.
     */
    protected void send_ENT_IP() {
        if(doRefresh==true && isParmChanged==true){
            // A null result is treated as a send failure. It is logged to standard output and
            // stops the later steps, but tl1FailureMessage is left as it was.
            if (_tl1Session.sendTL1Command(cmd_ENT_IP) == null) {
                System.out.println("error sending ENT_IP");
                doRefresh = false;
            } else {
                // test for DENY
                if(cmd_ENT_IP.getLastStatus().equalsIgnoreCase("DENY")){
                    doRefresh = false;
                    tl1FailureMessage = cmd_ENT_IP.getLastComment();
                }
            }
        }
    }

    ENT_OSPF_CIRCUIT cmd_ENT_OSPF_CIRCUIT = null;

    /**
     * Built whenever no earlier step has failed, so it runs after a successful ENT_IP whatever
     * routing protocol the dialog shows.
     */
    protected void prep_ENT_OSPF_CIRCUIT() {
        if(doRefresh){
            _lastMessage = cmd_ENT_OSPF_CIRCUIT = new ENT_OSPF_CIRCUIT();

            // fill in picture from dialog
            String changedData = _dialog.get_netarea();
            // Like the IP address, netarea is set when it is non-null even if it is empty. Every
            // later field here needs a non-empty value.
            if (changedData != null) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_netarea(changedData);
            }
            changedData = _dialog.get_cost();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_cost(changedData);
            }
            changedData = _dialog.get_areadefcost();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_areadefcost(changedData);
            }
            changedData = _dialog.get_deadinvl();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_deadinvl(changedData);
            }
            changedData = _dialog.get_helloinvl();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_helloinvl(changedData);
            }
            changedData = _dialog.get_retransinvl();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_retransinvl(changedData);
            }
            changedData = _dialog.get_transdelay();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_transdelay(changedData);
            }
            changedData = _dialog.get_priority();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_priority(changedData);
            }
            changedData = _dialog.get_area();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_area(changedData);
            }
            // Reads the same carrier value from the dialog that the IP and IS-IS commands use.
            changedData = _dialog.get_carrier();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_carrier(changedData);
            }
            changedData = _dialog.get_authtype();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_authtype(changedData);
            }
            changedData = _dialog.get_password();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_password(changedData);
            }
            changedData = _dialog.get_opaque();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_opaque(changedData);
            }
            changedData = _dialog.get_passive();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_passive(changedData);
            }
            changedData = _dialog.get_primaryarea();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_primaryarea(changedData);
            }
            changedData = _dialog.get_id1();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_id1(changedData);
            }
            changedData = _dialog.get_key1();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_key1(changedData);
            }
            changedData = _dialog.get_id2();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_id2(changedData);
            }
            changedData = _dialog.get_key2();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_OSPF_CIRCUIT.set_key2(changedData);
            }
        }
    }

    /**
     * Same gate as send_ENT_IP(). If every OSPF field was null or empty, isParmChanged stays false
     * and no command is sent.
     */
    protected void send_ENT_OSPF_CIRCUIT() {
        if(doRefresh==true && isParmChanged==true){
            if (_tl1Session.sendTL1Command(cmd_ENT_OSPF_CIRCUIT) == null) {
                System.out.println("error sending ENT_OSPF_CIRCUIT");
                doRefresh = false;
            } else {
                // test for DENY
                if(cmd_ENT_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")){
                    doRefresh = false;
                    tl1FailureMessage = cmd_ENT_OSPF_CIRCUIT.getLastComment();
                }
            }
        }
    }

    ENT_IISIS_CIRCUIT cmd_ENT_IISIS_CIRCUIT = null;

    /**
     * Each field needs a non-empty value. If all five are empty, isParmChanged stays false and
     * send_ENT_IIS_CIRCUIT is skipped while start() still reports success.
     */
    protected void prep_ENT_IISIS_CIRCUIT() {
        if(doRefresh){
            _lastMessage = cmd_ENT_IISIS_CIRCUIT = new ENT_IISIS_CIRCUIT();

            // fill in picture from dialog
            String changedData = _dialog.get_cktdefmetric();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_IISIS_CIRCUIT.set_cktdefmetric(changedData);
            }
            changedData = _dialog.get_l2only();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_IISIS_CIRCUIT.set_l2only(changedData);
            }
            changedData = _dialog.get_threewayhs();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_IISIS_CIRCUIT.set_threewayhs(changedData);
            }
            changedData = _dialog.get_npsoverride();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_IISIS_CIRCUIT.set_npsoverride(changedData);
            }
            changedData = _dialog.get_carrier();
            if (changedData != null  && changedData.length() > 0) {
                isParmChanged = true;
                cmd_ENT_IISIS_CIRCUIT.set_carrier(changedData);
            }
        }
    }

    /**
     * Last send in the sequence. A null result or DENY here makes start() return false, even
     * though the IP and OSPF commands were already accepted.
     */
    protected void send_ENT_IISIS_CIRCUIT() {
        if(doRefresh==true && isParmChanged==true){
            if (_tl1Session.sendTL1Command(cmd_ENT_IISIS_CIRCUIT) == null) {
                System.out.println("error sending ENT_IISIS_CIRCUIT");
                doRefresh = false;
            } else {
                // test for DENY
                if(cmd_ENT_IISIS_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")){
                    doRefresh = false;
                    tl1FailureMessage = cmd_ENT_IISIS_CIRCUIT.getLastComment();
                }
            }
        }
    }

    /**
     * Posts the success message first, then schedules okButtonClicked_done() with invokeLater so
     * the dialog is updated on the Swing event thread whatever thread calls end().
     */
    @Override
    public void end() {
        postMessageToInfoAreaSuccess();
        javax.swing.SwingUtilities.invokeLater(new Runnable ( ) {
            public void run ( ) {
                _dialog.okButtonClicked_done();
            }
        });
    }


    /**
     * Passes along the comment captured from the most recent DENY, then schedules the dialog's
     * failure callback on the event thread.
     */
    @Override
    public void errorEnd() {
        postMessageToInfoAreaFailure(tl1FailureMessage);
        javax.swing.SwingUtilities.invokeLater(new Runnable ( ) {
            public void run ( ) {
                _dialog.okButtonClicked_failed();
            }
        });
    }


    /**
     * Uses aidString, so getAidString() must run first, as it does in start().
     */
    protected void preMessageToInfoArea() {
        _dialog.getSlatContainer().newLineComment("Creating " + aidString + " ...", null);
    }

    protected void postMessageToInfoAreaSuccess() {
        _dialog.getSlatContainer().newLineComment("Succeeded creating " + aidString, "ILAN Provisioning: Succeeded creating " + aidString);
    }

    /**
     * Reports the failure against the dialog's current step index as well as writing the two
     * message texts.
     */
    protected void postMessageToInfoAreaFailure(String tl1FailureString) {
        _dialog.getSlatContainer().stepFailure("Failed creating " + aidString + " - " + tl1FailureString, "ILAN Provisioning: Failed creating " + aidString, _dialog.getStepIndex());
    }

    protected void getAidString() {
        aidString = _dialog.get_aid_String();
    }

    /**
     * The order matters: state is reset, the AID is read before the starting message, and
     * isParmChanged is cleared before each prep. For example, if ENT_IP is denied, doRefresh
     * becomes false, the OSPF and IS-IS commands are neither built nor sent, and start() returns
     * false with the DENY comment stored.
     */
    @Override
    public boolean start() {
        doRefresh = true;
        isParmChanged = false;
        tl1FailureMessage = null;
        getAidString();
        preMessageToInfoArea();
        isParmChanged = false;
        prep_ENT_IP();
        send_ENT_IP();
        isParmChanged = false;
        prep_ENT_OSPF_CIRCUIT();
        send_ENT_OSPF_CIRCUIT();
        isParmChanged = false;
        prep_ENT_IISIS_CIRCUIT();
        send_ENT_IISIS_CIRCUIT();
        return doRefresh;
    }
}
