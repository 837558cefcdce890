/*
 * Turns command-line arguments into one Craft launch, choosing the launch overload only by how
 * many arguments were given. Craft.main schedules run on the Swing event thread, and run creates
 * the Craft and calls its launch method. A listener set through bindNavigtionTree before run is
 * added to the Craft's event manager for the two- and four-argument forms. With no arguments no
 * Craft is created, and any other unmatched count creates one but launches nothing.
 */
package craft.base.fwk;

import craft.base.fwk.event.CraftEventListener;

/**
 * Starts Craft Main Application.

 */
public class CraftMainThread implements Runnable
{

	public CraftMainThread(String[] arguments)
	{
        args = arguments;
    }
	
	Craft craft;
	String[] args;
	
	/**
	 * Held as Object and cast to CraftEventListener only when it is registered, so a bound value
	 * of another type fails then with ClassCastException.
	 */
	private Object	tree = null;
	private static final int SINGLE_SIGN_ON_IP_ADDRESS	= 0;

	private static final int SINGLE_SIGN_ON_USERNAME = 1;

	private static final int SINGLE_SIGN_ON_PASSWORD = 2;

	private static final int SINGLE_SIGN_ON_ARGUMENT_COUNT = 3;

	private static final int DIALOG_LAUNCH_IP_ADDRESS = 0;

	private static final int DIALOG_LAUNCH_ARGUMENT_COUNT = 1;

	private static final int TREELESS_SINGLE_SIGN_ON_IP_ADDRESS = 0;
	
	private static final int TREELESS_SINGLE_SIGN_ON_USERNAME = 1;
	
	private static final int TREELESS_SINGLE_SIGN_ON_PASSWORD = 2;
	
	private static final int TREELESS_SINGLE_SIGN_ON_TREESTATE = 3;
	
	private static final int TREELESS_SINGLE_SIGN_ON_ARGUMENT_COUNT = 4;
	
	private static final int TREELESS_DIALOG_LAUNCH_IP_ADDRESS = 0;
	
	private static final int TREELESS_DIALOG_LAUNCH_TREESTATE = 1;
	
	private static final int TREELESS_DIALOG_LAUNCH_ARGUMENT_COUNT = 2;
	
	private static final int NSAT_DIALOG_LAUNCH_SLAT_TYPE = 4;
	
	private static final int NSAT_DIALOG_LAUNCH_ARGUMENT_COUNT = 5;
	
    /**
     * Null until run has been given at least one argument.
     */
    public Craft getCraftReference() {return craft;} 

	
	public void bindNavigtionTree(Object tree)
	{
		this.tree = tree;
	}
	
	public void run()
	{
		if(args.length > 0) {
			
			craft = new Craft();
			switch(args.length)	{
				case DIALOG_LAUNCH_ARGUMENT_COUNT: 
					craft.launch(args[0]);
					break;
				case TREELESS_DIALOG_LAUNCH_ARGUMENT_COUNT:
					craft.launch(args[TREELESS_DIALOG_LAUNCH_IP_ADDRESS], true);
					if(tree!=null){
						craft.eventManager.addMyEventListener((CraftEventListener)tree);
					}
					break;
				case SINGLE_SIGN_ON_ARGUMENT_COUNT: 
					craft.launch(	args[SINGLE_SIGN_ON_IP_ADDRESS], 
									args[SINGLE_SIGN_ON_USERNAME], 
									args[SINGLE_SIGN_ON_PASSWORD]);
					break;
				case TREELESS_SINGLE_SIGN_ON_ARGUMENT_COUNT:
					craft.launch(	args[TREELESS_SINGLE_SIGN_ON_IP_ADDRESS], 
									args[TREELESS_SINGLE_SIGN_ON_USERNAME], 
									args[TREELESS_SINGLE_SIGN_ON_PASSWORD], true);
					if(tree!=null){
						craft.eventManager.addMyEventListener((CraftEventListener)tree);
					}
					break;
				// Five arguments take the address from index 0 and the SLAT type from index 4, and
				// indexes 1 to 3 are not read.
				case NSAT_DIALOG_LAUNCH_ARGUMENT_COUNT:
					craft.launch(	args[TREELESS_SINGLE_SIGN_ON_IP_ADDRESS], 
									args[NSAT_DIALOG_LAUNCH_SLAT_TYPE]); 
										
					break;				
				default:
					break;
			}
		}
	}
}
