/*
 * Groups an ordered array of Param definitions into one holder.
 */
package craft.base.fwk.tl1;

public class ParamBlock  {

  public Param[] params;

  public ParamBlock(Param[] params) {
    this.params = params;
  }

} // end class ParamBlock
