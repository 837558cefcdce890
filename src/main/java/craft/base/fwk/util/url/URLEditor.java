package craft.base.fwk.util.url;

import craft.base.fwk.event.EditURLListener;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * This type of object displays a GUI based URLEditor that allows
 * the user to edit/modify the URLs.
 */
public class URLEditor extends JDialog implements KeyListener {

	static final long serialVersionUID = 1L;

	/** URLEditor Interface */
    EditURLListener urlHost = null;

    /** URL data object */
    URLData urlData = null;

    /** Constant String Password to display in  URL record */
    static final String hiddenPassword = "********";

    /** URL with the password hidden */
    private String hiddenPath = null;

    /**  Used by URLEditor */
    private JPanel jContentPane = null;

    /** Used by URLEditor */
    private JLabel urlLabel = null;

    /** Used by URLEditor */
    private JTextField urlTF = null;

    /** Used by URLEditor */
    private JLabel jLabel = null;

    /** Used by URLEditor */
    private JComboBox protocolComboBox = null;

    /** Used by URLEditor */
    private JLabel userIdLabel = null;

    /** Used by URLEditor */
    private JTextField userIdTF = null;

    /** Used by URLEditor */
    private JLabel passwordLabel = null;

    /** Used by URLEditor */
    private JPasswordField passwordPF = null;

    /** Used by URLEditor */
    private JLabel hostLabel = null;

    /** Used by URLEditor */
    private JTextField hostTF = null;

    /** Used by URLEditor */
    private JLabel portLabel = null;

    /** Used by URLEditor */
    private JTextField portTF = null;

    /** Used by URLEditor */
    private JLabel directoryLabel = null;

    /** Used by URLEditor */
    private JTextField directoryTF = null;

    /** Used by URLEditor */
    private JButton doneButton = null;

    /** Used by URLEditor */
    private JButton cancelButton = null;

    /** Used by URLEditor */
    private JButton clearButton = null;

    /**
     * An action listener that listens to the done button of the URLEditor.
     */
    ActionListener doneButtonListener = new ActionListener() {

        /** "Done" Button Event Handler */
        public void actionPerformed(ActionEvent ev) {
            processDoneButton();
        }
    };

    /**
     * An action listener that listens to the cancel button of the URLEditor.
     */
    ActionListener cancelButtonListener = new ActionListener() {

        /** "Cancel" Button Event Handler */
        public void actionPerformed(ActionEvent ev) {
            processCancelButton();
        }
    };

    /**
     * An action listener that listens to the clear button of the URLEditor.
     */
    ActionListener clearButtonListener = new ActionListener() {

        /** "Clear" Button Event Handler */
        public void actionPerformed(ActionEvent ev) {
            processClearButton();
        }
    };

    /**
     * This method initializes URLEditor for a given Frame.
     * @param          parent the parent Frame.
     */
    public URLEditor(JFrame parent) {
        // This constructor sets no listener, so urlHost stays null.
        super(parent, "URL Editor", true);
        initialize();
    }

    /**
     * This method initializes URLEditor for a given URL and Frame.
     * It uses urlHost to call back and pass back the values that the user
     * has entered into the URLEditor.
     * @param          parent  the parent Frame.
     * @param          urlHost the implementation of the setURL method for a given Frame.
     * @param          urlData the URL Data Object.
     */
    public URLEditor(JFrame parent, EditURLListener urlHost, URLData urlData) {
        super(parent, "URL Editor", true);
        this.urlHost = urlHost;
        this.urlData = urlData;

        initialize();
    }

    /**
     * This method initializes the Dialog
     */
    private void initialize() {

        // The dialog is already modal from the super constructor. The content pane must be built
        // before fillURL, which reads and writes the fields.
        setModal(true);
        setResizable(false);
        setSize(525, 275);
        setContentPane(getJContentPane());
        setTitle("URL Editor");

        // This runs during construction, so with the one-argument constructor urlData is null here
        // and the ftp defaults are used.
        fillURL();

    }

    /**
     * This method initializes jContentPane
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {

            userIdLabel = new JLabel();
            passwordLabel = new JLabel();
            hostLabel = new JLabel();
            portLabel = new JLabel();
            directoryLabel = new JLabel();
            jLabel = new JLabel();
            jContentPane = new JPanel();
            urlLabel = new JLabel();
            // With a null layout, each component is positioned only by its own setBounds,
            // setLocation and setSize. Labels sit at x=15 and are 72 wide. Fields start at x=96,
            // and rows are 25 pixels apart.
            jContentPane.setLayout(null);
            jContentPane.add(getUrlTF(), null);
            jContentPane.add(getProtocolComboBox(), null);
            jContentPane.add(userIdLabel, null);
            urlLabel.setText("URL: ");
            urlLabel.setName("urlLabel");
            // Right-to-left orientation on the labels keeps their text toward the fields.
            urlLabel.setComponentOrientation(
                ComponentOrientation.RIGHT_TO_LEFT);
            urlLabel.setPreferredSize(new java.awt.Dimension(29, 20));
            urlLabel.setLocation(15, 17);
            urlLabel.setSize(72, 20);
            jLabel.setText("Protocol: ");
            userIdLabel.setText("User ID: ");
            userIdLabel.setComponentOrientation(
                ComponentOrientation.RIGHT_TO_LEFT);
            passwordLabel.setText("Password: ");
            passwordLabel.setComponentOrientation(
                ComponentOrientation.RIGHT_TO_LEFT);
            hostLabel.setText("Host: ");
            hostLabel.setComponentOrientation(
                ComponentOrientation.RIGHT_TO_LEFT);
            portLabel.setText("Port: ");
            portLabel.setComponentOrientation(
                ComponentOrientation.RIGHT_TO_LEFT);
            directoryLabel.setText("Directory: ");
            directoryLabel.setComponentOrientation(
                ComponentOrientation.RIGHT_TO_LEFT);
            directoryLabel.setBounds(15, 180, 72, 20);
            jLabel.setLocation(15, 55);
            jLabel.setSize(72, 20);
            userIdLabel.setLocation(15, 80);
            userIdLabel.setSize(72, 20);
            passwordLabel.setBounds(15, 105, 72, 20);
            hostLabel.setBounds(15, 130, 72, 20);
            portLabel.setBounds(15, 155, 72, 20);
            jContentPane.setSize(506, 244);
            jLabel.setComponentOrientation(
                ComponentOrientation.RIGHT_TO_LEFT);
            jContentPane.add(getUserIdTF(), null);
            jContentPane.add(passwordLabel, null);
            jContentPane.add(hostLabel, null);
            jContentPane.add(getHostTF(), null);
            jContentPane.add(portLabel, null);
            jContentPane.add(getPortTF(), null);
            jContentPane.add(directoryLabel, null);
            jContentPane.add(getDirectoryTF(), null);
            jContentPane.add(getDoneButton(), null);
            jContentPane.add(getClearButton(), null);
            jContentPane.add(getCancelButton(), null);
            jContentPane.add(getPasswordPF(), null);
            jContentPane.add(urlLabel, null);
            jContentPane.add(jLabel, null);
        }
        return jContentPane;
    }

    /**
     * This method initializes urlTF
     * @return javax.swing.JTextField
     */
    private JTextField getUrlTF() {
        if (urlTF == null) {
            urlTF = new JTextField();
            urlTF.setBounds(96, 17, 405, 20);
            // This is the same system colour used for disabled fields, so the preview looks
            // read-only even though it can be edited.
            urlTF.setBackground(java.awt.SystemColor.inactiveCaptionText);
            urlTF.addKeyListener(this);
        }
        return urlTF;
    }

    /**
     * This method initializes protocolComboBox
     * @return javax.swing.JComboBox
     */
    private JComboBox getProtocolComboBox() {
        // The item order matters: index 0, "ftp", is the selection when the dialog opens without
        // URLData.
        String[] protocolTypes = { "ftp", "file" };
        if (protocolComboBox == null) {
            // The array is rebuilt on every call, but it is used only when the combo box is first
            // created.
            protocolComboBox = new JComboBox(protocolTypes);
            protocolComboBox.setLocation(96, 55);
            protocolComboBox.setSize(60, 20);
            protocolComboBox.addActionListener(new ActionListener() {

                /** Protocol selection handler */
                public void actionPerformed(ActionEvent ev) {
                    processProtocolSelection();
                }
            });
        }
        return protocolComboBox;
    }

    /**
     * This method initializes userIdTF
     * @return javax.swing.JTextField
     */
    private JTextField getUserIdTF() {
        if (userIdTF == null) {
            userIdTF = new JTextField();
            userIdTF.setBounds(96, 80, 170, 20);
            userIdTF.addKeyListener(this);
        }
        return userIdTF;
    }

    /**
     * This method initializes passwordPF
     * @return javax.swing.JPasswordField
     */
    private JPasswordField getPasswordPF() {
        if (passwordPF == null) {
            passwordPF = new JPasswordField();
            passwordPF.setBounds(96, 105, 170, 20);
            passwordPF.addKeyListener(this);
        }
        return passwordPF;
    }

    /**
     * This method initializes hostTF
     * @return javax.swing.JTextField
     */
    private JTextField getHostTF() {
        if (hostTF == null) {
            hostTF = new JTextField();
            hostTF.setBounds(96, 130, 170, 20);
            hostTF.addKeyListener(this);
        }
        return hostTF;
    }

    /**
     * This method initializes portTF
     * @return javax.swing.JTextField
     */
    private JTextField getPortTF() {
        if (portTF == null) {
            portTF = new JTextField();
            portTF.setBounds(96, 155, 60, 20);
            portTF.addKeyListener(this);
        }
        return portTF;
    }

    /**
     * This method initializes directoryTF
     * @return javax.swing.JTextField
     */
    private JTextField getDirectoryTF() {
        if (directoryTF == null) {
            directoryTF = new JTextField();
            directoryTF.setBounds(96, 180, 326, 20);
            directoryTF.addKeyListener(this);
        }
        return directoryTF;
    }

    /**
     * This method initializes doneButton
     * @return javax.swing.JButton
     */
    private JButton getDoneButton() {
        if (doneButton == null) {
            doneButton = new JButton();
            doneButton.setText("Done");
            doneButton.setPreferredSize(new java.awt.Dimension(63, 30));
            doneButton.setLocation(113, 214);
            doneButton.setSize(92, 20);
            doneButton.addActionListener(doneButtonListener);
        }
        return doneButton;
    }

    /**
     * This method initializes cancelButton
     * @return javax.swing.JButton
     */
    private JButton getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new JButton();
            cancelButton.setText("Cancel");
            cancelButton.setLocation(209, 214);
            cancelButton.setSize(92, 20);
            cancelButton.addActionListener(cancelButtonListener);
        }
        return cancelButton;
    }

    /**
     * This method initializes clearButton
     * @return javax.swing.JButton
     */
    private JButton getClearButton() {
        if (clearButton == null) {
            clearButton = new JButton();
            clearButton.setText("Clear");
            clearButton.setLocation(317, 214);
            clearButton.setSize(88, 20);
            clearButton.addActionListener(clearButtonListener);
        }
        return clearButton;
    }

    /** Key Typed */
    public void keyTyped(KeyEvent keyEvent) {
    }

    /** Key Pressed */
    public void keyPressed(KeyEvent keyEvent) {
    }

    /** Key Released */
    public void keyReleased(KeyEvent keyEvent) {
        // keyReleased is called only for release events, so this check always passes. Every key
        // released in any field that registers this listener rebuilds the preview. That includes
        // urlTF itself, so text typed there is replaced by the value built from the other fields.
        int eventId = keyEvent.getID();

        if (eventId == KeyEvent.KEY_RELEASED) {
            // The preview always uses the masked form, so the real password is never shown in
            // urlTF.
            getUrlTF().setText(getDisplayableURL());
        }
    }

    /**
     * This method returns the URL built from the fields, including the password.
     * @return         the URL in String
     */
    private String getURL() {
        return constructURL(false);
    }
    
    /**
     * This method will hide the password when displaying it on
     * the screen.
     * @return         url     the hidden url in String
     */
    private String getDisplayableURL() {
        return constructURL(true);
    }

    /**
     * This method will construct URL String.
     * @return url the reconstructed URL
     */
    private String constructURL(boolean isHidden) {
        // The returned string and the hiddenPath field are both rebuilt from scratch on every
        // call, so hiddenPath always matches the fields as they were on the last call, whichever
        // variant was asked for.
        String protocol = (String) getProtocolComboBox().getSelectedItem();
        String userId = null;
        String password = null;
        String host = null;
        String port = null;
        String directory = getDirectoryTF().getText();
        String path = new String();
        hiddenPath = new String();

        path = protocol + "://";
        hiddenPath = protocol + "://";

        if (protocol.equals("ftp")) {
            userId = getUserIdTF().getText();
            password = new String(getPasswordPF().getPassword());
            host = getHostTF().getText();
            port = getPortTF().getText();

            path =
                path
                    + userId
                    + ":"
                    + password
                    + "@"
                    + host
                    + ":"
                    + port;
            hiddenPath =
                hiddenPath
                    + userId
                    + ":"
                    + hiddenPassword
                    + "@"
                    + host
                    + ":"
                    + port;
        }

        // indexOf returns -1 for an empty string, so an empty directory also becomes "/". Only the
        // local copy is changed; the directory field keeps what the user typed.
        if (directory.indexOf("/") != 0) {
            directory = "/" + directory;
        }

        path = path + directory;
        hiddenPath = hiddenPath + directory;

        if (isHidden == true) {
            return hiddenPath;
        } else {
            return path;
        } 
    }

    /**
     * This method fills the fields from the URL data and sets the initial
     * selection of the protocol dropdown box.
     */
    private void fillURL() {
        String userId = "";
        // The password is never filled from URLData, so an edited ftp URL always starts with an
        // empty password field.
        String password = "";
        String host = "";
        // With no URLData, the ftp port starts at 21 and the directory at "/". The Clear button
        // instead leaves the port empty.
        String port = "21";
        String directory = "/";
        Color backgroundColor = Color.WHITE;
        boolean isEnabled = true;

        // Protocols other than "ftp" and "file" match no combo item and neither branch below, so
        // the fields keep the defaults set above.
        if (urlData != null) {

            //Get the Initial selection of the protocol combo box.
            String aProtocol;
            for (int idx = 0;
                idx < getProtocolComboBox().getItemCount();
                idx++) {
                aProtocol = (String) getProtocolComboBox().getItemAt(idx);

                if (aProtocol.equals(urlData.getProtocol())) {
                    // Changing the selection fires the combo's action listener, which calls
                    // processProtocolSelection and refreshes the preview before the fields below
                    // are filled. The last line of this method refreshes the preview again once
                    // they are set.
                    getProtocolComboBox().setSelectedIndex(idx);
                }
            }

            if (urlData.getProtocol().equals("ftp")) {
                backgroundColor = Color.WHITE;
                isEnabled = true;

                userId = urlData.getUid();
                host = urlData.getHost();
                port = urlData.getPort();
                directory = urlData.getDir();
            }
            else if (urlData.getProtocol().equals("file")) {
                backgroundColor = java.awt.SystemColor.inactiveCaptionText;
                isEnabled = false;

                userId = "";
                port = "";
                directory = urlData.getDir();
            }
        }
        else {
            // The first item, "ftp", is selected by default, so this branch runs unless the
            // selection was changed earlier.
            if (getProtocolComboBox()
                .getSelectedItem()
                .equals("ftp")) {
                //Default is ftp protocol.
                backgroundColor = Color.WHITE;
                isEnabled = true;
            }
            else
                if (getProtocolComboBox().getSelectedItem().equals("file")) {
                    backgroundColor = java.awt.SystemColor.inactiveCaptionText;
                    isEnabled = false;
                }
        }

        getUserIdTF().setBackground(backgroundColor);
        getPasswordPF().setBackground(backgroundColor);
        getHostTF().setBackground(backgroundColor);
        getPortTF().setBackground(backgroundColor);
        // The directory applies to both protocols, so it stays white and enabled whatever the
        // protocol.
        getDirectoryTF().setBackground(Color.WHITE);

        getUserIdTF().setEnabled(isEnabled);
        getPasswordPF().setEnabled(isEnabled);
        getHostTF().setEnabled(isEnabled);
        getPortTF().setEnabled(isEnabled);
        getDirectoryTF().setEnabled(true);

        getUserIdTF().setText(userId);
        getPasswordPF().setText(password);
        getHostTF().setText(host);
        getPortTF().setText(port);
        getDirectoryTF().setText(directory);
        // The preview is set last so that it reflects all of the fields filled above.
        getUrlTF().setText(getDisplayableURL());
    }

    /**
     * This method will handle the change in the protocol
     * combo box for the selection.
     */
    private void processProtocolSelection() {
        // Any selection other than "file" counts as ftp and enables the credential fields. Text
        // already in those fields is kept while they are disabled.
        Color backgroundColor = Color.WHITE;
        boolean isEnabled = true;

        /** Only enables FTP selection.  */
        if (getProtocolComboBox().getSelectedItem().equals("file")) {
            backgroundColor = java.awt.SystemColor.inactiveCaptionText;
            isEnabled = false;
        }

        getUserIdTF().setBackground(backgroundColor);
        getPasswordPF().setBackground(backgroundColor);
        getHostTF().setBackground(backgroundColor);
        getPortTF().setBackground(backgroundColor);
        getDirectoryTF().setBackground(Color.WHITE);

        getUserIdTF().setEnabled(isEnabled);
        getPasswordPF().setEnabled(isEnabled);
        getHostTF().setEnabled(isEnabled);
        getPortTF().setEnabled(isEnabled);
        getDirectoryTF().setEnabled(true);

        getUrlTF().setText(getDisplayableURL());
    }

    /**
     * This method will handle the action when the
     * clear button is clicked in the URLEditor.
     */
    private void processClearButton() {
        // Clear empties every field, including the port, and resets the directory to "/". The
        // protocol goes back to the one in URLData, if there is one; otherwise the current
        // selection is kept.
        String userId = "";
        String password = "";
        String host = "";
        String port = "";
        String directory = "/";
        Color backgroundColor = Color.WHITE;
        boolean isEnabled = true;

        if (urlData != null) {

            //Get the Initial selection of the protocol combo box.
            String aProtocol;
            for (int idx = 0;
                idx < getProtocolComboBox().getItemCount();
                idx++) {
                aProtocol = (String) getProtocolComboBox().getItemAt(idx);

                if (aProtocol.equals(urlData.getProtocol())) {
                    getProtocolComboBox().setSelectedIndex(idx);
                }
            }

            if (urlData.getProtocol().equals("ftp")) {
                backgroundColor = Color.WHITE;
                isEnabled = true;
            }
            else if (urlData.getProtocol().equals("file")) {
                backgroundColor = java.awt.SystemColor.inactiveCaptionText;
                isEnabled = false;
            } 
        }
        else {
            if (getProtocolComboBox()
                .getSelectedItem()
                .equals("ftp")) {
                //Default is ftp protocol.
                backgroundColor = Color.WHITE;
                isEnabled = true;
            }
            else
                if (getProtocolComboBox().getSelectedItem().equals("file")) {
                    backgroundColor = java.awt.SystemColor.inactiveCaptionText;
                    isEnabled = false;
                }
        }

        getUserIdTF().setBackground(backgroundColor);
        getPasswordPF().setBackground(backgroundColor);
        getHostTF().setBackground(backgroundColor);
        getPortTF().setBackground(backgroundColor);
        getDirectoryTF().setBackground(Color.WHITE);

        getUserIdTF().setEnabled(isEnabled);
        getPasswordPF().setEnabled(isEnabled);
        getHostTF().setEnabled(isEnabled);
        getPortTF().setEnabled(isEnabled);
        getDirectoryTF().setEnabled(true);

        getUserIdTF().setText(userId);
        getPasswordPF().setText(password);
        getHostTF().setText(host);
        getPortTF().setText(port);
        getDirectoryTF().setText(directory);
        getUrlTF().setText(getDisplayableURL());
    }

    /**
     * This method will handle the event of when the
     * done button is clicked and will implicitly close
     * the URLEditor. Also it will set the URL value so
     * that outside the URLEditor the new value can be
     * accessible.
     */
    private void processDoneButton() {

        String protocol = (String) getProtocolComboBox().getSelectedItem();
        String userId = getUserIdTF().getText();
        String host = getHostTF().getText();
        String port = getPortTF().getText();
        String directory = getDirectoryTF().getText();

        // This applies the same leading-slash rule as constructURL, so the directory stored in the
        // URLData matches the directory in the URL strings passed alongside it.
        if (directory.isEmpty() || directory.charAt(0) != '/') {
            directory = "/" + directory;
        }

        // The URLData carries no password. The password reaches the listener only inside the full
        // URL from getURL().
        URLData newUrlData =
            new URLData(protocol, userId, host, port, directory);

        // Both strings are built from the current field contents at click time, not from the text
        // shown in urlTF. The dialog is disposed only after the callback returns.
        if (urlHost != null) {
            urlHost.setURL(getURL(), getDisplayableURL(), newUrlData);
        }
        dispose();
    }

    /**
     * This method will handle the action when the
     * cancel button is clicked on by the user and will close the URLEditor
     * without retrieving any of the updated URL.
     */
    private void processCancelButton() {
        // Closing leaves urlHost uncalled, so the caller's URL is unchanged.
        dispose();
    }

    public static void main(String args[]) {
        JFrame frame = new JFrame();
        URLEditor urlEditor = new URLEditor(frame, (url, displayUrl, urlData) -> System.out.println(displayUrl), null);

        urlEditor.setVisible(true);
    }
}
