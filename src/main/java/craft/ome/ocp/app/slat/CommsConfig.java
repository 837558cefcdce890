package craft.ome.ocp.app.slat;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatActionInterface;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.DLT_GNE;
import craft.base.fwk.tl1.cmds.ENT_GNE;
import craft.base.fwk.tl1.cmds.RTRV_GNE;
import craft.base.fwk.util.JComponentField;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.ParagraphLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.EventListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class CommsConfig extends JPanel implements SlatInterface, SlatActionInterface 
{
	private static final long serialVersionUID = 1L;
	private final static String UNSUPPORTED_NONGNE_TEXT = "Unsupported for a non-GNE";
	/** Holds name of selected radio button */
	private static String selectedRButton = null; 
	/** Flag to identify if it is HD shelf */
	public  boolean isHD_Shelf = false;
	/** Main panel of the Communication Configuration step */
	private JPanel commsConfigApp;
	/** Button to trigger applying the data in the screen */
	private JButton applyButton = null;
	private JButton _confirmCompletionButton = null;
	/** Combo Box to set GNE as YES or NO */
	private JComboBox gneComboBox = null;
	/** Text Field to specify a GNE Group */
	private JTextField gneGroupTextField = null;
	/** Combo Box to select if the NE is a Primary or not */
	private JComboBox primaryComboBox = null;
	/** Combo Box to select if the Shelf IP should be used as the single network IP */
	private JComboBox singleShelfIpComboBox = null;
	/** Text Field to enter an GneSubnetname */
	private JTextField gneSubnetNameTextField = null;
	private String emptyString = "";

	/** Radio Button for Standalone ARP */
	private JRadioButton standaloneArpRButton = null;
	/** Radio Button for Redundant ARP */
	private JRadioButton redundantArpRButton = null;
	/** Radio Button for Redundant NAT */
	private JRadioButton redundantNatRButton = null;
	/** Radio Button for Standalone OSPF */
	private JRadioButton standaloneOspfRButton = null;
	/** Radio Button for Redundant OSPF */
	private JRadioButton redundantOspfRButton = null;
	/** Radio Button for Standalone Static */
	private JRadioButton standaloneStaticRButton = null;
	/** Radio Button for Standalone Private IP */
	private JRadioButton standalonePrivateIPRButton = null;
	/** Radio Button for Redundant Private IP */
	private JRadioButton redundantPrivateIPRButton = null;
	/** Hidden Radio Button selected when none of the configurations match */
	private JRadioButton invisibleRButton = null;
	/** Radio Button Group */
	private ButtonGroup radioButtonGroup = null;
	/** Radio Buttons Panel to display all the Radio Buttons */
	private JPanel radioButtonsPanel = null;
	
	/** Configuration retrieved from the NE by RTRV-GNE */
	private String r_configuration = "";
	/** Access retrieved from the NE by RTRV-GNE */
	private String r_access = "";
	/** Primary shelf value retrieved from the NE by RTRV-GNE */
	private String r_primary = "NO";
	/** GNE group retrieved from the NE by RTRV-GNE */
	private String r_gnegroup = "";
	/** Whether the NE is a GNE, as retrieved by RTRV-GNE */
	private boolean r_isGne = false;
	/** GNE subnet name retrieved from the NE by RTRV-GNE */
	private String r_gnesubnetname = "";
	/** Configuration selected in the Screen */
	private String s_configuration = "";
	/** Access selected in the Screen */
	private String s_access = "";
	/** Whether GNE is selected in the Screen */
	private boolean s_isGne = false;
	/** Craft Container  */
	private CraftContainer craftContainer = null;
	/** SLAT Container */
	private SlatContainer slatContainer = null;
	/** TL1 Session */
	private TL1Session tl1Session  = null;
	/** STEP Common */
	private StepCommonOmeOcp slatComms  = null;
	/** JRefreshPanel */
	private JRefreshPanel refreshButtonArea = null;
	/** Instruction Text Display in the first step */
	private String instructionText = null;
	/** Text Fields to accept the user input */
	private ArrayList <JComponentField> dataFields = new ArrayList <JComponentField>();
	/** Main Panel to accept the user input */
	private JPanel textFieldPanel = null;
	/** Step Index from SLAT Container */
	private int stepIdx;
	/** Processor for initializing slat screen */
    private Processor _processor = null;
    
	/**
	 * Method to initialize all routines for Communication Configuration Step 
	 * for the SLAT.
	 * 
	 * @param aCraftContainer
	 * @param aSlatContainer
	 */	
	public void initializeStep(CraftContainer aCraftContainer, SlatContainer aSlatContainer)
	{
		craftContainer = aCraftContainer;
		slatContainer  = aSlatContainer;
		tl1Session	   = craftContainer.getTL1Session();
		slatComms 	   = (StepCommonOmeOcp)slatContainer.getStepCommon();
		isHD_Shelf = slatComms.isHDShelf(craftContainer.getTL1Session());
		// The instruction text is built once and reused if the step is set up again.
		if (instructionText == null)
			getInstructionText();
		stepIdx = aSlatContainer.getSelectedStepIndex();

		setVisible(true);
		setLayout(new BorderLayout());
		add(getMainPanelContent(), BorderLayout.CENTER);

		refreshButtonArea = new JRefreshPanel();
		refreshButtonArea.addActionListener(refreshPanelListener);
		refreshButtonArea.setEnabled(true);
		// Single Shelf IP is checked on the NE before the processor thread starts taking actions.
		slatComms.verifySingleShelfIp();
		_processor = new Processor(craftContainer.getTL1Session());
    	_processor.start();
	}
	@Override
	public void refreshScreen() 
	{
		processRefreshButton(true);
		refreshSingleShelfIp();
	}
	@Override
	public void refreshButtons() 
	{
		slatContainer.addButton(getApplyButton());
		slatContainer.addButton(getConfirmCompletionButton());
		slatContainer.addRefreshArea(refreshButtonArea);
		slatContainer.clearInfoArea();

		// On the event dispatch thread the refresh is queued to the processor so TL1 commands do
		// not block the GUI; otherwise it runs directly here.
		if(EventQueue.isDispatchThread()) 
			_processor.putAction(this);
		else {
	    	slatComms.setColanForCommsConfig(true);
			refreshScreen();
		}
	}

	/**
	 * Method to get the main panel in the first step
	 * 
	 * @return the main panel in the first step
	 */
	private JPanel getMainPanelContent()
	{
		commsConfigApp = new JPanel();
		commsConfigApp.setLayout(new ParagraphLayout());

		commsConfigApp.add(getInstructionPane(), ParagraphLayout.NEW_PARAGRAPH);
		commsConfigApp.add(getTextFieldPanel(),  ParagraphLayout.NEW_PARAGRAPH);
		commsConfigApp.add(getRadioButtonsPanel(), ParagraphLayout.NEW_PARAGRAPH);
		commsConfigApp.add(new JLabel(""), ParagraphLayout.NEW_PARAGRAPH);
		
		return commsConfigApp;
	}

	/**
	 * Method to build the instruction text for the first step
	 */
	private void getInstructionText()
	{
		StringBuffer instrTextBuffer = new StringBuffer();
		instrTextBuffer.append("<html>");
		instrTextBuffer.append(slatContainer.getHTMLStyle()).append("<body>");
		instrTextBuffer.append("<ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">");
		instrTextBuffer.append("<li>Based on the selected GNE configuration some steps ");
		instrTextBuffer.append("will remain blocked.").append("</li>");
		instrTextBuffer.append("<li>To set the Single Shelf IP mode, the Shelf and COLAN IP addresses must be<br> ");
		instrTextBuffer.append("the same and the ILAN ports must be unnumbered. If using numbered ILAN ports, ");
		instrTextBuffer.append("the Shelf and COLAN IP addresses can be set to the same value, but must be provisioned ");
		instrTextBuffer.append("manually and Single Shelf IP mode must be set to NO.").append("</li>");
		instrTextBuffer.append("<hr>");
		instrTextBuffer.append("<li>If you want to set the Single Shelf IP to YES, you must first go to the COLAN ");
		instrTextBuffer.append("Provisioning step and provision the COLAN IP address to be equal to the ");
		instrTextBuffer.append("Shelf IP address.").append("</li>");
		instrTextBuffer.append("</ul>").append("</body>").append("</html>");
		instructionText = new String(instrTextBuffer.toString());
	}

	/**
	 * Method to get the instruction text for the first step as an editor pane
	 * 
	 * @return the instruction text for the first step as an editor pane
	 */
	private JEditorPane getInstructionPane()
	{
		JEditorPane editorPane = new JEditorPane("text/html", instructionText);
		editorPane.setBackground(slatContainer.getBackground());
		editorPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		editorPane.setEditable(false);
		editorPane.setMinimumSize(new Dimension(430, 130));
		editorPane.setPreferredSize(new Dimension(470, 180));
		editorPane.setMaximumSize(new Dimension(520, 190));
		return editorPane;
	}

	/**
	 * Method to get the Apply Button used in the Communication Configuration step
	 * 
	 * @return the Apply Button
	 */
	private JButton getApplyButton()
	{
		if (applyButton == null)
		{
			applyButton = new JButton();
			applyButton.setText("Apply");
			applyButton.setName("applyButton");
			applyButton.setBounds(15, 180, 110, 20);
			applyButton.addActionListener(applyButtonListener);
		}
		return applyButton;
	}

	/**
	 * Method to get Confirm Completion Button
	 * 
	 * @return the Confirm Completion Button
	 */
	public JButton getConfirmCompletionButton() {
		if(_confirmCompletionButton == null) {
			_confirmCompletionButton = new JButton();
			_confirmCompletionButton.setText("Confirm Completion");
			_confirmCompletionButton.setName("_confirmCompletionButton");
			_confirmCompletionButton.setBounds(15, 180, 110, 20);
			_confirmCompletionButton.addActionListener
			(new ActionListener() 
			 {
				public void actionPerformed(ActionEvent e) {
					slatContainer.stepSuccessWithNewline("\'GNE Provisioning\' step confirmed.");
				}
			});
		}
		return _confirmCompletionButton;
	}
	
	/**
	 * Method to add Text Field Components to the main panel
	 * 
	 * @param aComponent a component to be added
	 * @param compName a component name
	 * @param label a component label to be displayed
	 * @param isMandatory if set to true, then the field is mandatory
	 * @param listener a listener for the component
	 */
	private void addTextFieldComponent(JComponent aComponent, String compName, String label, boolean isMandatory, 
	                          EventListener listener)
	{
		dataFields.add(new JComponentField(aComponent, label, isMandatory, listener));
		textFieldPanel.add(new JLabel(label+":"), ParagraphLayout.NEW_PARAGRAPH);
		textFieldPanel.add(aComponent);
		aComponent.setName(compName);
	    if (isMandatory) 
	    	textFieldPanel.add(new JLabel("*"));
	}

	/**
	 * Method to get Text Field Panel to accept all the user data
	 * 
	 * @return the Text Field Panel to accept all the user data
	 */
	private JPanel getTextFieldPanel()
	{
		textFieldPanel = new JPanel();
		textFieldPanel.setMinimumSize(new Dimension(400, 100));
		textFieldPanel.setPreferredSize(new Dimension(450, 150));
		textFieldPanel.setMaximumSize(new Dimension(500, 190));
		textFieldPanel.setLayout(new ParagraphLayout());
		textFieldPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		addTextFieldComponent(getGneComboBox(), "GNE", "GNE", false, null);
		textFieldPanel.add(new JLabel(""), ParagraphLayout.NEW_PARAGRAPH);
		addTextFieldComponent(getSingleShelfIpComboBox(), "SINGLESHELFIP", "Single Shelf IP", false, null);
		textFieldPanel.add(new JLabel(""), ParagraphLayout.NEW_PARAGRAPH);
		textFieldPanel.add(new JLabel(""), ParagraphLayout.NEW_PARAGRAPH);
		addTextFieldComponent(getGneGroupTextField (),       "GNEGROUP",       "GNE Group",       true, null);
		addTextFieldComponent(getPrimaryComboBox(), "PRIMARY", "Primary", true, null);
		addTextFieldComponent(getGneSubnetNameTextField(), "GNESUBNETNAME", "GNE Subnetname", false, null);
		return textFieldPanel;
	}

	/**
	 * Method to get Combo Box to select YES or NO for GNE
	 * 
	 * @return the Combo Box to select YES or NO for GNE
	 */
	public JComboBox getGneComboBox()
	{
        if (gneComboBox == null)
        {
        	String[] comboStr = {"NO", "YES"};
        	gneComboBox = new JComboBox(comboStr);
        	gneComboBox.setMinimumSize(new Dimension(126, 20));
        	gneComboBox.setPreferredSize(new Dimension(126, 20));
        	gneComboBox.setMaximumSize(new Dimension(200, 20));
        	gneComboBox.setEnabled(true);
        	gneComboBox.addActionListener(gneSelectionListener);
        }
        return gneComboBox;
    }

	/**
	 * Method to get Text Field to enter a valid GNE Group
	 * 
	 * @return the Text Field to enter a valid GNE Group
	 */
	public JTextField getGneGroupTextField()
	{
        if (gneGroupTextField == null)
        {
        	gneGroupTextField = new JTextField();
        	gneGroupTextField.setMinimumSize(new Dimension(126, 20));
        	gneGroupTextField.setPreferredSize(new Dimension(126, 20));
        	gneGroupTextField.setMaximumSize(new Dimension(140, 20));
        	gneGroupTextField.setDisabledTextColor(Color.GRAY);
        	gneGroupTextField.setEnabled(false);
        	gneGroupTextField.addKeyListener(keyListener);
        }
        return gneGroupTextField;
    }

	/**
	 * Method to get Text Field to enter a valid GNE Subnetname
	 * 
	 * @return the Text Field to enter a valid GNE Subnetname
	 */
	public JTextField getGneSubnetNameTextField()
	{
        if (gneSubnetNameTextField == null)
        {
        	gneSubnetNameTextField = new JTextField();
        	gneSubnetNameTextField.setMinimumSize(new Dimension(126, 20));
        	gneSubnetNameTextField.setPreferredSize(new Dimension(126, 20));
        	gneSubnetNameTextField.setMaximumSize(new Dimension(140, 20));
        	gneSubnetNameTextField.setDisabledTextColor(Color.GRAY);
        	gneSubnetNameTextField.setEnabled(false);
        	gneSubnetNameTextField.addKeyListener(keyListener);
        }
        return gneSubnetNameTextField;
    }

	/**
	 * Method to get Combo Box to select YES or NO to identify the shelf as primary
	 * 
	 * @return the Combo Box to select YES or NO to identify the shelf as primary
	 */
	public JComboBox getPrimaryComboBox()
	{
        if (primaryComboBox == null)
        {
        	String[] comboStr = {"NO", "YES"};
        	primaryComboBox = new JComboBox(comboStr);
        	primaryComboBox.setMinimumSize(new Dimension(126, 20));
        	primaryComboBox.setPreferredSize(new Dimension(126, 20));
        	primaryComboBox.setMaximumSize(new Dimension(200, 20));
        	primaryComboBox.setEnabled(false);
        	primaryComboBox.addActionListener(primaryListener);
        }
        return primaryComboBox;
    }

	/**
	 * Method to get Combo Box to select YES or NO to identify the Shelf IP
	 * should be used as a single shelf IP or not
	 * 
	 * @return the Combo Box to select YES or NO to identify the Shelf IP
	 * should be used as a single shelf IP or not
	 */
	
	public JComboBox getSingleShelfIpComboBox()
	{
        if (singleShelfIpComboBox == null)
        {
        	String[] comboStr = {"NO", "YES"};
        	singleShelfIpComboBox = new JComboBox(comboStr);
        	singleShelfIpComboBox.setMinimumSize(new Dimension(126, 20));
        	singleShelfIpComboBox.setPreferredSize(new Dimension(126, 20));
        	singleShelfIpComboBox.setMaximumSize(new Dimension(200, 20));
        	singleShelfIpComboBox.setEnabled(false);
        	singleShelfIpComboBox.addActionListener(singleShelfListener);
       }
        return singleShelfIpComboBox;
    }

	/**
	 * Method to get all the radio buttons panel in the first step
	 * 
	 * @return the panel with all radio buttons in the first step
	 */
	private JPanel getRadioButtonsPanel()
	{
		radioButtonsPanel = new JPanel();
		radioButtonsPanel.setMinimumSize(new Dimension(400, 60));
		radioButtonsPanel.setPreferredSize(new Dimension(450, 180));
		radioButtonsPanel.setMaximumSize(new Dimension(500, 200));
		GridBagLayout gridbag = new GridBagLayout();
		radioButtonsPanel.setLayout(gridbag);
		
		// ARP Radio Buttons
		GridBagConstraints constraintsStandaloneArp = new GridBagConstraints();
		GridBagConstraints constraintsRedundantArp = new GridBagConstraints();
		GridBagConstraints constraintsRedundantNat = new GridBagConstraints();
           
		// OSPF Radio Buttons
		GridBagConstraints constraintsStandaloneOspf = new GridBagConstraints();
		GridBagConstraints constraintsRedundantOspf = new GridBagConstraints();
		
		// Static Radio Buttons
		GridBagConstraints constraintsStandaloneStatic = new GridBagConstraints();

		// Private IP Radio Buttons
		GridBagConstraints constraintsStandalonePrivateIP = new GridBagConstraints();
		GridBagConstraints constraintsRedundantPrivateIP = new GridBagConstraints();

		// ARP Radio Button for Standalone
		constraintsStandaloneArp.gridx = 0;
		constraintsStandaloneArp.gridy = 0;
		constraintsStandaloneArp.gridwidth = 1;
		constraintsStandaloneArp.gridheight = 1;
		constraintsStandaloneArp.fill   = GridBagConstraints.NONE;
		constraintsStandaloneArp.anchor = GridBagConstraints.FIRST_LINE_START;
		constraintsStandaloneArp.weightx = 1.0;
		constraintsStandaloneArp.weighty = 0.15;
		constraintsStandaloneArp.insets = new Insets(6, 0, 0, 0);
		radioButtonsPanel.add(getStandaloneArpRButton(), constraintsStandaloneArp);

		// ARP Radio Button for Redundant
		constraintsRedundantArp.gridx = 0;
		constraintsRedundantArp.gridy = 1;
		constraintsRedundantArp.gridwidth = 1;
		constraintsRedundantArp.gridheight = 1;
		constraintsRedundantArp.fill   = GridBagConstraints.BOTH;
		constraintsRedundantArp.anchor = GridBagConstraints.LAST_LINE_START;
		constraintsRedundantArp.weightx = 1.0;
		constraintsRedundantArp.weighty = 0.85;
		constraintsRedundantArp.insets = new Insets(0, 0, 0, 0);
		radioButtonsPanel.add(getRedundantArpRButton(), constraintsRedundantArp);

		// NAT Radio Button for Redundant
		constraintsRedundantNat.gridx = 0;
		constraintsRedundantNat.gridy = 2;
		constraintsRedundantNat.gridwidth = 1;
		constraintsRedundantNat.gridheight = 1;
		constraintsRedundantNat.fill   = GridBagConstraints.BOTH;
		constraintsRedundantNat.anchor = GridBagConstraints.LAST_LINE_START;
		constraintsRedundantNat.weightx = 1.0;
		constraintsRedundantNat.weighty = 0.85;
		constraintsRedundantNat.insets = new Insets(0, 0, 0, 0);
		radioButtonsPanel.add(getRedundantNatRButton(), constraintsRedundantNat);

		// OSPF Radio Button for Standalone
		constraintsStandaloneOspf.gridx = 0;
		constraintsStandaloneOspf.gridy = 3;
		constraintsStandaloneOspf.gridwidth = 1;
		constraintsStandaloneOspf.gridheight = 1;
		constraintsStandaloneOspf.fill   = GridBagConstraints.BOTH;
		constraintsStandaloneOspf.anchor = GridBagConstraints.LAST_LINE_START;
		constraintsStandaloneOspf.weightx = 1.0;
		constraintsStandaloneOspf.weighty = 0.85;
		constraintsStandaloneOspf.insets = new Insets(0, 0, 0, 0);
		radioButtonsPanel.add(getStandaloneOspfRButton(), constraintsStandaloneOspf);

		// OSPF Radio Button for Redundant
		constraintsRedundantOspf.gridx = 0;
		constraintsRedundantOspf.gridy = 4;
		constraintsRedundantOspf.gridwidth = 1;
		constraintsRedundantOspf.gridheight = 1;
		constraintsRedundantOspf.fill   = GridBagConstraints.BOTH;
		constraintsRedundantOspf.anchor = GridBagConstraints.LAST_LINE_START;
		constraintsRedundantOspf.weightx = 1.0;
		constraintsRedundantOspf.weighty = 0.85;
		constraintsRedundantOspf.insets = new Insets(0, 0, 0, 0);
		radioButtonsPanel.add(getRedundantOspfRButton(), constraintsRedundantOspf);

		// Static Radio Button for Standalone
		constraintsStandaloneStatic.gridx = 0;
		constraintsStandaloneStatic.gridy = 5;
		constraintsStandaloneStatic.gridwidth = 1;
		constraintsStandaloneStatic.gridheight = 1;
		constraintsStandaloneStatic.fill   = GridBagConstraints.BOTH;
		constraintsStandaloneStatic.anchor = GridBagConstraints.LAST_LINE_START;
		constraintsStandaloneStatic.weightx = 1.0;
		constraintsStandaloneStatic.weighty = 0.85;
		constraintsStandaloneStatic.insets = new Insets(0, 0, 0, 0);
		radioButtonsPanel.add(getStandaloneStaticRButton(),constraintsStandaloneStatic);

		// Private IP Radio Button for Standalone
		constraintsStandalonePrivateIP.gridx = 0;
		constraintsStandalonePrivateIP.gridy = 6;
		constraintsStandalonePrivateIP.gridwidth = 1;
		constraintsStandalonePrivateIP.gridheight = 1;
		constraintsStandalonePrivateIP.fill   = GridBagConstraints.BOTH;
		constraintsStandalonePrivateIP.anchor = GridBagConstraints.LAST_LINE_START;
		constraintsStandalonePrivateIP.weightx = 1.0;
		constraintsStandalonePrivateIP.weighty = 0.85;
		constraintsStandalonePrivateIP.insets = new Insets(0, 0, 0, 0);
		radioButtonsPanel.add(getStandalonePrivateIPRButton(), constraintsStandalonePrivateIP);

		// Private IP Radio Button for Redundant
		constraintsRedundantPrivateIP.gridx = 0;
		constraintsRedundantPrivateIP.gridy = 7;
		constraintsRedundantPrivateIP.gridwidth = 1;
		constraintsRedundantPrivateIP.gridheight = 1;
		constraintsRedundantPrivateIP.fill   = GridBagConstraints.BOTH;
		constraintsRedundantPrivateIP.anchor = GridBagConstraints.LAST_LINE_START;
		constraintsRedundantPrivateIP.weightx = 1.0;
		constraintsRedundantPrivateIP.weighty = 0.85;
		constraintsRedundantPrivateIP.insets = new Insets(0, 0, 0, 0);
		radioButtonsPanel.add(getRedundantPrivateIPRButton(), constraintsRedundantPrivateIP);

		getRButtonGroup().add(getStandaloneArpRButton());
		getRButtonGroup().add(getRedundantArpRButton());
		getRButtonGroup().add(getRedundantNatRButton());
		getRButtonGroup().add(getStandaloneOspfRButton());
		getRButtonGroup().add(getRedundantOspfRButton());
		getRButtonGroup().add(getStandaloneStaticRButton());
		getRButtonGroup().add(getStandalonePrivateIPRButton());
		getRButtonGroup().add(getRedundantPrivateIPRButton());
		// The hidden button joins the group so it can be selected when the NE configuration
		// matches no visible button; it is never added to the panel.
		getRButtonGroup().add(getInvisibleRButton());
		return radioButtonsPanel;
	}
	
	/**
	 * Method to get Radio Button for Standalone Arp
	 * 
	 * @return the Radio Button for Standalone Arp
	 */
	private JRadioButton getStandaloneArpRButton()
	{
        if (standaloneArpRButton == null)
        {
        	String buttonStr = "Standalone ARP";
        	standaloneArpRButton = new JRadioButton(buttonStr);
        	standaloneArpRButton.setName("standaloneArpRButton");
			standaloneArpRButton.addActionListener(standaloneArpListener);
		}
		return standaloneArpRButton;
	}

	/**
	 * Method to get Radio Button for Redundant Arp
	 * 
	 * @return the Radio Button for Redundant Arp
	 */
	private JRadioButton getRedundantArpRButton()
	{
        if (redundantArpRButton == null)
        {
        	String buttonStr = "Redundant ARP";
        	redundantArpRButton = new JRadioButton(buttonStr);
        	redundantArpRButton.setName("redundantArpRButton");
			redundantArpRButton.addActionListener(redundantArpListener);
		}
		return redundantArpRButton;
	}

	/**
	 * Method to get Radio Button for Redundant Nat
	 * 
	 * @return the Radio Button for Redundant Nat
	 */
	private JRadioButton getRedundantNatRButton()
	{
        if (redundantNatRButton == null)
        {
        	String buttonStr = "Redundant NAT";
        	redundantNatRButton = new JRadioButton(buttonStr);
        	redundantNatRButton.setName("redundantNatRButton");
			redundantNatRButton.addActionListener(redundantNatListener);
		}
		return redundantNatRButton;
	}

	/**
	 * Method to get Radio Button for Standalone Ospf
	 * 
	 * @return the Radio Button for Standalone Ospf
	 */
	private JRadioButton getStandaloneOspfRButton()
	{
        if (standaloneOspfRButton == null)
        {
        	String buttonStr = "Standalone OSPF";
        	standaloneOspfRButton = new JRadioButton(buttonStr);
        	standaloneOspfRButton.setName("standaloneOspfRButton");
			standaloneOspfRButton.addActionListener(standaloneOspfListener);
		}
		return standaloneOspfRButton;
	}

	/**
	 * Method to get Radio Button for Redundant Ospf
	 * 
	 * @return the Radio Button for Redundant Ospf
	 */
	private JRadioButton getRedundantOspfRButton()
	{
        if (redundantOspfRButton == null)
        {
        	String buttonStr = "Redundant OSPF";
        	redundantOspfRButton = new JRadioButton(buttonStr);
        	redundantOspfRButton.setName("redundantOspfRButton");
			redundantOspfRButton.addActionListener(redundantOspfListener);
		}
		return redundantOspfRButton;
	}

	/**
	 * Method to get Radio Button for Standalone Static
	 * 
	 * @return the Radio Button for Standalone Static
	 */
	private JRadioButton getStandaloneStaticRButton()
	{
        if (standaloneStaticRButton == null)
        {
        	String buttonStr = "Standalone Static";
        	standaloneStaticRButton = new JRadioButton(buttonStr);
        	standaloneStaticRButton.setName("standaloneStaticRButton");
			standaloneStaticRButton.addActionListener(standaloneStaticListener);
		}
		return standaloneStaticRButton;
	}
	
	/**
	 * Method to get Radio Button for Standalone Private IP
	 * 
	 * @return the Radio Button for Standalone Private IP
	 */
	private JRadioButton getStandalonePrivateIPRButton()
	{
        if (standalonePrivateIPRButton == null)
        {
        	String buttonStr = "Standalone Private IP";
        	standalonePrivateIPRButton = new JRadioButton(buttonStr);
        	standalonePrivateIPRButton.setName("standalonePrivateIPRButton");
			standalonePrivateIPRButton.addActionListener(standalonePrivateIPListener);
		}
		return standalonePrivateIPRButton;
	}

	/**
	 * Method to get Radio Button for Redundant Private IP
	 * 
	 * @return the Radio Button for Redundant Private IP
	 */
	private JRadioButton getRedundantPrivateIPRButton()
	{
        if (redundantPrivateIPRButton == null)
        {
        	String buttonStr = "Redundant Private IP";
        	redundantPrivateIPRButton = new JRadioButton(buttonStr);
        	redundantPrivateIPRButton.setName("redundantPrivateIPRButton");
			redundantPrivateIPRButton.addActionListener(redundantPrivateIPListener);
		}
		return redundantPrivateIPRButton;
	}

	/**
	 * Method to get Invisible RButton (used when the user data does not fall under the defined
	 * categories.
	 * 
	 * @return invisible radio Button
	 */
	private JRadioButton getInvisibleRButton()
	{
        if (invisibleRButton == null)
        {
        	invisibleRButton = new JRadioButton();
        	invisibleRButton.setName("invisibleRButton");
        	invisibleRButton.addActionListener(invisibleListener);
			invisibleRButton.setVisible (false);
		}
		return invisibleRButton;
	}
	
	/**
	 * Method to get Radio Button Group
	 * 
	 * @return the Radio Button Group
	 */
	private ButtonGroup getRButtonGroup()
	{
        if (radioButtonGroup == null)
        {
        	radioButtonGroup = new ButtonGroup();
		}
		return radioButtonGroup;
	}
    
	/**
     *	This method is to update GNE configuration for the NE as per the entered data
	 */
	private void processApplyButton()
	{
		String successStr = null;
		// Set before any combo box change below so the GNE listener ignores the changes this
		// method makes itself.
		currentAction = CurrentAction.APPLY;

		slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The Single Shelf IP value is taken from the screen.
		String singleShelfStr = getSingleShelfIpComboBox().getSelectedItem().toString();
		boolean isSingleShelfIpScreen = singleShelfStr.equals("YES");
		boolean isSingleShelfIpNe     = slatComms.getIsSingleShelfIpFromNE();
		// If the NE has no Single Shelf IP comms defined, the screen value is just stored;
		// otherwise a change from the NE value must pass the check in the shared step code before
		// anything is sent.
		if (! slatComms.getIsSingleShelfIpCommsDefinedOnNE())
		{
			slatContainer.setIsSingleShelfIp(isSingleShelfIpScreen);
		}
		else if (isSingleShelfIpScreen != isSingleShelfIpNe)
		{
			// When the check fails the screen is refreshed from the NE and apply stops with
			// nothing sent; the current action is not reset to NONE on this path.
			if (getSingleShelfIpComboBox().isEnabled() && !slatComms.isSingleShelfIpOK(isSingleShelfIpScreen))
			{
				processRefreshButton(false);
	        	slatContainer.setCursor(Cursor.getDefaultCursor());
				return;
			}
		}

		// The NE state is re-read first so each decision below compares the screen with what the
		// NE holds now, not with the last refresh.
		isSendRtrvGneOK();
		// Order matters: the two GNE = NO cases are handled before the change check, so choosing
		// NO never sends an enter command.
		if (! r_isGne && getGneComboBox().getSelectedItem().equals("NO"))
		{
			// NE is not a GNE and the screen says NO, no further action needed
			successStr = "Successfully confirmed GNE configuration data (GNE = NO).";
			slatContainer.stepSuccess(successStr, stepIdx);
		}
		else if (r_isGne && getGneComboBox().getSelectedItem().equals("NO"))
		{
			// NE is a GNE but the screen says NO, the existing configuration has to be removed
			if (isSendDltGneOK())
			{
				successStr = "Successfully provisioned NE as non-GNE.";
				slatContainer.stepSuccess(successStr, stepIdx);
				setGneScreenStatus(false);
				getGneGroupTextField().setText("");
				getGneSubnetNameTextField().setText(emptyString);
				getPrimaryComboBox().setSelectedItem("NO");
			}
			slatComms.setColanForCommsConfig(false);
		}
		else if   ((! s_configuration.equals("") && ! s_access.equals("")) &&
				  (! s_configuration.equals(r_configuration) || ! s_access.equals(r_access) || 
				   ! r_primary.equals(getPrimaryComboBox().getSelectedItem().toString()) ||
				   ! r_gnegroup.equals(getGneGroupTextField().getText()) ||
				   ! r_gnesubnetname.equals(getGneSubnetNameTextField().getText().trim())))
		{
			// A configuration is selected and differs from the NE in configuration,
			// access, primary, GNE group or GNE subnet name: delete the existing
			// GNE configuration, if any, and enter the new one.
			if (r_isGne && !isSendDltGneOK())
			{
	        	slatContainer.setCursor(Cursor.getDefaultCursor());
				return;
			}
			else if (isSendEntGneOK())
			{
				successStr = "Successfully provisioned GNE configuration data.";
				slatContainer.stepSuccess(successStr, stepIdx);
			}
			slatComms.setColanForCommsConfig(false);
		}
		else if (getGneComboBox().getSelectedItem().equals("NO"))
		{
			successStr = "Successfully confirmed GNE configuration data (GNE = NO).";
			slatContainer.stepSuccess(successStr, stepIdx);
		}

		// The refresh redraws the screen from the NE so it shows the outcome of the commands just
		// sent.
		processRefreshButton(false);
		currentAction = CurrentAction.NONE;
		slatContainer.setCursor(Cursor.getDefaultCursor());
	}


	/**
	 *  This method retrieves the GNE data from the NE and shows it on the screen
	 */
	private void processRefreshButton(boolean isInitializeScreen)
	{
		slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		currentAction = CurrentAction.REFRESH;
		// When the retrieve fails the screen keeps its old values and only the cursor is restored;
		// the current action stays REFRESH.
		if (! isSendRtrvGneOK())
		{
        	slatContainer.setCursor(Cursor.getDefaultCursor());
			return;
		}
		// After a refresh the screen selection equals the NE values, so the data counts as
		// unchanged until the user edits something.
		s_configuration = r_configuration;
		s_access = r_access;
		setCommsConfiguration(r_configuration, r_access);
		getGneGroupTextField().setText(r_gnegroup);
		getGneSubnetNameTextField().setText(r_gnesubnetname);
		getPrimaryComboBox().setSelectedItem(r_primary);

		String commentStr = "Completed retrieving GNE configuration data from NE.";
		if (isInitializeScreen)
			slatContainer.newComment(commentStr, commentStr);
		else
			slatContainer.newLineComment(commentStr, commentStr);

		checkValidity();

		String commsConfig = slatComms.getCommsConfigFromNE();
		// Single Shelf IP can only be chosen for the Standalone ARP, Redundant ARP and Standalone
		// Static configurations; for any other, or none, it is forced to NO and disabled.
		if (commsConfig != null && ( commsConfig.equals("STANDALONE_ARP") || commsConfig.equals("REDUNDANT_ARP") || commsConfig.equals("STANDALONE_STATIC")))
		{
			getSingleShelfIpComboBox().setEnabled(true);
			if (slatComms.getIsSingleShelfIpCommsDefinedOnNE())
			{
				boolean isSingleShelfIp = slatComms.getIsSingleShelfIpFromNEAtRefresh();
				String singleShelfStr = isSingleShelfIp ? "YES" : "NO";
				getSingleShelfIpComboBox().setSelectedItem(singleShelfStr);
			}
		}
		else
		{
			getSingleShelfIpComboBox().setEnabled(false);
			getSingleShelfIpComboBox().setSelectedItem("NO");
		}
    	slatContainer.setCursor(Cursor.getDefaultCursor());
    	currentAction = CurrentAction.NONE;
	}

	/**
	 * This method sets the TL1 command configurations as most recently retrieved from the NE
	 * 
	 * @param configuration - command configuration 
	 * @param access        - command access
	 */
	private void setCommsConfiguration(String configuration, String access)
	{
		// The GNE combo box is set first so its listener runs the enable logic before the
		// configuration below sets which parameters are editable.
		if (! r_isGne)
		{
			getGneComboBox().setSelectedItem("NO");
		}
		else
		{
			getGneComboBox().setSelectedItem("YES");
		}
		if (configuration.equals("STANDALONE") && access.equals("ARP"))
		{
			getStandaloneArpRButton().setSelected(true);
			processStandaloneArp();
			selectedRButton = getStandaloneArpRButton().getName();
		}
		else if (configuration.equals("REDUNDANT") && access.equals("ARP"))
		{
			getRedundantArpRButton().setSelected(true);
			processRedundantArp();
			selectedRButton = getRedundantArpRButton().getName();
		}
		else if (configuration.equals("REDUNDANT") && access.equals("NAT"))
		{
			getRedundantNatRButton().setSelected(true);
			processRedundantNat();
			selectedRButton = getRedundantNatRButton().getName();
		}
		else if (configuration.equals("STANDALONE") && access.equals("OSPF"))
		{
			getStandaloneOspfRButton().setSelected(true);
			processStandaloneOspf();
			selectedRButton = getStandaloneOspfRButton().getName();
		}
		else if (configuration.equals("REDUNDANT") && access.equals("OSPF"))
		{
			getRedundantOspfRButton().setSelected(true);
			processRedundantOspf();
			selectedRButton = getRedundantOspfRButton().getName();
		}
		else if (configuration.equals("STANDALONE") && access.equals("STATIC"))
		{
			getStandaloneStaticRButton().setSelected(true);
			processStandaloneStatic();
			selectedRButton = getStandaloneStaticRButton().getName();
		}
		else if (configuration.equals("STANDALONE") && access.equals("PRIVATEIP"))
		{
			getStandalonePrivateIPRButton().setSelected(true);
			processStandalonePrivateIP();
			selectedRButton = getStandalonePrivateIPRButton().getName();
		}
		else if (configuration.equals("REDUNDANT") && access.equals("PRIVATEIP"))
		{
			getRedundantPrivateIPRButton().setSelected(true);
			processRedundantPrivateIP();
			selectedRButton = getRedundantPrivateIPRButton().getName();
		}
		else
		{
			processInvisible();
			selectedRButton = getInvisibleRButton().getName();
		}
	}

	/**
	 * This method sets the parameters enabled or disabled as per the configuration 
	 * 
	 * @param areGneParamsEnabled    sets the GNE parameters enabled or disabled  - GNE Group and Primary
	 * @param isPrimaryShelfEnabled  sets the Single Shelf IP parameter enabled or disabled
	 * @param isGneSubnetnameEnabled sets Gnesubnetname parameter enabled or disabled
	 */
	private void setParamsEnabled(boolean areGneParamsEnabled, boolean isPrimaryShelfEnabled, boolean isGneSubnetnameEnabled)
	{
		getGneGroupTextField().setEnabled(areGneParamsEnabled);
		getPrimaryComboBox().setEnabled(areGneParamsEnabled);
		getSingleShelfIpComboBox().setEnabled(isPrimaryShelfEnabled);
		getGneSubnetNameTextField().setEnabled(isGneSubnetnameEnabled);
	}

	/**
	 * This method is to set standalone ARP configuration in the screen
	 */
	private void processStandaloneArp()
	{
		slatComms.processStandaloneArp();
		setParamsEnabled(false, true, false);
		getStandaloneArpRButton().setSelected(true);
	}

	/**
	 * This method is to set redundant ARP configuration in the screen
	 */
	private void processRedundantArp()
	{
		slatComms.processRedundantArp();
		setParamsEnabled(true, true, false);
		getRedundantArpRButton().setSelected(true);
	}

	/**
	 * This method is to set redundant NAT configuration in the screen
	 */
	private void processRedundantNat()
	{
		slatComms.processRedundantNat();
		setParamsEnabled(false, false, false);
		getRedundantNatRButton().setSelected(true);
	}

	/**
	 * This method is to set standalone OSPF configuration in the screen
	 */
	private void processStandaloneOspf()
	{
		slatComms.processStandaloneOspf();
		setParamsEnabled(false, false, false);
		getStandaloneOspfRButton().setSelected(true);
	}

	/**
	 * This method is to set redundant OSPF configuration in the screen
	 */
	private void processRedundantOspf()
	{
		slatComms.processRedundantOspf();
		setParamsEnabled(false, false, false);        
		getRedundantOspfRButton().setSelected(true);
	}

	/**
	 * This method is to set standalone Static configuration in the screen
	 */
	private void processStandaloneStatic()
	{
		slatComms.processStandaloneStatic();
		setParamsEnabled(false, true, false);
		getStandaloneStaticRButton().setSelected(true);
	}

	/**
	 * This method is to set standalone Private IP configuration in the screen
	 */
	private void processStandalonePrivateIP()
	{
		slatComms.processStandalonePrivateIP();
		setParamsEnabled(false, true, true);
		getStandalonePrivateIPRButton().setSelected(true);
	}

	/**
	 * This method is to set redundant Private IP configuration in the screen
	 */
	private void processRedundantPrivateIP()
	{
		slatComms.processRedundantPrivateIP();
		setParamsEnabled(false, true, true);
		getRedundantPrivateIPRButton().setSelected(true);
	}

	/**
	 * This method is to reset the configuration parameters from the displaying on the screen
	 */
	private void processInvisible()
	{
		slatComms.processUnknownConfig();
		setParamsEnabled(false, false, false);
		deselectAllRButtons();
	}

	/**
	 * This method is to deselect all radio buttons
	 */
	private void deselectAllRButtons()
	{
		// Selecting the hidden button in the same group is how all visible buttons are deselected,
		// since a ButtonGroup cannot be left with no selection once one is chosen.
		getInvisibleRButton().setSelected(true);
		s_configuration = "";
		s_access = "";
	}

	/**
	 * This method is to enable all radio buttons
	 */
	private void enableAllRButtons()
	{
		// Redundant ARP and Redundant NAT stay disabled on an HD shelf.
		getRedundantArpRButton().setEnabled(!isHD_Shelf );
		getRedundantNatRButton().setEnabled(!isHD_Shelf );
		getStandaloneArpRButton().setEnabled(true);
		getStandaloneOspfRButton().setEnabled(true);
		getRedundantOspfRButton().setEnabled(true);
		getStandaloneStaticRButton().setEnabled(true);
		getStandalonePrivateIPRButton().setEnabled(true);
		getRedundantPrivateIPRButton().setEnabled(true);
	}

	/**
	 * This method is to disable all radio buttons
	 */
	private void disableAllRButtons()
	{
		getStandaloneArpRButton().setEnabled(false);
		getRedundantArpRButton().setEnabled(false);
		getRedundantNatRButton().setEnabled(false);
		getStandaloneOspfRButton().setEnabled(false);
		getRedundantOspfRButton().setEnabled(false);
		getStandaloneStaticRButton().setEnabled(false);
		getStandalonePrivateIPRButton().setEnabled(false);
		getRedundantPrivateIPRButton().setEnabled(false);
	}

	/**
	 * This method sets the Single Shelf IP combo box.
	 *
	 * If the NE is not a GNE, Single Shelf IP is set to NO.
	 * Otherwise the SHELF and COLAN port IP addresses are retrieved from the NE:
	 * when both are empty the value last chosen by the user is shown, else the
	 * value from the NE is shown.
	 */
	private void refreshSingleShelfIp()
    {
		if (! isSendRtrvGneOK())
        	return;
		if (! r_isGne)
		{
			slatContainer.setIsSingleShelfIp(false);
			getSingleShelfIpComboBox().setSelectedItem("NO");
			return;
		}
		boolean isSingleShelfIpFromUser = slatContainer.getIsSingleShelfIp();
		boolean isSingleShelfIpFromNe   = slatComms.getIsSingleShelfIpFromNE();
		String  isSingleShelfIpFromUserStr = isSingleShelfIpFromUser ? "YES" : "NO";
		String  isSingleShelfIpFromNeStr   = isSingleShelfIpFromNe   ? "YES" : "NO";

		// Port data is cleared before the IP retrieve so values from an earlier shelf or retrieve
		// cannot be used.
		slatComms.clearAllPorts();
		if (! slatComms.isSendRtrvIpOK(null))
			return;
		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		String shelfPortIp = slatComms.getPortData("SHELF-" + shelfId).ipAddress;
		String colanPortIp = slatComms.getPortData("COLAN-" + shelfId + "-X").ipAddress;
		// The user's earlier choice is kept only while both the SHELF and COLAN port addresses are
		// empty on the NE.
		if      (shelfPortIp.equals("") && colanPortIp.equals(""))
		{
			// Nothing on the NE for the SHELF/COLAN ports yet,
	        // so use the selection from the most recent user action.
			getSingleShelfIpComboBox().setSelectedItem(isSingleShelfIpFromUserStr);
		}
		else
		{
			// There is something on the NE for the SHELF/COLAN ports,
	        // so make sure that the ComboBox reflects the NE value.
			getSingleShelfIpComboBox().setSelectedItem(isSingleShelfIpFromNeStr);
		}
	}

	/**
	 * This method is to check if the data on the screen differs from the data on the NE
	 * 
	 */
	public boolean isDataChanged() 
	{
		boolean rc = true;
		String singleShelfStr = getSingleShelfIpComboBox().getSelectedItem().toString();
		boolean isSingleShelfIpScreen = singleShelfStr.equals("YES");

		// The data counts as unchanged only when every field, the Single Shelf IP value and the
		// GNE flag all match the NE.
		if (   (r_configuration.equals(s_configuration) && r_access.equals(s_access)) &&
			   (r_primary.equals(getPrimaryComboBox().getSelectedItem().toString())) &&
			   (r_gnegroup.equals(getGneGroupTextField().getText())) &&
			   (r_gnesubnetname.equals(getGneSubnetNameTextField().getText().trim())) &&
			   ( slatComms.getIsSingleShelfIpFromNE() == isSingleShelfIpScreen) &&
			   r_isGne == s_isGne)
			rc = false;
		return rc;
	}

	/**
	 * This method is to provide additional logic for setting GNE YES in the screen.
	 *
	 * @param  isGneSelected  sets GNE YES or NO
	 */
	private void setGneScreenStatus(boolean isGneSelected)
	{
		if (isGneSelected)
		{
			// Only Configured as Redundant ARP, does the user require to enter a GNE GROUP and PRIMARY
			if (selectedRButton != null)
			{
				if (selectedRButton.equals("redundantArpRButton"))
				{
					getGneGroupTextField().setEnabled(true);
					getPrimaryComboBox().setEnabled(true);
				}
				else
				{
					getGneGroupTextField().setEnabled(false);
					getPrimaryComboBox().setEnabled(false);
				}
				if (selectedRButton.equals("standaloneArpRButton") ||
				    selectedRButton.equals("redundantArpRButton")  ||
				    selectedRButton.equals("standaloneStaticRButton"))
					getSingleShelfIpComboBox().setEnabled(true);
				else
				    getSingleShelfIpComboBox().setEnabled(false);
			}
			enableAllRButtons();
		}
		else
		{
			getGneGroupTextField().setEnabled(false);
			getPrimaryComboBox().setEnabled(false);
			getSingleShelfIpComboBox().setEnabled(false);
			disableAllRButtons();
		}
		// The screen GNE flag follows the selection so isDataChanged can detect a YES or NO change
		// on its own.
		s_isGne = isGneSelected;
	}

	/**
	 * This method is to create ENT GNE TL1 command
	 * 
	 * @return true once data update returns true
	 */
	private boolean isSendEntGneOK()
	{
		boolean rc = false;
		ENT_GNE entGneCmd = new ENT_GNE();
		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		entGneCmd.sendData[1] = "SHELF-" + shelfId;
		entGneCmd.sendData[2] = s_configuration;
		entGneCmd.sendData[3]  = s_access;
		// GNE group and primary are sent only for Redundant ARP, the one configuration where those
		// fields are enabled.
		if (selectedRButton.equals("redundantArpRButton"))
		{
			if (! getPrimaryComboBox().getSelectedItem().toString().equals(""))
			{
				entGneCmd.sendData[5] = getPrimaryComboBox().getSelectedItem().toString();
			}
		}
		if (selectedRButton.equals("redundantArpRButton"))
		{
			if (! getGneGroupTextField().getText().equals(""))
			{
				entGneCmd.sendData[4] = getGneGroupTextField().getText();
			}
		}
		// The && binds tighter than ||, so for Standalone Private IP the subnet name is sent even
		// when it is blank after trimming, and only Redundant Private IP checks that it is
		// non-empty.
		if (selectedRButton.equals("standalonePrivateIPRButton") || selectedRButton.equals("redundantPrivateIPRButton")
				&& ! getGneSubnetNameTextField().getText().trim().equals(emptyString))
		{
			entGneCmd.sendData[6] = getGneSubnetNameTextField().getText().trim();
		}

		// A null reply from the session is treated as a timeout; a reply whose status is not
		// COMPLD is reported as a failure with the NE comment.
		if (tl1Session.sendTL1Command(entGneCmd) != null)
		{
			if (! entGneCmd.getLastStatus().equals("COMPLD"))
			{
				String statusStr = "Failed to set GNE configuration ";
				String infoAreaStr = statusStr + " - " + entGneCmd.getLastComment();
				slatContainer.stepFailure(infoAreaStr, statusStr, stepIdx);
			}
			else
			{
				// After a successful enter the combo box is set to YES, which fires the GNE
				// listener while the current action is APPLY, so the screen status is not
				// recomputed.
				getGneComboBox().setSelectedItem("YES");
				rc = true;
			}
		}
		else
		{
			String errorStr = "Timed out while setting GNE configuration.";
			slatContainer.stepFailure(errorStr, errorStr, stepIdx);
		}
		return rc;
	}

	/**
	 * This method is to process the received data from the NE for RTRV-GNE TL1 command
	 * 
	 * @param  rtrvGneCmd  TL1 RTRV GNE command 
	 * 
	 * @return true or false
	 */
	private boolean processRtrvGne(RTRV_GNE rtrvGneCmd) 
	{
		// The retrieved values are reset before parsing so that fields missing from this response
		// do not keep values from an earlier retrieve.
		r_configuration = "";
		r_access = "";
		r_primary = "NO";
		r_gnegroup = "";
		r_gnesubnetname = emptyString;

		int numOfLines = rtrvGneCmd.getPayloadLineCount();

		s_isGne = false;
		r_isGne = false;
		// An empty payload means the NE has no GNE configuration, so both the retrieved and the
		// screen GNE flags stay false and the fields keep the defaults reset above.
		if (numOfLines == 0)
		{
	    	slatContainer.setLastRefreshTime(rtrvGneCmd, refreshButtonArea);
			return true;
		}

		s_isGne = true;
		r_isGne = true;
		int index = 0;
		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		String aid1 = "GNE-" + shelfId;
		String aid2 = "SHELF-" + shelfId;
		// The payload AID can be either GNE-<shelf> or SHELF-<shelf>
		String rtrvAid = rtrvGneCmd.getDataAt(0, index).toString();
		// Only a payload whose first field is the GNE or SHELF AID of the selected shelf is
		// parsed; any other AID leaves the configuration empty while the NE still counts as a GNE.
		if (rtrvAid.equals(aid1) || rtrvAid.equals(aid2))
		{
			// Field order read here: 1 configuration, 2 access, 3 GNE group, 4 primary, 5 GNE
			// subnet name. After the two reads index is 3, so primary is read at index+1 = 4.
			index = 1;
			r_configuration = rtrvGneCmd.getDataAt(0, index++).toString();
			r_access = rtrvGneCmd.getDataAt(0, index++).toString();
			if (rtrvGneCmd.getDataAt(0, index+1) != null)
			{
				r_primary  = rtrvGneCmd.getDataAt(0, index+1).toString();
			}
	
			// When the GNE group is absent index is still moved on by one, so the subnet name is
			// always read at field 5 whether or not a group came back.
			if (rtrvGneCmd.getDataAt(0, index) != null)
			{
				r_gnegroup = rtrvGneCmd.getDataAt(0, index++).toString();
			}
			else
				index += 1;
			if (rtrvGneCmd.getDataAt(0, index+1) != null)
			{
				r_gnesubnetname = rtrvGneCmd.getDataAt(0, index+1).toString();
			}
		}
    	slatContainer.setLastRefreshTime(rtrvGneCmd, refreshButtonArea);
		return true;
	}

	/**
	 * This method is to create RTRV GNE TL1 command
	 * 
	 * @return  true if retrieve GNE command return a success else false
	 */
	private boolean isSendRtrvGneOK()
	{
		boolean rc = false;
		RTRV_GNE rtrvGneCmd = new RTRV_GNE();
		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		rtrvGneCmd.sendData[1] = "SHELF-" + shelfId;
		if (tl1Session.sendTL1Command(rtrvGneCmd) != null)
		{
			if (! rtrvGneCmd.getLastStatus().equals("COMPLD"))
			{
				String statusStr = "Failed to retrieve GNE configuration ";
				String infoAreaStr = statusStr + " - " + rtrvGneCmd.getLastComment();
				slatContainer.stepFailure(infoAreaStr, statusStr, stepIdx);
			}
			else
			{
				rc = processRtrvGne(rtrvGneCmd);
			}
		}
		else
		{
			String errorStr = "Timed out while retrieving GNE configuration.";
			slatContainer.stepFailure(errorStr, errorStr, stepIdx);
		}
		return rc;
	}

	/**
	 * This method is to delete GNE configuration on the NE by passing a TL1 command
	 * 
	 */
	private boolean isSendDltGneOK()
	{
		boolean rc = false;
		DLT_GNE dltGneCmd = new DLT_GNE();
		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		dltGneCmd.sendData[1] = "SHELF-" + shelfId;
		if (tl1Session.sendTL1Command(dltGneCmd) != null)
		{
			if (! dltGneCmd.getLastStatus().equals("COMPLD"))
			{
				String statusStr = "Failed to delete GNE configuration.";
				String infoAreaStr = statusStr + " - " + dltGneCmd.getLastComment();
				slatContainer.stepFailure(infoAreaStr, statusStr, stepIdx);
			}
			else
			{
				rc = true;
			}
		}
		else
		{
			String errorStr = "Timed out while deleting GNE configuration.";
			slatContainer.stepFailure(errorStr, errorStr, stepIdx);
		}
		return rc;
	}

	protected String validate_gne_group()
	{
		if (gneGroupTextField == null)
			return null;
		return slatContainer.validateComponent(gneGroupTextField, "GNE Group", 
				ENT_GNE.validateInput_gnegroup(getGneGroupTextField().getText()), true);
	}

	/**
	 * Checks the length of the GNE subnet name
	 * 
	 * @return an error tooltip when the name is longer than 36 characters, else null
	 */
	protected String validate_gne_subnetname()
	{
		if (gneSubnetNameTextField == null)
			return null;
		// Only the length is checked here, up to 36 characters; the characters themselves are not
		// checked.
		String errorTooltip = "GNE Subnetname accept only 36 alphanumeric characters";
		int GneSubnetNameTextLength = getGneSubnetNameTextField().getText().toString().length();
		if (GneSubnetNameTextLength <= 36)
			return null;
		return errorTooltip;
	}

	/**
	 * KeyListener for all text fields
	 */
	KeyListener keyListener = new KeyAdapter() 
	{
		public void keyReleased(KeyEvent e) 
		{
			checkValidity();
		}
	};

	/**
	 * Marks which operation is running so that listeners fired by programmatic changes can tell
	 * them apart from user input.
	 */
	private enum CurrentAction {NONE, REFRESH, APPLY};
	CurrentAction currentAction = CurrentAction.NONE;
	
	/**
	 * ActionListener PROCEDURE for the Apply button
	 */
	ActionListener applyButtonListener = 
		new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				processApplyButton();
			}
		};

	ActionListener standaloneArpListener =
		new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				s_configuration = "STANDALONE";
				s_access = "ARP";
				selectedRButton = getStandaloneArpRButton().getName();
				getStandaloneArpRButton().setSelected(true);
				setParamsEnabled(false, true, false);
		    	checkValidity();
			}
		};

	ActionListener redundantArpListener =
		new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				s_configuration = "REDUNDANT";
				s_access = "ARP";
				selectedRButton = getRedundantArpRButton().getName();
				getRedundantArpRButton().setSelected(true);
				setParamsEnabled(true, true, false);

				checkValidity();
			}
		};

	ActionListener redundantNatListener =
		new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				s_configuration = "REDUNDANT";
				s_access = "NAT";
				selectedRButton = getRedundantNatRButton().getName();
				getRedundantNatRButton().setSelected(true);
				setParamsEnabled(false, false, false);
				checkValidity();
			}
		};

	ActionListener standaloneOspfListener =
		new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				s_configuration = "STANDALONE";
				s_access = "OSPF";
				selectedRButton = getStandaloneOspfRButton().getName();
				getStandaloneOspfRButton().setSelected(true);
				setParamsEnabled(false, false, false);
				checkValidity();
			}
		};

	ActionListener redundantOspfListener =
		new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				s_configuration = "REDUNDANT";
				s_access = "OSPF";
				selectedRButton = getRedundantOspfRButton().getName();
				getRedundantOspfRButton().setSelected(true);
				setParamsEnabled(false, false, false);
				checkValidity();
			}
		};

	ActionListener standaloneStaticListener =
		new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				s_configuration = "STANDALONE";
				s_access = "STATIC";
				selectedRButton = getStandaloneStaticRButton().getName();
				getStandaloneStaticRButton().setSelected(true);
				setParamsEnabled(false, true, false);
				checkValidity();
			}
		};

	ActionListener standalonePrivateIPListener =
		new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				s_configuration = "STANDALONE";
				s_access = "PRIVATEIP";
				selectedRButton = getStandalonePrivateIPRButton().getName();
				getStandalonePrivateIPRButton().setSelected(true);
				setParamsEnabled(false, true, true);
				checkValidity();
			}
		};

	ActionListener redundantPrivateIPListener =
		new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				s_configuration = "REDUNDANT";
				s_access = "PRIVATEIP";
				selectedRButton = getRedundantPrivateIPRButton().getName();
				getRedundantPrivateIPRButton().setSelected(true);
				setParamsEnabled(false, true, true);
				checkValidity();
			}
		};

	ActionListener invisibleListener =
		new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				s_configuration = "";
				s_access = "";
				selectedRButton = getInvisibleRButton().getName();
				getInvisibleRButton().setSelected(true);
				setParamsEnabled(false, false, false);
				checkValidity();
			}
		};

	ActionListener refreshPanelListener =
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// The refresh sets and restores the cursor itself as well; validity is
					// rechecked after the values are redrawn.
					slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					processRefreshButton(false);
			    	slatContainer.setCursor(Cursor.getDefaultCursor());
					checkValidity();
				}
			};
	
	/**
	 * ActionListener PROCEDURE for the GNE combo box
	 */
	ActionListener gneSelectionListener =
		new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
		       JComboBox cb = (JComboBox)ae.getSource();

		       String selection = (String) cb.getSelectedItem();
		       // During APPLY the combo box is changed by code, so the screen status is left as it
		       // is; it is only recomputed for user changes or a refresh.
		       if ((currentAction == CurrentAction.NONE) || (currentAction == CurrentAction.REFRESH))
		    	   setGneScreenStatus(selection.equals("YES"));   // GNE Status check
		       checkValidity();
		    }
		};

	/**
	 * ActionListener PROCEDURE for the Primary combo box
	 */
	ActionListener primaryListener =
		new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
		       JComboBox cb = (JComboBox)ae.getSource();
		       String selection = (String) cb.getSelectedItem();
		       checkValidity();
		    }
		};

	/**
	 * ActionListener PROCEDURE for the Single Shelf IP combo box
	 */
	ActionListener singleShelfListener =
		new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
		       JComboBox cb = (JComboBox)ae.getSource();
		       String selection = (String) cb.getSelectedItem();
		       checkValidity();
		    }
		};
	
	private void checkValidity() 
	{
		if (isDataChanged())
		{
			// With GNE YES and no configuration selected, apply is blocked even though the data
			// differs.
			if (getGneComboBox().getSelectedItem().equals("YES") && s_configuration.equals("")  && s_access.equals(""))
			{
				getApplyButton().setToolTipText("Please select the GNE configuration");
				getApplyButton().setEnabled(false);
			}
			else
			{
				getApplyButton().setToolTipText(null);
				getApplyButton().setEnabled(true);
			}
		}
		else
		{
			getApplyButton().setToolTipText("Data unchanged on the screen");
			getApplyButton().setEnabled(false);
		}
    	// Field errors are checked after the change check and override its tooltip and enabled
    	// state.
    	String errorToolTiptext = null;
    	// Validate the GNE group when it is editable, otherwise the GNE subnet name.
    	if (getGneGroupTextField().isEnabled())
    	{	
    		errorToolTiptext = validate_gne_group();
    	}
    	else
    	{
    		errorToolTiptext = validate_gne_subnetname();
    	}
		if (errorToolTiptext != null)
		{
			getApplyButton().setToolTipText(errorToolTiptext);
			getApplyButton().setEnabled(false);
		}
	}

	/**
	 * Starts the step: marks COLAN for the comms configuration and refreshes
	 * the GNE and Single Shelf IP data from the NE
	 */
	@Override
	public boolean start()
	{
		// COLAN is marked for this step before the refresh, matching the order used when
		// refreshing off the event dispatch thread.
		slatComms.setColanForCommsConfig(true);
		processRefreshButton(false);
		refreshSingleShelfIp();
		return true;
	}

	@Override
	public void end() 
	{
	}
	@Override
	public void closeDialogs() 
	{
		// No dialogs to close
	}
	@Override
	public void errorEnd() 
	{
	}

}
