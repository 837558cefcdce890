/*
 * Flattens an array of ParamBlocks into parallel arrays indexed by each Param's position: the
 * Param itself, its TL1 name and its readable name, plus visible copies that keep only positions
 * below last_index. The constructor counts the non-null params in a first pass to size the arrays,
 * then fills them in a second pass. getIndexFor searches the TL1 names afterwards.
 */
package craft.base.fwk.tl1;

public class CommandResponse 
{
	public String [] tl1_names        = null;
	public String [] readable_names   = null;

	public String [] visible_tl1_names    = null;
        public String [] visible_readable_names = null;
        public int last_visible_parm_index;

	private ParamBlock [] blocks      = null;

	public Param         [] parms     = null;

	public CommandResponse( ParamBlock [] someBlocks, int last_index ) 
	{
		if ( someBlocks == null ) 
			return;

		blocks = someBlocks;

		int count = 0;
		int blocksLength = blocks.length;
		for ( int i = 0; i < blocksLength; i++ ) //count the non-null params
		{
			ParamBlock pb = blocks[i];
			if ( pb == null ) 
				continue;

			Param [] ps = pb.params;

			if ( ps == null ) 
				continue;

			int psLength = ps.length;
			for ( int j = 0; j <  psLength; j++ )
			{
				Param p = ps[j];
				if ( p == null ) 
					continue;

                                count++;
			}
	
		}

		// Set up the tl1_names and readable_names
                readable_names = new String[count];
                tl1_names = new String[count];

		// These arrays are sized by last_index, not by count, so a param at position 5 with
		// last_index 3 lands only in the full arrays.
		visible_readable_names = new String [last_index];
		visible_tl1_names      = new String [last_index];

		parms = new Param [count];

		for ( int i = 0; i < blocksLength; i++ )
		{
			ParamBlock pb = blocks[i];
			if ( pb == null ) 
				continue;

			Param [] ps = pb.params;
			if ( ps == null ) 
				continue;
			
			int psLength = ps.length;

			for ( int j = 0; j < psLength; j++ )
			{
				Param p = ps[j];
				if ( p == null ) 
					continue;

                                // Positions must lie in 0..count-1; a position at or above count
                                // throws ArrayIndexOutOfBoundsException, and a repeated position
                                // overwrites the earlier entry.
                                int position = p.position;
                                tl1_names[position] = p.name;
                                readable_names[position] = p.readableName;
                                parms [position] =  p;
				if ( position < last_index ) 
				{
	                                visible_readable_names[position] = p.readableName;
	                                visible_tl1_names[position] = p.name;
				}
			}
		}
	}

	public ParamBlock [] getBlocks () { return blocks; }

	public int getIndexFor( String parmName )
	{
		int idx = -1;

		if ( parmName == null ) 
			return idx;

		// The search ignores case and returns the first matching position, or -1 when nothing
		// matches or parmName is null.
		int tl1Length = tl1_names.length;
		for ( int i = 0; i < tl1Length; i++ )
		{
		        String t = tl1_names[i];
			if ( t.equalsIgnoreCase( parmName ) )
                        {
				idx = i;
				break;
			}
		}

		return idx;
	}


}
