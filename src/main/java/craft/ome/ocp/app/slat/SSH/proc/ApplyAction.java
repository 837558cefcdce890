/*
 * Sends the panel's edits as up to three TL1 edits, ED_SSH, then ED_TELNET, then ED_HTTP, each
 * built only from values the drawer reports as changed. Two shared flags steer the sequence.
 * isParmChanged is reset before each prep and decides whether that command is sent at all.
 * doRefresh is cleared by a failed or denied send, which turns every later prep into a no-op.
 * start logs step success or failure and returns doRefresh; end and errorEnd then notify the
 * drawer on the Swing event thread.
 */
package craft.ome.ocp.app.slat.SSH.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.tl1.cmds.ED_HTTP;
import craft.base.fwk.tl1.cmds.ED_SSH;
import craft.base.fwk.tl1.cmds.ED_TELNET;
import craft.ome.ocp.app.slat.SSH.draw.OverGenDraw;

import javax.swing.SwingUtilities;

/**
 * This class is used for SSH Provisioning Panel.
 */
public class ApplyAction 
														extends SlatAction
{
	protected OverGenDraw _drawer;
	/**
	 * Cleared by a failed or denied send; once false, later preps build nothing and start reports
	 * failure.
	 */
	boolean doRefresh = true;
	/**
	 * True when the current command has at least one changed parameter; only then is it sent.
	 */
	boolean isParmChanged = false;
	/**
	 * Comment from a DENY response, used in errorEndMessage; it stays null when the send itself
	 * returned nothing.
	 */
	String tl1FailureMessage = null;
	
	public ApplyAction(OverGenDraw drawer, Processor processor)
	{
		super(processor);
		_drawer = drawer;
	}
  
	
	/**
	 * Each command is rebuilt by its prep method on every run and read by the matching send
	 * method.
	 */
	ED_SSH cmd_ED_SSH = null;
	ED_TELNET cmd_ED_TELNET = null;
	ED_HTTP cmd_ED_HTTP = null;
	
	protected void prep_ED_SSH() 
	{
		if (doRefresh) {

			cmd_ED_SSH = new ED_SSH();

			_lastMessage = cmd_ED_SSH;

			// A non-null changed value both sets the parameter and marks the command for sending;
			// null means unchanged, so that parameter is left out.
			String changedMaxSessions = _drawer.get_edt_changed_maxsessions();
			if (changedMaxSessions != null) {
				isParmChanged = true;
				cmd_ED_SSH.set_maxsessions(changedMaxSessions);
			}
			String changedIdleTimeout = _drawer.get_edt_changed_idletimeout();
			if (changedIdleTimeout != null) {
				isParmChanged = true;
				cmd_ED_SSH.set_idletimeout(changedIdleTimeout);
			}
			String changedServer = _drawer.get_edt_changed_server();
			if (changedServer != null) {
				isParmChanged = true;
				cmd_ED_SSH.set_server(changedServer);
			}
		}
	}
	
	protected void send_ED_SSH() 
	{
		if (isParmChanged) 
		{	
			// A null reply counts as failure with no message, while a DENY status also captures
			// the response comment for the failure text.
			if (_tl1Session.sendTL1Command(cmd_ED_SSH) == null) 
			{
				System.out.println("error sending ED_SSH");
				doRefresh = false;
			}
			
			else if(cmd_ED_SSH.getLastStatus().equalsIgnoreCase("DENY"))
			{
			    doRefresh = false;
			    tl1FailureMessage= cmd_ED_SSH.getLastComment();
			}
		}
	}
	
	protected void prep_ED_TELNET() 
	{
		// Same pattern as prep_ED_SSH, filling ED_TELNET from the drawer getters called below.
		if (doRefresh) 
		{
			cmd_ED_TELNET = new ED_TELNET();

			_lastMessage = cmd_ED_TELNET;

			String changedMaxSessions = _drawer.get_edt_changed_maxsessions();
			if (changedMaxSessions != null) 
			{
				isParmChanged = true;
				cmd_ED_TELNET.set_maxsessions(changedMaxSessions);
			}
			
			String changedIdleTimeout = _drawer.get_edt_changed_idletimeout();
			if (changedIdleTimeout != null) 
			{
				isParmChanged = true;
				cmd_ED_TELNET.set_idletimeout(changedIdleTimeout);
			}
			
			String changedServer = _drawer.get_edt_changed_server();
			if (changedServer != null) {
				isParmChanged = true;
				cmd_ED_TELNET.set_server(changedServer);
			}
		}
	}
	
	
	protected void send_ED_TELNET() 
	{
		if (isParmChanged) 
		{
			if (_tl1Session.sendTL1Command(cmd_ED_TELNET) == null) 
			{
				System.out.println("error sending ED_TELNET");
				doRefresh = false;
			}
			
			else if(cmd_ED_TELNET.getLastStatus().equalsIgnoreCase("DENY"))
			{
			    doRefresh = false;
			    tl1FailureMessage= cmd_ED_TELNET.getLastComment();
			}
		}
	}
	
	protected void prep_ED_HTTP() 
	{
		// Unlike the SSH and Telnet edits, this HTTP edit also carries the changed idle timeout.
		if (doRefresh) {

			cmd_ED_HTTP = new ED_HTTP();

			_lastMessage = cmd_ED_HTTP;

			String changedHttp = _drawer.get_edt_changed_http();
			if (changedHttp != null) 
			{
				isParmChanged = true;
				cmd_ED_HTTP.set_http(changedHttp);
			}
			
			String changedHttps= _drawer.get_edt_changed_https();
			if (changedHttps != null) 
			{
				isParmChanged = true;
				cmd_ED_HTTP.set_https(changedHttps);
			}
			
			String changedIdleTimeout = _drawer.get_edt_changed_idletimeout();
			if (changedIdleTimeout != null) {
				isParmChanged = true;
				cmd_ED_HTTP.set_idletimeout(changedIdleTimeout);
			}
			
		}
	}
	
	
	protected void send_ED_HTTP() 
	{
		if (isParmChanged) 
		{
			if (_tl1Session.sendTL1Command(cmd_ED_HTTP) == null) 
			{
				System.out.println("error sending ED_HTTP");
				doRefresh = false;
			}
			
			else if(cmd_ED_HTTP.getLastStatus().equalsIgnoreCase("DENY"))
			{
			    doRefresh = false;
			    tl1FailureMessage= cmd_ED_HTTP.getLastComment();
			}
		}
	}
	

	protected void endMessage() {
		String editMessage = "\nSucceeded editing 'SSH and HTTP Server Provisioning' attributes";
		((OverGenDraw) _drawer)._slatContainer.newCommentWithNewline(
				editMessage, editMessage);
		((OverGenDraw) _drawer)._slatContainer
				.stepSuccessWithNewline(_drawer.getStepIndex());
	}
	protected void errorEndMessage() {
		// tl1FailureMessage is inserted as is, so a send that returned nothing shows the text null
		// here.
		String editMessage = "\nFailed editing 'SSH and HTTP Server Provisioning' attributes: "+tl1FailureMessage+"\n";
			((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline(editMessage,editMessage,_drawer.getStepIndex());
	}
	
	/* (non-Javadoc)
	 * @see craft.base.app.slat.fwk.SlatAction#end()
	 */
	public void end() 
	{
		// The drawer callback is deferred to the Swing event thread, where Swing components must
		// be updated.
		SwingUtilities.invokeLater(new Runnable() 
		{
			public void run() 
			{
				_drawer.applyButtonClicked_done();
			}
		});
	}
	
	
	/* (non-Javadoc)
	 * @see craft.base.app.slat.fwk.SlatAction#errorEnd()
	 */
	public void errorEnd() 
	{
		SwingUtilities.invokeLater(new Runnable() 
		{
			public void run() 
			{
				_drawer.applyButtonClicked_failed(null);
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see craft.base.app.slat.fwk.SlatAction#start()
	 */
	public boolean start() 
	{
		// Resetting per run keeps an earlier failure or denial message from leaking into this one.
		doRefresh = true;
		isParmChanged = false;
		tl1FailureMessage = null;
		
		// Resetting before each prep keeps the previous command's flag from sending the next
		// command when it has no changes or its prep was skipped.
		isParmChanged = false;	
		prep_ED_SSH();
		send_ED_SSH();
		
		isParmChanged = false;
		prep_ED_TELNET();
		send_ED_TELNET();
		
		isParmChanged = false;
		prep_ED_HTTP();
		send_ED_HTTP();
		
		if(doRefresh)
			endMessage();
		else
			errorEndMessage();
		
		return doRefresh;
	}

}
