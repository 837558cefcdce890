/*
 * Checks the command classes' static definitions with no session. Parameters at fixed positions
 * must be EnumParams with the expected names. The static validateInput_ and validateOutput_
 * methods must accept in-range values and reject the rest. A built ENT-OSPF-CIRCUIT command must
 * carry its password and key on the wire but not in its echo.
 */
package craft.base.fwk.tl1.cmds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.Param;

/**
 * The rules the SLAT screens rest on in the command classes of the SLAT steps: the parameters they
 * read by number, the checks their fields run through validateInput_ and validateOutput_, and the
 * masking of passwords in the command echo.
 */
public class SlatCommandRulesTest {

    /**
     * Checks both type and name, so a shift in parameter positions fails with the name expected at
     * that index.
     */
    private static void assertEnum(String name, Param param) {
        assertTrue(name + " is " + param.getClass().getSimpleName(), param instanceof EnumParam);
        assertEquals(name, param.name);
    }

    @Test
    public void parametersTheScreensReadByNumberAreTheirEnums() {
        assertEnum("nemode", RTRV_SYS.cmdResp.parms[1]);
        assertEnum("eqptcurrent", RTRV_SYS.cmdResp.parms[21]);
        assertEnum("provcurrentinfo", RTRV_SYS.cmdResp.parms[22]);
        // provcurrentinfo must offer exactly 48 HMI values.
        assertEquals(48, ((EnumParam) RTRV_SYS.cmdResp.parms[22]).enumerate.getAllHmiValues().length);
        assertEnum("gcc0mode", RTRV_SYS.cmdResp.parms[33]);
        assertEnum("docautodellos", RTRV_SYS.cmdResp.parms[70]);
        assertEnum("authtype", RTRV_OSPF_CIRCUIT.cmdResp.parms[6]);
        assertEnum("area", RTRV_OSPF_CIRCUIT.cmdResp.parms[13]);
        assertEnum("opaque", RTRV_OSPF_CIRCUIT.cmdResp.parms[15]);
        assertEnum("opaque", ENT_OSPF_CIRCUIT.cmdInput.parms[13]);
        assertEnum("http", RTRV_HTTP.cmdResp.parms[1]);
        assertEnum("https", RTRV_HTTP.cmdResp.parms[2]);
    }

    @Test
    public void fieldChecksAcceptTheRangeAndRejectTheRest() {
        assertEquals("", ENT_OSPF_CIRCUIT.validateInput_netarea("0.0.0.1"));
        assertFalse(ENT_OSPF_CIRCUIT.validateInput_netarea("0.0.0.256").isEmpty());
        assertFalse(ENT_OSPF_CIRCUIT.validateInput_retransinvl("1801").isEmpty());
        assertFalse(ENT_OSPF_CIRCUIT.validateInput_password("123456789").isEmpty());
        // A null cost gives null rather than an empty string.
        assertNull(ENT_OSPF_CIRCUIT.validateInput_cost(null));
        // cktdefmetric accepts 4 and rejects 64. The output check on the retrieve side rejects the
        // non-numeric x.
        assertEquals("", ENT_IISIS_CIRCUIT.validateInput_cktdefmetric("4"));
        assertFalse(ENT_IISIS_CIRCUIT.validateInput_cktdefmetric("64").isEmpty());
        assertFalse(RTRV_IISIS_CIRCUIT.validateOutput_cktdefmetric("x").isEmpty());
        assertEquals("", SET_CLLI.validateInput_clli("ABCDEFGHIJK"));
        assertFalse(SET_CLLI.validateInput_clli("ABCDEFGHIJKL").isEmpty());
    }

    @Test
    public void circuitPasswordAndKeysAreSentButNotEchoed() {
        ENT_OSPF_CIRCUIT ent = new ENT_OSPF_CIRCUIT();
        ent.sendData[ENT_OSPF_CIRCUIT.Circuit_AIDs_send_index] = "ILAN-1-OUT";
        ent.set_cost("10");
        ent.set_password("pw5");
        ent.set_key1("md5key");

        // buildCommandString is what goes to the NE: the password and key values appear quoted and
        // the cost bare.
        String wire = ent.buildCommandString();
        assertTrue(wire, wire.contains("COST=10") && wire.contains("PASSWORD=\"pw5\"") && wire.contains("KEY1=\"md5key\""));
        // The echo keeps COST=10 but must contain neither secret value.
        String echo = ent.getEchoString();
        assertTrue(echo, echo.contains("COST=10"));
        assertFalse(echo, echo.contains("pw5") || echo.contains("md5key"));
    }
}
