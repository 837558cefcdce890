package craft.base.fwk.util.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Draws a solid triangle pointing UP or DOWN inside a size-by-size square. Any other direction
 * value paints nothing.
 */
public class ArrowIcon implements Icon
{
   // Constants for the direction of the arrow
   public static final int UP = 0;
   public static final int DOWN = 1;

   // The size of the arrow in pixels
   protected static final int DEFAULT_SIZE = 6;


   // Instance variables
   private int size;
   private int direction;

   private boolean isPressed;

   /**
    * Creates a ArrowIcon. Size defined by the constant DEFAULT_SIZE. Black
    * colored fill.
    */
   public ArrowIcon(int direction, boolean isPressed)
   {
      this(Color.black, DEFAULT_SIZE, direction, isPressed);
   }

   /**
    * Creates a ArrowIcon
    */
   public ArrowIcon(Color fill, int size, int direction, boolean isPressed)
   {
      this.isPressed = isPressed;
      this.direction = direction;
      this.size      = size;

      // An odd size is rounded down to even (7 becomes 6). The arrow is drawn in rows that shrink
      // by one pixel per side, so an even width ends in a single-pixel tip; 7 would end in two
      // pixels.
      if (size % 2 != 0)
      {
         this.size--;
      }
   }

   /**
    * Paints the icon based on the direction defined by the instance variable
    * <code>direction</code>
    */
   public void paintIcon(Component c, Graphics g, int x, int y)
   {
      switch (this.direction)
      {
      case UP:
         drawUpArrow(g, x, y);

         break;

      case DOWN:
         drawDownArrow(g, x, y);

         break;
		default:
			break;
      }
   }

   /**
    * Returns the icon's width.
    */
   public int getIconWidth()
   {
      return this.size;
   }

   /**
    * Returns the icon's height.
    */
   public int getIconHeight()
   {
      return this.size;
   }

   /**
    * Method that renders a down arrow ("like a triangle")
    */
   private void drawDownArrow(Graphics g, int xo, int yo)
   {
      int xs;
      int xe;
      int y;

      g.setColor(Color.black);

      // Draw the arrow

      xs = xo;
      y  = yo;
      xe = (xo + this.size);

      // Draw horizontal lines first
      for (; xs <= xe; xs++, xe--, y += 2)
      {
         // Rows are two pixels apart. For size 6 they sit at yo, yo+2, yo+4 and yo+6, with widths
         // 7, 5, 3 and 1.
         g.drawLine(xs, y, xe, y);
      }

      // A pressed arrow keeps only the striped rows. The vertical lines below fill the gaps as a
      // shadow.
      if (this.isPressed)
      {
         return;
      }

      // Draw the shadow
      // left

      for (int i = (xo + 1); i <= (xo + (this.size / 2)); i++)
      {
         // Runs from the top edge down to the left slope, for example to yo+4 at xo+2.
         y = (((i - xo) * 2) + yo);
         g.drawLine(i, yo, i, y);
      }

      // right

      for (int i = (xo + this.size - 1); i > ((this.size / 2) + xo); i--)
      {
         y = (((xo + this.size) - i) * 2) + yo;
         g.drawLine(i, yo, i, y);
      }
   }


   private void drawUpArrow(Graphics g, int xo, int yo)
   {
      int xs;
      int xe;
      int y;

      g.setColor(Color.black);

      // Draw the arrow

      xs = xo;
      // Mirror of the down arrow: the rows start at the bottom edge and move up two pixels at a
      // time.
      y  = yo + this.size;
      xe = xo + this.size;

      // first draw horizontal lines
      for (; xs <= xe; xs++, xe--, y -= 2)
      {
         g.drawLine(xs, y, xe, y);
      }

      if (this.isPressed)
      {
         return;
      }

      // Draw the shadow
      // left

      for (int i = xo + 1; i <= xo + (this.size / 2); i++)
      {
         // The same as yo+size-2*(i-xo), so the line runs from the bottom edge up to the left
         // slope. For size 6 at xo+1 it reaches yo+4.
         y = (((xo + this.size) - i) * 2) + yo - this.size;
         g.drawLine(i, yo + this.size, i, y);
      }

      // right
      for (int i = (xo + this.size - 1); i > (this.size / 2) + xo; i--)
      {
         y = ((i - xo) * 2) + yo - this.size;
         g.drawLine(i, yo + this.size, i, y);
      }
   }
}
