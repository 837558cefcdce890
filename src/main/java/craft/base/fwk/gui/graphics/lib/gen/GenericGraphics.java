/*
 * Base for generated card drawings: each subclass builds its shapes in getGraphics, and the shared
 * fields turn design coordinates into canvas positions. A subclass sets minX/minY, parentX/parentY
 * and the scale first, then passes every design value through calculateX/Y or
 * calculateWidth/Height. adjustText attaches a label, font and optional interaction settings to a
 * shape and returns it, so it can be added straight to a list.
 */
package craft.base.fwk.gui.graphics.lib.gen;

import craft.base.fwk.gui.graphics.engine.ShapeObject;
import craft.base.fwk.gui.graphics.engine.VisualObject;

import java.awt.Font;
import java.util.ArrayList;

public abstract class GenericGraphics {
    
	/**
	 * Design-space origin. With the defaults (min and parent 1, scale 1), calculateX(v) returns v
	 * unchanged.
	 */
	float minX = 1;
	float minY = 1;
	float scaleX = 1;
	float scaleY = 1;
	float parentX = 1;
	float parentY = 1;
	float offsetX = 0;
	float offsetY = 0;

	/* Zoom to make the field text visible the way we want it */
	public static final double CARD_TITLE_ZOOM = 3;
	public static final double SHELF_TITLE_ZOOM = 0.2;
	/**
	 * getTheta returns the clockwise turn in radians, rounded to about pi/2, pi and 3pi/2; NONE
	 * gives 0.
	 */
	public static enum TextRotation {
		CLOCKWISE_90,
		CLOCKWISE_180,
		CLOCKWISE_270,
		NONE;
		
		public double getTheta() {
			switch(this) {
			case CLOCKWISE_90: return 1.572;
			case CLOCKWISE_180: return 3.142;
			case CLOCKWISE_270: return 4.712;
			default: return 0;
			}
		}
	}
	public abstract ArrayList<VisualObject> getGraphics(String id, float superX, float superY);
	
	/**
	 * Subtracts the design origin, scales, then adds the parent position: with minX 50, scale 0.3
	 * and parentX 10, calculateX(77) = 27 * 0.3 + 10 = 18.1.
	 */
	public float calculateX( double value ) {
		return (float)( ( value - minX )* scaleX + parentX); 
	}
	
	public float calculateY( double value ) {
		return (float)( ( value - minY )* scaleY + parentY); 
	}
	
	/**
	 * Sizes are only scaled, never shifted by the origin or the parent position.
	 */
	public float calculateWidth( double value ) {
		return (float)( value * scaleX ); 
	}
	
	public float calculateHeight( double value ) {
		return (float)( value * scaleY );
	}
	
	public float getScaleX() {
		return scaleX;
	}
	
	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}
	
	public float getScaleY() {
		return scaleY;
	}
	
	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}
	
	public float getOffsetX() {
		return offsetX;
	}
	
	public void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}
	
	public float getOffsetY() {
		return offsetY;
	}
	
	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}
	
    protected ShapeObject adjustText(ShapeObject obj, String text, float offsetX, float offsetY, Font font) {
	    obj.setText(text);
	    // The shape's name is set to its own id, so shapes built with an empty id get an empty
	    // name.
	    obj.setName(obj.getId());
	    obj.setFontOffsetX(offsetX);
	    obj.setFontOffsetY(offsetY);
	    obj.setFont(font);
	    return obj;
    }



    protected ShapeObject adjustText(ShapeObject obj, String text, float offsetX, float offsetY, Font font, boolean interactive, boolean autoHighlight, TextRotation fontRotation) {
        // Applies the basic label settings first, then interaction and the rotation angle from
        // getTheta.
        adjustText(obj, text, offsetX, offsetY, font);
        obj.setInteractive(interactive);
        obj.setAutoHighlight(autoHighlight);
        obj.setFontRotation(fontRotation.getTheta());
        return obj;
    }
}
