/*
 * Static Swing helpers for parameter forms: a read-only HTML instruction pane, null-safe string
 * conversion, grid rows holding a label, a component and a mandatory marker, and combo box
 * selection that appends the value when no option matches. The Tl1EnumComboBox overload of
 * setComboBox unwraps to the JComboBox one. That overload's originalSize argument lets repeated
 * calls trim the items that earlier calls appended.
 */
package craft.base.app.slat.fwk;

import craft.base.fwk.tl1.TL1enumItem;
import craft.base.fwk.util.Tl1EnumComboBox;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public 
abstract class Utils
{


	public 
	static 
	JEditorPane getInstructionPane 
	(
		Color color,
		String htmlStyle,
		String instructionText
	)
	{
		// htmlStyle sits between the html and body tags, so it can carry a head or style block
		// that applies to instructionText.
		final 
		String fullInstructionText =   
			new StringBuffer()
				.append ( "<html>" )
				.append ( htmlStyle )
				.append ( "<body>" )
				.append ( instructionText )
				.append ( "</body>" )
				.append ( "</html>" )
				.toString ();
		
		JEditorPane editorPane = new JEditorPane ( "text/html", fullInstructionText );
		editorPane.setBackground ( color );
		editorPane.setBorder ( BorderFactory.createEmptyBorder ( 1, 1, 1, 1 ) );
		editorPane.setEditable ( false ); 
		
		return editorPane;
	}
	
	
	
	/**
	 * A null element gives an empty string, and so does an index outside the array, negative
	 * indices included. For example, index 3 on a three-element line prints a console message and
	 * returns an empty string.
	 */
	public
	static
	String getStringAtIndex
	(
		Object [] payloadLine,
		int index
	)
	{
		String resultObj = "";
		try
		{
			Object object = payloadLine [ index ];
			if ( object != null )
				resultObj = object.toString(); 
		}
		catch ( ArrayIndexOutOfBoundsException aiob )
		{
			// A payload line shorter than expected yields an empty string.
			System.out.println ( "Payload line isn't a 'regular' one. aiob: " + index ); 		
		}
		
		return resultObj;
	}
	
	
	
	public 
	static
	String s ( String string )
	{
		// Java picks this overload at compile time for String-typed arguments; the Object overload
		// returns toString() of non-null values.
		return ( string == null ) ? "" : string;
	}
	
	
	public 
	static
	String s ( Object string )
	{
		return ( string == null ) ? "" : string.toString();
	}
	
	
	
	public
	static
	void setComboBox 
	( 
		final Tl1EnumComboBox tl1ComboBox, 
		final Object parmData, 
		final int originalSize 
	)
	{
		if ( tl1ComboBox != null )
			setComboBox ( tl1ComboBox.getComboBox(), parmData, originalSize );
	}
	
	
	
	/**
	 * Tries, in order, an exact case-insensitive text match, a substring match, and a match of a
	 * TL1enumItem's name against String options. If all of them fail, the parm is appended and
	 * selected. A null argument leaves the combo untouched.
	 */
	public 
	static 
	void setComboBox 
	( 
		final JComboBox comboData, 
		final Object parmData, 
		final int originalSize
	) 
	{
		boolean foundAMatch = false;
		
		if ( ( comboData == null ) || ( parmData == null ) )
		{
			return;
		}
		
		// This method can be called multiple times; items added by earlier calls beyond the
		// original size are removed first.
		
		for ( int i = comboData.getItemCount() - 1; i > ( originalSize - 1 ); i-- )
		{
			// Removing from the end keeps lower indices stable. With originalSize 3 and 5 items,
			// indices 4 then 3 are removed; an originalSize of 0 empties the list.
			comboData.removeItemAt ( i );
		}
		
		// First, attempt to find a match using the string data in the parm.

		for ( int i = 0, m = comboData.getItemCount(); i < m; i++ )
		{
			final Object option = comboData.getItemAt ( i );
			// Matching is case-insensitive; an exact match is preferred over a substring match.
			if ( option.toString().equalsIgnoreCase ( parmData.toString() ) )
			{
				comboData.setSelectedIndex ( i );
				foundAMatch = true;
				break;
			}
		}

		// Otherwise the first option that contains the non-empty parm text wins.

		for ( int i = 0, m = comboData.getItemCount(); ! foundAMatch && parmData.toString().length() > 0 && i < m; i++ )
		{
			// Empty parm text skips this pass, since every option would contain it. For example,
			// options ENABLED and DISABLED with parm "abled" select index 0.
			final Object option = comboData.getItemAt ( i );
			if ( option.toString().toUpperCase().contains ( parmData.toString().toUpperCase() ) )
			{
				comboData.setSelectedIndex ( i );
				foundAMatch = true;
				break;
			}
		}
		
		// For a TL1enumItem parm, try matching its name against the string options.
		
		if ( ! foundAMatch && ( parmData instanceof TL1enumItem ) )
		{
			final TL1enumItem tl1EnumItemParm =  ( TL1enumItem ) parmData;
			for ( int i = 0, m = comboData.getItemCount(); i < m; i++ )
			{
				final Object option = comboData.getItemAt ( i );
				if ( ( option instanceof String ) && ( (String) option ).equalsIgnoreCase ( tl1EnumItemParm.name ) )
				{
					comboData.setSelectedIndex ( i );
					foundAMatch = true;
					break;
				}
			}
		}		
				
		if ( ! foundAMatch )
		{
			if ( parmData instanceof TL1enumItem )
			{
				// Add a copy of the TL1enumItem as a new item and select it.
		
				final TL1enumItem tl1EnumItemParm =  ( TL1enumItem ) parmData;				
				final int lastIndex = comboData.getItemCount();
				// The cloneForHmi() copy is added rather than parmData itself. lastIndex, the item
				// count before adding, selects that copy, and returning here skips the generic
				// append below.
				comboData.addItem ( tl1EnumItemParm.cloneForHmi() );
				comboData.setSelectedIndex ( lastIndex );
				foundAMatch = true;            
				return;
			}			
		}
				
		// There wasn't a match: add a new item using the data in the parm and select it.
		
		if ( ! foundAMatch )
		{
			final int lastIndex = comboData.getItemCount();
			// Any other parm is appended as is and shows its toString(); a later call with the
			// same originalSize removes it again.
			comboData.addItem ( parmData );
			comboData.setSelectedIndex ( lastIndex );
			foundAMatch = true;            
		}
	}
	
	
    public static String getSelectedAsTl1 ( JComboBox combo )
    {
        Object selected = combo.getSelectedItem();
        if ( selected instanceof TL1enumItem )
        {
            TL1enumItem tl1selected = ( TL1enumItem ) selected;
            return tl1selected.name;
        }
        else
            return selected.toString();
    }

	
	
	/**
	 * Fills grid row pos with a right-aligned "name:" label in column 0, the component in column
	 * 1, "*" or a blank in column 2, and glue in column 3 that takes the extra width. gc is
	 * shared, and this method leaves it with gridx 3 and weightx 1.
	 */
	public 
	static 
	void add_to_panel 
	( 
		Vector positionVector, 
		GridBagConstraints gc, 
		JPanel panel, 
		int pos, 
		String name, 
		boolean mandatory, 
		JComponent jComponent  
	)  
	{
		 
		// positionVector must already have more than pos elements, because get and set do not grow
		// it. A row that is already in use is only reported, then laid out again.
		if ( positionVector.get ( pos ) != null )
			System.out.println ( "Warning: parm already exist at position: " + pos );
		
		positionVector.set ( pos, positionVector );
		
		JLabel jLabel = new JLabel ( name + ":" );
		jLabel.setHorizontalAlignment ( SwingConstants.RIGHT );
		gc.gridx = 0; 
		gc.gridy = pos;
		gc.weightx = 0;
		gc.gridwidth = 1;
		panel.add ( jLabel, gc );    

		gc.gridx = 1; 
		panel.add ( jComponent, gc );

		gc.gridx = 2; 
		JLabel ast = new JLabel ( mandatory ? "*" : " " );
		ast.setHorizontalAlignment ( SwingConstants.LEFT );
		panel.add ( ast, gc );
				
		gc.gridx = 3; 
		gc.weightx = 1;   
		panel.add ( Box.createHorizontalGlue(), gc );
	}




    
    public static final String YES =  "YES";
    public static final String NO = "NO";

    public static final String[] YES_NO = new String[] { YES, NO };

    public static final String ON = "ON";
    public static final String OFF = "OFF";

    public static final String[] ON_OFF = new String[] { ON, OFF };    



}
