/*
 * Describes the columns of an ARP table as enum constants and gives their headings, widths,
 * visibility and sort settings as separate lists for a table component. Each list is built from
 * values() in declaration order, so index i of every list refers to the same column.
 */
package craft.ome.app.slat;

import java.util.ArrayList;
import java.util.Comparator;

public enum ArpTableInfo {

	IP ("IP Address", true, 100, null, "ALPHA");
	
	private String heading = null;
	private boolean visible = true;
	private int width = 0;
	/**
	 * When set, getSortStrings reports this comparator in place of sortType.
	 */
	private Comparator sortFunction = null;
    private String sortType = null;
    
	ArpTableInfo(String heading, boolean visible, int width, Comparator sortFunction, String sortType)
	{
		this.heading = heading;
		this.visible = visible;
		this.width = width;
		this.sortFunction = sortFunction;
        this.sortType = sortType;
	}
	
	String getHeading()
	{
		return heading;
	}
	
	public static ArrayList<String> getColumnHeadings()
	{
		ArrayList<String> headings = new ArrayList<String>();
		for (ArpTableInfo i : ArpTableInfo.values())
		{
			headings.add(i.heading);
		}
		return headings;
		
	}
	
	public static ArrayList<Object> getSortStrings()
	{
		ArrayList<Object> sortStrings = new ArrayList<Object>();	
		for (ArpTableInfo i : ArpTableInfo.values())
		{	
            // IP has no comparator, so its entry is the string "ALPHA".
            if (i.sortFunction != null)
			    sortStrings.add(i.sortFunction);
            else
                sortStrings.add(i.sortType);
		}
		return sortStrings;	
	}
	
	public static ArrayList<Boolean> getDisplayStatus()
	{
		ArrayList<Boolean> displayStatus = new ArrayList<Boolean>();
		
		for (ArpTableInfo i : ArpTableInfo.values())
		{
			displayStatus.add(i.visible);
		}	
		return displayStatus;
	}
	
	public static ArrayList<Integer> getColumnWidths()
	{
		ArrayList<Integer> widths = new ArrayList<Integer>();
		for (ArpTableInfo i : ArpTableInfo.values())
		{
			widths.add(i.width);	
		}	
		return widths;
	}
}
