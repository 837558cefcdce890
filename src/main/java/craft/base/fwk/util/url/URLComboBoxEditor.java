/*
 * Lets a combo box edit its entries through a JURLField: getItem returns a new URLModel built from
 * the field's url, and setItem loads a URLModel into the field, clearing it to an empty URLModel
 * when given null or any other type.
 */
package craft.base.fwk.util.url;

import javax.swing.plaf.basic.BasicComboBoxEditor;

public class URLComboBoxEditor extends BasicComboBoxEditor.UIResource
{
	/*--------------------------------------------------------------------------------------------*
	 * CONSTRUCTORS
	 *--------------------------------------------------------------------------------------------*/

	public URLComboBoxEditor()
	{
		super();
		// Runs after super() so the JURLField replaces the default text field made by the
		// superclass.
		editor = new JURLField();
	    editor.setBorder( null );
	}

	/*--------------------------------------------------------------------------------------------*
	 * GETTERS / SETTERS
	 *--------------------------------------------------------------------------------------------*/

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getItem()
	{
		if ( !(editor instanceof JURLField ) )
		{
			return null;
	    }

		return ( (JURLField) editor).getUrl();
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setItem( final Object url )
	{
		if ( !(editor instanceof JURLField) )
		     {
			      return;
		     }
		// Plain strings also land here, so they clear the field rather than being parsed.
		if ( (url == null) || !(url instanceof URLModel))
		     {
		      ( (JURLField) editor).setUrl( new URLModel());
		     }
		else
		     {
		      ( (JURLField) editor).setUrl( (URLModel) url);
		     }
		}
}
