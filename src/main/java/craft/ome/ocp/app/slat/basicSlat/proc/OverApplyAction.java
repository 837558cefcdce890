/*
 * Extends the basic apply sequence for a shelf that also needs its IP ports and routing set up.
 * start sends SET_SID first, then creates or edits the shelf. It then configures the shelf IP
 * port, checks the OSPF router, sends ED_SYS and configures the COLAN port, and in create mode it
 * also configures each ILAN port. The TL1 steps reuse the inherited prep/send pairs and the
 * doRefresh flag, and the port and router steps go through a StepCommonOmeOcp helper whose
 * failures also clear doRefresh. Changing the primary setting asks the user to confirm and can end
 * the run early.
 */
package craft.ome.ocp.app.slat.basicSlat.proc;

import craft.base.app.slat.fwk.PortData;
import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.ED_SHELF;
import craft.base.fwk.tl1.cmds.ENT_IP;
import craft.base.fwk.tl1.cmds.ENT_IPSTATICRT;
import craft.base.fwk.tl1.cmds.ENT_SHELF;
import craft.base.fwk.tl1.cmds.SET_SID;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.basicSlat.draw.OverGenDraw;

import javax.swing.SwingUtilities;

public class OverApplyAction extends ApplyAction {
    protected OverGenDraw _drawer;
    /**
     * Port, router and inventory helper built from the drawer's containers; start runs every
     * non-TL1 step through it.
     */
    private StepCommonOmeOcp _slatComms=null;
    /**
     * Set when the user answers no to the restart prompt in prep_ED_SHELF; start then returns
     * before sending ED_SHELF.
     */
    private boolean _isApplyCanceled=false;
    /**
     * Cleared at the start of each prep_ED_SHELF and set when the primary value changed. It
     * triggers the confirmation and also ends start right after a successful ED_SHELF.
     */
    private boolean _isPrimaryOrTidcChanged=false;

    public OverApplyAction(OverGenDraw drawer,Processor processor) { 
        super(drawer,processor); 
        this._drawer=drawer;
        _slatComms=new StepCommonOmeOcp(drawer._craftContainer,drawer._slatContainer);
    }

    @Override
    protected void prep_SET_SID() {
        if(doRefresh) {
            cmd_SET_SID=new   SET_SID();
            _lastMessage=cmd_SET_SID;
            // In create mode sendData[1] is left untouched, because SET_SID is sent here before
            // ENT_SHELF creates the shelf; in edit mode the target is SHELF-n as in the base
            // class.
            if(!_drawer._isCreateMode){
                String tid=_drawer.get_edt_SHELF().toString();
                tid="SHELF-"+tid;
                cmd_SET_SID.sendData[1]=tid;
            }
            String value;
            value=_drawer.get_edt_changed_sid();
            if(value!=null) {
                isParmChanged=true;
                cmd_SET_SID.set_sid(value);
            }
        }
    }

    ENT_IP cmd_ENT_IP=null;
    @Override
    protected void prep_ENT_SHELF() {
        if(doRefresh) {
            cmd_ENT_SHELF=new  ENT_SHELF();
            _lastMessage=cmd_ENT_SHELF;
            {
                // Unlike the base version, the new shelf is addressed as SHELF-n in sendData[1].
                String tid=_drawer.get_edt_SHELF().toString();
                tid="SHELF-"+tid;
                cmd_ENT_SHELF.sendData[1]=tid;
            }
            // TID consolidation is enabled on every shelf created here, whatever the drawer shows.
            cmd_ENT_SHELF.set_tidc("ENABLE");
            String value;
            value=_drawer.get_edt_changed_siteid();
            if(value!=null) {
                isParmChanged=true;
                cmd_ENT_SHELF.set_siteid(value);
            }
            value=_drawer.get_edt_changed_primary();
            if(value!=null) {
                isParmChanged=true;
                cmd_ENT_SHELF.set_primary(value);
            }
        }
    }

    ENT_IPSTATICRT cmd_ENT_IPSTATICRT=null;
    @Override
    protected void prep_ED_SHELF() {
        _isPrimaryOrTidcChanged=false;
        if(doRefresh) {
            cmd_ED_SHELF=new  ED_SHELF();
            _lastMessage=cmd_ED_SHELF;
            {
                String tid=_drawer.get_edt_SHELF()==null?null:_drawer.get_edt_SHELF().toString();
                tid="SHELF-"+tid;
                cmd_ED_SHELF.sendData[1]=tid;
            }
            String value;
            value=_drawer.get_edt_changed_siteid();
            if(value!=null) {
                isParmChanged=true;
                cmd_ED_SHELF.set_siteid(value);
            }
            value=_drawer.get_edt_changed_primary();
            if(value!=null) {
                isParmChanged=true;
                _isPrimaryOrTidcChanged=true;
                cmd_ED_SHELF.set_primary(value);
                // Switching primary to ENABLE while the drawer's tidc is DISABLE also sends
                // tidc=ENABLE. Any other combination leaves tidc unset.
                if(value.equals("ENABLE") && _drawer.getTidc()!=null && _drawer.getTidc().equals("DISABLE")) {
                    cmd_ED_SHELF.set_tidc(value);
                }
            }
            // The yes/no prompt appears during prep, before anything is sent. Answering no only
            // sets the cancel flag, and ED_SHELF stays prepared but unsent.
            if(_isPrimaryOrTidcChanged){
                String comment = "Restart is about to occur due to TID consolidation change.\nAre you sure?";
                String title = "Loss of Association imminent";
                if(!((OverGenDraw)_drawer)._slatContainer.isYesNoPopUpButton(comment,title))
                    _isApplyCanceled=true;
            }
        }
    }

    @Override
    protected void prep_ED_SYS() {
        if(doRefresh) {
            // The base prep sets the changed values and the SHELF-n target; the branches below add
            // create-mode defaults or repeat the changed current value.
            super.prep_ED_SYS();
            if(_drawer._isCreateMode) {
                // With inventory retrieved and ampsupport set, the current is forced to 20A and
                // the command is marked for sending. Without inventory, the drawer's equipment
                // current is used but the command is not marked, so it is sent only if another
                // value changed. gcc0mode is copied in the same unmarked way.
                if(_slatComms.isSendRtrvInventoryOK()){
                    if(StepCommonOmeOcp.ampsupport){
                        isParmChanged=true;
                        String value="20A";
                        cmd_ED_SYS.set_provcurrentinfo(value);
                    }
                } else {
                    cmd_ED_SYS.set_provcurrentinfo(_drawer.get_edt_eqptcurrent());
                }
                cmd_ED_SYS.set_gcc0mode(_drawer.get_edt_gcc0mode());
            } else {
                String value=_drawer.get_edt_changed_provcurrentinfo();
                if(value!=null) {
                    isParmChanged=true;
                    cmd_ED_SYS.set_provcurrentinfo(value);
                }
            }
        }
    }            

    @Override
    protected void errorEndMessage() {
        if(tl1FailureMessage!=null) {
            String editMessage = "\nFailed editing 'Basic NE Configuration' attributes: " + tl1FailureMessage + "\n";
            ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage,editMessage,_drawer.getStepIndex());
        }
    }

    /**
     * Tells whether the last prep_ED_SHELF saw a primary change, which is also when the restart
     * prompt was shown.
     */
    public boolean isTidcChanged(){
        return _isPrimaryOrTidcChanged;
    }

    @Override
    public boolean start() {
        // Parsing first means a non-numeric shelf value throws NumberFormatException before any
        // command is sent. The number is reused in the SHELF- and COLAN- identifiers.
        int int_SHELF=Integer.parseInt(_drawer.get_edt_SHELF());
        doRefresh=true;
        isParmChanged=false;
        tl1FailureMessage=null;
        if(true){
            // SET_SID goes first in both modes; if it fails, doRefresh blocks shelf creation or
            // editing and every later step.
            isParmChanged=false;
            prep_SET_SID();
            send_SET_SID();
        }
        if(_drawer._isCreateMode) {
            if(doRefresh){
                isParmChanged=true;
                prep_ENT_SHELF();
                send_ENT_SHELF();
            }

            // On success the helper gets the shelf number and the drawer records that ENT_SHELF
            // worked; the message itself is posted to the event dispatch thread.
            if(doRefresh) {
                _slatComms.setShelfNum(int_SHELF);
                _drawer._wasEntShelfOK=true;
                SwingUtilities.invokeLater(new Runnable(){
                    @Override
                    public void run() {  
                        String createMessage = "\nSucceeded creating a 'Shelf' entity.";
                        ((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline(createMessage,createMessage);
                    }
                });
            } else {
                SwingUtilities.invokeLater(new Runnable(){
                    @Override
                    public void run() {  
                        String createMessage = "\nFailed creating a 'Shelf' entity.";
                        ((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(createMessage,createMessage,_drawer.getStepIndex());
                    }
                });
            }
        } else if(doRefresh){
            isParmChanged=false;
            prep_ED_SHELF();
            // A cancel returns true without sending anything more. After a primary change that
            // ED_SHELF applied, the method returns right after it, because the association is about
            // to be lost and later commands could not be delivered.
            if(_isApplyCanceled) return true;
            send_ED_SHELF();
            if(_isPrimaryOrTidcChanged && doRefresh) return true;
        }
        // The shelf port always uses a host mask with the drawer's address and area, so shelf 3
        // gives aid SHELF-3 and mask 255.255.255.255. A missing routing protocol fails the run
        // with its own message even when nothing IP-related changed.
        PortData shelfIpPort = new PortData();
        if(doRefresh){
            shelfIpPort.aid = "SHELF-"+int_SHELF;
            shelfIpPort.ipAddress=_drawer.get_edt_ipaddr();
            shelfIpPort.netMask="255.255.255.255";
            shelfIpPort.isBasicSLAT=true;
            shelfIpPort.routingProtocol=_slatComms.getRoutingProtocolForPort(shelfIpPort.aid);
            shelfIpPort.netArea=_drawer.get_edt_netarea();
            if(shelfIpPort.routingProtocol==null){
                doRefresh=false;
                tl1FailureMessage="Routing protocol undefined for shelf IP";
            }
            if(doRefresh){
                // The port is updated only when the address or area changed. A routing protocol of
                // NONE becomes OSPF and IISIS becomes OSPF/IISIS, and an empty address deletes the
                // port IP instead of setting it.
                if(_drawer.get_edt_changed_ipaddr()!=null
                        || _drawer.get_edt_changed_netarea()!=null
                        ) {
                    if(shelfIpPort.routingProtocol!=null 
                            && (shelfIpPort.routingProtocol.equals("NONE") 
                            || shelfIpPort.routingProtocol.equals("IISIS"))){
                        if(shelfIpPort.routingProtocol.equals("NONE"))
                            shelfIpPort.routingProtocol="OSPF";
                        if(shelfIpPort.routingProtocol.equals("IISIS"))
                            shelfIpPort.routingProtocol="OSPF/IISIS";
                    }
                    if(!shelfIpPort.ipAddress.equals("")) {
                        PortData shelfPort = _slatComms.setPortData(shelfIpPort);
                        if(shelfPort==null){
                            doRefresh=false;
                        }
                    } else {
                        if(!_slatComms.isDeletePortIpOK(shelfIpPort))
                            doRefresh=false;
                    }
                }
            }
        }

        //check and create OSPF Router entity
        if(doRefresh){
            // The router check runs on every pass that has not failed, not only after a port
            // change, and a false result ends the run.
            if(!_slatComms.isOspfRouterCreatedOK(shelfIpPort))
                doRefresh=false;
        }

        if(doRefresh){
            isParmChanged=false;
            prep_ED_SYS();
            send_ED_SYS();
        }

        if(doRefresh){
            // For shelf 3 the COLAN port is COLAN-3-X, rewritten when its address, mask or next
            // hop changed, with gateway cost 2. Gateway redistribution is requested only when the
            // next hop itself changed, and an empty address deletes the port IP.
            if(_drawer.get_edt_changed_colan_ipaddr()!=null
                    || _drawer.get_edt_changed_netmask()!=null
                    || _drawer.get_edt_changed_nexthop()!=null
                    ) {
                PortData screenPort = new PortData();
                screenPort.isBasicSLAT=true;
                screenPort.aid = "COLAN-"+int_SHELF+"-X";
                screenPort.isPortEnabled=true;
                screenPort.ipAddress=_drawer.get_edt_colan_ipaddr();
                screenPort.netMask=_drawer.get_edt_netmask();
                screenPort.routingProtocol=_slatComms.getRoutingProtocolForPort(screenPort.aid);
                screenPort.defaultGateway=_drawer.get_edt_nexthop();
                screenPort.defaultGatewayCost="2";
                if(_drawer.get_edt_changed_nexthop()!=null){
                    screenPort.redistributeGateway="YES";
                    screenPort.redistributeCost="2";
                }
                if(!screenPort.ipAddress.equals("")) {
                    PortData colanPort = _slatComms.setPortData(screenPort);
                    if(colanPort==null){
                        doRefresh=false;
                    }
                } else {
                    if(!_slatComms.isDeletePortIpOK(screenPort))
                        doRefresh=false;
                }
            }
        }
        if(doRefresh && _drawer._isCreateMode){
            String[] ilanPortAids=_slatComms.getIlanPortAids();
            for (int i=0;i<ilanPortAids.length;i++){
                PortData ilanPort = new PortData();
                if(ilanPort.aid!=null)
                    ilanPort.aid=ilanPortAids[i];
                ilanPort.isBasicSLAT=true;
                ilanPort.isPortEnabled=true;
                ilanPort.ipAddress="0.0.0.0";
                ilanPort.netMask="255.255.255.255";
                ilanPort.routingProtocol="OSPF";
                ilanPort.netArea="0.0.0.0";
                PortData rtrvPort=_slatComms.setPortData(ilanPort);
                if(rtrvPort==null){
                    doRefresh=false;
                    break;
                }
            }
        }
        // A run that returned early after a cancel or a primary change never reaches these
        // messages.
        if(doRefresh) {
            endMessage();
        } else {
            errorEndMessage();
        }
        return doRefresh;
    }

}
