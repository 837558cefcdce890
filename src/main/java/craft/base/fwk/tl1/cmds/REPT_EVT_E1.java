/*
 * Names the shared REPT_EVT layout REPT EVT E1. Its factory makes one instance for each
 * AoManagerNode, and one node-less instance is returned by both getEmptyMessage and getEmptyAo.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.AoMessage;
import craft.base.fwk.tl1.GenericAoFactory;
import craft.base.fwk.tl1.ao.AoManagerNode;

public class REPT_EVT_E1 extends REPT_EVT {
    public static GenericAoFactory aoFactory = new GenericAoFactory() {

        @Override
        public AoMessage createAo(AoManagerNode aoManagerNode) {
            return new REPT_EVT_E1(aoManagerNode);
        }
    };
    public static AoMessage emptyInstance = new REPT_EVT_E1(null);

    /**
     * The implicit super() call runs REPT_EVT's no-argument constructor, which sizes rows to 26
     * columns, before the node is stored.
     */
    public REPT_EVT_E1(AoManagerNode node) {
        this.aoManagerNode = node;
    }
    @Override
    public String getCommandName() {
        return "REPT EVT E1";
    }
    @Override
    public AoMessage getEmptyMessage() {
        return emptyInstance;
    }

    @Override
    public AoMessage getEmptyAo() {
        return emptyInstance;
    }

    @Override
    public GenericAoFactory getAoFactory() {
        return aoFactory;
    }
}
