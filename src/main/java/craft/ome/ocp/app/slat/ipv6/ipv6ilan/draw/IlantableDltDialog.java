/*
 * A Delete dialog for one ILAN table entry, showing the AID of the row selected in the drawer's
 * table in a read-only field. getData fills that field from the first selected row, OK fires the
 * delete action set by setAction, and on success the drawer re-runs its refresh so the table is
 * reloaded. assembleDialog must run before getData, since getData writes to the field it creates.
 */
package craft.ome.ocp.app.slat.ipv6.ipv6ilan.draw;

import craft.base.app.slat.fwk.GenericDialog;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;
import craft.ome.ocp.app.slat.ipv6.ipv6ilan.proc.OverIlantableDltAction;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class IlantableDltDialog extends GenericDialog
{
	protected OverGenDraw _drawer;

	private OverIlantableDltAction overIlantableDltAction;

	private SlatContainer _slatContainer = null;

	final String errorMandatoryParm = ": mandatory parameter not entered";

	public IlantableDltDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer)
	{
		super(craftContainer, slatContainer, "Delete ");
		_drawer = drawer;
		_slatContainer = slatContainer;
	}

	public void setAction(OverIlantableDltAction action)
	{
		// The action is passed to the base dialog and also kept here, because okButton_clicked
		// fires it directly.
		super.setSlatAction(action);
		overIlantableDltAction = action;
	}

	KeyListener keyListener = new KeyAdapter()
	{
		public void keyReleased(KeyEvent e)
		{
			isCheckValidityOK();
		}
	};

	protected boolean isCheckValidityOK()
	{
		String errorToolTipText = null;
		
		String compToolTipText = null;

		boolean isValid = ((errorToolTipText == null));

		_okButton.setToolTipText(errorToolTipText);
		_okButton.setEnabled(isValid);

		return isValid;
	}

	String _edt_aid = null;

	JTextField _aid_component = null;

	public String get_aid_String()
	{
		String result = _aid_component.getText();

		return (result);
	}

	public void add_aid_toDialog()
	{
		_aid_component = new JTextField("", 20);
		add_toDialog("Aid", true, null, _aid_component);
		// Disabled so the AID can only come from the table selection through getData.
		_aid_component.setEnabled(false);

	}

	
	public void assembleDialog()
	{
	
		genericInit();
		add_aid_toDialog();
		// The default inner panel is registered before assembleMainPanel runs.
		_innerPanels.add(_defaultInnerPanel);
		
		assembleMainPanel();
		
		isCheckValidityOK();
	}

	public JPanel getMainPanel()
	{
		return _mainPanel;
	}

	protected void okButton_clicked()
	{
		
		edt_pre_Action();	
		
		// Throws NullPointerException if setAction was never called.
		overIlantableDltAction.fire();
	}

	
	public void okButtonClicked_failed()
	{
		
		  edt_post_failed_Action();
		  isCheckValidityOK();	
	}

	public void okButtonClicked_done()
	{
		
		//this is the post draw slatAction. 
		edt_post_successful_Action();
		// Reloads the drawer's table so the deleted entry no longer shows.
		_drawer.refreshButtonClicked();
		
	}

	
	public void getData()
	{
		ElementList elementList = _drawer.ilanTable_elemList;
		ArrayList<Integer> selectedRowIndecies = elementList.getSelectedRowIndicies();

		// An empty selection is treated like a null one, so both give rowIndex -1 and the field
		// keeps its previous text.
		if (selectedRowIndecies != null
			&& selectedRowIndecies.size() < 1)
		{
			selectedRowIndecies = null;
		}

		// Only the first selected index is used; a selection of [3, 5] gives row 3.
		int rowIndex = selectedRowIndecies == null
											? -1
											: selectedRowIndecies.get(0);

		if (rowIndex >= 0)
		{
			_aid_component.setText(_drawer.get_aid_From_ilanTable_at_index(rowIndex));

		}

		isCheckValidityOK();
	}

}
