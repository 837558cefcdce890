package craft.base.app.alarms.framework;

/**
 * Holds only a private constructor, so it can never be instantiated.
 */
public class AlarmTL1Interaction
{
	   /**
	    * Private constructor so that it cannot be instantiated
	    */
	   private AlarmTL1Interaction()
	   {
	   }

}
