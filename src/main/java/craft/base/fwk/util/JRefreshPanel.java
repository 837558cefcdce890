/*
 * A one-row Swing strip for refresh controls: an optional auto-refresh checkbox, an optional
 * partial-refresh button, a "last update" label, a read-only timestamp field and an update button.
 * The panel listens to its three controls only while it is displayable, and relays each click to
 * one of three listener lists as a new ActionEvent whose source is the panel. A click on update
 * with listeners present disables the update and partial buttons. setDate later shows the new
 * timestamp, fires a "date" property change and re-enables the update button. The enabled flag is
 * kept apart from JPanel's own state and is forced false while auto-refresh is shown and checked.
 */
package craft.base.fwk.util;

import craft.base.fwk.util.table.WidgetResource;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class JRefreshPanel extends JPanel implements ActionListener, WidgetResource
{

   /** serialVersionUID  */
   private static final long serialVersionUID = 1L;

   /**
    * Action command of events relayed from the partial button; AUTO_ACTION below is the command of
    * events relayed from the checkbox.
    */
   public static String PRTL_ACTION = "Partial refresh";
   public static String AUTO_ACTION = "Auto refresh";
   private static final String NE_TIP = "Network element timestamp";
   private static final String APP_TIP = "Application timestamp";
   /**
    * Null when the field is empty or shows text passed to setDate(String).
    */
   private Date                date;     // time of 'last' update
   /**
    * Returned by isEnabled in place of the component's own state. It stays false until setEnabled
    * is first called, even while the update button is enabled.
    */
   private boolean             enabled;  // is the Update button enabled
   private JTextField          timeStampField    = null;
   private JLabel              lastUpdateLabel   = null;
   private JButton             updateButton      = null;
   private JButton             partialRefreshButton;
   private JCheckBox           autoCheck   = null;
   private Collection<ActionListener>  actionList        = null;
   private Collection<ActionListener>  autoRefreshActionList  = null;
   private Collection<ActionListener>  partialRefreshActionList  = null;
   /**
    * Kept from construction; showAutoRefresh also makes setEnabled honour the checkbox.
    */
   private boolean             showPartialRefresh = false;
   private boolean             showAutoRefresh = false;

   public JRefreshPanel()
   {
      initialize(false, false);
   }

   public JRefreshPanel(boolean showPartial)
   {
      initialize(showPartial, false);
   }

   public JRefreshPanel(boolean showPartial, boolean showAuto)
   {
      initialize(showPartial, showAuto);
   }

   /**
    * this() builds the panel with both optional controls hidden, then replaces the bundle texts of
    * the label and button.
    */
   public JRefreshPanel(String labelName, String buttonName)
   {
      this();
      lastUpdateLabel.setText(labelName);
      updateButton.setText(buttonName);
   }

   public JRefreshPanel(String labelName, String buttonName, boolean showPartial, boolean showAuto)
   {
      this(showPartial, showAuto);
      lastUpdateLabel.setText(labelName);
      updateButton.setText(buttonName);
   }

   public void actionPerformed(ActionEvent e)
   {

      ActionListener[] listeners;

      // get a static snapshot of listeners (in case they disappear)
      ActionEvent evt = e;
      
      // The listener array is a copy, so listeners added or removed during dispatch do not change
      // this loop. With no listeners the buttons stay enabled; otherwise they stay disabled until
      // setDate or setPartialRefreshEnabled turns them back on.
      if (e.getSource() == updateButton)
      {
         listeners = actionList.toArray(new ActionListener[0]);
         if(listeners.length != 0)
         {
            setEnabled(false);
            setPartialRefreshEnabled(false);
         }
               
         // Keeps the button's action command but makes the panel the source.
         evt = new ActionEvent(this, e.getID(), e.getActionCommand());
         updateButton.requestFocus();
         
      } else if(e.getSource() == partialRefreshButton) {
         
         listeners = partialRefreshActionList.toArray(new ActionListener[0]);
         if(listeners.length != 0)
            setPartialRefreshEnabled(false);
         
         evt = new ActionEvent(this, e.getID(), PRTL_ACTION);
               
      } else {
         
         listeners = autoRefreshActionList.toArray(new ActionListener[0]);
         
         evt = new ActionEvent(this, e.getID(), AUTO_ACTION);
         // Checking the box gives setEnabled(false). Unchecking gives setEnabled(true), which
         // becomes !isSelected() when auto is shown.
         setEnabled(!isAutoRefreshSelected());
      }
      

      for (int index = 0; index < listeners.length; index++)
      {
         if (listeners[index] != null)
         {
            try
            {
               // Each listener is called in its own try block, so one that throws is reported and
               // the rest still run.
               listeners[index].actionPerformed(evt);
            }
            catch (Exception ex)
            {
               ErrorReporting.display(getClass().getName(), "actionPerformed", ex);
               ErrorReporting.display(getClass().getName(), "actionPerformed", "Error refreshing: "
                     + listeners[index].toString());
            }
         }
      }

   }

   /**
    * Overwrites the cell and span of the caller's gbc before adding, so the same object can be
    * reused for each call.
    */
   protected void add(JComponent c, GridBagConstraints gbc, int x, int y, int w, int h)
   {
      gbc.gridx = x;
      gbc.gridy = y;
      gbc.gridwidth = w;
      gbc.gridheight = h;
      this.add(c, gbc);
   }

   public void addActionListener(ActionListener action)
   {
      // Nulls are ignored. Duplicates are kept, so a listener added twice is called twice and
      // needs two removals.
      if (action != null)
         actionList.add(action);
   }
   
   public void addPartialRefreshActionListener(ActionListener action)
   {
      if (action != null)
         partialRefreshActionList.add(action);
   }
   
   public void addAutoRefreshActionListener(ActionListener action)
   {
      if (action != null)
         autoRefreshActionList.add(action);
   }
   
   /**
    * Clears the field and the date without firing events or touching the enabled state.
    */
   private void resetDate()
   {
      timeStampField.setText("");
      date = null;
   }

   public void clearDate()
   {
      // setDate("") then fires "date" (old null, new "") and re-enables the update button.
      resetDate();
      setDate("");
   }

   public JButton getButton()
   {
      return updateButton;
   }
   
   public JButton getPartialRefreshButton()
   {
      return partialRefreshButton;
   }

   public java.util.Date getDate()
   {
      return date;
   }

   private void initialize(boolean showPartial, boolean showAuto)
   {
      showPartialRefresh = showPartial;
      showAutoRefresh = showAuto;
      
      GridBagLayout gb = new GridBagLayout();
      this.setLayout(gb);

      timeStampField = new JMarginTextField();
      timeStampField.setEditable(false);
      timeStampField.setHorizontalAlignment(JTextField.CENTER);
      // Sizes the field to fit the text from getRefreshDateFormat, since the preferred width of a
      // JTextField follows its text. The height is then fixed at 21 and the text is cleared.
      timeStampField.setText(CommonDateFormat.getRefreshDateFormat());

      Dimension d = timeStampField.getPreferredSize();
      d.height = 21;
      timeStampField.setPreferredSize(d);
      timeStampField.setMinimumSize(d);
      timeStampField.setText("");

      lastUpdateLabel = new JLabel(bundle.getString("lastUpdate"));
      lastUpdateLabel.setToolTipText(NE_TIP);
      // Freezes the label at the size of its initial bundle text, so a later setText does not
      // resize it.
      d = lastUpdateLabel.getPreferredSize();
      lastUpdateLabel.setPreferredSize(d);
      lastUpdateLabel.setMinimumSize(d);

      updateButton = new JButton(bundle.getString("updateButton"));
      updateButton.setToolTipText(bundle.getString("updateButton.tooltip.text"));
      d = updateButton.getPreferredSize();
      d.height = 21;
      updateButton.setPreferredSize(d);
      
      timeStampField.setNextFocusableComponent(updateButton);

      actionList = new ArrayList<ActionListener>(3);
      partialRefreshActionList = new ArrayList<ActionListener>(3);
      autoRefreshActionList = new ArrayList<ActionListener>(3);
      
      partialRefreshButton = new PartialRefreshButton();
      // The partial button starts disabled and is enabled only through setPartialRefreshEnabled.
      setPartialRefreshEnabled(false);
      
      // With auto-refresh shown, update starts disabled until setEnabled or setDate turns it on.
      if(showAutoRefresh)
         updateButton.setEnabled(false);
      
      // The default RELATIVE gridx places the controls left to right in the order added, with a
      // 4-pixel right gap on each except the update button.
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets =  new Insets(0, 0, 0, 4);
      gb.setConstraints(getAutoCheck() , gbc );
      add(getAutoCheck());
      gb.setConstraints(partialRefreshButton , gbc );
      add(partialRefreshButton);
      gb.setConstraints(lastUpdateLabel, gbc);
      this.add(lastUpdateLabel);
      gb.setConstraints(timeStampField, gbc);
      this.add(timeStampField);
      gbc.insets =  new Insets(0, 0, 0, 0);
      gb.setConstraints(updateButton, gbc);
      this.add(updateButton);
      
      // Hidden controls stay in the layout, but GridBagLayout gives invisible components no space.
      setPartialRefreshVisible(showPartialRefresh);
      setAutoRefreshVisible(showAutoRefresh);
   }

   public void addNotify()
   {
      // Registration here is paired with removal in removeNotify, so the panel listens only while
      // displayable and never registers twice.
      partialRefreshButton.addActionListener(this);
      getAutoCheck().addActionListener(this);
      updateButton.addActionListener(this);
      super.addNotify();
   }

   public void removeNotify()
   {
      updateButton.removeActionListener(this);
      getAutoCheck().removeActionListener(this);
      partialRefreshButton.removeActionListener(this);
      super.removeNotify();
   }

   /**
    * When this panel is "not enabled", the Update button is NOT enabled.
    * 
    * @return <code>true</code> when this panel is enabled.
    */
   public boolean isEnabled()
   {
      return enabled;
   }
   
   public void removeActionListener(ActionListener action)
   {
      actionList.remove(action);
   }
   
   public void removePartialRefreshActionListener(ActionListener action)
   {
      partialRefreshActionList.remove(action);
   }
   
   public void removeAutoRefreshActionListener(ActionListener action)
   {
      autoRefreshActionList.remove(action);
   }
   
   public boolean isPartialRefreshEnabled()
   {
      // A hidden button reports false even if it is enabled.
      return partialRefreshButton.isVisible() && partialRefreshButton.isEnabled();
   }
   
   public boolean isPartialRefreshVisible()
   {
      return partialRefreshButton.isVisible();
   }

   public boolean isAutoRefreshSelected()
   {
      return getAutoCheck().isVisible() && getAutoCheck().isSelected();
   }
   
   public boolean isAutoRefreshVisible()
   {
      return getAutoCheck().isVisible();
   }
   
   public void setPartialRefreshEnabled(boolean en)
   {
      partialRefreshButton.setEnabled(en);
   }
   
   public void setPartialRefreshVisible(boolean visible)
   {
      partialRefreshButton.setVisible(visible);
   }
   
   public void setAutoRefreshSelected(boolean selected)
   {
      getAutoCheck().setSelected(selected);
   }

   public void setAutoRefreshEnabled(boolean en)
   {
      getAutoCheck().setEnabled(en);
   }

   public void setAutoRefreshVisible(boolean visible)
   {
      getAutoCheck().setVisible(visible);
   }

   public void setApplicationTip()
   {
      lastUpdateLabel.setToolTipText(APP_TIP);
   }

   public void setDate(Date date)
   {
      Date  old = this.date;
      
      if (date == null)
         resetDate();
      else
      {
         // Keeps the Date itself so getDate returns it; the field holds only its formatted text.
         timeStampField.setText(CommonDateFormat.refreshFormat(date));
         this.date = date;
      }
      
      firePropertyChange("date", old, date);
      // Re-enables the update button after a click, but not the partial button.
      setEnabled(true);
   }

   public void setDate(String date)
   {
      // The old value is always reported as null. getDate returns null afterwards, even though the
      // field shows text.
      String old = null;
      
      if (date == null)
         resetDate();
      else
      {
         timeStampField.setText(date);
         this.date = null;
      }
      
      firePropertyChange("date", old, date);
      setEnabled(true);
   }

   public void setEnabled(boolean newVal)
   {
      // For example, with auto shown and the box checked, setEnabled(true) stores false.
      // super.setEnabled is not called, so only the update button follows this value.
      if(newVal && showAutoRefresh)
         newVal = !getAutoCheck().isSelected();
      
      boolean old = this.enabled;
      this.enabled = newVal;
      updateButton.setEnabled(newVal);
      firePropertyChange("enabled", old, newVal);
   }

   public void setNeTip()
   {
      lastUpdateLabel.setToolTipText(NE_TIP);
   }

   /**
    * This method initializes autoCheck	
    * @return javax.swing.JCheckBox	
    */
   public JCheckBox getAutoCheck() {
      // Created on first use, which is in initialize, so every later call returns that same
      // checkbox.
      if (autoCheck == null) {
         autoCheck = new JCheckBox("Auto refresh");
      }
      return autoCheck;
   }

}
