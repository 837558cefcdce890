/*
 * Shows a log web page, fetched over HTTP from a given host and file name, in a read-only
 * scrolling editor pane inside a framework frame. The constructor loads the page, reads it a
 * second time into a separate HTML document to get its title, then builds the action table, File
 * and Edit menus and Ctrl key bindings before showing the frame. Find uses a non-modal dialog that
 * searches forward from the current selection, and Save As writes the pane text to a chosen file.
 * Clicking a link loads it into the same pane, and a poller sets the window title once the new
 * page has content.
 */
package craft.base.fwk.util;

import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.gui.CraftFrame;
import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.JTextComponent;
import javax.swing.text.html.HTMLEditorKit;

public class LogFrame extends CraftFrame implements HyperlinkListener {
  private static final long serialVersionUID = 1L;
  JEditorPane           textPane;
  HashMap<Object, Action>       actions;        // For looking up action objects by name.
  String                ip;            // The IP address comes from here.
  String                searchString;  // The last search string.

  JFrame                thisFrame;     // This editor window.
  JTextField            searchField;   // Search active when visible.
  JDialog               searchDialog;

  CraftContainer myContainer;

  /**
   * Poller started by updateWindowTitle after each link click; its own Runnable stops it.
   */
  private PeriodicThread   checkUrlContents = null;
  /**
   * Polls done by the current poller; reset to 0 for each link.
   */
  private int              checkUrlCount    = 0;
  /**
   * Caps polls per link, so the poller stops even if the new page never gets content.
   */
  private static final int CHECK_URL_MAX_COUNT = 100;
  /**
  * Opens the log page at the given address.  If the log access fails,
  * a popup stating the failure is displayed.
  *
  * @param myContainer
  * @param ipAddress
  * @param fileName
  * @param windowTitle
  * @param failureMessage
  */
  public LogFrame(
    CraftContainer myContainer,
    String         ipAddress,
    String         fileName,
    String         windowTitle,
    String         failureMessage) {

    this.myContainer = myContainer;

    String urlString = "http://" + ipAddress + "/" + fileName;
    ip = ipAddress;

    try {
      // The pane loads the page itself; on an IOException a warning popup is shown and the
      // constructor returns, so the frame is never built or shown.
      textPane = new JEditorPane(urlString);
    } catch (IOException e) {
      System.err.println(e.toString());
      JOptionPane.showMessageDialog(myContainer, failureMessage, "Logs unavailable", JOptionPane.WARNING_MESSAGE);
      return;
    }
    textPane.setMargin(new Insets(5,5,5,5));
    textPane.addHyperlinkListener(this);
    textPane.setEditable(false);

    // This document is never put into the pane; it is read to get the page's title property.
    EditorKit kit = new HTMLEditorKit();
    Document doc = kit.createDefaultDocument();
    URLConnection conn;
    try {
      conn = (new URL(urlString)).openConnection();
      // Makes the HTML reader ignore a charset meta tag rather than throw a
      // ChangedCharSetException partway through the read.
      doc.putProperty("IgnoreCharsetDirective", true);
      // InputStreamReader without a charset decodes with the platform default.
      Reader rd = new InputStreamReader(conn.getInputStream());
      kit.read(rd, doc, 0);
    } catch (MalformedURLException e) {
        JOptionPane.showMessageDialog(myContainer, " Error occurred when opening a URL connection.", "DOC and SOC Logs unavailable", JOptionPane.ERROR_MESSAGE);
        System.err.println("Exception caught in LogFrame: "+e.toString());
        return;
    } catch (BadLocationException e) {
        JOptionPane.showMessageDialog(myContainer, " Error occurred when parsing DOC logs.", "DOC and SOC Logs unavailable", JOptionPane.ERROR_MESSAGE);
        System.err.println("Exception caught in LogFrame: "+e.toString());
        return;
    } catch (IOException e) {
        JOptionPane.showMessageDialog(myContainer, " Error occurred when reading DOC logs.", "DOC and SOC Logs unavailable",  JOptionPane.ERROR_MESSAGE);
        System.err.println("Exception caught in LogFrame: "+e.toString());
        return;
    }

    JScrollPane scrollPane = new JScrollPane(textPane);
    scrollPane.setPreferredSize(new Dimension(700, 300));
    getContentPane().add(scrollPane, BorderLayout.CENTER);

    // Must run before the menus are built, because createEditMenu looks actions up in this table.
    createActionTable(textPane);
    JMenu editMenu = createEditMenu();
    JMenu fileMenu = createFileMenu();
    JMenuBar mb = new JMenuBar();
    mb.add(fileMenu);
    mb.add(editMenu);
    setJMenuBar(mb);
    addBindings();

    pack();

    this.setVisible(true);

    try {
      if (doc != null) {
        // The HTML reader sets this property from the page's title element; it stays null when the
        // page has none.
        Object titleObj = doc.getProperty("title");
        if (titleObj != null) {
          title = titleObj.toString();
          if (windowTitle != null) {
            // windowTitle is a prefix: "Logs: " with a page title of "Card 3" gives "Logs: Card
            // 3".
            title = windowTitle + titleObj.toString();
          }
        }
        setTitle(title);
        // The Find dialog and the overwrite prompt use thisFrame as their owner.
        this.thisFrame = this;
      }
    } catch (Exception e) {
      System.err.println("Exception caught in LogFrame: "+e.getLocalizedMessage());
      // Clears the busy state on the container's windows after a title failure.
      myContainer.setBusyAll(false);
    }
  }
  String title; // The window title, taken from the web page title.

  protected void addBindings() {
    // Ctrl key bindings for the text pane actions.
    InputMap inputMap = textPane.getInputMap();
    KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_C, Event.CTRL_MASK);
    inputMap.put(key, "copy-to-clipboard");
    key = KeyStroke.getKeyStroke(KeyEvent.VK_A, Event.CTRL_MASK);
    inputMap.put(key, "select-all");
    key = KeyStroke.getKeyStroke(KeyEvent.VK_F, Event.CTRL_MASK);
    // A key works only if the pane's action map holds an action under this name; the Find and Save
    // As menu items use their own listeners instead.
    inputMap.put(key, "find");
    key = KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK);
    inputMap.put(key, "SaveAs");
  }

  protected JMenu createEditMenu() {
    JMenu menu = new JMenu("Edit");
    JMenuItem copy = new JMenuItem();
    JMenuItem selectAll = new JMenuItem();
    JMenuItem find = new JMenuItem();
    // setText must come after setAction, because setAction replaces the item text with the
    // action's name.
    copy.setAction(getActionByName("copy-to-clipboard"));
    copy.setText("Copy");
    menu.add(copy);
    menu.addSeparator();
    selectAll.setAction(getActionByName("select-all"));
    selectAll.setText("Select All");
    menu.add(selectAll);
    menu.addSeparator();
    find.setActionCommand("find");
    // searchActionListener is already set here, since field initializers run before the
    // constructor body calls this method.
    find.addActionListener(searchActionListener);
    find.setText("Find...");
    menu.add(find);
    return menu;
  }

  protected JMenu createFileMenu() {
    JMenu menu = new JMenu("File");
    JMenuItem saveAs = new JMenuItem();
    saveAs.setText("Save As...");
    saveAs.setActionCommand("SaveAs");
    saveAs.addActionListener(saveAsActionListener);

    // Save As is disabled while the state is UNSIGNED. The standalone main has no container, and
    // there Save As stays enabled.
    STATE currentState = (myContainer == null) ? null : myContainer.craft.stateManager.getStateValue(STATENAME.CRAFT_SIGNED);
    // Only if active
    if (STATE.UNSIGNED.equals(currentState)) {
      saveAs.setEnabled(false);
    }
    menu.add(saveAs);
    return menu;
  }

  private void createActionTable(JTextComponent textComponent) {
    actions = new HashMap<Object, Action>();
    Action[] actionsArray = textComponent.getActions();
    for (int i = 0; i < actionsArray.length; i++) {
      Action a = actionsArray[i];
      // Keyed by each action's NAME value; when two actions share a name, the later one replaces
      // the earlier.
      actions.put(a.getValue(Action.NAME), a);
    }
  }

  private Action getActionByName(String name) {
    return actions.get(name);
  }

  private ActionListener saveAsActionListener = new ActionListener() {
    public void actionPerformed(ActionEvent ae) {
      boolean continueSave = false;
      String currentFileName = new String();
      // Reopens the chooser until the chosen file is new or the user agrees to overwrite it;
      // answering No shows the chooser again.
      while (!continueSave) {
        JFileChooser fileChooser = new JFileChooser();
        // 0 is APPROVE_OPTION; cancel or an error return ends Save As without writing.
        if (0 != fileChooser.showSaveDialog(textPane)) {
          return;
        }
        currentFileName = fileChooser.getSelectedFile().getPath();
        if (!fileChooser.getSelectedFile().exists() ||
          JOptionPane.showConfirmDialog(
            thisFrame,
            "The file " + currentFileName + " already exists.\nOverwrite?",
            "File already exists",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.PLAIN_MESSAGE,
            null) == JOptionPane.YES_OPTION) {
          continueSave = true;
        }
      }
      try {
        File             file = new File(currentFileName);
        FileWriter       out = new FileWriter(file);
        String           text = textPane.getText();
        // On Windows each newline becomes CRLF, so "a\nb" is written as "a\r\nb".
        if (System.getProperty("os.name").contains("Windows")) {
          text= text.replace("\n", "\r\n");
          }
        out.write(text);
        out.close();
        // Success and IOException failure are both reported only in the title bar.
        setTitle("Log file saved as: " + currentFileName);
      } catch (IOException e) {
        setTitle("Error saving " + currentFileName);
      } catch (SecurityException e) {
          CraftDialogs.DisplayFailure(myContainer, "Save As", "Insufficient permission to save");
      }
    }
  };

  /** Search for some text. */
  private ActionListener searchActionListener = new ActionListener() {
    public void actionPerformed(ActionEvent event) {
      JPanel searchPanel = new JPanel();
      JLabel searchLabel = new JLabel("Enter case sensitive search text:");
      JButton findButton = new JButton("Find");
      JButton closeButton = new JButton("Close");

      // A new field is made on each Find; on the first Find searchString is null, which leaves the
      // field empty.
      searchField = new JTextField(searchString);   // Init with old search string.
      searchField.setColumns(20);

      searchPanel.add(searchLabel);
      searchPanel.add(searchField);
      searchPanel.add(findButton);
      searchPanel.add(closeButton);

      findButton.addActionListener(findButtonActionListener);
      closeButton.addActionListener(closeButtonActionListener);

      // Non-modal, so the user can click Find again and again while the log stays usable; each
      // Find menu click builds a new dialog.
      searchDialog = new JDialog(thisFrame, "Find", false);
      searchDialog.setContentPane(searchPanel);
      searchDialog.pack();
      searchDialog.setVisible(true);
    }
  };

  // Needed for main.
  private static void createAndShowGUI(String[] args) {
    //Make sure we have nice window decorations.
    JFrame.setDefaultLookAndFeelDecorated(true);

    //Create and set up the window.
    LogFrame frame = new LogFrame(null,  (args.length > 0) ? args[0] : "203.0.113.56", "doclogs.shtml", "Log Failure", null);
    // Exiting on close applies only to this standalone run.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    //Display the window.
    frame.pack();
    // The constructor has already packed and shown the frame, so these two calls repeat that work.
    frame.setVisible(true);
  }
  /**
  * Standalone test harness
  */
  public static void main(String[] args) {
    //Schedule a job for the event dispatch thread:
    //creating and showing this application's GUI.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // Swing components must be built on the event dispatch thread, hence invokeLater.
        createAndShowGUI(args);
      }
    });
  }

  private ActionListener findButtonActionListener = new ActionListener() {
    public void actionPerformed(ActionEvent event) {

      // Saved so the next Find dialog is prefilled with this text.
      searchString = searchField.getText();     // Save this in case the find button is used.
      int index = -1;                      // -1 means search string not found.
      try {
        // Look for the input string from the position where the old search string ends.
        // This way we can find multiple occurrences each click of the find button.
        index = textPane.getDocument().getText(0, textPane.getDocument().getLength()).indexOf(
          searchString, textPane.getSelectionEnd());
        // Searches the document text, whose offsets match selection positions, case-sensitively
        // from the selection end. For "abcabc" and "bc": from 0 the match is at 1 and selects 1 to
        // 3, the next click starts at 3 and finds 4, the one after reports not found.
        if (index >= 0) {                   // 0 indexed 0=first index position.
          textPane.requestFocus();

          textPane.setSelectionStart(index);
          // Selecting the match moves the selection end past it, which is where the next click
          // starts.
          textPane.setSelectionEnd(index + searchString.length());
          textPane.scrollRectToVisible(textPane.modelToView(index + 3));
          // Returns focus to the dialog so Find can be pressed again straight away.
          searchDialog.requestFocus();
        } else {
          JOptionPane.showMessageDialog(myContainer, "search string not found", "Error", JOptionPane.ERROR_MESSAGE);
        }
      } catch (Exception e) {
        // Failures such as a bad document position are only printed.
        e.printStackTrace();
      }
    }
  };

  private ActionListener closeButtonActionListener = new ActionListener() {
    public void actionPerformed(ActionEvent event) {
      searchDialog.setVisible(false);
      // Disposing frees the dialog; the next Find builds a fresh one.
      searchDialog.dispose();
    }
  };

  // the following methods handle the logfile hyperlinks.
  public void hyperlinkUpdate(HyperlinkEvent event) {
    // Only clicks load a link; hover enter and exit events are ignored.
    if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      try {
        // The new page may finish loading after setPage returns, so the title is polled for rather
        // than read now.
        textPane.setPage(event.getURL());
        updateWindowTitle();
      } catch (IOException e) {
        // ignored.
      }
    }
  }

  private void updateWindowTitle() {
    final Runnable checkEditorContents = new Runnable() {
      public void run() {
        // Shared counter; it is reset for each new link by updateWindowTitle.
        checkUrlCount++;
        Document doc = textPane.getDocument();
        if (doc.getLength() > 0) {
          String linkTitle = (String)doc.getProperty("title");
          setTitle(linkTitle);
        }
        // Stops when content has arrived or after CHECK_URL_MAX_COUNT polls, that is 100,
        // whichever comes first.
        if (doc.getLength() > 0 ||
          doc == null ||
          checkUrlCount >= CHECK_URL_MAX_COUNT)
        {
          checkUrlContents.stop();
        }
      }
    };
    checkUrlCount    = 0;
    // Polls with checkEditorContents, passing 125 as the period.
    checkUrlContents = new PeriodicThread(checkEditorContents, 125L);
    checkUrlContents.start();
  }
}
