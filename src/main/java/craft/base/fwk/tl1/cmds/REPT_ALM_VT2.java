/*
 * Defines the REPT ALM VT2 message on REPT_ALM; its static factory makes a new instance per
 * AoManagerNode, which the constructor stores in the inherited aoManagerNode field.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.AoMessage;
import craft.base.fwk.tl1.GenericAoFactory;
import craft.base.fwk.tl1.ao.AoManagerNode;

public class REPT_ALM_VT2 extends REPT_ALM {

    public static GenericAoFactory aoFactory = new GenericAoFactory() {
        public AoMessage createAo(AoManagerNode aoManagerNode) {
            return new REPT_ALM_VT2(aoManagerNode);
        }

    };

    /**
     * Built once at class load with a null node; getEmptyMessage and getEmptyAo both return this
     * one shared object.
     */
    public static AoMessage emptyInstance = new REPT_ALM_VT2(null);

    public REPT_ALM_VT2(AoManagerNode node) {
        aoManagerNode = node;
    }
    
    public String getCommandName() {
        return "REPT ALM VT2";
    }
    public AoMessage getEmptyMessage() {
        return emptyInstance;
    }
    public AoMessage getEmptyAo() {
        return emptyInstance;
    }
    public GenericAoFactory getAoFactory() {
        return aoFactory;
    }
}
