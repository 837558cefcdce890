/*
 * Draws the Reach Through Capability page: an HTML instruction pane, a table filled from the
 * refresh action's craft table, a refresh area, and Add, Edit, Delete and Confirm Completion
 * buttons. setRefreshAction must be called before assemble, because assemble reads the table's
 * column names from it. assemble must run before refreshButtons, which registers the buttons and
 * refresh area with the SlatContainer and starts the first retrieval. Each dialog setter assembles
 * its dialog once; each button click then calls the dialog's getData and shows it. Selecting a row
 * enables Edit and Delete and clearing the selection disables them, and after every retrieval
 * edt_post_RefreshAction rebuilds the table.
 */
package craft.ome.ocp.app.slat.craftProvisioning.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.craftProvisioning.proc.OverRefreshAction;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Generated drawer.
 * <br> Draws the main panel for: Reach Through Capability
 * <br> Note: uses Swing default font and colors
 */

public class GenDraw  extends Drawer {
	Processor _processor;
	/**
	 * Created by assemble and repopulated after each retrieval. CrafttableEntDialog.getData reads
	 * its selection.
	 */
	protected ElementList craftTable_elemList = null;

/** constructor is given <i>CraftContainer, SlatContainer, Processor</i> instances
 */

  public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor)
  {
      super(craftContainer, slatContainer, processor);
	  _processor = processor;
  }

	public String  get_aid_From_craftTable_at_index(int row_index) {
		// Delegates to the refresh action's craft table, so setRefreshAction must have been called
		// first.
		return _refreshAction.get_craftTable().getAidForRowAtIndex(row_index);
    }

 /**
  * keyListener.
  */
  KeyListener	keyListener = new KeyAdapter() {
		  public void keyReleased(KeyEvent e) {
				isCheckValidityOK();
			}
		};



	//- - Panel Button Definitions - - - - - - - - - - - - - - - - - - - - - - - - -

	//- - Refresh  Button Defintions  - - - -

 /**
  * Refresh Button, optional variables:
  * <br>  Refresh Action Declarations
  */

	protected OverRefreshAction   _refreshAction;

  /**
   * Must be called before assemble, refreshButtons or any refresh, since each of them reads
   * _refreshAction.
   */
  public void setRefreshAction(OverRefreshAction ra){ _refreshAction = ra;}

	//- - - Refresh Button end _______________________________


 /**
  * _crafttableDlt_Button
  * <br>   DLT Action Declarations
  */

  protected JButton    _crafttableDlt_Button  = null;
  /**
   * Set through set_CrafttableDltDialog, which assembles the dialog before storing it.
   */
  protected CrafttableDltDialog crafttableDltDialog = null;


  /**
  * _crafttableEnt_Button
  * <br>   crafttableEnt Action Declarations
  */

  protected JButton    _crafttableEnt_Button   = null;
  /**
   * Set through set_CrafttableEntDialog, which assembles the dialog before storing it.
   */
  protected CrafttableEntDialog crafttableEntDialog = null;


  /**
  * _crafttableEd_Button
  * <br>   crafttableEd Action Declarations
  */

  protected JButton              _crafttableEd_Button                    = null;
  /**
   * Set through set_OverCrafttableEdDialog, which assembles the dialog before storing it.
   */
  protected OverCrafttableEdDialog  overCrafttableEdDialog                = null;


   /**
   * Optional 'Confirm Completion' button
   */

   JButton _confirmCompletionButton = null;


	//- - Panel Button Definitions  end _______________________________

  /**
  * assemble.
  * <br> Assemble the  subpanel with a refresh button, table and multiple buttons.
  */

	public void assemble(JPanel mainPanel, Container parentHandle,        Color backgroundColor,String fontHtmlStyleSpec)
	{
		// Stacks the instruction pane above the table.
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		mainPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
		genericInit();

		JPanel instructionPanel = null;

		StringBuffer sb = null;

		// Builds the HTML for the instruction pane: a bold heading followed by a bulleted list of
		// steps and warnings about changing the Craft IP address.
		sb = new StringBuffer(); //- Text for instruction pane
		sb.append("").append("");
		sb.append("    <p style=\"margin-top: 0.0pt\">").append("");
		sb.append("       <B>To create Reach Through Capability:</B>").append("");
		sb.append("    </p>").append("");
		sb.append("").append("");
		sb.append("    <ul>").append("");
		sb.append("\t\t<li>Change the Craft IP Address to a network-unique value.</li>").append("\t\t");
		sb.append("\t\t<li>Set Host Only mode to OFF (not applicable for T-Series or IPv6).</li>").append("\t\t");
		sb.append("        <li>If you are connected through the Craft Port, changing the IP Address<br>");
		sb.append("            will cause a Loss of Association. Reconnect using the new IP Address.").append("");
		sb.append("        </li>").append("");
		sb.append("        <li>If the Craft IP address is re-provisioned and an OSPF circuit<br>").append("");
		sb.append("           is defined for the Craft port, the OSPF circuit will be deleted<br>");
		sb.append("           ").append("           and recreated.").append("");
		sb.append("       </li>  ");
		sb.append("       ").append("       <li>Port Enabled cannot be set to NO for Craft port.");
		sb.append("       ").append("       </li>").append("");
		sb.append("    </ul>").append("").append("");
		sb.append("").append("    <br>").append("");
		sb.append("\t");

		// The horizontal layout with trailing glue keeps the instruction pane at the left when
		// there is extra width.
		instructionPanel = new JPanel();
		instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));
		instructionPanel.add(Utils.getInstructionPane(backgroundColor,  fontHtmlStyleSpec, sb.toString()));
		instructionPanel.add(Box.createHorizontalGlue());
		instructionPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
		mainPanel.add(instructionPanel); //- instructionPanel added here



		//- - - Draw Table  - - - - -  -

		_defaultInnerPanel = null; //- nothing added to _defaultInnerPanel

		// Column names come from the refresh action's craft table. The height is 0 until
		// edt_post_RefreshAction sets the size to 450 by 180 once data is present.
		craftTable_elemList=new ElementList();
		craftTable_elemList.setColumnNames(_refreshAction.get_craftTable().getColumnNames());
		craftTable_elemList.setTableSize(450,0);
		mainPanel.add(craftTable_elemList); //- craftTable added here
		
		// The else branch disables the buttons through the lazy getters. processTableSelection,
		// however, uses the fields directly, so both buttons must already exist before a row can
		// be selected; refreshButtons creates them.
		craftTable_elemList.setOnRowSelect(new ListSelectionListener() {

					public void valueChanged(ListSelectionEvent e) {
				// Edit and Delete are enabled only while a row is selected.
				if (craftTable_elemList.getSelected().size() > 0) {
					processTableSelection();
					processTableSelection();
				} else {
					get__crafttableEd_Button().setEnabled(false);
					get__crafttableDlt_Button().setEnabled(false);
				}
			}

		} );
		
		
		//- - - refreshButtonArea Assembly - - - - -  -

		_refreshButtonArea = new JRefreshPanel();
		// Every press on the refresh area starts a new retrieval through refreshButtonClicked.
		_refreshButtonArea.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e
			) {
				e.getActionCommand();
			  
				refreshButtonClicked();
			}
		});

		_refreshButtonArea.setEnabled(true);
	}


	public void processTableSelection()
	{
		_crafttableDlt_Button.setEnabled(true);
		_crafttableDlt_Button.setToolTipText(null);
		_crafttableEd_Button.setEnabled(true);
		_crafttableEd_Button.setToolTipText(null);
	}


	/** refreshButtons.
  * <br> Add list of buttons and var-field for refresh in button panel
  */

	public void refreshButtons()		{
	  
	// Each getter creates its button on first use and returns the same instance afterwards.
	_slatContainer.addButton(get__crafttableEnt_Button());
	_slatContainer.addButton(get__crafttableEd_Button());
	_slatContainer.addButton(get__crafttableDlt_Button());
	_slatContainer.addButton(getConfirmCompletionButton()); 
	// _refreshButtonArea is created in assemble, so this method must run after assemble.
	_slatContainer.addRefreshArea(_refreshButtonArea);
	_slatContainer.clearInfoArea();   //clears the area initially
	// Starts the first retrieval immediately, so the table fills without a manual refresh.
	refreshButtonClicked();
   }


   /** get__crafttableDlt_Button.
 *  <br> Create _delete Button
 */
	public JButton get__crafttableDlt_Button() {
    // Created once and reused. Every later call returns the same button with its single listener.
    if (_crafttableDlt_Button == null) {
      JButton temp_crafttableDlt_Button;
      temp_crafttableDlt_Button = new javax.swing.JButton();
      temp_crafttableDlt_Button.setText("Delete");
      temp_crafttableDlt_Button.setName("_crafttableDlt_Button");
      temp_crafttableDlt_Button.setBounds((new Integer("15")).intValue(), (new Integer("180")).intValue(), (new Integer("110")).intValue(), (new Integer("20")).intValue());
			      temp_crafttableDlt_Button.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e           )         {
          CrafttableDlt_clicked();
        }
      });
      _crafttableDlt_Button = temp_crafttableDlt_Button;
    }
    return _crafttableDlt_Button;
  }

  /** get_CrafttableDltDialog.
	 */

  public CrafttableDltDialog get_CrafttableDltDialog() {
    return crafttableDltDialog;
  }

	/** set_CrafttableDltDialog.
	 */

  public void set_CrafttableDltDialog(CrafttableDltDialog dlt) {
    // The dialog is assembled here, once, before it is stored. The click handler therefore only
    // loads data and shows the dialog.
    dlt.assembleDialog();
    crafttableDltDialog = dlt;
  }

	/** <b>CrafttableDlt_clicked.</b>
	 */

  public void CrafttableDlt_clicked () {
  // Requires set_CrafttableDltDialog to have been called. getData loads the current selection
  // before the dialog becomes visible.
  get_CrafttableDltDialog().getData();
   
	get_CrafttableDltDialog().setVisible(true);
 
	}

     /** get__crafttableEnt_Button.
		*  <br> Create _add Button
		*/

  public JButton get__crafttableEnt_Button() {
    if (_crafttableEnt_Button == null) {
      JButton temp_crafttableEnt_Button;
      temp_crafttableEnt_Button = new javax.swing.JButton();
      temp_crafttableEnt_Button.setText("Add");
      temp_crafttableEnt_Button.setName("_crafttableEnt_Button");
      temp_crafttableEnt_Button.setBounds((new Integer("15")).intValue(), (new Integer("180")).intValue(), (new Integer("110")).intValue(), (new Integer("20")).intValue());
			      temp_crafttableEnt_Button.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e     )         {
          CrafttableEnt_clicked();
        }
      });
      _crafttableEnt_Button = temp_crafttableEnt_Button;
    }
    return _crafttableEnt_Button;
  }

  /** get_CrafttableEntDialog.
	 */

  public CrafttableEntDialog get_CrafttableEntDialog() {
    return crafttableEntDialog;
  }

	/** set_CrafttableEntDialog.
	 */

  public void set_CrafttableEntDialog(CrafttableEntDialog ent) {
    // Assembles the Add dialog once. CrafttableEnt_clicked relies on this having happened.
    ent.assembleDialog();
    crafttableEntDialog = ent;
  }

	/** <b>CrafttableEnt_clicked.</b>
	 */

  public void CrafttableEnt_clicked() {
  
	  // getData prefills from the selected row, or clears the fields when nothing is selected,
	  // before the dialog is shown.
	  get_CrafttableEntDialog().getData();
	  get_CrafttableEntDialog().setVisible(true);
	 
	 }

     /** get__crafttableEd_Button.
		*  <br> Create _edit Button
		*/

  public JButton get__crafttableEd_Button() {
    if (_crafttableEd_Button == null) {
	  JButton temp_crafttableEd_Button;
      temp_crafttableEd_Button = new javax.swing.JButton();
	  temp_crafttableEd_Button.setText("Edit");
      temp_crafttableEd_Button.setName("_crafttableEd_Button");
      temp_crafttableEd_Button.setBounds((new Integer("15")).intValue(), (new Integer("180")).intValue(), (new Integer("110")).intValue(), (new Integer("20")).intValue());
			      temp_crafttableEd_Button.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e             )         {
          CrafttableEd_clicked();
        }
      });
      _crafttableEd_Button = temp_crafttableEd_Button;
    }
    return _crafttableEd_Button;
  }

  /** get_OverCrafttableEdDialog.
	 */

  public OverCrafttableEdDialog get_OverCrafttableEdDialog() {
    return overCrafttableEdDialog;
  }

	/** set_OverCrafttableEdDialog.
	 */

  public void set_OverCrafttableEdDialog(OverCrafttableEdDialog ed) {
    // Assembles the Edit dialog once before storing it.
    ed.assembleDialog();
    overCrafttableEdDialog = ed;
  }

	/** <b>CrafttableEd_clicked.</b>
	 */

  public void CrafttableEd_clicked() {
    // Requires set_OverCrafttableEdDialog to have been called. The data is loaded before the
    // dialog becomes visible.
    get_OverCrafttableEdDialog().getData();
    get_OverCrafttableEdDialog().setVisible(true);
 
  }

	/** <b>refreshButtonClicked.</b>
  * <br>   Starts the retrieval of the table data.
		*/

  protected void refreshButtonClicked() {
    // The message is shown first, then the edt_pre_RefreshAction hook runs, and then the action
    // fires.
    edt_pre_Action("" + "\n" + "Retrieving 'Reach Through Capability' Data" + "");
    edt_pre_RefreshAction();
    _refreshAction.fire();

  }



  /** edt_pre_RefreshAction.
   */

  protected void edt_pre_RefreshAction() {
  }


 /** refreshButtonClicked_failed.
 */

  public void refreshButtonClicked_failed(String s) {
    // Both outcome handlers call edt_post_RefreshAction, so even after a failure the table is
    // rebuilt from whatever the craft table currently holds.
    String comment = "\nFailed refreshing the 'Reach Through Capability' data.";
    edt_post_Action(comment);
    edt_post_RefreshAction();
    isCheckValidityOK();
  }

  /** refreshButtonClicked_done.
   */

  public void refreshButtonClicked_done(Date d) {
	String comment = "\nSucceeded refreshing the 'Reach Through Capability' data.";
    edt_post_Action(comment);
    edt_post_RefreshAction();
	// When no date is given, the current time is shown instead.
	_refreshButtonArea.setDate((d == null) ? new Date() : d);
    isCheckValidityOK();						
   }



  /** edt_post_RefreshAction.
		*  <br>  Fills the table with the retrieved data and updates the UI.
		*/

  protected void edt_post_RefreshAction() {
	  // The rows come from the same craft table that supplied the column names in assemble.
	  ArrayList<ArrayList<Object>> alldata=_refreshAction.get_craftTable().getTableDataForElementList();
	// Clearing first ensures that no rows from an earlier retrieval remain after repopulating.
	craftTable_elemList.clear();
	  craftTable_elemList.populateElementList(alldata,false);
	craftTable_elemList.setTableSize(450,180); //- add once the data's already present
	_slatContainer.updateUI();
  }




/** getConfirmCompletionButton.
 *  <br> Create _confirmationButton Button
 *  	<i>(optional method)</i>
 */

  public JButton getConfirmCompletionButton() {
    if (_confirmCompletionButton == null) {
      _confirmCompletionButton = new JButton();
      _confirmCompletionButton.setText("Confirm Completion");
      _confirmCompletionButton.setName("_confirmCompletionButton");

      _confirmCompletionButton.setBounds((new Integer("15")).intValue(), (new Integer("180")).intValue(), (new Integer("110")).intValue(), (new Integer("20")).intValue());
			_confirmCompletionButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Reports this step as confirmed under the drawer's step index. The button
						// has no other effect.
						_slatContainer.stepSuccessWithNewline("'Reach Through Capability' step confirmed.", getStepIndex());
					}
			});
    }
    return _confirmCompletionButton;
  }

	  /** refreshScreen.
   * <br>   Nothing to refresh on this screen.
   */

  public void refreshScreen ()
  { 
  }





	/** isCheckValidityOK.
   * <br>  No components to validate here; always valid.
   */

  protected boolean isCheckValidityOK() {
    String errorToolTipText = null;
    String compToolTipText = null;

    boolean isValid = (errorToolTipText == null);
	
    return isValid;
  }


    
}
