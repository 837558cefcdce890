/*
 * Cursor over a table of StepXmlData, one row per step and one column per tab. Callers check
 * hasNextStep, call resetTab, loop hasNextTab and goToNextTab skipping isEmpty slots, then call
 * goToNextStep; the getters read the slot under both cursors.
 */
package craft.base.app.slat.fwk;

/*******************************************************
 * Initialize UUT test steps 
 ******************************************************/
 
public class StepsData {

	int currentStep;
	int tab;
	
	StepXmlData[][] slatSteps = null;
		
	public StepsData(StepXmlData[][] steps) {
	
		currentStep = 0;
		tab = 0;
		slatSteps = steps;
	}
	
	/**
	 * Wraps the sub-index for title building: "0" becomes ".0 ".
	 */
	String getStepSubindex() { return ("." + slatSteps[currentStep][tab].stepSubIndex + " "); }
	
	String getStepTitle()    { return slatSteps[currentStep][tab].stepTitle; }
	
	String getStepClass()    { return slatSteps[currentStep][tab].stepClass; }
	
	String[] getBlockReasons() { return slatSteps[currentStep][tab].blockReasons; }

	void goToNextStep()      { if (currentStep < slatSteps.length) currentStep++; }

	boolean hasNextStep()    { if (currentStep < slatSteps.length) return true; else return false; }

	int getLength()          { return slatSteps.length; }
	
	/**
	 * Always null here, so a single StepsData ends the chain that addSteps walks.
	 */
	StepsData getNextStepsList() { return null; }
	
	boolean hasNextTab() { if (tab < slatSteps[currentStep].length) return true; else return false; }
		
	void goToNextTab() { if (tab < slatSteps[currentStep].length) tab++; }

	boolean isEmpty() { return (slatSteps[currentStep][tab] == null); }
	
	void resetTab() { tab = 0; }
}
