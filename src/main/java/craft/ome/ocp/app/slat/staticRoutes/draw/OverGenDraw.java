/*
 * Extends the step view with an Edit button alongside Add and Delete. refreshButtons registers
 * Add, Edit, Delete and Confirm Completion, in that order, before it refreshes. Selecting a row
 * enables both Edit and Delete. The edit dialog is assembled when it is set, and it is filled by
 * getData before it is shown.
 */
package craft.ome.ocp.app.slat.staticRoutes.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.staticRoutes.proc.OverStatictableEdAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class OverGenDraw extends GenDraw          
    {  
    protected JButton _statictableEd_Button;
    protected OverStatictableEdDialog statictableEdDialog; 
    protected OverStatictableEdAction statictableEdAction;
	
	public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor)
        {
        super(craftContainer, slatContainer, processor);
        this._processor = processor;
        }
	
	public void setAction( OverStatictableEdAction action)
		{
		}

	/**
	 * Created only once and reused, so the listener is attached a single time.
	 */
	public JButton get__statictableEd_Button()
       {
       if(this._statictableEd_Button == null)
           {
           JButton tempButton;
           tempButton = new JButton();
           tempButton.setText("Edit");
           tempButton.setName("_statictableEdt_Button");
           tempButton.setBounds(15, 180, 110, 20);
           tempButton.addActionListener(new ActionListener()
               {
               public void actionPerformed(ActionEvent e)
                   {
                   Statictabled_clicked();
                   }
               });
           this._statictableEd_Button = tempButton;
           }
       return this._statictableEd_Button;
       }
   
       /**
        * Replaces the parent's button set so that Edit sits between Add and Delete; like the
        * parent version, it ends by starting a data refresh.
        */
       public void refreshButtons()
    	{
    	_slatContainer.addButton(this.get__statictableEnt_Button());
    	_slatContainer.addButton(this.get__statictableEd_Button());
    	_slatContainer.addButton(this.get__statictableDlt_Button());
    	_slatContainer.addButton(this.getConfirmCompletionButton());
        _slatContainer.addRefreshArea(_refreshButtonArea);
        _slatContainer.clearInfoArea();
        this.refreshButtonClicked();
        }
       public OverStatictableEdDialog get_StatictableEdDialog()
   	{ return statictableEdDialog; }
   /**
    * assembleDialog runs on the argument before it is stored, which builds the dialog once, at
    * wiring time.
    */
   public void set_StatictableEdDialog(OverStatictableEdDialog statictableEdDialog)
   	{ statictableEdDialog.assembleDialog();
   	this.statictableEdDialog = statictableEdDialog; 
   	}
   
   /**
    * Enables both Edit and Delete and clears their tooltips whenever a row is selected.
    */
   public void processTableSelection()
	{
	_statictableDlt_Button.setEnabled(true);	
	_statictableEd_Button.setEnabled(true);	 
	_statictableDlt_Button.setToolTipText(null);
	_statictableEd_Button.setToolTipText(null);
	}
   
   /**
    * Loads the selection into the edit dialog before making it visible.
    */
   public void Statictabled_clicked()
       { 
   	this.get_StatictableEdDialog().getData();
   	this.get_StatictableEdDialog().setVisible(true);
       }
   
    /**
     * Exposes the protected table list to callers outside the draw package.
     */
    public ElementList getElementList() { return staticTable_elemList; }
    
    /**
     * Keeps the parent's behaviour: the list is cleared, reloaded and resized to 450 by 180.
     */
    protected void edt_post_RefreshAction()
		{
		super.edt_post_RefreshAction();
		}
	
    }
