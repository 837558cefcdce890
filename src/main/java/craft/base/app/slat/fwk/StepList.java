/*
 * Shows the SLAT steps as a single-selection Swing list and keeps the SlatContainer's Previous and
 * Next buttons in line with the selection. SlatSteps turns StepsData into StepInfo rows and then
 * into the shared steps array of StepListEntry pairs, which becomes the list data and ends with an
 * empty-title sentinel row. The selection listener and the arrow-key handlers skip steps marked
 * blocked, while processNext, processPrevious and processButtons move or re-check the selection
 * when called from outside. The mark, block, erase and display methods change entries in place and
 * then repaint.
 */
package craft.base.app.slat.fwk;

import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.Imaging;

import java.awt.BorderLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class StepList extends JPanel {
    private static final long serialVersionUID = 1L;

    private CraftContainer craftContainer = null;
    private SlatContainer slatContainer = null;

    private StepCellRenderer stepRenderer = null;

    /**
     * Each list value is a StepListEntry[] row; column 0 carries the icon, title and blocked flag
     * that navigation reads.
     */
    @SuppressWarnings("unchecked")
    private JList stepList   = null;
    private ImageIcon passMarkIcon  = Imaging.createImageIcon("images/passMark.gif");
    private ImageIcon failMarkIcon  = Imaging.createImageIcon("images/failMark.gif");
    private ImageIcon emptyMarkIcon = Imaging.createImageIcon("images/emptyMark.gif");

    private SlatSteps slatSteps;
    /**
     * Built by SlatSteps.addSteps: row i holds the tab-0 and tab-1 entries of step i and the last
     * row is the sentinel, so real steps run from 0 to steps.length - 2. Example: three steps give
     * length 4 and a last real index of 2.
     */
    private StepListEntry[][] steps;

    /* Reverts the selection to the previous index when a blocked step is selected */
    ListSelectionListener listSelectionListener = new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
            JList theList = (JList) e.getSource();
            int firstIndex = e.getFirstIndex();
            int lastIndex = e.getLastIndex();
            int prevSelectedIndex = 0;

            // The event range spans the old and the new row, so whichever end is not now selected
            // is the previous one; for a move from 2 to 5 the list shows 5, so the previous is 2.
            // It stays 0 if neither end matches.
            if (theList.getSelectedIndex() == firstIndex) prevSelectedIndex = lastIndex;
            if (theList.getSelectedIndex() == lastIndex)  prevSelectedIndex = firstIndex;
            if (!theList.isSelectionEmpty()) {
                int minIndex = theList.getMinSelectionIndex();
                int maxIndex = theList.getMaxSelectionIndex();

                for (int i = minIndex; i <= maxIndex; i++) {
                    if (theList.isSelectedIndex(i)) {
                        @SuppressWarnings("unchecked")
                        StepListEntry[] selectedEntry = (StepListEntry[]) theList.getSelectedValue();
                        // Only column 0 is checked; setting the previous index fires this listener
                        // again, which then stops provided that row is not blocked.
                        if (selectedEntry[0].isStepBlocked) {
                            theList.setSelectedIndex(prevSelectedIndex);
                            return;
                        }
                    }
                }
            }
        }
    };

    /* The selected index when an arrow key was pressed, before the list moved the selection */
    private int pressedIdx = -1;

    KeyListener arrowKeyListener = new KeyAdapter() {
        public void keyPressed(KeyEvent e) {
            // Recorded on press so keyReleased can tell whether the selection listener undid the
            // list's own move.
            pressedIdx = stepList.getSelectedIndex();
        }

        // Navigation runs on release, after the list has handled the key and the selection
        // listener has had its chance to revert a blocked landing row.
        public void keyReleased(KeyEvent e) {
            int keyCode = e.getKeyCode();
            if (keyCode == KeyEvent.VK_DOWN)  processDown();
            if (keyCode == KeyEvent.VK_UP)    processUp();
        }
    };

    /**
     * The JList and its listeners must exist before SlatSteps is built, because SlatSteps may load
     * steps at once and hand them to this list. The first row is selected afterwards, which is why
     * Previous starts disabled.
     */
    StepList(CraftContainer craftContainer, SlatContainer slatContainer) {
        this.craftContainer = craftContainer;
        this.slatContainer  = slatContainer;

        setLayout(new BorderLayout());

        stepList = new JList();
        stepList.addKeyListener(arrowKeyListener);
        stepList.addListSelectionListener(listSelectionListener);

        slatSteps = new SlatSteps(this);

        stepList.setVisibleRowCount(18);
        stepList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        stepList.setSelectedIndex(0);

        stepRenderer = new StepCellRenderer(slatContainer);
        stepList.setCellRenderer(stepRenderer);

        JScrollPane stepPane = new JScrollPane(stepList);
        add(stepPane, BorderLayout.CENTER);

        slatContainer.getPreviousButton().setEnabled(false);
    }

    /**
     * Appends more step lists after those already loaded, continuing the numbering and keeping the
     * current selection.
     */
    public void addSteps(StepsData stepsData) {
        slatSteps.addSteps(stepsData);
    }

    /**
     * Selects the first unblocked step after the current one, stopping before the sentinel row; if
     * every later step is blocked the selection stays where it is. Button states are set from the
     * index held before the move.
     */
    @SuppressWarnings("unchecked")
    void processNext() {
        int currentIdx = stepList.getSelectedIndex();

        if (currentIdx == (steps.length - 2)) slatContainer.getNextButton().setEnabled(false);
        if (currentIdx == 0)                  slatContainer.getPreviousButton().setEnabled(true);

        for (int idx = currentIdx + 1; idx < steps.length - 1; idx++) {
            StepListEntry step = steps[idx][0];
            if (!step.getIsStepBlocked()) {
                stepList.setSelectedIndex(idx);
                stepList.setCellRenderer(stepRenderer);
                break;
            }
        }
    }

    /**
     * Searches backward from the row above the current one for the first unblocked step; with
     * every earlier step blocked nothing changes. Previous is turned off when leaving row 1 and
     * Next back on when leaving the last real step.
     */
    @SuppressWarnings("unchecked")
    void processPrevious() {
        int currentIdx = stepList.getSelectedIndex();

        if (currentIdx == 1)                   slatContainer.getPreviousButton().setEnabled(false);
        if (currentIdx == (steps.length - 2))  slatContainer.getNextButton().setEnabled(true);

        for (int idx = currentIdx - 1; idx >= 0; idx--) {
            StepListEntry step = steps[idx][0];
            if (!step.getIsStepBlocked()) {
                stepList.setSelectedIndex(idx);
                stepList.setCellRenderer(stepRenderer);
                break;
            }
        }
    }

    /**
     * If the list moved to an unblocked row, the search starts and ends there; if the listener
     * reverted the move, the index still equals pressedIdx and the search starts one row lower.
     * Example: from row 2 with row 3 blocked and row 4 free, the selection is back at 2, the
     * search starts at 3 and selects 4.
     */
    @SuppressWarnings("unchecked")
    void processDown() {
        int currentIdx = stepList.getSelectedIndex();
        // The selection listener put a blocked landing step back to the row the key left.
        if (currentIdx == pressedIdx) currentIdx++;

        if (currentIdx == (steps.length - 2))  slatContainer.getNextButton().setEnabled(false);
        if (currentIdx == 1)                   slatContainer.getPreviousButton().setEnabled(true);

        for (int idx = currentIdx; idx < steps.length - 1; idx++) {
            StepListEntry step = steps[idx][0];
            if (!step.getIsStepBlocked()) {
                stepList.setSelectedIndex(idx);
                stepList.setCellRenderer(stepRenderer);
                break;
            }
        }
    }

    /**
     * Mirrors processDown: when the move up was reverted, the search starts one row higher and
     * walks toward row 0. Next is re-enabled once the position is just above the last real step,
     * steps.length - 3.
     */
    @SuppressWarnings("unchecked")
    void processUp() {
        int currentIdx = stepList.getSelectedIndex();
        // The selection listener put a blocked landing step back to the row the key left.
        if (currentIdx == pressedIdx) currentIdx--;

        if (currentIdx == 0)                   slatContainer.getPreviousButton().setEnabled(false);
        if (currentIdx == (steps.length - 3))  slatContainer.getNextButton().setEnabled(true);

        for (int idx = currentIdx; idx >= 0; idx--) {
            StepListEntry step = steps[idx][0];
            if (!step.getIsStepBlocked()) {
                stepList.setSelectedIndex(idx);
                stepList.setCellRenderer(stepRenderer);
                break;
            }
        }
    }

    /**
     * Sets both buttons from the current row alone, treating a run of blocked steps at either end
     * like the end itself. Example: rows 0 and 1 blocked and row 2 selected gives Previous
     * disabled and Next enabled. The first case wins when both ends apply.
     */
    void processButtons() {
        int currentIdx = stepList.getSelectedIndex();

        if (currentIdx == 0 || areStepsBlockedFromFirst(currentIdx)) {
            slatContainer.getPreviousButton().setEnabled(false);
            slatContainer.getNextButton().setEnabled(true);
        }
        else if (currentIdx == (steps.length - 2) || areStepsBlockedToLast(currentIdx)) {
            slatContainer.getPreviousButton().setEnabled(true);
            slatContainer.getNextButton().setEnabled(false);
        }
        else  {
            slatContainer.getPreviousButton().setEnabled(true);
            slatContainer.getNextButton().setEnabled(true);
        }
    }

    /**
     * True when no unblocked step lies above currentIdx, and trivially true for row 0 since the
     * loop does not run.
     */
    @SuppressWarnings("unchecked")
    private boolean areStepsBlockedFromFirst(int currentIdx) {
        for (int idx = currentIdx - 1; idx >= 0; idx--) {
            StepListEntry step = steps[idx][0];
            if (!step.getIsStepBlocked()) return false;
        }
        return true;
    }

    /**
     * True when no unblocked step lies between currentIdx and the sentinel, which the loop bound
     * leaves out.
     */
    @SuppressWarnings("unchecked")
    private boolean areStepsBlockedToLast(int currentIdx) {
        for (int idx = currentIdx + 1; idx < steps.length - 1; idx++) {
            StepListEntry step = steps[idx][0];
            if (!step.getIsStepBlocked()) return false;
        }
        return true;
    }

    /**
     * Changes the icon on the selected step's tab-0 entry; the repaint makes the list redraw the
     * cell. Needs a selection, as -1 is not a valid row.
     */
    @SuppressWarnings("unchecked")
    void markPassed() {
        int currentIdx = stepList.getSelectedIndex();
        steps[currentIdx][0].getImageLabel().setIcon(passMarkIcon);
        stepList.repaint();
    }

    /**
     * Same as markPassed() for a given row, which need not be the selected one.
     */
    @SuppressWarnings("unchecked")
    void markPassed(int stepIdx) {
        steps[stepIdx][0].getImageLabel().setIcon(passMarkIcon);
        stepList.repaint();
    }

    /**
     * Failure mark on the selected step; like markPassed, it needs a selection.
     */
    @SuppressWarnings("unchecked")
    void markFailed() {
        int currentIdx = stepList.getSelectedIndex();
        steps[currentIdx][0].getImageLabel().setIcon(failMarkIcon);
        stepList.repaint();
    }

    @SuppressWarnings("unchecked")
    void markFailed(int stepIdx) {
        steps[stepIdx][0].getImageLabel().setIcon(failMarkIcon);
        stepList.repaint();
    }

    /**
     * Resets the selected step to the empty mark that each entry starts with.
     */
    @SuppressWarnings("unchecked")
    void markEmpty() {
        int currentIdx = stepList.getSelectedIndex();
        steps[currentIdx][0].getImageLabel().setIcon(emptyMarkIcon);
        stepList.repaint();
    }

    @SuppressWarnings("unchecked")
    void markEmpty(int stepIdx) {
        steps[stepIdx][0].getImageLabel().setIcon(emptyMarkIcon);
        stepList.repaint();
    }

    CraftContainer getCraftContainer() { return craftContainer; }
    SlatContainer getSlatContainer()   { return slatContainer;  }

    /**
     * Clears the blocked flag and tooltip on every row, the sentinel included, dropping reasons
     * set by blockStep or by the entry constructor.
     */
    @SuppressWarnings("unchecked")
    void unblockSlatSteps() {
        for (int idx = 0; idx < steps.length; idx++) {
            StepListEntry step = steps[idx][0];
            step.setIsStepBlocked(false);
            step.getLabelBox().setToolTipText(null);
            stepList.repaint();
        }
    }

    /**
     * Compares titles with everything up to and including the first space dropped, ignoring case;
     * for example "3.0 Power On" is compared as "Power On". Every matching row is blocked and
     * shows toolTipText as its reason.
     */
    @SuppressWarnings("unchecked")
    void blockStep(String stepTitle, String toolTipText) {
        for (int idx = 0; idx < steps.length; idx++) {
            StepListEntry step = steps[idx][0];
            String title = step.getTextLabel().getText();
            int index = title.indexOf(" ") + 1;
            String step_title = title.substring(index);
            if (step_title.equalsIgnoreCase(stepTitle)) {
                step.setIsStepBlocked(true);
                step.getLabelBox().setToolTipText(toolTipText);
                stepList.repaint();
            }
        }
    }

    /**
     * Uses the same title matching as blockStep and removes the tooltip along with the flag.
     */
    @SuppressWarnings("unchecked")
    void unblockStep(String stepTitle) {
        for (int idx = 0; idx < steps.length; idx++) {
            StepListEntry step = steps[idx][0];
            String title = step.getTextLabel().getText();
            int index = title.indexOf(" ") + 1;
            String step_title = title.substring(index);
            if (step_title.equalsIgnoreCase(stepTitle)) {
                step.setIsStepBlocked(false);
                step.getLabelBox().setToolTipText(null);
                stepList.repaint();
            }
        }

    }

    /**
     * Hides every row from 1 on, leaving the first step shown. Each tooltip is saved in its entry
     * before being cleared, so displaySlatSteps or displayStep can put it back.
     */
    @SuppressWarnings("unchecked")
    void eraseSlatSteps() {
        for (int idx = 1; idx < steps.length; idx++) {
            StepListEntry step = steps[idx][0];
            step.setIsStepDisplayed(false);
            step.setCurrentToolTipText(step.getLabelBox().getToolTipText());
            step.getLabelBox().setToolTipText(null);
            stepList.repaint();
        }
    }

    /**
     * Shows every row from 0 on and sets each tooltip to the text its entry saved on erase.
     */
    @SuppressWarnings("unchecked")
    void displaySlatSteps() {
        for (int idx = 0; idx < steps.length; idx++) {
            StepListEntry step = steps[idx][0];
            step.setIsStepDisplayed(true);
            step.getLabelBox().setToolTipText(step.getCurrentToolTipText());
            stepList.repaint();
        }
    }

    /**
     * Unlike blockStep, matches any row whose full title contains stepTitle, case-sensitively, so
     * one call can hide several rows; the tooltip is saved as in eraseSlatSteps.
     */
    @SuppressWarnings("unchecked")
    void eraseStep(String stepTitle) {
        for (int idx = 0; idx < steps.length; idx++) {
            StepListEntry step = steps[idx][0];
            if (step.getTextLabel().getText().indexOf(stepTitle) != -1) {
                step.setIsStepDisplayed(false);
                step.setCurrentToolTipText(step.getLabelBox().getToolTipText());
                step.getLabelBox().setToolTipText(null);
                stepList.repaint();
            }
        }
    }

    /**
     * Uses the same containment match as eraseStep and restores the saved tooltip.
     */
    @SuppressWarnings("unchecked")
    void displayStep(String stepTitle) {
        for (int idx = 0; idx < steps.length; idx++) {
            StepListEntry step = steps[idx][0];
            if (step.getTextLabel().getText().indexOf(stepTitle) != -1) {
                step.setIsStepDisplayed(true);
                step.getLabelBox().setToolTipText(step.getCurrentToolTipText());
                stepList.repaint();
            }
        }
    }

    int getSelectedStepIndex() {
        return stepList.getSelectedIndex();
    }

    /**
     * Accumulates steps in a fixed two-tab StepInfo table and rebuilds the outer steps array and
     * list data from it on each load. stepIdx is the next free row and stepNum the top-level step
     * number; both carry over between loads.
     */
    class SlatSteps {
        private StepList    myList = null;
        /**
         * At most 100 rows, the sentinel included; the second index is the tab.
         */
        private StepInfo[][] stepInfo = new StepInfo[100][2];
        private int stepIdx = 0;
        private int stepNum = 0;
        private int stepTab = 0;

        /**
         * Loads the built-in steps only for the launch types "basic" and "advanced"; with no type
         * yet the table stays empty until addSteps is called, and any other type only prints a
         * message.
         */
        SlatSteps(StepList stepList) {
            boolean isSlatTypeDefined = false;

            myList = stepList;

            if (craftContainer.getSlatType() == null) { /* nothing. return until defined */ }
            else {
                if (craftContainer.getSlatType().equals("basic")) {
                    addSteps(new BasicStepsData(craftContainer, slatContainer));
                    isSlatTypeDefined = true;
                }
                if (craftContainer.getSlatType().equals("advanced")) {
                    addSteps(new CommonStepsData(craftContainer, slatContainer));
                    isSlatTypeDefined = true;
                }
                if (!isSlatTypeDefined) System.out.println("StepList: SLAT launch type undefined");
            }
        }

        /**
         * Walks each StepsData, its steps and their tabs, turning filled tabs into StepInfo
         * entries whose objects are created reflectively from the named class. Here stepList is
         * the outer JList, not the constructor's argument.
         */
        void addSteps(StepsData stepsData) {

            int selectedListItem = stepList.getSelectedIndex();

            for (; stepsData != null; stepsData = stepsData.getNextStepsList()) {
                while (stepsData.hasNextStep()) {

                    String prefixStr = "";

                    // The tab cursor must be reset for each step, since hasNextTab checks it
                    // against the current step's row.
                    stepsData.resetTab();
                    stepTab = 0;

                    // A sub-index of 0 starts a new numbered step; others are indented under the
                    // same number. Example: sub-indexes 0, 1, 0 give "1.0 ...", "  1.1 ...", "2.0
                    // ...".
                    if (stepsData.getStepSubindex().indexOf(".0") != -1) stepNum++;
                    else                                                 prefixStr = "  ";

                    while (stepsData.hasNextTab()) {

                        if (!stepsData.isEmpty()) {

                            String stepTitle = new String(prefixStr + stepNum + stepsData.getStepSubindex() + stepsData.getStepTitle());

                            String[] blockReasons = stepsData.getBlockReasons();
                            try {
                                Class stepClass = Class.forName(stepsData.getStepClass());
                                // Only tabs created without an exception advance stepTab; a
                                // failure shows a popup and the next tab takes that column.
                                stepInfo[stepIdx][stepTab] = new StepInfo(stepTitle, blockReasons, stepClass.newInstance());
                                stepTab++;
                            }
                            catch (ClassNotFoundException exc) { slatContainer.showPopUp("ClassNotFound: " + stepsData.getStepTitle()); }
                            catch (InstantiationException exc) { slatContainer.showPopUp("Instantiation"); }
                            catch (IllegalAccessException exc) { slatContainer.showPopUp("IllegalAccess"); }
                        }
                        stepsData.goToNextTab();
                    }
                    stepsData.goToNextStep();
                    // A step row is kept only if at least one tab was created; otherwise the next
                    // step reuses the row.
                    if (stepTab > 0) stepIdx++;
                }
                // Writes the empty-title sentinel that getLength stops at; the next list or load
                // overwrites it, since stepIdx does not move past it.
                stepInfo[stepIdx][0] = new StepInfo("", null);
            }
            // Rows are rebuilt from the whole table, so earlier entries are replaced by new
            // StepListEntry objects and icons or flags set on them are not carried over.
            steps = new StepListEntry[getLength()][2];
            for (int idx = 0; idx < getLength(); idx++) {
                for (int tab = 0; tab < 2; tab++) {
                    StepInfo info = stepInfo[idx][tab];
                    if (info != null) steps[idx][tab] = new StepListEntry(myList, info.getStepTitle(), info.getBlockReasons(), info.getStepObject());
                }
            }
            stepList.setListData(steps);
            // Restores the row selected before the load, since setListData clears the selection.
            stepList.setSelectedIndex(selectedListItem);
        }

        String getStepTitle(int idx) {
            return stepInfo[idx][0].getStepTitle();
        }

        Object getStepObject(int idx) {
            return stepInfo[idx][0].getStepObject();
        }

        /**
         * Counts rows up to the empty-title sentinel and adds one for it. Example: three steps put
         * the sentinel at row 3, so the result is 4.
         */
        int getLength() {
            int idx = 0;
            while (stepInfo[idx] != null && idx < stepInfo.length && !(stepInfo[idx][0].getStepTitle()).equals("")) idx++;
            return (idx + 1);
        }
    }
}
