package com.jalnovel.tools.zui.engine;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static logging entry point of the ZUI library. Every message goes to the java.util.logging
 * logger named after this package, at the level matching its LogType.
 */
public final class ZuiLogger {

	/**
	 * The severities a message can be logged at, from least to most severe.
	 */
	public enum LogType {
		/**
		 * FATAL and ERROR both map to SEVERE; only the "FATAL: " prefix added by fatal() tells
		 * them apart.
		 */
		DEBUG(Level.FINE), INFO(Level.INFO), WARN(Level.WARNING), ERROR(Level.SEVERE), FATAL(Level.SEVERE);

		private final Level level;

		LogType(Level level) {
			this.level = level;
		}
	}

	/**
	 * One logger shared by the whole package; its handlers and level are set through
	 * java.util.logging.
	 */
	private static final Logger LOGGER = Logger.getLogger("com.jalnovel.tools.zui");

	private ZuiLogger() {
	}

	/**
	 * Logs the throwable, with its stack trace, at the given type; a null type logs as ERROR.
	 */
	public static void log(Throwable throwable, LogType type) {
		if (type == null) {
			type = LogType.ERROR;
		}
		// A throwable with no message logs the text "null"; a null throwable logs a null message
		// with no stack trace.
		LOGGER.log(type.level, throwable == null ? null : String.valueOf(throwable.getMessage()), throwable);
	}

	public static void fatal(String message) {
		LOGGER.log(LogType.FATAL.level, "FATAL: " + message);
	}

	public static void error(String message) {
		LOGGER.log(LogType.ERROR.level, message);
	}

	public static void error(Throwable throwable) {
		log(throwable, LogType.ERROR);
	}

	public static void warn(String message) {
		LOGGER.log(LogType.WARN.level, message);
	}

	public static void warn(Throwable throwable) {
		log(throwable, LogType.WARN);
	}

	public static void info(String message) {
		LOGGER.log(LogType.INFO.level, message);
	}

	public static void debug(String message) {
		LOGGER.log(LogType.DEBUG.level, message);
	}
}
