package craft.base.fwk.util.hmi.sectioncontainer;

/**
 * This is an event reporter that is fired when a SectionContainerC is expanded or
 * contracted.  
 */
public interface SectionChangeListener {
	
	/**
	 * This method is fired when a SectionContainerC is expanded or contracted.  
	 * @param source The SectionContainerC that was expanded or contracted.
	 * @param amount The change in the size, this will either be positive 
	 *               for expanded, negative for contracted.
	 */
	public void sectionChanged(SectionContainerC source, int amount);

}
