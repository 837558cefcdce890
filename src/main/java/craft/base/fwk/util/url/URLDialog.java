/*
 * Builds a modal Swing dialog in which the user puts together an ftp or file URL from protocol,
 * user id, password, host, port and directory fields, and keeps a URLModel in step with those
 * fields. Construction lays out the widgets through lazy getters. It then attaches one key
 * listener to every leaf component and one action listener to every combo box, so ordinary key
 * releases and combo changes end in updateUrlFields, which fills the model and refreshes the
 * read-only URL text. Callers load the combo histories with setHistoricalData, show the dialog,
 * then read getAccepted and getUrl once it closes; a cancel leaves getUrl null. When the host is
 * the localized localhost entry, a combo of local IP addresses can appear, and Browse can open a
 * directory chooser on the local file system.
 */
package craft.base.fwk.util.url;

import craft.base.fwk.util.CraftDialogs;
import craft.base.fwk.util.ErrorReporting;
import craft.base.fwk.util.JBusyDialog;
import craft.base.fwk.util.JMarginTextField;
import craft.base.fwk.util.filechooser.FileChooserDialog;
import craft.base.fwk.util.filechooser.FileFilterDirectory;
import craft.base.fwk.util.table.WidgetConstantsI;
import craft.base.fwk.util.table.WidgetUtilities;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Dialog used to select and edit a URLModel.
 */
public class URLDialog
    extends JBusyDialog
    implements URLResource
{
    private static final long serialVersionUID = 1L;

    /**
     * Static switch that turns on console tracing of key events and of listener wiring, and puts
     * the extra URL field into the layout. Because it is static, it affects every instance at
     * once.
     */
    private static boolean debug = false;

    /**
     * Cap on the distinct entries that setHistoricalData keeps for each of the id, host, port and
     * directory combos. It is also the number of visible drop-down rows for those four combos.
     * Default entries count toward the cap.
     */
    private final static int HISTORY_SIZE = 10;
    /**
     * Directory chosen in the most recent browse, shared by all instances. displayFileDialog
     * starts there when the directory combo is blank.
     */
    private static File lastDirectory = null;

    /**
     * Result of the last close, read by getAccepted; it stays false until a close through the OK
     * path.
     */
    private boolean accepted = false;
    /**
     * Model filled from the widgets. It becomes null on cancel or in cleanup, and updateUrlFields
     * creates a new one the next time it runs.
     */
    private URLModel url = null;
    /**
     * When false, setDefaultHost adds no localhost entry, comboChanged keeps the local IP pair
     * hidden, getHostValue does not swap in an IP, Browse stays disabled, and OK is refused for
     * any host that isThisHost reports as this machine. The constructor sets it once.
     */
    boolean isIPEnabled = true;

    /**
     * Localized name for this machine's host entry, read once from the shared bundle. All
     * comparisons against it ignore case.
     */
    private final static String localhost = bundle.getStringSafely("URLModel.localhost");
    /**
     * Protocol names placed in the protocol combo. updateUrlFields, updateButtonsEnability and
     * setProtocolCombo test against them; only file gets a branch of its own.
     */
    public final static String FILE = "file";
    public final static String FTP = "ftp";

    private String helpTag=null;
    /**
     * The three listener instances are kept in fields so that cleanup can detach exactly the
     * objects that initialize attached.
     */
    private KeyListener m_oKeyListener = null;
    private ActionListener m_oActionListener = null;
    private ActionListener m_oBrowseButtonListener =  null;
    /**
     * Raised by show when the dialog was hidden. The next windowActivated clears it and sets focus
     * once.
     */
    private boolean m_bSetInitialFocus = false;
    private JPanel contentPane = null;
    private JPanel contentPanel = null;
    private JPanel controlPanel = null;
    private JLabel urlLabel = null;
    private JMarginTextField urlField = null;
    /**
     * Second read-only field that holds url.getUrl(), while urlField holds url.getDisplayUrl().
     * updateUrlFields always fills it, but it joins the layout only in debug mode.
     */
    private JMarginTextField clearUrlField = null;
    private JLabel protocolLabel = null;
    private JComboBox protocolCombo = null;
    private JLabel idLabel = null;
    private JComboBox idCombo = null;
    private JLabel passwordLabel = null;
    private JPasswordField passwordField = null;
    /**
     * Sub-panel that holds the host combo and, when shown, the local IP label and combo in the
     * same grid row.
     */
    private JPanel hostPanel = null;
    private JLabel hostLabel = null;
    private JComboBox hostCombo = null;
    private JLabel localIPsLabel = null;
    private JComboBox localIPsCombo = null;
    private JLabel portLabel = null;
    private JComboBox portCombo = null;
    private JLabel directoryLabel = null;
    private JComboBox directoryCombo = null;
    private JButton browseButton= null;
    private FlowLayout controlPanelFlowLayout = null;
    private JButton okButton = null;
    private JButton cancelButton = null;
    private JButton helpButton = null;
    /**
     * Directory chooser for the current browse. displayFileDialog resets it to null at the end, so
     * each browse builds a new one.
     */
    private FileChooserDialog fileChooser = null;

    /**
     * Construct a new modal URLDialog.
     *
     * @param frame parent frame
     * @param   isIPEnabled true if local IP addresses can be selected and browsed
     */
    public URLDialog(Frame frame, boolean isIPEnabled)
    {
        // The title comes from the shared bundle. initialize also calls setModal(true), so a
        // visible dialog blocks the caller until close hides it.
        super(frame, URLDialog.bundle.getStringSafely("URLDialog.title"), true);
        this.isIPEnabled = isIPEnabled;
        // Any failure during setup is printed and swallowed, so a caller can receive a partly
        // built dialog instead of an exception. Each lazy getter also catches its own failures.
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit()
        throws Exception
    {
        initialize();
    }

    /**
     * Cleanup UI references.
     */
    public void cleanup()
    {
        // Walks the same component tree that initialize walked and removes the stored listener
        // instances. Only widgets present in the tree at this moment are reached.
        removeKeyListener(this,m_oKeyListener);
        recurseRemoveActionListener(this,m_oActionListener);

        if (browseButton != null)
        {
            browseButton.removeActionListener(m_oBrowseButtonListener);
        }
        m_oKeyListener = null;
        m_oActionListener = null;
        m_oBrowseButtonListener = null;

        // Each clear is guarded because the fields are nulled below. A second call to cleanup
        // therefore passes these checks without touching any widget.
        if (protocolCombo != null)
        {
            protocolCombo.removeAllItems();
        }

        if (idCombo!=null)
        {
            idCombo.removeAllItems();  // remove items
        }

        if (hostCombo != null)
        {
            hostCombo.removeAllItems();
        }

        if (portCombo != null)
        {
            portCombo.removeAllItems();
        }

        if (directoryCombo != null)
        {
            directoryCombo.removeAllItems();
        }
        // After this point the lazy getters would build fresh widgets with no listeners attached.
        // Any method that reads these fields directly, such as updateUrlFields, must not run after
        // cleanup.
        browseButton = null;
        protocolCombo = null;
        idCombo = null;
        hostCombo = null;
        portCombo = null;
        directoryCombo = null;
        url = null;
    }

    /**
     * close this dialog
     * @param    accepted, true if the closure was caused by the OK button
     */
    protected void close(boolean accepted)
    {
        // Cancel drops the model, so getUrl returns null. OK refreshes the model from the fields
        // once more, so edits that no key event reached, such as a selection made with the mouse,
        // are included. The password text is blanked on both paths, and setVisible(false) releases
        // the caller blocked in the modal show.
        this.accepted = accepted;
        if (accepted == false)
        {
            this.url = null;
        }
        else
        {
            updateUrlFields();
        }
        getpasswordField().setText("");
        setVisible(false);
    }

    /**
     * doKeyReleased
     * @param oEvt the KeyEvent
     */
    private void doKeyReleased(KeyEvent oEvt) 
    {
        // Receives every key release on a leaf component or combo editor. Escape clicks Cancel and
        // Enter or carriage return clicks OK, each only while that button is enabled, and the
        // event is consumed. Other keys rebuild the URL unless they come from a combo box itself
        // or are action or modifier keys.
        Object oSrc = oEvt.getSource();
        char cChar = oEvt.getKeyChar();
        // Trace only. It names escape, enter and return, and prints a type name when the source is
        // not a text field.
        if (debug)
        {
            String theChar=null;
            switch (cChar)
            {
                case KeyEvent.VK_ESCAPE: theChar="ESCAPE"; break;
                case KeyEvent.VK_ENTER: theChar="ENTER"; break;
                case '\r': theChar="RETURN"; break;
            }
            String text;
            if (oSrc instanceof JTextField && !(oSrc instanceof JPasswordField))
            {
                text = ((JTextField)oSrc).getText();
            }
            else if (oSrc instanceof JPasswordField)
            {
                // never print the password itself
                text = "********";
            }
            else
            {
                text = oSrc.getClass().getName();
            }
            if (theChar!=null)
            {
                System.out.println("KeyEvent-KeyReleased: src = "+((Component)oSrc).getName()+", char = "+theChar+", item = '"+text+"'");
            }
            else
            {
                System.out.println("KeyEvent-KeyReleased: src = "+((Component)oSrc).getName()+", char = '"+cChar+"', item = '"+text+"'");
            }
        }

        // The switch compares the key character, not the key code, with VK_ESCAPE and VK_ENTER.
        // Their values equal the escape character and '\n', so those cases match the typed
        // characters. '\r' covers a carriage-return character.
        switch (cChar)
        {
            case KeyEvent.VK_ESCAPE:
            {
                if ( getCancelButton().isEnabled() )
                {
                    getCancelButton().doClick();
                    oEvt.consume();
                }
                break;
            }

            case KeyEvent.VK_ENTER :
            case '\r':
            {
                // A key release whose source is an AWT Button or a JButton never clicks OK, so
                // Enter released on Cancel or Browse does not accept the dialog.
                if ( ( oSrc instanceof Button == false) && ( oSrc instanceof JButton == false) && getOKButton().isEnabled() )
                {
                    getOKButton().doClick();
                    oEvt.consume();
                }
                break;
            }
            default:
            {
                // A release whose source is a combo box itself is skipped here. Combo changes
                // reach updateUrlFields through comboChanged.
                if ( oSrc instanceof JComboBox ) break;
                int keyCode = oEvt.getKeyCode();
                // Arrows, function keys and Shift, Control and Alt change no text, so the URL is
                // not rebuilt for them. Every other key rebuilds it from the current widget
                // values.
                if (oEvt.isActionKey()|| keyCode == KeyEvent.VK_SHIFT || keyCode == KeyEvent.VK_CONTROL
                        || keyCode == KeyEvent.VK_ALT)
                {
                    break;
                }
                else
                {
                    updateUrlFields();
                }
            }
            break;
        }
    }

    /**
     * Copies the widget values into the model and shows both URL forms. It reads the combo and
     * text fields directly, so it needs every widget to exist: initialize creates them before its
     * first call, and cleanup removes them.
     */
    private void updateUrlFields()
    {
        // After a cancel the model is null, so a new one is created when the dialog is used again.
        if (url == null)
        {
            url = new URLModel();
        }
        //If chosen protocol is file, only the protocol goes into the URL.
        if (FILE.equals(getJComboBoxText(protocolCombo)))
        {
            url.setFields(getJComboBoxText(protocolCombo), "", "", "", "", "");
            urlField.setText(url.getDisplayUrl());
            clearUrlField.setText(url.getUrl());
            return;
        }

        String passwd;
        try
        {
            // The password is copied from the field's char array into a String, because the model
            // takes it as text.
            passwd = new String(passwordField.getPassword());
            if (passwd == null)
            {
                passwd = "";
            }
        }
        catch (NullPointerException excep)
        {
            passwd = "";
        }
        // The argument order is protocol, user id, password, host, port, directory. For example,
        // ftp with user id u, an empty password, a remote host h, port 21 and directory d passes
        // ("ftp", "u", "", "h", "21", "d"). The model derives both URL strings from these values.
        url.setFields(getJComboBoxText(protocolCombo),
                      getJComboBoxText(idCombo),
                      passwd,
                      getHostValue(),
                      getJComboBoxText(portCombo),
                      getJComboBoxText(directoryCombo));
        urlField.setText(url.getDisplayUrl());
        clearUrlField.setText(url.getUrl());
    }

    /**
     * If user chose localhost then when the user selects an ip adress associated
     * with it will return the ip adress. else it returns regular host name
     */
    private String getHostValue()
    {
        // An empty host gives an empty string. Otherwise the host text is returned as typed,
        // except for the localhost entry when IPs are enabled.
        String hostEntry = getJComboBoxText(hostCombo);
        if (hostEntry==null || hostEntry.equals(""))
        {
            return "";
        }

        // For the localhost entry with IPs enabled, the selected local IP replaces the name. If
        // only one local address exists, the IP combo stays hidden, yet its single preselected
        // entry is still used here. If no address exists, the result is empty.
        if (hostEntry.equalsIgnoreCase(localhost) && isIPEnabled == true)
        {
            hostEntry = getJComboBoxText(localIPsCombo);
            return (hostEntry!=null && ! hostEntry.equals(""))?hostEntry:"";
        }
        return hostEntry;
    }

    /**
     * Returns the selected item as a String and maps no selection to an empty string, so callers
     * can call equals without a null check. The cast expects String items.
     */
    private String getJComboBoxText(JComboBox box)
    {
        String text = (String) box.getSelectedItem();
        if (text == null)
        {
            text = "";
        }
        return text;
    }

    /**
     *    If localhost is selected show all local ips in a combo box
     */
    private void showLocalIPs()
    {
        // Adds the IP label and combo to the host panel's row 0, at columns 1 and 2, to the right
        // of the host combo. The ancestor test makes repeated calls harmless, because the pair is
        // added only while absent.
        if ( getHostPanel().isAncestorOf(getLocalIPsCombo()) == false )
        {
            GridBagConstraints constraintsLocalIPsLabel = new GridBagConstraints();
            GridBagConstraints constraintsLocalIPsCombo = new GridBagConstraints();

            //Prepare constraints for local ip labels and combo box
            constraintsLocalIPsLabel.gridx = 1;
            // Row and column here are grid cells within hostPanel, not within the main content
            // panel.
            constraintsLocalIPsLabel.gridy = 0;
            constraintsLocalIPsLabel.gridwidth    = 1;
            constraintsLocalIPsLabel.gridheight   = 1;
            constraintsLocalIPsLabel.fill         = GridBagConstraints.NONE;
            constraintsLocalIPsLabel.anchor       = GridBagConstraints.NORTHEAST;
            constraintsLocalIPsLabel.weightx      = 0.0;
            constraintsLocalIPsLabel.weighty      = 0.0;
            constraintsLocalIPsLabel.insets       = new Insets(0, 20, 0 ,0);

            //add local ip labels
            getHostPanel().add(getLocalIPsLabel(), constraintsLocalIPsLabel);

            constraintsLocalIPsCombo.gridx = 2;
            constraintsLocalIPsCombo.gridy = 0;
            constraintsLocalIPsCombo.gridwidth    = 1;
            constraintsLocalIPsCombo.fill         = GridBagConstraints.NONE;
            constraintsLocalIPsCombo.gridheight   = 1;
            constraintsLocalIPsCombo.anchor       = GridBagConstraints.NORTHWEST;
            constraintsLocalIPsCombo.weightx      = 0.0;
            constraintsLocalIPsCombo.weighty      = 0.0;
            constraintsLocalIPsCombo.insets       = new Insets(0, 4, 0 ,0);

            //add local ip combo
            getHostPanel().add(getLocalIPsCombo(), constraintsLocalIPsCombo);
        }
    }

    /**
     *  Remove local ips labels and combo box
     */
    private void hideLocalIPs()
    {
        //remove local ips labels and combo box
        if ( getHostPanel().isAncestorOf(getLocalIPsCombo()) == true )
        {
            // Guarded by the same ancestor test as showLocalIPs. The container must be validated
            // afterwards to close the gap, which comboChanged does.
            getHostPanel().remove(getLocalIPsLabel());
            getHostPanel().remove(getLocalIPsCombo());
        }
    }

    /**
     * Add default port in port comboBox.
     */
    private String setDefaultPort()
    {
        // Appends 21, the standard FTP control port, and selects index 0. Both callers run it on
        // an empty port combo, so 21 is first. The value is returned so that setHistoricalData
        // counts it as already present.
        String defaultFtpPort = "21";
        getPortCombo().addItem(defaultFtpPort);
        getPortCombo().setSelectedIndex(0);
        return defaultFtpPort;
    }

    /**
     * Set default host (localhost) in host comboBox
     * @return the default host name
     */
    private String setDefaultHost()
    {
        // With IPs enabled, appends the localhost entry, selects it at index 0 and returns it for
        // the history de-duplication. Otherwise it adds nothing and returns null, which
        // setHistoricalData skips.
        if (isIPEnabled)
        {
            getHostCombo().addItem(localhost);
            getHostCombo().setSelectedIndex(0);
            return localhost;
        }
        else
        {
            return null;
        }
    }

    /**
     * Handle the error Exception
     */
    private void handleException(Throwable exception)
    {
        // Reports a failure caught in a lazy getter through ErrorReporting, tagged with this class
        // name. The getter then returns whatever its field holds, which may be null or a
        // half-configured widget.
        ErrorReporting.display(getClass().getName(), "handleException", exception);
    }

    /**
     * Initialize the URLDialog class and its components.
     */
    private void initialize()
    {
        // Runs once, from the constructor. The model is created first so that updateUrlFields has
        // one to fill when the first listener fires.
        url = new URLModel();
        setName("URLDialog");
        setResizable(true);
        setModal(true);
        // Building the content pane calls every lazy getter and creates the whole widget tree. The
        // listener walks below depend on that tree already existing.
        setContentPane(getcontentPane());
        setTitle(URLDialog.bundle.getStringSafely("URLDialog.title"));
        addWindowListener(new WindowAdapter()
        {
            //Set the initial focus once after the dialog has been shown.
            public void windowActivated(WindowEvent oWndEvent)
            {
                // windowOpened covers the first display only, since AWT sends it once per window.
                // m_bSetInitialFocus makes focus reset again on later shows of the same dialog.
                if (m_bSetInitialFocus)
                {
                    m_bSetInitialFocus = false;
                    initializeFocus();
                }
            }

            public void windowOpened(WindowEvent e)
            {
                initializeFocus();
            }
            public void windowClosing(WindowEvent e)
            {
                // Closing from the title bar counts as cancel and drops the model.
                close(false);
            }
        });

        m_oBrowseButtonListener = new BrowseButtonActionListener();
        m_oKeyListener = new TextFieldKeyListener();
        m_oActionListener = new ComboBoxActionListener();
        // The key listener goes onto every leaf component, and onto the editor component of each
        // combo. The action listener goes onto each combo. Both walks run while the local IP pair
        // is still in the host panel, so that combo receives both listeners even if it is hidden
        // later.
        addKeyListener(this, m_oKeyListener);
        recurseAddActionListener(this,m_oActionListener);
        getBrowseButton().addActionListener(m_oBrowseButtonListener);
        // pack sizes the dialog with the local IP pair that getHostPanel added. comboChanged may
        // then remove the pair and validate, and the window keeps its packed size.
        pack();
        // Treats the default host as a fresh selection. This decides whether the IP pair is shown,
        // sets the button states and writes the first URL text.
        comboChanged(getHostCombo());
    }

    private void updateButtonsEnability()
    {
        // Reads the protocol and host fields directly. isThisHost may consult the name resolver,
        // so this call can wait on lookups.
        String protocolEntry = getJComboBoxText(protocolCombo);
        String hostEntry = getJComboBoxText(hostCombo);

        // For file, every input except the protocol is disabled and OK stays enabled, because a
        // file URL carries only its protocol.
        if (FILE.equals(protocolEntry))
        {
            getIdCombo().setEnabled(false);
            getpasswordField().setEnabled(false);
            getHostCombo().setEnabled(false);
            getPortCombo().setEnabled(false);
            getDirectoryCombo().setEnabled(false);
            getLocalIPsCombo().setEnabled(false);
            getBrowseButton().setEnabled(false);
            getOKButton().setEnabled(true);
        }
        else
        {
            getIdCombo().setEnabled(true);
            getpasswordField().setEnabled(true);
            getHostCombo().setEnabled(true);
            getPortCombo().setEnabled(true);
            getDirectoryCombo().setEnabled(true);
            getLocalIPsCombo().setEnabled(true);

            // OK needs a non-empty host that is either not this machine or allowed because IPs are
            // enabled. Browse needs a host that is this machine with IPs enabled. Examples: a
            // remote name enables OK and disables Browse, and the localhost entry with isIPEnabled
            // false disables both.
            getOKButton().setEnabled(hostEntry!=null && ! hostEntry.equals("") && (! isThisHost(hostEntry) || isIPEnabled));
            getBrowseButton().setEnabled(hostEntry!=null && ! hostEntry.equals("") && isThisHost(hostEntry) && isIPEnabled);
        }
    }

    public boolean isThisHost(String host)
    {
        // Matches the localized localhost entry, then this machine's host name as reported by
        // InetAddress.getLocalHost, both ignoring case. It then checks each address that name
        // resolves to, as an exact text match. If the name resolves to two addresses, typing
        // either address returns true. An alias that differs from getHostName returns false. The
        // host must not be null.
        if (host.equalsIgnoreCase(localhost))
        {
            return true;
        }
        try
        {
            InetAddress localHost =  InetAddress.getLocalHost();
            // Check direct hit
            if (localHost.getHostName().compareToIgnoreCase(host)==0)
            {
                return true;
            }

            // Check alternative addresses
            InetAddress[] addresses = InetAddress.getAllByName(localHost.getHostName());
            for (int i=0; i<addresses.length; i++)
            {
                if (addresses[i].getHostAddress().compareTo(host)==0)
                {
                    return true;
                }
            }
            return false;
        }
        catch (UnknownHostException | SecurityException e)
        {
            return false;
        }
    }

    /**
     * Enable or disable the buttons of this dialog.
     *
     * @param state false to disable all buttons, true to restore their normal state
     */
    private void enableAllButtons(boolean state)
    {
        // Disabling turns off all four buttons while a browse runs. Re-enabling does not switch OK
        // and Browse on blindly; it recomputes them from the current fields, since either may need
        // to stay off.
        getCancelButton().setEnabled(state);
        getHelpButton().setEnabled(state);
        if (state)
        {
            updateButtonsEnability();
        }
        else
        {
            getBrowseButton().setEnabled(state);
            getOKButton().setEnabled(state);
        }
    }

    private void initializeFocus()
    {
        // Focus goes to the user id combo when it is blank, otherwise to the password field. After
        // setHistoricalData preselects an id, typing therefore starts in the password field.
        if ( getJComboBoxText(idCombo).equals("") )
        {
            getIdCombo().requestFocus();
        }
        else
        {
            getpasswordField().requestFocus();
        }
    }

    /**
     * This function returns a list of all the components in thePanel
     * and recurs into subpanels
     * @param    thePanel   -  The container to search
     */
    public static Component[] getPanelComponentList(Container thePanel)
    {
        // Flattens a container into its leaf components depth-first, in getComponents order. It
        // descends only into JPanel, JRootPane and JLayeredPane. Other containers, combo boxes
        // included, are returned whole. For this dialog the walk passes through the root pane, the
        // layered pane, the content pane and its panels. The empty glass pane is a JPanel and
        // contributes nothing.
        Vector panelComponent = new Vector();
        Component[] com = thePanel.getComponents();
        for (int i = 0; i < com.length; i++)
        {
            if (com[i] instanceof JPanel || com[i] instanceof JRootPane || com[i] instanceof JLayeredPane)
            {
                Component[] subCom = getPanelComponentList((Container)com[i]);
                for (int j=0; j< subCom.length; j++) panelComponent.addElement(subCom[j]);
            }
            else if (com[i] instanceof Component)
            {
                panelComponent.addElement(com[i]);
            }
        }
        Component[] allCom = new Component[panelComponent.size()];
        allCom = (Component[])panelComponent.toArray(allCom);
        return allCom;
    }

    /**
     * Add the KeyListener to all the components of  this container.
     * @param theContainer The container to which the KeyListener will be attached.
     */
    public static void addKeyListener(Container theContainer, KeyListener oListener)
    {
        // Because the flattening stops at combo boxes, the listener is attached to each combo's
        // editor component, where typed text goes. It does not go onto the combo or its arrow
        // button. Being static, the method touches only the listener it is given.
        Component[] theComps = getPanelComponentList(theContainer);
        for (int idx=0; idx < theComps.length; idx++)
        {
            if ( theComps[idx] instanceof JComboBox )
            {
                ((JComboBox)theComps[idx]).getEditor().getEditorComponent().addKeyListener(oListener);
            }
            else
            {
                theComps[idx].addKeyListener(oListener);
            }
            if (debug) System.err.println("added key listener for : "+theComps[idx]);
        }
    }

    /**
     * Remove the KeyListener from all the components in this container.
     * @param theContainer The container from which the KeyListener will be removed.
     */
    public static void removeKeyListener(Container theContainer, KeyListener oListener)
    {
        // Mirror of addKeyListener that removes the listener the same way. A component missing
        // from the tree at call time keeps its listener.
        Component[] theComps = getPanelComponentList(theContainer);
        for (int idx=0; idx < theComps.length; idx++)
        {
            if ( theComps[idx] instanceof JComboBox )
            {
                ((JComboBox)theComps[idx]).getEditor().getEditorComponent().removeKeyListener(oListener);
            }
            else
            {
                theComps[idx].removeKeyListener(oListener);
            }
            if (debug) System.err.println("removed key listener for : "+theComps[idx]);
        }
    }

    /**
     * Recursively add the ActionListener to every combo box in the component tree.
     *
     * @param oComp the component
     * @param oListener the ActionListener
     */
    private static final void recurseAddActionListener( Component oComp, ActionListener oListener)
    {
        // Unlike getPanelComponentList, this walk opens any Container. It stops at each JComboBox,
        // so the combo's internal children are not visited. Null is ignored. From this dialog
        // during initialize it reaches the six combos: protocol, id, host, local IPs, port and
        // directory.
        if ( oComp!=null )
        {
            if ( oComp instanceof JComboBox )
            {
                ((JComboBox)oComp).addActionListener(oListener);
            }
            else if ( oComp instanceof Container )
            {
                Component[] oChildComp = ((Container)oComp).getComponents();
                for ( int nIter=0; nIter<oChildComp.length; nIter++ )
                {
                    recurseAddActionListener(oChildComp[nIter],oListener);
                }
            }
        }
    }

    /**
     * Recursively remove the ActionListener from every combo box in the component tree.
     *
     * @param oComp the component
     * @param oListener the ActionListener
     */
    private static final void recurseRemoveActionListener(Component oComp, ActionListener oListener)
    {
        // Same walk as recurseAddActionListener, removing the listener instead of adding it.
        if ( oComp!=null )
        {
            if ( oComp instanceof JComboBox )
            {
                ((JComboBox)oComp).removeActionListener(oListener);
            }
            else if ( oComp instanceof Container )
            {
                Component[] oChildComp = ((Container)oComp).getComponents();
                for ( int nIter=0; nIter<oChildComp.length; nIter++ )
                {
                    recurseRemoveActionListener(oChildComp[nIter],oListener);
                }
            }
        }
    }

    public void setHelpTag(String tag)
    {
        helpTag = tag;
    }

    /**
     * Show the URLDialog Dialog. It position the dialog to the center of the parentDialog.
     *
     */
    public void show()
    {
        // Centers on the parent when there is one; the parent is cast to Window. setVisible(true)
        // also reaches this override through Component.show(boolean), so callers that use
        // setVisible get the same centering.
        if (getParent() != null)
        {
            WidgetUtilities.center((Window)getParent(), this);
        }
        // The flag is raised only when the dialog was hidden, so calling show on an already
        // visible dialog does not move focus again.
        m_bSetInitialFocus = !(isVisible());
        super.show();
    }

    /**
     * Displays a dialog that contains a FileChooserComponent.
     * If a directory was selected, its path is put into the directory combo box.
     */
    private void displayFileDialog()
    {
        try
        {
            // Marks the dialog busy and disables every button while the chooser is open. Both
            // catch blocks fall through to the last three lines, so busy state and buttons are
            // restored after an error too.
            setBusy(true);
            enableAllButtons(false);

            FileFilter[] filter=null;

            if (filter == null)
            {
                // The chooser receives a single directory filter.
                filter = new FileFilter[1];
                filter[0] = new FileFilterDirectory();
            }

            if (fileChooser == null)
            {
                fileChooser = new FileChooserDialog(WidgetUtilities.getFrame(this), filter,
                                                    URLResource.bundle.getStringSafely("FileChooser.selectDir"),
                                                    2,
                                                    1);
            }

            // The start directory is chosen in this order: the directory combo's text when it is
            // not blank, then the last directory chosen by any instance, then the JVM working
            // directory from user.dir. For example, a blank combo after an earlier browse to /a/b
            // starts at /a/b.
            File startDirectory = null;
            if (getJComboBoxText(directoryCombo).trim().length()>0)
            {
                startDirectory = new File(getJComboBoxText(directoryCombo));
            }
            if (startDirectory == null && lastDirectory!=null)
            {
                startDirectory = lastDirectory;
            }
            if (startDirectory == null)
            {
                String smDirectory = System.getProperty("user.dir");
                startDirectory = new File(smDirectory);
            }

            if (startDirectory != null)
            {
                fileChooser.setCurrentDirectory(startDirectory);
            }

            File result = fileChooser.showDialog();
            // The result is used only when the chooser reports popdown state 0 and returned a
            // file; any other outcome leaves the directory combo unchanged.
            if ((fileChooser.getPopdownState()==0) && (result!=null))
            {
                // A path that does not exist is created together with its parents, and the
                // chooser's current directory is used if that fails. An existing plain file is
                // replaced by its parent directory, or by the current directory when it has no
                // parent.
                if ( ! result.exists() )
                {
                    if (! result.mkdirs())
                    {
                        result = fileChooser.getCurrentDirectory();
                    }
                }
                else if (! result.isDirectory() )
                {
                    String parentName = result.getParent();
                    if (parentName == null)
                    {
                        result = fileChooser.getCurrentDirectory();
                    }
                    else
                    {
                        result = new File(parentName);
                    }
                }
                // lastDirectory is updated even when the result is a fallback, so the next browse
                // in any instance starts there.
                lastDirectory = result;
                String path = result.getAbsolutePath();
                // The path passes through the editor, whose document is a DirectoryDocument, and
                // the text read back is what gets selected, so a backslash rewritten as a slash
                // stays rewritten. Selecting the item fires the combo's action event, and
                // comboChanged then rebuilds the URL.
                getDirectoryCombo().getEditor().setItem(path);
                String updatedPath = (String)getDirectoryCombo().getEditor().getItem();
                getDirectoryCombo().setSelectedItem(updatedPath);
            }
        }
        catch (SecurityException e)
        {
            // A SecurityException gets its own message. Any other failure is shown generically and
            // also reported through ErrorReporting.
            CraftDialogs.DisplayFailure(null,
                                        "Edit URL",
                                        "This Craft instance does not have sufficient permission to browse the local file system.");
        }
        catch (Throwable t)
        {
            CraftDialogs.DisplayFailure(null,
                                        "Edit URL",
                                        "Error: could not browse the local file system.");
            ErrorReporting.display(getClass().getName(), "displayFileDialog", t);
        }
        fileChooser = null;
        setBusy(false);
        enableAllButtons(true);
    }

    private void comboChanged(JComboBox combo)
    {
        // A host change decides whether the local IP pair is visible. It appears only with IPs
        // enabled, the localhost entry selected and more than one local address. For example,
        // addresses A and B show the pair, while A alone keeps it hidden and getHostValue uses A.
        // validate then lays out the changed host panel.
        if (getHostCombo().equals(combo) )
        {
            String hostEntry = getJComboBoxText(hostCombo);

            // If "localhost" is selected then a list of all ips with that adress is
            // displayed in a combo box else this gui part is not displayed
            if ( isIPEnabled && hostEntry!=null && hostEntry.equalsIgnoreCase(localhost) && getLocalIPsCombo().getItemCount() > 1 )
            {
                showLocalIPs();
            }
            else
            {
                hideLocalIPs();
            }
            updateButtonsEnability();
            validate();
        }
        // A protocol change refreshes only the button states. Changes from any other combo go
        // straight to the URL rebuild below.
        if ( getProtocolCombo().equals(combo) )
        {
            updateButtonsEnability();
        }
        // Every call ends by rebuilding the model and both URL fields from the widgets.
        updateUrlFields();
    }

    // ------  GUI  ------
    /**
     *  controlPanel component
     */
    private JPanel getcontrolPanel()
    {
        if (controlPanel == null)
        {
            try
            {
                // Only OK and Cancel go into this panel, so matchWidth works on those two buttons.
                controlPanel = new JPanel();
                controlPanel.setName("controlPanel");
                controlPanel.setLayout(getcontrolPanelFlowLayout());
                controlPanel.add(getOKButton(),     getOKButton().getName());
                controlPanel.add(getCancelButton(), getCancelButton().getName());
                // The help button is created but not shown.
                getHelpButton();

                //Resize buttons in control panel to match.
                Component[] buttons = controlPanel.getComponents();
                               WidgetUtilities.matchWidth(buttons, 65, 21);
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return controlPanel;
    }

    private FlowLayout getcontrolPanelFlowLayout()
    {
        FlowLayout controlPanelFlowLayout = null;
        try
        {
            // Centered flow with a vertical gap of 4 pixels between rows and at the panel's top
            // and bottom edges. A new layout object is built on each call.
            controlPanelFlowLayout = new FlowLayout();
            controlPanelFlowLayout.setAlignment(FlowLayout.CENTER);
            controlPanelFlowLayout.setVgap(4);
        }
        catch (Throwable Exc)
        {
            handleException(Exc);
        }
        return controlPanelFlowLayout;
    }

    /**
     *  urlLabel component
     */
    private JLabel getUrlLabel()
    {
        if (urlLabel == null)
        {
            try
            {
                urlLabel = new JLabel();
                urlLabel.setName("urlLabel");
                urlLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                urlLabel.setText(bundle.getStringSafely("URLDialog.url"));
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return urlLabel;
    }

    /**
     *  urlField component
     */
    private JTextField getUrlField()
    {
        if (urlField == null)
        {
            try
            {
                urlField = new JMarginTextField();
                // Read-only display of url.getDisplayUrl(). The user edits the parts, never this
                // text.
                urlField.setEditable(false);
                urlField.setName("urlField");
                urlField.setPreferredSize(new Dimension(400, 19));
                urlField.setMinimumSize(new Dimension(300, 19));
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return urlField;
    }

    /**
     *  clearUrlField component
     */
    private JTextField getClearUrlField()
    {
        if (clearUrlField == null)
        {
            try
            {
                clearUrlField = new JMarginTextField();
                clearUrlField.setEditable(false);
                clearUrlField.setName("clearUrlField");
                clearUrlField.setPreferredSize(new Dimension(400, 19));
                clearUrlField.setMinimumSize(new Dimension(300, 19));
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return clearUrlField;
    }

    /**
     *  protocolLabel component
     */
    private JLabel getProtocolLabel()
    {
        if (protocolLabel == null)
        {
            try
            {
                protocolLabel = new JLabel();
                protocolLabel.setName("urlLabel");
                protocolLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                protocolLabel.setText(bundle.getStringSafely("URLDialog.protocol"));
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return protocolLabel;
    }

    /**
     *  protocol field
     */
    private JComboBox getProtocolCombo()
    {
        if (protocolCombo == null)
        {
            try
            {
                // Not editable, so only the listed protocols can be chosen. The first item added
                // becomes the model's selection, so a fresh dialog starts in ftp mode.
                protocolCombo = new JComboBox<>();
                protocolCombo.setEditable(false);
                protocolCombo.setName("protocolCombo");
                protocolCombo.setPreferredSize(new Dimension(60, 19));
                protocolCombo.setMinimumSize(new Dimension(60, 19));
                protocolCombo.setMaximumRowCount(2);
                protocolCombo.addItem(FTP);
                protocolCombo.addItem(FILE);
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return protocolCombo;
    }

    void setProtocols(String[] protocols)
    {
        // Replaces the protocol choices with the given names, in order. Any name other than file
        // takes the non-file branch in updateUrlFields and updateButtonsEnability.
        getProtocolCombo().removeAllItems();
        for (int idx=0; idx<protocols.length; idx++)
        {
            getProtocolCombo().addItem(protocols[idx]);
        }
    }

    /**
     *  idLabel component
     */
    private JLabel getidLabel()
    {
        if (idLabel == null)
        {
            try
            {
                idLabel = new JLabel();
                idLabel.setName("idLabel");
                idLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                idLabel.setText(bundle.getStringSafely("URLDialog.userId"));
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return idLabel;
    }

    /**
     *  userId field
     */
    private JComboBox getIdCombo()
    {
        if (idCombo == null)
        {
            try
            {
                // Editable, so new ids can be typed. The VerboseComboBoxEditor is installed before
                // initialize attaches the key listener, so the listener lands on this editor's
                // component.
                idCombo = new JComboBox<>();
                idCombo.setName("idCombo");
                idCombo.setPreferredSize(new Dimension(166, 19));
                idCombo.setMaximumRowCount(HISTORY_SIZE);
                idCombo.setEditable(true);
                idCombo.setMinimumSize(new Dimension(116, 19));
                idCombo.setEditor(new VerboseComboBoxEditor());
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return idCombo;
    }

    /**
     *  passwordLabel component
     */
    private JLabel getpasswordLabel()
    {
        if (passwordLabel == null)
        {
            try
            {
                passwordLabel = new JLabel();
                passwordLabel.setName("passwordLabel");
                passwordLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                passwordLabel.setText(bundle.getStringSafely("URLDialog.password"));
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return passwordLabel;
    }

    /**
     *  passwordField field
     */
    private JPasswordField getpasswordField()
    {
        if (passwordField == null)
        {
            try
            {
                passwordField = new JPasswordField();
                passwordField.setName("passwordField");
                passwordField.setPreferredSize(new Dimension(150, 19));
                passwordField.setMinimumSize(new Dimension(100, 19));
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return passwordField;
    }

    /**
     *  hostLabel component
     */
    private JLabel getHostLabel()
    {
        if (hostLabel == null)
        {
            try
            {
                hostLabel = new JLabel();
                hostLabel.setName("hostLabel");
                hostLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                hostLabel.setText(bundle.getStringSafely("URLDialog.host"));
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return hostLabel;
    }

    /**
     *  pane to hold host combo box and "localIPs" if selected host is "localhost"
     */
    private JPanel getHostPanel()
    {
        if (hostPanel == null)
        {
            try
            {
                // Row 0 holds the host combo at column 0; showLocalIPs fills columns 1 and 2.
                GridBagConstraints constraintsHostField = new GridBagConstraints();
                hostPanel = new JPanel();
                hostPanel.setName("hostPane");
                hostPanel.setLayout(new GridBagLayout());

                constraintsHostField.gridx = 0;
                constraintsHostField.gridy = 0;
                constraintsHostField.gridwidth    = 1;
                constraintsHostField.gridheight   = 1;
                constraintsHostField.anchor       = GridBagConstraints.NORTHWEST;
                constraintsHostField.weightx      = 0.0;
                constraintsHostField.weighty      = 0.0;
                constraintsHostField.insets       = new Insets(0, 0, 0 ,0);

                hostPanel.add(getHostCombo(), constraintsHostField);
                // hostPanel is already assigned, so the getHostPanel call inside showLocalIPs
                // returns it instead of recursing. The pair is added unconditionally here, and
                // comboChanged removes it later when it does not apply.
                showLocalIPs();
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return hostPanel;
    }

    /**
     *  hostName field
     */
    private JComboBox getHostCombo()
    {
        if (hostCombo == null)
        {
            try
            {
                hostCombo = new JComboBox<>();
                hostCombo.setName("hostCombo");
                hostCombo.setPreferredSize(new Dimension(166, 19));
                // Runs while hostCombo is assigned but not yet editable. The nested getHostCombo
                // returns this instance, and with IPs enabled the localhost entry becomes the
                // first item and the selection.
                setDefaultHost();
                hostCombo.setMaximumRowCount(HISTORY_SIZE);
                hostCombo.setEditable(true);
                hostCombo.setMinimumSize(new Dimension(116, 19));
                hostCombo.setEditor(new VerboseComboBoxEditor());
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return hostCombo;
    }

    /**
     *  localIPsLabel component
     */
    private JLabel getLocalIPsLabel()
    {
        if (localIPsLabel == null)
        {
            try
            {
                localIPsLabel = new JLabel();
                localIPsLabel.setName("localIPsLabel");
                localIPsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                localIPsLabel.setText(bundle.getStringSafely("URLDialog.localIPs"));
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return localIPsLabel;
    }

    /**
     *  localIPsCombo field
     */
    private JComboBox getLocalIPsCombo()
    {
        if (localIPsCombo == null)
        {
            try
            {
                localIPsCombo = new JComboBox<>();
                localIPsCombo.setName("localIPsCombo");
                localIPsCombo.setPreferredSize(new Dimension(166, 19));
                localIPsCombo.setMaximumRowCount(5);
                localIPsCombo.setEditable(false);
                localIPsCombo.setMinimumSize(new Dimension(116, 19));

                // Filled once from URLModel.getIpAdresses when the combo is created, with the
                // first address preselected when any exist. An empty list leaves no selection, so
                // getHostValue yields an empty host for the localhost entry.
                Vector localIPs = URLModel.getIpAdresses();

                Iterator iterator = localIPs.iterator();
                while (iterator.hasNext())
                {
                    localIPsCombo.addItem((String)iterator.next());
                }

                if (localIPs.size()>0)
                {
                    localIPsCombo.setSelectedIndex(0);
                }
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return localIPsCombo;
    }

    /**
     *  portLabel component
     */
    private JLabel getPortLabel()
    {
        if (portLabel == null)
        {
            try
            {
                portLabel = new JLabel();
                portLabel.setName("portLabel");
                portLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                portLabel.setText(bundle.getStringSafely("URLDialog.port"));
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return portLabel;
    }

    /**
     *  portNumber field
     */
    private JComboBox getPortCombo()
    {
        if (portCombo == null)
        {
            try
            {
                portCombo = new JComboBox<>();
                portCombo.setName("portCombo");
                portCombo.setPreferredSize(new Dimension(70, 19));
                // setDefaultPort makes 21 the first item and the selection before the combo
                // becomes editable.
                setDefaultPort();
                portCombo.setMaximumRowCount(HISTORY_SIZE);
                portCombo.setEditable(true);
                portCombo.setMinimumSize(new Dimension(60, 19));
                portCombo.setEditor(new VerboseComboBoxEditor());
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return portCombo;
    }

    /**
     *  directoryLabel component
     */
    private JLabel getDirectoryLabel()
    {
        if (directoryLabel == null)
        {
            try
            {
                directoryLabel = new JLabel();
                directoryLabel.setName("directoryLabel");
                directoryLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                directoryLabel.setText(bundle.getStringSafely("URLDialog.directory"));
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return directoryLabel;
    }

    /**
     *  directoryName field
     */
    private JComboBox getDirectoryCombo()
    {
        if (directoryCombo == null)
        {
            try
            {
                directoryCombo = new JComboBox<>();
                directoryCombo.setName("directoryCombo");
                directoryCombo.setPreferredSize(new Dimension(316, 19));
                directoryCombo.setMaximumRowCount(HISTORY_SIZE);
                directoryCombo.setEditable(true);
                directoryCombo.setMinimumSize(new Dimension(216, 19));
                // The editor's text component gets a DirectoryDocument before the editor is
                // installed, so each insert into the directory editor, typed, pasted or set by
                // code, has its backslashes turned into slashes. The cast expects the editor
                // component to be a JTextField.
                ComboBoxEditor editor = new VerboseComboBoxEditor();

                ((JTextField)editor.getEditorComponent()).setDocument(new DirectoryDocument());

                directoryCombo.setEditor(editor);
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return directoryCombo;
    }

    /**
     *  browseButton component
     */
    private JButton getBrowseButton()
    {
        if (browseButton == null)
        {
            try
            {
                browseButton = new JButton();
                browseButton.setName("browseButton");
                browseButton.setText(WidgetConstantsI.BROWSE);
                browseButton.setMargin(new Insets(2, 10, 2, 10));

                // The width comes from the text and margins at creation; only the height is forced
                // to 21 pixels.
                int currentWidth = browseButton.getPreferredSize().width;
                browseButton.setPreferredSize(new Dimension( currentWidth, 21));
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return browseButton;
    }

    /**
     *  okButton component
     */
    private JButton getOKButton()
    {
        if (okButton == null)
        {
            try
            {
                okButton = new JButton();
                okButton.setName("okButton");
                okButton.setText(WidgetConstantsI.OK);
                // Clicking closes the dialog with acceptance. doKeyReleased reaches the same path
                // by clicking this button when Enter is released.
                okButton.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent event)
                    {
                        close(true);
                    }
                });
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return okButton;
    }

    /**
     *  cancelButton component
     */
    private JButton getCancelButton()
    {
        if (cancelButton == null)
        {
            try
            {
                cancelButton = new JButton();
                cancelButton.setName("cancelButton");
                cancelButton.setText(WidgetConstantsI.CANCEL);
                // Cancel, Escape through doKeyReleased, and closing the window all go through
                // close(false).
                cancelButton.addActionListener(new java.awt.event.ActionListener()
                {
                    public void actionPerformed(ActionEvent event)
                    {
                        close(false);
                    }
                });
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return cancelButton;
    }

    /**
     *  helpButton component
     */
    private JButton getHelpButton()
    {
        if (helpButton == null)
        {
            try
            {
                // Has no listener of its own; callers attach one through addHelpButtonListener.
                helpButton = new JButton();
                helpButton.setName("helpButton");
                helpButton.setText(WidgetConstantsI.HELP);
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return helpButton;
    }

    /**
     *  contentPane component
     */
    private JPanel getcontentPane()
    {
        if (contentPane == null)
        {
            try
            {
                // Two-row grid. The field panel on top takes all extra space in both directions;
                // the button row below stretches only horizontally.
                GridBagConstraints constraintsContentPanel = new GridBagConstraints();
                GridBagConstraints constraintsControlPanel = new GridBagConstraints();

                contentPane = new JPanel();
                contentPane.setName("contentPane");
                contentPane.setLayout(new GridBagLayout());

                constraintsContentPanel.gridx = 0;
                constraintsContentPanel.gridy = 0;
                constraintsContentPanel.gridwidth    = 1;
                constraintsContentPanel.gridheight   = 1;
                constraintsContentPanel.fill         = GridBagConstraints.BOTH;
                constraintsContentPanel.anchor       = GridBagConstraints.NORTHWEST;
                constraintsContentPanel.weightx      = 1.0;
                constraintsContentPanel.weighty      = 1.0;
                constraintsContentPanel.insets       = new Insets(14, 6, 0, 6);
                contentPane.add(getcontentPanel(), constraintsContentPanel);

                constraintsControlPanel.gridx = 0;
                constraintsControlPanel.gridy = 1;
                constraintsControlPanel.gridwidth    = 1;
                constraintsControlPanel.gridheight   = 1;
                constraintsControlPanel.fill         = GridBagConstraints.HORIZONTAL;
                constraintsControlPanel.anchor       = GridBagConstraints.CENTER;
                constraintsControlPanel.weightx      = 1.0;
                constraintsControlPanel.weighty      = 0.0;
                constraintsControlPanel.insets       = new Insets(12, 6, 10, 6);
                contentPane.add(getcontrolPanel(), constraintsControlPanel);
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }

        return contentPane;
    }

    /**
     *  contentPanel
     */
    private JPanel getcontentPanel()
    {
        if (contentPanel == null)
        {
            try
            {
                // Labels sit in column 0, inputs in column 1, and Browse in column 2 of the
                // directory row. Row 1 holds nothing, so the 14-pixel top inset on the protocol
                // row provides the gap under the URL field.
                GridBagConstraints constraintsUrlLabel = new GridBagConstraints();
                GridBagConstraints constraintsUrlField = new GridBagConstraints();
                GridBagConstraints constraintsProtocolLabel = new GridBagConstraints();
                GridBagConstraints constraintsProtocoldCombo = new GridBagConstraints();
                GridBagConstraints constraintsidLabel = new GridBagConstraints();
                GridBagConstraints constraintsidField = new GridBagConstraints();
                GridBagConstraints constraintspasswordLabel = new GridBagConstraints();
                GridBagConstraints constraintspasswordField = new GridBagConstraints();
                GridBagConstraints constraintsHostLabel = new GridBagConstraints();
                GridBagConstraints constraintsHostField = new GridBagConstraints();
                GridBagConstraints constraintsPortLabel = new GridBagConstraints();
                GridBagConstraints constraintsPortField = new GridBagConstraints();
                GridBagConstraints constraintsDirectoryLabel = new GridBagConstraints();
                GridBagConstraints constraintsDirectoryField = new GridBagConstraints();
                GridBagConstraints constraintsBrowseButton = new GridBagConstraints();

                contentPanel = new JPanel();
                contentPanel.setName("contentPanel");
                contentPanel.setLayout(new GridBagLayout());

                constraintsUrlLabel.gridx = 0;
                constraintsUrlLabel.gridy = 0;
                constraintsUrlLabel.gridwidth    = 1;
                constraintsUrlLabel.gridheight   = 1;
                constraintsUrlLabel.fill         = GridBagConstraints.HORIZONTAL;
                constraintsUrlLabel.anchor       = GridBagConstraints.NORTHEAST;
                constraintsUrlLabel.weightx      = 0.0;
                constraintsUrlLabel.weighty      = 0.0;
                contentPanel.add(getUrlLabel(), constraintsUrlLabel);

                constraintsUrlField.gridx = 1;
                constraintsUrlField.gridy = 0;
                // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the URL field spans to the
                // last column, across the Browse column.
                constraintsUrlField.gridwidth    = 0;
                constraintsUrlField.gridheight   = 1;
                constraintsUrlField.fill         = GridBagConstraints.HORIZONTAL;
                constraintsUrlField.anchor       = GridBagConstraints.NORTHWEST;
                constraintsUrlField.weightx      = 1.0;
                constraintsUrlField.weighty      = 0.0;
                constraintsUrlField.insets       = new Insets(0, 4, 0 ,0);
                contentPanel.add(getUrlField(), constraintsUrlField);

                constraintsProtocolLabel.gridx = 0;
                constraintsProtocolLabel.gridy = 2;
                constraintsProtocolLabel.gridwidth    = 1;
                constraintsProtocolLabel.gridheight   = 1;
                constraintsProtocolLabel.fill         = GridBagConstraints.NONE;
                constraintsProtocolLabel.anchor       = GridBagConstraints.NORTHEAST;
                constraintsProtocolLabel.weightx      = 0.0;
                constraintsProtocolLabel.weighty      = 0.0;
                constraintsProtocolLabel.insets       = new Insets(14, 0, 0 ,0);
                contentPanel.add(getProtocolLabel(), constraintsProtocolLabel);

                constraintsProtocoldCombo.gridx = 1;
                constraintsProtocoldCombo.gridy = 2;
                constraintsProtocoldCombo.gridwidth    = 1;
                constraintsProtocoldCombo.gridheight   = 1;
                constraintsProtocoldCombo.anchor       = GridBagConstraints.NORTHWEST;
                constraintsProtocoldCombo.weightx      = 0.0;
                constraintsProtocoldCombo.weighty      = 0.0;
                constraintsProtocoldCombo.insets       = new Insets(14, 4, 0 ,0);
                contentPanel.add(getProtocolCombo(), constraintsProtocoldCombo);

                constraintsidLabel.gridx = 0;
                constraintsidLabel.gridy = 3;
                constraintsidLabel.gridwidth    = 1;
                constraintsidLabel.gridheight   = 1;
                constraintsidLabel.fill         = GridBagConstraints.NONE;
                constraintsidLabel.anchor       = GridBagConstraints.NORTHEAST;
                constraintsidLabel.weightx      = 0.0;
                constraintsidLabel.weighty      = 0.0;
                constraintsidLabel.insets       = new Insets(4, 0, 0 ,0);
                contentPanel.add(getidLabel(), constraintsidLabel);

                constraintsidField.gridx = 1;
                constraintsidField.gridy = 3;
                constraintsidField.gridwidth    = 1;
                constraintsidField.gridheight   = 1;
                constraintsidField.anchor       = GridBagConstraints.NORTHWEST;
                constraintsidField.weightx      = 0.0;
                constraintsidField.weighty      = 0.0;
                constraintsidField.insets       = new Insets(4, 4, 0 ,0);
                contentPanel.add(getIdCombo(), constraintsidField);

                constraintspasswordLabel.gridx = 0;
                constraintspasswordLabel.gridy = 4;
                constraintspasswordLabel.gridwidth    = 1;
                constraintspasswordLabel.gridheight   = 1;
                constraintspasswordLabel.fill         = GridBagConstraints.NONE;
                constraintspasswordLabel.anchor       = GridBagConstraints.NORTHEAST;
                constraintspasswordLabel.weightx      = 0.0;
                constraintspasswordLabel.weighty      = 0.0;
                constraintspasswordLabel.insets       = new Insets(4, 0, 0 ,0);
                contentPanel.add(getpasswordLabel(), constraintspasswordLabel);

                constraintspasswordField.gridx = 1;
                constraintspasswordField.gridy = 4;
                constraintspasswordField.gridwidth    = 1;
                constraintspasswordField.gridheight   = 1;
                constraintspasswordField.anchor       = GridBagConstraints.NORTHWEST;
                constraintspasswordField.weightx      = 0.0;
                constraintspasswordField.weighty      = 0.0;
                constraintspasswordField.insets       = new Insets(4, 4, 0 ,0);
                contentPanel.add(getpasswordField(), constraintspasswordField);

                constraintsHostLabel.gridx = 0;
                constraintsHostLabel.gridy = 5;
                constraintsHostLabel.gridwidth    = 1;
                constraintsHostLabel.gridheight   = 1;
                constraintsHostLabel.fill         = GridBagConstraints.NONE;
                constraintsHostLabel.anchor       = GridBagConstraints.NORTHEAST;
                constraintsHostLabel.weightx      = 0.0;
                constraintsHostLabel.weighty      = 0.0;
                constraintsHostLabel.insets       = new Insets(4, 0, 0 ,0);
                contentPanel.add(getHostLabel(), constraintsHostLabel);

                constraintsHostField.gridx = 1;
                constraintsHostField.gridy = 5;
                // REMAINDER again: the host panel spans to the last column, which leaves room for
                // the local IP pair beside the host combo.
                constraintsHostField.gridwidth    = 0;
                constraintsHostField.gridheight   = 1;
                constraintsHostField.anchor       = GridBagConstraints.NORTHWEST;
                constraintsHostField.weightx      = 1.0;
                constraintsHostField.weighty      = 0.0;
                constraintsHostField.insets       = new Insets(4, 4, 0 ,0);
                contentPanel.add(getHostPanel(), constraintsHostField);

                constraintsPortLabel.gridx = 0;
                constraintsPortLabel.gridy = 6;
                constraintsPortLabel.gridwidth    = 1;
                constraintsPortLabel.gridheight   = 1;
                constraintsPortLabel.fill         = GridBagConstraints.NONE;
                constraintsPortLabel.anchor       = GridBagConstraints.NORTHEAST;
                constraintsPortLabel.weightx      = 0.0;
                constraintsPortLabel.weighty      = 0.0;
                constraintsPortLabel.insets       = new Insets(4, 0, 0 ,0);
                contentPanel.add(getPortLabel(), constraintsPortLabel);

                constraintsPortField.gridx = 1;
                constraintsPortField.gridy = 6;
                constraintsPortField.gridwidth    = 1;
                constraintsPortField.gridheight   = 1;
                constraintsPortField.anchor       = GridBagConstraints.NORTHWEST;
                constraintsPortField.weightx      = 0.0;
                constraintsPortField.weighty      = 0.0;
                constraintsPortField.insets       = new Insets(4, 4, 0 ,0);
                contentPanel.add(getPortCombo(), constraintsPortField);

                constraintsDirectoryLabel.gridx = 0;
                constraintsDirectoryLabel.gridy = 7;
                constraintsDirectoryLabel.gridwidth    = 1;
                constraintsDirectoryLabel.gridheight   = 1;
                constraintsDirectoryLabel.fill         = GridBagConstraints.NONE;
                constraintsDirectoryLabel.anchor       = GridBagConstraints.NORTHEAST;
                constraintsDirectoryLabel.weightx      = 0.0;
                constraintsDirectoryLabel.weighty      = 0.0;
                constraintsDirectoryLabel.insets       = new Insets(4, 0, 0 ,0);
                contentPanel.add(getDirectoryLabel(), constraintsDirectoryLabel);

                constraintsDirectoryField.gridx = 1;
                constraintsDirectoryField.gridy = 7;
                constraintsDirectoryField.gridwidth    = 1;
                constraintsDirectoryField.gridheight   = 1;
                constraintsDirectoryField.fill         = GridBagConstraints.HORIZONTAL;
                constraintsDirectoryField.anchor       = GridBagConstraints.NORTHWEST;
                constraintsDirectoryField.weightx      = 1.0;
                constraintsDirectoryField.weighty      = 0.0;
                constraintsDirectoryField.insets       = new Insets(4, 4, 0 ,0);
                contentPanel.add(getDirectoryCombo(), constraintsDirectoryField);

                constraintsBrowseButton.gridx = 2;
                constraintsBrowseButton.gridy = 7;
                constraintsBrowseButton.gridwidth    = 1;
                constraintsBrowseButton.gridheight   = 1;
                constraintsBrowseButton.fill         = GridBagConstraints.NONE;
                constraintsBrowseButton.anchor       = GridBagConstraints.NORTHWEST;
                constraintsBrowseButton.weightx      = 0.0;
                constraintsBrowseButton.weighty      = 0.0;
                constraintsBrowseButton.insets       = new Insets(4, 4, 0 ,0);
                contentPanel.add(getBrowseButton(), constraintsBrowseButton);

                getClearUrlField();//To make sure that it gets created.
                // The extra URL field joins the layout only when debug is on; otherwise
                // updateUrlFields fills it but it is never shown.
                if (debug)
                {
                    GridBagConstraints constraintsclearUrl = new GridBagConstraints();
                    constraintsclearUrl.gridx = 1;
                    constraintsclearUrl.gridy = 8;
                    constraintsclearUrl.gridwidth    = 0;
                    constraintsclearUrl.gridheight   = 1;
                    constraintsclearUrl.anchor       = GridBagConstraints.NORTHWEST;
                    constraintsclearUrl.fill         = GridBagConstraints.HORIZONTAL;
                    constraintsclearUrl.insets       = new Insets(4, 4, 0 ,0);
                    constraintsclearUrl.weightx      = 1.0;
                    constraintsclearUrl.weighty      = 0.0;
                    contentPanel.add(getClearUrlField(), constraintsclearUrl);
                }
            }
            catch (Throwable Exc)
            {
                handleException(Exc);
            }
        }
        return contentPanel;
    }

    // -------- API ---------
    public boolean getAccepted()
    {
        // True only if the last close came from OK; false before any close.
        return accepted;
    }

    public URLModel getUrl()
    {
        // Null after a cancel or cleanup. Otherwise it is the model last filled by
        // updateUrlFields, which close(true) refreshes.
        return url;
    }

    public void setHistoricalData(URLModel[] url_history)
    {
        // Rebuilds the id, host, port and directory histories. The first entry of url_history
        // supplies the password and protocol. Defaults come first, then each model adds values not
        // already present, skipping null or empty ones, up to HISTORY_SIZE per combo. Example with
        // IPs enabled: hosts h1, h2, h1 give items localhost entry, h1, h2, and h1 is selected.
        Vector id_v        = new Vector(HISTORY_SIZE);
        Vector host_v      = new Vector(HISTORY_SIZE);
        Vector port_v      = new Vector(HISTORY_SIZE);
        Vector directory_v = new Vector(HISTORY_SIZE);
        // The getters run here, so the loop below can use the combo fields directly.
        getIdCombo().removeAllItems();
        getHostCombo().removeAllItems();
        getPortCombo().removeAllItems();
        getDirectoryCombo().removeAllItems();

        //Add default values
        port_v.addElement(setDefaultPort());
        String host = setDefaultHost();
        if (host != null)
        {
            host_v.addElement(host);
        }
        //If previous URLModel exists then prefill last password used in password field
        if (url_history.length > 0)
        {
            // An empty array leaves the password field unchanged and adds only the defaults.
            getpasswordField().setText(url_history[0].getPassword());
        }
        for (int idx=0; idx < url_history.length; idx++)
        {
            URLModel url = url_history[idx];
            String id = url.getId();
            // The de-duplication is exact and case-sensitive, so two ids that differ only in case
            // both appear.
            if ((id!=null) && !id.equals("") && id_v.contains(id) == false && id_v.size()<HISTORY_SIZE)
            {
                id_v.add(id);
                idCombo.addItem(id);
            }
            host = url.getHost();
            if ( (host!=null) && !host.equals("") && host_v.contains(host)==false && host_v.size()<HISTORY_SIZE )
            {
                host_v.add(host);
                hostCombo.addItem(host);
            }
            String port = url.getPort();
            // Port defaults stay selected. A history port of 2002 is listed after 21, yet index 0,
            // which is 21, is what gets selected.
            if ( (port!=null) && !port.equals("") && port_v.contains(port)==false && port_v.size()<HISTORY_SIZE )
            {
                port_v.add(port);
                portCombo.addItem(port);
            }
            String directory = url.getDirectory();
            if ( (directory!=null) && !directory.equals("") && directory_v.contains(directory)==false && directory_v.size()<HISTORY_SIZE )
            {
                directory_v.add(directory);
                directoryCombo.addItem(directory);
            }
        }
        //Force default value to be selected. Always pick the first one added to the list.
        if (id_v.size() > 0)
        {
            idCombo.setSelectedIndex(0);
        }
        if (port_v.size() > 0)
        {
            portCombo.setSelectedIndex(0);
        }
        if (directory_v.size() > 0)
        {
            directoryCombo.setSelectedIndex(0);
        }
        if (host_v.size() > 0)
        {
            hostCombo.setSelectedIndex(0);
        }
        //If the history holds a host besides the default one, select the first of them.
        if (host_v.size() > 1)
        {
            hostCombo.setSelectedIndex(1);
        }
        // The protocol comes from the first entry only. An unknown or null protocol leaves the
        // current choice in place.
        if (url_history.length > 0)
        {
            setProtocolCombo(url_history[0]);
        }
        // The final refresh writes the new selections into the model and both URL fields.
        updateUrlFields();
    }

    public void addHelpButtonListener(ActionListener listener)
    {
        // Uses the field directly. It is set because getcontrolPanel creates the help button
        // during construction.
        helpButton.addActionListener(listener);
    }

    public void removeHelpButtonListener(ActionListener listener)
    {
        helpButton.removeActionListener(listener);
    }

    private void setProtocolCombo(URLModel url)
    {
        // Selects ftp or file when the model's protocol matches exactly; any other value leaves
        // the selection as it was. setSelectedItem fires the combo's action event, so comboChanged
        // updates the button states.
        String protocol = url.getProtocol();
        if (FTP.equals(protocol))
        {
            getProtocolCombo().setSelectedItem(FTP);
            return;
        }
        if (FILE.equals(protocol))
        {
            getProtocolCombo().setSelectedItem(FILE);
            return;
        }
    }

    /**
     * Routes Browse clicks to displayFileDialog.
     */
    class BrowseButtonActionListener implements ActionListener
    {
        public BrowseButtonActionListener()
        {
        }
        public void actionPerformed(ActionEvent e)
        {
            displayFileDialog();
        }
    }

    /**
     * Only key releases are handled; presses and typed events are ignored.
     */
    class TextFieldKeyListener extends KeyAdapter
    {
        public void keyReleased(KeyEvent oKeyEvt)
        {
            doKeyReleased(oKeyEvt);
        }
    }

    /**
     * The source cast expects the listener to be attached only to combo boxes, which is what
     * recurseAddActionListener does.
     */
    class ComboBoxActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            JComboBox combo = (JComboBox)e.getSource();
            comboChanged(combo);
        }
    }

    /**
     * Class for converting backslashes in URLDialog documents to '/'.
     * This is needed to avoid a cross-platform incompatibility with
     * regard to how JTextComponent handles the backslash glyph.
     */
    private class DirectoryDocument extends PlainDocument
    {
        /**
         * Rewrites each backslash as a slash before the text is stored. For example, inserting a\b
         * at offset 0 stores a/b. A null string is passed on unchanged to PlainDocument.
         */
        public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            String mangledStr = null;
            if (str!=null)
            {
                mangledStr = str.replace('\\','/');
            }
            super.insertString(offs, mangledStr, attributes);
        }
    }

    public static void main(String[] args)
    {

        // Force the Metal look & feel.
        try
        {
            // Standalone launcher: Metal look and feel, IPs enabled, no parent frame, sample
            // history loaded.
            UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");

            URLDialog dialog = new URLDialog(null, true);
            // Closing the window disposes the dialog, and the listener added below exits the JVM.
            // The dialog's own windowClosing handler also runs close(false).
            dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            dialog.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent event)
                {
                    System.out.println(event);
                    System.exit(0);
                }
            });

            // With this history, the port combo holds 21 and 2002 with 21 selected, the id combo
            // holds three distinct ids, and the empty directory of the last entry is skipped.
            URLModel[] testHistory = generateTestHistory();
            dialog.setHistoricalData(testHistory);
            dialog.setVisible(true);
        }
        catch (Throwable exception)
        {
            System.err.println("Exception occurred in main() of JDialog");
            exception.printStackTrace(System.out);
        }
    }

    private static URLModel[] generateTestHistory()
    {
        // Builds four sample ftp models. One uses a backslash directory and the last repeats an
        // earlier id with a different port and an empty directory.
        URLModel url1 = new URLModel();
        URLModel url2 = new URLModel();
        URLModel url3 = new URLModel();
        URLModel url4 = new URLModel();
        //
        url1.setProtocol("ftp");
        url1.setId("moe");
        url1.setHost("buildhost1.example");
        url1.setPort("21");
        url1.setDirectory("loadbuild/rel01");
        //
        url2.setProtocol("ftp");
        url2.setId("larry");
        url2.setHost("203.0.113.98");
        url2.setPort("21");
        url2.setDirectory("\\loadbuild\\deeper\\rel02");
        //
        url3.setProtocol("ftp");
        url3.setId("joe");
        url3.setHost("buildhost3.example");
        url3.setPort("21");
        url3.setDirectory("rel03");
        //
        url4.setProtocol("ftp");
        url4.setId("joe");
        url4.setHost("localhost");
        url4.setPort("2002");
        url4.setDirectory("");
        //
        URLModel[] urls = new URLModel[]
        {
            url1,
            url2,
            url3,
            url4 };
        return urls;
    }

}
