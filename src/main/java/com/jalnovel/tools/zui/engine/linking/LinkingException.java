/*
 * Unchecked linking failure, thrown by startLink for a null or non-linkable object, so callers
 * need not catch or declare it.
 */
package com.jalnovel.tools.zui.engine.linking;

public class LinkingException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public LinkingException() {
		super();
	}

	public LinkingException(String message) {
		super(message);
	}

	public LinkingException(String message, Throwable cause) {
		super(message, cause);
	}

	public LinkingException(Throwable cause) {
		super(cause);
	}

}
