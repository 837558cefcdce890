/*
 * Collects shared widget constants: button captions read from the WidgetResources bundle through
 * one ResourceAdapter, plus fixed colours, insets and integer layout sizes and gaps. Every field
 * is implicitly public, static and final, so the captions are looked up once, when the interface
 * is first initialised. Implementing classes such as WidgetUtilities use these names without
 * qualification.
 */
package craft.base.fwk.util.table;

import java.awt.Color;
import java.awt.Insets;

public interface WidgetConstantsI
{
   
    /**
     * Names the bundle by the fully qualified class name of WidgetResources and loads it with this
     * interface's class loader; every caption below is read through this one adapter.
     */
    static ResourceAdapter resources                = new ResourceAdapter(
    		"craft.base.fwk.util.table.WidgetResources", WidgetConstantsI.class.getClassLoader());
    
    
   /**
    * Each caption key must match a key in WidgetResources exactly, and the cast to String fails
    * during initialisation if the value returned is some other type.
    */
   static final String OK = (String)resources.getStringSafely("WidgetConstants.ok");
    
   static final String APPLY = (String)resources.getStringSafely("WidgetConstants.apply");
    
   static final String RETRY = (String)resources.getStringSafely("WidgetConstants.retry");
    
   static final String CANCEL = (String)resources.getStringSafely("WidgetConstants.cancel");
    
   static final String HELP = (String)resources.getStringSafely("WidgetConstants.help");
    
   static final String YES = (String)resources.getStringSafely("WidgetConstants.yes");
    
   static final String NO = (String)resources.getStringSafely("WidgetConstants.no");
    
    
   static final String DELETE = (String)resources.getStringSafely("WidgetConstants.delete");
    
   /**
    * The key contains a space, matching the "WidgetConstants.delete all" entry in WidgetResources
    * character for character.
    */
   static final String DELETE_ALL = (String)resources.getStringSafely("WidgetConstants.delete all");
    
   static final String SAVE = (String)resources.getStringSafely("WidgetConstants.save");
   static final String RESTORE = (String)resources.getStringSafely("WidgetConstants.restore");
    
   static final String BROWSE = (String)resources.getStringSafely("WidgetConstants.browse");
    
   static final String CLEAR = (String)resources.getStringSafely("WidgetConstants.clear");
    
   static final String DEFAULTS = (String)resources.getStringSafely("WidgetConstants.defaults");
    
   static final String STOP = (String)resources.getStringSafely("WidgetConstants.stop");
    
    /**
     * Insets take top, left, bottom, right, so this gives 2 on the left and right and nothing
     * above or below.
     */
    static final Insets MARGIN_INSET = new Insets(0, 2, 0, 2);
    
   static final int BUTTON_HEIGHT = 21;
   
   static final int COMBO_HEIGHT = 21;
    
   static final int HORIZONTAL_SPACE = 4;
    
   static final int VERTICAL_SPACE = 4;
    
   static final Color EDIT_COLOUR = Color.white;
   
   static final Color NON_EDIT_COLOUR = Color.lightGray;
    
   static final int STATUS_AREA_HEIGHT = 25;
   
   static final int APP_BTMGAP = 12;
   static final int APP_HT = 607;
   static final int APP_LEFTGAP = 6;
   static final int APP_RIGHTGAP = 6;
   static final int APP_TOPGAP = 14;
   static final int APP_WD = 527;
   
   static final int BUTTON_WIDTH = 75;
   static final int CHKBOX_HT = 21;
   static final int CHKBOX_WD = 13;
   static final int DLG_BTMGAP = 12;
   static final int DLG_CNTBTNGAP = 12;
   static final int DLG_ICNGAP = 4;
   static final int DLG_LEFTGAP = 12;
   static final int DLG_RIGHTGAP = 12;
   static final int DLG_TOPGAP = 20;
   
   /**
    * WidgetUtilities.setDialogSize uses DLG_WD as the smallest dialog width and DLG_WD_INC as the
    * step for wider ones, so a preferred width of 360 becomes 400.
    */
   static final int DLG_WD = 300;
   
    static final int DLG_WD_INC = 50; 
   
   static final int GRPBOX_ABOVEBTMGAP = 12;
   static final int GRPBOX_ABOVETOPGAP = 12;
   static final int GRPBOX_BELOWBTMGAP = 12;
   static final int GRPBOX_BELOWTOPGAP = 14;
   static final int HDRICNGAP = 4;
   static final int HDRLBLGAP = 4;
   static final int HORIZ_BTNGAP = 4;
   static final int HORIZ_GRPBOXGAP = 12;
   static final int HORIZ_LBLGAP = 4;
   static final int HORIZ_WIDGETGAP = 4;
   static final int LEFT_HORIZ_TXTLBLGAP = 2;
   static final int RADIO_BTN_HT = 19;
   static final int RADIO_BTN_WD = 19;
   static final int RIGHT_HORIZ_TXTLBLGAP = 2;
   static final int SASHGAP = 5;
   static final int TXTBOX_HT = 21;
   static final int TXTBOX_WD = 75;
   static final int VERT_LBLGAP = 2;
   static final int VERT_BTNGAP_LRG = 12;
   static final int VERT_BTNGAP_NORM = 4;
   static final int VERT_CHKBOXGAP = 5;
   static final int VERT_KEYGAP = 14;
   static final int VERT_PANELGAP = 20;
   static final int VERT_RADIOBTNGAP = 0;
   static final int VERT_TXTBOXGAP = 4;
   static final int WIDGET_HT = 13;
   static final int WIDGET_WD = 13;
   

}
