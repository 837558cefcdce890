/*
 * Specialises JSplitPane so that every constructor installs HMISplitPaneUI and records whether the
 * divider should carry controls. The remaining public methods cast the current UI to
 * HMISplitPaneUI and delegate to it, so they need that UI to still be installed; otherwise the
 * cast throws ClassCastException.
 */
package craft.base.fwk.util.hmi;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JSplitPane;

/**
 * A component that divides the screen into left and right (up and down
 * split) areas with a moving divider, and contains now also the controls
 * itself in the divider. 
 * To use that kind, just instantiate the standard JSplitPane components
 * code, aka
 * <code> HMISplitPane s_pane = new HMISplitPane(parameters).
 */
public class HMISplitPane extends JSplitPane {
	
  /**
   * Defaults to true; the no-argument constructor passes this value on, which works because field
   * initializers have run once super() returns.
   */
  protected boolean has_controls_in_divider = true;

  public HMISplitPane() {
	  super();
	  setupHMILaF(has_controls_in_divider);
  }
  
  public HMISplitPane(boolean controls_in_divider) {
	  super();
	  setupHMILaF(controls_in_divider);
  }
  
  public HMISplitPane(boolean controls_in_divider,
		  int newOrientation) {
	  super(newOrientation);
	  setupHMILaF(controls_in_divider);
  }
  
  public HMISplitPane(boolean controls_in_divider,
		  int newOrientation,
		  boolean newContinuousLayout) {
	  super(newOrientation,
			  newContinuousLayout);
	  setupHMILaF(controls_in_divider);
  }
  
  public HMISplitPane(boolean controls_in_divider,
		  int newOrientation,
		  Component newLeftComponent,
		  Component newRightComponent) {
	  super(newOrientation,
			  newLeftComponent,
			  newRightComponent);
	  setupHMILaF(controls_in_divider);
  }
  
  public HMISplitPane(boolean controls_in_divider,
		  int newOrientation,
		  boolean newContinuousLayout,
		  Component newLeftComponent,
		  Component newRightComponent) {
	  super(newOrientation,
			  newContinuousLayout,
			  newLeftComponent,
			  newRightComponent);
	  setupHMILaF(controls_in_divider);
  }
 
  /**
   * The flag is stored before setUI, so it already holds the requested value while the new UI is
   * installed.
   */
  protected void setupHMILaF(boolean controls_in_divider) {
  	has_controls_in_divider = controls_in_divider;
    setUI(new HMISplitPaneUI());
  }

  public boolean hasControlsInDivider() { return has_controls_in_divider; }

  /**
   * Changes the flag after construction and then calls the installed UI's
   * oneTouchExpandableChanged; setting the field alone would skip that call.
   */
  public void enableControlsInDivider(boolean enabled) {
  	has_controls_in_divider = enabled;
  	((HMISplitPaneUI)getUI()).oneTouchExpandableChanged();
  }

  /**
   * Both getters return whatever button the UI hands out; this class keeps no reference of its
   * own.
   */
  public JButton getARemoteLeftOneTouchButton() {
  	return ((HMISplitPaneUI)getUI()).getARemoteLeftOneTouchButton();
  }
  
  public JButton getARemoteRightOneTouchButton() {
  	return ((HMISplitPaneUI)getUI()).getARemoteRightOneTouchButton();
  }
  
  public void removeARemoteLeftOneTouchButton(JButton b) {
    ((HMISplitPaneUI)getUI()).removeARemoteLeftOneTouchButton(b);    
  }

  public void removeARemoteRightOneTouchButton(JButton b) {
    ((HMISplitPaneUI)getUI()).removeARemoteRightOneTouchButton(b); 
  }

}
