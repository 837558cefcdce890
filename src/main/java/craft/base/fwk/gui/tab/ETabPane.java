package craft.base.fwk.gui.tab;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

/**
 * The enhanced look of a DetachTab: tabs shaded from light to dark, the selected tab lighter than
 * the others, and the close and detach icons framed when the mouse is over them.
 */
public class ETabPane extends DetachTabUI {

	/**
	 * The selected tab is lighter than the others; the rollover fill is white at alpha 160 of 255,
	 * so the tab shows through it.
	 */
	private static final Color SELECTED_TOP = new Color(255, 255, 255);
	private static final Color SELECTED_BOTTOM = new Color(214, 224, 240);
	private static final Color TAB_TOP = new Color(236, 236, 236);
	private static final Color TAB_BOTTOM = new Color(196, 200, 208);
	private static final Color ROLLOVER_FILL = new Color(255, 255, 255, 160);

	public ETabPane() {
		super();
	}

	protected void installDefaults() {
		// Built from the insets super.installDefaults just set, so it must follow that call; the
		// right inset stays, as the icons add their own room.
		super.installDefaults();
		// A little more room around the title than the plain look.
		tabInsets = new Insets(tabInsets.top + 1, tabInsets.left + 2, tabInsets.bottom + 1, tabInsets.right);
	}

	protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y,
			int w, int h, boolean isSelected) {
		// Drawn on a copy so the gradient paint does not carry over into later painting; the copy
		// is disposed.
		Graphics2D g2 = (Graphics2D) g.create();
		Color top = isSelected ? SELECTED_TOP : TAB_TOP;
		Color bottom = isSelected ? SELECTED_BOTTOM : TAB_BOTTOM;
		g2.setPaint(new GradientPaint(x, y, top, x, y + h, bottom));
		// Inset one pixel at the left, right and top, leaving the tab border visible.
		g2.fillRect(x + 1, y + 1, w - 2, h - 1);
		g2.dispose();
	}

	protected void paintCloseIcon(Graphics g, Rectangle r, boolean rollover) {
		if (rollover) {
			// The frame is drawn first so the icon lines lie on top of it.
			paintRolloverFrame(g, r);
		}
		super.paintCloseIcon(g, r, rollover);
	}

	protected void paintMaxIcon(Graphics g, Rectangle r, boolean rollover) {
		if (rollover) {
			paintRolloverFrame(g, r);
		}
		super.paintMaxIcon(g, r, rollover);
	}

	/**
	 * Frames the icon under the mouse in a light rounded box.
	 */
	private void paintRolloverFrame(Graphics g, Rectangle r) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(ROLLOVER_FILL);
		g2.fillRoundRect(r.x - 2, r.y - 2, r.width + 4, r.height + 4, 4, 4);
		g2.setColor(Color.gray);
		// One pixel smaller than the fill, because drawRoundRect's outline covers width + 1 by
		// height + 1.
		g2.drawRoundRect(r.x - 2, r.y - 2, r.width + 3, r.height + 3, 4, 4);
		g2.dispose();
	}
}
