package craft.base.fwk.util;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class JIntegerField extends JTextField {

    private static final long serialVersionUID = 1L;
    
    // This will allow only integer from min to max
    int min = Integer.MIN_VALUE;
    int max = Integer.MAX_VALUE;

    /**
     * Constructor for the JIntegerField class.
     */
    public JIntegerField() {
        setDocumentValidation();
    }

    /**
     * Constructor for the JIntegerField class.
     * 
     * @param  initialValue The initial field value.
     * @param  minimum      The minimum field value.
     * @param  maximum      The maximum field value.
     */
    public JIntegerField(int initialValue, int minimum, int maximum) {
        // The filter must be installed first; min and max are set before the value so that
        // setValue checks against the real range.
        setDocumentValidation();
        setMinimum(minimum);
        setMaximum(maximum);
        // A value outside [minimum, maximum] is dropped silently and leaves the field empty.
        setValue(initialValue);
    }

    /**
     * Hides the corresponding JTextField constructor.
     * 
     * @param  document Unused.
     * @param  text     Unused.
     * @param  value    Unused.
     * @see             #setMaximum
     * @see             #setMinimum
     */
    //Note: Not used
    @SuppressWarnings("unused")
    private JIntegerField(Document document, String text, int value)
    {
        this(0, 0, 0);
    }
    
    /**
     * Hides the corresponding JTextField constructor.
     * 
     * @param value The initial value.
     * @see         #setMaximum
     * @see         #setMinimum
     */
    @SuppressWarnings("unused")
    private JIntegerField(int value) {
        this(null, null, value);
    }

    /**
     * Hides the corresponding JTextField constructor.
     * 
     * @param text  The initial text.
     * @param value The initial value.
     * @see         #setMaximum
     * @see         #setMinimum
     */
    //Note: Not used
    @SuppressWarnings("unused")
    private JIntegerField(String text, int value) {
        this(text);
    }

    /**
     * Hides the corresponding JTextField constructor.
     * 
     * @param text The initial text.
     * @see        #setMaximum
     * @see        #setMinimum
     */
    //Note: Not used
    @SuppressWarnings("unused")
    private JIntegerField(String text) {
        this(0);
    }

    /**
     * Sets the minimum allowable value for this field.
     * 
     * @param  minimum The minimum allowable value.
     */
    public void setMinimum(int minimum) {
        min = minimum;
    }

    /**
     * Sets the maximum allowable value for this field.
     * 
     * @param  maximum The maximum allowable value.
     */
    public void setMaximum(int maximum) {
        max = maximum;
    }

    /**
     * Return current value of the field.
     * 
     * @return The integer value of the field.
     */
    public int getValue() throws NumberFormatException {
        // Throws NumberFormatException when the field is empty, for example after clear().
        return Integer.parseInt(getText(), 10);
    }

    /**
     * Sets the value of the field.
     * 
     * @param  val The new value.
     * @see        #getValue
     */
    public void setValue(int val) {
        // Values out of range are ignored silently and the current text is left as it is.
        if (valid(val)) {
            super.setText("" + val);
        }
    }

    /**
     * Sets a new text used in the field.
     * 
     * @param  s The new text. The string must be a representation of an integer value.
     * @see      #setValue
     */
    public void setText(String s) {
        // The empty string is accepted as a way to clear the field, even though it does not parse.
        if ("".equals(s)) {
            super.setText("");
            return;
        }

        try {
            // Text that does not parse is swallowed by the catch below and leaves the current text
            // unchanged.
            int val = Integer.parseInt(s, 10);
            setValue(val);
        } catch (Throwable e) {}
    }

    /**
     * Clears the text field.
     */
    public void clear() {
        super.setText("");
    }

    /**
     * Tests for validity of the field.
     * 
     * @param  val The integer value to test.
     * @return     true if the field is valid, false otherwise.
     */
    private boolean valid(int val) {
        if ((val < min) || (val > max)) {
            return false;
        }

        return true;
    }

    /**
     * Initializes the filter document, which accepts only digits and
     * values within the min and max range.
     */
    private void setDocumentValidation() {
        setDocument(new PlainDocument() {

            private static final long serialVersionUID = 1L;
            
            @Override
            public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
                String acceptedChars = "0123456789";
                // The document holds at most as many digits as the maximum: inserts at or past
                // that offset are dropped and longer strings are cut to that length.
                int fieldLength = String.valueOf(max).length();

                // Check for insertion of a null value or oversize.

                if(str == null) {
                    return;
                }

                if(offset >= fieldLength) {
                    return;
                }

                // Now trim the string to the field length.

                if(str.length() > fieldLength) {
                    str = str.substring(0, fieldLength);
                }

                // Check for null filter.

                if(acceptedChars == null) {
                    System.out.println("No filter selected.");
                    super.insertString(offset, str, attr);
                    return;
                }

                // Finally, monitor the characters.

                for(int i = 0; i < str.length(); i++) {
                    
                    // Any character that is not a digit rejects the whole insert, so a minus sign
                    // can never be typed.
                    String s = String.valueOf(str.charAt(i));
                   
                    if(acceptedChars.indexOf(s)==-1) {
                        return;
                    }
                }

                // OK, integer has been checked. See if the resulting value is within range

                long result = getResultingInteger(offset, str, attr);

                if((result < min) || (result > max)) {
                    return;
                }

                super.insertString(offset, str, attr);
                return;
            }

            // Private methods to form new String and Integer following insert.

            private String getResultingString(int offs, String str, AttributeSet a) throws BadLocationException {
                String preText = getText(0, offs);
                String postText = getText(offs, getLength() - offs);
                return preText + str + postText;
            }

            private long getResultingInteger(int offs, String str, AttributeSet a) throws BadLocationException {
                return Long.parseLong(getResultingString(offs, str, a), 10);
            }
        });
    }
}
