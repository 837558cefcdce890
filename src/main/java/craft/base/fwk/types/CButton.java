package craft.base.fwk.types;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * @class CButton
 * 
 * @brief The CButton class is an extension of the normal Java Swing JButton
 *        class. Just like with CLabel, CButton overrides the set/get methods
 *        for button size (preferred, minimum, maximum, and all sizes) so that
 *        a size once set is always the one reported, instead of the one the
 *        layout would compute.
 * 
 */

public class CButton extends JButton {

	/**
	 * Each size kind keeps its own value plus a flag, so an explicitly set size is told apart from
	 * one the superclass computes.
	 */
	private static final long serialVersionUID = 1L;
	private Dimension preferredDimension = null;
	private boolean preferredSet = false;
	private Dimension minimumDimension = null;
	private boolean minimumSet = false;
	private Dimension maximumDimension = null;
	private boolean maximumSet = false;

	/**
	 * @brief The default constructor.
	 */
	public CButton() {
		super();
	}

	/**
	 * @brief Creates a CButton with the specified image.
	 * @params: icon
	 * The image for the button
	 */
	public CButton(Icon icon) {
		super(icon);
	}

	/**
	 * @brief Creates a CButton with the specified text.
	 * @params: text
	 * The text for the button
	 */
	public CButton(String text) {
		super(text);
	}

	/**
	 * @brief Creates a CButton from the specified Action
	 * @params: a
	 */
	public CButton(Action a) {
		super(a);
	}

	/**
	 * @brief Constructor which creates a CButton with initial text and an icon.
	 * @params: text
	 * The text of the button
	 * @params: icon
	 */
	public CButton(String text, Icon icon) {
		super(text, icon);
	}

	/**
	 * @brief Sets the preferred dimension of the button based on the
	 *        (height/width) values passed in.
	 * @params: width
	 * The value containing the width that the button will be set to
	 * @params: height
	 * The value containing the height that the button will be set to
	 */
	public void setPreferredSize(int width, int height) {
		// Builds a fresh Dimension on every call, so the stored value is not shared with any other
		// caller.
		setPreferredSize(new Dimension(width, height));
	}

	/**
	 * @brief Overridden function of the setPreferredSize method. Sets the
	 *        dimension of the button based on the dimension value passed in.
	 * @params: d
	 * The dimension object containing the size that the button will be set to.
	 */
	@Override
	public void setPreferredSize(Dimension d) {
		// The caller's object is stored as is, so later changes to it show up in getPreferredSize.
		// The superclass setter is not called, so JComponent's own preferred size stays unset.
		preferredDimension = d;
		// A null value clears this flag, so the computed size comes back.
		preferredSet = d != null;
	}

	/**
	 * @brief Sets the minimum dimension of the button based on the
	 *        (height/width) values passed in.
	 * @params: width
	 * The value containing the width that the button will be set to
	 * @params: height
	 * The value containing the height that the button will be set to
	 */
	public void setMinimumSize(int width, int height) {
		setMinimumSize(new Dimension(width, height));
	}

	/**
	 * @brief Overridden function of the setMinimumSize method. Sets the
	 *        dimension of the button based on the dimension object passed in.
	 * @params: d
	 * The dimension object containing the size that the button will be set to.
	 */
	@Override
	public void setMinimumSize(Dimension d) {
		// Stored by reference and kept from the superclass, as in setPreferredSize.
		minimumDimension = d;
		minimumSet = d != null;
	}

	/**
	 * @brief Sets the maximum dimension of the button based on the
	 *        (height/width) values passed in.
	 * @params: width
	 * The value containing the width that the button will be set to
	 * @params: height
	 * The value containing the height that the button will be set to
	 */
	public void setMaximumSize(int width, int height) {
		setMaximumSize(new Dimension(width, height));
	}

	/**
	 * @brief Overridden function of the setMaximumSize method. Sets the
	 *        dimension of the button based on the dimension object passed in.
	 * @params: d
	 * The dimension object containing the size that the button will be set
	 *          to.
	 */
	@Override
	public void setMaximumSize(Dimension d) {
		// Stored by reference and kept from the superclass, as in setPreferredSize.
		maximumDimension = d;
		maximumSet = d != null;
	}

	/**
	 * @brief Sets all the sizes (preferred, minimum, and maximum) of the button
	 *        based on the height and width values passed in.
	 * @params: width
	 * The value containing the width that the button will be set to
	 * @params: height
	 * The value containing the height that the button will be set to
	 */
	public void setAllSizes(int width, int height) {
		setAllSizes(new Dimension(width, height));
	}

	/**
	 * @brief Sets all the sizes (preferred, minimum, and maximum) of the button
	 *        based on the dimension object passed in.
	 * @params: d
	 * The dimension object containing the size that the button will be set to.
	 */
	public void setAllSizes(Dimension d) {
		// All three sizes hold the same Dimension object, so changing it afterwards changes every
		// reported size at once.
		setPreferredSize(d);
		setMinimumSize(d);
		setMaximumSize(d);
	}

	/**
	 * @brief Overridden function of the getPreferredSize method. Makes a copy
	 *        of the preferred dimension as to avoid coercion of size values.
	 */
	@Override
	public Dimension getPreferredSize() {
		// When the flag is set, the stored value wins over anything the look and feel would
		// compute.
		if (preferredSet) {
			// A copy is returned so that a layout manager changing the result cannot alter the
			// stored size.
			return new Dimension(preferredDimension);
		} else {
			return super.getPreferredSize();
		}
	}

	/**
	 * @brief Overridden function of the getMinimumSize method. Makes a copy of
	 *        the minimum dimension as to avoid coercion of size values.
	 */
	@Override
	public Dimension getMinimumSize() {
		// As for the preferred size, an explicit minimum is reported as a copy.
		if (minimumSet) {
			return new Dimension(minimumDimension);
		} else {
			return super.getMinimumSize();
		}
	}

	/**
	 * @brief Overridden function of the getMaximumSize method. Makes a copy of
	 *        the maximum dimension as to avoid coercion of size values.
	 */
	@Override
	public Dimension getMaximumSize() {
		// As for the preferred size, an explicit maximum is reported as a copy.
		if (maximumSet) {
			return new Dimension(maximumDimension);
		} else {
			return super.getMaximumSize();
		}
	}
}
