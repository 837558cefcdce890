/*
 * Extends the form with a privilege gate, a network element type lookup at construction, and
 * different apply outcomes. On failure the data is reloaded and then revalidated. On success the
 * data is reloaded and an information dialog is shown once per instance.
 */
package craft.ome.ocp.app.slat.commissioningTool.colan.draw;

import craft.base.app.slat.fwk.Processor;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.fwk.gui.CraftContainer;
import craft.ome.ocp.app.slat.StepCommonOmeOcp;

import javax.swing.JOptionPane;

public class OverGenDraw
    extends GenDraw
{
	/**
	 * The cast expects getStepCommon to return a StepCommonOmeOcp; any other type fails with a
	 * ClassCastException during construction.
	 */
	private StepCommonOmeOcp _slatComms = null;
    protected String neType = null;
	public boolean showWarning = true;
	
  public OverGenDraw
    ( CraftContainer craftContainer,
      SlatContainer  slatContainer,
      Processor      processor
    )
  { super(craftContainer, slatContainer, processor);
	  _slatComms = (StepCommonOmeOcp)slatContainer.getStepCommon();
	  neType = _slatComms.getNEType(craftContainer.getTL1Session());
  } 

  @Override

  public boolean isCheckValidityOK()
  {
	  // The privilege check runs first; when it fails, field validation is skipped, so the
	  // privilege message stays as the tooltip.
	  boolean isValid = isSecurityLevelOk();
	  if (isValid) {
  
		  String errorToolTipText = null, compToolTipText = null;
		  if ((compToolTipText = validate_ipaddr()) != null)
		      if (errorToolTipText == null) errorToolTipText = compToolTipText;
		    if ((compToolTipText = validate_netmask()) != null)
		      if (errorToolTipText == null) errorToolTipText = compToolTipText;
	
		  isValid = (errorToolTipText == null);
	
		  /*
		     * Enable or disable the Apply button, and then set the error message, if any,
		     * to be displayed as the tool tip for that button.
		     */
		  getApplyButton().setToolTipText(errorToolTipText);
		  getApplyButton().setEnabled(isValid);
	  }
		    return isValid;
  }

  public boolean isSecurityLevelOk()
  {
    // The threshold is inclusive: privilege 3 passes and privilege 2 disables Apply.
    boolean isValid = (_slatComms.userPrivilege >= 3);

    if (!isValid)
    { /*
       * Disable the Apply button and show the missing privilege as its tool tip.
       */
      getApplyButton().setToolTipText("Insufficient security privilege");
      getApplyButton().setEnabled(isValid);
    }
    return isValid;
  }

  @Override
  public void applyButtonClicked_failed(String message)
  { 
	  edt_post_Action(null);
	  // Reloads before revalidating, so validation runs against the reloaded values.
	  refreshButtonClicked();
	  isCheckValidityOK();
  }

	public boolean isShowWarning() {
		return showWarning;
	}
	
	public void setShowWarning(boolean showWarning) {
		this.showWarning = showWarning;
	}


	  @Override
	  public void applyButtonClicked_done()
	  { 
		  edt_post_Action(null);
		  refreshButtonClicked();
		  // The flag is cleared after the first dialog, so later successful applies on this drawer
		  // show no dialog.
		  if (isShowWarning()) {
			  // The dialog is modal and blocks until the user dismisses it.
			  JOptionPane.showConfirmDialog(_craftContainer, "Basic Commissioning has been done & now you can reseat the cards ", "Information Message"
			          , JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE);
			  setShowWarning(false);
		  }
	  }

}
