/*
 * Retrieves LAN interface settings over a TL1 session and loads them into a seven-column table
 * model keyed by AID. start clears the table, then sends RTRV_IP, RTRV_LAN and RTRV_DHCP in that
 * order, and parses each reply into its own columns. A shared refreshPassed flag records any null
 * reply or DENY status. end and errorEnd pass the last message's date or error text to the drawer
 * on the Swing event thread, but only if the drawer's step is still selected. Subclasses can
 * override the parse methods to change how a reply fills the table.
 */
package craft.ome.ocp.app.slat.craftProvisioning.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatTableColumn;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.base.app.slat.fwk.SlatTableRow;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_DHCP;
import craft.base.fwk.tl1.cmds.RTRV_IP;
import craft.base.fwk.tl1.cmds.RTRV_LAN;
import craft.ome.ocp.app.slat.craftProvisioning.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction extends SlatAction
{
    public OverGenDraw _drawer;

    public int _selectedShelfNumber = 0;
    /**
     * True unless the selected tree node is a consolidated node that is not itself an NE node.
     * When false, each retrieve is aimed at every AID of the selected shelf.
     */
    public boolean _neView = false;
    public Node _navTreeNode = null;
    /**
     * Reset only at the start of start(), so one failure stays recorded for the rest of that
     * refresh.
     */
    boolean refreshPassed = true;


    public RefreshAction(OverGenDraw drawer, Processor aProcessor)
    {
        super(aProcessor);
        _drawer = drawer;
        _navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
        _neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
        _selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();

        // Seeds the table with two fixed rows of seven cells each, both keyed "LAN-<shelf>", for
        // example "LAN-2" on shelf 2.
        ArrayList<SlatTableRow> fixedTableRows = new ArrayList<SlatTableRow>(2);
        fixedTableRows.add(new SlatTableRow("LAN-"+_drawer._craftContainer.craft.getSelectedShelfNumber()+"", 7));
        fixedTableRows.add(new SlatTableRow("LAN-"+_drawer._craftContainer.craft.getSelectedShelfNumber()+"", 7));
        // The order of these columns sets the indexes the parse methods use: 0 LAN ports, 1 IP, 2
        // mask, 3 IPv4 server, 4 IPv6 server, 5 host only, 6 port enabled.
        SlatTableColumn[] columns = new SlatTableColumn[7];
        columns[0] = new SlatTableColumn("LANPORTS", "LAN Ports");
        columns[1] = new SlatTableColumn("ipaddr", "IP Address");
        columns[2] = new SlatTableColumn("netmask", "Subnet Mask");
        columns[3] = new SlatTableColumn("ipv4server", "IPV4Server State");
        columns[4] = new SlatTableColumn("ipv6server", "IPV6Server State");
        columns[5] = new SlatTableColumn("hostonly", "Host Only Mode");
        columns[6] = new SlatTableColumn("portenabled", "Port Enabled");
        craftTable = new SlatTableModel( fixedTableRows,columns);
    }
    
    public SlatTableModel get_craftTable() {return craftTable;}
    
    protected boolean send_RTRV_IP()
    {
        cmd_RTRV_IP = new RTRV_IP();
        if (!_neView)
            cmd_RTRV_IP.sendData[1] = "SHELF-"+_selectedShelfNumber+"-ALL";
        // Recorded before sending, so reportMessageFailure, end and errorEnd all refer to this
        // command.
        _lastMessage = cmd_RTRV_IP;
        // Both a null reply and a DENY status (matched without regard to case) count as failure.
        if (_tl1Session.sendTL1Command(cmd_RTRV_IP) == null)
        {
            System.out.println("error sending RTRV_IP");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        else if (cmd_RTRV_IP.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        // Returns the shared flag, not this command's own result.
        return refreshPassed;
    }
    /**
     * Reply line i supplies both the AID (its first field) and the index passed to the getters, so
     * each row gets the values from its own line.
     */
    protected void parse_RTRV_IP()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_IP.payloadLines;
        int payloadLineCount = payloadLines.size();
        if (payloadLineCount < 1) return;
        for (int i=0;i<payloadLineCount;i++) 
        {
            Object[] payloadLine = payloadLines.get(i);
            
            //get AID
            Object aidObj = payloadLine[0];
            String aidString = aidObj==null?null:aidObj.toString();
            
            //retrieve IPADDR value from the response
            Object o = cmd_RTRV_IP.get_ipaddr(i);
            craftTable.setCell(aidString, 1, o);
            //retrieve NETMASK value from the response
            o = cmd_RTRV_IP.get_netmask(i);
            craftTable.setCell(aidString, 2, o);
            //retrieve HOSTONLY value from the response
            o = cmd_RTRV_IP.get_hostonly(i);
            craftTable.setCell(aidString, 5, o);
        }
    }
    /**
     * Same send and failure handling as send_RTRV_IP, but for RTRV_LAN.
     */
    protected boolean send_RTRV_LAN()
    {
        cmd_RTRV_LAN = new RTRV_LAN();
        if (!_neView)
            cmd_RTRV_LAN.sendData[1] = "SHELF-"+_selectedShelfNumber+"-ALL";
        _lastMessage = cmd_RTRV_LAN;
        if (_tl1Session.sendTL1Command(cmd_RTRV_LAN) == null)
        {
            System.out.println("error sending RTRV_LAN");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        else if (cmd_RTRV_LAN.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        return refreshPassed;
    }
    /**
     * Fills only column 0; the subclass override adds a shelf filter and port flags.
     */
    protected void parse_RTRV_LAN()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_LAN.payloadLines;
        int payloadLineCount = payloadLines.size();
        if (payloadLineCount < 1) return;
        for (int i=0;i<payloadLineCount;i++) 
        {
            Object[] payloadLine = payloadLines.get(i);
            
            //get AID
            Object aidObj = payloadLine[0];
            String aidString = aidObj==null?null:aidObj.toString();
            
            //retrieve LANPORTS value from the response
            Object o = cmd_RTRV_LAN.get_LANPORTS(i);
            craftTable.setCell(aidString, 0, o);
        }
    }
    /**
     * Same send and failure handling as send_RTRV_IP, but for RTRV_DHCP.
     */
    protected boolean send_RTRV_DHCP()
    {
        cmd_RTRV_DHCP = new RTRV_DHCP();
        if (!_neView)
            cmd_RTRV_DHCP.sendData[1] = "SHELF-"+_selectedShelfNumber+"-ALL";
        _lastMessage = cmd_RTRV_DHCP;
        if (_tl1Session.sendTL1Command(cmd_RTRV_DHCP) == null)
        {
            System.out.println("error sending RTRV_DHCP");
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        else if (cmd_RTRV_DHCP.getLastStatus().equalsIgnoreCase("DENY"))
        {
            refreshPassed = false;
            _drawer._slatContainer.reportMessageFailure(_lastMessage);
        }
        return refreshPassed;
    }
    /**
     * Fills the DHCP server states into columns 3 and 4 for each reply line.
     */
    protected void parse_RTRV_DHCP()
    {
        ArrayList<Object[]> payloadLines = cmd_RTRV_DHCP.payloadLines;
        int payloadLineCount = payloadLines.size();
        if (payloadLineCount < 1) return;
        for (int i=0;i<payloadLineCount;i++) 
        {
            Object[] payloadLine = payloadLines.get(i);
            
            //get AID
            Object aidObj = payloadLine[0];
            String aidString = aidObj==null?null:aidObj.toString();
            
            //retrieve IPV4SERVER value from the response
            Object o = cmd_RTRV_DHCP.get_ipv4server(i);
            craftTable.setCell(aidString, 3, o);
            //retrieve IPV6SERVER value from the response
            o = cmd_RTRV_DHCP.get_ipv6server(i);
            craftTable.setCell(aidString, 4, o);
        }
    }



    /**
     * Created in the constructor and reused for every refresh; start clears its data but keeps its
     * rows and columns.
     */
    protected SlatTableModel craftTable = null;

    RTRV_IP cmd_RTRV_IP = null;
    RTRV_LAN cmd_RTRV_LAN = null;
    RTRV_DHCP cmd_RTRV_DHCP = null;
    


    @Override
    public void end() 
    {
            // Read here, on the calling thread, so the runnable posted to the event thread uses
            // this message's date.
            final Date date = _lastMessage.getDateObject();
            SwingUtilities.invokeLater(
                new Runnable() 
                {
                    @Override
                    public void run() 
                    {
                    // If the user has moved to another step by the time this runs, the result is
                    // dropped.
                    if  ( _drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex() )
                    {
                        _drawer.refreshButtonClicked_done(date);
                    }
                }
            }
        );
    }
    @Override
    public void errorEnd() 
    {
            // Captured before posting, like the date in end().
            final String message = _lastMessage.defaultErrorMessage;
            SwingUtilities.invokeLater(
                new Runnable() 
                {
                    @Override
                    public void run() 
                    {
                    if  ( _drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex() )
                    {
                        _drawer.refreshButtonClicked_failed(message);
                    }
                }
            }
        );
    }
    /**
     * Runs the refresh: retrieves the IP, LAN and DHCP data and fills the table.
     * 
     * @return false if any of the retrieve commands failed or was denied
     */
    @Override
    public boolean start() 
    {
        // Clearing the flag and the table first keeps values and failures from an earlier refresh
        // out of this one.
        refreshPassed = true;
        craftTable.clearData();
        // Because refreshPassed is shared, once the IP retrieve fails the LAN and DHCP commands
        // are still sent, but their send methods return false and their replies are not parsed.
        if (send_RTRV_IP())
            parse_RTRV_IP();
        if (send_RTRV_LAN())
            parse_RTRV_LAN();
        if (send_RTRV_DHCP())
            parse_RTRV_DHCP();
        
        // True only if all three commands got a reply whose status was not DENY.
        return refreshPassed;
    }



}
