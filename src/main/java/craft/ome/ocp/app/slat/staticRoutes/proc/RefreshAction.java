/*
 * Retrieves static IP routes from the node and loads them into a seven-column table model that the
 * drawer displays. The constructor reads the navigation selection once to decide whether the
 * request covers the whole node or a single shelf. start clears the table, sends the retrieval,
 * parses the reply only when the send succeeded, and returns refreshPassed. end and errorEnd then
 * hand the outcome to the drawer on the Swing event thread.
 */
package craft.ome.ocp.app.slat.staticRoutes.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatTableColumn;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.base.app.slat.fwk.SlatTableRow;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_IPSTATICRT;
import craft.ome.ocp.app.slat.staticRoutes.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction extends SlatAction {
	
	

	public OverGenDraw _drawer;
	public int _selectedShelfNumber=0;
	public boolean _neView=false;
	public Node _navTreeNode=null;
	
	public RefreshAction(OverGenDraw drawer, Processor processor) {
		super(processor);
		_drawer=drawer;

		_navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
		// True for a non-consolidated node or for any NE node; only when this is false is the
		// retrieval limited to the selected shelf.
		_neView = ((!_navTreeNode.isConsolidatedNeNode()) || _navTreeNode.isNeNode() ) ;
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();

		// Build out the columns

		ArrayList<SlatTableRow> fixedTableRows = null;

		// These indexes match the setCell column numbers used in parse_RTRV_IPSTATICRT.
		SlatTableColumn[] columns=new SlatTableColumn[7];
		columns[0] = new SlatTableColumn("ipaddr", "IP Address");
		columns[1] = new SlatTableColumn("netmask", "Subnet Mask");
		columns[2] = new SlatTableColumn("nexthop", "Next Hop");
		columns[3] = new SlatTableColumn("cost", "Cost");
		columns[4] = new SlatTableColumn("carrier", "Carrier");
		columns[5] = new SlatTableColumn("status", "Status");
		columns[6] = new SlatTableColumn("description", "Description");

		staticTable = new SlatTableModel(fixedTableRows, columns);		
	}

	public SlatTableModel get_staticTable() {
		return staticTable;
	}

	////RTRV_XXX support
	RTRV_IPSTATICRT cmd_RTRV_IPSTATICRT = null;
	/**
	 * Created in the constructor; OverRefreshAction replaces it with an eight-column model.
	 */
	protected SlatTableModel staticTable = null;

	protected void parse_RTRV_IPSTATICRT()	{
		ArrayList<Object[]> payloadLines = cmd_RTRV_IPSTATICRT.payloadLines;
		int payloadLineCount = payloadLines.size();

		if (payloadLineCount<1) return;

		int i;

		String aidString;
		Object aidObj;
		Object[] payloadLine;

		for (i=0; i<payloadLineCount; i++) {
			payloadLine = (Object[])payloadLines.get(i);

			// The route values come from the command's getters, indexed by line number i, not from
			// the payload array itself; only the aid is read from the array.
			aidObj = payloadLine[0];

			// We use the payloadLine aid as the row identifier, so we need to force it to a string (if not already)
			aidString = aidObj == null ? null : aidObj.toString();

			Object ipaddrObj=cmd_RTRV_IPSTATICRT.get_ipaddr(i);

			staticTable.setCell(aidString, 0, ipaddrObj);

			Object netmaskObj=cmd_RTRV_IPSTATICRT.get_netmask(i);

			staticTable.setCell(aidString, 1, netmaskObj);

			Object nexthopObj=cmd_RTRV_IPSTATICRT.get_nexthop(i);

			staticTable.setCell(aidString, 2, nexthopObj);

			Object costObj=cmd_RTRV_IPSTATICRT.get_cost(i);

			staticTable.setCell(aidString, 3, costObj);

			Object carrierObj=cmd_RTRV_IPSTATICRT.get_carrier(i);

			staticTable.setCell(aidString, 4, carrierObj);
			
			Object statusObj=cmd_RTRV_IPSTATICRT.get_status(i);

			staticTable.setCell(aidString, 5, statusObj);

			
			Object descriptionObj=cmd_RTRV_IPSTATICRT.get_description(i);

			staticTable.setCell(aidString, 6, descriptionObj);

		}		
	}
	
	
	/////////RTRV_XXX execution (send/parse)
	protected boolean send_RTRV_IPSTATICRT()	{
		cmd_RTRV_IPSTATICRT=new RTRV_IPSTATICRT();
		// In shelf mode the second send field names the shelf; for example, shelf 3 becomes
		// "SHELF-3".
		if (!_neView) cmd_RTRV_IPSTATICRT.sendData[1] = "SHELF-"+_selectedShelfNumber;
		
		_lastMessage = cmd_RTRV_IPSTATICRT;
		// A null reply or a DENY status sets refreshPassed false, reports the failed message
		// through the drawer's container, and returns before any parsing.
		if ( _tl1Session.sendTL1Command(cmd_RTRV_IPSTATICRT) == null) {
			System.out.println("error sending RTRV_IPSTATICRT");
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
			return refreshPassed;
	    }
		else if (cmd_RTRV_IPSTATICRT.getLastStatus().equalsIgnoreCase("DENY")) {
			refreshPassed = false;
			((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
			return refreshPassed;
		}		
	
		// On success the flag is returned as start set it, which is true.
		return refreshPassed;
	}
	boolean refreshPassed=true;
	
	
	//////////ENTRY POINTS
	 public boolean start()	{
		 refreshPassed = true;
		 // Clearing first means an empty or failed retrieval leaves an empty table rather than
		 // rows from the previous refresh.
		 staticTable.clearData();
		 if (send_RTRV_IPSTATICRT()) parse_RTRV_IPSTATICRT();
		 return refreshPassed;
	 }
	 
	 
	 
	    @Override
	    public void end() {
	        // The date is read before queuing, so the Runnable captures it as an effectively final
	        // local.
	        Date date = _lastMessage.getDateObject();
	        
	        SwingUtilities.invokeLater(new Runnable() {
	                            @Override
	                            public void run() {
	                                // The drawer is updated only if its step is still the one
	                                // selected in the container, so a result that arrives after
	                                // another step was selected is dropped.
	                                if (((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
	                                    ((OverGenDraw)_drawer).refreshButtonClicked_done(date);
	                            }
	            });
	        
	    }
	    
	    @Override
	    public void errorEnd() {
	        // The message is taken from whichever command was sent last, which is the failing one
	        // when a send step returned early.
	        final String  message = _lastMessage.defaultErrorMessage;    	
	        
	        SwingUtilities.invokeLater(new Runnable() {
	            @Override
	            public void run() {
	                if (((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
	                    ((OverGenDraw)_drawer).refreshButtonClicked_failed( message);
	            }
	});	        
	    }  
	
	 
	 
}
