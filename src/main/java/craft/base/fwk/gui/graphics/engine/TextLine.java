package craft.base.fwk.gui.graphics.engine;

/**
 * One line of a TextObject: its text, and the position and size that TextObject.align works out
 * for it before drawing.
 */
public class TextLine
{
	private StringBuffer buf;

	/**
	 * All four stay 0 until set, so reading them before TextObject.align runs gives 0.
	 */
	private float x = 0, y = 0;
	private float width = 0, height = 0;

	/**
	 * The buffer is kept, not copied, so TextObject.appendToLine changes this line.
	 */
	public TextLine(StringBuffer buf)
	{
		this.buf = buf;
	}

	public StringBuffer getBuf()
	{
		return buf;
	}

	public float getX()
	{
		return x;
	}

	public void setX(float x)
	{
		this.x = x;
	}

	public float getY()
	{
		return y;
	}

	public void setY(float y)
	{
		this.y = y;
	}

	public float getWidth()
	{
		return width;
	}

	public void setWidth(float width)
	{
		this.width = width;
	}

	public void setHeight(float height)
	{
		this.height = height;
	}

	/**
	 * The text of the line, as VisualCanvas draws it.
	 */
	@Override
	public String toString()
	{
		// Shows later appends too, since the buffer is shared with TextObject.
		return buf.toString();
	}
}
