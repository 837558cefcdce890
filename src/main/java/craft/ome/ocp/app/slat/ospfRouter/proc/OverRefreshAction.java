/*
 * Narrows the refresh to the OSPF router row of the selected shelf and records whether that row
 * exists. Parsing keeps only rows whose column 3 equals SHELF-n for the selected shelf n, ignoring
 * case, copies their five fields and sets the drawer's isCreateDone; an empty reply clears the
 * flag. The getters then fill in defaults for missing values: ON for route summarisation and OFF
 * for the other three.
 */
package craft.ome.ocp.app.slat.ospfRouter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.ospfRouter.draw.OverGenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction
{
	public OverRefreshAction(OverGenDraw drawer, Processor processor)
	{
		super(drawer, processor);
		// Read again after the parent constructor, which already sets it the same way.
		_selectedShelfNumber = drawer._craftContainer.craft.getSelectedShelfNumber();
	}

	@Override
	protected void parse_RTRV_OSPF_ROUTER() {
		ArrayList<Object[]> payloadLines = cmd_RTRV_OSPF_ROUTER.payloadLines;
		int payloadLineCount = payloadLines.size();
		// No rows means no router on the node, so the drawer offers a create and greys out delete.
		if (payloadLineCount < 1) {
			_drawer.isCreateDone = false;
		} else {

			for (int i = 0; i < payloadLineCount; i++) {
				Object[] payloadLine = payloadLines.get(i);
				// The shelf identifier is read from column 3 of the row; a null there does not
				// match.
				Object aidObj = payloadLine[3];
				String aidString = (aidObj == null) ? null : aidObj.toString();

				// For example, with shelf 2 selected, a row holding shelf-2 in column 3 matches
				// and a row holding SHELF-1 is skipped.
				if (!("SHELF-" + _selectedShelfNumber).equalsIgnoreCase(aidString)) {
					continue;
				}
				Object o = cmd_RTRV_OSPF_ROUTER.get_routerid(i);
				if (o == null)
					routerid = null;
				else
					routerid = o.toString();

				o = cmd_RTRV_OSPF_ROUTER.get_routesummarisation(i);
				if (o == null)
					routesummarisation = null;
				else 
					routesummarisation = o.toString();

				o = cmd_RTRV_OSPF_ROUTER.get_asbr(i);
				if (o == null)
					asbr = null;
				else
					asbr = o.toString();

				o = cmd_RTRV_OSPF_ROUTER.get_opaquefilter(i);
				if (o == null)
					opaquefilter = null;
				else
					opaquefilter = o.toString();

				o = cmd_RTRV_OSPF_ROUTER.get_shelfrd(i);
				if (o == null)
					shelfrd = null;
				else
					shelfrd = o.toString();
				// Set only when a matching row was read; if several rows match, the last one's
				// values remain.
				_drawer.isCreateDone = true;
			}
		}
	}
	@Override
	public String get_routesummarisation() {
		// A null value and any casing of ON both map to ON; other values pass through, so OFF
		// stays OFF.
		if(routesummarisation == null || routesummarisation.equalsIgnoreCase("ON")){
			return "ON";
		}
		return routesummarisation;
	}
	@Override
	public String get_asbr() {
		// A null value and any casing of OFF map to OFF; the next two getters follow the same
		// rule.
		if(asbr == null || asbr.equalsIgnoreCase("OFF")){
			return "OFF";
		}
		return asbr;
	}
	@Override
	public String get_opaquefilter() {
		if(opaquefilter == null || opaquefilter.equalsIgnoreCase("OFF")){
			return "OFF";
		}
		return opaquefilter;
	}
	@Override
	public String get_shelfrd() {
		if(shelfrd == null || shelfrd.equalsIgnoreCase("OFF")){
			return "OFF";
		}
		return shelfrd;
	}
	
}
