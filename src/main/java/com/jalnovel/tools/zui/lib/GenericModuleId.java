package com.jalnovel.tools.zui.lib;

import com.jalnovel.tools.zui.engine.Id;
import com.jalnovel.tools.zui.engine.ZuiLogger;
import com.jalnovel.tools.zui.engine.ZuiUtils;

/**
 * The GenericModuleId is an Id object that should be used when creating
 * GenericModules to ensure that the Module Id is consistent.
 * GenericModule Ids are set up so that the Module's first Id is referenced as
 * the primary Id component. The remaining components of the Id are then used
 * to distinguish different sub-components. The sub-components could be things
 * like port status indicators (i.e. bad, good, etc.).
 */
public class GenericModuleId extends Id {

  /**
   * Never changed after construction. It is null only when the id components were null and no
   * string was given.
   */
  private final String subComponentIdString;

  /**
   * Generates a GenericModuleId with the specified idComponents.
   * @param idComponents Array of Strings that form the Id
   */
  public GenericModuleId(String[] idComponents) {
    // A null sub-component string makes the constructor build one from the components.
    this(idComponents, null);
  }

  /**
   * Generates a GenericModuleId with the specified idComponents and a
   * sub component id string.
   * @param idComponents Array of Strings that form the Id
   * @param subComponentIdString String representation of this object; when
   *          null the id components are concatenated instead
   */
  public GenericModuleId(String[] idComponents, String subComponentIdString) {
    super(idComponents);
    if (subComponentIdString == null) {
      // For example, components {"mod","port","3"} give "mod-port-3".
      this.subComponentIdString = concatenateIdComponents(idComponents);
    }
    else {
      this.subComponentIdString = subComponentIdString;
    }
  }

  /**
   * Concatenates the idComponents into a single string that uniquely
   * identifies this id from all others sharing the same leading components.
   * @param idComponents Array of Strings that form the Id
   * @return A String denoting a uniqie id.
   */
  private String concatenateIdComponents(String[] idComponents) {

    if (idComponents == null) {
      ZuiLogger.warn("null id Components not supported");
      // The caller stores this null as the sub-component string, so getSubComponentIdString may
      // return null.
      return null;
    }

    // Clean out any nulls.
    String[] cleanIds = ZuiUtils.cleanArrayOfNulls(idComponents, true);

    // An array holding only nulls yields an empty string, not null.
    if (cleanIds.length == 0) {
      return "";
    }

    StringBuilder idCompRetVal = new StringBuilder();
    // The first component goes in without a separator, so "-" appears only between components and
    // never at either end.
    idCompRetVal.append(cleanIds[0]);

    for (int idComponentIndex = 1; idComponentIndex < cleanIds.length;
        idComponentIndex++) {

      String idComp = cleanIds[idComponentIndex];
      idCompRetVal.append("-").append(idComp);
    }

    return idCompRetVal.toString();
  }

  /**
   * Returns all the id components except for the first one. The first
   * component is used as the module name.
   * @return An array of Strings denoting all but the first of the GenericModule
   *         ids. Guaranteed not to be null.
   */
  public String[] getAllButFirstIdSegments() {

    // segments is the inherited component array. With zero or one component there is nothing after
    // the module name, so an empty array is returned, never null.
    if (segments == null || segments.length <= 1) {
      return new String[0];
    }

    String[] allButFirst = new String[segments.length - 1];
    // Returns a fresh array, so changes by the caller do not touch this id's segments.
    System.arraycopy(segments, 1, allButFirst, 0, allButFirst.length);

    return allButFirst;
  }

  /**
   * Gets a string that represents all the id components concatenated together.
   * @return String representation of this object for output purposes.
   */
  public String getSubComponentIdString() {
    return subComponentIdString;
  }
}
