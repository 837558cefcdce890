/*
 * Holds an item name and class name, readable anywhere but set only within the package.
 */
package craft.base.fwk.menu;

public class MenuItem
{

	String itemName;
	String className;
	
	
	MenuItem()
	{
		
	}
	
	
	public String getItemName()
	{
		return itemName;
	}
	
	public String getClassName()
	{
		return className;
	}
}
