package craft.base.fwk.gui.graphics.lib;

/**
 * A point of a GenericModule where connections attach, at a grid position and with an optional
 * label.
 */
public class Connector extends Coordinate
{
	/**
	 * Null until setText is called; null means no label.
	 */
	private String text = null;

	public Connector(int x, int y)
	{
		super(x, y);
	}

	public void setText(String text)
	{
		this.text = text;
	}
}
