package craft.base.fwk.nav;

/**
 * This is an status of a shelf. This object is used to process commands with the
 * shelf status controller.
 */

public class ShelfStatus {

	/**
	 * Kinds of shelf events passed to the shelf status controller.
	 */
	public enum StatusType {MEMBER_SHELF_ADDED,MEMBER_SHELF_DELETED,SHELF_COMMS_UP,SHELF_COMMS_DOWN,SHELF_COMMISSIONED};
	
	private String tid;
	private int shelfNum;
	private StatusType type;
	
	/**
	 * Constructs an instance of <code>ShelfStatus</code>
	 */
	public ShelfStatus() {
	}

	/**
	 * Constructs an instance of <code>ShelfStatus</code> with the provided properties
	 * @param tid
	 * @param shelfNum
	 * @param type
	 */
	public ShelfStatus(String tid, int shelfNum, StatusType type) {
		this.tid = tid;
		this.shelfNum = shelfNum;
		this.type = type;
	}

	/**
	 * Returns TID of shelf
	 * @return tid
	 */
	public String getTid() {
		return tid;
	}

	/**
	 * Sets the TID on the shelf
	 * @param tid
	 */
	public void setTid(String tid) {
		this.tid = tid;
	}

	/**
	 * Returns the shelf number
	 * @return shelfNum
	 */
	public int getShelfNum() {
		return shelfNum;
	}

	/**
	 * Sets the shelf number for the shelf
	 * @param shelfNum
	 */
	public void setShelfNum(int shelfNum) {
		this.shelfNum = shelfNum;
	}

	/**
	 * Returns the status type for the shelf
	 * @return status type
	 */
	public StatusType getType() {
		return type;
	}

	/**
	 * Sets the status for the shelf
	 * @param type
	 */
	public void setType(StatusType type) {
		this.type = type;
	}

}
