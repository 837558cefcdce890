package craft.ome.ocp.app.slat.ipv6.ipv6colan.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.ipv6.ipv6colan.proc.OverRefreshAction;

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

/**
 * This class provides the generic draw layer for the 'COLAN Provisioning' step.
 */
@SuppressWarnings("serial")
public class GenDraw extends Drawer
{
   Processor _processor;

   /**
    * Null until assemble runs. The delete dialog reads this list directly, so it depends on
    * assemble having been called first.
    */
   protected ElementList colanTable_elemList = null;

   /**
    * Maps a row index of the displayed table to its AID through the refresh action's current
    * table, so the index is only valid while the element list still holds the data from the last
    * refresh.
    */
   public String get_aid_From_colanTable_at_index(int index)
   {
      return _refreshAction.get_colanTable().getAidForRowAtIndex(index);
   }

  

   KeyListener keyListener = new KeyAdapter()
   {
      public void keyReleased(KeyEvent e)
      {
         isCheckValidityOK();
      }
   };

   /**
    * Must be set through setRefreshAction before assemble, refreshButtons, a refresh or any row
    * lookup, since each of them dereferences it without a null check.
    */
   protected OverRefreshAction _refreshAction;

   public void setRefreshAction(OverRefreshAction refreshAction)
   {
      _refreshAction = refreshAction;
   }

   public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor)
   {
      super(craftContainer, slatContainer, processor);
      _processor = processor;

   }

   /**
    * The buttons stay null until their getters first run. refreshButtons calls those getters, and
    * processTableSelection needs Edit and Delete to exist. The dialogs stay null until their
    * setters are called.
    */
   protected JButton _colantableDlt_Button;
   protected OverColantableDltDialog overColantableDltDialog;
   protected JButton _colantableEnt_Button;
   protected OverColantableEntDialog overColantableEntDialog;
   protected JButton _colantableEd_Button;
   protected OverColantableEdDialog overColantableEdDialog;
   
   /**
    * Builds the instruction area and the COLAN table inside the given panel, and creates the
    * refresh panel. The refresh panel is not added to the given panel; refreshButtons hands it to
    * the slat container.
    */
   public void assemble(JPanel panel, Container container, Color color, String htmlStyle)
   {
      panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
      panel.setAlignmentY(Component.TOP_ALIGNMENT);

      genericInit();

      JPanel instructionPanel = null;

      /* The panel is assembled in this order:
       * a) Instruction area,
       * b) Inner panel (not used),
       * c) COLAN table,
       * e) Refresh area.
       */

      /* a) Instruction Area */
      StringBuffer tempStringBuffer = null;
      tempStringBuffer = new StringBuffer();
      tempStringBuffer
           .append("    <p> ").append("       <ul style=\"margin-top:0.0pt; margin-bottom:14.0pt\">")
            .append("          <li>Shelf IP address (see Shelf IP Provisioning step) must be defined to carry out this step.</li>")
            .append("          <li>If Single Shelf IP is set to YES in the GNE Configuration step the COLAN-X IP address <br>")
            .append("              takes the value of the Shelf IP address.</li>")
            .append("\t       <li>User can delete the provisioned COLAN and then can recreate the COLAN's with OSPFV3 by <br> ")
            .append("\t          selecting Routing Protocol as OSPFv3 from the Add dialog.</li>")
            .append("\t          ").append("       </ul>").append("    </p>");

      instructionPanel = new JPanel();
      
      /* Lay out horizontal */
      instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));

      /* Add the instructionPane, then the glue after the panel. */
      instructionPanel.add(Utils.getInstructionPane(color, htmlStyle, tempStringBuffer.toString()));
      // With the X-axis box layout the glue takes up the spare width, keeping the instruction pane
      // at the left.
      instructionPanel.add(Box.createHorizontalGlue());

      /* Set the top alignment in the vertical direction for the panel */
      instructionPanel.setAlignmentY(Component.TOP_ALIGNMENT);

      /*
       * Now have this instruction panel assembled inside this (main)
       * panel
       */
      panel.add(instructionPanel);

      /* b) Inner Panel not used */
      _defaultInnerPanel = null;
      /* c) COLAN Table Area */
      /*
       * The table is built with the ElementList class and is filled
       * after each refresh.
       */
      colanTable_elemList = new ElementList();
      // _refreshAction must already be set here, or this line throws a NullPointerException.
      colanTable_elemList.setColumnNames(_refreshAction.get_colanTable().getColumnNames());
      // The height stays 0 until the first refresh completes, when edt_post_RefreshAction sets it
      // to 180.
      colanTable_elemList.setTableSize(450, 0);

      // Added after the instruction panel, so the Y-axis layout places the table below it.
      panel.add(colanTable_elemList);
      
      colanTable_elemList.setOnRowSelect(new ListSelectionListener()
      {
         public void valueChanged(ListSelectionEvent e)
         {
          // Edit and Delete are enabled only when at least one row is selected. A selection event
          // with nothing selected leaves them as they are.
          if (colanTable_elemList.getSelected().size() > 0) {
           	processTableSelection();
            }
         }
      });


      /* e) Refresh Area */
      _refreshButtonArea = new JRefreshPanel();
      _refreshButtonArea.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            String s = e.getActionCommand();
            // Any action from the refresh panel starts a refresh; the action command is not
            // checked.
            refreshButtonClicked();
         }
      });

      _refreshButtonArea.setEnabled(true);

   }

  
   



	/**
	 * Enables Edit and Delete and clears their tooltips. Both buttons must already have been
	 * created through their getters, which refreshButtons does.
	 */
	public void processTableSelection() {

	  _colantableDlt_Button.setEnabled(true);
      _colantableDlt_Button.setToolTipText(null);
      _colantableEd_Button.setEnabled(true);
      _colantableEd_Button.setToolTipText(null);
		
   }

   /**
    * The order of addButton calls sets the order of the buttons in the slat container: Add, Edit,
    * Delete, Confirm Completion. The refresh at the end fills the table.
    */
   public  void refreshButtons()
   {
	   
	  
      /* Add the necessary buttons to the slatContainer. */
      _slatContainer.addButton(get__colantableEnt_Button());//Add Button
      _slatContainer.addButton(get__colantableEd_Button());//Edit Button
      _slatContainer.addButton(get__colantableDlt_Button());//Delete Button
	  _slatContainer.addButton(getConfirmCompletionButton());//Confirm completion.
      _slatContainer.addRefreshArea(_refreshButtonArea);
      _slatContainer.clearInfoArea();

      /* Now, retrieve the table data. */
      refreshButtonClicked();
   }

  


     

	/**
	 * Created lazily and cached, so every call returns the same button with a single listener
	 * attached.
	 */
	public JButton get__colantableDlt_Button() {
		if (_colantableDlt_Button == null)
		{
			JButton tempButton = new JButton();
			tempButton.setText("Delete");
			tempButton.setName("_colantableDlt_Button");
			// All four buttons share these bounds, which take effect only when the parent
			// container has no layout manager.
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					ColantableDlt_clicked();
				}
			});
			_colantableDlt_Button = tempButton;
		}
		return _colantableDlt_Button;
	}
	
	public OverColantableDltDialog get_OverColantableDltDialog()
	{
		return overColantableDltDialog;
	}

	/**
	 * The dialog is assembled before it is stored, so ColantableDlt_clicked never shows an
	 * unassembled dialog. The setter must be called before the first click, or the getter returns
	 * null and the click throws.
	 */
	public void set_OverColantableDltDialog(OverColantableDltDialog ocolantableDlt_Dialog)
	{
		ocolantableDlt_Dialog.assembleDialog();
		overColantableDltDialog = ocolantableDlt_Dialog;
	}


	public void ColantableDlt_clicked()
	{
		// getData runs before setVisible so the dialog opens already showing the selected row's
		// AID.
		get_OverColantableDltDialog().getData();
		get_OverColantableDltDialog().setVisible(true);
	}
	
	
	
	
	
	
	//Add button
	
	public JButton get__colantableEnt_Button() {
		// Cached the same way as the Delete button, so repeated calls never add a second listener.
		if (_colantableEnt_Button == null)
		{
			JButton tempButton = new JButton();
			tempButton.setText("Add");
			tempButton.setName("_colantableEnt_Button");
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					ColantableEnt_clicked();
				}
			});
			_colantableEnt_Button = tempButton;
		}
		return _colantableEnt_Button;
	}
	
	public OverColantableEntDialog get_OverColantableEntDialog()
	{
		return overColantableEntDialog;
	}

	/**
	 * Assembles the dialog before storing it. It must be called before the first Add click, or the
	 * click throws on a null dialog.
	 */
	public void set_OverColantableEntDialog(OverColantableEntDialog ocolantableEnt_Dialog)
	{
		ocolantableEnt_Dialog.assembleDialog();
		overColantableEntDialog = ocolantableEnt_Dialog;
	}


	public void ColantableEnt_clicked()
	{
		// Loading the data before setVisible lets the dialog open with current values.
		get_OverColantableEntDialog().getData();
		get_OverColantableEntDialog().setVisible(true);
	}

	
	//Edit Button
	
	public JButton get__colantableEd_Button() {
		if (_colantableEd_Button == null)
		{
			JButton tempButton = new JButton();
			tempButton.setText("Edit");
			tempButton.setName("_colantableEd_Button");
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					ColantableEd_clicked();
				}
			});
			_colantableEd_Button = tempButton;
		}
		return _colantableEd_Button;
	}
	
	public OverColantableEdDialog get_OverColantableEdDialog()
	{
		return overColantableEdDialog;
	}

	/**
	 * Same contract as the Add and Delete setters: it must be called before the first Edit click.
	 */
	public void set_OverColantableEdDialog(OverColantableEdDialog ocolantableEd_Dialog)
	{
		ocolantableEd_Dialog.assembleDialog();
		overColantableEdDialog = ocolantableEd_Dialog;
	}


	public void ColantableEd_clicked()
	{
		get_OverColantableEdDialog().getData();
		get_OverColantableEdDialog().setVisible(true);
	}

	
	
	/* This is the refresh button handler. */
	protected void refreshButtonClicked()
	{
		/* Now, invoke the slatAction to do the retrieval. */
		edt_pre_Action("\nRetrieving 'COLAN Provisioning' Data");
		
		// edt_pre_RefreshAction is an empty hook that subclasses can override. It runs after the
		// pre-action message and before the action is fired.
		edt_pre_RefreshAction();
		// The table is not touched here; its rows change only when edt_post_RefreshAction runs.
		_refreshAction.fire();

	}

	protected void edt_pre_RefreshAction()
	{

	}

	/**
	 * Called when the refresh action fails. The table is still rebuilt from whatever the refresh
	 * action currently holds.
	 */
	public void refreshButtonClicked_failed(String errMsg)
	{
		/* Handle the failure of the slatAction here. */
		/* Note that edt_post_Action is called BEFORE the edt_post method. */
		String comment = "\nFailed refreshing the 'COLAN Provisioning' data.";

		edt_post_Action(comment);

		edt_post_RefreshAction();

		isCheckValidityOK();
	}

	public void refreshButtonClicked_done(Date date)
	{
		String comment = "\nSucceeded refreshing the 'COLAN Provisioning' data.";
		/* This is the post draw slatAction. */
		edt_post_Action(comment);
		// The table is refilled before the date is shown, and the date is updated only on success.
		edt_post_RefreshAction();

		// A null date is replaced with the current time, so the refresh area always shows a
		// timestamp.
		_refreshButtonArea.setDate((date == null ? (new Date()) : date));

		isCheckValidityOK();
	}

	/*
	 * This is the post refresh action that is done in EDT. Can be overridden...
	 */

	protected void edt_post_RefreshAction()
	{

		/*
		 * Note that the resulting table is now inside the _refreshAction.
		 * We'll grab it and then populate the elemList with the data.
		 */
		ArrayList<ArrayList<Object>> tableData = _refreshAction.get_colanTable()
			.getTableDataForElementList();
		// Clearing before populating keeps rows from an earlier refresh from piling up.
		// populateElementList is passed false for its second argument.
		colanTable_elemList.clear();
		colanTable_elemList.populateElementList(tableData, false);
		// After any completed refresh, whether it failed or succeeded, the table keeps this height
		// of 180.
		colanTable_elemList.setTableSize(450, 180);
		_slatContainer.updateUI();

	}

	
	JButton _confirmCompletionButton;

	public JButton getConfirmCompletionButton()
	{
		// Created once and cached, like the other buttons.
		if (_confirmCompletionButton == null)
		{
			_confirmCompletionButton = new JButton();
			_confirmCompletionButton.setText("Confirm Completion");
			_confirmCompletionButton.setName("_confirmCompletionButton");
			_confirmCompletionButton.setBounds(15, 180, 110, 20);
			_confirmCompletionButton.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// The confirmation is reported against this drawer's own step index.
					_slatContainer.stepSuccessWithNewline("'COLAN Provisioning' step confirmed.",GenDraw.this.getStepIndex());				
				}
			});
		}
		return _confirmCompletionButton;
	}

	public void refreshScreen()
	{

	}

	/**
	 * The error text is never set here, so this always returns true.
	 */
	protected boolean isCheckValidityOK()
	{
		String errorToolTipText = null;
		
		String compToolTipText = null;

		boolean isValid = ((errorToolTipText == null));

		

		return isValid;
	}

	


	

}
