/*
 * Builds and drives the Static Routes step view. assemble stacks an HTML field guide above an
 * ElementList table, whose columns come from the refresh action's static table, and prepares the
 * refresh area. The Add, Delete and Confirm Completion buttons are created lazily. refreshButtons
 * hands them to the slat container and then starts a refresh. A refresh posts a message and fires
 * the refresh action; the _done and _failed callbacks post a result message and reload the table
 * rows through edt_post_RefreshAction. The Add and Delete dialogs are assembled when they are set,
 * and they are filled by getData before they are shown.
 */
package craft.ome.ocp.app.slat.staticRoutes.draw;

import craft.base.app.slat.fwk.Drawer;
import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.ome.ocp.app.slat.staticRoutes.proc.OverRefreshAction;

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
    /**
     * Keeps the processor given to the constructor; the same instance is also passed to the base
     * Drawer.
     */
    Processor _processor;

    /**
     * Stays null until assemble runs; the delete dialog reads the selected row from this list.
     */
    protected ElementList staticTable_elemList = null;
    
    /**
     * Looks up the aid through the refresh action's static table rather than the displayed list,
     * so the index must match that table's row order.
     */
    public String get_aid_From_staticTable_at_index(int index) { return _refreshAction.get_staticTable().getAidForRowAtIndex(index);}

    
    /**
     * Re-runs the validity check after every key release.
     */
    KeyListener keyListener =
        new KeyAdapter()
            {
            @Override
            public void keyReleased(KeyEvent keyEvent)
            	{
                isCheckValidityOK();
            	}
            };

    protected OverRefreshAction _refreshAction;
    protected JButton _statictableEnt_Button;
    protected OverStatictableEntDialog overStatictableEntDialog; 
    protected JButton _statictableDlt_Button;
    protected OverStatictableDltDialog overStatictableDltDialog; 
    JButton _confirmCompletionButton;

    public void setRefreshAction(OverRefreshAction refreshAction)
    	{
    	this._refreshAction = refreshAction;
    	}

    
    public GenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor)
        {
        super(craftContainer, slatContainer, processor);
        _processor = processor;
        }

        
    public void assemble(JPanel slatView,Container container, Color screenBackground, String htmlStyle)
        {

	    // The vertical box places the instruction panel above the table, in the order they are
	    // added.
	    slatView.setLayout(new BoxLayout(slatView, BoxLayout.Y_AXIS));
	    slatView.setAlignmentY(Component.TOP_ALIGNMENT);
        
    	genericInit();
    	JPanel instructionPanel = null;
    	StringBuffer tempStringBuffer = null;
		//
        // Build the instruction panel for this step
		//
    	tempStringBuffer = new StringBuffer();
    	tempStringBuffer.append("  <p>")
		 .append("       <ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">")
		 .append("       <li>   CARRIER\t -\tOverhead bytes that carry the DCC or G.709 GCC. </li>")
		 .append("\t   <li>   CIRCUIT\t -\tThe interface through which nexthop can be reach. </li>")
		 .append("\t   <li>\t  COST\t     -\tStatic Route cost. </li>")
		 .append("\t   <li>   DESCRIPTION-\tA character string from 1-64 characters used to label the IP Static Route </li>")
		 .append("\t   <li>   IP ADDRESS -\tThe IP address to be assigned </li>")
		 .append("\t   <li>   NETMASK\t -\tNetmask for static route specified by aid.</li>")
		 .append("\t   <li>\t  NEXTHOP\t -\tipaddress of the possible Next hop  </li>")
		 .append("       </ul>")
		 .append("    </p>")
		 .append("")
		 .append("<br>");
    	instructionPanel = new JPanel();
    	instructionPanel.setLayout(new BoxLayout(instructionPanel, BoxLayout.X_AXIS));
    	// The step's background and HTML style are applied to the pane; the glue that follows
    	// takes up the spare width so the pane stays at the left.
    	instructionPanel.add(Utils.getInstructionPane(screenBackground, htmlStyle, tempStringBuffer.toString()));
    	instructionPanel.add(Box.createHorizontalGlue());
    	instructionPanel.setAlignmentY(Component.TOP_ALIGNMENT);
    	slatView.add(instructionPanel);

    	// Clears the inner panel from the base class, because this step builds its layout directly
    	// on slatView.
    	_defaultInnerPanel = null;

		//
		// Build the elementlist.
		//
		this.staticTable_elemList = new ElementList();
		// Needs setRefreshAction to have been called first; otherwise _refreshAction is null here.
		this.staticTable_elemList.setColumnNames(_refreshAction.get_staticTable().getColumnNames());
		// The height starts at 0 and is set to 180 by edt_post_RefreshAction once rows have been
		// loaded.
		this.staticTable_elemList.setTableSize(450,0);
		slatView.add(this.staticTable_elemList);

    	// Runs on every selection change, so the button state follows the current selection.
    	this.staticTable_elemList.setOnRowSelect(
   	    	 new ListSelectionListener()
        	 	{
                @Override
		    	 public void valueChanged(ListSelectionEvent e)
		            {
            		// Only a non-empty selection enables Delete; clearing the selection disables it.
            		if (GenDraw.this.staticTable_elemList.getSelected().size() > 0) 
            			{ GenDraw.this.processTableSelection();
            			}
            		else
            			{ GenDraw.this.get__statictableDlt_Button().setEnabled(false);
            			}
		            }
		         }
        	 );    			 
        	 
        // The refresh area starts a full data refresh through refreshButtonClicked each time it
        // fires.
        _refreshButtonArea = new JRefreshPanel();
        _refreshButtonArea.addActionListener(new ActionListener()
            {
            public void actionPerformed(ActionEvent actionEvent) 
            	{
                String command=actionEvent.getActionCommand();
                GenDraw.this.refreshButtonClicked();
            	}
            });
        _refreshButtonArea.setEnabled(true);
        
        }

    /**
     * Called on a non-empty selection: enables Delete and removes any tooltip that explained why
     * it was disabled.
     */
    public void processTableSelection()
    	{
    	_statictableDlt_Button.setEnabled(true);	
    	_statictableDlt_Button.setToolTipText(null);
    	}
    
    /**
     * Adds the buttons in the order Add, Delete, Confirm Completion, clears the info area, and
     * then reloads the data straight away, so the table is filled each time the buttons are shown.
     */
    public void refreshButtons()
    	{
    	_slatContainer.addButton(this.get__statictableEnt_Button());
    	_slatContainer.addButton(this.get__statictableDlt_Button());
    	_slatContainer.addButton(this.getConfirmCompletionButton());
        _slatContainer.addRefreshArea(_refreshButtonArea);
        _slatContainer.clearInfoArea();
        this.refreshButtonClicked();
    	}
    
	/**
	 * Creates the button only once and then returns the same instance, so repeated calls to
	 * refreshButtons never attach a second listener.
	 */
	public JButton get__statictableEnt_Button()
        {
        if(this._statictableEnt_Button == null)
            {
            JButton tempButton;
            tempButton = new JButton();
            tempButton.setText("Add");
            tempButton.setName("_statictableEnt_Button");
            tempButton.setBounds(15, 180, 110, 20);
            tempButton.addActionListener(new ActionListener()
                {
                public void actionPerformed(ActionEvent e)
                    {
                    StatictableEnt_clicked();
                    }
                });
            this._statictableEnt_Button = tempButton;
            }
        return this._statictableEnt_Button;
        }
    
    public OverStatictableEntDialog get_OverStatictableEntDialog()
    	{ return overStatictableEntDialog; }
    /**
     * The dialog's contents are built as soon as it is registered, so it is ready before the first
     * click.
     */
    public void set_OverStatictableEntDialog(OverStatictableEntDialog overStatictableEntDialog)
    	{ overStatictableEntDialog.assembleDialog();
    	this.overStatictableEntDialog = overStatictableEntDialog; 
    	}
    /**
     * getData runs before the dialog is shown, so the dialog reflects the current table state when
     * it opens.
     */
    public void StatictableEnt_clicked()
        { 
    	this.get_OverStatictableEntDialog().getData();
    	this.get_OverStatictableEntDialog().setVisible(true);
        }
    
    public JButton get__statictableDlt_Button()
        {
        if(this._statictableDlt_Button == null)
            {
            JButton tempButton;
            tempButton = new JButton();
            tempButton.setText("Delete");
            tempButton.setName("_statictableDlt_Button");
            tempButton.setBounds(15, 180, 110, 20);
            tempButton.addActionListener(new ActionListener()
                {
                public void actionPerformed(ActionEvent e)
                    {
                    StatictableDlt_clicked();
                    }
                });
            this._statictableDlt_Button = tempButton;
            }
        return this._statictableDlt_Button;
        }
    
    public OverStatictableDltDialog get_OverStatictableDltDialog()
    	{ return overStatictableDltDialog; }
    public void set_OverStatictableDltDialog(OverStatictableDltDialog overStatictableDltDialog)
    	{ overStatictableDltDialog.assembleDialog();
    	this.overStatictableDltDialog = overStatictableDltDialog; 
    	}
    public void StatictableDlt_clicked()
        { 
    	this.get_OverStatictableDltDialog().getData();
    	this.get_OverStatictableDltDialog().setVisible(true);
        }
    

    /**
     * Posts a progress message before firing the refresh action; the outcome comes back through
     * refreshButtonClicked_done or refreshButtonClicked_failed.
     */
    protected void refreshButtonClicked() 
        {
        String comment = "\nRetrieving 'Static Routes Provisioning' Data";
        this.edt_pre_Action(comment);
        this.edt_pre_RefreshAction();
        _refreshAction.fire();
        }
    
    protected void edt_pre_RefreshAction()
    	{
    	
    	}
    
    /**
     * On failure, the table is still reloaded from whatever the static table currently holds.
     */
    public void refreshButtonClicked_failed(String failMessage)
        {
        String comment = "\nFailed refreshing the 'Static Routes Provisioning' data.";
        this.edt_post_Action(comment);
        this.edt_post_RefreshAction();
        this.isCheckValidityOK();
        }
    
    /**
     * If no timestamp is supplied, the current time is shown in the refresh area instead.
     */
    public void refreshButtonClicked_done(Date lastRefresh)
        {
        String comment = "\nSucceeded refreshing the 'Static Routes Provisioning' data.";
        this.edt_post_Action(comment);
        this.edt_post_RefreshAction();
        this._refreshButtonArea.setDate((lastRefresh == null) ? (new Date()) : lastRefresh);
        this.isCheckValidityOK();
        }
    
    /**
     * Clears the list before repopulating it, so each refresh replaces the rows instead of adding
     * to them; the table height then grows from 0 to 180.
     */
    protected void edt_post_RefreshAction()
		{
		ArrayList<ArrayList<Object>> tableData = this._refreshAction.get_staticTable().getTableDataForElementList();
		this.staticTable_elemList.clear();
		this.staticTable_elemList.populateElementList(tableData, false);
		this.staticTable_elemList.setTableSize(450,180);
		this._slatContainer.updateUI();
		}
	
	/**
	 * Created lazily like the other buttons; a click reports this step as a success under its own
	 * step index.
	 */
	public JButton getConfirmCompletionButton()
    	{
        if(_confirmCompletionButton == null)
            {
            _confirmCompletionButton = new JButton();
            _confirmCompletionButton.setText("Confirm Completion");
            _confirmCompletionButton.setName("_confirmCompletionButton");
            _confirmCompletionButton.setBounds(15,180,110,20);
            _confirmCompletionButton.addActionListener(
				new ActionListener()
					{
    				public void actionPerformed(ActionEvent e)
						{ _slatContainer.stepSuccessWithNewline(
							"'Static Routes Provisioning' step confirmed.",getStepIndex());
						}
                    });				
           	}
           	
           	return _confirmCompletionButton;
       	}
	
	
	public void refreshScreen()
    	{
    	}

	/**
	 * Reports the dialog as valid when no error tooltip text has been set.
	 */
	protected boolean isCheckValidityOK()
			{ String errorToolTipText = null;
			String compToolTipText = null;
			boolean isValid = (errorToolTipText == null);
			return isValid;
			}

       	
    }
