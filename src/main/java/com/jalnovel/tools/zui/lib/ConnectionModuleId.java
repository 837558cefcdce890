package com.jalnovel.tools.zui.lib;

import com.jalnovel.tools.zui.engine.ZuiLogger;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * ConnectionModuleId is a GenericModuleId that also stores the From & To GenericModuleId
 * info.
 * 
 */
public class ConnectionModuleId extends GenericModuleId {

   public static final String CONNECTION_STRING = "Connection";
   /**
    * A process-wide counter shared by all instances. It gives each id a distinct numeric part even
    * when two connections join the same pair of modules.
    */
   private static final AtomicInteger uniqueInt = new AtomicInteger();

   private final GenericModuleId fromId;
   private final GenericModuleId toId;

   /**
    * Creates a ConnectionModuleId with the given From/To Id's.
    * 
    * @param fromId
    * @param toId
    */
   public ConnectionModuleId(final GenericModuleId fromId, final GenericModuleId toId) {
      // The id string parts are the prefix, the unique number, then the from and to id strings. A
      // null fromId or toId throws here.
      super(new String[] { CONNECTION_STRING, Integer.toString(uniqueInt
            .incrementAndGet()), fromId.getIdString(), toId.getIdString(), });
      this.fromId = fromId;
      this.toId = toId;
   }

   /**
    * @return the fromId
    */
   public GenericModuleId getFromId() {
      return fromId;
   }

   /**
    * @return the toId
    */
   public GenericModuleId getToId() {
      return toId;
   }

   /**
    * @param id
    * @return - true if the given id equals either the From or To ID used to create the
    *         connection.
    */
   public boolean contains(GenericModuleId id) {
      if (id == null) {
         ZuiLogger.warn("Cannot contain a null Id");
         return false;
      }
      return id.equals(fromId) || id.equals(toId);
   }

   /**
    * @param id1
    * @param id2
    * @return - true if the arg Id's are both in the connection.
    */
   public boolean contains(GenericModuleId id1, GenericModuleId id2) {
      return contains(id1) && contains(id2);
   }

   /**
    * Tests for equality of the module ids and of the sub component ids of the from and
    * to GenericModuleId's.
    * 
    * @param obj
    * @return true if the to and from ids match completely
    */
   @Override
   public boolean equals(Object obj) {
      // will return false if obj is null
      if (!(obj instanceof ConnectionModuleId)) {
         return false;
      }
      ConnectionModuleId other = (ConnectionModuleId) obj;

      // The base equality runs after the type check. Because the id string includes the unique
      // counter, two separately constructed ids are normally unequal even when their endpoints
      // match.
      if (!super.equals(obj)) {
         return false;
      }

      // Null endpoints are treated as having a null sub id, so two ids with the same missing ends
      // compare equal on this part.
      final String thisFromSubId = getFromId() == null ? null : getFromId()
            .getSubComponentIdString();
      final String otherFromSubId = other.getFromId() == null ? null : other.getFromId()
            .getSubComponentIdString();
      final String thisToSubId = getToId() == null ? null : getToId()
            .getSubComponentIdString();
      final String otherToSubId = other.getToId() == null ? null : other.getToId()
            .getSubComponentIdString();

      return safeStringEquals(thisFromSubId, otherFromSubId)
            && safeStringEquals(thisToSubId, otherToSubId);
   }

   /**
    * @param first
    * @param second
    * @return The results of first.equals(second), null-safe
    */
   private boolean safeStringEquals(String first, String second) {
      if (first == null && second == null) {
         return true;
      }
      if (first == null && second != null) {
         return false;
      }
      if (first != null && second == null) {
         return false;
      }
      return first.equals(second);

   }

   /**
    * Combines the hash codes of the from and to ids and of their sub component ids.
    * 
    * @see com.jalnovel.tools.zui.lib.GenericModuleId#hashCode()
    */
   @Override
   public int hashCode() {
      // Distinct nonzero defaults stand in for null parts, so a missing endpoint still changes the
      // sum. Two ids equal under equals have equal endpoints and sub ids, so they get the same
      // sum.
      int fromModuleHashCode = 1, toModuleHashCode = 2, fromSubIdHashCode = 4, toSubIdHashCode = 8;
      if (fromId != null) {
         fromModuleHashCode = fromId.hashCode();
         fromSubIdHashCode = ((fromId.getSubComponentIdString() == null) ? fromSubIdHashCode
               : fromId.getSubComponentIdString().hashCode());
      }
      if (toId != null) {
         toModuleHashCode = toId.hashCode();
         toSubIdHashCode = ((toId.getSubComponentIdString() == null) ? toSubIdHashCode
               : toId.getSubComponentIdString().hashCode());
      }

      // The parts are simply added, so swapping from and to gives the same hash; equals still
      // separates the two.
      return fromModuleHashCode + toModuleHashCode + fromSubIdHashCode + toSubIdHashCode;
   }

}
