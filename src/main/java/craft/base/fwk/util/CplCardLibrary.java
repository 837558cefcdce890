package craft.base.fwk.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The cards that can be equipped in a CPL shelf, read once from the data file CplCards.txt next
 * to this class. Each line of the file is "type;aid;variant;PEC;slots", where slots is a comma
 * separated list of slot numbers and ranges such as "1-12,14"; lines starting with '#' are
 * comments.
 */
public class CplCardLibrary
{
	/**
	 * Resolved relative to this class's package by getResourceAsStream.
	 */
	private static final String CARD_FILE = "CplCards.txt";

	private static CplCardLibrary instance = null;

	/** The cards in file order */
	private List<CPLCard> cards = new ArrayList<CPLCard>();

	/** The card types that fit each slot, in slot order */
	private Map<Integer, List<String>> typesBySlot = new TreeMap<Integer, List<String>>();

	/**
	 * Reads the whole file and then closes the stream. A malformed line aborts the read, so no
	 * partial library is ever handed out.
	 */
	private CplCardLibrary(InputStream in) throws IOException
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		String line;
		while ((line = reader.readLine()) != null)
		{
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#"))
			{
				continue;
			}
			// split drops trailing empty strings, so a line ending in an empty slots field has
			// fewer than five fields and is refused.
			String[] fields = line.split(";");
			if (fields.length != 5)
			{
				throw new IOException(CARD_FILE + ": not type;aid;variant;PEC;slots: " + line);
			}
			CPLCard card = new CPLCard(fields[0].trim(), fields[1].trim(), fields[2].trim(), fields[3].trim());
			cards.add(card);
			// Each comma-separated part is either one slot or a range. For example, "1-12,14" adds
			// slots 1 through 12 and slot 14.
			for (String range : fields[4].split(","))
			{
				// A single number gives one element, so first and last are both that number. A
				// reversed range such as "5-3" adds no slot.
				String[] ends = range.trim().split("-");
				int first = Integer.parseInt(ends[0].trim());
				int last = Integer.parseInt(ends[ends.length - 1].trim());
				for (int slot = first; slot <= last; slot++)
				{
					List<String> types = typesBySlot.get(slot);
					if (types == null)
					{
						types = new ArrayList<String>();
						typesBySlot.put(slot, types);
					}
					// A type is listed once per slot, even when several variants of it fit that
					// slot.
					if (!types.contains(card.getCardType()))
					{
						types.add(card.getCardType());
					}
				}
			}
		}
		reader.close();
	}

	/**
	 * Gives the library, reading the data file on the first call.
	 * @return the library
	 * @throws IllegalStateException when the data file is missing or cannot be read
	 */
	public static synchronized CplCardLibrary getInstance()
	{
		// Synchronized, so the file is read at most once. When reading fails, instance stays null
		// and the next call tries again.
		if (instance == null)
		{
			InputStream in = CplCardLibrary.class.getResourceAsStream(CARD_FILE);
			if (in == null)
			{
				throw new IllegalStateException("Card library " + CARD_FILE + " not found");
			}
			try
			{
				instance = new CplCardLibrary(in);
			}
			catch (IOException e)
			{
				throw new IllegalStateException("Card library " + CARD_FILE + " cannot be read", e);
			}
		}
		return instance;
	}

	/**
	 * @return the numbers of all slots that some card fits, in ascending order
	 */
	public String[] getAllSlots()
	{
		List<String> slots = new ArrayList<String>();
		// TreeMap keys iterate in numeric order, so "2" comes before "10" even though the strings
		// would sort the other way.
		for (Integer slot : typesBySlot.keySet())
		{
			slots.add(slot.toString());
		}
		return slots.toArray(new String[0]);
	}

	/**
	 * @return the card types that fit the slot, empty when none does
	 */
	public String[] getCardTypesForSlot(int slot)
	{
		List<String> types = typesBySlot.get(slot);
		if (types == null)
		{
			return new String[0];
		}
		return types.toArray(new String[0]);
	}

	/**
	 * @return the variants of the card type, empty for an unknown type
	 */
	public String[] getCardVariantsForType(String cardType)
	{
		List<String> variants = new ArrayList<String>();
		for (CPLCard card : cards)
		{
			// Type matching is exact and case sensitive, unlike the PEC lookups.
			if (card.getCardType().equals(cardType))
			{
				variants.add(card.getCardVariant());
			}
		}
		return variants.toArray(new String[0]);
	}

	/**
	 * @return the type of the card with this PEC (case ignored), or null when no card has it
	 */
	public String getCardTypeForPEC(String pec)
	{
		CPLCard card = findByPEC(pec);
		return (card == null) ? null : card.getCardType();
	}

	/**
	 * @return the variant of the card with this PEC (case ignored), or null when no card has it
	 */
	public String getCardVariantForPEC(String pec)
	{
		CPLCard card = findByPEC(pec);
		return (card == null) ? null : card.getCardVariant();
	}

	/**
	 * @return the AID name of the card with this PEC (case ignored), or null when no card has it
	 */
	public String getCardAIDForPEC(String pec)
	{
		CPLCard card = findByPEC(pec);
		return (card == null) ? null : card.getCardAid();
	}

	/**
	 * @return the PEC of the card of this type and variant, or null when there is none
	 */
	public String getPECForCardTypeAndVariant(String cardType, String cardVariant)
	{
		for (CPLCard card : cards)
		{
			// The first card in file order wins when a type and variant pair appears twice.
			if (card.getCardType().equals(cardType) && card.getCardVariant().equals(cardVariant))
			{
				return card.getCardPEC();
			}
		}
		return null;
	}

	/**
	 * @return the PEC of the first card of this variant, or null when there is none
	 */
	public String getPECForCardVariant(String cardVariant)
	{
		// Only the variant is compared, so the same variant under different types returns the
		// first card in file order.
		for (CPLCard card : cards)
		{
			if (card.getCardVariant().equals(cardVariant))
			{
				return card.getCardPEC();
			}
		}
		return null;
	}

	/**
	 * Linear scan in file order. A null pec matches no card, because equalsIgnoreCase(null) is
	 * false.
	 */
	private CPLCard findByPEC(String pec)
	{
		for (CPLCard card : cards)
		{
			if (card.getCardPEC().equalsIgnoreCase(pec))
			{
				return card;
			}
		}
		return null;
	}
}
