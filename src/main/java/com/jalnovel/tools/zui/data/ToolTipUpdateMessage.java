/*
 * Builds a tooltip component once, at construction. The message fragments are joined into an HTML
 * string, one fragment per line, either left-aligned or centered. That string goes into a JLabel
 * inside a black-bordered JPanel, which getComponent returns. A null or empty fragment array
 * becomes a single empty fragment, and a null alignment becomes CENTER.
 */
package com.jalnovel.tools.zui.data;

import com.jalnovel.tools.zui.engine.ToolTipInfoI;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ToolTipUpdateMessage implements ToolTipInfoI
{
	private final JPanel toolTipPanel;
	
	/**
	 * Fragments given without an alignment are centered.
	 */
	public ToolTipUpdateMessage(String... messageFrags)
	{
		this(Alignment.CENTER, messageFrags);
	}
	
	public ToolTipUpdateMessage(Alignment alignment, String... messageFrags)
	{
		// This guarantees that messageFrags[0] exists, which both text builders read without a
		// check.
		if(messageFrags == null || messageFrags.length == 0)
		{
			messageFrags = new String[] {""};
		}
		if(alignment == null)
		{
			alignment = Alignment.CENTER;
		}
		
		String message = getLabelText(alignment, messageFrags);
		JLabel label = new JLabel(message);
		toolTipPanel = new JPanel();
		toolTipPanel.add(label);
		
		toolTipPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
	}

	private String getLabelText(Alignment alignment, String... messageFrags)
	{
		// Java still needs the return after this switch statement even though both constants have
		// a case.
		switch(alignment)
		{
		case CENTER:
			return getCenterAlignedText(messageFrags);
		case LEFT:
			return getLeftAlignedText(messageFrags);
		}
		// default behavior
		return getCenterAlignedText(messageFrags);
	}
	
	/**
	 * Example: {"a b", "c"} gives "<html>a&nbsp;b<br>c</html>".
	 */
	private String getLeftAlignedText(String... messageFrags)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<html>").append(replaceWhitespace(messageFrags[0]));
		for(int i = 1; i < messageFrags.length; i++)
		{
			sb.append("<br>").append(replaceWhitespace(messageFrags[i]));
		}
		sb.append("</html>");
		return sb.toString();
	}
	
	private String getCenterAlignedText(String... messageFrags)
	{
		StringBuilder sb = new StringBuilder();
		// Each fragment gets its own center element, so {"a", "b"} gives
		// "<html><center>a</center><center>b</center></html>".
		sb.append("<html><center>").append(replaceWhitespace(messageFrags[0])).append("</center>");
		for(int i = 1; i < messageFrags.length; i++)
		{
			sb.append("<center>").append(replaceWhitespace(messageFrags[i])).append("</center>");
		}
		sb.append("</html>");
		return sb.toString();
	}
	
	/**
	 * Stops HTML from collapsing whitespace: a space becomes &nbsp;, a tab becomes four of them,
	 * and a newline becomes <br>. A null fragment returns null, which StringBuilder appends as the
	 * text "null".
	 */
	private String replaceWhitespace(String input)
	{
		if(input == null)
		{
			return null;
		}
		
		// The regex patterns here have no special characters, so they match literally. Characters
		// other than space, tab and newline pass through unchanged, so markup inside a fragment is
		// rendered as HTML.
		return input
				.replaceAll(" ", "&nbsp;")
				.replaceAll("\t", "&nbsp;&nbsp;&nbsp;&nbsp;")
				.replaceAll("\n", "<br>");
	}
	
	@Override
	public Component getComponent()
	{
		return toolTipPanel;
	}
	
	public static enum Alignment
	{
		LEFT,
		CENTER
	}
}
