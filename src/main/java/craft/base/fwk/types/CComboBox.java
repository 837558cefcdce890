package craft.base.fwk.types;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Fixes sizes the same way as CButton and CLabel: a set size is always reported in place of the
 * computed one.
 */
public class CComboBox extends JComboBox {

	private static final long serialVersionUID = 1L;
	/**
	 * Each size kind has a value and a flag; the flag alone decides whether the stored value is
	 * used.
	 */
	private Dimension preferredDimension = null;
	private boolean preferredSet = false;
	private Dimension minimumDimension = null;
	private boolean minimumSet = false;
	private Dimension maximumDimension = null;
	private boolean maximumSet = false;
	
	public CComboBox(ComboBoxModel aModel) {
		super(aModel);
	}

	public CComboBox(Object[] items) {
		super(items);
	}

	public CComboBox(Vector<?> items) {
		super(items);
	}

	public CComboBox() {
		super();
	}

	/**
	 * @brief Sets the preferred dimension of the combo box based on the
	 * 	(height/width) values passed in.
	 * @params: width
	 * 	The value containing the width that the combo box will be set to
	 * @params: height
	 * 	The value containing the height that the combo box will be set to
	 */
	public void setPreferredSize(int width, int height) {
		// A new Dimension is built here, so nothing else shares the stored value.
		setPreferredSize(new Dimension(width, height));
	}

	/**
	 * @brief Overridden function of the setPreferredSize method. Sets the dimension of
	 * 	the combo box based on the dimension value passed in.
	 * @params: d
	 * 	The dimension object containing the size that the combo box will be set to.
	 */
	@Override
	public void setPreferredSize(Dimension d) {
		// The caller's object is kept by reference and the superclass setter is bypassed.
		preferredDimension = d;
		// The flag is cleared for a null value so the computed size is used again.
		preferredSet = d != null;
	}

	/**
	 * @brief Sets the minimum dimension of the combo box based on the
	 * 	(height/width) values passed in.
	 * @params: width
	 * 	The value containing the width that the combo box will be set to
	 * @params: height
	 * 	The value containing the height that the combo box will be set to
	 */
	public void setMinimumSize(int width, int height) {
		setMinimumSize(new Dimension(width, height));
	}

	/**
	 * @brief Overridden function of the setMinimumSize method. Sets the dimension of
	 * 	the combo box based on the dimension object passed in.
	 * @params: d
	 * 	The dimension object containing the size that the combo box will be set to.
	 */
	@Override
	public void setMinimumSize(Dimension d) {
		// Stored by reference, like the preferred size.
		minimumDimension = d;
		minimumSet = d != null;
	}

	/**
	 * @brief Sets the maximum dimension of the combo box based on the
	 * 	(height/width) values passed in.
	 * @params: width
	 * 	The value containing the width that the combo box will be set to
	 * @params: height
	 * 	The value containing the height that the combo box will be set to
	 */
	public void setMaximumSize(int width, int height) {
		setMaximumSize(new Dimension(width, height));
	}

	/**
	 * @brief Overridden function of the setMaximumSize method. Sets the dimension of
	 * 	the combo box based on the dimension object passed in.
	 * @params: d
	 * 	The dimension object containing the size that the combo box will be set to.
	 */
	@Override
	public void setMaximumSize(Dimension d) {
		// Stored by reference, like the preferred size.
		maximumDimension = d;
		maximumSet = d != null;
	}

	/**
	 * @brief Sets all the sizes (preferred, minimum, and maximum) of the combo 
	 * 	box based on the height and width values passed in.
	 * @params: width
	 * 	The value containing the width that the combo box will be set to
	 * @params: height
	 * 	The value containing the height that the combo box will be set to
	 */
	public void setAllSizes(int width, int height) {
		setAllSizes(new Dimension(width, height));
	}

	/**
	 * @brief Sets all the sizes (preferred, minimum, and maximum) of the combo 
	 * box based on the dimension object passed in.
	 * @params: d
	 * 	The dimension object containing the size that the combo box will be set to.
	 */
	public void setAllSizes(Dimension d) {
		// One Dimension instance backs all three sizes.
		setPreferredSize(d);
		setMinimumSize(d);
		setMaximumSize(d);
	}

	/**
	 * @brief Overridden function of the getPreferredSize method. Makes a copy of the 
	 * 	preferred dimension as to avoid coercion of size values.
	 */
	@Override
	public Dimension getPreferredSize() {
		if (preferredSet) {
			// A copy keeps the stored value from being changed through what is returned.
			return new Dimension(preferredDimension);
		} else {
			return super.getPreferredSize();
		}
	}

	/**
	 * @brief Overridden function of the getMinimumSize method. Makes a copy of the 
	 * 	minimum dimension as to avoid coercion of size values.
	 */
	@Override
	public Dimension getMinimumSize() {
		if (minimumSet) {
			// Returns a copy of the explicit minimum, or else the computed one.
			return new Dimension(minimumDimension);
		} else {
			return super.getMinimumSize();
		}
	}

	/**
	 * @brief Overridden function of the getMaximumSize method. Makes a copy of the 
	 * 	maximum dimension as to avoid coercion of size values.
	 */
	@Override
	public Dimension getMaximumSize() {
		if (maximumSet) {
			// Returns a copy of the explicit maximum, or else the computed one.
			return new Dimension(maximumDimension);
		} else {
			return super.getMaximumSize();
		}
	}
}
