/*
 * Drives the advanced NE Configuration step against an element whose ED-SYS-ALM answer is a DENY,
 * set in the rule's data. A refresh runs start, end and flushEdt; an apply runs start and flushEdt
 * and returns start's result. Tests cover creating a deleted shelf and then editing its site, IP,
 * NDP and LFA fields, validation disabling Apply, a denied command recorded as one step failure,
 * the provisioned current read back exactly, and a denied retrieve that still leaves later fields
 * filled.
 */
package craft.ome.ocp.app.slat.neConfig.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.DLT_SHELF;
import craft.base.fwk.tl1.cmds.ED_SYS_SYSTEM;
import craft.base.fwk.tl1.cmds.RTRV_IP;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.neConfig.proc.OverApplyAction;
import craft.ome.ocp.app.slat.neConfig.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The advanced 'NE Configuration' step against the NE stand-in, built as its Main builds it.
 */
public class NeConfigStepTest {

    /**
     * data sets the DENY answer for ED-SYS-ALM in every test; deniedCommandIsAStepFailure relies
     * on it.
     */
    @Rule
    public NeStandIn ne = new NeStandIn().data(
        "@reply ED-SYS-ALM DENY SROF /* Status, Requested Operation Failed */");

    private SlatStepHarness harness;
    private OverGenDraw drawer;
    private OverRefreshAction refreshAction;
    private OverApplyAction applyAction;

    @Before
    public void buildStep() throws Exception {
        harness = new SlatStepHarness(ne, "advanced");
        Processor processor = new Processor(harness.session);
        drawer = new OverGenDraw(harness.craftContainer, harness.slat, processor);
        refreshAction = new OverRefreshAction(drawer, processor);
        drawer.setRefreshAction(refreshAction);
        applyAction = new OverApplyAction(drawer, processor);
        drawer.setApplyAction(applyAction);
        drawer.assemble(new JPanel(), new JPanel(), Color.WHITE, "");
    }

    @After
    public void close() {
        // The null check keeps teardown from throwing when buildStep failed before the harness was
        // assigned.
        if (harness != null)
            harness.close();
    }

    private void refresh() throws Exception {
        assertTrue(refreshAction.start());
        refreshAction.end();
        SlatStepHarness.flushEdt();
    }

    /**
     * Returns start's result so a test can assert success or denial; flushEdt runs either way.
     */
    private boolean apply() throws Exception {
        boolean passed = applyAction.start();
        SlatStepHarness.flushEdt();
        return passed;
    }

    @Test
    public void createsTheShelfThenEditsItsSiteAndSystemSettings() throws Exception {
        // Deleting SHELF-1 first makes the next refresh put the step in create mode.
        DLT_SHELF dlt = new DLT_SHELF();
        dlt.sendData[1] = "SHELF-1";
        harness.send(dlt);

        refresh();
        assertTrue(drawer._isCreateMode);
        // In create mode the NE mode combo is disabled.
        assertFalse(drawer.nemode_component.isEnabled());
        drawer.SHELF_component.setText("1");
        drawer.siteid_component.setText("12");
        // The site name's field text includes its surrounding double quotes.
        drawer.sitename_component.setText("\"New Site\"");
        assertTrue(apply());

        refresh();
        assertFalse(drawer._isCreateMode);
        // After the create, harness.stepsUnblocked is true.
        assertTrue(harness.stepsUnblocked);
        assertEquals("12", drawer.siteid_component.getText());
        // getSelectedItemAsTl1 gives the selection's TL1 value, here SONET.
        assertEquals("SONET", drawer.nemode_component.getSelectedItemAsTl1());
        // The shelf IP address is the one of the shelf's own IP entry, not of its ports.
        assertEquals("127.0.0.2", drawer.ipaddr_component.getText());

        drawer.siteid_component.setText("13");
        drawer.ipaddr_component.setText("127.0.0.9");
        // The later check expects index 0 of the NDP mode combo to read back as OFF.
        drawer.ndpmode_component.getComboBox().setSelectedIndex(0);
        drawer.lfaraisetime_component.setText("20");
        assertTrue(apply());

        refresh();
        assertEquals("13", drawer.siteid_component.getText());
        assertEquals("OFF", drawer.ndpmode_component.getSelectedItemAsTl1());
        assertEquals("20", drawer.lfaraisetime_component.getText());
        assertEquals("127.0.0.9", drawer.ipaddr_component.getText());
        // get_edt_changed_siteid is null after the refresh, even though the site id changed before
        // it.
        assertNull(drawer.get_edt_changed_siteid());

        // ED-IP went to the shelf's own entry only.
        RTRV_IP colan = new RTRV_IP();
        colan.sendData[1] = "COLAN-1-X";
        harness.send(colan);
        assertEquals("127.0.1.1", colan.get_ipaddr(0));
    }

    @Test
    public void invalidFieldKeepsApplyDisabled() throws Exception {
        refresh();
        assertTrue(drawer.getApplyButton().isEnabled());

        // The text many fails validation; isCheckValidityOK is called for its effect on the Apply
        // button, and its result is ignored.
        drawer.lfathreshold_component.setText("many");
        drawer.isCheckValidityOK();
        assertFalse(drawer.getApplyButton().isEnabled());
    }

    @Test
    public void deniedCommandIsAStepFailure() throws Exception {
        refresh();
        // Selecting index 0 of tcaSup gives Apply a change to send.
        drawer.tcaSup_component.getComboBox().setSelectedIndex(0);

        assertFalse(apply());
        // Exactly one failure is recorded, and its text doubles as the assert message, so a
        // mismatch prints it.
        assertEquals(1, harness.failures.size());
        assertTrue(harness.failures.get(0), harness.failures.get(0).contains("Failed editing 'NE Configuration' attributes"));
    }

    @Test
    public void theProvisionedCurrentShowsTheElementsValue() throws Exception {
        // ED-SYS-SYSTEM with provcurrentinfo 25 is sent directly, outside the step, and must
        // complete.
        ED_SYS_SYSTEM ed = new ED_SYS_SYSTEM();
        ed.sendData[1] = "SHELF-1";
        ed.set_provcurrentinfo("25");
        harness.send(ed);
        assertEquals("COMPLD", ed.getLastStatus());

        refresh();
        // "3X125", listed before "25", must not be taken for it.
        assertEquals("25", drawer.provcurrentinfo_component.getSelectedItemAsTl1());
        // Nothing is marked changed, since the field holds the value just read.
        assertNull(drawer.get_edt_changed_provcurrentinfo());
    }

    @Test
    public void aDeniedRetrieveLeavesTheLaterFieldsFilled() throws Exception {
        // The DENY answer for RTRV-SYS-L0 makes refresh's start return false.
        ne.send("@reply RTRV-SYS-L0 DENY SROF /* Status, Requested Operation Failed */");

        assertFalse(refreshAction.start());
        assertEquals("127.0.0.2", refreshAction.get_ipaddr());
    }
}
