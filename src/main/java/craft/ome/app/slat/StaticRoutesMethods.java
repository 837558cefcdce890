/*
 * Keeps a shelf's static routes either redistributed into OSPF and IISIS or removed from them,
 * following the YES/NO choice in the StaticRoutes combo box, by sending TL1 commands over the
 * session taken from StaticRoutes. Each entry point first calls isRouterInfoOK, which sets the two
 * router flags and refills routesData. The redistribution steps then retrieve the current OSPF and
 * IISIS entries into ospfRdData and iisisRdData. They look each static route up there before
 * entering or deleting an entry. Every step returns false at the first failed command, after
 * reporting it through the SlatContainer, so later steps are skipped, and all commands address the
 * currently selected shelf as "SHELF-n".
 */
package craft.ome.app.slat;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.DLT_IISIS_RDENTRY;
import craft.base.fwk.tl1.cmds.DLT_OSPF_RDENTRY;
import craft.base.fwk.tl1.cmds.ENT_IISIS_RDENTRY;
import craft.base.fwk.tl1.cmds.ENT_OSPF_RDENTRY;
import craft.base.fwk.tl1.cmds.RTRV_IISIS_RDENTRY;
import craft.base.fwk.tl1.cmds.RTRV_IISIS_ROUTER;
import craft.base.fwk.tl1.cmds.RTRV_IP;
import craft.base.fwk.tl1.cmds.RTRV_IPSTATICRT;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_RDENTRY;
import craft.base.fwk.tl1.cmds.RTRV_OSPF_ROUTER;

import java.util.ArrayList;

public class StaticRoutesMethods
{
	private CraftContainer		craftContainer	= null;
	private SlatContainer		slatContainer	= null;
	private StaticRoutes		staticRoutes	= null;
	/**
	 * Taken once from StaticRoutes in the constructor; every retrieve, enter and delete command in
	 * this class is sent through it.
	 */
	private TL1Session			tl1Session		= null;
	
	/**
	 * Set only by processRtrvOspfRouter from the latest RTRV_OSPF_ROUTER response; it stays false
	 * until isRouterInfoOK has run, so the redistribution steps skip OSPF before that.
	 */
	private boolean					isOspfRouterDefined		= false;
	private boolean					isIisisRouterDefined	= false;
	/**
	 * Filled by processRtrvIpstaticrt with one entry per response line; the redistribution loops
	 * walk this list, so isSendRtrvIpstaticrtOK must refresh it before they run.
	 */
	private ArrayList<StaticRouteData>	routesData				= new ArrayList<StaticRouteData>();
	/**
	 * OSPF and IISIS redistribution entries from the latest retrieve, searched by address and mask
	 * through getOspfRedistributed and getIisisRedistributed.
	 */
	private ArrayList<RedistributionData>	ospfRdData				= new ArrayList<RedistributionData>();
	private ArrayList<RedistributionData>	iisisRdData				= new ArrayList<RedistributionData>();

	StaticRoutesMethods(CraftContainer craftContainer, SlatContainer slatContainer, StaticRoutes staticRoutes)
	{
		this.craftContainer = craftContainer;
		this.slatContainer = slatContainer;
		this.staticRoutes = staticRoutes;
		this.tl1Session = this.staticRoutes.getTl1Session();
	}

	/**
	 * This method handles routes redistribution between the static routes and
	 * the routing protocols (OSPF and IISIS)
	 */
	boolean isRedestributionOK()
	{
		// Refreshes the router flags and the static routes first; without it the steps below would
		// act on stale flags and routes.
		if (!isRouterInfoOK())	return false;

		String routesDistributionStr = (String)staticRoutes.getComboBox().getSelectedItem();

		// Any selection other than "YES" removes the existing entries of every static route
		// instead of adding the missing ones.
		if (routesDistributionStr.equals("YES"))
		{
			if (!areNewRoutesRedistributedOK())	return false;
		}
		else
		{
			if (!areRedistributedRoutesDeletedOK())	return false;
		}

		return true;	
	}

	/**
	 * This method deletes the redistribution entries of a single static route
	 * from OSPF and IISIS (where they exist)
	 */
	boolean isDeleteRedistributionOK(String ipaddr, String netmask)
	{
		if (!isRouterInfoOK())	return false;

		String routesDistributionStr = (String)staticRoutes.getComboBox().getSelectedItem();

		// With any other selection nothing is deleted, and true is returned once the router info
		// has been read.
		if (routesDistributionStr.equals("YES"))
		{
			// delete routes from OSPF and IISIS if they are redistributed
			// note that we cannot assume that the route was redistributed (we don't know)
			// so we have to retreieve redistribution entries from OSPF and IISIS
			// and delete (from each) only if existing
			if (isOspfRouterDefined)
			{
				if (!isSendRtrvOspfRdentryOK()) return false;

				// The retrieve just above refreshes ospfRdData, so the lookup sees the shelf's
				// current entries; a null result means there is nothing to delete.
				RedistributionData rdData = getOspfRedistributed(ipaddr, netmask);
				if ((rdData != null) && (!isSendDltOspfRdentryOK(rdData)))
					return false;
			}
			if (isIisisRouterDefined)
			{
				if (!isSendRtrvIisisRdentryOK()) return false;

				RedistributionData rdData = getIisisRedistributed(ipaddr, netmask);
				if ((rdData != null) && (!isSendDltIisisRdentryOK(rdData)))
					return false;
			}
		}		
		return true;
	}


	/**
	 * This method is used to check if routes are redistributed into OSPF
	 * and/or into IISIS. Note that it assumes that the OSPF and/or the IISIS 
	 * routers are defined.
	 */
	public boolean areRoutesRedistributed()
	{
		// The three retrieves refill routesData, ospfRdData and iisisRdData in this order. The
		// result is true only when at least one static route exists and at least one OSPF or IISIS
		// entry came back, whether or not those entries match the static routes.
		if (!isSendRtrvIpstaticrtOK()) return false;
		if (!isSendRtrvOspfRdentryOK()) return false;
		if (!isSendRtrvIisisRdentryOK()) return false;

		if (routesData.isEmpty())	return false;
		if ((ospfRdData.isEmpty()) && (iisisRdData.isEmpty()))	return false;

		return true;
	}


	/**
	 * The shelf IP is required only when redistribution is chosen. The two router retrieves set
	 * isOspfRouterDefined and isIisisRouterDefined, and the last retrieve refills routesData,
	 * which every caller then walks.
	 */
	private boolean isRouterInfoOK()
	{
		String routesDistributionStr = (String)staticRoutes.getComboBox().getSelectedItem();

		if (routesDistributionStr.equals("YES"))
		{
			if (!isSendRtrvIpOK())	return false;
		}

		// Check if OSPF router is defined
		if (!isSendRtrvOspfRouterOK())	return false;

		// check if IISIS router is defined
		if (!isSendRtrvIisisRouterOK())	return false;

		// retrieve static route data
		if (!isSendRtrvIpstaticrtOK()) return false;

		return true;
	}


	/**
	 * For each static route with no entry of the same address and mask, creates one in each
	 * defined protocol. Entries already present are left untouched, so a second run adds nothing
	 * new.
	 */
	private boolean areNewRoutesRedistributedOK()
	{
		if (isOspfRouterDefined)
		{
			if (!isSendRtrvOspfRdentryOK())	return false;

			for (int idx = 0; idx < routesData.size(); idx++)
			{
				RedistributionData rdData = getOspfRedistributed(routesData.get(idx).ipaddr, routesData.get(idx).netmask);
				if (rdData == null)
				{
					// Integer.parseInt throws NumberFormatException when the cost text is not a
					// whole number. Example: a cost of "80" is capped to metric "63", while "12"
					// is sent as "12".
					int metric = Integer.parseInt(routesData.get(idx).cost);
					if (metric > 63)
					{
						metric = 63;
					}
					rdData = new RedistributionData(routesData.get(idx).ipaddr, routesData.get(idx).netmask, Integer.toString(metric), null, null);
					if (!isSendEntOspfRdentryOK(rdData))
					{
						return false;
					}
				}
			}
		}
		if (isIisisRouterDefined)
		{
			if (!isSendRtrvIisisRdentryOK())	return false;

			for (int idx = 0; idx < routesData.size(); idx++)
			{
				RedistributionData rdData = getIisisRedistributed(routesData.get(idx).ipaddr, routesData.get(idx).netmask);
				if (rdData == null)
				{
					// Same cap as in the OSPF loop, so IISIS entries created here also carry
					// metrics of at most 63.
					int metric = Integer.parseInt(routesData.get(idx).cost);
					if (metric > 63)
					{
						metric = 63;
					}
					rdData = new RedistributionData(routesData.get(idx).ipaddr, routesData.get(idx).netmask, Integer.toString(metric), null, null);
					if (!isSendEntIisisRdentryOK(rdData))
					{
						return false;
					}
				}
			}
		}
		return true;
	}


	/**
	 * Deletes only entries that match a current static route by address and mask; redistribution
	 * entries for other prefixes remain.
	 */
	private boolean areRedistributedRoutesDeletedOK()
	{
		if (isOspfRouterDefined)
		{
			if (!isSendRtrvOspfRdentryOK())	return false;

			for (int idx = 0; idx < routesData.size(); idx++)
			{
				RedistributionData rdData = getOspfRedistributed(routesData.get(idx).ipaddr, routesData.get(idx).netmask);
				if ((rdData != null) && (!isSendDltOspfRdentryOK(rdData)))
				{
					return false;
				}
			}
		}
		if (isIisisRouterDefined)
		{
			if (!isSendRtrvIisisRdentryOK())	return false;

			for (int idx = 0; idx < routesData.size(); idx++)
			{
				RedistributionData rdData = getIisisRedistributed(routesData.get(idx).ipaddr, routesData.get(idx).netmask);
				if ((rdData != null) && (!isSendDltIisisRdentryOK(rdData)))
				{
					return false;
				}
			}
		}
		return true;
	}
	

	private boolean processRtrvIp(RTRV_IP rtrvIpCmd)
	{
		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		String shelfAid = "SHELF-" + shelfId;

		// check that the info returned belongs to the selected shelf
		if ((rtrvIpCmd.getPayloadLineCount() != 0) && !(rtrvIpCmd.getDataAt(0, 0).toString().equals(shelfAid)))
		{
			String commentStr = "Incorrect IP address info retrieved from NE.";
			slatContainer.stepFailure(commentStr, commentStr);
			return false;
		}

		// check that shelf IP was provisioned
		if (rtrvIpCmd.getPayloadLineCount() == 0)
		{
			// A missing shelf IP only shows a pop-up and does not call stepFailure.
			slatContainer.showPopUp("Must define Shelf IP address first.\n(Shelf IP Provisioning screen)");
			return false;
		}
		
		return true;
	}


	private boolean isSendRtrvIpOK()
	{
		boolean retValue = false;

		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		String shelfAid = "SHELF-" + shelfId;

		RTRV_IP rtrvIpCmd = new RTRV_IP();
		rtrvIpCmd.sendData[1] = shelfAid;
	
		// A null response from sendTL1Command leaves retValue false, so isRouterInfoOK stops here.
		if (tl1Session.sendTL1Command(rtrvIpCmd) != null)
		{
			if (!(rtrvIpCmd.getLastStatus().equals("COMPLD")))
			{
				String statusStr = new String("Failed to retrieve Shelf IP");
				String infoAreaStr = new String(statusStr + " - " + rtrvIpCmd.getLastComment());
				slatContainer.stepFailure(infoAreaStr, statusStr);
				return false;
			}
			retValue = processRtrvIp(rtrvIpCmd);
		}

		return retValue;	
	}


	private boolean processRtrvOspfRouter(RTRV_OSPF_ROUTER rtrvOspfRouterCmd)
	{
		// An empty response means no OSPF router is defined. This method returns true either way,
		// so only the status check in the caller can fail the step.
		if (rtrvOspfRouterCmd.getPayloadLineCount() == 0)	isOspfRouterDefined = false;
		else	isOspfRouterDefined = true;
		return true;
	}


	private boolean isSendRtrvOspfRouterOK()
	{
		boolean retValue = false;

		RTRV_OSPF_ROUTER rtrvOspfRouterCmd = new RTRV_OSPF_ROUTER();
	
		// If sendTL1Command returns null, retValue stays false and isOspfRouterDefined keeps its
		// earlier value.
		if (tl1Session.sendTL1Command(rtrvOspfRouterCmd) != null)
		{
			if (!(rtrvOspfRouterCmd.getLastStatus().equals("COMPLD")))
			{
				String statusStr = new String("Failed to retrieve OSPF router info");
				String infoAreaStr = new String(statusStr + " - " + rtrvOspfRouterCmd.getLastComment());
				slatContainer.stepFailure(infoAreaStr, statusStr);
				return false;
			}
			retValue = processRtrvOspfRouter(rtrvOspfRouterCmd);
		}

		return retValue;	
	}


	private boolean processRtrvIisisRouter(RTRV_IISIS_ROUTER rtrvIisisRouterCmd)
	{
		if (rtrvIisisRouterCmd.getPayloadLineCount() == 0)	isIisisRouterDefined = false;
		else	isIisisRouterDefined = true;
		return true;
	}


	private boolean isSendRtrvIisisRouterOK()
	{
		boolean retValue = false;

		RTRV_IISIS_ROUTER rtrvIisisRouterCmd = new RTRV_IISIS_ROUTER();
	
		if (tl1Session.sendTL1Command(rtrvIisisRouterCmd) != null)
		{
			if (!(rtrvIisisRouterCmd.getLastStatus().equals("COMPLD")))
			{
				String statusStr = new String("Failed to retrieve IISIS router info");
				String infoAreaStr = new String(statusStr + " - " + rtrvIisisRouterCmd.getLastComment());
				slatContainer.stepFailure(infoAreaStr, statusStr);
				return false;
			}
			retValue = processRtrvIisisRouter(rtrvIisisRouterCmd);
		}

		return retValue;	
	}


	private boolean isSendEntOspfRdentryOK(RedistributionData rdData)
	{
		ENT_OSPF_RDENTRY entOspfRdentryCmd = new ENT_OSPF_RDENTRY();

		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		entOspfRdentryCmd.sendData[1] = "SHELF-" + shelfId;
		entOspfRdentryCmd.sendData[2] = rdData.ipaddr;
		entOspfRdentryCmd.sendData[3] = rdData.netmask;
		
		// metric is capped at 63
		int	metric;
		// The cap is applied again here, so an entry built with a larger metric still goes out as
		// at most 63; a non-numeric metric throws NumberFormatException.
		if ((metric = Integer.parseInt(rdData.metric)) > 63)
			metric = 63;
		String metricStr = Integer.toString(metric);
		entOspfRdentryCmd.sendData[4] = metricStr;

		entOspfRdentryCmd.sendData[5] = "EXTERNAL";
		entOspfRdentryCmd.sendData[6] = "ISISRDLIST";
	
		// A null response skips the status check, and the method still returns true.
		if (tl1Session.sendTL1Command(entOspfRdentryCmd) != null)
		{
			if (!(entOspfRdentryCmd.getLastStatus().equals("COMPLD")))
			{
				String statusStr = new String("Failed to create OSPF redistribution entry ");
				String infoAreaStr = new String(statusStr + " - " + entOspfRdentryCmd.getLastComment());
				slatContainer.stepFailure(infoAreaStr, statusStr);
				return false;
			}
		}

		return true;	
	}


	private void processRtrvOspfRdentry(RTRV_OSPF_RDENTRY rtrvOspfRdentryCmd)
	{
		int numOfLines = 0;
		// The three lists (routesData, ospfRdData, iisisRdData) are cleared and refilled on every
		// retrieve, so lookups see only the entries of the latest retrieve.
		ospfRdData.clear();
		if ((numOfLines = rtrvOspfRdentryCmd.getPayloadLineCount()) == 0)	return;

		for (int idx = 0; idx < numOfLines; idx++)
		{
			// Columns 0 to 4 map in order to the five constructor arguments; the first three are
			// later read back as ipaddr, netmask and metric.
			RedistributionData rdData = new RedistributionData(
				rtrvOspfRdentryCmd.getDataAt(idx, 0).toString(), rtrvOspfRdentryCmd.getDataAt(idx, 1).toString(),
				rtrvOspfRdentryCmd.getDataAt(idx, 2).toString(), rtrvOspfRdentryCmd.getDataAt(idx, 3).toString(),
				rtrvOspfRdentryCmd.getDataAt(idx, 4).toString());

			ospfRdData.add(rdData);
		}

		return;
	}
	

	private boolean isSendRtrvOspfRdentryOK()
	{
		RTRV_OSPF_RDENTRY rtrvOspfRdentryCmd = new RTRV_OSPF_RDENTRY();

		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		rtrvOspfRdentryCmd.sendData[1] = "SHELF-" + shelfId;

		if (tl1Session.sendTL1Command(rtrvOspfRdentryCmd) != null)
		{
			if (!(rtrvOspfRdentryCmd.getLastStatus().equals("COMPLD")))
			{
				String statusStr = new String("Failed to retreieve OSPF redistribution entry ");
				String infoAreaStr = new String(statusStr + " - " + rtrvOspfRdentryCmd.getLastComment());
				slatContainer.stepFailure(infoAreaStr, statusStr);
				return false;
			}

			// Only a completed response replaces ospfRdData; a null response leaves the entries of
			// the previous retrieve in place.
			processRtrvOspfRdentry(rtrvOspfRdentryCmd);
		}

		return true;	
	}


	private boolean isSendDltOspfRdentryOK(RedistributionData rdData)
	{
		DLT_OSPF_RDENTRY dltOspfRdentryCmd = new DLT_OSPF_RDENTRY();

		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		dltOspfRdentryCmd.sendData[1] = "SHELF-" + shelfId;
		dltOspfRdentryCmd.sendData[2] = rdData.ipaddr;
		dltOspfRdentryCmd.sendData[3] = rdData.netmask;
		// Only the shelf, address, mask and the list name in position 6 are set; positions 4 and 5
		// keep whatever the new command object holds.
		dltOspfRdentryCmd.sendData[6] = "ISISRDLIST";

		if (tl1Session.sendTL1Command(dltOspfRdentryCmd) != null)
		{
			if (!(dltOspfRdentryCmd.getLastStatus().equals("COMPLD")))
			{
				String statusStr = new String("Failed to delete OSPF redistribution entry ");
				String infoAreaStr = new String(statusStr + " - " + dltOspfRdentryCmd.getLastComment());
				slatContainer.stepFailure(infoAreaStr, statusStr);
				return false;
			}
		}

		return true;	
	}


	private boolean isSendEntIisisRdentryOK(RedistributionData rdData)
	{
		ENT_IISIS_RDENTRY entIisisRdentryCmd = new ENT_IISIS_RDENTRY();

		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		entIisisRdentryCmd.sendData[1] = "SHELF-" + shelfId;
		entIisisRdentryCmd.sendData[2] = rdData.ipaddr;
		entIisisRdentryCmd.sendData[3] = rdData.netmask;
		// Unlike the OSPF enter, the metric is passed through without a cap here; the shown caller
		// has already capped it at 63.
		entIisisRdentryCmd.sendData[4] = rdData.metric;
		entIisisRdentryCmd.sendData[5] = "EXTERNAL";
		entIisisRdentryCmd.sendData[6] = "OSPFRDLIST";
	
		if (tl1Session.sendTL1Command(entIisisRdentryCmd) != null)
		{
			if (!(entIisisRdentryCmd.getLastStatus().equals("COMPLD")))
			{
				String statusStr = new String("Failed to create IISIS redistribution entry ");
				String infoAreaStr = new String(statusStr + " - " + entIisisRdentryCmd.getLastComment());
				slatContainer.stepFailure(infoAreaStr, statusStr);
				return false;
			}
		}

		return true;	
	}


	private void processRtrvIisisRdentry(RTRV_IISIS_RDENTRY rtrvIisisRdentryCmd)
	{
		int numOfLines = 0;
		iisisRdData.clear();
		if ((numOfLines = rtrvIisisRdentryCmd.getPayloadLineCount()) == 0)	return;

		for (int idx = 0; idx < numOfLines; idx++)
		{
			// The IISIS response is read from columns 1 to 5, one column later than the OSPF
			// response, to fill the same five fields.
			RedistributionData rdData = new RedistributionData(
				rtrvIisisRdentryCmd.getDataAt(idx, 1).toString(), rtrvIisisRdentryCmd.getDataAt(idx, 2).toString(),
				rtrvIisisRdentryCmd.getDataAt(idx, 3).toString(), rtrvIisisRdentryCmd.getDataAt(idx, 4).toString(),
				rtrvIisisRdentryCmd.getDataAt(idx, 5).toString());

			iisisRdData.add(rdData);
		}

		return;
	}
	

	private boolean isSendRtrvIisisRdentryOK()
	{
		RTRV_IISIS_RDENTRY rtrvIisisRdentryCmd = new RTRV_IISIS_RDENTRY();

		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		rtrvIisisRdentryCmd.sendData[1] = "SHELF-" + shelfId;

		if (tl1Session.sendTL1Command(rtrvIisisRdentryCmd) != null)
		{
			if (!(rtrvIisisRdentryCmd.getLastStatus().equals("COMPLD")))
			{
				String statusStr = new String("Failed to retreieve IISIS redistribution entry ");
				String infoAreaStr = new String(statusStr + " - " + rtrvIisisRdentryCmd.getLastComment());
				slatContainer.stepFailure(infoAreaStr, statusStr);
				return false;
			}

			// As with OSPF, a null response keeps the previous iisisRdData contents.
			processRtrvIisisRdentry(rtrvIisisRdentryCmd);
		}

		return true;	
	}


	private boolean isSendDltIisisRdentryOK(RedistributionData rdData)
	{
		DLT_IISIS_RDENTRY dltIisisRdentryCmd = new DLT_IISIS_RDENTRY();

		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		dltIisisRdentryCmd.sendData[1] = "SHELF-" + shelfId;
		dltIisisRdentryCmd.sendData[2] = rdData.ipaddr;
		dltIisisRdentryCmd.sendData[3] = rdData.netmask;
		dltIisisRdentryCmd.sendData[6] = "OSPFRDLIST";

		if (tl1Session.sendTL1Command(dltIisisRdentryCmd) != null)
		{
			if (!(dltIisisRdentryCmd.getLastStatus().equals("COMPLD")))
			{
				String statusStr = new String("Failed to delete IISIS redistribution entry ");
				String infoAreaStr = new String(statusStr + " - " + dltIisisRdentryCmd.getLastComment());
				slatContainer.stepFailure(infoAreaStr, statusStr);
				return false;
			}
		}

		return true;	
	}


	private void processRtrvIpstaticrt(RTRV_IPSTATICRT rtrvIpstaticrtCmd)
	{
		int numOfLines = 0;
		routesData.clear();
		// routesData is emptied before the line count is checked, so a shelf with no static routes
		// leaves an empty list, and the redistribution loops then do nothing.
		if ((numOfLines = rtrvIpstaticrtCmd.getPayloadLineCount()) == 0)	return;

		for (int idx = 0; idx < numOfLines; idx++)
		{
			// Columns 0 to 4 fill the five StaticRouteData fields; the loops later read its
			// ipaddr, netmask and cost.
			StaticRouteData staticRoute = new StaticRouteData(
				rtrvIpstaticrtCmd.getDataAt(idx, 0).toString(), rtrvIpstaticrtCmd.getDataAt(idx, 1).toString(),
				rtrvIpstaticrtCmd.getDataAt(idx, 2).toString(), rtrvIpstaticrtCmd.getDataAt(idx, 3).toString(),
				rtrvIpstaticrtCmd.getDataAt(idx, 4).toString());

			routesData.add(staticRoute);
		}

		return;
	}
	

	private boolean isSendRtrvIpstaticrtOK()
	{
		RTRV_IPSTATICRT rtrvIpstaticrtCmd = new RTRV_IPSTATICRT();

		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		rtrvIpstaticrtCmd.sendData[1] = "SHELF-" + shelfId;

		if (tl1Session.sendTL1Command(rtrvIpstaticrtCmd) != null)
		{
			if (!(rtrvIpstaticrtCmd.getLastStatus().equals("COMPLD")))
			{
				String statusStr = new String("Failed to retrieve static routes ");
				String infoAreaStr = new String(statusStr + " - " + rtrvIpstaticrtCmd.getLastComment());
				slatContainer.stepFailure(infoAreaStr, statusStr);
				return false;
			}

			processRtrvIpstaticrt(rtrvIpstaticrtCmd);
		}

		return true;	
	}


	/**
	 * Returns the first entry whose address and mask both equal the arguments, or null when none
	 * match; entries with a null address or mask are never matched. The comparison is exact string
	 * equality, so the same prefix written differently does not match.
	 */
	private RedistributionData getOspfRedistributed(String ipaddr, String netmask)
	{
		for (int idx = 0; idx < ospfRdData.size(); idx++)
		{
			if ((ospfRdData.get(idx).ipaddr != null) && ospfRdData.get(idx).ipaddr.equals(ipaddr))
			{
				if ((ospfRdData.get(idx).netmask != null) && ospfRdData.get(idx).netmask.equals(netmask))
				{
					return ospfRdData.get(idx);
				}
			}
		}
		return null;	
	}


	/**
	 * Same lookup as getOspfRedistributed over iisisRdData; it returns null until an IISIS
	 * retrieve has filled the list.
	 */
	private RedistributionData getIisisRedistributed(String ipaddr, String netmask)
	{
		for (int idx = 0; idx < iisisRdData.size(); idx++)
		{
			if ((iisisRdData.get(idx).ipaddr != null) && iisisRdData.get(idx).ipaddr.equals(ipaddr))
			{
				if ((iisisRdData.get(idx).netmask != null) && iisisRdData.get(idx).netmask.equals(netmask))
				{
					return iisisRdData.get(idx);
				}
			}
		}
		return null;	
	}


}
