package craft.base.fwk.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field document that limits the number of characters and can refuse a set of special
 * characters. An insertion that breaks a rule is refused as a whole.
 */
public class FilterDocument extends PlainDocument {

    private static final long serialVersionUID = 1L;

    /** Maximum number of characters; 0 or less means no limit. */
    private int maxChars = 0;
    /** The special characters. */
    private char[] specialChars = new char[0];
    /** Whether the special characters may be typed; they are allowed until setSpecialDisAllowed. */
    private boolean specialAllowed = true;

    public FilterDocument() {
    }

    public void setMaxChars(int max) {
        maxChars = max;
    }

    public void setSpecialChars(char[] chars) {
        // Copied, so later changes to the caller's array do not alter the filter.
        specialChars = (chars == null) ? new char[0] : chars.clone();
    }

    /** Refuses the special characters from now on. */
    public void setSpecialDisAllowed() {
        specialAllowed = false;
    }

    @Override
    public void insertString(int offset, String text, AttributeSet attr)
    throws BadLocationException {
        // Null text inserts nothing.
        if (text == null) {
            return;
        }
        // The limit applies to the total length after insertion. For example, with a maximum of 8
        // and 6 characters present, a 3-character paste is refused whole.
        if (maxChars > 0 && getLength() + text.length() > maxChars) {
            return;
        }
        // Setting special characters has no effect until setSpecialDisAllowed is called.
        if (!specialAllowed) {
            for (int i = 0; i < text.length(); i++) {
                if (isSpecialChar(text.charAt(i))) {
                    return;
                }
            }
        }
        super.insertString(offset, text, attr);
    }

    private boolean isSpecialChar(char c) {
        for (char special : specialChars) {
            if (c == special) {
                return true;
            }
        }
        return false;
    }
}
