package craft.ome.ocp.app.slat.craftOspfIisisProvisioning.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatTableColumn;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.base.app.slat.fwk.SlatTableRow;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_CIRCUIT;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * Refresh step for the OSPF/IS-IS provisioning table: retrieves OSPF circuits, then IS-IS
 * circuits, and merges both into one table keyed by aid.
 */
public class RefreshAction extends SlatAction
{
  public OverGenDraw _drawer;
  public int _selectedShelfNumber = 0; //shelf number selected by tl1 view
  public boolean _neView = false; //differentiate between NE view and consolidated view.  Commands format differently based on this value.
  public Node _navTreeNode = null;
  /**
   * Shared by both send methods and reset only in start(), so once one command fails, later sends
   * also return false.
   */
  boolean refreshPassed = true; //set to false if any command cannot be sent or returns a DENY status
  RTRV_OSPF_CIRCUIT cmd_RTRV_OSPF_CIRCUIT = null;
  RTRV_IISIS_CIRCUIT cmd_RTRV_IISIS_CIRCUIT = null;

  //---------------------------------------------------------------------------
  //   implement a send method for each cmd used in slat
  //---------------------------------------------------------------------------
  
  protected boolean send_RTRV_OSPF_CIRCUIT()
  {
    // A fresh command object per send, so the parse method reads only this send's payload.
    cmd_RTRV_OSPF_CIRCUIT = new RTRV_OSPF_CIRCUIT();

    // Modify the predefined command layout.
    if( !_neView ) 
      cmd_RTRV_OSPF_CIRCUIT.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
      
    // Save a pointer to last Message sent.  Used in error processing.
    _lastMessage = cmd_RTRV_OSPF_CIRCUIT;

    // Send the command.  Check for null return.
    if( _tl1Session.sendTL1Command(cmd_RTRV_OSPF_CIRCUIT) == null )
    {
      System.out.println("error sending RTRV_OSPF_CIRCUIT");
      refreshPassed = false;
      ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
    }
    
    // Look at the return code.
    else if( cmd_RTRV_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY") )
    {
      refreshPassed = false;
      ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
    }
    // Returns the shared flag, not this command's own result, so a prior failure makes this return
    // false even if this send succeeded.
    return refreshPassed;
  }

  /**
   * Runs only after a successful send. Row i of the payload and index i of the getters must
   * describe the same circuit.
   */
  protected void parse_RTRV_OSPF_CIRCUIT()
  {
    // Get parsed data from _lastMessage. Basic Wrappers provide lots of get utilities.
    ArrayList<Object[]> payloadLines = cmd_RTRV_OSPF_CIRCUIT.payloadLines;
    int payloadLineCount = payloadLines.size();
    // An empty payload leaves the cleared table untouched.
    if(payloadLineCount >= 1 )
    {
      for (int i=0; i<payloadLineCount; i++)
      {
        // The resource name (aid) is the first element of the payload line.
        Object[] payloadLine = payloadLines.get(i);
        Object aidObj = payloadLine[0];
        // A null aid is passed on as null to setCell.
        String aidString = aidObj == null ? null : aidObj.toString();
        
        // Fill in the data array for the crafttable.
        Object  netArea = cmd_RTRV_OSPF_CIRCUIT.get_netarea(i);
        craftTable.setCell(aidString, 2, netArea);
        
        // Fill in the data array for the crafttable.
        Object  cost = cmd_RTRV_OSPF_CIRCUIT.get_cost(i);
        craftTable.setCell(aidString, 3, cost);
        
        // Fill in the data array for the crafttable.
        Object  authType = cmd_RTRV_OSPF_CIRCUIT.get_authtype(i);
        // Column numbers follow the column array built in the constructor, not the order fields
        // are read here.
        craftTable.setCell(aidString, 11, authType);
        
        // Fill in the data array for the crafttable.
        Object  areaDefCost = cmd_RTRV_OSPF_CIRCUIT.get_areadefcost(i);
        craftTable.setCell(aidString, 9, areaDefCost);
        
        // Fill in the data array for the crafttable.
        Object  deadInterval = cmd_RTRV_OSPF_CIRCUIT.get_deadinvl(i);
        craftTable.setCell(aidString, 4, deadInterval);
        
        // Fill in the data array for the crafttable.
        Object  helloInterval = cmd_RTRV_OSPF_CIRCUIT.get_helloinvl(i);
        craftTable.setCell(aidString, 5, helloInterval);
        
        // Fill in the data array for the crafttable.
        Object  retransmitInterval = cmd_RTRV_OSPF_CIRCUIT.get_retransinvl(i);
        craftTable.setCell(aidString, 6, retransmitInterval);
        
        // Fill in the data array for the crafttable.
        Object  transmitDelay = cmd_RTRV_OSPF_CIRCUIT.get_transdelay(i);
        craftTable.setCell(aidString, 7, transmitDelay);
        
        // Fill in the data array for the crafttable.
        Object  priority = cmd_RTRV_OSPF_CIRCUIT.get_priority(i);
        craftTable.setCell(aidString, 8, priority);
        
        // Fill in the data array for the crafttable.
        Object  area = cmd_RTRV_OSPF_CIRCUIT.get_area(i);
        craftTable.setCell(aidString, 10, area);
        
        // Fill in the data array for the crafttable.
        Object  password = cmd_RTRV_OSPF_CIRCUIT.get_password(i);
        craftTable.setCell(aidString, 12, password);
        
      }
    }

  }

  /**
   * Same send rules as the OSPF send. Because refreshPassed is shared, an earlier OSPF failure
   * makes this return false and skips the IS-IS parse.
   */
  protected boolean send_RTRV_IISIS_CIRCUIT()
  {
    cmd_RTRV_IISIS_CIRCUIT = new RTRV_IISIS_CIRCUIT();

    // Modify the predefined command layout.
    if( !_neView ) 
      cmd_RTRV_IISIS_CIRCUIT.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";
      
    // Save a pointer to last Message sent.  Used in error processing.
    _lastMessage = cmd_RTRV_IISIS_CIRCUIT;

    // Send the command.  Check for null return.
    if( _tl1Session.sendTL1Command(cmd_RTRV_IISIS_CIRCUIT) == null )
    {
      System.out.println("error sending RTRV_IISIS_CIRCUIT");
      refreshPassed = false;
      ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
    }
    
    // Look at the return code.
    else if( cmd_RTRV_IISIS_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY") )
    {
      refreshPassed = false;
      ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
    }
    return refreshPassed;
  }

  protected void parse_RTRV_IISIS_CIRCUIT()
  {
    // Get parsed data from _lastMessage. Basic Wrappers provide lots of get utilities.
    ArrayList<Object[]> payloadLines = cmd_RTRV_IISIS_CIRCUIT.payloadLines;
    int payloadLineCount = payloadLines.size();
    if(payloadLineCount >= 1)
    {
      for (int i=0; i<payloadLineCount; i++)
      {
        // The resource name (aid) is the first element of the payload line.
        Object[] payloadLine = payloadLines.get(i);
        Object aidObj = payloadLine[0];
        String aidString = aidObj == null ? null : aidObj.toString();
        
        // Fill in the data array for the crafttable.
        Object  circuitMetric = cmd_RTRV_IISIS_CIRCUIT.get_cktdefmetric(i);
        // Column 13 is the only column the IS-IS retrieve fills.
        craftTable.setCell(aidString, 13, circuitMetric);
        
      }
    }

  }

  
  // Container for the data.
  protected SlatTableModel craftTable = null;

  /**
   * Constructor
   */
  public RefreshAction(OverGenDraw drawer, Processor processor )
  {
    super(processor);
    _drawer = drawer; //assign the drawer to the locally global DRAW class.
    
    // Use data already in container to decide what needs to be done.
    _navTreeNode = (Node)_drawer._craftContainer.getSelectedTreeNode();
    // NE view when the selected node is not a consolidated NE node, or is itself an NE node. This
    // choice decides whether the shelf aid is written into each command.
    _neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
    // Read once at construction, so the shelf is fixed for this action's lifetime.
    _selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber(); //get the shelf that was selected in the dropdown.

    // Define the rows and columns.
    ArrayList<SlatTableRow>   fixedTableRows = new ArrayList<SlatTableRow>(2);
    
    fixedTableRows.add(new SlatTableRow("LAN-" + _drawer._craftContainer.craft.getSelectedShelfNumber() + "", 14));
    fixedTableRows.add(new SlatTableRow("LAN-" + _drawer._craftContainer.craft.getSelectedShelfNumber() + "", 14));
    // Fourteen columns, matching the 14 passed to each fixed row. Index 0 holds the aid and the
    // parse methods write columns 2 to 13.
    SlatTableColumn[] columns = new SlatTableColumn[14];
    columns[0] = new SlatTableColumn( "LANPORTS", "LANPORTS"); //aid
    columns[1] = new SlatTableColumn( "routingprotocol", "Routing Protocol"); //routing protocol
    columns[2] = new SlatTableColumn( "netarea", "Network Area"); //network area, (OSPF Only)
    columns[3] = new SlatTableColumn( "cost", "Cost of the OSPF circuit"); //cost, (OSPF Only)
    columns[4] = new SlatTableColumn( "deadinvl", "Dead Interval"); //dead Interval
    columns[5] = new SlatTableColumn( "helloinvl", "Hello Interval"); //hello interval
    columns[6] = new SlatTableColumn( "retransinvl", "Retransmit Interval"); //retransmit interval
    columns[7] = new SlatTableColumn( "transdelay", "Transmit Delay"); //Transmit delay
    columns[8] = new SlatTableColumn( "priority", "Priority"); //priority
    columns[9] = new SlatTableColumn( "areadefcost", "Area Default Cost"); //area default cost
    columns[10] = new SlatTableColumn( "area", "Area"); //Area, (OSPF Only)
    columns[11] = new SlatTableColumn( "authtype", "Authentication Type"); //Authentication type
    columns[12] = new SlatTableColumn( "password", "Password"); //password
    columns[13] = new SlatTableColumn( "cktdefmetric", "Circuit Metric"); //circuit metric field (IS-IS only)
    
    //create the table
    craftTable = new SlatTableModel( fixedTableRows, columns );
    
  }
  
  /**
   * Get the table Model.
   * @return table model
   */
  public SlatTableModel get_craftTable()
  {
    return craftTable;
  }
  
  @Override
  public void end()
  {
    // Capture the time of the last command for later.
    final Date date = _lastMessage.getDateObject();
    // The UI update runs on the Swing event thread. It is skipped if the user has since moved to
    // another step.
    SwingUtilities.invokeLater( new Runnable()
    {
      @Override
      public void run()
      {
        // If you are still on the correct step, then refresh.
        if( ((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex() )
        {
         _drawer.refreshButtonClicked_done(date);
        }
      }
    } );
  }
  
  @Override
  public void errorEnd()
  {
    // Taken from the last command sent, which is the IS-IS one whenever the OSPF command was also
    // sent.
    final String message = _lastMessage.defaultErrorMessage;
    SwingUtilities.invokeLater( new Runnable()
    {
      @Override
      public void run()
      {
        if( ((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex() )
        {
          _drawer.refreshButtonClicked_failed(message);
        }
      }
    } );
  }
  
  @Override
  public boolean start()
  {
    // Re-initialize the flag.
    refreshPassed = true;

    // Clear the table before refreshing.
    craftTable.clearData();
    
    // Send/Parse the OSPF View Commands.
    if( send_RTRV_OSPF_CIRCUIT() )
      parse_RTRV_OSPF_CIRCUIT();
    
    // Send/Parse the IS-IS View Commands.
    if( send_RTRV_IISIS_CIRCUIT() )
      parse_RTRV_IISIS_CIRCUIT();    
    
    // False if either retrieve failed to send or returned DENY.
    return refreshPassed;
  }
}
