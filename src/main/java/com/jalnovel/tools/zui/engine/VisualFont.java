package com.jalnovel.tools.zui.engine;

import java.awt.Font;

/**
 * A Font scaled for a view that also remembers the size it was scaled from.
 */
public class VisualFont extends Font
{
	private static final long serialVersionUID = 1L;

	/**
	 * Unscaled size; the Font's own size holds the scaled one.
	 */
	private final int originalSize;

	public VisualFont(String family, int style, int size, int originalSize)
	{
		super(family, style, size);
		this.originalSize = originalSize;
	}
}
