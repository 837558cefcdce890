package craft.base.fwk.gui;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.plaf.basic.BasicOptionPaneUI;

/**
 * Defines some standard parms for the craft look and feel,
 * specific icon 
 */
public class Standards extends BasicOptionPaneUI{

    public static Icon warningIcon;
    public static Icon errorIcon;
    
    static {
	Standards ui = new Standards();
	JOptionPane optionPane = new JOptionPane();
	optionPane.setUI(ui);
	warningIcon = ui.getIcon(JOptionPane.WARNING_MESSAGE);
	errorIcon = ui.getIcon(JOptionPane.ERROR_MESSAGE);
    }
	
	/**
	 * Exposes the protected getIconForType lookup.
	 */
	public Icon getIcon(int messageType) {
		return getIconForType(messageType);		
	}
}
