/*
 * Describes the columns of a NAT table: each constant carries a heading, a visibility flag, a
 * width and either a sort comparator or a sort-type name. Every static getter walks values() in
 * declaration order, so index i in each returned list refers to the i-th constant and the lists
 * line up column by column.
 */
package craft.ome.app.slat;

import java.util.ArrayList;
import java.util.Comparator;

public enum NatTableInfo {
   DCNIP("DCN IP Address", true, 120, null, "ALPHA"), 
   RNEIP("Circuitless IP Address", true, 120, null, "ALPHA"),
   PRIME("Prime", true, 30, null, "ALPHA");
   
   private String heading = null;
   private boolean visible = true;
   private int width = 0;
   /**
    * Raw Comparator; when set, getSortStrings returns it in place of sortType.
    */
   private Comparator sortFunction = null;//Used to sort table by column
   private String sortType = null;
    
   NatTableInfo(String heading, boolean visible, int width, Comparator sortFunction, String sortType)
   {
      this.heading = heading;
      this.visible = visible;
      this.width = width;
      this.sortFunction = sortFunction;
      this.sortType=sortType;
   }
   
   String getHeading() { return heading; }
   public static ArrayList<String> getColumnHeadings() 
   {
      ArrayList<String> headings = new ArrayList<String>();
      for(NatTableInfo i: NatTableInfo.values())
         headings.add(i.heading);
      return headings;
   }
   /**
    * Every constant here has a null comparator, so each entry returned is "ALPHA".
    */
   public static ArrayList<Object> getSortStrings()
   {
      ArrayList<Object> sortStrings = new ArrayList<Object>();
      for(NatTableInfo i: NatTableInfo.values())
         if(i.sortFunction != null)
            sortStrings.add(i.sortFunction);
         else
           sortStrings.add(i.sortType);
      return sortStrings;
   }
   public static ArrayList<Boolean> getDisplayStatus()
   {
      ArrayList<Boolean> displayStatus = new ArrayList<Boolean>();
      for(NatTableInfo i: NatTableInfo.values())
        displayStatus.add(i.visible);
      return displayStatus;
   }
   
   public static ArrayList<Integer> getColumnWidths()
   {
      ArrayList<Integer> widths = new ArrayList<Integer>();
      for(NatTableInfo i: NatTableInfo.values())
        widths.add(i.width);
      return widths;
      
   }
}
