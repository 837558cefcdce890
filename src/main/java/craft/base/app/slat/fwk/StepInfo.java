/*
 * Holds a step's title, its step object and optional block reasons. The two-argument constructor
 * leaves blockReasons null, and getBlockReasons returns the stored array itself rather than a
 * copy.
 */
package craft.base.app.slat.fwk;

public class StepInfo {
	private String stepTitle;
	private String[] blockReasons = null;
	private Object stepObject;

	public StepInfo(String stepTitle, Object stepObject) {
		this.stepTitle = stepTitle;
		this.stepObject = stepObject;
	}
	
	public StepInfo(String stepTitle, String[] blockReasons, Object stepObject) {
		this.stepTitle = stepTitle;
		this.blockReasons = blockReasons;
		this.stepObject = stepObject;
	}

	
	public String getStepTitle() {
		return stepTitle;
	}
	
	
	public String[] getBlockReasons () {
		return this.blockReasons;
	}
	
	public Object getStepObject() {
		return stepObject;
	}
}
