package craft.base.fwk.util.table;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Paints nothing in the space of an ArrowIcon, so a header that is not sorted keeps its text where
 * a sorted one has it.
 */
public class BlankIcon implements Icon
{
	public BlankIcon() {}

	public void paintIcon(Component c, Graphics g, int x, int y)
	{
	}

	public int getIconWidth()
	{
		return ArrowIcon.DEFAULT_SIZE;
	}

	public int getIconHeight()
	{
		return ArrowIcon.DEFAULT_SIZE;
	}
}
