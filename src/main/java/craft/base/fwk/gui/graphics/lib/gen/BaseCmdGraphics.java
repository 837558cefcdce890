/*
 * Abstract card drawing that reports its raw width and height in layout units, plus both values
 * converted through the inherited size scaling.
 */
package craft.base.fwk.gui.graphics.lib.gen;

public abstract class BaseCmdGraphics extends GenericGraphics {

	public static final float PORT_SIZE = 9.0f;

	public abstract float getWidth();

	public float getCalculatedWidth() {
		return super.calculateWidth(getWidth());
	}

	public abstract float getHeight();

	public float getCalculatedHeight() {
		return super.calculateHeight(getHeight());
	}

}
