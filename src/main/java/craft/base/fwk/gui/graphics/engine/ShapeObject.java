package craft.base.fwk.gui.graphics.engine;

import java.awt.geom.AffineTransform;

/**
 * 
 *	Creates ShapeObjects of the enumerated type specified by the ShapeType enumerated type.
 *
 */
public class ShapeObject extends VisualObject
{
	/**
	 * Not every constructor handles every type; a type that its constructor does not handle leaves
	 * shape unset.
	 */
	public enum ShapeType
	{
		LINE,
		CURVE,
		SQUARE,
		RECTANGLE,
		CIRCLE,
		ELLIPSE,
		TRIANGLE,
		TRAPEZIUM,
		POLYGON
	}
		
//fields
	
	protected ShapeType shapeType = null;
	
	/**
	 * For LINE this holds the midpoint, for CURVE the first control point, and for triangles the
	 * tip.
	 */
	protected float x; //top-left point for rectangle or ellipse
	
	protected float y; //top-left point for rectangle or ellipse
	
	protected float width = 0; // width for rectangle or ellipse
	
	protected float height = 0; // height for rectangle or ellipse
	

//constructors
	
	protected ShapeObject(String id, ShapeType shapeType, float x, float y, float size)
	{
		super(id);
		this.type = VisualObject.Type.SHAPE;
		this.shapeType = shapeType;
		this.x = x;
		this.y = y;
		this.width = size;
		this.height = size;
		
		// constructs a square
		
		if(shapeType.equals(ShapeType.SQUARE))
		{
			this.shape = getRect(x, y, size, size);			
			this.setLineThickness(VisualObject.LineType.THIN);
		}
		// constructs a circle
		else if(shapeType.equals(ShapeType.CIRCLE))
		{
			this.shape = getEllipse(x, y, size, size);
			
			this.setLineThickness(VisualObject.LineType.THIN);
		}			
	}
	
	/**
	 * Rotated-triangle form that starts from an EAST-pointing triangle, with delta in radians.
	 */
	protected ShapeObject(String id, ShapeType shapeType, float tipX, float tipY, float w, float h, double delta)
	{
		this(id,shapeType,tipX,tipY,w,h,Orientation.EAST,delta);
	}
	
	/**
	 * Only TRIANGLE builds a shape here; the path is rotated by theta radians about the tip, so
	 * the tip stays where it is.
	 */
	protected ShapeObject(String id, ShapeType shapeType, float tipX, float tipY, float w, float h, Orientation initOrientation, double theta)
	{
		super(id);
		
		this.type = VisualObject.Type.SHAPE;
		this.shapeType = shapeType;
		this.x = tipX;
		this.y = tipY;
		this.width = w;
		this.height = h;
		
		if(shapeType.equals(ShapeType.TRIANGLE))
		{
			AffineTransform transformer = new AffineTransform();
			transformer.translate(tipX, tipY);
			transformer.rotate(theta);
			// Translate, rotate, translate back: AffineTransform applies these right to left, so
			// points are moved to the origin, rotated, and then moved back.
			transformer.translate(-tipX, -tipY);
			
			double[] initPath = getInitTrianglePath(initOrientation,tipX,tipY,w,h);
			final int TRIANGLE_POINT_NUM = 3;
			double[] translatedPath = new double[TRIANGLE_POINT_NUM*2];
			// Transforms 3 points, that is 6 doubles, from initPath into translatedPath.
			transformer.transform(initPath, 0, translatedPath, 0, TRIANGLE_POINT_NUM);
			
			Path trianglePath = new Path(id,"M " + translatedPath[0] + " " + translatedPath[1] + " L " + translatedPath[2]
			                         + " " + translatedPath[3] + " L " + translatedPath[4] + " " + translatedPath[5] 
			                         + " L " + translatedPath[0] + " " + translatedPath[1]);
			
			this.shape = trianglePath.getShape();
			this.setLineThickness(VisualObject.LineType.THIN);			
		}		
	}	
	
	/**
	 * Returns tip, then the two base corners, as x,y pairs; orientation gives the direction the
	 * tip points away from the base. For example, SOUTH with tip (10,10), w=4, h=6 gives base
	 * corners (8,4) and (12,4).
	 */
	private double[] getInitTrianglePath(Orientation orient, float tipX, float tipY, float w, float h)
	{
		switch(orient)
		{
		case SOUTH:
			return new double[]{tipX,tipY,tipX-w/2, tipY-h,tipX+w/2, tipY-h};
		case NORTH:
			return new double[]{tipX,tipY,tipX-w/2, tipY+h,tipX+w/2, tipY+h};
		case WEST:
			return new double[]{tipX,tipY,tipX+w, tipY-h/2,tipX+w, tipY+h/2};			
		// Any other orientation value is treated as EAST.
		default: // EAST
			return new double[]{tipX,tipY,tipX-w, tipY-h/2,tipX-w, tipY+h/2};						
		}
	}
	
	/**
	 * Constructs a ShapeObject with shape type ShapeType.TRIANGLE
	 * 
	 * @param <b>id</b> - A String that identifies the ShapeObject
	 * @param <b>shapeType</b> - The Shape object constructed has shape ShapeType.TRIANGLE
	 * @param <b>tipX</b> - x-ordinate of the tip/top point of the triangle
	 * @param <b>tipY</b> - y-ordinate of the tip/top point of the triangle
	 * @param <b>w</b> - The width for the triangle
	 * @param <b>h</b> - The height for the triangle
	 * @param <b>orientation</b> An enumerated type describing the relative orientation from the centre of gravity of the triangle
	 */
	protected ShapeObject(String id, ShapeType shapeType, float tipX, float tipY, float w, float h, Orientation orientation)
	{		
		super(id);
		this.type = VisualObject.Type.SHAPE;
		this.shapeType = shapeType;
		this.x = tipX;
		this.y = tipY;
		this.width = w;
		this.height = h;
		
		if(shapeType.equals(ShapeType.TRIANGLE))
		{
			// Every branch closes the path back to the tip; an orientation outside the four listed
			// leaves shape unset.
			if(orientation.equals(Orientation.NORTH))
			{
				float[] xArray = {tipX,(tipX-w/2),tipX+w/2};
				float[] yArray = {tipY,tipY+h,tipY+h};
				
				Path trianglePath = new Path(id,"M " + xArray[0] + " " + yArray[0] + " L " + xArray[1]
				                         + " " + yArray[1] + " L " + xArray[2] + " " + yArray[2] 
				                         + " L " + xArray[0] + " " + yArray[0]);
				
				this.shape = trianglePath.getShape();
				this.setLineThickness(VisualObject.LineType.THIN);			
			}
			else if(orientation.equals(Orientation.SOUTH))
			{
				float[] xArray = {tipX,(tipX-w/2),tipX+w/2};
				float[] yArray = {tipY,tipY-h,tipY-h};
				
				Path trianglePath = new Path(id,"M " + xArray[0] + " " + yArray[0] + " L " + xArray[1]
				                         + " " + yArray[1] + " L " + xArray[2] + " " + yArray[2] 
				                         + " L " + xArray[0] + " " + yArray[0]);
				
				this.shape = trianglePath.getShape();
				this.setLineThickness(VisualObject.LineType.THIN);	
			}
			else if(orientation.equals(Orientation.EAST))
			{
				float[] xArray = {tipX,tipX-w,tipX-w};
				float[] yArray = {tipY,(tipY-h/2),tipY+h/2};
				
				Path trianglePath = new Path(id,"M " + xArray[0] + " " + yArray[0] + " L " + xArray[1]
				                         + " " + yArray[1] + " L " + xArray[2] + " " + yArray[2] 
				                         + " L " + xArray[0] + " " + yArray[0]);
				
				this.shape = trianglePath.getShape();
				this.setLineThickness(VisualObject.LineType.THIN);	
			}
			else if(orientation.equals(Orientation.WEST))
			{
				float[] xArray = {tipX,tipX+w,tipX+w};
				float[] yArray = {tipY,(tipY-h/2),tipY+h/2};
				
				Path trianglePath = new Path(id,"M " + xArray[0] + " " + yArray[0] + " L " + xArray[1]
				                         + " " + yArray[1] + " L " + xArray[2] + " " + yArray[2] 
				                         + " L " + xArray[0] + " " + yArray[0]);
				
				this.shape = trianglePath.getShape();
				this.setLineThickness(VisualObject.LineType.THIN);	
			}
		}
	}
	
	/**
	 * Constructs a ShapeObject with shape type ShapeType.TRAPEZIUM
	 * 
	 * @param <b>id</b> - A String that identifies the ShapeObject
	 * @param <b>shapeType</b> - The Shape object constructed has shape ShapeType.TRAPEZIUM
	 * @param <b>x</b> - x-ordinate of the point of the top-left corner of the rectangle that circumscribes the trapezium
	 * @param <b>y</b> - y-ordinate of the point of the top-left corner of the rectangle that circumscribes the trapezium
	 * @param <b>w</b> - The width for the trapezium
	 * @param <b>h</b> - The height for the trapezium
	 * @param <b>orientation</b> - An enumerated type describing the relative orientation from the centre of gravity of the trapezium
	 * @param <b>offset</b> - The offset
	 */
	protected ShapeObject(String id, ShapeType shapeType, float x, float y, float w, float h, Orientation orientation, float offset)
	{
		super(id);			
		this.type = VisualObject.Type.SHAPE;		
		this.shapeType = shapeType;
		this.x = x;
		this.y = y;		
		this.width = w;
		this.height = h;
		
		if(shapeType.equals(ShapeType.TRAPEZIUM))
		{
			// Offset indents the narrow edge from each end, so w=10, offset=2 on NORTH gives a top
			// edge from x+2 to x+8; offset above w/2 makes the edges cross.
			if(orientation.equals(Orientation.NORTH))
			{
				float[] xArray = {x + offset, x + w - offset, x + w, x};
				float[] yArray = {y, y, y + h,  y + h};								
				
				Path path = new Path(id,"M " + xArray[0] + " " + yArray[0] + " L " + xArray[1] + " " 
						+ yArray[1] + " L " + xArray[2] + " " + yArray[2] 
								+ " L " + xArray[3] + " " + yArray[3] + " L " + xArray[0] + " " + yArray[0]);
				
				this.shape = path.getShape();
				this.setLineThickness(VisualObject.LineType.THIN);	
			}
			else if(orientation.equals(Orientation.SOUTH))
			{
				float[] xArray = {x,x + w, x + w - offset, x + offset};
				float[] yArray = {y, y, y + h,  y + h};								
				
				Path path = new Path(id,"M " + xArray[0] + " " + yArray[0] + " L " + xArray[1] + " " 
						+ yArray[1] + " L " + xArray[2] + " " + yArray[2] 
								+ " L " + xArray[3] + " " + yArray[3] + " L " + xArray[0] + " " + yArray[0]);
				
				this.shape = path.getShape();
				this.setLineThickness(VisualObject.LineType.THIN);	
			}
			else if(orientation.equals(Orientation.EAST))
			{
				float[] xArray = {x, x + w, x + w,  x};
				float[] yArray = {y, y + offset,  y + h - offset, y + h};								
				
				Path path = new Path(id,"M " + xArray[0] + " " + yArray[0] + " L " + xArray[1] + " " 
						+ yArray[1] + " L " + xArray[2] + " " + yArray[2] 
								+ " L " + xArray[3] + " " + yArray[3] + " L " + xArray[0] + " " + yArray[0]);
				
				this.shape = path.getShape();
				this.setLineThickness(VisualObject.LineType.THIN);	
			}
			else if(orientation.equals(Orientation.WEST))
			{				
				float[] xArray = {x, x + w, x + w,  x};
				float[] yArray = {y + offset, y, y + h, y + h - offset};								
				
				Path path = new Path(id,"M " + xArray[0] + " " + yArray[0] + " L " + xArray[1] + " " 
						+ yArray[1] + " L " + xArray[2] + " " + yArray[2] 
								+ " L " + xArray[3] + " " + yArray[3] + " L " + xArray[0] + " " + yArray[0]);
				
				this.shape = path.getShape();
				this.setLineThickness(VisualObject.LineType.THIN);	
			}
		}
	}
	
	/**
	 * Constructs a ShapeObject with shape type ShapeType.LINE, ShapeType.RECTANGLE or ShapeType.ELLIPSE
	 * 
	 * @param <b>id</b> - A String that identifies the ShapeObject
	 * @param <b>shapeType</b> - The Shape object constructed is one of ShapeType.LINE, ShapeType.RECTANGLE or ShapeType.ELLIPSE
	 * @param <b>x1</b> - x-ordinate of the top-left corner, if shapeType = ShapeType.RECTANGLE or ShapeType.ELLIPSE, else x-ordinate of initial point if shapeType = ShapeType.LINE
	 * @param <b>y1</b> - y-ordinate of the top-left corner, if shapeType = ShapeType.RECTANGLE or ShapeType.ELLIPSE, else y-ordinate of initial point if shapeType = ShapeType.LINE
	 * @param <b>x2</b> - width, if shapeType = ShapeType.RECTANGLE or ShapeType.ELLIPSE, else x-ordinate of end point if shapeType = ShapeType.LINE
	 * @param <b>y2</b> - height, if shapeType = ShapeType.RECTANGLE or ShapeType.ELLIPSE, else y-ordinate of end point if shapeType = ShapeType.LINE
	 */
	protected ShapeObject(String id, ShapeType shapeType, float x1, float y1, float x2, float y2)
	{
		super(id);			
		this.type = VisualObject.Type.SHAPE;		
		this.shapeType = shapeType;
		
		// Rectangle
		if(shapeType.equals(ShapeType.RECTANGLE))
		{
			this.x = x1;
			this.y = y1;
			this.width = x2;
			this.height = y2;
			
			this.shape = getRect(x1, y1, x2, y2);
			this.setLineThickness(VisualObject.LineType.THIN);
		}
		// Line
		else if(shapeType.equals(ShapeType.LINE))
		{			
			// The line's x and y are the midpoint of its end points, for example (0,0)-(4,2) gives
			// (2,1); width and height stay 0.
			if(x2 > x1)
			{
				 this.x = ((x2 - x1)/2)+ x1;
			}
			else
			{
				this.x = ((x1 - x2)/2)+ x2;
			}
			if(y2 > y1)
			{
				this.y=((y2 - y1)/2) + y1;
			}
			else
			{
				this.y=((y1 - y2)/2) + y2;
			}
			
			this.shape=getLine(x1, y1, x2, y2);
			this.setLineThickness(VisualObject.LineType.THIN);
		}
		// Ellipse
		else if(shapeType.equals(ShapeType.ELLIPSE))
		{
			this.x = x1;
			this.y = y1;
			this.width = x2;
			this.height = y2;
			
			this.shape = getEllipse(x1, y1, x2, y2);
			this.setLineThickness(VisualObject.LineType.THIN);
		}		
	}
	
	/**
	 * Constructs a ShapeObject with shape type ShapeType.CURVE
	 * 
	 * @param <b>id</b> - A String that identifies the ShapeObject
	 * @param <b>shapeType</b> - The Shape object constructed has shape type ShapeType.CURVE
	 * @param <b>x1</b> - x-ordinate of the initial point of the curve
	 * @param <b>y1</b> - y-ordinate of the initial point of the curve
	 * @param <b>x2</b> - x-ordinate of the intermediate point that controls the curve's initial direction
	 * @param <b>y2</b> - y-ordinate of the intermediate point that controls the curve's initial direction
	 * @param <b>x3</b> - x-ordinate of the intermediate point that controls the curve's final direction
	 * @param <b>y3</b> - y-ordinate of the intermediate point that controls the curve's final direction
	 * @param <b>x4</b> - x-ordinate of the end point of the curve
	 * @param <b>y4</b> - y-ordinate of the end point of the curve
	 */
	protected ShapeObject(String id, ShapeType shapeType, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4)
	{
		super(id);			
		this.type = VisualObject.Type.SHAPE;		
		this.shapeType = shapeType;
		
		// CURVE
		if(shapeType.equals(ShapeType.CURVE))
		{
			// A curve records its first control point as its position, not its start point.
			this.x = x2;
			this.y = y2;
			this.shape = getCurve(x1, y1, x2, y2, x3, y3, x4, y4);
			this.setLineThickness(VisualObject.LineType.THICK);
			this.setFill(false);
		}			
	}
	
	/**
	 * Constructs a ShapeObject with shape type ShapeType.RECTANGLE
	 * 
	 * @param <b>id</b> - A String that identifies the ShapeObject
	 * @param <b>shapeType</b> - The Shape object constructed has shape type ShapeType.RECTANGLE
	 * @param <b>x1</b> - x-ordinate of the top-left corner 
	 * @param <b>y1</b> - y-ordinate of the top-left corner 
	 * @param <b>x2</b> - width of the rectangle 
	 * @param <b>y2</b> - height of the rectangle
	 * @param <b>arcWidth</b> - Horizontal diameter of the arc at the four corners of the rounded rectangle
	 * @param <b>arcHeight</b> - Vertical diameter of the arc at the four corners of the rounded rectangle
	 */
	protected ShapeObject(String id, ShapeType shapeType, float x1, float y1, float x2, float y2, float arcWidth, float arcHeight)
	{
		super(id);			
		this.type = VisualObject.Type.SHAPE;	
		this.shapeType = shapeType;
		
		// Rounded Rectangle
		if(shapeType.equals(ShapeType.RECTANGLE))
		{
			this.x = x1;
			this.y = y1;
			this.width = x2;
			this.height = y2;
			
			this.shape = getRect(x1, y1, x2, y2, arcWidth, arcHeight);
			this.setLineThickness(VisualObject.LineType.THIN);
			this.setFill(false);
		}			
	}

//public methods
	
	/**
     * @return the shapeType
     */
    public ShapeType getShapeType()
    {
    	return this.shapeType;
    }

	/*
	 * Returns the x ordinate of the shape's point
	 */
	@Override
	public float getX()
	{
		return this.x;
	}
	
	/*
	 * Returns the y ordinate of the shape's point
	 */
	@Override
	public float getY()
	{
		return this.y;
	}

	/**
	 * @return the width
	 */
	@Override
	public float getWidth()
	{
		return this.width;
	}

	/**
	 * @return the height
	 */
	@Override
	public float getHeight()
	{
		return this.height;
	}

	/**
	 * @return the type
	 */
	@Override
    public Type getType()
	{
		return this.type;
	}
}
