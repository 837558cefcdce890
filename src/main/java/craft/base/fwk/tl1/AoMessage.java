package craft.base.fwk.tl1;

import craft.base.fwk.tl1.ao.AoManagerNode;

/**
 *  Extension to TL1_Message_Def that provides a factory for
 *  managed objects and maintains a reference to its manager node.
 */
public abstract class AoMessage extends TL1_Message_Def {

/**
 * The manager node associated with this TL1 message.
 */
public AoManagerNode aoManagerNode;

/**
 * Returns the factory that can be used to create new
 * managed objects from this message type.
 *
 * @return generic factory providing new method
 */
public abstract GenericAoFactory getAoFactory();

/**
 * Returns the command name associated with this message type.
 *
 * @return the command name
 */
public abstract String getCommandName();

/**
 * Returns an empty instance of this particular type of message
 * used to load data from an input message
 *
 * @return an empty message
 */
public abstract AoMessage getEmptyAo();

/**
 * Returns the manager node associated with this message
 *
 * @return the manager node reponsible for this message
 */
public AoManagerNode getManagerNode()
{
  // Null until setManagerNode is called.
  return aoManagerNode;
}

/**
 * Set the manager node associate with this message.
 *
 * @param myAoManagerNode the manager node
 */
public void setManagerNode( AoManagerNode myAoManagerNode )
{
  aoManagerNode = myAoManagerNode;
}


  /**
   * Constructs a AoMessage.
   */
  public
  AoMessage(
    String    sendhdrs[],
    int       rows,
    int       headers
    )
  {
    super( sendhdrs, rows, headers );
  }
}
