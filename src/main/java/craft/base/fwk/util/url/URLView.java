package craft.base.fwk.util.url;

import java.awt.Color;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.FieldView;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.Segment;
import javax.swing.text.Utilities;

/**
 * This is a scrolling sliding window of text display backed by a variety of data models, primary 
 * direct string.  The model is responsible for determining the rules that apply to displayable text,
 * the tabbing, etc.  The view is only responsible for rendering the text.
 * 
 */
class URLView extends FieldView
{

    /**
     * The constructor for <code>URLView</code>.
     * @param elem The element to render.
     */
    public URLView(Element elem)
    {
        super(elem);
    }

    //-----------------------------------------------------------------------------------------
    /**
     * This get a text segment of the field's URL text, clamped to the text bounds.
     * @param field The field whose URL text is used.
     * @param offset The start offset.
     * @param count The number of characters.
     * @return The segment.
     */
    //-----------------------------------------------------------------------------------------
    private Segment getSegment(JURLField field, int offset, int count)
    {
        // The text comes from the field's URL, not from the view's document, so the offsets are
        // clamped against the URL length and not the document length.
        char[] textArray = field.getUrl().toString().toCharArray();

        // The upper clamp comes first. For empty text the offset becomes -1, the next check raises
        // it to 0, and the result is an empty segment.
        if (offset >= textArray.length)
        {
            offset = textArray.length - 1;
        }
        if (offset < 0)
        {
            offset = 0;
        }

        // The count is trimmed so the segment never runs past the text. For example, length 10,
        // offset 12 and count 5 give offset 9 and count 1.
        if ((offset + count) > textArray.length)
        {
            count = textArray.length - offset;
        }
        return new Segment(textArray, offset, count);
    }

    
    //-----------------------------------------------------------------------------------------
    /**
     * Renders the unselected text using the unselected text color specified in the
     * associated text component. 
     * @param g The graphics context to render with.
     * @param x The starting X coordinate.
     * @param y The starting Y coordinate.
     * @param p0 The beginning position in the model.
     * @param p1 The ending position in the model.
     * @return The location of the rendered text.
     * @throws BadLocationException
     */
    //-----------------------------------------------------------------------------------------
    @Override
    protected int drawUnselectedText(Graphics g, int x, int y, int p0, int p1) throws BadLocationException
    {
        // Only a JURLField host has URL text to draw; any other container gets the normal document
        // rendering.
        Container container = getContainer();
        if (container instanceof JURLField)
        {
            // draw the field's URL text instead of the document text
            JURLField field = (JURLField) container;
            JTextComponent host = (JTextComponent) getContainer();
            // The color is the foreground, or the disabled text color when the host is disabled.
            Color background = host.isEnabled() ? host.getForeground() : host.getDisabledTextColor();

            g.setColor(background);
            Segment lineBuffer = getSegment(field, p0, p1 - p0);
            // p0 is passed as the tab start offset so tab stops line up with the model position.
            // The value returned is the x just past the last drawn character.
            return Utilities.drawTabbedText(lineBuffer, x, y, g, this, p0);
        }

        return super.drawUnselectedText(g, x, y, p0, p1);
    }

    //-----------------------------------------------------------------------------------------
    /**
     * Renders the selected text, using the hilight color specified in
     * the associated text component.
     * @param g The graphics context to render with.
     * @param x The starting X coordinate.
     * @param y The starting Y coordinate.
     * @param p0 The beginning position in the model.
     * @param p1 The ending position in the model.
     * @return The location of the rendered text.
     * @throws BadLocationException
     */
    //-----------------------------------------------------------------------------------------
    @Override
    protected int drawSelectedText(Graphics g, int x, int y, int p0, int p1)
            throws BadLocationException
    {
        Container container = getContainer();
        if (container instanceof JURLField)
        {
            // draw the field's URL text instead of the document text
            JURLField field = (JURLField) container;
            JTextComponent host = (JTextComponent) getContainer();
            Caret caret = host.getCaret();
            Color defaultColor = host.isEnabled() ? host.getForeground() : host.getDisabledTextColor();
            // When the caret hides its selection, selected text is drawn in the normal color, so
            // it looks unselected.
            Color selectedColor = (!caret.isSelectionVisible()) ? defaultColor : host.getSelectedTextColor();

            g.setColor(selectedColor);
            Segment lineBuffer = getSegment(field, p0, p1 - p0);
            return Utilities.drawTabbedText(lineBuffer, x, y, g, this, p0);
        }

        return super.drawSelectedText(g, x, y, p0, p1);
    }

    
    //-----------------------------------------------------------------------------------------
    /**
     * Provides a mapping from the document model coordinate space to the coordinate space of the 
     * view mapped to it.
     * 
     * @param pos The position to convert >= 0.
     * @param a The allocated region in which to render.
     * @param b bias toward the previous character or the next character represented by the offset, 
     * in case the position is a boundary of two views. This can be one of Position.Bias.Forward 
     * or Position.Bias.Backward.
     * @return The bounding box of the given position is returned, or null if the container is
     * not a <code>JURLField</code>.
     * @exception BadLocationException if the given position does not represent a valid location in 
     * the associated document.
     */
    //-----------------------------------------------------------------------------------------
    @Override
    public Shape modelToView(int pos, Shape a, Position.Bias b) throws BadLocationException
    {
        // Any container other than JURLField yields null here, not the superclass result.
        Container container = getContainer();
        if (container instanceof JURLField)
        {
            JURLField field = (JURLField) container;

            //
            // we can't call modelToView on our superclass since that impl. measures 
            // the width of the entire text up to the end of the visible span of text. 
            // If we are clipping the words to be displayed to the field, we need to 
            // take into account only the portion of the text that is visible.

            // If there is no echo char, fall back to ui to use the paintTextAt.
            if (!field.echoCharIsSet())
            {
                return super.modelToView(pos, a, b);
            }

            // The caret box is the allocation moved right by the width of the URL text from the
            // view start to pos, and it is one pixel wide.
            FontMetrics metrics = field.getFontMetrics(field.getFont());
            Rectangle alloc = adjustAllocation(a).getBounds();
            // Tabs are measured from the left edge of the adjusted allocation, the same base that
            // viewToModel uses.
            int tabBase = alloc.x;
            int startPos = getStartOffset();

            // A pos equal to the start offset measures nothing and leaves the caret at alloc.x. A
            // pos past the URL text is capped at its end by getSegment.
            Segment lineBuffer = getSegment(field, startPos, pos - startPos);
            int width = Utilities.getTabbedTextWidth(lineBuffer, metrics, tabBase, this, startPos);

            alloc.x += width;
            alloc.width = 1;
            return alloc;
        }

        return null;
    }

    //-----------------------------------------------------------------------------------------
    /**
     * Provides a mapping from the view coordinate space to the logical coordinate space of the 
     * model.
     * 
     * @param fx The X coordinate.
     * @param fy The Y coordinate.
     * @param a The allocated region in which to render
     * @param bias Bias
     * @return The location within the model that best represents the given point of view
     */
    //-----------------------------------------------------------------------------------------
    @Override
    public int viewToModel(float fx, float fy, Shape a, Position.Bias[] bias)
    {
        Container container = getContainer();

        // Without a JURLField, or without an echo char, the superclass mapping is used unchanged.
        if (!(container instanceof JURLField))
        {
            return super.viewToModel(fx, fy, a, bias);
        }

        JURLField field = (JURLField) container;

        if (!field.echoCharIsSet())
        {
            return super.viewToModel(fx, fy, a, bias);
        }

        // The caller must pass an array with at least one slot. On this path the result is always
        // reported with forward bias.
        bias[0] = Position.Bias.Forward;
        Rectangle alloc = adjustAllocation(a).getBounds();
        Document doc = getDocument();

        int x = (int) fx;
        Element line = doc.getDefaultRootElement();

        // Points left of the allocation map to the first offset, and points right of it map to the
        // last offset.
        if (x < alloc.x)
        {
            return line.getStartOffset();
        }

        else if (x > alloc.x + alloc.width)
        {
            return line.getEndOffset() - 1;
        }

        FontMetrics metrics = field.getFontMetrics(field.getFont());
        Segment lineBuffer;

        int p0 = line.getStartOffset();
        // End offset minus one leaves out the implied newline that ends every Swing document.
        int p1 = line.getEndOffset() - 1;
        lineBuffer = getSegment(field, p0, p1 - p0);
        int tabBase = alloc.x;
        // The hit offset is relative to the segment, so p0 is added back to make it a document
        // offset.
        int offs = p0 + Utilities.getTabbedTextOffset(lineBuffer, metrics, tabBase, x, this, p0);

        return offs;
    }
}
