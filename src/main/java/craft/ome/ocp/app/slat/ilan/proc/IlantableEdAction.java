/*
 * Edits one ILAN IP interface by sending up to five TL1 commands in a fixed order through the
 * inherited session: an IP edit, then an OSPF circuit delete and re-enter, then an IISIS circuit
 * delete and re-enter. start() resets the shared flags, posts a starting note, and runs each
 * prep/send pair. Each prep copies values from the dialog into a fresh command object, and each
 * send transmits it. The shared doRefresh flag turns false at the first failed or denied command,
 * which makes every later prep and send do nothing, and start() returns that flag. end() and
 * errorEnd() report the outcome to the info area and notify the dialog.
 */
package craft.ome.ocp.app.slat.ilan.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.DLT_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.DLT_OSPF_CIRCUIT;
import craft.base.fwk.tl1.cmds.ED_IP;
import craft.base.fwk.tl1.cmds.ENT_IISIS_CIRCUIT;
import craft.base.fwk.tl1.cmds.ENT_OSPF_CIRCUIT;
import craft.ome.ocp.app.slat.ilan.draw.OverIlantableEdDialog;

import javax.swing.SwingUtilities;

/**
 * Keeps per-run state in fields shared by all prep and send methods, so start() resets that state
 * before each run.
 */
public class IlantableEdAction extends SlatAction {

	protected OverIlantableEdDialog _dialog;
	
	// items used in building message
	protected String aidString = null;	

	/**
	 * Constructor.
	 * 
	 * @param my_dialog Dialog class describing user selections.
	 */	
	public IlantableEdAction(OverIlantableEdDialog my_dialog, Processor new_proc) {
		
		super(new_proc);
		this._dialog = my_dialog;
	}
	
	/**
	 * Stays true until a send fails or is denied; once false, every later prep and send is skipped
	 * and start() returns false.
	 */
	boolean doRefresh = true;
	/**
	 * Gates each send; start() sets it to true just before each prep, so a send goes out whenever
	 * doRefresh is still true, whether or not the prep found a value.
	 */
	boolean isParmChanged = false;
	/**
	 * Holds the TL1 comment from a DENY response; a send that returns null leaves it null, and
	 * errorEnd() passes it on as is.
	 */
	String tl1FailureMessage = null;

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// command objects needed
	ED_IP cmd_ED_IP = null;	
	/**
	 * Each command object is built anew by its prep method on every run, so values set in an
	 * earlier run do not carry over.
	 */
	DLT_OSPF_CIRCUIT cmd_DLT_OSPF_CIRCUIT = null;	
	ENT_OSPF_CIRCUIT cmd_ENT_OSPF_CIRCUIT = null;	
	DLT_IISIS_CIRCUIT cmd_DLT_IISIS_CIRCUIT = null;	
	ENT_IISIS_CIRCUIT cmd_ENT_IISIS_CIRCUIT = null;	

	/////ED_IP
	protected void prep_ED_IP() {
		// build command	

		if (doRefresh) {
			cmd_ED_IP = new ED_IP();
			// Because preps are skipped after a failure, _lastMessage ends on the command that
			// failed, or on the last one built if all succeed.
			_lastMessage = cmd_ED_IP;
			
			// first set the AID
			String aidString = _dialog.get_aid_String();
			// The AID is read straight from the dialog into a local variable that shadows the
			// field; slot 1 of sendData carries it.
			cmd_ED_IP.sendData[1] = aidString;
	
			// Only a non-null value from a get_changed_ getter is written; unlike the ENT preps,
			// an empty string still counts and is set.
			String ipaddr = _dialog.get_changed_ipaddr();
			if (ipaddr != null) {
				isParmChanged = true;
				cmd_ED_IP.set_ipaddr(ipaddr);
			}
			
			String netmask = _dialog.get_changed_netmask();
			if (netmask != null) {
				isParmChanged = true;
				cmd_ED_IP.set_netmask(netmask);
			}
			
			String defttl = _dialog.get_changed_defttl();
			if (defttl != null) {
				isParmChanged = true;
				cmd_ED_IP.set_defttl(defttl);
			}

			String hostonly = _dialog.get_changed_hostonly();
			if (hostonly != null) {
				isParmChanged = true;
				cmd_ED_IP.set_hostonly(hostonly);
			}

			String nonrouting = _dialog.get_changed_nonrouting();
			if (nonrouting != null) {
				isParmChanged = true;
				cmd_ED_IP.set_nonrouting(nonrouting);
			}
			
			String proxyarp = _dialog.get_changed_proxyarp();
			if (proxyarp != null) {
				isParmChanged = true;
				cmd_ED_IP.set_proxyarp(proxyarp);
			}

			String carrier = _dialog.get_changed_carrier();
			if (carrier != null) {
				isParmChanged = true;
				cmd_ED_IP.set_carrier(carrier);
			}
			
		}
	}
	
	//ED_IP
	protected void send_ED_IP() {
		// Two results count as failure: a null return from the session, and a response status
		// equal to DENY ignoring case; any other status is taken as success.
		if (doRefresh && isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_ED_IP) == null) {
				System.out.println("error sending ED_IP");
				doRefresh = false;
			} else if (cmd_ED_IP.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_ED_IP.getLastComment();
			}
		}
	}	
	
	////DLT-OSPF-CIRCUIT
	protected void prep_DLT_OSPF_CIRCUIT() {
		// build command	
		
		if (doRefresh) {
			// This delete gets no AID here, only the changed carrier, netarea and primaryarea
			// values, each tested for null alone as in prep_ED_IP.
			cmd_DLT_OSPF_CIRCUIT = new DLT_OSPF_CIRCUIT();
			_lastMessage = cmd_DLT_OSPF_CIRCUIT;
			
			// now set any changed data
			String carrier = _dialog.get_changed_carrier();
			if (carrier != null) {
				isParmChanged = true;
				cmd_DLT_OSPF_CIRCUIT.set_carrier(carrier);
			}
	
			String netarea = _dialog.get_changed_netarea();
			if (netarea != null) {
				isParmChanged = true;
				cmd_DLT_OSPF_CIRCUIT.set_netarea(netarea);
			}
			
			String primaryarea = _dialog.get_changed_primaryarea();
			if (primaryarea != null) {
				isParmChanged = true;
				cmd_DLT_OSPF_CIRCUIT.set_primaryarea(primaryarea);
			}
	
		}
	}
	
	//DLT_OSPF_CIRCUIT
	protected void send_DLT_OSPF_CIRCUIT() {
		if (doRefresh && isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_DLT_OSPF_CIRCUIT) == null) {
				System.out.println("error sending DLT_OSPF_CIRCUIT");
				doRefresh = false;
			} else if (cmd_DLT_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_DLT_OSPF_CIRCUIT.getLastComment();
			}
		}
	}	
	
	////ENT-OSPF-CIRCUIT
	protected void prep_ENT_OSPF_CIRCUIT() {
		// build command	

		if (doRefresh) {
			// Filled from the dialog's full current values rather than its changed ones, so the
			// circuit removed by the preceding delete is entered again with every non-empty
			// setting.
			cmd_ENT_OSPF_CIRCUIT = new ENT_OSPF_CIRCUIT();
			_lastMessage = cmd_ENT_OSPF_CIRCUIT;
			
			// now set any changed data
			String netarea = _dialog.get_netarea();
			// Unlike the other fields in this method, netarea is only null-checked, so an empty
			// string from get_netarea is still set.
			if (netarea != null) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_netarea(netarea);
			}
	
			String cost = _dialog.get_cost();
			// Example: a cost of null or "" is skipped and the command goes without it, while "10"
			// leads to set_cost("10").
			if (cost != null && cost.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_cost(cost);
			}
			
			String areadefcost = _dialog.get_areadefcost();
			if (areadefcost != null && areadefcost.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_areadefcost(areadefcost);
			}

			String deadinvl = _dialog.get_deadinvl();
			if (deadinvl != null && deadinvl.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_deadinvl(deadinvl);
			}

			String helloinvl = _dialog.get_helloinvl();
			if (helloinvl != null && helloinvl.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_helloinvl(helloinvl);
			}
			
			String retransinvl = _dialog.get_retransinvl();
			if (retransinvl != null && retransinvl.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_retransinvl(retransinvl);
			}
			
			String transdelay = _dialog.get_transdelay();
			if (transdelay != null && transdelay.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_transdelay(transdelay);
			}

			String priority = _dialog.get_priority();
			if (priority != null && priority.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_priority(priority);
			}
			
			String area = _dialog.get_area();
			if (area != null  && area.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_area(area);
			}

			String carrier = _dialog.get_carrier();
			if (carrier != null  && carrier.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_carrier(carrier);
			}

			String authtype = _dialog.get_authtype();
			if (authtype != null  && authtype.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_authtype(authtype);
			}

			String password = _dialog.get_password();
			if (password != null  && password.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_password(password);
			}

			String opaque = _dialog.get_opaque();
			if (opaque != null  && opaque.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_opaque(opaque);
			}
			
			String passive = _dialog.get_passive();
			if (passive != null  && passive.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_passive(passive);
			}

			String primaryarea = _dialog.get_primaryarea();
			if (primaryarea != null  && primaryarea.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_primaryarea(primaryarea);
			}
			
			String id1 = _dialog.get_id1();
			if (id1 != null  && id1.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_id1(id1);
			}
			
			String key1 = _dialog.get_key1();
			if (key1 != null  && key1.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_key1(key1);
			}
			
			String id2 = _dialog.get_id2();
			if (id2 != null  && id2.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_id2(id2);
			}
			
			String key2 = _dialog.get_key2();
			if (key2 != null  && key2.length() > 0) {
				isParmChanged = true;
				cmd_ENT_OSPF_CIRCUIT.set_key2(key2);
			}

		}
	}
	
	//ENT_OSPF_CIRCUIT
	protected void send_ENT_OSPF_CIRCUIT() {
		// Same failure rules as send_ED_IP; a failure here also skips both IISIS commands that
		// follow.
		if (doRefresh && isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_ENT_OSPF_CIRCUIT) == null) {
				System.out.println("error sending ENT_OSPF_CIRCUIT");
				doRefresh = false;
			} else if (cmd_ENT_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_ENT_OSPF_CIRCUIT.getLastComment();
			}
		}
	}	
	
	////DLT-IISIS-CIRCUIT
	protected void prep_DLT_IISIS_CIRCUIT() {
		// build command	
		
		if (doRefresh) {
			// Carries only the changed carrier, if any, with the same null-only test.
			cmd_DLT_IISIS_CIRCUIT = new DLT_IISIS_CIRCUIT();
			_lastMessage = cmd_DLT_IISIS_CIRCUIT;
			
			// now set any changed data
			String carrier = _dialog.get_changed_carrier();
			if (carrier != null) {
				isParmChanged = true;
				cmd_DLT_IISIS_CIRCUIT.set_carrier(carrier);
			}
	
		}
	}
	
	//DLT_IISIS_CIRCUIT
	protected void send_DLT_IISIS_CIRCUIT() {
		if (doRefresh && isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_DLT_IISIS_CIRCUIT) == null) {
				System.out.println("error sending DLT_IISIS_CIRCUIT");
				doRefresh = false;
			} else if (cmd_DLT_IISIS_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_DLT_IISIS_CIRCUIT.getLastComment();
			}
		}
	}	
	
	////ENT-IISIS-CIRCUIT
	protected void prep_ENT_IISIS_CIRCUIT() {
		// build command	
		
		if (doRefresh) {
			// Like ENT_OSPF_CIRCUIT, takes the dialog's current values and skips any that are null
			// or empty.
			cmd_ENT_IISIS_CIRCUIT = new ENT_IISIS_CIRCUIT();
			_lastMessage = cmd_ENT_IISIS_CIRCUIT;
			
			// now set any changed data
			String cktdefmetric = _dialog.get_cktdefmetric();
			if (cktdefmetric != null && cktdefmetric.length() > 0) {
				isParmChanged = true;
				cmd_ENT_IISIS_CIRCUIT.set_cktdefmetric(cktdefmetric);
			}
	
			String l2only = _dialog.get_l2only();
			if (l2only != null && l2only.length() > 0) {
				isParmChanged = true;
				cmd_ENT_IISIS_CIRCUIT.set_l2only(l2only);
			}
	
			String threewayhs = _dialog.get_threewayhs();
			if (threewayhs != null && threewayhs.length() > 0) {
				isParmChanged = true;
				cmd_ENT_IISIS_CIRCUIT.set_threewayhs(threewayhs);
			}

			String npsoverride = _dialog.get_npsoverride();
			if (npsoverride != null && npsoverride.length() > 0) {
				isParmChanged = true;
				cmd_ENT_IISIS_CIRCUIT.set_npsoverride(npsoverride);
			}
	
			String carrier = _dialog.get_carrier();
			if (carrier != null && carrier.length() > 0) {
				isParmChanged = true;
				cmd_ENT_IISIS_CIRCUIT.set_carrier(carrier);
			}
	
		}
	}
	
	//ENT_IISIS_CIRCUIT
	protected void send_ENT_IISIS_CIRCUIT() {
		if (doRefresh && isParmChanged) {
			if (_tl1Session.sendTL1Command(cmd_ENT_IISIS_CIRCUIT) == null) {
				System.out.println("error sending ENT_IISIS_CIRCUIT");
				doRefresh = false;
			} else if (cmd_ENT_IISIS_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_ENT_IISIS_CIRCUIT.getLastComment();
			}
		}
	}
	
	/**
	 * Called if everything is successful.
	 */
	@Override
	public void end() {

		postMessageToInfoAreaSuccess();
		
		// call dialog done
		SwingUtilities.invokeLater(new Runnable() {
	    	@Override
			public void run() {
				// Runs later on the Swing event dispatch thread via invokeLater, after the success
				// note has been posted.
				_dialog.okButtonClicked_done();
			}
		});		
		
	}
	
	/**
	 * Called if any error occurs.
	 */
	@Override
	public void errorEnd() {

		// String concatenation turns a null message into the text "null", so a failure from a null
		// send result reads "Failed editing <aid> - null".
		postMessageToInfoAreaFailure(tl1FailureMessage);
		
		// call dialog failed
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Queued on the event dispatch thread the same way as in end().
				_dialog.okButtonClicked_failed();
			}
		});		
		
	}
	
	
	/**
	 * Post a message in the output area before editing starts.
	 */
	protected void preMessageToInfoArea() {
		// Uses the field filled by getAidString(); if that has not run, the text shows "null" in
		// place of the AID.
		_dialog.getSlatContainer().newLineComment("Editing " + aidString + " ...", null);
	}
	
	/**
	 * Post a message in the output area after editing is successful.
	 */
	protected void postMessageToInfoAreaSuccess() {
		_dialog.getSlatContainer().newLineComment("Succeeded editing " + aidString, "ILAN Provisioning: Succeeded editing " + aidString);
	}	
	
	/**
	 * Post a message in the output area if editing is NOT successful.
	 */
	protected void postMessageToInfoAreaFailure(String tl1FailureString) {
		_dialog.getSlatContainer().stepFailure("Failed editing " + aidString + " - " + tl1FailureString, "ILAN Provisioning: Failed editing " + aidString, _dialog.getStepIndex());
	}	
	
	
	
	/**
	 * Get the AID string from the dialog.
	 */
	protected void getAidString() {
		aidString = _dialog.get_aid_String();
	}
	

	@Override
	/**
	 * Called to start the edit.
	 * 
	 */
	public boolean start() {
		
		// Resets the shared state so a reused instance starts each run with no earlier failure or
		// message.
		doRefresh = true;	
		isParmChanged = false;
		tl1FailureMessage = null;
		
		// The AID must be read before preMessageToInfoArea(), which prints it.
		getAidString();
		preMessageToInfoArea();
		
		// With isParmChanged set to true before each prep, the matching send always goes out while
		// doRefresh is true, even if the prep set no value.
		isParmChanged = true;
		prep_ED_IP();
		send_ED_IP();
		
		isParmChanged = true;
		// Each delete runs before its matching enter; after a failure, for example a DENY on
		// ED_IP, both circuit deletes and enters are skipped.
		prep_DLT_OSPF_CIRCUIT();
		send_DLT_OSPF_CIRCUIT();		
		
		isParmChanged = true;
		prep_ENT_OSPF_CIRCUIT();
		send_ENT_OSPF_CIRCUIT();

		isParmChanged = true;
		prep_DLT_IISIS_CIRCUIT();
		send_DLT_IISIS_CIRCUIT();		
		
		isParmChanged = true;
		prep_ENT_IISIS_CIRCUIT();
		send_ENT_IISIS_CIRCUIT();		
		
		// True only if no send returned null and none was denied.
		return doRefresh;
	}
	
	
}
