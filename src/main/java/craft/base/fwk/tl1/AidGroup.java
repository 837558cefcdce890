/*
 * Holds a named group of aid templates and lets callers edit them as a list. getAidList hands out
 * a fresh list, and SetAid installs an edited list back as the new array.
 */
package craft.base.fwk.tl1;

import java.util.ArrayList;
import java.util.Arrays;

public class AidGroup {
	private final boolean isAnonymous;
	private final String name;
	private final String description;
	private Aid[] aidTemplates;

	public AidGroup(boolean isAnonymous, String name, String description, Aid [] aidTemplates) {
		this.isAnonymous = isAnonymous;
		this.name = name;
		this.description = description;
		this.aidTemplates = aidTemplates;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public boolean isAnonymous() {
		return isAnonymous;
	}

	public int getAidCount() {
		// Fails if the templates array is null.
		return aidTemplates.length;
	}

	public Aid getAid(int i) {
		return aidTemplates[i];
	}

	public void SetAid(ArrayList<Aid> aidList) {
		// The size-matched array lets toArray fill it in place, so the stored array has exactly
		// the list's length and order.
		Aid[] tempArray = new Aid[aidList.size()];
		tempArray = aidList.toArray(tempArray);
		this.aidTemplates = tempArray;
	}

	public ArrayList<Aid> getAidList() {
		// A new list is returned, so adding or removing entries does not change this group until
		// the list is passed to SetAid.
		return new ArrayList<Aid>(Arrays.asList(this.aidTemplates));
	}
}
