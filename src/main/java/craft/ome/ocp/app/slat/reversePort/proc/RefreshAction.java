/*
 * Retrieves reverse-port NAT entries with one RTRV_RP_IPNAT TL1 command and loads them into a
 * six-column table model shown by the drawer. start() clears the table and sends the command, then
 * parses the reply only if sending passed. end() and errorEnd() pass the outcome to the drawer on
 * the Swing event thread. Shelf scope and view mode are fixed at construction, and
 * parse_RTRV_RP_IPNAT is the hook subclasses override to key and fill rows differently.
 */
package craft.ome.ocp.app.slat.reversePort.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatTableColumn;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.base.app.slat.fwk.SlatTableRow;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_RP_IPNAT;
import craft.ome.ocp.app.slat.reversePort.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction extends SlatAction {

    public OverGenDraw _drawer;

    public int _selectedShelfNumber = 0;
    public boolean _neView = false;
    public Node _navTreeNode = null;

    /**
     * Outcome of the current refresh: start() resets it to true, and send_RTRV_RP_IPNAT clears it
     * on a missing or denied reply.
     */
    boolean refreshPassed = true;

    RTRV_RP_IPNAT cmd_RTRV_RP_IPNAT = null; //class for the TL1 command we will send and process
    protected boolean send_RTRV_RP_IPNAT() {
        cmd_RTRV_RP_IPNAT = new RTRV_RP_IPNAT();

        // Outside NE view the retrieve covers one shelf, so shelf 3 gives the parameter
        // "SHELF-3-ALL". In NE view slot 1 stays as the command built it.
        if (!_neView) {
            cmd_RTRV_RP_IPNAT.sendData[1] = "SHELF-"+_selectedShelfNumber+"-ALL";
        }

        //following is needed for the error routine at the end
        _lastMessage = cmd_RTRV_RP_IPNAT; //keep track of the last TL1 comand sent

        Object resData = _tl1Session.sendTL1Command(cmd_RTRV_RP_IPNAT);
        if (resData == null) {
            System.out.println("error sending RTRV_RP_IPNAT");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        } else if (cmd_RTRV_RP_IPNAT.getLastStatus().equalsIgnoreCase("DENY")) {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }

        return refreshPassed;
    }
    /**
     * Rows are keyed by the string form of each payload line's first field. Columns 3 (ne service)
     * and 5 (protocol) are not filled here; only an override fills them.
     */
    protected void parse_RTRV_RP_IPNAT(){
        ArrayList<Object[]> payloadLines = cmd_RTRV_RP_IPNAT.payloadLines;
        int payloadLineCount = payloadLines.size();
        if (payloadLineCount>=1){                    
            for (int i = 0; i < payloadLineCount; i++) {
                Object[] payloadLine = payloadLines.get(i);
                Object aidObj = payloadLine[0];
                String aidString = (aidObj == null) ? null : aidObj.toString();
                Object aid = cmd_RTRV_RP_IPNAT.get_aid(i);
                revportTable.setCell(aidString, 0, aid);
                Object dcnPort = cmd_RTRV_RP_IPNAT.get_dcnport(i);
                revportTable.setCell(aidString, 1, dcnPort);
                Object rneIp = cmd_RTRV_RP_IPNAT.get_rneip(i);
                revportTable.setCell(aidString, 2, rneIp);
                Object rnePort = cmd_RTRV_RP_IPNAT.get_rneport(i);
                revportTable.setCell(aidString, 4, rnePort);
            }
        }
    }
    protected SlatTableModel revportTable = null;
    public RefreshAction(OverGenDraw drawer, Processor processor) {
        super(processor);
        _drawer = drawer;
        _navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
        // NE view is off only for a consolidated node that is not itself an NE node; every other
        // node counts as NE view.
        _neView = (_navTreeNode.isConsolidatedNeNode() && !_navTreeNode.isNeNode()) ? false : true;
        _selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();

        ArrayList<SlatTableRow> fixedTableRows = null;
        SlatTableColumn[] columns = new SlatTableColumn[6];
        columns[0] = new SlatTableColumn("AID", "Access Identifier (AID)");
        columns[1] = new SlatTableColumn("dcnport", "DCN Port");
        columns[2] = new SlatTableColumn("rneip", "RNE IP Address");
        columns[3] = new SlatTableColumn("ne service", "Remote NE Service");
        columns[4] = new SlatTableColumn("rneport", "RNE Port");
        columns[5] = new SlatTableColumn("protocol", "Protocol");

        revportTable = new SlatTableModel(fixedTableRows, columns);
    }

    public SlatTableModel get_revportTable() {
        return revportTable;
    }

    @Override
    public void end() {
        // The date is read now, before the posted task runs, so the drawer gets the time of the
        // last command sent.
        final Date date = _lastMessage.getDateObject();

        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {

                // The drawer is updated only if its step is still the selected one when the task
                // runs.
                if (_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
                    _drawer.refreshButtonClicked_done(date);
            }
        });
    }

    @Override
    public void errorEnd() {
        final String message = _lastMessage.defaultErrorMessage;
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
                    _drawer.refreshButtonClicked_failed(message);
            }
        });
    }

    @Override
    public boolean start() {
        refreshPassed = true;
        // Because the table is cleared first, a failed refresh leaves an empty table rather than
        // stale rows.
        revportTable.clearData(); //make sure all data is clear
        if (send_RTRV_RP_IPNAT()) {
            parse_RTRV_RP_IPNAT();
        }
        return refreshPassed;
    }
}
