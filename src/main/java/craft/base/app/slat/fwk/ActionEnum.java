package craft.base.app.slat.fwk;

/** 
* This enum defines the types of actions that can be selected in a dialog.
*/
public enum ActionEnum {
	/**
	 * Declaration order fixes each constant's ordinal value.
	 */
	Refresh, Apply, Create, Delete, Edit;
}
