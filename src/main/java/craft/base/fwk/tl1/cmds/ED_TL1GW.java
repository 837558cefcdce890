/*
 * Defines the ED-TL1GW command for one SHELF AID, with two input parameters, GNE and RNE, that
 * each take ENABLED or DISABLED, and a response definition with no parameter blocks. Send values
 * go into sendData either as raw text through set_gne and set_rne or as HMI text through
 * setSendHmiAttrValue, which maps enum text to its TL1 form. Validation follows the same route and
 * then calls the Param. The static cmdInput and cmdResp are built once at class load and read by
 * every index-conversion helper.
 */
package craft.base.fwk.tl1.cmds;

import craft.base.fwk.tl1.Aid;
import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidGroup;
import craft.base.fwk.tl1.BooleanParam;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.EnumParam;
import craft.base.fwk.tl1.GenericPayloadLine;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.ParamBlock;
import craft.base.fwk.tl1.PayloadLineInterface;
import craft.base.fwk.tl1.StagingBlock;
import craft.base.fwk.tl1.TL1ParmValidationException;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enum;
import craft.base.fwk.tl1.TL1enumItem;

public class ED_TL1GW extends TL1_Message_Def
{
    public static CommandInput cmdInput = null;
    public static CommandResponse cmdResp = null;
    static {
        // The null entry is a skipped TL1 parameter block. The positions 0 and 1 after the flags
        // line up with the parms indexes read by validateInput_gne and validateInput_rne.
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
                        new EnumParam("ENUM", "Gne", "gne", "GNE", false, false, false, false, false, 0, null,
                            new TL1enum(
                                new TL1enumItem[] {
                                    new TL1enumItem("ENABLED", "ENABLED"),  
                                    new TL1enumItem("DISABLED", "DISABLED"),
                                })),
                        new EnumParam("ENUM", "Rne", "rne", "RNE", false, false, false, false, false, 1, null,
                            new TL1enum(
                                new TL1enumItem[] {
                                    new TL1enumItem("ENABLED", "ENABLED"),  
                                    new TL1enumItem("DISABLED", "DISABLED"),
                                }))
                    }),
            }, 2);


        // No response parameter blocks are defined, which matches resp_parm_count of 0.
        cmdResp = new CommandResponse(
            new ParamBlock[] { 
            },0);
    }

    /**
     * Because this declaration follows the static block, cmdInput and cmdResp already exist when
     * the shared empty instance is constructed.
     */
    public static TL1_Message_Def emptyInstance = new ED_TL1GW();

    /**public methods*/

    @Override
    public  TL1_Message_Def getEmptyMessage() {return emptyInstance;}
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
        // Example: GNE_send_index 2 and validateInput_gne both refer to parms[0], so the offset
        // has to reduce 2 to 0. getInAttrIndex adds it back again.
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
        // Gives the inverse of tl1SendIndexToParam: a position in cmdInput plus the offset becomes
        // a send index.
        return cmdInput.getIndexFor(attributeName) + cmdInput.getParmIndexOffset();
    }

    public static int getRespAttrIndex(String attributeName){
        return cmdResp.getIndexFor(attributeName);
    }

    public static boolean isEnumeratedAttr(int parmTL1RespIndex) {
        // True for EnumParam and BooleanParam. The Param is fetched once for each instanceof test.
        return tl1RespIndexToParam(parmTL1RespIndex) instanceof EnumParam || tl1RespIndexToParam(parmTL1RespIndex) instanceof BooleanParam;
    }

    private static TL1enum getTL1enum(Param parm) {
        // Null means the Param has no enumeration. Callers check for null or call isEnumeratedAttr
        // before they use the result.
        TL1enum e = null;
        if (parm instanceof EnumParam) {
            e = ((EnumParam) parm).enumerate;
        } else if (parm instanceof BooleanParam) {
            e = ((BooleanParam) parm).enumerate;
        }
        return e;
    }

    @Override
    public String getHmiAttrValue(int lineIndex, int parmTL1RespIndex) {
        String hmiVal = this.getTL1AttrValue(lineIndex, parmTL1RespIndex);
        if (hmiVal == null) {
            // if there is not yet a response just return a null.
            return hmiVal;
        }
        // Values that are not enumerated are returned as stored, with no mapping.
        if (isEnumeratedAttr(parmTL1RespIndex))
        {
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
        // Thrown for any response index that is not enumerated. The message holds only the index.
        throw new IllegalArgumentException(Integer.toString(parmTL1RespIndex));
    }

    public static String[] getAllInHmiValues(int parmTL1SendIndex) {
        // This is very similar to the getAllHmiValues(int parmTL1RespIndex) method and similar code is used to get the Enum.
        // However that method is called on the receipt side of a command and this method is called on the sending side of the
        // command, and could contain different enum values.  The enum param to get the values from is on the input side, not
        // the output side.
        TL1enum e = getTL1enum(tl1SendIndexToParam(parmTL1SendIndex));
        // Both input parameters here are EnumParams, so send index 2 or 3 returns the ENABLED and
        // DISABLED HMI values. Any other Param type would end in the exception below.
        if (e != null) {
            return e.getAllHmiValues();
        }
        throw new IllegalArgumentException(Integer.toString(parmTL1SendIndex));
    }

    public static String tl1ValToHmi(int parmTL1RespIndex, String tl1Value)
    {
        String hmiVal = tl1Value;
        // Maps a caller-supplied TL1 value rather than one taken from the stored response.
        if (isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            hmiVal = e.getHmiValue(hmiVal);
        }
        return hmiVal;
    }

    public static String respHmiValToTL1(int parmTL1RespIndex, String hmiValue)
    {
        String tl1Val = hmiValue;
        // Goes from HMI text to TL1 through the response-side enum, the opposite direction to
        // tl1ValToHmi.
        if (isEnumeratedAttr(parmTL1RespIndex))
        {
            TL1enum e = getTL1enum(cmdResp.parms[parmTL1RespIndex]);
            tl1Val = e.getTL1Value(tl1Val);
        }
        return tl1Val;
    }

    public static String sendHmiValToTL1(int parmTL1SendIndex, String hmiValue)
    {
        String tl1Value = hmiValue;
        // The input Param decides whether to map, because isEnumeratedAttr only inspects response
        // parameters. Example: "ENABLED" for GNE_send_index 2 maps through an item that pairs
        // "ENABLED" with itself, so the result is still "ENABLED".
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
        // Any TL1ParmValidationException from the Param passes straight to the caller.
        p.validateTL1Val(parmTL1SendIndex, attrValue);
    }

    @Override
    public void validateHmiVal(int parmTL1SendIndex, String attrValue) throws TL1ParmValidationException
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // HMI text is turned into TL1 before validation, so the check sees the form that
        // setSendHmiAttrValue would store.
        p.validateTL1Val(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, attrValue));
    }

    @Override
    public String isValidTL1Val(int parmTL1SendIndex, String attrValue)
    {
        Param p = tl1SendIndexToParam(parmTL1SendIndex);
        // No conversion is done: the Param's String result is returned as it is.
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
        // Stores the converted value without checking it. Validate beforehand if it must be
        // checked.
        setSendTL1AttrValue(parmTL1SendIndex, sendHmiValToTL1(parmTL1SendIndex, hmiValue));
    }

    /**
     * The AID takes send index 1 and the parameters follow in order. send_parm_count 4 is one past
     * RNE_send_index, so slot 0 is not written by set_gne or set_rne.
     */
    public static final int SHELF_send_index = 1;
    public static final int GNE_send_index = 2;
    public static final int RNE_send_index = 3;
    public static final int send_parm_count = 4;

    public static final int resp_parm_count = 0;

        public void set_gne(Object value) {
            // Writes value.toString() with no check, and null clears the slot. validateInput_gne
            // is the matching check on parms[0].
            sendData[GNE_send_index] = (value == null ? null : value.toString());
        }
        public static String validateInput_gne(Object value){
            // A null value skips the check and gives null.
            return value == null ? null : cmdInput.parms[0].isValidTL1Val(value.toString());
        }

        public void set_rne(Object value) {
            sendData[RNE_send_index] = (value == null ? null : value.toString());
        }
        public static String validateInput_rne(Object value){
            return value == null ? null : cmdInput.parms[1].isValidTL1Val(value.toString());
        }

    public ED_TL1GW(String[] sendParms)
    {
        super(sendParms, resp_parm_count, 100);
    }

    public ED_TL1GW() {
        // All four slots start null until they are filled.
        super(new String[send_parm_count], resp_parm_count, 100);
    }

    @Override
    public String getCommandName()
    {
        return "ED-TL1GW";
    }

    @Override
    public int getColumnCount() {return 0;}

    @Override
    public PayloadLineInterface createPayloadLineContainer()
    {
        // Each call returns a new GenericPayloadLine tied to this message.
        return new GenericPayloadLine(this);
    }

};
