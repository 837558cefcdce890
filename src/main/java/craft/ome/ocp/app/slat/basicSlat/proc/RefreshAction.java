/*
 * Refreshes a shelf view by sending seven TL1 retrieve commands in a fixed order over the
 * inherited TL1 session, then copying selected response fields into string fields that the getters
 * expose. start() runs each send_ method and, only when it returns true, the matching parse_
 * method; all sends share the refreshPassed flag, so after one failure later commands are still
 * sent but no longer parsed. Each send records its command in _lastMessage, which end() and
 * errorEnd() read to give the drawer a timestamp or an error message on the Swing event thread.
 * The constructor fixes the scope, either the whole NE or one shelf, from the navigation tree
 * selection.
 */
package craft.ome.ocp.app.slat.basicSlat.proc;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatAction;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.cmds.RTRV_HDR;
import craft.base.fwk.tl1.cmds.RTRV_IP;
import craft.base.fwk.tl1.cmds.RTRV_IPSTATICRT;
import craft.base.fwk.tl1.cmds.RTRV_NETYPE;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_CIRCUIT;
import craft.base.fwk.tl1.cmds.RTRV_SHELF;
import craft.base.fwk.tl1.cmds.RTRV_SYS;
import craft.ome.ocp.app.slat.basicSlat.draw.OverGenDraw;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

public class RefreshAction  extends SlatAction
	{

	/**
	 * Drawing step that owns this action; it supplies the container for failure reports and
	 * receives the done or failed callback.
	 */
	public OverGenDraw _drawer;

		/**
		 * Shelf number copied from the craft selection in the constructor; used only when _neView
		 * is false, to build AIDs such as SHELF-2-ALL.
		 */
		public int _selectedShelfNumber = 0;
		/**
		 * When true, no AID is written, and each command keeps whatever sendData[1] its
		 * constructor set.
		 */
		public boolean _neView = false;
			public Node _navTreeNode = null;

		/**
		 * Cleared by any send that gets no response or a DENY, except a DENY on RTRV_SHELF, and
		 * reset to true only at the top of start(). Every send returns it, so one failure makes
		 * every later send report false.
		 */
		boolean refreshPassed = true;

		/**
		 * Each command object is recreated on every send and kept, so that the matching parse_
		 * method can read its payloadLines.
		 */
		RTRV_SHELF cmd_RTRV_SHELF = null;

		RTRV_NETYPE cmd_RTRV_NETYPE = null;

		RTRV_HDR cmd_RTRV_HDR = null;

		RTRV_SYS cmd_RTRV_SYS = null;

		RTRV_IP cmd_RTRV_IP = null;

		RTRV_IPSTATICRT cmd_RTRV_IPSTATICRT = null;

		RTRV_OSPF_CIRCUIT cmd_RTRV_OSPF_CIRCUIT = null;

		protected boolean send_RTRV_SHELF()
		{
			// Cleared before sending, so a failed or denied retrieve leaves these fields null
			// rather than holding values from an earlier refresh.
			SHELF = null;
			siteid = null;
			primary = null;

			cmd_RTRV_SHELF = new RTRV_SHELF();

						// Example: shelf 3 outside NE view gives the AID SHELF-3-ALL.
						if(!_neView)
						cmd_RTRV_SHELF.sendData[1] = "SHELF-"+_selectedShelfNumber+"-ALL";
			this._lastMessage = cmd_RTRV_SHELF;
			// A null return means no response came back; the lost command is reported through the
			// slat container.
			if(_tl1Session.sendTL1Command(cmd_RTRV_SHELF) == null)
			{
				System.out.println("error sending RTRV_SHELF");

				refreshPassed = false;

				// report no response failure
				_drawer._slatContainer.reportMessageFailure(this._lastMessage);
			}
			else if(cmd_RTRV_SHELF.getLastStatus().equalsIgnoreCase("DENY"))
			{
				// Unlike the other sends, a DENY here returns false without clearing refreshPassed
				// or reporting, so only the shelf fields are skipped and later commands still
				// parse.
				return false;
			}
			return refreshPassed;
		}
		protected void parse_RTRV_SHELF()
		{
			String aidString = null;
			ArrayList<Object[]> payloadLines = cmd_RTRV_SHELF.payloadLines;
			int size  = payloadLines.size();
			// An empty response leaves the fields null as cleared by the send, and leaves the
			// drawer's create mode unchanged.
			if(size < 1)
				return;

			// Reached only when at least one shelf row came back.
			_drawer._isCreateMode = false;

			if(size > 1)
			{
				System.out.println("more than one line of response?");
			}

			// Each row overwrites the same fields, so when several rows arrive the last one wins.
			for(int i = 0; i < size; i++)
			{
				Object[] row = payloadLines.get(i);

					Object originalObject = row[0];
					if(originalObject == null)
						aidString = null;
					else
						aidString = originalObject.toString();

						// SHELF keeps the text after the first hyphen: SHELF-3 becomes 3. With no
						// hyphen, indexOf gives -1 and the +1 makes it 0, so the whole string is
						// kept.
						Object SHELF_Object = cmd_RTRV_SHELF.get_SHELF(i);
						if(SHELF_Object == null)
							{SHELF = null; }
						else
							{ SHELF = SHELF_Object.toString().substring(SHELF_Object.toString().indexOf('-') + 1); }

							Object siteid_Object = cmd_RTRV_SHELF.get_siteid(i);
							if(siteid_Object == null)
								{siteid = null; }
							else
								{ siteid = siteid_Object.toString(); }

								Object primary_Object = cmd_RTRV_SHELF.get_primary(i);
								if(primary_Object == null)
									{primary = null; }
								else
									{ primary = primary_Object.toString(); }



				}
		}
		protected boolean send_RTRV_NETYPE()
		{
			swIssue = null;

			cmd_RTRV_NETYPE = new RTRV_NETYPE();
			this._lastMessage = cmd_RTRV_NETYPE;
			if(_tl1Session.sendTL1Command(cmd_RTRV_NETYPE) == null)
			{
				System.out.println("error sending RTRV_NETYPE");

				refreshPassed = false;

				// report no response failure
				_drawer._slatContainer.reportMessageFailure(this._lastMessage);
			}
			else if(cmd_RTRV_NETYPE.getLastStatus().equalsIgnoreCase("DENY"))
			{
				// Here a DENY both clears refreshPassed and reports the failure, so later parses
				// are skipped.
				refreshPassed = false;
				// report failure
				_drawer._slatContainer.reportMessageFailure(this._lastMessage);
			}
			return refreshPassed;
		}
		protected void parse_RTRV_NETYPE()
		{
			String aidString = null;
			ArrayList<Object[]> payloadLines = cmd_RTRV_NETYPE.payloadLines;
			int size  = payloadLines.size();
			if(size < 1)
				return;

			for(int i = 0; i < size; i++)
			{
				Object[] row = payloadLines.get(i);

					Object originalObject = row[0];
					if(originalObject == null)
						aidString = null;
					else
						aidString = originalObject.toString();

						Object swIssue_Object = cmd_RTRV_NETYPE.get_swIssue(i);
						if(swIssue_Object == null)
							{swIssue = null; }
						else
							{ swIssue = swIssue_Object.toString(); }



				}
		}
		protected boolean send_RTRV_HDR()
		{
			// sid is not cleared before sending, so if this command fails, the sid from an earlier
			// refresh stays.
			cmd_RTRV_HDR = new RTRV_HDR();
			this._lastMessage = cmd_RTRV_HDR;
			if(_tl1Session.sendTL1Command(cmd_RTRV_HDR) == null)
			{
				System.out.println("error sending RTRV_HDR");

				refreshPassed = false;

				// report no response failure
				_drawer._slatContainer.reportMessageFailure(this._lastMessage);
			}
			else if(cmd_RTRV_HDR.getLastStatus().equalsIgnoreCase("DENY"))
			{
				refreshPassed = false;
				// report failure
				_drawer._slatContainer.reportMessageFailure(this._lastMessage);
			}
			return refreshPassed;
		}
		protected void parse_RTRV_HDR()
		{
			ArrayList<Object[]> payloadLines = cmd_RTRV_HDR.payloadLines;

			// sid comes from getTid() on the command rather than from payload lines, so this parse
			// needs no row loop.
			sid = cmd_RTRV_HDR.getTid();

		}
		protected boolean send_RTRV_SYS()
		{
			nemode = null;
			provcurrentinfo = null;
			gcc0mode = null;
			docautodellos = null;

			cmd_RTRV_SYS = new RTRV_SYS();

						// RTRV_SYS and RTRV_IPSTATICRT address the shelf itself (SHELF-3), while
						// RTRV_SHELF, RTRV_IP and RTRV_OSPF_CIRCUIT use SHELF-3-ALL.
						if(!_neView)
						cmd_RTRV_SYS.sendData[1] = "SHELF-"+_selectedShelfNumber+"";
			this._lastMessage = cmd_RTRV_SYS;
			if(_tl1Session.sendTL1Command(cmd_RTRV_SYS) == null)
			{
				System.out.println("error sending RTRV_SYS");

				refreshPassed = false;

				// report no response failure
				_drawer._slatContainer.reportMessageFailure(this._lastMessage);
			}
			else if(cmd_RTRV_SYS.getLastStatus().equalsIgnoreCase("DENY"))
			{
				refreshPassed = false;
				// report failure
				_drawer._slatContainer.reportMessageFailure(this._lastMessage);
			}
			return refreshPassed;
		}
		protected void parse_RTRV_SYS()
		{
			String aidString = null;
			ArrayList<Object[]> payloadLines = cmd_RTRV_SYS.payloadLines;
			int size  = payloadLines.size();
			if(size < 1)
				return;

			// Each of the four fields ends up holding its value from the last row.
			for(int i = 0; i < size; i++)
			{
				Object[] row = payloadLines.get(i);

					Object originalObject = row[0];
					if(originalObject == null)
						aidString = null;
					else
						aidString = originalObject.toString();

						Object nemode_Object = cmd_RTRV_SYS.get_nemode(i);
						if(nemode_Object == null)
							{nemode = null; }
						else
							{ nemode = nemode_Object.toString(); }

							Object provcurrentinfo_Object = cmd_RTRV_SYS.get_provcurrentinfo(i);
							if(provcurrentinfo_Object == null)
								{provcurrentinfo = null; }
							else
								{ provcurrentinfo = provcurrentinfo_Object.toString(); }

								Object gcc0mode_Object = cmd_RTRV_SYS.get_gcc0mode(i);
								if(gcc0mode_Object == null)
									{gcc0mode = null; }
								else
									{ gcc0mode = gcc0mode_Object.toString(); }

									Object docautodellos_Object = cmd_RTRV_SYS.get_docautodellos(i);
									if(docautodellos_Object == null)
										{docautodellos = null; }
									else
										{ docautodellos = docautodellos_Object.toString(); }



				}
		}
		protected boolean send_RTRV_IP()
		{
			ipaddr = null;
			netmask = null;

			cmd_RTRV_IP = new RTRV_IP();

						if(!_neView)
						cmd_RTRV_IP.sendData[1] = "SHELF-"+_selectedShelfNumber+"-ALL";
			this._lastMessage = cmd_RTRV_IP;
			if(_tl1Session.sendTL1Command(cmd_RTRV_IP) == null)
			{
				System.out.println("error sending RTRV_IP");

				refreshPassed = false;

				// report no response failure
				_drawer._slatContainer.reportMessageFailure(this._lastMessage);
			}
			else if(cmd_RTRV_IP.getLastStatus().equalsIgnoreCase("DENY"))
			{
				refreshPassed = false;
				// report failure
				_drawer._slatContainer.reportMessageFailure(this._lastMessage);
			}
			return refreshPassed;
		}
		protected void parse_RTRV_IP()
		{
			String aidString = null;
			ArrayList<Object[]> payloadLines = cmd_RTRV_IP.payloadLines;
			int size  = payloadLines.size();
			if(size < 1)
				return;

			// With several rows, ipaddr and netmask hold the last row's values.
			for(int i = 0; i < size; i++)
			{
				Object[] row = payloadLines.get(i);

					Object originalObject = row[0];
					if(originalObject == null)
						aidString = null;
					else
						aidString = originalObject.toString();

						Object ipaddr_Object = cmd_RTRV_IP.get_ipaddr(i);
						if(ipaddr_Object == null)
							{ipaddr = null; }
						else
							{ ipaddr = ipaddr_Object.toString(); }

							Object netmask_Object = cmd_RTRV_IP.get_netmask(i);
							if(netmask_Object == null)
								{netmask = null; }
							else
								{ netmask = netmask_Object.toString(); }



				}
		}
		protected boolean send_RTRV_IPSTATICRT()
		{
			// Only nexthop is cleared here; ipaddr and netmask belong to the RTRV_IP step that ran
			// just before.
			nexthop = null;

			cmd_RTRV_IPSTATICRT = new RTRV_IPSTATICRT();

						if(!_neView)
						cmd_RTRV_IPSTATICRT.sendData[1] = "SHELF-"+_selectedShelfNumber+"";
			this._lastMessage = cmd_RTRV_IPSTATICRT;
			if(_tl1Session.sendTL1Command(cmd_RTRV_IPSTATICRT) == null)
			{
				System.out.println("error sending RTRV_IPSTATICRT");

				refreshPassed = false;

				// report no response failure
				_drawer._slatContainer.reportMessageFailure(this._lastMessage);
			}
			else if(cmd_RTRV_IPSTATICRT.getLastStatus().equalsIgnoreCase("DENY"))
			{
				refreshPassed = false;
				// report failure
				_drawer._slatContainer.reportMessageFailure(this._lastMessage);
			}
			return refreshPassed;
		}
		protected void parse_RTRV_IPSTATICRT()
		{
			String aidString = null;
			ArrayList<Object[]> payloadLines = cmd_RTRV_IPSTATICRT.payloadLines;
			int size  = payloadLines.size();
			if(size < 1)
				return;

			for(int i = 0; i < size; i++)
			{
				Object[] row = payloadLines.get(i);

					Object originalObject = row[0];
					if(originalObject == null)
						aidString = null;
					else
						aidString = originalObject.toString();

						// These return values are not stored, so ipaddr and netmask keep the
						// values parsed from RTRV_IP, and only nexthop comes from this response.
						cmd_RTRV_IPSTATICRT.get_ipaddr(i);

							cmd_RTRV_IPSTATICRT.get_netmask(i);

								Object nexthop_Object = cmd_RTRV_IPSTATICRT.get_nexthop(i);
								if(nexthop_Object == null)
									{nexthop = null; }
								else
									{ nexthop = nexthop_Object.toString(); }



				}
		}
		protected boolean send_RTRV_OSPF_CIRCUIT()
		{
			netarea = null;

			cmd_RTRV_OSPF_CIRCUIT = new RTRV_OSPF_CIRCUIT();

						if(!_neView)
						cmd_RTRV_OSPF_CIRCUIT.sendData[1] = "SHELF-"+_selectedShelfNumber+"-ALL";
			this._lastMessage = cmd_RTRV_OSPF_CIRCUIT;
			if(_tl1Session.sendTL1Command(cmd_RTRV_OSPF_CIRCUIT) == null)
			{
				System.out.println("error sending RTRV_OSPF_CIRCUIT");

				refreshPassed = false;

				// report no response failure
				_drawer._slatContainer.reportMessageFailure(this._lastMessage);
			}
			else if(cmd_RTRV_OSPF_CIRCUIT.getLastStatus().equalsIgnoreCase("DENY"))
			{
				refreshPassed = false;
				// report failure
				_drawer._slatContainer.reportMessageFailure(this._lastMessage);
			}
			return refreshPassed;
		}
		protected void parse_RTRV_OSPF_CIRCUIT()
		{
			String aidString = null;
			ArrayList<Object[]> payloadLines = cmd_RTRV_OSPF_CIRCUIT.payloadLines;
			int size  = payloadLines.size();
			if(size < 1)
				return;

			for(int i = 0; i < size; i++)
			{
				Object[] row = payloadLines.get(i);

					Object originalObject = row[0];
					if(originalObject == null)
						aidString = null;
					else
						aidString = originalObject.toString();

						// netarea keeps the value from the last row.
						Object netarea_Object = cmd_RTRV_OSPF_CIRCUIT.get_netarea(i);
						if(netarea_Object == null)
							{netarea = null; }
						else
							{ netarea = netarea_Object.toString(); }



				}
		}
		// Constructor
		public RefreshAction(OverGenDraw cndSlat, Processor processor) {
			super(processor);

			_drawer = cndSlat;

			 // The selection is read once, so the scope and shelf number stay fixed for the life
			 // of this action, whatever the user selects later.
			 _navTreeNode = (Node)_drawer._craftContainer.getSelectedTreeNode();
					// Example: an NE node gives true; a consolidated node that is not an NE node
					// gives false, which switches the sends to shelf-specific AIDs.
					_neView = !((Node)_navTreeNode).isConsolidatedNeNode() || ((Node)_navTreeNode).isNeNode();

					_selectedShelfNumber = _drawer._craftContainer.craft.getSelectedShelfNumber();
		}
		/**
		 * Parsed response values. Those cleared by a send_ method stay null when that command gets
		 * no response, is denied, is skipped after an earlier failure or returns no rows.
		 */
		protected String swIssue;
		protected String sid;
		protected String SHELF;
		protected String siteid;
		protected String nemode;
		protected String gcc0mode;
		protected String primary;
		protected String ipaddr;
		protected String netarea;
		protected String provcurrentinfo;
		protected String docautodellos;
		protected String colan_ipaddr;
		protected String netmask;
		protected String nexthop;


		/**
		 * The getters return values from the latest start(). Read them after it finishes, since
		 * start() writes these fields as it goes.
		 */
		public String get_swIssue() { return swIssue; }
		public String get_sid() { return sid; }
		public String get_SHELF() { return SHELF; }
		public String get_siteid() { return siteid; }
		public String get_nemode() { return nemode; }
		public String get_gcc0mode() { return gcc0mode; }
		public String get_primary() { return primary; }
		public String get_ipaddr() { return ipaddr; }
		public String get_netarea() { return netarea; }
		public String get_provcurrentinfo() { return provcurrentinfo; }
		public String get_docautodellos() { return docautodellos; }
		public String get_colan_ipaddr() { return colan_ipaddr; }
		public String get_netmask() { return netmask; }
		public String get_nexthop() { return nexthop; }


		public void end() {
							// use a Runnable to run in event thread loop to ensure no conflicts
							final Date date = _lastMessage.getDateObject();
							SwingUtilities.invokeLater(new Runnable(){
									// The step check skips the callback when the user has moved to
									// another step before the event thread runs it.
									public void run(){


											// ensure processor is at this step
												if(_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
													_drawer.refreshButtonClicked_done(date);

											return;
									}
								});
					}
		public void errorEnd() {
							// Each send overwrites _lastMessage and start() sends all seven
							// commands, so the message comes from the last command sent, which
							// need not be the one that failed.
							final String message = _lastMessage.defaultErrorMessage;

							// use a Runnable to run in event thread loop to ensure no conflicts
							SwingUtilities.invokeLater(new Runnable(){
									// Same step check as in end(), so a failure from a step the
									// user has left is not shown.
									public void run(){

										// ensure processor is at this step
											if(_drawer._slatContainer.getSelectedStepIndex() == _drawer.getStepIndex())
												_drawer.refreshButtonClicked_failed(message);

											return;
									}
								});
					}
		public boolean start() {
							// Reset first, so that a failure in an earlier run doesn't block
							// parsing in this one.
							refreshPassed = true;

							// Every send runs whatever the earlier results; a parse runs only when
							// its own send returned true.
							if(send_RTRV_SHELF())
							parse_RTRV_SHELF();
							if(send_RTRV_NETYPE())
							parse_RTRV_NETYPE();
							if(send_RTRV_HDR())
							parse_RTRV_HDR();
							if(send_RTRV_SYS())
							parse_RTRV_SYS();
							if(send_RTRV_IP())
							parse_RTRV_IP();
							if(send_RTRV_IPSTATICRT())
							parse_RTRV_IPSTATICRT();
							if(send_RTRV_OSPF_CIRCUIT())
							parse_RTRV_OSPF_CIRCUIT();


							// False if any command got no response, or if any command except
							// RTRV_SHELF was denied.
							return refreshPassed;
					}
	}
