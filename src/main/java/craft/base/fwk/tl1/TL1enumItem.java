package craft.base.fwk.tl1;

public class TL1enumItem
{

	// public variables
	// ========================
	public TL1enum parentEnum;

	/**
	 * the name of the item as sent in TL1 (non-localized value)
	 */
	public String name;

	/**
	 * the name of the item to display in Hmi combo boxes.
	 */
	public String hmiName;


	// private
	// ==========================
	private boolean hmiIsDefault = false;


	// constructors
	// ========================

	public TL1enumItem(String name, String hmiName)
	{
		this.parentEnum = null; // can/should be over-written later in the parent enum's
		// constructor.

		this.name = name;
		this.hmiName = hmiName;

	}


	/**
	 * create and return a clone of this item which suitable for displaying in the
	 * Hmi - this one using a different (non-protocol) naming convention.
	 *
	 * @return the clone, or this item if the hmi name matches the TL1 name.
	 *
	 */
	public TL1enumItem cloneForHmi()
	{
		// The names are compared without regard to case, so names that differ only in case are not
		// cloned.
		boolean useHmi = !name.equalsIgnoreCase(hmiName);
		if (useHmi)
		{

			// This default convention allows the user to know that hmi value is actually
			// one of
			// the acceptable TL1 values for this parameter.
			String hmiString = (Param.isHmiOnly(name, hmiName) ? hmiName : name + " (" + hmiName + ")");

			TL1enumItem clone = new TL1enumItem(name, hmiString);
			clone.parentEnum = this.parentEnum;
			// This flag makes toString show the combined label; the TL1 name itself is unchanged.
			clone.hmiIsDefault = true;

			return clone;
		}
		else
		{
			return this;
		}
	}

	/**
	 * override this in case we want to return either the true TL1 name or a hmi
	 * name - sometimes it is convenient to have them be the same - but when they are
	 * not display the TL1 original name along with the hmi name (which is for the
	 * non-geek to understand).
	 */
	@Override
	public String toString()
	{
		if (hmiIsDefault)
		{
			return hmiName;
		}
		else
		{
			return name;
		}
	}


}
