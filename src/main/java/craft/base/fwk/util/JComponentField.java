package craft.base.fwk.util;

import java.util.EventListener;

import javax.swing.JComponent;

/**
 * An input component of a form together with its label, whether it is mandatory and the
 * listener that watches it.
 */
public class JComponentField {

    private final JComponent component;
    private final String label;
    private final boolean mandatory;
    private final EventListener listener;

    public JComponentField(JComponent component, String label, boolean mandatory,
                           EventListener listener) {
        // All four values are fixed at construction.
        this.component = component;
        this.label = label;
        this.mandatory = mandatory;
        this.listener = listener;
    }
}
