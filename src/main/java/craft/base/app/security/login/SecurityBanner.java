/*
 * Panel application that retrieves the node's active security banner and shows it read-only.
 * initialize builds mainPanel as a four-row grid: a banner type label and combo box, the scrolling
 * text area, an Edit button above a Replace With Default button, and a refresh-time panel on the
 * right. It then places mainPanel in the center of this panel. Each row's widgets come from lazy
 * getters that build them once and cache them in fields. launch rebuilds the layout, sends
 * RTRV_BANNER over the container's TL1 session and, unless the answer is DENY, fills the text area
 * with the returned lines.
 */
package craft.base.app.security.login;

import craft.base.fwk.gui.CraftApplication;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.RTRV_BANNER;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.table.WidgetConstantsI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.plaf.basic.BasicBorders;

/**
 *Login banner
 *
 *
 */
public class SecurityBanner extends JPanel implements CraftApplication{

	private static final long serialVersionUID = 1L;

	/**
	 * Row containers built on first use; each getter fills its field on its first call.
	 */
	private JPanel aBannerViewPanel = null;
	private JPanel aButtonsPanel = null;
	private JPanel aRefreshPanel = null;

	/**
	 * Shows the last refresh time; written by updateRefreshTime.
	 */
	private JRefreshPanel aBannerViewUpdatePanel = null;

	private JScrollPane aBannerTextScrollPane = null;
	private JTextArea aBannerTextArea = null;

	private JComboBox bannerComboBox = null;
	private JLabel bannerTypeLabel = null;
	/**
	 * Row 0 holder for the label and the combo box.
	 */
	private JPanel bannerTypePanel = null;

	private JButton aEditButton = null;
	private JButton aDefaultButton = null;
	private JPanel mainPanel = null;

	/**
	 * Shared fixed size for the Edit and Replace With Default buttons.
	 */
	private Dimension buttonSize = new Dimension(165,21);
	private String[] values =  {"Current", "Default"};
	/**
	 * Parent Login from the first constructor; the no-argument constructor leaves it null.
	 */
	private Login myCraft;


   /**
	* Constructor
	*/
   public SecurityBanner(Login parentCraft)
   {
		super();
		myCraft = parentCraft;

		// Builds the layout at once, before launch is called.
		initialize();
	}


   /**
    * Builds nothing; the initialize call inside launch creates the layout later.
    */
   public SecurityBanner(){
   }

   /**
    * Initialize
    */
	private void initialize()
	{
		// Each call creates a new mainPanel; the cached child panels are reused and moved into it,
		// because Swing removes a component from its old parent when it is added to a new one.
		mainPanel = new JPanel();
	    mainPanel.setLayout(new GridBagLayout());

	    // The 580x380 preferred and minimum size sets how small the banner area may get.
	    mainPanel.setMinimumSize(new Dimension(580, 380));
	    mainPanel.setMaximumSize(new Dimension(2147, 2147));
	    mainPanel.setPreferredSize(new Dimension(580, 380));

	    GridBagConstraints constraintsBannerTypePanel = new GridBagConstraints();
	    constraintsBannerTypePanel.gridx = 0;
	    constraintsBannerTypePanel.gridy = 0;
	    constraintsBannerTypePanel.anchor = GridBagConstraints.NORTHWEST;
	    constraintsBannerTypePanel.fill = GridBagConstraints.NONE;
	    constraintsBannerTypePanel.weightx = 1.0D;
	    constraintsBannerTypePanel.weighty = 0.0D;
	    constraintsBannerTypePanel.insets = new Insets(0, 0, 0, 0);
	    // Row 0 keeps its natural size at the top left: it has no fill and no vertical weight.
	    mainPanel.add(getBannerTypePanel(), constraintsBannerTypePanel);

	    GridBagConstraints constraintsBannerTextViewPanel = new GridBagConstraints();
	    constraintsBannerTextViewPanel.gridx = 0;
	    constraintsBannerTextViewPanel.gridy = 1;
	    constraintsBannerTextViewPanel.anchor = GridBagConstraints.NORTH;
	    constraintsBannerTextViewPanel.weightx = 1.0D;
	    // The only row with vertical weight, so extra height goes to the banner text; the 12-pixel
	    // top insets on rows 1 to 3 space the rows apart.
	    constraintsBannerTextViewPanel.weighty = 1.0D;
	    constraintsBannerTextViewPanel.fill = GridBagConstraints.BOTH;
	    constraintsBannerTextViewPanel.insets = new Insets(12, 0, 0, 0);
	    mainPanel.add(getBannerTextViewPanel(), constraintsBannerTextViewPanel);

	    GridBagConstraints constraintsButtonsPanel = new GridBagConstraints();
	    constraintsButtonsPanel.gridx = 0;
	    constraintsButtonsPanel.gridy = 2;
	    // The buttons sit at the left of row 2, while the refresh panel in row 3 is anchored to
	    // the right.
	    constraintsButtonsPanel.anchor = GridBagConstraints.WEST;

	    constraintsButtonsPanel.weightx = 1.0D;
	    constraintsButtonsPanel.weighty = 0.0D;
	    constraintsButtonsPanel.insets = new Insets(12, 0, 0, 0);
	    mainPanel.add(getButtonsPanel(), constraintsButtonsPanel);

	    GridBagConstraints constraintsRefreshPanel = new GridBagConstraints();
	    constraintsRefreshPanel.gridx = 0;
	    constraintsRefreshPanel.gridy = 3;
	    constraintsRefreshPanel.anchor = GridBagConstraints.EAST;
	    constraintsRefreshPanel.insets = new Insets(12, 0, 0, 0);
	    mainPanel.add(getRefreshPanel(), constraintsRefreshPanel);
	    // mainPanel fills this panel through BorderLayout's center, so it resizes with the panel.
	    this.setBorder(null);
	    this.setLayout(new BorderLayout());
	    this.add(mainPanel, BorderLayout.CENTER);
	}

	/**
    * Return the viewing panel for banner.
    *
    * @return JPanel encompassing banner view
    */
   private JPanel getBannerTextViewPanel() {

      if (aBannerViewPanel == null) {
         try {
            aBannerViewPanel = new JPanel();
            aBannerViewPanel.setName("Banner Text View Panel");
            aBannerViewPanel.setLayout(new GridBagLayout());
            GridBagConstraints constraintsBannerTextArea = new GridBagConstraints();
            constraintsBannerTextArea.gridx = 0;
            constraintsBannerTextArea.gridy = 0;
            constraintsBannerTextArea.weightx = 1.0;
            constraintsBannerTextArea.weighty = 1.0;
            constraintsBannerTextArea.anchor = GridBagConstraints.CENTER;
            constraintsBannerTextArea.fill = GridBagConstraints.BOTH;
            aBannerViewPanel.add(getBannerTextAreaScrollPane(), constraintsBannerTextArea);
         } catch (Exception aExc) {
            handleException(aExc);
         }
      }
      return aBannerViewPanel;
   }

   /**
    * Places the "Banner" label in column 0 with a 4-pixel right gap and the combo box in column 1,
    * both pinned to the top left.
    */
   private JPanel getBannerTypePanel(){
	      if (bannerTypePanel == null){
	         try{
	            bannerTypePanel = new JPanel();
	            bannerTypePanel.setName("Banner Type Panel");
	            bannerTypePanel.setLayout(new GridBagLayout());
	            GridBagConstraints constraintsBannerTypeLabel = new GridBagConstraints();
	            constraintsBannerTypeLabel.gridx = 0;
	            constraintsBannerTypeLabel.gridy = 0;
	            constraintsBannerTypeLabel.weightx = 1.0;
	            constraintsBannerTypeLabel.weighty = 1.0;
	            constraintsBannerTypeLabel.anchor = GridBagConstraints.NORTHWEST;
	            constraintsBannerTypeLabel.insets = new Insets(0, 0, 0, 4);
	            bannerTypePanel.add(getBannerTypeLabel(), constraintsBannerTypeLabel);

	            GridBagConstraints constraintsBannerTypeCB = new GridBagConstraints();
	            constraintsBannerTypeCB.gridx = 1;
	            constraintsBannerTypeCB.gridy = 0;
	            constraintsBannerTypeCB.weightx = 1.0;
	            constraintsBannerTypeCB.weighty = 1.0;
	            constraintsBannerTypeCB.anchor = GridBagConstraints.NORTHWEST;
	            bannerTypePanel.add(getBannerComboBox(), constraintsBannerTypeCB);
	         }catch(Exception aExc){
	            handleException(aExc);
	         }
	      }
	      return bannerTypePanel;
	   }

   /**
    * Return the text area for banner.
    * @return JTextArea banner view.
    */
   protected JTextArea getBannerTextArea() {

      // Read-only, with the non-edit background and word wrapping; 100 columns set its preferred
      // width.
      if (aBannerTextArea == null) {
         try {
            aBannerTextArea = new JTextArea();
            aBannerTextArea.setEditable(false);
            aBannerTextArea.setBackground(WidgetConstantsI.NON_EDIT_COLOUR);
            // MarginBorder takes its insets from the text area's margin, so the 10-pixel margin
            // set next shows as padding inside the border.
            aBannerTextArea.setBorder(new BasicBorders.MarginBorder());
            aBannerTextArea.setMargin(new Insets(10,10,10,10));
            aBannerTextArea.setLineWrap(true);
            aBannerTextArea.setWrapStyleWord(true);
            aBannerTextArea.setColumns(100);
         } catch (Exception aExc) {
            handleException(aExc);
         }
      }
      return aBannerTextArea;
   }

   /**
    * Return the banner label.
    * @return label for the type of banner.
    */
   private JLabel getBannerTypeLabel(){
	      if (bannerTypeLabel == null){
	         try{
	        	 bannerTypeLabel = new JLabel();
	        	 bannerTypeLabel.setText("Banner");
	         }catch(Exception e){
	            handleException(e);
	         }

	      }
	      return bannerTypeLabel;
	}

   /**
    * Lazily builds the type chooser over values with a fixed 165x21 size.
    */
   protected JComboBox getBannerComboBox(){

	      if (bannerComboBox == null){
	         try{
	        	 bannerComboBox = new JComboBox(values);
	        	 bannerComboBox.setMinimumSize(new Dimension(165,21));
	        	 bannerComboBox.setPreferredSize(new Dimension(165,21));
	        	 bannerComboBox.setMaximumSize(new Dimension(165,21));
	         }catch(Exception e){
	            handleException(e);
	         }
	      }

	      return bannerComboBox;
	   }

   /**
    * Return the scroll pane for banner.
    *
    * @return JScrollPane containing the text area
    */
   private JScrollPane getBannerTextAreaScrollPane() {

      // Its preferred 400x250 and minimum 200x100 decide how the text row sizes. With line wrap
      // on, long lines wrap to the viewport width rather than scrolling sideways.
      if (aBannerTextScrollPane == null) {
         try {
            aBannerTextScrollPane = new JScrollPane(getBannerTextArea());
            aBannerTextScrollPane.setAutoscrolls(true);
            aBannerTextScrollPane.setVerticalScrollBarPolicy(
                  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            aBannerTextScrollPane.setHorizontalScrollBarPolicy(
                  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            aBannerTextScrollPane.setMinimumSize(new Dimension(200,100));
            aBannerTextScrollPane.setPreferredSize(new Dimension(400,250));
            aBannerTextScrollPane.setMaximumSize(new Dimension(3200,3200));

         } catch (Exception aExc) {
            handleException(aExc);
         }
      }
      return aBannerTextScrollPane;
   }

   /**
    * Return the button panel for edit and replace.
    * @return button panel.
    */
   private JPanel getButtonsPanel() {
      // Stacks Edit above Replace With Default in one column, each with a 4-pixel bottom gap.
      if (aButtonsPanel == null){
         try{
            aButtonsPanel = new JPanel();
            aButtonsPanel.setName("Buttons Panel");
            aButtonsPanel.setLayout(new GridBagLayout());
            GridBagConstraints constraintsEditButton = new GridBagConstraints();
            constraintsEditButton.gridx = 0;
            constraintsEditButton.gridy = 0;
            constraintsEditButton.anchor = GridBagConstraints.NORTHWEST;
            constraintsEditButton.insets = new Insets(0,0,4,0);
            aButtonsPanel.add(getEditButton(), constraintsEditButton);

            GridBagConstraints constraintsDefaultButton = new GridBagConstraints();
            constraintsDefaultButton.gridx = 0;
            constraintsDefaultButton.gridy = 1;
            constraintsDefaultButton.anchor = GridBagConstraints.NORTHWEST;
            constraintsDefaultButton.insets = new Insets(0,0,4,0);
            aButtonsPanel.add(getDefaultButton(), constraintsDefaultButton);
         } catch (Exception aExc) {
            handleException(aExc);
         }
      }
      return aButtonsPanel;
   }

   /**
    * Return the timer update panel for the frame.
    * @return Panel for the time update.
    */
   private JPanel getRefreshPanel() {
      // BorderLayout EAST keeps the refresh-time display against the right edge of its row.
      if (aRefreshPanel == null) {
         try {
            aRefreshPanel = new JPanel();
            aRefreshPanel.setName("RefreshPanel");
            aRefreshPanel.setLayout(new BorderLayout());
            aRefreshPanel.add(getBannerViewUpdatePanel(), BorderLayout.EAST);
         } catch (Exception aExc) {
            handleException(aExc);
         }
      }
      return aRefreshPanel;
   }

   /**
    * Retrieves the edit button.
    * @return the edit button.
    */
   protected JButton getEditButton() {
      // Created once with the shared fixed button size.
      if (aEditButton == null) {
         try {
        	 aEditButton = new JButton();
        	 aEditButton.setName("EditButton");
        	 aEditButton.setText("Edit");
        	 aEditButton.setMinimumSize(buttonSize);
        	 aEditButton.setPreferredSize(buttonSize);
        	 aEditButton.setMaximumSize(buttonSize);
        } catch (Exception aExc) {
            handleException(aExc);
         }

      }
      return aEditButton;
   }

   /**
    * Retrieves the replace with default button.
    * @return the replace with default button.
    */
   protected JButton getDefaultButton(){
      // Same pattern as the Edit button: built once, fixed to buttonSize.
      if (aDefaultButton == null) {
         try {
            aDefaultButton = new JButton();
            aDefaultButton.setName("Replace with Default");
            aDefaultButton.setText("Replace With Default");
        	aDefaultButton.setMinimumSize(buttonSize);
        	aDefaultButton.setPreferredSize(buttonSize);
        	aDefaultButton.setMaximumSize(buttonSize);
         } catch (Exception aExc) {
            handleException(aExc);
         }
      }
      return aDefaultButton;
   }


   /**
    * Retrieves the refresh timer panel.
    * @return refresh timer.
    */
   protected JRefreshPanel getBannerViewUpdatePanel() {
      // Created once and cached; the refresh row and updateRefreshTime both use this instance.
      if (aBannerViewUpdatePanel == null) {
         try {
            aBannerViewUpdatePanel = new JRefreshPanel(false ,false);
            aBannerViewUpdatePanel.setName("Banner View Update Panel");
         } catch (Exception aExc) {
            handleException(aExc);
         }
      }
      return aBannerViewUpdatePanel;
   }

   /**
    * Handle Exceptions.
    * @param exc exception to be printed.
    */
   private void handleException(Exception exc) {
      // Prints the error and returns, so the calling getter carries on. A failing constructor
      // leaves the field null, and the next call retries. A failure after it leaves a partly
      // configured widget cached.
      exc.printStackTrace(System.err);
   }

   /**
    * Updates the last refresh time.
    * @param refreshDateTime time last refreshed.
    */
   public void updateRefreshTime (Date refreshDateTime) {
      // A null time clears the shown date; setDate is then still called with null.
      if (refreshDateTime == null) {
         getBannerViewUpdatePanel().clearDate();
      }
      getBannerViewUpdatePanel().setDate(refreshDateTime);
   }

   @Override
   public void destroy(){}

   /**
    * Rebuilds the layout, then fetches the active banner; the outcome is not reported to the
    * caller.
    */
   @Override
   public void launch(CraftContainer myContainer) {
		initialize();
	    RTRV_BANNER bannerCmd = new RTRV_BANNER();

	    // Set to ACTIVE
        bannerCmd.sendData[2] = "ACTIVE";
        bannerCmd.sendData[1] = "";

        // The session comes from the launching container rather than from myCraft, so this path
        // also works after the no-argument constructor.
        TL1Session session = myContainer.getTL1Session();
	    session.sendTL1Command(bannerCmd);

	    // A DENY status returns before the area is cleared, leaving any earlier text in place.
	    if (bannerCmd.getLastStatus().equals("DENY")) return;
	        // Clears earlier text so repeated launches do not stack banners.
	        getBannerTextArea().setText("");

	        // Courier is monospaced, which keeps the column layout of the banner text.
	        getBannerTextArea().setFont(new Font("COURIER", Font.PLAIN, 12));

		    // Each payload line adds its column 1 value plus a newline; with zero lines the area
		    // stays empty.
		    for(int i=0; i < bannerCmd.getPayloadLineCount();i++){
		      getBannerTextArea().append(bannerCmd.getDataAt(i,1).toString() + "\n");
		    }
		    // Returns the caret to the start of the text after the appends.
		    getBannerTextArea().moveCaretPosition(0);
	}


	/**
	 * Does nothing; the panel does not react to changes in communication state.
	 */
	public void setCommunicationPresent(boolean communicationPresent) {
	}

}
