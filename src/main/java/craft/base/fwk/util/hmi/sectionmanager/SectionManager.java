package craft.base.fwk.util.hmi.sectionmanager;

import craft.base.fwk.util.hmi.sectioncontainer.SectionChangeListener;
import craft.base.fwk.util.hmi.sectioncontainer.SectionContainerC;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JViewport;

/**
 * A user interface component that groups together multiple vertically stacked
 * {@link SectionContainerC}s and <code>JComponent</code>s.
 */
public class SectionManager extends JPanel implements SectionChangeListener, MouseMotionListener, MouseListener,
        ComponentListener {

	private static final long serialVersionUID = 32L;

	private static final int MAX_SECTIONS = 10;

	private static final String PROP_KEY = "SectionNum";

	private static final int ABSOLUTE_MINIMUM_SECTION_HEIGHT = 0;

	private static final int ABSOLUTE_MAXIMUM_SECTION_HEIGHT = Integer.MAX_VALUE;

	private Vector sections;

	private boolean resizeOfSectionManagerAllowed = true;

	private Component resizeBoundaryComponent = null;

	private static ImageIcon gripIcon = null;

	private int originalGrabHandleY = 0;

	private int startMouseY = 0;

	private boolean dragging = false;

	private int dragSection;

	private ManagerPreferences prefs = null;

	private ResizeLimiter resizeLimiter;

	private Random rand = null;

	/**
	 * Instantiate a default, three section SectionManager.
	 */
	public SectionManager() {
		this(3);
		setSectionText(0, "Search");
		setSectionText(1, "Results");
		setSectionText(2, "Details");
	}

	/**
	 * Instantiate a SectionManager with an empty JPanel in each section.
	 * 
	 * @param numSections
	 *            The number of sections in the SectionManager.
	 */
	public SectionManager(int numSections) {
		// Allows 1 to MAX_SECTIONS sections. The same limit is not checked in insertSection.
		if (numSections < 1 || numSections > MAX_SECTIONS) {
			throw new RuntimeException("Invalid number of sections");
		}

		// super is used because this class's setLayout ignores every layout.
		super.setLayout(null);

		super.setBorder(BorderFactory.createEmptyBorder(5, 8, 10, 8));

		sections = new Vector(numSections);

		for (int i = 0; i < numSections; i++) {
			SectionDataC sectionData = new SectionDataC(i);
			sections.add(sectionData);
			sectionData.sectionContainer.addChangeListener(this);
			super.add(sectionData.sectionContainer);
		}

		// The icon is static and loaded once for all instances. If loading fails it stays null,
		// and the next instance tries again.
		if (gripIcon == null) {
			try {
				gripIcon = new ImageIcon(SectionManager.class.getResource("gripicon.gif"));
			} catch (Exception e) {
				System.err.println("Warning: Could not load resize grip icon resource.");
				System.err.println("SectionManager will not be rendered correctly.");
			}
		}

		resizeLimiter = new ResizeLimiter(false);

		rand = new Random();
	}

	/**
	 * Instantiate a SectionManager with an empty JPanel in each section.
	 * 
	 * @param numSections
	 *            The number of sections in the SectionManager.
	 * @param prefNodeName
	 *            The preferences node that the preferences should be read from and written to.
	 */
	public SectionManager(int numSections, String prefNodeName) {
		this(numSections);
		prefs = new ManagerPreferences(this, prefNodeName, true);
	}

	/**
	 * Instantiate a SectionManager with an empty JPanel in each section.
	 * 
	 * @param numSections
	 *            The number of sections in the SectionManager.
	 * @param prefNodeName
	 *            The preferences node that the preferences should be read from and written to.
	 * @param saveParent
	 *            A flag to indicate whether the the SectionManager should attempt to save the position of the parent
	 *            <code>Frame</code>. If you specify <code>true</code>, make sure to add the SectionManager to the
	 *            parent before calling <code>setVisible(true)</code>.
	 */
	public SectionManager(int numSections, String prefNodeName, boolean saveParent) {
		this(numSections);
		prefs = new ManagerPreferences(this, prefNodeName, saveParent);
	}

	@Override
	public Component add(Component comp) {
		return add(0, comp, true);
	}

	@Override
	public void add(Component comp, Object constraint) {
		// A constraint that is not an Integer is ignored, and the component is not added.
		if (constraint instanceof Integer) {
			add(((Integer) constraint).intValue(), comp, true);
		}
	}

	/**
	 * Insert a <code>Component</code> into the specified section of the manager.
	 * 
	 * @param sectionNum
	 *            The zero-based index of the section to put the <code>Component</code> into.
	 * @param comp
	 *            The <code>Component</code> to insert.
	 * @param resizable
	 *            Whether the <code>User</code> will be able to resize the section.
	 * @see #setSectionResizable(int, boolean)
	 */
	public Component add(int sectionNum, Component comp, boolean resizable) {
		SectionDataC sectionData = getSectionData(sectionNum);
		sectionData.sectionContainer.add(comp);
		setSectionResizable(sectionNum, resizable);
		return comp;
	}

	/**
	 * Insert a <code>Component</code> into the specified section of the manager.
	 * 
	 * @param sectionNum
	 *            The zero-based index of the section to put the <code>Component</code> into.
	 * @param comp
	 *            The <code>Component</code> to insert.
	 * @param text
	 *            TheText to put in the section header.
	 * @param resizable
	 *            Whether the <code>User</code> will be able to resize the section.
	 * @param type
	 *            The type of section. Set to <code>true</code> for a "birdbeak" section.
	 * @param grabHandle
	 *            Whether a grab handle should be shown on this section when expanded.
	 */
	public Component add(int sectionNum, Component comp, String text, boolean resizable, boolean type, boolean grabHandle) {

		SectionDataC sectionData = getSectionData(sectionNum);
		sectionData.sectionContainer.add(comp);

		setSectionResizable(sectionNum, resizable);

		setSectionType(sectionNum, type);

		setShowGrabHandle(sectionNum, grabHandle);

		setSectionText(sectionNum, text);

		return comp;
	}

	/**
	 * Insert a <code>Component</code> into the specified section of the manager.
	 * 
	 * @param sectionNum
	 *            The zero-based index of the section to put the <code>Component</code> into.
	 * @param comp
	 *            The <code>Component</code> to insert.
	 * @see #add(int, Component, boolean)
	 */
	@Override
	public Component add(String sectionNum, Component comp) {
		// A string that is not an integer throws NumberFormatException.
		return add(Integer.parseInt(sectionNum), comp, true);
	}

	/**
	 * Prepare the SectionManager for display.
	 */
	@Override
	public void addNotify() {
		// After dispose() the limiter is null, and this returns before super.addNotify() runs.
		if (resizeLimiter == null) {
			return;
		}
		resizeLimiter.setComponent(this);
		if (prefs != null && prefs.isSavingParentPrefs()) {
			// A listener on the parent of the root pane lets window moves be saved to preferences.
			getRootPane().getParent().addComponentListener(this);
		}
		super.addNotify();
	}

	/**
	 * Add a <code>Component</code> to the edge of a section's header.
	 * 
	 * @param sectionNum
	 *            The zero-based index of the section whose button area the <code>Component</code> should be added to.
	 * @param component
	 *            The <code>Component</code> to add into the button area of the header.
	 */
	public void addToSectionButtonArea(int sectionNum, Component component) {
		SectionDataC sectionData = getSectionData(sectionNum);
		sectionData.sectionContainer.addToButtonArea(component);
	}

	/**
	 * Reconciles the summed section heights with the space inside the insets, touching only
	 * sections from resizeFrom down. Growth fills sections up to their minimum height first, then
	 * up to their preferred height, then any resizable section. Shrinking takes sections down to
	 * their preferred height first, then to their minimum, then toward zero. Each pass gets a
	 * fresh copy of the sublist because the distribute methods remove entries from the list they
	 * are given.
	 */
	private void computeSectionHeights(int resizeFrom) {
		int heightDifference = getHeightDifference();

		if (heightDifference == 0) {
			return;
		}

		if (heightDifference > 0) {
			Vector sectionsToResize = new Vector(sections.subList(resizeFrom, sections.size()));

			int remainingSpaceToDistribute = distributeSpaceToSectionsWithoutMinimumSize(sectionsToResize,
			        heightDifference);

			if (remainingSpaceToDistribute != 0) {
				sectionsToResize = new Vector(sections.subList(resizeFrom, sections.size()));
				remainingSpaceToDistribute = distributeSpaceToSectionsWithoutPreferredSize(sectionsToResize,
				        remainingSpaceToDistribute);

				if (remainingSpaceToDistribute != 0) {
					sectionsToResize = new Vector(sections.subList(resizeFrom, sections.size()));
					remainingSpaceToDistribute = distributeSpaceToAllResizeableSections(sectionsToResize,
					        remainingSpaceToDistribute);
				}
			}
		} else {
			Vector sectionsToResize = new Vector(sections.subList(resizeFrom, sections.size()));

			int remainingSpaceToDistribute = distributeSpaceAccordingToWeightsRespectingPreferredSizes(
			        sectionsToResize, heightDifference);

			if (remainingSpaceToDistribute != 0) {
				sectionsToResize = new Vector(sections.subList(resizeFrom, sections.size()));
				remainingSpaceToDistribute = distributeSpaceAccordingToWeightsRespectingMinimumSizes(sectionsToResize,
				        remainingSpaceToDistribute);

				if (remainingSpaceToDistribute != 0) {
					sectionsToResize = new Vector(sections.subList(resizeFrom, sections.size()));

					distributeSpaceAccordingToWeights(sectionsToResize, remainingSpaceToDistribute);
				}
			}
		}
	}

	@Override
	public void doLayout() {
		enforceSectionLimits();

		if (resizeLimiter == null) {
			return;
		}
		// When the limiter reports that it enforced limits, this layout pass is skipped, including
		// saving preferences.
		if (resizeLimiter.enforceLimits()) {
			return;
		}

		// While a grab handle is being dragged, only the sections below the dragged one are
		// recomputed, so the dragged section keeps the height the mouse gave it.
		int start;
		if (dragging) {
			start = dragSection + 1;
		} else {
			start = 0;
		}
		computeSectionHeights(start);

		layoutSections(start);

		computeSlack();

		super.doLayout();

		if (prefs != null) {
			prefs.savePrefsFromManager();
		}
	}

	/**
	 * A NullPointerException anywhere in the loop makes the method report false, even if some
	 * sections were already raised to their minimum.
	 */
	private boolean enforceSectionLimits() {
		boolean resize = false;
		try {
			for (int i = 0; i < sections.size(); i++) {
				SectionDataC sectionData = getSectionData(i);
				int limit = sectionData.getMinimumHeight();
				if (sectionData.getHeight() < limit) {
					resize = true;
					setSectionHeight(sectionData, limit);
				}
			}
		} catch (NullPointerException e) {
			resize = false;
		}
		return resize;
	}

	/**
	 * Mouse coordinates arrive relative to the grab handle. Adding the handle's y converts them to
	 * this panel's coordinates, to match startMouseY.
	 */
	private void drag(int mouseY, JComponent c) {
		if (!dragging) {
			return;
		}

		mouseY += c.getY();

		int newY = originalGrabHandleY + (mouseY - startMouseY);

		int deltaY = newY - c.getY();

		SectionDataC sectionData = getSectionData(dragSection);

		int curHeight = sectionData.sectionContainer.getHeight();
		int limit = sectionData.getMinimumContainerHeight();

		// A downward drag may not exceed the minimum height plus the slack below. An upward drag
		// stops at the minimum container height, and is blocked entirely when nothing below can
		// resize.
		if (deltaY < 0) {
			// trying to compress
			if (!sectionData.ResizableBelow) {
				deltaY = 0;
			}
			if (curHeight + deltaY < limit) {
				deltaY = limit - curHeight;
			}
		} else {
			// trying to expand
			if (curHeight + deltaY > limit + sectionData.totalSlackSpaceBelow) {
				deltaY = limit + sectionData.totalSlackSpaceBelow - curHeight;
			}
		}

		if (deltaY == 0) {
			return;
		}

		int x = sectionData.GrabHandle.getX();

		sectionData.GrabHandle.setLocation(x, sectionData.sectionContainer.getY() + curHeight + deltaY);

		sectionData.sectionContainer.setSize(sectionData.sectionContainer.getWidth(), curHeight + deltaY);

		validate();

	}

	private int getHeightDifference() {
		int height = 0;

		Insets insets = getInsets();

		int totalheight = getHeight() - (insets.top + insets.bottom);

		for (int i = 0; i < sections.size(); i++) {
			SectionDataC sectionData = getSectionData(i);
			height += sectionData.getHeight();
		}
		return totalheight - height;
	}

	private int getIndex(SectionContainerC sc) {
		for (int i = 0; i < sections.size(); i++) {
			if (getSectionData(i).sectionContainer == sc) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Get the <code>LayoutManager</code> associated with this SectionManager. Should always be <code>null</code>.
	 */
	@Override
	public LayoutManager getLayout() {
		// we always have a null layout
		return null;
	}

	/**
	 * Retrieve the current number of sections in the SectionManager.
	 * 
	 * @return The number of sections.
	 */
	public int getNumSections() {
		return sections.size();
	}

	/**
	 * Get the SectionContainer for the given index.
	 * 
	 * @param sectionNum
	 *            the index of the section
	 * @return the SectionContainer
	 * @see SectionContainerC
	 */
	public SectionContainerC getSection(int sectionNum) {
		return getSectionData(sectionNum).sectionContainer;
	}

	/**
	 * When sections is null or holds a foreign object, a new SectionDataC is returned that is not
	 * registered in the list or added to the panel.
	 */
	SectionDataC getSectionData(int index) {
		if (sections == null) {
			System.err.println("ERROR in SectionManager.getSectionData(): The sections cannot be found.");
			return new SectionDataC(index);
		}
		if (sections.get(index) instanceof SectionDataC == false) {
			System.err.println("ERROR in SectionManager.getSectionData(): The section is of an invalid type.");
			return new SectionDataC(index);
		}
		return (SectionDataC) sections.get(index);
	}

	/**
	 * Get the zero-based index of the section with the given title.
	 * 
	 * @return the zero-based index of the section. -1 if the section doesn't exist.
	 */
	public int getSectionIndex(String text) {
		for (int i = 0; i < sections.size(); i++) {
			if (getSectionData(i).sectionContainer.getText().equals(text)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Retrieve the title in the given section's header.
	 * 
	 * @param sectionNum
	 *            The section in question.
	 * @return The title in the section's header.
	 */
	public String getSectionText(int sectionNum) {
		SectionDataC sectionData = getSectionData(sectionNum);
		return sectionData.sectionContainer.getText();
	}

	/**
	 * Determine if the section is of the "birdbeak" or "no birdbeak" type.
	 * 
	 * @param sectionNum
	 *            The section in question.
	 * @return <code>true</code> if it's the "birdbeak" type.
	 */
	public boolean getSectionType(int sectionNum) {
		return getSectionData(sectionNum).sectionContainer.getBirdBeak();
	}

	/**
	 * Add a new blank JPanel section at the specified location.
	 * 
	 * @param newSectionNum
	 *            The new zero-based section index that you wish to insert.
	 */
	public void insertSection(int newSectionNum) {
		if (newSectionNum < 0 || newSectionNum > sections.size()) {
			throw new RuntimeException("New section number is outside the valid range of " + "0 to " + sections.size());
		}
		SectionDataC sectionData = new SectionDataC(newSectionNum);
		sections.insertElementAt(sectionData, newSectionNum);

		super.add(sectionData.sectionContainer);
		sectionData.sectionContainer.addChangeListener(this);
		setSectionHeight(sectionData, sectionData.getPreferredHeight());
		resizeSelfAndParents(sectionData.getPreferredHeight());

		// now we reset the client properties on the
		// grab handles of all the JLabels whose index
		// is > the inserted index
		for (int i = newSectionNum + 1; i < sections.size(); i++) {
			sectionData = getSectionData(i);
			if (sectionData.GrabHandle != null) {
				sectionData.GrabHandle.putClientProperty(PROP_KEY, new Integer(i));
			}
		}
	}

	/**
	 * Insert a new section with the given component at the specified location.
	 * 
	 * @param newSectionNum
	 *            The new zero-based number index that you wish to insert.
	 * @param comp
	 *            The component that should be added to the section that you are inserting.
	 * @param resizable
	 *            Whether the <code>User</code> will be able to resize the section.
	 */
	public void insertSection(int newSectionNum, Component comp, boolean resizable) {
		insertSection(newSectionNum);
		SectionDataC sectionData = getSectionData(newSectionNum);
		int height = sectionData.getHeight();

		add(newSectionNum, comp, resizable);

		setSectionHeight(sectionData, sectionData.getPreferredHeight());
		resizeSelfAndParents(sectionData.getPreferredHeight() - height);
	}

	/**
	 * Determine if a section is expanded.
	 * 
	 * @param sectionNum
	 *            The section to be checked.
	 * @return <code>true</code> if the section is expanded; <code>false</code> otherwise.
	 */
	public boolean isSectionExpanded(int sectionNum) {
		SectionDataC sectionData = getSectionData(sectionNum);
		return sectionData.sectionContainer.isExpanded();
	}

	private void layoutSections(int startFrom) {
		Insets insets = getInsets();

		int width = getWidth() - (insets.left + insets.right);

		int nextY;

		if (startFrom == 0) {
			nextY = insets.top;
		} else {
			nextY = getSectionData(startFrom - 1).sectionContainer.getY() + getSectionData(startFrom - 1).getHeight();
		}

		for (int i = startFrom; i < sections.size(); i++) {
			SectionDataC sectionData = getSectionData(i);

			int height = sectionData.getHeight();

			setSectionBounds(sectionData, insets.left, nextY, width, height);
			nextY += height;
		}
	}

	/**
	 * Read the preferences from the preference file store and apply them. If saving of the parent preferences is
	 * enabled, then attempt to restore the position of the parent <code>Frame</code>.
	 * 
	 * @return <code>true</code> if the preferences were successfully loaded/applied.
	 */
	public boolean loadAndApplyPreferences() {
		if (prefs == null) {
			return false;
		}
		return prefs.readPrefsAndConfigureManager();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		drag(e.getY(), (JComponent) e.getComponent());
	}

	@Override
	public void mouseMoved(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			startDragging(e.getY(), (JComponent) e.getComponent());
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		stopDragging(e.getY(), (JComponent) e.getComponent());
	}

	/**
	 * Remove a component from the SectionManager.
	 * 
	 * @param comp
	 *            The component to remove.
	 */
	@Override
	public void remove(Component comp) {
		boolean success = false;
		// A RuntimeException from a section means the component is not in it. Only the first
		// section that accepts the component is used.
		for (int i = 0; i < sections.size(); i++) {
			try {
				getSection(i).remove(comp);
				success = true;
				break;
			} catch (RuntimeException e) {
				// if the component didn't belong to this
				// section, then move on to the next
			}
		}
		if (!success) {
			throw new RuntimeException("Can't find component to remove.");
		}
	}

	/**
	 * Remove a section and the <code>Component</code> it contains.
	 */
	public void removeSection(int sectionNum) {
		if (sectionNum < 0 || sectionNum >= sections.size()) {
			throw new RuntimeException("Section number is outside the valid range of 0 " + "to "
			        + (sections.size() - 1));
		}
		SectionDataC sectionData = getSectionData(sectionNum);
		// The handle is removed before the container so its listeners are detached while the
		// section is still in the list.
		setShowGrabHandle(sectionNum, false);
		super.remove(sectionData.sectionContainer);
		sectionData.sectionContainer.removeChangeListener(this);
		// The panel shrinks by the removed section's height before the section leaves the list.
		resizeSelfAndParents(-sectionData.getHeight());
		sections.remove(sectionNum);

		// now we reset the client properties on the
		// grab handles of all the JLabels whose index
		// is > the index attempted to be removed
		for (int i = sectionNum; i < sections.size(); i++) {
			sectionData = getSectionData(i);
			if (sectionData.GrabHandle != null) {
				sectionData.GrabHandle.putClientProperty(PROP_KEY, new Integer(i));
			}
		}
	}

	@Override
	public void sectionChanged(SectionContainerC sc, int change) {
		SectionDataC sectionData = getSectionData(getIndex(sc));
		if (change > 0) {
			handleSectionExpanded(sectionData, change);
		} else {
			handleSectionCollapsed(sectionData, change);
		}
	}

	/**
	 * Attempt to set the <code>LayoutManager</code> on this SectionManager. The given layout is always ignored.
	 * 
	 * @param l
	 *            the <code>LayoutManager</code>, which is not set.
	 */
	@Override
	public void setLayout(LayoutManager l) {
		// this is a null layout, so we don't
		// listen to any attempts to set a layout
	}

	/**
	 * The 6-pixel band matches setSectionHeight: the grab handle sits directly under the
	 * container.
	 */
	private void setSectionBounds(SectionDataC sectionData, int x, int y, int width, int height) {
		if (!sectionData.sectionContainer.isVisible()) {
			return;
		}
		if (sectionData.sectionContainer.isExpanded()) {
			height -= 6;

			if (sectionData.GrabHandle != null) {
				sectionData.GrabHandle.setBounds(x, y + height, width, 6);
			}
			sectionData.sectionContainer.setBounds(x, y, width, height);
		} else {
			sectionData.sectionContainer.setBounds(x, y, width, height);
		}
	}

	/**
	 * Set whether expanding or collapsing a section may change the size of the <code>SectionManager</code> and its
	 * parents. When not allowed, the space is redistributed among the sections.
	 */
	public void setResizeOfSectionManagerAllowed(boolean allowed) {
		resizeOfSectionManagerAllowed = allowed;
	}

	/**
	 * Set the sections to limit resizing to this component when expanding
	 */
	public void setResizeBoundaryComponent(Component resizeBoundaryComponent) {
		this.resizeBoundaryComponent = resizeBoundaryComponent;
	}

	/**
	 * Get the <code>Component</code> to which resizing of sections will be limited.
	 */
	public Component getResizeBoundaryComponent() {
		return resizeBoundaryComponent;
	}

	/**
	 * Expand or collapse a section.
	 * 
	 * @param sectionNum
	 *            The section number to expand or collapse.
	 * @param expanded
	 *            A <code>boolean</code> value to set the expansion state.
	 */
	public void setSectionExpanded(int sectionNum, boolean expanded) {
		SectionDataC sectionData = getSectionData(sectionNum);
		sectionData.sectionContainer.setExpanded(expanded);
	}

	/**
	 * An expanded section keeps a 6-pixel band below its container for the grab handle, so the
	 * container gets height minus 6. A hidden section is never resized.
	 */
	void setSectionHeight(SectionDataC sectionData, int height) {
		if (!sectionData.sectionContainer.isVisible()) {
			return;
		}

		if (sectionData.sectionContainer.isExpanded()) {
			height -= 6;
		}

		sectionData.sectionContainer.setSize(sectionData.sectionContainer.getWidth(), height);
	}

	/**
	 * Set the color of the line that will separate this section from the one before it. Set to <code>null</code> to
	 * give the section the shaded inset border. It is default to have the default shaded inset border.
	 */
	public void setSectionLineColor(int sectionNum, Color lineColor) {
		SectionDataC sectionData = getSectionData(sectionNum);
		if (lineColor == null) {
			sectionData.sectionContainer.setSeparatorToDefault();
		} else {
			sectionData.sectionContainer.setSeparatorToLine(lineColor);
		}
	}

	/**
	 * Turn on or off the flag that will cause the section to use its preferred size as its minimum size when it is
	 * contracting.
	 */
	public void setSectionUsePreferredSizeAsMinimum(int sectionNum, boolean usePreferredSizeAsMinimum) {
		SectionDataC sectionData = getSectionData(sectionNum);
		sectionData.usePreferredSizeAsMinimum = usePreferredSizeAsMinimum;
	}

	/**
	 * Set whether the <code>User</code> can resize a section by dragging its bottom edge.
	 * 
	 * @param sectionNum
	 *            The section whose resizability state should be set.
	 * @param resizable
	 *            <code>true</code> if the <code>User</code> can resize the section. <code>false</code> otherwise.
	 * @see #setShowGrabHandle(int, boolean)
	 */
	public void setSectionResizable(int sectionNum, boolean resizable) {
		SectionDataC sectionData = getSectionData(sectionNum);
		sectionData.ResizableUserSetting = resizable;

		// While a section is collapsed, only the user setting is kept. handleSectionExpanded
		// copies it into Resizable when the section expands.
		if (sectionData.sectionContainer.isExpanded()) {
			// the real resizable property should
			// only be updated if the section is
			// expanded. If it's collapsed, we must wait
			// for it to expand to update this flag
			sectionData.Resizable = resizable;
		}
		// setShowGrabHandle(true) calls back into this method only with true, so the two methods
		// do not loop.
		if (resizable == false) {
			// make sure the grab handle isn't shown
			setShowGrabHandle(sectionNum, false);
		}
	}

	/**
	 * Set the title in the given section's header.
	 * 
	 * @param sectionNum
	 *            The section in question.
	 * @param label
	 *            The label to put in the section's header.
	 */
	public void setSectionText(int sectionNum, String label) {
		SectionDataC sectionData = getSectionData(sectionNum);
		sectionData.sectionContainer.setText(label);
	}

	/**
	 * Sets the section type.
	 * 
	 * @param sectionNum
	 *            The section who's type will be set.
	 * @param birdBeak
	 *            If true, use the bird beak type. If false, use the no bird beak type.
	 */
	public void setSectionType(int sectionNum, boolean birdBeak) {
		SectionDataC sectionData = getSectionData(sectionNum);
		sectionData.sectionContainer.setBirdBeak(birdBeak);
	}

	/**
	 * Set the visibility of a section.
	 */
	public void setSectionVisible(int sectionNum, boolean visible) {
		SectionDataC sectionData = getSectionData(sectionNum);

		if (sectionData.sectionContainer.isVisible() == visible) {
			return;
		}

		// An expanded section also owns the 6-pixel handle band, so that band is added to or
		// removed from the panel together with the section.
		int height = sectionData.sectionContainer.getHeight();
		if (sectionData.sectionContainer.isExpanded()) {
			height += 6;
		}

		if (!visible) {
			height = -height;
		}

		resizeSelfAndParents(height);

		sectionData.sectionContainer.setVisible(visible);
	}

	/**
	 * Set the resize weight of the section. This takes on the same meaning as the
	 * <code>JSplitPane.setResizeWeight()</code> method works. Weights must be greater than 0.0f.
	 */
	public void setSectionWeight(int sectionNum, float weight) {
		// Zero and negative weights are rejected because weights are divided by their total when
		// space is shared out.
		if (weight <= 0.0f) {
			throw new RuntimeException("Section weight must be greater than 0 ");
		}
		SectionDataC sectionData = getSectionData(sectionNum);
		sectionData.ResizeWeight = weight;
	}

	/**
	 * Cause a handle to be shown or hidden for resizing the given section.
	 * 
	 * @param sectionNum
	 *            The section number to show or hide the grab handle for.
	 * @param showGrabHandle
	 *            <code>true</code> if the grab handle should be shown, <code>false</code> if it should be removed.
	 * @see #setSectionResizable(int, boolean)
	 */
	public void setShowGrabHandle(int sectionNum, boolean showGrabHandle) {
		SectionDataC sectionData = getSectionData(sectionNum);
		if (sectionData.ShowGrabHandle == showGrabHandle) {
			return;
		}

		sectionData.ShowGrabHandle = showGrabHandle;

		// Showing a handle forces the section to be resizable.
		if (showGrabHandle == true) {
			// turn on resizing for this section if needed
			setSectionResizable(sectionNum, true);

			sectionData.GrabHandle = new JLabel(gripIcon);

			sectionData.GrabHandle.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

			sectionData.GrabHandle.putClientProperty(PROP_KEY, new Integer(sectionNum));

			sectionData.GrabHandle.setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));

			super.add(sectionData.GrabHandle);

			sectionData.GrabHandle.setSize(sectionData.GrabHandle.getPreferredSize());

			sectionData.GrabHandle.setLocation(getInsets().left, sectionData.sectionContainer.getY()
			        + sectionData.sectionContainer.getSize().height);

			sectionData.GrabHandle.addMouseMotionListener(this);
			sectionData.GrabHandle.addMouseListener(this);
		} else {
			// Hiding assumes a handle exists. The ShowGrabHandle check above keeps this from
			// running twice.
			super.remove(sectionData.GrabHandle);

			sectionData.GrabHandle.removeMouseMotionListener(this);
			sectionData.GrabHandle.removeMouseListener(this);

			sectionData.GrabHandle = null;
		}
	}

	/**
	 * Tells layout to use the preferred size of the sections when layingOut
	 */
	public void setUsePreferredSize(boolean usePref) {
		enforcePreferredSizeWhenWindowResizing(usePref);
	}

	/**
	 * Cause sections to be driven to their preferred size when the window resizes. When false, resizing of sections may
	 * occur to fill the entire space of the window.
	 */
	public void enforcePreferredSizeWhenWindowResizing(boolean enabled) {
		resizeLimiter.setUsePreferredSize(enabled);
		doLayout();
	}

	private void startDragging(int mouseY, JComponent c) {
		dragging = true;
		startMouseY = mouseY + c.getY();
		originalGrabHandleY = c.getY();

		// The section index is read from the handle's client property. That is why insertSection
		// and removeSection renumber the properties on every handle after the change point.
		Integer index = (Integer) c.getClientProperty(PROP_KEY);
		dragSection = index.intValue();
	}

	private void stopDragging(int y, JComponent c) {
		drag(y, c);
		dragging = false;
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		if (prefs != null) {
			prefs.savePrefsFromManager();
		}
	}

	@Override
	public void componentHidden(ComponentEvent e) {
	}

	@Override
	public void componentResized(ComponentEvent e) {
	}

	@Override
	public void componentShown(ComponentEvent e) {
	}

	/**
	 * RestoreAmount, recorded at collapse, takes priority over the reported change so the section
	 * returns to its earlier height. The extra 6 pixels account for the grab handle band.
	 */
	private void handleSectionExpanded(SectionDataC sectionData, int change) {
		if (sectionData.ShowGrabHandle == true && sectionData.GrabHandle.getParent() != this) {
			super.add(sectionData.GrabHandle);
		}

		int resizeAmount = change;

		if (sectionData.RestoreAmount != 0) {
			resizeAmount = sectionData.RestoreAmount;
		}

		setSectionHeight(sectionData, sectionData.getHeight() + resizeAmount);

		sectionData.Resizable = sectionData.ResizableUserSetting;

		if (resizeOfSectionManagerAllowed) {
			resizeSelfAndParents(resizeAmount + 6);
		} else {
			// With panel resizing disabled, the space the expanding section needs is taken from
			// the other sections: first down to their preferred heights, then down to their
			// minimums. After that the expanding section itself is shrunk toward its minimum, and
			// then every section is shrunk toward zero.
			Vector otherSections = new Vector(sections);
			otherSections.remove(sectionData);

			int remainingSpaceToDistribute = distributeSpaceAccordingToWeightsRespectingPreferredSizes(otherSections,
			        -(resizeAmount + 6));

			if (remainingSpaceToDistribute != 0) {
				otherSections = new Vector(sections);
				otherSections.remove(sectionData);

				remainingSpaceToDistribute = distributeSpaceAccordingToWeightsRespectingMinimumSizes(otherSections,
				        remainingSpaceToDistribute);

				if (remainingSpaceToDistribute != 0) {
					Vector onlyCurrentSection = new Vector(1);
					onlyCurrentSection.add(sectionData);

					remainingSpaceToDistribute = distributeSpaceAccordingToWeightsRespectingMinimumSizes(
					        onlyCurrentSection, remainingSpaceToDistribute);

					if (remainingSpaceToDistribute != 0) {
						Vector allSections = new Vector(sections);
						distributeSpaceAccordingToWeights(allSections, remainingSpaceToDistribute);
					}
				}
			}

			revalidate();
			repaint();
		}
	}

	private void handleSectionCollapsed(SectionDataC sectionData, int change) {
		if (sectionData.ShowGrabHandle == true) {
			super.remove(sectionData.GrabHandle);
		}

		// Stored as a positive height so the next expansion can restore it.
		sectionData.RestoreAmount = -change;

		setSectionHeight(sectionData, sectionData.getHeight() + change);

		sectionData.Resizable = false;

		if (resizeOfSectionManagerAllowed) {
			resizeSelfAndParents(change - 6);
		} else {
			Vector allSections = new Vector(sections);
			// The freed space, including the 6-pixel handle band, is given back to the sections as
			// growth.
			int remainingSpaceToDistribute = distributeSpaceToSectionsWithoutMinimumSize(allSections, -(change - 6));

			if (remainingSpaceToDistribute != 0) {
				allSections = new Vector(sections);
				remainingSpaceToDistribute = distributeSpaceToSectionsWithoutPreferredSize(allSections,
				        remainingSpaceToDistribute);

				if (remainingSpaceToDistribute != 0) {
					allSections = new Vector(sections);
					remainingSpaceToDistribute = distributeSpaceToAllResizeableSections(allSections,
					        remainingSpaceToDistribute);
				}
			}

			revalidate();
			repaint();
		}
	}

	/**
	 * Grows sections toward their minimum height in proportion to ResizeWeight and returns the
	 * space left over. Shrinking uses the same boundary test, but this pass never clamps a
	 * negative delta. The list is consumed: sections that cannot move or that reach the boundary
	 * are removed. For example, 10 pixels split over weights 1 and 3 rounds to 3 and 8
	 * (Math.round(2.5) is 3). The section given 8 may be clamped at its minimum, and the rest is
	 * spread again over the sections that remain.
	 */
	private int distributeSpaceToSectionsWithoutMinimumSize(Vector sections, int spaceToDistribute) {
		float totalWeightFactor = 0.0f;

		int remainingSpaceToDistribute = spaceToDistribute;

		if (spaceToDistribute == 0) {
			return 0;
		}

		Iterator sectionsItr = sections.iterator();

		while (sectionsItr.hasNext()) {
			SectionDataC sectionData = (SectionDataC) sectionsItr.next();

			if (isResizeableWithoutPassingBoundary(sectionData, (spaceToDistribute < 0), sectionData
			        .getMinimumHeight())) {
				totalWeightFactor += sectionData.ResizeWeight;
			} else {
				sectionsItr.remove();
			}
		}

		int delta;

		int originalRemainingSpaceToDistribute = remainingSpaceToDistribute;

		sectionsItr = sections.iterator();

		while (sectionsItr.hasNext()) {
			SectionDataC sectionData = (SectionDataC) sectionsItr.next();

			if (totalWeightFactor > 0.0f) {
				delta = Math.round((float) spaceToDistribute * (sectionData.ResizeWeight / totalWeightFactor));
			} else {
				delta = spaceToDistribute;
			}

			int sectionHeight = sectionData.getHeight();

			if (delta > 0 && sectionHeight + delta > sectionData.getMinimumHeight()) {
				delta = sectionData.getMinimumHeight() - sectionHeight;
				sectionsItr.remove();
			}

			if (delta != 0) {
				setSectionHeight(sectionData, sectionHeight + delta);

				remainingSpaceToDistribute -= delta;
			}

		}

		// When a pass moves nothing, remaining still equals the original amount, and the rest is
		// handed out one pixel at a time so the recursion always ends. Otherwise the pass is
		// repeated on the sections still in the list.
		if (remainingSpaceToDistribute != 0) {
			if (remainingSpaceToDistribute == originalRemainingSpaceToDistribute) {
				return allocateExtraSpaceWithMinimumSizeAsBoundary(sections, remainingSpaceToDistribute);
			} else if (!sections.isEmpty()) {
				return distributeSpaceToSectionsWithoutMinimumSize(sections, remainingSpaceToDistribute);
			}
		}

		return remainingSpaceToDistribute;
	}

	/**
	 * Same scheme as the minimum-size pass, but growth is clamped at each section's preferred
	 * height.
	 */
	private int distributeSpaceToSectionsWithoutPreferredSize(Vector sections, int spaceToDistribute) {
		float totalWeightFactor = 0.0f;

		int remainingSpaceToDistribute = spaceToDistribute;

		if (spaceToDistribute == 0) {
			return 0;
		}

		Iterator sectionsItr = sections.iterator();

		while (sectionsItr.hasNext()) {
			SectionDataC sectionData = (SectionDataC) sectionsItr.next();

			if (isResizeableWithoutPassingBoundary(sectionData, (spaceToDistribute < 0), sectionData
			        .getPreferredHeight())) {
				totalWeightFactor += sectionData.ResizeWeight;
			} else {
				sectionsItr.remove();
			}
		}

		int delta;

		int originalRemainingSpaceToDistribute = remainingSpaceToDistribute;

		sectionsItr = sections.iterator();

		while (sectionsItr.hasNext()) {
			SectionDataC sectionData = (SectionDataC) sectionsItr.next();

			if (totalWeightFactor > 0.0f) {
				delta = Math.round((float) spaceToDistribute * (sectionData.ResizeWeight / totalWeightFactor));
			} else {
				delta = spaceToDistribute;
			}

			int sectionHeight = sectionData.getHeight();

			if (delta > 0 && sectionHeight + delta > sectionData.getPreferredHeight()) {
				delta = sectionData.getPreferredHeight() - sectionHeight;
				sectionsItr.remove();
			}

			if (delta != 0) {
				setSectionHeight(sectionData, sectionHeight + delta);

				remainingSpaceToDistribute -= delta;
			}

		}

		if (remainingSpaceToDistribute != 0) {
			if (remainingSpaceToDistribute == originalRemainingSpaceToDistribute) {
				return allocateExtraSpaceWithPreferredSizeAsBoundary(sections, remainingSpaceToDistribute);
			} else if (!sections.isEmpty()) {
				return distributeSpaceToSectionsWithoutPreferredSize(sections, remainingSpaceToDistribute);
			}
		}

		return remainingSpaceToDistribute;
	}

	/**
	 * Last resort for growth. Every visible resizable section shares the space by weight with no
	 * upper bound, and any rounding remainder goes out one pixel at a time.
	 */
	private int distributeSpaceToAllResizeableSections(Vector sections, int spaceToDistribute) {
		float totalWeightFactor = 0.0f;

		int remainingSpaceToDistribute = spaceToDistribute;

		if (spaceToDistribute == 0) {
			return 0;
		}

		Iterator sectionsItr = sections.iterator();

		while (sectionsItr.hasNext()) {
			SectionDataC sectionData = (SectionDataC) sectionsItr.next();

			if (isResizeable(sectionData)) {
				totalWeightFactor += sectionData.ResizeWeight;
			} else {
				sectionsItr.remove();
			}
		}

		int delta;

		sectionsItr = sections.iterator();

		while (sectionsItr.hasNext()) {
			SectionDataC sectionData = (SectionDataC) sectionsItr.next();

			if (totalWeightFactor > 0.0f) {
				delta = Math.round((float) spaceToDistribute * (sectionData.ResizeWeight / totalWeightFactor));
			} else {
				delta = spaceToDistribute;
			}

			int sectionHeight = sectionData.getHeight();

			if (delta != 0) {
				setSectionHeight(sectionData, sectionHeight + delta);

				remainingSpaceToDistribute -= delta;
			}

		}

		if (remainingSpaceToDistribute != 0) {
			return allocateExtraSpace(sections, remainingSpaceToDistribute);
		}

		return remainingSpaceToDistribute;
	}

	/**
	 * Shrinks sections by weight but not below their preferred height. Only negative deltas are
	 * clamped here. A section that reaches its preferred height is dropped from the list.
	 */
	private int distributeSpaceAccordingToWeightsRespectingPreferredSizes(Vector sections, int spaceToDistribute) {
		float totalWeightFactor = 0.0f;

		int remainingSpaceToDistribute = spaceToDistribute;

		if (spaceToDistribute == 0) {
			return 0;
		}

		Iterator sectionsItr = sections.iterator();

		while (sectionsItr.hasNext()) {
			SectionDataC sectionData = (SectionDataC) sectionsItr.next();

			if (isResizeableWithoutPassingBoundary(sectionData, (spaceToDistribute < 0), sectionData
			        .getPreferredHeight())) {
				totalWeightFactor += sectionData.ResizeWeight;
			} else {
				sectionsItr.remove();
			}
		}

		int delta;

		int originalRemainingSpaceToDistribute = remainingSpaceToDistribute;

		sectionsItr = sections.iterator();

		while (sectionsItr.hasNext()) {
			SectionDataC sectionData = (SectionDataC) sectionsItr.next();

			if (totalWeightFactor > 0.0f) {
				delta = Math.round((float) spaceToDistribute * (sectionData.ResizeWeight / totalWeightFactor));
			} else {
				delta = spaceToDistribute;
			}

			int sectionHeight = sectionData.getHeight();

			if (delta < 0 && sectionData.getPreferredHeight() > sectionHeight + delta) {
				delta = sectionData.getPreferredHeight() - sectionHeight;
				sectionsItr.remove();
			}

			if (delta != 0) {
				setSectionHeight(sectionData, sectionHeight + delta);

				remainingSpaceToDistribute -= delta;
			}

		}

		if (remainingSpaceToDistribute != 0) {
			if (remainingSpaceToDistribute == originalRemainingSpaceToDistribute) {
				return allocateExtraSpaceWithPreferredSizeAsBoundary(sections, remainingSpaceToDistribute);
			} else if (!sections.isEmpty()) {
				return distributeSpaceAccordingToWeightsRespectingPreferredSizes(sections,
				        remainingSpaceToDistribute);
			}
		}

		return remainingSpaceToDistribute;
	}

	/**
	 * Shrinks sections by weight but not below their minimum height. A section clamped at its
	 * minimum is removed so later rounds skip it.
	 */
	private int distributeSpaceAccordingToWeightsRespectingMinimumSizes(Vector sections, int spaceToDistribute) {
		float totalWeightFactor = 0.0f;

		int remainingSpaceToDistribute = spaceToDistribute;

		if (spaceToDistribute == 0) {
			return 0;
		}

		Iterator sectionsItr = sections.iterator();

		while (sectionsItr.hasNext()) {
			SectionDataC sectionData = (SectionDataC) sectionsItr.next();

			if (isResizeableWithoutPassingBoundary(sectionData, (spaceToDistribute < 0), sectionData
			        .getMinimumHeight())) {
				totalWeightFactor += sectionData.ResizeWeight;
			} else {
				sectionsItr.remove();
			}
		}

		int delta;

		int originalRemainingSpaceToDistribute = remainingSpaceToDistribute;

		sectionsItr = sections.iterator();

		while (sectionsItr.hasNext()) {
			SectionDataC sectionData = (SectionDataC) sectionsItr.next();

			if (totalWeightFactor > 0.0f) {
				delta = Math.round((float) spaceToDistribute * (sectionData.ResizeWeight / totalWeightFactor));
			} else {
				delta = spaceToDistribute;
			}

			int sectionHeight = sectionData.getHeight();

			if (delta < 0 && sectionData.getMinimumHeight() > sectionHeight + delta) {
				delta = sectionData.getMinimumHeight() - sectionHeight;
				sectionsItr.remove();
			}

			if (delta != 0) {
				setSectionHeight(sectionData, sectionHeight + delta);

				remainingSpaceToDistribute -= delta;
			}

		}

		if (remainingSpaceToDistribute != 0) {
			if (remainingSpaceToDistribute == originalRemainingSpaceToDistribute) {
				return allocateExtraSpaceWithMinimumSizeAsBoundary(sections, remainingSpaceToDistribute);
			} else if (!sections.isEmpty()) {
				return distributeSpaceAccordingToWeightsRespectingMinimumSizes(sections, remainingSpaceToDistribute);
			}
		}

		return remainingSpaceToDistribute;
	}

	/**
	 * Final shrink pass. Heights may go down as far as ABSOLUTE_MINIMUM_SECTION_HEIGHT, which is
	 * 0.
	 */
	private int distributeSpaceAccordingToWeights(Vector sections, int spaceToDistribute) {
		float totalWeightFactor = 0.0f;

		int remainingSpaceToDistribute = spaceToDistribute;

		if (spaceToDistribute == 0) {
			return 0;
		}

		Iterator sectionsItr = sections.iterator();

		while (sectionsItr.hasNext()) {
			SectionDataC sectionData = (SectionDataC) sectionsItr.next();

			if (isResizeable(sectionData)) {
				totalWeightFactor += sectionData.ResizeWeight;
			} else {
				sectionsItr.remove();
			}
		}

		int delta;

		int originalRemainingSpaceToDistribute = remainingSpaceToDistribute;

		sectionsItr = sections.iterator();

		while (sectionsItr.hasNext()) {
			SectionDataC sectionData = (SectionDataC) sectionsItr.next();

			if (totalWeightFactor > 0.0f) {
				delta = Math.round((float) spaceToDistribute * (sectionData.ResizeWeight / totalWeightFactor));
			} else {
				delta = spaceToDistribute;
			}

			int sectionHeight = sectionData.getHeight();

			if (delta < 0 && ABSOLUTE_MINIMUM_SECTION_HEIGHT > sectionHeight + delta) {
				delta = ABSOLUTE_MINIMUM_SECTION_HEIGHT - sectionHeight;
				sectionsItr.remove();
			}

			if (delta != 0) {
				setSectionHeight(sectionData, sectionHeight + delta);

				remainingSpaceToDistribute -= delta;
			}

		}

		if (remainingSpaceToDistribute != 0) {
			if (remainingSpaceToDistribute == originalRemainingSpaceToDistribute) {
				return allocateExtraSpace(sections, remainingSpaceToDistribute);
			} else if (!sections.isEmpty()) {
				return distributeSpaceAccordingToWeights(sections, remainingSpaceToDistribute);
			}
		}

		return remainingSpaceToDistribute;
	}

	/**
	 * Changes the height of this panel and each ancestor by amount. The walk stops at a Window or
	 * JInternalFrame, at the child of resizeBoundaryComponent when one is set, or otherwise at the
	 * child of a JViewport.
	 */
	private void resizeSelfAndParents(int amount) {
		if (amount == 0) {
			return;
		}

		Component c = this;

		while (c != null) {
			c.setSize(c.getWidth(), c.getHeight() + amount);

			if (c instanceof JInternalFrame || c instanceof Window) {
				return;
			}

			if (resizeBoundaryComponent != null) {
				if (c.getParent() == resizeBoundaryComponent) {
					if (c instanceof JComponent) {
						((JComponent) c).revalidate();
						((JComponent) c).repaint();
					}
					return;
				}
			} else if (c.getParent() instanceof JViewport) {
				if (c instanceof JComponent) {
					((JComponent) c).revalidate();
					((JComponent) c).repaint();
				}
				return;
			}

			c = c.getParent();
		}

	}

	/**
	 * Walks from the bottom section upward. For each section, totalSlackSpaceBelow is the sum of
	 * container height minus minimum container height over that section and all sections below it.
	 * Dragging uses this value to cap how far a handle may move down.
	 */
	private void computeSlack() {
		int height = 0;
		int limit = 0;
		boolean resizable = false;

		for (int i = sections.size() - 1; i >= 0; i--) {
			SectionDataC sectionData = getSectionData(i);

			height += sectionData.getContainerHeight();
			limit += sectionData.getMinimumContainerHeight();

			sectionData.totalSlackSpaceBelow = height - limit;

			// ResizableBelow is set before this section's own state is added, so it reports only
			// on the sections under this one.
			sectionData.ResizableBelow = resizable;

			if (sectionData.Resizable == true && sectionData.sectionContainer.isVisible()) {
				resizable = true;
			}

			if (sectionData.sectionContainer.isExpanded()) {
				if (sectionData.GrabHandle != null) {
					// show the grab handle only if there is room to move it
					if (sectionData.ResizableBelow && sectionData.totalSlackSpaceBelow != 0) {
						sectionData.GrabHandle.setVisible(true);
					} else {
						sectionData.GrabHandle.setVisible(false);
					}
				}
			}
		}
	}

	private boolean isResizeable(SectionDataC sectionData) {
		if (!sectionData.sectionContainer.isVisible()) {
			return false;
		}

		return sectionData.Resizable;
	}

	/**
	 * Compressing is allowed only while the height is above the boundary, and growing only while
	 * it is below. Hidden or non-resizable sections never qualify.
	 */
	private boolean isResizeableWithoutPassingBoundary(SectionDataC sectionData, boolean compressing, int boundary) {
		if (isResizeable(sectionData)) {
			if (compressing) {
				return sectionData.getHeight() > boundary;
			} else {
				return sectionData.getHeight() < boundary;
			}
		}
		return false;
	}

	/**
	 * Moves one pixel into or out of a randomly chosen section per call and recurses until nothing
	 * remains or no section is left. The recursion depth therefore equals the number of pixels
	 * remaining. A section leaves the list once it can no longer move in that direction.
	 */
	private int allocateExtraSpace(Vector sections, int remainingSpaceToDistribute) {
		if (remainingSpaceToDistribute == 0 || sections.isEmpty()) {
			return remainingSpaceToDistribute;
		} else {
			SectionDataC sectionData = (SectionDataC) sections.get(rand.nextInt(sections.size()));

			if (remainingSpaceToDistribute < 0) {
				setSectionHeight(sectionData, sectionData.getHeight() - 1);
				remainingSpaceToDistribute++;
				if (!isResizeableWithoutPassingBoundary(sectionData, true,
						ABSOLUTE_MINIMUM_SECTION_HEIGHT)) {
					sections.remove(sectionData);
				}
			} else {
				setSectionHeight(sectionData, sectionData.getHeight() + 1);
				remainingSpaceToDistribute--;
				if (!isResizeableWithoutPassingBoundary(sectionData, false,
						ABSOLUTE_MAXIMUM_SECTION_HEIGHT)) {
					sections.remove(sectionData);
				}

			}

			if (remainingSpaceToDistribute != 0) {
				return allocateExtraSpace(sections, remainingSpaceToDistribute);
			} else {
				return remainingSpaceToDistribute;
			}
		}
	}

	/**
	 * One-pixel fallback bounded by each section's minimum height, in both directions.
	 */
	private int allocateExtraSpaceWithMinimumSizeAsBoundary(Vector sections, int remainingSpaceToDistribute) {
		if (remainingSpaceToDistribute == 0 || sections.isEmpty()) {
			return remainingSpaceToDistribute;
		} else {
			SectionDataC sectionData = (SectionDataC) sections.get(rand.nextInt(sections.size()));

			if (remainingSpaceToDistribute < 0) {
				setSectionHeight(sectionData, sectionData.getHeight() - 1);
				remainingSpaceToDistribute++;
				if (!isResizeableWithoutPassingBoundary(sectionData, true, sectionData.getMinimumHeight())) {
					sections.remove(sectionData);
				}
			} else {
				setSectionHeight(sectionData, sectionData.getHeight() + 1);
				remainingSpaceToDistribute--;
				if (!isResizeableWithoutPassingBoundary(sectionData, false, sectionData.getMinimumHeight())) {
					sections.remove(sectionData);
				}
			}

			if (remainingSpaceToDistribute != 0) {
				return allocateExtraSpaceWithMinimumSizeAsBoundary(sections, remainingSpaceToDistribute);
			} else {
				return remainingSpaceToDistribute;
			}
		}
	}

	/**
	 * One-pixel fallback bounded by each section's preferred height, in both directions.
	 */
	private int allocateExtraSpaceWithPreferredSizeAsBoundary(Vector sections, int remainingSpaceToDistribute) {
		if (remainingSpaceToDistribute == 0 || sections.isEmpty()) {
			return remainingSpaceToDistribute;
		} else {
			SectionDataC sectionData = (SectionDataC) sections.get(rand.nextInt(sections.size()));

			if (remainingSpaceToDistribute < 0) {
				setSectionHeight(sectionData, sectionData.getHeight() - 1);
				remainingSpaceToDistribute++;
				if (!isResizeableWithoutPassingBoundary(sectionData, true, sectionData.getPreferredHeight())) {
					sections.remove(sectionData);
				}
			} else {
				setSectionHeight(sectionData, sectionData.getHeight() + 1);
				remainingSpaceToDistribute--;
				if (!isResizeableWithoutPassingBoundary(sectionData, false, sectionData.getPreferredHeight())) {
					sections.remove(sectionData);
				}
			}

			if (remainingSpaceToDistribute != 0) {
				return allocateExtraSpaceWithPreferredSizeAsBoundary(sections, remainingSpaceToDistribute);
			} else {
				return remainingSpaceToDistribute;
			}
		}
	}

	/**
	 * Compute the minimum size from the minimum sizes of the sections plus the insets.
	 * 
	 * @return a <code>Dimension</code> containing the summed height of the sections and the widest section width
	 */
	@Override
	public Dimension getMinimumSize() {
		Dimension min = new Dimension(0, 0);
		for (int i = 0; i < sections.size(); i++) {
			SectionDataC sectionData = getSectionData(i);
			Dimension d = sectionData.getMinimumSize();
			min.height += d.height;
			if (d.width > min.width) {
				min.width = d.width;
			}
		}

		Insets insets = getInsets();

		min.width += insets.left + insets.right;
		min.height += insets.top + insets.bottom;

		return min;
	}

	/**
	 * <code>getPreferredSize()</code> causes a <code>SectionManager</code> to change sizes when using a layout manager
	 * that calls <code>getPreferredSize()</code> to sections with a preferred height greater than given height.
	 * 
	 * @return a <code>Dimension</code> containing the height of the sections; <code>(0,0)</code> if a problem is
	 *         enountered
	 */
	@Override
	public Dimension getPreferredSize() {
		Dimension pref = new Dimension(0, 0);
		try {
			for (int i = 0; i < sections.size(); i++) {
				SectionDataC sectionData = getSectionData(i);
				Dimension d = sectionData.getPreferredSize();
				pref.height += d.height;
				if (d.width > pref.width) {
					pref.width = d.width;
				}
			}

			Insets insets = getInsets();

			pref.width += insets.left + insets.right;
			pref.height += insets.top + insets.bottom;
		} catch (NullPointerException e) {
			pref = new Dimension(0, 0);
		}
		return pref;
	}

	/**
	 * Removes every container and clears all references. Most public methods cannot be used on
	 * this instance afterwards.
	 */
	public void dispose() {
		if (resizeLimiter != null) {
			resizeLimiter.dispose();
			resizeLimiter = null;
		}

		if (sections != null) {
			for (int i = 0; i < sections.size(); i++) {
				SectionDataC sectionData = (SectionDataC) sections.get(i);
				if (sectionData != null) {
					SectionContainerC sectionContainer = sectionData.sectionContainer;
					if (sectionContainer != null) {
						super.remove(sectionContainer);
						sectionData.dispose();
					}
				}
			}
			sections.clear();
			sections = null;
		}

		rand = null;
		resizeBoundaryComponent = null;
		prefs = null;
	}

}
