package craft.base.fwk.tl1;

import java.util.ListIterator;

public class Quoter {

    // Returns the input unchanged (null for null input).
    static String toTL1String(String input) {
        if (input == null) return null;

        String result;

        final String stringToTL1String = input;

        result = stringToTL1String;
        return result;
    }


    static String toTidString(String input){

        if(input == null){
            return null;
        }

        if(input.equalsIgnoreCase("")) {
            return "";
        }

        String illegalString = getIllegalString(input);

        // The input is non-empty at this point, so reading the first character is in range. The A
        // to Z check below excludes digits, so a tid such as 1ABC gets quoted.
        CharSequence cs = input.toUpperCase().subSequence(0,1);
        Character firstCharUppered = new Character(cs.charAt(0));


        // For example, NODE1 and NE-5 stay bare, while Node1, 1NODE and NE_5 become "Node1",
        // "1NODE" and "NE_5".
        if( (illegalString == null) &&
                (input.indexOf(' ')     == -1) &&
                (input.indexOf('.')     == -1) &&
                (input.indexOf('_')     == -1) &&
                (input.indexOf('~')     == -1) &&
                (input.indexOf('`')     == -1) &&
                (input.indexOf('!')     == -1) &&
                (input.indexOf('@')     == -1) &&
                (input.indexOf('#')     == -1) &&
                (input.indexOf('$')     == -1) &&
                (input.indexOf('%')     == -1) &&
                (input.indexOf('^')     == -1) &&
                (input.indexOf('*')     == -1) &&
                (input.indexOf('(')     == -1) &&
                (input.indexOf(')')     == -1) &&
                (input.indexOf('=')     == -1) &&
                (input.indexOf('+')     == -1) &&
                (input.indexOf('[')     == -1) &&
                (input.indexOf(']')     == -1) &&
                (input.indexOf('{')     == -1) &&
                (input.indexOf('}')     == -1) &&
                (input.indexOf('|')     == -1) &&
                (input.indexOf('\'')    == -1) &&
                (input.indexOf('?')     == -1) &&
                (input.indexOf('/')     == -1) &&
                (input.equals(input.toUpperCase())) &&
                (firstCharUppered.compareTo('A') >= 0 &&
                        firstCharUppered.compareTo('Z') <= 0 )
        ){
            return input;
        } else {
            return toDoubleQuotedTL1String(input);
        }

    }



    /**
     * Strings are quoted directly and ParmLists are expanded. Any other object is quoted through
     * its toString, and null passes through as null.
     */
    static String toDoubleQuotedList(Object input) {
        if (input == null) return null;

        if (input instanceof String) {

            return toDoubleQuotedTL1String(input.toString());
        } else if (input instanceof ParmList) {


            // The cast selects the ParmList overload; without it, the call would resolve back to
            // this method and recurse with the same argument.
            return toDoubleQuotedList((ParmList) input);

        } else {

            return toDoubleQuotedList(input.toString());

        }

    }


    /**
     * Escapes only backslash and double quote, each by adding a preceding backslash; for example
     * a"b\c becomes "a\"b\\c". The input must be non-null.
     */
    public static String toDoubleQuotedTL1String(String input) {
        StringBuffer result = new StringBuffer();

        result.append('\"');



        int inputLength = input.length();

        for (int index = 0; index < inputLength; index++) {
            char currentChar = input.charAt(index);

            if (currentChar == '\"') {
                result.append('\\');
                result.append('\"');
            } else if (currentChar == '\\') {
                result.append('\\');
                result.append('\\');

            } else  {
                result.append(currentChar);
            }


        }

        result.append('\"');

        return result.toString();
    }



    /**
     * An empty list gives an empty quoted string; otherwise the items are quoted on their own and
     * joined with '&', e.g. "A"&"B".
     */
    static String toDoubleQuotedList(ParmList input) {
        StringBuffer result = new StringBuffer();

        // With no items to quote, an empty quoted string still gives the command a present but
        // empty value.
        if (input.list.size() < 1) {
            // empty list gives an empty quoted string
            result.append('\"');
            result.append('\"');
            return result.toString();
        }

        ListIterator it = input.list.listIterator();

        // The first item is written without a separator, so '&' appears only between items; e.g.
        // items A and B give "A"&"B".
        result.append(toDoubleQuotedList(it.next()));



        while (it.hasNext()) {
            result.append('&');
            result.append(toDoubleQuotedList(it.next()));

        }

        return result.toString();
    }

    /**
     * Each slot adds &"", so a count of 2 gives &""&"", and zero or a negative count gives an
     * empty string. The output starts with '&', so it joins onto list text already written.
     */
    static String padList(int count) {
        StringBuffer result = new StringBuffer();

        for (int index = 0; index < count; index++) {
            result.append('&');
            result.append('\"');
            result.append('\"');
        }

        return result.toString();
    }

    static final String [] illegalStrings = { "=", ",", "\"", ":", ";", "\\" };

    /**
     * Returns the first entry of illegalStrings, in array order, that occurs anywhere in the
     * parameter, or null if none does. For example, a=b;c returns "=" because = is checked before
     * ;.
     */
    public static String getIllegalString(String parameter) {
        if (parameter == null) return null;

        for (String illegalString : illegalStrings) {
            if (parameter.contains(illegalString)) { return illegalString;}

        }

        return null;
    }


} // end class Quoter
