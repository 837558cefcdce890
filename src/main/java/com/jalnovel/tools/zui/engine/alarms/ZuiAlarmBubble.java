package com.jalnovel.tools.zui.engine.alarms;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;

/**
 * A speech bubble showing an alarm text, filled with the component's background colour. Its tail
 * hangs from the lower left of the bubble, and the bubble is placed by the point of that tail.
 * A collapsed bubble keeps its tail point but shrinks to a small blob without text.
 */
public class ZuiAlarmBubble extends JComponent {

	private static final long serialVersionUID = 1L;

	private static final int PADDING = 3;
	private static final int ARC = 8;
	private static final int TAIL_HEIGHT = 8;
	private static final int TAIL_OFFSET = 6;
	private static final int TAIL_WIDTH = 6;
	private static final int COLLAPSED_SIZE = 10;

	private final String text;
	private boolean collapsed = false;
	private int tailX = 0;
	private int tailY = 0;

	public ZuiAlarmBubble(String text) {
		this.text = text;
		// Not opaque, so whatever lies behind the rounded corners and around the tail still shows.
		setOpaque(false);
	}

	/**
	 * Sizes the bubble for its text and font and moves it so the tail ends at (x, y) in the
	 * parent's coordinates.
	 */
	public void setLocationByTailPoint(int x, int y) {
		this.tailX = x;
		this.tailY = y;
		int bodyWidth;
		int bodyHeight;
		if (collapsed) {
			bodyWidth = COLLAPSED_SIZE;
			bodyHeight = COLLAPSED_SIZE;
		} else {
			FontMetrics metrics = getFontMetrics(getFont());
			// Never narrower than tail offset, tail width and half an arc (6 + 6 + 4 = 16 pixels),
			// so short text still leaves room for the tail.
			bodyWidth = Math.max(metrics.stringWidth(text) + 2 * PADDING, TAIL_OFFSET + TAIL_WIDTH + ARC / 2);
			bodyHeight = metrics.getHeight() + 2 * PADDING;
		}
		// one extra pixel each way so the outline is not clipped
		setBounds(x - TAIL_OFFSET, y - bodyHeight - TAIL_HEIGHT, bodyWidth + 1, bodyHeight + TAIL_HEIGHT + 1);
	}

	/**
	 * Switches between the full bubble and the small one, keeping the tail point.
	 */
	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
		// Re-placing from the stored tail point resizes the bounds for the new state.
		setLocationByTailPoint(tailX, tailY);
		repaint();
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		// Draws on a copy, so the hints and colours set here do not reach the caller's Graphics.
		Graphics2D g2d = (Graphics2D) graphics.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Takes off the extra pixel added in setLocationByTailPoint.
		int bodyWidth = getWidth() - 1;
		int bodyHeight = getHeight() - 1 - TAIL_HEIGHT;

		Area bubble = new Area(new RoundRectangle2D.Float(0, 0, bodyWidth, bodyHeight, ARC, ARC));
		GeneralPath tail = new GeneralPath();
		// Starts one pixel inside the body, so the merged outline leaves no seam between body and
		// tail.
		tail.moveTo(TAIL_OFFSET - TAIL_WIDTH / 2f, bodyHeight - 1);
		tail.lineTo(TAIL_OFFSET, bodyHeight + TAIL_HEIGHT);
		tail.lineTo(TAIL_OFFSET + TAIL_WIDTH, bodyHeight - 1);
		tail.closePath();
		bubble.add(new Area(tail));

		g2d.setColor(getBackground() == null ? Color.WHITE : getBackground());
		g2d.fill(bubble);
		g2d.setColor(Color.BLACK);
		g2d.draw(bubble);

		if (!collapsed && text != null) {
			g2d.setFont(getFont());
			FontMetrics metrics = g2d.getFontMetrics();
			// Baseline at padding plus ascent, so the top of the text sits PADDING pixels below
			// the body's top.
			g2d.drawString(text, PADDING, PADDING + metrics.getAscent());
		}
		g2d.dispose();
	}
}
