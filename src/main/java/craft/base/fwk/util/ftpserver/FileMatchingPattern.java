package craft.base.fwk.util.ftpserver;

import java.io.File;
import java.util.Vector;

/**
 * A pattern is made of components separated by a "/", each of those
 * being a regexp expanding only to files in the same directory.
 * If the pattern starts with that "/", then beginning is also the
 * beginning of the root directory.
 * If it begins with a "X:" then the beginning is the root directory
 * of that X logical drive.
 * This is basically all file lists and searches use.
 */
class FileMatchingPattern 
{

    /**
     * Null for a relative pattern. Otherwise the root directory the search starts from.
     */
    private String absolute;
    /**
     * One filter per '/'-separated level, applied from the first level down.
     */
    private FileMatchingFilter[] patt; // split into levels

    FileMatchingPattern(String pattern) 
    {
        int start = 0;
        Vector vec = new Vector();
        if (pattern.startsWith("/")) 
        {
            absolute = File.separator;
        } 
        else if (pattern.length() >= 2 && pattern.charAt(1) == ':') 
        {
            absolute = pattern.substring(0, 2)+File.separator;
            pattern = pattern.substring(2);
        }
        if (absolute != null)
        {
            // Skips the leading '/' of an absolute pattern. Both absolute branches rely on it
            // being there.
            ++start;
        }
        int next;
        do 
        {
            next = pattern.indexOf("/", start);
            int last = next;
            if (next < 0)
            {
                last = pattern.length();
            }
            // A trailing '/' yields an empty last component, which matches only an empty name.
            vec.addElement(new FileMatchingFilter(pattern.substring(start, last)));
            start = next + 1; // next component
        } 
        while (next >= 0);
        patt = new FileMatchingFilter[vec.size()];
        vec.copyInto(patt);
    }

    protected void list(File dir, Vector flist) 
    {
        if (absolute != null) 
        { // root path does not appear in the list
            // An absolute pattern ignores the dir argument. Results are prefixed with the root
            // written with '/'.
            dir = new File(absolute);
            list(dir, 0, flist, absolute.replace(File.separatorChar, '/'));
        } 
        else
        {
            list(dir, 0, flist, "");
        }
    }

    private void list(File dir, int offset, Vector flist, String acc) 
    {
        // File.list returns null when dir is not a readable directory. The component is then tried
        // as a literal name, so a plain file is still found.
        String[] dirlist = dir.list(patt[offset]);
        if (dirlist == null) 
        { // try to make sense out of this
            String name = new String(patt[offset].patt);
            File test = new File(dir, name); // maybe there's a file hiding behind a '*'
            if (!test.exists()) // not a file either
            {
                return;
            }
            dirlist = new String[1];
            dirlist[0] = name;
        }
        ++offset;
        // Only the last level adds paths. Earlier levels descend into each match, joining names
        // with '/'.
        if (offset == patt.length) 
        { // last level
            for (int i = 0; i < dirlist.length; ++i)
            {
                flist.addElement(acc + dirlist[i]);
            }
        } 
        else 
        {
            for (int i = 0; i < dirlist.length; ++i)
            {
                list(new File(dir, dirlist[i]), offset, flist, acc + dirlist[i] + "/");
            }
        }
    }

    /**
     * Expand a pattern for multiple globbings.
     * Useful so that, for instance '*.{jpg,gif}' can be searched for.
     * @param patt the pattern to check
     * @return its expansion, nested if necessary, or a single element array containing pattern
     */
    public static String[] expand(String patt) 
    {
        int index = patt.indexOf('{');
        if (index < 0)
        {
            String[] result = { patt };
            return result;
        }

        // contains a multiple 
        Vector acc = new Vector();
        // Example: "*.{jpg,gif}" gives "*.jpg" and "*.gif".
        expandAcc(patt, acc);
        String[] result = new String[acc.size()];
        acc.copyInto(result);
        return result;
    }

    /**
     * Recursively expand a pattern containing an "or".
     * Typically starting with a '*.{jpg,gif}' and returning:
     *	*.jpg
     *	*.gif
     * @param patt pattern to check
     * @param acc pattern collection
     */
    private static void expandAcc(String patt, Vector acc) 
    {
        int index = patt.indexOf('{');
        char[] arr = patt.toCharArray();
        int i;
        int counter = 0;
        String startString = new String(arr, 0, index);
        Vector ins = new Vector(); //in-between strings
        int start = index+1;
        // counter tracks brace depth, so commas inside a nested group do not split. The loop stops
        // one past the closing '}'. Example: "a{b,c{d,e}}f" splits into "b" and "c{d,e}" with
        // finish "f", giving "abf", "acdf" and "acef".
        for (i = start; i < arr.length && counter >= 0; i++)
        {
            if (counter > 0) 
            {
                if (arr[i] == '}')
                {
                    counter--;
                }
            } 
            else 
            {
                switch (arr[i]) 
                {
                    case ',' : ins.addElement(new String(arr, start, i-start));
                               start = i+1;
                               break;
                    case '{' : counter++; break;
                    case '}' : counter--; 
                        ins.addElement(new String(arr, start, i-start));
                            break;
                }
            }
        }
        String finishString = new String(arr, i, arr.length-i);
        for (i = 0; i < ins.size(); ++i) 
        {
            String exp = startString+ins.elementAt(i)+finishString;
            if (exp.indexOf('{') >= 0)
            {
                expandAcc(exp, acc); // nested expansion
            }
            else
            {
                acc.addElement(exp);
            }
        }
    }
}
