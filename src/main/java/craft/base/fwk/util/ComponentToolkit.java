package craft.base.fwk.util;

import java.awt.Component;
import java.awt.Container;

/**
 * Static helpers acting on whole component trees.
 */
public class ComponentToolkit {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ComponentToolkit() {
    }

    /**
     * Disables the component and, if it is a container, every component inside it.
     */
    public static void disable(Component component) {
        // Only disables. Nothing here restores the children's earlier enabled states.
        component.setEnabled(false);
        if (component instanceof Container) {
            // Recurses depth first, so nested containers at any depth are disabled too.
            for (Component child : ((Container) component).getComponents()) {
                disable(child);
            }
        }
    }
}
