/*
 * Builds and drives the panel for the 'ILAN Provisioning' step. assemble stacks an HTML
 * instruction area, an ElementList table whose column names come from the refresh action's ILAN
 * table, and a refresh area. refreshButtons puts Add, Edit, Delete and Confirm Completion buttons
 * on the slat container, then starts a retrieval by firing the refresh action. The done and failed
 * handlers copy the ILAN table's rows into the list. setRefreshAction must be called before
 * assemble, and each dialog setter must run before its button is clicked, or a
 * NullPointerException follows.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc.OverRefreshAction;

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
 * This class provides the generic draw layer for the 'ILAN Provisioning' step.
 */
@SuppressWarnings("serial")
public class GenDraw extends Drawer
{
   Processor _processor;

   protected ElementList ilanTable_elemList = null;

   /**
    * Looks up the AID through the refresh action's ILAN table, using a row index of the element
    * list, which edt_post_RefreshAction fills from that same table.
    */
   public String get_aid_From_ilanTable_at_index(int index)
   {
      return _refreshAction.get_ilanTable().getAidForRowAtIndex(index);
   }

  

   KeyListener keyListener = new KeyAdapter()
   {
      public void keyReleased(KeyEvent e)
      {
         isCheckValidityOK();
      }
   };

   protected OverRefreshAction _refreshAction;

   public void setRefreshAction(OverRefreshAction refreshAction)
   {
      _refreshAction = refreshAction;
   }

   public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor)
   {
      super(craftContainer, slatContainer, processor);
      // Kept in a field of its own alongside the copy passed to the superclass.
      _processor = processor;

   }

   protected JButton _ilantableDlt_Button;
   protected OverIlantableDltDialog overIlantableDltDialog;
   protected JButton _ilantableEnt_Button;
   protected OverIlantableEntDialog overIlantableEntDialog;
   protected JButton _ilantableEd_Button;
   protected OverIlantableEdDialog overIlantableEdDialog;
   
   public void assemble(JPanel panel, Container container, Color color, String htmlStyle)
   {
      panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
      panel.setAlignmentY(Component.TOP_ALIGNMENT);

      genericInit();

      JPanel instructionPanel = null;

      /* The panel is assembled in this order:
       * a) Instruction area,
       * b) Inner panel (not used),
       * c) ILAN table,
       * e) Refresh area.
       */

      /* a) Instruction Area */
      StringBuffer tempStringBuffer = null;
      tempStringBuffer = new StringBuffer();
      tempStringBuffer
           .append("    <p> ").append("       <ul style=\"margin-top:0.0pt; margin-bottom:14.0pt\">")
            .append("          <li>Shelf IP address (see Shelf IP Provisioning step) must be defined to carry out this step.</li>")
            .append("          <li>If Single Shelf IP is set to YES in the GNE Configuration step the ILAN port(s) must <br>")
            .append("              be provisioned as unnumbered. If using numbered ILAN ports, the Shelf and COLAN IP addresses<br>")
            .append("\t          can be set to the same value, but must be provisioned manually and Single Shelf IP mode must<br>")
            .append("\t          be set to NO.</li>").append("\t          ")
            .append("\t       <li>User can delete the provisioned ILAN and then can recreate the ILAN's with OSPFV3 by <br> ")
            .append("\t          selecting Routing Protocol as OSPFv3 from tha Add dialog.</li>")
            .append("\t          ").append("       </ul>").append("    </p>");

      instructionPanel = new JPanel();
      
      /* Lay out horizontal */
      instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));

      /* Add the instructionPane, then the glue after the panel. */
      instructionPanel.add(Utils.getInstructionPane(color, htmlStyle, tempStringBuffer.toString()));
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
      /* c) ILAN Table Area */
      /*
       * The table is built with the ElementList class and is filled
       * after each refresh.
       */
      ilanTable_elemList = new ElementList();
      // Dereferences _refreshAction, so setRefreshAction must already have been called.
      ilanTable_elemList.setColumnNames(_refreshAction.get_ilanTable().getColumnNames());
      // Height 0 keeps the empty table collapsed until the first refresh, which resizes it to 450
      // by 180.
      ilanTable_elemList.setTableSize(450, 0);

      panel.add(ilanTable_elemList);
      
      ilanTable_elemList.setOnRowSelect(new ListSelectionListener()
      {
         public void valueChanged(ListSelectionEvent e)
         {
          // Acts only when at least one row is selected, so clearing the selection leaves Edit and
          // Delete enabled.
          if (ilanTable_elemList.getSelected().size() > 0) {
           	processTableSelection();
           	processTableSelection();
            }
         }
      });


      /* e) Refresh Area */
      _refreshButtonArea = new JRefreshPanel();
      // The action command is not used; any event from the refresh area starts a new retrieval.
      _refreshButtonArea.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            String s = e.getActionCommand();
            refreshButtonClicked();
         }
      });

      _refreshButtonArea.setEnabled(true);

   }

  
   



	public void processTableSelection() {

	  // Uses the fields directly, not the lazy getters, so the buttons must exist (refreshButtons
	  // creates them) before the first row selection.
	  _ilantableDlt_Button.setEnabled(true);
      _ilantableDlt_Button.setToolTipText(null);
      _ilantableEd_Button.setEnabled(true);
      _ilantableEd_Button.setToolTipText(null);
		
   }

   /**
    * Each getter creates its button on first call, so this also sets the fields that
    * processTableSelection relies on.
    */
   public  void refreshButtons()
   {
	   
	  
      /* Add the necessary buttons to the slatContainer. */
      _slatContainer.addButton(get__ilantableEnt_Button());//Add Button
      _slatContainer.addButton(get__ilantableEd_Button());//Edit Button
      _slatContainer.addButton(get__ilantableDlt_Button());//Delete Button
	  _slatContainer.addButton(getConfirmCompletionButton());//Confirm completion.
      _slatContainer.addRefreshArea(_refreshButtonArea);
      _slatContainer.clearInfoArea();

      /* Now, retrieve the table data. */
      refreshButtonClicked();
   }

  


     

	/**
	 * Creates the button once and caches it, so repeated calls to refreshButtons add the same
	 * instance.
	 */
	public JButton get__ilantableDlt_Button() {
		if (_ilantableDlt_Button == null)
		{
			JButton tempButton = new JButton();
			tempButton.setText("Delete");
			tempButton.setName("_ilantableDlt_Button");
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					IlantableDlt_clicked();
				}
			});
			_ilantableDlt_Button = tempButton;
		}
		return _ilantableDlt_Button;
	}
	
	public OverIlantableDltDialog get_OverIlantableDltDialog()
	{
		return overIlantableDltDialog;
	}

	/**
	 * The dialog is assembled here, once for each call, before it is stored.
	 */
	public void set_OverIlantableDltDialog(OverIlantableDltDialog oilantableDlt_Dialog)
	{
		oilantableDlt_Dialog.assembleDialog();
		overIlantableDltDialog = oilantableDlt_Dialog;
	}


	/**
	 * getData runs before setVisible, so the dialog opens with values from the current table
	 * selection, and throws NullPointerException if no dialog was set.
	 */
	public void IlantableDlt_clicked()
	{
		get_OverIlantableDltDialog().getData();
		get_OverIlantableDltDialog().setVisible(true);
	}
	
	
	
	
	
	
	//Add button
	
	public JButton get__ilantableEnt_Button() {
		if (_ilantableEnt_Button == null)
		{
			JButton tempButton = new JButton();
			tempButton.setText("Add");
			tempButton.setName("_ilantableEnt_Button");
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					IlantableEnt_clicked();
				}
			});
			_ilantableEnt_Button = tempButton;
		}
		return _ilantableEnt_Button;
	}
	
	public OverIlantableEntDialog get_OverIlantableEntDialog()
	{
		return overIlantableEntDialog;
	}

	/**
	 * Same pattern as the Delete dialog setter: assemble first, then keep.
	 */
	public void set_OverIlantableEntDialog(OverIlantableEntDialog oilantableEnt_Dialog)
	{
		oilantableEnt_Dialog.assembleDialog();
		overIlantableEntDialog = oilantableEnt_Dialog;
	}


	/**
	 * Requires set_OverIlantableEntDialog to have been called.
	 */
	public void IlantableEnt_clicked()
	{
		get_OverIlantableEntDialog().getData();
		get_OverIlantableEntDialog().setVisible(true);
	}

	
	//Edit Button
	
	public JButton get__ilantableEd_Button() {
		if (_ilantableEd_Button == null)
		{
			JButton tempButton = new JButton();
			tempButton.setText("Edit");
			tempButton.setName("_ilantableEd_Button");
			tempButton.setBounds(15, 180, 110, 20);
			tempButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					IlantableEd_clicked();
				}
			});
			_ilantableEd_Button = tempButton;
		}
		return _ilantableEd_Button;
	}
	
	public OverIlantableEdDialog get_OverIlantableEdDialog()
	{
		return overIlantableEdDialog;
	}

	public void set_OverIlantableEdDialog(OverIlantableEdDialog oilantableEd_Dialog)
	{
		oilantableEd_Dialog.assembleDialog();
		overIlantableEdDialog = oilantableEd_Dialog;
	}


	/**
	 * Requires set_OverIlantableEdDialog to have been called.
	 */
	public void IlantableEd_clicked()
	{
		get_OverIlantableEdDialog().getData();
		get_OverIlantableEdDialog().setVisible(true);
	}

	
	
	/* This is the refresh button handler. */
	protected void refreshButtonClicked()
	{
		/* Now, invoke the slatAction to do the retrieval. */
		edt_pre_Action("\nRetrieving 'ILAN Provisioning' Data");
		
		// Subclass hook that runs on the calling thread just before the action is fired.
		edt_pre_RefreshAction();
		// Completion is reported through refreshButtonClicked_done or refreshButtonClicked_failed,
		// which finish the update.
		_refreshAction.fire();

	}

	/**
	 * Empty by default; subclasses may override it to prepare state before each retrieval.
	 */
	protected void edt_pre_RefreshAction()
	{

	}

	public void refreshButtonClicked_failed(String errMsg)
	{
		/* Handle the failure of the slatAction here. */
		/* Note that edt_post_Action is called BEFORE the edt_post method. */
		String comment = "\nFailed refreshing the 'ILAN Provisioning' data.";

		edt_post_Action(comment);

		// The table is rebuilt even on failure, from whatever the ILAN table holds at that point.
		edt_post_RefreshAction();

		isCheckValidityOK();
	}

	public void refreshButtonClicked_done(Date date)
	{
		String comment = "\nSucceeded refreshing the 'ILAN Provisioning' data.";
		/* This is the post draw slatAction. */
		edt_post_Action(comment);
		edt_post_RefreshAction();

		// A null date is replaced by the current time, so the refresh area always shows a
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
		ArrayList<ArrayList<Object>> tableData = _refreshAction.get_ilanTable()
			.getTableDataForElementList();
		// Clearing first means the list is rebuilt only from the latest table data.
		ilanTable_elemList.clear();
		ilanTable_elemList.populateElementList(tableData, false);
		// Grows the table from its initial height of 0 to 180 now that rows are present.
		ilanTable_elemList.setTableSize(450, 180);
		// Asks the container to update its UI after the table content and size change.
		_slatContainer.updateUI();

	}

	
	JButton _confirmCompletionButton;

	public JButton getConfirmCompletionButton()
	{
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
					// GenDraw.this is needed because a plain this would be the listener; the step
					// index tells the container which step succeeded.
					_slatContainer.stepSuccessWithNewline("'ILAN Provisioning' step confirmed.",GenDraw.this.getStepIndex());				
				}
			});
		}
		return _confirmCompletionButton;
	}

	/**
	 * Empty, so a screen refresh does nothing here.
	 */
	public void refreshScreen()
	{

	}

	protected boolean isCheckValidityOK()
	{
		String errorToolTipText = null;
		
		String compToolTipText = null;

		boolean isValid = ((errorToolTipText == null));

		

		return isValid;
	}

	


	

}
