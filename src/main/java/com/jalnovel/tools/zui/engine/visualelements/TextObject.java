package com.jalnovel.tools.zui.engine.visualelements;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * Defines a TextObject. This object consists of one or more lines of text,
 * having also features like justification and spacing.
 * 
 */
public class TextObject extends VisualObject 
{

   /**
    * Defines how the TextObject lines are justified.
    */
   public enum Alignment
   {
      /**
       * Each line starts new at the left.
       */
      LEFT_JUSTIFY,
      /**
       * Each line terminate at the right edge.
       */
      RIGHT_JUSTIFY,
      /**
       * Centalized the text.
       */
      CENTER_ALIGNED
      
   }
   
   /**
    * Holds the content which understand this TextObject.
    */
   ArrayList<TextLine>  content = new ArrayList<TextLine>();
   /**
    * Holds the TextObject's x coordinate.
    */
   private float x1 = 0;           
   /**
    * Holds the TextObject's y coordinate.
    */
   private float y1 = 0;           
   /**
    * Holds the TextObject's width.
    */
   private float width = 0;        
   /**
    * Holds the TextObject's height.
    */
   private float height = 0;       
   /**
    * Holds how the TextObject will be justified. 
    */
   private Alignment alignment = Alignment.LEFT_JUSTIFY;
   
                                   
   /**
    * Define lineSpacing, or vertikal space between
    * the lines. 
    */
   private float lineSpacing = 5;
   /**
    * Holds width of the widest line out of the 
    * TextObject's content.
    */
   private double widestWidth = Integer.MIN_VALUE;
   /**
    * Holds width of the narrowest line out of the 
    * TextObject's content.
    */
   private double narrowestWidth = Integer.MAX_VALUE;     
   
   
   /**
    * Width and height stay 0 until align is called with a Graphics2D.
    */
   public TextObject(String identifier, float x1, float y1) 
   {
      super(identifier);
      this.x1 = x1;
      this.y1 = y1;
   } 
   
   public TextObject(String identifier, float x1, float y1, 
                     String text) 
   {
      this(identifier, x1, y1);
      newLine(text);
   }
   
   public TextObject(String identifier, float x1, float y1, 
                     String text1, String text2) 
   {
      this(identifier, x1, y1, text1);
      newLine(text2);
   }
   
   public TextObject(String identifier, float x1, float y1,
                     String text, Font f) {
	   
	   
      this(identifier, x1, y1, text);
      super.setFont(f);
   }
   
   public TextObject(String identifier, float x1, float y1,
                     String text, Font f, Alignment a) {
	   
      this(identifier, x1, y1, text, f);
      setAlignment(a);
   }
   
   public TextObject(String identifier, float x1, float y1, 
                     String text1, String text2, Font f) 
   {
      this(identifier, x1, y1, text1, text2);
      super.setFont(f);
   }
   
   public TextObject(String identifier, float x1, float y1, 
                     String text1, String text2, Alignment a) {
      this(identifier, x1, y1, text1, text2);
      setAlignment(a);
   }
   
   /**
    * Gives back the number of lines having this object.
    * 
    * @return the number of lines
    */
   public int getLines()
   {
      return this.content.size();
   }
   
   /**
    * Get the String object 
    * on specific position. 
    * 
    * @param pos the specific position
    * @return the new string object
    */
   public String getLine(int pos)
   {
      TextLine line = content.get(pos);
      return line.toString();
   }
   
   /**
    * Gives the TextLine back on specific position.
    * 
    * @param pos the specific position
    * @return the TextLine on specific position
    */
   public TextLine getTextLine(int pos)
   {
      return content.get(pos);
   }
   
   
   /**
    * Method to set the textLine.
    * 
    * @param text The text value which will be set
    * as content.
    */
   @Override
   public void setText(String text) {
	   replaceText(text);
   }
   
   /**
    * Handles the justification.
    * This method requires the Graphics2D object to get 
    * the FontRenderContext. 
    * 
    * @param g2 
    *            an {@link Graphics2D} instance to ask for the 
    *            FontRenderContext.
    */
   public void align(Graphics2D g2)
   {

      double currentWidth = 0;
      
      int amount = getLines();
      height = 0;
      width = 0;
      widestWidth = Integer.MIN_VALUE;
      narrowestWidth = Integer.MAX_VALUE;
      
      Font measureFont = getFont();
      
      if (measureFont == null)
      {
         measureFont = new Font("Arial", Font.PLAIN, 10);
      }
      
      for (int i = 0; i < amount; ++i)
      {
         TextLine line  = content.get(i);
         Rectangle2D r = measureFont.getStringBounds(line.toString(), g2.getFontRenderContext());
         
         currentWidth = r.getWidth();
         
         line.setWidth((float) currentWidth);
         
         if (widestWidth < currentWidth)
         {
            widestWidth= currentWidth;
            width = line.getWidth();
         }
         
         if (narrowestWidth > currentWidth)
         {
            narrowestWidth = currentWidth;
         }
                  
         height += r.getHeight();
      }
      
      for (int i = 0; i < amount; ++i)
      {            
         TextLine line  = content.get(i);
         
         Rectangle2D r = measureFont.getStringBounds(line.toString(),
                                           g2.getFontRenderContext());

         currentWidth = r.getWidth();
         
         switch (alignment) 
         {
            case RIGHT_JUSTIFY:
               // Right-justified lines end at x, so x is the right edge in this mode.
               line.setX((float) (getX() - currentWidth));
               break;
               
            case CENTER_ALIGNED:
               // Centers each line within the widest, then shifts left by half the narrowest.
               // Example: widest 100, current 60, narrowest 40 gives x + 20 - 20 = x.
               line.setX((float) (getX() + ((widestWidth - currentWidth) / 2) - (narrowestWidth/2)));
               break;
                              
            default: 
               line.setX(getX());
               break;
         }
                  
         double h = r.getHeight();
         
         line.setHeight((float) h);
         // Line i sits i times (spacing plus its own height) below y, so lines of mixed height do
         // not stack evenly.
         line.setY((float) (getY() + (i * (lineSpacing + h))));
      }
   }
   

   
   /**
    * Add a new string object to the TextObject. 
    * 
    * @param text the new string
    * @return true if successfully, otherwise false
    */
   public boolean newLine(String text)
   {
      if (text != null)
      {
         // Each line keeps its own StringBuffer so appendToLine can grow it in place.
         StringBuffer buf = new StringBuffer(text);
         TextLine line = new TextLine(buf);
         content.add(line);
         return true;
      }
      else
      {
         return false;
      }
   }
   
   /**
    * Removes a line out of TextObject.
    * Should be carefull, that the TextObject is not empty.
    * 
    * @param index the specific index
    */
   public void removeLine(int index)
   {
      // Throws IndexOutOfBoundsException for an index outside 0 to getLines() - 1.
      content.remove(index);
   }

   /**
    * Removes all content from the TextObject.
    */
   public void clearContent()
   {
      content.clear();
   }

   /**
    * Method returns TRUE if the TextObject doesnt consists any
    * lines.
    * 
    * @return TRUE if TextObject is empty.
    */
   public boolean isEmpty()
   {
      return content.isEmpty();
   }

   /**
    * Use this method, to add String to a line.
    * It will append the String to the content of
    * StringBuffer on specific position
    * 
    * @param pos the specific position
    * @param text the String which will be append
    * @return true if successfully, otherwise false
    */
   public boolean appendToLine(int pos, String text)
   {
      if (text != null)
      {
         // Throws for a position outside the current lines, even when text is not null.
         content.get(pos).getBuf().append(text);
         return true;
      }
      else
      {
         return false;
      }
   }

   /**
    * Replace all content of the current TextObject with
    * a single line holding the given text.
    * 
    * @param text the token
    * @return true if successfully, otherwise false if 
    *        given text is null.
    */
   public boolean replaceText(String text)
   {
      if (text != null)
      {
         content.clear();
         // On null, existing content is kept and false is returned; setText ignores that result.
         content.add(new TextLine(new StringBuffer(text)));
         return true;
      }
      else
      {
         return false;
      }
   }

   /**
    * {@inheritDoc}
    */
   public String toString()
   {
      StringBuffer buf = new StringBuffer();
      for (TextLine tl : content)
      {
         // Every line, the first included, is prefixed with a space.
         buf.append(" ");
         buf.append(tl.toString());
      }
      return buf.toString();
   }
   
   /**
    * Return the x coordinate.
    * @return the x ordinate
    */
   public float getX() {
      return this.x1; 
   }
   
   /**
    * Return the y coordinate.
    * 
    * @return the y coordinate
    */
   public float getY() {
      return this.y1;
   }
   
   /**
    * Return the width.
    * @return the width
    */
   public float getWidth() {
      return this.width;
   }

   /**
    * Return the height.
    * @return the height
    */
   public float getHeight() {
      return this.height;
   }

   /**
    * Return the current TextObject type.
    * @return the type
    */
   public Type getType() {
      
      return Type.TEXT;
   }
   
   /**
    * Returns the current line spacing.
    * 
    * @return the current line spacing
    */
   public float getLineSpacing() {
     return lineSpacing;
   }
   
   /**
    * Sets the lineSpacing for this TextObject.
    * 
    * @param lineSpacing
    *            the vertical space between lines, added to each line's height
    */
   public void setLineSpacing(float lineSpacing) {
      this.lineSpacing = lineSpacing;
   }

   /**
    * Getter for the alignment of the TextObject.
    * 
    * @return the alignment
    */
   public Alignment getAlignment() {
      return alignment;
   }

   /**
    * Setter for the alignment of the TextObject.
    * @param align the alignment which will be set
    */
   public void setAlignment(Alignment align) {
      this.alignment = align;
   }
   
   /**
    * Changes the x-value of the TextObject.
    * 
    * @param x the new x-value
    */
   public void setX(int x){
      this.x1 = x;
   }
   
   /**
    * Changes the y-value of the TextObject.
    * 
    * @param y the new y-value
    */
   public void setY(int y){
      this.y1 = y;
   }
   
   
}
