/*
 * Exercises CardEquipWidget and CplCardLibrary on one shared library instance. The widget test
 * runs on the Swing event thread and builds a widget for shelves 1 and 3. It checks the initial
 * combos, PEC and AID, then changes the card type and types a PEC to see the other fields follow.
 * The library test calls the lookups directly, including out-of-range and unknown inputs.
 */
package craft.base.fwk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Card equipping: the widget lists the slots, card types and variants of the card library and
 * keeps them in step with the PEC; the library answers from its data file.
 */
public class CardEquipWidgetTest {

	private final CplCardLibrary library = CplCardLibrary.getInstance();

	@Test
	public void widgetListsSlotsTypesAndVariantsAndFollowsThePec() throws Exception {
		// invokeAndWait runs the widget work on the event thread and rethrows any failure from it
		// wrapped in an InvocationTargetException, so the test still fails.
		SwingUtilities.invokeAndWait(() -> {
			CardEquipWidget widget = new CardEquipWidget(library, new String[] { "1", "3" });

			assertEquals(14, widget.m_slotCombo.getItemCount());
			assertArrayEquals(new Object[] { "WSS", "GMD", "CMD", "AMP", "LIM", "DRA", "DSCM" }, items(widget.m_cardTypeCombo));
			assertArrayEquals(new Object[] { "WSS 50GHz", "WSS 100GHz" }, items(widget.m_cardVariantCombo));
			assertEquals("NTT837CA", widget.getPec());
			// The AID follows type and shelf: WSS on shelf 1 gives WSS-1-1, and after the PEC
			// picks GMD and shelf 3 is chosen it becomes GMD-3-1.
			assertEquals("WSS-1-1", widget.m_aid.getText());

			widget.m_cardTypeCombo.setSelectedItem("CMD");
			assertArrayEquals(new Object[] { "CMD4", "SCMD4", "CMD44" }, items(widget.m_cardVariantCombo));
			assertEquals("NTT810BG", widget.getPec());

			// A typed PEC selects its type and variant and is kept as typed.
			widget.m_pecText.setText("ntt801ba");
			// postActionEvent fires the field's action as Enter would; the lower-case PEC must
			// still select GMD Type 2.
			widget.m_pecText.postActionEvent();
			widget.m_shelfNumber.setSelectedItem("3");
			assertEquals("GMD Type 2", widget.getDisplayedCardVariant());
			assertEquals("GMD-3-1", widget.m_aid.getText());
			assertTrue(widget.isDisplayedDataConsistent());
		});
	}

	@Test
	public void libraryAnswersFromItsDataFile() {
		assertEquals("1", library.getAllSlots()[0]);
		assertEquals("14", library.getAllSlots()[13]);
		assertArrayEquals(new String[] { "OPM", "OSC" }, library.getCardTypesForSlot(13));
		// Slot 15 lies past the 14 slots, and like an unknown type it gives an empty array, not
		// null.
		assertArrayEquals(new String[0], library.getCardTypesForSlot(15));
		assertArrayEquals(new String[0], library.getCardVariantsForType("XYZ"));
		assertEquals("NTT839BA", library.getPECForCardTypeAndVariant("OSC", "UOSC"));
		// A PEC lookup pairing a type with another type's variant gives null.
		assertNull(library.getPECForCardTypeAndVariant("WSS", "UOSC"));
		assertEquals("OSC", library.getCardAIDForPEC("NTT839BA"));
		assertNull(library.getCardTypeForPEC("NTT000XX"));
	}

	/**
	 * Copies the combo's entries in order so that assertArrayEquals can compare them.
	 */
	private static Object[] items(JComboBox combo) {
		Object[] items = new Object[combo.getItemCount()];
		for (int i = 0; i < items.length; i++) {
			items[i] = combo.getItemAt(i);
		}
		return items;
	}
}
