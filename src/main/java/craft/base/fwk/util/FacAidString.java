/*
 * Identifier of four dash-separated parts: an upper-case letter or digit part, then three digit
 * parts, as set in the pattern. Both public constructors call this() first to set the pattern,
 * then throw IllegalArgumentException when isValidAsAid refuses the text.
 */
package craft.base.fwk.util;

public class FacAidString extends AidString{
    public static final int PORT_FIELD = 4;

    private FacAidString(){
        m_aidRegularExpression = "([A-Z0-9]+)-([0-9]+)-([0-9]+)-([0-9]+)";
    }

    public FacAidString(String aid) throws IllegalArgumentException {
        this();
        if (!isValidAsAid(aid)) {
            throw new IllegalArgumentException("Invalid Aid: "+ aid);
        }
    }

    public FacAidString(String ... aidFields){
        this();
        StringBuffer aid = new StringBuffer();
        for (String f : aidFields ) {
            aid.append(f);
            aid.append("-");
        }
        // Drops the trailing dash, so ("AB","1","2","3") gives "AB-1-2-3". With no fields, the
        // buffer is empty and this call throws.
        aid.deleteCharAt(aid.length()-1);
        String aidStr = aid.toString();
        if (!isValidAsAid(aidStr)) {
            throw new IllegalArgumentException("Invalid Aid: "+ aidStr);
        }
    }
}
