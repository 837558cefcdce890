package craft.base.fwk.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field document that only takes a number (digits and one decimal point) between a minimum
 * and a maximum. An insertion that would leave a number outside the range is refused; the
 * field may be emptied.
 */
public class DoubleFilterDocument extends PlainDocument {

    private static final long serialVersionUID = 1L;

    private int minValue = Integer.MIN_VALUE;
    private int maxValue = Integer.MAX_VALUE;

    public DoubleFilterDocument() {
    }

    public void setMinValue(int min) {
        minValue = min;
    }

    public void setMaxValue(int max) {
        maxValue = max;
    }

    @Override
    public void insertString(int offset, String text, AttributeSet attr)
    throws BadLocationException {
        // An empty or null insertion changes nothing.
        if (text == null || text.length() == 0) {
            return;
        }
        String current = getText(0, getLength());
        // The whole resulting text is checked, not just the inserted part, so digits pasted in the
        // middle are judged as part of the complete number.
        String result = current.substring(0, offset) + text + current.substring(offset);

        // No sign character is accepted. "5." and ".5" pass, while a lone "." is refused because
        // parseDouble cannot read it.
        if (!result.matches("[0-9]*\\.?[0-9]*") || result.equals(".")) {
            return;
        }
        double value = Double.parseDouble(result);
        // The int bounds are widened to double, so 12.5 is refused under a maximum of 12.
        if (value < minValue || value > maxValue) {
            return;
        }
        super.insertString(offset, text, attr);
    }
}
