/*
 * Abstract step base that holds a commsConfig string for subclasses, which also give the reason an
 * entry is blocked.
 */
package craft.base.app.slat.fwk;

public abstract class StepCommon {
	
	protected String commsConfig = null;

	public abstract void processCommsConfig();
	
	public abstract String getReasonIfStepBlocked(StepListEntry entry);
	
	public String getCommsConfig() {
		return commsConfig;
	}
	

}
