/*
 * Deletes a reverse-port NAT entry with one DLT_RP_IPNAT TL1 command built from the dialog's
 * changed fields. start() resets the per-run flags, reads the AID for messages and announces the
 * delete. It then runs prep and send in that order and returns doRefresh. end() and errorEnd()
 * post a success or failure line and call back the dialog on the Swing event thread.
 */
package craft.ome.ocp.app.slat.reversePort.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_RP_IPNAT;
import craft.ome.ocp.app.slat.reversePort.draw.OverRevporttableDltDialog;

import javax.swing.SwingUtilities;

public class RevporttableDltAction extends SlatAction{

	protected OverRevporttableDltDialog _dialog;

	public RevporttableDltAction(OverRevporttableDltDialog dialog, Processor processor) {
		super(processor);
		_dialog = dialog;
	}
	/**
	 * doRefresh both allows prep and send to proceed and holds the run's result. isParmChanged
	 * records whether any field was put on the command.
	 */
	boolean doRefresh = true;
	boolean isParmChanged = false;
	String tl1FailureMessage = null;
	DLT_RP_IPNAT cmd_DLT_RP_IPNAT = null;

	protected void prep_DLT_RP_IPNAT(){
		if (doRefresh) {
			_lastMessage = cmd_DLT_RP_IPNAT = new DLT_RP_IPNAT();

			String changedProto = _dialog.get_changed_proto();
			if (changedProto != null) {
				isParmChanged = true;
				cmd_DLT_RP_IPNAT.set_proto(changedProto);
			}
			String changedDcnPort = _dialog.get_changed_dcnport();
			if (changedDcnPort != null) {
				isParmChanged = true;
				cmd_DLT_RP_IPNAT.set_dcnport(changedDcnPort);
			}
		}
	}
	protected void send_DLT_RP_IPNAT() {
		// If no field changed, nothing is sent and doRefresh stays true, so start() reports
		// success.
		if (doRefresh && isParmChanged) {
			Object resData = _tl1Session.sendTL1Command(cmd_DLT_RP_IPNAT);
			// With no reply, tl1FailureMessage stays null; only a DENY reply supplies the device
			// comment for the failure line.
			if (resData == null) {
				System.out.println("error sending DLT_RP_IPNAT");
				doRefresh = false;
			} else if (cmd_DLT_RP_IPNAT.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_DLT_RP_IPNAT.getLastComment();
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
		postMessageToInfoAreaFailure(tl1FailureMessage);
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				_dialog.okButtonClicked_failed();
			}
		});
	}

	/**
	 * Set by getAidString() at the start of each run and used only in info-area text.
	 */
	protected String aidString = null;

	protected void preMessageToInfoArea() {
		_dialog.getSlatContainer().newLineComment("Deleting " + aidString + " ...", null);
	}

	protected void postMessageToInfoAreaSuccess() {
		_dialog.getSlatContainer().newLineComment("Succeeded deleting " + aidString,
				"Reverse Port NAT Provisioning: Succeeded deleting " + aidString);
	}

	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		_dialog.getSlatContainer().stepFailure("Failed deleting " + aidString + " - " + tl1FailureString,
				"Reverse Port NAT Provisioning: Failed deleting " + aidString, _dialog.getStepIndex());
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
		prep_DLT_RP_IPNAT();
		send_DLT_RP_IPNAT();

		return doRefresh;
	}
}
