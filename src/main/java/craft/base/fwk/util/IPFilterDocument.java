package craft.base.fwk.util;

import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

/**
 * Address document for IP addresses. In v4 mode it takes four dotted decimal fields of at most
 * three digits, each no more than 255; in v6 mode eight colon-separated fields of at most four
 * hexadecimal digits, where one "::" may stand for a run of zero fields. Whether the all-zero
 * address counts as valid is set with setZeroAllowed.
 */
public class IPFilterDocument extends FieldFilterDocument {

    private static final long serialVersionUID = 1L;

    private static final char[] V4_CHARS = "0123456789".toCharArray();
    private static final char[] V6_CHARS = "0123456789abcdefABCDEF".toCharArray();

    /** Largest value of a v4 field. */
    private static final int MAX_V4_FIELD = 255;

    private final boolean v4;
    private boolean zeroAllowed = true;

    public IPFilterDocument(JTextField owner, boolean v4) {
        // Four fields of up to three decimal digits separated by '.', or eight fields of up to
        // four hex digits separated by ':'.
        super(owner, v4 ? 4 : 8, v4 ? 3 : 4, v4 ? '.' : ':', ' ', v4 ? V4_CHARS : V6_CHARS);
        this.v4 = v4;
    }

    public boolean isZeroAllowed() {
        return zeroAllowed;
    }

    public void setZeroAllowed(boolean allowed) {
        zeroAllowed = allowed;
    }

    /** Besides the length, a v4 field may not exceed 255, so such a digit cannot be typed. */
    @Override
    protected boolean isValidField(Fields data, int fieldIndexToExamine) {
        if (!super.isValidField(data, fieldIndexToExamine)) {
            return false;
        }
        StringBuffer field = data.fields[fieldIndexToExamine];
        // An empty field is skipped because parseInt cannot read "". For example, "25" passes and
        // "256" is refused.
        return !v4 || field.length() == 0 || Integer.parseInt(field.toString()) <= MAX_V4_FIELD;
    }

    @Override
    public boolean isAddressValid() {
        String address;
        try {
            // Padding is removed first, so only typed characters are judged.
            address = getText(0, getLength()).replace(SPACE, "");
        } catch (BadLocationException ex) {
            return false;
        }

        boolean valid = v4 ? super.isAddressValid() : isV6AddressValid(address);
        if (valid && !zeroAllowed) {
            valid = !address.replace(DOT, "").matches("0*");
        }
        return valid;
    }

    /** Eight fields, or fewer with exactly one "::" standing for the missing ones. */
    private boolean isV6AddressValid(String address) {
        // A first and last "::" at different positions means two compressions. ":::" is one such
        // case, since its indexes are 0 and 1.
        int compress = address.indexOf(DOT + DOT);
        if (compress != address.lastIndexOf(DOT + DOT)) {
            return false;
        }
        if (compress < 0) {
            // Without "::", all eight fields must be present.
            return countV6Fields(address) == MAX_FIELDS;
        }
        int before = countV6Fields(address.substring(0, compress));
        int after = countV6Fields(address.substring(compress + 2));
        // "::" must stand for at least one field, so fewer than eight must be written. For
        // example, "fe80::1" gives 1 + 1 = 2, which is valid, and "::" alone gives 0 + 0.
        return before >= 0 && after >= 0 && before + after < MAX_FIELDS;
    }

    /** Number of fields in a colon-separated run (0 for an empty run), or -1 if one is empty. */
    private int countV6Fields(String run) {
        if (run.length() == 0) {
            return 0;
        }
        // The -1 limit keeps trailing empty strings, so "1:" yields an empty field and is refused.
        String[] fields = run.split(DOT, -1);
        for (String field : fields) {
            if (field.length() == 0) {
                return -1;
            }
        }
        return fields.length;
    }
}
