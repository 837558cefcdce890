package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.AoMessage;
import craft.base.fwk.tl1.GenericAoFactory;
import craft.base.fwk.tl1.ao.AoManagerNode;

/**
 * Message definition for the REPT EVT OC12 autonomous report; unlike the command classes it keeps a
 * node reference rather than static parameter tables.
 */
public class REPT_EVT_OC12 extends REPT_EVT
{
	/**
	 * Static per subclass, so createAo builds this type, with a new instance on each call.
	 */
	public static GenericAoFactory aoFactory = new GenericAoFactory()
	{
		public AoMessage createAo(AoManagerNode aoManagerNode)
		{
			return new REPT_EVT_OC12(aoManagerNode);
		}
	};

	/**
	 * Shared template built with a null node, so it must not be used for anything that needs the
	 * node.
	 */
	public static AoMessage emptyInstance = new REPT_EVT_OC12(null);


	/**
	 * Stores the node unchecked; null is accepted, as emptyInstance shows.
	 */
	public REPT_EVT_OC12(AoManagerNode node)
	{
		aoManagerNode = node;
	}

	public String getCommandName() { return "REPT EVT OC12"; }
	/**
	 * This and getEmptyAo return the one shared template object.
	 */
	public AoMessage getEmptyMessage() { return emptyInstance; }
	public AoMessage getEmptyAo() { return emptyInstance; }
	public GenericAoFactory getAoFactory() { return aoFactory; }
}
