package craft.base.fwk.util.hmi.sectioncontainer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Card container with title bar/checkbox bird beak for use in Wizards,
 * and anywhere else where you need collapsable/expandable sections.<p>
 * 
 * Only a single content component can be added; adding a second one
 * throws a RuntimeException.<p>
 * 
 * You can disable the bird beak and make it a regiular card container
 * if you like.
 * 
 */
public class SectionContainerC extends JPanel
    implements ItemListener {
	
	private static final long serialVersionUID = 3L;

	private static final int VERTICLE_GAP_BETWEEN_HEADER_AND_CONTENT = 5;
	
	private Component              contentPanel  = null;    // Content panel

	private SectionHeader sectionHeader = null;
	private boolean    autoResize;                // Whether to resize the enclosing component, or just grow this one
	private Vector<SectionChangeListener> changeListeners;         // SectionChangeListeners
	boolean        sectionHeaderShown = false;      // Is the fieldLabel + birdbeak label showing
	boolean        contentPanelShown = false;      // Is the contentPanel showing
	
	
	/**
	 * Create the card container with no bird beak and an empty title.<p>
	 * AutoResize defaults to true.<p>
	 * 
	 * It's still advisable to add a title.
	 * 
	 * @see #setText(String)
	 * @see #SectionContainerC(String)
	 * @see #SectionContainerC(String, boolean)
	 * @see #SectionContainerC(String, boolean, boolean)
	 */
	public SectionContainerC() {
		this("", false, true);
	}

	
	/**
	 * Create the title bar with the given label and no bird beak.<p>
	 * AutoResize defaults to true.
	 * @param label Title label to be shown in header bar.
	 * @see #SectionContainerC()
	 * @see #SectionContainerC(String, boolean)
	 * @see #SectionContainerC(String, boolean, boolean)
	 */
	public SectionContainerC(String label) {
		this(label, false, true);
	}

	
	/**
	 * Create the title bar with the given label and given bird beak display status.<p>
	 * AutoResize defaults to true.
	 * @param label Title label to be shown in header bar.
	 * @param birdbeak Whether to use the bird beak to expand/contract the inner panel
	 * @see #SectionContainerC()
	 * @see #SectionContainerC(String)
	 * @see #SectionContainerC(String, boolean, boolean)
	 */
	public SectionContainerC(String label, boolean birdbeak) {
		this(label, birdbeak, true);
	}
	
	
	/**
	 * Create the title bar with the given label, birdbeak image, and auto resizing.<p>
	 * If you don't want autoResizing you will need to handle resizing code yourself.<p>
	 * 
	 * When auto resizing, this container and its parents are resized up to the
	 * enclosing JInternalFrame or Window.
	 * @param label Title label to be shown in header bar.
	 * @param showBirdBeak Whether to use the bird beak to expand/contract the inner panel
	 * @param autoResize Whether the enclosing components should also be resized when
	 *        collapsing/expanding.
	 * @see #SectionContainerC()
	 * @see #SectionContainerC(String)
	 * @see #SectionContainerC(String, boolean)
	 */
	public SectionContainerC(String label, boolean showBirdBeak, boolean autoResize) {
		// The header's toggle drives expansion, so this container listens to it to show or hide
		// the content when the checkbox changes.
		sectionHeader = new SectionHeader(label, showBirdBeak);
		sectionHeader.addItemListener(this);
		
		this.autoResize = autoResize;
		
		// The 5-pixel empty border is counted again in getMinimumSize and getPreferredSize through
		// getBorder().
		super.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// super.setLayout is used because this class's own setLayout ignores its argument; the
		// vertical gap is added once more in the size calculations.
		super.setLayout(new BorderLayout(0, VERTICLE_GAP_BETWEEN_HEADER_AND_CONTENT));
		// The header is added before any content, so sectionHeaderShown is true straight after
		// construction.
		showHeader();
	}
	
	
	// Hides the fieldLabel + birdbeak label to save space
	/**
	 * Removes the fieldLabel + birdbeak label to save space.
	 * Caution:  You should really have an intentional reason for doing this.
	 * @see #showHeader()
	 */
	public void hideHeader() {
		// Only removes the header component; if it is expanded, the content stays, and the sizes
		// then leave out the header height but still add the gap.
		super.remove(sectionHeader);
		sectionHeaderShown = false;
	}

	
	// Shows the fieldLabel + birdbeak label
	public void showHeader() {
		// Calling this while the header is already shown adds it again to the same container,
		// which Swing treats as a move to NORTH rather than a duplicate.
		super.add(sectionHeader, BorderLayout.NORTH);
		sectionHeaderShown = true;
	}

	
	
	/**
	 * This passes the method call to add(Component)
	 * @param comp The component to add.
	 * @param constraints Ignored.  It should be null.
	 * @see #add(Component)
	 */
	public void add(Component comp, Object constraints) {
		// The constraints are dropped so that content always goes to CENTER through showPanel and
		// the single-content rule still applies.
		this.add(comp);
	}
	
	
	/**
	 * This passes the method call to add(Component)
	 * @param name Ignored.
	 * @param comp Component to add.
	 * @return The component that was passed in.
	 * @see #add(Component)
	 */
	public Component add(String name, Component comp) {
		return add(comp);
	}

	
	/**
	 * When adding components to this container, call this add method.
	 * The component becomes the content of the section and is shown
	 * if the section is expanded.
	 * 
	 * If a content component was already added, a RuntimeException is thrown.
	 * @return The component that you passed in.
	 * @see #add(String, Component)
	 */
	public Component add(Component comp) {
		// Only one content component is allowed; a second add throws even when the first one is
		// collapsed and not currently attached.
		if (contentPanel != null)
			throw new RuntimeException("Can't add two panels");

		contentPanel = comp;
		// The size is set from the preferred size now because showPanel and hidePanel use
		// getHeight() as the change amount; without this, a component that has never been laid out
		// would report 0, and nothing would be resized.
		contentPanel.setSize(comp.getPreferredSize());
		// A collapsed section keeps the component in contentPanel but does not attach it until it
		// is expanded.
		if(sectionHeader.isExpanded())
			showPanel();
		return comp;
	}
	
	
	/**
	 * If the component being removed is the component that this sectionContainer contains,
	 * then this method removes the component.<p>
	 * 
	 * If the component isn't the one that was passed in, this will do nothing.
	 * It will not be removed and an Exception will not be thrown.
	 */
	public void remove(Component comp) {
		// Reference equality, so only the exact content instance is removed; anything else,
		// including the header, passes through silently.
		if(contentPanel != null && comp == contentPanel) {
			// The hide runs before contentPanel is cleared because hidePanel returns early on null
			// and would skip the shrink notification.
			if(sectionHeader.isExpanded())
				hidePanel();
			contentPanel = null;
		}
	}
	
	
	/**
	 * The SectionContainerC manages its own layout manager.  Attempts to set
	 * another layout manager are ignored.
	 * @param manager Ignored.
	 */
	public void setLayout(LayoutManager manager) {
	}
	


	/**
	 * This method is required by the ItemListener interface.  It is called
	 * whenever the expand/contract beakToggleButton is selected/unselected.  You should not
	 * call it yourself.
	 */
	public void itemStateChanged(ItemEvent evt) {
		// The header state is read again instead of the event's own state, so the result matches
		// isExpanded even when the bird beak is hidden and isExpanded always returns true.
		if(sectionHeader.isExpanded())
			showPanel();
		else
			hidePanel();
	}
	
	
	/**
	 * Listeners go straight to the header's checkbox, so they are called for every selection
	 * change, including the ones setExpanded makes.
	 */
	public void addItemListener(ItemListener l) {
		sectionHeader.addItemListener(l);
	}
	
	
	public void removeItemListener(ItemListener l) {
		sectionHeader.removeItemListener(l);
	}
	

	// Ignored; parents are resized up to the enclosing frame or window.
	public void setResizeComponent(Component comp) {
	}
	

	/**
	 * Set whether to automatically resize the parents of this container
	 * @param resize true means to automatically resize
	 */
	public void setAutoResize(boolean resize) {
		autoResize = resize;
	}
	
	
	/**
	 * Gets whether to automatically resize the parents of this container
	 * @return The value of the autoresize parameter.  See #setAutoResize(boolean)
	 * @see #setAutoResize(boolean)
	 */
	public boolean getAutoResize() {
		return autoResize;
	}
	
	
	/**
	 * Add a ChangeLisenter 
	 * @param cl The ChangeListener to add
	 */
	public void addChangeListener(SectionChangeListener cl) {
		// The listener list is created lazily; before the first add, and after dispose, it is null
		// and notifying does nothing.
		if(changeListeners == null)
			changeListeners = new Vector<>();
		
		// Duplicates are ignored, so a listener added twice is notified once and one remove call
		// detaches it.
		if(!changeListeners.contains(cl))
			changeListeners.add(cl);
	}
	
	
	/**
	 * Remove a ChangeListener
	 * @param cl The ChangeListener to remove
	 */
	public void removeChangeListener(SectionChangeListener cl) {
		if(changeListeners == null)
			return;
		changeListeners.remove(cl);
	}

	
	// Send change listeners notification that we've expanded/contracted.
	void notifyListenersOfSectionChange(int amount) {
		if(changeListeners == null)
			return;
		
		// Listeners are called in the order they were added, on the calling thread, once per show
		// or hide.
		for(int i = 0; i < changeListeners.size(); i++) {
			SectionChangeListener cl = (SectionChangeListener)changeListeners.get(i);
			cl.sectionChanged(this, amount);
		}
	}
	
	
	/**
	 * Adds the amount to the height of this container and of every ancestor in turn. For example,
	 * with content 40 pixels high, expanding makes each ancestor 40 pixels taller, up to and
	 * including the first JInternalFrame or Window, and collapsing takes the same 40 pixels off
	 * again.
	 */
	private void resizeParents(int amount) {

		// A zero amount is common for content with no height, and returning here avoids setSize
		// calls that would change nothing.
		if(amount == 0) 
			return;
		
		// If there is no enclosing frame or window, the loop runs up to the topmost parent and
		// resizes it as well.
		for(Component c = this; c != null; c = c.getParent()) {
			c.setSize(c.getWidth(), c.getHeight() + amount);

			// Stop at the enclosing internal frame or window.
			if (c instanceof JInternalFrame || c instanceof Window)
				break;
		}
		
	}
	
	
	private void showPanel() {
		if(contentPanel == null)
			return;
		
		// CENTER is the slot the layout stretches, so the content takes up the space left below
		// the header.
		super.add(contentPanel, BorderLayout.CENTER);
		contentPanelShown = true;
		// The current height is used, not the preferred height, so a content component that was
		// resized after add reports its new size.
		notifyListenersOfSectionChange(contentPanel.getHeight());
		if (autoResize)
			resizeParents(contentPanel.getHeight());
	}
	
	
	private void hidePanel() {
		if(contentPanel == null)
			return;
		
		super.remove(contentPanel);
		contentPanelShown = false;
		// The height is read after the component is removed; because removal does not change its
		// bounds, the shrink matches the earlier growth.
		notifyListenersOfSectionChange(-contentPanel.getHeight());
		if (autoResize)
			resizeParents(-contentPanel.getHeight());
	}


	/**
	 * Adds a divider line to the section container.
	 * @param lineColor Color of the divider line
	 */
	public void setSeparatorToLine(Color lineColor) {
		sectionHeader.setSeparatorToLine(lineColor);
	}
	
	/**
	 * Removes the divider underneath the title label.
	 */
	public void setSeparatorToDefault() {
		sectionHeader.setSeparatorToDefault();
	}

	
	
	/**
	 * Setting the title label or section title.
	 * @param label Text to use in section label
	 */
	public void setText(String label) {
		sectionHeader.setSectionLabelText(label);
	}
	
	
	/**
	 * Getting the title label or section title.
	 * @return text used in section label
	 */
	public String getText() {
		return sectionHeader.getSectionLabelText();
	}
	
	
	/**
	 * Returns the text in the title label.  This can be useful for debugging
	 * when you have multiple nested section containers.
	 */
	@Override
	public String toString() {
		return this.getText();
	}

	
	/**
	 * Gets the JLabel used to show the title.  This is useful if you wish to make
	 * the label bold or change the inset location.
	 * @return The JLabel used to disply the title label.
	 */
	public JLabel getLabelWidget() {
		return sectionHeader.getSectionLabel();
	}
	
	
	/**
	 * Returns whether the section is expanded, i.e. whether the bird beak
	 * toggle is selected.<p>
	 * 
	 * If birdbeak is disabled, the section is therefore always expanded and this is
	 * an uninteresting method.
	 * 
	 * @return Boolean indicating whether the section is expanded or not.
	 * @see #setExpanded(boolean)
	 */
	public boolean isExpanded() {
		return sectionHeader.isExpanded();
	}
	
	
	/**
	 * Set the expansion state of the panel.  A value of <code>true</code> indicates
	 * that the panel will be expanded, a value of <code>false</code> indicates that
	 * the panel will be contracted.
	 * 
	 * @param expanded Expand or collapse the section container
	 */
	public void setExpanded(boolean expanded) {
		sectionHeader.setExpanded(expanded);
	}
	
	
	/**
	 * Set the over all control insets with an insets object.
	 * @param i Insets to place around the section header area
	 * @see #setControlInsets(int, int, int, int)
	 */
	public void setControlInsets(Insets i) {
		sectionHeader.setHeaderInsets(i);
	}
	

	/**
	 * Sets the insets around the section header.<p>
	 * By default, there are none.  Usually when doing this,
	 * you probably want to adjust the bird beak and fieldLabel to adjust
	 * so things are lined up.  You may also want to specify to enable/disable
	 * the bird beak to fully control the space around the control.
	 * Remember, you're tweaking the pixels here.
	 * @param top Top spacing
	 * @param left Left spacing
	 * @param bottom Bottom spacing
	 * @param right Right spacing
	 */
	public void setControlInsets(int top, int left, int bottom, int right) {
		sectionHeader.setHeaderInsets(top, left, bottom, right);
	}
	
	
	/**
	 * Sets whether the birdbeak toggle button is enabled or disabled.  If the button
	 * is disabled it will turn out a light gray.
	 * @param enabled Turn the birdbeak toggle button on/off
	 */
	public void setToggleEnabled(boolean enabled) {
		sectionHeader.setToggleEnabled(enabled);
	}
	
	
	/**
	 * Sets whether the birdbeak toggle button is visible or invisible.
	 * @param visible On visible
	 */
	public void setToggleVisible(boolean visible) {
		sectionHeader.setToggleVisible(visible);
	}
	
	
	/**
	 * Turn on/off the birdbeak.  If turned off, the birdbeak toggle
	 * button will not be shown in the header.  The birdbeak can be changed
	 * on the fly, it is not required to be set up by the constructor.
	 * Changing it expands the section if it is collapsed.
	 * 
	 * @param birdbeak Whether or not to show the birdbeak
	 */
	public void setBirdBeak(boolean birdbeak) {
		sectionHeader.setShowBirdBeak(birdbeak);
	}
	
	
	/**
	 * Returns whether the birdbeak is enabled
	 * @see #setBirdBeak(boolean)
	 * @return Whether this section has a birdbeak being shown
	 */
	public boolean getBirdBeak() {
		return sectionHeader.isBirdBeakShown();
	}
	
	
	/**
	 * Add a component to the header button area
	 * @param comp
	 */
	public void addToButtonArea(Component comp) {
		sectionHeader.addToButtonArea(comp);
	}
	
	
	/**
	 * Remove a component from the header button area
	 * @param comp
	 */
	public void removeFromButtonArea(Component comp) {
		sectionHeader.removeFromButtonArea(comp);
	}
	
	
	/**
	 * description inherited from java.awt.Component
	 * @see java.awt.Component for details
	 * @return Component minimum size
	 */
	public Dimension getMinimumSize() {
		// The size is built from the shown parts only: the width is the widest part, and the
		// heights are stacked. For example, a header 20 high plus content 40 high, plus the gap of
		// 5, plus the border of 5+5, gives 75.
		Dimension min = new Dimension();
		
		if(sectionHeaderShown) {
			Dimension sectionHeaderPreferredSize = sectionHeader.getPreferredSize();
			if(min.width < sectionHeaderPreferredSize.width)
				min.width = sectionHeaderPreferredSize.width;
			min.height += sectionHeaderPreferredSize.height;
		}
		
		if(contentPanelShown && contentPanel != null) {
			Dimension contentPanelMinimumSize = contentPanel.getMinimumSize();
			if(min.width < contentPanelMinimumSize.width)
				min.width = contentPanelMinimumSize.width;
			min.height += contentPanelMinimumSize.height;
		}

		// The gap is added whenever either part shows, even when only one does, so a lone header
		// still gets the 5 extra pixels.
		if(sectionHeaderShown || contentPanelShown)
			min.height += VERTICLE_GAP_BETWEEN_HEADER_AND_CONTENT;
		

		Border sectionContainerBorder = getBorder();
		if(sectionContainerBorder != null) {
			Insets borderInsets = sectionContainerBorder.getBorderInsets(this);
			if(borderInsets != null) {
				min.height += borderInsets.top + borderInsets.bottom; 
				min.width += borderInsets.right + borderInsets.left; 
			}
		}

		return min;
	}
	
	
	/**
	 * description inherited from java.awt.Component
	 * @see java.awt.Component for details
	 * @return Component preferred size
	 */
	public Dimension getPreferredSize() {
		// This follows the same calculation as getMinimumSize, but uses the content's preferred
		// size instead of its minimum size.
		Dimension pref = new Dimension();

		if(sectionHeaderShown) {
			Dimension sectionHeaderPreferredSize = sectionHeader.getPreferredSize();
			if(pref.width < sectionHeaderPreferredSize.width)
				pref.width = sectionHeaderPreferredSize.width;
			pref.height += sectionHeaderPreferredSize.height;
		}
		
		if(contentPanelShown && contentPanel != null) {
			Dimension contentPanelPreferredSize = contentPanel.getPreferredSize();
			if(pref.width < contentPanelPreferredSize.width)
				pref.width = contentPanelPreferredSize.width;
			pref.height += contentPanelPreferredSize.height;
		}

		if(sectionHeaderShown || contentPanelShown)
			pref.height += VERTICLE_GAP_BETWEEN_HEADER_AND_CONTENT;
		

		Border sectionContainerBorder = getBorder();
		if(sectionContainerBorder != null) {
			Insets borderInsets = sectionContainerBorder.getBorderInsets(this);
			if(borderInsets != null) {
				pref.height += borderInsets.top + borderInsets.bottom; 
				pref.width += borderInsets.right + borderInsets.left; 
			}
		}

    	return pref;
	}
	
	
	/**
	 * After dispose, sectionHeader is null, so nearly every other method would throw a
	 * NullPointerException; this must be the last call on the instance.
	 */
	public void dispose() {
		if(changeListeners != null) {
			changeListeners.clear();
			changeListeners = null;
		}
		this.removeAll();
		// The listener is removed before the header is disposed, because disposing clears the
		// header's reference to its checkbox.
		sectionHeader.removeItemListener(this);
		sectionHeader.dispose();
		sectionHeader = null;
		contentPanel  = null;
	}
}
