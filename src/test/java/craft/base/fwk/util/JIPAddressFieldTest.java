package craft.base.fwk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Address validation of JIPAddressField through its IPFilterDocument.
 */
public class JIPAddressFieldTest {

    @Test
    public void v4AddressesAreCheckedFieldByField() {
        JIPAddressField field = new JIPAddressField("192.168.1.20");
        assertTrue(field.isIPAddressValid());
        assertEquals("192.168.1.20", field.getIPAddress());

        // A field above 255 is refused as a whole, as is a fifth field.
        field.setIPAddress("192.168.256.1");
        assertEquals("", field.getIPAddress());
        field.setIPAddress("1.2.3.4.5");
        assertFalse(field.isIPAddressValid());

        // A partial address is kept but is not valid.
        field.setIPAddress("10.0");
        assertEquals("10.0", field.getIPAddress());
        assertFalse(field.isIPAddressValid());
    }

    @Test
    public void allZeroAddressOnlyWhenAllowed() {
        JIPAddressField field = new JIPAddressField("0.0.0.0", false);
        assertFalse(field.isIPAddressValid());
        field.setZeroAllowed(true);
        assertTrue(field.isIPAddressValid());
    }

    @Test
    public void v6AddressesAllowOneCompression() {
        JIPAddressField field = new JIPAddressField(false, "2001:db8:0:0:0:0:0:1", true);
        assertTrue(field.isIPAddressValid());
        field.setIPAddress("fe80::1");
        assertTrue(field.isIPAddressValid());
        field.setIPAddress("fe80::1::2");
        assertFalse(field.isIPAddressValid());
        field.setIPAddress("fe80:1:2");
        assertFalse(field.isIPAddressValid());
        // Five hex digits in one field are refused.
        field.setIPAddress("12345::1");
        assertEquals("", field.getIPAddress());
    }
}
