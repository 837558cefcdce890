/*
 * Replaces the generic form with combo boxes. The AID list is filled from the keys of the refresh
 * action's aid map, falling back to SHELF-<selected shelf number> when the map is empty, and admin
 * state offers ENABLED or DISABLED. Choosing an AID looks up its admin state in the same map and
 * selects it, and each retrieval merges newly seen AIDs into the list. A Confirm Completion button
 * is added after the inherited buttons.
 */
package craft.ome.ocp.app.slat.ndpProvisioning.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.Utils;
import craft.base.fwk.gui.CraftContainer;

import java.awt.Color;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class OverGenDraw extends GenDraw
{
	/**
	 * These shadow GenDraw's fields of the same names. Inherited methods such as validate_aid see
	 * GenDraw's own fields, which stay null because the add_ methods are overridden here.
	 */
	JComboBox aid_component = null;
	JComboBox adminstate_component = null;
	
	protected JButton _confirmCompletionButton;

	/**
	 * Constructor.
	 */
	public OverGenDraw(CraftContainer craftContainer, SlatContainer slatContainer, Processor processor){
		super(craftContainer, slatContainer, processor);
	}

	public void assemble(JPanel parent,
			Container rootContainer,
			Color background,
			String htmlStyle)
	{
		super.assemble(parent, rootContainer, background, htmlStyle);
	}

	public void add_aid_toDialog()
	{
		aid_component = new JComboBox();
		aid_component.addActionListener(aidListener);
		// The map is read while assemble runs, so the refresh action must already be set.
		for (Object object : _refreshAction.get_aidMap().keySet())
		{
			aid_component.addItem(object);
		}
		if (aid_component.getItemCount() == 0)
		{
			aid_component.addItem("SHELF-"+get_ShelfNumber());
		}
		add_toDialog("Aid", true, null, aid_component); 
		aid_component.setSelectedIndex(0);
	}

	public void add_adminstate_toDialog(){

		String[] state = { "ENABLED", "DISABLED" };
		adminstate_component = new JComboBox<String>(state);
		add_toDialog("Admin State", false, null, adminstate_component); 
	}

	public int get_ShelfNumber()
	{
		return (_craftContainer.craft.getSelectedShelfNumber());
	}

	ActionListener aidListener = new ActionListener ()
	{
		public void actionPerformed(ActionEvent event)
		{
			changeAdminState();
		}
	};

	public String get_aid_String(){
		String result  = aid_component.getSelectedItem().toString(); 
		return result; 
	}

	@Override
	protected void edt_post_RefreshAction()
	{
		_edt_adminstate = _refreshAction.get_adminstate(); 
		// Inside a combo box, so ok to use null. 
		Utils.setComboBox(adminstate_component, _refreshAction.get_adminstate(), 2); 

		_edt_aid = _refreshAction.get_aid();
		// Adds only AIDs not already listed, compared case-insensitively, then reselects the
		// current selection, so the chosen AID survives the refresh. With a single AID the list is
		// locked.
		for (Object object : _refreshAction.get_aidMap().keySet())
		{
			if (isAlreadyExistingValue(object) == false)
			{
				aid_component.addItem(object);
			}
		}

		Utils.setComboBox(aid_component, get_aid_String(), 2); 

		if (aid_component.getItemCount() == 1)
		{
			aid_component.setEnabled(false);
		}
	}

	private boolean isAlreadyExistingValue(Object object)
	{
		// Keys and items are cast to String, so a non-String key throws ClassCastException.
		String aidStr = (String) object;
		String strValue;
		for (int i = 0; i<aid_component.getItemCount(); i++)
		{
			strValue = (String) aid_component.getItemAt(i);
			if (aidStr.equalsIgnoreCase(strValue) == true)
			{
				return (true);
			}
		}
		return (false);
	}

	/**
	 * Same baseline test as GenDraw's version, but on the plain combo selection. With
	 * _edt_adminstate "ENABLED", choosing "DISABLED" returns "DISABLED" and choosing "ENABLED"
	 * returns null.
	 */
	public String get_edt_changed_adminstate(){
		String result  = (String) adminstate_component.getSelectedItem();
		if(result != null){

			if((result.equalsIgnoreCase("") && _edt_adminstate == null) || (_edt_adminstate != null && result.equals(_edt_adminstate))){
				result = null; 
			}
		}
		return result;
	}

	public void changeAdminState()
	{
		String aid = get_aid_String();
		_edt_aid = aid;
		// An AID missing from the map gives null here, clearing the baseline.
		_edt_adminstate = (String) _refreshAction.get_aidMap().get(aid);

		// Inside a combo box, so ok to use null.
		Utils.setComboBox(adminstate_component, _refreshAction.get_aidMap().get(aid), 2);
	}
	
	@Override
	public void refreshButtons()
	{
		super.refreshButtons();
		_slatContainer.addButton(getConfirmCompletionButton());	
	}
	
	public JButton getConfirmCompletionButton()
	{
		if (_confirmCompletionButton == null)
		{
			_confirmCompletionButton = new JButton();
			_confirmCompletionButton.setText("Confirm Completion");
			_confirmCompletionButton.setName("_confirmCompletionButton");
			_confirmCompletionButton.setBounds(new Rectangle(15, 180, 110, 20));
			_confirmCompletionButton.addActionListener(	
					new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							// Only reports success for this step index to the container; nothing
							// is fired through the processor.
							_slatContainer.stepSuccessWithNewline("'NDP Provisioning' step confirmed.",
									getStepIndex());
						}
					}
					);
		}
		return _confirmCompletionButton;
	}
}
