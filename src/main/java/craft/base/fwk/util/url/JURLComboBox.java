package craft.base.fwk.util.url;

import javax.swing.JComboBox;

/**
 * Editable combo box that keeps a history of at most HISTORY_SIZE urls, edited through a
 * JURLField.
 */
public class JURLComboBox extends JComboBox
{
	public static final int HISTORY_SIZE = 10;

	public JURLComboBox()
	{
		setEditor( new URLComboBoxEditor() );
		setMaximumRowCount( HISTORY_SIZE );
	}

	/**
	 * Adds an item at the end of the <code>JURLComboBox</code> if
	 * <code>anUrl</code> is not <code>null</code> or empty.
	 *
	 * @param anUrl the url to add
	 */
	@Override
	public void addItem( final Object anUrl )
	{
		if ( anUrl == null )
		{
			return;
		}

		// If it is an empty string, don't add it.
		if ( anUrl.toString()
					   .trim()
					   .length() == 0 )
		{
			return;
		}

		// Items past the limit are dropped silently rather than evicting older ones.
		if ( getItemCount() < HISTORY_SIZE )
		{
			super.addItem( anUrl );
		}
	}

	/**
	 * Inserts an item first in the <code>JURLComboBox</code> and delete any
	 * copy <code>aUrl</code> is not <code>null</code> or empty.
	 *
	 * @param aUrl the url to insert
	 */
	public void insertUrlFirstNoDuplicate( final URLModel aUrl )
	{
		if ( aUrl == null )
		{
			return;
		}

		// If it is an empty string, don't add it.
		if ( aUrl.toString()
					   .trim()
					   .length() == 0 )
		{
			return;
		}

		// Delete duplicates
		int max = getItemCount();

		// After a removal the next item shifts into idx, so idx and max step back to recheck that
		// slot.
		for ( int idx = 0; idx < max; idx++ )
		{
			if ( aUrl.equals( getItemAt( idx ) ) )
			{
				removeItemAt( idx );
				idx--;
				max--;
			}
		}

		// Add first
		insertItemAt( aUrl, 0 );

		// Check limit
		if ( getItemCount() > HISTORY_SIZE )
		{
			// Only one item can exceed the limit here, so dropping the last one keeps the newest
			// entries.
			removeItemAt( getItemCount() - 1 );
		}

		// Selection goes to the inserted url so that the editor shows it.
		setSelectedItem( aUrl );
	}
}
