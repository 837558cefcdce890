/*
 * Holds the fixed set of TL1enumItem choices for one parameter and translates between their TL1
 * names and their Hmi display names. The constructor points each item's parentEnum back at this
 * enum; the lookups scan options in order, case-sensitively, and throw IllegalArgumentException
 * when nothing matches.
 */
package craft.base.fwk.tl1;

public class TL1enum
{

	// constructors
	// ========================
	public TL1enum(TL1enumItem[] options)
	{
		this.options = options;

		// initialize the back references to the parent enum
		for (int i = 0; i < options.length; i++)
		{
			// Items are built with a null parentEnum, so this loop is what links them back to this
			// enum.
			options[i].parentEnum = this;
		}
	}


	// public variables
	// =========================
	public TL1enumItem[] options;



	// =======================================
	// interface methods
	// =======================================
	public TL1enumItem[] getHmiItemClones()
	{
		TL1enumItem[] cloneItems = new TL1enumItem[options.length];
		for (int i = 0; i < options.length; i++)
		{
			// cloneForHmi returns the item itself when its two names match ignoring case, so the
			// result can share items with options.
			cloneItems[i] = options[i].cloneForHmi();
		}

		return cloneItems;
	}

	public String[] getAllHmiValues()
	{
		String[] allHmiValues = new String[options.length];
		for (int i = 0; i < options.length; i++)
		{
			allHmiValues[i] = options[i].hmiName;
		}

		return allHmiValues;
	}

	public String[] getAllTL1Values()
	{
		String[] allTL1Values = new String[options.length];
		for (int i = 0; i < options.length; i++)
		{
			allTL1Values[i] = options[i].name;
		}

		return allTL1Values;
	}

	public String getHmiValue(String tl1Value)
	{
		String hmiValue = null;
		for (TL1enumItem item : options)
		{
			if (item.name.equals(tl1Value))
			{
				hmiValue = item.hmiName;
				break;
			}
		}
		if (hmiValue == null)
		{
			// A null or unmatched value ends up here, with the value as the exception message.
			throw new IllegalArgumentException(tl1Value);
		}

		return hmiValue;
	}

	public String getTL1Value(String hmiValue)
	{
		String tl1Value = null;
		for (TL1enumItem item : options)
		{
			if (item.hmiName.equals(hmiValue))
			{
				tl1Value = item.name;
				break;
			}
		}
		if (tl1Value == null)
		{
			throw new IllegalArgumentException(hmiValue);
		}

		return tl1Value;
	}

}
