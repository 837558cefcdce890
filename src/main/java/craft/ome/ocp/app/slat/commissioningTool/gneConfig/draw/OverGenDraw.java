/*
 * Builds and drives the Swing panel for the Proxy ARP GNE step, where a member table, start and
 * end IP address fields and HTML instructions are laid out by assemble. refreshButtons adds the
 * Apply button and refresh area, then starts a refresh. When the refresh finishes,
 * edt_post_RefreshAction copies the refresh action's addresses, access value and member rows into
 * this panel's fields and re-validates. Apply fires OverApplyAction. That action calls back
 * applyButtonClicked_done, which refreshes, or applyButtonClicked_failed, which only re-validates.
 * assemble must run before any refresh completes, because it creates the table and the refresh
 * area used later.
 */
package craft.ome.ocp.app.slat.commissioningTool.gneConfig.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;
import craft.ome.ocp.app.slat.commissioningTool.gneConfig.proc.OverApplyAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**	
*	GNE configuration - Proxy ARP GNE.
*/
public class OverGenDraw extends GenDraw
{

	/**
	 * Step-wide state taken from the container in the constructor; isCheckValidityOK reads its
	 * userPrivilege.
	 */
	StepCommonOmeOcp _slatComms = null;

	/**
	* Constructor.
	*/
	public OverGenDraw(CraftContainer aCraftContainer, SlatContainer slatContainer, Processor processor)
	{
		super(aCraftContainer, slatContainer, processor);
		slatContainer.resetAll();

		// The action is built with this drawer, so its end and errorEnd can call back into
		// applyButtonClicked_done and applyButtonClicked_failed.
		_applyAction = new OverApplyAction(this, processor);
		// The container's step common object must be a StepCommonOmeOcp, or this cast throws
		// ClassCastException.
		_slatComms = (StepCommonOmeOcp)slatContainer.getStepCommon();
	}
	
	/**
	*	Set the action run when Apply is clicked
	*/
	protected OverApplyAction _applyAction;
	/**
	 * Replaces the action made in the constructor; applyButtonClicked fires whichever action is
	 * set at click time.
	 */
	public void setApplyAction(OverApplyAction applyAction)
	{
		_applyAction = applyAction;
	}

	
	/**
	 * Return the Apply button, creating it on first use.
	 */
	protected JButton _applyButton;
	public JButton getApplyButton()
	{
		// Created once on first use; later calls return the same button, listener included.
		if (_applyButton == null)
		{
			_applyButton = new JButton();
			_applyButton.setText("Apply");
			_applyButton.setName("_applyButton");
			_applyButton.setBounds(15, 180, 110, 20);

			_applyButton.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						applyButtonClicked();
					}
				});
		}
		return _applyButton;
	}

	/**
	* User clicked the Apply button
	*/

	public void applyButtonClicked()
	{
		// The status message is shown first, then the UI data is captured, and only then does the
		// action run.
		edt_pre_Action("Applying the 'Proxy ARP GNE' Data");
		edt_pre_ApplyAction();
		_applyAction.fire();
	}

	/**
	* Capture the data in the UI
	*/
	public void edt_pre_ApplyAction()
	{
	}

	protected void edt_pre_RefreshAction()
	{
		String toolTipText = "Select an entry from the table to perform this action";
	
	}

	/**
	* The refresh is done
	*/
	protected void edt_post_RefreshAction()
	{
		// The _edt_ fields are what OverApplyAction reads through get_edt_ipaddr and
		// get_edt_end_ipaddr; the text components show the same values.
		_edt_ipaddr = _refreshAction.get_ipaddr();
		ipaddr_component.setText(_refreshAction.get_ipaddr());
		_edt_end_ipaddr = _refreshAction.get_end_ipaddr();
		end_ipaddr_component.setText(_refreshAction.get_end_ipaddr());

		//refresh query entries
		ArrayList<ArrayList<Object>> tableData = _refreshAction.get_memberTable().getTableDataForElementList();
		// Clearing first keeps rows from an earlier refresh out of the newly populated table.
		memberTable_elemList.clear();
		memberTable_elemList.populateElementList(tableData, false);
		// Size the table by its number of rows
		int rowHeight = memberTable_elemList.table.getRowHeight();
		// Height is row height times row count, e.g. 16 px rows and 3 rows give 450 x 48; no rows
		// gives a zero-height table.
		memberTable_elemList.setTableSize(450, (rowHeight * tableData.size()));


		// isCheckValidityOK compares this access value with "ARP" to detect an existing
		// configuration.
		_edt_access = _refreshAction.get_access();
		
		// Re-validating here brings the Apply button's enabled state and tooltip in line with the
		// freshly loaded data.
		isCheckValidityOK();
	}

	
	/**
	 * Adds the buttons and the refresh area, then refreshes
	 */
	public void refreshButtons()
	{
		// getApplyButton creates _applyButton before the refresh below, and isCheckValidityOK
		// relies on that button existing.
		_slatContainer.addButton(getApplyButton());
		_slatContainer.addRefreshArea(_refreshButtonArea);
		_slatContainer.clearInfoArea();

		//always perform a refresh
		refreshButtonClicked();
	}

	/**
	* The apply action failed
	*/

	public void applyButtonClicked_failed(String message)
	{
		// On failure there is no refresh; the current data is only re-validated so the Apply
		// button state is recomputed.
		edt_post_Action(null);
		isCheckValidityOK(); 
	}

	/**
	* The apply action completed
	*/

	public void applyButtonClicked_done()
	{
		// On success the panel refreshes; if the refresh then reports access "ARP",
		// isCheckValidityOK disables Apply as already configured.
		edt_post_Action(null);
		refreshButtonClicked();
	}


	public void processTableSelection()
	{
		ArrayList<ArrayList<Object>> selectedRow = memberTable_elemList.getSelected();
		
		String column = selectedRow.get(0).get(6).toString();
		String entity = selectedRow.get(0).get(0).toString();
		
		int shelfNumber = _craftContainer.craft.getSelectedShelfNumber();
		String primaryShelfId = "SHELF-" + shelfNumber;
		
		
	}

	/**
	 * Lays out the table at NORTH, the IP address fields at CENTER and the instructions at SOUTH,
	 * with 5 px horizontal and 40 px vertical gaps; it also creates memberTable_elemList and
	 * _refreshButtonArea, which later refreshes use.
	 */
	public void assemble(JPanel anchorPanel, Container topLevel, Color _dialogForegroundColor, 
			String plainStart)
	{
		anchorPanel.setLayout(new BorderLayout(5, 40));
		genericInit();

		JPanel instructionPanel = null;
		StringBuffer tempStringBuffer = null;

		tempStringBuffer = new StringBuffer ();
		

		
		// The concatenated HTML becomes the instruction text handed to Utils.getInstructionPane.
		tempStringBuffer.append(
		("")).append(

		
		("")).append(
		("    <p>")).append(
		("<ul>")).append(
		("       <!-- style=\"margin-top: 10; margin-bottom: 10; margin-left: 36;\" -->")).append(
		("")).append(
		("        <li>Proxy ARP GNE will be configured as standalone Proxy ARP only.</li>")).append(
		("        <li>Start IP Address: IP address the NE will 'proxy arp' for.<br>If a range of IP addresses is required,this is the first address in the range.</li>")).append(
		("         <li>End IP Address: Last of a range of IP addresses that NE will 'proxy arp' for.</li>")).append( 
		("       </ul>")).append(
		

		("")).append(
		("    </p>")).append(
		("")).append(
		("    ")).append(
		("")).append(
		("")).append(
		("    <br>")).append(
		("")).append(
		("	"));

		instructionPanel = new JPanel();

	   instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.Y_AXIS));
	   instructionPanel.add(Utils.getInstructionPane(_dialogForegroundColor, plainStart, tempStringBuffer.toString()));
	   instructionPanel.add(Box.createHorizontalGlue());
		instructionPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
			
		// Default Panel
		_defaultInnerPanel = new JPanel(new GridBagLayout());
		
		// add the IP address fields
	    add_ipaddr_toDialog();
	    add_end_ipaddr_toDialog();

		//define table
		memberTable_elemList = new ElementList();
		// Column names come from the refresh action's member table, so they match the rows copied
		// in edt_post_RefreshAction.
		memberTable_elemList.setColumnNames(_refreshAction.get_memberTable().getColumnNames());
		int rowHeight = 0;
		// The table starts with zero height until a refresh sizes it by row count.
		memberTable_elemList.setTableSize(450, rowHeight);
		
		anchorPanel.add(memberTable_elemList, BorderLayout.NORTH);
		memberTable_elemList.setOnRowSelect(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{

				if(memberTable_elemList.getSelected().size() > 0) {
				}
			}
	        });
				    
		// The Default panel needs to be in alignment with the Default panels of other dialogs.
		_defaultInnerPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);

		//The default panel goes in the center
		anchorPanel.add(_defaultInnerPanel, BorderLayout.CENTER);

		//Add the Instructional Panel at the bottom
		anchorPanel.add(instructionPanel, BorderLayout.SOUTH);
		
		//Refresh Panel
		_refreshButtonArea = new JRefreshPanel();
		// Clicking the refresh area re-runs the same refresh that refreshButtons starts.
		_refreshButtonArea.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{

				String command = e.getActionCommand();
				refreshButtonClicked();
			}
	        });
		_refreshButtonArea.setEnabled(true);
	}
	
	//get selected row 'aid'
	public String getSelectedAid() {
		// Needs at least one selected row, because get(0) on an empty selection throws
		// IndexOutOfBoundsException; column 0 holds the aid filled by parse_RTRV_MEMBER.
		ArrayList<ArrayList<Object>> selectedRow = memberTable_elemList.getSelected();
		return selectedRow.get(0).get(0).toString();
	}
	

	
	/**
	 * Checks run in the order privilege, start IP, end IP, and only the first failure supplies the
	 * tooltip. For example, privilege 2 together with a bad start IP yields "Insufficient security
	 * privilege".
	 */
	protected boolean isCheckValidityOK()
	{
		String errorToolTipText = null;
		String compToolTipText  = null;
	
		boolean isValid;
		//User privilege must be at least level 3.
		isValid = (_slatComms.userPrivilege >= 3);
		if (!isValid)
		{
			errorToolTipText = "Insufficient security privilege";
		}

		//IP Address
		if ((compToolTipText =  validate_ipaddr()) != null && errorToolTipText == null)
		{
			errorToolTipText = compToolTipText;
		}

		//End IP Address
		if ((compToolTipText =  validate_end_ipaddr()) != null && errorToolTipText == null)
		{
			errorToolTipText = compToolTipText;
		}


		// isValid is recomputed from the tooltip, so a privilege failure recorded above still
		// makes it false.
		isValid = (errorToolTipText == null);
		
		// The "already configured" check applies only when no earlier check failed.
		if ((errorToolTipText == null) &&
				_edt_access != null &&
				_edt_access.equals("ARP"))
		{
			isValid = false;
			errorToolTipText = "GNE is already configured";
		}
			
		// Do button enable and tooltip work
		_applyButton.setEnabled(isValid);

		if (errorToolTipText != null) 
			_applyButton.setToolTipText(errorToolTipText);
		
		return isValid;
	} 
}
