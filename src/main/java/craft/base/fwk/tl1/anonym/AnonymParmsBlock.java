package craft.base.fwk.tl1.anonym;

import java.util.LinkedList;

/**
 * represents the plain parameters received in a TL1 message, simply
 * added in the order received. When the message has a defined format
 * (such as an AO, an 'input' command, or a response), this messages are
 * specialized with meaning (of the parameters, so to speak), through the
 * use of some maps, defined in other classes.
 * <br>This class exists so a parser can put together the parameters received in
 * a block in a message (say inside the AID payload, or a TARGETID payload, or the
 * DATA response payload), without knowing, while parsing, what kind of message
 * the input is to be delivered as. One example is input commands TL1 Manager sends to
 * TL1 Node. They are not accepted as AOs when they look the same (same command code, same
 * message type, many parameters of the same types), but very different regarding their immediate response.
 */
public class AnonymParmsBlock {

	/**
	 * contains all the positional parameters anonymously received.
	 */
	public LinkedList<AnonymPosParm> positionalParms = null;
	
	/**
	 * contains all the nvp parameters anonymously received.
	 */
	public LinkedList<AnonymNvpParm> nameValueParms = null;

	/**
	 * Add a new positional parameter to this block. The position indicates if the
	 * new parm shall be a brand-new positional parm; or if it shall be added
	 * to the last positional parm in list, as part of the value list (list marked by
	 * the '&' token).
	 * @param positionalParmIndex the index identifying the position being parsed.
	 * @param newParmValue the brand new value in the role of a new positional parm.
	 * @return the new generated positional parm object, if one in fact has been generated.
	 */
	public AnonymPosParm addPositionalParm(int positionalParmIndex, String newParmValue) {
		// The index must equal the current count to start a new parm, or count-1 to extend the
		// last one as a list item; any other index is silently ignored and null is returned.
		AnonymPosParm newParm = null;
		if (positionalParms==null) {
			positionalParms = new LinkedList<AnonymPosParm>();
		}
		int parmCount = positionalParms.size();
		// Example: with 2 parms stored, index 2 creates a third parm, while index 1 appends to the
		// second parm's list.
		if (positionalParmIndex==parmCount) {
			//the first positional parameter, or any other after all input
			//params of current block has already been processed.
			newParm = new AnonymPosParm(positionalParmIndex, newParmValue);
			positionalParms.add(newParm);
		} else if (positionalParmIndex == parmCount - 1) {
			//the value just parsed is to be parsed as a list (not range) item.
			positionalParms.getLast().addListItem(newParmValue);
		}
		
		return newParm;
	}

	
	/**
	 * Requires at least one positional parm already added; otherwise positionalParms is null or
	 * empty and this throws.
	 */
	public void addPositionalParmRangeEnd(String newParmValue){
		//add the range end to the last positional param in the block
		positionalParms.getLast().addRangeEnd(newParmValue);
	}
	
	
	
	/**
	 * add a name/value pair to the indicated list of NVP parameters.
	 * @param name the name (or tag) identifying the value.
	 * @param value the value being parsed.
	 * @return the newly created NVP parm, or null if the value was added to the last one.
	 */
	public AnonymNvpParm addNameValueParm(String name, String value) {
		AnonymNvpParm newParm = null;
		if (nameValueParms==null) {
			//in case the first NVP being parsed...
			newParm = new AnonymNvpParm(name, value);
			nameValueParms=new LinkedList<AnonymNvpParm>();
			nameValueParms.add(newParm);
		} else {
			//not the first NVP being parsed
			AnonymNvpParm parm = nameValueParms.getLast();
			// Consecutive values with the same name, compared ignoring case, merge into one list
			// parm; the same name after a different one starts a separate parm.
			if (parm.name.equalsIgnoreCase(name)) {
				//so this value is to be added to the same parm as the last one 
				parm.addListItem(value);
			} else {
				//brand new NVP parm being parsed now
				newParm = new AnonymNvpParm(name, value);
				nameValueParms.add(newParm);
			}
		}
		
		// Null means the value was merged into the previous parm rather than creating a new one.
		return newParm;
	}
	
	/**
	 * Requires a prior addNameValueParm call, or the list is null and this throws.
	 */
	public void addNameValueParmRangeEnd(String rangeEnd) {
		//add the range end to the last NVP param in the block
		nameValueParms.getLast().addRangeEnd(rangeEnd);
	}
	
	@Override
	public String toString(){
		String resultString = "not implemented yet";
		//TODO implement this toString
		return resultString;
	}
	
}
