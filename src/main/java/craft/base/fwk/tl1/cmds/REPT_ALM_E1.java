/*
 * Names this alarm report "REPT ALM E1" and keeps the inherited response layout; its factory and
 * constructor bind each new message to the given manager node.
 */
package craft.base.fwk.tl1.cmds;

public class REPT_ALM_E1 extends REPT_ALM {
    public static craft.base.fwk.tl1.GenericAoFactory aoFactory = new craft.base.fwk.tl1.GenericAoFactory() {
        @Override
        public craft.base.fwk.tl1.AoMessage createAo(craft.base.fwk.tl1.ao.AoManagerNode aoManagerNode) { return new REPT_ALM_E1(aoManagerNode);    }
    };

    /**
     * This instance with no node is the shared return value of both getEmptyMessage and
     * getEmptyAo, and callers get no fresh copy.
     */
    public static craft.base.fwk.tl1.AoMessage emptyInstance = new REPT_ALM_E1(null);

    public REPT_ALM_E1(craft.base.fwk.tl1.ao.AoManagerNode node){
        super();
        aoManagerNode = node;
    }
    
    @Override
    public String getCommandName() {
        return "REPT ALM E1";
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
