/*
 * Shows and edits a network element's security settings over TL1 on two tabs: password rules with
 * a centralized-authentication checkbox, and a primary/secondary RADIUS table with authentication,
 * alternate-scheme and intrusion-detection choices. A refresh sends six retrieve commands through
 * sendTL1Commands and then fills the widgets, where RADIUS values kept in prefData's server maps
 * win over the NE's values. Apply runs one builder per command; each compares its widgets with the
 * last retrieved values and returns a set command, or null when nothing differs. Key and item
 * listeners re-run validation and enable or disable Apply with a tooltip. The checkbox drives the
 * check flag, which decides whether the RADIUS tab is usable and whether RADIUS and
 * alternate-scheme commands are sent.
 */
package craft.ome.ocp.app.slat.commissioningTool;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.preferences.ApplicationPreferencesI;
import craft.base.fwk.preferences.GeneralPreferenceData;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.cmds.RTRV_ATTR_CSA;
import craft.base.fwk.tl1.cmds.RTRV_ATTR_REMAUTH;
import craft.base.fwk.tl1.cmds.RTRV_REMAUTH_ALTERNATE;
import craft.base.fwk.tl1.cmds.RTRV_SECU_DFLT;
import craft.base.fwk.tl1.cmds.RTRV_SHELF;
import craft.base.fwk.tl1.cmds.SET_ATTR_CSA;
import craft.base.fwk.tl1.cmds.SET_ATTR_REMAUTH;
import craft.base.fwk.tl1.cmds.SET_ATTR_SECUDFLT;
import craft.base.fwk.tl1.cmds.SET_REMAUTH_ALTERNATE;
import craft.base.fwk.util.FilterDocument;
import craft.base.fwk.util.JIPAddressField;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.ParagraphLayout;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panel for one step of the slat container. initializeStep must run before any other public
 * method, because it stores the containers and builds every widget and button the rest of the
 * class dereferences.
 */
public class Security
        extends JPanel
        implements SlatInterface {

    /**
     * Prototype text for combo widths. COMBO_WIDTH_STR + COMBO_WIDTH_STR_ADJ is string
     * concatenation, so each combo using it is sized for the 11-character text "WWWWWWWWWW9".
     */
    private static final String COMBO_WIDTH_STR       = "WWWWWWWWWW"; // 10 characters
    private static final int    COMBO_WIDTH_STR_ADJ   = 9;
    /**
     * Slot numbers for the paired RADIUS widget arrays: 0 is the primary column and 1 the
     * secondary. getRadiusChanges and populateScreenTable use them to pick the matching retrieve
     * command and preference map.
     */
    private static final int    PRIMARY_RAD_INDEX     = 0;
    private static final int    SECOND_RAD_INDEX      = 1;

    private static final String FIELD_DESC_TERMINATOR = ":";
    private static final String EMPTY_SPACE = "     ";
    private static final String EMPTY_STR = "";

    /**
     * Object phrases that MessageInteraction appends to a prefix such as RTRV_STR or
     * CHANGE_FAIL_STR. For example RTRV_FAIL_STR + SHELF_INFO_STR gives "Failed to retrieve shelf
     * information".
     */
    private static final String SHELF_INFO_STR = "shelf information";
    private static final String CSA_INFO_STR = "Centralized Security Authentication (CSA) information";
    private static final String PRIMARY_RADIUS_INFO_STR = "Primary RADIUS server attributes";
    private static final String SECONDARY_RADIUS_INFO_STR = "Secondary RADIUS server attributes";
    private static final String ALTER_AUTH_SCHEME_INFO_STR = "alternate authentication scheme ";
    private static final String REM_AUTH_RADIUS_DOWN_INFO_STR = "remote authorization method when RADIUS servers are down";
    private static final String DEFAULT_SEC_ATTR_INFO_STR = "default security attributes";


    private static final String RTRV_STR = "Retrieving ";
    private static final String RTRV_FAIL_STR = "Failed to retrieve ";
    private static final String CHANGE_STR = "Changing ";
    private static final String CHANGE_FAIL_STR = "Failed to change ";
    private static final String DOT_SPACE_STR  = ". ";

    /**
     * The unconfigured server address and port. checkValidity lets both servers hold this exact
     * pair without reporting them as duplicates.
     */
    private static final String DEFAULT_IP_ADDRESS = "0.0.0.0";
    private static final String DEFAULT_PORT_NUMBER = "1812";
    
    /**
     * The order matters: index 0, 1 and 2 map to the NE values UBIDON, ON and OFF/IDOFF in
     * updateOtherStuff and getSecuDefaultChanges.
     */
    private static final String[] INTRUSION_VALUES = { "On-User Based",
                                                       "On-Source Based",
                                                       "Off" };

    private static final String STANDARD = "Standard";
    private static final String COMPLEX = "Complex";
    private static final String STANDARD_NE_STR = "STD";
    private static final String COMPLEX_NE_STR = "CMPLX";

    /**
     * Labels shown in the password-rule combo. updateOtherStuff maps the NE tokens STD and CMPLX
     * onto them; any other token leaves the current selection unchanged.
     */
    private static final String[] PASSWORD_RULES = { STANDARD,
                                                     COMPLEX };

    /**
     * Baseline used when a retrieve command did not complete. No widget ever shows this text, so
     * every compared field counts as changed and is included in the set command.
     */
    private final String neValueNotAvailable = "NE Value not available";

    /**
     * Assigned in initializeStep. Almost every method uses them without a null check.
     */
    private SlatContainer       m_slatContainer  = null;
    private CraftContainer        m_craftContainer = null;
    
    /**
     * Created once by getCSACheckboxListener and reused.
     */
    private ChangeListener isCsaReqdListener;

    /**
     * The server maps in prefData hold the RADIUS values entered for the last apply.
     * populateScreenTable prefers them over NE values while they are non-empty, and
     * processApplyButton clears them after each apply.
     */
    public ApplicationPreferencesI  prefService     =   null;
    public GeneralPreferenceData    prefData        =   null;

    /**
     * Must exist before the first refresh, because updateOtherStuff passes it to
     * setLastRefreshTime.
     */
    private JRefreshPanel           refreshButtonArea=null;
    private JButton m_applyButton = null;
    protected JButton m_helpButton = null;

    // Main Panel
    private JEditorPane m_instructionPane;
    private JPanel m_userEntryPanel;
    private JPanel m_userTablePanel;
    private JComboBox m_passwordRules;
    private JCheckBox isCsaReqd ;	
    /**
     * Recomputed from the shelf response on each successful refresh. A member shelf is one where
     * TIDC is enabled but this shelf is not the primary.
     */
    private boolean m_isTidcEnabled;
    private boolean m_isTidcPrimary;
    private boolean m_isMemberShelf;
    /**
     * Mirrors the CSA-required checkbox and is written only by iscsaEnabled. It stays false until
     * the box first changes, so the RADIUS tab starts disabled. It also selects which command list
     * sendChangedFieldsToNe sends.
     */
    private boolean check;

    private JComboBox radiusServer = null;

    // Table Fields
    private JComboBox[] m_serverState;
    /**
     * Each table array has two slots, indexed by PRIMARY_RAD_INDEX and SECOND_RAD_INDEX, and is
     * filled by createTable.
     */
    private JIPAddressField[] m_radiusIp;
    private JTextField[] m_radiusPort;
    private JTextField[] m_radiusSecret;
    private JTextField[] m_radiusSecretConf;
    private JTextField[] m_radiusTimeout;
    private JComboBox m_authState;
    private JComboBox m_altAuthScheme;
    private JComboBox m_intrusionDetect;

   // TL1 commands
    private RTRV_SHELF             m_rtrvShelf;
    /**
     * Replaced with fresh objects on every refreshDataFromNe. The change builders treat their last
     * responses as the NE baseline, but only after checking isCmdCompletedOnNe.
     */
    private RTRV_ATTR_CSA          m_rtrvAttrCsa;
    private RTRV_ATTR_REMAUTH      m_rtrvAttrRemauthPri;
    private RTRV_ATTR_REMAUTH      m_rtrvAttrRemauthSec;
    private RTRV_REMAUTH_ALTERNATE m_rtrvRemauthAlternate;
    private RTRV_SECU_DFLT         m_rtrvAttrSecudflt;

    /**
     * The frame hides instead of closing, so the Help button can show the same frame again.
     */
    private JFrame              _helpTextFrame = null;
    private JEditorPane         _helpTextPane = null;

    /**
     * Tab 0 holds the password rules and the CSA checkbox; tab 1 holds the RADIUS table.
     * buildUserScreen and iscsaEnabled enable or disable index 1.
     */
    JTabbedPane tabbedPane = new JTabbedPane();

    /**
     * Attached to the IP, port, timeout and secret fields, so every key release re-runs
     * checkValidity and the Apply button follows the current entries.
     */
    KeyListener keyListener = new KeyAdapter() {
        public void keyReleased(KeyEvent e) {
            checkValidity();
        }
    };

    ActionListener refreshButtonListener = new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
           
                // A wait cursor is shown while the blocking refresh runs and is reset afterward.
                m_slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                
                processRefreshButton();
                m_slatContainer.setCursor(Cursor.getDefaultCursor());
            
        }
    };
    /**
     * Re-enables the refresh area whether or not the read succeeded, so the user can retry.
     */
    private void processRefreshButton(){

        refreshDataFromNe();
        refreshButtonArea.setEnabled(true);

    }

    ActionListener applyActionListener = new ActionListener() {
        public void actionPerformed(ActionEvent ev) {
            processApplyButton();
        }
    };

    
    /**
     * Handles only SELECTED events. A combo change fires both DESELECTED and SELECTED, and
     * reacting to both would run the check twice.
     */
    ItemListener centralizedAuthListener = new ItemListener() {

		public void itemStateChanged(ItemEvent e) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                processCentralizedAuthSelection();
            }
        }
	};
	
	ItemListener radiusServerStateListener = new ItemListener() {

		public void itemStateChanged(ItemEvent e) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                processRadiusServerStateSelection();
            }
        }

	};
	ItemListener radiusServerListener = new ItemListener() {

		public void itemStateChanged(ItemEvent e) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                processRadiusServerSelection();
            }
        }

	};
    
    /**
     * The changed fields are sent first. Both in-memory server maps are then cleared whether or
     * not sending succeeded, so the following refresh fills the RADIUS columns from what the NE
     * now reports rather than from the entered values.
     */
    private void processApplyButton() {
        m_slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if(sendChangedFieldsToNe()){
            m_slatContainer.stepSuccess("Successfully provisioned security information");
        }
        // Clear the Data Map values, so the screen is refreshed with the NE values
    	prefData.primaryserverDataMap.clear();
    	prefData.secondaryServerDataMap.clear();
        refreshDataFromNe();
        m_slatContainer.setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Created lazily and shared by initializeStep, refreshButtons, checkValidity and the selection
     * handlers.
     */
    private JButton getApplyButton() {
        if (m_applyButton == null) {
            m_applyButton = m_slatContainer.makeButton("Apply",
                                                       applyActionListener);
            }
        return m_applyButton;
    }


    public void refreshScreen() {
        // The info area is cleared first, so progress and failure messages from the new read
        // replace the old ones.
        m_slatContainer.clearInfoArea();
        refreshDataFromNe();
    }


    public void refreshButtons() {
        m_slatContainer.addButton(getApplyButton());
        m_slatContainer.addGlueAndButton(getHelpButton());
        m_slatContainer.addRefreshArea(refreshButtonArea);
    }


    /**
     * The order of steps matters. The widgets are built first. The Apply button must exist before
     * refreshScreen, because updateOtherStuff selects a CSA state, which fires
     * centralizedAuthListener, and that handler uses m_applyButton directly. The refresh area must
     * also exist before refreshScreen, since updateOtherStuff passes it to setLastRefreshTime.
     */
    public void initializeStep(CraftContainer aCraftContainer,
                               SlatContainer aSlatContainer) {

        m_slatContainer = aSlatContainer;
        m_craftContainer = aCraftContainer;

        prefService = m_craftContainer.getPreferences();
		prefData = m_craftContainer.getPreferenceData();
		
		buildUserScreen();

        m_slatContainer.addButton(getApplyButton());

        _helpTextPane = getHelpTextPane();
        _helpTextFrame = new JFrame("Security Provisioning Help");
        _helpTextFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        Frame currentParentFrame = m_craftContainer.getCurrentParentFrame();
        _helpTextFrame.setLocationRelativeTo(currentParentFrame);
        // This fixed screen position replaces the placement just computed by
        // setLocationRelativeTo.
        _helpTextFrame.setLocation(400, 300);
        _helpTextFrame.getContentPane().add(getHelpTextPane());

        // Create the refresh button area, and add the listener
        refreshButtonArea = new JRefreshPanel();
        refreshButtonArea.addActionListener(refreshButtonListener);
        refreshButtonArea.setEnabled(true);

        // Populate with data from NE
        refreshScreen();
       
    }

    /**
     * The click handler packs and shows the frame prepared in initializeStep; it builds nothing
     * new.
     */
    public JButton getHelpButton() {
        if (m_helpButton == null) {
            m_helpButton = new JButton();
            m_helpButton.setText("Help");
            m_helpButton.setName("_helpButton");
            m_helpButton.setBounds(15, 180, 110, 20);
            m_helpButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    _helpTextFrame.pack();
                    _helpTextFrame.setVisible(true);
                }
            });
        }
        return m_helpButton;
    }


    /**
     * Builds the help HTML once and caches it. initializeStep calls this twice, and both calls get
     * the same pane. The rules it lists about centralized authentication and RADIUS servers are
     * the same conditions that checkValidity and the selection handlers enforce on the Apply
     * button.
     */
    private JEditorPane getHelpTextPane() {
        if (_helpTextPane == null) {
            StringBuffer tempStringBuffer = new StringBuffer();
            tempStringBuffer.append("<ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
            .append("<li>").append("<b>Standard password rules</b> <br>")
                    .append("The following requirements are specific to standard password rules:<br>")
                    .append("1. A password must have at least one alphabetic character and at least one numeric or special character.<br>")
                    .append("2. A password cannot contain the associated user ID.<br>")
                    .append("</li>").append("<li>")
                    .append("<b>Complex password rules</b> <br>")
                    .append("The following requirements are specific to complex password rules:<br> ")
                    .append("1. A password must have at least three of the following combinations <br> ")
                    .append("   a. upper case alphabetic character. <br> ")
                    .append("   b. lower case alphabetic character. <br>")
                    .append("   c. numeric character. <br> ")
                    .append("   d. special character. <br> ")
                    .append("2. A password cannot contain the associated user ID or a reverse of the associated user ID.<br>")
                    .append("3. A password cannot contain more than three of the same characters used consecutively.<br>")
                    .append("</li>").append("<li>")
                    .append("Centralized Authentication can only be enabled if at least one RADIUS server is enabled.")
                    .append("</li>").append("<li>")
                    .append("Both RADIUS servers can only be disabled if Centralized Authentication is disabled.")
                    .append("</li>").append("<li>")
                    .append("A default Shared Secret is used if none is provided.")
                    .append("</li>").append("<li>")
                    .append("Authentication Alternative is only applicable when Centralized Authentication is enabled.")
                    .append("</li>").append("<li>")
                    .append("SBIDON - Source address Based Intrusion Detection is enabled.")
                    .append("</li>").append("<li>")
                    .append("UBIDON - User-ID Based Intrusion Detection is enabled. ")
                    .append("</li>").append("<li>")
                    .append("IDOFF - Intrusion Detection is disabled.")
                    .append("</li>")
                    .append("</ul>")
                    .append("<br>");

            _helpTextPane = Utils.getInstructionPane(m_slatContainer.getBackground(),
                                               m_slatContainer.getHTMLStyle(),
                                               tempStringBuffer.toString());
            _helpTextPane.setEditable(false);
        }
        return _helpTextPane;
    }

    /**
     * Both panels are built before the tabs are added. createUserEntryPanel makes its own
     * instruction pane, because a Swing component can sit in only one container and
     * m_instructionPane is placed in the RADIUS tab.
     */
    private void buildUserScreen() {

        m_instructionPane = createInstructionPane();

        // Create the user entry panel
        m_userEntryPanel = createUserEntryPanel();
        m_userTablePanel = createPrimarySecondaryTable();

        // Setup the layout for the status tab
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.VERTICAL;

			
        // Top Tabbed Panel
        tabbedPane.setBorder(BorderFactory.createEmptyBorder());
        
        tabbedPane.addTab("Passwords", null, m_userEntryPanel, "Passwords");
        tabbedPane.addTab("Centralized Authentication", null, m_userTablePanel, "Centralized Authentication & RADIUS Servers");
        
        // check is still false when this runs from initializeStep, so tab 1 starts disabled. Only
        // iscsaEnabled enables it later.
        if (check == true){
        	tabbedPane.setEnabledAt(1, true);
        }
        else {
        	tabbedPane.setEnabledAt(1, false);
        }
        
        // The tabbed pane is the only child, placed in the top row.
        final int TOP_ROW = 0;
        c.gridy = TOP_ROW;

		add(tabbedPane, c);
		c.gridy++;
    }

    public  void closeDialogs() {
        // leaving this dummy, not being implemented.
    }

    private String getInstructionText() {
        StringBuffer instrTextBuffer = new StringBuffer()
            .append("<html>")
            .append(m_slatContainer.getHTMLStyle())
            .append("<body>")
            .append("<ul>")
            .append("  <!-- style=\"margin-top: 10; margin-bottom: 10; margin-left: 10;\" -->")
            .append("  <li>Before doing any provisioning on this screen, please click on the Help button<br>")
            .append("      and read carefully the detailed Security Provisioning instructions.</li>")
            .append("</ul>")
            .append("</body>")
            .append("</html>");
        return instrTextBuffer.toString();
    }

    private JEditorPane createInstructionPane() {
        JEditorPane edPane = new JEditorPane("text/html", getInstructionText());
        edPane.setBackground(m_slatContainer.getBackground());
        edPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        edPane.setEditable(false);
        edPane.setMinimumSize(new Dimension(400, 10));
        return edPane;
    }

    /**
     * Each secret field gets a document set to at most 16 characters, plus the shared key
     * listener, so mismatches between secret and confirmation are flagged while typing.
     */
    private JPasswordField createPasswdField() {
        JPasswordField passwordField = new JPasswordField(30);
        FilterDocument filterDoc =new FilterDocument();
        filterDoc.setMaxChars(16);
        passwordField.setDocument(filterDoc);
        passwordField.addKeyListener(keyListener);
        return passwordField;
    }

    /**
     * The password-rule combo and the CSA checkbox are laid out as separate paragraphs, followed
     * by a spacer and an instruction pane.
     */
    private JPanel createUserEntryPanel() {
		JPanel uPanel = new JPanel();
		uPanel.setLayout(new ParagraphLayout());
		uPanel.setBorder(BorderFactory.createEmptyBorder());

        // Row 0,1
        uPanel.add(new JLabel(SET_ATTR_SECUDFLT.getInputHmiName(11) + ":"),
                   ParagraphLayout.NEW_PARAGRAPH);
        m_passwordRules = new JComboBox(PASSWORD_RULES);
        m_passwordRules.setPrototypeDisplayValue(COMBO_WIDTH_STR + COMBO_WIDTH_STR_ADJ);
        uPanel.add(m_passwordRules);
      
      //Check box

        uPanel.add(new JLabel("Centralized Authentication Required:"),
                ParagraphLayout.NEW_PARAGRAPH);
 
        isCsaReqd = new JCheckBox("",false);
        // The listener runs iscsaEnabled, which uses m_authState and tabbedPane. Both are created
        // later in buildUserScreen, so the box must not change state until that method has
        // finished.
        isCsaReqd.addChangeListener(getCSACheckboxListener());
        uPanel.add(isCsaReqd);
         
        uPanel.add(new JLabel(EMPTY_SPACE), ParagraphLayout.NEW_PARAGRAPH);

        uPanel.add(createInstructionPane());
		return uPanel;
	}

    /**
     * Blank labels pad the paragraph so the secondary heading sits over the right-hand column of
     * the rows below.
     */
    private void createTableHeader(JPanel parent) {
        parent.add(new JLabel(""), ParagraphLayout.NEW_PARAGRAPH);
        parent.add(new JLabel("Primary RADIUS Server"));
        parent.add(new JLabel(""));
        parent.add(new JLabel(""));
        parent.add(new JLabel(""));
        parent.add(new JLabel("       Secondary RADIUS Server"));
    }

    /**
     * Each row holds a label taken from a SET_ATTR_REMAUTH input name, the primary widget, a
     * spacer and the secondary widget. The parameter numbers used for the labels (5, 6, 7, 3, 4,
     * 8) are the same ones getRadiusChanges sends each widget's value under.
     */
    private void createTable(JPanel parent) {
        final int RAD_TABLE_SIZE = 2;// for primary and secondary radius server;

        // Row 1,2
        JLabel serverStateLabel =new JLabel(SET_ATTR_REMAUTH.getInputHmiName(5) + ":");
        parent.add(serverStateLabel, ParagraphLayout.NEW_PARAGRAPH);
        parent.add(serverStateLabel, ParagraphLayout.NEW_PARAGRAPH);
        m_serverState = new JComboBox[RAD_TABLE_SIZE];
        // The choices come from SET_ATTR_REMAUTH's allowed HMI values for parameter 5, so a
        // selection can be sent unchanged. The handlers compare against the literals ENABLE and
        // DISABLE.
        m_serverState[0] = new JComboBox(SET_ATTR_REMAUTH.getAllInHmiValues(5));
        m_serverState[1] = new JComboBox(SET_ATTR_REMAUTH.getAllInHmiValues(5));
        m_serverState[0].setPrototypeDisplayValue(COMBO_WIDTH_STR + COMBO_WIDTH_STR_ADJ);
        m_serverState[1].setPrototypeDisplayValue(COMBO_WIDTH_STR + COMBO_WIDTH_STR_ADJ);
        m_serverState[0].addItemListener(radiusServerStateListener);
        m_serverState[1].addItemListener(radiusServerStateListener);
        parent.add(m_serverState[0]);
        parent.add(new JLabel("    "));
        parent.add(m_serverState[1]);

        // Row 3,4
        parent.add(new JLabel(SET_ATTR_REMAUTH.getInputHmiName(6) + ":"),
                   ParagraphLayout.NEW_PARAGRAPH);
        m_radiusIp = new JIPAddressField[RAD_TABLE_SIZE];
        m_radiusIp[0] = new JIPAddressField();
        parent.add(m_radiusIp[0]);
        m_radiusIp[0].addKeyListener(keyListener);     
        parent.add(new JLabel(""));
        m_radiusIp[1] = new JIPAddressField();
        parent.add(m_radiusIp[1]);
        m_radiusIp[1].addKeyListener(keyListener);
        
        // Row 5,6
        parent.add(new JLabel(SET_ATTR_REMAUTH.getInputHmiName(7) + ":"),
                   ParagraphLayout.NEW_PARAGRAPH);
        m_radiusPort = new JTextField[RAD_TABLE_SIZE];
        m_radiusPort[0] = new JTextField(15);
        parent.add(m_radiusPort[0]);
        m_radiusPort[0].addKeyListener(keyListener);     
        parent.add(new JLabel(""));
        m_radiusPort[1] = new JTextField(15);
        parent.add(m_radiusPort[1]);
        m_radiusPort[1].addKeyListener(keyListener);
        
        // Row 7,8
        parent.add(new JLabel(SET_ATTR_REMAUTH.getInputHmiName(3) +
                              ":"),
                   ParagraphLayout.NEW_PARAGRAPH);
        m_radiusSecret = new JPasswordField[RAD_TABLE_SIZE];
        m_radiusSecret[0] = createPasswdField();
        parent.add(m_radiusSecret[0]);
        parent.add(new JLabel(""));
        m_radiusSecret[1] = createPasswdField();
        parent.add(m_radiusSecret[1]);
        
        // Row 9,10
        parent.add(new JLabel(SET_ATTR_REMAUTH.getInputHmiName(4) +
                              ":"),
                   ParagraphLayout.NEW_PARAGRAPH);
        m_radiusSecretConf = new JPasswordField[RAD_TABLE_SIZE];
        m_radiusSecretConf[0] = createPasswdField();
        parent.add(m_radiusSecretConf[0]);
        parent.add(new JLabel(""));
        m_radiusSecretConf[1] = createPasswdField();
        parent.add(m_radiusSecretConf[1]);
        
        // Row 11,12
        parent.add(new JLabel(SET_ATTR_REMAUTH.getInputHmiName(8) +
                              ":"),
                   ParagraphLayout.NEW_PARAGRAPH);
        m_radiusTimeout = new JTextField[RAD_TABLE_SIZE];
        m_radiusTimeout[0] = new JTextField(15);
        parent.add(m_radiusTimeout[0]);
        m_radiusTimeout[0].addKeyListener(keyListener);     
        parent.add(new JLabel(""));
        m_radiusTimeout[1] = new JTextField(15);
        parent.add(m_radiusTimeout[1]);
        m_radiusTimeout[1].addKeyListener(keyListener);
    }

    private JPanel createPrimarySecondaryTable() {
		JPanel uPanel = new JPanel();
		uPanel.setLayout(new ParagraphLayout());
        uPanel.setBorder(BorderFactory.createEmptyBorder());

        createTableHeader(uPanel);
        createTable(uPanel);

        // m_authState is created and wired here but not placed in this panel. Its selection is set
        // by iscsaEnabled from the checkbox and by updateOtherStuff from the NE.
        m_authState = new JComboBox(SET_ATTR_CSA.getAllInHmiValues(2));
        m_authState.setPrototypeDisplayValue(COMBO_WIDTH_STR + COMBO_WIDTH_STR_ADJ);
        m_authState.addItemListener(centralizedAuthListener);
        uPanel.add(new JLabel(EMPTY_SPACE), ParagraphLayout.NEW_PARAGRAPH);
        uPanel.add(new JLabel(EMPTY_SPACE), ParagraphLayout.NEW_PARAGRAPH);
       
        uPanel.add(new JLabel(SET_REMAUTH_ALTERNATE.getInputHmiName(2) +
                              ":"),
                   ParagraphLayout.NEW_PARAGRAPH); 
        // The choices are SET_REMAUTH_ALTERNATE's allowed HMI values, so getAltChanges can send
        // the selected label directly.
        m_altAuthScheme = new JComboBox(SET_REMAUTH_ALTERNATE.getAllInHmiValues(2));
        m_altAuthScheme.setPrototypeDisplayValue(COMBO_WIDTH_STR +
                                                 COMBO_WIDTH_STR_ADJ);
        uPanel.add(m_altAuthScheme);
        
        uPanel.add(new JLabel(SET_ATTR_SECUDFLT.getInputHmiName(10) + ":"),
                ParagraphLayout.NEW_PARAGRAPH);
 
        // The order of these labels fixes the index mapping to NE tokens described on
        // INTRUSION_VALUES.
        m_intrusionDetect = new JComboBox(INTRUSION_VALUES);
        m_intrusionDetect.setPrototypeDisplayValue(COMBO_WIDTH_STR + COMBO_WIDTH_STR_ADJ);
        uPanel.add(m_intrusionDetect);
  
        uPanel.add(new JLabel(EMPTY_SPACE), ParagraphLayout.NEW_PARAGRAPH);
        // The shared instruction pane lives here, which is why the password tab builds its own
        // copy.
        uPanel.add(m_instructionPane);
        return uPanel;
    }

    /**
     * Each call builds a new retrieve command object for every field, so the change builders
     * always compare against the latest attempt. If that attempt failed, isCmdCompletedOnNe is
     * false and every field will count as changed.
     */
    private void refreshDataFromNe() {
        // Display a basic retrieval progress message
        String retrieveStr = "Retrieving 'Security' data.";
        m_slatContainer.newLineComment(retrieveStr,
                                       retrieveStr);

        m_rtrvShelf = new RTRV_SHELF();
        // The shelf and security-default retrievals are both addressed to the shelf currently
        // selected in the craft container.
        m_rtrvShelf.setSendTL1AttrValue(1, m_craftContainer.craft.getSelectedShelfId());

        m_rtrvAttrCsa = new RTRV_ATTR_CSA();

        // 1. For Primary RADIUS details: RTRV-ATTR-REMAUTH::RADIUS_ID
        m_rtrvAttrRemauthPri = new RTRV_ATTR_REMAUTH();
        m_rtrvAttrRemauthPri.setSendTL1AttrValue(2, "PRIMARY");

        // 2. For Secondary RADIUS details: RTRV-ATTR-REMAUTH::RADIUS_ID
        m_rtrvAttrRemauthSec = new RTRV_ATTR_REMAUTH();
        m_rtrvAttrRemauthSec.setSendTL1AttrValue(2, "SECONDARY");

        // 3. For Alternate method of Authorization: RTRV-REMAUTH-ALTERNATE::ALL
        m_rtrvRemauthAlternate = new RTRV_REMAUTH_ALTERNATE();
        
        // 4. For Password Rule: RTRV-SECU-DFLT::TID:::::PASSWDRULES
        m_rtrvAttrSecudflt = new RTRV_SECU_DFLT();
        m_rtrvAttrSecudflt.setSendTL1AttrValue(1, m_craftContainer.craft.getSelectedShelfId());

        // The list order is the send order. sendTL1Commands sends all six even when an earlier one
        // fails.
        List<MessageInteraction> msgs = Arrays.asList(
                new MessageInteraction(m_rtrvShelf, SHELF_INFO_STR                            , RTRV_STR, RTRV_FAIL_STR),
                new MessageInteraction(m_rtrvAttrCsa, CSA_INFO_STR                            , RTRV_STR, RTRV_FAIL_STR),
                new MessageInteraction(m_rtrvAttrRemauthPri, PRIMARY_RADIUS_INFO_STR          , RTRV_STR, RTRV_FAIL_STR),
                new MessageInteraction(m_rtrvAttrRemauthSec, SECONDARY_RADIUS_INFO_STR        , RTRV_STR, RTRV_FAIL_STR),
                new MessageInteraction(m_rtrvRemauthAlternate, REM_AUTH_RADIUS_DOWN_INFO_STR, RTRV_STR, RTRV_FAIL_STR),
                new MessageInteraction(m_rtrvAttrSecudflt, DEFAULT_SEC_ATTR_INFO_STR          , RTRV_STR, RTRV_FAIL_STR)
                );

        // If any retrieval fails, updateScreenInfo is skipped and the widgets keep their previous
        // values.
        if(sendTL1Commands(msgs)){
            updateScreenInfo();
            String ok = "Succeeded refreshing the 'Security' data.";
            m_slatContainer.newLineComment(ok,ok);
        } else {
            String retrieveFail = "Failed retrieving security information from NE.";
            m_slatContainer.stepFailure(retrieveFail, retrieveFail);
        }
    }

	/**
	 * @param tl1AndProgress List of TL1 messages to be sent, and the messages to be displayed for TL1 success or failure.
     * @return Whether the messages were sent successfully
	 */
	private boolean sendTL1Commands(List<MessageInteraction> tl1AndProgress) {
        // The result is false if any command failed, but the remaining commands are still sent
        // after a failure.
        boolean allTL1CompletedOk = true;

        for (MessageInteraction m : tl1AndProgress) {
            TL1_Message_Def t = m.getTl1Msg();
            // A null message means its builder found nothing to change, so that entry is skipped
            // silently.
            if (t == null) {
				// nothing to do.
				continue;
			}
            
			m_craftContainer.getTL1Session().sendTL1Command(t);
	
			// Check/report the status/error/results
			if (!t.isCmdCompletedOnNe()) {
                String failureMsg = m.getUserFailureMsg();
				if (t.getLastComment() != null) {
                    failureMsg = failureMsg + " - " + t.getLastComment();
                    m_slatContainer.stepFailure(failureMsg, failureMsg);
				} else {
                    m_slatContainer.appendComment("\n" + failureMsg);
				}
                allTL1CompletedOk = false;
			}
            //updating the property values. Persisted values are managed in prefData object.
            if (t.getCommandName().equalsIgnoreCase("SET-ATTR-REMAUTH") && t.isCmdCompletedOnNe()) {
            	if (!prefData.primaryserverDataMap.isEmpty()){
                    prefService.putProperty(prefData.primaryServerData,
                                            prefData.primaryserverDataMap);
            		}
            	if (!prefData.secondaryServerDataMap.isEmpty()){
                prefService.putProperty(prefData.secondaryServerData,
                                        prefData.secondaryServerDataMap);
				}
			}
        }
		return allTL1CompletedOk;
	}


	/**
	 * When the state is DISABLE, the alternate scheme is greyed out and Apply is freed. When it is
	 * ENABLE and both servers are DISABLE, Apply is blocked with a tooltip. Otherwise the button's
	 * current state is left as it is.
	 */
	private void processCentralizedAuthSelection() {
		if (m_authState.isEnabled()) {
            if (m_authState.getSelectedItem().equals("DISABLE")) {
                m_altAuthScheme.setEnabled(false);
                m_applyButton.setEnabled(true);
                m_applyButton.setToolTipText(null);
            } else {
                m_altAuthScheme.setEnabled(true);
                // check if both of RADIUS servers are disabled, if so set
                // error message
                if (m_serverState[0].getSelectedItem().equals("DISABLE") &&
                        m_serverState[1].getSelectedItem().equals("DISABLE")) {
                    String toolTipText = "Centralized Authentication can only be enabled if at least one RADIUS server is enabled";
                    m_applyButton.setEnabled(false);
                    m_applyButton.setToolTipText(toolTipText);
                }
            }
        }
	}
	
	
	/**
	 * Runs only when the CSA combo and both server combos are enabled. It blocks Apply exactly
	 * when CSA is ENABLE and both servers are DISABLE, and frees Apply in every other case.
	 */
	private void processRadiusServerStateSelection() {
        if (m_authState.isEnabled() && m_serverState[0].isEnabled() &&
            m_serverState[1].isEnabled()) {

			if (m_authState.getSelectedItem().equals("ENABLE") &&
                m_serverState[0].getSelectedItem().equals("DISABLE") &&
                m_serverState[1].getSelectedItem().equals("DISABLE")) {
      
				String toolTipText = "Both RADIUS servers can be disabled only if Centralised Authentication is disabled";
                m_applyButton.setEnabled(false);
                m_applyButton.setToolTipText(toolTipText);
                
			} else {
                m_applyButton.setEnabled(true);
                m_applyButton.setToolTipText(null);
			}
		}
	}

	/**
	 * Repopulates both columns, from persisted values where they exist and otherwise from the last
	 * NE response.
	 */
	private void processRadiusServerSelection() {
        updateScreenPrimarySecondaryTable();
	}
   
    /**
     * Updates all the screen values
     */
    private void updateScreenInfo() {
        // The table is filled first and then the remaining widgets. Every value read here comes
        // from the retrieve commands just sent.
        updateScreenPrimarySecondaryTable();
        updateOtherStuff();
    }
    /**
     * Attribute 10 of the security-default response carries the password rule and attribute 9 the
     * intrusion state. Both arrive as raw TL1 tokens and are translated to combo labels here.
     */
    private void updateOtherStuff() {
        // 1 Update the Password Rules and User Intrusion
        Object m_passwordRuleValue = m_rtrvAttrSecudflt.getTL1AttrValue(0,10);
        if (m_passwordRuleValue != null) {
            if (m_passwordRuleValue.toString().equalsIgnoreCase(STANDARD_NE_STR)){
                m_passwordRules.setSelectedItem(STANDARD);
            } else if (m_passwordRuleValue.toString().equalsIgnoreCase(COMPLEX_NE_STR)) {
                m_passwordRules.setSelectedItem(COMPLEX);
            }
			}

        // 2 Update the Centralized Authentication and CSA State and Authentication Alternative
        m_authState.setSelectedItem(m_rtrvAttrCsa.getTL1AttrValue(0,1));
		//Set to display proper checkbox in Centralized Authentication. 
		if(m_rtrvAttrCsa.getTL1AttrValue(0,1).equalsIgnoreCase("Enable"))
			isCsaReqd.setSelected(true);
		else
			isCsaReqd.setSelected(false);
    
        m_altAuthScheme.setSelectedItem(m_rtrvRemauthAlternate.getTL1AttrValue(0,1));
        // A non-editable JComboBox ignores an item that is not in its list. The raw token
        // therefore only takes effect if it equals a label; the mapping below does the real
        // translation.
        m_intrusionDetect.setSelectedItem(m_rtrvAttrSecudflt.getTL1AttrValue(0,9));
        // Example: UBIDON selects "On-User Based", ON selects "On-Source Based" and OFF selects
        // "Off". Any other token leaves the selection as it was.
        Object m_intrusionValue = m_rtrvAttrSecudflt.getTL1AttrValue(0,9);
        if (m_intrusionValue != null) {
            if (m_intrusionValue.toString().equalsIgnoreCase("UBIDON")){
                m_intrusionDetect.setSelectedItem(INTRUSION_VALUES[0]);
            } else if (m_intrusionValue.toString().equalsIgnoreCase("ON")) {
                m_intrusionDetect.setSelectedItem(INTRUSION_VALUES[1]);
            } else if (m_intrusionValue.toString().equalsIgnoreCase("OFF")) {
                m_intrusionDetect.setSelectedItem(INTRUSION_VALUES[2]);
            }
        }

        // The refresh time shown is stamped from the primary RADIUS retrieval.
        m_slatContainer.setLastRefreshTime(m_rtrvAttrRemauthPri, refreshButtonArea);

        // determine whether this shelf is a member shelf
		String tidcEnabled = m_rtrvShelf.getTL1AttrValue(0, 11);
		m_isTidcEnabled = tidcEnabled.equals("ENABLE");

		String tidcPrimary = m_rtrvShelf.getTL1AttrValue(0, 10);
		m_isTidcPrimary = tidcPrimary.equals("ENABLE");

		if (m_isTidcEnabled && !m_isTidcPrimary) {
			// Member Shelf
			m_isMemberShelf = true;
        } else {
			m_isMemberShelf = false;
		}

        
    }
    private void updateScreenPrimarySecondaryTable() {
        // Both columns are filled; each one independently prefers its own persisted map.
        populateScreenTable(PRIMARY_RAD_INDEX);
        populateScreenTable(SECOND_RAD_INDEX);
    }

    /**
     * A non-empty preference map wins over the NE response. Its values are keyed by the
     * SET_ATTR_REMAUTH input names, so a missing key yields null for that widget. Secret fields
     * are blanked in both branches, so a secret is only sent again if it is retyped.
     */
    private void populateScreenTable(int index) {
        Map<String, String> preferenceValues = index == PRIMARY_RAD_INDEX ? prefData.primaryserverDataMap : prefData.secondaryServerDataMap;
		
        // First check if we have any persisted values..
        if (!preferenceValues.isEmpty()) {
            m_serverState[index].setSelectedItem(preferenceValues.get(SET_ATTR_REMAUTH.getInputHmiName(5)));
            
            m_radiusIp[index].setIPAddress(preferenceValues.get(SET_ATTR_REMAUTH.getInputHmiName(6)));
            m_radiusPort[index].setText(preferenceValues.get(SET_ATTR_REMAUTH.getInputHmiName(7)));
            m_radiusTimeout[index].setText(preferenceValues.get(SET_ATTR_REMAUTH.getInputHmiName(8)));
            // Set the secrets pw to blank always
            m_radiusSecret[index].setText("");
            m_radiusSecretConf[index].setText("");
        } else {
            RTRV_ATTR_REMAUTH rtrv = (index == PRIMARY_RAD_INDEX) ? m_rtrvAttrRemauthPri : m_rtrvAttrRemauthSec;

            // The state is read as an HMI value to match the combo's HMI choices, while IP, port
            // and timeout are read as raw TL1 values.
            m_serverState[index].setSelectedItem(rtrv.getHmiAttrValue(0, 1));

            m_radiusIp[index].setIPAddress(rtrv.getTL1AttrValue(0, 2));
            m_radiusPort[index].setText(rtrv.getTL1AttrValue(0, 3));
            m_radiusTimeout[index].setText(rtrv.getTL1AttrValue(0, 4));
            
            // Set the secrets pw to blank always
            m_radiusSecret[index].setText("");
            m_radiusSecretConf[index].setText("");
        }
    } 


    /**
     * Shows the validation message in a popup and also writes a line to the console.
     */
    private void displayValidationErrorMessage(TL1ParmValidationException e) {
        m_slatContainer.showPopUp(e.getMessage());
        System.out.println("validation error");
	}

    /**
     * @return whether the changes were sent successfully
	 */
    private boolean sendChangedFieldsToNe() {
     				         
            	// Every builder runs while the list is being built. A TL1ParmValidationException
            	// from any of them therefore stops everything before a single command is sent, and
            	// Apply reports failure.
            	boolean isSuccessful=true;
            	List <MessageInteraction> msgs = null;
            try {
				// With CSA not required, only the security defaults and the CSA state are sent,
				// and the RADIUS and alternate-scheme settings on the NE are left untouched.
				// Example: unticking the box sends the CSA state change, and RADIUS edits are not
				// sent.
				if (check == true){
					msgs = Arrays.asList(
							new MessageInteraction(getSecuDefaultChanges(), DEFAULT_SEC_ATTR_INFO_STR,
					                CHANGE_STR, CHANGE_FAIL_STR),
							new MessageInteraction(getRadiusChanges(PRIMARY_RAD_INDEX), PRIMARY_RADIUS_INFO_STR,
					                CHANGE_STR, CHANGE_FAIL_STR),
							new MessageInteraction(getRadiusChanges(SECOND_RAD_INDEX), SECONDARY_RADIUS_INFO_STR,
					                CHANGE_STR, CHANGE_FAIL_STR),
							new MessageInteraction(getCsaChanges(), CSA_INFO_STR,
					                CHANGE_STR, CHANGE_FAIL_STR),
					        new MessageInteraction(getAltChanges(), ALTER_AUTH_SCHEME_INFO_STR,
					                CHANGE_STR, CHANGE_FAIL_STR)
					    );
			    

				}else{

					msgs = Arrays.asList(
							new MessageInteraction(getSecuDefaultChanges(), DEFAULT_SEC_ATTR_INFO_STR,
					                CHANGE_STR, CHANGE_FAIL_STR),
							new MessageInteraction(getCsaChanges(), CSA_INFO_STR,
					                CHANGE_STR, CHANGE_FAIL_STR)
					    );

				}
                isSuccessful = sendTL1Commands(msgs);
        } catch (TL1ParmValidationException e) {
            displayValidationErrorMessage(e);
            isSuccessful=false;
        }
        return isSuccessful;
    }
    

    /** Check only if something changed, if so construct the TL1 message */
    private TL1_Message_Def getSecuDefaultChanges() throws TL1ParmValidationException {
        // The combo selections are converted to the HMI tokens the NE reports, and each is
        // compared with the last retrieved HMI value. Only differing, enabled fields are added to
        // a single SET_ATTR_SECUDFLT command.
        TL1_Message_Def result = null;

        // 1.0 Verify intrusion detection states
        String currIntrDetectHmiValue = null;
        if(m_intrusionDetect.getSelectedItem() != null){
            String currentSelectedValue = m_intrusionDetect.getSelectedItem().toString();
			// Example: choosing "Off" yields IDOFF and "On-Source Based" yields ON. The retrieved
			// HMI value uses these same tokens, so an unchanged selection compares equal.
			if (currentSelectedValue.equalsIgnoreCase(INTRUSION_VALUES[0]))
				currIntrDetectHmiValue = "UBIDON";
            else if (currentSelectedValue.equalsIgnoreCase(INTRUSION_VALUES[1])) {
				currIntrDetectHmiValue = "ON";
            } else if (currentSelectedValue.equalsIgnoreCase(INTRUSION_VALUES[2])) {
				currIntrDetectHmiValue = "IDOFF";
			}
        }
        // HMI value form is compared here. The NE reports intrusion as UBIDON/ON/IDOFF here,
        // unlike the raw value used in updateOtherStuff.
        String neIntrDetectHmiValue = m_rtrvAttrSecudflt.isCmdCompletedOnNe() ? m_rtrvAttrSecudflt.getHmiAttrValue(0, 9) : neValueNotAvailable;
        

        // 2.0 Verify Password Rules
        String currPwRulesHmiValue = m_passwordRules.getSelectedItem().toString();
        // The combo label, Standard or Complex, is compared as it is with the NE's HMI value for
        // attribute 10.
        String nePwRulesHmiValue = m_rtrvAttrSecudflt.isCmdCompletedOnNe() ? m_rtrvAttrSecudflt.getHmiAttrValue(0, 10) : neValueNotAvailable;

        result = new SET_ATTR_SECUDFLT();
        boolean tl1CmdHasChanges = false;

        // Example: the intrusion state changes from IDOFF to UBIDON while the password rules are
        // unchanged, so only parameter 10 is set and the command is returned.
        if (m_intrusionDetect.isEnabled()) {
            if (!currIntrDetectHmiValue.equals(neIntrDetectHmiValue)) {
                result.setSendValidHmiAttrValue(10, currIntrDetectHmiValue);
                tl1CmdHasChanges = true;
            }
        }
        
        if (m_passwordRules.isEnabled()) {
            if (!currPwRulesHmiValue.equals(nePwRulesHmiValue)) {
                result.setSendValidHmiAttrValue(11, currPwRulesHmiValue);
                tl1CmdHasChanges = true;
            }
        }
        
		// A null result tells sendTL1Commands to skip this entry.
		if (!tl1CmdHasChanges) { result = null; }
		return result;
		}

    //Check only if something changed, if so construct the TL1 message
	private TL1_Message_Def getAltChanges() throws TL1ParmValidationException {
		
        // The combo is disabled while CSA is DISABLE (see processCentralizedAuthSelection), and a
        // disabled combo never produces a command.
        if (!m_altAuthScheme.isEnabled()) {
            return null;
        }

        TL1_Message_Def result = null;

        // Verify if authentication alternative changed
        String currentHmiValue = m_altAuthScheme.getSelectedItem().toString();
        // If the retrieval failed, the sentinel never matches, so the current choice is always
        // sent.
        String neHmiValue = m_rtrvRemauthAlternate.isCmdCompletedOnNe() ?
            m_rtrvRemauthAlternate.getHmiAttrValue(0, 1) : neValueNotAvailable;
        if (currentHmiValue.equals(neHmiValue)) {
            return null;
        }

        result = new SET_REMAUTH_ALTERNATE();
        result.setSendValidHmiAttrValue(2, currentHmiValue);
            
		return result;
    }

    //Check only if something changed, if so construct the TL1 message
    private TL1_Message_Def getCsaChanges() throws TL1ParmValidationException {
    	
		// A disabled combo contributes nothing. Otherwise a SET_ATTR_CSA command carrying the
		// selected label is returned only when the label differs from the retrieved HMI state.
		if (!m_authState.isEnabled()) {
			return null;
		}

        TL1_Message_Def result = null;

        // Verify if the auth state changed
        // 1.0 Verify authentication state
        String currentHmiValue = m_authState.getSelectedItem().toString();
        String neHmiValue = m_rtrvAttrCsa.isCmdCompletedOnNe() ? m_rtrvAttrCsa.getHmiAttrValue(0, 1) : neValueNotAvailable;
        if (currentHmiValue.equals(neHmiValue)) {
            return null;
        }

        result = new SET_ATTR_CSA();
        result.setSendValidHmiAttrValue(2, currentHmiValue);
            
		return result;
    }

	/**
	 * @param priSecIndex Primary or Secondary radius server
     * @return TL1 message (or null if the message can't be sent as all fields are not available and/or no changes made)
	 */
    private TL1_Message_Def getRadiusChanges(int priSecIndex) throws TL1ParmValidationException {
        
        // Builds one SET_ATTR_REMAUTH for the chosen column. As a side effect it always replaces
        // that column's preference map with the entered state, IP, port and timeout, even when no
        // command results. That side effect is why checkValidity saves and restores the maps
        // around its trial calls.
        if (!m_serverState[priSecIndex].isEnabled()) {
            return null;
        }
        TL1_Message_Def result = null;
        TL1_Message_Def rtrvAttr = null;

        // 1.0 Select the Primary or Secondary Radius Server
        result = new SET_ATTR_REMAUTH();
        rtrvAttr = m_rtrvAttrRemauthPri;
        result.setSendTL1AttrValue(2, "PRIMARY");

		if (priSecIndex != PRIMARY_RAD_INDEX) {
            rtrvAttr = m_rtrvAttrRemauthSec;
            result.setSendTL1AttrValue(2, "SECONDARY");
		}

        // 1.1 - State
        String currentValue = m_serverState[priSecIndex].getSelectedItem().toString();
        String neValue = rtrvAttr.isCmdCompletedOnNe() ? rtrvAttr.getHmiAttrValue(0, 1) : neValueNotAvailable;
        if (!currentValue.equals(neValue)) {
            result.setSendHmiAttrValue(5, currentValue);
        }
        // Entered values are recorded whether or not they differ from the NE. Secrets are never
        // recorded.
        Map<String, String> serverDataMap = new HashMap<String, String>();
        serverDataMap.put(SET_ATTR_REMAUTH.getInputHmiName(5), currentValue);

        // 1.2 - IP Address    
        currentValue = m_radiusIp[priSecIndex].getIPAddress();
        neValue = rtrvAttr.isCmdCompletedOnNe() ? rtrvAttr.getTL1AttrValue(0, 2) : neValueNotAvailable;
        if (!currentValue.equals(neValue)) {
            result.setSendValidTL1AttrValue(6, currentValue);
        }
        serverDataMap.put(SET_ATTR_REMAUTH.getInputHmiName(6), currentValue);
		
        // 1.3 - IP Port    
        currentValue = m_radiusPort[priSecIndex].getText();
        neValue = rtrvAttr.isCmdCompletedOnNe() ? rtrvAttr.getTL1AttrValue(0, 3) : neValueNotAvailable;
        if (!currentValue.equals(neValue)) {
            result.setSendValidTL1AttrValue(7, currentValue);
        }
        serverDataMap.put(SET_ATTR_REMAUTH.getInputHmiName(7), currentValue);
		
        // 1.4-1.5 - Secret and Confirm Secret, sent only when entered
        if (m_radiusSecret[priSecIndex].getText().length() > 0) {
            result.setSendValidTL1AttrValue(3, m_radiusSecret[priSecIndex].getText());
            result.setSendValidTL1AttrValue(4, m_radiusSecretConf[priSecIndex].getText());
        }
		
        // 1.6- Timeout
        currentValue = m_radiusTimeout[priSecIndex].getText();
        neValue = rtrvAttr.isCmdCompletedOnNe() ? rtrvAttr.getTL1AttrValue(0, 4) : neValueNotAvailable;
        if (!currentValue.equals(neValue)) {
            result.setSendValidTL1AttrValue(8, currentValue);
        }
        serverDataMap.put(SET_ATTR_REMAUTH.getInputHmiName(8), currentValue);

		// Example: only the port changes from 1812 to 1813, giving two parameters (2 and 7), so
		// the command is kept. With no changes, only parameter 2 is set and the result is null.
		if (result.getSendParmCount() <= 1) {
			result = null;
        } 

        // Keep the entered server values (without secrets) for persisting
        if (priSecIndex == PRIMARY_RAD_INDEX) {
        	prefData.primaryserverDataMap.clear(); 
        	prefData.primaryserverDataMap.putAll(serverDataMap);
    	} else {
        	prefData.secondaryServerDataMap.clear();
        	prefData.secondaryServerDataMap.putAll(serverDataMap);
		}

		return result;
	}

    /**
     * The checks run in order and the first failure sets the tooltip. Apply is enabled exactly
     * when every check passes, and the tooltip is cleared in that case.
     */
    private void checkValidity() {
        String toolTipText = null;

        // A primary /secondary radius servers with same ip address and port is not a valid combination
        if (toolTipText == null) {
            String primaryRadiusIP = m_radiusIp[PRIMARY_RAD_INDEX].getIPAddress();
            String secondaryRadiusIp = m_radiusIp[SECOND_RAD_INDEX].getIPAddress();
            String primaryRadiusPort = m_radiusPort[PRIMARY_RAD_INDEX].getText();
            String secondaryRadiusPort = m_radiusPort[SECOND_RAD_INDEX].getText();
            // The default ip and port values may be in either of the radius server, if so, ignore this check...
            if (primaryRadiusIP.equals(secondaryRadiusIp) &&
					primaryRadiusPort.equals(secondaryRadiusPort) &&
					!(primaryRadiusIP.equals(DEFAULT_IP_ADDRESS)&&primaryRadiusPort.equals(DEFAULT_PORT_NUMBER))) {
                toolTipText = "Primary/Secondary RADIUS Servers: Identical IP addresses and ports";
            }	
        }
        if (toolTipText == null) {
        	
            String sharedSecret = m_radiusSecret[PRIMARY_RAD_INDEX].getText();
            String sharedSecretConf = m_radiusSecretConf[PRIMARY_RAD_INDEX].getText();
        	
            if (!sharedSecret.equals(sharedSecretConf)) {
                toolTipText = "Primary RADIUS Server: Shared Secret and Confirm Shared Secret not same";
            }
        }
        
        if (toolTipText == null) {
            String sharedSecret = m_radiusSecret[SECOND_RAD_INDEX].getText();
            String sharedSecretConf = m_radiusSecretConf[SECOND_RAD_INDEX].getText();
        	
            if (!sharedSecret.equals(sharedSecretConf)) {
                toolTipText = "Secondary RADIUS Server: Shared Secret and Confirm Shared Secret not same";
            }

        }


        // Try building all the messages. This will find any simple validation errors.
        if (toolTipText == null) {
        	// The builders are called only to surface validation exceptions. Their side effect on
        	// the server maps is undone in the finally block, so typing never changes what
        	// populateScreenTable or the preferences will see.
        	Map<String, String> savedPrimary = new HashMap<String, String>(prefData.primaryserverDataMap);
        	Map<String, String> savedSecondary = new HashMap<String, String>(prefData.secondaryServerDataMap);
        	try { 
                getSecuDefaultChanges();
                getRadiusChanges(PRIMARY_RAD_INDEX);
                getRadiusChanges(SECOND_RAD_INDEX);
                getCsaChanges();
                getAltChanges();
        	} catch (TL1ParmValidationException e) {
        		toolTipText = e.getMessage();
        	} finally {
        		prefData.primaryserverDataMap.clear();
        		prefData.primaryserverDataMap.putAll(savedPrimary);
        		prefData.secondaryServerDataMap.clear();
        		prefData.secondaryServerDataMap.putAll(savedSecondary);
        	}
        }

        // The comparisons are written with the literal first, so an empty combo selection simply
        // fails the match.
        if (toolTipText == null && m_authState.isEnabled() &&
                "ENABLE".equals(m_authState.getSelectedItem()) &&
                "DISABLE".equals(m_serverState[0].getSelectedItem()) &&
                "DISABLE".equals(m_serverState[1].getSelectedItem())) {
            toolTipText = "Centralized Authentication can only be enabled if at least one RADIUS server is enabled";
        }
        
        if (toolTipText != null) {
            getApplyButton().setEnabled(false);
        } else {
            getApplyButton().setEnabled(true);
        }
        // Passing null clears a tooltip left over from an earlier failed check.
        getApplyButton().setToolTipText(toolTipText);
    }

	
    
    /**
     * Pairs a TL1 command, which may be null, with the text used to report it. For example, a
     * change failure reads CHANGE_FAIL_STR + message.
     */
    private class MessageInteraction {
        private final TL1_Message_Def _tl1Msg;
        private final String _message;
        private final String _actionMsg;
        private final String _actionFailureMsg;

        MessageInteraction(TL1_Message_Def tl1Msg, String message, String actionMsg, String actionFailureMsg) {
            _tl1Msg = tl1Msg;
            _message = message;
            _actionMsg = actionMsg;
            _actionFailureMsg = actionFailureMsg;
        }

        public TL1_Message_Def getTl1Msg() { return _tl1Msg; }
        public String getUserUpdateMsg() { return _actionMsg + _message + DOT_SPACE_STR; }
        public String getUserFailureMsg() { return _actionFailureMsg + _message; }
    }

    /**
     * Both answer true unconditionally. Apply is actually gated by the button's enabled state, set
     * by checkValidity and the selection handlers.
     */
    public boolean doApplyAction() { return true; }
    public boolean getisCheckValidityOK() { return true; }
/**
 *This method is created for to access private Member variable "isCsaReqd".
 * @return Csa required check box
 */
	protected JCheckBox getisCsaReqd() {
		return isCsaReqd;
		}

/**
 * @return Listener used for Centralized authentication
 */
private ChangeListener getCSACheckboxListener() {
	// Created on first request, so the checkbox is always given the same listener instance.
	if (isCsaReqdListener == null) {
	isCsaReqdListener = new ChangeListener() {
	public void stateChanged(ChangeEvent e) {
	iscsaEnabled();
	}
};
}
return isCsaReqdListener;
}
/**
 * A ChangeListener on a JCheckBox fires on every button-model change, such as arming and pressing,
 * not only on toggles, so this may run several times per click. Each run resets the same state.
 * When the box is unticked, the view moves to tab 0 so a disabled tab does not stay shown.
 */
protected void iscsaEnabled() {
	check = isCsaReqd.isSelected();
	if (check == true){
		    m_authState.setSelectedItem("ENABLE");
		    tabbedPane.setEnabledAt(1, true);
		   
		}else{
			m_authState.setSelectedItem("DISABLE");
		    tabbedPane.setEnabledAt(1, false);
	        tabbedPane.setSelectedIndex(0);
		}
}
}
