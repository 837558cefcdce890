/*
 * Builds and drives the COLAN provisioning screen. assemble lays out an HTML instruction pane
 * above a table whose columns come from the refresh action's COLAN table, then creates a refresh
 * panel. Add, Edit, Delete and Confirm Completion buttons are created on first request; the first
 * three load their dialog's data and show it. A refresh fires the refresh action, and its outcome
 * comes back through refreshButtonClicked_done or refreshButtonClicked_failed, which repopulate
 * the table. setRefreshAction must be called before assemble, and each dialog must be set before
 * its button is clicked.
 */
package craft.ome.ocp.app.slat.colan.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.colan.proc.OverRefreshAction;

import java.awt.Color;
import java.awt.Component;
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

public class GenDraw extends Drawer
{
	Processor _processor;

    /**
     * This is null until assemble runs; the dialogs read it in getData.
     */
    protected ElementList colanTable_elemList = null;
    /**
     * Maps a row index to an AID using the refresh action's table. This relies on the list rows
     * being in the order they were populated from that table in edt_post_RefreshAction.
     */
    public String get_aid_From_colanTable_at_index(int index) {
        return _refreshAction.get_colanTable().getAidForRowAtIndex(index);
    }       


	//---------------------------------------------------------------------------------
		KeyListener keyListener = new KeyAdapter () {
	      	   public void keyReleased (KeyEvent e) {
		   isCheckValidityOK();
		   }
		};

		
	protected OverRefreshAction _refreshAction;    


  protected JButton _colantableEnt_Button;
  protected OverColantableEntDialog overColantableEntDialog;
  protected JButton _colantableDlt_Button;
  protected OverColantableDltDialog overColantableDltDialog;
  protected JButton _colantableEd_Button;
  protected OverColantableEdDialog overColantableEdDialog;

  

      public void setRefreshAction( OverRefreshAction refreshAction ){
              _refreshAction = refreshAction;
      }
	

	public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor)
	{
		super(craftContainer,slatContainer,processor);
		_processor = processor;

	        
	}

	public void assemble(JPanel panel, Container container, Color background, String htmlStyle)
   {                
      // A vertical layout puts the instruction pane above the table.
      panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setAlignmentY(Component.TOP_ALIGNMENT);

	        
      genericInit();
      JPanel process_JPanel = null;
      StringBuffer result = null;
      result = new StringBuffer();
      
	    	result.append("    <p>").append("       <ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
	    	.append("          <li>COLAN-A and COLAN-X ports can be provisioned on this screen.</li>")
	    	.append("          <li>If NE is a Gateway Network Element (GNE) , then Host only must be OFF except for PrivateIP.</li>")
	    	.append("          <li>If Single Shelf IP is set to YES in the GNE Configuration step and the Shelf IP address is<br>")
	    	.append("              currently not defined, the Shelf IP address will automatically be provisioned with the value<br>")
	    	.append("              of the COLAN-X IP address .</li>")
	    	.append("\t\t ")
	    	.append("       </ul>")
	    	.append("    </p>")
	    	.append("    ")
	    	.append("    <br>");
    process_JPanel = new JPanel();
    process_JPanel.setLayout(new BoxLayout(process_JPanel, BoxLayout.X_AXIS));
    // The instruction HTML is rendered with the given background and style. The horizontal glue
    // keeps the pane to the left.
    process_JPanel.add(Utils.getInstructionPane(background,htmlStyle,result.toString()));
    process_JPanel.add(Box.createHorizontalGlue());
    process_JPanel.setAlignmentY(Component.TOP_ALIGNMENT);
    panel.add(process_JPanel);
    
    
  
			_defaultInnerPanel = null;			

        	colanTable_elemList = new ElementList();

            // Throws NullPointerException unless setRefreshAction was called first.
            colanTable_elemList.setColumnNames(_refreshAction.get_colanTable().getColumnNames());
		
			// The table starts with a height of 0. edt_post_RefreshAction gives it 180 once data
			// is loaded.
			colanTable_elemList.setTableSize(450,0);
			panel.add(colanTable_elemList);					

			// Selecting any row enables Edit and Delete. Clearing the selection disables both,
			// while Add is not affected.
			colanTable_elemList.setOnRowSelect(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {			
				if (colanTable_elemList.getSelected().size() > 0) {							
					processTableSelection();
					processTableSelection();
				} else {
					get__colantableEd_Button().setEnabled(false);
					get__colantableDlt_Button().setEnabled(false);
				}
				}
			});

			_refreshButtonArea = new JRefreshPanel();
			_refreshButtonArea.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					e.getActionCommand();
					refreshButtonClicked();
				}
			});
			_refreshButtonArea.setEnabled(true);    
    
    
}

	// ---------------------------------------------------------------------------------		

	public void processTableSelection() {
	    // The tooltips are cleared along with enabling, so no stale reason for disabling stays
	    // visible.
	    _colantableDlt_Button.setEnabled(true);_colantableDlt_Button.setToolTipText(null);
	    _colantableEd_Button.setEnabled(true);_colantableEd_Button.setToolTipText(null);
    }

	/**
	 * Registers the step's buttons and refresh area with the slat container, clears its info area,
	 * and then loads the table data.
	 */
	public void refreshButtons()
	{
		_slatContainer.addButton(get__colantableEnt_Button());
		_slatContainer.addButton(get__colantableEd_Button());

		_slatContainer.addButton(get__colantableDlt_Button());
		_slatContainer.addButton(getConfirmCompletionButton());
	
		_slatContainer.addRefreshArea(_refreshButtonArea);
		_slatContainer.clearInfoArea();
				
		// call the refresh action
		refreshButtonClicked();


	}

	
	public JButton get__colantableEnt_Button()
{

	// The button is created once and the same instance is returned afterwards. Its listener is
	// therefore attached only once, however often refreshButtons runs.
	if (_colantableEnt_Button == null)
	{
		JButton tempButton = new JButton();
		tempButton.setText("Add");
		tempButton.setName("_colantableEnt_Button");
		tempButton.setBounds(15, 180, 110, 20);
		
		tempButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ColantableEnt_clicked();
			}
		});
		
		_colantableEnt_Button = tempButton;
	}
	return _colantableEnt_Button;
}
	public OverColantableEntDialog get_OverColantableEntDialog() {
		return overColantableEntDialog;
	}

	public void set_OverColantableEntDialog(OverColantableEntDialog dialog) {
		// The dialog is assembled before it is stored, so it is ready by the time its button can
		// open it.
		dialog.assembleDialog();
		overColantableEntDialog = dialog;
	}
	public void ColantableEnt_clicked()
	{
	// The data is loaded before the dialog is shown. If no dialog was set, this throws
	// NullPointerException.
	get_OverColantableEntDialog().getData();
	get_OverColantableEntDialog().setVisible(true);
	}
	public JButton get__colantableDlt_Button()
{

	if (_colantableDlt_Button == null)
	{
		JButton tempButton = new JButton();
		tempButton.setText("Delete");
		tempButton.setName("_colantableDlt_Button");
		tempButton.setBounds(15, 180, 110, 20);
		
		tempButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ColantableDlt_clicked();
			}
		});
		
		_colantableDlt_Button = tempButton;
	}
	return _colantableDlt_Button;
}
	public OverColantableDltDialog get_OverColantableDltDialog() {
		return overColantableDltDialog;
	}

	public void set_OverColantableDltDialog(OverColantableDltDialog dialog) {
		dialog.assembleDialog();
		overColantableDltDialog = dialog;
	}
	public void ColantableDlt_clicked()
	{
	get_OverColantableDltDialog().getData();
	get_OverColantableDltDialog().setVisible(true);
	}
	public JButton get__colantableEd_Button()
{

	if (_colantableEd_Button == null)
	{
		JButton tempButton = new JButton();
		tempButton.setText("Edit");
		tempButton.setName("_colantableEd_Button");
		tempButton.setBounds(15, 180, 110, 20);
		
		tempButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ColantableEd_clicked();
			}
		});
		
		_colantableEd_Button = tempButton;
	}
	return _colantableEd_Button;
}
	public OverColantableEdDialog get_OverColantableEdDialog() {
		return overColantableEdDialog;
	}

	public void set_OverColantableEdDialog(OverColantableEdDialog dialog) {
		dialog.assembleDialog();
		overColantableEdDialog = dialog;
	}
	public void ColantableEd_clicked()
	{
	get_OverColantableEdDialog().getData();
	get_OverColantableEdDialog().setVisible(true);
	}

	
	protected void refreshButtonClicked()
	{
		// The status text goes to edt_pre_Action before the hook and the fire. The result comes
		// back asynchronously through the _done or _failed method.
		String comment = "\nRetrieving 'COLAN Provisioning' Data";
		edt_pre_Action(comment);
		edt_pre_RefreshAction();
		_refreshAction.fire();
	}

	protected void edt_pre_RefreshAction()
	{
	}

	public void refreshButtonClicked_failed(String errorReason)
	{
		String comment = "\nFailed refreshing the 'COLAN Provisioning' data.";
		// On failure, edt_post_RefreshAction still repopulates the table from whatever table data
		// the refresh action currently holds. errorReason is not used here.
		edt_post_Action(comment);
		edt_post_RefreshAction();
		isCheckValidityOK();	
	}
		
	public void refreshScreen() {
	}


	
	public void refreshButtonClicked_done(Date  responseDate )
	{
		String comment = "\nSucceeded refreshing the 'COLAN Provisioning' data.";
		edt_post_Action(comment);	
				
		edt_post_RefreshAction(); // before date
		// If the response carries no date, the refresh panel shows the current time instead.
		_refreshButtonArea.setDate((responseDate == null ? new Date() : responseDate));
		isCheckValidityOK();
		
	}

	protected void edt_post_RefreshAction()
	{
		// Update the table
		ArrayList<ArrayList<Object>> tableData = _refreshAction.get_colanTable().getTableDataForElementList();

		// The list is cleared before repopulating so rows from the previous refresh are not
		// duplicated. updateUI then redraws the container.
		colanTable_elemList.clear();
        colanTable_elemList.populateElementList(tableData, false);
		colanTable_elemList.setTableSize(450,180);
		_slatContainer.updateUI();
	}

	/**
	 * Validates the entered values.
	 * @return true if all entered values are valid
	 */
	protected boolean isCheckValidityOK() {

	String errorToolTipText = null;
        String compToolTipText = null;

		
	
		// No fields are checked here, so this always returns true.
		boolean isValid = errorToolTipText == null;
		
		return isValid;
	}

	JButton _confirmCompletionButton;
	/**
	 * The button is created on first call. Clicking it marks this step successful under its step
	 * index, without any validation.
	 */
	public JButton getConfirmCompletionButton()
	{
		if (_confirmCompletionButton == null)
		{
			_confirmCompletionButton = new JButton();
			_confirmCompletionButton.setText("Confirm Completion");
			_confirmCompletionButton.setName("_confirmCompletionButton");
			_confirmCompletionButton.setBounds(15, 180 , 110, 20);
			_confirmCompletionButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{				
					_slatContainer.stepSuccessWithNewline("'COLAN Provisioning' step confirmed.", getStepIndex());
				}
			});
		}
		return _confirmCompletionButton;
	}
	
}
