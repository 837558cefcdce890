package craft.base.fwk.gui.graphics.lib;

/**
 * The status that a GenericModule may have that indicates whether or not the
 * graphics are to be shown externally (without displaying the internals of the
 * GenericModule) or if the graphics are to have all internal contents show.
 * 
 * @see GenericModule#setGenericModuleStatus(GenericModuleStatus)
 */
public enum GenericModuleStatus {
	/**
	 * getAllGraphics treats any value other than these two as internal.
	 */
	SHOW_INTERNAL_GRAPHICS, SHOW_EXTERNAL_GRAPHICS
}
