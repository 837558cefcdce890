package com.jalnovel.tools.zui.data;

import com.jalnovel.tools.zui.controller.ZuiModuleI;
import com.jalnovel.tools.zui.engine.GraphicsManager;
import com.jalnovel.tools.zui.engine.Orientation;
import com.jalnovel.tools.zui.engine.ZuiLogger;

import java.awt.Color;

/**
 * Mutable set of display settings for one connection. Instances can be copied field by field
 * through the copy constructor or setAllAttributes.
 */
public class ConnectionAttributes
{
	private ZuiModuleI.ConnectionType connectionType = ZuiModuleI.ConnectionType.GENERIC;
	private String fromText = null;
	private String toText = null;
	private String centerText = null;
	
	/**
	 * Default stroke thickness for the connection line.
	 */
	private float connectionThickness = 16f;
	
	/**
	 * The default colour comes from GraphicsManager when the object is created, so it reflects the
	 * SITE_CONNECTION colour in effect at that moment.
	 */
	private Color baseConnectionColor = GraphicsManager.getColor(GraphicsManager.GraphicConstant.SITE_CONNECTION);
	private Orientation fromOrientation = null;
	private Orientation toOrientation = null;
	
	/**
	 * -1 is the initial value for an instance that has not had a font size set.
	 */
	private int fontSize = -1;
	
	private Color arrowColor = Color.GREEN;
		
	public ConnectionAttributes()
	{
		// nothing
	}
	
	/**
	 * A null argument leaves every field at its default and logs a warning instead of throwing.
	 */
	public ConnectionAttributes(ConnectionAttributes other)
	{
		copyConnectionAttributesData(other);
	}
	
	public void setAllAttributes(ConnectionAttributes other)
	{
		copyConnectionAttributesData(other);
	}
	
	/**
	 * Shared by the copy constructor and setAllAttributes. Every field is listed here, so a new
	 * field must be added here or copies will drop it. Colors, orientations and strings are copied
	 * by reference.
	 */
	private void copyConnectionAttributesData(ConnectionAttributes other)
	{
		// On null only a warning is logged, so setAllAttributes(null) leaves this object
		// unchanged.
		if (other == null)
		{
			ZuiLogger.warn("Other connections attributes is null, nothing done");
		}
		else
		{
			this.connectionType = other.connectionType;
			this.fontSize = other.fontSize;
			this.centerText = other.centerText;
			this.fromText = other.fromText;
			this.toText = other.toText;
			this.connectionThickness = other.connectionThickness;
			this.baseConnectionColor = other.baseConnectionColor;
			this.fromOrientation = other.fromOrientation;
			this.toOrientation = other.toOrientation;
			this.arrowColor = other.arrowColor;
		}
	}
	
	/**
	 * @return the connectionType
	 */
	public ZuiModuleI.ConnectionType getConnectionType()
	{
		return connectionType;
	}

	/**
	 * @param connectionType the connectionType to set
	 */
	public void setConnectionType(ZuiModuleI.ConnectionType connectionType)
	{
		this.connectionType = connectionType;
	}

	/**
	 * @return the fromText
	 */
	public String getFromText()
	{
		return fromText;
	}

	/**
	 * @param fromText the fromText to set
	 */
	public void setFromText(String fromText)
	{
		this.fromText = fromText;
	}

	/**
	 * @return the baseConnectionColor
	 */
	public Color getBaseConnectionColor()
	{
		return baseConnectionColor;
	}

	/**
	 * @param baseConnectionColor the baseConnectionColor to set
	 */
	public void setBaseConnectionColor(Color baseConnectionColor)
	{
		this.baseConnectionColor = baseConnectionColor;
	}

	/**
	 * @return the connectionThickness
	 */
	public float getConnectionThickness()
	{
		return connectionThickness;
	}

	/**
	 * @param connectionThickness the connectionThickness to set
	 */
	public void setConnectionThickness(float connectionThickness)
	{
		this.connectionThickness = connectionThickness;
	}

	/**
	 * @return the toText
	 */
	public String getToText()
	{
		return toText;
	}

	/**
	 * @param toText the toText to set
	 */
	public void setToText(String toText)
	{
		this.toText = toText;
	}

	/**
	 * @return the fromOrientation
	 */
	public Orientation getFromOrientation()
	{
		return fromOrientation;
	}

	/**
	 * @param fromOrientation the fromOrientation to set
	 */
	public void setFromOrientation(Orientation fromOrientation)
	{
		this.fromOrientation = fromOrientation;
	}

	/**
	 * @return the toOrientation
	 */
	public Orientation getToOrientation()
	{
		return toOrientation;
	}

	/**
	 * @param toOrientation the toOrientation to set
	 */
	public void setToOrientation(Orientation toOrientation)
	{
		this.toOrientation = toOrientation;
	}

	/**
	 * @return the centerText
	 */
	public String getCenterText()
	{
		return centerText;
	}

	/**
	 * @param centerText the centerText to set
	 */
	public void setCenterText(String centerText)
	{
		this.centerText = centerText;
	}

	/**
	 * @return the fontSize
	 */
	public int getFontSize()
	{
		return fontSize;
	}

	/**
	 * @param fontSize the fontSize to set
	 */
	public void setFontSize(int fontSize)
	{
		this.fontSize = fontSize;
	}

	/**
	 * @return the arrowColor
	 */
	public Color getArrowColor()
	{
		return arrowColor;
	}

	/**
	 * @param arrowColor the arrowColor to set
	 */
	public void setArrowColor(Color arrowColor)
	{
		this.arrowColor = arrowColor;
	}
}
