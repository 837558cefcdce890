package com.jalnovel.tools.zui.engine.visualelements;

import com.jalnovel.tools.zui.engine.Orientation;

import java.awt.geom.AffineTransform;

/** Shapes are visual objects that are specified by the ZUI. Some examples of
 * shapes that can be drawn: rectangles, circles, triangles, etc.
 */
public abstract class ShapeObject extends VisualObject {

    /** The different shapes supported by the ZUI. */
    public enum ShapeType {
        /**
         * If the ShapeType is set to LINE, then the correct parameters for
         * the ShapeObject include xStart, yStart, xEnd and yEnd.
         */
        LINE,
        /**
         * If the ShapeType is set to CURVE, then the correct parameters for
         * the Shape include x, y, xEnd, yEnd, ctrlX1, ctrlY1, ctrlX2, ctrlY2.
         */
        CURVE,
        /**
         * If the ShapeType is set to SQUARE, then the correct parameters for
         * the ShapeObject include x, y, size.
         */
        SQUARE,
        /**
         * If the ShapeType is set to RECTANGLE, then the correct parameters
         * for the ShapeObject include x, y, width, height.
         */
        RECTANGLE,
        /**
         * If the ShapeType is set to CIRCLE, then the correct parameters for
         * the ShapeObject include x, y, size.
         */
        CIRCLE,
        /**
         * If the ShapeType is set to ELLIPSE, then the correct parameters for
         * the ShapeObject include x, y, width, height.
         */
        ELLIPSE,
        /**
         * If the ShapeType is set to TRIANGLE, then the correct parameters for
         * the ShapeObject include x, y, width, height, orientation.
         */
        TRIANGLE,
        /**
         * If the ShapeType is set to TRAPEZIUM, then the correct parameters for
         * the ShapeObject include x, y, width, height, orientation, inset.
         */
        TRAPEZIUM,
        /**
         * POLYGON is matched by none of the constructors here, so such a shape leaves shape unset.
         */
        POLYGON;
    }
    /** The x coordinate of the shape */
    protected float x;
    /** The y coordinate of the shape */
    protected float y;
    /** The width (x) of this object. */
    protected float width;
    /** The height (y) of this object. */
    protected float height;

    /** The shape type of this object. */
    protected ShapeType shapeType = null;

    /**
     * Only SQUARE and CIRCLE build a shape here; any other type keeps width and height equal to
     * size but no shape.
     */
    protected ShapeObject(String text, ShapeType shapeType, float x, float y,
            float size) {
        super(text);
        type = Type.SHAPE;
        this.shapeType = shapeType;
        this.x = x;
        this.y = y;
        width = size;
        height = size;
        if (shapeType.equals(ShapeType.SQUARE)) {
            shape = getRect(x, y, size, size);
            setLineThickness(VisualObject.LineType.THIN);
        } else if (shapeType.equals(ShapeType.CIRCLE)) {
            shape = getEllipse(x, y, size, size);
            setLineThickness(VisualObject.LineType.THIN);
        }

    }

    /**
     * Delegates with EAST, which getInitTrianglePath handles in its final else branch.
     */
    protected ShapeObject(String text, ShapeType shapeType, float x, float y,
            float width, float height, double angle) {
        this(text, shapeType, x, y, width, height, Orientation.EAST, angle);
    }

    protected ShapeObject(String text, ShapeType shapeType, float x, float y,
            float width, float height, Orientation orientation, double angle) {
        super(text);
        type = Type.SHAPE;
        this.shapeType = shapeType;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // Only TRIANGLE builds a shape; other types keep the stored bounds and no shape.
        if (shapeType.equals(ShapeType.TRIANGLE)) {
            AffineTransform aTransform = new AffineTransform();
            // Translate, rotate, translate back rotates about (x, y), the apex, rather than about
            // the origin; angle is in radians.
            aTransform.translate(x, y);
            aTransform.rotate(angle);
            aTransform.translate(-x, -y);
            double[] initCoords = getInitTrianglePath(orientation, x, y, width,
                    height);
            double[] afterCoords = new double[6];
            // Transforms three points, six doubles, from the unrotated triangle into afterCoords.
            aTransform.transform(initCoords, 0, afterCoords, 0, 3);
            // The final L back to the first point closes the outline as a line, since no close
            // command is emitted.
            String path = "M " + afterCoords[0] + " " + afterCoords[1]
                    + " L " + afterCoords[2] + " " + afterCoords[3] + " L "
                    + afterCoords[4] + " " + afterCoords[5] + " L "
                    + afterCoords[0] + " " + afterCoords[1];
            Path p = new Path(text, path);
            shape = p.getShape();
            setLineThickness(VisualObject.LineType.THIN);
        }
    }

    private double[] getInitTrianglePath(Orientation orientation, float x,
            float y, float width, float height) {
        double[] path;

        // The apex is always (x, y) and the base lies height away from it; for SOUTH with x=0,
        // y=0, width=10, height=4 the points are (0,0), (-5,-4), (5,-4).
        if (orientation.equals(Orientation.SOUTH)) {
            path = new double[] {x, y, x - width / 2f, y - height,
                    x + width / 2f, y - height};
        } else if (orientation.equals(Orientation.NORTH)) {
            path = new double[] {x, y, x - width / 2f, y + height,
                    x + width / 2f, y + height};
        } else if (orientation.equals(Orientation.WEST)) {
            path = new double[] {x, y, x + width, y - height / 2f, x + width,
                    y + height / 2f};
        } else {
            // EAST and any other orientation use this branch, with the base width to the left of
            // the apex.
            path = new double[] {x, y, x - width, y - height / 2f, x - width,
                    y + height / 2f};
        }
        return path;
    }

    /**
     * Unlike the rotated form, an orientation other than the four listed leaves shape unset.
     */
    protected ShapeObject(String text, ShapeType shapeType, float x, float y,
            float width, float height, Orientation orientation) {
        super(text);
        type = Type.SHAPE;
        this.shapeType = shapeType;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        if (shapeType.equals(ShapeType.TRIANGLE)) {
            if (orientation.equals(Orientation.NORTH)) {
                float[] xPoints = new float[] {x, x - width / 2f, x + width / 2f};
                float[] yPoints = new float[] {y, y + height, y + height};
                String path = "M " + xPoints[0] + " " + yPoints[0] + " L "
                        + xPoints[1] + " " + yPoints[1] + " L " + xPoints[2]
                        + " " + yPoints[2] + " L " + xPoints[0] + " "
                        + yPoints[0];
                shape = new Path(text, path).getShape();
                setLineThickness(VisualObject.LineType.THIN);
            } else if (orientation.equals(Orientation.SOUTH)) {
                float[] xPoints = new float[] {x, x - width / 2f, x + width / 2f};
                float[] yPoints = new float[] {y, y - height, y - height};
                String path = "M " + xPoints[0] + " " + yPoints[0] + " L "
                        + xPoints[1] + " " + yPoints[1] + " L " + xPoints[2]
                        + " " + yPoints[2] + " L " + xPoints[0] + " "
                        + yPoints[0];
                shape = new Path(text, path).getShape();
                setLineThickness(VisualObject.LineType.THIN);
            } else if (orientation.equals(Orientation.EAST)) {
                // For EAST the apex points right and the base sits at x - width, matching
                // getInitTrianglePath.
                float[] xPoints = new float[] {x, x - width, x - width};
                float[] yPoints = new float[] {y, y - height / 2f,
                        y + height / 2f};
                String path = "M " + xPoints[0] + " " + yPoints[0] + " L "
                        + xPoints[1] + " " + yPoints[1] + " L " + xPoints[2]
                        + " " + yPoints[2] + " L " + xPoints[0] + " "
                        + yPoints[0];
                shape = new Path(text, path).getShape();
                setLineThickness(VisualObject.LineType.THIN);
            } else if (orientation.equals(Orientation.WEST)) {
                float[] xPoints = new float[] {x, x + width, x + width};
                float[] yPoints = new float[] {y, y - height / 2f,
                        y + height / 2f};
                String path = "M " + xPoints[0] + " " + yPoints[0] + " L "
                        + xPoints[1] + " " + yPoints[1] + " L " + xPoints[2]
                        + " " + yPoints[2] + " L " + xPoints[0] + " "
                        + yPoints[0];
                shape = new Path(text, path).getShape();
                setLineThickness(VisualObject.LineType.THIN);
            }
        }
    }

    /**
     * (x, y) is the top-left corner here, not an apex; inset shortens one side at each end. With
     * x=0, width=10, inset=2 the NORTH top edge runs from 2 to 8.
     */
    protected ShapeObject(String text, ShapeType shapeType, float x, float y,
            float width, float height, Orientation orientation, float inset) {
        super(text);
        type = Type.SHAPE;
        this.shapeType = shapeType;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // Only TRAPEZIUM builds a shape; an unmatched orientation leaves shape unset.
        if (shapeType.equals(ShapeType.TRAPEZIUM)) {
            if (orientation.equals(Orientation.NORTH)) {
                float[] xPoints = new float[] {x + inset, x + width - inset,
                        x + width, x};
                float[] yPoints = new float[] {y, y, y + height, y + height};

                String path = "M " + xPoints[0] + " " + yPoints[0] + " L "
                        + xPoints[1] + " " + yPoints[1] + " L " + xPoints[2]
                        + " " + yPoints[2] + " L " + xPoints[3] + " "
                        + yPoints[3] + " L " + xPoints[0] + " " + yPoints[0];
                shape = new Path(text, path).getShape();
                setLineThickness(VisualObject.LineType.THIN);
            } else if (orientation.equals(Orientation.SOUTH)) {
                float[] xPoints = new float[] {x, x + width, x + width - inset,
                        x + inset};
                float[] yPoints = new float[] {y, y, y + height, y + height};
                String path = "M " + xPoints[0] + " " + yPoints[0] + " L "
                        + xPoints[1] + " " + yPoints[1] + " L " + xPoints[2]
                        + " " + yPoints[2] + " L " + xPoints[3] + " "
                        + yPoints[3] + " L " + xPoints[0] + " " + yPoints[0];
                shape = new Path(text, path).getShape();
                setLineThickness(VisualObject.LineType.THIN);
            } else if (orientation.equals(Orientation.EAST)) {
                float[] xPoints = new float[] {x, x + width, x + width, x};
                float[] yPoints = new float[] {y, y + inset, y + height - inset,
                        y + height};
                String path = "M " + xPoints[0] + " " + yPoints[0] + " L "
                        + xPoints[1] + " " + yPoints[1] + " L " + xPoints[2]
                        + " " + yPoints[2] + " L " + xPoints[3] + " "
                        + yPoints[3] + " L " + xPoints[0] + " " + yPoints[0];
                shape = new Path(text, path).getShape();
                setLineThickness(VisualObject.LineType.THIN);
            } else if (orientation.equals(Orientation.WEST)) {
                float[] xPoints = new float[] {x, x + width, x + width, x};
                float[] yPoints = new float[] {y + inset, y, y + height,
                        y + height - inset};
                String path = "M " + xPoints[0] + " " + yPoints[0] + " L "
                        + xPoints[1] + " " + yPoints[1] + " L " + xPoints[2]
                        + " " + yPoints[2] + " L " + xPoints[3] + " "
                        + yPoints[3] + " L " + xPoints[0] + " " + yPoints[0];
                shape = new Path(text, path).getShape();
                setLineThickness(VisualObject.LineType.THIN);
            }
        }
    }

    /** Creates a Shape object.
     * 
     * @param text
     *            the name of the Shape
     * @param shapeType
     *            the type of the Shape
     * @param x
     *            the x coordinate of the Shape's location
     * @param y
     *            the y coordinate of the Shape's location
     * @param width
     *            the width (x) of the Shape
     * @param height
     *            the height (y) of the Shape
     */
    protected ShapeObject(String text, ShapeType shapeType, float x, float y,
            float width, float height) {
        super(text);
        type = Type.SHAPE;
        this.shapeType = shapeType;
        // Only RECTANGLE, LINE and ELLIPSE build a shape; for other types x, y, width and height
        // stay 0.
        if (shapeType.equals(ShapeType.RECTANGLE)) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            shape = getRect(x, y, width, height);
            setLineThickness(VisualObject.LineType.THIN);
        } else if (shapeType.equals(ShapeType.LINE)) {
            // for a line, x and y are the midpoint between its two end points
            if (width > x) {
                // Midpoint by half the span added to the smaller end: from x=2 to end 10 gives
                // (10-2)/2+2 = 6.
                this.x = (width - x) / 2f + x;
            } else {
                this.x = (x - width) / 2f + width;
            }
            if (height > y) {
                this.y = (height - y) / 2f + y;
            } else {
                this.y = (y - height) / 2f + height;
            }
            // The raw end points are passed, not the computed midpoint.
            shape = getLine(x, y, width, height);
            setLineThickness(VisualObject.LineType.THIN);
        } else if (shapeType.equals(ShapeType.ELLIPSE)) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            shape = getEllipse(x, y, width, height);
            setLineThickness(VisualObject.LineType.THIN);
        }
    }

    /** Creates a Shape of type curve. */
    protected ShapeObject(String text, ShapeType shapeType, float x, float y,
            float xEnd, float yEnd, float ctrlX1, float ctrlY1, float ctrlX2,
            float ctrlY2) {
        super(text);
        type = Type.SHAPE;
        this.shapeType = shapeType;
        if (shapeType.equals(ShapeType.CURVE)) {
            // For a curve the stored location is the end point, and width and height stay 0.
            this.x = xEnd;
            this.y = yEnd;
            shape = getCurve(x, y, xEnd, yEnd, ctrlX1, ctrlY1, ctrlX2, ctrlY2);
            // Curves are drawn thick and unfilled, unlike the other shapes here.
            setLineThickness(VisualObject.LineType.THICK);
            setFill(false);
        }
    }

	protected ShapeObject(String text, ShapeType shapeType, float xStart,
			float yStart, float width, float height, float arcWidth,
			float arcHeight) {
		super(text);
		type = Type.SHAPE;
		this.shapeType = shapeType;
		// Only RECTANGLE builds a shape; this rounded form is unfilled while the plain rectangle
		// keeps the default fill.
		if (shapeType.equals(ShapeType.RECTANGLE)) {
			this.x = xStart;
			this.y = yStart;
			this.width = width;
			this.height = height;
			shape = getRect(xStart, yStart, width, height, arcWidth, arcHeight);
			setLineThickness(VisualObject.LineType.THIN);
			setFill(false);
		}
	}

    /** Gets the ShapeType of this Shape.
     * 
     * @return the shape type
     */
    public ShapeType getShapeType() {
        return shapeType;
    }

    /** Gets the x coordinate of this Shape's location.
     * 
     * @return the x coordinate of this Shape's location
     */
    @Override
    public float getX() {
        return x;
    }

    /** Gets the y coordinate of this Shape's location.
     * 
     * @return the y coordinate of this Shape's location
     */
    @Override
    public float getY() {
        return y;
    }

    /** Gets the width (x) of the Shape.
     * 
     * @return the width (x) of the Shape
     */
    @Override
    public float getWidth() {
        return width;
    }

    /** Gets the height (y) of the Shape.
     * 
     * @return the height (y) of the Shape
     */
    @Override
    public float getHeight() {
        return height;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Type getType() {
        return type;
    }

}
