/*
 * Applies the overview settings of a network element commissioning step by sending TL1 commands,
 * using ApplyAction's prepare-then-send pattern with one prep and one send method per command.
 * start() runs a fixed sequence. In create mode it sets the clock and enters the shelf; otherwise
 * it edits the shelf. It then optionally enters a shelf IP address, provisions the shelf port
 * through the step-common object, and sends the system, services, L0, alarm and auto-equip edits.
 * Every step is gated on doRefresh, which the send methods here clear when a command gets no
 * response or is denied, so one failure skips all later steps.
 */
package craft.ome.ocp.app.slat.commissioningTool.neConfig.proc;

import craft.base.app.slat.fwk.PortData;
import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.ED_AUTOEQUIP;
import craft.base.fwk.tl1.cmds.ED_DAT;
import craft.base.fwk.tl1.cmds.ENT_IP;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.commissioningTool.neConfig.draw.OverGenDraw;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.SwingUtilities;

public class OverApplyAction extends ApplyAction
{
	
	/**
	 * Step-common object taken from the drawer's container. It is used for the inventory check,
	 * for saving the shelf configuration and for provisioning ports.
	 */
	private StepCommonOmeOcp _slatComms = null;
	private boolean _isApplyCanceled = false;
	/**
	 * Captured once at construction. The value 0 means the shelf AID is built from the drawer's
	 * SHELF field instead.
	 */
	private int _selectedShelfNumber = 0;
	
	String DATE_FORMAT = "yy-MM-dd_HH-mm-ss";
	SimpleDateFormat formatter = new SimpleDateFormat( DATE_FORMAT );
	
	
	public OverApplyAction( OverGenDraw drawer, Processor processor )
	{
		super( drawer, processor );
		_slatComms = (StepCommonOmeOcp)((OverGenDraw)_drawer)._slatContainer.getStepCommon();
		_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
	}
	
	ENT_IP cmd_ENT_IP =  null;
	
	ED_DAT cmd_ED_DAT =  null;
	
	
	/**
	 * Builds ENT_IP only when the drawer reports a changed IP address, always with a host mask.
	 * For the AID with no selected shelf, an edited SHELF value wins over the current one; for
	 * example, a changed shelf of 3 gives SHELF-3.
	 */
	private void prep_ENT_IP()
	{
		if ( doRefresh )
		{
			this.cmd_ENT_IP = new ENT_IP();
			this._lastMessage=this.cmd_ENT_IP;
			
			String changedParm = _drawer.get_edt_changed_ipaddr();
			if (changedParm != null)
			{
				this.isParmChanged = true; 
				int shelfId = _drawer._craftContainer.craft.getSelectedShelfNumber();
				if(shelfId==0){
				String shelf=_drawer.get_edt_changed_SHELF() == null ? _drawer.get_edt_SHELF() : _drawer.get_edt_changed_SHELF();
				String aidString = "SHELF-"+shelf;
				cmd_ENT_IP.sendData[1] = aidString;	
				cmd_ENT_IP.set_ipaddr(changedParm); 
				cmd_ENT_IP.set_netmask("255.255.255.255");
				}
				else{
					String aidString = "SHELF-"+shelfId;
					cmd_ENT_IP.sendData[1] = aidString;	
					cmd_ENT_IP.set_ipaddr(changedParm); 
					cmd_ENT_IP.set_netmask("255.255.255.255");
				}
			}
		}
	}

	
	
	/**
	 * Sends only if prep_ENT_IP flagged a change. A null response or a DENY status clears
	 * doRefresh, and a DENY also keeps the NE's comment as the failure message.
	 */
	private void send_ENT_IP()
	{
		if(this.isParmChanged){
			if(this._tl1Session.sendTL1Command( this.cmd_ENT_IP ) == null)
			{
				System.out.println("error sending ENT_IP");
				this.doRefresh = false; 
			}
			else if ( this.cmd_ENT_IP.getLastStatus().equalsIgnoreCase( "DENY" ) )
			{
				this.doRefresh = false; 
				this.tl1FailureMessage= this.cmd_ENT_IP.getLastComment();
			}
		}
	}
	
	
	protected void prep_ED_SYS_SYSTEM()
	{
		if ( this.doRefresh )
		{
			super.prep_ED_SYS_SYSTEM();
			String changedParm = _drawer.get_edt_changed_ndpmode();
			if (changedParm != null)
			{
				this.isParmChanged = true; 
				// Maps the UI words to TL1 ON/OFF. Any other value is passed through unchanged.
				if ( changedParm.equalsIgnoreCase( "Enabled" ))
					changedParm = "ON";
				else if(changedParm.equalsIgnoreCase("Disabled"))
					changedParm="OFF";
				cmd_ED_SYS_SYSTEM.set_ndpmode(changedParm);
			}
			
			// In edit mode, a successful inventory retrieval with amp support forces 20A and marks
			// a change. Without that retrieval, the drawer's current value is set but
			// isParmChanged is left as it is.
			if(!_drawer._isCreateMode)
			{
				if(_slatComms.isSendRtrvInventoryOK())
				{
					if(StepCommonOmeOcp.ampsupport){
					this.isParmChanged = true; 
					cmd_ED_SYS_SYSTEM.set_provcurrentinfo("20A");
					}
				}
				else {
					cmd_ED_SYS_SYSTEM.set_provcurrentinfo(_drawer.get_edt_eqptcurrent());
				}
			}		
		}
	}
	
	protected void prep_ED_SYS_L0()
	{
		if ( this.doRefresh )
		{
			super.prep_ED_SYS_L0();
			String changedParm = _drawer.get_edt_changed_CSCTRL();
			if (changedParm != null)
			{
				this.isParmChanged = true; 
				String autoRouteDef=null;
				// Enabling CSCTRL also sets autoroutedef to DISABLE. Disabling it leaves
				// autoroutedef untouched.
				if ( changedParm.equalsIgnoreCase( "Enabled" ))
				{
					changedParm = "ON";
					autoRouteDef="DISABLE";
					cmd_ED_SYS_L0.set_autoroutedef(autoRouteDef);
				}
				else if(changedParm.equalsIgnoreCase("Disabled"))
					changedParm="OFF";
				cmd_ED_SYS_L0.set_CSCTRL(changedParm);
			}
			
		}
	}
	
	protected void prep_ED_SYS_ALM()
	{
		if ( this.doRefresh )
		{
			super.prep_ED_SYS_ALM();
			String changedParm = _drawer.get_edt_changed_tcaSup();
			if (changedParm != null)
			{
				this.isParmChanged = true; 
				if ( changedParm.equalsIgnoreCase( "Enabled" ))
					changedParm = "YES";
				else if(changedParm.equalsIgnoreCase("Disabled"))
					changedParm="NO";
				cmd_ED_SYS_ALM.set_tcaSup(changedParm);

			}
			String changedAlmCorr = _drawer.get_edt_changed_ALMCORR();
			if (changedAlmCorr != null)
			{
				isParmChanged = true; 
				cmd_ED_SYS_ALM.set_ALMCORR(changedAlmCorr);

			}
			// Alarm info is sent only when the drawer says its criteria selection changed.
			boolean alarmInfoChanged = _drawer.isAlarmInfoCriteriaChanged();
			if (alarmInfoChanged)
			{
				isParmChanged = true; 
				cmd_ED_SYS_ALM.set_alarminfo(_drawer.getAlarmInfoSelected());
			}
		}
	}
	
	protected void prep_ENT_SHELF()
	{
		super.prep_ENT_SHELF();
		
		// The AID comes from the SHELF field when no shelf was selected, otherwise from the
		// selected number; for example, shelf 2 gives SHELF-2.
		if(_selectedShelfNumber==0)
		{
			String aidString = "SHELF-"+_drawer.get_edt_SHELF();
			cmd_ENT_SHELF.sendData[1] = aidString;
		}
		else
		{
			cmd_ENT_SHELF.sendData[1]="SHELF-"+_selectedShelfNumber;
		}
	}
	protected void prep_ED_SHELF()
	{
		
		super.prep_ED_SHELF();	
		
		if(_selectedShelfNumber==0)
		{
			String aidString = "SHELF-"+_drawer.get_edt_SHELF();
			cmd_ED_SHELF.sendData[1] = aidString;
		}
		else
		{
			cmd_ED_SHELF.sendData[1]="SHELF-"+_selectedShelfNumber;
		}	
		
		// Reset on every edit so the check in start() reflects only this run.
		this._isApplyCanceled = false;
		if ( this.doRefresh )
		{
		   
			String changedParm = _drawer.get_edt_changed_siteid();

                        if(changedParm != null)
			{
				this.isParmChanged = true;
				cmd_ED_SHELF.set_siteid(changedParm);
			}

			String changedSiteName = _drawer.get_edt_changed_sitename();

                        if(changedSiteName != null)
			{
				this.isParmChanged = true;
				cmd_ED_SHELF.set_sitename(changedSiteName);
			}
                }

	}
	/**
	 * Returns doRefresh, so the result is true only if every attempted step succeeded.
	 */
	public boolean start ()
	{
		this.doRefresh = true;
		this.isParmChanged = false;
		this.tl1FailureMessage= null;
		if(this._drawer._isCreateMode)
		{
			isParmChanged = true;
			// Parsed before anything is sent, so a non-numeric SHELF field throws before ED-DAT
			// goes out.
			int shelfNum= Integer.parseInt (_drawer.get_edt_SHELF());
			prep_ED_DAT();
			send_ED_DAT();
			prep_ENT_SHELF();
			send_ENT_SHELF();
			// On success the shelf number and type are recorded on the step-common object, and the
			// UI message is posted to the Swing event thread.
			if(doRefresh)
			{
				_slatComms.setShelfNum(shelfNum);
				_slatComms.saveShelfConfiguartion(_drawer.shelfTypeComboBox.getSelectedItem().toString());
				_drawer._wasEntShelfOK =true;
				SwingUtilities.invokeLater(
						new Runnable()
						{
							public void run()
							{
								String createMessage="\nSucceeded creating a 'Shelf' entity"; 				
								((OverGenDraw)_drawer)._slatContainer.newCommentWithNewline (createMessage,createMessage);
							}
						} );	
			}
			else {
				SwingUtilities.invokeLater(
						new Runnable()
						{
							public void run()
							{
								String createMessage="\nFailed creating a 'Shelf' entity"; 				
								((OverGenDraw)_drawer)._slatContainer.stepFailureWithNewline (createMessage,createMessage,
										_drawer.getStepIndex());
							}
						} );	
			}
		 }
			else if(!_drawer.iscreatedone)
			{
				
			  // Runs only outside create mode while shelf creation is not done, and returns true
			  // early if the apply was canceled.
			  this.isParmChanged = false; 			
			  prep_ED_SHELF();
			  if(_isApplyCanceled)
			  {
				  return true;
			  }
				 
			  send_ED_SHELF();
				 
			}
		 
		// If an earlier step failed, prep_ENT_IP builds nothing and isParmChanged stays false, so
		// send_ENT_IP sends nothing.
		if(_drawer.get_edt_changed_ipaddr() != null)
		{
		        	
			this.isParmChanged = false; 
			prep_ENT_IP();
			send_ENT_IP();
		}
		
		if(doRefresh)
		{
			// The shelf port uses the edited IP address with a host mask and OSPF. A null result
			// from setPortData counts as a failure.
			PortData shelfPort = new PortData();
			shelfPort.aid = "SHELF-"+_drawer.get_edt_SHELF();
			shelfPort.isBasicSLAT=true;
			shelfPort.isPortEnabled = true;
			shelfPort.ipAddress = _drawer.get_edt_ipaddr();
			shelfPort.netMask = "255.255.255.255";
			shelfPort.routingProtocol = "OSPF";
			shelfPort.isToProvisionLan = false;
			shelfPort.netArea =  _drawer.get_edt_netarea();
			shelfPort.opaque = "";
			shelfPort.area = "";
			shelfPort.authType = "";
			PortData rtrvPort = _slatComms.setPortData(shelfPort); 
			if(rtrvPort == null)
				doRefresh = false;
			
		}
		if ( this.doRefresh )
		{
	        // Each prep starts with isParmChanged cleared so a change flagged by an earlier
	        // command does not carry over.
	        this.isParmChanged = false; 
			prep_ED_SYS_SYSTEM();
			send_ED_SYS_SYSTEM();
		}
		if ( this.doRefresh )
		{
	        this.isParmChanged = false; 
			prep_ED_SYS_SERVICES();
			send_ED_SYS_SERVICES();
		}
		if ( this.doRefresh )
		{
	        this.isParmChanged = false; 
			prep_ED_SYS_L0();
			send_ED_SYS_L0();
		}
		if ( this.doRefresh )
		{
	        this.isParmChanged = false; 
			prep_ED_SYS_ALM();
			send_ED_SYS_ALM();
		}
		if ( this.doRefresh )
		{
	        this.isParmChanged = false; 
			prep_ED_AUTOEQUIP();
			send_ED_AUTOEQUIP();
		}
		// Non-standalone shelves also get their ILAN ports provisioned
		if ( this.doRefresh )
		{
			String shelfType = _drawer.shelfTypeComboBox.getSelectedItem().toString();
			if(!shelfType.equals(OverGenDraw.STANDALONE))
			{
				
				String[] ilanPortAids = _slatComms.getIlanPortAids();
				int ilanPortsLength = ilanPortAids.length;
				// HD shelves use only the first two AIDs, which requires the array to hold at
				// least two entries.
				if(_drawer.isHD_Shelf)
					ilanPortsLength =2;
				 
				for(int idx=0;idx<ilanPortsLength;idx++){
					PortData ilanPort = new PortData();
					if(ilanPort.aid!=null)
					ilanPort.aid = ilanPortAids[idx];
					ilanPort.isBasicSLAT=true;
					ilanPort.isPortEnabled = true;
					ilanPort.ipAddress = "0.0.0.0";
					ilanPort.netMask = "255.255.255.255";
					ilanPort.routingProtocol = "OSPF";
					ilanPort.netArea =  _drawer.get_edt_netarea();
					ilanPort.opaque = "";
					ilanPort.area = "";
					ilanPort.authType = "";
					PortData rtrvPort = _slatComms.setPortData(ilanPort);
					
					// The first port that fails ends the loop and fails the apply.
					if(rtrvPort == null)
					{
						doRefresh = false;
						break;
					}
					
				}
			}
		}
		// The result decides between the normal and the error end message.
		if ( this.doRefresh )
		{			
			this.endMessage();
		}
		else
		{
			this.errorEndMessage();
		}	
		
		return( this.doRefresh );
	}
	/**
	 * ED-DAT uses a 20000 timeout and the current GMT time. In the formatted string, index 8 is
	 * the underscore, so the date takes characters 0-7 and the time starts at 9.
	 */
	void prep_ED_DAT()
	{
		this.cmd_ED_DAT = new ED_DAT();	
		this.cmd_ED_DAT.messageTimeout = 20000;
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = formatter.format(new Date());
        // split "yy-MM-dd_HH-mm-ss" into its date and time parts
	    String dateString = date.substring(0, 8);
	    String timeString = date.substring(9);
		this.cmd_ED_DAT.sendData[2] = dateString;
		this.cmd_ED_DAT.sendData[3] = timeString;
	}
	/**
	 * Unlike ENT_IP, this is sent without checking isParmChanged. A null response or a DENY status
	 * fails the apply.
	 */
	public void send_ED_DAT()
	{
		if(this._tl1Session.sendTL1Command( this.cmd_ED_DAT ) == null)
		{
			System.out.println("error sending ED_DAT");
			this.doRefresh = false; 
		}
		else if ( this.cmd_ED_DAT.getLastStatus().equalsIgnoreCase( "DENY" ) )
		{
			this.doRefresh = false; 
			this.tl1FailureMessage= this.cmd_ED_DAT.getLastComment();
		}
	}
	
	/**
	 * The AID covers all slots of the shelf; for example, selected shelf 2 gives SHELF-2-ALL. The
	 * mode is set only when the drawer reports it changed.
	 */
	protected void prep_ED_AUTOEQUIP()
	{
		if ( this.doRefresh )
		{
			this.cmd_ED_AUTOEQUIP = new ED_AUTOEQUIP();
			this._lastMessage = this.cmd_ED_AUTOEQUIP;
			
			if(_selectedShelfNumber==0)
			{
				String aidString = "SHELF-"+_drawer.get_edt_SHELF()+"-ALL";
				cmd_ED_AUTOEQUIP.sendData[1] = aidString;
			}
			else
			{
				cmd_ED_AUTOEQUIP.sendData[1]="SHELF-"+_selectedShelfNumber+"-ALL";
			}		
			
			String changedParm = _drawer.get_edt_changed_mode();
                        if(changedParm != null)
			{
				this.isParmChanged = true;
				cmd_ED_AUTOEQUIP.set_mode(changedParm);
			}
		}
	}

}
