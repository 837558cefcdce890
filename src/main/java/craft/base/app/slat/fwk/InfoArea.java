package craft.base.app.slat.fwk;

import craft.base.fwk.gui.CraftContainer;

import java.awt.Dimension;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Scrollable, read-only information text area. Messages appended here are
 * also forwarded to the container's status messages.
 */
class InfoArea {

    /**
     * Unused: this class is not Serializable.
     */
    private static final long serialVersionUID = 1L;
    private static final String newLine = "\n";
    private static final int INFO_AREA_WIDTH = 520;
    private static final int INFO_AREA_HEIGHT = 60;

    /**
     * The scroll bar object that is used to automatically scroll the text area
     * to keep the tail of log information displayed.
     */
    private JScrollBar verScrollBar = null;
    private JTextArea infoArea;
    private JScrollPane infoScrollPane;
    private CraftContainer myContainer;

    /**
     * Captures events from the scroll bar.
     */
    AdjustmentListener verScrollBarListener = new AdjustmentListener() {

        @Override
        public void adjustmentValueChanged(AdjustmentEvent ev) {
            // Every scroll bar adjustment moves the caret to the end, keeping the newest text
            // visible.
            processVerScrollBar();
        }
    };

    /**
     * This method manually resets the vertical position of the log panel scroll
     * bar to the tail end so that the most recent log messages are always easily
     * visible.
     */
    private void processVerScrollBar() {
        infoArea.setCaretPosition(infoArea.getDocument().getLength());
    }

    /**
     * Constructor for panel containing logging area.
     */
    InfoArea(CraftContainer myContainer) {
        this.myContainer = myContainer;
        // Row and column hints are overridden in practice by the fixed pane size below.
        infoArea = new JTextArea(10, 60);
        infoScrollPane = new JScrollPane(infoArea);
        // Min, preferred and max are equal, so layouts cannot resize the pane from 520 by 60.
        infoScrollPane.setMinimumSize(new Dimension(INFO_AREA_WIDTH, INFO_AREA_HEIGHT));
        infoScrollPane.setPreferredSize(new Dimension(INFO_AREA_WIDTH, INFO_AREA_HEIGHT));
        infoScrollPane.setMaximumSize(new Dimension(INFO_AREA_WIDTH, INFO_AREA_HEIGHT));

        // Link the scrollbar with the log text area scrolling.
        verScrollBar = infoScrollPane.getVerticalScrollBar();
        verScrollBar.addAdjustmentListener(verScrollBarListener);
        infoArea.setEditable(false);
        infoArea.setLineWrap(true);
    }

    /**
     * Returns the scroll pane holding the information text area.
     */
    JScrollPane getTextArea() {
        return infoScrollPane;
    }

    void clearInfoArea() {
        infoArea.setText(null);
    }

    void appendComment(String comment) {
        infoArea.append(comment);
    }

    /**
     * Replaces all existing text instead of appending.
     */
    void newComment(String textComment, String toolBarComment) {
        infoArea.setText(null);
        infoArea.append(textComment);
        myContainer.addStatusMessage(toolBarComment, false);
    }

    void newCommentWithNewline(String textComment, String toolBarComment) {
        infoArea.append(textComment + newLine);
        myContainer.addStatusMessage(toolBarComment, false);
    }

    void newLineComment(String textComment, String toolBarComment) {
        // The newline goes before the text, so the first call leaves a blank line at the top.
        infoArea.append("\n" + textComment);
        myContainer.addStatusMessage(toolBarComment, false);
    }

    void failureCommentWithNewline(String textComment, String toolBarComment) {
        failureComment(textComment + newLine, toolBarComment);
    }

    void newLineFailureComment(String textComment, String toolBarComment) {
        failureComment("\n" + textComment, toolBarComment);
    }

    /**
     * Besides logging, it opens a modal error box, which blocks the caller until dismissed.
     */
    private void failureComment(String textComment, String toolBarComment) {
        infoArea.append(textComment);
        myContainer.addStatusMessage(toolBarComment, false);
        JOptionPane.showMessageDialog(
                myContainer.getCurrentParentCraftFrame(),
                "Operation failed. Please see the Information Area.",
                "Operation failure",
                JOptionPane.ERROR_MESSAGE);
    }

    void appendDotInTextComment() {
        infoArea.append(".");
    }

}
