/*
 * Names this alarm report "REPT ALM COM" and keeps the 24-column response layout it inherits; its
 * factory makes instances bound to a manager node, while one shared instance with no node is the
 * empty message and the empty AO.
 */
package craft.base.fwk.tl1.cmds;

public class REPT_ALM_COM extends REPT_ALM {
    public static craft.base.fwk.tl1.GenericAoFactory aoFactory = new craft.base.fwk.tl1.GenericAoFactory() {
        @Override
        public craft.base.fwk.tl1.AoMessage createAo(craft.base.fwk.tl1.ao.AoManagerNode aoManagerNode) { return new REPT_ALM_COM(aoManagerNode);    }
    };

    /**
     * Built at class load, after the superclass has filled in its static response descriptor, and
     * it has a null node.
     */
    public static craft.base.fwk.tl1.AoMessage emptyInstance = new REPT_ALM_COM(null);

    public REPT_ALM_COM(craft.base.fwk.tl1.ao.AoManagerNode node){
        super();
        aoManagerNode = node;
    }
    
    @Override
    public String getCommandName() {
        return "REPT ALM COM";
    }

    @Override
    public craft.base.fwk.tl1.AoMessage getEmptyMessage(){ return emptyInstance; }
  
    @Override
    public craft.base.fwk.tl1.AoMessage getEmptyAo() { return emptyInstance; }

    @Override
    public craft.base.fwk.tl1.GenericAoFactory getAoFactory() {
        return aoFactory;
    }
}
