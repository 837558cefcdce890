package craft.base.app.alarms.framework;

import craft.base.fwk.tl1.AoMessage;

/**
 * This interface gives information on the AO types that will never exist in an
 * alarm condition.  It provides functionality to filter out AO objects sure to
 * never cause alarm conditions.
 */
public interface AlarmAoTypesInterface {
  
  /**
   * Include a method to get an array of all the AO message types that will
   * never occur as a result of alarm conditions (i.e. event only messages).
   * 
   * @return the array of non-alarm causing message types
   */
  public AoMessage[] getMessageTypes();

}
