package craft.base.fwk.tl1.anonym;

/**
 * represents a Positional parameter in an input command, an AO or a response parameter list.
 *
 */
public class AnonymPosParm extends AnonymParm {
	
		
	/**
	 * The position is stored as given; the caller keeps it consistent with the index in the
	 * block's list.
	 */
	public AnonymPosParm(int position, String value) {
		super();
		this.position = position;
		this.value = value;
	}
	
	/**
	 * the position this parameter in the parm block. Starts with first all-its-own
	 * parm in the msg payload / block.
	 */
	public int position;


	
}
