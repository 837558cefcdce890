/*
 * Wraps an array of AidDef entries for access by index.
 */
package craft.base.fwk.tl1;

public class StagingBlock {

  private AidDef[] aidDefs;

  public StagingBlock( AidDef[] aidDefs) {
    this.aidDefs = aidDefs;
  }

  public int getAidDefCount() {
    // Returns -1 rather than 0 when the array is null.
    int result = -1;
    if (aidDefs != null) {
      result = aidDefs.length;
    }
    return result;
  }

  public AidDef getAidDef(int index) {
    return aidDefs[index];
  }

} // end class StagingBlock
