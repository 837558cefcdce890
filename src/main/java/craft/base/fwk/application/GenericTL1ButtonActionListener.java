/*
 * Builds a form for one command whose rows mirror the command's input parameters. On each button
 * press it pre-fills the form from the single selected list row, shows it modally and turns the
 * entries into a fresh command instance. The constructor maps each command parameter to its column
 * in the retrieve response. actionPerformed relies on that map and on the shared fields array,
 * whose order is the optional AID row followed by one row per non-null parameter. On OK the
 * command is sent through the session, and unless it was denied the list and details tables are
 * cleared and the parent application retrieves everything again.
 */
package craft.base.fwk.application;

import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParmList;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enumItem;
import craft.base.fwk.util.ElementList;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class GenericTL1ButtonActionListener implements ActionListener


{
 
	
	private TL1Session   tl1Session;
	private GenericAppTL1Interface parentApp;
	private String currentShelfAid;
	private TL1_Message_Def cmd;
	private TL1_Message_Def rtrvCmd;
	private int rtrvAidIndex;
	/**
	 * For each command parameter index, this holds the retrieve-response column with the same
	 * name, or -1 when the parameter is null or has no such column.
	 */
	private int[] cmdToRtrvCmdMapper;
	private ElementList detailsTable;
	private ElementList listTable;
	private JOptionPane dlg;
	private JLabel[] parmNameLabels;
	private JLabel[] mandatoryFlags;
	/**
	 * Holds the input components in display order: the AID text field first when includeAid is
	 * set, then one per non-null parameter. Slots for null parameters stay unused at the end.
	 */
	private JComponent[] fields;
	private Param[] parms;
	private int 	parmCount;
	/**
	 * True only for ENT- commands whose AID column lies within the visible retrieve columns; the
	 * AID is then an editable first field instead of coming only from the selection or the shelf.
	 */
	private boolean includeAid;
	private String  dialogueTitle;

	public GenericTL1ButtonActionListener (TL1Session tl1Session, GenericAppTL1Interface parentApp, String currentShelfAid,TL1_Message_Def cmd, TL1_Message_Def rtrvCmd, ElementList detailsTable, ElementList listTable)
	{
		this.tl1Session = tl1Session;
		
		this.parentApp  = parentApp;
		this.currentShelfAid = currentShelfAid;
		this.cmd        = cmd;
		this.rtrvCmd    = rtrvCmd;
		this.detailsTable = detailsTable;
		this.listTable    = listTable;
		
		String  message = null;

		// The prefix picks the dialog title. DLT-, RMV- and RST- also add a confirmation line, and
		// an unmatched prefix leaves both the title and the message null.
		if (this.cmd.getCommandName().startsWith("ENT-"))
		{
			dialogueTitle ="Create";
		}
		else if (this.cmd.getCommandName().startsWith("DLT-"))
		{
			dialogueTitle ="Delete";
			message = "Are you sure you want to delete this entity?";
		}
		else if (this.cmd.getCommandName().startsWith("ED-"))
		{
			dialogueTitle ="Edit";
		}
		else if (this.cmd.getCommandName().startsWith("RMV-"))
		{
			dialogueTitle ="Remove From Service";
			message = "Are you sure you want to remove this entity from service?";
		}
		else if (this.cmd.getCommandName().startsWith("RST-"))
		{
			dialogueTitle ="Restore to Service";
			message = "Are you sure you want to restore this entity to service?";
		}

		CommandInput cmdInput  = cmd.getCommandInput();
		CommandResponse rtrvResp = rtrvCmd.getCommandResponse();
		
		parms = cmdInput.parms;
		parmCount = parms.length;
		
		cmdToRtrvCmdMapper = new int[parmCount];
		for (int parmIndex = 0; parmIndex < parmCount; parmIndex++)
		{
			Param parm = parms[parmIndex];
			int rtrvIndex = -1;
			if (parm != null)
				rtrvIndex = rtrvResp.getIndexFor(parm.name);
			
			cmdToRtrvCmdMapper[parmIndex]=rtrvIndex;
		}
		
		
		Box baseBox = Box.createVerticalBox();
		if (message != null)
			baseBox.add(new JLabel (message));
		
		Box parmsBox = Box.createHorizontalBox();
		baseBox.add(parmsBox);
				
		JPanel labelPanel 	= new JPanel();
		JPanel mandatoryPanel 	= new JPanel();
		JPanel dataPanel 	= new JPanel();
		
		parmsBox.add(labelPanel);
		parmsBox.add(mandatoryPanel);
		parmsBox.add(dataPanel);
		
		// The option pane is built once here and reused for every button press, so field contents
		// persist between openings unless pre-fill overwrites them.
		dlg = new JOptionPane(baseBox, JOptionPane.QUESTION_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
		
		String aidGroupName = cmdInput.getAidRefId_0();
		

		// This is -1 when the retrieve response has no column for the AID group, and pre-fill then
		// leaves aid null.
		rtrvAidIndex = rtrvResp.getIndexFor(aidGroupName);
		includeAid = false;
		
		if (cmd.getCommandName().startsWith("ENT-"))
		{
			includeAid = true;

			// check if it would be pointless to show the aidGroupName
			if (rtrvAidIndex >= rtrvResp.visible_tl1_names.length)
			{
				includeAid = false;
			}

		}

		// Null parameters are counted too. For example, parms [A, null, B] with includeAid give 4
		// grid rows and 4 array slots but only 3 components (AID, A, B), so the fourth slot stays
		// null.
		int visibleParmCount = parmCount + (includeAid?1:0);

		labelPanel.setLayout(new GridLayout(visibleParmCount,1));
		mandatoryPanel.setLayout(new GridLayout(visibleParmCount,1));
		dataPanel.setLayout(new GridLayout(visibleParmCount,1));
		
		parmNameLabels = new JLabel[visibleParmCount];
		mandatoryFlags = new JLabel[visibleParmCount];
		fields = new JComponent[visibleParmCount];
		
		JComponent data;
		String     stringData;
		int        textFieldIndex = 0;
		Param      parm;
		String     parmName;
		JLabel     label;
		JLabel     mandatoryFlag;
		
		if (includeAid)
		{
			parmName = aidGroupName;
			
			stringData = "";

			label = new JLabel (parmName);
		     label.setHorizontalAlignment (SwingConstants.RIGHT);
		     mandatoryFlag = new JLabel (" * ");
		     mandatoryFlag.setHorizontalAlignment (SwingConstants.CENTER);
		     
		     parmNameLabels[textFieldIndex]=label;
		     mandatoryFlags[textFieldIndex]=mandatoryFlag;
		     
		     labelPanel.add(label);
		     mandatoryPanel.add(mandatoryFlag);
		     
		     data = new JTextField (stringData,20);
		     fields[textFieldIndex]=data;
		     textFieldIndex += 1;
		     dataPanel.add(data);
		}
		
		for (int parmIndex = 0; parmIndex < parmCount; parmIndex++)
		{
			parm = parms[parmIndex];
			
			if (parm != null)
			{			
				parmName = parm.readableName;
				
				stringData = "";
	
				label = new JLabel (parmName);
			     label.setHorizontalAlignment (SwingConstants.RIGHT);
			     mandatoryFlag = new JLabel(parm.mandatory?" * ":"   ");
			     mandatoryFlag.setHorizontalAlignment (SwingConstants.CENTER);
			     parmNameLabels[textFieldIndex]=label;
			     mandatoryFlags[textFieldIndex]=mandatoryFlag;
			     
			     labelPanel.add(label);
			     mandatoryPanel.add(mandatoryFlag);
			     
			     // Enum and boolean parameters get a combo box of cloned HMI items; every other
			     // parameter type gets a 20-column text field.
			     TL1enumItem[] options = null;
			     
			     if (parm instanceof EnumParam) 
			     {
				     options = ((EnumParam)parm).enumerate.getHmiItemClones();
				     data = new JComboBox(options);
			     }			 
			     else if (parm instanceof BooleanParam)
			     {
				    options = ((BooleanParam)parm).enumerate.getHmiItemClones();
				     data = new JComboBox(options);
			     }
			     else
			     	data = new JTextField (stringData, 20);   
			     
			     fields[textFieldIndex]=data;
			     textFieldIndex += 1;
			     dataPanel.add(data);
    
			}
			
		}
		
	}

	
	/**
	 * Runs on each press of the attached button. The modal dialog blocks here until it is closed,
	 * and the command is sent only when OK was chosen.
	 */
	public void actionPerformed (ActionEvent ae)
	{
		
		// This section tries to pre-populate the data in the dialog
		
		int        textFieldIndex = 0;
		String aid = null;

		try
		{
			ArrayList<ArrayList<Object>> selectedRows = listTable.getSelected();

			// Pre-fill happens only when exactly one row is selected; with none or several, the
			// fields keep whatever they held from the previous opening.
			if (selectedRows.size() == 1)
			{

				ArrayList<Object> selectedRow = selectedRows.get(0);
				
				if (rtrvAidIndex >= 0)
					aid = (String)(selectedRow.get(rtrvAidIndex));
				
				if (includeAid)
				{
					JTextField data = (JTextField) fields[textFieldIndex];
					textFieldIndex += 1;
					data.setText(aid);
				}
				
				// Advances textFieldIndex only for non-null parameters, which have a field, like
				// the send loop below.
				for (int parmIndex = 0; parmIndex < parmCount; parmIndex++)
				{
					if (parms[parmIndex] == null)
						continue;
					JComponent data = fields[textFieldIndex];
					textFieldIndex += 1;
					
					int rtrvIndex = cmdToRtrvCmdMapper[parmIndex];
					
					if (rtrvIndex >= 0)
					{
					
						if (data instanceof JTextField)
						{
							((JTextField) data).setText(selectedRow.get(rtrvIndex).toString());
						} 
						else if (data instanceof JComboBox)
						{
							JComboBox comboData = (JComboBox) data;
							boolean foundAMatch = false;
							
							Object parmData = selectedRow.get(rtrvIndex);
							
							// An enumerated value selects the combo item whose HMI name matches,
							// ignoring case.
							if (parmData instanceof TL1enumItem)
							{
								int itemCount = comboData.getItemCount();
								for (int i=0; i<itemCount; i++)
								{
									if (((TL1enumItem) comboData.getItemAt(i)).hmiName.equalsIgnoreCase (((TL1enumItem) parmData).hmiName))
									{
										comboData.setSelectedIndex(i);
										foundAMatch = true;
										break;
									}
								}
							}
							else if (parmData instanceof ParmList)
							{
								// A ParmList value is appended as an extra item and selected at
								// the old item count; for example, with 3 items the new one sits
								// at index 3.
								int itemCount = comboData.getItemCount();

								comboData.addItem(parmData);
								comboData.setSelectedIndex(itemCount);
								foundAMatch = true;
							}

							// A blank item is appended on every opening and is chosen when nothing
							// matched, so an unmatched value shows as empty rather than as an old
							// choice. The send loop later strips these non-enum items.
							int itemCount = comboData.getItemCount();
							comboData.addItem("");
							
							if (!foundAMatch)
								comboData.setSelectedIndex(itemCount);

						}
							
							
					}
					
				}
				
			}
		}
		catch (Exception e)
		{
			// Any failure while pre-filling, such as a cast or index error, is only printed, and
			// the dialog still opens with the fields as they are.
			System.out.println("failed getting the AID from the listTable ... "+e);
		}
		
		
		
		
		JDialog dialogWindow = dlg.createDialog(null, dialogueTitle);
		dialogWindow.setVisible(true);
		  
		Object paneValue = dlg.getValue();
		// A button press yields an Integer; any other value maps to CLOSED_OPTION (-1), so neither
		// the cancel notice nor the send runs.
		int intVal = (paneValue instanceof Integer) ? ((Integer) paneValue).intValue() : JOptionPane.CLOSED_OPTION;
		  
		// 2 is CANCEL_OPTION. The notice is shown, but the form is still read below, which also
		// strips the added combo items; only the send depends on OK.
		if (intVal == 2)//if the user chooses Cancel
		{
		       JOptionPane.showMessageDialog (null, dialogueTitle+" Cancel",dialogueTitle+" Cancel", JOptionPane.WARNING_MESSAGE);
		    }
		 
		TL1_Message_Def newCmd = null;
		 
		try
		{
			// A fresh instance of the command's class is filled each time, so values from earlier
			// sends do not carry over.
			newCmd = (TL1_Message_Def) cmd.getClass().newInstance();
		} 
		catch (Exception ex)
		{
			System.out.println ("Failed creating an instance of the command");
		}

		String textString;
		textFieldIndex = 0;
    
		// The AID comes from the typed field when it is shown, otherwise from the selected row,
		// otherwise from the current shelf AID.
		if (includeAid)
		{
			aid = ((JTextField) fields[textFieldIndex]).getText();
			textFieldIndex += 1;
		}
		else
		{
			if (aid == null)
				aid = currentShelfAid;
		}
		
		// Slot 1 of sendData holds the AID, and each parameter goes to slot 2 plus its position;
		// for example, position 0 lands in slot 2.
		newCmd.sendData[ 1]= aid;
		
		for (int parmIndex = 0; parmIndex < parmCount; parmIndex++)
		{
			Param parm = parms[parmIndex];
			if (parm != null)
			{
				JComponent data = fields[textFieldIndex];
				
				if (data != null)
				{
					textString = null;
					if (data instanceof JTextField)
					{
						textString = ((JTextField) data).getText();
					} 
					else if (data instanceof JComboBox)
					{
						JComboBox  comboData = (JComboBox) data;
						Object selectedItem = comboData.getSelectedItem();
						if (selectedItem instanceof TL1enumItem)
						{
							textString = ((TL1enumItem) selectedItem).name;
						}

						// Removes every item that is not an enum item, working backwards so
						// indices stay valid. This drops the blank and ParmList entries added
						// during pre-fill.
						int startIndex = comboData.getItemCount() - 1;
						for (int i=startIndex; i >= 0; i--)
						{
							Object item = comboData.getItemAt(i);
							if (!(item instanceof TL1enumItem))
								comboData.removeItemAt (i);
						}
					}

					// Empty text, or a combo selection that is not an enum item, leaves the
					// parameter slot untouched in the fresh command.
					if (!(textString==null || textString.equalsIgnoreCase("")))
						newCmd.sendData[ 2 + parm.position]= textString;
				}
				
				// Advances only for non-null parameters, matching the order in which the
				// constructor created the fields.
				textFieldIndex += 1;
			}
		}
	 
		
		if (intVal == 0)//if the user presses OK
		{
			tl1Session.sendTL1Command(newCmd);
			
			// Any status but DENY counts as applied: both tables are cleared and the parent
			// retrieves everything again. Any status but COMPLD shows the response comment, so a
			// status that is neither does both.
			if (!(newCmd.getLastStatus().equalsIgnoreCase("DENY")))
			{
				listTable.clear();
				
				if (detailsTable!=null)
					detailsTable.clear();
				
				parentApp.rtrvAll();
			}

			if (!(newCmd.getLastStatus().equalsIgnoreCase("COMPLD")))
				JOptionPane.showMessageDialog (null, newCmd.getLastComment());
		}

	}
	    
}
