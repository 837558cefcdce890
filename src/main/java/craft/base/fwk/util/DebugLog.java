package craft.base.fwk.util;

/**
 * Debug messages of the graphics library, written to the error stream.
 */
public class DebugLog
{
	/**
	 * Only static methods are used, so instances are not created.
	 */
	private DebugLog() {}

	/**
	 * Writes one message line.
	 * @param message the message
	 */
	public static void println(String message)
	{
		// Uses the error stream, so debug output stays apart from standard output.
		System.err.println(message);
	}
}
