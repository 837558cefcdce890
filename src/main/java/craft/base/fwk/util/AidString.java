/*
 * Parses a dash-separated AID against one fixed pattern and keeps every match group in a list, so
 * callers read the object, shelf, slot and port fields by index. Each public constructor checks
 * that the pattern matches the whole text and fills the list, or throws IllegalArgumentException.
 */
package craft.base.fwk.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *          $aid = EQPT-100-LK-1-1-1
 *          Match Groups Will Be
 *          $0 = EQPT-100-LK-1-1-1
 *          $1 = EQPT
 *          $2 = 100
 *          $3 = LK
 *          $4 = [none]
 *          $5 = 1
 *          $6 = 1
 *          $7 = 1
 */
public class AidString {
    
    /**
     * These indices point into m_groups, where entry 0 is the whole AID and entry n is regex group
     * n.
     */
    public static final int AID_FIELD = 0;
    public static final int OBJ_FIELD = 1;
    public static final int SHELF_FIELD = 2;
    public static final int SLOT_FIELD = 3;
    /*
     * Field 4 is the optional link.
     */
    public static final int PORT_FIELD = 5;
    List<String> m_groups;
    
    protected String m_aidRegularExpression;
    
    protected AidString ()
    {
        m_groups = new ArrayList<String>();
        m_aidRegularExpression = null;
        // Every field after the shelf is optional, so "EQPT-1" passes with group 1 "EQPT", group 2
        // "1" and the later groups null.
        m_aidRegularExpression = "([A-Z0-9]+)-([0-9]+)-?([A-Z0-9]+)?-?(%HLINK)?-?([0-9]+)?-?([A-Z0-9]+)?-?([A-Z0-9]+)?-?([A-Z0-9]+)?-?([A-Z0-9]+)?-?([A-Z0-9]+)?";

    }
    
    public AidString  (String... aidFields)
    {
        this();
        /*
         * Join the fields with "-"
         */
        StringBuffer aid = new StringBuffer();
        // An empty field list leaves the buffer empty, and the deleteCharAt below then throws
        // StringIndexOutOfBoundsException.
        for (String field : aidFields)
        {
            aid.append(field);
            aid.append("-");
        }
        // Drops the dash appended after the last field.
        aid.deleteCharAt(aid.length()-1);
        String aidStr = aid.toString();
        if (!isValidAsAid(aidStr))
        {
            throw new IllegalArgumentException("Invalid Aid: " + aidStr);    
        }
    }

    public AidString (String aid) throws IllegalArgumentException
    {
        
        this();
        if (!isValidAsAid(aid))
        {
            throw new IllegalArgumentException("Invalid Aid: " + aid);    
        }
    }
    
    @Override
    public String toString ()
    {
        return m_groups.get(0);
    }
    
    public String getField (int fieldNum)
    {
        // Only the upper bound is checked; a negative index reaches List.get and throws
        // IndexOutOfBoundsException instead.
        if (fieldNum >= m_groups.size())
        {
            throw new IllegalArgumentException ("Invalid field");
        }
        return m_groups.get(fieldNum);
    }
    
    /*
     * Checks the whole string against the AID pattern and stores the match groups.
     */
    protected boolean isValidAsAid (String aid)
    {
        Pattern searchP = java.util.regex.Pattern.compile(m_aidRegularExpression);
        Matcher searchM = searchP.matcher(aid);
        if (! searchM.find())
        {
            return false;
        }
        // find can match just a leading part, so requiring group 0 to equal the input rejects
        // extra text such as "EQPT-1 x".
        if (! searchM.group(0).equals(aid))
        {
            return false;
        }
        // Groups are appended, so this must run once per instance for the field indices to line
        // up.
        for (int i = 0; i <= searchM.groupCount(); i++)
        {
            m_groups.add(searchM.group(i));
        }
        return true;
    }
    
    public String getAidObject ()
    {
        return m_groups.get(OBJ_FIELD);
    }
    
    public String getShelfNumber ()
    {
        return m_groups.get(SHELF_FIELD);
    }
    
    public String getSlotNumber ()
    {
        return m_groups.get(SLOT_FIELD);
    }
    
    public String getPortNumber ()
    {
        // Returns null when the AID has no port group, as with "EQPT-1".
        return m_groups.get(PORT_FIELD);
    }
    
}
