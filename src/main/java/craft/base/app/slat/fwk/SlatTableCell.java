package craft.base.app.slat.fwk;

/**
 * One table cell. The "set" flag is kept apart from the content, so a cell set to null counts as
 * set and is not written again until it is reset.
 */
class SlatTableCell {

	private Object content = null;
	private boolean isSet = false;

	SlatTableCell() {
	}

	SlatTableCell(Object content) {
		setContent(content);
	}

	/**
	 * After a reset the cell counts as unset, so the next setContent writes it again.
	 */
	void resetCell() {
		content = null;
		isSet = false;
	}

	boolean isContentSet() {
		return isSet;
	}

	/**
	 * Marks the cell set even when the content is null.
	 */
	void setContent(Object content) {
		this.content = content;
		this.isSet = true;
	}

	Object getContent() {
		return content;
	}
}
