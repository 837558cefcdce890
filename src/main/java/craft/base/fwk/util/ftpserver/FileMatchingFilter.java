package craft.base.fwk.util.ftpserver;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Implement a single-directory matching pattern.
 * 
 * Syntax:
 * <ul>
 * <li> any char stands for itself, special chars are '*', '?', '[', ']'
 * <li> '?' matches any single character
 * <li> '*' matches any number of characters
 * <li> '[xyz...]' matches any single character among those listed, or in a range if '-' is used:
 *	'[abc]' == match either 'a', or 'b', or 'c';
 *	'[a-f]' == match any letter between 'a' and 'f' incl.
 *	']' and '-' must be first in the list.
 * <li> '[^...]' matches any character not in the list described afterwards.
 * </ul>
 */
class FileMatchingFilter implements FilenameFilter 
{
    /**
     * Read by FileMatchingPattern to use the component as a literal file name.
     */
    char[] patt;
    private int patternLength;

    FileMatchingFilter(String pattern) 
    {
        patt = pattern.toCharArray();
        patternLength = patt.length;
    }

    public boolean accept(File dir, String candidate) 
    {
        // The whole name must match, and dir is ignored. Example: "*.txt" accepts "a.txt" but not
        // "a.txt~".
        char[] arr = candidate.toCharArray();
        int arrIndex = 0;
        int pattIndex = 0;
        return match(arr, arrIndex, pattIndex);
    }

    private boolean match(char[] arr, int arrIndex, int pattIndex) 
    {
        System.out.println("Matching ("+new String(arr, arrIndex, arr.length - arrIndex)+") & ("+new String(patt, pattIndex, patt.length - pattIndex)+")");
        while (pattIndex < patternLength) 
        {

            /* Get next character from pattern */
            char ch = patt[pattIndex++];
            switch (ch) 
            {
                case '*' : 
                        // Tries the rest of the pattern at every offset from here up to and
                        // including the end, so '*' also matches nothing. Each '*' adds a level of
                        // backtracking recursion.
                        do 
                        { 
                            if (match(arr, arrIndex++, pattIndex))
                            {
                                return true;  // '*' matches any sequence of zero or more characters
                            }
                        } 
                        while (arrIndex <= arr.length); // does match of remaining pattern from every possible point up to the end of arr
                        return false; 

                case '?' : // '?' matches any single character
                        if (arrIndex >= arr.length)
                        {
                            return false; // nothing to match
                        }
                        arrIndex++;
                        break;
    
                case '[' :  
                    // A bracket list always consumes exactly one name character.
                    if (arrIndex >= arr.length)
                    {
                        return false; // nothing to match
                    }
                    char arrChar = arr[arrIndex++];
                    int rangeStart = -1; // invalid value
                    int potentialRangeStart = -1;
                    boolean first = true;
                    boolean negate = false;
      
                    for (;;) 
                    { 
                        if (pattIndex >= patternLength)
                        {
                            return false; // unterminated '['...']'
                        }
                        ch = patt[pattIndex++];
                        // '^' negates only as the first member, so a later '^' is literal.
                        if (ch == '^' && first && !negate) // result will be negated
                        {
                            negate = true;  
                            continue;
                        } 
                        else if (ch == ']' && !first) // end of range found and it was not the first character
                        {
                            // A ']' after at least one member closes the list. A plain list with
                            // no hit fails. A negated list with no hit succeeds and falls through
                            // to skip the ']'.
                            if (!negate) 
                            {
                                return false; // none matched
                            }
                            pattIndex--; // back up pattern index to point to ']' for next loop
                            break;
                        } 
                        else if (ch == '-' && potentialRangeStart > 0) // it's valid RangeStart (character that preceded it) and the '-' char
                        {
                            // '-' forms a range only after a member character. At the start
                            // potentialRangeStart is -1, so a leading '-' is literal. In "[a-f]",
                            // 'a' is saved, '-' makes it the range start, and 'f' tests 'a' <= c
                            // <= 'f'.
                            rangeStart = potentialRangeStart;
                            continue;
                        }
                        if (rangeStart < 0) 
                        { // the single character case
                            if (ch == arrChar)
                            {
                                if (negate)
                                {
                                    return false; // matched a negated list
                                }
                                break; // match
                            }
                        } 
                        else if (rangeStart <= arrChar && arrChar <= ch) 
                        {
                            if (negate)
                            {
                                return false; // matched a negated range
                            }
                            break; // search range
                        }
                        // Cleared only after a member that did not match, so a ']' right after '['
                        // or "[^" is a literal member.
                        first = false;

                        if (rangeStart >= 0)
                        { // previous ch was part of the range separator
                            potentialRangeStart = -1;
                            rangeStart = -1;
                        }
                        else // save current ch as potential start of range
                        {   
                            potentialRangeStart = ch; 
                        }
                    }
                    /* Advance so that the next ']' matches */
                    while (pattIndex < patternLength && patt[pattIndex] != ']')
                    {
                        // After a hit, the remaining members are skipped up to the closing ']'.
                        pattIndex++;
                    }

                    /* Advance past the ']' */
                    pattIndex++;
                    break;

                default:

                    /*
                     * Any other pattern character must match the next character
                     * of the name exactly, or the match fails.
                	 */
                    if (arrIndex < arr.length && arr[arrIndex] == ch) 
                    {
                        arrIndex++;
                    } 
                    else
                    {
                        // Also fails when the name is already exhausted.
                        return false;
                    }
            }
        }

        /* Successful match only if name is exhausted */
        return  (arrIndex == arr.length);
    }
}
