package craft.base.fwk.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AIDHelper {

		// Matches any value; also returned when a number can't be extracted
		public final static int WILDCARD = -1;
		
		// Radix used when parsing AID numbers
		private final static int BASE_10 = 10;
		
		
		/**
		 * find() returns the first run of upper-case letters or digits anywhere in the string, so
		 * "EQPT-3-7" gives "EQPT". An empty string is returned if no such run exists.
		 */
		public static String extractType (String aid) {
			// Pick off the Type from the AID.  Starts at the begin of string; runs up to the "-"
			String aidRE = "([A-Z0-9]+)";
			Pattern searchPattern = java.util.regex.Pattern.compile(aidRE);
			Matcher searchMatcher = searchPattern.matcher(aid);
			boolean found = searchMatcher.find();
			
			if (found) {
				try {
					return searchMatcher.group(1);
				} catch (Throwable t) {
					ErrorReporting.display("AIDHelper", "extractType", t);
					return "";
				}	
			} else {
				// Return a type that won't match against whatever is being searched for
				return "";	
			}
		}

		
		public static int extractShelfNumber (String aid) {
			
			// Pick off the shelf number, the second field of the AID
			String aidRE = "[A-Z0-9]+-([0-9]+)";
			// find() takes the first place the pattern matches, so "EQPT-3-7" gives shelf 3.
			Pattern searchPattern = Pattern.compile(aidRE);
			Matcher searchMatcher = searchPattern.matcher(aid);
			boolean found = searchMatcher.find();
			
			if (found) {
				try {
					// A digit run too large for int throws here and is turned into WILDCARD.
					return Integer.parseInt(searchMatcher.group(1), BASE_10);
				} catch (Throwable t) {
					ErrorReporting.display("AIDHelper", "extractShelfNumber", t);
					return WILDCARD;
				}
			} else {
				return WILDCARD;	
			}
		}


		public static int extractSlotNumber (String aid) {
			
			// Pick off the slot number, the third field of the AID
			String aidRE = "[A-Z0-9]+-[0-9]+-([0-9]+)";
			Pattern searchPattern = Pattern.compile(aidRE);
			Matcher searchMatcher = searchPattern.matcher(aid);
			
			if (searchMatcher.find()) {
				try {
					return Integer.parseInt(searchMatcher.group(1), BASE_10);
				} catch (Throwable t) {
					ErrorReporting.display("AIDHelper", "extractSlotNumber", t);
					return WILDCARD;	
				}
			}		
			
			return WILDCARD;	

		}		

		
		public static int extractPortNumber (String aid) {
			
			// Pick off the port number, the fourth field of the AID
			String aidRE = "[A-Z0-9]+-[0-9]+-[0-9]+-([0-9]+)";
			Pattern searchPattern = Pattern.compile(aidRE);
			Matcher searchMatcher = searchPattern.matcher(aid);
			
			if (searchMatcher.find()) {
				try {
					return Integer.parseInt(searchMatcher.group(1), BASE_10);
				} catch (Throwable t) {
					ErrorReporting.display("AIDHelper", "extractPortNumber", t);
					return WILDCARD;
				}
			}		
			
			return WILDCARD;	
		}		
		
		public static Double extractWavelengthNumber (String aid) {
			
			// Pick off the wavelength, the fifth field of the AID, given in hundredths
			String aidRE = "[A-Z0-9]+-[0-9]+-[0-9]+-[0-9]+-([0-9]+)";
			Pattern searchPattern = Pattern.compile(aidRE);
			Matcher searchMatcher = searchPattern.matcher(aid);
			
			if (searchMatcher.find()) {
				try {
					Double wavelength = Double.parseDouble(searchMatcher.group(1));
					wavelength = wavelength / 100.0;
					return wavelength;
				} catch (Throwable t) {
					ErrorReporting.display("AIDHelper", "extractPortNumber", t);
					return new Double(-1.0);
				}
			}				
			return new Double(-1.0);
		}		
		
		public static boolean isThisRelevant (String aidToCheck, String myShelfAid) {
			
			// A null on either side is never relevant.
			if ((aidToCheck == null) || (myShelfAid == null)) return false;
			
			int shelfNumToCheck = extractShelfNumber(aidToCheck);
			// If no shelf can be extracted here, the result is WILDCARD, which then matches every
			// AID.
			int myShelfNum = extractShelfNumber(myShelfAid);
			
 			return isThisRelevant(shelfNumToCheck, myShelfNum);
		}
		
		
		public static boolean isThisRelevant (String aidToCheck, int myShelfNum) {
			
			if (aidToCheck ==  null) return false;
			
			int shelfNumToCheck = extractShelfNumber(aidToCheck);
			
			return isThisRelevant(shelfNumToCheck, myShelfNum);			
		}		
		
		
		public static boolean isThisRelevant (int shelfNumToCheck, String myShelfAid) {
			
			if (myShelfAid ==  null) return false;
			
			int myShelfNum = extractShelfNumber(myShelfAid);
			
			return isThisRelevant(shelfNumToCheck, myShelfNum);
		}
		
		
		/**
		 * Given a parameter (typically shelf number or slot number), determines whether it
		 * is relevant to us, i.e. if the AID checked has the same parameter value we're concerned about.
		 *    
		 * @param valueToCheck - Value we are concerned about (typically shelf or slot)
		 * @param myValue      - "My" value (typically shelf or slot); WILDCARD matches everything.
		 * @return true if myValue is WILDCARD or both values are equal, false otherwise.
		 */
		public static boolean isThisRelevant (int valueToCheck, int myValue) {
			
			// A "my" value of WILDCARD, including one from a failed extraction, matches any value.
			if (myValue == AIDHelper.WILDCARD) {
				// Pass it
				return true;			
			}
			
			// Verify relevance			
			if (valueToCheck == myValue) {
				return true;

			} else {
				return false;
				
			}			
		}
}
