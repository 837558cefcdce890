package com.jalnovel.tools.zui.lib.graphics;

import com.jalnovel.tools.zui.controller.ViewType;
import com.jalnovel.tools.zui.engine.VisualFont;
import com.jalnovel.tools.zui.engine.visualelements.ShapeObject;
import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

import java.awt.Font;
import java.util.ArrayList;

/**
 * In general this class is responsible for scaling graphics to the certain
 * viewType. Subclasses of this class are used to create graphics for various
 * component types such as shelf, and cards.
 */
public abstract class GenericGraphics
{
   protected float minX = 1;

   protected float minY = 1;

   protected float parentX = 1;

   protected float parentY = 1;

   protected float offsetX = 0;

   protected float offsetY = 0;

   /** Scaling factor derived from the preferred zoom of the view */
   private float scaleX = 1;

   private float scaleY = 1;

   /*
    * Determines appearance of text objects based on zoom level (this is
    * not dependent on scaling).
    */
   public static final double CARD_TITLE_ZOOM = 3;

   public static final double SHELF_TITLE_ZOOM = 0.20;

   protected final ViewType viewType;

   protected final boolean external;

   /**
    * GenericGraphics constructor.
    * @param _view
    *           optional (may be null)
    *           {@link ViewType} enum specifying the view
    * @param _isExternal
    *           Determines if the graphic is for the rack or shelf and card view.
    */
   public GenericGraphics(final ViewType _view, final boolean _isExternal)
   {
      viewType = _view;
      external = _isExternal;

      // Scale is the inverse of the preferred zoom, so a preferred zoom of 2 gives a scale of 0.5
      // and shapes come out at half size; a null view keeps a scale of 1.
      if (viewType != null)
      {
         // Base scaling off of preferred zoom.
         scaleX = 1.0f / viewType.getPreferredZoom();
         scaleY = 1.0f / viewType.getPreferredZoom();
      }
      else
      {
         scaleX = 1.0f;
         scaleY = 1.0f;
      }
   }

   /**
    * Creates a list of graphics at the specified positions with the specified
    * {@link ViewType}.
    * @param _id
    *           mandatory
    *           The ID of the {@link ShapeObject} returned
    * @param _x
    *           mandatory
    *           The x-coordinate for the shape
    * @param _y
    *           mandatory
    *           The y-coordinate for the shape
    * @return the list of graphics in the position specified
    */
   public abstract ArrayList<VisualObject> getGraphics(final String _id,
      final float _x, final float _y);

   /**
    * Scales the specified field's X value to the current scale.
    * @param _x
    *           the field's known x or width
    * @return scaled x position
    */
   public float calculateX(final double _x)
   {
      // Moves x so minX maps onto parentX, then scales the distance; with minX 10, scaleX 0.5 and
      // parentX 100, an x of 30 becomes 110. offsetX is not used here.
      return (float) ((_x - minX) * scaleX + parentX);
   }

   /**
    * Scales the specified field's Y value to the current scale.
    * @param _y the field's known y or height
    * @return scaled y position
    */
   public float calculateY(final double _y)
   {
      return (float) ((_y - minY) * scaleY + parentY);
   }

   /**
    * Scales the specified width value to the current scale.
    * @param _val the field's known width
    * @return scaled scaled width
    */
   public float calculateWidth(final double _val)
   {
      // Widths and heights are only scaled, not shifted, because they are sizes rather than
      // positions.
      return (float) (_val * scaleX);
   }

   /**
    * Scales the specified height value to the current scale.
    * @param _val the field's known height
    * @return scaled scale factor
    */
   public float calculateHeight(final double _val)
   {
      return (float) (_val * scaleY);
   }

   public float getMinX()
   {
      return minX;
   }

   public void setMinX(final float _value)
   {
      this.minX = _value;
   }

   public float getMinY()
   {
      return minY;
   }

   public void setMinY(final float _value)
   {
      this.minY = _value;
   }

   public float getOffsetX()
   {
      return offsetX;
   }

   public void setOffsetX(final float _value)
   {
      this.offsetX = _value;
   }

   public float getOffsetY()
   {
      return offsetY;
   }

   public void setOffsetY(final float _value)
   {
      this.offsetY = _value;
   }

   public float getScaleX()
   {
      return scaleX;
   }

   public void setScaleX(final float _value)
   {
      this.scaleX = _value;
   }

   public float getScaleY()
   {
      return scaleY;
   }

   public void setScaleY(final float _value)
   {
      this.scaleY = _value;
   }

   public void setScale(final float _value)
   {
      this.scaleX = _value;
      this.scaleY = _value;
   }

   /**
    * Scales the specified font relative to the current scale.
    * @param _font
    *           the font that should be scaled
    * @return the scaled font
    */
   public VisualFont calculateFont(final Font _font)
   {
      // The smaller axis scale is used so the text fits both directions; with a scale of 0.5 a
      // 12pt font becomes 6, and the size is never allowed below 1. The original size is passed
      // along as well.
      int size = Math.round(Math.min(scaleX, scaleY)
         * _font.getSize());
      size = (size < 1) ? 1 : size;
      return new VisualFont(_font.getFamily(), _font.getStyle(), size,
         _font.getSize());
   }

   /**
    * Set the specified {@link ShapeObject} parameters with the parameters
    * specified.
    * @param _shape
    *           mandatory
    *           {@link ShapeObject} that should have its values set
    * @param _text
    *           mandatory
    *           Text to be added to the {@link ShapeObject} specified
    * @param _offsetX
    *           optional
    *           offset X from bottom left corner of shape for the text
    * @param _offsetY
    *           optional
    *           offset Y from the bottom left corner of shape for the text
    * @param _font
    *           optional (may be null)
    *           The {@link Font} used to paint the text added
    * @return The same {@link ShapeObject} with the property changes applied
    */
   protected ShapeObject adjustText(final ShapeObject _shape, final String _text,
      final float _offsetX, final float _offsetY, final Font _font)
   {
      _shape.setText(_text);
      // The shape's name is set to its ID.
      _shape.setName(_shape.getId());
      _shape.setFontOffsetX(_offsetX);
      _shape.setFontOffsetY(_offsetY);
      _shape.setFont(_font);

      return _shape;
   }

   /**
    * Set the specified {@link ShapeObject} parameters with the parameters
    * specified.
    * @param _shape
    *           mandatory
    *           {@link ShapeObject} that should have its values set
    * @param _text
    *           mandatory
    *           Text to be added to the {@link ShapeObject} specified
    * @param _offsetX
    *           optional
    *           offset X from bottom left corner of shape for the text
    * @param _offsetY
    *           optional
    *           offset Y from the bottom left corner of shape for the text
    * @param _font
    *           optional (may be null)
    *           The {@link Font} used to paint the text added
    * @param _isInteractive
    *           optional
    *           Whether or not the text object should be interactive
    * @param _isAutoHighlight
    *           optional
    *           Whether or not the text object should automatically highlight
    * @param _rotation
    *           mandatory
    *           The rotation of the text
    * @return The same {@link ShapeObject} with the property changes applied
    */
   protected ShapeObject adjustText(final ShapeObject _shape, final String _text,
      final float _offsetX, final float _offsetY, final Font _font,
      final boolean _isInteractive, final boolean _isAutoHighlight,
      final TextRotation _rotation)
   {
      adjustText(_shape, _text, _offsetX, _offsetY, _font);
      _shape.setInteractive(_isInteractive);
      _shape.setAutoHighlight(_isAutoHighlight);
      // _rotation must be non-null, since its theta is read without a check.
      _shape.setFontRotation(_rotation.getTheta());

      return _shape;
   }

   /**
    * Define supported rotation types for drawing Text. <p>
    * use getTheta() to retrieve the radian value for the enum
    */
   public enum TextRotation
   {
      CLOCKWISE_90, CLOCKWISE_180, CLOCKWISE_270, NONE;

      /**
       * Approximate radian values for quarter, half and three-quarter turns; NONE and any other
       * value give 0.
       */
      public double getTheta()
      {
         switch (this)
         {
         case CLOCKWISE_90:
            return 1.572;
         case CLOCKWISE_180:
            return 3.142;
         case CLOCKWISE_270:
            return 4.712;
         default:
            return 0.0;
         }
      }
   }
}
