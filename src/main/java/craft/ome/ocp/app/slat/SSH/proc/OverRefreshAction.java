/*
 * Adds a TELNET retrieval to the SSH and HTTP refresh. start runs the base sends and parses, then
 * sends RTRV-TELNET. Only while refreshPassed is still true does it copy the reply's server,
 * session limit and idle timeout into three strings that the getters return. refreshPassed,
 * _lastMessage and the session all come from the base class, so a failure in any of the three
 * retrievals makes start return false.
 */
package craft.ome.ocp.app.slat.SSH.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.RTRV_TELNET;
import craft.ome.ocp.app.slat.SSH.draw.OverGenDraw;

import java.util.ArrayList;

/**
 * Refresh variant that also reads the TELNET server settings with RTRV-TELNET, after the SSH and
 * HTTP retrievals of the base refresh.
 */
public class OverRefreshAction extends RefreshAction
{
    /**
     * This is the same drawer passed to the base constructor; here it is used only to report
     * failures through its slat container.
     */
    private OverGenDraw   _drawer;

    /**
     * These hold the values of the last RTRV-TELNET payload line. They stay null until parsed, and
     * after a failed send or a reply with no lines.
     */
    protected String telnetserver;
    protected String maxtelnetsessions;
    protected String telnetidletimeout;

    public OverRefreshAction(OverGenDraw drawer, Processor processor)
    {
    	super(drawer, processor);
        _drawer = drawer;
    }
 //-------------------------------------------------------------------------
 // RTRV_TELNET member functions
 //-------------------------------------------------------------------------
     RTRV_TELNET cmd_RTRV_TELNET = null;

     protected boolean send_RTRV_TELNET()
     {
         // They are cleared first so that a failed or denied send leaves the getters returning
         // null rather than the previous refresh's values.
         telnetserver = null;
         maxtelnetsessions = null;
         telnetidletimeout = null;
         cmd_RTRV_TELNET = new RTRV_TELNET();
         // Outside NE view the request covers every entity of the selected shelf, e.g. shelf 2
         // gives "SHELF-2-ALL"; in NE view the AID is left as RTRV_TELNET builds it.
         if (!_neView)
            cmd_RTRV_TELNET.sendData[1]="SHELF"+"-"+_selectedShelfNumber+"-ALL";

         _lastMessage = cmd_RTRV_TELNET;
         // A null reply counts as a failed send, and so does a DENY status in any letter case;
         // both report _lastMessage through the container.
         if(_tl1Session.sendTL1Command(cmd_RTRV_TELNET) == null)
         {
             System.out.println("error sending RTRV_TELNET");
             refreshPassed = false;
             _drawer._slatContainer.reportMessageFailure(_lastMessage);
         }
         else if (cmd_RTRV_TELNET.getLastStatus().equalsIgnoreCase("DENY"))
         {
             refreshPassed = false;
             _drawer._slatContainer.reportMessageFailure(_lastMessage);
         }

         // This returns the shared flag, not this send's own outcome: if SSH or HTTP already
         // failed, it is false even when TELNET succeeded.
         return (refreshPassed);
     }

	protected void parse_RTRV_TELNET()
     {
         ArrayList<Object[]> payloadLines = cmd_RTRV_TELNET.payloadLines;

         int payloadLineCount = payloadLines.size();
         if (payloadLineCount >= 1)
         {
             // Each line overwrites the values, so only the last line's values remain.
             for (int i = 0; i < payloadLineCount; ++i)
             {
                 Object serverObj = cmd_RTRV_TELNET.get_server(i);
                 telnetserver = (serverObj == null) ? null : serverObj.toString();

                 Object maxsessionsObj = cmd_RTRV_TELNET.get_maxsessions(i);
                 maxtelnetsessions = (maxsessionsObj == null) ? null : maxsessionsObj.toString();

                 Object idletimeoutObj = cmd_RTRV_TELNET.get_idletimeout(i);
                 telnetidletimeout = (idletimeoutObj == null) ? null : idletimeoutObj.toString();
             }
         }
     }

     public String get_telnetserver()
     {
         return (telnetserver);
     }

     public String get_maxtelnetsessions()
     {
         return (maxtelnetsessions);
     }

     public String get_telnetidletimeout()
     {
         return (telnetidletimeout);
     }

     /**
      * The TELNET retrieval runs after the base SSH and HTTP ones; it is parsed only while every
      * send so far has passed.
      */
     @Override
	public boolean start()
     {
         super.start();
         if (send_RTRV_TELNET()) {
         	parse_RTRV_TELNET();
         }

         return (refreshPassed);
     }


}
