/*
 * Describes one id run of a component, either numeric (min to max by step) or a single enum value.
 */
package craft.base.fwk.tl1;

public class AidComponentRange {
    public final String enumValue;
    public final int min;
    public final int max;
    public final int step;

    public AidComponentRange(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
        this.enumValue = null;
    }

    /**
     * The -1 step makes AidNode's loop emit exactly one node with id -1 for this range.
     */
    public AidComponentRange(String enumValue) {
        this.min = -1;
       this.max = -1;
       this.step = -1;
       this.enumValue = enumValue;
    }

}
