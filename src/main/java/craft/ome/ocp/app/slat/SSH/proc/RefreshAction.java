/*
 * Reads the SSH and HTTP server settings of the NE or of the selected shelf and hands the result
 * to the drawer. start resets refreshPassed and then runs each send. Each send builds a fresh TL1
 * command, clears its fields and records the command in _lastMessage. It sets refreshPassed to
 * false on a null reply or a DENY. Each parse copies the reply's payload values into string fields
 * that the getters read. end and errorEnd post the drawer update to the Swing event thread, using
 * the date or the default error message of _lastMessage.
 */
package craft.ome.ocp.app.slat.SSH.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_HTTP;
import craft.base.fwk.tl1.cmds.RTRV_SSH;
import craft.ome.ocp.app.slat.SSH.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * Base refresh step for the SSH and HTTP server panel: sends RTRV-SSH and then RTRV-HTTP, parses
 * each reply only on success, and updates the screen on the Swing thread.
 */
public class RefreshAction extends SlatAction
{
//State variables relating to the container and display
    public OverGenDraw     _drawer;
    /**
     * This is used only when _neView is false, to build the "SHELF-n-ALL" AID.
     */
    public int             _selectedShelfNumber = 0;
    public boolean         _neView = false;
    public Node            _navTreeNode = null;

    /**
     * One flag is shared by every send in a run; it is package-private, so OverRefreshAction's
     * TELNET send sets and returns it too.
     */
    boolean refreshPassed = true;

//-----------------------------------------------------------------------------
//-----------------------------------------------------------------------------
    public RefreshAction(OverGenDraw drawer, Processor processor)
    {
    	super(processor);
        _drawer = drawer;

        // Node, view mode and shelf are fixed when the action is built, so a later change of
        // selection does not alter the AIDs that this action sends.
        _navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
        // NE view is false only for a consolidated NE node that is not itself an NE node; a
        // consolidated node that also reports isNeNode stays in NE view.
        _neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
        _selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
    }


 //-------------------------------------------------------------------------
 // RTRV_SSH member functions
 //-------------------------------------------------------------------------
     RTRV_SSH cmd_RTRV_SSH = null;
     protected String maxsessions;
     protected String idletimeout;
     protected String server;

     protected boolean send_RTRV_SSH()
     {
         maxsessions = null;
         idletimeout = null;
         server = null;
         // Each send gets a new command object, so payloadLines never hold lines from an earlier
         // refresh.
         cmd_RTRV_SSH = new RTRV_SSH();
         if (!_neView)
            cmd_RTRV_SSH.sendData[1]="SHELF"+"-"+_selectedShelfNumber+"-ALL";
         _lastMessage = cmd_RTRV_SSH;
         // A null reply and a DENY status, in any letter case, both count as failures and report
         // the command through the container.
         if(_tl1Session.sendTL1Command(cmd_RTRV_SSH) == null)
         {
             System.out.println("error sending RTRV_SSH");
             refreshPassed = false;
             _drawer._slatContainer.reportMessageFailure(_lastMessage);
         }
         else if (cmd_RTRV_SSH.getLastStatus().equalsIgnoreCase("DENY"))
         {
             refreshPassed = false;
             _drawer._slatContainer.reportMessageFailure(_lastMessage);
         }

         // This returns the shared flag, which stays false for the rest of start once any send has
         // failed.
         return (refreshPassed);
     }

   /**
    * Each line overwrites the values, so only the last line's values remain.
    */
   protected void parse_RTRV_SSH()
   {
       ArrayList<Object[]> payloadLines = cmd_RTRV_SSH.payloadLines;

       // An empty payload leaves the three fields null, as the send set them.
       int payloadLineCount = payloadLines.size();
       if (payloadLineCount >= 1)
       {
           for (int i = 0; i < payloadLineCount; ++i)
           {
               Object maxsessionsObj = cmd_RTRV_SSH.get_maxsessions(i);
               // A field missing from a line gives null, not the string "null".
               maxsessions = (maxsessionsObj == null) ? null : maxsessionsObj.toString();

               Object idletimeoutObj = cmd_RTRV_SSH.get_idletimeout(i);
               idletimeout = (idletimeoutObj == null) ? null : idletimeoutObj.toString();

               Object serverObj = cmd_RTRV_SSH.get_server(i);
               server = (serverObj == null) ? null : serverObj.toString();
           }
       }
   }

   public String get_maxsessions()
   {
       return (maxsessions);
   }

   public String get_idletimeout()
   {
       return (idletimeout);
   }

   public String get_server()
   {
       return (server);
   }


 //-------------------------------------------------------------------------
 // RTRV_HTTP member functions
 //-------------------------------------------------------------------------
     RTRV_HTTP cmd_RTRV_HTTP = null;
     protected String http;
     protected String https;

     protected boolean send_RTRV_HTTP()
     {
         http = null;
         https = null;
         cmd_RTRV_HTTP = new RTRV_HTTP();
         if (!_neView)
            cmd_RTRV_HTTP.sendData[1]="SHELF"+"-"+_selectedShelfNumber+"-ALL";
         _lastMessage = cmd_RTRV_HTTP;
         if(_tl1Session.sendTL1Command(cmd_RTRV_HTTP) == null)
         {
             System.out.println("error sending RTRV_HTTP");
             refreshPassed = false;
             _drawer._slatContainer.reportMessageFailure(_lastMessage);
         }
         else if (cmd_RTRV_HTTP.getLastStatus().equalsIgnoreCase("DENY"))
         {
             refreshPassed = false;
             _drawer._slatContainer.reportMessageFailure(_lastMessage);
         }

         return (refreshPassed);
     }

   protected void parse_RTRV_HTTP()
   {
       ArrayList<Object[]> payloadLines = cmd_RTRV_HTTP.payloadLines;

       int payloadLineCount = payloadLines.size();
       // With no lines, http and https stay null; with several lines, the last line's values
       // remain.
       if (payloadLineCount >= 1)
       {
           for (int i = 0; i < payloadLineCount; ++i)
           {
               Object httpObj = cmd_RTRV_HTTP.get_http(i);
               http = (httpObj == null) ? null : httpObj.toString();

               Object httpsObj = cmd_RTRV_HTTP.get_https(i);
               https = (httpsObj == null) ? null : httpsObj.toString();
           }
       }
   }

   public String get_http()
   {
       return (http);
   }

   public String get_https()
   {
       return (https);
   }


//-------------------------------------------------------------------------
// processor member functions
//-------------------------------------------------------------------------
     @Override
	public void end()
     {
         // The date is captured before invokeLater, because the runnable runs later on the event
         // thread.
         final Date date = _lastMessage.getDateObject();

         // The step index check runs inside the runnable on the event thread, so it compares
         // against the step selected when the update runs, not when end was called.
         SwingUtilities.invokeLater(new Runnable()
         {
             public void run()
             {
         		if (_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
         		{   // only update the screen if the user is still on this step
         			_drawer.refreshButtonClicked_done(date);
         		}
             }
         });
     }

     @Override
	public void errorEnd()
     {
         // The message comes from _lastMessage, the last command sent. After a failed SSH send,
         // HTTP is still sent, so this becomes the HTTP command's message.
         final String message = _lastMessage.defaultErrorMessage;

         SwingUtilities.invokeLater(new Runnable()
         {
             public void run()
             {
         		if (_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
         		{   // only update the screen if the user is still on this step
                     _drawer.refreshButtonClicked_failed(message);
         		}
             }
         });
     }

     /**
      * Once a send fails, each later send still goes out but returns false, so its parse is
      * skipped.
      */
     @Override
	public boolean start()
     {
         // The flag is reset at the start of each run so that a failure from an earlier run does
         // not carry over; no other shown code sets it back to true.
         refreshPassed = true;
         if (send_RTRV_SSH()) {
         	parse_RTRV_SSH();
         }
         if (send_RTRV_HTTP()) {
         	parse_RTRV_HTTP();
         }

         return (refreshPassed);
     }


}
