/*
 * Exposes one shared ResourceAdapter over the WidgetResources bundle to implementing types.
 */
package craft.base.fwk.util.table;

public interface WidgetResource
{
    ResourceAdapter bundle = new ResourceAdapter(
    		"craft.base.fwk.util.table.WidgetResources", WidgetResource.class.getClassLoader());
    


}
