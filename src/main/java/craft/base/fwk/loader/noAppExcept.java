/*
 * Checked exception AppCreator throws when an application cannot be loaded or created.
 */
package craft.base.fwk.loader;

public class noAppExcept extends Exception
{
	noAppExcept()
	{
		super("Application could not be created!");
	}
}
