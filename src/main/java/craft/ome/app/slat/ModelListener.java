/*
 * Declares callbacks for update requests and for row-changed state.
 */
package craft.ome.app.slat;

public interface ModelListener 
{
    public void updateRequired(String action);
    public void setRowChanged(boolean rowChanged);
}
