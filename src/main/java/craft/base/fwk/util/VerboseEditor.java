package craft.base.fwk.util;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.text.Caret;

/**
 * Text field that fires an action event each time a non-action, non-modifier key is released.
 */
public class VerboseEditor extends JTextField {

  //**********************************************************************************************
  // Methods
  //**********************************************************************************************

  /**
   * Fires an action event on every released key other than action keys and SHIFT, CONTROL or ALT,
   * restoring the caret selection afterwards.
   *
   * @param e the key event
   */
  protected void processKeyEvent(KeyEvent e) {

    // The superclass handles the key first, so the document already holds the typed character when
    // listeners receive the action event.
    super.processKeyEvent(e);
    if (e.isConsumed()) {
      return;
    }

    // Only key releases fire, so holding a key down yields one action event rather than one per
    // repeat.
    if (e.getID() != KeyEvent.KEY_RELEASED) {
      return;
    }

    int keyCode = e.getKeyCode();

    if (e.isActionKey() ||
        (keyCode == KeyEvent.VK_SHIFT) ||
        (keyCode == KeyEvent.VK_CONTROL) ||
        (keyCode == KeyEvent.VK_ALT)) {

      return;

    } else {

      keyReleased(e);

      // Dot and mark are captured because action listeners may change the caret; setting the mark
      // and then moving the dot restores both the selection and its direction.
      Caret caret = getCaret();

      int currentPosition = caret.getDot();
      int currentMarker = caret.getMark();

      fireActionPerformed();

      caret.setDot(currentMarker);
      caret.moveDot(currentPosition);
    }
  } //end of processKeyEvent

  /**
   * Hook for subclasses, called for a released key just before the action event is fired.
   *
   * @param e the released key event
   */
  protected void keyReleased(KeyEvent e) {
  } //end of keyReleased
} //end of VerboseEditor
