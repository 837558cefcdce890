/*
 * Retrieves the IP filter table from the node over TL1 and loads it into a six-column table model,
 * which the drawer reads through get_portTable. The constructor captures the selected tree node
 * and shelf and builds the columns. start clears the model and sends RTRV_IPFILTER; only if that
 * passes does it parse each response line into a row. end and errorEnd hand the result to the
 * drawer on the Swing event thread, but only while the drawer's step is still the selected one.
 */
package craft.ome.ocp.app.slat.portFilter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatTableColumn;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.base.app.slat.fwk.SlatTableRow;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_IPFILTER;
import craft.ome.ocp.app.slat.portFilter.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction extends SlatAction
{
    public OverGenDraw _drawer;
    public int _selectedShelfNumber = 0;
    public boolean _neView = false;
    public Node _navTreeNode = null;


    public RefreshAction (OverGenDraw drawer, Processor processor)
    {
        super(processor);
        _drawer = drawer;

        // The node and shelf are captured once here, so every later start retrieves for the
        // selection that existed when this action was built.
        _navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
        // Example: a consolidated node that is not itself an NE node gives false, which makes the
        // retrieve shelf-scoped; any other node gives true.
        _neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
        _selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();

        ArrayList<SlatTableRow> fixedTableRows = null;
        // The indexes 0 to 5 set here are the column indexes that the parse methods pass to
        // setCell.
        SlatTableColumn[] columns = new SlatTableColumn[6];
        columns[0] = new SlatTableColumn( "AID", "Access Identifier (AID)" );
        columns[1] = new SlatTableColumn( "action", "Action" );
        columns[2] = new SlatTableColumn( "location", "Location" );
        columns[3] = new SlatTableColumn( "protocol", "Protocol" );
        columns[4] = new SlatTableColumn( "deststartport", "Destination Start Port" );
        columns[5] = new SlatTableColumn( "destendport", "Destination End Port" );
        portTable = new SlatTableModel( fixedTableRows, columns );
    }

    boolean refreshPassed = true;

    RTRV_IPFILTER cmd_RTRV_IPFILTER = null;


    protected boolean send_RTRV_IPFILTER ()
    {
        cmd_RTRV_IPFILTER = new RTRV_IPFILTER();

        if (!_neView)
        {
            // Outside the NE view, slot 1 of the send data targets a single shelf, so shelf 3
            // gives SHELF-3-ALL; in the NE view the command keeps its default.
            cmd_RTRV_IPFILTER.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
        }

        _lastMessage = cmd_RTRV_IPFILTER;
        // A null reply and a DENY status compared ignoring case both mark the refresh as failed
        // and report the last message through the drawer's container.
        if (_tl1Session.sendTL1Command(cmd_RTRV_IPFILTER) == null)
        {
            System.out.println("error sending RTRV_IPFILTER");
            refreshPassed = false;

            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        else if (cmd_RTRV_IPFILTER.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;

            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }

        return refreshPassed;
    }


    protected void parse_RTRV_IPFILTER ()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_IPFILTER.payloadLines;
        int payloadLineCount = payloadLines.size();
        // With no payload lines the table stays empty, as start left it.
        if (payloadLineCount < 1) return;

        for (int c = 0; c < payloadLineCount; c++)
        {
            Object[] payloadLine = payloadLines.get(c);

            // The first payload field, as text, is the row key for every cell of this line.
            Object obj = payloadLine[0];
            String sourceaddr_s = (obj == null) ? null : obj.toString();
        
            // AID:  String
            obj = cmd_RTRV_IPFILTER.get_aid(c);
            portTable.setCell( sourceaddr_s, 0, obj );

            // Location:  ENUM
            obj = cmd_RTRV_IPFILTER.get_location(c);
            // Cells are placed by column index, not by call order.
            portTable.setCell( sourceaddr_s, 2, obj );

            // Action:  ENUM
            obj = cmd_RTRV_IPFILTER.get_action(c);
            portTable.setCell( sourceaddr_s, 1, obj );

            // Protocol:  ENUM
            obj = cmd_RTRV_IPFILTER.get_proto(c);
            portTable.setCell( sourceaddr_s, 3, obj );

            // Destination Start Port:  String
            obj = cmd_RTRV_IPFILTER.get_deststartport(c);
            portTable.setCell( sourceaddr_s, 4, obj );

            // Destination End Port:  String
            obj = cmd_RTRV_IPFILTER.get_destendport(c);
            portTable.setCell( sourceaddr_s, 5, obj );
        }
    }


    protected SlatTableModel portTable = null;

    public SlatTableModel get_portTable ()
    {
        return portTable;
    }


    public void end ()
    {
        // The date and the error text are read into final locals before scheduling, so the
        // Runnable uses the values from this run's message.
        final Date date = _lastMessage.getDateObject();

        SwingUtilities.invokeLater(new Runnable () {
            public void run() {
                // If the user has moved to another step in the meantime, the result is dropped
                // rather than drawn onto a step that is not shown.
                if (_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex() )
                    _drawer.refreshButtonClicked_done(date);
            }
        });
    }


    public void errorEnd ()
    {
        final String message = _lastMessage.defaultErrorMessage;

        SwingUtilities.invokeLater(new Runnable () {
            public void run() {
                if (_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex() )
                    _drawer.refreshButtonClicked_failed(message);
            }
        });
    }


    public boolean start ()
    {
        refreshPassed = true;

        // Clearing first keeps rows from an earlier retrieval from surviving a refresh that
        // returns fewer lines or fails.
        portTable.clearData();

        if (send_RTRV_IPFILTER())
        {
            parse_RTRV_IPFILTER();
        }

        return refreshPassed;
    }

}
