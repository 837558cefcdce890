/*
 * Edits an ILAN with up to two TL1 commands, ED-IPADDRESS and then ED-OSPFV3-CIRCUIT. Each command
 * carries only the dialog values whose get_changed_ method returns non-null, and it is sent only
 * if at least one such value exists. start resets isParmChanged before each command, while
 * doRefresh carries over, so a failed ED-IPADDRESS stops the OSPFv3 step. end and errorEnd report
 * the outcome and queue the dialog's done or failed callback on the Swing event thread.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_IPADDRESS;
import craft.base.fwk.tl1.cmds.ED_OSPFV3_CIRCUIT;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw.OverIlantableEdDialog;

import javax.swing.SwingUtilities;

/**
 * It is used for sending TL1 commands for editing ILAN.
 * 
 * 
 */
public   class IlantableEdAction extends SlatAction {
	/**
	 * Constructor
	 */
	public IlantableEdAction(OverIlantableEdDialog dialog, Processor processor) {

		super(processor);

		_dialog = dialog;

	}

	/*
	 * instance variables
	 */
	protected OverIlantableEdDialog _dialog;
	protected String aidString = null;

	boolean doRefresh = true;
	boolean isParmChanged= false;
	String tl1FailureMessage = null;

	/*
	 * ED-IPADDRESS
	 */
	ED_IPADDRESS cmd_ED_IPADDRESS = null;

	/**
	 * A new command is built on each call and stored as _lastMessage. For example, a changed IP
	 * address with an unchanged prefix sets only ipaddr and marks isParmChanged.
	 */
	protected void prep_ED_IPADDRESS() {

		if (doRefresh) {
			_lastMessage = cmd_ED_IPADDRESS = new ED_IPADDRESS();           

			String changedIpaddr = _dialog.get_changed_ipaddr();
			if (changedIpaddr != null){
				isParmChanged= true;
				cmd_ED_IPADDRESS.set_ipaddr(changedIpaddr);
			}
			
			String changedPrefix = _dialog.get_changed_prefix();
			if (changedPrefix != null){
				isParmChanged= true;
				cmd_ED_IPADDRESS.set_prefix(changedPrefix);
			}
			
			
		}
	}

	protected void send_ED_IPADDRESS() {

		// Skipped when nothing changed, so an untouched dialog sends no command here.
		if (doRefresh && isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_ED_IPADDRESS) == null) {
				System.out.println("error sending ED_IPADDRESS");
				doRefresh = false;
			}

			else if (cmd_ED_IPADDRESS.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_ED_IPADDRESS.getLastComment();
			}

		}
	}

	// for OSPFV3 define 2 functions
	
	ED_OSPFV3_CIRCUIT cmd_ED_OSPFV3_CIRCUIT = null;
	
	/**
	 * Collects the nine optional OSPFv3 circuit parameters. Each is set only when the dialog
	 * reports it as changed.
	 */
	protected void prep_ED_OSPFV3_CIRCUIT() {

		if (doRefresh) {
			_lastMessage = cmd_ED_OSPFV3_CIRCUIT = new ED_OSPFV3_CIRCUIT();

			String changedNetarea = _dialog.get_changed_netarea();
			if (changedNetarea != null) {
				isParmChanged=  true;
				cmd_ED_OSPFV3_CIRCUIT.set_netarea(changedNetarea);
			}
			
			String changedInstanceID = _dialog.get_changed_instanceID();
			if (changedInstanceID != null) {
				isParmChanged=  true;
				cmd_ED_OSPFV3_CIRCUIT.set_instanceID(changedInstanceID);
			}

			String changedCost = _dialog.get_changed_cost();
			if (changedCost != null) {
				isParmChanged=  true;
				cmd_ED_OSPFV3_CIRCUIT.set_cost(changedCost);
			}

			String changedDeadinvl = _dialog.get_changed_deadinvl();
			if (changedDeadinvl != null) {
				isParmChanged= true;
				cmd_ED_OSPFV3_CIRCUIT.set_deadinvl(changedDeadinvl);
			}

			String changedHelloinvl = _dialog.get_changed_helloinvl();
			if (changedHelloinvl != null) {
				isParmChanged= true;
				cmd_ED_OSPFV3_CIRCUIT.set_helloinvl(changedHelloinvl);
			}

			String changedRetransinvl = _dialog.get_changed_retransinvl();
			if (changedRetransinvl != null) {
				isParmChanged= true;
				cmd_ED_OSPFV3_CIRCUIT.set_retransinvl(changedRetransinvl);
			}
			
			String changedTransdelay = _dialog.get_changed_transdelay();
			if (changedTransdelay != null) {
				isParmChanged= true;
				cmd_ED_OSPFV3_CIRCUIT.set_transdelay(changedTransdelay);
			}

			String changedPriority = _dialog.get_changed_priority();
			if (changedPriority != null) {
				isParmChanged= true;
				cmd_ED_OSPFV3_CIRCUIT.set_priority(changedPriority);
			}			

			String changedPassive = _dialog.get_changed_passive();
			if (changedPassive != null) {
				isParmChanged= true;
				cmd_ED_OSPFV3_CIRCUIT.set_passive(changedPassive);
			}

		}
	}

	protected void send_ED_OSPFV3_CIRCUIT() {

		// Same failure handling as send_ED_IPADDRESS; any failure ends the run with doRefresh
		// false.
		if (doRefresh && isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_ED_OSPFV3_CIRCUIT) == null) {
				System.out.println("error sending ED_OSPFV3_CIRCUIT");
				doRefresh = false;
			}

			else if (cmd_ED_OSPFV3_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_ED_OSPFV3_CIRCUIT.getLastComment();
			}

		}
	}	
	
	

	public void end() {
		// The info line is posted before the dialog callback is queued on the Swing thread.
		postMessageToInfoAreaSuccess();
		
		SwingUtilities.invokeLater (new Runnable(){
			public void run () { // put it out on AWT main event thread
				_dialog.okButtonClicked_done();
				
			}
		});
	}

	public void errorEnd() {
		postMessageToInfoAreaFailure(tl1FailureMessage);
		SwingUtilities.invokeLater (new Runnable(){
			public void run () { // put it out on AWT main event thread
				_dialog.okButtonClicked_failed();
				
			}
		});
		
		}

	protected void preMessageToInfoArea() {

		_dialog.getSlatContainer().newLineComment(
				"Editing " + aidString + " ...", null);

	}

	protected void postMessageToInfoAreaSuccess() {

		_dialog.getSlatContainer().newLineComment("Succeeded editing " + aidString,
				"ILAN Provisioning: Succeeded editing " + aidString);

	}

	protected void postMessageToInfoAreaFailure(String tl1FailureString) {

		_dialog.getSlatContainer().stepFailure(
				"Failed editing " + aidString + " - " + tl1FailureString,
				"ILAN Provisioning: Failed editing " + aidString,
				_dialog.getStepIndex());

	}

	protected void getAidString() {

		aidString = _dialog.get_aid_String();

	}

	/***********************************************************************
	 * SlatAction Implementation
	 ***********************************************************************/

	public boolean start() {

		doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;

		getAidString();

		preMessageToInfoArea();

		// Cleared so each command is judged only on its own changes.
		isParmChanged = false;
		prep_ED_IPADDRESS(); 
		send_ED_IPADDRESS();
		
		// If ED-IPADDRESS failed, doRefresh is already false, so no OSPFv3 command is built or
		// sent and _lastMessage still holds the IP command.
		isParmChanged = false;
		prep_ED_OSPFV3_CIRCUIT();
		send_ED_OSPFV3_CIRCUIT();		
		

		// True when every attempted command succeeded or none was needed; with no changed values
		// nothing is sent and the result is true.
		return doRefresh;

	}

}
