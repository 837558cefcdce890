/*
 * Retrieves the IISIS entries with RTRV_IISIS_RDENTRY and loads them into a five-column table
 * model. start resets refreshPassed, clears the table, sends the command and parses the reply only
 * if the send passed. The constructor reads the selected tree node and shelf number once, which
 * fixes whether the command targets one shelf. end and errorEnd hand the outcome to the drawer on
 * the Swing event thread, and only if the drawer's step is still the selected one.
 */
package craft.ome.ocp.app.slat.iisisDistribution.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatTableColumn;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.base.app.slat.fwk.SlatTableRow;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_IISIS_RDENTRY;
import craft.ome.ocp.app.slat.iisisDistribution.draw.GenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction extends SlatAction {

    public GenDraw _drawer= null; 
    public int _selectedShelfNumber = 0;

    public boolean _neView = false;

    public Node _navTreeNode = null;
	
	/**
	 * Set back to true at the start of each refresh and cleared by a failed send, so it reports
	 * the latest run only.
	 */
	boolean refreshPassed = true;

	RTRV_IISIS_RDENTRY cmd_RTRV_IISIS_RDENTRY=null;
	

    protected boolean send_RTRV_IISIS_RDENTRY() {
        cmd_RTRV_IISIS_RDENTRY = new RTRV_IISIS_RDENTRY();

        // In the NE view sendData slot 1 keeps the command's default; otherwise it names the
        // shelf, for example shelf 2 gives "SHELF-2".
        if (!_neView) {
            cmd_RTRV_IISIS_RDENTRY.sendData[1] = "SHELF-" + _selectedShelfNumber;
        }
        _lastMessage = cmd_RTRV_IISIS_RDENTRY;

		// A null reply and a DENY status are handled the same way: the refresh fails and
		// _lastMessage is reported to the container.
		if (_tl1Session.sendTL1Command(cmd_RTRV_IISIS_RDENTRY) == null) {
			System.out.println("error sending RTRV_IISIS_RDENTRY");
			refreshPassed = false; 
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		} else if (cmd_RTRV_IISIS_RDENTRY.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false; 
			_drawer._slatContainer.reportMessageFailure(_lastMessage);
		}

		return(refreshPassed);
	}

    /**
     * The first element of each payload line is the row key, and the five values are written to
     * columns 0 to 4 in the order the constructor declares them.
     */
    protected void parse_RTRV_IISIS_RDENTRY() {
        ArrayList<Object[]> payloadLines = cmd_RTRV_IISIS_RDENTRY.payloadLines;
        int payloadLineCount = payloadLines.size();
        if (payloadLineCount >= 1) {
           for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);
				Object aidObj = payloadLine[0];
 				String aidString = aidObj == null ? null : aidObj.toString();

				Object ipaddrObj = cmd_RTRV_IISIS_RDENTRY.get_ipaddr(i);
				staticTable.setCell(aidString, 0, ipaddrObj);
				Object netmaskObj = cmd_RTRV_IISIS_RDENTRY.get_netmask(i);
				staticTable.setCell(aidString, 1, netmaskObj);
				Object metricObj = cmd_RTRV_IISIS_RDENTRY.get_metric(i);
				staticTable.setCell(aidString, 2, metricObj);
				Object metrictypeObj = cmd_RTRV_IISIS_RDENTRY.get_metrictype(i);
				staticTable.setCell(aidString, 3, metrictypeObj);
				Object leaklistidObj = cmd_RTRV_IISIS_RDENTRY.get_leaklistid(i);
				staticTable.setCell(aidString, 4, leaklistidObj);
           }
        }
    }

    protected SlatTableModel staticTable = null;

    public RefreshAction(GenDraw drawer, Processor processor) {
        super(processor);
		_drawer = drawer;
        _navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
		// _neView is false only for a consolidated NE node that is not itself an NE node; every
		// other node gives the NE view.
		_neView = (!_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode());
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();


        // No fixed rows are given; every row comes from setCell while parsing.
        ArrayList<SlatTableRow> fixedTableRows = null;

        SlatTableColumn columns[] = new SlatTableColumn[5];

		columns[0] = new SlatTableColumn("ipaddr", "IP Address");
		columns[1] = new SlatTableColumn("netmask", "Subnet Mask");
		columns[2] = new SlatTableColumn("metric", "Metric");
		columns[3] = new SlatTableColumn("metrictype", "Metric Type");
		columns[4] = new SlatTableColumn("leaklistid", "Distribution List");


        staticTable = new SlatTableModel(
                fixedTableRows,
                columns);
    }


    public SlatTableModel get_staticTable() {

        return (staticTable);
    }


    public void end() {

        // The date is read on the calling thread, before the work is posted to the event thread.
        final Date date = _lastMessage.getDateObject();

        SwingUtilities.invokeLater(
                new Runnable() {

                    public void run() {
                        // If the user has moved to another step by the time this runs, the result
                        // is dropped.
                        if (_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex()) {
                            _drawer.refreshButtonClicked_done(date);
                        }
                    }
                });
    }

    public void errorEnd() {
        final String message = _lastMessage.defaultErrorMessage;
        SwingUtilities.invokeLater(
                new Runnable() {

                    public void run() {
                        if (_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex()) {
                            _drawer.refreshButtonClicked_failed(message);
                        }
                    }
                });
    }


    public boolean start() {

		refreshPassed = true;
        // Clearing before sending means a failed refresh leaves an empty table instead of rows
        // from the last run.
        staticTable.clearData();

		if (send_RTRV_IISIS_RDENTRY()) {
        	parse_RTRV_IISIS_RDENTRY();
		}

		return(refreshPassed);
    }
}
