package craft.base.fwk.state;

// Names of the application states tracked by the CraftStateManager.

public enum STATENAME {
      /**
       * UNDEFINED marks the placeholder returned when a name is not found.
       */
      UNDEFINED,
      LOGIN,
      COMMISSION,   
      TL1SESSION,
      PROVISION,
      SHELF_SELECTION,
      CRAFT_SIGNED,
      TEST,
      FOCUS,
      UPGRADE   
}
