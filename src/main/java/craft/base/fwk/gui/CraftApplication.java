package craft.base.fwk.gui;

/**
 * Contract for tab content: launch receives the container; destroy runs on tab close.
 */
public interface CraftApplication {
	
	public abstract void launch(CraftContainer parent);
	
	public abstract void destroy();
}
