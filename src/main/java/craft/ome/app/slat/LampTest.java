/*
 * Runs a lamp test on every card of the selected shelf as one SLAT step. initializeStep stores the
 * containers and TL1 session and builds an instruction-only panel, and refreshButtons adds Apply
 * and Confirm Completion. Apply sends OPR_LAMP_TEST and ends the step with success or failure
 * depending on the reply. Confirm Completion ends the step as successful without sending anything.
 */
package craft.ome.app.slat;

import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.OPR_LAMP_TEST;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.ParagraphLayout;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/** Performs Lamp test on System
 */
public class LampTest extends JPanel implements SlatInterface
{
   // Private Fields
   private static final long serialVersionUID = 1L;
   /** The craft container */
    private CraftContainer craftContainer = null;
    
    /** The Container where this Data Application is being used */
    private SlatContainer slatContainer = null;
    /**
     * Status a TL1 reply must carry for the lamp test to be reported as initiated.
     */
    private static final String TL1_COMPLETED = "COMPLD";
    /**
     * SHELF and ALL wrap the shelf number to address every card, as in "SHELF-2-ALL".
     */
    private static final String ALL = "-ALL";
    private static final String SHELF = "SHELF-";
    private JPanel lampTestApp;
    private JButton applyButton = null;
    private JButton confirmButton = null;
	/**
	 * Created disabled with its date cleared, and kept that way; refreshButtons never adds it to
	 * the container.
	 */
	private JRefreshPanel refreshButtonArea = null;

    /** The Instructions */
    private String instructionText = null;
    
    private TL1Session tl1Session;

    // Action listeners
    ActionListener applyButtonListener = new ActionListener()
    {
        /** When the Apply Button is clicked, starts the lamp test
         * @param ae ActionEvent
         */
        public void actionPerformed (ActionEvent ae)
        {
            // This sends the command and finishes the step in the same call, with no confirmation
            // pop-up.
            processApplyButton();
        }
    };
    
    ActionListener confirmButtonListener = new ActionListener()
    {
        /** When the Confirm Button is clicked, confirms completion of lamp test
         * @param ae
         */
        public void actionPerformed (ActionEvent ae)
        {
            processConfirmButton();
        }
    };
    
    ActionListener refreshPanelListener = new ActionListener()
    {
        public void actionPerformed(ActionEvent ae)
        {
            processRefreshButton();
        }
    };
    
    // Public Methods
    public LampTest()
    {
        super();
    }
    
	  public void refreshScreen()
	  {
        // Restarts the step's comment and keeps the refresh area disabled with no date. It uses
        // refreshButtonArea and slatContainer, so initializeStep must have run first.
        slatContainer.newComment("Lamp Test", "Lamp Test");
        refreshButtonArea.setEnabled(false);
        refreshButtonArea.clearDate();    

           // Set the cursor
        slatContainer.setCursor(Cursor.getDefaultCursor());
	  }
    
    public void refreshButtons() 
    {
        slatContainer.addButton(getApplyButton());
        slatContainer.addButton(getConfirmButton());
    }
    
    /** Initialise the Step
     * @param aCraftContainer the craft container
     * @param aSlatContainer SLAT Container where this SLAT is used
     */
    public void initializeStep (CraftContainer aCraftContainer, 
                                SlatContainer aSlatContainer)
    {
        // slatContainer must be set before getInstructionText, which reads its HTML style, and
        // before getInstructionPane, which copies its background.
        craftContainer = aCraftContainer;
        slatContainer = aSlatContainer;
        
        // The instruction text is built on the first call and kept for later calls.
        if (instructionText == null)
        {
            getInstructionText();
        }
        
        refreshButtonArea = new JRefreshPanel();
        refreshButtonArea.addActionListener(refreshPanelListener);
        // Disabled and dateless from the start, matching refreshScreen.
        refreshButtonArea.setEnabled(false);
        refreshButtonArea.clearDate();
        
        tl1Session = craftContainer.getTL1Session();
        
        setVisible(true);
        
        setLayout(new java.awt.BorderLayout());
        add(getMainPanelContent(), java.awt.BorderLayout.CENTER);
        // Opens the step's comment here too, so the container shows a comment before refreshScreen
        // is called.
        slatContainer.newComment("Lamp Test", "Lamp Test");
        slatContainer.setCursor(Cursor.getDefaultCursor());        
    }
    
    private JPanel getMainPanelContent()
    {
        lampTestApp = new JPanel();

        lampTestApp.setLayout(new ParagraphLayout());
        lampTestApp.add(getInstructionPane(),
                ParagraphLayout.NEW_PARAGRAPH);      
        lampTestApp.add(new javax.swing.JLabel(""),
                ParagraphLayout.NEW_PARAGRAPH);
        
        return lampTestApp;
    }
    
    /**
     * Stores the HTML bullet list into instructionText and returns nothing.
     */
    private void getInstructionText()
    {
        StringBuffer instrTextBuffer =
                new StringBuffer().append("<html>").
                append(slatContainer.getHTMLStyle()).append("<body>").
                append("<ul style=\"margin-top:0.0pt; margin-bottom:0.0pt\">").
                append("<li>The lamp test is performed on all NE cards simultaneously.</li>").
                append("<li>Start lamp test by clicking on Apply.</li>").
                append("</ul>").                
                append("</body>").append("</html>");
        instructionText = new String(instrTextBuffer.toString());
    }
      
    private javax.swing.JEditorPane getInstructionPane()
    {
        javax.swing.JEditorPane editorPane = 
            new javax.swing.JEditorPane("text/html", instructionText);
        
        editorPane.setBackground(slatContainer.getBackground());
        editorPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        editorPane.setEditable(false);
        // These bounds are shorter than IisisDistribution's pane, because the text has only two
        // bullets.
        editorPane.setMinimumSize (new Dimension(400, 20));
        editorPane.setPreferredSize (new Dimension(450, 40));
        editorPane.setMaximumSize (new Dimension(500, 60));
        return editorPane;
    }
 
    /**
     * Three outcomes: a COMPLD reply reports success, any other status reports failure with the
     * reply's comment, and a null reply is reported as a time-out failure.
     */
    private void processApplyButton() 
    {
        OPR_LAMP_TEST oprLampTest = new OPR_LAMP_TEST();
        // Shelf 2, for example, gives "SHELF-2-ALL".
        oprLampTest.sendData[1] = SHELF +
                      craftContainer.craft.getSelectedShelfNum() + ALL;
        if (tl1Session.sendTL1Command(oprLampTest) != null)
        {
            /* Received the response but the command failed*/
            if (!oprLampTest.getLastStatus().equals(TL1_COMPLETED))
            {
            String statusStr =
                new String("Failed to initiate lamp test");
            String infoAreaStr =
                new String(statusStr + " - " + oprLampTest.getLastComment());
            slatContainer.stepFailure(infoAreaStr, statusStr);
            }
            else
            {
            	slatContainer.stepSuccess("Lamp test successfully initiated. Duration 30 seconds.");
            }
        }
        else
        {
          /* Time-out */
          String errorStr =
          new String("Lamp test failed to initiate due to time out.");
          slatContainer.stepFailure(errorStr, errorStr);
        }
    }   
    
    private void processConfirmButton()
    {
        // Ends the step as successful without any TL1 exchange.
        slatContainer.stepSuccess("Confirming Lamp Test completed");
    }
    
    private void processRefreshButton()
    {
    }
    
    private javax.swing.JButton getApplyButton()
    {
        // Created on the first call and cached, so repeated refreshButtons calls add the same
        // button instance.
        if (applyButton == null)
        {
            applyButton = new javax.swing.JButton();
            applyButton.setEnabled(true);
            applyButton.setText("Apply");
            applyButton.setName("ApplyButton");
            applyButton.setBounds( 15, 180, 110, 20);
            applyButton.addActionListener(applyButtonListener);
        }
        return applyButton;      
    }
    
    private javax.swing.JButton getConfirmButton()
    {
        if (confirmButton == null)
        {
           confirmButton = new javax.swing.JButton();
           confirmButton.setEnabled(true);
           confirmButton.setText("Confirm Completion");
           confirmButton.setName("ConfirmButton");
           confirmButton.setBounds(15, 180, 110, 20);
           confirmButton.addActionListener(confirmButtonListener);
        }
        return confirmButton;
    }

	/**
	 * This class creates no dialog, so there is nothing to hide.
	 */
	public void closeDialogs()
	{	
	}
}
