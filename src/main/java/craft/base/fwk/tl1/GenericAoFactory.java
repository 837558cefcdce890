/*
 * Abstract factory whose subclasses build an AoMessage from an AoManagerNode.
 */
package craft.base.fwk.tl1;

import craft.base.fwk.tl1.ao.AoManagerNode;

public abstract class GenericAoFactory
{
	public abstract AoMessage createAo(AoManagerNode aoManagerNode);
}
