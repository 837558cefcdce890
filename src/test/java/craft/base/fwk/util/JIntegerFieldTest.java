/*
 * Checks that a four-digit value set within a 0 to 9999 range is kept whole, both in the field's
 * text and as its value.
 */
package craft.base.fwk.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * JIntegerField keeps a value set within its range.
 */
public class JIntegerFieldTest {

    @Test
    public void aFourDigitValueInRangeIsKeptWhole() {
        JIntegerField field = new JIntegerField(0, 0, 9999);
        field.setValue(1234);
        assertEquals("1234", field.getText());
        assertEquals(1234, field.getValue());
    }
}
