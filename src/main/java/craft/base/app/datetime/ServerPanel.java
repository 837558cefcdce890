package craft.base.app.datetime;

import craft.base.fwk.util.JIPAddressField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * One network time server: an "Enabled" check box and its IP address. A server that is not
 * enabled is sent to the NE as 0.0.0.0, which removes it. The first panel of a list also shows
 * the column headings above its fields.
 */
public class ServerPanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    /** Address of a server that is not defined. */
    private static final String NO_SERVER = "0.0.0.0";

    private final TimeServerInterface owner;
    private final JCheckBox enabledBox = new JCheckBox();
    private final JIPAddressField ipField = new JIPAddressField();
    private final List<ChangeListener> changeListeners = new ArrayList<ChangeListener>();

    /** True once the user changed the server since the last setAddress. */
    private boolean changed = false;
    /** True while setAddress fills the fields, so nothing counts as a change. */
    private boolean updating = false;

    /**
     * @param owner told when the user changes this server
     * @param label the server's name, shown in front of its fields
     * @param first true for the first panel of a list, which shows the column headings
     */
    public ServerPanel(TimeServerInterface owner, String label, boolean first)
    {
        this.owner = owner;
        setLayout(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();
        gc.insets = new Insets(0, 0, 0, 5);
        gc.anchor = GridBagConstraints.WEST;

        // The check box column is as wide as its heading on every panel, so the panels line up.
        JLabel enabledHeading = new JLabel("Enabled");
        enabledBox.setHorizontalAlignment(JCheckBox.CENTER);
        // Both the heading and the box are measured, and the wider one sets the width. The height
        // stays the box's own.
        enabledBox.setPreferredSize(new Dimension(
            Math.max(enabledHeading.getPreferredSize().width, enabledBox.getPreferredSize().width),
            enabledBox.getPreferredSize().height));

        // Only the first panel fills row 0. The other panels start at row 1, and GridBagLayout
        // gives an empty row no height.
        if (first)
        {
            gc.gridy = 0;
            gc.gridx = 1;
            add(enabledHeading, gc);
            gc.gridx = 2;
            add(new JLabel("IP Address"), gc);
        }
        gc.gridy = 1;
        gc.gridx = 0;
        add(new JLabel(label), gc);
        gc.gridx = 1;
        add(enabledBox, gc);
        gc.gridx = 2;
        add(ipField, gc);

        // Starts disabled to match the unticked box. Ticking the box, by hand or through
        // setAddress, enables it.
        ipField.setEnabled(false);
        enabledBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                // Runs even while updating, so setAddress also keeps the field's enabled state in
                // step with the box.
                ipField.setEnabled(enabledBox.isSelected());
                if (!updating)
                {
                    noteChange();
                    ChangeEvent event = new ChangeEvent(ServerPanel.this);
                    // These listeners hear only enable and disable. Address edits reach only the
                    // owner.
                    for (ChangeListener listener : changeListeners)
                    {
                        listener.stateChanged(event);
                    }
                }
            }
        });
        ipField.getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e)  { addressEdited(); }
            public void removeUpdate(DocumentEvent e)  { addressEdited(); }
            public void changedUpdate(DocumentEvent e) { addressEdited(); }
        });
    }

    private void addressEdited()
    {
        if (!updating)
        {
            noteChange();
        }
    }

    private void noteChange()
    {
        changed = true;
        owner.noteServerChanged();
    }

    /** Adds a key listener to the address field. */
    public void addServerKeyListener(KeyListener listener)
    {
        ipField.addKeyListener(listener);
    }

    /** Adds a listener told after the user enables or disables the server. */
    public void addChangeListener(ChangeListener listener)
    {
        changeListeners.add(listener);
    }

    /**
     * Shows a server read from the NE; null, empty or 0.0.0.0 shows it as not enabled. The
     * server then counts as unchanged.
     */
    public void setAddress(String address)
    {
        boolean defined = (address != null) && !address.equals("") && !address.equals(NO_SERVER);
        updating = true;
        try
        {
            ipField.setIPAddress(defined ? address : "");
            enabledBox.setSelected(defined);
        }
        finally
        {
            // In a finally block so an exception while filling cannot leave updating set, which
            // would hide every later user edit.
            updating = false;
        }
        // Also clears any change the user made before this fill.
        changed = false;
    }

    /** Whether the user changed the server since it was last set. */
    public boolean getChangeState()
    {
        return changed;
    }

    public boolean isIPAddressFieldEnabled()
    {
        return ipField.isEnabled();
    }

    public String getIPAddress()
    {
        return ipField.getIPAddress();
    }

    /** A server that is not enabled needs no address, so it counts as valid. */
    public boolean isAddressValid()
    {
        return !enabledBox.isSelected() || ipField.isIPAddressValid();
    }

    /** The value sent to the NE: the address, or 0.0.0.0 when the server is not enabled. */
    @Override
    public String toString()
    {
        return enabledBox.isSelected() ? getIPAddress() : NO_SERVER;
    }
}
