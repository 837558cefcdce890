package craft.base.fwk.gui.graphics.lib;

/**
 * A position in a grid, as a column (x) and a row (y). It is changed in place, so every holder of
 * the same Coordinate sees a move.
 */
public class Coordinate
{
	private int x;
	private int y;

	/**
	 * Column and row are not checked, so negative values are stored as given.
	 */
	public Coordinate(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public int getX()
	{
		return x;
	}

	public void setX(int x)
	{
		this.x = x;
	}

	public int getY()
	{
		return y;
	}

	public void setY(int y)
	{
		this.y = y;
	}
}
