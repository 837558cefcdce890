package craft.ome.ocp.app.slat.commissioningTool;

/**
 * SNMP Provisioning step of the commissioning tool (the basic step list). It is the same screen
 * as the advanced list's step: the shelf's SNMP agent settings and its trap destinations.
 */
public class SnmpTrapDest extends craft.ome.app.slat.SnmpTrapDest {

	/**
	 * Kept at 1L. Changing it breaks the reading back of earlier serialized instances.
	 */
	private static final long serialVersionUID = 1L;
}
