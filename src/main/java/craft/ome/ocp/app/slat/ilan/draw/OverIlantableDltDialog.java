/*
 * Asks the user to confirm deleting the selected ilan table row. getData2 puts a "Delete <aid>?"
 * prompt into the label, assembleDialog lays out a dialog with only the aid field, and a finished
 * OK resets the drawer's entry dialog.
 */
package craft.ome.ocp.app.slat.ilan.draw;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.util.ElementList;

import java.util.ArrayList;

import javax.swing.JLabel;

public class OverIlantableDltDialog extends IlantableDltDialog {
	private static final String messagePrefix = "Delete ";
	private static final String messagePostfix = "?";
	private JLabel _label;
	
	public OverIlantableDltDialog(CraftContainer craftContainer, SlatContainer slatContainer, OverGenDraw drawer) {
		super(craftContainer, slatContainer, drawer);
	}
	
	public void getData2() {
		ElementList elemlist = _drawer.ilanTable_elemList;
		ArrayList<Integer> selectRows = elemlist.getSelectedRowIndicies();
	    // An empty selection list is turned into null, so the index below becomes -1 and no prompt
	    // text is set.
	    if (selectRows != null && selectRows.size() < 1) {
	      selectRows = null;
	    }
	    int idx = (selectRows == null ? -1 : selectRows.get(0)); //if >= 0 ,means has a row selected
	    if (idx >= 0) {
	    	String message = null;
			message = messagePrefix 
			  + _drawer.get_aid_From_ilanTable_at_index(idx)
			  + messagePostfix;
			_label.setText(message);
	    }
	}
	
	@Override
	public void assembleDialog() {
	    genericInit(); 

	    add_aid_toDialog();

	    _innerPanels.add(_defaultInnerPanel);
		assembleMainPanel();

		isCheckValidityOK();
	}

	@Override
	public void okButtonClicked_done() {
		super.okButtonClicked_done();
		
        // This runs after the superclass has finished its OK handling, so the entry dialog's
        // parameters are reset only at that point.
        _drawer.overIlantableEntDialog.initializeDialogParameters();
	}
}
