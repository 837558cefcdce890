/*
 * Edits a static route by deleting the existing entry and then entering it again with the dialog's
 * new values; start sends the delete followed by the enter. doRefresh, isParmChanged and
 * tl1FailureMessage are shared by every step. A failed or denied delete clears doRefresh, which
 * stops the enter from being built or sent. If the edit fails, errorEnd re-enters the route from
 * the dialog's original-value getters and reports the failure back to the dialog.
 */
package craft.ome.ocp.app.slat.staticRoutes.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.DLT_IPSTATICRT;
import craft.base.fwk.tl1.cmds.ENT_IPSTATICRT;
import craft.ome.ocp.app.slat.staticRoutes.draw.OverStatictableDltDialog;
import craft.ome.ocp.app.slat.staticRoutes.draw.OverStatictableEdDialog;

import javax.swing.SwingUtilities;

public class OverStatictableEdAction extends StatictableEdAction {

	protected OverStatictableEdDialog _dialog;
	protected OverStatictableDltDialog _Dltdialog;
	
	public OverStatictableEdAction (OverStatictableEdDialog dialog, Processor processor) {
		super(dialog, processor);
		_dialog = dialog;
	}
	
	
	/**
	 * Stays true while every command so far went out and was not denied; start returns it.
	 */
	boolean doRefresh   = true;
	/**
	 * Set when any prep step copies a non-null dialog value into a command; send_ENT_IPSTATICRT
	 * sends nothing while it is false.
	 */
	boolean isParmChanged = false;
	String tl1FailureMessage = null;	

	

	/////////DLT_XXX execution (prep/send)

	protected void prep_DLT_IPSTATICRT() {
		if (doRefresh) {
			_lastMessage = cmd_DLT_IPSTATICRT = new DLT_IPSTATICRT();

			// The delete uses get_IP, get_netMask and get_nextHop, the same getters restore_State
			// uses to rebuild the original route. prep_ENT_IPSTATICRT reads the edited values from
			// different getters.
			String ipaddr = _dialog.get_IP();
			if( ipaddr != null ) {
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_ipaddr( ipaddr );
			}
			String netmask = _dialog.get_netMask();
			if( netmask != null ) {
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_netmask( netmask );
			}


			String nexthop = _dialog.get_nextHop();
			if( nexthop != null ) {
				isParmChanged = true;
				cmd_DLT_IPSTATICRT.set_nexthop( nexthop );
			}
		}	
	}

	@Override
	protected void send_ENT_IPSTATICRT() {
		// The aid is written before doRefresh is checked, so a command object must already exist.
		cmd_ENT_IPSTATICRT.sendData[1] = _dialog.get_aid_String();
		if (doRefresh && isParmChanged ) {
			if ( _tl1Session.sendTL1Command(cmd_ENT_IPSTATICRT) == null) {
				System.out.println("error sending ENT_IPSTATICRT");
				doRefresh = false;
		    }
			else if (cmd_ENT_IPSTATICRT.getLastStatus().equalsIgnoreCase("DENY")) {
				doRefresh = false;
				tl1FailureMessage = cmd_ENT_IPSTATICRT.getLastComment();
			}		
		}
	}

	protected void prep_ENT_IPSTATICRT() {
		if (doRefresh ) {
			_lastMessage = cmd_ENT_IPSTATICRT = new ENT_IPSTATICRT();

			String ipaddr = _dialog.get_ipaddr();
			if( ipaddr != null ) {
				isParmChanged = true;
				cmd_ENT_IPSTATICRT.set_ipaddr( ipaddr );
			}
			String netmask = _dialog.get_netmask();
			if( netmask != null ) {
				isParmChanged = true;
				cmd_ENT_IPSTATICRT.set_netmask( netmask );
			}


			String nexthop = _dialog.get_nexthop();
			if( nexthop != null ) {
				isParmChanged = true;
				cmd_ENT_IPSTATICRT.set_nexthop( nexthop );
			}
			String circuit = _dialog.get_circuit();
			if( circuit != null ) {
				isParmChanged = true;
				cmd_ENT_IPSTATICRT.set_circuit( circuit );
			}
			
			
			String cost = _dialog.get_cost();
			if( cost != null ) {
				isParmChanged = true;
				cmd_ENT_IPSTATICRT.set_cost( cost );
			}
			
		
			String carrier = _dialog.get_carrier();
     		// Carrier is sent only when it is non-empty and the dialog's carrier control is
     		// enabled; an empty string counts as unset.
     		if( (carrier != null) && (carrier.length() > 0) && _dialog.isCarrierComponentEnabled()) {
				isParmChanged = true;
				cmd_ENT_IPSTATICRT.set_carrier( carrier );
			}
			
			String description = _dialog.get_description();
			if( description != null ) {
				isParmChanged = true;
				cmd_ENT_IPSTATICRT.set_description( description );
			}
		}
	}	

     
         //on failure, re-enter the original route values and report the failure
         @Override
         public void errorEnd()  { 
             // Forcing doRefresh true lets restore_State rebuild the command and
             // send_ENT_IPSTATICRT resend it, even though the edit already failed. If this
             // re-entry is also denied, its comment overwrites tl1FailureMessage before the
             // message is posted.
             doRefresh = true;
             restore_State();
             send_ENT_IPSTATICRT();
	     postMessageToInfoAreaFailure(tl1FailureMessage);
             // The dialog's failure handler runs on the Swing event thread.
             SwingUtilities.invokeLater(new Runnable() {
                 @Override
                 public void run() {                   
                     _dialog.okButtonClicked_failed();
                 }
             });
             
             
         } 
   
        @Override
        protected void getAidString() {
            aidString = _dialog.get_aid_String();
        }
        
    @Override
    public boolean start() {
        //set initial state 
        doRefresh   = true;
        isParmChanged = false;
        tl1FailureMessage = null;

        getAidString();
        preMessageToInfoArea();        
        // Cleared again after preMessageToInfoArea, so only values copied by the prep steps below
        // count as a change.
        isParmChanged = false;
        // Key fields copied for the delete already set isParmChanged, so the enter is sent
        // whenever the delete carried any of them, even if the enter dialog supplied no values.
        prep_DLT_IPSTATICRT();
        send_DLT_IPSTATICRT();
        prep_ENT_IPSTATICRT();
        send_ENT_IPSTATICRT();
        return doRefresh;
    }
    
    //when DELETE passed, but ENTER does not, reset the values prior to DELETE back to the ENTER cmd
    protected void restore_State() {
          
        // Builds a fresh enter command from the dialog's original-value getters; carrier follows
        // the same non-empty and enabled rule as in prep_ENT_IPSTATICRT.
        if (doRefresh )   {
            _lastMessage = cmd_ENT_IPSTATICRT = new ENT_IPSTATICRT();
            
            String changedData = _dialog.get_IP();
            if( changedData != null ) {
                isParmChanged = true;
                cmd_ENT_IPSTATICRT.set_ipaddr( changedData );
            }
            
            changedData = _dialog.get_netMask();
            if( changedData != null ) {
                isParmChanged = true;
                cmd_ENT_IPSTATICRT.set_netmask( changedData );
            }
            
            changedData = _dialog.get_nextHop();
            if( changedData != null ) {
                isParmChanged = true;
                cmd_ENT_IPSTATICRT.set_nexthop( changedData );
            }
            
            changedData = _dialog.get_Circuit();
            if( changedData != null ) {
                isParmChanged = true;
                cmd_ENT_IPSTATICRT.set_circuit( changedData );
            }
            
            changedData = _dialog.get_Cost();
            if( changedData != null ) {
                isParmChanged = true;
                cmd_ENT_IPSTATICRT.set_cost( changedData );
            }
            
            changedData = _dialog.get_Carrier();
            if( (changedData != null) && (changedData.length() > 0) && _dialog.isCarrierComponentEnabled()) {
                isParmChanged = true;
                cmd_ENT_IPSTATICRT.set_carrier( changedData );
            }
            
            changedData = _dialog.get_Description();
            if( changedData != null ) {
                isParmChanged = true;
                cmd_ENT_IPSTATICRT.set_description( changedData );
            }
        }        
    }

}
