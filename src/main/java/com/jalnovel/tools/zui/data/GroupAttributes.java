/*
 * Holds the drawing settings of a group: its type, outline color, line thickness and a flag for
 * ignoring text when grouping. The copy constructor and setAllAttributes both go through one
 * private copier. A null source only logs a warning, so the target keeps its current or default
 * values.
 */
package com.jalnovel.tools.zui.data;

import com.jalnovel.tools.zui.engine.GraphicsManager;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.lib.GroupModuleId;

import java.awt.Color;

public class GroupAttributes
{
	/**
	 * Has no initializer, so it stays null until it is set or copied from another instance.
	 */
	private GroupModuleId.GroupType groupType;
	/**
	 * The default color is looked up from GraphicsManager each time an instance is built.
	 */
	private Color  groupColor= GraphicsManager.getColor(GraphicsManager.GraphicConstant.OUTLINE);
	private int lineThickness = 1;
	private boolean ignoreTextInGrouping = false;
	
	public GroupAttributes()
	{
		//nothing
	}
	
	/**
	 * Field initializers run before the copy, so a null argument yields an instance with the
	 * defaults.
	 */
	public GroupAttributes(GroupAttributes other)
	{
		copyGroupAttributesData(other);
	}
	
	public void setAllAttributes(GroupAttributes other)
	{
		copyGroupAttributesData(other);		
	}
	
	/**
	 * Assigns each of the four fields in turn, so the Color and enum values are shared with the
	 * source rather than rebuilt.
	 */
	private void copyGroupAttributesData(GroupAttributes other)
	{
		if (other == null)
		{
			ZuiLogger.warn("Other connections attributes is null, nothing done");
		}
		else
		{
			this.groupType = other.groupType;
			this.groupColor = other.groupColor;
			this.lineThickness = other.lineThickness;
			this.ignoreTextInGrouping = other.ignoreTextInGrouping;
		}				
	}
	
	public int getLineThickness()
	{
		return lineThickness;
	}
	
	public void setLineThickness(int ti)
	{
		lineThickness = ti;
	}

	public Color getGroupColor()
	{
		return groupColor;
	}

	public void setGroupColor(Color groupColor)
	{
		this.groupColor = groupColor;
	}

	public GroupModuleId.GroupType getGroupType()
	{
		return groupType;
	}

	public void setGroupType(GroupModuleId.GroupType groupType)
	{
		this.groupType = groupType;
	}

	public boolean isIgnoreTextInGrouping()
	{
		return ignoreTextInGrouping;
	}

	public void setIgnoreTextInGrouping(boolean ignoreTextInGrouping)
	{
		this.ignoreTextInGrouping = ignoreTextInGrouping;
	}	
}
