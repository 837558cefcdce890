package craft.base.fwk.util;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;

/**
 * Transparent panel that shows a wait cursor and swallows mouse events while visible.
 * Visibility is reference counted through setVisible().
 * 
 */
public class JGlassActivityPanel extends JPanel {

    private Window window;
    private JInternalFrame internalFrame;
    
    /**
     * Number of references to this panel.
     */
    private int count = 0;

    /**
     * Dispatches activity to a window
     */
    public JGlassActivityPanel(Window newWindow){
        // Only one of window or internalFrame is set; changeVisibility uses whichever is non-null.
        this.window = newWindow;
        setOpaque(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // An empty listener is enough to make this panel the target for mouse events, so clicks do
        // not reach the components beneath it.
        addMouseListener(new MouseAdapter(){});
    }
    
    /**
     * Dispatches activity to an internal frame
     */
    public JGlassActivityPanel(JInternalFrame newInternalFrame){
        this.internalFrame = newInternalFrame;
        setOpaque(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        addMouseListener(new MouseAdapter(){});
    }
    
    
     /**
     * Potentially changes visibility. In addition to whatever work is done
     * by the superclass, forces the component hierarchy to do whatever it
     * does on moused over.
     * @param active
     */
    private void changeVisibility(boolean active) {
        // Show or hide the panel first, so the synthetic move below is handled with the new
        // visibility in place.
        super.setVisible(active);

        // Make one up so we cause the default activity
        MouseEvent e = new MouseEvent(this, 
            MouseEvent.MOUSE_MOVED, 
            System.currentTimeMillis(), 
            0, 
            50, 
            50, 
            0, 
            false
        );

        // Force the activation
        if (window != null){
            // A synthetic MOUSE_MOVED at (50,50) makes the owner refresh its cursor now, without
            // waiting for the user to move the mouse.
            window.dispatchEvent(e);
        } else if (internalFrame != null){
            internalFrame.dispatchEvent(e);
        }
    }
    
    
    /**
     * Forces visible to reset the count based on whether or not this 
     * panel is visible or not.
     * @param active
     */
    public void forceVisible(boolean active) {
        // Discards any outstanding references: true leaves exactly one, false leaves none,
        // whatever the count was before.
        count = active ? 1 : 0;
        changeVisibility(active);
    }
    
    
    /* (non-Javadoc)
     * @see java.awt.Component#setVisible(boolean)
     */
    @Override
    public void setVisible(boolean active) {
        
        // Remember the count before changing it so a show only acts on the first reference (0 to
        // 1) and a hide only on the last (back to 0).
        int prevCount = count;
        
        // Increment or decrement based on the activity
        count = active ? count + 1 : (count > 0) ? count - 1 : 0;
        
        // If the visibility has changed, do something
        
        if (isVisible() != active){
        
            // If we're showing the panel and our count changed to 1
            // Or, if we're removing
            if ((active && (prevCount == 0)) ||
                ((!active) && (count == 0))){
                
                // Extra shows and unbalanced hides change only the count; the count never goes
                // below zero.
                changeVisibility(active);
            }
        }
    }
}
