package craft.base.fwk.types;

import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * @class CLabel
 * 
 * @brief The CLabel class is an extension of the normal Java Swing JLabel class.
 *  CLabel over-rides the set/get methods for label size (preferred, minimum,
 *  maximum, and all sizes) so that a size once set is always the one reported,
 *  instead of the one the layout would compute.
 *
 */

public class CLabel extends JLabel {

	private static final long serialVersionUID = 1L;
	/**
	 * A value is only used while its matching flag is true.
	 */
	private Dimension preferredDimension = null;
	private boolean preferredSet = false;
	private Dimension minimumDimension = null;
	private boolean minimumSet = false;
	private Dimension maximumDimension = null;
	private boolean maximumSet = false;

	public CLabel(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
	}

	public CLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
	}

	public CLabel(String text) {
		super(text);
	}

	public CLabel(Icon image, int horizontalAlignment) {
		super(image, horizontalAlignment);
	}

	public CLabel(Icon image) {
		super(image);
	}

	public CLabel() {
		super();
	}

	/**
	 * @brief Sets the preferred dimension of the label based on the
	 *        (height/width) values passed in.
	 * @params: width
	 *          The value containing the width that the label will be set to
	 * @params: height
	 *          The value containing the height that the label will be set to
	 */
	public void setPreferredSize(int width, int height) {
		// Each call builds its own Dimension.
		setPreferredSize(new Dimension(width, height));
	}

	/**
	 * @brief Overridden function of the setPreferredSize method. Sets the
	 *        dimension of the label based on the dimension value passed in.
	 * @params: d
	 *          The dimension object containing the size that the label will be
	 *          set to.
	 */
	@Override
	public void setPreferredSize(Dimension d) {
		// The reference is kept as given, so outside changes to d appear in later sizes.
		// JComponent's own stored preferred size is left untouched.
		preferredDimension = d;
		// A null d clears this flag so the computed size is reported again.
		preferredSet = d != null;
	}

	/**
	 * @brief Sets the minimum dimension of the label based on the
	 *        (height/width) values passed in.
	 * @params: width
	 *          The value containing the width that the label will be set to
	 * @params: height
	 *          The value containing the height that the label will be set to
	 */
	public void setMinimumSize(int width, int height) {
		setMinimumSize(new Dimension(width, height));
	}

	/**
	 * @brief Overridden function of the setMinimumSize method. Sets the
	 *        dimension of the label based on the dimension value passed in.
	 * @params: d
	 *          The dimension object containing the size that the label will be
	 *          set to.
	 */
	@Override
	public void setMinimumSize(Dimension d) {
		// Stored by reference and bypasses the superclass, like the preferred size.
		minimumDimension = d;
		minimumSet = d != null;
	}

	/**
	 * @brief Sets the maximum dimension of the label based on the
	 *        (height/width) values passed in.
	 * @params: width
	 *          The value containing the width that the label will be set to
	 * @params: height
	 *          The value containing the height that the label will be set to
	 */
	public void setMaximumSize(int width, int height) {
		setMaximumSize(new Dimension(width, height));
	}

	/**
	 * @brief Overridden function of the setMaximumSize method. Sets the
	 *        dimension of the label based on the dimension object passed in.
	 * @params: d
	 *          The dimension object containing the size that the label will be
	 *          set to.
	 */
	@Override
	public void setMaximumSize(Dimension d) {
		// Stored by reference and bypasses the superclass, like the preferred size.
		maximumDimension = d;
		maximumSet = d != null;
	}

	/**
	 * @brief Sets all the sizes (preferred, minimum, maximum) of the label
	 *        based on the height and width values passed in.
	 * @params: width
	 *          The value containing the width that the label will be set to
	 * @params: height
	 *          The value containing the height that the label will be set to
	 */
	public void setAllSizes(int width, int height) {
		setAllSizes(new Dimension(width, height));
	}

	/**
	 * @brief Sets all the sizes (preferred, minimum, maximum) of the label
	 *        based on the dimension object passed in
	 * @params: d
	 *          The dimension object containing the size that the label will be
	 *          set to.
	 */
	public void setAllSizes(Dimension d) {
		// The same object is stored three times. For example, setAllSizes(80, 20) fixes the label
		// at 80x20 for every layout query.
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
		// While the flag is set, text or icon changes no longer affect the reported size.
		if (preferredSet) {
			// A copy is returned so that callers cannot resize the label through it.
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
		if (minimumSet) {
			// Returns a copy of the explicit minimum.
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
		if (maximumSet) {
			// Returns a copy of the explicit maximum.
			return new Dimension(maximumDimension);
		} else {
			return super.getMaximumSize();
		}
	}
}
