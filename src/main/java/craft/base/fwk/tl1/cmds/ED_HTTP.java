package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.IntParam;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

/**
 * TL1 message definition for ED-HTTP: the HTTP and HTTPS server states and the idle timeout of
 * the shelf's web servers. Input and response layouts are static and shared by every instance,
 * and this command defines no response parameters.
 */
public class ED_HTTP extends TL1_Message_Def
{
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    static {
        // The input holds one staging block for the SHELF AID, then a null placeholder at block
        // index 0, then one block with three parameters. The trailing 3 matches that parameter
        // count.
        cmdInput = new CommandInput(
            new StagingBlock( /* staging block */
                new AidDef[] {
                        new AidDef("SHELF",
                                new AidGroup[] {
                                        new AidGroup(true, "SHELF", "SHELF",
                                                new Aid[] {
                                                        AidDefinitions.get_SHELF_Aid(),
                                                })
                                }),
                }),
            new ParamBlock[] { null , /* dummy tl1 parm block (skipped)*/
                new ParamBlock( /* parm block 1, for SHELF  */
                    new Param[] {
                        new EnumParam("ENUM", "HTTP Server Active State", "http", "HTTP", false, false, false, false, false, 0, null,
                            new TL1enum(
                                new TL1enumItem[] {
                                    new TL1enumItem("ENABLED", "ENABLED"),  
                                    new TL1enumItem("DISABLED", "DISABLED"),
                                })),
                        new EnumParam("ENUM", "HTTPS Server Active State", "https", "HTTPS", false, false, false, false, false, 1, null,
                            new TL1enum(
                                new TL1enumItem[] {
                                    new TL1enumItem("ENABLED", "ENABLED"),  
                                    new TL1enumItem("DISABLED", "DISABLED"),
                                })),
                        new IntParam("INT", "Idle Timeout", "idletimeout", "IDLETIMEOUT", false, false, false, false, false, 2, null, "0", "99")
                    }),
            }, 3);


        // No response blocks and a count of 0, so cmdResp.parms has no entries. Any method that
        // indexes it by a response index fails for every index.
        cmdResp = new CommandResponse(
            new ParamBlock[] { 
            },0);
    }

    /**
     * This must come after the static block. Static initializers run in textual order, so cmdInput
     * and cmdResp are already built when the shared empty instance is created.
     */
    public static TL1_Message_Def emptyInstance = new ED_HTTP();

    /**public methods*/

    @Override
    public  TL1_Message_Def getEmptyMessage() {return emptyInstance;}
    /**
     * This is the same level ED-DHCP returns as 0x03.
     */
    @Override
    public int getRequiredSecurityLevel() { return 3; }
    @Override
    public ParamBlock[] getResponseBlocks() { return cmdResp.getBlocks(); }
    @Override
    public ParamBlock[] getInputBlocks() { return cmdInput.getBlocks(); }
    @Override
    public String[] getParmNames() { return cmdInput.getParmNames(); }
    @Override
    public CommandResponse getCommandResponse() { return cmdResp; };
    @Override
    public CommandInput getCommandInput() {return cmdInput; };

    /**
     * Conversion utilities
     */

    // parmTL1SendIndex is a 1 relative index because its corresponds to the index on
    // the command message that is sent to the NE.  Subtracting the parm index offset
    // turns it into an index into the input parms.
    private static Param tl1SendIndexToParam(int parmTL1SendIndex)
    {
        // A send index counts the AID as slot 1, so the parameters begin at the offset. With an
        // offset of 2, HTTP at send index 2 maps to parms[0] and IDLETIMEOUT at 4 maps to
        // parms[2]. An index below the offset, such as SHELF at 1, falls outside the array.
        return cmdInput.parms[parmTL1SendIndex - cmdInput.getParmIndexOffset()];
    }

    // parmTL1RespIndex is a 0 relative index because it corresponds to the response
    // blocks(s) returned by the NE.
    private static Param tl1RespIndexToParam(int parmTL1RespIndex)
    {
        return cmdResp.parms[parmTL1RespIndex];
    }

    // name = readable name
    public static String getRespHmiName(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex).readableName;
    }

    public static String getInputHmiName(int parmTL1SendIndex) {
        return tl1SendIndexToParam(parmTL1SendIndex).readableName;
    }

    public static String getRespAttrName(int parmTL1RespIndex) {
        return tl1RespIndexToParam(parmTL1RespIndex).name;
    }

    public static String getInputAttrName(int parmTL1SendIndex) {
        return tl1SendIndexToParam(parmTL1SendIndex).name;
    }

    public static int getInAttrIndex(String attributeName) {
        // This is the inverse of tl1SendIndexToParam. It turns a position in parms back into a
        // send index by adding the same offset.
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName){
        return cmdResp.getIndexFor(attributeName);
    }

    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        // BooleanParam counts as enumerated because it also carries a TL1enum for its value
        // mapping.
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }

    private static TL1enum getTL1enum(Param parm) {
        TL1enum e = null;
        if (parm instanceof EnumParam) {
            e = ((EnumParam) parm).enumerate;
        } else if (parm instanceof BooleanParam) {
            e = ((BooleanParam) parm).enumerate;
        }
        // Returns null for plain parameters such as IntParam. Callers check for null or call
        // isEnumeratedAttr first before using the result.
        return e;
    }

    @Override
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
        String hmiVal = this.getTL1AttrValue(lineIndex, parmTL1RespIndex);
        // A null value is returned unchanged, so it never reaches enum lookup.
        if (hmiVal == null) {
            // if there is not yet a response just return a null.
            return hmiVal;
        }
        if (isEnumeratedAttr(parmTL1RespIndex))
        {
            // isEnumeratedAttr has just confirmed this entry is an EnumParam or BooleanParam, so
            // getTL1enum takes one of its two branches.
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String[] getAllHmiValues(int parmTL1RespIndex) {
        if (isEnumeratedAttr(parmTL1RespIndex))
        {  
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            return e.getAllHmiValues();
        }
        // A non-enumerated parameter has no finite value list, so the index is rejected rather
        // than returning an empty array.
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

    public static String[] getAllInHmiValues(int parmTL1SendIndex) {
        // This is very similar to the getAllHmiValues(int parmTL1RespIndex) method and similar code is used to get the Enum.
        // However that method is called on the receipt side of a command and this method is called on the sending side of the
        // command, and could contain different enum values.  The enum param to get the values from is on the input side, not
        // the output side.
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        // Only enum or boolean inputs have a value list. For ED-HTTP that means HTTP and HTTPS at
        // send indexes 2 and 3; IDLETIMEOUT lands on the throw.
        if (e != null) {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }

    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
    {
        // Unlike getHmiAttrValue there is no null guard, so a null tl1Value goes to getHmiValue
        // for an enumerated param.
        String hmiVal = tl1Value;
        if (isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
    {
        // This is the reverse mapping for response values, display text to TL1 text. It shares the
        // empty-response limits of tl1ValToHmi.
        String tl1Val = hmiValue;
        if (isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
    {
        // Values pass through unchanged unless the parameter is enumerated. Integer inputs such as
        // IDLETIMEOUT are sent exactly as typed.
        String tl1Value = hmiValue;
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        TL1enum e = getTL1enum(p);
        if (e != null)
        {
            tl1Value = e.getTL1Value(hmiValue);
        }
        return tl1Value;
    }

    @Override
    public void validateTL1Val(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The send index itself, not the parms position, is passed on to the param.
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    @Override
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // The HMI text is mapped to its TL1 form before validation, so the range and enum checks
        // always run against the value that would actually be sent.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    @Override
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // No conversion is done, so attrValue must already be TL1 text such as ENABLED. Both enum
        // items here use the same text on each side, so display values also pass.
        return p.isValidTL1Val(attrValue);
    }

    @Override
    public String isValidHmiVal(int parmTL1SendIndex, String attrValue)
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        return p.isValidTL1Val(sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }
    @Override
    public void setSendHmiAttrValue(int parmTL1SendIndex, String hmiValue)
    {
        // Converting first keeps the send buffer in TL1 form whichever entry point the caller
        // uses.
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    /**
     * Send slots on the outgoing message. Slot 1 is the AID and the parameters follow in the same
     * order as cmdInput.parms. send_parm_count is one past the last slot, so it sizes the sendData
     * array.
     */
    public static final int SHELF_send_index = 1;
    public static final int HTTP_send_index = 2;
    public static final int HTTPS_send_index = 3;
    public static final int IDLETIMEOUT_send_index = 4;
    /**
     * Five slots: unused slot 0, SHELF at 1, and the three parameters at 2 to 4.
     */
    public static final int send_parm_count = 5;

    /**
     * This is passed as the second constructor argument by both constructors.
     */
    public static final int resp_parm_count = 0;

        public void set_http(Object value) {
            // A null value clears the slot. Other values are stored through toString() without
            // validation, so callers run validateInput_http first when they need the value checked
            // against ENABLED and DISABLED.
            sendData[HTTP_send_index] = (value == null ? null : value.toString());
        }
        public static String validateInput_http(Object value){
            // Null counts as valid here, which lets an omitted parameter pass. parms[0] is fixed
            // to HTTP by the order of the parameter block.
            return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
        }

        public void set_https(Object value) {
            // The same rule as set_http, for slot 3.
            sendData[HTTPS_send_index] = (value == null ? null : value.toString());
        }
        public static String validateInput_https(Object value){
            // parms[1] is HTTPS, which accepts only ENABLED or DISABLED.
            return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
        }

        public void set_idletimeout(Object value) {
            // Stored as text: an Integer 30 becomes "30". The 0 to 99 range is not checked here.
            sendData[IDLETIMEOUT_send_index] = (value == null ? null : value.toString());
        }
        public static String validateInput_idletimeout(Object value){
            // parms[2] is IDLETIMEOUT; its declared range is 0 to 99.
            return value == null ? null : cmdInput.parms[2].isValidTL1Val(value.toString());
        }

    public ED_HTTP(String[] sendParms)
    {
        // The caller supplies the send array, and its length must cover send index 4.
        super(sendParms, resp_parm_count, 100);
    }

    public ED_HTTP() {
        // Allocates five slots, index 0 through IDLETIMEOUT at index 4, all initially null.
        super(new String[send_parm_count], resp_parm_count, 100);
    }

    @Override
    public String getCommandName()
    {
        // The command name uses a hyphen where the class name has an underscore.
        return "ED-HTTP";
    }

    @Override
    public int getColumnCount() {return 0;}

    @Override
    public PayloadLineInterface createPayloadLineContainer()
    {
        // The container is bound to this instance, so each message gets its own payload line
        // holder.
        return new GenericPayloadLine(this);
    }

};
