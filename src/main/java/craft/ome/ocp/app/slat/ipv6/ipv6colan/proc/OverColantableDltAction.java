/*
 * Replaces the inherited delete flow: start() builds no TL1 command and instead asks the shared
 * step helper whether the dialog's IPv6 port can be deleted, returning that answer. It also stores
 * the aid so the inherited info-area texts name the entry.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6colan.proc;

import craft.base.app.slat.fwk.IPv6PortData;
import craft.base.app.slat.fwk.Processor;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.draw.OverColantableDltDialog;

public class OverColantableDltAction extends ColantableDltAction
{
	/**
	 * Refers to the same dialog passed to the parent constructor, kept under a subclass type.
	 */
	private OverColantableDltDialog _dialog;
	private StepCommonOmeOcp _slatComms = null;

	public OverColantableDltAction(OverColantableDltDialog dialog, Processor processor)
	{
		super(dialog,processor);
		_dialog = dialog;
		
		// The container's step helper is cast to StepCommonOmeOcp, so it must be of that type when
		// this action is built.
		_slatComms = (StepCommonOmeOcp) _dialog.getSlatContainer().getStepCommon();

	}
	public boolean start()
	{
		aidString = _dialog.get_aid_String();
		IPv6PortData port = _dialog.getport();
		
		if (!_slatComms.isDeleteIPv6PortIpOK(port))
			return false;
		
		return true;
	}
}
