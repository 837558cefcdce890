/*
 * Creates the OSPF and IISIS circuits for one port by copying the dialog's fields into an
 * ENT_OSPF_CIRCUIT and an ENT_IISIS_CIRCUIT command and sending each over the inherited TL1
 * session. start() resets the shared flags and posts a "Creating" line. It then runs prep and send
 * for OSPF, followed by prep and send for IISIS, and returns doRefresh. The flags doRefresh,
 * isParmChanged and tl1FailureMessage are shared by all these steps, so an OSPF failure clears
 * doRefresh and the IISIS step is skipped. end() and errorEnd() report the outcome in the info
 * area and hand control back to the dialog.
 */
package craft.ome.ocp.app.slat.craftOspfIisisProvisioning.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ENT_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT;
import craft.ome.ocp.app.slat.craftOspfIisisProvisioning.draw.CrafttableEntDialog;

import javax.swing.SwingUtilities;

public class CrafttableEntAction extends SlatAction {

	/**
	 * Source of every parameter value and of the aid, and the target of the completion callbacks.
	 */
	protected CrafttableEntDialog _dialog;
	/**
	 * Filled by getAidString() near the start of start() and used in every info-area message.
	 */
	protected String aidString = null;
	
	
	public CrafttableEntAction (CrafttableEntDialog dialog, Processor processor) {
		super(processor);
		_dialog = dialog;
	}

	
	/**
	 * Stays true while every step so far has succeeded; start() returns it, and each prep and send
	 * step does nothing once it is false.
	 */
	boolean doRefresh = true;
	/**
	 * Set when a prep step copies at least one field into its command; start() clears it before
	 * each prep, so a command is sent only if it carries a field.
	 */
	boolean isParmChanged = false;
	/**
	 * Holds the comment of a DENY response; it stays null when the failure was a send that
	 * returned null.
	 */
	String tl1FailureMessage = null;

	/**
	 * Built fresh by each prep call and left null when an earlier failure skipped the prep; the
	 * matching send is then skipped by its doRefresh check, so the null command is never sent.
	 */
	ENT_OSPF_CIRCUIT cmd_ENT_OSPF_CIRCUIT = null;
	ENT_IISIS_CIRCUIT cmd_ENT_IISIS_CIRCUIT = null;	

	/**
	 * Copies each dialog value that is present into a new command; absent fields are left out of
	 * the command.
	 */
	protected void prep_ENT_OSPF_CIRCUIT () {
		if (doRefresh) {
			_lastMessage = cmd_ENT_OSPF_CIRCUIT = new ENT_OSPF_CIRCUIT();

			// Unlike the other fields, netarea only needs to be non-null, so an empty netarea
			// still marks the command as changed and causes a send.
			String value = _dialog.get_netarea();
			if (value!=null) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_netarea(value);
			}
			
			value = _dialog.get_cost();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_cost(value);
			}

			value = _dialog.get_areadefcost();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_areadefcost(value);
			}
			
			value = _dialog.get_deadinvl();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_deadinvl(value);
			}
			
			value = _dialog.get_helloinvl();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_helloinvl(value);
			}
			
			value = _dialog.get_retransinvl();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_retransinvl(value);
			}
			
			value = _dialog.get_transdelay();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_transdelay(value);
			}

			value = _dialog.get_priority();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_priority(value);
			}
			
			value = _dialog.get_area();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_area(value);
			}

			value = _dialog.get_carrier();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_carrier(value);
			}

			value = _dialog.get_authtype();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_authtype(value);
			}

			value = _dialog.get_password();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_password(value);
			}
			
			value = _dialog.get_opaque();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_opaque(value);
			}
			
			value = _dialog.get_passive();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_passive(value);
			}

			value = _dialog.get_primaryarea();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_primaryarea(value);
			}

			value = _dialog.get_id1();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_id1(value);
			}

			value = _dialog.get_key1();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_key1(value);
			}

			value = _dialog.get_id2();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_id2(value);
			}

			value = _dialog.get_key2();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_key2(value);
			}
		}
	}
	
	/**
	 * A null result from sendTL1Command counts as a send error, and a DENY status, compared
	 * without case, keeps the response comment as the failure message; either way doRefresh goes
	 * false.
	 */
	protected void send_ENT_OSPF_CIRCUIT () {
		if (doRefresh && isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_ENT_OSPF_CIRCUIT) == null) {
				System.out.println ("error sending ENT_OSPF_CIRCUIT");
				doRefresh = false;
			} else {
				if (cmd_ENT_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
					doRefresh = false;
					tl1FailureMessage = cmd_ENT_OSPF_CIRCUIT.getLastComment();
				}
			}
		}
	}

	/**
	 * Same pattern as the OSPF prep over the IISIS fields; carrier is read from the dialog again,
	 * so a filled carrier goes into both commands.
	 */
	protected void prep_ENT_IISIS_CIRCUIT () {
		if (doRefresh) {
			_lastMessage = cmd_ENT_IISIS_CIRCUIT = new ENT_IISIS_CIRCUIT();
			
			String value = _dialog.get_cktdefmetric();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_IISIS_CIRCUIT.set_cktdefmetric(value);
			}
			
			value = _dialog.get_l2only();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_IISIS_CIRCUIT.set_l2only(value);
			}

			value = _dialog.get_threewayhs();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_IISIS_CIRCUIT.set_threewayhs(value);
			}

			value = _dialog.get_npsoverride();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_IISIS_CIRCUIT.set_npsoverride(value);
			}

			value = _dialog.get_carrier();
			if (value!=null && value.length()>0) {
				isParmChanged = true;
				cmd_ENT_IISIS_CIRCUIT.set_carrier(value);
			}
		}
	}
	
	protected void send_ENT_IISIS_CIRCUIT () {
		if (doRefresh && isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_ENT_IISIS_CIRCUIT) == null) {
				System.out.println ("error sending ENT_IISIS_CIRCUIT");
				doRefresh = false;
			} else {
				if (cmd_ENT_IISIS_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
					doRefresh = false;
					tl1FailureMessage = cmd_ENT_IISIS_CIRCUIT.getLastComment();
				}
			}

		}
	}

	
	/**
	 * The dialog callback is queued with invokeLater so it runs on the Swing event thread, after
	 * the info-area message has been posted.
	 */
	public void end() {
		// everything succeeded
		postMessageToInfoAreaSuccess();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_dialog.okButtonClicked_done();
			}
		});

	}
	

	public void errorEnd() {
		postMessageToInfoAreaFailure(tl1FailureMessage);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_dialog.okButtonClicked_failed();
			}
		});
	}

	
	
	protected void preMessageToInfoArea () {

		_dialog.getSlatContainer().newLineComment("Creating " + aidString + " ...", null);
	}

	
	protected void postMessageToInfoAreaSuccess () {

		_dialog.getSlatContainer().newLineComment("Succeeded creating " + aidString, "Craft OSPF/IISIS Provisioning: Succeeded creating " + aidString);

		
	}
	
	protected void postMessageToInfoAreaFailure (String tl1FailureString) {

		// The failure line is tied to the step index the dialog currently reports.
		int stepIndex = _dialog.getStepIndex();

		_dialog.getSlatContainer().stepFailure("Failed creating " + aidString + " - " + tl1FailureString, "Craft OSPF/IISIS Provisioning: Failed creating " + aidString, stepIndex);
	}
	
	protected void getAidString () {
		aidString = _dialog.get_aid_String();
	}
	


	
	/**
	 * invoke the required sequence of commands
	 * 
	 * @return true iff the action is to continue with no errors
	 */
	public boolean start() {

		// Reset on every call, so a reused action does not inherit a failure or a change flag from
		// an earlier run.
		doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;
		
		getAidString ();	

		preMessageToInfoArea();

		isParmChanged = false;
		prep_ENT_OSPF_CIRCUIT ();
		send_ENT_OSPF_CIRCUIT ();

		// Cleared again so the IISIS send depends only on IISIS fields; for example, if only cost
		// is filled in, one ENT_OSPF_CIRCUIT is sent and no ENT_IISIS_CIRCUIT.
		isParmChanged = false;
		prep_ENT_IISIS_CIRCUIT ();
		send_ENT_IISIS_CIRCUIT ();

		return doRefresh;

	} // end of start()

	
	
}
