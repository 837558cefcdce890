/*
 * Holds one step for StepsData: its sub-index, title, class name to instantiate and block reasons,
 * in public fields.
 */
package craft.base.app.slat.fwk;

public class StepXmlData {

    public String stepSubIndex;
    public String stepTitle;
    public String stepClass;
    public String[] blockReasons;

    public StepXmlData(String stepSubIndex, String stepTitle, String stepClass, String[] blockReasons) {
        this.stepSubIndex = stepSubIndex;
        this.stepTitle = stepTitle;
        this.stepClass = stepClass;
        this.blockReasons = blockReasons;
    }
}
