/*
 * Subclasses supply buildAndSendMessage, which construct returns as the worker's value;
 * getResponse casts that value from get back to a TL1_Message_Def.
 */
package craft.base.fwk.tl1;

import craft.base.fwk.util.SwingWorker;

public abstract class AsynchMessage extends SwingWorker {

    public Object construct() {
      return this.buildAndSendMessage();
    }

    public abstract TL1_Message_Def buildAndSendMessage();

    public abstract void finished();

    public TL1_Message_Def getResponse() {
      return (TL1_Message_Def)this.get();
    }
}
