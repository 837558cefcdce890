/*
 * Base Swing frame for craft windows. It keeps a component passed to setLastFocusContainer and
 * gives the action and menu listener methods empty bodies, so subclasses override only the events
 * they use. CraftContainer's focus search accepts any frame of this type as a dialog parent.
 */
package craft.base.fwk.gui;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class CraftFrame extends JFrame implements ActionListener,MenuListener {

    private static final long serialVersionUID = 1L;
	/**
	 * Only stored and returned here; nothing moves focus to it.
	 */
	private Component lastFocus = null;
	
    public void setLastFocusContainer(Component lf) {
    	
                lastFocus = lf;
    
            
    }
    
    public Component getLastFocusContainer() {
    	return lastFocus;
    }
    
    public CraftFrame() throws HeadlessException {
        super();
    }

    public CraftFrame(GraphicsConfiguration gc) {
        super(gc);
    }

    public CraftFrame(String title) throws HeadlessException {
        super(title);
    }

    public CraftFrame(String title, GraphicsConfiguration gc) {
        super(title, gc);
    }

	@Override
	public void actionPerformed(ActionEvent arg0) {
	}

	@Override
	public void menuCanceled(MenuEvent arg0) {
	}

	@Override
	public void menuDeselected(MenuEvent arg0) {}
	@Override
	public void menuSelected(MenuEvent arg0) {}
	
}
