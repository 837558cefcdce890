/*
 * Sends RTRV_IPADDRESS through the TL1 session and gives the drawer the circuit, address and
 * prefix read from the reply. The constructor fixes the scope once from the navigation tree: an NE
 * view queries without an aid, and any other view limits the query to the selected shelf. start
 * runs send and then parse, and parse is skipped when the send fails or is denied. end and
 * errorEnd pass the result to the drawer on the Swing event thread.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6neConfig.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_IPADDRESS;
import craft.ome.ocp.app.slat.ipv6.ipv6neConfig.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public  class RefreshAction  extends SlatAction {



	public OverGenDraw  		_drawer;
	public  int					_selectedShelfNumber = 0;
	public  boolean             _neView = false;
	public  Node          _navTreeNode = null;

	public RefreshAction(
			OverGenDraw drawer,
			Processor processor) {

		super(processor);

		_drawer = drawer;	

		_navTreeNode =
		_drawer._craftContainer.getSelectedTreeNode();

		// True unless the node is a consolidated NE node that is not itself an NE node.
		_neView = 
		 !_navTreeNode.
			isConsolidatedNeNode()
				|| 	_navTreeNode.isNeNode()
				;

		_selectedShelfNumber = _drawer._craftContainer.
								craft.getSelectedShelfNumber();	
    	
        }
	
	boolean refreshPassed = true;

	public boolean start() {
    	
		refreshPassed = true;
		
		if(send_RTRV_IPADDRESS()) {
			parse_RTRV_IPADDRESS();
			
		}
		
		return refreshPassed;
	}
	
	
	RTRV_IPADDRESS cmd_RTRV_IPADDRESS = null;
	protected boolean send_RTRV_IPADDRESS() {
		
    	// Cleared first so that a failed or empty retrieval never leaves values from an earlier
    	// run.
    	ipaddr = null;
    	prefix = null;
    	circuit = null;

	    	
	    	cmd_RTRV_IPADDRESS = new RTRV_IPADDRESS();	
	    	if (!_neView) {
		    	// For shelf 3 the aid becomes SHELF-3-ALL.
		    	cmd_RTRV_IPADDRESS.sendData[1] =
		    		"SHELF-" + 
		    		 _selectedShelfNumber
		    		 + 
		    		 "-ALL";
	    	}
	    	_lastMessage = cmd_RTRV_IPADDRESS;
	    
	    	// A null reply and a DENY status both mark the refresh as failed and report the
	    	// command to the container.
	    	if (_tl1Session.sendTL1Command(cmd_RTRV_IPADDRESS) == null) {
	    		System.out.println("error sending RTRV_IPADDRESS");
	    		refreshPassed = false;
				_drawer._slatContainer.reportMessageFailure(_lastMessage);
	    		}
	    	else if  /*  a failure */
	    		(cmd_RTRV_IPADDRESS.getLastStatus().
	    			equalsIgnoreCase("DENY")) 
	    		{ 
	    		
	    		refreshPassed = false;
				
				_drawer._slatContainer.reportMessageFailure(_lastMessage);

	    		}

	    	return refreshPassed;

    }
	
	protected String ipaddr;
	protected String prefix;
	protected String circuit;

	/**
	 * Each line overwrites the three fields, so after the loop they hold the last line's values.
	 */
	protected void parse_RTRV_IPADDRESS() {

		ArrayList<Object[]>	payloadLines = cmd_RTRV_IPADDRESS.payloadLines;

		int		payloadLineCount = payloadLines.size();


		// Are there any dataLines in command response?
		if (payloadLineCount >= 1) {
			// for each line in the command response
			for(int i = 0; i<payloadLineCount; ++i){

				Object[] payloadLine = payloadLines.get(i);
				
				// extract the line's content in the needed order: aid
				Object aidObj = payloadLine[0];
				String aidString = 
				(aidObj == null)? null
						 : aidObj.toString() ;


				Object ipaddrObj = cmd_RTRV_IPADDRESS.get_ipaddr(i);

				ipaddr = ((ipaddrObj == null)? null 
						: ipaddrObj.toString() );

				Object prefixObj = cmd_RTRV_IPADDRESS.get_prefix(i);

				prefix = ((prefixObj == null)? null 
						: prefixObj.toString() );

				Object circuitObj = cmd_RTRV_IPADDRESS.get_circuit(i);

				circuit = ((circuitObj == null)? null 
						: circuitObj.toString() );
			 
			}
		}

	}
    
	public String get_circuit(){return circuit;}
	public String get_ipaddr(){return ipaddr;}
	public String get_prefix(){return prefix;}



	/**
	 * The reply date is read before the runnable is queued. The drawer is updated only if this
	 * drawer's step is still selected when the runnable runs.
	 */
	public void end(){		

		final Date date =
		_lastMessage.getDateObject();

		SwingUtilities.invokeLater( new Runnable() {
			public void run()  {
				if (_drawer._slatContainer.getSelectedStepIndex() ==
						_drawer.getStepIndex()) {
				_drawer.refreshButtonClicked_done(date);

				}
			} });
	}

	public void errorEnd(){
		
		final String message =
		_lastMessage.defaultErrorMessage;
		
		SwingUtilities.invokeLater( new Runnable() {
			public void run()  {
				if (_drawer._slatContainer.getSelectedStepIndex() ==
					_drawer.getStepIndex()) {
				
			_drawer.refreshButtonClicked_failed(message);
				}
		} });

	}
}
