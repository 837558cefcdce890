/*
 * Bundles one step's list cell, a horizontal box with a status icon and a title label, with the
 * step's screen object and its blocked, displayed and saved-tooltip state. The constructor asks
 * the SlatContainer's step-common object whether the step starts blocked, passing this entry.
 * StepList changes the flags and icons and reads them when navigating.
 */
package craft.base.app.slat.fwk;

import craft.base.fwk.util.Imaging;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class StepListEntry {

    private StepList stepList = null;

    private Box labelBox = null;
    private JLabel textLabel = null;
    private JLabel imageLabel = null;
    private JPanel stepPanel = null;
    private Object stepObject = null;
    private String[] blockReasons = null;

    /* Initialized status of step:
            - true  - successfully initialized
            - false - initialization error
     */
    boolean isStepInitialized = false;

    /* Blocked status of step:
            - true  - screen is blocked out
            - false - screen is not blocked
     */
    boolean isStepBlocked = false;

    /* Displayed status of step (SLAT/LAUNCH):
         - true  - screen is not erased
         - false - screen is erased
    */

    private boolean isStepDisplayed = false;

    /* Current tooltip text if any */
    private String toolTipText = null;

    //--------------------- Methods: ---------------------

    public StepListEntry(StepList stepList, String title, String[] blockReasons, Object stepObj) {

        this.stepList = stepList;

        labelBox  = Box.createHorizontalBox();
        imageLabel = new JLabel();
        textLabel  = new JLabel();

        textLabel.setText(title);
        imageLabel.setIcon(Imaging.createImageIcon("images/emptyMark.gif"));

        labelBox.setMinimumSize(new Dimension(110, 20));
        labelBox.setPreferredSize(new Dimension(170, 20));
        labelBox.setMaximumSize(new Dimension(230, 20));

        labelBox.add(imageLabel);
        labelBox.add(Box.createRigidArea(new Dimension(5, 20)));
        labelBox.add(textLabel);

        // Opaque so that background colours set on the labels are painted.
        textLabel.setOpaque(true);
        imageLabel.setOpaque(true);

        // Stored before the block check, which receives this entry and can read them through
        // getBlockReasons; a non-null reason blocks the step and becomes its tooltip.
        this.blockReasons = blockReasons;
        String stepBlockedReason = stepList.getSlatContainer().getStepCommon().getReasonIfStepBlocked(this);
        if (stepBlockedReason != null) {
            isStepBlocked = true;
            labelBox.setToolTipText(stepBlockedReason);
        }
        stepObject = stepObj;
        // The step object must be a JPanel or null, and getStepObject also needs it to implement
        // SlatInterface; otherwise the casts throw ClassCastException.
        stepPanel = (JPanel)stepObject;
    }

    public JLabel getTextLabel() { return textLabel; }
    public String getStepTitle() { return textLabel.getText(); }
    public JLabel getImageLabel() { return imageLabel; }
    public Box getLabelBox() { return labelBox; }
    public JPanel getStepPanel() { return stepPanel; }
    public String[] getBlockReasons() { return blockReasons; }
    public SlatInterface getStepObject() { return (SlatInterface)stepObject; }

    /**
     * Writes straight to the box, unlike setCurrentToolTipText, which only keeps text for a later
     * restore.
     */
    public void setToolTipText(String toolTipText) {
        labelBox.setToolTipText(toolTipText);
    }

    public void refreshClassScreen() {
        SlatInterface slatScreen = (SlatInterface)stepObject;
        slatScreen.refreshScreen();
    }

    public void refreshScreenButtons() {
        SlatInterface slatScreen = (SlatInterface)stepObject;
        slatScreen.refreshButtons();
    }

    void setIsStepBlocked(boolean isStepBlocked) {
        this.isStepBlocked = isStepBlocked;
    }

    boolean getIsStepBlocked() {
        return this.isStepBlocked;
    }

    void setIsStepDisplayed(boolean isStepDisplayed) {
        this.isStepDisplayed = isStepDisplayed;
    }

    boolean getIsStepDisplayed() {
        return this.isStepDisplayed;
    }

    void setCurrentToolTipText(String toolTipText) {
        this.toolTipText = toolTipText;
    }

    String getCurrentToolTipText() {
        return this.toolTipText;
    }
}
