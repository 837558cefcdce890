package craft.base.fwk.tl1.anonym;

public class AnonymNvpParm extends AnonymParm {
	
	
	/**
	 * A parameter identified by its tag inside the block, holding a single value, a list or a
	 * range.
	 */
	public AnonymNvpParm(String name, String value) {
		super();
		this.name = name;
		this.value = value;
	}
	
	/**
	 * identifies the name (or tag) that identifies this parameter inside the block
	 */
	public String name;
	
}
