/*
 * A refresh button fixed at 21 by 21 pixels, with its tooltip read from the resource bundle.
 */
package craft.base.fwk.util;

import craft.base.fwk.util.table.WidgetResource;

import java.awt.Dimension;

import javax.swing.JButton;

/**
 * Small square refresh button with a tooltip.
 */
public class PartialRefreshButton extends JButton implements WidgetResource {
	
	/**
	 * Constructor
	 */
	public PartialRefreshButton() {
		Dimension dimension = getPreferredSize();
		dimension.height = 21;
		dimension.width = 21;
		// Only the preferred size is changed.
		setPreferredSize(dimension);
		setToolTipText(bundle.getStringSafely("refresh.tooltip.text"));
	}
}
