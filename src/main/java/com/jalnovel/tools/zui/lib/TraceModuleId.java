package com.jalnovel.tools.zui.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TraceModuleId extends GenericModuleId
{
   /**
    * Holds one ID for each connection between consecutive modules of the trace, in the order they
    * were added.
    */
   private final List<ConnectionModuleId> connectionIdList = new ArrayList<ConnectionModuleId>();

   /**
    * Creates the ID of a trace.
    * @param _parentId
    *           mandatory
    *           The ordered set of IDs that represents the component's location
    *           on the view.
    */
   public TraceModuleId(final String[] _parentId)
   {
      super(_parentId);
   }

   /**
    * Package-private so only TraceModule can add IDs; callers get a read-only view from
    * getConnectionIdList.
    */
   void addConnectionModuleId(final ConnectionModuleId _newId)
   {
      connectionIdList.add(_newId);
   }

   public List<ConnectionModuleId> getConnectionIdList()
   {
      return Collections.unmodifiableList(connectionIdList);
   }
}
