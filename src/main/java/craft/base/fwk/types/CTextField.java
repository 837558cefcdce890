package craft.base.fwk.types;

import java.awt.Dimension;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * @class CTextField
 * 
 * @brief The CTextField class is an extension of the normal Java Swing JTextField
 *  class. Just like with CLabel, CTextField over-rides the set/get methods for
 *  text field size (preferred, minimum, maximum, and all sizes) so that a size
 *  once set is always the one reported, instead of the one the layout would
 *  compute.
 *
 */

public class CTextField extends JTextField {

	private static final long serialVersionUID = 1L;
	/**
	 * Each size has its own flag, so fixing one size leaves the other two computed.
	 */
	private Dimension preferredDimension = null;
	private boolean preferredSet = false;
	private Dimension minimumDimension = null;
	private boolean minimumSet = false;
	private Dimension maximumDimension = null;
	private boolean maximumSet = false;

	public CTextField() {
		super();
	}

	/**
	 * @brief Constructs a CTextField initialized with the specified text. A 
	 *  default model is created, and the number of columns is 0.
	 * @params: text
	 * 	The text to be displayed, or null
	 */
	public CTextField(String text) {
		// With no columns given, the preferred width comes from the text until a size is set here.
		super(text);
	}

	/**
	 * @brief Constructs a new CTextField that uses the given text storage 
	 * 	model and the given number of columns. If the document is null, a
	 * 	default model is created.
	 * @params: doc
	 * 	the text storage to use; if this is null, a default will be provided 
	 * 	by calling the createDefaultModel method
	 * @params: text
	 * 	the initial string to display, or null
	 * @params: columns
	 * 	the number of columns to use to calculate the preferred width; if 
	 * 	columns is set to zero, the preferred width will be whatever naturally 
	 * 	results from the component implementation
	 */
	public CTextField(Document doc, String text, int columns) {
		// Once setPreferredSize is called, the columns value no longer affects the reported
		// preferred width.
		super(doc, text, columns);
	}

	/**
	 * @brief Constructs a new empty CTextField with the specified number of 
	 * 	columns. A default model is created, and the initial string is set to 
	 * 	null.
	 * @params: columns
	 * 	The number of columns to use to calculate the preferred width.
	 */
	public CTextField(int columns) {
		super(columns);
	}

	/**
	 * @brief Constructs a new CTextField initialized with the specified text 
	 * 	and columns. A default model is created.
	 * @params: text
	 * 	the text to be displayed, or null
	 * @params: columns
	 * 	the number of columns to use to calculate the preferred width >= 0; 
	 *  if columns is set to zero, the preferred width will be whatever 
	 *  naturally results from the component implementation
	 */
	public CTextField(String text, int columns) {
		super(text, columns);
	}

	/**
	 * @brief Sets the preferred dimension of the text field based on the
	 * 	(height/width) values passed in.
	 * @params: width
	 * 	The value containing the width that the text field will be set to
	 * @params: height
	 * 	The value containing the height that the text field will be set to
	 */
	public void setPreferredSize(int width, int height) {
		// A fresh Dimension is built per call.
		setPreferredSize(new Dimension(width, height));
	}

	/**
	 * @brief Overridden function of the setPreferredSize method. Sets the 
	 * 	dimension of the text field based on the dimension value passed in.
	 * @params: d
	 * 	The dimension object containing the size that the text field will be
	 * 	set to.
	 */
	@Override
	public void setPreferredSize(Dimension d) {
		// The reference is stored without a copy, and the superclass setter is not called.
		preferredDimension = d;
		// A null d clears this flag, so the getter falls back to the computed size.
		preferredSet = (d != null);
	}

	/**
	 * @brief Sets the minimum dimension of the text field based on the
	 * 	(height/width) values passed in.
	 * @params: width
	 * 	The value containing the width that the text field will be set to
	 * @params: height
	 * 	The value containing the height that the text field will be set to
	 */
	public void setMinimumSize(int width, int height) {
		setMinimumSize(new Dimension(width, height));
	}

	/**
	 * @brief Overridden function of the setMinimumSize method. Sets the 
	 * 	dimension of the text field based on the dimension value passed in.
	 * @params: d
	 * 	The dimension object containing the size that the text field will be
	 * 	set to.
	 */
	@Override
	public void setMinimumSize(Dimension d) {
		// Same storage rules as the preferred size.
		minimumDimension = d;
		minimumSet = d != null;
	}

	/**
	 * @brief Sets the maximum dimension of the text field based on the
	 * 	(height/width) values passed in.
	 * @params: width
	 * 	The value containing the width that the text field will be set to
	 * @params: height
	 * 	The value containing the height that the text field will be set to
	 */
	public void setMaximumSize(int width, int height) {
		setMaximumSize(new Dimension(width, height));
	}

	/**
	 * @brief Overridden function of the setMaximumSize method. Sets the 
	 * 	dimension of the text field based on the dimension value passed in.
	 * @params: d
	 * 	The dimension object containing the size that the text field will be
	 * 	set to.
	 */
	@Override
	public void setMaximumSize(Dimension d) {
		// Same storage rules as the preferred size.
		maximumDimension = d;
		maximumSet = d != null;
	}

	/**
	 * @brief Sets the (preferred, maximum, and minimum) dimension of the text 
	 * field based on the (height/width) values passed in.
	 * @params: width
	 * 	The value containing the width that the text field will be set to
	 * @params: height
	 * 	The value containing the height that the text field will be set to
	 */
	public void setAllSizes(int width, int height) {
		setAllSizes(new Dimension(width, height));
	}

	/**
	 * @brief Sets the (preferred, maximum, and minimum) dimension of the text 
	 * field based on the dimension value passed in.
	 * @params: d
	 * 	The dimension object containing the size that the text field will be
	 * 	set to.
	 */
	public void setAllSizes(Dimension d) {
		// All three sizes share d, so the field cannot be grown or shrunk by layouts.
		setPreferredSize(d);
		setMinimumSize(d);
		setMaximumSize(d);
	}

	/**
	 * @brief Overridden function of the getPreferredSize method. Makes a copy 
	 * 	of the preferred dimension as to avoid coercion of size values.
	 */
	@Override
	public Dimension getPreferredSize() {
		if (preferredSet) {
			// An explicit size overrides the column-based width. A copy is returned so that
			// callers cannot change the stored value.
			return new Dimension(preferredDimension);
		} else {
			return super.getPreferredSize();
		}
	}

	/**
	 * @brief Overridden function of the getMinimumSize method. Makes a copy of 
	 * 	the minimum dimension as to avoid coercion of size values.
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
	 * 	the maximum dimension as to avoid coercion of size values.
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
