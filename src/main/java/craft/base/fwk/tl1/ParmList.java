package craft.base.fwk.tl1;

import java.util.Iterator;
import java.util.LinkedList;

public class ParmList {
  public LinkedList<Object> list;

  public ParmList(Object data) {
    list = new LinkedList<Object>();
    list.add(data);
  }

  public ParmList(Object data, Object endData) {
    list = new LinkedList<Object>();
    list.add(new Object[] {data, endData});
  }

  public void add(Object data) {
    list.add(data);
  }

  public void add(Object data, Object endData) {
    list.add(new Object[] {data, endData});
  }

  /**
   * Returns null both for an empty list and when the last element itself is null.
   */
  public Object getLast() {
    if (list == null || list.isEmpty()) return null;

    return list.getLast();
  }

  /**
   * Replaces the last element, whatever it was, with a range pair. On an empty list, removeLast
   * throws NoSuchElementException.
   */
  public void replaceLast(Object data, Object endData) {
    list.removeLast();
    list.add(new Object[] {data, endData});
  }


  public String toString() {
    String resultString = "";

    Iterator<Object> it = list.iterator();
    int size = list.size();

    // Set during the first pass whenever an enum item's name and hmiName differ, ignoring case. It
    // decides whether the parenthesised second pass runs.
    boolean useHmi = false;
    for (int i = 0; i < size; i++) {
      Object listElement = it.next();

      if (i > 0) resultString += " & ";

      if (listElement != null) {

        if (listElement instanceof Object[]) {
          Object[] range = (Object[]) listElement;

          for (int j = 0; j < ((Object[]) listElement).length; j++) {
            if (j > 0) { resultString += "-"; }

            Object rangeItem = range [j];

            if (rangeItem instanceof TL1enumItem) {
              TL1enumItem tl1EnumItem = (TL1enumItem) rangeItem;
              if (! tl1EnumItem.name.equalsIgnoreCase(tl1EnumItem.hmiName)) {
                useHmi = true;
              }
              resultString += tl1EnumItem.name;
            } else {
              resultString += rangeItem.toString();
            }


          }
          resultString += " ";
        } else if (listElement instanceof TL1enumItem) {
          TL1enumItem tl1EnumItem = (TL1enumItem) listElement;
          if (! tl1EnumItem.name.equalsIgnoreCase(tl1EnumItem.hmiName)) {
            useHmi = true;
          }

          resultString += tl1EnumItem.name;
        } else {
          // Plain values are single-quoted here, but values inside a range are not, and a null
          // element adds only its separator. Example: [A, {1,5}, "x"], where A's hmiName equals
          // its name, gives "A & 1-5  & 'x'".
          resultString += "'" + listElement.toString() + "'";
        }
      }
    }

    // If any of the parms have an hmi name, we will want to provide the parm labels
    // in the list that has been entered.
    // Do this in a second iteration.

    if (useHmi) {
      // The second pass repeats the same layout but shows enum items by their quoted hmiName. For
      // example, a single item named AUTO with hmiName Automatic renders as "AUTO  ('Automatic')".
      it = list.iterator();
      resultString += "  (";

      for (int i = 0; i < size; i++) {
        Object listElement = it.next();

        if (i > 0) resultString += " & ";

        if (listElement != null) {

          if (listElement instanceof Object[]) {
            Object[] range = (Object[]) listElement;

            for (int j = 0; j < ((Object[]) listElement).length; j++) {
              if (j > 0) { resultString += "-"; }

              Object rangeItem = range [j];

              if (rangeItem instanceof TL1enumItem) {
                TL1enumItem tl1EnumItem = (TL1enumItem) rangeItem;
                resultString += "'" + tl1EnumItem.hmiName + "'";
              } else {
                resultString += rangeItem.toString();
              }


            }
            resultString += " ";
          } else if (listElement instanceof TL1enumItem) {
            TL1enumItem tl1EnumItem = (TL1enumItem) listElement;



            resultString += "'" + tl1EnumItem.hmiName + "'";
          } else {
            resultString += "'" + listElement.toString() + "'";
          }
        }
      }
      resultString += ")";

    }


    return resultString;
  }

} // end class ParmList
