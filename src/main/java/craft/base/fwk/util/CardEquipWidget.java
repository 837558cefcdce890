/*
 * A Swing panel for choosing a shelf, slot, card type and card variant and entering a PEC, kept in
 * step through the card library and shown with a derived AID of the form cardAID-shelf-slot.
 * Picking a card type reloads the variant list, picking a variant fills the PEC, and pressing
 * Enter in the PEC field selects the matching type and variant. Changing the shelf or slot only
 * recomputes the AID. While the PEC listener drives the combos, the m_wasPecTyped flag stops the
 * variant listener from overwriting the typed PEC. Callers read and set the values and can check
 * that the PEC matches the selection before accepting it.
 */
package craft.base.fwk.util;

import craft.base.fwk.gui.CraftContainer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class CardEquipWidget extends JPanel {
    /**
     * Indexes into the labelString array, so the constructor needs at least five labels in this
     * order.
     */
    final int SHELF_LABEL = 0;
    final int SLOT_LABEL = 1;
    final int CARDTYPE_LABEL = 2;
    final int CARDVAR_LABEL = 3;
    final int PEC_LABEL = 4;

    final CplCardLibrary    cardLib;

    JComboBox               m_slotCombo;
    JComboBox               m_cardTypeCombo;
    JComboBox               m_cardVariantCombo;
    JComboBox               m_shelfNumber;
    JLabel                  m_label;
    JTextField              m_pecText;
    JLabel                  m_aid;

    /**
     * True only while the PEC field's listener is updating the combos.
     */
    boolean                 m_wasPecTyped;

    /**
     * slotNumbers[0] must parse as an int, because the card type list is built once from the types
     * for that first slot. Slot changes later refresh only the AID, not the type list.
     */
    public CardEquipWidget(CplCardLibrary theCardLib, String[] shelfNumber, String[] slotNumbers, String[] labelString) {
        String               mandatoryFieldIndication = "*";

        // Set the layout for our panel
        setLayout(new ParagraphLayout());

        // Store the Card Library definitions for this equipping widget
        this.cardLib = theCardLib;

        // Create the shelf combo box
        m_shelfNumber = new JComboBox(shelfNumber);

        // Start a new paragraph...
        this.add(new JLabel("AID:", SwingConstants.RIGHT), ParagraphLayout.NEW_PARAGRAPH);

        // ... and place the AID label and the AID info label
        m_aid = new JLabel("?-?-?");
        this.add(m_aid);

        // The placeholder text is replaced near the end of the constructor with the PEC for the
        // initially selected variant.
        m_pecText = new JTextField("NTT...", 8);

        // Create our Slot combo box
        m_slotCombo = new JComboBox(slotNumbers);

        // One listener is shared by the shelf and slot combos, since both only feed the AID.
        ActionListener slotComboListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updateAID(cardLib);
            }
        };
        m_slotCombo.addActionListener(slotComboListener);
        m_shelfNumber.addActionListener(slotComboListener);

        // Create the Card Type combo box
        m_cardTypeCombo = new JComboBox(cardLib.getCardTypesForSlot(Integer.parseInt(slotNumbers[0])));

        // This refers to m_cardVariantCombo, which is assigned only at the next step, so no type
        // selection event may fire before then.
        ActionListener cardTypeComboListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Update the list of card variants
                m_cardVariantCombo.removeAllItems();
                // removeAllItems leaves no selection, which is why the variant listener checks for
                // null. Adding the first variant selects it, and that fires the variant listener.
                String varStrings[] = cardLib.getCardVariantsForType(m_cardTypeCombo.getSelectedItem().toString());
                for (int i=0; i<varStrings.length; i++) {
                    m_cardVariantCombo.addItem(varStrings[i]);
                }
                // Runs after the variant reload, so the AID uses the PEC that the variant listener
                // may have just written.
                updateAID(cardLib);
            }
        };
        m_cardTypeCombo.addActionListener(cardTypeComboListener);

        // Now create the card variants combo box
        m_cardVariantCombo = new JComboBox(cardLib.getCardVariantsForType(m_cardTypeCombo.getSelectedItem().toString()));
        ActionListener cardVariantComboListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Only derive the PEC from the selection when the PEC was not just typed in
                if ((m_cardVariantCombo.getSelectedItem() != null) && (m_wasPecTyped == false)) {
                    // Update PEC value
                    String pec = cardLib.getPECForCardTypeAndVariant((String) m_cardTypeCombo.getSelectedItem(), (String) m_cardVariantCombo.getSelectedItem());
                    m_pecText.setText(pec);
                }
            }

        };
        m_cardVariantCombo.addActionListener(cardVariantComboListener);

        // And the PEC value field
        ActionListener pecTextListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Display the card combo and variant based on the pec
                String cardType = cardLib.getCardTypeForPEC(m_pecText.getText());

                // A null type means the library does not know the PEC, and then the combos are
                // left as they were.
                if (cardType != null) {
                    // Set before changing the type, because that change reloads the variants and
                    // would otherwise replace the typed PEC with the first variant's PEC.
                    m_wasPecTyped = true;
                    m_cardTypeCombo.setSelectedItem(cardType);
                    String cardVariant = cardLib.getCardVariantForPEC(m_pecText.getText());
                    m_cardVariantCombo.setSelectedItem(cardVariant);
                }

                // Cleared in every case, so later combo changes derive the PEC again.
                m_wasPecTyped = false;
            }

        };
        m_pecText.addActionListener(pecTextListener);

        // Now lay out all of the components of our Panel

        this.add(new JLabel(labelString[SHELF_LABEL],SwingConstants.RIGHT), ParagraphLayout.NEW_PARAGRAPH);
        this.add(m_shelfNumber);
        this.add(new JLabel(mandatoryFieldIndication));

        this.add(new JLabel(labelString[SLOT_LABEL], SwingConstants.RIGHT), ParagraphLayout.NEW_PARAGRAPH);
        this.add(m_slotCombo);
        this.add(new JLabel(mandatoryFieldIndication));

        this.add(new JLabel(labelString[CARDTYPE_LABEL], SwingConstants.RIGHT), ParagraphLayout.NEW_PARAGRAPH);
        this.add(m_cardTypeCombo);
        this.add(new JLabel(mandatoryFieldIndication));

        this.add(new JLabel(labelString[CARDVAR_LABEL], SwingConstants.RIGHT), ParagraphLayout.NEW_PARAGRAPH);
        this.add(m_cardVariantCombo);
        this.add(new JLabel(mandatoryFieldIndication));

        this.add(new JLabel(labelString[PEC_LABEL], SwingConstants.RIGHT), ParagraphLayout.NEW_PARAGRAPH);
        this.add(m_pecText);
        this.add(new JLabel(mandatoryFieldIndication));

        // The initial PEC is looked up from the variant alone, while the listeners look it up from
        // the type and variant together.
        String pec = cardLib.getPECForCardVariant((String) m_cardVariantCombo.getSelectedItem());
        m_pecText.setText(pec);
        updateAID(cardLib);
    }

    /**
     * Takes the slots from the library and uses the default English labels.
     */
    public CardEquipWidget(CplCardLibrary theCardLib, String[] shelfNumber) {
        this(theCardLib, shelfNumber, theCardLib.getAllSlots(), new String[]{"Shelf:","Slot:","Card Type:","Card Variant:","PEC:"});
    }


    public void updateAID(CplCardLibrary theCardLib)
    {
        m_aid.setText(getAID(theCardLib));
    }

    public String getAID(CplCardLibrary theCardLib)
    {
        // Uses the cardLib field rather than the argument. If the library returns A for the
        // current PEC, shelf 3 and slot 5 give "A-3-5".
        return (cardLib.getCardAIDForPEC(m_pecText.getText()) + "-" + m_shelfNumber.getSelectedItem() + "-" + m_slotCombo.getSelectedItem());
    }

    public String getShelfNumber()
    {
            return (m_shelfNumber.getSelectedItem().toString());
    }

    public String getSlotNumber()
    {
        return (m_slotCombo.getSelectedItem().toString());
    }

    public void setShelfNumber(String shelfNum)
    {
        m_shelfNumber.setSelectedItem(shelfNum);
    }

    public void setSlotNumber(String slotNum)
    {
        m_slotCombo.setSelectedItem(slotNum);
    }

    public String getPec()
    {
        return(m_pecText.getText());
    }

    /**
     * The flag stays false here, so selecting the type and then the variant lets the variant
     * listener rewrite the text with the library's PEC for that pair. If the PEC is unknown, both
     * combos are asked to select null.
     */
    public void setPec(String newPec)
    {
        m_pecText.setText(newPec);
        String cardType = cardLib.getCardTypeForPEC(newPec);
        m_cardTypeCombo.setSelectedItem(cardType);
        String cardVariant = cardLib.getCardVariantForPEC(newPec);
        m_cardVariantCombo.setSelectedItem(cardVariant);
    }

    public String getDisplayedCardType()
    {
        return (m_cardTypeCombo.getSelectedItem().toString());
    }

    public String getDisplayedCardVariant()
    {
        return (m_cardVariantCombo.getSelectedItem().toString());
    }

    /**
     * Compares the displayed PEC with the library's PEC for the displayed type and variant,
     * ignoring case, so "abc" matches "ABC". A null library PEC yields false.
     */
    public boolean isDisplayedDataConsistent()
    {
        boolean isConsistent = false;
        String displayedPec = this.getPec();

        String libPec = this.cardLib.getPECForCardTypeAndVariant(this.getDisplayedCardType(), this.getDisplayedCardVariant());

        if (displayedPec.equalsIgnoreCase(libPec))
        {
            // If the PEC code displayed in our text box is the same as found in the Library,
            // then our data is consistent.
            isConsistent = true;
        }

        return isConsistent;
    }

    /**
     * Shows an error dialog owned by the given container when the data is inconsistent, and
     * returns false so the caller can refuse the input.
     */
    public boolean checkDisplayConsistency(CraftContainer theCraftContainer)
    {
        if (this.isDisplayedDataConsistent() == true)
        {
            return true;
        }
        else
        {
            CraftDialogs.DisplayFailure(
                    theCraftContainer,
                    "Error",
                    "PEC is not appropriate for card selection.");
            return false;
        }
    }

    /**
     * A stand-alone test window using shelves 1, 3 and 5 and the default slots and labels.
     */
    private static void createAndShowGUI() {
        // Create and set up the window.
        JFrame.setDefaultLookAndFeelDecorated(true);
        JFrame frame = new JFrame("Testing Frame");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        CplCardLibrary cardLib=CplCardLibrary.getInstance();


        String[] shelfNumbers = {"1","3","5"};

        CardEquipWidget pecWidget = new CardEquipWidget(cardLib, shelfNumbers);
        cardLib.getCardVariantsForType("LIM");
        frame.getContentPane().add(pecWidget);

        //Display the window.
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Enables or disables the combo, so a disabled shelf keeps its value but cannot be changed.
     */
    public void setShelfNumberEditable(boolean isEditable)
    {
        m_shelfNumber.setEnabled(isEditable);
    }

    public void setSlotNumberEditable(boolean isEditable)
    {
        m_slotCombo.setEnabled(isEditable);
    }

    /**
     * Builds the window on the event dispatch thread, where the Swing components and their
     * listeners must run.
     */
    public static void main(String[] args) {
        //Schedule a job for the event-dispatching thread:
        //creating and showing this application's GUI.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                createAndShowGUI();
            }
        });
    }
}
