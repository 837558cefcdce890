/*
 * Contract for a payload line filled by index from strings, including range ends.
 */
package craft.base.fwk.tl1;

public interface PayloadLineInterface {


  void set(int i, String stringVal);

  Object[] getObjectArray();

  void setRangeEnd(int i, String stringVal);



} // end interface PayloadLineInterface
