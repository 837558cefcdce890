/*
 * Holds one payload line as an array with one slot per column and turns incoming string values
 * into typed entries. set stores a value, resolving enum and boolean text to the matching option
 * object, and gathers repeated values into a ParmList. setRangeEnd then pairs the most recent
 * value with a range end.
 */
package craft.base.fwk.tl1;

public class GenericPayloadLine implements PayloadLineInterface
{
	private TL1_Message_Def parentMessage;
	private Param[] parms;
	public Object[] data;
	
	public GenericPayloadLine(TL1_Message_Def aParentMessage )
	{
		parentMessage = aParentMessage;
		// parms is indexed by the same position as data, so a position must be valid for both
		// arrays.
		parms = parentMessage.getCommandResponse().parms;
		data = new Object[parentMessage.getColumnCount()];
	}
	
	/*
	 * set(int position, String stringData) - position selects the Param definition used to interpret stringData;
	 * repeated values at the same position are collected in a ParmList.
	 */
	public void set(int position, String stringData)
	{
		Param parm = parms[ position ];

		Object data = stringData;
		boolean isEnumeratedType = false;
		TL1enumItem[] enums = null;

		if ( parm instanceof EnumParam )
		{
			isEnumeratedType = true;
			enums = ((EnumParam)parm).enumerate.options;
		}
		else if ( parm instanceof BooleanParam )
		{
			isEnumeratedType = true;
			enums = ((BooleanParam)parm).enumerate.options;
		}

		if ( isEnumeratedType )
		{
			for( int i = 0; i < enums.length; i++ )
			{
				TL1enumItem enumItem = enums[ i ];
				// Matching ignores case; text that names no option stays a plain String.
				if ( enumItem.name.equalsIgnoreCase( stringData ) )
				{
					data = enumItem;
					break;
				}
			}
		}
		
		// The first value is stored bare; a second turns the slot into a ParmList holding both,
		// and later values are appended to it.
		if ( this.data[ position ] == null )
		{
			this.data[ position ] = data;
		}
		else if ( this.data[ position ] instanceof ParmList )
		{
			((ParmList)this.data[ position ]).add( data );
		}
		else
		{
			ParmList parmList = new ParmList( this.data[ position ] );
			parmList.add( data );
			this.data[ position ] = parmList;
		}
	}

	public void setRangeEnd(int position, String data)
	{
		// With no start value yet, the range gets an empty start.
		if ( this.data[ position ] == null )
		{
			this.data[ position ] = new ParmList("", data);
		}
		else if ( this.data[ position ] instanceof String )
		{
			// A single start such as "1" with end "5" becomes {"1", "5"}.
			String[] range = { (String)this.data[ position ], data };
			this.data[ position ] = range;
		}
		else if ( this.data[ position ] instanceof ParmList )
		{
			ParmList parmList = (ParmList)this.data[ position ];
			// Only the newest list entry takes the range end: a null entry gets an empty start, a
			// String becomes a start-end pair, and an existing pair has its end overwritten.
			Object rangeParm = parmList.getLast();

			if ( rangeParm == null )
			{
				parmList.add( "", data );
			}
			else if ( rangeParm instanceof String )
			{
				parmList.replaceLast( (String)rangeParm, data );
			}
			else if ( rangeParm instanceof String[] )
			{
				((String[])rangeParm)[ 1 ] = data;
			}
		}
		else if ( this.data[ position ] instanceof String[] )
		{
			// A slot that already holds a range pair is left unchanged.
			System.out.println("warning in GenericPayloadLine");
		}
	}

	public Object[] getObjectArray()
	{
		// Returns the field itself, so writes into the array change this line.
		return data;
	}
}
