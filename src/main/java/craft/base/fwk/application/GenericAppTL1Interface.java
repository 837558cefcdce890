/*
 * Describes an application screen that exposes its retrieve, edit, enter, delete, remove and
 * restore TL1 commands and can run its full retrieval again through rtrvAll.
 */
package craft.base.fwk.application;

import craft.base.fwk.tl1.TL1_Message_Def;

public interface GenericAppTL1Interface
{

	public String getScreenName();
	public TL1_Message_Def getRtrvCmd();
	public TL1_Message_Def getEdCmd();
	public TL1_Message_Def getEntCmd();
	public TL1_Message_Def getDltCmd();
	public TL1_Message_Def getRmvCmd();
	public TL1_Message_Def getRstCmd();
	public boolean getWithDetailsFlag();
	public void rtrvAll();
}
