/*
 * Drives the basic NE Configuration step against a NeStandIn whose reply to ED-SYS-SERVICES is a
 * DENY. The tests check that refresh shows the element's values and that apply sends them in the
 * element's terms. They also check that alarm criteria read back as one list, that the shelf
 * number must lie between 1 and 254, and that a denied command becomes a step failure. Each test
 * refreshes before touching fields, since the drawer is empty until a refresh fills it.
 */
package craft.ome.ocp.app.slat.commissioningTool.neConfig.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import craft.base.app.slat.fwk.Processor;
import craft.base.fwk.tl1.cmds.ED_SYS_ALM;
import craft.base.fwk.tl1.cmds.RTRV_SYS_L0;
import craft.base.fwk.tl1.cmds.RTRV_SYS_SYSTEM;
import craft.ome.ocp.app.slat.SlatStepHarness;
import craft.ome.ocp.app.slat.commissioningTool.neConfig.proc.OverApplyAction;
import craft.ome.ocp.app.slat.commissioningTool.neConfig.proc.OverRefreshAction;
import craft.test.NeStandIn;

import java.awt.Color;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The commissioning (basic) 'NE Configuration' step against the NE stand-in, built as its Main
 * builds it.
 */
public class CommissioningNeConfigStepTest {

    /**
     * Only ED-SYS-SERVICES is denied, so edits that send other commands still succeed while
     * deniedCommandIsAStepFailure can still fail.
     */
    @Rule
    public NeStandIn ne = new NeStandIn().data(
        "@reply ED-SYS-SERVICES DENY SROF /* Status, Requested Operation Failed */");

    private SlatStepHarness harness;
    private OverGenDraw drawer;
    private OverRefreshAction refreshAction;
    private OverApplyAction applyAction;

    @Before
    public void buildStep() throws Exception {
        harness = new SlatStepHarness(ne, "basic");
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
        if (harness != null)
            harness.close();
    }

    private void refresh() throws Exception {
        assertTrue(refreshAction.start());
        refreshAction.end();
        SlatStepHarness.flushEdt();
    }

    /**
     * Unlike refresh, this returns the apply result without asserting it, so a test can expect
     * either outcome; flushEdt runs first so the results recorded on the harness are up to date.
     */
    private boolean apply() throws Exception {
        boolean passed = applyAction.start();
        SlatStepHarness.flushEdt();
        return passed;
    }

    /**
     * The screen shows ENABLED/DISABLED; the NE gets ON/OFF (NDP, coherent select control) and
     * enabling coherent select control also turns its automatic routing off.
     */
    @Test
    public void appliesTheSettingsInTheNesTermsAndShowsThemAfterRefresh() throws Exception {
        refresh();
        assertEquals("7", drawer.siteid_component.getText());
        assertEquals("127.0.0.2", drawer.get_edt_ipaddr());
        assertEquals("ENABLED", drawer.ndpmode_component.getSelectedItem());
        assertEquals("DISABLED", drawer.CSCTRL_component.getSelectedItem());

        // The site name is typed with surrounding quotes, and after the round trip it is shown as
        // Lab B without them.
        drawer.sitename_component.setText("\"Lab B\"");
        // A valid network area is entered so that the form passes the validity check; the same
        // line comes before each apply or check below.
        drawer.netarea_component.setText("0.0.0.0");
        drawer.ndpmode_component.setSelectedItem("DISABLED");
        drawer.CSCTRL_component.setSelectedItem("ENABLED");
        assertTrue(apply());

        // The settings are read back with RTRV commands sent straight through the harness, to see
        // what the element holds rather than what the screen shows.
        RTRV_SYS_SYSTEM system = new RTRV_SYS_SYSTEM();
        harness.send(system);
        assertEquals("OFF", system.get_ndpmode(0).toString());
        RTRV_SYS_L0 layer0 = new RTRV_SYS_L0();
        harness.send(layer0);
        assertEquals("ON", layer0.get_CSCTRL(0).toString());
        assertEquals("DISABLE", layer0.get_autoroutedef(0).toString());

        refresh();
        assertEquals("Lab B", drawer.sitename_component.getText());
        assertEquals("DISABLED", drawer.ndpmode_component.getSelectedItem());
        assertEquals("ENABLED", drawer.CSCTRL_component.getSelectedItem());
    }

    @Test
    public void alarmInformationCriteriaAreShownAndSentAsOneList() throws Exception {
        // The alarm criteria are set on the element directly, so the refresh is the only way they
        // reach the drawer.
        ED_SYS_ALM criteria = new ED_SYS_ALM();
        criteria.sendData[1] = "SHELF-1";
        criteria.set_alarminfo("CRDTYP&FIC");
        harness.send(criteria);

        refresh();
        // After the refresh nothing counts as changed, and the two criteria come back joined as
        // CRDTYP&FIC.
        assertFalse(drawer.isAlarmInfoCriteriaChanged());
        assertEquals("CRDTYP&FIC", drawer.getAlarmInfoSelected());
    }

    @Test
    public void shelfNumberOutsideOneTo254KeepsApplyDisabled() throws Exception {
        refresh();
        // The test enables the shelf field itself so that its value is what the check looks at.
        drawer.SHELF_component.setEnabled(true);
        drawer.netarea_component.setText("0.0.0.0");
        // 255 is one past the highest allowed shelf number, 254, so both the check and the Apply
        // button must refuse it.
        drawer.SHELF_component.setText("255");

        assertFalse(drawer.isCheckValidityOK());
        assertFalse(drawer.getApplyButton().isEnabled());
    }

    @Test
    public void deniedCommandIsAStepFailure() throws Exception {
        refresh();
        drawer.netarea_component.setText("0.0.0.0");
        // Picking index 1 gives the apply a change to send; with the element denying
        // ED-SYS-SERVICES, the apply returns false.
        drawer.autoprovfac_component.getComboBox().setSelectedIndex(1);

        assertFalse(apply());
        assertEquals(1, harness.failures.size());
        // The failure text is also the assertion message, so a mismatch shows what was actually
        // recorded.
        assertTrue(harness.failures.get(0), harness.failures.get(0).contains("Failed editing 'NE Configuration' attributes"));
    }
}
