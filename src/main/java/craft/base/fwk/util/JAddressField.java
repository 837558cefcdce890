package craft.base.fwk.util;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Text field for an address made of fields separated by a dot character, typed through a
 * FieldFilterDocument. Every change of the address is fired as a property change named by the
 * event name given to the constructor.
 */
public class JAddressField extends JTextField implements DocumentListener {

    private static final long serialVersionUID = 1L;

    /** The document that filters and validates the address. */
    protected FieldFilterDocument doc;

    /** Name of the property change fired when the address changes. */
    private final String eventName;

    /** Address last fired, the old value of the next property change. */
    private String lastAddress = "";

    public JAddressField(String eventName) {
        this.eventName = eventName;
    }

    /** Installs the document that filters the address; the field is sized to a full address. */
    public void setFieldFilterDocument(FieldFilterDocument filterDocument) {
        // Detaches from the previous document, so it no longer fires changes for this field.
        if (doc != null) {
            doc.removeDocumentListener(this);
        }
        doc = filterDocument;
        setDocument(doc);
        // getAddress, isAddressValid and replaceSelection use doc, so a document must be installed
        // before the field is used.
        setColumns(doc.MAX_CHARS_IN_ADDRESS);
        doc.addDocumentListener(this);
        // Resets the old value, so the next event compares against the new document's text.
        lastAddress = getAddress();
    }

    /** Returns the address as typed, without the padding characters. */
    public String getAddress() {
        // Padding characters are dropped, so the result holds only what was typed.
        return getText().replace(String.valueOf(doc.SPACE_CHAR), "");
    }

    /** Sets the address; text the document refuses leaves the field empty. */
    public void setAddress(String address) {
        setText(address);
    }

    public boolean isAddressValid() {
        return doc.isAddressValid();
    }

    /**
     * A dot typed over a selected blank field (where a full field has just moved the caret) is
     * taken as typed already, so it neither removes that field nor skips to the next one.
     */
    @Override
    public void replaceSelection(String content) {
        String selected = getSelectedText();
        // Selected text made only of padding counts as a blank field.
        if (doc.DOT.equals(content) && selected != null && selected.replace(doc.SPACE, "").isEmpty()) {
            return;
        }
        super.replaceSelection(content);
    }

    public void insertUpdate(DocumentEvent e) {
        addressChanged();
    }

    public void removeUpdate(DocumentEvent e) {
        addressChanged();
    }

    public void changedUpdate(DocumentEvent e) {
        addressChanged();
    }

    private void addressChanged() {
        String address = getAddress();
        String old = lastAddress;
        lastAddress = address;
        // No event fires when the old and new addresses are equal, for example after an
        // attribute-only change.
        firePropertyChange(eventName, old, address);
    }
}
