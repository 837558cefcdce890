/*
 * Holds one parsed response payload line as a flat DynamicParmArray plus its anonymous parameter
 * blocks, and reads single values back as strings by index.
 */
package craft.base.fwk.tl1;

import craft.base.fwk.tl1.anonym.AnonymParm;
import craft.base.fwk.tl1.anonym.AnonymParmsBlock;
import craft.base.fwk.tl1.anonym.DynamicParmArray;

import java.util.LinkedList;

public class ParsedPayloadLine {

  DynamicParmArray arrayData; // only 1 data array

  LinkedList<AnonymParmsBlock> blocks;

  int cutoffParmIndex, cutoffBlockIndex;

  public ParsedPayloadLine (DynamicParmArray arrayData,
                            LinkedList<AnonymParmsBlock> blocks) {

    this.arrayData = arrayData;
    this.blocks = blocks;
  }



  /**
   * Returns null when the array holds no parameter at index, and otherwise returns that
   * parameter's toString.
   */
  public String getAsString(int index) {

    AnonymParm parm = arrayData.get(index);

    if (parm != null) {

      return parm.toString();
    } else {
      return null;
    }

  }

  void echoToConsole() {
    System.out.println("\nFlat parsed payload line:");
    arrayData.echoToConsole();
  }

} // end class ParsedPayloadLine
