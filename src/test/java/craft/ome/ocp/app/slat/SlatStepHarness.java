package craft.ome.ocp.app.slat;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.StepCommon;
import craft.base.fwk.Craft;
import craft.base.fwk.event.CraftEventManager;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.nav.Node;
import craft.base.fwk.nav.StandaloneNeNode;
import craft.base.fwk.state.CraftStateManager;
import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.cmds.ACT_USER;
import craft.test.MainWindow;
import craft.test.NeStandIn;

import java.util.Collections;
import java.util.List;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Test harness for the SLAT steps of this part: it runs a step's drawer and actions, built the way
 * the step's Main builds them, against the NE stand-in without the SLAT window. It holds a TL1
 * session logged in to the stand-in, a CraftContainer that answers with that session and an NE
 * view node, and a SlatContainer that records what the step reports to its info area instead of
 * showing it; its confirmation questions are answered with OK.
 */
public class SlatStepHarness implements AutoCloseable {

    public final Craft craft;
    public final TL1Session session;
    public final CraftContainer craftContainer;
    public final Slat slat;

    /** Step failures, step successes and info-area comments, in the order reported. */
    public final List<String> failures = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> successes = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> comments = Collections.synchronizedList(new ArrayList<String>());

    /** Set when the step unblocks the steps waiting for a defined shelf. */
    public volatile boolean stepsUnblocked = false;

    public SlatStepHarness(NeStandIn ne, final String slatType) throws Exception {
        craft = new Craft() {
            /** The logged-in shelf, as the program's NE node gives it. */
            @Override
            public int getSelectedShelfNumber() {
                return 1;
            }

            @Override
            public String getSlatType() {
                return slatType;
            }
        };
        CraftEventManager eventManager = new CraftEventManager();
        CraftStateManager stateManager = new CraftStateManager(eventManager);
        stateManager.addState(STATENAME.TL1SESSION, STATE.NOT_READY);
        craft.stateManager = stateManager;
        session = new TL1Session("127.0.0.1", Integer.toString(ne.port()), "online", eventManager, stateManager, craft);
        craft.tl1Session = session;
        session.init();
        for (int i = 0; i < 200 && stateManager.getStateValue(STATENAME.TL1SESSION) != STATE.READY; i++) {
            Thread.sleep(50);
        }
        ACT_USER login = new ACT_USER();
        login.sendData[ACT_USER.uid_send_index] = ne.user();
        login.set_pid(ne.password());
        send(login);
        if (!"COMPLD".equals(login.getLastStatus())) {
            throw new IllegalStateException("login to the NE stand-in failed");
        }

        final Node neNode = new StandaloneNeNode("TESTNE");
        craftContainer = new CraftContainer() {
            @Override
            public TL1Session getTL1Session() {
                return session;
            }

            @Override
            public Node getSelectedTreeNode() {
                return neNode;
            }

            @Override
            public Integer getCurrentUpc() {
                return Integer.valueOf(5);
            }

            @Override
            public String getSlatType() {
                return slatType;
            }
        };
        craftContainer.craft = craft;
        slat = new Slat();
    }

    /** Sends a command on the harness session, with a timeout so a test cannot hang. */
    public TL1_Message_Def send(TL1_Message_Def command) {
        command.messageTimeout = 10000;
        return session.sendTL1Command(command);
    }

    /** Waits until the Swing event thread has run everything posted so far. */
    public static void flushEdt() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    @Override
    public void close() {
        craft.logoutOccured = true;
        session.closeSession();
        session.stopAoThread();
        MainWindow.closeWindows();
    }

    /**
     * The SLAT container of the step: the step is always the selected one, the product's
     * StepCommonOmeOcp is built as the container builds it, and reports are recorded.
     */
    public class Slat extends SlatContainer {

        static final long serialVersionUID = 0L;

        private StepCommon stepCommon;

        @Override
        public int getSelectedStepIndex() {
            return 1;
        }

        @Override
        public StepCommon getStepCommon() {
            if (stepCommon == null) {
                stepCommon = new StepCommonOmeOcp(craftContainer, this);
            }
            return stepCommon;
        }

        @Override
        public void reportMessageFailure(TL1_Message_Def message) {
            failures.add("failed: " + message.getCommandName());
        }

        @Override
        public void stepFailure(String comment, String statusComment, int stepIdx) {
            failures.add(comment);
        }

        @Override
        public void stepFailureWithNewline(String comment, String statusComment, int stepIdx) {
            failures.add(comment);
        }

        @Override
        public void stepSuccessWithNewline(int stepIdx) {
            successes.add("step " + stepIdx);
        }

        @Override
        public void newComment(String comment, String statusComment) {
            comments.add(comment);
        }

        @Override
        public void newLineComment(String comment, String statusComment) {
            comments.add(comment);
        }

        @Override
        public void newCommentWithNewline(String comment, String statusComment) {
            comments.add(comment);
        }

        @Override
        public boolean isOkPopUpButton(String comment, String title) {
            return true;
        }

        @Override
        public boolean isYesNoPopUpButton(String comment, String title) {
            return true;
        }

        @Override
        public void showPopUp(String comment) {
            failures.add(comment);
        }

        @Override
        public void clearInfoArea() {
        }

        @Override
        public void disableAll() {
        }

        @Override
        public void resetAll() {
        }

        @Override
        public void addButton(JButton button) {
        }

        @Override
        public void unblockSlatSteps() {
            stepsUnblocked = true;
        }

        @Override
        public void setShelfId(String shelfAid) {
        }
    }
}
