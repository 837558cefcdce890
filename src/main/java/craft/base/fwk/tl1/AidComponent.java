/*
 * Pairs a component name with the value ranges that AidNode expands into one tree layer.
 */
package craft.base.fwk.tl1;

public class AidComponent {
    public final String name;
    /**
     * Each range adds its own run of ids to the same layer, in array order.
     */
    protected final AidComponentRange[] ranges;

    public AidComponent(String name, AidComponentRange[] ranges) {
        this.name = name;
        this.ranges = ranges;
    }

    public AidComponentRange[] getRanges() {
        return ranges;
    }

}
