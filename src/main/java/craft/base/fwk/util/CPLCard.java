/*
 * Holds four strings for one card (type, AID name, variant and PEC), each with a plain getter and
 * setter and no checks on the values.
 */
package craft.base.fwk.util;

class CPLCard {
	String		m_cardType;
	String		m_cardVariant;
	String		m_cardPEC;
	String		m_aidName;
	
	/**
	 * The AID name is the second argument, ahead of variant and PEC, which differs from the field
	 * order.
	 */
	CPLCard(String cardType, String aidName, String cardVariant, String cardPEC)
	{
		setCardType(cardType);
		setCardAid(aidName);
		setCardVariant(cardVariant);
		setCardPEC(cardPEC);
	}
	
	public String getCardPEC() {
		return m_cardPEC;
	}
	public void setCardPEC(String m_cardpec) {
		m_cardPEC = m_cardpec;
	}
	public String getCardType() {
		return m_cardType;
	}
	public void setCardType(String type) {
		m_cardType = type;
	}
	public String getCardVariant() {
		return m_cardVariant;
	}
	public void setCardVariant(String variant) {
		m_cardVariant = variant;
	}
	public String getCardAid() {
		return m_aidName;
	}
	public void setCardAid(String aidName) {
		m_aidName = aidName;
	}
}
