/*
 * Holds one static route as five package-visible strings. The constructor takes circuit before
 * cost.
 */
package craft.ome.app.slat;

class StaticRouteData {


 String ipaddr;
 String netmask;
 String nexthop;
 String cost;
 String circuit;
 
 
  StaticRouteData(String ipaddr, String netmask, String nexthop, String circuit, String cost) {
	 this.ipaddr = ipaddr;
	 this.netmask = netmask;
	 this.nexthop = nexthop;
	 this.circuit = circuit;
	 this.cost = cost;
 }

}
