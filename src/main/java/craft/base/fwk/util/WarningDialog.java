package craft.base.fwk.util;

import craft.base.fwk.util.table.WidgetResource;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;
import javax.swing.plaf.basic.BasicBorders;

/**
 * Modal dialog laid out with the icon and message in row 0, the preference options in row 2 and
 * the buttons in row 3; the message moves to a scroll pane once it is too tall.
 */
public class WarningDialog extends OptionDialog implements WidgetResource {

  //**********************************************************************************************
  // Instance Variables
  //**********************************************************************************************

  private int MSG_WIDTH = 400;
  private int MSG_HEIGHT = 400;
  private int CONTENT_WIDTH = 500;
  private int MIN_CONTENT_HEIGHT = 80;
  private int MAX_CONTENT_HEIGHT = 600;

  private String headerText = "";
  private String baseScrollText = "";
  private String scrollText = "";

  /**
   * Passing this null to setPreferredSize clears the fixed size, so the component goes back to its
   * computed preferred size.
   */
  private final Dimension ZERO_DIM = null;
  /**
   * Lets the message area shrink to no height while keeping the message width.
   */
  private final Dimension ZERO_HEIGHT = new Dimension(MSG_WIDTH, 0);
  private final Dimension MAX_DIM = new Dimension(MSG_WIDTH, MSG_HEIGHT);

  private boolean useScrollPane = false;

  private JScrollPane scrollPane = null;
  private JTextArea scrollableMessagePane = null;
  private JPanel messagePanel = null;
  private JPanel prefsPanel = null;
  private JPanel controlPanel = null;
  private JLabel iconLabel = null;
  private JTextArea messagePane = null;

  private JPanel localContentPane = null;

  //**********************************************************************************************
  // Methods
  //**********************************************************************************************

  /**
   * @param frame   Parent frame for this dialog
   * @param title   Title of this dialog
   * @param message Message to display in the message-area
   * @param options Array of option definitions
   * @param icon    {@link ImageIcon} to display in icon-area
   */
  public WarningDialog(Frame frame, String title, Object message,
                       Object[] options, ImageIcon icon) {

    this(frame, title, message, options, null, icon);
  }

  /**
   *
   * @param frame   Parent frame for this dialog
   * @param title   Title of this dialog
   * @param message Message to display in the message-area
   * @param options Array of option definitions
   * @param focus   Default option
   * @param icon    {@link ImageIcon} to display in icon-area
   */

  public WarningDialog(Frame frame, String title, Object message,
                       Object[] options, Object focus, ImageIcon icon) {

    this(frame, title, message, options, focus, icon, false);
  }

  /**
   *
   * @param frame      Parent frame for this dialog
   * @param title      Title of this dialog
   * @param message    Message to display in the message-area
   * @param options    Array of option definitions
   * @param focus      Default option
   * @param icon       {@link ImageIcon} to display in icon-area
   * @param allowScroll Declares whether this dialog has a scrollable text-field
   */
  public WarningDialog(Frame frame, String title, Object message,
                       Object[] options, Object focus, ImageIcon icon, boolean allowScroll) {

    this(frame, title, message, null, options, focus, icon, allowScroll);
  }

  /**
   *
   * @param frame       Parent frame for this dialog
   * @param title       Title of this dialog
   * @param message     Message to display in the message-area
   * @param prefOptions Array of preference-option definitions
   * @param options     Array of option definitions
   * @param focus       Default option
   * @param icon        {@link ImageIcon} to display in icon-area
   * @param allowScroll Declares whether this dialog has a scrollable text-field
   */
  public WarningDialog(Frame frame, String title, Object message, Object[] prefOptions,
                       Object[] options, Object focus, ImageIcon icon, boolean allowScroll) {

    // Every step below uses components that initialize builds, so initialize must run first;
    // setMessage runs last and recomputes sizes after options and icon are in place.
    super(frame, title, true);

    useScrollPane = allowScroll;

    initialize();

    setIcon(icon);

    addPreferenceOptions(prefOptions);
    addOptions(options);

    setDefaultOption(focus);

    // A null message hides the message area instead of showing the text "null".
    if (message != null) {
      setMessage(message.toString());
    } else {
      setMessage(null);
    }

  } //end of WarningDialog

  /**
   * @param dialog  Parent-dialog for this dialog
   * @param title   Title of this dialog
   * @param message Message to display in the message-area
   * @param options Array of option definitions
   * @param focus   Default option
   * @param icon    {@link ImageIcon} to display in icon-area
   */
  public WarningDialog(JDialog dialog, String title, Object message,
                       Object[] options, Object focus, ImageIcon icon) {
    this(dialog, title, message, null, options, focus, icon, false);
  }

  /**
   *
   * @param dialog      Parent-dialog for this dialog
   * @param title       Title of this dialog
   * @param message     Message to display in the message-area
   * @param prefOptions Array of preference-option definitions
   * @param options     Array of option definitions
   * @param focus       Default option
   * @param icon        {@link ImageIcon} to display in icon-area
   * @param allowScroll Indicates whether this dialog uses a scrollable text-field
   */
  public WarningDialog(JDialog dialog, String title, Object message, Object[] prefOptions,
                       Object[] options, Object focus, ImageIcon icon, boolean allowScroll) {

    super(dialog, title, true);

    useScrollPane = allowScroll;

    initialize();

    setIcon(icon);

    addPreferenceOptions(prefOptions);
    addOptions(options);

    setDefaultOption(focus);

    if (message != null) {
      setMessage(message.toString());
    } else {
      setMessage(null);
    }

  } //end of WarningDialog

  private void destroy() {

    controlPanel = null;
    iconLabel = null;
    messagePane = null;
    localContentPane = null;
  }

  private JPanel getLocalContentPane() {

    GridBagConstraints prefsPanelConstraints = new GridBagConstraints();
    GridBagConstraints controlPanelConstraints = new GridBagConstraints();
    GridBagConstraints iconLabelConstraints = new GridBagConstraints();
    GridBagConstraints messagePaneConstraints = new GridBagConstraints();

    // Constraints objects are created on every call but used only when the pane is first built;
    // the recursive getLocalContentPane calls return the field that was just assigned.
    if (localContentPane == null) {
      try {

        localContentPane = new JPanel();

        localContentPane.setName("localContentPane");
        localContentPane.setLayout(new GridBagLayout());

        iconLabelConstraints.gridx = 0;
        iconLabelConstraints.gridy = 0;

        iconLabelConstraints.gridwidth = 1;
        iconLabelConstraints.gridheight = 1;

        iconLabelConstraints.fill = GridBagConstraints.NONE;
        iconLabelConstraints.anchor = GridBagConstraints.NORTHWEST;

        iconLabelConstraints.weightx = 0.0;
        iconLabelConstraints.weighty = 0.0;
        iconLabelConstraints.insets = new Insets(5, 5, 5, 5);

        getLocalContentPane().add(getIconLabel(), iconLabelConstraints);

        messagePaneConstraints.gridx = 1;
        messagePaneConstraints.gridy = 0;

        messagePaneConstraints.gridwidth = 1;
        messagePaneConstraints.gridheight = 1;

        messagePaneConstraints.fill = GridBagConstraints.BOTH;
        messagePaneConstraints.anchor = GridBagConstraints.NORTH;

        messagePaneConstraints.weightx = 1.0;
        messagePaneConstraints.weighty = 1.0;
        messagePaneConstraints.insets = new Insets(5, 0, 5, 5);

        getLocalContentPane().add(getMessagePanel(), messagePaneConstraints);

        prefsPanelConstraints.gridx = 0;
        prefsPanelConstraints.gridy = 2;

        prefsPanelConstraints.gridwidth = 2;
        prefsPanelConstraints.gridheight = 1;

        prefsPanelConstraints.fill = GridBagConstraints.NONE;
        prefsPanelConstraints.anchor = GridBagConstraints.WEST;

        prefsPanelConstraints.weightx = 1.0;
        prefsPanelConstraints.weighty = 0.0;
        prefsPanelConstraints.insets = new Insets(0, 5, 5, 5);

        getLocalContentPane().add(getPrefsPanel(), prefsPanelConstraints);

        controlPanelConstraints.gridx = 0;
        controlPanelConstraints.gridy = 3;

        controlPanelConstraints.gridwidth = 2;
        controlPanelConstraints.gridheight = 1;

        controlPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        controlPanelConstraints.anchor = GridBagConstraints.CENTER;

        controlPanelConstraints.weightx = 1.0;
        controlPanelConstraints.weighty = 0.0;
        controlPanelConstraints.insets = new Insets(0, 5, 5, 5);

        getLocalContentPane().add(getControlPanel(), controlPanelConstraints);
      } catch (Exception exception) {
        handleException(exception);
      }
    }
    return localContentPane;
  }

  protected JPanel getControlPanel() {

    if (controlPanel == null) {
      try {

        controlPanel = new JPanel();
        controlPanel.setName("controlPanel");
        controlPanel.setLayout(new FlowLayout());
      } catch (Exception exception) {
        handleException(exception);
      }
    }
    return controlPanel;
  }

  private JLabel getIconLabel() {

    if (iconLabel == null) {
      try {

        iconLabel = new JLabel();
        iconLabel.setName("iconLabel");

        // This icon is only a default; the constructors replace it through setIcon, with null
        // leaving no icon.
        iconLabel.setIcon(bundle.getIcon("WidgetConstants.error icon"));
        iconLabel.setText("");
        iconLabel.setRequestFocusEnabled(false);
      } catch (Exception exception) {
        handleException(exception);
      }
    }
    return iconLabel;
  }

  /**
   * Counts the rows a single line occupies when its words are wrapped at the given width.
   */
  private int getLinesForWidth(String line, int width, FontMetrics metrics) {

    // Spaces are tokens too, so their width counts toward the row; a word wider than the width
    // still adds only one row and starts the next row at its own width.
    int rows = 1;

    StringTokenizer words = new StringTokenizer(line, " ", true);

    String token = "";
    int lineWidth = 0;

    while (words.hasMoreTokens()) {

      token = words.nextToken();
      int wordWidth = metrics.stringWidth(token);
      lineWidth += wordWidth;

      // The row breaks before the token that overflows, and that token opens the new row.
      if (lineWidth > width) {
        rows++;
        lineWidth = wordWidth;
      }
    }
    return rows;
  }

  private int getMessageHeight(String message, int width) {
    return getMessageHeight(message, getMessagePane().getFontMetrics(getMessagePane().getFont()), true, width);
  }

  /**
   * Empty lines are skipped by the tokenizer, so they never affect the width; an empty message
   * gives 0.
   */
  private int getMaxRowWidth(String message, FontMetrics metrics) {

    StringTokenizer lines = new StringTokenizer(message, "\n", false);

    String token = "";

    int maxWidth = 0;
    int width;

    while (lines.hasMoreTokens()) {
      token = lines.nextToken();
      width = metrics.stringWidth(token);
      if (width > maxWidth) {
        maxWidth = width;
      }
    }
    return maxWidth;
  }

  /**
   * Computes the pixel height of the message; the row count is the number of line breaks plus one,
   * extended by wrapped rows when wrapping is requested.
   */
  private int getMessageHeight(String message, FontMetrics metrics, boolean wrap, int width) {

    String token;
    StringTokenizer returns = new StringTokenizer(message, "\n", true);
    StringTokenizer lines = new StringTokenizer(message, "\n", false);

    // With delimiters returned, each newline is one extra token, so the difference counts line
    // breaks; "a\n\nb" gives 4 minus 2, plus one, for 3 rows.
    int rows = (returns.countTokens() - lines.countTokens()) + 1;

    if (wrap) {
      while (lines.hasMoreTokens()) {
        token = lines.nextToken();
        // A line that fits adds nothing, since one row per line is already counted from the line
        // breaks.
        rows += getLinesForWidth(token, width, metrics) - 1;
      }
    }
    return (rows * metrics.getHeight());
  }

  private JTextArea getMessagePane() {

    if (messagePane == null) {
      try {

        messagePane = new JTextArea();
        messagePane.setName("messagePane");
        messagePane.setLineWrap(true);
        messagePane.setOpaque(false);
        messagePane.setBorder(new BasicBorders.MarginBorder());
        messagePane.setSelectionColor(SystemColor.control);
        messagePane.setMargin(new Insets(0, 0, 0, 3));
        messagePane.setDisabledTextColor(Color.black);
        messagePane.setEditable(false);
        messagePane.setRequestFocusEnabled(false);
        messagePane.setSelectedTextColor(Color.black);
        messagePane.setWrapStyleWord(true);
      } catch (Exception exception) {
        handleException(exception);
      }
    }
    return messagePane;
  }

  private JTextArea getScrollableMessagePane() {

    if (scrollableMessagePane == null) {
      try {

        // read-only text area: cut only copies, paste does nothing
        scrollableMessagePane = new JTextArea("") {

          public void cut() {
            copy();
          }

          public void paste() {
          }
        };

        // Shares its name with the plain message pane.
        scrollableMessagePane.setName("messagePane");
        scrollableMessagePane.setOpaque(false);
        scrollableMessagePane.setMargin(new Insets(0, 5, 0, 5));
        scrollableMessagePane.setEditable(false);
      } catch (Exception exception) {
        handleException(exception);
      }
    }
    return scrollableMessagePane;
  }

  private JScrollPane getScrollPane() {

    if (scrollPane == null) {
      try {

        scrollPane = new JScrollPane();
        scrollPane.setName("ScrollPane");
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setViewportView(getScrollableMessagePane());
        // Hidden unless scrolling was allowed; setMessage can still show it when the message is
        // too tall.
        scrollPane.setVisible(useScrollPane);
      } catch (Exception exception) {
        handleException(exception);
      }
    }
    return scrollPane;
  }

  private JPanel getMessagePanel() {

    GridBagConstraints messagePaneConstraints = new GridBagConstraints();
    GridBagConstraints scrollPaneConstraints = new GridBagConstraints();

    if (messagePanel == null) {
      try {

        messagePanel = new JPanel();
        messagePanel.setName("messagePanel");
        messagePanel.setLayout(new GridBagLayout());
        // The minimum width stays fixed at the message width while the height may collapse to
        // zero.
        messagePanel.setMinimumSize(ZERO_HEIGHT);
        messagePanel.setMaximumSize(MAX_DIM);

        messagePaneConstraints.gridx = 0;
        messagePaneConstraints.gridy = 0;
        messagePaneConstraints.gridwidth = 1;
        messagePaneConstraints.gridheight = 1;
        messagePaneConstraints.fill = GridBagConstraints.BOTH;
        messagePaneConstraints.anchor = GridBagConstraints.NORTH;
        messagePaneConstraints.weightx = 1.0;
        messagePaneConstraints.weighty = 0.0;
        messagePaneConstraints.insets = new Insets(0, 0, 2, 0);
        messagePanel.add(getMessagePane(), messagePaneConstraints);

        scrollPaneConstraints.gridx = 0;
        scrollPaneConstraints.gridy = 1;
        scrollPaneConstraints.gridwidth = 1;
        scrollPaneConstraints.gridheight = 1;
        scrollPaneConstraints.fill = GridBagConstraints.BOTH;
        scrollPaneConstraints.anchor = GridBagConstraints.NORTH;
        scrollPaneConstraints.weightx = 1.0;
        scrollPaneConstraints.weighty = 1.0;
        messagePanel.add(getScrollPane(), scrollPaneConstraints);
      } catch (Exception exception) {
        handleException(exception);
      }
    }
    return messagePanel;
  }

  protected JPanel getPrefsPanel() {

    if (prefsPanel == null) {
      try {

        prefsPanel = new JPanel();
        prefsPanel.setName("prefsPanel");
        prefsPanel.setLayout(new GridLayout(1, 1, 0, 0));
      } catch (Exception exception) {
        handleException(exception);
      }
    }
    return prefsPanel;
  }

  private void handleException(Exception exception) {
    exception.printStackTrace();
  }

  protected void initialize() {

    setName("WarningDialog");
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    setResizable(false);
    setContentPane(getLocalContentPane());
  }

  /**
   * Clears panels and layouts and drops cached references when the native peer goes away; the
   * getters rebuild empty components if called afterwards.
   */
  public void removeNotify() {

    super.removeNotify();

    // The getters recreate any panel that is null, so these checks always pass.
    if (getControlPanel() != null) {
      getControlPanel().removeAll();
      getControlPanel().setLayout(null);
    }

    if (getLocalContentPane() != null) {
      getLocalContentPane().removeAll();
      getLocalContentPane().setLayout(null);
    }
    destroy();
  }

  /**
   *
   * @param icon {@link ImageIcon} to display in icon-area
   */
  private void setIcon(ImageIcon icon) {

    getIconLabel().setIcon(icon);

    invalidate();
    validate();
  }

  /**
   * Packs this dialog and clamps the preferred size of the content pane to the allowed bounds
   */

  protected void adjustFinalSize() {

    pack();

    int finalWidth = getLocalContentPane().getPreferredSize().width;
    int finalHeight = getLocalContentPane().getPreferredSize().height;

    if (finalWidth > CONTENT_WIDTH) {
      finalWidth = CONTENT_WIDTH;
    }

    if (finalHeight < MIN_CONTENT_HEIGHT) {
      finalHeight = MIN_CONTENT_HEIGHT;
    } else {
      if (finalHeight > MAX_CONTENT_HEIGHT) {
        finalHeight = MAX_CONTENT_HEIGHT;
      }
    }

    getLocalContentPane().setPreferredSize(new Dimension(finalWidth, finalHeight));

    pack();
  }

  /**
   * Shows the message in the message-area, or moves it into the scrollable area when it is too tall.
   *
   * @param message the message, or null to clear it
   */
  public void setMessage(String message) {

    headerText = message;

    if (headerText == null) {
      headerText = "";

      if (baseScrollText != null) {
        baseScrollText = "";
        getScrollPane().setPreferredSize(ZERO_DIM);
      }

      getMessagePane().setText("");
      getMessagePane().setVisible(false);
      getMessagePane().setPreferredSize(ZERO_HEIGHT);

      return;
    }

    // Wrapping is measured at 400 minus the pane's left and right margins, 3 pixels here, so 397
    // pixels.
    int rightLeftMargins = getMessagePane().getMargin().right + getMessagePane().getMargin().left;
    int hdrHeight = getMessageHeight(headerText, MSG_WIDTH - rightLeftMargins);

    // A message taller than 400 pixels is shown in the scroll pane at 400 by 400, with a trailing
    // newline to separate it from any scrollable text.
    if (hdrHeight > MSG_HEIGHT) {

      baseScrollText = headerText + "\n";

      getMessagePane().setText("");
      getMessagePane().setVisible(false);
      getMessagePane().setPreferredSize(ZERO_DIM);

      getScrollPane().setVisible(true);

      Dimension dimes = new Dimension(MSG_WIDTH, MSG_HEIGHT);

      getScrollPane().setPreferredSize(dimes);
      getScrollPane().setSize(dimes);

    } else {

      baseScrollText = "";
      getMessagePane().setText(headerText);
      getMessagePane().setVisible(true);

      Dimension dimes = new Dimension(MSG_WIDTH, hdrHeight);

      getMessagePane().setPreferredSize(dimes);
      getMessagePane().setSize(dimes);

      // When scrolling is allowed the scroll pane stays as it is, so any separate scrollable text
      // remains visible.
      if (!useScrollPane) {
        getScrollPane().setVisible(false);
        getScrollPane().setPreferredSize(ZERO_DIM);
      }
    }

    updateScrollingMessage();

    validate();
  }

  /**
   * Sets the text of the scrollable area; ignored unless this dialog was created with scrolling allowed.
   *
   * @param message the scrollable text, or null to clear it
   */
  public void setScrollableMessage(String message) {

    // Without scrolling the call is ignored, so the scroll pane never shows text from this method.
    if (!useScrollPane) {
      return;
    }

    scrollText = message;

    if (scrollText == null) {
      scrollText = "";
    }

    updateScrollingMessage();

    // Measures with the plain message pane's font, not the scrollable pane's.
    FontMetrics scrollableFontMetrics = getScrollableMessagePane().getFontMetrics(getMessagePane().getFont());

    int rightLeftMargins = getScrollableMessagePane().getMargin().left + getScrollableMessagePane().getMargin().right;
    int topBottomMargins = getScrollableMessagePane().getMargin().top + getScrollableMessagePane().getMargin().bottom;

    int msgWidth = getMaxRowWidth(getScrollableMessagePane().getText(), scrollableFontMetrics) + rightLeftMargins;
    int msgHeight = getMessageHeight(getScrollableMessagePane().getText(), scrollableFontMetrics, false, 0) + topBottomMargins;

    Dimension adjustForHorizontalBar = ZERO_DIM;

    // Only text wider than 400 gets a fixed size, with 30 extra pixels of height for the
    // horizontal scroll bar; narrower text returns to its computed size.
    if (msgWidth > MSG_WIDTH) {
      adjustForHorizontalBar = new Dimension(msgWidth, msgHeight + 30);
    }

    getScrollableMessagePane().setPreferredSize(adjustForHorizontalBar);
  }

  private void updateScrollingMessage() {

    // Any overflowed message text comes first and is followed by the scrollable text; the caret
    // goes to the start so the view opens at the top.
    getScrollableMessagePane().setText(baseScrollText + scrollText);
    getScrollableMessagePane().setCaretPosition(0);
  }

  /**
   * The size is clamped again before every display, so message changes made after construction
   * still fit the limits.
   */
  public void show() {

    adjustFinalSize();
    super.show();
  }

  public void setVisible(boolean visible) {

    // Runs on hide as well as show, re-packing the dialog either way.
    adjustFinalSize();
    super.setVisible(visible);
  }
}
