package craft.base.fwk.util;

import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.MutableComboBoxModel;

/**
 * A Swing JComboBox wrapper to deal with the pairing of
 * HMI names for a TL1 Enumerated Type - since the HMI name is what is
 * displayed (and what the user understands) but what is really wanted (and consumed)
 * is the TL1 name of the enum item.
 *
 */
public class Tl1EnumComboBox
{
	private final Tl1EnumComboBoxItem[] _tl1EnumComboBoxItems;
	private final int _originalSize;

	private final JComboBox _comboBox;
	private MutableComboBoxModel _model;

	/** Creates a new Tl1EnumComboBox based upon the passed in TL1enum definition.
	 * The HMI name provided in the TL1enum will be used as the combo box item
	 * in the JComboBox that is created.  Note the methods {@link #getComboBoxItems()} and
	 * {@link #getComboBox()} for information about dealing with the contents of the JComboBox.
	 * @param tl1Enum The TL1enum definition of the Tl1EnumComboBox to create.
	 */
	public Tl1EnumComboBox(TL1enum tl1Enum)
	{
		// The first _originalSize model entries line up by index with _tl1EnumComboBoxItems; the
		// index lookups below depend on this.
		TL1enumItem[] tl1EnumItems = tl1Enum.options;
		_originalSize = tl1EnumItems.length;
		_tl1EnumComboBoxItems = new Tl1EnumComboBoxItem[_originalSize];
		for (int i = 0; i < _originalSize; i++)
		{
			TL1enumItem tl1EnumItem = tl1EnumItems[i];
			Tl1EnumComboBoxItem tl1EnumComboBoxItem = new Tl1EnumComboBoxItem(tl1EnumItem, tl1EnumItem.hmiName);
			_tl1EnumComboBoxItems[i] = tl1EnumComboBoxItem;
		}
		_model = new DefaultComboBoxModel(_tl1EnumComboBoxItems);
		_comboBox =  new JComboBox(_model);
	}

	/**
	 * Removes any items from the JComboBox that were added via calls to
	 * {@link #addItem(Object)} and returns the JComboBox to its
	 * original state (post construction).
	 */
	public void restoreToOriginal() {
		// Removes from the end only, so items added by addItem must stay after the original items.
		while (_model.getSize() > _originalSize) {
			_model.removeElementAt(_model.getSize()-1);
		}
	}


	/**
	 * @return Returns the encapsulated JComboBox which will consist of the original
	 * set of HMI names of the passed in TL1Enum.  Actions can be added to the
	 * JComboBox to know when the items change or selection changes, etc.
	 */
	public JComboBox getComboBox()
	{
		return _comboBox;
	}

	/**
	 * Returns the TL1 names, not the display text, and only for the original items.
	 */
	public String[] getComboBoxItems()
	{
		String[] cbItems = new String[_originalSize];
		for (int i = 0; i < _originalSize; i++)
		{
			cbItems[i] = _tl1EnumComboBoxItems[i].getTl1Name();
		}
		return cbItems;
	}

	public void addItem(Object object)
	{
		_model.addElement(object);
	}
	/**
	 * @return Returns the TL1 name of the TL1enumItem associated with the currently selected hmiItem.
	 */
	public String getSelectedItemAsTl1()
	{
		int index = _comboBox.getSelectedIndex();
		// A selection of an item added by addItem, or no selection, returns null because it has no
		// TL1 name.
		if (index < 0 || index >= _tl1EnumComboBoxItems.length)
		{
			return null;
		}
		return _tl1EnumComboBoxItems[index].getTl1Name();
	}

	class Tl1EnumComboBoxItem
	{
		private TL1enumItem _tl1EnumItem;
		private String _hmiName;
		private String _displayName;

		Tl1EnumComboBoxItem(TL1enumItem tl1EnumItem, String hmiName)
		{
			_tl1EnumItem = tl1EnumItem;
			_hmiName = hmiName;
			// The TL1 name is appended only when it differs from the HMI name, ignoring case, e.g.
			// "Idle (IDLE-X)".
			if (_hmiName.equalsIgnoreCase(tl1EnumItem.name))
			{
				_displayName = _hmiName;
			}
			else
			{
				_displayName = _hmiName + " (" + tl1EnumItem.name + ")";
			}
		}

		@Override
		public String toString()
		{
			return _displayName;
		}

		String getHmiName()
		{
			return _hmiName;
		}
		String getTl1Name()
		{
			return _tl1EnumItem.name;
		}

		TL1enumItem getTL1enumItem()
		{
			return _tl1EnumItem;
		}
	}
	
	
	public void setEnabled(boolean enable) {
		_comboBox.setEnabled(enable);
	}

	public void setEditable(boolean editable) {
		_comboBox.setEditable(editable);
	}


	public boolean isEnabled() {
		return _comboBox.isEnabled();
	}
	

	/**
	 * The item must equal a model element, i.e. a Tl1EnumComboBoxItem or an added object; a plain
	 * name string would not match them.
	 */
	public void setSelectedItem(Object item) {
		_comboBox.setSelectedItem(item);
	}
}
