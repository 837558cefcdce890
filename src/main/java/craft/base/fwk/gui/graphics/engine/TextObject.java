package craft.base.fwk.gui.graphics.engine;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * Constructs a textual object wrapper around a StringBuffer object
 *
 * 
 */
public class TextObject extends VisualObject
{
	public enum Alignment {LEFT_JUSTIFY, RIGHT_JUSTIFY, CENTER_ALIGNED }
	
	ArrayList<TextLine> content = new ArrayList<TextLine>();
	
	private float x = 0, y = 0;	
	private float width=0, height=0;
	
	private Alignment alignment = Alignment.LEFT_JUSTIFY;
	private float lineSpacing = 5;
	
	/**
	 * These extremes are reset at the start of each align, so they reflect the current lines.
	 */
	private double widestWidth = Integer.MIN_VALUE;
	private double narrowestWidth = Integer.MAX_VALUE;
	
    /*
     * A text constructor that creates an object to which text can be 
     * appended.  For this constructor, text may only be added by calling
     * the 'appendToLine(int lineNumber, String text)' or 'newLine(String text)' methods 
     * directly on the class.
     */
	public TextObject(String id, float x, float y)
	{
		super(id);
		this.x = x;
		this.y = y;		
	}
	
	/**
	 * @param id
	 * @param x
	 * @param y
	 * @param text String content
	 */
	public TextObject(String id, float x, float y, String text)
	{
		super(id);
		this.x = x;
		this.y = y;
		newLine(text);				
	}
	
	/**
	 * @param id
	 * @param x
	 * @param y
	 * @param line1 Line 1 String content
	 * @param line2 Line 2 String content
	 */
	public TextObject(String id, float x, float y, String line1, String line2)
	{		
		super(id);
		this.x = x;
		this.y = y;
		newLine(line1);
		newLine(line2);
	}
	
	/**
	 * @param id
	 * @param x
	 * @param y
	 * @param text String content
	 * @param font
	 */
	public TextObject(String id, float x, float y, String text, Font font)
	{
		super(id);
		super.setFont(font);
		this.x = x;
		this.y = y;
		newLine(text);				
	}
	
	/**
	 * @param id
	 * @param x
	 * @param y
	 * @param text String content
	 * @param font
	 * @param align Alignment
	 */
	public TextObject(String id, float x, float y, String text, Font font, Alignment align)
	{
		super(id);
		super.setFont(font);
		this.x = x;
		this.y = y;
		newLine(text);
		this.setAlignment(align);
	}
	
	/*
     * A text constructor.
     * Parameters:
     * x- the x point to align the string to, w.r.t. alignment mode.
     * y- the y point of the first line of text.
     * line1- the first line of text.
     * line2- the second line of text.
     * font- the font to use.
     */
	public TextObject(String id, float x, float y, String line1, String line2, Font font)
	{
		super(id);
		super.setFont(font);
		this.x = x;
		this.y = y;		
		newLine(line1);			
		newLine(line2);		
	}
	
	public TextObject(String id, float x, float y, String line1, String line2, Alignment align)
	{
		super(id);
		this.x = x;
		this.y = y;
		this.setAlignment(align);
		newLine(line1);			
		newLine(line2);
	}
	
	public int getLines()
	{
		return content.size();
	}
	
	public String getLine(int lineNumber)
	{
		return content.get(lineNumber).toString();
	}
	
	public TextLine getTextLine(int index)
	{
		TextLine line = content.get(index);
		
		return line;
	}
	
	@Override
	public void setText(String text)
	{
		this.replaceText(text); 
	}
	
	/**
	 * Must run with a Graphics2D before drawing, because it sets each line's x, y and size from
	 * the font metrics. Both passes fall back to Arial 10 when no font is set.
	 */
	public void align(Graphics2D g2d)
	{
		int lines = this.getLines();
		
		height = 0;		
		width = 0;
		widestWidth = Integer.MIN_VALUE;
		narrowestWidth = Integer.MAX_VALUE;
		Font font = super.getFont();
		if(font == null)
		{
			font = new Font("Arial", Font.PLAIN, 10);
		}
		for(int i=0; i<lines; i++)
		{
			TextLine line = (TextLine)content.get(i);
	    	
	    	/* Get the bounds of the current line. */
	    	Rectangle2D boundary = font.getStringBounds(line.toString(), g2d.getFontRenderContext());
	    	
	    	/* Determine the width of this line. */
	    	double width = boundary.getWidth();
	    	line.setWidth((float)width);
	    	
	    	if(widestWidth < width)
	    	{
	    		widestWidth = width;
	    		
	    		this.width = line.getWidth();
	    	}
	    	if(narrowestWidth > width)
	    	{
	    		narrowestWidth = width;
	    	}

	        /* Increase the overall text height by the line's height. */
	        height += boundary.getHeight();
		}

        /* Position each line of the text. */
		
		for(int index=0; index<lines; index++)
		{
			TextLine line = (TextLine)content.get(index);
			
	    	/* Get the bounds of the current line. */
	    	Rectangle2D boundary = font.getStringBounds(line.toString(), g2d.getFontRenderContext());
	    	
	    	/* Determine the width of this line. */
	    	double width = boundary.getWidth();
	    	  
	    	
	    	/* Set the line's x point. */
	    	
	        switch (alignment)
	        {
	          case RIGHT_JUSTIFY:	            
	              line.setX((float)(this.getX() - width));	              
	            break;

	          case CENTER_ALIGNED:
	              // Centre offset is (widest minus this line) / 2, shifted left by half the
	              // narrowest width. For widths 100, 60 and 40 with x=0, the 60 line gets x = 20 -
	              // 20 = 0.
	              line.setX((float)(this.getX() + (widestWidth - width)/2.0-narrowestWidth/2.0));
	            break;

	          default: /* LEFT_JUSTIFY */
	              line.setX(this.getX());
	            break;
	        }
	    	
	    	/* Get the line's height and set it in the line. */
	        double height = boundary.getHeight();
	    	line.setHeight((float)height);
			
	    	/* Offset the line from the top by its index times the line height
	    	 * plus the line spacing.
	    	 */	    	
	    	line.setY((float)(this.getY() + index*(this.lineSpacing+height)));
		}			
	}

	public boolean newLine(String text)
	{
		boolean state = false;
		
		// A null text adds nothing and returns false.
		if(text != null)
		{
			content.add(new TextLine(new StringBuffer(text)));
			state = true;
		}
		
		return state;
	}
	
	public void removeLine(int lineIndex)
	{
		content.remove(lineIndex);
	}
	
	public void clearContent()
	{
		content.clear();
	}
	
	public boolean isEmpty()
	{
		return content.isEmpty();
	}
	
	public boolean appendToLine(int lineNumber, String text)
	{
		boolean state = false;
		
		if(text != null)
		{
			// Throws IndexOutOfBoundsException when the line number is not an existing line.
			content.get(lineNumber).getBuf().append(text);			
			state = true;
		}
		
		return state;
	}
	
	public boolean replaceText(String text)
	{
		boolean state = false;
		
		if(text != null)
		{
			// Only the one line is present as text
			
			content.clear();
			content.add(new TextLine(new StringBuffer(text)));
			state = true;
		}
		
		return state;
	}
	
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		
		for(TextLine line : this.content)
		{
			buffer.append(" ");
			buffer.append(line.toString());
		}
		
		return buffer.toString();
	}
	
	/**
	 * @return the x
	 */
	@Override
	public float getX()
	{
		return x;
	}

	/**
	 * @return the y
	 */
	@Override
	public float getY()
	{
		return y;
	}

	/**
	 * @return the width
	 */
	@Override
	public float getWidth()
	{
		return width;
	}

	/**
	 * @return the height
	 */
	@Override
	public float getHeight()
	{
		return height;
	}

	/**
	 * @return the type
	 */
	@Override
	public Type getType()
	{
		return Type.TEXT;
	}

	/**
	 * @return the vertical line spacing
	 */
	public float getLineSpacing()
	{
		return this.lineSpacing;
	}
	
	/**
	 * @param lineSpacing the vertical line spacing to set
	 */
	public void setLineSpacing(float lineSpacing)
	{
		this.lineSpacing = lineSpacing;
	}

	/**
	 * @return the alignment
	 */
	public Alignment getAlignment()
	{
		return this.alignment;
	}

	/**
	 * @param align the alignment to set
	 */
	public void setAlignment(Alignment align)
	{
		this.alignment = align;
	}

	/**
	 * @param x the x to set
	 */
	public void setX(int x)
	{
		this.x = x;
	}

	/**
	 * @param y the y to set
	 */
	public void setY(int y)
	{
		this.y = y;
	}
}
