/*
 * Renders step list entries, expecting each list value to be a StepListEntry array and drawing its
 * first element's label box. Entries with an empty label or that are blocked are greyed out and
 * trigger nothing. Other entries are coloured by selection and make the container refresh its
 * buttons. A selected entry with a step object is highlighted and also launched through the
 * container.
 */
package craft.base.app.slat.fwk;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class StepCellRenderer implements ListCellRenderer {

	private static final long serialVersionUID = 1L;

	final Color HIGHLIGHT_COLOR = new Color(0, 0, 128);
	
	
	private SlatContainer slatContainer;

	
	public StepCellRenderer(SlatContainer slatContainer) {
		this.slatContainer = slatContainer;	
		return;
	}
	
	

	public Component getListCellRendererComponent(JList list,
			Object value, int index, boolean isSelected, boolean cellHasFocus) {

			// Casting the list value to an array means only arrays of StepListEntry can be placed
			// in the list model.
			StepListEntry[] step = (StepListEntry[])value;
			StepListEntry entry = step[0];
				
	        if (entry.getTextLabel().getText().equals("") || entry.getIsStepBlocked()) {
	        	// this meant to avoid blocked steps 
            	entry.getTextLabel().setBackground(Color.white);
            	entry.getTextLabel().setForeground(Color.gray);
	        } else {
	        	if (isSelected) {
		            if (entry.getStepObject() != null) {
		            	entry.getTextLabel().setBackground(HIGHLIGHT_COLOR);
		            	entry.getTextLabel().setForeground(Color.white);
		            	// This launch runs during rendering, so it is repeated on every repaint of
		            	// a selected entry that has a step object.
		            	slatContainer.launchStep(step);
		            } 
	        	} else {
	            	entry.getTextLabel().setBackground(Color.white);
	            	entry.getTextLabel().setForeground(Color.black);
		        }
	        	// Runs on every render of an unblocked entry, whether or not it is selected.
	        	slatContainer.processButtons();
	        }
	        return entry.getLabelBox();
	}		
};
