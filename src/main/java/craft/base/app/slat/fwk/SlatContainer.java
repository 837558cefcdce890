/*
 * Hosts a step-by-step commissioning panel inside a CraftContainer. The left side holds a step
 * list. The right side holds an action tab pane, a button row, an information text area and a
 * refresh panel. The tab pane always has an IPv4 tab, plus an IPv6 tab when the container is IPv6
 * capable and the step has a second entry. launch must run first: it creates the InfoArea and
 * StepList, builds the layout, registers a listener that disables everything when the TL1 session
 * loses association, and builds the StepCommon object by reflection. launchStep swaps the shown
 * step from a two-entry array, and step code reports progress through the comment, stepSuccess and
 * stepFailure methods, which pass their Swing work to ThreadControl. displayedStep and currentStep
 * record the shown step and drive tab enabling, the tab header height and the button row.
 */
package craft.base.app.slat.fwk;

import craft.base.fwk.application.PrintableApplication;
import craft.base.fwk.application.SaveableApplication;
import craft.base.fwk.event.CraftEvent;
import craft.base.fwk.event.CraftEventListener;
import craft.base.fwk.event.EventType;
import craft.base.fwk.gui.CraftApplication;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.loader.AppCreator;
import craft.base.fwk.loader.AppFactory;
import craft.base.fwk.save.OutputJpeg;
import craft.base.fwk.save.PrintUtilities;
import craft.base.fwk.state.CraftState;
import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.util.ComponentToolkit;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.ThreadControl;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicTabbedPaneUI;
import javax.swing.text.JTextComponent;

/**
 * This class provides a template to allow applications
 * to be developed that perform a sequence of operations
 * (each operation is called a step)
 *
 * SlatContainer is comprised of 3 main components:
 * 1 Step List
 *   - this gives the list of steps
 * 2 Info area
 *   - this is used to display a history of step actions
 * 3 Action areas
 *   - one per displayed step (IPv4 and, if capable, IPv6).
 *     Used to supply parameters for the action
 */   
public class SlatContainer extends JPanel implements 
       CraftApplication, SaveableApplication, PrintableApplication{
    /**
    * Used for serialisation
    */
    static final long serialVersionUID = 1L;
    /**
    * The component width
    */
    public static final int COMP_WIDTH = 450;
    /**
    * The component height
    */
    public static final int COMP_HEIGHT = 180;

    /**
    * The container associated with this slat instance
    */
    CraftContainer craftContainer = null;

    public static String[] paramType = 
                 {"string", "ipString", "integer"};

    
    /**
     * IPv4 entry of the step now in the action area. launchStep compares against it to skip
     * rebuilding a step that is already shown. processTabs and lostAssociationHandler dereference
     * it, so both need a step to have been launched first.
     */
    StepListEntry displayedStep = null;
    
    /**
    * The InfoArea component
    */
    InfoArea infoArea = null;

/**
    * The StepList component
    */
   StepList stepList = null;
   /**
    * Built lazily by getStepCommon through reflection. It stays null if the slat type is neither
    * basic nor advanced or if construction fails, and in that case a later call tries again.
    */
   StepCommon stepCommonClass = null;

/**
 * Product specific card type details
 */
    private String spCardType = null;

/**
 * Tabbed pane holding the IPv4 and IPv6 action areas
 */
    private JTabbedPane actionTabPane = null;

/**
 * A scroll pane which contains the action panel
 */
   private JScrollPane actionScrollPane = null;
   
   /**
    * Scroll pane for the IPv6 tab. It is created together with ipv6actionPanel by whichever of
    * getActionIPv6ScrollPane and getIPv6ActionPanel runs first.
    */
   private JScrollPane actionIpv6ScrollPane = null;
   

/**
 * The buttons at the bottom of the step list
 */
   private JButton prevButton = null;
   private JButton nextButton = null;
   
// Labels
/**
    * The step title label.
    */
   private JLabel stepTitleLabel = null;
/**
 * The variable used to add a blank label
 */
   private JLabel stepBlankLabel = null;
/**
    * The list title label.
    */
   private JLabel listTitleLabel = null;
/**
    * The asterisk label.
    */
   private JLabel asteriskLabel = null;
/**
    * The information label.
    */
   private JLabel informationLabel = null;

    private Box asteriskBox = null;
    /**
     * Host for the IPv4 step panel, viewed through actionScrollPane in tab 0. launchStep empties
     * and refills it on every step change.
     */
    private JPanel actionPanel = null;
    
    /**
     * Host for the IPv6 step panel, shown in tab 1 only while the IPv6 tab exists.
     */
    private JPanel ipv6actionPanel = null;
    
    /**
     * Horizontal BoxLayout row that steps fill with their own buttons. launchStep and the tab
     * change listener clear it on every step change and tab switch, so buttons added to it do not
     * outlive the step that added them.
     */
    private JPanel buttonsPanel = null;
    private JPanel listTitlePanel = null;
    private JPanel stepTitlePanel = null;
    /**
     * BorderLayout panel below the info area. addRefreshArea pins the JRefreshPanel to its east
     * edge, and it is emptied together with the button row.
     */
    private JPanel refreshPanel = null;
    private JPanel asteriskPanel = null;
    private JPanel prevNextPanel = null;

/**
 * Refresh time stamp indicator
 */
    private JRefreshPanel _refreshArea = null;
    
    /**
     * Minimum size for the action tab pane and both scroll panes: 450 wide and 280+37 = 317 high.
     */
    private Dimension minSize = new Dimension(COMP_WIDTH, 280+37);
     
    private Dimension prefSize = new Dimension(520, 600);
	
	/**
	 * The array from the last launchStep call. Index 0 is the IPv4 entry and index 1 is the IPv6
	 * entry, which may be null. Both the tab change listener and the tab header height calculation
	 * read it.
	 */
	private StepListEntry[] currentStep = null;
	
	private boolean isSingleShelfIp = false;
	
 /**
  * HTML style header used for step text.
  */   
   String cssStyleStr;
   
   /**
    * Comms configuration set by the steps data
    */
   String commsConfig = null;

   /**
    * isIPv4Enabled and isIPv6Enabled are read by processTabs to enable tab 0 and tab 1.
    * isIPv6Capable decides whether launchStep ever adds an IPv6 tab and whether the tab header is
    * drawn at all.
    */
   public boolean isIPv6Enabled = false;
   public boolean isIPv4Enabled = true;
   public boolean isIPv6Capable = false;   

   /**
    * Step names, without their leading number, whose IPv4 tab stays enabled even when
    * isIPv4Enabled is false. getVersionIndependantList supplies a default entry when the list is
    * empty.
    */
   public ArrayList<String> versionIndependantList = new ArrayList<String>();
   
   /**
    * Text written to the info area, as both comment and status, by the stepSuccess variants that
    * take no comment.
    */
   final String STEP_SUCCESS_STR = "Operation completed successfully";

   /**
    * The CRAFT Event Listener
    */
   private MyEventListener craftEventListener = null;
	   
   /**
    * Reacts only to STATE_CHANGE events whose source state is TL1SESSION, and calls
    * lostAssociationHandler only when that state becomes LOST_ASSOCIATION. Every other event and
    * state is ignored.
    */
   private class MyEventListener implements CraftEventListener{
	   @Override
	public void craftEventOccurred(CraftEvent event){

		   if(event.getId() == EventType.STATE_CHANGE){
			   CraftState state = (CraftState) event.getSource();
			   switch(state.getName()){
			   	case TL1SESSION:
			       	if(state.getState() == STATE.LOST_ASSOCIATION){
			       		lostAssociationHandler();
			       	}
			   		break;
			   	default:
			   		break;
			   }
		   }
		   		   
	   }
   }
   
   /**
    * Disables the whole container first and then closes the dialogs owned by the displayed step.
    * displayedStep is dereferenced here, so this needs a step to have been launched before
    * association is lost.
    */
   public void lostAssociationHandler(){
	   
	   ThreadControl.runWithAwtEventThread( new Runnable() {
			public void run() {
				//Disable the complete slat 
				disableAllComponents();
				
				//Close the child dialog 
				displayedStep.getStepObject().closeDialogs();
			}
		});
   }
   
   /**
    * To disable Slat on lostAssociation
    */
   private void disableAllComponents(){
	    ThreadControl.runWithAwtEventThread(new Runnable() {				
			public void run() {					
				// The whole container is passed to ComponentToolkit.disable, not just the action
				// area, so the step list goes with it.
				ComponentToolkit.disable(SlatContainer.this);
			}
		});
    }
  
	/**
	* Implements the actions performed by the
	* previous button through the StepList
	*/
   ActionListener prevButtonListener = new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
         processPreviousButton();
      }
   };

	/**
	* Implements the actions performed by the
	* next button through the StepList
	*/
   ActionListener nextButtonListener = new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
         processNextButton();
      }
   };

   static{
      // Register this class by name with the class AppCreator
      AppCreator.appFactories.put("craft.app.slat.fwk.SlatContainer",
                       new SlatFact());
   }
   
   
   /**
    * infoArea and stepList must exist before initializeView runs, because createActionPanel adds
    * infoArea.getTextArea() and createListPanel adds stepList. getCssStyleStr also runs before the
    * view is built, so cssStyleStr is ready when steps ask for it.
    */
   public void launch(CraftContainer myContainer) {
      craftContainer = myContainer;
      infoArea = new InfoArea(craftContainer);
      stepList = new StepList(craftContainer, this);
      getCssStyleStr();
      initializeView();
      stepList.repaint();
      // Kept in a field so that destroy can unregister the same instance.
      craftEventListener = new MyEventListener();
      craftContainer.craft.eventManager.addMyEventListener(craftEventListener);
      // The StepCommon object has to exist before its comms configuration can be processed. If it
      // could not be built, processCommsConfig simply does nothing.
      getStepCommon();
      processCommsConfig();
   }
   
   private void processCommsConfig(){
	   if(stepCommonClass!=null){
		   stepCommonClass.processCommsConfig();
	   }
   }
   
   /**
    * Builds the product-specific StepCommon once and caches it. The class name comes from
    * BasicStepsData for slat type "basic" or from CommonStepsData for "advanced". Any other type
    * prints a message and returns null. The class is loaded by name and needs a public constructor
    * taking (CraftContainer, SlatContainer), and this instance is passed as the second argument.
    */
   public StepCommon getStepCommon() {
		if (stepCommonClass == null) {
			String productSpecificClassName = null;

                    /* Get the product specific slat classname for the slat type */
                    if (craftContainer.getSlatType().equals("basic") ) {
                        BasicStepsData stepsData = new BasicStepsData(craftContainer, this);
                        productSpecificClassName = stepsData.getProductSpecificClassName();
                    } 
                    
                    if (craftContainer.getSlatType().equals("advanced") ) {
                        CommonStepsData stepsData = new CommonStepsData(craftContainer, this);
                        productSpecificClassName = stepsData.getProductSpecificClassName();
                    }
            
                    if (productSpecificClassName == null) {
			            System.out.println("Undefined NSAT launch type (should be basic or advanced)");
			            return null;
			        }
	            
                    /* use java reflection to call the StepCommon class */
      
                    try
                    {
                        // Class-not-found, instantiation and access errors raise a warning pop-up
                        // naming the class. Other reflection errors only print a stack trace. In
                        // every failing case stepCommonClass stays null and null is returned.
                        Class prodClass = Class.forName(productSpecificClassName);
                
                        Class[] classTypes = new Class[] {CraftContainer.class, SlatContainer.class};
                        Constructor prodConstr = prodClass.getConstructor(classTypes);
                
                        Object[] classObj = new Object[] {craftContainer, this};
                        Object stepCommonClassObj = (Object) prodConstr.newInstance(classObj);
                        // The cast requires the named class to be a StepCommon.
                        stepCommonClass = (StepCommon) stepCommonClassObj;
               		}
               		catch (ClassNotFoundException exc)
               		{ showPopUp( "ClassNotFound - "+productSpecificClassName);
               		}
               		catch (InstantiationException exc)
               		{ 	showPopUp( "Instantiation error - "+productSpecificClassName);
               		}   
               		catch (IllegalAccessException exc)
               		{ showPopUp( "Illegal Access - "+productSpecificClassName);
               		}   
               		catch (SecurityException e) {
                      e.printStackTrace();
               		} catch (NoSuchMethodException e) {
                      e.printStackTrace();
               		} catch (IllegalArgumentException e) {
                      e.printStackTrace();
               		} catch (InvocationTargetException e) {
                      e.printStackTrace();
               		}
	           }
				
	    
			return stepCommonClass;
		}

   /**
    * This and the other info area methods below hand their update to
    * ThreadControl.runWithAwtEventThread rather than touching the InfoArea directly on the
    * caller's thread.
    */
   public void clearInfoArea() {
	    ThreadControl.runWithAwtEventThread(new Runnable() {					
			public void run() {						        
		        infoArea.clearInfoArea();
			}
		});
      
   }

   /**
    * Both texts are passed unchanged to InfoArea.newComment, which decides how the comment and the
    * status text are used.
    */
   public void newComment(final String comment, final String statusComment) {
	   
	   ThreadControl.runWithAwtEventThread(new Runnable() {						
			public void run() {							
			     infoArea.newComment(comment, statusComment);
			}
		});	   
   }
   /**
    * This will perform a new line comment on the info area
    * @param comment
    * @param statusComment
    */
   public void newLineComment(final String comment, final String statusComment) {
	   
	   // Uses InfoArea.newLineComment; the comment and status are handled the same way as in
	   // newComment.
	   ThreadControl.runWithAwtEventThread(new Runnable() {						
			public void run() {							
			     infoArea.newLineComment(comment, statusComment);
			}
		});	   
   }

   public void newCommentWithNewline(final String comment, final String statusComment) {
	   
	   ThreadControl.runWithAwtEventThread(new Runnable() {						
			public void run() {							
			     infoArea.newCommentWithNewline(comment, statusComment);
			}
		});	   
   }

   /**
    * Only comment text is appended; no status text goes with it.
    */
   public void appendComment(final String comment) {
	   
	   ThreadControl.runWithAwtEventThread(new Runnable() {						
			public void run() {							
			     infoArea.appendComment(comment);
			}
		});	   
   }

   /**
    * Writes the failure text and then marks the step that StepList treats as current as failed.
    * Both actions sit in one runnable, so the text always comes before the mark.
    */
   public void stepFailure(final String comment, final String statusComment) {
	  
	   Runnable failureRunnable = new Runnable() {						
			public void run() {							
			     infoArea.newLineFailureComment(comment, statusComment);
			     stepList.markFailed();			     
			}
		};		
		ThreadControl.runWithAwtEventThread(failureRunnable);		
   }
   /**
    * This will mark the specified StepListEntry as failed.
    * @param comment
    * @param statusComment
    * @param stepIdx
    */
   public void stepFailure(final String comment, final String statusComment, final int stepIdx) {
		  
	   // Same as the one-step version, but marks the list entry at stepIdx instead of the current
	   // one.
	   Runnable failureRunnable = new Runnable() {						
			public void run() {							
			     infoArea.newLineFailureComment(comment, statusComment);
			     stepList.markFailed(stepIdx);			     
			}
		};		
		ThreadControl.runWithAwtEventThread(failureRunnable);			   
   }
   
   /**
    * Differs from stepFailure only in using failureCommentWithNewline for the text; the marking is
    * the same.
    */
   public void stepFailureWithNewline(final String comment, final String statusComment) {
	  
	   Runnable failureRunnable = new Runnable() {						
			public void run() {							
			     infoArea.failureCommentWithNewline(comment, statusComment);
			     stepList.markFailed();			     
			}
		};		
		ThreadControl.runWithAwtEventThread(failureRunnable);		
   }
   /**
    * This will mark the specified StepListEntry as failed.
    * @param comment
    * @param statusComment
    * @param stepIdx
    */
   public void stepFailureWithNewline(final String comment, final String statusComment, final int stepIdx) {
		  
	   Runnable failureRunnable = new Runnable() {						
			public void run() {							
			     infoArea.failureCommentWithNewline(comment, statusComment);
			     stepList.markFailed(stepIdx);			     
			}
		};		
		ThreadControl.runWithAwtEventThread(failureRunnable);			   
   }

   /**
    * Writes STEP_SUCCESS_STR as both comment and status, then marks the current step passed, in
    * one runnable.
    */
   public void stepSuccess() {
	   
	   Runnable successRunnable = new Runnable() {						
			public void run() {							
			     infoArea.newLineComment(STEP_SUCCESS_STR, STEP_SUCCESS_STR);
			     stepList.markPassed();
			}
		};		
		ThreadControl.runWithAwtEventThread(successRunnable);
   }
   /**
    * This will mark the specified StepListEntry as successful.
    * @param stepIdx
    */
   public void stepSuccess(final int stepIdx) {
	   
	   Runnable successRunnable = new Runnable() {						
			public void run() {							
			     infoArea.newLineComment(STEP_SUCCESS_STR, STEP_SUCCESS_STR);
			     stepList.markPassed(stepIdx);
			}
		};		
		ThreadControl.runWithAwtEventThread(successRunnable);
   }

   /**
    * Differs from stepSuccess only in using newCommentWithNewline for the text.
    */
   public void stepSuccessWithNewline() {
	   
	   Runnable successRunnable = new Runnable() {						
			public void run() {							
			     infoArea.newCommentWithNewline(STEP_SUCCESS_STR, STEP_SUCCESS_STR);
			     stepList.markPassed();
			}
		};		
		ThreadControl.runWithAwtEventThread(successRunnable);
   }
   /**
    * This will mark the specified StepListEntry as successful.
    * @param stepIdx
    */
   public void stepSuccessWithNewline(final int stepIdx) {
	   
	   Runnable successRunnable = new Runnable() {						
			public void run() {							
			     infoArea.newCommentWithNewline(STEP_SUCCESS_STR, STEP_SUCCESS_STR);
			     stepList.markPassed(stepIdx);
			}
		};		
		ThreadControl.runWithAwtEventThread(successRunnable);
   }
   
   /**
    * The caller's comment replaces STEP_SUCCESS_STR in both the comment and status slots.
    */
   public void stepSuccess(final String comment) {
	   
	   Runnable successRunnable = new Runnable() {						
			public void run() {							
			     infoArea.newLineComment(comment, comment);
			     stepList.markPassed();
			}
		};		
		ThreadControl.runWithAwtEventThread(successRunnable);
   }
   /**
    * This will mark the specified StepListEntry as successful.
    * @param comment
    * @param stepIdx
    */
   public void stepSuccess(final String comment, final int stepIdx) {
	   
	   Runnable successRunnable = new Runnable() {						
			public void run() {							
			     infoArea.newLineComment(comment, comment);
			     stepList.markPassed(stepIdx);
			}
		};		
		ThreadControl.runWithAwtEventThread(successRunnable);
   }

   public void stepSuccessWithNewline(final String comment) {
	   
	   Runnable successRunnable = new Runnable() {						
			public void run() {							
			     infoArea.newLineComment(comment, comment);
			     stepList.markPassed();
			}
		};		
		ThreadControl.runWithAwtEventThread(successRunnable);
   }
   /**
    * This will mark the specified StepListEntry as successful.
    * @param comment
    * @param stepIdx
    */
   public void stepSuccessWithNewline(final String comment, final int stepIdx) {
	   
	   Runnable successRunnable = new Runnable() {						
			public void run() {							
			     infoArea.newLineComment(comment, comment);
			     stepList.markPassed(stepIdx);
			}
		};		
		ThreadControl.runWithAwtEventThread(successRunnable);
   }

   /**
    * Returns the current step's list mark to its empty state, clearing a pass or fail mark.
    */
   public void stepDefaultState() {
	  
	   Runnable defaultStateRunnable = new Runnable() {						
			public void run() {							
			     stepList.markEmpty();
			}
		};		
		ThreadControl.runWithAwtEventThread(defaultStateRunnable);	   
   }   
   /**
    * This will update the StepListEntry to its default state.
    * @param stepIdx
    */
   public void stepDefaultState(final int stepIdx) {
	  
	   Runnable defaultStateRunnable = new Runnable() {						
			public void run() {							
			     stepList.markEmpty(stepIdx);
			}
		};		
		ThreadControl.runWithAwtEventThread(defaultStateRunnable);	   
   }   

   /**
    * Read directly on the caller's thread, not through ThreadControl.
    */
   public int getSelectedStepIndex() {
	   
	   return stepList.getSelectedStepIndex();
	   
   }

   /**
    * Shows a modal warning over the current parent craft frame. Unlike the comment methods, this
    * uses runImmediatelyWithAwtEventThread. The InterruptedException and InvocationTargetException
    * it declares are caught and only printed.
    */
   public void showPopUp(final String comment) {
	
	try {
		ThreadControl.runImmediatelyWithAwtEventThread(new Runnable() {
			public void run() {
				/* display pop up with specific error message */
					  JOptionPane.showMessageDialog(craftContainer.getCurrentParentCraftFrame(),
								              comment,
								              "Warning",
								              JOptionPane.WARNING_MESSAGE);											
			}
		});
	} catch (InterruptedException e) {
		e.printStackTrace();
	} catch (InvocationTargetException e) {
		e.printStackTrace();
	}	
}

/**
 * Same as showPopUp(String), but with a title chosen by the caller instead of "Warning".
 */
public void showPopUp(final String comment, final String title) {
				
	try {
		ThreadControl.runImmediatelyWithAwtEventThread(new Runnable() {
			public void run() {
				/* display pop up with specific error message */
					  JOptionPane.showMessageDialog(craftContainer.getCurrentParentCraftFrame(),
								              comment,
									          title,
								              JOptionPane.WARNING_MESSAGE);											
			}
		});
	} catch (InterruptedException e) {
		e.printStackTrace();
	} catch (InvocationTargetException e) {
		e.printStackTrace();
	}	
}

   /**
    * Returns true only when the user picks OK. The dialog writes a marker into a one-slot array,
    * and that slot is checked after runImmediatelyWithAwtEventThread returns. Cancel, closing the
    * dialog, or a caught exception all leave the slot null, which gives false.
    */
   public boolean isOkPopUpButton(final String comment, final String title) {
	   // A final array lets the anonymous Runnable hand a value back to this method.
	   final Object[] results = new Object[1];	   
	
	   try {
		     	
		      ThreadControl.runImmediatelyWithAwtEventThread( new Runnable() {
					public void run() {
						  
						     int option = JOptionPane.showConfirmDialog(craftContainer.getCurrentParentCraftFrame(), comment, title, JOptionPane.OK_CANCEL_OPTION);
							 if (option == JOptionPane.OK_OPTION){
								results[0] = "do_it!";
							 }				      
					}
				});
		      
	   } catch (InterruptedException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		 if (results[0] != null) {
		   	     return true;
		      } else {
		      return false; }
   }


   /**
    * Uses the same one-slot scheme with a Yes/No dialog. Only Yes gives true; No, closing the
    * dialog or a caught exception gives false.
    */
   public boolean isYesNoPopUpButton(final String comment, final String title) {
	   
	   final Object[] results = new Object[1];	   
		
	   try {
		     	
		      ThreadControl.runImmediatelyWithAwtEventThread( new Runnable() {
					public void run() {
						  
						     int option = JOptionPane.showConfirmDialog(craftContainer.getCurrentParentCraftFrame(), comment, title, JOptionPane.YES_NO_OPTION);
							 if (option == JOptionPane.YES_OPTION){
								results[0] = "do_it!";
							 }				      
					}
				});
		      
	   } catch (InterruptedException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		 if (results[0] != null) {
		   	     return true;
		      } else {
		      return false; }
   }
   
 
/**
 * Called by each step class to change
 * the title for the step.
 * Titles without ".0" lose their first two characters.
 */ 
   public void setStepTitle(String stepTitle) {
	   
	   // Example: "1 Start" is shown as "Start", while "2.0 Setup" is shown whole. A title without
	   // ".0" therefore needs at least two characters.
	   final String stepTitleRunnable = stepTitle;
	   
	   ThreadControl.runWithAwtEventThread(new Runnable() {						
			public void run() {			  
		  if (stepTitleRunnable.indexOf(".0") == -1) {                      
		     getStepTitleLabel().setText(stepTitleRunnable.substring(2));
		  } else {
		     getStepTitleLabel().setText(stepTitleRunnable);	
		  }			     
			}
		});	   
	   
   }
   
   /**
    * Reads the label field directly, so it relies on getStepTitleLabel having created the label;
    * initializeView does this through getStepTitlePanel.
    */
   public String getStepTitle( ) {
      return stepTitleLabel.getText();
   }

   /**
    * Anything added here goes into the shared button row, so it lasts only until the next step
    * change or tab switch clears the row.
    */
   public void addButton(JButton newButton) {
      getButtonsPanel().add(newButton);
   }
   
   /**
    * A JLabel holding the given text serves as spacing before the button.
    */
   public void addSpaceAndButton(String space, JButton newButton) {
      getButtonsPanel().add(new JLabel(space));
      getButtonsPanel().add(newButton);
   }

   public void addSpaceBetweenButtons(String space) {
      getButtonsPanel().add(Box.createHorizontalGlue());
   }
   
   public void addGlueAndButton(JButton newButton) {
      getButtonsPanel().add(Box.createHorizontalGlue());
      getButtonsPanel().add(newButton);
   }

    /**
     * Returns an enabled button whose component name is the label plus "Button", so "Apply" gives
     * "ApplyButton". The caller still has to add the button to the row.
     */
    public JButton makeButton(String label, ActionListener listener){
        JButton button = new JButton();
        button.setEnabled(true);
        button.setText(label);
        button.setName(label + "Button");
        button.setBounds(15,180,110,20);
        button.addActionListener(listener);
        return button;
    }

    /**
     * A non-final button is followed by a 5 pixel rigid gap. The final refresh button is preceded
     * by horizontal glue, which pushes it to the right end of the row.
     */
    public void addButton(JButton newButton, boolean finalRefreshButton) {
        if (!finalRefreshButton) {
            getButtonsPanel().add(newButton);
            getButtonsPanel().add(Box.createRigidArea(new Dimension(5, 0)));
        } else {
            getButtonsPanel().add(Box.createHorizontalGlue());
            getButtonsPanel().add(newButton);
        }
    }
   
   /**
    * Walks the component tree depth first, enabling or disabling each child before its parent.
    * Each recursive call passes its own runnable to ThreadControl.
    */
   public void setEnabled(final Component component, final boolean enabled) {
      
	   ThreadControl.runWithAwtEventThread(new Runnable() {				
			public void run() {				
		 	   if (component instanceof Container) {
			      Container container = (Container) component;
			      for (int i=0; i<container.getComponentCount(); i++)
			         setEnabled(container.getComponent(i), enabled);
			   }
			   component.setEnabled(enabled);		   
			}
		});   
   }

   /**
    * Disables the IPv4 action panel tree, every JButton in the button row (adding a tooltip) and
    * the refresh area. Non-button components in the row are left alone. This needs addRefreshArea
    * to have set _refreshArea.
    */
   public void disableAll() {

	   ThreadControl.runWithAwtEventThread(new Runnable() {				
			public void run() {
				
		     setEnabled(actionPanel, false);
		     JPanel buttonsPanel = getButtonsPanel();
		     int componentCount = buttonsPanel.getComponentCount();
		     for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
		        Component component = buttonsPanel.getComponent(componentIndex);
		        if (component instanceof JButton) {
		           component.setEnabled(false);
		           ((JButton) component).setToolTipText("Can't perform this action while other actions are in progress");
		        }
		     }
		     _refreshArea.setEnabled(false);					
			
			}
		});
      
   }

   /**
    * Reverses disableAll only in part. The action panel and refresh area are enabled again, but in
    * the button row only buttons whose text starts with Apply, Confirm or Add are enabled. Other
    * buttons stay as they were and get a tooltip asking for a table selection.
    */
   public void resetAll() {
	   
	    ThreadControl.runWithAwtEventThread(new Runnable() {				
		     public void run() {
					
		   		setEnabled(actionPanel, true);
		   		JPanel buttonsPanel = getButtonsPanel();
		   		int componentCount = buttonsPanel.getComponentCount();
		   		for (int componentIndex = 0; componentIndex < componentCount; componentIndex++) {
		   		   Component component = buttonsPanel.getComponent(componentIndex);
		   		   if (component instanceof JButton) {
		   		      JButton button = (JButton )component;
		   		      String buttonText = button.getText();
		   		      // Apply, Confirm and Add buttons are enabled again
		   		      if (buttonText.startsWith("Apply") || buttonText.startsWith("Confirm") ||
		  		             buttonText.startsWith("Add")) {
		   		         button.setEnabled(true);
		   		         button.setToolTipText(null);
		   		      }
		   		      else {
		   		         // other buttons need a table selection
		   		         button.setToolTipText("Select an entry from the table to perform this action");
		   		      }
		   		   }
		   		}
		   		_refreshArea.setEnabled(true);					
					
				
				}
      });
   }


/**
 * This will take in a reference to a 
 * refresh panel.
 * Used to display time stamps on
 * the step display
 */
   public void addRefreshArea(JRefreshPanel refreshArea) {
	   
	   // A null panel is ignored, and _refreshArea keeps its previous value.
	   if (refreshArea == null) return; 
	   _refreshArea = refreshArea;
       // refreshPanel must already exist, which initializeView ensures through getRefreshPanel.
       // launchStep and the tab listener later remove it again with removeAll.
       refreshPanel.add(_refreshArea, BorderLayout.EAST);
   }

   /**
    * Stamps the given panel with the date carried by the retrieve command. With a null command or
    * a null date, the current time is used instead.
    */
   public void setLastRefreshTime(final TL1_Message_Def aRtrvTL1Cmd, final JRefreshPanel refreshPanel) {
	   
	   ThreadControl.runWithAwtEventThread(new Runnable() {				
			public void run() {
		
		 Date date = null;
	     if (aRtrvTL1Cmd != null) {
	        date = aRtrvTL1Cmd.getDateObject();
	     } 
         refreshPanel.setDate((date == null) ? new Date() : date );					
			}
		});   
   }   
   
   
/**
 * Returns the string style for the container
 */
   public String getHTMLStyle() {
      return cssStyleStr;
   }

 /**
 * Returns a reference to the stepList
*/ 
   public StepList getStepList() {
      return stepList;
   }

/*
 * Unblocks all steps in the step list.
 */
  public void unblockSlatSteps(){
	  
	  ThreadControl.runWithAwtEventThread(new Runnable() {				
			public void run() {					
					stepList.unblockSlatSteps();				
			}
		});	  
  }
	
  /**
   * The step is found by title inside StepList. launchStep refuses to show an entry whose
   * isStepBlocked flag is set.
   */
  public void blockStep(final String stepTitle, final String toolTipText){
	  ThreadControl.runWithAwtEventThread(new Runnable() {				
			public void run() {					
				stepList.blockStep(stepTitle, toolTipText);				
			}
		});	
  } 
  
  public void unblockStep(final String stepTitle){
	  ThreadControl.runWithAwtEventThread(new Runnable() {				
			public void run() {					
				stepList.unblockStep(stepTitle);				
			}
		});	
	
  }

/**
 * An index at or past the tab count is ignored. For example, 1 is ignored when only the IPv4 tab
 * exists.
 */
public void setTabEnabled(int index, boolean enabled){
      if (getActionTabbedPane().getTabCount() > index){
           getActionTabbedPane().setEnabledAt(index, enabled);
      }
}


  /**
   * Hides every step in the list; displaySlatSteps shows them again.
   */
  public void eraseSlatSteps() {
	  ThreadControl.runWithAwtEventThread(new Runnable() {				
			public void run() {					
				stepList.eraseSlatSteps();				
			}
		});	
	  
  }

  public void displaySlatSteps() {
	  ThreadControl.runWithAwtEventThread(new Runnable() {				
			public void run() {					
				stepList.displaySlatSteps();				
			}
		});
	    
  }

  /**
   * Used to erase a step from the display.
   */
   public void eraseStep(final String stepTitle) {
	   ThreadControl.runWithAwtEventThread(new Runnable() {				
			public void run() {					
				stepList.eraseStep(stepTitle);				
			}
		});
	   
   } 

   /**
    * Shows a single step, found by title, that eraseStep hid.
    */
   public void displayStep(final String stepTitle) {
	   ThreadControl.runWithAwtEventThread(new Runnable() {				
			public void run() {					
				stepList.displayStep(stepTitle);				
			}
		});
	   
   } 
   
   

    /**
     * The shelf is stored on the CraftContainer, not in this class.
     */
    public void setShelfId(String shelfAid){
		craftContainer.setSelectedShelf(shelfAid);
		
	}

	/**
	 * Set the comms configuration
	 * 
	 * @param configuration the comms configuration
	 */	
    public void setCommsConfiguration(String configuration){
		commsConfig =  configuration;
		
	}

   /**
    * Get the CommsConfiguration that has been set up 
    * @return String 
    */
    public String getCommsConfiguration(){
		
		return this.commsConfig;		
	}
    
    /**
     * Sets the flag to determine if the Application controls a single shelf ip
     * @param isSingleShelfIp boolean
     */
    public void setIsSingleShelfIp(boolean isSingleShelfIp){
    	this. isSingleShelfIp = isSingleShelfIp;
    }
    
    /**
     * Gets the flag to determine if the Application controls a single shelf ip
     * @return boolean isSingleShelfIp
     */
    public boolean getIsSingleShelfIp(){
    	return this.isSingleShelfIp;
    }

/**
 * Adds the sub step lists to the panel
 */ 
	public void addStepList(final String stepsDataClassName){
		
		// Loads the named StepsData class, constructs it with (CraftContainer, this container) and
		// appends its steps to the StepList. Any reflection failure is printed together with the
		// class name, and no steps are added.
		ThreadControl.runWithAwtEventThread(new Runnable() {				
			public void run() {	
		
					try
			        {  
			            Class stepsDataClass = Class.forName(stepsDataClassName);
			        		            
			            Class[] classTypes = new Class[] {CraftContainer.class, SlatContainer.class};
			            Constructor con = stepsDataClass.getConstructor(classTypes);
			            
			            Object[] classObj = new Object[] {craftContainer, SlatContainer.this};
			            Object obj = (Object) con.newInstance(classObj);
			            // The cast requires the loaded class to be a StepsData.
			            stepList.addSteps((StepsData)obj);
			            
			      }
			      
			      catch (ClassNotFoundException exc)
			      { System.out.println(exc.toString() + " - " + stepsDataClassName);
			      }
			      catch (InstantiationException exc)
			      { System.out.println(exc.toString() + " - " + stepsDataClassName);
			      }   
			      catch (IllegalAccessException exc)
			      { System.out.println(exc.toString() + " - " + stepsDataClassName);
			      }
			      catch (NoSuchMethodException exc)
			      { System.out.println(exc.toString() + " - " + stepsDataClassName);
			      }
			      catch (InvocationTargetException exc)
			      { System.out.println(exc.toString() + " - " + stepsDataClassName);
			      }
			      
				}
		});
		
	}
	
	
	/**
	 * Sets the card type details for use on spNeid
	 * @param spCardType
	 */
	public void setSpCardType( String spCardType ){
		this.spCardType = spCardType;
	}

	/**
	 * Returns the card type details for use on spNeid
	 * @return
	 */
	public String getSpCardType(){
		return spCardType;
	}

	   /** 
	    * validateComponent - check given text editor is enabled and 
	    * is correctly formatted to the component
	    * @param component the text component
	    * @param toolTipText the label of the parameter
	    * @param compValidationText component validation text
	    * @param mandatory whether the parameter must be entered
	    */
	   public String validateComponent(JTextComponent component,
	                                    String toolTipText,
	                                    String compValidationText,
	                                    boolean mandatory) {
	      // Returns null when the component is null, disabled or valid, and the error text
	      // otherwise. An enabled, mandatory, empty field gives toolTipText followed by ":
	      // mandatory parameter not entered". A non-empty field returns compValidationText, where
	      // "" means valid, so compValidationText must not be null in that case. An empty optional
	      // field is always valid.
	      String errorText = null;
	      
	      if (component != null) {
	         if (component.isEnabled()) {
	            if (mandatory && (component.getText().length() == 0)) {
	            	errorText = toolTipText + ": mandatory parameter not entered";
	            }
	            if ((errorText == null) && (component.getText().length() > 0)) {
	            	errorText = compValidationText;
	                                        
	               if (errorText.equals("")) {
	                  errorText = null;
	               }
	            }
	         }
	      }
	      return errorText;
	   }
	   

/* ------------------------------------------------------------- */
//											  INITIALIZING DISPLAY METHODS
/* ------------------------------------------------------------- */

/**
 * The initial view method
 *
 * This method is used to initialize the display (presentation)
 */
   private void initializeView() {
      // Two rows in a GridBagLayout. The titles sit in row 0 with 0.15 of the spare height and no
      // fill. The list and action area sit in row 1 with 0.85 of the spare height and fill in both
      // directions.
      GridBagLayout gridbag = new GridBagLayout();
      setLayout(gridbag);
      GridBagConstraints constraintsTitlesPanel = new GridBagConstraints();
      GridBagConstraints constraintsListActionPanel = new GridBagConstraints();

      constraintsTitlesPanel.gridx = 0;
      constraintsTitlesPanel.gridy = 0;
      constraintsTitlesPanel.gridwidth = 1;
      constraintsTitlesPanel.gridheight = 1;
      constraintsTitlesPanel.fill = GridBagConstraints.NONE;
      constraintsTitlesPanel.anchor  
            = GridBagConstraints.FIRST_LINE_START;
      constraintsTitlesPanel.weightx = 1.0;
      constraintsTitlesPanel.weighty = 0.15;
      constraintsTitlesPanel.insets = new Insets(6,0,0,0);
      add(createTitlesPanel(), constraintsTitlesPanel);
	  
      constraintsListActionPanel.gridx = 0;
      constraintsListActionPanel.gridy = 1;
      constraintsListActionPanel.gridwidth = 1;
      constraintsListActionPanel.gridheight = 1;
      constraintsListActionPanel.fill = GridBagConstraints.BOTH;
      constraintsListActionPanel.anchor  
            = GridBagConstraints.LAST_LINE_START;
      constraintsListActionPanel.weightx = 1.0;
      constraintsListActionPanel.weighty = 0.85;
      constraintsListActionPanel.insets = new Insets(0,0,0,0);
      add(createListActionPanel(), constraintsListActionPanel);

   }

/**
 * This will allow us to create
 * a title panel containing the label
 * text for the list, and step titles
 */
   private JPanel createTitlesPanel() {
      // Two columns: the list title takes 0.2 of the spare width, and the step title takes 0.8
      // with a 70 pixel left inset that moves it over the action area.
      GridBagConstraints constraintsListTitlePanel = new GridBagConstraints();
      GridBagConstraints constraintsStepTitlePanel = new GridBagConstraints();
      JPanel titlesPanel = new JPanel();

      titlesPanel.setLayout(new GridBagLayout());

      constraintsListTitlePanel.gridx = 0;
      constraintsListTitlePanel.gridy = 0;
      constraintsListTitlePanel.gridwidth = 1;
      constraintsListTitlePanel.gridheight = 1;
      constraintsListTitlePanel.fill = GridBagConstraints.HORIZONTAL;
      constraintsListTitlePanel.anchor  
            = GridBagConstraints.FIRST_LINE_START;
      constraintsListTitlePanel.weightx = 0.2;
      constraintsListTitlePanel.weighty = 1.0;
      constraintsListTitlePanel.insets = new Insets(0,0,0,0);
      titlesPanel.add(getListTitlePanel(), constraintsListTitlePanel);

      constraintsStepTitlePanel.gridx = 1;
      constraintsStepTitlePanel.gridy = 0;
      constraintsStepTitlePanel.gridwidth = 1;
      constraintsStepTitlePanel.gridheight = 1;
      constraintsStepTitlePanel.fill = GridBagConstraints.HORIZONTAL;
      constraintsStepTitlePanel.anchor  
            = GridBagConstraints.FIRST_LINE_END;
      constraintsStepTitlePanel.weightx = 0.8;
      constraintsStepTitlePanel.weighty = 1.0;
      constraintsStepTitlePanel.insets = new Insets(0,70,0,0);
      titlesPanel.add(getStepTitlePanel(), constraintsStepTitlePanel);

      return titlesPanel;
   }
   

/**
 * This will allow us to create
 * a list/action panel containing the panel for
 * the step list on the left, and the area containing
 * the action panel (check boxes/command buttons etc).
 */
   private JPanel createListActionPanel() {
      // The step list column on the left has weight 0.2 and fills vertically only. The action area
      // on the right has weight 0.8 and fills in both directions.
      GridBagConstraints constraintsListPanel = new GridBagConstraints();
      GridBagConstraints constraintsActionPanel = new GridBagConstraints();
      JPanel listActionPanel = new JPanel();

      listActionPanel.setLayout(new GridBagLayout());

      constraintsListPanel.gridx = 0;
      constraintsListPanel.gridy = 0;
      constraintsListPanel.gridwidth = 1;
      constraintsListPanel.gridheight = 1;
      constraintsListPanel.fill = GridBagConstraints.VERTICAL;
      constraintsListPanel.anchor  
            = GridBagConstraints.LINE_START;
      constraintsListPanel.weightx = 0.2;
      constraintsListPanel.weighty = 1.0;
      constraintsListPanel.insets = new Insets(3,10,0,10);
      listActionPanel.add(createListPanel(), constraintsListPanel);

      constraintsActionPanel.gridx = 1;
      constraintsActionPanel.gridy = 0;
      constraintsActionPanel.gridwidth = 1;
      constraintsActionPanel.gridheight = 1;
      constraintsActionPanel.fill = GridBagConstraints.BOTH;
      constraintsActionPanel.anchor  
            = GridBagConstraints.LINE_END;
      constraintsActionPanel.weightx = 0.8;
      constraintsActionPanel.weighty = 1.0;
      constraintsActionPanel.insets = new Insets(0,10,0,10);
      listActionPanel.add(createActionPanel(), constraintsActionPanel);

      return listActionPanel;
   }



/**
 * This will allow us to create
 * a list panel containing the step
 * list box
 */
   private JPanel createListPanel() {
      GridBagConstraints constraintsStepList = new GridBagConstraints();
      GridBagConstraints constraintsPrevNextBox = new GridBagConstraints();
      JPanel listPanel = new JPanel();

      listPanel.setLayout(new GridBagLayout());

      constraintsStepList.gridx = 0;
      constraintsStepList.gridy = 0;
      constraintsStepList.gridwidth = 1;
      constraintsStepList.gridheight = 1;
      constraintsStepList.fill = GridBagConstraints.BOTH;
      constraintsStepList.anchor  
            = GridBagConstraints.FIRST_LINE_START;
      constraintsStepList.weightx = 1.0;
      constraintsStepList.weighty = 0.9;
      constraintsStepList.insets = new Insets(0,0,0,0);
	  stepList.setMinimumSize(new Dimension(320,280));
	  stepList.setPreferredSize(new Dimension(320,280));
      listPanel.add(stepList, constraintsStepList);

      constraintsPrevNextBox.gridx = 0;
      constraintsPrevNextBox.gridy = 1;
      constraintsPrevNextBox.gridwidth = 1;
      constraintsPrevNextBox.gridheight = 1;
      constraintsPrevNextBox.fill = GridBagConstraints.VERTICAL;
      constraintsPrevNextBox.anchor  
            = GridBagConstraints.LAST_LINE_START;
      constraintsPrevNextBox.weightx = 1.0;
      constraintsPrevNextBox.weighty = 0.1;
      constraintsPrevNextBox.insets = new Insets(0,0,0,0);
      // Previous and Next buttons exist only for the advanced slat type; for other types this
      // panel stays empty.
      listPanel.add(getPrevNextPanel(), constraintsPrevNextBox);

      return listPanel;
   }

   /**
    * This will allow us to create
    * an action panel containing the
    * action tabs, the buttons, the
    * info area with its title,
    * and the refresh panel.
    */
   private JPanel createActionPanel() {
      // Six stacked rows: action tabs (0), asterisk note (1), buttons (2), Information label (3),
      // info text (4) and refresh panel (5). Only the tabs (0.5) and the refresh row (0.1) take
      // spare height, so most extra space goes to the action tabs.
      JPanel actionArea = new JPanel();
      GridBagLayout gridbag = new GridBagLayout();
      actionArea.setLayout(gridbag);
      GridBagConstraints constraintsActionPanel = new GridBagConstraints();
      GridBagConstraints constraintsAsteriskPanel = new GridBagConstraints();
      GridBagConstraints constraintsButtonsPanel = new GridBagConstraints();
      GridBagConstraints constraintsInfoTitlePanel = new GridBagConstraints();
      GridBagConstraints constraintsInfoAreaPanel = new GridBagConstraints();
      GridBagConstraints constraintsBlankUnderList = new GridBagConstraints();

      constraintsActionPanel.gridx = 0;
      constraintsActionPanel.gridy = 0;
      constraintsActionPanel.gridwidth = 1;
      constraintsActionPanel.gridheight = 1;
      constraintsActionPanel.fill = GridBagConstraints.BOTH;
      constraintsActionPanel.anchor  
            = GridBagConstraints.FIRST_LINE_START;
      constraintsActionPanel.weightx = 1.0;
      constraintsActionPanel.weighty = 0.5;
      constraintsActionPanel.insets = new Insets(2,0,0,0);   
      
      actionArea.add(getActionTabbedPane(), constraintsActionPanel);

      constraintsAsteriskPanel.gridx = 0;
      constraintsAsteriskPanel.gridy = 1;
      constraintsAsteriskPanel.gridwidth = 1;
      constraintsAsteriskPanel.gridheight = 1;
      constraintsAsteriskPanel.fill = GridBagConstraints.BOTH;
      constraintsAsteriskPanel.anchor  
            = GridBagConstraints.LINE_START;
      constraintsAsteriskPanel.weightx = 1.0;
      constraintsAsteriskPanel.weighty = 0.0;
      constraintsAsteriskPanel.insets = new Insets(0,2,0,0);   
      actionArea.add(getAsteriskPanel(), constraintsAsteriskPanel);

      constraintsButtonsPanel.gridx = 0;
      constraintsButtonsPanel.gridy = 2;
      constraintsButtonsPanel.gridwidth = 1;
      constraintsButtonsPanel.gridheight = 1;
      constraintsButtonsPanel.fill = GridBagConstraints.BOTH;
      constraintsButtonsPanel.anchor  
            = GridBagConstraints.LINE_START;
      constraintsButtonsPanel.weightx = 1.0;
      constraintsButtonsPanel.weighty = 0.0;
      constraintsButtonsPanel.insets = new Insets(3,0,0,0);   
      actionArea.add(getButtonsPanel(), constraintsButtonsPanel);

      constraintsInfoTitlePanel.gridx = 0;
      constraintsInfoTitlePanel.gridy = 3;
      constraintsInfoTitlePanel.gridwidth = 1;
      constraintsInfoTitlePanel.gridheight = 1;
      constraintsInfoTitlePanel.fill = GridBagConstraints.BOTH;
      constraintsInfoTitlePanel.anchor  
            = GridBagConstraints.LINE_START;
      constraintsInfoTitlePanel.weightx = 1.0;
      constraintsInfoTitlePanel.weighty = 0.0;
      constraintsInfoTitlePanel.insets = new Insets(5,0,0,0);
      actionArea.add(getInformationLabel(), constraintsInfoTitlePanel);

      constraintsInfoAreaPanel.gridx = 0;
      constraintsInfoAreaPanel.gridy = 4;
      constraintsInfoAreaPanel.gridwidth = 1;
      constraintsInfoAreaPanel.gridheight = 1;
      constraintsInfoAreaPanel.fill = GridBagConstraints.BOTH;
      constraintsInfoAreaPanel.anchor  
            = GridBagConstraints.LINE_START;
      constraintsInfoAreaPanel.weightx = 1.0;
      constraintsInfoAreaPanel.weighty = 0.0;
      constraintsInfoAreaPanel.insets = new Insets(3,0,0,0);   
      actionArea.add(infoArea.getTextArea(), constraintsInfoAreaPanel);

      constraintsBlankUnderList.gridx = 0;
      constraintsBlankUnderList.gridy = 5;
      constraintsBlankUnderList.gridwidth = 1;
      constraintsBlankUnderList.gridheight = 1;
      constraintsBlankUnderList.fill = GridBagConstraints.BOTH;
      constraintsBlankUnderList.anchor  
            = GridBagConstraints.LAST_LINE_START;
      constraintsBlankUnderList.weightx = 1.0;
      constraintsBlankUnderList.weighty = 0.1;
      constraintsBlankUnderList.insets = new Insets(0,0,0,0);
	  actionArea.add(getRefreshPanel(), constraintsBlankUnderList);

      return actionArea;
   }

/**
 * Used to return a panel with space for holding
 * the clear, add, modify, delete buttons etc
 */
	private JPanel getButtonsPanel() {
		// Created once and then shared: steps add to it, and launchStep and the tab listener clear
		// it.
		if (buttonsPanel == null) {
			buttonsPanel = new JPanel();
			buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));			
		}
		return buttonsPanel;
	}
/**
 * Used to return the scroll pane holding
 * the IPv4 action panel
 */
	private JScrollPane getActionScrollPane() {
		// getActionTabbedPane calls this first, so this method creates actionPanel and its scroll
		// pane. Later calls to getActionPanel find actionPanel already set and return it
		// unchanged.
		if (actionPanel == null) {
			  actionPanel = new JPanel();
		      actionScrollPane = new JScrollPane(actionPanel);
		      actionScrollPane.setMinimumSize(minSize);
			  actionScrollPane.setPreferredSize(prefSize); 
		}

	  return actionScrollPane;
	}
	
	/**
	 * Creates the IPv6 panel and scroll pane only if getIPv6ActionPanel has not already done so.
	 * In launchStep, getIPv6ActionPanel runs first, so its scroll bar settings are the ones in
	 * effect.
	 */
	private JScrollPane getActionIPv6ScrollPane(){
		if (ipv6actionPanel == null){
			ipv6actionPanel = new JPanel();			
			actionIpv6ScrollPane = new JScrollPane(ipv6actionPanel);
			actionIpv6ScrollPane.setMaximumSize(actionIpv6ScrollPane.getMaximumSize());
		    actionIpv6ScrollPane.setMinimumSize(minSize);
		    actionIpv6ScrollPane.setPreferredSize(prefSize);
		    actionIpv6ScrollPane.setAutoscrolls(true);
		    actionIpv6ScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		    actionIpv6ScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		} 
      return actionIpv6ScrollPane;
	}
		
	/**
	 * Used to return the tabbed panel
	 * @return JTabbedPanel
	 */
	
	private JTabbedPane getActionTabbedPane(){
		// Built once with only the IPv4 tab; launchStep adds and removes the IPv6 tab afterwards.
		if (actionTabPane == null){
			actionTabPane = new JTabbedPane();
			actionTabPane.addTab("IPv4", getActionScrollPane());
			actionTabPane.setMinimumSize(minSize);
		    actionTabPane.setPreferredSize(prefSize);
		    
		    actionTabPane.addChangeListener(new ChangeListener(){

				@Override
				public void stateChanged(ChangeEvent e) {				
					// On a tab switch, the shared button row and refresh panel are emptied and the
					// entry for the selected tab rebuilds its buttons. Tab index 0 maps to step[0]
					// and index 1 to step[1], so currentStep must already be set; launchStep sets
					// it before adding the IPv6 tab.
					if (e.getSource() instanceof JTabbedPane){
						JTabbedPane pane = (JTabbedPane) e.getSource();
						int selectedIndex = pane.getSelectedIndex();
						
						StepListEntry[] step = getCurrentStep();
						
						getButtonsPanel().removeAll();
        			    getButtonsPanel().repaint();
        			    
        			    getRefreshPanel().removeAll();
        			    getRefreshPanel().repaint();
        			    
						if (step[selectedIndex] != null){
        			       step[selectedIndex].refreshScreenButtons();        			                        		
						}						
					}					
				}	    	
		    });
		    
			// A custom UI reports a tab area height of 0 unless the container is IPv6 capable and
			// the current step has an IPv6 entry, so steps with only an IPv4 tab show no tab
			// header.
			actionTabPane.setUI(new BasicTabbedPaneUI() {
			    protected int calculateTabAreaHeight(int tabPlacement, int horizRunCount, int maxTabHeight) {
			        StepListEntry[] step = getCurrentStep();
			        boolean showTabsHeader = false; //initially no tabs present.
			        if (isIPv6Capable && (step != null ) && (step[1] != null )) {
			            showTabsHeader = true;
			        }			        
			        if (showTabsHeader) {
			            return super.calculateTabAreaHeight(tabPlacement, horizRunCount, maxTabHeight);
			        } else {
			            return 0;
			        }
			    }
			});
			    		   
		}
		
		return actionTabPane;
		
	}
	   
	/**
	 * Counterpart of getActionIPv6ScrollPane: whichever of the two runs first creates both the
	 * panel and its scroll pane, with its own size and scroll bar settings.
	 */
	private JPanel getIPv6ActionPanel(){
		if (ipv6actionPanel == null){
			ipv6actionPanel = new JPanel();
			ipv6actionPanel.setMinimumSize(minSize);
			ipv6actionPanel.setPreferredSize(prefSize);
			actionIpv6ScrollPane = new JScrollPane(ipv6actionPanel);
			actionIpv6ScrollPane.setAutoscrolls(true);
			actionIpv6ScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			actionIpv6ScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			
		}
		
		return ipv6actionPanel;
		
	}
	
	/**
	 * Returns the IPv4 panel. Its creation branch runs only if getActionScrollPane has not yet
	 * been called, and in that case it builds its own scroll pane as well.
	 */
	private JPanel getActionPanel(){
		if(actionPanel == null){
			actionPanel = new JPanel();
			actionPanel.setMinimumSize(minSize);
			actionPanel.setPreferredSize(prefSize);
			actionScrollPane = new JScrollPane();			
			actionScrollPane.setViewportView(actionPanel);
			actionScrollPane.setMinimumSize(minSize);
			actionScrollPane.setPreferredSize(prefSize);
			
		}
		
		return actionPanel;
	}

	/**
	 * The initial text stays visible until setStepTitle replaces it.
	 */
	JLabel getStepTitleLabel() {
      if (stepTitleLabel == null) {
         stepTitleLabel = new JLabel("Hello Step", JLabel.LEFT);
         stepTitleLabel.setFont(new Font("Dialog", Font.BOLD, 14));
      }
      return stepTitleLabel;
   }

   /**
    * The title label sits on the left, then glue, then a one-space label on the right.
    */
   private JPanel getStepTitlePanel(){
	    if(stepTitlePanel == null){
	    	stepTitlePanel = new JPanel();
	    	stepTitlePanel.setLayout(new BoxLayout(stepTitlePanel, BoxLayout.X_AXIS));
	    	stepTitlePanel.setMinimumSize(new Dimension(450, 20));	    	
	    	stepTitlePanel.setPreferredSize(new Dimension(520,20));
	    		
	    	stepBlankLabel = new JLabel(" ");
	    	
	    	stepTitlePanel.add(getStepTitleLabel());
	    	stepTitlePanel.add(Box.createHorizontalGlue());//to maintain equal spacing
	    	stepTitlePanel.add(stepBlankLabel);	    	
	    }
	    
	    return stepTitlePanel;
   }
   
   private JLabel getListTitleLabel() {
      if (listTitleLabel == null) {
         listTitleLabel = new JLabel("Commissioning Steps", JLabel.CENTER);
         listTitleLabel.setFont(new Font("Dialog", Font.BOLD, 14));
      }
      return listTitleLabel;
   }

   /**
    * Builds a new panel on each call; initializeView calls it once. The title label is centred
    * between two glue areas, with a one-space label at each end.
    */
   private JPanel getListTitlePanel(){
	  listTitlePanel = new JPanel();
	  listTitlePanel.setLayout(new BoxLayout(listTitlePanel, BoxLayout.X_AXIS));
      listTitlePanel.setMinimumSize(new Dimension(225, 20));
      listTitlePanel.setPreferredSize(new Dimension(225, 20));
      listTitlePanel.add(new JLabel(" "));
      listTitlePanel.add(Box.createHorizontalGlue());//to provide the space
      listTitlePanel.add(getListTitleLabel());
      listTitlePanel.add(Box.createHorizontalGlue());//to maintain equal spacing
      listTitlePanel.add(new JLabel(" "));
	  return listTitlePanel;
       
   }

   /**
    * Uses BorderLayout so addRefreshArea can pin the refresh area to the east side.
    */
   private JPanel getRefreshPanel(){
	    if(refreshPanel == null){
	    	refreshPanel = new JPanel();
	    	refreshPanel.setLayout(new BorderLayout());
	    	refreshPanel.setMinimumSize(new Dimension(450, 30));
	    	refreshPanel.setPreferredSize(new Dimension(520,35));		    	
	    }
	    
	    return refreshPanel;
   }
   
   private JLabel getAsteriskLabel() {
      if (asteriskLabel == null) {
         asteriskLabel = new 
               JLabel("Asterisk (*) denotes mandatory parameter which must be entered, if enabled",
                      JLabel.RIGHT);
         asteriskLabel.setFont(new Font("Dialog", Font.BOLD, 10));
      }
      return asteriskLabel;
   }

    /**
     * The glue comes first, so the mandatory note sits at the right edge.
     */
    private JPanel getAsteriskPanel(){
	    if(asteriskPanel == null){
	    	asteriskPanel = new JPanel();
	    	asteriskPanel.setLayout(new BoxLayout(asteriskPanel, BoxLayout.X_AXIS));
	    	asteriskPanel.setMinimumSize(new Dimension(450, 13));
	    	asteriskPanel.setPreferredSize(new Dimension(520,13));
	    	asteriskPanel.add(Box.createHorizontalGlue());//to provide the space	    	
	    	asteriskPanel.add(getAsteriskLabel());	    	
	    }
	    
	    return asteriskPanel;
   }
   
   private Box getAsteriskBox() {

    asteriskBox = Box.createHorizontalBox();
    asteriskBox.add(getAsteriskLabel());
    return asteriskBox;
   }

   private JLabel getInformationLabel() {
      if (informationLabel == null) {
         informationLabel = new JLabel("Information", JLabel.LEFT);
         informationLabel.setFont(new Font("Dialog", Font.BOLD, 14));
      }
      return informationLabel;
   }
   
   /**
    * Keeps the button's natural width but forces its height to 21 pixels. The button is created
    * once, so its listener is attached only once.
    */
   JButton getPreviousButton() {
      if (prevButton == null) {
	 //Add the previous button
         prevButton = new JButton();
         prevButton.setText("Previous");
         Dimension dimension = prevButton.getPreferredSize();
         dimension.height = 21;
         prevButton.setPreferredSize(dimension);
         prevButton.addActionListener(prevButtonListener);

         }
      return prevButton;
   }

   JButton getNextButton() {
      if (nextButton == null) {
      //Add the next button
         nextButton = new JButton();
         nextButton.setText("Next");
         Dimension dimension = nextButton.getPreferredSize();
         dimension.height = 21;
         nextButton.setPreferredSize(dimension);
         nextButton.addActionListener(nextButtonListener);
      }

       return nextButton;
   }
   
   /**
    * Reads the slat type from craftContainer, so this works only after launch has set it. The
    * panel is cached, so the type is checked only once.
    */
   private JPanel getPrevNextPanel(){
	    if(prevNextPanel == null){
	    	prevNextPanel = new JPanel();
	    	prevNextPanel.setMinimumSize(new Dimension(195, 15));
	    	prevNextPanel.setPreferredSize(new Dimension(195,20));
	 
	    	if (craftContainer.getSlatType().equals("advanced") ) {
	         prevNextPanel.add(getPreviousButton());
	         prevNextPanel.add(getNextButton());
		    }
	    }
	    
	    return prevNextPanel;
}
   
/**
* Does nothing.
*/
   public void setCommunicationPresent(boolean communicationPresent) {
   }

/**
 * Removes the event listener registered at launch
 */
    public void destroy(){
	 //Remove the listener from the CraftContainer
	   if(craftEventListener != null){
		// Clearing the field makes a second destroy call do nothing.
		craftContainer.craft.eventManager.removeMyEventListener(craftEventListener);
		craftEventListener = null;
	   }
    }

/**
 * This will implement the actions of the next button.
 */
     private void processNextButton() {
         stepList.processNext();
     }

/**
 * This will implement the actions of the previous button.
 */
     private void processPreviousButton() {
         stepList.processPrevious();
     }

/**
 * This passes the button update on to the step list,
 * unless the TL1 session has lost association.
 */
     void processButtons() {
         // Button updates are skipped while the TL1 session is in LOST_ASSOCIATION, so the state
         // set by lostAssociationHandler is not undone here.
         STATE tl1SessionState = craftContainer.getCraftStateManager().getStateValue(STATENAME.TL1SESSION);
         //Need to check whether not in lostAssociation State
         if(tl1SessionState != STATE.LOST_ASSOCIATION){
          stepList.processButtons();
         }
      }

/**
 * Builds the HTML style header used for step text
 */
     private void getCssStyleStr() {
       // If the bullet image is missing, the method returns early and cssStyleStr stays null, so
       // getHTMLStyle also returns null.
       URL imgURL = SlatContainer.class.getResource("images/blackBullet.gif");
       if (imgURL == null) {
           System.err.println("Couldn't find file blackBullet.gif");
           return;
       }
	 // The parent font's toString text and the image URL are spliced into a head/style block. The
	 // block sets the body font at 12pt, the list bullet image and list margins, and the paragraph
	 // margins.
	 String parentFont = craftContainer.getFont().toString();
	 String bulletImg = imgURL.toString();

	    StringBuffer styleText = new StringBuffer()            
         .append("<head>")
         .append("<style>") 
           .append("body") 
             .append("{font-family:").append(parentFont)                     
               .append(";")
               .append("font-size: 12.0pt;}")
           .append("ul") 
             .append("{list-style-image:").append(bulletImg).append(";") 
             .append("margin-top:5; margin-bottom:5; margin-left:14;}") 
           .append("p") 
             .append("{margin-top:0; margin-bottom:0; margin-left:3}") 
         .append("</style>")
         .append("</head>");

	   cssStyleStr = new String(styleText.toString());
     }

    /**
     * Shows a step given as an array of the IPv4 entry and the IPv6 entry or null. It returns at
     * once if the IPv4 entry is blocked or untitled. The panels are rebuilt only when a different
     * step is asked for, or when the same step now needs a missing IPv6 tab; repeating a call for
     * the shown step does nothing.
     */
    void launchStep(StepListEntry[] step) {
        StepListEntry tab1 = step[0];
        StepListEntry tab2 = step[1];
        if (tab1.isStepBlocked || tab1.getStepTitle() == null || tab1.getStepTitle().equals("")) {
            return;
        }
        final Frame currentParentFrame = craftContainer.getCurrentParentCraftFrame();
        // Example: with isIPv6Capable true, if step B is shown on a single tab and is launched
        // again with an IPv6 entry, the tab count is 1, which is less than 2, so B is rebuilt to
        // add the IPv6 tab.
        if (displayedStep != tab1 || (this.isIPv6Capable && tab2 != null && getActionTabbedPane().getTabCount() < 2 ) ) {
            if (currentParentFrame != null) {
                currentParentFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            }
            // A step without an IPv6 entry drops the IPv6 tab left by the previous step.
            if(getActionTabbedPane().getTabCount() > 1 && tab2 == null){
                getActionTabbedPane().remove(1);
                
            }
            
            getActionPanel().removeAll();
            displayedStep = tab1;
            setStepTitle(tab1.getTextLabel().getText());
            getActionPanel().repaint();
            // currentStep is updated before the IPv6 tab is added, so the tab change listener and
            // the tab header height see the new entries.
            setCurrentStep(step);
            if (tab1.getStepPanel() != null) {
                
                /**
                 *Reset buttons and then add them for both ipv6 and ipv4.
                 */
                getButtonsPanel().removeAll();
                getButtonsPanel().repaint();
                
                getRefreshPanel().removeAll();
                getRefreshPanel().repaint();
                
                getActionPanel().add(tab1.getStepPanel());
                // initializeStep runs once per entry. When the step is shown again,
                // refreshClassScreen is used instead.
                if (!tab1.isStepInitialized) {
                    tab1.getStepObject().initializeStep(craftContainer, this);
                    tab1.isStepInitialized = true;
                } else {
                    tab1.refreshClassScreen();
                }               
                tab1.refreshScreenButtons();
            }
            if (tab2 != null && this.isIPv6Capable) {
                getIPv6ActionPanel().removeAll();
                getIPv6ActionPanel().repaint();                
                // Adding the scroll pane when it is already a tab does not create a second IPv6
                // tab, because JTabbedPane first removes an existing tab for the same component.
                getActionTabbedPane().add("IPv6", getActionIPv6ScrollPane());                
                getIPv6ActionPanel().add(tab2.getStepPanel());
                if (!tab2.isStepInitialized) {
                    tab2.getStepObject().initializeStep(craftContainer, this);
                    tab2.isStepInitialized = true;
                } else {
                    tab2.refreshClassScreen();
                }               
                // The IPv4 tab stays selected, so its buttons are the ones shown; the tab listener
                // shows the IPv6 ones when that tab is chosen.
                tab1.refreshScreenButtons();
                getIPv6ActionPanel().repaint();
                getIPv6ActionPanel().revalidate();
            }
            if (currentParentFrame != null) {
                currentParentFrame.setCursor(Cursor.getDefaultCursor());
            }
            // Applies the IPv4 and IPv6 enable flags to the tabs and may switch to the IPv6 tab.
            processTabs();
        }
    }
   
   /**
    * Factory registered in the static block. It returns a fresh, unlaunched container whatever
    * type is asked for.
    */
   static class SlatFact extends AppFactory{
	   
	   public CraftApplication create(String type){
       return new SlatContainer();
	   }	   
   }

   /**
    * Shows an unlaunched container in a frame. No step list, info area or layout is built, because
    * only launch does that.
    */
   public static void main(String[] s) {
      JFrame frame = new JFrame("Step Container");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setContentPane(new SlatContainer());
      frame.pack();
      frame.setVisible(true);
   }
   
   /**
    * Reports a message failure in the information area.
    * @param message
    */
   public void reportMessageFailure(final TL1_Message_Def message){
       // The work is queued with SwingUtilities.invokeLater, and newLineComment then passes it on
       // again through ThreadControl. A message without defaultErrorMessage gets "Issuing '" plus
       // the command name plus "' failed".
       SwingUtilities.invokeLater(new Runnable() {
           
           public void run(){
               String defaultMessage = message.defaultErrorMessage;
               if (defaultMessage == null) {// use default failure message
                   defaultMessage = "Issuing '" + message.getCommandName() + "' failed";
               }
               
               newLineComment(defaultMessage, defaultMessage);
               
           }
       });
   }
   
   /* ----------------------------------------------------------------- */
   //                                PrintableApplication method definitions
   /* ----------------------------------------------------------------- */
   public void print() {
        // Prints this whole panel through PrintUtilities.
        PrintUtilities.printComponent(this, 0);
    }
    
    
    public boolean useCustomPrint() { // using own print method
        return true;
    }

    public String printError() {
        return getTitle() + ": Print Error";
    }

    public java.util.ArrayList<ElementList> getTables() {
        // Returns null rather than an empty list.
        return null;
    }

    public String getTitle() {
        return "Commissioning Assistant Tool";
    }


   /* ----------------------------------------------------------------- */
   //                                SaveableApplication method definitions
   /* ----------------------------------------------------------------- */

    public void saveAs() {
        // Saves an image of this panel through OutputJpeg, passing the current parent craft frame.
        new OutputJpeg().saveAs(this,craftContainer.getCurrentParentCraftFrame());
    }

    public String saveAsError() {
        return getTitle() +  ": Save As Error";
    }

    public boolean useCustomSaveAs() { // using own save method
        return true;
    }

	public StepListEntry[] getCurrentStep() {
		return currentStep;
	}

	public void setCurrentStep(StepListEntry[] currentStep) {
		this.currentStep = currentStep;
	}

	/**
	 * @return the isIPv6Enabled
	 */
	public boolean isIPv6Enabled() {
		return isIPv6Enabled;
	}

	/**
	 * @param isIPv6Enabled the isIPv6Enabled to set
	 */
	public void setIPv6Enabled(boolean isIPv6Enabled) {
		this.isIPv6Enabled = isIPv6Enabled;
	}

	/**
	 * @return the isIPv4Enabled
	 */
	public boolean isIPv4Enabled() {
		return isIPv4Enabled;
	}

	/**
	 * @param isIPv4Enabled the isIPv4Enabled to set
	 */
	public void setIPv4Enabled(boolean isIPv4Enabled) {
		this.isIPv4Enabled = isIPv4Enabled;
	}

	/**
	 * @return the isIPv6Capable
	 */
	public boolean isIPv6Capable() {
		return isIPv6Capable;
	}

	/**
	 * @param isIPv6Capable the isIPv6Capable to set
	 */
	public void setIPv6Capable(boolean isIPv6Capable) {
		this.isIPv6Capable = isIPv6Capable;
	}

   /**
    * Step names are compared without their leading number: the title is cut after its first space,
    * so "3 NE Configuration" becomes "NE Configuration", and a title without a space is used
    * whole. Tab 0 follows isIPv4Enabled. When an IPv6 tab exists, tab 1 follows isIPv6Enabled.
    * IPv6 is selected when IPv4 is disabled and the step is not version independent, and a
    * version-independent step keeps tab 0 enabled.
    */
   public void processTabs(){
	
       //now we need to get to know whether the IPv4 or IPv6 tabs needed
       //enabled/disabled
       String title = displayedStep.getStepTitle();
       int index = title.indexOf(" ") + 1;
       String step_title = title.substring(index);
       getActionTabbedPane().setEnabledAt(0, isIPv4Enabled);
       if(getActionTabbedPane().getTabCount() > 1){
           getActionTabbedPane().setEnabledAt(1, isIPv6Enabled); 
           if(!isIPv4Enabled && !getVersionIndependantList().contains(step_title)){
               getActionTabbedPane().setSelectedIndex(1);
           }
           if(getVersionIndependantList().contains(step_title)){
        	   getActionTabbedPane().setEnabledAt(0, true);
           }
       }
	
}
   
   public ArrayList<String> getVersionIndependantList(){
	   // The default entry is added only when the list is empty, so entries put into the public
	   // field first keep it out.
	   if (versionIndependantList.isEmpty()){
		   versionIndependantList.add("NE Configuration");
	   }
	   
	   return versionIndependantList;
   }

}
