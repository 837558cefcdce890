/*
 * Shows a modal Swing dialog that asks for the current, new and confirmation passwords and submits
 * them as an ED_SECU_PID TL1 command over a TL1Session. Each launch variant first sets the session
 * and user name, then initialize() builds the form and blocks in setVisible(true) until the dialog
 * is hidden. The OK listener sends the command and records the result in
 * isPasswordChangeSuccessful, which callers read through getPasswordOutcome() after launch
 * returns. Cancel, window closing and a successful OK all go through destroy(), which hides the
 * dialog and, when launched from a CraftContainer, unloads it from the selected tree node.
 */
package craft.base.app.security.password;

import craft.base.app.security.login.Login;
import craft.base.fwk.gui.CraftApplication;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.nav.Node;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.ED_SECU_PID;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.EmptyBorder;

/**
 * Acts both as the dialog and as a CraftApplication, so a CraftContainer can start it through
 * launch(CraftContainer) and stop it through destroy().
 */
public class ChgPassword extends JDialog implements CraftApplication, WindowListener {

	/**
	 * The three password fields are created by initialize() and are read and cleared by the OK and
	 * Reset listeners; they stay null until a launch method has run.
	 */
	JPasswordField currentPass;
	JPasswordField newPass;
	JPasswordField confirmPass;
    /**
     * Session the OK listener sends the command on; each launch variant sets it before the form is
     * built.
     */
    TL1Session thisSession;
	/**
	 * Owner used to position the dialog and to parent the message boxes; set by the Login
	 * constructor or by launch(CraftContainer).
	 */
	JFrame container;
	/**
	 * Non-null only after launch(CraftContainer); destroy() uses it to find the tree node to
	 * unload.
	 */
	protected CraftContainer cContainer;
    /**
     * User name placed in the command; the Login constructor stores the given name, but each
     * launch variant overwrites it before the form is built.
     */
    private String username;
    /**
     * Starts false and is set again on every OK press, so a denied attempt followed by Cancel
     * leaves it false.
     */
    private boolean isPasswordChangeSuccessful = false;
	
	private static final long serialVersionUID = 1L;

	/**
	 * Registers the dialog as its own window listener so that closing the window calls destroy();
	 * the Login constructor does not register it.
	 */
	public ChgPassword() {
		
		addWindowListener(this);
		
	}

	/**
	 * Owns the dialog with the Login frame and keeps it as container; the no-argument launch()
	 * casts container to CraftContainer, so after this constructor it throws ClassCastException
	 * unless the Login object is also a CraftContainer.
	 */
	public ChgPassword(Login parent, String name) {
		super(parent);
		
		this.username = name;
		this.container = parent;
	}

	@Override
	public void launch(CraftContainer craftContainer) {
	    
	    // The same container is kept under two types: cContainer lets destroy() reach the tree,
	    // while the JFrame reference is used for positioning and message boxes.
	    this.cContainer = craftContainer;
	    this.container = craftContainer;
	    
		this.thisSession = craftContainer.getTL1Session();
		this.username = craftContainer.craft.getUserName();

		initialize();
	}
	
	/**
	 * Reads session and user name from container, which must already hold a CraftContainer or the
	 * cast throws ClassCastException.
	 */
	public void launch() {
	    
	    this.thisSession = ((CraftContainer)this.container).getTL1Session();
        this.username = ((CraftContainer)this.container).craft.getUserName();
	    
		initialize();
	}
	
	/**
	 * Takes the session and user name directly and does not set cContainer, so unless
	 * launch(CraftContainer) ran earlier, destroy() only hides the dialog.
	 */
	public void launch(TL1Session mySession, String username){
	    
	    this.thisSession = mySession;
	    this.username = username;
	    
		// Fixed screen position in pixels, set before the form is built.
		this.setLocation(443,405);
		
		initialize();
	}

	/**
	 * Required by CraftApplication; the dialog does nothing with the communication state.
	 */
	public void setCommunicationPresent(boolean communicationPresent) {
		
	}
	
	/**
	 * Meaningful once launch has returned, because the modal dialog blocks launch until it is
	 * hidden; true only if the last OK press got a status other than DENY.
	 */
	public boolean getPasswordOutcome(){
	    return isPasswordChangeSuccessful;
	}
	
	private void setPasswordOutcome(boolean value){
	    this.isPasswordChangeSuccessful = value;
	}
	
	/**
	 * Builds the form, wires the buttons and shows the dialog; because setModal(true) is called
	 * first, the final setVisible(true) does not return until the dialog is hidden, so every
	 * launch variant blocks inside this call.
	 */
	private void initialize(){
		
		JPanel content = new JPanel();
		JLabel currentLabel = new JLabel ("Current Password:");
		JLabel newLabel = new JLabel ("New Password:");
		JLabel confirmLabel = new JLabel ("Confirm New Password:");

		JPanel buttonPanel = new JPanel ();

		JButton okButton = new JButton ("OK");
		JButton resetButton = new JButton ("Reset");
		JButton cancelButton = new JButton ("Cancel");
				
		setModal (true);

		// A width of 25 columns sets each field's preferred width, which pack() then uses to size
		// the dialog.
		currentPass = new JPasswordField(25);
		newPass = new JPasswordField(25);
		confirmPass = new JPasswordField(25);

		// Three-row grid: column 0 holds right-aligned labels with a 5-pixel gap before the
		// fields, column 1 holds left-aligned fields, and rows 1 and 2 add 5 pixels above to
		// separate them.
		JPanel passPanel = new JPanel();
    	passPanel.setName("SharedSecretPanel");
    	passPanel.setLayout(new GridBagLayout());
		
    	//CurrentPassField
    	GridBagConstraints cServerLabel = new GridBagConstraints();
    	    	cServerLabel.gridx = 0;
    	    	cServerLabel.gridy = 0;
    	    	cServerLabel.anchor = GridBagConstraints.EAST;
    	    	cServerLabel.insets = new Insets(0,0,0,5);
    	    	
    	    passPanel.add(currentLabel,cServerLabel);
     
    	    GridBagConstraints cServerTypeComboBox = new GridBagConstraints();
    	    	cServerTypeComboBox.gridx = 1;
    	    	cServerTypeComboBox.gridy = 0;
    	    	cServerTypeComboBox.anchor = GridBagConstraints.WEST;
    	    	
    	    passPanel.add(currentPass,cServerTypeComboBox);
    	    
    	    //New PassField
    	    GridBagConstraints cSharedSecretLabel = new GridBagConstraints();
    	    	cSharedSecretLabel.gridx = 0;
    	    	cSharedSecretLabel.gridy = 1;
    	    	cSharedSecretLabel.anchor = GridBagConstraints.EAST;
    	    	cSharedSecretLabel.insets = new Insets(5,0,0,5);
    	    
    	    passPanel.add(newLabel,cSharedSecretLabel);
    	    
    	    GridBagConstraints cSharedSecretTextField = new GridBagConstraints();
    	    	cSharedSecretTextField.gridx = 1;
            	cSharedSecretTextField.gridy = 1;
            	cSharedSecretTextField.insets = new Insets(5,0,0,0);
            	cSharedSecretTextField.anchor = GridBagConstraints.WEST;
            	// weightx 1.0 gives column 1 any extra horizontal space, so the labels stay packed
            	// against the fields on the left.
            	cSharedSecretTextField.weightx = 1.0;
            	
            passPanel.add(newPass,cSharedSecretTextField);
            
            //Confirm PassField
            GridBagConstraints cConfirmSharedSecretLabel = new GridBagConstraints();
    	    	cConfirmSharedSecretLabel.gridx = 0;
    	    	cConfirmSharedSecretLabel.gridy = 2;
    	    	cConfirmSharedSecretLabel.anchor = GridBagConstraints.EAST;
    	    	cConfirmSharedSecretLabel.insets = new Insets(5,0,0,5);
    	    
    	    passPanel.add(confirmLabel,cConfirmSharedSecretLabel);
    	    
    	    GridBagConstraints cConfirmSharedSecretTextField = new GridBagConstraints();
    	    	cConfirmSharedSecretTextField.gridx = 1;
    	    	cConfirmSharedSecretTextField.gridy = 2;
    	    	cConfirmSharedSecretTextField.insets = new Insets(5,0,0,0);
    	    	cConfirmSharedSecretTextField.anchor = GridBagConstraints.WEST;
    	    	cConfirmSharedSecretTextField.weightx = 1.0;

            passPanel.add(confirmPass,cConfirmSharedSecretTextField);
            
            // Buttons sit centered in one row with 5 pixels between them, in the order OK, Cancel,
            // Reset.
            buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 0));
            buttonPanel.setName("SharedSecretButtonPanel");
            buttonPanel.add(okButton);
            buttonPanel.add (cancelButton);
            buttonPanel.add (resetButton);
            
            // Outer grid puts the field panel in row 0 and the button row below it, with a 5-pixel
            // empty border around both; the weights on row 0 give the field panel the spare space
            // while anchoring it to the top left.
            content = new JPanel (new GridBagLayout());
            content.setName("JBusyDialogContentPane");
            content.setBorder(new EmptyBorder(5, 5, 5, 5));
            GridBagConstraints cSharedSecretPanel = new GridBagConstraints();
            	cSharedSecretPanel.gridx = 0;
            	cSharedSecretPanel.gridy = 0;
            	cSharedSecretPanel.anchor = GridBagConstraints.NORTHWEST;
            	cSharedSecretPanel.weighty = 1.0;
            	cSharedSecretPanel.weightx = 1.0;
            	
            content.add(passPanel,cSharedSecretPanel);
            
            GridBagConstraints cButtonPanel = new GridBagConstraints();
            	cButtonPanel.gridx = 0;
            	cButtonPanel.gridy = 1;
            	cButtonPanel.insets = new Insets(5,0,0,0);

            content.add(buttonPanel,cButtonPanel);

	        add(content);
	        
	        Dimension size = getPreferredSize();
	        int newWidth = 450;
	        int newHeight = 160;
	        size.width = newWidth;
	        size.height = newHeight;
	        setSize (size);
	        
	        // Listeners are inner classes so they can read the password fields and the session and
	        // call destroy() on this dialog.
	        okButton.addActionListener(new OKButtonListener());
			cancelButton.addActionListener(new CancelButtonListener());
			resetButton.addActionListener(new ResetButtonListener());
				
			setTitle("Change My Password");
			setLocationRelativeTo(container);
	       	// pack() sizes the window from the preferred sizes of the components added above, so
	       	// every component must be in place before this call.
	       	pack();
	       	setVisible(true);
			
	}
	
	/**
	 * Sends the password change on the Swing event thread and decides the outcome from the status
	 * read right after sendTL1Command returns.
	 */
	private class OKButtonListener implements ActionListener {
		
        @Override
        public void actionPerformed (ActionEvent event) {

        	ED_SECU_PID cmd = new ED_SECU_PID();
        	
        	// Slots 1 to 4 carry the user name, current password, new password and confirmation;
        	// this dialog does not compare the new password with the confirmation before sending.
        	cmd.sendData[1] = username;
        	cmd.sendData[2] = currentPass.getText().toString();
        	cmd.sendData[3] = newPass.getText().toString();
        	cmd.sendData[4] = confirmPass.getText().toString();
        	
        	thisSession.sendTL1Command(cmd);
        	
        	// Only the exact status DENY counts as failure; any other status value is handled as
        	// success.
        	if(cmd.getLastStatus().equals("DENY")){
        		// Clearing all three fields on denial makes the user retype everything, and the
        		// dialog stays open for another attempt.
        		currentPass.setText("");
        		newPass.setText("");
        		confirmPass.setText("");
        		
        		ChgPassword.this.setPasswordOutcome(false);
        		// display the auth. failure dialog
        		JOptionPane.showMessageDialog(container, 
        				cmd.getLastComment(),
        				"Set Password Error",
        				JOptionPane.ERROR_MESSAGE);
        		
        	}else{
        		// The outcome is recorded before destroy() hides the dialog.
        		ChgPassword.this.setPasswordOutcome(true);
        		
        		cmd.getLastComment();
        		// The dialog is hidden before the success message is shown, so only the message
        		// box remains on screen.
        		destroy();
        		// display the auth. success dialog
        		JOptionPane.showMessageDialog(container, 
        				"Password Change Successful",
        				"Password Change Successful",
        				JOptionPane.INFORMATION_MESSAGE);
        		
        		
        	}
        	
			

        }
	}

	/**
	 * Empties all three fields without touching the session or the recorded outcome.
	 */
	private class ResetButtonListener implements ActionListener {
		
        @Override
        public void actionPerformed (ActionEvent event) {
			
			currentPass.setText("");
			newPass.setText("");
			confirmPass.setText("");
			
		}
	}

	
	/**
	 * Closes without sending anything, so the outcome keeps whatever the last OK press set.
	 */
	private class CancelButtonListener implements ActionListener {
        @Override
        public void actionPerformed (ActionEvent event) {
            destroy();
        }
	}
	
	/**
	 * Hides the dialog and unloads it from the selected tree node, if any.
	 */
	@Override
    public void destroy() {
	    
	    // Hiding the modal dialog ends the blocking setVisible(true) in initialize(), which lets
	    // the launch call return.
	    this.setVisible(false);
	    
	    // cContainer is set only by launch(CraftContainer); on the other launch paths the dialog
	    // is just hidden.
	    if (this.cContainer != null) {
            Node treeNode = this.cContainer.getSelectedTreeNode();
            if (treeNode != null)
                treeNode.unloadApplication("Change Password...");
        }
	}

    @Override
    public void windowOpened(WindowEvent e) {
        //empty
        
    }

    /**
     * Runs only when the no-argument constructor registered the listener; closing the window then
     * goes through the same teardown as Cancel.
     */
    @Override
    public void windowClosing(WindowEvent e) {
        this.destroy();
        
    }

    @Override
    public void windowClosed(WindowEvent e) {
        //empty
        
    }

    @Override
    public void windowIconified(WindowEvent e) {
        //empty
        
    }

    @Override
    public void windowDeiconified(WindowEvent e) {
        //empty
        
    }

    @Override
    public void windowActivated(WindowEvent e) {
        //empty
        
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
        //empty
        
    }	
}
