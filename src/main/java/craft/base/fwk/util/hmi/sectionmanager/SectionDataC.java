package craft.base.fwk.util.hmi.sectionmanager;

import craft.base.fwk.util.hmi.sectioncontainer.SectionContainerC;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Contains the contents of a single section in {@link SectionManager}.<p>
 *
 **/


class SectionDataC {
	//
	// The number of pixels of white space above the sectionContainer.
	//
	private static final int WHITE_SPACE = 5;

  /** Height reserved for the grab handle. **/
  static final int GRAB_HEIGHT = 6;  

	/** GUI component wrapping the container. **/
	SectionContainerC sectionContainer;

	/** GUI component to dynamically resize container. **/ 
  JLabel GrabHandle;

	/** How much slack space the section should retain. **/
	int totalSlackSpaceBelow;

	/** Whether any size should be recouped from this section. **/
	boolean ResizableBelow;

	/** Resize weight of this section. **/
	float ResizeWeight;
	
	/** Whether this section is resizable. **/
	boolean Resizable;

	/** For save/restore state. **/
	boolean ResizableUserSetting;
	
	/** Whether the grab handle is shown. **/
	boolean ShowGrabHandle;

	/** Size to restore after the section has been put away. **/
	int RestoreAmount;

	/** whether the minimum size of this section should be based on preferred size of its contained component instead of the minimum size of any component contained in the section **/ 
	boolean usePreferredSizeAsMinimum;

	/**
	 * Ctor.
	 **/
	public SectionDataC(int index) {
		// The text shown includes the index, making sections distinguishable in toString output.
		sectionContainer = new SectionContainerC("Section " + index, false, false); // 'text' is used for debugging
		// The empty top border provides the WHITE_SPACE gap above each section.
		sectionContainer.setBorder(BorderFactory.createEmptyBorder(WHITE_SPACE,0,0,0));

		totalSlackSpaceBelow = 0;

		ResizableBelow = true;
		ResizeWeight = 1.0f;
		Resizable = true;
		// Starts equal to Resizable so the restored user setting matches the default.
		ResizableUserSetting = Resizable;
		
		ShowGrabHandle = false;
		RestoreAmount = 0;
	
		usePreferredSizeAsMinimum = false;
	} // ctor


	/**
	 * Debug method.  
	 */
	@Override
	public String toString() {
		String base = "Section: '" + sectionContainer.getText() + "' " + sectionContainer.getBounds()
			+ "  Resizable: " + Resizable;
		if (GrabHandle != null)
			return base + " " + GrabHandle.getBounds();
		else
			return base;
	}

	
	/**
	 * Returns the minimum size of the section, plus the grab handle height
	 * when the section is expanded, or an empty size if it is not visible.
	 **/
	public Dimension getMinimumSize() {
		// Hidden sections take no space, so layout sums over all sections stay correct.
		if (!sectionContainer.isVisible()) {
			return new Dimension();
		}

		Dimension min = null;
		if (usePreferredSizeAsMinimum) {
			min = new Dimension(sectionContainer.getPreferredSize());
		} else {
			min = new Dimension(sectionContainer.getMinimumSize());
		}

		// The grab handle is counted only while expanded, e.g. minimum 40 becomes 46.
		if (sectionContainer.isExpanded())
			min.height += GRAB_HEIGHT;

		return min;
	}  // getMinimumSize


	/**
	 * Returns the height of {@link #getMinimumSize()}.
	 **/
	public int getMinimumHeight() {
		return getMinimumSize().height;
	}  // getMinimumHeight

	
	/**
	 * Returns the preferred size of the container, plus the grab handle height
	 * when the section is expanded, or an empty size if it is not visible.
	 * */
	public Dimension getPreferredSize() {
		if (!sectionContainer.isVisible())
	    return new Dimension();

		Dimension pref = new Dimension(sectionContainer.getPreferredSize());
		if (sectionContainer.isExpanded())
			pref.height += GRAB_HEIGHT;

		return pref;
	}  // getPreferredSize

	
	/**
	 * Returns the height of {@link #getPreferredSize()}.
	 **/
	public int getPreferredHeight() {
		return getPreferredSize().height;
	}  // getPreferredHeight

	
	/**
	 * Returns the actual height of the container, plus the grab handle height
	 * when expanded, or 0 if it is not visible.
	 **/
  public int getHeight() {
		if (!sectionContainer.isVisible())
			return 0;

		int height = sectionContainer.getHeight();
		if (sectionContainer.isExpanded())
			height += GRAB_HEIGHT;

  	return height;
  }


	/**
	 * This returns the actual height of the container, even if it is collapsed.
	 **/
	public int getContainerHeight() {
		return sectionContainer.getHeight();
	}
	

	/**
	 * This returns the suggested minimum height of sectionContainer.
	 ***/
	public int getMinimumContainerHeight() {
		// Unlike getMinimumSize, this ignores visibility and the grab handle, giving the bare
		// container height.
		Dimension min = null;
		if (usePreferredSizeAsMinimum) {
			min = new Dimension(sectionContainer.getPreferredSize());
		} else {
			min = new Dimension(sectionContainer.getMinimumSize());
		}
		return min.height;
  }


	/**
	 * Free up resources used.
	 */
	public void dispose() {		
		sectionContainer.dispose();
		// Fields are nulled after dispose, so any later call on this object fails rather than
		// touching a disposed container.
		sectionContainer = null;
		GrabHandle = null;
	} // dispose

} // class SectionDataC
