package craft.base.fwk.util.hmi;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * The split pane UI of HMISplitPane. When the pane has its controls in the divider, the divider
 * shows the one-touch buttons that send it to either end and back. "Remote" buttons, placed
 * anywhere outside the divider, do the same moves.
 */
public class HMISplitPaneUI extends BasicSplitPaneUI {

  /** Sends the divider to the left (top) end, or back from the right (bottom) end */
  private ActionListener leftAction = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      oneTouch(true);
    }
  };

  /** Sends the divider to the right (bottom) end, or back from the left (top) end */
  private ActionListener rightAction = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      oneTouch(false);
    }
  };

  public void installUI(JComponent c) {
    super.installUI(c);
    oneTouchExpandableChanged();
  }

  /**
   * Shows the divider's one-touch buttons when the HMISplitPane has its controls in the divider,
   * and hides them otherwise.
   */
  public void oneTouchExpandableChanged() {
    splitPane.setOneTouchExpandable(((HMISplitPane) splitPane).hasControlsInDivider());
  }

  /**
   * @return a new button, to be placed anywhere, that does what the divider's left (top) one-touch
   *         button does
   */
  public JButton getARemoteLeftOneTouchButton() {
    JButton b = new BasicArrowButton(isVertical() ? SwingConstants.NORTH : SwingConstants.WEST);
    b.addActionListener(leftAction);
    return b;
  }

  /**
   * @return a new button, to be placed anywhere, that does what the divider's right (bottom)
   *         one-touch button does
   */
  public JButton getARemoteRightOneTouchButton() {
    JButton b = new BasicArrowButton(isVertical() ? SwingConstants.SOUTH : SwingConstants.EAST);
    b.addActionListener(rightAction);
    return b;
  }

  /** The button no longer moves the divider. */
  public void removeARemoteLeftOneTouchButton(JButton b) {
    b.removeActionListener(leftAction);
  }

  /** The button no longer moves the divider. */
  public void removeARemoteRightOneTouchButton(JButton b) {
    b.removeActionListener(rightAction);
  }

  private boolean isVertical() {
    return splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT;
  }

  /**
   * The one-touch move: towards an end the divider goes all the way; from the opposite end it goes
   * back to where it was before.
   */
  private void oneTouch(boolean toMinimum) {
    Insets insets = splitPane.getInsets();
    int current = getDividerLocation(splitPane);
    int minimum = isVertical() ? insets.top : insets.left;
    int maximum = (isVertical() ? splitPane.getHeight() - insets.bottom : splitPane.getWidth() - insets.right)
        - splitPane.getDividerSize();
    int newLocation;

    if (toMinimum ? current >= maximum : current <= minimum) {
      newLocation = Math.min(splitPane.getLastDividerLocation(), splitPane.getMaximumDividerLocation());
    } else {
      newLocation = toMinimum ? minimum : maximum;
    }
    if (current != newLocation) {
      splitPane.setDividerLocation(newLocation);
      splitPane.setLastDividerLocation(current);
    }
  }
}
