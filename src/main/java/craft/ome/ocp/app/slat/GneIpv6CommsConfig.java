/*
 * Builds the Swing panel for one SLAT step that reads, shows and changes the IPv6 GNE setting of
 * the selected shelf over TL1, using RTRV_IP6GNE, ENT_IP6GNE and DLT_IP6GNE. Values retrieved from
 * the NE are held in the r_ fields and the choice on screen in the s_ fields. After every refresh,
 * combo change or radio click, checkValidity compares the two sets to enable or disable the
 * Confirm Selection button. initializeStep must run first, since it stores the containers, TL1
 * session and step index that every other method uses. Confirm re-reads the NE, then deletes
 * and/or enters the GNE entry, and finally refreshes the screen from the NE again.
 */
package craft.ome.ocp.app.slat;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatActionInterface;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.DLT_IP6GNE;
import craft.base.fwk.tl1.cmds.ENT_IP6GNE;
import craft.base.fwk.tl1.cmds.RTRV_IP6GNE;
import craft.base.fwk.util.JComponentField;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.ParagraphLayout;

import java.awt.BorderLayout;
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

/**
 * IPv6 GNE comms configuration SLAT application
 * 
 *
 */
public class GneIpv6CommsConfig extends JPanel implements SlatInterface, SlatActionInterface {
	private static final long serialVersionUID = 1L;

	private static final String UNSUPPORTED_NONGNE_TEXT = "Unsupported for a non-GNE";
	/**
	 * Name of the radio button last chosen or last set from NE data. Being static, it is shared by
	 * every instance of this panel. setGneScreenStatus enables the radio buttons only once it is
	 * non-null, so until a refresh or click has set it, choosing YES does not enable them.
	 */
	private static String selectedRButton = null;

	private JPanel commsConfigApp;
	private JButton confirmSelectionButton = null;

	private JComboBox gneComboBox = null;
	/**
	 * Marks "nothing chosen" in the configuration and access strings; checkValidity and
	 * processConfirmSelectionButton compare against it.
	 */
	private String emptyString = "";
	
	private JRadioButton standaloneOspfv3RButton = null;
	private JRadioButton redundantOspfv3RButton = null;
	private JRadioButton standaloneStaticRButton = null;
	private JRadioButton redundantStaticRButton = null;
	private JRadioButton standaloneNdProxyRButton = null;
	private JRadioButton redundantNdProxyRButton = null;
	private JRadioButton invisibleRButton = null;
	private ButtonGroup radioButtonGroup = null;
	private JPanel radioButtonsPanel = null;

	/**
	 * The r_ fields hold what the last successful RTRV_IP6GNE returned. Configuration and access
	 * come from the first payload row's second and third columns, and r_isGne is true when any
	 * payload line came back.
	 */
	private String r_configuration = emptyString;
	private String r_access = emptyString;
	private boolean r_isGne = false;
	/**
	 * The s_ fields hold the choice on screen. Radio listeners fill configuration and access with
	 * the same words the NE returns (STANDALONE or REDUNDANT; OSPFV3, STATIC or NDPROXY), and
	 * ENT_IP6GNE sends them unchanged. s_isGne follows the combo box through setGneScreenStatus
	 * and is reset to r_isGne by every retrieve.
	 */
	private String s_configuration = emptyString;
	private String s_access = emptyString;
	private boolean s_isGne = false;

	private CraftContainer craftContainer = null;
	private SlatContainer slatContainer = null;
	private TL1Session tl1Session = null;
	private StepCommonOmeOcp slatComms = null;
	private JRefreshPanel refreshButtonArea = null;
	private String instructionText = null;
	/**
	 * Every field added through addTextFieldComponent, together with its label, mandatory flag and
	 * listener.
	 */
	private ArrayList<JComponentField> dataFields = new ArrayList<JComponentField>();
	private JPanel textFieldPanel = null;
	private int stepIdx; // Current step index
	/**
	 * Created and started in initializeStep with the TL1 session; refreshButtons passes this step
	 * to it when called on the event-dispatch thread.
	 */
	private craft.base.app.slat.fwk.Processor _processor = null;

    /**
     * Tells gneSelectionListener where a combo change comes from. During APPLY the listener skips
     * setGneScreenStatus, so processConfirmSelectionButton and isSendEntGneOK can set the combo
     * without enabling or disabling the radio buttons or changing s_isGne.
     */
    private enum CurrentAction { NONE, REFRESH, APPLY }
    CurrentAction currentAction = CurrentAction.NONE;
    
	KeyListener keyListener = new KeyAdapter() {
		public void keyReleased(KeyEvent e) {
			checkValidity();
		}
	};

	ActionListener confirmSelectionButtonListener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			processConfirmSelectionButton();
		}
	};
	
	/**
	 * Each radio listener stores its configuration and access words in the s_ fields, records its
	 * button's name as selectedRButton, and rechecks the Confirm button. Example: after retrieving
	 * STANDALONE/OSPFV3, clicking Redundant Static makes s_ differ from r_. isDataChanged then
	 * returns true and Confirm is enabled.
	 */
	ActionListener standaloneOspfv3Listener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {			
			s_configuration = "STANDALONE";
			s_access = "OSPFV3";
			selectedRButton = getStandaloneOSPFv3RButton().getName();
			getStandaloneOSPFv3RButton().setSelected(true);
			checkValidity();
		}
	};

	ActionListener redundantOspfv3Listener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {			
			s_configuration = "REDUNDANT";
			s_access = "OSPFV3";
			selectedRButton = getRedundantOSPFv3RButton().getName();
			getRedundantOSPFv3RButton().setSelected(true);
			checkValidity();
		}
	};

	ActionListener standaloneStaticListener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			s_configuration = "STANDALONE";
			s_access = "STATIC";
			selectedRButton = getStandaloneStaticRButton().getName();
			getStandaloneStaticRButton().setSelected(true);
			checkValidity();
		}
	};
	
	ActionListener redundantStaticListener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			s_configuration = "REDUNDANT";
			s_access = "STATIC";
			selectedRButton = getRedundantStaticRButton().getName();
			getRedundantStaticRButton().setSelected(true);
			checkValidity();
		}
	};
	
	ActionListener standaloneNdProxyListener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			s_configuration = "STANDALONE";
			s_access = "NDPROXY";
			selectedRButton = getStandaloneNdProxyRButton().getName();
			getStandaloneNdProxyRButton().setSelected(true);
			checkValidity();
		}
	};
	
	ActionListener redundantNdProxyListener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			s_configuration = "REDUNDANT";
			s_access = "NDPROXY";
			selectedRButton = getRedundantNdProxyRButton().getName();
			getRedundantNdProxyRButton().setSelected(true);
			checkValidity();
		}
	};
	/**
	 * The hidden button sets both s_ strings back to empty. With YES chosen, checkValidity then
	 * disables Confirm until a visible option is picked.
	 */
	ActionListener invisibleListener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			s_configuration = emptyString;
			s_access = emptyString;
			selectedRButton = getInvisibleRButton().getName();
			getInvisibleRButton().setSelected(true);
			checkValidity();
		}
	};
	
	/**
	 * Shows the wait cursor around a user-requested refresh. It passes false, so the status
	 * message goes through newLineComment rather than newComment.
	 */
	ActionListener refreshPanelListener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			processRefreshButton(false);
			slatContainer.setCursor(Cursor.getDefaultCursor());
			checkValidity();
		}
	};
	
	@SuppressWarnings("rawtypes")
	ActionListener gneSelectionListener = new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			JComboBox cb = (JComboBox)ae.getSource();
		    String selection = (String)cb.getSelectedItem();
		    // Changes made during a refresh are applied too, since setCommsConfiguration sets the
		    // combo while currentAction is REFRESH. YES enables the radio buttons (given a
		    // recorded selection) and NO disables them; s_isGne follows either way.
		    if(currentAction == CurrentAction.NONE || currentAction == CurrentAction.REFRESH)
		    	setGneScreenStatus(selection.equals("YES"));
			checkValidity();	
		}
	};

	/**
	 * Stores the containers and session first, because getInstructionText reads the HTML style
	 * from slatContainer and every TL1 helper uses tl1Session and stepIdx. The instruction text is
	 * built once and reused if the step is initialized again. The refresh area is created here but
	 * only handed to slatContainer in refreshButtons.
	 */
	@Override
	public void initializeStep(CraftContainer aCraftContainer, SlatContainer aSlatContainer) {
		craftContainer = aCraftContainer;
		slatContainer = aSlatContainer;
		tl1Session = craftContainer.getTL1Session();
		slatComms = (StepCommonOmeOcp) slatContainer.getStepCommon();

		if (instructionText == null) {
			getInstructionText();
		}

		stepIdx = aSlatContainer.getSelectedStepIndex();
		setVisible(true);
		setLayout(new BorderLayout());
		add(getMainPanelContent(), BorderLayout.CENTER);
		 
		refreshButtonArea = new JRefreshPanel();
		refreshButtonArea.addActionListener(refreshPanelListener);
	    refreshButtonArea.setEnabled(true);
		
		// The Processor gets the same TL1 session and is started at once, so refreshButtons can
		// hand this step to it.
		_processor = new craft.base.app.slat.fwk.Processor(craftContainer.getTL1Session());
        _processor.start();
	}
	
	/**
	 * Refresh the screen data from the NE.
	 */
	@Override
	public void refreshScreen() {
		// Passes true, so the completion message goes through newComment instead of
		// newLineComment.
		processRefreshButton(true);
	}

	@Override
	public void refreshButtons() {
		// The Confirm button and refresh area are registered with the container on each call, and
		// the info area is cleared before new data is fetched.
		slatContainer.addButton(getConfirmSelectionButton());
		slatContainer.addRefreshArea(refreshButtonArea);
		slatContainer.clearInfoArea();
		
	    // On the event-dispatch thread the refresh is handed to the Processor via putAction
	    // instead of calling refreshScreen directly; from any other thread refreshScreen runs in
	    // place.
	    if (EventQueue.isDispatchThread())
	    {
	    	_processor.putAction(this);
	    } else {
	    	refreshScreen();
	    }
	}

	private JPanel getMainPanelContent()
	{
		// Stacks the instruction pane, GNE combo, radio buttons and an empty spacer label, each as
		// its own ParagraphLayout paragraph. getTextFieldPanel and getRadioButtonsPanel build new
		// panels on every call.
		commsConfigApp = new JPanel();

		// Main Panel Layout
		commsConfigApp.setLayout(new ParagraphLayout());

		commsConfigApp.add(getInstructionPane(), ParagraphLayout.NEW_PARAGRAPH);
		commsConfigApp.add(getTextFieldPanel(), ParagraphLayout.NEW_PARAGRAPH);
		commsConfigApp.add(getRadioButtonsPanel(), ParagraphLayout.NEW_PARAGRAPH);
		commsConfigApp.add(new JLabel(emptyString), ParagraphLayout.NEW_PARAGRAPH);
		
		return commsConfigApp;
	}

	/**
	 * Purpose: Provide instructions in html, for GNE configuration
	 */
	private void getInstructionText(){
		// The style string from slatContainer is embedded in the HTML, so slatContainer must
		// already be set; the result is cached in instructionText.
		StringBuffer instrTextBuffer = new StringBuffer()
		.append("<html>")
		.append(slatContainer.getHTMLStyle())
		.append("<body>")
		.append("<ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
		.append("<li>Based on the selected GNE IPv6 configuration")
		.append(" different access and configuration are provisined .")
		.append("</li>")
		.append("</ul>")
		.append("</body>")
		.append("</html>");

		instructionText = new String(instrTextBuffer.toString());
	}
	/**
	 * Provide instructions in html, for GNE configuration
	 */
	private JEditorPane getInstructionPane(){
		// Shows instructionText, so initializeStep must have built it before getMainPanelContent
		// runs. The pane is read-only and sized between 400x50 and 500x100.
		JEditorPane editorPane = new JEditorPane("text/html", instructionText);
		editorPane.setBackground(slatContainer.getBackground());
		editorPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		editorPane.setEditable(false);
		editorPane.setMinimumSize(new Dimension(400, 50));
		editorPane.setPreferredSize(new Dimension(450, 80));
		editorPane.setMaximumSize(new Dimension(500, 100));
		return editorPane;
	}

	/**
	 * This method initializes confirmSelectionButton
	 * 
	 * @return JButton
	 */
	private JButton getConfirmSelectionButton() {
		// Created once, so the button added in refreshButtons is the same one that checkValidity
		// enables and disables.
		if (confirmSelectionButton == null) {
			confirmSelectionButton = new JButton();
			confirmSelectionButton.setText("Confirm Selection");
			confirmSelectionButton.setName("confirmSelectionButton");
			confirmSelectionButton.setBounds(15, 180, 110, 20);
			confirmSelectionButton.addActionListener(confirmSelectionButtonListener);
		}
		return confirmSelectionButton;
	}

	/**
	 * This method add text field components
	 * 
	 * @return void.
	 */
	private void addTextFieldComponent(JComponent component, String compName, String label, boolean isMandatory, EventListener listener) {
		// Records the component with its label and flags in dataFields. It then lays out the label
		// with a colon on a new paragraph, followed by the component, and adds a trailing asterisk
		// when the field is mandatory. textFieldPanel must already exist, which getTextFieldPanel
		// ensures.
		dataFields.add(new JComponentField(component, label, isMandatory, listener));

		textFieldPanel.add(new JLabel(label + ":"), ParagraphLayout.NEW_PARAGRAPH);
		textFieldPanel.add(component);
		component.setName(compName);

		if(isMandatory) {
			textFieldPanel.add(new JLabel("*"));
		}
	}

	/**
	 * This method initializes the GNE selection panel
	 * 
	 * @return JPanel
	 */
	private JPanel getTextFieldPanel() {
		// A fresh panel is assigned before addTextFieldComponent runs, because that method adds
		// into textFieldPanel.
		textFieldPanel = new JPanel();
		textFieldPanel.setMinimumSize(new Dimension(400, 30));
		textFieldPanel.setPreferredSize(new Dimension(450, 40));
		textFieldPanel.setMaximumSize(new Dimension(500, 100));
		textFieldPanel.setLayout(new ParagraphLayout());
		textFieldPanel.setAlignmentY(JComponent.TOP_ALIGNMENT);

		// The GNE combo is the only field and is not mandatory, so no asterisk is shown.
		addTextFieldComponent(getGneComboBox(), "GNE", "GNE", false, null);

		return textFieldPanel;
	}

	/**
	 * This method initializes gneComboBox
	 * 
	 * @return JComboBox
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public JComboBox getGneComboBox() {
		if (gneComboBox == null) {
			// NO sits at index 0 and so is selected initially. The strings NO and YES are what the
			// listeners and the confirm logic compare against.
			String[] comboStr = { "NO", "YES" };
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
	 * This method initializes the RadioButtons Panel
	 *
	 * @return JPanel
	 */
	private JPanel getRadioButtonsPanel() {
		// The six visible options sit in a single column, rows 0 to 5, each anchored top-left with
		// weighty 0.15 and a 6-pixel top inset.
		radioButtonsPanel = new JPanel();

		radioButtonsPanel.setMinimumSize(new Dimension(400, 60));
		radioButtonsPanel.setPreferredSize(new Dimension(450, 180));
		radioButtonsPanel.setMaximumSize(new Dimension(500, 200));
		
		// GridBag layout, one radio button per row
		GridBagLayout gridbag = new GridBagLayout();
		radioButtonsPanel.setLayout(gridbag);
		
		GridBagConstraints constraintsStandaloneOspfv3 = new GridBagConstraints();
		GridBagConstraints constraintsRedundantOspfv3 = new GridBagConstraints();
		GridBagConstraints constraintsStandaloneStatic = new GridBagConstraints();
		GridBagConstraints constraintsRedundantStatic = new GridBagConstraints();
		GridBagConstraints constraintsStandaloneNdProxy = new GridBagConstraints();
		GridBagConstraints constraintsRedundantNdProxy = new GridBagConstraints();
		
		constraintsStandaloneOspfv3.gridx = 0;
		constraintsStandaloneOspfv3.gridy = 0;			
		constraintsStandaloneOspfv3.gridwidth = 1;
		constraintsStandaloneOspfv3.gridheight = 1;			
		constraintsStandaloneOspfv3.fill = GridBagConstraints.NONE;
		constraintsStandaloneOspfv3.anchor = GridBagConstraints.FIRST_LINE_START;
		constraintsStandaloneOspfv3.weightx = 1.0;
		constraintsStandaloneOspfv3.weighty = 0.15;	//Give space above and below	
		constraintsStandaloneOspfv3.insets = new Insets(6, 0, 0, 0); 
		radioButtonsPanel.add(getStandaloneOSPFv3RButton(), constraintsStandaloneOspfv3);
		
		constraintsRedundantOspfv3.gridx = 0;
		constraintsRedundantOspfv3.gridy = 1;			
		constraintsRedundantOspfv3.gridwidth = 1;
		constraintsRedundantOspfv3.gridheight = 1;			
		constraintsRedundantOspfv3.fill = GridBagConstraints.NONE;
		constraintsRedundantOspfv3.anchor = GridBagConstraints.FIRST_LINE_START;
		constraintsRedundantOspfv3.weightx = 1.0;
		constraintsRedundantOspfv3.weighty = 0.15;	//Give space above and below	
		constraintsRedundantOspfv3.insets = new Insets(6, 0, 0, 0); 
		radioButtonsPanel.add(getRedundantOSPFv3RButton(), constraintsRedundantOspfv3);
		
		constraintsStandaloneStatic.gridx = 0;
		constraintsStandaloneStatic.gridy = 2;			
		constraintsStandaloneStatic.gridwidth = 1;
		constraintsStandaloneStatic.gridheight = 1;			
		constraintsStandaloneStatic.fill = GridBagConstraints.NONE;
		constraintsStandaloneStatic.anchor = GridBagConstraints.FIRST_LINE_START;
		constraintsStandaloneStatic.weightx = 1.0;
		constraintsStandaloneStatic.weighty = 0.15;	//Give space above and below	
		constraintsStandaloneStatic.insets = new Insets(6, 0, 0, 0); 
		radioButtonsPanel.add(getStandaloneStaticRButton(), constraintsStandaloneStatic);
		
		constraintsRedundantStatic.gridx = 0;
		constraintsRedundantStatic.gridy = 3;			
		constraintsRedundantStatic.gridwidth = 1;
		constraintsRedundantStatic.gridheight = 1;			
		constraintsRedundantStatic.fill = GridBagConstraints.NONE;
		constraintsRedundantStatic.anchor = GridBagConstraints.FIRST_LINE_START;
		constraintsRedundantStatic.weightx = 1.0;
		constraintsRedundantStatic.weighty = 0.15;	//Give space above and below	
		constraintsRedundantStatic.insets = new Insets(6, 0, 0, 0); 
		radioButtonsPanel.add(getRedundantStaticRButton(), constraintsRedundantStatic);
		
		constraintsStandaloneNdProxy.gridx = 0;
		constraintsStandaloneNdProxy.gridy = 4;			
		constraintsStandaloneNdProxy.gridwidth = 1;
		constraintsStandaloneNdProxy.gridheight = 1;			
		constraintsStandaloneNdProxy.fill = GridBagConstraints.NONE;
		constraintsStandaloneNdProxy.anchor = GridBagConstraints.FIRST_LINE_START;
		constraintsStandaloneNdProxy.weightx = 1.0;
		constraintsStandaloneNdProxy.weighty = 0.15;	//Give space above and below	
		constraintsStandaloneNdProxy.insets = new Insets(6, 0, 0, 0); 
		radioButtonsPanel.add(getStandaloneNdProxyRButton(), constraintsStandaloneNdProxy);
		
		constraintsRedundantNdProxy.gridx = 0;
		constraintsRedundantNdProxy.gridy = 5;			
		constraintsRedundantNdProxy.gridwidth = 1;
		constraintsRedundantNdProxy.gridheight = 1;			
		constraintsRedundantNdProxy.fill = GridBagConstraints.NONE;
		constraintsRedundantNdProxy.anchor = GridBagConstraints.FIRST_LINE_START;
		constraintsRedundantNdProxy.weightx = 1.0;
		constraintsRedundantNdProxy.weighty = 0.15;	//Give space above and below	
		constraintsRedundantNdProxy.insets = new Insets(6, 0, 0, 0); 
		radioButtonsPanel.add(getRedundantNdProxyRButton(), constraintsRedundantNdProxy);
		
		// The hidden button joins the group but not the panel; selecting it leaves none of the six
		// visible buttons selected.
		getRButtonGroup().add(getStandaloneOSPFv3RButton());
		getRButtonGroup().add(getRedundantOSPFv3RButton());
		getRButtonGroup().add(getStandaloneStaticRButton());
		getRButtonGroup().add(getRedundantStaticRButton());
		getRButtonGroup().add(getStandaloneNdProxyRButton());
		getRButtonGroup().add(getRedundantNdProxyRButton());
		getRButtonGroup().add(getInvisibleRButton());
		
		return radioButtonsPanel;
	}
	
	/**
	 * Each button getter creates its button once, with its listener. The getters are called both
	 * to build the panel and to change the selection, so all callers share one button.
	 */
	private JRadioButton getStandaloneOSPFv3RButton() {
		if (standaloneOspfv3RButton == null) {
			String buttonStr = "Standalone OSPFv3";
			standaloneOspfv3RButton = new JRadioButton(buttonStr);
			standaloneOspfv3RButton.setName("ipv6Ospfv3RButton");
			standaloneOspfv3RButton.addActionListener(standaloneOspfv3Listener);
		}
		return standaloneOspfv3RButton;
	}
	
	private JRadioButton getRedundantOSPFv3RButton() {
		if (redundantOspfv3RButton == null) {
			String buttonStr = "Redundant OSPFv3";
			redundantOspfv3RButton = new JRadioButton(buttonStr);
			redundantOspfv3RButton.setName("ipv6Ospfv3RButton");
			redundantOspfv3RButton.addActionListener(redundantOspfv3Listener);
		}
		return redundantOspfv3RButton;
	}

	private JRadioButton getStandaloneStaticRButton() {
		if (standaloneStaticRButton == null) {
			String buttonStr = "Standalone Static";
			standaloneStaticRButton = new JRadioButton(buttonStr);
			standaloneStaticRButton.setName("redundantArpRButton");
			standaloneStaticRButton.addActionListener(standaloneStaticListener);
		}
		return standaloneStaticRButton;
	}
	
	private JRadioButton getRedundantStaticRButton() {
		if (redundantStaticRButton == null) {
			String buttonStr = "Redundant Static";
			redundantStaticRButton = new JRadioButton(buttonStr);
			redundantStaticRButton.setName("redundantArpRButton");
			redundantStaticRButton.addActionListener(redundantStaticListener);
		}
		return redundantStaticRButton;
	}
	
	private JRadioButton getStandaloneNdProxyRButton() {
		if (standaloneNdProxyRButton == null) {
			String buttonStr = "Standalone ND Proxy";
			standaloneNdProxyRButton = new JRadioButton(buttonStr);
			standaloneNdProxyRButton.setName("ndpProxyGneRButton");
			standaloneNdProxyRButton.addActionListener(standaloneNdProxyListener);
		}
		return standaloneNdProxyRButton;
	}
	
	private JRadioButton getRedundantNdProxyRButton() {
		if (redundantNdProxyRButton == null) {
			String buttonStr = "Redundant ND Proxy";
			redundantNdProxyRButton = new JRadioButton(buttonStr);
			redundantNdProxyRButton.setName("ndpProxyGneRButton");
			redundantNdProxyRButton.addActionListener(redundantNdProxyListener);
		}
		return redundantNdProxyRButton;
	}
	
	
	/**
	 * Hidden and kept out of the panel; selecting it stands for "no choice" within the button
	 * group.
	 */
	private JRadioButton getInvisibleRButton() {
		if (invisibleRButton == null) {
			invisibleRButton = new JRadioButton();
			invisibleRButton.setName("invisibleRButton");
			invisibleRButton.addActionListener(invisibleListener);
			invisibleRButton.setVisible(false);
		}
		return invisibleRButton;
	}
	
	/**
	 * Created lazily, so every add in getRadioButtonsPanel goes to the same group.
	 */
	private ButtonGroup getRButtonGroup() {
		if (radioButtonGroup == null) {
			radioButtonGroup = new ButtonGroup();
		}
		return radioButtonGroup;
	}

	/**
	 * This method is linked to the "Confirm Selection" button. Will add/modify/delete the GNE configuration.
	 * 
	 * @return void.
	 */
	private void processConfirmSelectionButton() {
		// APPLY is set first, so combo changes made while confirming do not alter button states.
		String successStr = null;
		
		currentAction = CurrentAction.APPLY;
		slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// Re-reads the NE, so the decisions below compare against its current state. This also
		// resets s_isGne to the retrieved value, which is why the branches test the combo box
		// itself rather than s_isGne.
		isSendRtrvGneOK();
		
		// There are four cases. If the NE is not a GNE and NO is chosen, nothing is sent. If the
		// NE is a GNE and NO is chosen, the entry is deleted. If a complete choice differs from
		// what the NE has, any existing entry is deleted and the new one entered. Otherwise
		// nothing is sent.
		if ((!r_isGne) && (getGneComboBox().getSelectedItem().equals("NO"))) {
				// No GNE to delete
				successStr = "Successfully confirmed IPv6 GNE configuration data (GNE = NO).";
				slatContainer.stepSuccess(successStr, stepIdx);
		}else if ((r_isGne) && (getGneComboBox().getSelectedItem().equals("NO"))) {
			// After a successful delete, setGneScreenStatus(false) disables the radio buttons and
			// clears s_isGne; a failed delete has already been reported through stepFailure.
			if (isSendDltGneOK()) {
				successStr = "Successfully provisioned NE as non-GNE.";
				slatContainer.stepSuccess(successStr, stepIdx);
				setGneScreenStatus(false);
			}
		}else if (((!s_configuration.equals(emptyString)) && (!s_access.equals(emptyString))) &&
				  ((!s_configuration.equals(r_configuration)) || (!s_access.equals(r_access)))) {
				  
			// Example: the NE has STANDALONE/OSPFV3 and the user picks REDUNDANT/STATIC. The old
			// entry is deleted first; if that fails, the method returns at once and skips both the
			// ENT and the closing refresh.
			if (r_isGne && (!isSendDltGneOK())) {
				slatContainer.setCursor(Cursor.getDefaultCursor());
				return;
			}

			// On success isSendEntGneOK sets the combo to YES; on failure it has already reported
			// stepFailure.
			if (isSendEntGneOK()) {
				successStr = "Successfully provisioned IPv6 GNE configuration data.";
				slatContainer.stepSuccess(successStr, stepIdx);
			}
		}else{
				if (getGneComboBox().getSelectedItem().equals("NO")) {
					// No GNE to delete
					successStr = "Successfully confirmed IPv6 GNE configuration data (GNE = NO).";
					slatContainer.stepSuccess(successStr, stepIdx);
				}
		}

		// Runs on every path except the early return, so the screen and the r_ fields show what
		// the NE holds after the change.
		processRefreshButton(false);	// Retrieve and set "current" data for GNE table on screen
		currentAction = CurrentAction.NONE;
		slatContainer.setCursor(Cursor.getDefaultCursor());
	}

	/**
	 * This method is linked to the "Refresh" button. Will refresh the data from the NE.
	 * 
	 * @return void.
	 */
	private void processRefreshButton(boolean isInitializeScreen) {
		// REFRESH is set so that combo changes from setCommsConfiguration update button states and
		// s_isGne. On a failed retrieve the method restores the cursor and returns, leaving the
		// screen as it was.
		slatContainer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		currentAction = CurrentAction.REFRESH;

		if (!isSendRtrvGneOK()) {
			slatContainer.setCursor(Cursor.getDefaultCursor());
			return;	
		}

		// When the retrieved pair is empty or one of the six known ones, copying r_ into s_ makes
		// isDataChanged false. checkValidity below then disables Confirm until the user changes
		// something.
		s_configuration = r_configuration;
		s_access = r_access;
		setCommsConfiguration(r_configuration, r_access);

		String commentStr = "Completed retrieving IPv6 GNE configuration data from NE.";
		// refreshScreen passes true and gets newComment; the refresh button, confirm and start
		// pass false and get newLineComment.
		if (isInitializeScreen) {
			slatContainer.newComment(commentStr, commentStr);
		} else {
			slatContainer.newLineComment(commentStr, commentStr);
		}
		
		checkValidity();
		slatContainer.setCursor(Cursor.getDefaultCursor());
		currentAction = CurrentAction.NONE;		
	}
	
	/**
	 * The combo follows r_isGne, not the configuration argument, and its change event reaches
	 * gneSelectionListener. The configuration and access pair then picks a radio button. Any other
	 * pair, including the empty strings of a non-GNE, selects the hidden button and empties the s_
	 * strings.
	 */
	private void setCommsConfiguration(String configuration, String access) {
		// set the GNE dropdown
		if (!r_isGne) {
			getGneComboBox().setSelectedItem("NO");
		} else {
			getGneComboBox().setSelectedItem("YES");
		}
		
		// setting the radio buttons
		if (configuration.equals("STANDALONE") && access.equals("OSPFV3")) {
			getStandaloneOSPFv3RButton().setSelected(true);
			processStandaloneOspfv3();
			selectedRButton = getStandaloneOSPFv3RButton().getName();
		} else if (configuration.equals("REDUNDANT") && access.equals("OSPFV3")) {
			getRedundantOSPFv3RButton().setSelected(true);
			processRedundantaloneOspfv3();
			selectedRButton = getRedundantOSPFv3RButton().getName();
		} else if (configuration.equals("STANDALONE") && access.equals("STATIC")) {
			getStandaloneStaticRButton().setSelected(true);
			processStandaloneStatic();
			selectedRButton = getStandaloneStaticRButton().getName();
		} else if (configuration.equals("REDUNDANT") && access.equals("STATIC")) {
			getRedundantStaticRButton().setSelected(true);
			processRedundantaloneStatic();
			selectedRButton = getRedundantStaticRButton().getName();
		} else if (configuration.equals("STANDALONE") && access.equals("NDPROXY")) {
			getStandaloneNdProxyRButton().setSelected(true);
			processStandaloneNdProxy();
			selectedRButton = getStandaloneNdProxyRButton().getName();
		} else if (configuration.equals("REDUNDANT") && access.equals("NDPROXY")) {
			getRedundantOSPFv3RButton().setSelected(true);
			processRedundantNdProxy();
			selectedRButton = getRedundantOSPFv3RButton().getName();
		} else {
			processInvisible();
			selectedRButton = getInvisibleRButton().getName();
		}
	}

	/**
	 * Each helper below only selects its button; the hidden case also clears the s_ strings.
	 */
	private void processStandaloneOspfv3() {
		getStandaloneOSPFv3RButton().setSelected(true);
	}
	
	private void processRedundantaloneOspfv3() {
		getRedundantOSPFv3RButton().setSelected(true);
	}
	
	private void processStandaloneStatic() {
		getStandaloneStaticRButton().setSelected(true);
	}
	
	private void processRedundantaloneStatic() {
		getRedundantStaticRButton().setSelected(true);
	}
	
	private void processStandaloneNdProxy() {
		getStandaloneNdProxyRButton().setSelected(true);
	}
	
	private void processRedundantNdProxy() {
		getRedundantNdProxyRButton().setSelected(true);
	}

	private void processInvisible() {
		deselectAllRButtons();
	}

	/**
	 * Selecting the hidden button deselects all six visible ones through the ButtonGroup.
	 */
	private void deselectAllRButtons() {
		getInvisibleRButton().setSelected(true);
		s_configuration = emptyString;
		s_access = emptyString;
	}

	/**
	 * Covers only the six visible buttons; the hidden one is not touched.
	 */
	private void enableAllRButtons() {
		getStandaloneOSPFv3RButton().setEnabled(true);
		getRedundantOSPFv3RButton().setEnabled(true);
		getStandaloneStaticRButton().setEnabled(true);
		getRedundantStaticRButton().setEnabled(true);
		getStandaloneNdProxyRButton().setEnabled(true);
		getRedundantNdProxyRButton().setEnabled(true);
	}
	
	private void disableAllRButtons() {
		getStandaloneOSPFv3RButton().setEnabled(false);
		getRedundantOSPFv3RButton().setEnabled(false);
		getStandaloneStaticRButton().setEnabled(false);
		getRedundantStaticRButton().setEnabled(false);
		getStandaloneNdProxyRButton().setEnabled(false);
		getRedundantNdProxyRButton().setEnabled(false);
	}
	
	/**
	 * Return whether data in this view has been changed; that is, are "current" values of data fields different from what has
	 * just been retrieved.
	 *
	 * @return boolean - true if "current" data are different from those just retrieved. Otherwise, return false.
	 */
	public boolean isDataChanged() {
		// Starts as changed and becomes false only when all three pairs match. Example: the NE
		// reports REDUNDANT/STATIC as a GNE and the screen shows the same with YES, so it returns
		// false. Switching the combo to NO makes s_isGne false, and it returns true.
		boolean rc = true;
		
		if (r_configuration.equals(s_configuration) &&
			r_access.equals(s_access) &&
			r_isGne == s_isGne) {
			rc = false;
		}
		return rc;
	}

	/**
	 * YES enables the radio buttons only once selectedRButton has been set by a refresh or click;
	 * NO always disables them. Either way, s_isGne records the choice for isDataChanged.
	 */
	private void setGneScreenStatus(boolean isGneSelected) {
		if (isGneSelected) {
			if (selectedRButton != null) { 
				enableAllRButtons();
			}
		} else {
			disableAllRButtons();
		}
		s_isGne = isGneSelected;
	}
	
	/**
	 * Sends ENT_IP6GNE for the selected shelf with the s_ pair as parameters; for example, shelf 2
	 * gives SHELF-2, REDUNDANT, STATIC. Returns true only when the NE answers COMPLD. Any other
	 * status, or no reply, reports stepFailure and returns false.
	 */
	private boolean isSendEntGneOK() {
		boolean rc = false;

		ENT_IP6GNE entGneCmd = new ENT_IP6GNE();
		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		entGneCmd.sendData[1] = "SHELF-"+ shelfId;
		entGneCmd.sendData[2] = s_configuration;
		entGneCmd.sendData[3] = s_access;

		if (tl1Session.sendTL1Command(entGneCmd) != null) {
			if (!(entGneCmd.getLastStatus()).equals("COMPLD")) {
				String statusStr = "Failed to set GNE configuration ";
				String infoAreaStr = statusStr + " - " + entGneCmd.getLastComment();
				slatContainer.stepFailure(infoAreaStr, statusStr, stepIdx);
			} else {
				// Success
				getGneComboBox().setSelectedItem("YES");
				rc = true;
			}
		} else {	//null return means response not received within the TL1 Session timeout
			String errorStr = "Timed out while setting GNE configuration.";
			slatContainer.stepFailure(errorStr, errorStr, stepIdx);
		}

		return rc;
	}
	
	/**
	 * Clears r_ and s_isGne first, so a retrieve with no payload means a non-GNE with nothing
	 * configured. Always returns true; command failures are handled in isSendRtrvGneOK before this
	 * is called.
	 */
	private boolean processRtrvGne(RTRV_IP6GNE rtrvGneCmd){
		r_configuration = emptyString;
		r_access = emptyString;
		int numOfLines = rtrvGneCmd.getPayloadLineCount();
		s_isGne = false;
		r_isGne = false;
		
		if (numOfLines == 0) {
			slatContainer.setLastRefreshTime(rtrvGneCmd, refreshButtonArea);
			return true;
		}
		
		// Any payload line marks the NE as a GNE, even when the AID check below fails and the
		// configuration stays empty.
		s_isGne = true;
		r_isGne = true;
		
		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		String aid1 = "GNE-" + shelfId;
		String aid2 =  "SHELF-" + shelfId;
		
		// Only the first row is read. For shelf 3 the AID must be GNE-3 or SHELF-3 for columns 1
		// and 2 to be taken as configuration and access.
		String rtrvAid = rtrvGneCmd.getDataAt(0,0).toString();
		if (rtrvAid.equals(aid1) || rtrvAid.equals(aid2)) {
			r_configuration = rtrvGneCmd.getDataAt(0,1).toString();		
			r_access = rtrvGneCmd.getDataAt(0,2).toString();			
		}

		slatContainer.setLastRefreshTime(rtrvGneCmd, refreshButtonArea);
		return true;
	}
	
	/**
	 * Sends RTRV_IP6GNE addressed as SHELF-n for the selected shelf. A non-COMPLD status or a
	 * timeout is reported through stepFailure, returns false and leaves the r_ fields untouched.
	 * On COMPLD the payload is parsed by processRtrvGne.
	 */
	private boolean isSendRtrvGneOK() {
		boolean rc = false;

		RTRV_IP6GNE rtrvGneCmd = new RTRV_IP6GNE();
		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		rtrvGneCmd.sendData[1] = "SHELF-"+ shelfId;

		if (tl1Session.sendTL1Command(rtrvGneCmd) != null) {
			if (!(rtrvGneCmd.getLastStatus()).equals("COMPLD")) {
				//COMPLD not received.
				String statusStr = "Failed to retrieve IPv6 GNE configuration ";
				String infoAreaStr = statusStr + " - " + rtrvGneCmd.getLastComment();
				slatContainer.stepFailure(infoAreaStr, statusStr, stepIdx);
				return false;
			} else {
				// Success
				//process the data payload and update the combo box and the buttons selection
				rc = processRtrvGne(rtrvGneCmd); 
			}
		} else {	//null return means response not received within the TL1 Session timeout
			String errorStr = "Timed out while retrieving IPv6 GNE configuration.";
			slatContainer.stepFailure(errorStr, errorStr, stepIdx);
		}

		return rc;
	}
	
	/**
	 * this method sends Delete GNE.
	 * @return boolean - true if command succeeded, otherwise false.
	 */ 
	private boolean isSendDltGneOK () {
		// Removes the shelf's GNE entry with DLT_IP6GNE addressed as SHELF-n. Only COMPLD counts
		// as success; every other outcome reports stepFailure with the NE's comment or a timeout
		// message.
		boolean rc = false;
		
		DLT_IP6GNE dltGneCmd = new DLT_IP6GNE();
		int shelfId = craftContainer.craft.getSelectedShelfNumber();
		dltGneCmd.sendData[1] = "SHELF-"+ shelfId;
	    
        if (tl1Session.sendTL1Command(dltGneCmd) != null) {
			if (!(dltGneCmd.getLastStatus()).equals("COMPLD")) {
				String statusStr = "Failed to delete IPv6 GNE configuration.";
				String infoAreaStr = statusStr + " - " + dltGneCmd.getLastComment();
				slatContainer.stepFailure(infoAreaStr, statusStr, stepIdx);
			} else {
				// Success
				rc = true;
			}
		} else { //null return means response not received within the TL1 Session timeout
			String errorStr = "Timed out while deleting IPv6 GNE configuration.";
			slatContainer.stepFailure(errorStr, errorStr, stepIdx);
		}

		return rc;
	}
	
	/**
	 * Check if input fields are valid whenever the keyboard, comboBox, checkbox or radio button is changed.
	 * If invalid, disable the confirm selection button.
	 * 
	 * @return void
	 */
	private void checkValidity() {
		// Confirm is enabled only when something differs from the NE and, if YES is chosen, an
		// option is picked. Example: the NE is a non-GNE and the user picks YES but no option.
		// s_isGne differs, so the data counts as changed, yet both s_ strings are empty, so the
		// button stays disabled with a prompt.
		if (isDataChanged()) {
			if ((getGneComboBox().getSelectedItem().equals("YES")) && 
			   (s_configuration.equals(emptyString)) && 
			   (s_access.equals(emptyString))) {
				getConfirmSelectionButton().setToolTipText("Please select the IPv6 GNE configuration");
				getConfirmSelectionButton().setEnabled(false);
			} else {	//Need to confirm selection
				getConfirmSelectionButton().setToolTipText(null);
				getConfirmSelectionButton().setEnabled(true);
			}
		} else {	//No change on screen
			getConfirmSelectionButton().setToolTipText("Data unchanged on the screen");
			getConfirmSelectionButton().setEnabled(false);
		}
	}
	
	/**
	 * Always returns true, whether or not the retrieve succeeded; a failure has already been
	 * reported through stepFailure.
	 */
	@Override
	/**
	 * This is called after this SLAT step has been selected.
	 */
	public boolean start() {
		processRefreshButton(false);	// Retrieve and set "current" data for GNE table on screen
		return true;
	}

	@Override
	/**
	 * Perform any "clean-up" from the step
	 */
	public void end() {}
	
	@Override
	/**
	 * Perform any "clean-up" if the step failed
	 */
	public void errorEnd() {}
	
	@Override
	/**
	 * Close any dialogs left open after the step
	 */
	public void closeDialogs() {}

}	//End of class GneIpv6CommsConfig
