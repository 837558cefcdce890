package craft.base.app.slat.fwk;

import craft.base.fwk.gui.CraftContainer;

/**
 * What every step screen offers the container: built once on first display, refreshed on later
 * displays, its buttons put back on the shared bar, and its dialogs closed when the step is left.
 */
public interface SlatInterface {

	/**
	 * Runs once before any refreshScreen call; both containers are handed over here, not at
	 * construction.
	 */
	void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer);

	void refreshScreen();

	void refreshButtons();

	void closeDialogs();
}
