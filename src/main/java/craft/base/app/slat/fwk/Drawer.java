/*
 * Base for drawing a step's input fields. It records the step selected in the slat container at
 * construction, lays labelled fields out on a grid-bag inner panel, and locks the slat container
 * around long work. genericInit must run before any add_toDialog call, because it creates the
 * constraints, the default inner panel and the slot vector that the placement search reads. Every
 * add_toDialog convenience overload ends in the slot search, which picks the next free row and
 * passes it, with the shared constraints, to Utils.add_to_panel. edt_pre_Action and
 * edt_post_Action bracket work: the first disables the container and shows a wait cursor, the
 * second restores them.
 */
package craft.base.app.slat.fwk;

import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.Tl1EnumComboBox;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public abstract class Drawer {

    public final SlatContainer _slatContainer;
    public final CraftContainer _craftContainer;
    protected final Processor _processor;
    /**
     * Index of the step selected when this drawer was built; later selection changes do not alter
     * it.
     */
    private final int _stepIndex;

    protected JRefreshPanel _refreshButtonArea = null;
    protected JButton _refreshButton = null;
    protected GridBagConstraints gc = null;

    protected JPanel _mainPanel;
    protected JPanel _defaultInnerPanel;
    protected Vector _defaultInnerPanelMap;
    protected int _nextPotentialInsertIndex;
    protected List<JPanel> _innerPanels;

    
    public Drawer(CraftContainer pCraftContainer, SlatContainer pSlatContainer, Processor processor) {
        _processor = processor;
        _slatContainer = pSlatContainer;
        _craftContainer = pCraftContainer;
        _stepIndex = pSlatContainer.getSelectedStepIndex();
    }

    public int getStepIndex() {
        return _stepIndex;
    }

    public void edt_pre_Action(String comment) {
        _slatContainer.disableAll();
        _slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // A null comment skips the log line; otherwise the same text is sent as both the text and
        // the tool-bar comment.
        if (comment != null) {
            _slatContainer.newLineComment(comment, comment);
        }
    }

    public void edt_post_Action(String comment) {
        _slatContainer.setCursor(Cursor.getDefaultCursor());
        _slatContainer.resetAll();
        if (comment != null) {
            _slatContainer.newLineComment(comment, comment);
        }
    }

    protected void add_toDialog(String label, boolean line, KeyListener kl, JTextField addText) {
        add_toDialog(label, line, addText);
        // A null key listener is allowed and is simply not registered.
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
        
        // Finds the lowest null slot at or after _nextPotentialInsertIndex, so occupied slots are
        // skipped. When the cursor passes the vector's end, the vector is padded with nulls up to
        // cursor plus 10. For example, with the initial 30 slots and cursor 30, mapMaxIndex
        // becomes 40, setSize(41) runs, and slot 30 is taken on the next pass. Padding is always
        // null, so the loop ends after at most one growth.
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
        
        // The cursor moves past the chosen slot, so the next call starts searching one row further
        // on.
        add_toDialog(_defaultInnerPanel, _nextPotentialInsertIndex++, label, line, field);
    }
    
    protected void add_toDialog(JPanel gbPanel, int insertIndex, String label, boolean line, JComponent field) {
        Utils.add_to_panel(_defaultInnerPanelMap, gc, gbPanel, insertIndex, label, line, field);
    }

    /**
     * The body runs only while gc is null, so repeated calls keep the existing layout state; the
     * slot vector starts as 30 null entries.
     */
    public void genericInit() {
        if (gc == null) {
            gc = new GridBagConstraints();
            gc.insets = new Insets(2,2,2,2);
            gc.fill = GridBagConstraints.HORIZONTAL;
            
            _innerPanels = new LinkedList<JPanel>();
            _defaultInnerPanel = new JPanel(new GridBagLayout());
            _defaultInnerPanelMap = new Vector();
            _defaultInnerPanelMap.setSize(30);
            _nextPotentialInsertIndex = 0;
        }
    }
    
    /**
     * Selects the first item whose toString matches str, ignoring case; if none matches, or str is
     * null, the selection is left unchanged.
     */
    public static void setComboBoxFromString(JComboBox pCombo, String str) {
        int itemCount = pCombo.getItemCount();

        for (int i = 0; i < itemCount; i++) {
            Object o = pCombo.getItemAt(i);
            if ((o != null) && (o.toString().equalsIgnoreCase(str))) {
                pCombo.setSelectedIndex(i);
                break;
            }
        }
    }

    public static void setComboBoxFromString(Tl1EnumComboBox pEnumCombo, String str) {
        setComboBoxFromString(pEnumCombo.getComboBox(), str);
    }
}
