/*
 * A text field that also acts as a combo-box editor, keeps a read-only field's text from being
 * changed by cut or paste, and sets its background colour by editability. An optional automatic
 * tool tip shows the whole text only when the text is wider than the field's inner width. It is
 * recomputed after setText, after each key release and after each resize. The key and resize
 * listeners are built in init, attached in addNotify and detached in removeNotify.
 */
package craft.base.fwk.util.table;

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

public class JMTF extends JTextField implements ComboBoxEditor {

   /**
    * Each key release goes to handleKeyReleased, so the tool tip is refreshed while the user
    * types.
    */
   private class KeyListener extends KeyAdapter {
      @Override
	public void keyReleased(KeyEvent e) {
         handleKeyReleased(e);
      }
   }
   /**
    * Re-applying the current flag on resize re-runs the width check when the automatic mode is on,
    * because the usable width has changed.
    */
   private class CmpListener extends ComponentAdapter {
      @Override
	public void componentResized(ComponentEvent e) {
         enableDefaultToolTip(enableDefaultToolTip);
      }
   }

   /**
    * When true, the tool tip is derived from the text width; an explicit non-null tool tip turns
    * this back off.
    */
   private boolean         enableDefaultToolTip = false;

   private KeyListener     myKeyListener;
   private CmpListener     myComponentListener;
   private FocusListener   myFocusListener;

   public JMTF() {
      super();
      init();
   }

   public JMTF(int iCols) {
      super(iCols);
      init();
   }

   public JMTF(Document doc, String text, int columns) {
      super(doc, text, columns);
      init();
   }

   public JMTF(String sText) {
      super(sText);
      init();
   }

   public JMTF(String sText, int iCols) {
      super(sText, iCols);
      init();
   }

   @Override
	public void cut() {
      // A read-only field copies the selection instead, so its text stays unchanged.
      if (isEditable() == false) {
         copy();
      } else {
         super.cut();
      }
   }

   @Override
	public void paste() {
      if (isEditable() == false) { return; }
      super.paste();
   }

   /**
    * Turning the mode on refreshes the tool tip at once; turning it off leaves the current tool
    * tip in place.
    */
   public void enableDefaultToolTip(boolean b) {
      enableDefaultToolTip = b;

      if (enableDefaultToolTip) {
         setToolTipText(null);
      }
   }

   /**
    * The listeners are only created here; they are registered in addNotify.
    */
   private void init() {
      setMargin(WidgetConstantsI.MARGIN_INSET);
      myKeyListener = new KeyListener();
      myComponentListener = new CmpListener();
   }

   @Override
	public void addNotify() {
      addKeyListener(myKeyListener);
      addComponentListener(myComponentListener);
      super.addNotify();
   }

   @Override
	public void removeNotify() {
      // This balances addNotify, so a field that is removed and added again holds each listener
      // once.
      removeKeyListener(myKeyListener);
      removeComponentListener(myComponentListener);
      removeFocusListener(myFocusListener);
      super.removeNotify();
   }

   @Override
	public void setEditable(boolean bEditable) {
      super.setEditable(bEditable);

      if (bEditable == true) {
         setBackground(WidgetConstantsI.EDIT_COLOUR);
      } else {
         setBackground(WidgetConstantsI.NON_EDIT_COLOUR);
      }

      repaint();
   }

   @Override
	public void setText(String newText) {

      if (newText == null) {
         newText = "";
      }

      super.setText(newText);
      // The caret moves to the start so the beginning of a long text is in view.
      setCaretPosition(0);

      if (enableDefaultToolTip) {
         setToolTipText(null);
      }
   }

   /**
    * Explicit text turns the automatic mode off and is used as it is. With null in automatic mode
    * the text is measured: a field 100 wide with margins 2 and 2 leaves 96, so text 120 wide
    * becomes the tool tip and text 50 wide gives none. Before layout the width is 0, so any text
    * counts as too wide until a resize repeats the check.
    */
   @Override
	public void setToolTipText(String sText) {
      Dimension   mySize = getSize();

      if (sText != null) {
         enableDefaultToolTip(false);
         super.setToolTipText(sText);
      } else if (enableDefaultToolTip) {
         FontMetrics myFontMetrics = getFontMetrics(getFont());
         int stringWidth = myFontMetrics.stringWidth(getText());

         if (stringWidth >= mySize.width - getMargin().left - getMargin().right) {
            super.setToolTipText(getText());
         } else {
            super.setToolTipText(null);
         }
      } else {
         super.setToolTipText(null);
      }
   }

   /**
    * A subclass that overrides this hook must call it, or typing no longer refreshes the tool tip.
    */
   protected void handleKeyReleased(KeyEvent key) {
      if (enableDefaultToolTip) {
         setToolTipText(null);
      }
   }

   @Override
	public Component getEditorComponent() {
      return this;
   }

   /**
    * Returns the displayed text, not the object that was given to setItem.
    */
   @Override
	public Object getItem() {
      return getText();
   }

   @Override
	public void setItem(Object item) {
      if (item == null) {
         setText("");
         return;
      }

      setText(item.toString());
   }
}
