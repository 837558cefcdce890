package craft.base.fwk.util;

/**
 * Debugging help: names the method that called into the code being traced.
 */
public class Debug
{
	/**
	 * Only static methods are used, so instances are not created.
	 */
	private Debug() {}

	/**
	 * Names a frame of the current stack, counted from 1 at the top: 1 is Thread.getStackTrace,
	 * 2 is getCaller, 3 the method calling getCaller and 4 the caller of that method.
	 * @param depth stack depth of the frame to name
	 * @return "Class.method(File:line): ", or an empty string when the stack is not that deep
	 */
	public static String getCaller(int depth)
	{
		// The array is newest first, so index 0 is the top frame.
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		if (depth < 1 || depth > stack.length)
		{
			return "";
		}
		// Depth counts from 1, hence the minus one. For example, depth 4 reads stack[3].
		StackTraceElement frame = stack[depth - 1];
		return frame.getClassName() + "." + frame.getMethodName()
			+ "(" + frame.getFileName() + ":" + frame.getLineNumber() + "): ";
	}
}
