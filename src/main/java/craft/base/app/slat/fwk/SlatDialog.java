package craft.base.app.slat.fwk;

import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.JIPAddressField;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.util.EventListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Modal add/edit dialog of a step, built from DialogEntry rows: an "ipString" entry gives an IP
 * address field, an entry with combo box values a combo box, any other a text field. OK is
 * enabled only while every field passes the dialog's own checks (mandatory fields filled, IP
 * addresses complete) and the step has no objection of its own (setOkButtonToolTipText).
 */
public class SlatDialog extends GenericDialog {

    private DialogEntry[] _entries;
    private JComponent[] _fields;
    private ActionListener _okListener;

    /** Reason found by checkValidity, or null when the fields pass. */
    private String _validityText;
    /** Reason given by the step through setOkButtonToolTipText, or null. */
    private String _stepText;

    public SlatDialog(CraftContainer pCraftContainer, SlatContainer pSlatContainer) {
        super(pCraftContainer, pSlatContainer, "");
    }

    public void setupDialog(DialogEntry[] entries, ActionListener okListener) {
        setupDialog(entries, okListener, null);
    }

    /**
     * Builds one row per entry; the key listener goes on every text and address field.
     */
    public void setupDialog(DialogEntry[] entries, ActionListener okListener, KeyListener keyListener) {
        _entries = entries;
        _okListener = okListener;
        // Parallel to _entries: the field at each index belongs to the entry at the same index.
        _fields = new JComponent[entries.length];
        genericInit();

        DocumentListener validator = new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { checkValidity(); }
            public void removeUpdate(DocumentEvent e) { checkValidity(); }
            public void changedUpdate(DocumentEvent e) { checkValidity(); }
        };

        for (int idx = 0; idx < entries.length; idx++) {
            DialogEntry entry = entries[idx];
            EventListener listener = entry.getListener();
            JComponent field;

            // The type is checked first, so an ipString entry with combo box values still gets an
            // address field.
            if (DialogEntry.IPStringCompType.equals(entry.getType())) {
                field = new JIPAddressField();
            } else if (entry.getComboBoxValues() != null) {
                JComboBox combo = new JComboBox(entry.getComboBoxValues());
                // The entry's listener is attached only when it suits the component kind; any
                // other listener is ignored.
                if (listener instanceof ItemListener) {
                    combo.addItemListener((ItemListener) listener);
                }
                field = combo;
            } else {
                field = new JTextField(entry.getWidth());
            }

            // Address fields pass this test as well, since setField and getEntryValue treat every
            // non-combo field as a JTextField. They therefore get the validator and the key
            // listeners too.
            if (field instanceof JTextField) {
                JTextField text = (JTextField) field;
                text.getDocument().addDocumentListener(validator);
                if (keyListener != null) {
                    text.addKeyListener(keyListener);
                }
                if (listener instanceof KeyListener) {
                    text.addKeyListener((KeyListener) listener);
                }
            }
            field.setEnabled(entry.getIsEditable());
            field.setName(entry.getId());
            _fields[idx] = field;
            add_toDialog(entry.getTitle(), entry.getIsMandatory(), field);
        }

        _innerPanels.add(_defaultInnerPanel);
        assembleMainPanel();
        // Checked once at build time so OK starts in the state that matches the empty fields.
        checkValidity();
    }

    /** OK passes the click on to the step's listener. */
    @Override
    protected void okButton_clicked() {
        if (_okListener != null) {
            _okListener.actionPerformed(new ActionEvent(_okButton, ActionEvent.ACTION_PERFORMED, "OK"));
        }
    }

    /** Hiding a dialog that is not shown does nothing. */
    @Override
    public void setVisible(boolean pVisible) {
        // Hiding before the dialog exists does nothing; showing always goes through.
        if (pVisible || _jDialog != null) {
            super.setVisible(pVisible);
        }
    }

    public void setCursor(Cursor cursor) {
        if (_jDialog != null) {
            _jDialog.setCursor(cursor);
        }
    }

    /**
     * Returns the value of the entry with this id. An IP address that is not valid gives null;
     * an optional address left empty gives "". Unknown ids give null.
     */
    public String getEntryValue(String id) {
        int idx = indexOf(id);
        if (idx < 0) {
            return null;
        }
        JComponent field = _fields[idx];

        if (field instanceof JIPAddressField) {
            JIPAddressField ipField = (JIPAddressField) field;
            if (ipField.isIPAddressValid()) {
                return ipField.getIPAddress();
            }
            // An optional address left empty gives "", while an incomplete address gives null, so
            // callers can tell the two apart.
            if (!_entries[idx].getIsMandatory() && isEmptyAddress(ipField)) {
                return "";
            }
            return null;
        }
        if (field instanceof JComboBox) {
            Object selected = ((JComboBox) field).getSelectedItem();
            // A combo box with nothing selected gives "".
            return (selected == null) ? "" : selected.toString();
        }
        return ((JTextField) field).getText();
    }

    /** An address field holding no digits, only dots or nothing. */
    private static boolean isEmptyAddress(JIPAddressField ipField) {
        // "" and "..." count as empty; "10..." does not.
        return ipField.getIPAddress().replace(".", "").equals("");
    }

    private int indexOf(String id) {
        if (_entries != null) {
            for (int idx = 0; idx < _entries.length; idx++) {
                // With duplicate ids, the first entry wins.
                if (_entries[idx].getId().equals(id)) {
                    return idx;
                }
            }
        }
        return -1;
    }

    /** Resets every field to its entry's default value, for an add. */
    public void setDefaultData(String title) {
        // setupDialog must have run first, or _entries is null and this throws.
        for (int idx = 0; idx < _entries.length; idx++) {
            setField(idx, _entries[idx].getDefaultValue());
        }
        openWith(title);
    }

    /**
     * Fills every field from its column of the table row, for an edit; an entry without a
     * column takes its default value.
     */
    public void setData(Object[] row, String title) {
        for (int idx = 0; idx < _entries.length; idx++) {
            Integer column = _entries[idx].getTableColumnIdx();
            // A column past the end of the row falls back to the default instead of throwing.
            if (column != null && column.intValue() < row.length) {
                setField(idx, row[column.intValue()]);
            } else {
                setField(idx, _entries[idx].getDefaultValue());
            }
        }
        openWith(title);
    }

    private void setField(int idx, Object value) {
        JComponent field = _fields[idx];
        if (field instanceof JComboBox) {
            JComboBox combo = (JComboBox) field;
            if (value == null) {
                // Null selects the first item, or nothing when the list is empty.
                combo.setSelectedIndex(combo.getItemCount() > 0 ? 0 : -1);
            } else {
                Utils.setComboBox(combo, value, _entries[idx].getComboBoxValues().length);
            }
        } else {
            ((JTextField) field).setText(value == null ? "" : value.toString());
        }
    }

    private void openWith(String title) {
        setTitle(title);
        // The step's objection is cleared on every open, so each add or edit starts without the
        // verdict on the previous data.
        _stepText = null;
        checkValidity();
    }

    /**
     * Checks that mandatory text and address fields are filled and that every address entered
     * is complete, then enables OK or disables it with the first reason as its tool tip.
     */
    public void checkValidity() {
        String reason = null;

        // Stops at the first failing entry, so the tool tip always names the earliest one in entry
        // order.
        for (int idx = 0; idx < _entries.length && reason == null; idx++) {
            DialogEntry entry = _entries[idx];
            JComponent field = _fields[idx];

            if (field instanceof JIPAddressField) {
                JIPAddressField ipField = (JIPAddressField) field;
                // Emptiness is checked before validity, so an optional address left empty passes
                // while a partly typed one fails.
                if (isEmptyAddress(ipField)) {
                    if (entry.getIsMandatory()) {
                        reason = entry.getTitle() + ": mandatory parameter not entered";
                    }
                } else if (!ipField.isIPAddressValid()) {
                    reason = entry.getTitle() + " is not a valid IP address";
                }
            } else if (field instanceof JTextField) {
                // Whitespace only counts as not entered. Combo boxes are never checked here.
                if (entry.getIsMandatory() && ((JTextField) field).getText().trim().equals("")) {
                    reason = entry.getTitle() + ": mandatory parameter not entered";
                }
            }
        }
        _validityText = reason;
        updateOkButton();
    }

    /**
     * The step's verdict on the entered data: null means no objection, any text disables OK and
     * becomes its tool tip. The dialog's own checks still apply.
     */
    public void setOkButtonToolTipText(String toolTipText) {
        _stepText = toolTipText;
        updateOkButton();
    }

    private void updateOkButton() {
        // The dialog's own reason takes precedence over the step's. A null text enables OK and
        // removes the tool tip.
        String text = (_validityText != null) ? _validityText : _stepText;
        _okButton.setEnabled(text == null);
        _okButton.setToolTipText(text);
    }
}
