/*
 * Chooses product branding by which menu class can be loaded. The constructor keeps the CPL
 * defaults if the first class loads, switches logo and product to the OME values if only the
 * second does, and prints an error if neither loads. All fields are static, so one constructor
 * call or setter changes what every instance and static getter returns afterwards.
 */
package craft.base.fwk.util;

public class SystemResources {
	private static String logoPath = "images/title.jpg";
	
	private static String product = "CPL";
	
	private static String tool = "Craft";
	
	private static String help = "About SAT";
	
	public SystemResources() {
		
		Class menuDataClass = null;
		try {
			menuDataClass = Class.forName("craft.cpl.fwk.menu.CplMenuData");
		} catch (ClassNotFoundException e1) {
			try {
				menuDataClass = Class.forName("craft.ome.fwk.OmeMenuData");
				logoPath = "images/ome.jpg";
				product = "OME";
			} catch (ClassNotFoundException e2) {
				System.err.println("Could not get System Resources");
			}
		}
		
		
	}

	public String getLogoPath()
	{
		return logoPath;
	}
	
	public String getProduct()
	{
		return product;
	}
	
	public static String getTool()
	{
		return tool;
	}
	
	public static void setTool(String toolName)
	{
		tool = toolName;
	}
	
	public static String getHelp()
	{
		return help;
	}

	public static void setHelp(String helpName)
	{
		help = helpName;
	}
	
	
}
