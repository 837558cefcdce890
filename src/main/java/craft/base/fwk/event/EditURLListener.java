/*
 * Callback interface that receives URL data for a given tid and name.
 */
package craft.base.fwk.event;

import craft.base.fwk.util.url.URLData;

public interface EditURLListener {

	void setURL(String tid, String name, URLData urlData);
	
}
