package com.jalnovel.tools.zui.engine.visualelements;

/**
 * One line of a TextObject: its text, kept in a StringBuffer so it can grow in place, and the
 * position and size that TextObject.align works out for it.
 */
public class TextLine
{
   /**
    * The reference is final but the buffer is mutable; edits through getBuf change this line's
    * text.
    */
   private final StringBuffer buf;

   /**
    * Position and size all start at zero until set.
    */
   private float x = 0;

   private float y = 0;

   private float width = 0;

   private float height = 0;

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
    * The text of the line.
    */
   public String toString()
   {
      return buf.toString();
   }
}
