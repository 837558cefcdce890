/*
 * Keeps a fixed 11-slot StepInfo array; getLength reports 11 however many slots are filled.
 */
package craft.base.app.slat.fwk;

public class StepsDataInterface {

	protected StepInfo stepInfo[] = new StepInfo[11];

	String getStepTitle(int idx) { return stepInfo[idx].getStepTitle(); }

	Object getStepObject(int idx) { return stepInfo[idx].getStepObject(); }
	
	int getLength() { return stepInfo.length; }
	
}
