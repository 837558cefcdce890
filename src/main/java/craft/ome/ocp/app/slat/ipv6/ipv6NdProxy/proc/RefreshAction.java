package craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.app.slat.fwk.SlatTableColumn;
import craft.base.app.slat.fwk.SlatTableModel;
import craft.base.app.slat.fwk.SlatTableRow;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_IP6ND_PROXY;
import craft.ome.ocp.app.slat.ipv6.ipv6NdProxy.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * Retrieves the ND proxy entries over TL1 and loads them into a three-column table model.
 */
public class RefreshAction extends SlatAction
{
	public OverGenDraw _drawer;
	public int _selectedShelfNumber = 0;
	public boolean _neView = false;
	public Node _navTreeNode = null;
	boolean refreshPassed = true;
	RTRV_IP6ND_PROXY cmd_RTRV_IP6ND_PROXY = null;


	protected boolean send_RTRV_IP6ND_PROXY()
	{
		cmd_RTRV_IP6ND_PROXY = new RTRV_IP6ND_PROXY();

		// Refresh only for the selected shelf when not in NE view:
		if (_neView == false)
			cmd_RTRV_IP6ND_PROXY.sendData[1] = "SHELF-" + _selectedShelfNumber + "-ALL";

	     _lastMessage = cmd_RTRV_IP6ND_PROXY;
	     // Both a failed send and a DENY reply clear refreshPassed and report the last message as
	     // failed.
	     if (_tl1Session.sendTL1Command(cmd_RTRV_IP6ND_PROXY) == null)
	     {
	    	System.out.println("error sending RTRV_IP6ND_PROXY");
	    	refreshPassed = false;
	    	_drawer._slatContainer.reportMessageFailure (_lastMessage);
	     }
	     else
	     {
	       	if (cmd_RTRV_IP6ND_PROXY.getLastStatus().equalsIgnoreCase("DENY"))
	       	{
	       		refreshPassed = false;
	       		_drawer._slatContainer.reportMessageFailure (_lastMessage);
	        }
	     }
		return refreshPassed;
	}

	protected void parse_RTRV_IP6ND_PROXY()
	{
		Object aidObj, circuit;

		// 1a. Get the multi-line payload from cmd_RTRV_IP6ND_PROXY.payloadLines
		//
		ArrayList<Object[]> payloadLines = cmd_RTRV_IP6ND_PROXY.payloadLines;
		int payloadLineCount = payloadLines.size();

		// 1b. Parse each line from the payload (if any) and place 'parts' into the tableModel row columns
		//
		if ( payloadLineCount >= 1 )
		{
			 for (int i = 0; i < payloadLineCount; i++)
			 {
				 Object[] payloadLine = payloadLines.get(i);

				 // Column 0 of each payload line is used as the row key in the table model.
				 aidObj = payloadLine[0];

				 String aidkey = (aidObj == null) ? null : aidObj.toString();

				 aidObj = cmd_RTRV_IP6ND_PROXY.get_aid(i);
				 // Only the AID and circuit are filled here; the IP address column stays empty
				 // unless a subclass fills it.
				 ndProxy.setCell(aidkey, 0, aidObj);

				 circuit = cmd_RTRV_IP6ND_PROXY.get_circuit(i);
				 ndProxy.setCell(aidkey, 1, circuit);

			 }
		 }
	  }

	/**
	 * Created once in the constructor and cleared at the start of each refresh, not replaced.
	 */
	protected SlatTableModel ndProxy = null;

	public RefreshAction(OverGenDraw drawer, Processor processor)
	{
		// ---------------------------------------------------
		// INITIALIZE FIELDS
		// ---------------------------------------------------
		super(processor);
		_drawer = drawer;
		_navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
		// The NE view applies unless the node is a consolidated NE node that is not itself an NE
		// node.
		_neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();

        // ---------------------------------------------------
        // SETUP SLATTABLE etc - make the ROW DATA first
        // ---------------------------------------------------
        ArrayList<SlatTableRow> fixedTableRows = null;
        // ---------------------------------------------------------
        // $
        // $  CAUTION: Next lines set column 'names' (the 'keys' to
        // 	internal hashmaps). If 'keys' are used to access cell
        // 	data in other classes, edit these lines together with
        // 	the 'name' keys used in other files and the model data.
        // $
        // ---------------------------------------------------------
        SlatTableColumn[] columns = new SlatTableColumn[3];
        // The column names act as keys into the cell data, so other classes that read cells by
        // name depend on them.
        columns[0] = new SlatTableColumn("Aid", "Access Identifier (AID)");
        columns[1] = new SlatTableColumn("circuit", " Circuit ");
        columns[2] = new SlatTableColumn("ipaddress", "IP Address");

        // Now generate the table model storing the table data
        ndProxy = new SlatTableModel(fixedTableRows, columns);

	}

    // ===========================================================
    // PUBLIC
    // ===========================================================
	public SlatTableModel get_ndProxy() { return ndProxy; }

   // ===========================================================
   // Start of END Methods, runs in refresh() thread
   // ===========================================================
	@Override
	public void end()
	{
		// ---------------------------------------------------
		// Record the refresh time
		// ---------------------------------------------------
		Date date = _lastMessage.getDateObject();

		Runnable update = new Runnable() {
			@Override
			public void run()
			{
			   	// The drawer is updated only if its step is still the selected one, so a late
			   	// result does not redraw another step.
			   	if (_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
			   		_drawer.refreshButtonClicked_done(date);
			} };

		// NOTE:: The drawer is updated on the Swing event thread.
		SwingUtilities.invokeLater(update);
	}

	@Override
	public void errorEnd()
	{
	    // The message is read on the refresh thread before the Runnable is posted, and the
	    // Runnable captures it.
	    String message = _lastMessage.defaultErrorMessage;

		Runnable update = new Runnable() {
			@Override
			public void run()
			{
			   	if (_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
			   		_drawer.refreshButtonClicked_failed(message);
			} };

		// NOTE:: The drawer is updated on the Swing event thread.
		SwingUtilities.invokeLater(update);
	}

   // ===========================================================
   // START method runs in refresh() thread
   // ===========================================================
	@Override
	public boolean start()
	{
		refreshPassed = true;
		// Old rows are cleared even when the refresh fails, so a failure leaves an empty table.
		ndProxy.clearData();
		if (send_RTRV_IP6ND_PROXY ())
			parse_RTRV_IP6ND_PROXY();

		return refreshPassed;
	}

	}
