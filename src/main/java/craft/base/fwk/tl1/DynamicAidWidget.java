/*
 * An AidWidget whose panel refills its combo boxes from the ranges of each AID component.
 * createAidPanel supplies the inner DynamicAidPanel, which reaches the enclosing widget to test
 * whether the shelf is fixed. When a component changes, resetComponent clears and repopulates
 * every combo box after it, either expanding numeric ranges step by step or adding enum values. It
 * then locks the first box to a fixed shelf and disables any box left with a single choice.
 */
package craft.base.fwk.tl1;

import java.util.EventListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class DynamicAidWidget extends AidWidget
{
    private static final long serialVersionUID = 1L;

    public DynamicAidWidget(AidDef aidDef, int shelfInt, boolean enabled)
    {
        super(aidDef, shelfInt, enabled);
    }

    public DynamicAidWidget(AidDef aidDef, 
                            int shelfInt, 
                            boolean enabled, 
                            boolean isShelfFixed, 
                            EventListener aidListener)
    {
        super(aidDef, shelfInt, enabled, isShelfFixed, aidListener);
    }

    public DynamicAidWidget(AidDef aidDef,
                            int shelfInt,
                            boolean enabled,
                            boolean isShelfFixed,
                            EventListener aidListener,
                            String aidCompName)
    {
      super(aidDef, shelfInt, enabled, isShelfFixed, aidListener, aidCompName);
    }

    /**
     * This is an inner class rather than a static one, so it can read the enclosing widget's
     * shelf-fixed setting.
     */
    class DynamicAidPanel extends AidPanel
    {
        private static final long serialVersionUID = 1L;

        public DynamicAidPanel(Aid aidModel, int shelfInt)
        {
            super(aidModel, shelfInt);
        }

        @Override
        public void resetComponent(int targetComponentIndex)
        {
            // Starting after the target lets the changed component keep its value while everything
            // to its right is rebuilt; passing -1 rebuilds every component, including component 0.
            for (int componentIndex = targetComponentIndex + 1; componentIndex < componentCount; componentIndex++)
            {
                JComponent jAidComponent = jAidComponents[componentIndex];
                AidComponent aidComponent = aidComponents[componentIndex];
                // Components shown with any other widget type are left untouched.
                if (jAidComponent instanceof JComboBox)
                {
                    JComboBox comboBox = (JComboBox) jAidComponent; 
                    // The box is re-enabled first because an earlier reset may have disabled it;
                    // the checks below decide its state afresh.
                    comboBox.setEnabled(true);
                    comboBox.removeAllItems();
                    String aidPrefix = null;
                    if (componentIndex == (componentCount - 1))
                    {
                        // If this is the last component, the final portion of the AID
                        aidPrefix = buildAid(componentCount - 1) + '-';
                    }
                    // Add legal values to the combo box
                    
                    // 1. Fetch the list of ranges from the AidComponent
                    AidComponentRange ranges[] = aidComponent.getRanges();
                    // 2. Iterate over the list of valid ranges and add values to combo box
                    for (int rangeIndex = 0; rangeIndex < ranges.length; rangeIndex++)
                    {
                        AidComponentRange range = ranges[rangeIndex];
                        if (range.enumValue == null)
                        {
                            // Both ends are inclusive: min 1, max 9 and step 2 yield 1, 3, 5, 7
                            // and 9.
                            for (int id = range.min; id <= range.max; id += range.step)
                            {
                                String idString = Integer.toString(id);
                                if (aidPrefix != null)
                                {
                                    comboBox.addItem(idString);
                                }
                                else
                                {
                                    comboBox.addItem(idString);
                                }
                            }
                        }
                        else
                        {
                            comboBox.addItem(range.enumValue);
                        }
                    }
                    // This branch is reached only when targetComponentIndex is -1; it selects the
                    // widget's shelf and, when the shelf is fixed, stops the user from changing
                    // it.
                    if (componentIndex == 0)
                    {
                        if (DynamicAidWidget.this.isShelfFixed())
                        {
                            comboBox.setEnabled(false);
                        }
                        comboBox.setSelectedItem(Integer.toString(shelfInt));
                    }
                    // A single choice leaves nothing to pick, so the box is disabled.
                    if (comboBox.getItemCount() == 1)
                    {
                        comboBox.setEnabled(false);
                    }
                }
            } // for
        } // resetComponent
    }

    //-------------------------------------------------------------------------------
    @Override
    public AidPanel createAidPanel(Aid aidModel, int shelfInt)
    {
        // Overriding the panel factory makes the widget use DynamicAidPanel and its range-driven
        // resetComponent.
        return new DynamicAidPanel(aidModel, shelfInt);
    }
}
