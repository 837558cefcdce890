/*
 * Lists every REPT ALM and REPT EVT autonomous message type that the alarms framework handles, as
 * one array of prototype messages. The only method, getMessageTypes, reads the static
 * emptyInstance field of each TL1 command class and packs those references into an array. The file
 * holds no state of its own. What the types are used for is decided by the caller of
 * AlarmAoTypesInterface.
 */
package craft.ome.app.alarms;

import craft.base.app.alarms.framework.AlarmAoTypesInterface;
import craft.base.fwk.tl1.AoMessage;
import craft.base.fwk.tl1.cmds.REPT_ALM_COM;
import craft.base.fwk.tl1.cmds.REPT_ALM_E1;
import craft.base.fwk.tl1.cmds.REPT_ALM_ENV;
import craft.base.fwk.tl1.cmds.REPT_ALM_EQPT;
import craft.base.fwk.tl1.cmds.REPT_ALM_ETH;
import craft.base.fwk.tl1.cmds.REPT_ALM_ETH10G;
import craft.base.fwk.tl1.cmds.REPT_ALM_FC;
import craft.base.fwk.tl1.cmds.REPT_ALM_OC12;
import craft.base.fwk.tl1.cmds.REPT_ALM_OC192;
import craft.base.fwk.tl1.cmds.REPT_ALM_OC3;
import craft.base.fwk.tl1.cmds.REPT_ALM_OC48;
import craft.base.fwk.tl1.cmds.REPT_ALM_OTM2;
import craft.base.fwk.tl1.cmds.REPT_ALM_SECU;
import craft.base.fwk.tl1.cmds.REPT_ALM_STS1;
import craft.base.fwk.tl1.cmds.REPT_ALM_STS12C;
import craft.base.fwk.tl1.cmds.REPT_ALM_STS192C;
import craft.base.fwk.tl1.cmds.REPT_ALM_STS1AU4;
import craft.base.fwk.tl1.cmds.REPT_ALM_STS24C;
import craft.base.fwk.tl1.cmds.REPT_ALM_STS3C;
import craft.base.fwk.tl1.cmds.REPT_ALM_STS48C;
import craft.base.fwk.tl1.cmds.REPT_ALM_VT1;
import craft.base.fwk.tl1.cmds.REPT_ALM_VT1AU4;
import craft.base.fwk.tl1.cmds.REPT_ALM_VT2;
import craft.base.fwk.tl1.cmds.REPT_ALM_VT2AU4;
import craft.base.fwk.tl1.cmds.REPT_ALM_WAN;
import craft.base.fwk.tl1.cmds.REPT_EVT_COM;
import craft.base.fwk.tl1.cmds.REPT_EVT_E1;
import craft.base.fwk.tl1.cmds.REPT_EVT_ENV;
import craft.base.fwk.tl1.cmds.REPT_EVT_EQPT;
import craft.base.fwk.tl1.cmds.REPT_EVT_ETH;
import craft.base.fwk.tl1.cmds.REPT_EVT_ETH10G;
import craft.base.fwk.tl1.cmds.REPT_EVT_FC;
import craft.base.fwk.tl1.cmds.REPT_EVT_OC12;
import craft.base.fwk.tl1.cmds.REPT_EVT_OC192;
import craft.base.fwk.tl1.cmds.REPT_EVT_OC3;
import craft.base.fwk.tl1.cmds.REPT_EVT_OC48;
import craft.base.fwk.tl1.cmds.REPT_EVT_OTM2;
import craft.base.fwk.tl1.cmds.REPT_EVT_SECU;
import craft.base.fwk.tl1.cmds.REPT_EVT_STS1;
import craft.base.fwk.tl1.cmds.REPT_EVT_STS12C;
import craft.base.fwk.tl1.cmds.REPT_EVT_STS192C;
import craft.base.fwk.tl1.cmds.REPT_EVT_STS1AU4;
import craft.base.fwk.tl1.cmds.REPT_EVT_STS24C;
import craft.base.fwk.tl1.cmds.REPT_EVT_STS3C;
import craft.base.fwk.tl1.cmds.REPT_EVT_STS48C;
import craft.base.fwk.tl1.cmds.REPT_EVT_T1;
import craft.base.fwk.tl1.cmds.REPT_EVT_VT1;
import craft.base.fwk.tl1.cmds.REPT_EVT_VT1AU4;
import craft.base.fwk.tl1.cmds.REPT_EVT_VT2;
import craft.base.fwk.tl1.cmds.REPT_EVT_VT2AU4;
import craft.base.fwk.tl1.cmds.REPT_EVT_WAN;

//-----------------------------------------------------------------------------
/**
 * Supplies the empty instances of the REPT ALM and REPT EVT autonomous messages.
 */
//-----------------------------------------------------------------------------
public class AlarmAoTypes implements AlarmAoTypesInterface
{
    //-----------------------------------------------------------------------------------------
    /*
     * (non-Javadoc)
     * @see craft.base.app.alarms.framework.AlarmAoTypesInterface#getMessageTypes() 
     */
    //-----------------------------------------------------------------------------------------
    @Override
    public AoMessage[] getMessageTypes()
    {
        // The array holds 51 entries: first the 25 REPT ALM types, then the 26 REPT EVT types. The
        // EVT group has a T1 entry that the ALM group lacks, and the two groups do not list their
        // types in the same order, since ALM starts with ENV then EQPT while EVT starts with EQPT
        // then ENV. A caller that looks types up by position instead of by type would therefore
        // not find matching ALM and EVT messages at the same offset in each half. Adding a message
        // type means adding its emptyInstance here, or it is left out of the result.
        AoMessage[] msgTypes = {
                REPT_ALM_ENV.emptyInstance,
                REPT_ALM_EQPT.emptyInstance,
                REPT_ALM_COM.emptyInstance,
                REPT_ALM_OC3.emptyInstance,
                REPT_ALM_OC12.emptyInstance,
                REPT_ALM_OC48.emptyInstance,
                REPT_ALM_OC192.emptyInstance,
                REPT_ALM_VT1.emptyInstance,
                REPT_ALM_VT1AU4.emptyInstance,
                REPT_ALM_VT2.emptyInstance,
                REPT_ALM_VT2AU4.emptyInstance,
                REPT_ALM_STS1AU4.emptyInstance,
                REPT_ALM_STS1.emptyInstance,
                REPT_ALM_STS3C.emptyInstance,
                REPT_ALM_STS12C.emptyInstance,
                REPT_ALM_STS24C.emptyInstance,
                REPT_ALM_STS48C.emptyInstance,
                REPT_ALM_STS192C.emptyInstance,
                REPT_ALM_ETH.emptyInstance,
                REPT_ALM_FC.emptyInstance,
                REPT_ALM_WAN.emptyInstance,
                REPT_ALM_SECU.emptyInstance,
                REPT_ALM_E1.emptyInstance,
                REPT_ALM_OTM2.emptyInstance,
                REPT_ALM_ETH10G.emptyInstance,
                REPT_EVT_EQPT.emptyInstance,
                REPT_EVT_ENV.emptyInstance,
                REPT_EVT_COM.emptyInstance,
                REPT_EVT_OC3.emptyInstance,
                REPT_EVT_OC12.emptyInstance,
                REPT_EVT_OC48.emptyInstance,
                REPT_EVT_OC192.emptyInstance,                
                REPT_EVT_VT1.emptyInstance,
                REPT_EVT_VT1AU4.emptyInstance,
                REPT_EVT_VT2.emptyInstance,
                REPT_EVT_VT2AU4.emptyInstance,
                REPT_EVT_STS1AU4.emptyInstance,
                REPT_EVT_STS1.emptyInstance,
                REPT_EVT_STS3C.emptyInstance,
                REPT_EVT_STS12C.emptyInstance,
                REPT_EVT_STS24C.emptyInstance,
                REPT_EVT_STS48C.emptyInstance,
                REPT_EVT_STS192C.emptyInstance,
                REPT_EVT_ETH.emptyInstance,
                REPT_EVT_FC.emptyInstance,
                REPT_EVT_WAN.emptyInstance,
                REPT_EVT_SECU.emptyInstance,                                
                REPT_EVT_E1.emptyInstance,
                REPT_EVT_T1.emptyInstance,
                REPT_EVT_OTM2.emptyInstance,
                REPT_EVT_ETH10G.emptyInstance               
        };
        
        // The array initializer builds a new array on each call, so a caller that changes or
        // reorders the array does not affect later calls. The elements are references to the
        // shared emptyInstance objects, so a change made to one of those objects is seen by every
        // caller.
        return msgTypes;
    }

}
