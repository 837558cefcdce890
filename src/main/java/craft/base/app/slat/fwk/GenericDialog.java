/*
 * Base for a modal OK/Cancel dialog tied to the step selected in the slat container when it was
 * built. A subclass calls genericInit, adds labelled fields through the add_toDialog overloads,
 * fills _innerPanels, then calls assembleMainPanel and setVisible(true). OK runs the subclass's
 * okButton_clicked, while Cancel and the window close box share one listener that hides the
 * dialog. Around the OK work, edt_pre_Action disables both buttons and shows a wait cursor; the
 * post methods restore them and close the dialog only on success.
 */
package craft.base.app.slat.fwk;

import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.util.Tl1EnumComboBox;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

public abstract class GenericDialog {

    protected CraftContainer _craftContainer;
    private SlatContainer _slatContainer;
    protected JDialog _jDialog;
    private String _windowTitle;
    protected JPanel _mainPanel;
    protected JPanel _defaultInnerPanel;
    protected Vector _defaultInnerPanelMap;
    protected int _nextPotentialInsertIndex;
    protected List<JPanel> _innerPanels;
    protected JPanel _buttonPanel;
    protected JButton _okButton;
    protected JButton _cancelButton;
    protected ActionListener _cancelButtonAtionListener;
    protected GridBagConstraints gc = null;
    protected SlatAction _slatAction;
    /**
     * Captured once in the constructor, so it names the step selected when the dialog was created.
     */
    private final int _stepIndex;

    public GenericDialog(CraftContainer pCraftContainer, SlatContainer pSlatContainer, String pTitle) {
        _craftContainer = pCraftContainer;
        _slatContainer = pSlatContainer;
        _windowTitle = pTitle;
        _stepIndex = pSlatContainer.getSelectedStepIndex();
    }

    public int getStepIndex() {
        return _stepIndex;
    }

    public SlatContainer getSlatContainer() {
        return _slatContainer;
    }

    public CraftContainer getCraftContainer() {
        return _craftContainer;
    }

    protected void setSlatAction(SlatAction pAction) {
        _slatAction = pAction;
    }

    protected int getShelfId() {
        return _craftContainer.craft.getSelectedShelfNumber();
    }

    /**
     * The body runs only while gc is null; each grid cell gets 10 pixels of right padding, and the
     * slot vector starts as 30 null entries.
     */
    public void genericInit() {
        if (gc == null) {
            gc = new GridBagConstraints();
            gc.insets = new Insets(0, 0, 0, 10);
            gc.fill = GridBagConstraints.HORIZONTAL;
    
            _innerPanels = new LinkedList<JPanel>();
            _defaultInnerPanel = new JPanel(new GridBagLayout());
    
            _defaultInnerPanelMap = new Vector();
            _defaultInnerPanelMap.setSize(30);
            _nextPotentialInsertIndex = 0;
        }
    }

    /**
     * Each true call builds a new modal JDialog, and its setVisible(true) blocks until the dialog
     * is hidden. _mainPanel must already be assembled, since it is added to the dialog.
     */
    public void setVisible(boolean pVisible) {
        if (pVisible) {
            Frame swingParentFrame = _craftContainer.getCurrentParentFrame();
            _jDialog = new JDialog(swingParentFrame, true) {

                @Override
                protected void processWindowEvent(WindowEvent e) {
                    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
                        getCancelButtonActionListener().actionPerformed(null);
                    }
                }
            };
            _jDialog.setTitle(_windowTitle);
            _jDialog.setResizable(false);
            _jDialog.setLocationRelativeTo(swingParentFrame);
            _jDialog.setLocation(400, 300);
            _jDialog.add(_mainPanel);
            _jDialog.pack();

            _jDialog.setVisible(true);
        } else if (_jDialog != null) {
            // The cursor is reset before hiding in case edt_pre_Action left a wait cursor set; the
            // reference is then dropped so the next show builds a new dialog.
            _jDialog.setCursor(Cursor.getDefaultCursor());
            _jDialog.setVisible(false);
            _jDialog = null;
        } else {
            System.out.println("oops?");
        }
    }

    protected void add_toDialog(String label, boolean line, KeyListener kl, JTextField addText) {
        add_toDialog(label, line, addText);
        if (kl != null) {
            addText.addKeyListener(kl);
        }
    }

    protected void add_toDialog(String label, boolean line, EnumParam ep) {
        
        add_toDialog(label, line, null, new Tl1EnumComboBox(ep.enumerate).getComboBox());
    }

    protected void add_toDialog(String label, boolean line, ItemListener il, JComboBox combo) {
        add_toDialog(label, line, combo);
        combo.addItemListener(il);
    }
    
    protected void add_toDialog(String label, boolean line, ItemListener il, AidWidget aid) {
        add_toDialog(label, line, aid);
    }

    protected void add_toDialog(String label, boolean line, JComponent field) {
        
        // Uses the same search as the drawer: the lowest null slot from the cursor onward, padding
        // the vector with nulls to cursor plus 10 once the end is passed. For example, if slots 0
        // to 29 are non-null and the cursor is 0, the scan stops at 30, the vector grows to 41
        // entries and slot 30 is used.
        boolean gotEmptyOne = false;
        int mapMaxIndex = _defaultInnerPanelMap.size() - 1;
        int mapIncrement = 10;
        do {
            if (mapMaxIndex < _nextPotentialInsertIndex) {
                mapMaxIndex = _nextPotentialInsertIndex + mapIncrement;
                _defaultInnerPanelMap.setSize(mapMaxIndex + 1);
            }
            while ((_nextPotentialInsertIndex <= mapMaxIndex)) {
                if (_defaultInnerPanelMap.get(_nextPotentialInsertIndex) == null) {
                    gotEmptyOne = true;
                    break;
                }
                _nextPotentialInsertIndex++;
            }
        } while (!gotEmptyOne);
        
        add_toDialog(_defaultInnerPanel, _nextPotentialInsertIndex++, label, line, field);
    }
    
    /**
     * Lets a subclass place a field at an explicit row of any grid-bag panel, still passing the
     * default panel's slot vector and the shared constraints.
     */
    protected void add_toDialog(JPanel gbPanel, int insertIndex, String label, boolean line, JComponent field) {
        Utils.add_to_panel(_defaultInnerPanelMap, gc, gbPanel, insertIndex, label, line, field);
    }

    /**
     * Builds the OK and Cancel buttons once on a flow-layout panel; a second call only prints a
     * warning.
     */
    protected void assembleButtonsPanel() {
        if (_buttonPanel == null) {
            setOkButton();
            setCancelButton();
            JPanel panel = new JPanel();
            panel.add(_okButton);
            panel.add(_cancelButton);
            _buttonPanel = panel;
        } else {
            System.out.println("_buttonPanel already assembled?!?");
        }
    }

    /**
     * Stacks every panel in _innerPanels from top to bottom in list order, then the button row;
     * _defaultInnerPanel appears only if a subclass has put it in that list. genericInit must have
     * run first so the list exists.
     */
    protected void assembleMainPanel() {
        if (_mainPanel == null) {
            assembleButtonsPanel();
            JPanel panel = new JPanel();
            BoxLayout l = new BoxLayout(panel, BoxLayout.Y_AXIS);
            panel.setLayout(l);

            panel.setAlignmentY(Component.TOP_ALIGNMENT);

            for (JPanel stepPanel : _innerPanels) {
                panel.add(stepPanel);
            }
            panel.add(_buttonPanel);
            _mainPanel = panel;
        } else {
            System.out.println("_mainPanel already assembled?!?");
        }
    }

    /**
     * Invoked from the OK button's listener; the dialog stays open unless the implementation
     * closes it, for example through edt_post_successful_Action.
     */
    protected abstract void okButton_clicked();

    protected void setOkButton() {
        if (_okButton == null) {
            JButton button = new JButton("OK");
            button.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent ae) {
                    okButton_clicked();
                }
            });
            _okButton = button;
        } else {
            System.out.println("okButton already set?!?");
        }
    }

    protected void setCancelButton() {
        if (_cancelButton == null) {
            JButton button = new JButton("Cancel");
            button.addActionListener(getCancelButtonActionListener());
            _cancelButton = button;
        } else {
            System.out.println("cancelButton already set?!?");
        }
    }

    public void setTitle(String pTitle) {
        _windowTitle = pTitle;
    }

    /**
     * Created lazily once and shared by the Cancel button and the window close handler, so both
     * close the dialog the same way. It ignores its event argument, which is why the close handler
     * can pass null.
     */
    protected ActionListener getCancelButtonActionListener() {
        if (_cancelButtonAtionListener == null) {
            _cancelButtonAtionListener = new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent ae) {
                    _jDialog.setVisible(false);
                    _jDialog = null;
                }
            };
        }
        return _cancelButtonAtionListener;
    }

    /**
     * Null checks let this run before the buttons or the dialog exist; disabling both buttons
     * stops a second OK or Cancel while work is pending.
     */
    protected void edt_pre_Action() {
        if (_cancelButton != null) {
            _cancelButton.setEnabled(false);
        }
        if (_okButton != null) {
            _okButton.setEnabled(false);
        }
        if (_jDialog != null) {
            _jDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
    }

    /**
     * On success the controls are restored and the dialog is hidden and dropped; on failure it
     * stays open with enabled buttons, so input can be changed and OK pressed again.
     */
    protected void edt_post_successful_Action() {
        edt_post_Action();
        if (_jDialog != null) {
            _jDialog.setVisible(false);
            _jDialog = null;
        }
    }

    protected void edt_post_failed_Action() {
        edt_post_Action();
    }

    /**
     * Undoes edt_pre_Action by restoring the default cursor and enabling both buttons, skipping
     * each one that is null.
     */
    private void edt_post_Action() {
        if (_jDialog != null) {
            _jDialog.setCursor(Cursor.getDefaultCursor());
        }
        if (_cancelButton != null) {
            _cancelButton.setEnabled(true);
        }
        if (_okButton != null) {
            _okButton.setEnabled(true);
        }
    }
}
