/*
 * Bundles a named set of aid groups and computes the group and total aid counts once, at
 * construction.
 */
package craft.base.fwk.tl1;

public class AidDef{
    private final AidGroup[] aidGroups;
    private final String name;
    private final int aidGroupCount;
    private final int aidCount;


    public AidDef( String name, AidGroup[] aidGroups ) {
        this.name = name;
        this.aidGroups = aidGroups;
        // A null group array gives -1 here, and an empty one gives 0.
        this.aidGroupCount = this.aidGroups == null ? -1 : this.aidGroups.length;
        // Both the null and the empty case give an aid count of -1 rather than 0.
        if (this.aidGroupCount < 1) {
            this.aidCount = -1;
        }
        else {
            // The total is summed over the groups, for example groups holding 3 and 4 aids give 7;
            // a null aid array in any group fails here.
            int tempAidCount = 0;
            for (int i = 0; i < aidGroupCount; i++) {
                 tempAidCount += this.aidGroups[i].getAidCount();
            }
            this.aidCount = tempAidCount;
        }
    }
    
    public String getName() {
    	return this.name;
    }
    
    public int getAidGroupCount() {
        return this.aidGroupCount;
    }

    public int getAidCount() {
        return this.aidCount;
    }

    public AidGroup getAidGroup(int i) {
        // No bounds check: i must be in 0 to getAidGroupCount()-1.
        return this.aidGroups[i];
    }
}
