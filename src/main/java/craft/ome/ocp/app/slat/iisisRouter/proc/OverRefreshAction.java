/*
 * Extends the router retrieve so it also records whether any router entry came back, which the
 * drawer uses to choose between Apply and Delete. Parsing copies each payload line's four
 * attributes into the inherited fields, so the values from the last line remain. It sets the flag
 * true when at least one line exists and false when none do.
 */
package craft.ome.ocp.app.slat.iisisRouter.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.iisisRouter.draw.OverGenDraw;

import java.util.ArrayList;

public class OverRefreshAction extends RefreshAction {

	private boolean isRouterDefined = false;

	public OverRefreshAction(OverGenDraw drawer, Processor processor) {
		super(drawer, processor);
	}

	protected void parse_RTRV_IISIS_ROUTER() {
		
		ArrayList<Object[]> payloadLines = cmd_RTRV_IISIS_ROUTER.payloadLines;
		int payloadLineCount = payloadLines.size();
		// An empty reply marks the router as absent and leaves the attribute fields at the nulls
		// that send_RTRV_IISIS_ROUTER reset them to.
		if (payloadLineCount < 1){
			isRouterDefined = false;
			
		} else { 
		for (int i = 0; i < payloadLineCount; ++i) {

			Object[] payloadLine = payloadLines.get(i);
			Object aidObj = payloadLine[0];
			// Any single payload line is enough to count the router as defined.
			isRouterDefined = true;
			String aidString = (aidObj == null) ? null : aidObj.toString();

			Object routerlevelValue = cmd_RTRV_IISIS_ROUTER.get_routerlevel(i);
			if (routerlevelValue == null)
				routerlevel = null;
			else
				routerlevel = routerlevelValue.toString();
			
			Object l1priorityValue = cmd_RTRV_IISIS_ROUTER.get_l1priority(i);
			if (l1priorityValue == null)
				l1priority = null;
			else
				l1priority = l1priorityValue.toString();

			Object l2priorityValue = cmd_RTRV_IISIS_ROUTER.get_l2priority(i);
			if (l2priorityValue == null)
				l2priority = null;
			else
				l2priority = l2priorityValue.toString();

			Object routesummarisationValue = cmd_RTRV_IISIS_ROUTER.get_routesummarisation(i);
			if (routesummarisationValue == null)
				routesummarisation = null;
			else
				routesummarisation = routesummarisationValue.toString();
		}
		}
	}
	
	/**
	 * Stays false until a retrieve has been parsed.
	 */
	public boolean is_IISIS_Router_Defined() {
		return isRouterDefined;
	}

	
}
