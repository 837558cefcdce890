/*
 * Holds one redistribution entry as five package-visible strings, and stores the constructor's
 * leaklist argument in leaklistid.
 */
package craft.ome.app.slat;

class RedistributionData {
	
	
	 String ipaddr;
	 String netmask;
	 String metric;
	 String metrictype;
	 String leaklistid;
	 
	
	  RedistributionData(String ipaddr, String netmask, String metric, String metrictype, String leaklist) {
		 this.ipaddr = ipaddr;
		 this.netmask = netmask;
		 this.metric = metric;
		 this.metrictype = metrictype;
		 this.leaklistid = leaklist;
		 
	 }

}
