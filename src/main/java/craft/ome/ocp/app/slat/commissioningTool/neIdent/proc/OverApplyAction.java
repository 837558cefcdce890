/*
 * Subclass of ApplyAction that adds no behaviour of its own: its constructor passes the drawer and
 * processor up and keeps a reference to the drawer.
 */
package craft.ome.ocp.app.slat.commissioningTool.neIdent.proc;

import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.commissioningTool.neIdent.draw.OverGenDraw;

public class OverApplyAction extends ApplyAction{
	protected OverGenDraw _drawer;
	boolean doRefresh = true;
    boolean isParmChanged = false;
	String tl1FailureMessage = null;
	public OverApplyAction(OverGenDraw drawer, Processor processor){
		super(drawer,processor);
		_drawer = drawer;
	}
}
