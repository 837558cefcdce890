package craft.base.fwk.application;

import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.gui.Standards;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.IpaddrParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParmList;
import craft.base.fwk.tl1.Quoter;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enumItem;
import craft.base.fwk.util.JIPAddressField;
import craft.base.fwk.util.ParagraphLayout;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * A general purpose Dialog to help you edit or put in new values
 * for a TL1 command.
 * This should be created for commands that request 'data'. Update, Set, 
 * Enter commands might need additional information to be added.
 */
public class GenericTL1Dialog implements CraftDialogInterface {
    private static final long serialVersionUID = 1L;

    CraftContainer theCraftContainer;

    JDialog jDialog;
    Frame currentParentFrame;
    JPanel dialogPanel;
    String dialogTitle;
    private String entityName;
    
    ActionListener cancelActionListener;

    /**
     * The command this dialog object will use to setup up parameter values.
     */
    private TL1_Message_Def cmd;

    /**
     * An array of the command's parameters.
     */
    private Param[] parms;
    private int parmCount;

    /**
     * To store the index of the AID param in the retrieve command, if there is one.
     */
    private int rtrvAidIndex;

    /**
     * A copy of the object thrown in by the GUI.
     */
    ArrayList<Object[]> rtrvData;
    
    /**
     * A map to remember which parameter maps to which parameter of the 
     * 'equivalent' retrieve command.
     */
    private int[] cmdToRtrvCmdMapper;

    /**
     * A JComponent for the first aid if required.
     * This is an AidWidget or a JTextField.
     */
    private JComponent aid_0;
    /**
     * A JComponent for the second aid if required.
     * This is typically only used for 'Create' dialogs.
     */
    private JComponent aid_1;
    private boolean useShelfAid;
    private boolean editableAid;

    /**
     * An array of JComponents to get data to off the panel for setting up
     * non-AID parameters
     */
    private JComponent[] fields;
    
    /**
     * If the component at this index was an Enumerated item, how many enum items
     * were added to the panel when it was created.
     * 
     * This is needed if we choose to clear off(additional items)
     */
    private int[] originalEnumItemCount;

    /**
     * String as retrieved originally.
     * Helps to see if they have changed and update the field accordingly.
     */
    private String[] originalStrings;

    private JButton okButton;
    private JButton cancelButton;

    /**
     * This is how you create a complete dialog at once if you don't need to
     * use the more complex 'setupDialog..' and 'setVisible..' calls by 
     * your dialog implementor.
     */
    public void createDialog(Frame frame, String entityName, String shelfAid,
            TL1_Message_Def cmd, TL1_Message_Def rtrvCmd, ActionListener listener) {
    	// Intentionally empty; this dialog is built through setupDialog and setVisible.
    }

    public GenericTL1Dialog(CraftContainer theCraftContainer) {
    	this.theCraftContainer = theCraftContainer;
    }
    
    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            currentParentFrame = theCraftContainer.getCurrentParentFrame();
            jDialog = new JDialog(currentParentFrame, true) {
                @Override
                protected void processWindowEvent(WindowEvent e) {
                    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
                        // Closing the window runs the same path as Cancel, which hides the dialog
                        // and resets the added combo items. The default close handling is not
                        // called. cancelActionListener is created in setupDialog, so setupDialog
                        // must run before the dialog is shown.
                        cancelActionListener.actionPerformed(null);
                    }
                }
            };

            jDialog.setTitle(dialogTitle);

            jDialog.setResizable(false);

            jDialog.setLocationRelativeTo(currentParentFrame);
            // This fixed position overrides the relative placement set on the line above.
            jDialog.setLocation(400,300);
            jDialog.add(dialogPanel);

            // Reset the Aid Widget to its intial state of zeros
            // before displaying it.
            if ((aid_0 != null) && (aid_0 instanceof AidWidget)) {
                ((AidWidget)aid_0).reset();
            }

            jDialog.pack();
            jDialog.setVisible(true);
        } else {
            if (jDialog != null) {
                jDialog.setCursor(Cursor.getDefaultCursor());
                jDialog.setVisible(false);
                jDialog = null;
                currentParentFrame = null;
            } else {
                // Hiding a dialog that was never shown, or is already hidden, only logs a message.
                System.out.println("oops?");
            }
        }
    }

    /**
     * Builds the dialog panel for the given command: the AID widgets
     * (editable only for 'Create'), one field per parameter and the buttons.
     */
    @Override
    public void setupDialog(String entityName, String shelfAid, int shelfInt, 
            TL1_Message_Def cmd, TL1_Message_Def rtrvCmd, ActionListener listener) {
        dialogPanel = new JPanel(new BorderLayout());
        this.cmd = cmd;
        this.entityName = entityName;

        // Temporary local variables for faster and more convenient access
        CommandInput cmdInput = cmd.getCommandInput();
        CommandResponse rtrvResp = rtrvCmd.getCommandResponse();
        parms = cmdInput.parms;
        parmCount = parms.length;

        AidDef aidDef_0 = cmdInput.getAidDef_0();
        AidDef aidDef_1 = null;

        String aidRefId = (aidDef_0 != null ? aidDef_0.getName() : null);
        // The AID column of the retrieve response is located by the AID name. It is used by
        // setData to fill the read-only AID field.
        rtrvAidIndex = rtrvResp.getIndexFor(aidRefId);

        String message = null;
        dialogTitle = null;

        String commandName = this.cmd.getCommandName();
        setDialogType(commandName);
        
        useShelfAid = false;
        editableAid = false;
        if (isCreate) {
            editableAid = true;
            // In create mode aidDef_0 must exist, or this throws NullPointerException. A "UID" AID
            // is free text, forced to upper case as the user types.
            if (aidRefId.toUpperCase().equals("UID")) {
                JTextField uidAid = new JTextField("", 20);

                uidAid.addKeyListener(new KeyAdapter() {
                    @Override
                    public void keyReleased(KeyEvent e) {
                        uidAid.setText(uidAid.getText().toUpperCase());
                    }
                });

                aid_0 = uidAid;
            } else {
                aid_0 = new AidWidget(aidDef_0, shelfInt, true);

                // So we have one AID at least. Check to see if we have two
                // AIDs and if so process both.

                StagingBlock stagingBlock = cmdInput.getStagingBlock();
                // A second AID widget is built only when the staging block defines more than one
                // AID. getData sends it in slot 2.
                if (stagingBlock.getAidDefCount() > 1) {
                    aidDef_1 = stagingBlock.getAidDef(1);

                    aid_1 = new AidWidget(aidDef_1, shelfInt, true);
                }
            }
        } else {
            JTextField textAid = new JTextField("", 20);
            // The AID is only editable for 'Create'.
            editableAid = false;
            // In non-create modes the AID is shown read-only and filled from the retrieved row. It
            // is never added to the field panel because editableAid is false.
            textAid.setEditable(editableAid);
            aid_0 = textAid;
        }

        //set the title of the Dialog
        if (isCreate) {
            dialogTitle = "Add " + entityName;
            if (commandName.equalsIgnoreCase("ENT-LAN")) {
                message = "<html><b>Note</b>: The 'Negotiated Mode' of the newly created<BR>" +
                          "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;'LAN Port' can change without notice.<br>" +
                          "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Please refresh this screen as necessary.</html>";
            } else if (commandName.equalsIgnoreCase("ENT-IPNAT")) {
                message = "<html><b>Note</b>: Adding a first entry into the NAT table<BR>" +
			  "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;MAY cause a loss of association with the NE.<br>" +
			  "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Please reconnect if necessary.</html>";
            }
        } else if (isDelete) {
        	dialogTitle = "Delete " + entityName;
            message = "Are you sure you want to delete this entity?";
        } else if (isEdit) {
        	dialogTitle = "Edit " + entityName;
        } else if (commandName.startsWith("RMV-")) {
        	dialogTitle = "Remove From Service";
        	message = "Are you sure you want to remove this entity from service?";
        } else if(commandName.startsWith("RST-")) {
        	dialogTitle = "Restore to Service";
        	message = "Are you sure you want to restore this entity to service?";
        } else if(commandName.startsWith("INH-")) {
        	dialogTitle = "Disable";
        	message = "Are you sure you want to disable this profile?";
        } else if(commandName.startsWith("ALW-")) {
        	dialogTitle = "Enable";
        	message = "Are you sure you want to enable this profile?";
        }

        //make the mapping between the correspoding parameters lest it is needed.
        //Get the index in the header of the retrieve command.
        cmdToRtrvCmdMapper = new int[parmCount];
        for (int parmIndex = 0; parmIndex < parmCount; parmIndex++) {
            Param parm = parms[parmIndex];

            int rtrvIndex = -1;

            // This records, for each command parameter, its column in the retrieve response, or -1
            // if there is none. setData reads the row through this mapping.
            rtrvIndex = rtrvResp.getIndexFor(parm.name);                

            // Keep this in the rtrv array for later.
            cmdToRtrvCmdMapper[parmIndex] = rtrvIndex;
        }

        //the notes panel
        if (message != null) {
            JPanel topPanel = new JPanel();
            topPanel.add(new JLabel(Standards.warningIcon));
            topPanel.add(new JLabel(message));
            dialogPanel.add(topPanel, BorderLayout.NORTH);
        }

        //the panel to hold the Fields
        JPanel panel = new JPanel();

        boolean useFieldPanel = false;

        panel.setLayout(new ParagraphLayout());

        if (editableAid) {
            String aidDescription = aidDef_0.getAidGroup(0).getDescription();
            useFieldPanel = true;
            JLabel aidLabel = new JLabel(aidDescription + " :");
            aidLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            JLabel mandatoryFlagLabel = new JLabel(" * ");
            mandatoryFlagLabel.setHorizontalAlignment(SwingConstants.CENTER);
            panel.add(aidLabel, ParagraphLayout.NEW_PARAGRAPH);
            panel.add(aid_0);
            panel.add(mandatoryFlagLabel);

            if (aid_1 != null) {
                // We have two AID widgets
                String aidDescription_1 = aidDef_1.getAidGroup(0).getDescription();
                JLabel aidLabel_1 = new JLabel(aidDescription_1 + " :");
                aidLabel_1.setHorizontalAlignment(SwingConstants.RIGHT);
                JLabel mandatoryFlagLabel_1 = new JLabel(" * ");
                mandatoryFlagLabel_1.setHorizontalAlignment(SwingConstants.CENTER);
                panel.add(aidLabel_1, ParagraphLayout.NEW_PARAGRAPH);
                panel.add(aid_1);
                panel.add(mandatoryFlagLabel_1);
            }
        }

        //the components to hold the Fields
        fields = new JComponent[parmCount];
        originalEnumItemCount = new int[parmCount];
        originalStrings = new String[parmCount];

        for (int parmIndex = 0; parmIndex < parmCount; parmIndex++) {
            Param parm = parms[parmIndex];
            // -1 marks a field that is not a combo box. A null entry in fields means the parameter
            // is skipped everywhere else.
            originalEnumItemCount[parmIndex] = -1;
            fields[parmIndex] = null;

            // The SHUTTHRES parameter is not shown for AMP and RAMAN entities.
            if (parm != null &&
                (!entityName.equalsIgnoreCase("AMP") || !parm.name.equalsIgnoreCase("shutthres")) &&
                (!entityName.equalsIgnoreCase("RAMAN") || !parm.name.equalsIgnoreCase("shutthres"))) {

                //this is a non-AID parameter.
                useFieldPanel = true;
                //get its readable name
                //(parm.name is a 'database-friendly' name)
                String parmName = parm.readableName;

                //get its initial value
                String stringData = "";

                JLabel label = new JLabel(parmName + " :"); // Will give something like User ID :
                label.setHorizontalAlignment(SwingConstants.RIGHT);

                // A * marks the mandatory parameters for the user
                JLabel mandatoryFlag;
                String mandatoryString;

                if (parm.mandatory) {
                    mandatoryString = " * ";
                } else {
                    mandatoryString = "   ";
                }

                mandatoryFlag = new JLabel(mandatoryString);
                mandatoryFlag.setHorizontalAlignment(SwingConstants.CENTER);

                panel.add(label, ParagraphLayout.NEW_PARAGRAPH);
                JComponent data = null;

                // Enumerated and boolean parameters are shown as combo boxes.
                TL1enumItem[] options = null;

                boolean isEnumeratedType = false;
                if (parm instanceof EnumParam) {
                    options = ((EnumParam)parm).enumerate.getHmiItemClones();
                    isEnumeratedType = true;
                } else if (parm instanceof BooleanParam) {
                    options = ((BooleanParam)parm).enumerate.getHmiItemClones();
                    isEnumeratedType = true;
                }

                if (isEnumeratedType) {
                    // The option count is recorded so reset can remove any items added later by
                    // setData.
                    originalEnumItemCount[parmIndex] = options.length;
                    data = new JComboBox<>(options);
                } else if (parm instanceof IpaddrParam) {
                    data = new JIPAddressField();
                }

                if (data == null) {
                    if (parm.password) {
                        data = new JPasswordField(stringData, 20); // 20 is the number of columns
                    } else {
                        data = new JTextField(stringData, 20); // 20 is the number of columns
                    }
                }
                
                data.addKeyListener(new KeyAdapter() {
                    @Override
                    public void keyReleased(KeyEvent e) {
                        checkValidity();
                    }
                });

                fields[parmIndex] = data;

                // Gray out User profile name when inhibiting or allowing.
                if (parm.name.equalsIgnoreCase("UID") &&
                    (commandName.startsWith("INH") ||
                     commandName.startsWith("ALW"))) {
                    // The cast assumes UID is a text field. An enum UID parameter would throw
                    // ClassCastException here.
                    data.setEnabled(false);
                    ((JTextField)data).setEditable(false);
                }
 
                panel.add(data);
                panel.add(mandatoryFlag);

            } //if (parm not null)

        } //for loop for number of parameters

        //the panel to hold the buttons
        JPanel buttonPanel = new JPanel();
        
        //the ok button
        okButton = new JButton("Ok");

        
        if(cmd.getCommandName().equalsIgnoreCase("ED-CASC-GRP")){
        	okButton.addActionListener(new ActionListener(){
            	@Override
            	public void actionPerformed(final ActionEvent ae){
            		SwingUtilities.invokeLater(new Runnable(){
            			
        				@Override
        				public void run(){
        					// The confirmation runs later on the event thread, and the real
        					// listener gets the original event only when the user answers Yes (0).
        					if(0==JOptionPane.showConfirmDialog(currentParentFrame,
        				                    "This command may impact traffic. Do you want to proceed?",
        				                    "Cascading Order Confirmation", JOptionPane.YES_NO_OPTION)){
                    		listener.actionPerformed(ae);
        					}
        				}
        			});
            	}
            });
        }else{
        	okButton.addActionListener(listener);
        }
       
        buttonPanel.add(okButton);

        //the cancel button
        cancelButton = new JButton("Cancel");
        cancelActionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                // jDialog must not be null here; this listener is used both by Cancel and by the
                // window closing handler.
                jDialog.setVisible(false);
                GenericTL1Dialog.this.reset();
            }
        };
        cancelButton.addActionListener(cancelActionListener);

        buttonPanel.add(cancelButton);

        // Add the Fields Panel
        if (useFieldPanel) {
            dialogPanel.add(panel, BorderLayout.CENTER);
        }

        // Add the Buttons Panel
        dialogPanel.add(buttonPanel, BorderLayout.SOUTH);
    }

    @Override
    public void setBulkData(ArrayList rtrvData) {
        this.rtrvData = rtrvData;
    }

    //this will help us to set the dialog behaviour
    public void setDialogType(String commandName) {
        // These prefixes decide the mode. A command matching none of them leaves all three flags
        // false, so getData sends only mandatory, null or changed values as if not editing.
        isCreate = commandName.startsWith("ENT-");
        isDelete = commandName.startsWith("DLT-");
        isEdit   = commandName.startsWith("ED-") || commandName.startsWith("SET-");
    }
    
    protected boolean isEdit = false;
    protected boolean isCreate = false;
    protected boolean isDelete = false;
    
    public void checkValidity() {
        boolean dataIsValid = true;
        String toolTipText = null;
        
        // The loop stops at the first invalid field, so the tooltip names only that one. The OK
        // button is enabled only when every field passes.
        for (int parmIndex = 0; parmIndex < parmCount; parmIndex++) {
            Param parm = parms[parmIndex];
            JComponent data = fields[parmIndex];
            if (parm == null || data == null) {
                continue;
            }

            String parmName = parm.readableName;
           if (data != null) {
                if (data instanceof JIPAddressField) {
                    JIPAddressField ipData = (JIPAddressField) data;
                    if (!ipData.isAddressValid()) {
                        if (parm.mandatory) {
                            dataIsValid = false;
                            toolTipText = parmName + " is not a valid IP Address";
                            break;
                        } else {
                            String ipString = ipData.getIPAddress();
                            // An optional address may be left empty; anything else must be complete.
                            if (!ipString.equalsIgnoreCase("") &&
                                !ipString.equalsIgnoreCase(".") &&
                                !ipString.equalsIgnoreCase("..") &&
                                !ipString.equalsIgnoreCase("...")) {
                                dataIsValid = false;
                                toolTipText = parmName + " is not a valid IP Address (clear it or complete it)";
                                break;
                            }
                        }
                    }
                } else if (!TL1_Message_Def.isQuoted(parm)) {
                    String parmString = getTextFor(data);
                    String illegalString = Quoter.getIllegalString(parmString);
                    if (illegalString != null) {
                        toolTipText = parmName + " should not contain: '" + illegalString + "'";
                        dataIsValid = false;
                        break;
                    }
                }
            }
        }
        okButton.setToolTipText(toolTipText);
        okButton.setEnabled(dataIsValid);
    }
    
    private String getTextFor(Object data) {
        if (data == null) {
            return null;
        }
        
        if (data instanceof JIPAddressField) {
            return ((JIPAddressField)data).getIPAddress();
        } 
                
        if (data instanceof JTextField) {
            return ((JTextField)data).getText();
        } 
                
        if (data instanceof JComboBox) {
            JComboBox comboData = ((JComboBox)data);
            Object selectedItem = comboData.getSelectedItem();
            if (selectedItem instanceof TL1enumItem) {
                return ((TL1enumItem)selectedItem).name;
            } 
                    
            // This check is inside the JComboBox branch, so it never matches. A JPasswordField is
            // a JTextField and is already handled above.
            if (data instanceof JPasswordField) {
                return new String(((JPasswordField)data).getPassword());
            }
        }
        
        return null;
    }

    /**
     * Read the data from the given row and populate the GUI.
     */
    @Override
    public boolean setData(Object[] row) {
        // A previous getData or send may have disabled the buttons, so they are re-enabled before
        // loading a new row.
        resetButtons(true); //since previous call to getData() may have disabled the OK button

        return setData(row, true);
    }

    /**
     * @param smartSet whether you want the method to use some smarts in setting data
     *
     * @return true if the data was set successfully.
     */
    public boolean setData(Object[] row, boolean smartSet) {
        if ((useShelfAid == false) && (rtrvAidIndex != -1)) {
            // rtrvAidIndex indexes the retrieve response columns. It is -1 when there is no AID or
            // the response has no column for it, and then the AID field is left alone. useShelfAid
            // is only ever set false in the code shown, so this depends on rtrvAidIndex alone.
            Object objAid = (row == null ? null : row[rtrvAidIndex]);
            if (aid_0 instanceof JTextField) {
                JTextField textField = (JTextField) aid_0;
                textField.setText((objAid == null ? "" : objAid.toString()));
            }
        } //useShelfAid == false

        for (int parmIndex = 0; parmIndex < parmCount; parmIndex++) {
            JComponent data = fields[parmIndex];
            if (data == null) {
                continue;
            }
            //get whatever is the value in the field
            int rtrvIndex = cmdToRtrvCmdMapper[parmIndex];

            Object parmData = null;
            if (rtrvIndex >= 0) {
                // A parameter with no matching retrieve column (rtrvIndex -1) gets null, so its
                // text field is cleared and its combo box is left on its current selection.
                parmData = (row == null ? null : row[rtrvIndex]);
            }
            //Now there are two things
            //1. The parmData may be a ParmList
            //2. The parmData may be a TL1enumItem
            //The parmData is a TL1enumItem or a ParmList only in the case of allow-multiple types

            originalStrings[parmIndex] = (parmData == null ? null : parmData.toString());

            //set the string rep in the textfield.
            if (data instanceof JIPAddressField) {
                ((JIPAddressField) data).setText((parmData == null ? "" : parmData.toString()));
            } else if (data instanceof JTextField) {
                ((JTextField) data).setText((parmData == null ? "" : parmData.toString()));
            } else if (data instanceof JComboBox) {
                JComboBox comboData = ((JComboBox)data);
                
                boolean foundAMatch = false;

                if (parmData == null) {
                    // There is nothing more to do here!
                } else if (parmData instanceof TL1enumItem) {

                    TL1enumItem tl1EnumItemParm = (TL1enumItem) parmData;
                    //even a boolean is an enum item.

                    //try to match one of the enum options
                    int itemCount = comboData.getItemCount();

                    for (int i = 0; i < itemCount; i++) {
                        Object option = comboData.getItemAt(i);

                        if ((option instanceof TL1enumItem) &&
                                ((TL1enumItem) option).name.equalsIgnoreCase(tl1EnumItemParm.name)) {
                            comboData.setSelectedIndex(i);
                            foundAMatch = true;
                            break;
                        }
                    } //for all enum items
                    
                    //If we are unsuccesful in finding a match,
                    //then we should add it to the selection. Do this only in 
                    // 'edit' mode
                    if (!foundAMatch && smartSet && isEdit) {
                        // The unknown value is appended after the original options, so its index
                        // equals the old itemCount. For example, with 4 options it becomes index
                        // 4. reset later removes it.
                        comboData.addItem(tl1EnumItemParm.cloneForHmi());
                        comboData.setSelectedIndex(itemCount);
                        foundAMatch = true;
                    }
                } else if (parmData instanceof ParmList) {

                    if (smartSet && isEdit) {
                        ParmList parmList = (ParmList) parmData;
                        int listSize = parmList.list.size();
                        int itemCount = comboData.getItemCount();

                        for (int i = 0; i < listSize; i++) {
                            Object listItemObject = parmList.list.get(i);
                            if (listItemObject instanceof TL1enumItem) {
                                for (int j = 0; j < itemCount; j++) {
                                    Object option = comboData.getItemAt(j);

                                    if ((option instanceof TL1enumItem)	&&
                                        ((TL1enumItem) option).name.equalsIgnoreCase(((TL1enumItem) listItemObject).name)) {
                                        comboData.setSelectedIndex(j);
                                        foundAMatch = true;
                                        break;
                                    }
                                } //for j
                                if (foundAMatch) {
                                    break;
                                }
                            }
                        } //for all items in the list
                        
                        if (!foundAMatch) {
                            comboData.addItem(parmList);
                            // With no list element matching an option, the whole ParmList is added
                            // as one item. Because it is not a TL1enumItem, getData sends null for
                            // it.
                            comboData.setSelectedIndex(itemCount);
                            foundAMatch = true;
                        }
                    }
                } else if (parmData instanceof String) {
                    
                    // We have an a value, add it as one of the menu items:
                    // Do this only if we are in a 'set' mode:
                    if (smartSet && isEdit) {
                        int itemCount = comboData.getItemCount();
                        comboData.addItem(parmData);
                        comboData.setSelectedIndex(itemCount);
                        foundAMatch = true;
                    }
                }
                
                // Now final thoughts:
                // If we managed to find a match, it is OK
                // But if we did not, then we have a comboBox with
                // some arbitrary items.
                // In this case, see if the parm is mandatory
                // If it is then select index 0.
                // Else, add "" as one of the options
                if (smartSet) {
                    if (parms[parmIndex].mandatory) {
                        if (!foundAMatch) {
                            // Mandatory combo boxes are never offered an empty choice; with no
                            // match the first option is forced.
                            comboData.setSelectedIndex(0);
                        }

                    } else if (isCreate) {
                        // This last thing is safe, but accepting
                        // it could lead to confusion.
                        int itemCount = comboData.getItemCount();
                        // An optional create field gets an empty choice. It is selected only when
                        // nothing matched, so the parameter is left out of the message.
                        comboData.addItem("");
                        if (!foundAMatch) {
                            comboData.setSelectedIndex(itemCount);
                        }
                    } else if (isEdit && !foundAMatch) {
                        // No matching value: treat the original as empty and select "".
                        originalStrings[parmIndex]="";
                        int itemCount = comboData.getItemCount();
                        comboData.addItem("");
                        comboData.setSelectedIndex(itemCount);
                    }
                }
            }
            
            Param parm = parms[parmIndex];
            if(parm != null){
            	if(this.entityName.equalsIgnoreCase("Show Active Users")){
            		if(parm.name.equalsIgnoreCase("MYSESSION"))
            			Utils.setComboBox((JComboBox)data, "N", 2);
            	}else if(this.entityName.equalsIgnoreCase("User Profiles")){
            		if(isCreate){
            			if(parm.name.equalsIgnoreCase("tmouta"))
                			Utils.setComboBox((JComboBox)data, "Y", 2);
            			else if(parm.name.equalsIgnoreCase("tmout"))
            				((JTextField)data).setText("");
            		}
            	}
            }
            
        } //end of for loop
 
        okButton.setEnabled(true);
        // The OK button is enabled first and then disabled again if any field fails validation.
        checkValidity();
        
        return true;
    }

    @Override
    public TL1_Message_Def getData(boolean getEverything) {
        TL1_Message_Def newCmd = null;

        // A fresh instance of the command is filled in.
        try {
            Class<?> commandClass = cmd.getClass();
            // A new, empty command of the same concrete class is made through its no-argument
            // constructor. If this fails, newCmd stays null and the overload below returns null.
            newCmd = (TL1_Message_Def)commandClass.newInstance();
        } catch (Exception ex) {
            System.out.println("Failed creating an instance of the command");
        }

        return getData(newCmd, getEverything);
    }

    public TL1_Message_Def getData(TL1_Message_Def newCmd, boolean getEverything) {
        // Data is only copied into a command of exactly the class given to setupDialog, because
        // sendData positions are specific to that command.
        if ((newCmd == null) || (newCmd.getClass().equals(cmd.getClass()) == false)) {
            System.out.println("Trying to get Data into an inapropriate class?");
            return null;
        }

        //set its data
        if (aid_0 != null) {
            if (aid_0 instanceof JTextField) {
                JTextField textField = (JTextField)aid_0;
                newCmd.sendData[1] = textField.getText();
            } else if (aid_0 instanceof AidWidget) {
                AidWidget aidWidget = (AidWidget)aid_0;
                newCmd.sendData[1] = aidWidget.toString();
            }
        }

        if (aid_1 != null) {
            if (aid_1 instanceof JTextField) {
                JTextField textField = (JTextField)aid_1;
                newCmd.sendData[2] = textField.getText();
            } else if (aid_1 instanceof AidWidget) {
                AidWidget aidWidget = (AidWidget)aid_1;
                newCmd.sendData[2] = aidWidget.toString();
            }
        }

        for (int parmIndex = 0; parmIndex < parmCount; parmIndex++) {
            Param parm = parms[parmIndex];
            if (parm == null) {
                continue;
            }

            JComponent data = fields[parmIndex];
            if (data == null) {
                continue;
            }

            String textString = null;
            if (data instanceof JIPAddressField) {
                JIPAddressField ipData = (JIPAddressField) data;
                // An IP address that is not valid becomes null. The null text forces the slot to
                // be written as null below.
                textString = (ipData.isAddressValid()) ? ipData.getIPAddress() : null;
            } else if (data instanceof JTextField) {
                textString = ((JTextField) data).getText();
            } else if (data instanceof JComboBox) {
                JComboBox comboData = ((JComboBox)data);

                //All the 'Enum' type items will be enum items.
                Object selectedItem = comboData.getSelectedItem();
                if (selectedItem instanceof TL1enumItem) {
                    TL1enumItem tl1EnumItem = (TL1enumItem) selectedItem;
                    textString = tl1EnumItem.name;
                }
            } else if (data instanceof JPasswordField) {
                textString = new String(((JPasswordField)data).getPassword());
            }

            //updation of the string into respective Data Field of the Command

            if (getEverything || (textString == null) || (parm.mandatory)) {
                // sendData index is parm.position + 2 because slots 1 and 2 hold the two AIDs. For
                // example, a parameter at position 3 is written to sendData[5]. A null text, such
                // as an incomplete IP address, is always written, as is every mandatory parameter
                // or any value when getEverything is true.
                newCmd.sendData[parm.position + 2] = textString;
            } else
            if (isCreate && (textString.equalsIgnoreCase(""))) {
                /* if isCreate
                    and the parameter value is empty
                    then the parameter should not appear in the message
                */
            } else if (isDelete && (textString.equalsIgnoreCase(""))) {
                /* if isDelete
                    and the parameter value is empty
                    then the parameter should not appear in the message
                */
            } else
            if (isEdit && (textString.equals(originalStrings[parmIndex]) ||
                           ((originalStrings[parmIndex] == null) && (textString.equalsIgnoreCase(""))))) {
                /* if isEdit
                   and the parameter value is same as the earlier value
                   then the parameter should not appear in the message
                 */
            } else {
                //it should be there in the message.
                newCmd.sendData[parm.position + 2] = textString;
            }
        }

        return newCmd;
    }

    @Override
    public void reset() {
        resetButtons(true);

        //we wish to reset the fields and no much else
        for (int parmIndex = 0; parmIndex < parmCount; parmIndex++) {
            Param parm = parms[parmIndex];
            if (parm == null) {
                continue;
            }

            JComponent data = fields[parmIndex];
            if (data == null) {
                continue;
            }

            String textString = null;
            if (data instanceof JComboBox) {
                // Remove the items added after the original enum items.
                JComboBox comboData = ((JComboBox)data);
                int startIndex = originalEnumItemCount[parmIndex];
                int endIndex = comboData.getItemCount();

                // Items at or past originalEnumItemCount were appended by setData (the unmatched
                // value, a ParmList, or ""). Removing from the end keeps the indexes still to be
                // visited valid. For a text or IP field the count is -1, but only combo boxes
                // reach this loop.
                for (int i = endIndex - 1; i >= startIndex; i--) {
                    comboData.removeItemAt(i);
                }
            }
        }
    }

    @Override
    public void resetButtons(boolean enabled) {
        okButton.setEnabled(enabled);
        cancelButton.setEnabled(enabled);

        if (jDialog != null) {
            if (!enabled) {
                Cursor cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
                jDialog.setCursor(cursor);
            } else {
                Cursor cursor = Cursor.getDefaultCursor();
                jDialog.setCursor(cursor);
            }
        }
    }

    public long ignoreEventsBefore = 0;

    @Override
    public long getIgnoreTime() {
        return ignoreEventsBefore;
    }

    @Override
    public void setIgnoreTime(long ignoreEventsBefore) {
        this.ignoreEventsBefore = ignoreEventsBefore;
    }
}
