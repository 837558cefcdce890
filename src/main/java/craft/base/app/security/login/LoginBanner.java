/*
 * Shows the node's active security banner in a modal OK/Cancel dialog and reports whether the user
 * accepted it. The constructor calls initialize, which lays out mainPanel and, through the lazy
 * getters, creates the read-only text area inside its scroll pane and view panel. showLoginBanner
 * then sends an RTRV_BANNER command over the parent Login's TL1 session, copies the returned lines
 * into that text area and shows mainPanel in the dialog. Each getter builds its widget once,
 * caches it in a field and returns the same instance afterwards.
 */
package craft.base.app.security.login;

import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.RTRV_BANNER;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.table.WidgetConstantsI;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Login banner
 */
public class LoginBanner
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holder for the banner scroll pane, built on first use; initialize adds it as the stretching
	 * middle row of mainPanel.
	 */
	private JPanel aBannerViewPanel = null;

	private JRefreshPanel aBannerViewUpdatePanel = null;

	private JScrollPane aBannerTextScrollPane = null;
	/**
	 * Read-only banner text; created once and refilled on each showLoginBanner call.
	 */
	private JTextArea aBannerTextArea = null;

	private JComboBox bannerComboBox = null;

	private JButton aEditButton = null;
	private JButton aDefaultButton = null;
	private JPanel mainPanel = null;

	/**
	 * Shared fixed size for the edit and default buttons; minimum, preferred and maximum all use
	 * it, so layouts neither stretch nor shrink them.
	 */
	private Dimension buttonSize = new Dimension(165,21);
	/**
	 * Entries of the banner type combo box, in display order.
	 */
	private String[] values =  {"Current", "Default"};
	/**
	 * Parent Login: supplies the TL1 session and owns the confirmation dialog.
	 */
	private Login myCraft;


   /**
	* Constructor
	*/
   public LoginBanner(Login parentCraft)
   {
		super();
		myCraft = parentCraft;

		// Builds mainPanel now, so the text area exists before showLoginBanner fills it.
		initialize();
	}

   /**
    * Initialize
    */
	private void initialize()
	{
		// Each call creates a fresh mainPanel but reuses the cached child panels. A second call,
		// from launch, therefore moves the same text view into the new panel, because Swing
		// removes a component from its old parent when it is added elsewhere.
		mainPanel = new JPanel();
	    mainPanel.setLayout(new GridBagLayout());

	    // JOptionPane sizes the dialog from this 595x400 preferred size of its message component.
	    mainPanel.setMinimumSize(new Dimension(595, 400));
	    mainPanel.setMaximumSize(new Dimension(2147, 2147));
	    mainPanel.setPreferredSize(new Dimension(595, 400));

	    GridBagConstraints constraintsBannerTypePanel = new GridBagConstraints();
	    constraintsBannerTypePanel.gridx = 0;
	    constraintsBannerTypePanel.gridy = 0;
	    constraintsBannerTypePanel.anchor = GridBagConstraints.NORTHWEST;
	    constraintsBannerTypePanel.fill = GridBagConstraints.NONE;
	    constraintsBannerTypePanel.weightx = 1.0D;
	    constraintsBannerTypePanel.weighty = 0.0D;
	    constraintsBannerTypePanel.insets = new Insets(0, 0, 0, 0);

	    GridBagConstraints constraintsBannerTextViewPanel = new GridBagConstraints();
	    constraintsBannerTextViewPanel.gridx = 0;
	    constraintsBannerTextViewPanel.gridy = 1;
	    constraintsBannerTextViewPanel.anchor = GridBagConstraints.NORTH;
	    constraintsBannerTextViewPanel.weightx = 1.0D;
	    // Only this row has vertical weight, so any extra height goes to the banner text; the
	    // 12-pixel top inset separates it from the row above.
	    constraintsBannerTextViewPanel.weighty = 1.0D;
	    constraintsBannerTextViewPanel.fill = GridBagConstraints.BOTH;
	    constraintsBannerTextViewPanel.insets = new Insets(12, 0, 0, 0);
	    mainPanel.add(getBannerTextViewPanel(), constraintsBannerTextViewPanel);

	    GridBagConstraints constraintsButtonsPanel = new GridBagConstraints();
	    constraintsButtonsPanel.gridx = 0;
	    constraintsButtonsPanel.gridy = 2;
	    constraintsButtonsPanel.anchor = GridBagConstraints.WEST;

	    constraintsButtonsPanel.weightx = 1.0D;
	    constraintsButtonsPanel.weighty = 0.0D;
	    constraintsButtonsPanel.insets = new Insets(12, 0, 0, 0);

	    GridBagConstraints constraintsRefreshPanel = new GridBagConstraints();
	    constraintsRefreshPanel.gridx = 0;
	    constraintsRefreshPanel.gridy = 3;
	    constraintsRefreshPanel.anchor = GridBagConstraints.EAST;
	    constraintsRefreshPanel.insets = new Insets(12, 0, 0, 0);
	}

	/**
	 * Returns false when the node answers DENY or the user cancels or closes the dialog, and true
	 * only when OK is pressed.
	 */
	public boolean showLoginBanner()
	{
		RTRV_BANNER bannerCmd = new RTRV_BANNER();

	    // Set to ACTIVE
		bannerCmd.sendData[2] = "ACTIVE";
		bannerCmd.sendData[1] = "";

	    TL1Session session = myCraft.getCraft().tl1Session;
	    session.sendTL1Command(bannerCmd);

	    // A DENY status leaves the text area untouched and skips the dialog entirely.
	    if (bannerCmd.getLastStatus().equals("DENY")) return false;
        // Clears text left from a previous call so banners do not pile up.
        getBannerTextArea().setText("");

        // Courier is monospaced, which keeps the column alignment of the banner text as sent.
        getBannerTextArea().setFont(new Font("COURIER", Font.PLAIN, 12));

	    // Takes column 1 of every payload line and writes one text line per payload line; with
	    // zero lines the area stays empty but the dialog still appears.
	    for(int i=0; i < bannerCmd.getPayloadLineCount();i++){
	      getBannerTextArea().append(bannerCmd.getDataAt(i,1).toString() + "\n");
	    }
	    // Returns the caret to the start of the text after the appends.
	    getBannerTextArea().moveCaretPosition(0);

	    // Blocks until the user answers; the dialog is owned by the parent Login and shows
	    // mainPanel as its message.
	    int returnValue = JOptionPane.showConfirmDialog(myCraft, mainPanel, "Security Banner", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);


	    if (returnValue == JOptionPane.OK_OPTION) {
			return true;
	    }
		return false;
	}

	/**
    * Return the viewing panel for banner.
    *
    * @return JPanel encompassing banner view
    */
   private JPanel getBannerTextViewPanel() {

      // Built on the first call only; wraps the scroll pane so that it fills the panel in both
      // directions.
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
    * Lazily builds a combo box over values with a fixed 165x21 size.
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
      // Same pattern as the edit button: built once, fixed to buttonSize.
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
      // Cached panel that shows the last refresh time; updateRefreshTime writes to it.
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
      // Prints the error and returns, so the calling getter carries on. If the constructor failed,
      // the field stays null and the next call tries again. If a later step failed, the partly
      // configured widget stays cached and is returned from then on.
      exc.printStackTrace(System.err);
   }

   /**
    * Updates the last refresh time.
    * @param refreshDateTime time last refreshed.
    */
   public void updateRefreshTime (Date refreshDateTime) {
      // A null time first clears the shown date; setDate is then still called with that null.
      if (refreshDateTime == null) {
         getBannerViewUpdatePanel().clearDate();
      }
      getBannerViewUpdatePanel().setDate(refreshDateTime);
   }

   public void launch(CraftContainer myContainer) {
		// Only rebuilds mainPanel; fetching and showing the banner happens in showLoginBanner.
		initialize();

	}

	/**
	 * Does nothing; the banner does not react to changes in communication state.
	 */
	public void setCommunicationPresent(boolean communicationPresent) {
	}

	public void destroy(){}

}
