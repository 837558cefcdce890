package craft.base.fwk.util;

import java.util.StringTokenizer;

public class Parser
{
  /**
   * Returns the leading part of aid that does not fit the dash-separated Format. When aid has more
   * tokens than Format, the extra dashes are taken to belong to the TID. Otherwise it returns the
   * first token, and "" for an empty aid or on any error.
   */
  public static String getTidFromFormat(String aid, String Format)
  {
    String tid = "";
    try
    {
      StringTokenizer tokenizedFormat = null;
      StringTokenizer tokenizedTid    = null;
      tokenizedFormat = new StringTokenizer(Format, "-");
      tokenizedTid    = new StringTokenizer(aid, "-");
      int formatCount = tokenizedFormat.countTokens();
      int tidCount =    tokenizedTid.countTokens();
    
      if (tidCount > formatCount)
      {
        // Assume the Uniqure AID is in the format of TID-LINE-ISAM-STS-LABEL
        // 8 Char TID AID: ABCDEFG1-2-2-3
        // The FDL could huge and since TID can have up to 20 contigogous spaces
        // we make the assumption that the TID is the first AID found in the TAG before
        // we run into the FDL triplets.
        int diff = tidCount - formatCount;
        // Skips diff dashes past the first one. For example, "AB-C-1-2" with "TID-SHELF" gives
        // diff 2, end = 4, and the TID "AB-C".
        int from = aid.indexOf('-') + 1;
        int end = 0;
        for (int i = 0; i < diff; i++)
        {
          end = aid.indexOf('-', from);
          from = end + 1;
        }
        // StringTokenizer drops empty tokens, so consecutive dashes make the count differ from the
        // number of dashes; an end of -1 then throws, and the result is "".
        tid = aid.substring(0, end);
      }
      else if (tokenizedTid.hasMoreElements())
      {
        tid = tokenizedTid.nextToken();
      }
    }
    catch (Exception e)
    {
      tid = "";
    }
    return tid;
  }

  public static String getShelfFromFormat(String aid, String Format)
  {
    String shelf = "";
    try
    {
      String tid = getTidFromFormat(aid, Format);
      int tidLength = tid.length();

      // Searches from tidLength - 1 so the dash right after the TID is found. For example,
      // "DOSC1-3-2" gives the shelf "3".
      int start = aid.indexOf('-', tidLength - 1) + 1;
      // When the shelf is the last field, no dash follows, so the segment runs to the end of the
      // string.
      int end = aid.indexOf('-', start + 1);
      if (end == -1)
        end = aid.length();
      shelf = aid.substring(start, end);
    }
    catch (Exception e)
    {
      shelf = "";
    }
    return shelf;
  }

  public static void main( String[] args )
  {
    String result = Parser.getTidFromFormat("DOSC1-3-2-5-1", "TID-SHELF-SLOT-PORT");
    System.err.println("Parser.getTidFromFormat: "+result);
  }
}
