package craft.base.app.slat.fwk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import craft.base.fwk.tl1.cmds.DLT_GNE;
import craft.base.fwk.tl1.cmds.DLT_SHELF;
import craft.base.fwk.tl1.cmds.ENT_SHELF;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.test.NeStandIn;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The advanced step list built by StepList, with its blocking decided through the product's
 * StepCommonOmeOcp (loaded by the container by name) against the NE stand-in, starting from an
 * element whose shelf has been deleted.
 */
public class StepListTest {

	/**
	 * Row positions in the 25-row advanced list; they must follow any change to the step order.
	 */
	private static final int GNE_ROW = 2;
	private static final int ARP_ROW = 10;
	private static final int NAT_ROW = 11;
	private static final String SHELF_REASON = "Blocked until the shelf is defined (NE Configuration step)";

	@Rule
	public NeStandIn ne = new NeStandIn();

	private SlatStepHarness h;
	private SlatContainer slat;
	private StepList list;

	@Before
	public void buildListWithoutShelf() throws Exception {
		h = new SlatStepHarness(ne, "advanced");
		DLT_SHELF dltShelf = new DLT_SHELF();
		dltShelf.sendData[1] = "SHELF-1";
		h.send(dltShelf);
		assertEquals("COMPLD", dltShelf.getLastStatus());

		// The container's fields are wired before the StepList is built, and the list is then
		// given back to the container, so both see each other.
		slat = new SlatContainer();
		slat.craftContainer = h.craftContainer;
		list = new StepList(h.craftContainer, slat);
		slat.stepList = list;
	}

	@After
	public void close() {
		h.close();
	}

	/**
	 * StepList's first child is a JScrollPane whose view is the JList of rows.
	 */
	private JList rows() {
		return (JList) ((JScrollPane) list.getComponent(0)).getViewport().getView();
	}

	/**
	 * Each model element is an array of entries; the test uses its first entry.
	 */
	private StepListEntry row(int idx) {
		return ((StepListEntry[]) rows().getModel().getElementAt(idx))[0];
	}

	/**
	 * Presses and releases an arrow key on the list in the order a JList handles it: the key
	 * listeners' press, the list's own key binding, then the listeners' release.
	 */
	private void arrowKey(int keyCode) throws Exception {
		JList steps = rows();
		KeyEvent e = new KeyEvent(steps, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
		SwingUtilities.invokeAndWait(() -> {
			for (KeyListener l : steps.getKeyListeners()) {
				l.keyPressed(e);
			}
			// Running the key bindings between the two listener passes lets the list's own action
			// move the selection in the middle of the key stroke.
			SwingUtilities.processKeyBindings(e);
			for (KeyListener l : steps.getKeyListeners()) {
				l.keyReleased(e);
			}
		});
	}

	private StepCommonOmeOcp stepCommon() {
		return (StepCommonOmeOcp) slat.getStepCommon();
	}

	private void defineShelf() throws Exception {
		ENT_SHELF entShelf = new ENT_SHELF();
		entShelf.sendData[1] = "SHELF-1";
		h.send(entShelf);
		assertEquals("COMPLD", entShelf.getLastStatus());
		// The shelf is defined on the element first; processCommsConfig then re-reads the state,
		// and flushEdt waits for the row updates it posts.
		stepCommon().processCommsConfig();
		SlatStepHarness.flushEdt();
	}

	@Test
	public void shelfStepsWaitForTheShelf() throws Exception {
		// Without a shelf, the first and last rows stay open while the GNE row is blocked, and the
		// same reason appears as its tooltip and from getReasonIfStepBlocked.
		assertEquals(25, rows().getModel().getSize());
		assertFalse(row(0).getIsStepBlocked());
		assertNull(stepCommon().getReasonIfStepBlocked(row(0)));
		assertTrue(row(GNE_ROW).getIsStepBlocked());
		assertEquals(SHELF_REASON, row(GNE_ROW).getLabelBox().getToolTipText());
		assertEquals(SHELF_REASON, stepCommon().getReasonIfStepBlocked(row(GNE_ROW)));
		assertFalse(row(24).getIsStepBlocked());

		defineShelf();
		assertFalse(row(GNE_ROW).getIsStepBlocked());
		assertNull(row(GNE_ROW).getLabelBox().getToolTipText());
		assertNull(stepCommon().getReasonIfStepBlocked(row(GNE_ROW)));
		// Once the shelf is defined, the default Standalone ARP configuration opens the ARP row
		// and blocks the NAT row.
		assertFalse(row(ARP_ROW).getIsStepBlocked());
		assertTrue(row(NAT_ROW).getIsStepBlocked());
		assertEquals("Not used by the Standalone ARP GNE configuration", row(NAT_ROW).getLabelBox().getToolTipText());
	}

	@Test
	public void gneConfigurationDecidesTheArpAndNatSteps() throws Exception {
		defineShelf();
		assertEquals("STANDALONE_ARP", stepCommon().getCommsConfig());
		assertTrue(slat.isIPv6Capable());

		// Switching to Redundant NAT reverses the two rows: NAT opens and ARP is blocked with its
		// own reason.
		stepCommon().processRedundantNat();
		SlatStepHarness.flushEdt();
		assertFalse(row(NAT_ROW).getIsStepBlocked());
		assertTrue(row(ARP_ROW).getIsStepBlocked());
		assertEquals("Not used by the Redundant NAT GNE configuration", row(ARP_ROW).getLabelBox().getToolTipText());

		// Under Standalone OSPF, both the ARP and NAT rows are blocked.
		stepCommon().processStandaloneOspf();
		SlatStepHarness.flushEdt();
		assertTrue(row(ARP_ROW).getIsStepBlocked());
		assertTrue(row(NAT_ROW).getIsStepBlocked());

		// A non-GNE has no GNE configuration: neither step applies.
		DLT_GNE dltGne = new DLT_GNE();
		dltGne.sendData[1] = "SHELF-1";
		h.send(dltGne);
		stepCommon().processCommsConfig();
		SlatStepHarness.flushEdt();
		// After DLT_GNE the configuration reads null, and both rows are marked unsupported while
		// the GNE row stays open.
		assertNull(stepCommon().getCommsConfig());
		assertEquals("Unsupported for a non-GNE", row(ARP_ROW).getLabelBox().getToolTipText());
		assertEquals("Unsupported for a non-GNE", row(NAT_ROW).getLabelBox().getToolTipText());
		assertFalse(row(GNE_ROW).getIsStepBlocked());
	}

	@Test
	public void arrowKeysSkipABlockedStep() throws Exception {
		defineShelf();
		assertTrue(row(NAT_ROW).getIsStepBlocked());
		// Starting at ARP row 10 with NAT row 11 blocked, Down must land on 12 and Up must return
		// to 10.
		rows().setSelectedIndex(ARP_ROW);

		arrowKey(KeyEvent.VK_DOWN);
		assertEquals(NAT_ROW + 1, rows().getSelectedIndex());
		arrowKey(KeyEvent.VK_UP);
		assertEquals(ARP_ROW, rows().getSelectedIndex());
	}
}
