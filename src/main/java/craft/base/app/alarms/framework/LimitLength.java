package craft.base.app.alarms.framework;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Limit the number of rows for the display/update table to use.
 * 
 * Provides a labelled drop-down selector of row limits.
 */
public class LimitLength {

	/**
	 * Height used for the selector component.
	 */
	private static final int  COMPONENT_HEIGHT    = 22;
	
	private JComboBox  maxEntriesSelector = null;
	private JLabel     maxEntriesLabel    = null;
	private JPanel     maxEntriesPanel    = null;

	/**
	 * Constructor.
	 */
	public LimitLength()
	{
		super();
	}

	/**
	 * Access method to the enable status
	 * @param flag New enabled state
	 */
	public void setEnabled(boolean flag)
	{
		getMaxEntriesSelector().setEnabled(flag);
	}

	/**
	 * Reads the enable state of the selector; the result is not returned.
	 */
	public void isEnabled()
	{
		getMaxEntriesSelector().isEnabled();
	}
	
	/**
	 * Set the field edit state
	 * @param flag
	 */
	public void setEditable(boolean flag)
	{
		getMaxEntriesSelector().setEditable(flag);
	}

	/**
	 * Reads the edit state of the selector; the result is not returned.
	 */
	public void isEditable()
	{
		getMaxEntriesSelector().isEditable();
	}

	/**
	 * Access method to pick up entire panel for incoporation into GUI.
	 * @return Display panel
	 */
	public JPanel getMaxEntriesPanel()
	{
		if( maxEntriesPanel == null)
		{
			maxEntriesPanel = new JPanel();
			maxEntriesPanel.setLayout(new BoxLayout(maxEntriesPanel, BoxLayout.X_AXIS));
			maxEntriesPanel.add(getMaxEntriesLabel());
			maxEntriesPanel.add(getMaxEntriesSelector());
		}

		return maxEntriesPanel;
	}

	/**
	 * Retrieve the number of entries to limit tables to.
	 * 
	 * @return Number of entries to limit display and update tables to.
	 */
	public int getMaxValue()
	{
		// The cast assumes every item in the selector is a LimitEntry. A null selection would
		// throw NullPointerException.
		LimitEntry le = (LimitEntry) getMaxEntriesSelector().getSelectedItem();
		return le.getMaxValue();
	}
	/**
	 * Access to the component, first time through it is created.
	 * 
	 * @return Max entries selector
	 */
	private JComboBox getMaxEntriesSelector()
	{
		if( maxEntriesSelector == null )
		{
			maxEntriesSelector = new JComboBox();

			populateMaxEntriesSelector(maxEntriesSelector);

			// Only the height is forced, to 22 pixels. The width stays at the preferred size, and
			// the maximum size is set too so that BoxLayout cannot stretch the selector.
			final Dimension d = maxEntriesSelector.getPreferredSize();
			d.height = COMPONENT_HEIGHT;
			maxEntriesSelector.setPreferredSize(d);
			maxEntriesSelector.setMaximumSize(d);
		}
		return maxEntriesSelector;
	}

	/**
	 * Access to the component, first time through it is created.
	 * 
	 * @return Max entries label
	 */
	private JLabel getMaxEntriesLabel()
	{
		if( maxEntriesLabel == null )
		{
			maxEntriesLabel = new JLabel("Maximum entries to retrieve:");
		}
		return maxEntriesLabel;
	}


	private void populateMaxEntriesSelector(JComboBox selector)
	{
		selector.removeAllItems();
		// Entry 0 (500 rows) is the default that setSelectedIndex(0) chooses below.
		selector.addItem(new LimitEntry("500", 500)); 	// default selection value
		selector.addItem(new LimitEntry("1000", 1000));
		selector.addItem(new LimitEntry("2000", 2000));
		selector.addItem(new LimitEntry("3000", 3000));
		selector.addItem(new LimitEntry("4000", 4000));
		// "All" is shown to the user but stands for 9999 rows.
		selector.addItem(new LimitEntry("All", 9999));
		selector.setSelectedIndex(0);					// select first entry upon creation
	}
}
