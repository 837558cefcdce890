package craft.base.fwk.tl1.cmds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import craft.base.fwk.Craft;
import craft.base.fwk.event.CraftEventManager;
import craft.base.fwk.state.CraftStateManager;
import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enumItem;
import craft.test.NeStandIn;

/**
 * The command classes of the SLAT steps sent through TL1Session to the NE stand-in, a set and a
 * retrieve per family, as the steps' Apply and Refresh actions send them: the set is answered
 * COMPLD and the retrieve that follows parses into the values the screens read.
 */
public class SlatCommandsTest {

    /**
     * The data line names SET-CLLI, the one command the last test sends outside the send helper
     * and expects COMPLD for.
     */
    @ClassRule
    public static NeStandIn ne = new NeStandIn().data("@accept SET-CLLI");

    private static Craft craft;
    /**
     * Static and shared by every test. JUnit does not fix the test order, so each test sets the
     * values it then reads.
     */
    private static TL1Session session;

    @BeforeClass
    public static void connectAndLogIn() throws Exception {
        craft = new Craft();
        CraftEventManager eventManager = new CraftEventManager();
        CraftStateManager stateManager = new CraftStateManager(eventManager);
        stateManager.addState(STATENAME.TL1SESSION, STATE.NOT_READY);
        session = new TL1Session("127.0.0.1", Integer.toString(ne.port()), "online", eventManager, stateManager, craft);
        session.init();
        // Waits up to 200 times 50 ms for READY. A session that never gets there shows up as the
        // login assertion failing.
        for (int i = 0; i < 200 && stateManager.getStateValue(STATENAME.TL1SESSION) != STATE.READY; i++) {
            Thread.sleep(50);
        }
        ACT_USER login = new ACT_USER();
        login.sendData[ACT_USER.uid_send_index] = ne.user();
        login.set_pid(ne.password());
        login.messageTimeout = 10000;
        session.sendTL1Command(login);
        assertEquals("COMPLD", login.getLastStatus());
    }

    @AfterClass
    public static void close() {
        craft.logoutOccured = true;
        session.closeSession();
        session.stopAoThread();
    }

    /**
     * Writes the AID into sendData[1], sets a 10000 timeout and sends; on a null answer the
     * failure names the command. It returns the same object, so a retrieve can be sent and read in
     * one expression.
     */
    private static <T extends TL1_Message_Def> T send(T command, String aid) {
        command.sendData[1] = aid;
        command.messageTimeout = 10000;
        assertNotNull(command.getCommandName(), session.sendTL1Command(command));
        return command;
    }

    private static void assertCompleted(TL1_Message_Def command) {
        // The failure message carries the command string and the NE's comment, so a denial shows
        // what was sent and why.
        assertEquals(command.getCommandString() + " " + command.getLastComment(), "COMPLD", command.getLastStatus());
    }

    @Test
    public void edSysThenRtrvSysReadsTheEditedColumns() {
        ED_SYS ed = new ED_SYS();
        ed.set_nemode("SDH");
        ed.set_provcurrentinfo("60");
        ed.set_gcc0mode("IISIS");
        ed.set_docautodellos("YES");
        assertCompleted(send(ed, "SHELF-1"));

        // Sent after the edit, so the retrieve reads the edited state.
        RTRV_SYS sys = send(new RTRV_SYS(), "SHELF-1");
        assertEquals(1, sys.getPayloadLineCount());
        assertEquals("SDH", sys.get_nemode(0).toString());
        assertEquals("60", sys.get_provcurrentinfo(0).toString());
        assertEquals("IISIS", sys.get_gcc0mode(0).toString());
        assertEquals("YES", sys.get_docautodellos(0).toString());
        assertEquals("40", sys.get_eqptcurrent(0).toString());
        // enumerated columns hold the enum's item, the others the text as sent
        assertTrue(sys.get_nemode(0) instanceof TL1enumItem);
        // getDataAt reads columns by index, here the site id and the autosave schedule, neither of
        // which the edit sets.
        assertEquals("7", sys.getDataAt(0, RTRV_SYS.SITEID_resp_index));
        assertEquals("02:00:00", sys.getDataAt(0, RTRV_SYS.AUTOSAVESCHED_resp_index));
    }

    @Test
    public void layer0AndServicesSettingsAreEditedAndRetrieved() {
        ED_SYS_L0 l0 = new ED_SYS_L0();
        l0.set_CSCTRL("ON");
        l0.set_autoroutedef("DISABLE");
        assertCompleted(send(l0, "SHELF-1"));
        ED_SYS_SERVICES services = new ED_SYS_SERVICES();
        services.set_autoprovfac("OFF");
        assertCompleted(send(services, "SHELF-1"));

        RTRV_SYS_L0 rtrvL0 = send(new RTRV_SYS_L0(), "SHELF-1");
        assertEquals("ON", rtrvL0.get_CSCTRL(0).toString());
        assertEquals("DISABLE", rtrvL0.get_autoroutedef(0).toString());
        // The layer 0 retrieve must report NO even when the ED-SYS test, which sets docautodellos
        // to YES, ran first.
        assertEquals("NO", rtrvL0.get_docautodellos(0).toString());
        assertEquals("OFF", send(new RTRV_SYS_SERVICES(), "SHELF-1").get_autoprovfac(0).toString());
    }

    @Test
    public void rtrvIpOnAShelfReturnsTheAddressOfEachPort() {
        ED_IP ed = new ED_IP();
        ed.set_ipaddr("127.0.2.9");
        ed.set_netmask("255.255.255.248");
        assertCompleted(send(ed, "ILAN-1-IN"));

        // The ALL AID returns one row per port, so rows are matched by AID rather than by
        // position.
        RTRV_IP ip = send(new RTRV_IP(), "SHELF-1-ALL");
        Map<String, String> addresses = new HashMap<String, String>();
        for (int i = 0; i < ip.getPayloadLineCount(); i++) {
            // The first column and ipcommsaid must agree on every row.
            assertEquals(ip.getDataAt(i, 0), ip.get_ipcommsaid(i));
            addresses.put(ip.getDataAt(i, 0).toString(), ip.get_ipaddr(i) + "/" + ip.get_netmask(i));
        }
        assertEquals("127.0.0.2/255.255.255.255", addresses.get("SHELF-1"));
        assertEquals("127.0.1.1/255.255.255.0", addresses.get("COLAN-1-X"));
        assertEquals("127.0.2.9/255.255.255.248", addresses.get("ILAN-1-IN"));
    }

    @Test
    public void entOspfCircuitThenRtrvReturnsWhatWasEntered() {
        ENT_OSPF_CIRCUIT ent = new ENT_OSPF_CIRCUIT();
        ent.set_netarea("0.0.0.5");
        ent.set_cost("33");
        ent.set_authtype("SIMPLE");
        ent.set_password("pw5");
        ent.set_area("STUB");
        ent.set_opaque("OFF");
        assertCompleted(send(ent, "ILAN-1-OUT"));

        RTRV_OSPF_CIRCUIT rtrv = send(new RTRV_OSPF_CIRCUIT(), "ILAN-1-OUT");
        assertEquals(1, rtrv.getPayloadLineCount());
        assertEquals("0.0.0.5", rtrv.get_netarea(0));
        assertEquals("33", rtrv.get_cost(0));
        assertEquals("SIMPLE", rtrv.get_authtype(0).toString());
        // The retrieve returns the password as entered; only the command echo masks it.
        assertEquals("pw5", rtrv.get_password(0));
        assertEquals("STUB", rtrv.get_area(0).toString());
        assertEquals("OFF", rtrv.get_opaque(0).toString());
    }

    @Test
    public void entIisisCircuitThenRtrvReturnsWhatWasEntered() {
        ENT_IISIS_CIRCUIT ent = new ENT_IISIS_CIRCUIT();
        ent.set_cktdefmetric("12");
        ent.set_l2only("ON");
        ent.set_carrier("SECTION");
        assertCompleted(send(ent, "COLAN-1-A"));

        RTRV_IISIS_CIRCUIT rtrv = send(new RTRV_IISIS_CIRCUIT(), "COLAN-1-A");
        assertEquals(1, rtrv.getPayloadLineCount());
        assertEquals("12", rtrv.get_cktdefmetric(0));
        assertEquals("ON", rtrv.get_l2only(0).toString());
        assertEquals("SECTION", rtrv.get_carrier(0).toString());
    }

    @Test
    public void entMemberThenRtrvMemberReadsAllFourBlocks() {
        ENT_MEMBER ent = new ENT_MEMBER();
        ent.set_ipaddr("127.0.0.3");
        ent.set_memberfunc("CHA");
        ent.set_state("OOS-MA");
        assertCompleted(send(ent, "SHELF-2"));

        RTRV_MEMBER members = send(new RTRV_MEMBER(), "SHELF-1-ALL");
        // Maps each row's AID to its index, so the checks below do not depend on row order.
        Map<String, Integer> rows = new HashMap<String, Integer>();
        for (int i = 0; i < members.getPayloadLineCount(); i++) {
            rows.put(members.getDataAt(i, 0).toString(), i);
        }
        // Unboxing throws a NullPointerException here if no SHELF-2 row came back.
        int added = rows.get("SHELF-2");
        assertEquals("127.0.0.3", members.get_ipaddr(added));
        assertEquals("CHA", members.get_memberfunc(added).toString());
        // The state set with set_state is read back as pst.
        assertEquals("OOS-MA", members.get_pst(added).toString());
        int shelf1 = rows.get("SHELF-1");
        assertEquals("Optical Shelf", members.get_shlfmodel(shelf1));
        assertEquals("OCP", members.get_netype(shelf1).toString());
        assertEquals("REL0300X07", members.get_swver(shelf1));
        assertEquals("IS", members.get_pst(shelf1).toString());
    }

    @Test
    public void edNatThenRtrvNatReadsTheNewPorts() {
        ED_NAT ed = new ED_NAT();
        ed.set_natbaseport("50000");
        ed.set_natnumport("300");
        assertCompleted(send(ed, "SHELF-1"));

        // Edited on SHELF-1 but retrieved with SHELF-1-ALL; row 0 must carry the new ports.
        RTRV_NAT nat = send(new RTRV_NAT(), "SHELF-1-ALL");
        assertEquals("50000", nat.get_natbaseport(0));
        assertEquals("300", nat.get_natnumport(0));
    }

    @Test
    public void edHttpThenRtrvHttpReadsTheServerStates() {
        ED_HTTP ed = new ED_HTTP();
        ed.set_http("DISABLED");
        ed.set_https("ENABLED");
        ed.set_idletimeout("15");
        assertCompleted(send(ed, "SHELF-1"));

        RTRV_HTTP http = send(new RTRV_HTTP(), "SHELF-1");
        assertEquals("DISABLED", http.get_http(0).toString());
        assertEquals("ENABLED", http.get_https(0).toString());
        assertEquals("15", http.get_idletimeout(0));
    }

    @Test
    public void edDhcpThenRtrvDhcpReadsTheServerStates() {
        ED_DHCP ed = new ED_DHCP();
        ed.set_ipv4server("ON");
        ed.set_ipv6server("ON");
        assertCompleted(send(ed, "LAN-1-2"));

        RTRV_DHCP dhcp = send(new RTRV_DHCP(), "LAN-1-2");
        assertEquals("ON", dhcp.get_ipv4server(0).toString());
        assertEquals("ON", dhcp.get_ipv6server(0).toString());
    }

    @Test
    public void setClliSendsTheCodeAsAQuotedString() {
        SET_CLLI set = new SET_CLLI();
        set.set_clli("LABCLLI0001");
        set.messageTimeout = 10000;
        // Sent directly rather than through send, so no AID is written to sendData[1].
        assertNotNull(session.sendTL1Command(set));
        assertCompleted(set);
        // The code goes out quoted after the numeric CTAG and an empty field, e.g.
        // SET-CLLI:::5::"LABCLLI0001";.
        assertTrue(set.getCommandString(), set.getCommandString().matches("SET-CLLI:::\\d+::\"LABCLLI0001\";\\s*"));
    }
}
