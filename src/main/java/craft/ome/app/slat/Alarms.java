/*
 * Shows the inherited active alarms browser as one step of a SLAT sequence. initializeStep must
 * run first. It saves the SlatContainer, sets padding and table sizes, and hands over to the
 * inherited setup. It then posts a completion comment to the container. refreshScreen later posts
 * the same comment again.
 */
package craft.ome.app.slat;

import craft.base.app.alarms.browser.ActiveAlarms;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;

import java.awt.Dimension;

//------------------------------------------------------------------------------------------
/**
 * This is the Alarms class, the active alarms browser shown as a SLAT step.
 */
//------------------------------------------------------------------------------------------
public class Alarms extends ActiveAlarms implements SlatInterface
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Stays null until initializeStep assigns it, so calling refreshScreen before initializeStep
     * throws a NullPointerException.
     */
    private SlatContainer slatContainer = null;

    //------------------------------------------------------------------------------------------
    /**
     * This is the Alarms constructor.
     */
    //------------------------------------------------------------------------------------------
    public Alarms()
    {
        super();
    }

    //------------------------------------------------------------------------------------------
    /*
     * (non-Javadoc)
     * @see craft.base.app.slat.fwk.SlatInterface#initializeStep(craft.base.fwk.gui.CraftContainer, craft.base.app.slat.fwk.SlatContainer) 
     */
    //------------------------------------------------------------------------------------------
    @Override
    public void initializeStep(CraftContainer myCraftContainer, SlatContainer mySlatContainer)
    {
        slatContainer = mySlatContainer;
                
        // These inherited fields and sizes are assigned before the inherited setup call below, so
        // anything that call reads sees these values.
        LEFT_PADDING = new Dimension(0, 40);
        RIGHT_PADDING = new Dimension(0, 0);
        setSlatInstructionDimension(450, 32);
        getListTable().setTableSize(400, 180);
        getDetailsTable().setTableSize(400, 150);
        
        // The arguments are in reverse order (SlatContainer first), so this calls the inherited
        // two-argument overload rather than this method recursively.
        initializeStep(slatContainer, myCraftContainer);
        
        String commentStr = "Completed retrieving alarms data from NE.";
        // The same text is passed as both arguments to newComment.
        slatContainer.newComment(commentStr, commentStr);
    } 
    
    //------------------------------------------------------------------------------------------
    /*
     * (non-Javadoc)
     * @see craft.base.app.slat.fwk.SlatInterface#closeDialogs() 
     */
    //------------------------------------------------------------------------------------------
    @Override
    public void closeDialogs()
    {
        // none
    }

    //------------------------------------------------------------------------------------------
    /*
     * (non-Javadoc)
     * @see craft.base.app.slat.fwk.SlatInterface#refreshButtons() 
     */
    //------------------------------------------------------------------------------------------
    @Override
    public void refreshButtons()
    {
        // none
    }

    //------------------------------------------------------------------------------------------
    /*
     * (non-Javadoc)
     * @see craft.base.app.slat.fwk.SlatInterface#refreshScreen() 
     */
    //------------------------------------------------------------------------------------------
    @Override
    public void refreshScreen()
    {   
        // Only reposts the completion comment. This method does not retrieve any alarm data
        // itself.
        String commentStr = "Completed retrieving alarms data from NE.";
        slatContainer.newComment(commentStr, commentStr);        
    }
}
