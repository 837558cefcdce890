package craft.base.fwk.util;

/** This class is for reporting errors and exceptions.
 * 
 */
public class ErrorReporting {
   /**
    * Only static methods are used, so instances are not created.
    */
   private ErrorReporting() {}
   
   /** Generic report of an error string.
    * @param errorString
    * @see #display(Throwable)
    */
   public static void display(String errorString) {
      // The depth of 4 picks the frame of the caller of display in the reported text.
      System.err.println("ERROR: " + Debug.getCaller(4) + errorString);
   }
   
   /** Reports an exception throwable.
    * @param e
    * @see #display(String, String, String)
    * @see #display(String, String, Throwable)
    */
   public static void display(Throwable e) {
      // Prints the caller, the exception and its stack trace to standard error.
      System.err.println("ERROR: " + Debug.getCaller(4) + ": Exception: " + e + 
         " Stack Trace:");
      e.printStackTrace(System.err);
   }
   
   /** Generic format for error reports with a user specified type of additional data.
    * @param className
    * @param methodName
    * @param additionalData
    * @see #display(String)
    * @see #display(Throwable)
    * @see #display(String, String, Throwable)
    */
   public static void display(String className, String methodName, String additionalData) {
      // Caller names are supplied explicitly here rather than looked up from the stack.
      System.err.println("ERROR: " + className + ": " + methodName + ": " + additionalData);
   }
   
   /** Generic format for error reports with an exception throwable.
    * @param className
    * @param methodName
    * @param e
    * @see #display(String)
    * @see #display(Throwable)
    * @see #display(String, String, String)
    */
   public static void display(String className, String methodName, Throwable e) {
      System.err.println("ERROR: " + className + ": " + methodName + ": Exception: " + e + " Stack Trace:");
      e.printStackTrace(System.err);
   }
}
