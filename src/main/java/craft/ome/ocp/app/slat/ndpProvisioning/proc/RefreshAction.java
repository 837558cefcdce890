/*
 * Reads NDP admin state with RTRV_NDP, either for the NE as a whole or, outside NE view, for every
 * entity on the selected shelf. get_aid and get_adminstate report the aid and state of the last
 * line returned. start runs the send and parses only when the send passed, with refreshPassed
 * carrying the outcome as start's result. end and errorEnd post the drawer's done or failed
 * callback onto the Swing thread, but only while this step is still selected. View mode and shelf
 * number are captured once, in the constructor.
 */
package craft.ome.ocp.app.slat.ndpProvisioning.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_NDP;
import craft.ome.ocp.app.slat.ndpProvisioning.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction extends SlatAction
{
//State variables relating to the container and display
    public OverGenDraw     _drawer;
    /**
     * Taken once at construction; a later change of shelf selection is not seen by this action.
     */
    public int             _selectedShelfNumber = 0;
    public boolean         _neView = false;
    public Node            _navTreeNode = null;




    /**
     * Package-private so OverRefreshAction can clear it from its own send override.
     */
    boolean refreshPassed = true;

//-----------------------------------------------------------------------------
//-----------------------------------------------------------------------------
    public RefreshAction(OverGenDraw drawer, Processor processor)
    {
    	super(processor);
        _drawer = drawer;

        _navTreeNode = _drawer._craftContainer.getSelectedTreeNode();
        // NE view holds unless the selected node is a consolidated NE node that is not itself an
        // NE node.
        _neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();
        _selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
    }


 //-------------------------------------------------------------------------
 // RTRV_NDP member functions
 //-------------------------------------------------------------------------
     RTRV_NDP cmd_RTRV_NDP = null;
     protected String aid;
     protected String adminstate;

     protected boolean send_RTRV_NDP()
     {
         // Cleared first, so a failed send or an empty reply leaves both getters returning null.
         adminstate = null;
         aid = null;
         cmd_RTRV_NDP = new RTRV_NDP();
         // Outside NE view slot 1 names the whole shelf, for example "SHELF-3-ALL" when shelf 3 is
         // selected.
         if (!_neView)
            cmd_RTRV_NDP.sendData[1]="SHELF"+"-"+_selectedShelfNumber+"-ALL";
         _lastMessage = cmd_RTRV_NDP;
         // A null reply means the send failed and a DENY status means the NE rejected it; both
         // clear refreshPassed and report the message.
         if(_tl1Session.sendTL1Command(cmd_RTRV_NDP) == null)
         {
             System.out.println("error sending RTRV_NDP");
             refreshPassed = false;
             ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
         }
         else if (cmd_RTRV_NDP.getLastStatus().equalsIgnoreCase("DENY"))
         {
             refreshPassed = false;
             ((OverGenDraw)_drawer)._slatContainer.reportMessageFailure(_lastMessage);
         }

         return (refreshPassed);
     }


   protected void parse_RTRV_NDP()
   {

       //noinspection unchecked
       ArrayList<Object[]> payloadLines = cmd_RTRV_NDP.payloadLines;

       int payloadLineCount = payloadLines.size();
       if (payloadLineCount >= 1)
       {
           // Each line overwrites aid and adminstate, so only the last line's values remain
           // afterwards.
           for (int i = 0; i < payloadLineCount; ++i)
           {
               Object []payloadLine = payloadLines.get(i);
               String aidString = null;
               Object aidObj = payloadLine[0];
               if ( aidObj == null )
                   aidString = null;
               else
                   aidString = aidObj.toString();

               Object adminstateObj = cmd_RTRV_NDP.get_adminstate(i);
               if ( adminstateObj == null )
                   adminstate = null;
               else
                   adminstate = adminstateObj.toString();

               // The same local variable is reused here to hold the aid object.
               adminstateObj = cmd_RTRV_NDP.get_aid(i);
               if ( adminstateObj == null )
                   aid = null;
               else
                   aid = adminstateObj.toString();

           }
       }
   }

   public String get_aid()
   {
       return (aid);
   }

   public String get_adminstate()
   {
       return (adminstate);
   }


//-------------------------------------------------------------------------
// processor member functions
//-------------------------------------------------------------------------
     @Override
	public void end()
     {
         // The date is read now, before queueing, so the callback shows the time of this retrieve.
         final Date date = _lastMessage.getDateObject();

         SwingUtilities.invokeLater(new Runnable()
         {
             public void run()
             {
         		// If the user has moved to another step, the result is dropped and nothing on
         		// screen changes.
         		if (((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
         		{   // only update the screen if the user is still on this step
         			_drawer.refreshButtonClicked_done(date);
         		}
             }
         });
     }

     @Override
	public void errorEnd()
     {
         // The error text is read before queueing, so the failed callback shows this message's
         // text.
         final String message = _lastMessage.defaultErrorMessage;

         SwingUtilities.invokeLater(new Runnable()
         {
             public void run()
             {
         		if (((OverGenDraw)_drawer)._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
         		{   // only update the screen if the user is still on this step
                     _drawer.refreshButtonClicked_failed(message);
         		}
             }
         });
     }

     @Override
	public boolean start()
     {
         // send_RTRV_NDP only ever clears this flag, so it must be set to true before each run.
         refreshPassed = true;
         if (send_RTRV_NDP()) {
         	parse_RTRV_NDP();
         }

         return (refreshPassed);
     }


}
