package craft.base.fwk.util;

import craft.base.fwk.util.table.WidgetConstantsI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.JTextField;
import javax.swing.text.Document;

public class JMarginTextField extends JTextField implements ComboBoxEditor {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Keeps track of whether the default tool tip is enabled
	 */
	private boolean enableDefaultToolTip = false;
	
	private class KeyListener extends KeyAdapter {
		public void keyReleased(KeyEvent e) {
			handleKeyReleased(e);
		}
	}
	
	private class ComponentListener extends ComponentAdapter {
		public void componentResized(ComponentEvent e) {
			// After a resize, recheck whether the text still fits the new width.
			enableDefaultToolTip(enableDefaultToolTip);
		}
	}
	
	private KeyListener myKeyListener;
	private ComponentListener myComponentListener;
	private FocusListener myFocusListener;
	
	public JMarginTextField() {
		init();
	}
	
	public JMarginTextField(int iCols) {
		super(iCols);
		init();
	}
	
	public JMarginTextField(Document doc, String text, int columns) {
		super(doc, text, columns);
		init();
	}
	
	public JMarginTextField(String sText) {
		super(sText);
		init();
	}
	
	public JMarginTextField(String sText, int iCols) {
		super(sText, iCols);
		init();
	}
	
	/**
	 * Override cut to handle the case when the field is not editable
	 * (if we need to cut let's at least copy)
	 */
	public void cut() {
		// If not editable use copy instead of cut
		if (!isEditable()) {
			copy();
		} else {
			super.cut();
		}
	}
	
	/**
	 * Override paste to handle the case when the field is not editable
	 */
	public void paste() {
		if (!isEditable()) {
			return;
		}
		super.paste();
	}
	
	/**
	 * Sets whether the default tool tip is enabled
	 * @param b Whether the default tooltip is enabled
	 */
	public void enableDefaultToolTip(boolean b) {
	    this.enableDefaultToolTip = b;
	    
	    if (this.enableDefaultToolTip) {
		    setToolTipText((String)null);
	    }
	}
	
	private void init() {
		// Make sure there is a margin so it's easy to read text
		setMargin(WidgetConstantsI.MARGIN_INSET);
		
		// Get a listener for the keys

		myKeyListener = new KeyListener();
		
		// Get a listener for resizing
		myComponentListener = new ComponentListener();	
	}
	
	public void addNotify() {
		// Add the key listener
		addKeyListener(myKeyListener);
		
		// Add the component listener
		addComponentListener(myComponentListener);
		
		super.addNotify();
	}
	
	public void removeNotify() {
		// Remove the key listener
		removeKeyListener(myKeyListener);
		
		// Remove the component listener
		removeComponentListener(myComponentListener);
		
		// Remove the focus listener
		removeFocusListener(myFocusListener);
		
		super.removeNotify();
	}
	
	/**
	 * Set field editability - override to add coloured backgrounds for
	 * editable and non-editable fields
	 * @param bEditable boolean flag
	 */
	public void setEditable(boolean bEditable) {
		super.setEditable(bEditable);
		if (bEditable) {
		    setBackground(WidgetConstantsI.EDIT_COLOUR);
		} else {
		    setBackground(WidgetConstantsI.NON_EDIT_COLOUR);
		}
		repaint();
	}
	
	public void setText(String newText) {
		// Treat null as empty text
		if (newText == null) {
			newText = "";
		}
		super.setText(newText);
		// Moves the caret back to 0 so the start of long text is shown rather than its end.
		setCaretPosition(0);
		
		if (enableDefaultToolTip) {
		    setToolTipText((String)null);
		}
	}
	
	/**
	 * If the length of the text is greater than the width of the
	 * text field, set the tooltip text to the full text. Otherwise
	 * set the tool tip to null so it doesn't show up.
	 * @param sText - text to set as the tool tip - usually null
	 */
	public void setToolTipText(String sText) {
	
		Dimension mySize = this.getSize();
		if (sText != null) {
			// Turn off default settings if the text was set
			enableDefaultToolTip(false);
			super.setToolTipText(sText);
		} else if (enableDefaultToolTip) {
			FontMetrics myFontMetrics = this.getFontMetrics(this.getFont());
			int stringWidth = myFontMetrics.stringWidth(this.getText());
			// The full text becomes the tooltip only when it is at least as wide as the field
			// minus its left and right margins.
			if (stringWidth >= mySize.width - this.getMargin().left - this.getMargin().right) {
			    super.setToolTipText(this.getText());
			} else {
			    super.setToolTipText(null);
			}
		} else {
			super.setToolTipText(null);
		}
	}
	
	/**
	 * Handle key released events for the field.
	 * @param key
	 */
	protected void handleKeyReleased(KeyEvent key) {
		if (enableDefaultToolTip) {
			// Rechecks the overflow tooltip after each key, since typing changes the text width.
			this.setToolTipText((String)null);
		}
	}
	
	// ComboBoxEditor methods implementation
	
	public Component getEditorComponent() {
		return this;
	}
	
	public Object getItem() {
		return getText();
	}
	
	/**
	 * Set the contents to "" even if the item is null
	 * to avoid exceptions.
	 */
	public void setItem(Object item) {
		// A null item clears the field, the same as a null passed to setText.
		if (item == null) {
			setText("");
		} else {
			setText(item.toString());
		}
	}

}
