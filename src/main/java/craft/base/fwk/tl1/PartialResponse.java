/*
 * Record of one TL1 response fragment. It holds the header fields (tid, date, time), the flag and
 * tag, either a status or a list of modifiers, an optional comment, the terminating byte, and the
 * raw text it came from. Apart from the package-visible payload line counters, fields are set only
 * by the constructors. Completion is judged only from the final byte, and both toString and
 * echoToConsole return the raw text unchanged.
 */
package craft.base.fwk.tl1;

import java.util.LinkedList;

public class PartialResponse {

    private String tid = null;
    private String date = null;
    private String time = null;
    private String flag = null;
    private String tag = null;
    private String status = null;
    private LinkedList<String> modifiers = null;

    private byte finalByte = 0;
    private String comment = null;


    int payloadLineStartIndex = 0,  payloadLineCount = 0;

    private String originalString = null;



    public PartialResponse(String tid, String date, String time, String flag, String tag,
                                   LinkedList<String> modifiers, String comment, byte finalByte, String originalString){
        // Delegates with a null status, then sets modifiers afterwards, because the delegate
        // constructor resets modifiers to null. A response built this way therefore reports a null
        // status.
        this(tid, date, time, flag, tag, (String) null, comment, finalByte, originalString);
        this.modifiers = modifiers;
    }



    public PartialResponse(String tid, String date, String time, String flag, String tag,
                                   String status, String comment, byte finalByte, String originalString){
        this.tid = tid;
        this.date = date;
        this.time = time;
        this.flag = flag;
        this.tag = tag;
        this.status = status;
        this.modifiers = null;

        this.comment = comment;
        this.finalByte = finalByte;

        this.originalString = originalString;
    }



    public String getTid() {
        return this.tid;
    }

    public String getDate() {
        return this.date;
    }

    public String getTime() {
        return this.time;
    }

    /**
     * Joins tid, date and time with single spaces, and a null field appears as the text null.
     */
    public String getHeader() {
        return this.tid + " " + this.date + " " + this.time;
    }

    public String getFlag() {
        return this.flag;
    }

    public String getTag() {
        return this.tag;
    }


    public String getResponseStatus() {
        return this.status;
    }


    private void setCommentString(String comment) {
        this.comment = comment;
    }


    private void setOriginalString(String response) {
        this.originalString = response;
    }

    public String toString(){
        return this.originalString;
    }

    public String echoToConsole(){
        return this.toString();
    }

    public boolean isResponseCompleted(){
        // Only ';' marks the fragment as the last one. The default finalByte of 0, or any other
        // terminator, returns false.
        if(this.finalByte == ';'){
            return true;
        }
        return false;
    }


    public String getComment(){
        return comment;
    }

} // end class PartialResponse
