/*
 * Groups three public router string fields that clear() sets back to null together.
 */
package craft.ome.ocp.app.slat;

class OspfRouterData {
    public String routerId = null;
    public String routerSummarisation = null;
    public String asbr = null;
    
    void clear(){
    	routerId = null;
    	routerSummarisation = null;
		asbr = null;
    }
}
