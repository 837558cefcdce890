package craft.base.fwk.util;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Helper class for creating an editable component with an
 * adjacent label containing the string that describes the field.
 */
public class LabelledField
{
   /**
    * Flag indicating the the field is mandatory.
    */
   public final static boolean IS_MANDATORY = true;
   
   /**
    * Flag indicating that the field is not mandatory.
    */
   public final static boolean NOT_MANDATORY = false;
   
   /**
    * String appended to the label to indicate a mandatory field.
    */
   private static final String MANDATORY_INDICATOR = "*";
   
   /**
    * Creates on TextField with an adjacent label containing the
    * description of field.
    * 
    * @param container The container to add the label and field to
    * @param labelString The description of the field
    * @param textFieldLength The number of characters that does the field hold
    * @param isMandatory Flag that indicates if the field is mandatory
    * @return The created JTextField
    */
   public static JTextField makeLabelledTextField(JPanel container,
                                                  String labelString,
                                                  int textFieldLength,
                                                  boolean isMandatory)
   {
      // Each label starts a new ParagraphLayout paragraph, so the container is expected to use
      // that layout.
      container.add(new JLabel(labelString), ParagraphLayout.NEW_PARAGRAPH);
      JTextField text = new JTextField();
      text.setColumns(textFieldLength);
      container.add(text);
      
      // The "*" marker is a separate label placed after the field, so mandatory rows hold three
      // components instead of two.
      if(isMandatory)
      {
         container.add(new JLabel(MANDATORY_INDICATOR));
      }
      
      return text;
   }
   
   /**
    * Creates a JComboBox with an adjacent label containing the description
    * of field.
    * 
    * @param container The container to add the label and field to
    * @param labelString The description of the field
    * @param comboStrings The list of values to add to the combo box
    * @param isMandatory Flag that indicates if the field is mandatory
    * @return The created JComboBox
    */
   public static JComboBox makeLabelledComboBox(JPanel container,
                                                String labelString,
                                                String[] comboStrings,
                                                boolean isMandatory)
   {
      JLabel adjacentLabel = new JLabel(labelString);
      // Same row structure as the text field: label, combo box, then an optional "*".
      container.add(adjacentLabel, ParagraphLayout.NEW_PARAGRAPH);
      JComboBox combo = new JComboBox(comboStrings);
      container.add(combo);
      if(isMandatory)
      {
         container.add(new JLabel(MANDATORY_INDICATOR));
      }
      
      return combo;
   }
}
