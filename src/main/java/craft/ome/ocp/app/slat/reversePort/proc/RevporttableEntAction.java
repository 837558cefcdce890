/*
 * Creates a reverse-port NAT entry with one ENT_RP_IPNAT TL1 command filled from the dialog's
 * protocol, DCN port, RNE IP and RNE port. start() resets the per-run state, captures the AID for
 * messages and announces the create. It then calls prep and send in that order, because send uses
 * the command that prep builds, and it returns doRefresh. end() and errorEnd() post the outcome
 * and notify the dialog on the Swing event thread.
 */
package craft.ome.ocp.app.slat.reversePort.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ENT_RP_IPNAT;
import craft.ome.ocp.app.slat.reversePort.draw.OverRevporttableEntDialog;

import javax.swing.SwingUtilities;

public class RevporttableEntAction extends SlatAction{

	protected OverRevporttableEntDialog _dialog;

	public RevporttableEntAction(OverRevporttableEntDialog dialog, Processor processor) {
		super(processor);
		_dialog = dialog;
	}
	boolean doRefresh = true;
	boolean isParmChanged = false;
	String tl1FailureMessage = null;
	ENT_RP_IPNAT cmd_ENT_RP_IPNAT = null;

	/**
	 * Any non-null field, even an empty string, is copied to the command and counts as a change.
	 */
	protected void prep_ENT_RP_IPNAT(){
		if (doRefresh) {
			_lastMessage = cmd_ENT_RP_IPNAT = new ENT_RP_IPNAT();

			String changedProto = _dialog.get_proto();
			if (changedProto != null) {
				isParmChanged = true;
				cmd_ENT_RP_IPNAT.set_proto(changedProto);
			}
			String changedDcnPort = _dialog.get_dcnport();
			if (changedDcnPort != null) {
				isParmChanged = true;
				cmd_ENT_RP_IPNAT.set_dcnport(changedDcnPort);
			}
			String changedRneIp = _dialog.get_rneip();
			if (changedRneIp != null) {
				isParmChanged = true;
				cmd_ENT_RP_IPNAT.set_rneip(changedRneIp);
			}
			String changedRnePort = _dialog.get_rneport();
			if (changedRnePort != null) {
				isParmChanged = true;
				cmd_ENT_RP_IPNAT.set_rneport(changedRnePort);
			}

		}
	}
	protected void send_ENT_RP_IPNAT() {
		// Skipped when no field was given, leaving doRefresh true, so the run counts as successful
		// without sending a command.
		if (doRefresh && isParmChanged) {
			Object resData = _tl1Session.sendTL1Command(cmd_ENT_RP_IPNAT);
			if (resData == null) {
				System.out.println("error sending ENT_RP_IPNAT");
				doRefresh = false;
			} else if (cmd_ENT_RP_IPNAT.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_ENT_RP_IPNAT.getLastComment();
			}
		}
	}
	@Override
	public void end() {
		postMessageToInfoAreaSuccess();
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				_dialog.okButtonClicked_done();
			}
		});
	}

	@Override
	public void errorEnd() {
		// tl1FailureMessage is null unless the device denied the command.
		postMessageToInfoAreaFailure(tl1FailureMessage);
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				_dialog.okButtonClicked_failed();
			}
		});
	}
	/**
	 * Captured once per run, so the starting, success and failure messages all name the same AID.
	 */
	protected String aidString = null;

	protected void preMessageToInfoArea() {
		_dialog.getSlatContainer().newLineComment("Creating " + aidString + " ...", null);
	}

	protected void postMessageToInfoAreaSuccess() {
		_dialog.getSlatContainer().newLineComment("Succeeded creating " + aidString,
				"Reverse Port NAT Provisioning: Succeeded creating " + aidString);
	}

	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		_dialog.getSlatContainer().stepFailure("Failed creating " + aidString + " - " + tl1FailureString,
				"Reverse Port NAT Provisioning: Failed creating " + aidString, _dialog.getStepIndex());
	}

	protected void getAidString() {
		aidString = _dialog.get_aid_String();
	}
	@Override
	public boolean start() {
		doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;

		getAidString();
		preMessageToInfoArea();

		isParmChanged=false;
		prep_ENT_RP_IPNAT();
		send_ENT_RP_IPNAT();

		return doRefresh;
	}
}
