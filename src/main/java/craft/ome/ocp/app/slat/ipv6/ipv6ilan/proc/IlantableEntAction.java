/*
 * Creates an ILAN interface by sending two TL1 commands in order: ENT_IPADDRESS, then
 * ENT_OSPFV3_CIRCUIT. Each command has a prep method that fills it from the dialog's fields and a
 * send method that transmits it. start() resets the shared state, posts a "Creating" line and runs
 * prep and send for each command, and it returns the doRefresh flag. Once a send fails, the later
 * prep and send calls do nothing. The end and errorEnd methods post the result line and then queue
 * the matching dialog callback.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ENT_IPADDRESS;
import craft.base.fwk.tl1.cmds.ENT_OSPFV3_CIRCUIT;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw.OverIlantableEntDialog;

import javax.swing.SwingUtilities;

public class IlantableEntAction extends SlatAction {
	
	/**
	 * Supplies every command parameter and the aid string, and is told the outcome when end or
	 * errorEnd runs.
	 */
	protected OverIlantableEntDialog _dialog;
	/**
	 * Filled by getAidString at the start of each run and used in all three info-area messages.
	 */
	protected String aidString = null;
	
	public IlantableEntAction(OverIlantableEntDialog dialog, Processor processor) {
		super(processor);
		_dialog = dialog;
	}

	/**
	 * Run flag that start sets to true. A null send result or a DENY status clears it, after which
	 * the later prep and send methods skip their work and start returns false.
	 */
	boolean doRefresh = true;
	/**
	 * A prep method sets this when it puts at least one parameter on its command, and the matching
	 * send only transmits when it is true.
	 */
	boolean isParmChanged = false;
	/**
	 * Comment text of a DENY reply, passed to postMessageToInfoAreaFailure; it stays null when the
	 * send itself returned null.
	 */
	String tl1FailureMessage = null;
	
	ENT_IPADDRESS		cmd_ENT_IPADDRESS = null;
	ENT_OSPFV3_CIRCUIT	cmd_ENT_OSPFV3_CIRCUIT = null;
	
	protected void prep_ENT_IPADDRESS(){
		if (doRefresh) {

			_lastMessage = cmd_ENT_IPADDRESS = new ENT_IPADDRESS();

			// Address, prefix and circuit are set on any non-null value, even an empty one, but
			// carrier also needs at least one character. With carrier "" and the other three null,
			// isParmChanged stays false and this command is not sent.
			String tmp = _dialog.get_ipaddr();
			if (tmp != null) {
				isParmChanged = true;
				cmd_ENT_IPADDRESS.set_ipaddr(tmp);
			}

			tmp = _dialog.get_prefix();
			if (tmp != null) {
				isParmChanged = true;
				cmd_ENT_IPADDRESS.set_prefix(tmp);
			}

			tmp = _dialog.get_circuit();
			if (tmp != null) {
				isParmChanged = true;
				cmd_ENT_IPADDRESS.set_circuit(tmp);
			}

			tmp = _dialog.get_carrier();
			if (tmp != null && tmp.length()>0) {
				isParmChanged = true;
				cmd_ENT_IPADDRESS.set_carrier(tmp);
			}

		}
	}
	protected void send_ENT_IPADDRESS(){
		if (doRefresh && isParmChanged){

			// A null result counts as a send failure; otherwise the reply status is checked, and
			// any status other than DENY lets the run go on.
			if (_tl1Session.sendTL1Command(cmd_ENT_IPADDRESS) == null){
				System.out.println("error sending ENT_IPADDRESS");
				doRefresh= false;

			} else if ( cmd_ENT_IPADDRESS.getLastStatus().equalsIgnoreCase("DENY")){
				doRefresh = false;
				//No archive entry for error 
				tl1FailureMessage = cmd_ENT_IPADDRESS.getLastComment();
			}
		}
	}

	protected void prep_ENT_OSPFV3_CIRCUIT(){

		if (doRefresh) {

			_lastMessage = cmd_ENT_OSPFV3_CIRCUIT = new ENT_OSPFV3_CIRCUIT();

			// Net area and circuit are set on any non-null value, while the other ten fields need
			// a non-empty string, so blank dialog fields are left off the command.
			String tmp = _dialog.get_netarea();
			if (tmp != null ) {
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_netarea(tmp);
			}
			
			tmp = _dialog.get_instanceID();
			if (tmp != null  && tmp.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_instanceID(tmp);
			}

			tmp = _dialog.get_cost();
			if (tmp != null && tmp.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_cost(tmp);
			}

			tmp = _dialog.get_deadinvl();
			if (tmp != null && tmp.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_deadinvl(tmp);
			}

			tmp = _dialog.get_helloinvl() ;
			if (tmp != null && tmp.length() > 0 ) {
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_helloinvl(tmp);
			}

			tmp = _dialog.get_retransinvl();
			if (tmp != null && tmp.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_retransinvl(tmp);
			}

			tmp = _dialog.get_transdelay();
			if (tmp != null && tmp.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_transdelay(tmp);
			}

			tmp = _dialog.get_priority();
			if (tmp != null && tmp.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_priority(tmp);
			}

			tmp = _dialog.get_passive();
			if (tmp != null && tmp.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_passive(tmp);
			}

			tmp = _dialog.get_circuit();
			if (tmp != null ) {
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_circuit(tmp);
			}

			tmp = _dialog.get_primaryArea();
			if (tmp != null && tmp.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_primaryArea(tmp);
			}

			tmp = _dialog.get_carrier();
			if (tmp != null && tmp.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPFV3_CIRCUIT.set_carrier(tmp);
			}

		}
	}
	protected void send_ENT_OSPFV3_CIRCUIT(){

		if (doRefresh && isParmChanged ){

			if (_tl1Session.sendTL1Command(cmd_ENT_OSPFV3_CIRCUIT) == null){
				System.out.println("error sending ENT_OSPFV3_CIRCUIT");
				doRefresh = false;

			} else if ( cmd_ENT_OSPFV3_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")){
				doRefresh = false;
				//No archive entry for error 
				tl1FailureMessage = cmd_ENT_OSPFV3_CIRCUIT.getLastComment();
			}
		}
	} 
	
	@Override
	public void end() {
		// success end message to info area
		postMessageToInfoAreaSuccess();
		// The dialog callback is queued on the Swing event thread rather than called directly,
		// after the success line has been posted.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				_dialog.okButtonClicked_done();
			}
		});
	}

	/**
	 * Passes tl1FailureMessage to stepFailure together with the dialog's step index.
	 */
	@Override
	public void errorEnd() {
		// fail end message to info area
		postMessageToInfoAreaFailure(tl1FailureMessage);
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				_dialog.okButtonClicked_failed();
			}
		});
	}

	/**
	 * prior-message write to info area
	 */
	protected void preMessageToInfoArea() {
		_dialog.getSlatContainer().newLineComment("Creating " + aidString + " ...", null);
	}

	/**
	 * post-message write to info area: success
	 */
	protected void postMessageToInfoAreaSuccess() {
		_dialog.getSlatContainer().newLineComment("Succeeded creating " + aidString,
				"ILAN Provisioning: Succeeded creating " + aidString);
	}

	/**
	 * post-message write to info area: failure
	 */
	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		_dialog.getSlatContainer().stepFailure("Failed creating " + aidString + " - " + tl1FailureString,
				"ILAN Provisioning: Failed creating " + aidString, _dialog.getStepIndex());
	}
	protected void getAidString(){
		this.aidString =   _dialog.get_aid_String();
	}
	@Override
	public boolean start(){
		// All run state is reset here so that a reused action does not carry a cleared flag or an
		// old failure text into the next run.
		doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;
		getAidString();
		preMessageToInfoArea();
		
		isParmChanged = false;
		prep_ENT_IPADDRESS();
		send_ENT_IPADDRESS();

		// Cleared again so that the OSPFv3 send is not triggered by a parameter that was set for
		// the address command.
		isParmChanged = false;
		prep_ENT_OSPFV3_CIRCUIT();
		send_ENT_OSPFV3_CIRCUIT();

		// True when both commands went through or were skipped for lack of parameters. If the
		// address command failed, the OSPFv3 command is never even built.
		return doRefresh;
	}


}
