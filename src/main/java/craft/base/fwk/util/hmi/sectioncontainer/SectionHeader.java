package craft.base.fwk.util.hmi.sectioncontainer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * Header bar of a SectionContainerC with the bird beak toggle, title label,
 * separator line and a button area.<p>
 *
 */
@SuppressWarnings("serial")
public class SectionHeader extends JPanel implements MouseListener {
	private boolean         showBirdBeak;
	private JLabel          sectionLabel        = null;  // Label that holds the section title
	private JCheckBox       beakToggleButton    = null;  // Toggles whether the panel is visible or hidden.
	/**
	 * The icons are static, so every header shares the same two icons, which are loaded the first
	 * time one is needed.
	 */
	private static ImageIcon       birdBeakOpenIcon    = null;  // Shared expanded bird beak icon.
	private static ImageIcon       birdBeakClosedIcon  = null;  // Shared collapsed bird beak icon.
	private JSeparator      underscore          = null;  // Underscore.
	private JPanel          buttonArea          = null;  // Panel containing right hand side buttons
	
	
	/**
	 * Create the header with bird beak and title bar.
	 * @param sectionTitle Title label to be shown in header bar
	 * @param showBirdBeak Whether to show the bird beak toggle
	 */
	public SectionHeader(String sectionTitle, boolean showBirdBeak) {
		this.showBirdBeak = showBirdBeak;
		createWidgets(sectionTitle);
		layoutWidgets();
	}

	
	private void createWidgets(String sectionTitle) {
		sectionLabel = new JLabel(sectionTitle);
		// The label listens for clicks too, so clicking the title toggles the section the same way
		// the checkbox does.
		sectionLabel.addMouseListener(this);
		
		beakToggleButton = createBirdBeak(" ");
		underscore = new JSeparator();
		buttonArea = new JPanel();
		
		// Without a bird beak, the checkbox is selected, so that it reads as expanded if the bird
		// beak is turned on later.
		if (!showBirdBeak)
			beakToggleButton.setSelected(true);
	}

	
	private void layoutWidgets() {
		// Layout the header
		GridBagLayout layout = new GridBagLayout();
		this.setLayout(layout);
		this.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		
		GridBagConstraints c = new GridBagConstraints();
		c.gridx     = 0;
		c.gridy     = 0;
		c.fill      = GridBagConstraints.NONE;
		c.anchor    = GridBagConstraints.WEST;
		c.weightx   = 0.0;
		c.weighty   = 0.0;
		c.insets    = new Insets(0, 0, 0, 0);

		// Without a bird beak, grid column 0 stays empty and the label sits at the left edge.
		if (showBirdBeak) {
			layout.setConstraints(beakToggleButton, c);
			this.add(beakToggleButton);
			beakToggleButton.getPreferredSize();
		}

		c.gridx = 1;
		layout.setConstraints(sectionLabel, c);
		this.add(sectionLabel);
		Dimension size = sectionLabel.getPreferredSize();

		c.gridx     = 2;
		c.gridy     = 0;
		c.fill      = GridBagConstraints.HORIZONTAL;
		c.anchor    = GridBagConstraints.CENTER;
		c.weightx   = 1.0;
		c.weighty   = 0.0;
		// The separator's top inset is two-thirds of the label height. For example, a label 15
		// pixels high puts the line 10 pixels down, just under the text.
		c.insets    = new Insets((2*size.height)/3, 4, 0, 0); // Looks good
		layout.setConstraints(underscore, c);
		this.add(underscore);

		// Button area
		buttonArea.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		buttonArea.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		c.gridx     = 3;
		c.gridy     = 0;
		c.fill      = GridBagConstraints.NONE;
		c.anchor    = GridBagConstraints.EAST;
		c.weightx   = 0.0;
		c.weighty   = 0.0;
		c.insets    = new Insets(0, 0, 0, 0);
		layout.setConstraints(buttonArea, c);
		this.add(buttonArea);
	}
	
	
	private JCheckBox createBirdBeak(String label) {
		// Create the expand/contract JCheckBox
		JCheckBox beakCheckBox = new JCheckBox(label, false);
		beakCheckBox.setIconTextGap(3);
		beakCheckBox.setFocusPainted(false);
		beakCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

		// Load icons
		if(birdBeakOpenIcon == null || birdBeakClosedIcon == null) {
			try {
				birdBeakOpenIcon   = new ImageIcon(this.getClass().getResource("beakopen.gif"));
				birdBeakClosedIcon = new ImageIcon(this.getClass().getResource("beakclosed.gif"));
			} catch (Exception e) {
				System.out.println("Warning: Could not load birdbeak icon resources.\nBirdbeak SectionContainers will not be rendered correctly.");
			}
		}
		beakCheckBox.setSelectedIcon(birdBeakOpenIcon);
		beakCheckBox.setIcon(birdBeakClosedIcon);
		return beakCheckBox;
	}
	

	public void setHeaderInsets(Insets i) {
		setBorder(BorderFactory.createEmptyBorder(i.top, i.left, i.bottom, i.right));
	}


	public void setHeaderInsets(int top, int left, int bottom, int right) {
		setBorder(BorderFactory.createEmptyBorder(top, left, bottom, right));
	}
	
	
	public void setSectionLabelText(String label) {
		sectionLabel.setText(label);
	}
	
	
	public String getSectionLabelText() {
		return sectionLabel.getText();
	}
	
	
	public JLabel getSectionLabel() {
		return sectionLabel;
	}


	/**
	 * Adds a divider line to the section container.
	 * @param lineColor Color of the divider line
	 */
	public void setSeparatorToLine(Color lineColor) {
		underscore.setBorder(BorderFactory.createLineBorder(lineColor));
	}
	
	/**
	 * Removes the divider underneath the title label.
	 */
	public void setSeparatorToDefault() {
		underscore.setBorder(null);
	}

	
	// Changes the bird beak at run time and lays the header out again
	public void setShowBirdBeak(boolean showBirdBeak) {
		// Returning early prevents the header from being laid out twice with duplicate
		// constraints.
		if(this.showBirdBeak == showBirdBeak)
			return;
		
		// All children are removed before the new layout is built, because layoutWidgets adds each
		// of them again.
		if(this.showBirdBeak)
			this.remove(beakToggleButton);
		this.remove(sectionLabel);
		this.remove(underscore);
		this.remove(buttonArea);
		
		this.showBirdBeak = showBirdBeak;

		// Expanding happens after the new flag is stored, so setExpanded acts only when the bird
		// beak is now on; this selects the checkbox and fires the item listeners.
		if (!isExpanded())
			setExpanded(true);
		
		layoutWidgets();
	}
	
	
	public boolean isBirdBeakShown() {
		return showBirdBeak;
	}


	public void setToggleEnabled(boolean enabled) {
		// Disabling a selected toggle also deselects it, which collapses the section and notifies
		// the listeners.
		if (beakToggleButton.isSelected() && !enabled)
			beakToggleButton.setSelected(false);
		beakToggleButton.setEnabled(enabled);
	}
	
	
	public void setToggleVisible(boolean visible) {
		if (beakToggleButton.isSelected() && !visible)
			beakToggleButton.setSelected(false);
		beakToggleButton.setVisible(visible);
	}
	
	
	public boolean isExpanded() {
		// With no bird beak, the section is always reported as expanded, whatever the checkbox
		// holds.
		if(!showBirdBeak)
			return true;

		return beakToggleButton.isSelected();
	}
	
	
	public void setExpanded(boolean expanded) {
		// With no bird beak, calls are ignored so the section cannot collapse.
		if(!showBirdBeak)
			return;

		// The checkbox is set only when the state actually changes, which avoids firing the item
		// listeners again for the same state.
		if(isExpanded() != expanded)
			beakToggleButton.setSelected(expanded);
	}
	
	
	public void addToButtonArea(Component comp) {
		// A BorderLayout constraint is passed to a panel that uses FlowLayout, which ignores it,
		// so each component is appended on the right.
		buttonArea.add(BorderLayout.EAST, comp);
		// The 2-pixel left border separates the buttons from the separator; it is removed again
		// once the area is empty.
		buttonArea.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
		this.invalidate();
		this.repaint();
		this.validate();
	}
	
	
	public void removeFromButtonArea(Component comp) {
		buttonArea.remove(comp);
		if(buttonArea.getComponentCount() == 0)
			buttonArea.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.invalidate();
		this.repaint();
		this.validate();
	}

	
	public void addItemListener(ItemListener l) {
		beakToggleButton.addItemListener(l);
	}
	
	
	public void removeItemListener(ItemListener l) {
		beakToggleButton.removeItemListener(l);
	}

	
	/**
	 * This method implements the MouseListener interface.
	 * Clicking anywhere in the title label is like clicking the expand/contract beak.
	 * Do not call this method directly.
	 * @see java.awt.event.MouseListener
	 */
	public void mouseClicked(MouseEvent e) {
		// Only the left button toggles the section; other buttons are ignored.
		if(e.getButton() != MouseEvent.BUTTON1)
			return;  // Only the left button toggles
		
		if(showBirdBeak)
			setExpanded(!isExpanded());
	}
	
	public void mouseEntered(MouseEvent e) { /* Pretend we didn't happen */ }
	public void mouseExited(MouseEvent e)  { /* Pretend we didn't happen */ }
	public void mousePressed(MouseEvent e) { /* Pretend we didn't happen */ }
	public void mouseReleased(MouseEvent e) { /* Pretend we didn't happen */ }

	
	public void dispose() {
		this.removeAll();
		sectionLabel.removeMouseListener(this);
		sectionLabel = null;

		buttonArea.removeAll();
		buttonArea = null;

		beakToggleButton = null;
		underscore   = null;
	}
}
