package craft.ome.ocp.app.slat.reversePort.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;

/**
 * Drawer of the Reverse Port NAT step; everything it draws comes from GenDraw.
 */
public class OverGenDraw extends GenDraw {

	public OverGenDraw(CraftContainer craftContainer,
			SlatContainer slatContainer, Processor processor) {
		// This only forwards to GenDraw; Main and the dialogs are typed against this subclass.
		super(craftContainer, slatContainer, processor);
	}
}
