package craft.base.fwk.tl1;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.EventListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 *  This widget is an advanced implementation of the recursive JComboBox geometry.
 *
 *  It abstracts the process of allowing users to pick an AID off of a list of preset choices.
 */
public
class AidWidget
extends JPanel {

  private static final long serialVersionUID = 1L;

  private JTextField  fallbackTextfield = null;
  private JComponent  aidList           = null;
  private int         shelfInt          = -1;
  private int         currentShelfInt   = 0;
  private boolean     isShelfFixed      = false;
  private EventListener aidListener     = null;
  private String      aidCompName       = null; 
  private JComboBox   _aidComboBox      = null;
  private AidPanel          currentAidPanel = null;
  private AidPanel[]        aidPanels       = null;
  private boolean     editableAid       = true;

  private ArrayList <String> completeAidList = new ArrayList<String>();

  /**
   *  An AidPanel is an injectable JComponent that presents the pieces of one AID
   *  as a row of dependent combo boxes.
   *  The technician first selects the &quot;Type:&quot; of AID in the widget, and then
   *  fills in the pieces of the AID String in the AidPanel of that type.
   *  <br/>--For example 1/1/eth/1 as the AID String is 4 separate pieces:
   *  <br/>----1) 1 is the SHELF
   *  <br/>----2) 1 is the SLOT
   *  <br/>----3) eth is a SUBSLOT, and its actually an enum value
   *  <br/>----4) 1 is the PORT
   */
  class AidPanel
  extends JPanel {
    
    private static final long serialVersionUID = 1L;

    private Aid             aid             = null;
    protected int           shelfInt        = 0;
    protected AidComponent  aidComponents[] = null;
    protected int           componentCount  = 0;
    protected JComponent    jAidComponents[]= null; // JComboBoxes, in the order found in aidComponents

    /**
     *  Generate a panel (JPanel) of dynamically generated dropdown boxes (JComboBoxes) to represent an AID.
     *  One labelled dropdown box is created for each component of the AID.
     *
     *  @param aid AID that this AidPanel will represent.
     *  @param shelfInt The current shelf number
     */
    public AidPanel( Aid aid, int shelfInt) {

      this.aid       = aid;
      this.shelfInt  = shelfInt;

      // The panel shares the Aid's component array; one combo box slot is kept per component, so
      // the two arrays always index alike.
      this.aidComponents  = this.aid.components;
      this.componentCount = this.aidComponents.length;

      this.jAidComponents = new JComponent[this.componentCount];

      
      /* Create each dialog component and add it */
      for (int i = 0; i < this.componentCount; ++i) {

        JPanel nameValuePanel = new JPanel();
        nameValuePanel.setLayout(new BoxLayout(nameValuePanel, BoxLayout.Y_AXIS));

        JComponent jAidComponent = null;
        // Captured as a final copy so each listener remembers which box it sits on, not the loop
        // counter.
        final int comboBoxIndex = i;
        AidComponent aidComponent = this.aidComponents[i];

        // label is capitalized: first letter upper case, the rest lower case
        JLabel nameLabel = new JLabel(aidComponent.name.substring(0, 1).toUpperCase() + aidComponent.name.substring(1).toLowerCase());

        JPanel textAlignPanel = new JPanel();
        textAlignPanel.setLayout(new BoxLayout(textAlignPanel, BoxLayout.X_AXIS));
        textAlignPanel.add(nameLabel);
        textAlignPanel.add(Box.createHorizontalGlue());

        nameValuePanel.add(textAlignPanel);

        /*
         * A leading SHELF component shows only the shelf passed in,
         *   and is editable only if the widget is editable
         */
        if ((i == 0) && (aidComponent.name.equalsIgnoreCase("SHELF"))) {
          JComboBox shelfIdBox = new JComboBox();
          // The shelf box holds the constructor's shelf as an Integer, so it shows that single
          // value rather than a range.
          shelfIdBox.addItem(shelfInt);
          shelfIdBox.setEnabled(editableAid);
          jAidComponent = shelfIdBox;
        } else {
          
          JComboBox componentBox = new JComboBox();

          // Selecting a value refills the next enabled box to the right; the null check skips
          // events with no item.
          componentBox.addItemListener(new ItemListener()
          {
            int myIndex = comboBoxIndex;

            public void itemStateChanged(ItemEvent e)
            {
              int stateChange = e.getStateChange();

              if (stateChange == ItemEvent.SELECTED) {
                
                Object sb = e.getItem();
                if (sb != null) {
                  resetComponent(myIndex);
                }
              }
            }
          });

          /* If an ItemListener was added, force the components down the recursive path */
          if (AidWidget.this.aidListener != null) {
            componentBox.addItemListener((ItemListener)AidWidget.this.aidListener);
            // Filling the boxes while building requires every earlier box to exist already, since
            // the refill builds an AID from them.
            this.resetComponent(i);
          }

          jAidComponent = componentBox;
        }

        this.jAidComponents[i] = jAidComponent;

        nameValuePanel.add(jAidComponent);
        this.add(nameValuePanel);
      }

      // Initialize the 0th component
      this.resetComponent((this.componentCount > 0 && !this.aidComponents[0].name.equalsIgnoreCase("SHELF")) ? -1 : 0);
    }

    /**
     * Refills the first enabled combo box after the given component index
     *   with the values allowed by its ranges.
     */
    public void resetComponent(int targetComponentIndex) {

      for (int componentIndex = targetComponentIndex + 1; componentIndex < this.componentCount; ++componentIndex) {

        JComponent jAidComponent = this.jAidComponents[componentIndex];
        AidComponent aidComponent = this.aidComponents[componentIndex];

        if (jAidComponent instanceof JComboBox) {
          JComboBox comboBox = (JComboBox)jAidComponent;

          if (comboBox.isEnabled()) {

            // Removing the items fires deselection events but no SELECTED ones, so clearing does
            // not itself cascade to later boxes.
            comboBox.removeAllItems();

            String aidPrefix = null;
            // The prefix is built only for the last component and uses the current selections of
            // every box before it.
            if (componentIndex == this.componentCount - 1) {
              aidPrefix = this.buildAid(this.componentCount - 1) + '-';
            }

            AidComponentRange[] ranges = aidComponent.getRanges();

            for (int rangeIndex = 0; rangeIndex < ranges.length; ++rangeIndex) {
              AidComponentRange range = ranges[rangeIndex];

              if (range.enumValue == null) {

                // Min and max are both included; with min 1, max 7, step 2 the items are 1, 3, 5,
                // 7. A step of zero or less never ends when min is at most max.
                for (int id = range.min; id <= range.max; id+= range.step) {

                  String idString = Integer.toString(id);
                  if (aidPrefix != null) {
                    comboBox.addItem(idString);
                  } else {
                    comboBox.addItem(idString);
                  }
                }
              } else {
                // An enum range adds its single value as one item, so ranges of both kinds can be
                // mixed in one box.
                comboBox.addItem(range.enumValue);
              }
            }

            /*
             * Select the current shelf value, and gray it (disable it) only if gray'ing is requested
            */
            if (componentIndex == 0) {

              if (AidWidget.this.isShelfFixed) {
                comboBox.setEnabled(false);
              }
              comboBox.setSelectedItem(Integer.toString(AidWidget.this.currentShelfInt));
            }

            // A box with only one choice is greyed out. It stays disabled, so later refills skip
            // it and move on to the next enabled box.
            if (comboBox.getItemCount() == 1) {
              comboBox.setEnabled(false);
            }

            return;
          }
        }
      }
    }

    public String toString() {
      // Uses every component, giving a full AID such as TYPE-1-1-eth-1.
      return this.buildAid(this.componentCount);
    }

    /**
     *  Build an AID based on this AidPanel
     *  AID = "TYPE-COMPONENT0-COMPONENT1-...-COMPONENT(componentCount)"
     *
     *  @param componentCount How many components (aka, attached comboboxes) to use
     *
     */
    public String buildAid(int componentCount) {

      StringBuffer stringBuffer = new StringBuffer();
      stringBuffer.append(this.aid.getType());

      for (int componentIndex = 0; componentIndex < componentCount; ++componentIndex) {

        JComponent jAidComponent = this.jAidComponents[componentIndex];
        stringBuffer.append('-');

        if (jAidComponent instanceof JComboBox) {
          JComboBox comboBox = (JComboBox)jAidComponent;
          String selectedItem = comboBox.getSelectedItem().toString();
          stringBuffer.append(selectedItem);
        }
      }
      return stringBuffer.toString();
    }

    /**
     *  Return an array of JComponents in the order that they are added to
     *  this JPanel.
     *
     *  @return Array of JComboBoxes in the order that they are oriented on this JPanel
     */
    public JComponent[] getAidComponents() {
      return this.jAidComponents;
    }
  }          // end class AidPanel


  /**
   *  build the widget
   *
   *  @param aidDef
   *  @param shelfInt
   *  @param editableAid
   */
  public AidWidget(AidDef aidDef, int shelfInt, boolean editableAid) {
    this.initAidWidget(aidDef, shelfInt, editableAid);
  }

  /**
   *  build the widget
   *
   *  @param aidDef - aid definition which is to be used to build the widget.
   *  @param shelInt - selected shelf number
   *  @param editableAid - whether the AID can be edited
   *  @param isFixedShelf - the shelf choice is grayed out
   *  @param lst - an ItemListener to know when selected items in the widget have changed
   */
  public AidWidget(AidDef aidDef, int shelInt, boolean editableAid, boolean isFixedShelf, EventListener lst) {

    this.currentShelfInt = shelInt;
    isShelfFixed         = isFixedShelf;
    // The listener must be an ItemListener; it is cast to one when added, and any other
    // EventListener makes that cast throw.
    this.aidListener     = lst;

    // The fields are set first because initAidWidget builds the panels, and the panel constructors
    // read the listener and the shelf flag.
    initAidWidget(aidDef, shelInt, editableAid);
  }

  /**
   *  build the widget
   *
   *  @param aidDef - aid definition which is to be used to build the widget.
   *  @param shelInt - selected shelf number
   *  @param editableAid - whether the AID can be edited
   *  @param isFixedShelf - the shelf choice is grayed out
   *  @param lst - an ItemListener to know when selected items in the widget have changed
   *  @param compName - the AID component name
   */
  public AidWidget(AidDef aidDef, int shelInt, boolean editableAid, boolean isFixedShelf, EventListener lst, String compName) {

    this.currentShelfInt = shelInt;
    isShelfFixed         = isFixedShelf;
    this.aidListener     = lst;
    // Stored only; nothing in this class reads it.
    aidCompName          = compName;

    initAidWidget(aidDef, shelInt, editableAid);
  }

  /**
   * Constructor helper method
   * @param aidDef
   * @param shelfInt The selected shelf number
   * @param enabled whether the AID can be edited
   */
  public void initAidWidget(AidDef aidDef, int shelfInt, boolean enabled) {

    int aidGroupCount = aidDef.getAidGroupCount();
    int aidCount      = aidDef.getAidCount();

    this.currentShelfInt = shelfInt;

    // Sized by the definition's total AID count, which must equal the sum of the group counts, or
    // the fill loop overflows or leaves null panels.
    this.aidPanels = new AidPanel[aidCount];

    editableAid = enabled;
    
    JPanel nameValuePanel = new JPanel();

    nameValuePanel.setLayout(new BoxLayout(nameValuePanel, BoxLayout.Y_AXIS));

    JPanel textAlignPanel = new JPanel();
    textAlignPanel.setLayout(new BoxLayout(textAlignPanel, BoxLayout.X_AXIS));

    textAlignPanel.add(new JLabel("Type"));
    textAlignPanel.add(Box.createHorizontalGlue());

    nameValuePanel.add(textAlignPanel);
    this.add(nameValuePanel);

    int aidPanelCount = 0;

    Dimension widestAidPanelDimension = new Dimension(0, 0);

    JComboBox aidComboBox = new JComboBox();
    this.aidList = aidComboBox;

    nameValuePanel.add(aidComboBox);

    for (int aidGroupIndex = 0; aidGroupIndex < aidGroupCount; ++aidGroupIndex) {

      AidGroup aidGroup = aidDef.getAidGroup(aidGroupIndex);
      int aidCount2 = aidGroup.getAidCount();

      for (int aidIndex = 0; aidIndex < aidCount2; ++aidIndex) {

        Aid aid = aidGroup.getAid(aidIndex);

        // Built through the overridable factory, so subclasses can supply their own panel.
        AidPanel aidPanel = this.createAidPanel(aid, shelfInt);

        this.aidPanels[aidPanelCount++] = aidPanel;

        String aidDescription = aid.getDescription();
        // The list shows the description when there is one, else the name. Its indexes match
        // aidPanels, and setAid and toString rely on that.
        aidComboBox.addItem(aidDescription == null ? aid.getName() : aidDescription);

        // All panels are built up front and kept filled, so switching types keeps each panel's
        // earlier choices.
        aidPanel.resetComponent(-1);

        Dimension panelDimension = aidPanel.getPreferredSize();

        if (panelDimension.width > widestAidPanelDimension.width) {
          widestAidPanelDimension = panelDimension;
        }
      }
    }

    // An empty definition makes this throw, since it needs at least one AID.
    this.currentAidPanel = this.aidPanels[0];

    this.add(this.currentAidPanel);

    // This listener is added before the outside one, so the panel swap runs before the outside
    // listener sees the change.
    aidComboBox.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        int stateChange = e.getStateChange();

        if (stateChange == ItemEvent.SELECTED) {
          setAid();
        }
      }
    });

    /*
     * Since the ItemListener chains are built into the AidPanel,
     *   another ItemListener added only through a constructor parameter
     *   can listen off of the AID type selected by the user.
     */
    if (aidListener != null) {
      aidComboBox.addItemListener((ItemListener)aidListener);
    }

    this._aidComboBox = aidComboBox;
    // Replaces the panel added above with the selected one, which is index 0 at this point.
    this.setAid();

    Dimension widgetPreferredSize = this.getPreferredSize();
    int widgetPreferredHeight = widgetPreferredSize.height;
    Dimension panelPreferredSize = this.currentAidPanel.getPreferredSize();
    int panelPreferredWidth = panelPreferredSize.width;

    // Widens the widget by the gap between the widest panel and the current one, so switching
    // types does not resize the layout. For example, if the widest panel is 300 wide and the
    // current one 200, 100 is added.
    int widthAdjustment = widestAidPanelDimension.width - panelPreferredWidth;

    Dimension newPreferredSize = new Dimension(widgetPreferredSize.width + widthAdjustment, widgetPreferredHeight);

    this.setPreferredSize(newPreferredSize);
    this.setMinimumSize(newPreferredSize);

    // With one type only, the type list is greyed out.
    if (aidCount == 1) {
      aidComboBox.setEnabled(false);
    }
  }

  /**
   * Intended for subclasses to override.
   *
   * @param aid
   * @param shelfInt
   * @return the new AidPanel
   */
  public AidPanel createAidPanel(Aid aid, int shelfInt) {
    return new AidPanel(aid, shelfInt);
  }

  public void fixToAidPanel( String hmiPanelName ) {

    // Returns quietly if no panel exists yet; a name that matches no entry changes nothing.
    if ((this.currentAidPanel == null) || !(this.aidList instanceof JComboBox)) {
      return;
    }

    JComboBox aidComboBox = (JComboBox)this.aidList;

    for (int i = 0; i < aidComboBox.getItemCount(); i++) {

      String itemAsString = aidComboBox.getItemAt(i).toString();

      if (itemAsString.equals(hmiPanelName)) {
        aidComboBox.setSelectedIndex(i);
        // Locks the chosen type so the user cannot switch away from it.
        aidComboBox.setEnabled(false);
        return;
      }
    }
  }

  public void fixToAidPanel( String hmiPanelName, boolean enable ) {

    if ((this.currentAidPanel == null) || !(this.aidList instanceof JComboBox)) {
      return;
    }

    JComboBox aidComboBox = (JComboBox)this.aidList;

    for (int i = 0; i < aidComboBox.getItemCount(); i++) {

      String itemAsString = aidComboBox.getItemAt(i).toString();

      if (itemAsString.equals(hmiPanelName)) {
        aidComboBox.setSelectedIndex(i);
        aidComboBox.setEnabled(enable);
        return;
      }
    }
  }

  public void fixComboBoxTo( int index, String value ) {

    JComboBox comboBox = null;

    // A bad index returns quietly. A slot that is not a combo box would instead throw a
    // ClassCastException, which is not caught.
    try {
      comboBox = (JComboBox)this.currentAidPanel.jAidComponents[index];
    } catch (ArrayIndexOutOfBoundsException exc) {
      return;
    }

    boolean fixComboBox = false;

    if ((comboBox != null) && (value != null)) {
      for (int i = 0; i < comboBox.getItemCount(); i++) {

        String itemAsString = comboBox.getItemAt(i).toString();

        if (itemAsString.equals(value)) {
          comboBox.setSelectedIndex(i);
          fixComboBox = true;
          break;
        }
      }
    }
    // Locks the box when the value was found, otherwise enables it. A null value leaves it
    // enabled.
    comboBox.setEnabled( !fixComboBox );
  }

  public void fixComboBoxTo( int index, String value, boolean enable ) {

    JComboBox comboBox = null;

    try {
      comboBox = (JComboBox)this.currentAidPanel.jAidComponents[index];
    } catch (ArrayIndexOutOfBoundsException exc) {
      return;
    }

    if ((comboBox != null) && (value != null)) {
      for (int i = 0; i < comboBox.getItemCount(); i++) {

        String itemAsString = comboBox.getItemAt(i).toString();

        // Selects and sets the enabled state only on a match; with no match or a null value,
        // nothing changes.
        if (itemAsString.equals(value)) {
          comboBox.setSelectedIndex(i);
          comboBox.setEnabled(enable);
          return;
        }
      }
    }
  }

  /**
   * Fills the box with the values in completeAidList minus those in provAids; each entry in
   * provAids removes one matching copy.
   */
  public void updateProvisionedAid( int index, ArrayList <String> provAids ) {

    JComboBox comboBox = null;
    ArrayList <String> unProvAids = new ArrayList <String>();

    // Works on a copy, so completeAidList keeps every entry.
    unProvAids.addAll( this.completeAidList );

    try {
      comboBox = (JComboBox)this.currentAidPanel.jAidComponents[index];
    } catch (ArrayIndexOutOfBoundsException exc) {
      return;
    }

    if( comboBox != null ) {

      for( int idx = 0; idx  < provAids.size(); idx++ ) {

        String itemAsString = provAids.get( idx );

        if( unProvAids.contains(itemAsString) ) {
          unProvAids.remove( itemAsString );
        }
      }

      comboBox.removeAllItems();
      for( int idx = 0; idx < unProvAids.size(); idx++ ) {

        comboBox.addItem( unProvAids.get( idx ) );
      }
    }
  }

  /**
   * Appends and never clears, so calling it twice lists each value twice.
   */
  public void updateCompleteAid( int index ) {

    try{

      JComboBox comboBox = (JComboBox)this.currentAidPanel.jAidComponents[index];
      String itemAsString = null;

      if( comboBox != null ) {

        for( int idx = 0; idx < comboBox.getItemCount(); idx++ ) {

          itemAsString = comboBox.getItemAt( idx ).toString();
          this.completeAidList.add( itemAsString );
        }
      }
    } catch (ArrayIndexOutOfBoundsException exc) {
      return;
    }
  }

  public void updateCompleteAidList( int index ) {
    
    try{

      JComboBox comboBox = (JComboBox)this.currentAidPanel.jAidComponents[index];

      if( comboBox != null ) {

        comboBox.removeAllItems();
        for( int idx = 0; idx < this.completeAidList.size(); idx++ ) {
          comboBox.addItem( this.completeAidList.get( idx ) );
        }
      }
    } catch (ArrayIndexOutOfBoundsException exc) {
      return;
    }
  }

  /**
   * Returns true only when the box at index holds at least one item.
   */
  public boolean isProvisionableAidAvailable( int index ) {

    try {
      JComboBox comboBox = (JComboBox)this.currentAidPanel.jAidComponents[index];

      if( comboBox == null ) {
        return false;
      }

      return comboBox.getItemCount() > 0;
    } catch (ArrayIndexOutOfBoundsException exc) {
      exc.printStackTrace();
      return false;
    }
  }

  /**
   * Update the display to reflect the new AID selection.
   */
  public void setAid() {

    int aidIndex = this._aidComboBox.getSelectedIndex();

    if (this.currentAidPanel != null) {
      this.remove(this.currentAidPanel);
    }

    // The selected index maps straight to the panel built for that entry; with no selection, -1
    // would throw.
    this.currentAidPanel = this.aidPanels[aidIndex];
    this.currentAidPanel.resetComponent(-1);

    this.add(this.currentAidPanel);

    this.validate();
    this.repaint();
  }

  public void reset() {
    // Selecting index 0 fires setAid through the listener when the selection changes; the explicit
    // call also covers the case when 0 was already selected.
    this._aidComboBox.setSelectedIndex(0);
    this.setAid();

    if (this.currentAidPanel != null) {
      this.currentAidPanel.resetComponent(-1);
    }
  }

  /**
   * Get the string representation of this object:
   * the AID built by the selected AidPanel.
   *
   */
  public String toString() {
    // Returns null until a panel exists.
    String result = null;

    if (this.currentAidPanel != null) {

      int aidIndex = 0;

      if (this.aidList instanceof JComboBox) {
        JComboBox aidComboBox = (JComboBox)this.aidList;
        aidIndex = aidComboBox.getSelectedIndex();
      }

      AidPanel aidPanel = this.aidPanels[aidIndex];

      result = aidPanel.toString();
    }
    return result;
  }

  public void setVisibleBorder() {
    this.setBorder(BorderFactory.createLineBorder(Color.black));
  }

  public boolean isShelfFixed() { return isShelfFixed; }
  
  /**
   * Shows an empty frame; it does not build a widget.
   */
  public static void main( String[] args ) {

    SwingUtilities.invokeLater( new Runnable() {
      public void run() {

       JFrame appFrame = new JFrame();
        appFrame.setLayout( new GridLayout(1,1) );
        appFrame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        appFrame.setTitle( "Widget Tester" );
        appFrame.pack();
        appFrame.setVisible( true);
      }
    });
  }
}
