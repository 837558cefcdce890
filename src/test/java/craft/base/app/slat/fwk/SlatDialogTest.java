/*
 * Builds a SlatDialog over a container stub pinned to step 0, with two IP-address entries. The
 * tests check how field contents and the step's tooltip objection drive getEntryValue and the OK
 * button. setUp runs before each test, so every test starts from blank fields.
 */
package craft.base.app.slat.fwk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.JIPAddressField;

import java.awt.Component;

import org.junit.Before;
import org.junit.Test;

/**
 * SlatDialog with the entries of the ARP proxy step: a mandatory start and an optional end
 * address.
 */
public class SlatDialogTest {

    private SlatDialog dialog;

    @Before
    public void setUp() {
        // Pins the selected step to index 0.
        SlatContainer slat = new SlatContainer() {
            @Override
            public int getSelectedStepIndex() {
                return 0;
            }
        };
        dialog = new SlatDialog(new CraftContainer(), slat);
        // The two entries differ only in their fourth and tenth arguments. The first test shows
        // the effect: a blank startaddr reads as null and a blank endaddr as an empty string.
        DialogEntry[] entries = {
            new DialogEntry("startaddr", "Start Address", true, true, null, "ipString", 20, "", "", Integer.valueOf(0), null),
            new DialogEntry("endaddr", "End Address", true, false, null, "ipString", 20, "", "", null, null) };
        dialog.setupDialog(entries, null, null);
        dialog.setDefaultData("Add ARP IP address(es)");
    }

    private JIPAddressField field(String id) {
        // Finds the address field by component name, and an unknown id fails the test with that
        // id.
        for (Component c : dialog._defaultInnerPanel.getComponents()) {
            if (id.equals(c.getName())) {
                return (JIPAddressField) c;
            }
        }
        throw new AssertionError(id);
    }

    @Test
    public void invalidAddressGivesNullAndKeepsOkDisabled() {
        assertNull(dialog.getEntryValue("startaddr"));
        assertEquals("", dialog.getEntryValue("endaddr"));
        assertFalse(dialog._okButton.isEnabled());

        field("startaddr").setIPAddress("10.0.0.5");
        // A complete address reads back as typed, and with the mandatory entry valid OK enables.
        assertEquals("10.0.0.5", dialog.getEntryValue("startaddr"));
        assertTrue(dialog._okButton.isEnabled());

        // A partial optional address is invalid too, and the step cannot enable OK over it.
        field("endaddr").setIPAddress("10.0");
        assertNull(dialog.getEntryValue("endaddr"));
        dialog.setOkButtonToolTipText(null);
        assertFalse(dialog._okButton.isEnabled());
    }

    @Test
    public void stepObjectionDisablesOkUntilWithdrawn() {
        field("startaddr").setIPAddress("10.0.0.5");
        // A non-null tooltip is an objection: it disables OK even with a valid start address and
        // becomes the button's tooltip.
        dialog.setOkButtonToolTipText("Start Address cannot be 0.0.0.0");
        assertFalse(dialog._okButton.isEnabled());
        assertEquals("Start Address cannot be 0.0.0.0", dialog._okButton.getToolTipText());
        dialog.setOkButtonToolTipText(null);
        assertTrue(dialog._okButton.isEnabled());
    }
}
