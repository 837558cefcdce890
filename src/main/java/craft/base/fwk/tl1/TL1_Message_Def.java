package craft.base.fwk.tl1;

import craft.base.fwk.tl1.anonym.ParmsMapperBlock;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Defines the data used for sending and received the tl1 messages
 */
public abstract class TL1_Message_Def {

// ----------------------------------------------------------------------------
// Constants
// ----------------------------------------------------------------------------

  /**
   * Response Status when a TL1 command has completed successfully.
   */
  public static final String TL1_COMPLETED = "COMPLD";

  /**
   * Default setting for the timeout option.
   */
  public static final int DEFAULT_MESSAGE_TIMEOUT = -1;

  /**
   * A one minute message timeout.
   */
  public static final int ONE_MINUTE_MESSAGE_TIMEOUT = 60000;

  /**
   * The 0 based index for where AID and other non-parm data starts in the sendData array.
   */
  public static final int AID_send_index = 1;

  /**
   * The 0 based index for where parameters start in the sendData array.
   */
  public static final int PARM_INDEX_OFFSET = 2;

// ----------------------------------------------------------------------------
// public variables
// ----------------------------------------------------------------------------

  /**
   * The AIDS, Parameters and other values that will be sent out in the TL1
   * command string.
   */
  public String[] sendData;

  /**
   * A message specific version of an Error Message.
   */
  public String defaultErrorMessage;

  /**
   * Message that describes which TL1 parameters cannot be changed while the
   * network element is in service. An empty or null String will indicate that
   * this TL1 command does not have any such parms.
   */
  public String restartAffectingChangedParm;

  /**
   * The ctag number sent with this command.
   */
  public int ctag_int;

  /**
   * The object to notify about this message; defaults to the message itself.
   */
  Object notifyObject;

  /**
   * true indicates that this TL1 command has been requested.
   */
  private boolean inUse = false;

  /**
   * true indicates that a completed response has been received for this TL1 command.
   */
  boolean completed;

  /**
   * Future use. There may be a reason that an object might be notified on the
   * arrival of this tl1 command.
   */
  boolean notified;


  /**
   * The TID of the Network element which sent this Tl1 response.
   */
  String tid;

  /**
   * Contains all the response line data after it has been stripped down of
   * comments and other formatting tl1 data.
   */
  public ArrayList<Object[]> payloadLines;

  /**
   * The initial potential of the payload lines - it will be adjusted at run time
   * to hold the actual amount of lines requested by the message.
   */
  public int payloadLineCountPotential;

  /**
   * The initial potential of the partial responses - it will be adjusted at run time
   * to hold the actual amount of partial responses received for the message.
   */
  public int partialResponseCountPotential;

  /**
   * The number of milliseconds to wait before timing out on a tl1 response.
   *
   *  DEFAULT_MESSAGE_TIMEOUT = -1;
   */
  public int messageTimeout;

  /**
   * If this TL1 Message Object has not been cleared or reset, then this list
   * holds whichever transactions have been received, with the last one being
   * the latest.
   */
  public ArrayList<PartialResponse> partialResponses;

  /**
   * The default parsing where all of the data is put into an array of strings,
   * or a more detailed object - a tabled object (grouped and nested if required?, and
   * an attribute object.
   */
  public ParseTo parseTo;

  public int anonymousParmIncrement;

  /**
   * The maximum number of parm mappings that will be created.
   */
  public int anonymousParmCutoff;

  /**
   * The maximum number of anonymous blocks that will be processed.
   */
  public int anonymousBlockCutoff;

  public ArrayList<ParsedPayloadLine> parsedPayloadLines;


//------------------------------------------------------------------------------
// Parm Name to Index Mapping Data
//------------------------------------------------------------------------------

  public LinkedList<ParmsMapperBlock> blockMapper;
  public ListIterator<ParmsMapperBlock> blockMapperIterator;
  private int nextMapIndex;

  /**
   * Lock against multiple threads bouncing off this Message.
   *
   * @return false if it was not in use, true if it was in use.
   */
  synchronized boolean isInUse() {

    // The previous value is captured before the flag is set, so the test-and-set is atomic under
    // the monitor; the first caller gets false and every later caller gets true until the flag is
    // cleared.
    boolean currentValue = inUse;

    // from now on this message is marked as in use
    inUse = true;

    return currentValue;
  }

// ============================================================================
// construction
// ============================================================================

  public TL1_Message_Def(String[] sendParms,
                         int aPayloadLineCountPotential,
                         int aPartialResponseCountPotential) {

    // payloadLines, parsedPayloadLines and partialResponses are not created here; the methods that
    // use them expect them to be set before any response arrives.
    this.payloadLineCountPotential = aPayloadLineCountPotential;
    this.partialResponseCountPotential = aPartialResponseCountPotential;
    this.messageTimeout = DEFAULT_MESSAGE_TIMEOUT;
    // The message notifies itself unless another object is assigned.
    this.notifyObject = this;
    this.completed = false;
    this.notified = false;
    this.sendData = sendParms;
    // commandBuffer and echoBuffer stay null until buildCommandString runs, so getCommandString
    // and getEchoString before that call throw NullPointerException.
    this.commandBuffer = null;
    this.anonymousParmIncrement = 10;
    this.anonymousBlockCutoff = 4;
    this.anonymousParmCutoff = 20;
    this.nextMapIndex = 0;
    // HELPER routes payload storage and lookup to payloadLines; any other value routes them to
    // parsedPayloadLines.
    this.parseTo = ParseTo.HELPER;
  }

  public abstract ParamBlock[] getInputBlocks();

  public abstract String[] getParmNames();

  public abstract ParamBlock[] getResponseBlocks();

  public abstract TL1_Message_Def getEmptyMessage();

  public abstract CommandResponse getCommandResponse();

  public abstract CommandInput getCommandInput();

  public abstract int getColumnCount();

  public abstract void validateTL1Val(int parmTL1SendIndex, String tl1Value) throws TL1ParmValidationException;

  public abstract void validateHmiVal(int parmTL1SendIndex, String hmiValue) throws TL1ParmValidationException;

  public abstract String isValidTL1Val(int parmTL1SendIndex, String tl1Value);

  public abstract String isValidHmiVal(int parmTL1SendIndex, String hmiValue);

  public int getPayloadLineCount() {
    // The list counted must match the parseTo mode, or the count reflects the wrong store.
    if (parseTo == ParseTo.HELPER) {
      return payloadLines.size();
    } else {
      return parsedPayloadLines.size();
    }
  }

  public abstract PayloadLineInterface createPayloadLineContainer();

  public abstract String getCommandName();

  public int getPartialResponseCount() {
    if (partialResponses==null)
      return 0;
    else
      return partialResponses.size();
  }
// ============================================================================
// convenience methods
// ============================================================================
  public String getLastStatus() {
    String lastStatus = null;
    // With no partial responses this index is -1, and the getter returns null.
    int lastPartialResponseIndex = getPartialResponseCount()-1;
    if (lastPartialResponseIndex>=0) {
      lastStatus = partialResponses.get(lastPartialResponseIndex).getResponseStatus();
    }
    return lastStatus;
  }

  public String getTid() {
    String lastTid = null;
    int lastPartialResponseIndex = getPartialResponseCount()-1;
    if (lastPartialResponseIndex>=0) {
      lastTid = partialResponses.get(lastPartialResponseIndex).getTid();
    }
    return lastTid;
  }

  /**
   * Only the last partial response counts, so an earlier COMPLD followed by another status reads
   * as not completed.
   */
  public boolean isCmdCompletedOnNe() {
    boolean isCompletedOk = false;
    if (getLastStatus() != null){
        isCompletedOk = getLastStatus().equals(TL1_COMPLETED);
    }
    return isCompletedOk;
  }

  public boolean isCompleted() {
    boolean isCompleted = false;
    int lastPartialResponseIndex = getPartialResponseCount()-1;
    if (lastPartialResponseIndex>=0) {
      isCompleted = partialResponses.get(lastPartialResponseIndex).isResponseCompleted();
    }
    return isCompleted;
  }

  public String getLastComment() {
    String lastComment = null;
    int lastPartialResponseIndex = getPartialResponseCount()-1;
    if (lastPartialResponseIndex>=0) {
      lastComment = partialResponses.get(lastPartialResponseIndex).getComment();
    }
    return lastComment;
  }

  public String getDate() {
    String date = null;
    int lastPartialResponseIndex = getPartialResponseCount()-1;
    if (lastPartialResponseIndex>=0) {
      date = partialResponses.get(lastPartialResponseIndex).getDate();
    }

    // TL1 date is of form yy-mm-dd
    // years below 98 are taken as 20yy, all others as 19yy.
    String twoDigitYear = date.substring(0, date.indexOf('-'));
    Integer year = Integer.parseInt(twoDigitYear,10);
    // Example: "05-03-12" becomes "2005-03-12" and "99-03-12" becomes "1999-03-12".
    if (year.intValue() < 98)
    {
      date = "20"+date;
    } else {
        date = "19"+date;

}
    return date;
  }

  public String getTime() {
    String time = null;
    int lastPartialResponseIndex = getPartialResponseCount()-1;
    if (lastPartialResponseIndex>=0) {
      time = partialResponses.get(lastPartialResponseIndex).getTime();
    }
    return time;
  }

  public String getDateTime() {
      // With no responses this becomes "null null" or throws from getDate, so callers should check
      // getPartialResponseCount first.
      return getDate() + " " + getTime();
  }

  public Date getDateObject() {

    Date resultDate = null;
    String dateTimeString = getDateTime();

    // This pattern expects the four-digit year that getDate adds in front of the TL1 date.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
     try {
      sdf.parse(dateTimeString);
      Calendar dateTime = sdf.getCalendar();
      resultDate = dateTime.getTime();
    }
    catch (Exception e) {
	// A parse failure is printed, not thrown, and the method returns null.
	System.out.println("Error parsing date: " + dateTimeString + " " + e);
    }

    return resultDate;
  }

  /**
   * Set the timeout period for this command.
   *
   * @param numSeconds the number of seconds to wait until timing out on the command.
   * @throws IllegalArgumentException if numSeconds is negative.
   *
   */
    public void setTimeoutInSeconds(int numSeconds) {
        if (numSeconds < 0) {
            throw new IllegalArgumentException("setTimeout is negative: " + numSeconds);
        }
        // Example: 60 seconds gives 60000 ms, the same as ONE_MINUTE_MESSAGE_TIMEOUT. Seconds
        // above Integer.MAX_VALUE / 1000 overflow.
        messageTimeout = numSeconds * 1000;
    }


// ============================================================================
//  reply parsing methods
// ============================================================================
  public void addPayloadLine(Object[] payloadLine) {
    payloadLines.add(payloadLine);
  }

  /**
   * Add a parsed payload line to the object.
   * Note: The member variable parseTo must be set to one of the ParsedPayloadLine data
   * representations.
   *
   * @param parsedPayloadLine the line threaded with the desired parse objects.
   *
   */
  public void addPayloadLine(ParsedPayloadLine parsedPayloadLine) {
      parsedPayloadLines.add(parsedPayloadLine);
  }

  /**
   * adds a partial response to the list of partial responses.
   *
   * @throws Exception if a problem occurs adding the partial response object.
   *
   */
  public void addPartialResponse(PartialResponse partialResponse)
  throws Exception
  {

    int payloadLineStartIndex = 0;
    int payloadLineCount = 0;

    // partialResponses must already exist, or this throws NullPointerException.
    int partialResponseCount = partialResponses.size();
    int totalPayloadLines;
      if (parseTo == ParseTo.HELPER) {
          totalPayloadLines = payloadLines.size();
      } else {
          totalPayloadLines = parsedPayloadLines.size();
      }

    //
    // update the number of payload lines pertaining to this partial repsonse
    if (partialResponseCount > 0) {
      PartialResponse lastPR = partialResponses.get( partialResponseCount - 1 );

      //
      // the current response is a PartialResponse -> change the payload
      // index to be at the end of the last known payload.
      payloadLineStartIndex = lastPR.payloadLineStartIndex + lastPR.payloadLineCount;
      payloadLineCount = totalPayloadLines - payloadLineStartIndex;
    } else {
      //
      // the first response becomes an offset of 0
      payloadLineStartIndex = 0;
      payloadLineCount = totalPayloadLines;
    }

    partialResponse.payloadLineStartIndex = payloadLineStartIndex;
    partialResponse.payloadLineCount = payloadLineCount;

    //
    // insert the partial response on the list.
    if (!partialResponses.add(partialResponse)) {
      throw new Exception("Failed adding a partialResponse");
    }

    //
    // check to see if the received message did indeed complete the current
    // command?
    if (partialResponse.isResponseCompleted()) {
      // completed is only ever set to true here, never reset back.
      completed = true;
    }

  }


// ============================================================================
// build string methods
// ============================================================================
  public void addAdditionalLine(String dataLine) {

      // This creates the list lazily, unlike addPayloadLine, which expects it to exist already.
      if (payloadLines == null) {
          payloadLines = new ArrayList<Object[]>();
      }

      Object[] payloadLine = new Object[1];
      payloadLine[0] = dataLine;
      payloadLines.add(payloadLine);
  }


  /**
   * Build a TL1 type command String.
   *
   * @return the command string to send to the NE, or null if a parm contains a
   *         reserved TL1 character sequence.
   */
  public String buildCommandString() {

    // Resetting the command string also clears the echo buffer, so each build starts fresh.
    setCommandString(getCommandName() + "::");
    int sendDataEntryCount = -1;
    int parmIndexOffset = PARM_INDEX_OFFSET;
    if (sendData != null) {

        // Aids are stored in the parm data array.
        sendDataEntryCount = sendData.length;
        if (sendDataEntryCount > 0) {
            CommandInput cmdInput = getCommandInput();
            if (cmdInput != null) {
                // The offset from the command input replaces PARM_INDEX_OFFSET for locating parms
                // in sendData.
                parmIndexOffset = cmdInput.getParmIndexOffset();

                StagingBlock stagingBlock = cmdInput.getStagingBlock();
                if (stagingBlock != null) {
                    int aidDefCount = stagingBlock.getAidDefCount();
                    for (int aidDefIndex = 0; aidDefIndex < aidDefCount; aidDefIndex++) {
                        if (aidDefIndex > 0) {
                            appendToCommandString(",");
                        }
                        AidDef aidDef = stagingBlock.getAidDef(aidDefIndex);
                        if (aidDef != null) {
                            if (aidDef.getAidGroupCount() > 0) {
                            AidGroup aidGroup = aidDef.getAidGroup(0);
                                if (aidGroup != null ) {
                                    String aidGroupRefId = aidGroup.getName();
                                    if (aidGroupRefId != null && aidGroupRefId.length() > 0) {
                                        // AID definition n reads sendData[n + 1], because slot 0
                                        // is not an AID. A null AID still gets its comma, so
                                        // positions are kept.
                                        String sendDataAidString = sendData[aidDefIndex + AID_send_index];
                                        if (sendDataAidString != null) {
                                            // AIDs in a group named UID are sent as a
                                            // double-quoted list.
                                            if (aidGroupRefId.equalsIgnoreCase("UID")) {
                                                appendToCommandString(Quoter.toDoubleQuotedList(sendDataAidString));
                                            } else {
                                                appendToCommandString(sendDataAidString);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    appendToCommandString(":");
    appendToCommandString(Integer.toString(ctag_int));

      ParamBlock[] inputBlocks = getInputBlocks();
      if (sendData != null && inputBlocks != null) {
          int blockCount = inputBlocks.length;
          // Together with the colon added per block, this leaves an empty field between the ctag
          // and the first parm block, as in "CTAG:::TYPE=".
          appendToCommandString(":");

          for (int blockIndex = 0; blockIndex < blockCount; blockIndex++) {
        appendToCommandString(":");

        ParamBlock currentBlock = inputBlocks[blockIndex];
        if (currentBlock != null) {

                Param[] blockParms = currentBlock.params;
          if (blockParms != null) {
                    int blockParmCount = blockParms.length;
                    for (int parmIndex = 0; parmIndex < blockParmCount; parmIndex++) {
            if (parmIndex > 0) {
              appendToCommandString(",");
            }
            Param parm = blockParms[parmIndex];
            if (parm != null) {
                int outputIndex = parm.position + parmIndexOffset;
                // Parms whose position points past sendData are left empty, and only the indices
                // are printed.
                if (outputIndex < sendDataEntryCount){
                    String sendParm = sendData[outputIndex];
                    // A parm with a null value is left out, but its comma remains, so later
                    // positional parms keep their place.
                    if (sendParm != null) {

                        // only non-positional parms are sent with their labels.
                        if (!parm.positional) {
                            String label = parm.label;
                            appendToCommandString(label + "=", parm);
                        }

                        String parmName = parm.name;

                        // TL1 special treatment: TID, SID and EXTSID are formatted as TID strings.
                        if (parmName.equalsIgnoreCase("TID") || parmName.equalsIgnoreCase("SID") || parmName.equalsIgnoreCase("EXTSID")) {
                            appendToCommandString(Quoter.toTidString(sendParm), parm);

                        } else{

                            // string parms are sent as a double quoted list.
                            //
                            if (isQuoted(parm)) {
                                appendToCommandString(Quoter.toDoubleQuotedList(sendParm), parm);
                            } else {

                                // check for non character literal reserved character.
                                String errorString = Quoter.getIllegalString(sendParm);
                                // Returning null leaves a half-built command in commandBuffer, and
                                // the reason is stored in defaultErrorMessage.
                                if (errorString != null) {

                                    defaultErrorMessage = (parm.readableName == null) ? sendParm : parm.readableName;
                                    defaultErrorMessage += " contains the reserved TL1 character sequence '" + errorString + "'.  (failed building the command)";
                                    return null;
                                }
                                // not a reserved string, continue on the add the string as parm.
                        appendToCommandString(sendParm, parm);
                }
                    }
                }
                }else {System.out.println("error (outputIndex, sendDataEntryCount):"+ outputIndex+","+sendDataEntryCount); }
            }
          }
        }
      }
    }
      }
    appendToCommandString(";\n");

    return commandBuffer.toString();
  }


// ============================================================================
// Command Strings
// ============================================================================
  private StringBuffer commandBuffer;
  private StringBuffer echoBuffer;


  private void setCommandString(String startString) {
    setCommandString(startString, null);
}

  private void setCommandString(String startString, Param param) {
  commandBuffer = new StringBuffer();
  echoBuffer = new StringBuffer();
  commandBuffer.append(startString);
  // append startString to echo buffer only if desired
  if (param==null || !param.password) {
      echoBuffer.append(startString);
  }

  }

  private void appendToCommandString(String appendString) {
    appendToCommandString(appendString, null);
  }

  /**
   * Append a String to the echo buffer, but if the string is a URL, hide the
   * security information.
   */
  private void appendUrlToEchoBuffer(String url) {
      try {
          // URLModel is found and called by reflection, so this class does not need it when
          // compiling.
          Class urlModelClass = Class.forName("craft.base.fwk.util.url.URLModel");
          Class setUrlParameterTypes[] = {String.class};
          Method setUrlMethod = urlModelClass.getMethod("setUrl",setUrlParameterTypes);
          Class getDisplayUrlParameterTypes[] = null;
          Method getDisplayUrlMethod = urlModelClass.getMethod("getDisplayUrl", getDisplayUrlParameterTypes);
          Object urlModelInstance = urlModelClass.newInstance();
          Object setUrlArguments[] = {url};
          setUrlMethod.invoke(urlModelInstance, setUrlArguments);
          Object getDisplayUrlArguments[] = null;
          String stringToAppend = (String) getDisplayUrlMethod.invoke(urlModelInstance, getDisplayUrlArguments);
          echoBuffer.append(stringToAppend);
      } catch (Throwable t) {
          System.err.println("CAUGHT EXCEPTION: " + t.getStackTrace());
          echoBuffer.append("URL HIDDEN");
      }

  }

  private void appendToCommandString(String appendString, Param param) {
  commandBuffer.append(appendString);
  // append only if desired
  if ((param==null || !param.password)) {
      // URL parms can contain password credentials; hide them
      if (param != null && "URL".equalsIgnoreCase(param.name)) {
          appendUrlToEchoBuffer(appendString);
      } else {
              echoBuffer.append(appendString);
      }
  }

  }

// ============================================================================
// Utilities
// ============================================================================
    public static boolean isQuoted(Param parm) {
    boolean needsQuotes = false;
    if (parm != null) {
      // Only StringParam instances are quoted. A null parm is treated as unquoted.
      if (parm instanceof StringParam) {
      needsQuotes = true;
    }
    }
  return needsQuotes;
  }

  /**
   * Get the data from the row and column specified.
   *
   * @param row 0th based row index to reference to query for the data.
   * @param column 0th based column index to reference to query for the data.
   *
   */
  public Object getDataAt(int row, int column) {
    
      if (parseTo ==  ParseTo.HELPER) {
          // Out-of-range row or column indices throw from the list or the array.
          return payloadLines.get(row)[column];

      } else {
          return parsedPayloadLines.get(row).arrayData.get(column).value;

      }
}

    /**
     * @param lineIndex - the response line number on a multi-line response message.
     * @param parmTL1RespIndex - the index of the response message line which contains the parameter of interest (see TL1 documentation)
     */
    public String getTL1AttrValue(int lineIndex, int parmTL1RespIndex) {
        // Only the upper bound is checked; a negative lineIndex fails inside getDataAt.
        if (lineIndex >= getPayloadLineCount()) {
            throw new IllegalArgumentException("Accessing Payload Line: " + lineIndex + "but linecount = " + getPayloadLineCount());
        }
        String s = null;
        Object obj = getDataAt(lineIndex, parmTL1RespIndex);
        if (obj != null) {
            s = obj.toString();
        }
        return s;
    }

    /**
     * @param lineIndex - the response line number on a multi-line response message.
     * @param parmHmiRespIndex - the index of the response message line which contains the parameter of interest (see TL1 documentation)
     */
    public abstract String getHmiAttrValue(int lineIndex, int parmHmiRespIndex);

    /**
     * Sets up parms to be sent in a TL1 Command.
     *
     * if previous parameter data has been set, then it will remain.
     *
     */
    public void setSendTL1AttrValue(int parmTL1SendIndex, String tl1Value) {
        // sendData must already be long enough for this index, or this throws
        // ArrayIndexOutOfBoundsException.
        sendData[parmTL1SendIndex] = tl1Value;
    }

    /**
     *  @param parmHmiSendIndex Please use the following example as a guide for how the indexes
     *       for the commands are calculated
     *      TL1 cmd Name:  ED-EQPT
     *      Parm Name:     TYPE
     *      Hmi Input Index:   0
     *      TL1 Raw Cmd:   ED-EQPT::EQPT-05-1-3::CTAG:::TYPE=AACS2;
     *
     */
    public abstract void setSendHmiAttrValue(int parmHmiSendIndex, String hmiValue);

    /**
     * Calculate the actual block parm index for the inputBlocks.
     *
     * @param parmTL1SendIndex (zero based TL1 physical parm index)
     * @return zero based parm index of the input block.
     */
    final protected int tl1SendToInParamIndex(int parmTL1SendIndex) {
        // Example: with a parm index offset of 2, TL1 send index 2 maps to input parm 0.
        return parmTL1SendIndex - getCommandInput().getParmIndexOffset();
    }

    /**
     * Validates and sets up a parm to be sent in a TL1 Command.
     *
     * if previous parameter data has been set, then it will remain.
     *
     * @param parmTL1SendIndex zero based physical parameter index.
     * @param tl1Value the value for this parameter
     *
     * @throws TL1ParmValidationException if the index isn't within a valid parm range or the
     *                control statement to see if the value is valid fails.
     *
     */
    public void setSendValidTL1AttrValue(int parmTL1SendIndex, String tl1Value)
    throws TL1ParmValidationException
    {
        // Validation runs first, so an invalid value never reaches sendData.
        validateTL1Val(parmTL1SendIndex, tl1Value);
        setSendTL1AttrValue(parmTL1SendIndex, tl1Value);
    }

    /**
     * Validates and sets up a parm to be sent in a TL1 Command.
     *
     * if previous parameter data has been set, then it will remain.
     *
     * @param parmTL1SendIndex
     *       Please use the following example as a guide for how the index value
     *       should be referenced.
     *       Example:
     *           TL1 cmd Name:  ED-EQPT
     *           Parm Name: TYPE
     *           TL1 Send index:   2
     *           TL1 Raw Cmd:   ED-EQPT::EQPT-05-1-3::CTAG:::TYPE=AACS;
     *
     * @throws TL1ParmValidationException if the index isn't within a valid parm range or the
     *                control statement to see if the value is valid fails.
     *
     */
    public void setSendValidHmiAttrValue(int parmTL1SendIndex, String hmiValue)
    throws TL1ParmValidationException
    {
        validateHmiVal(parmTL1SendIndex, hmiValue);
        setSendHmiAttrValue(parmTL1SendIndex, hmiValue);
    }

    /**
     * This method will return the number of entries in the sendData array that
     * are not null.
     *
     * @return the number of parms which have values.
     */
    public int getSendParmCount() {

        //
        // Null send data should always return a zero parm count.
        int parmCount = 0;

        if (sendData != null) {
            for (String s : sendData) {
                if (s != null) {
                    parmCount++;
                }
            }
        }
        return parmCount;
    }

    /**
     * During the building of the parsed response block map, each of the sub classes
     * of this class will call upon this method to initialize the mapping if required.
     *
     * @param blockIndex the block index to add a place holder for.
     * @return true an initialized position if successful, false when unsuccessful.
     */
    public boolean addNullBlockMap(int blockIndex) {

        // The first call must use block 0. Any other index is refused, and the mapper stays null.
        if (blockMapper == null) {
            blockMapper = new LinkedList<ParmsMapperBlock>();
            blockMapperIterator = blockMapper.listIterator();
            if (blockIndex == 0) {
                blockMapperIterator.add(null);
                // Stepping back leaves the iterator before block 0, so nextIndex() returns the
                // block currently being filled.
                blockMapperIterator.previous();
                return true;
            } else {
                System.out.println("Error - framework - forgot to reset block index???");
                return false;
            }
        }

        //
        // reset to the first block
        if (blockIndex == 0) {
            // Restarting keeps the mappings already made and only rewinds the iterator.
            blockMapperIterator = blockMapper.listIterator();
            return true;
        }

        //
        // advance to the next block, adding a null place holder if it doesn't exist yet.
        int nextIndex = blockMapperIterator.nextIndex();
        // Calls must go up one block at a time or repeat the current one. A skip returns false and
        // changes nothing.
        if (nextIndex == blockIndex) {
            return true;

        } else if (nextIndex == blockIndex - 1) {
            blockMapperIterator.next();
            int size = blockMapper.size();
            // A null placeholder is added only when the block is new. Blocks seen on an earlier
            // pass are reused.
            if (blockIndex == size) {
                blockMapperIterator.add(null);
                blockMapperIterator.previous();
            }
            return true;
        }

        System.out.println("Error - framework - block mappings should increment by 1 !!!");
        return false;
    }


    /**
     * Creates a place holder for a particular parameter located at the index sent into
     * this method.
     *
     * @param blockIndex - the block index from 0 to n.
     * @param indexInBlock - the index within the block.
     * @return the unique mapping to the Param index within the block.
     */
    public int addMap(int blockIndex, int indexInBlock) {

        //
        // limit the number of blocks and parms that get mapped.
        boolean noNewMapping = false;
        // Blocks from anonymousBlockCutoff on (default 4) are never mapped and always get -1.
        if (blockIndex >= anonymousBlockCutoff)
        {
            return -1;
        }

        //
        // first check to make sure that there isn't a blockIndex mis-match.
        if (blockMapperIterator.nextIndex() != blockIndex) {
            System.out.println("Error - framework - didn't call on addNullBlockMap ???");
            return -1;
        }
        ParmsMapperBlock blockMap = blockMapperIterator.next();
        if (blockMap == null) {
            if (nextMapIndex >= anonymousParmCutoff)
            {
                // Once anonymousParmCutoff mappings (default 20) exist, no new block map is made.
                // If the block also has no map, blockMap is null and the lookup below returns
                // -1.
                noNewMapping = true;

            }
            else
            {
                blockMap = new ParmsMapperBlock(blockIndex);

                //
                // Now update the iterator to remember what it just created.
                blockMapperIterator.set(blockMap);

            }
        }

        int resultIndex = -1;
        if (noNewMapping)
        {
            resultIndex = (blockMap == null) ? -1 : blockMap.getMapIndexFor(indexInBlock);

        }
        else
        {
            resultIndex = blockMap.addPosMap(nextMapIndex,indexInBlock);
            // The counter goes up only when a new mapping was made. A parm that already has a
            // mapping returns its old index, so duplicates do not use up numbers.
            if (resultIndex == nextMapIndex) {
                nextMapIndex++;
}
        }

        //
        // rewind the iterator so that the nextIndex() method works as expected
        blockMapperIterator.previous();

        return resultIndex;
    }

    /**
     * Creates a place holder for a particular parameter located at the index sent into
     * this method.
     *
     * @param blockIndex - the block index from 0 to n.
     * @param nameInBlock - the name within the block.
     * @return the unique mapping to the Param name within the block.
     */
    public int addMap(int blockIndex, String nameInBlock) {

        //
        // limit the number of blocks and parms that get mapped.
        boolean noNewMapping = false;
        if (blockIndex >= anonymousBlockCutoff)
        {
            return -1;
        }

        //
        // first check to make sure that there isn't a blockIndex mis-match.
        if (blockMapperIterator.nextIndex() != blockIndex) {
            System.out.println("Error - framework - didn't call on addNullBlockMap ???");
            return -1;
        }
        ParmsMapperBlock blockMap = blockMapperIterator.next();
        if (blockMap == null) {

            if (nextMapIndex >= anonymousParmCutoff)
            {
                noNewMapping = true;

            }
            else
            {
                blockMap = new ParmsMapperBlock(blockIndex);

                //
                // Now update the iterator to remember what it just created.
                blockMapperIterator.set(blockMap);

            }
        }

        int resultIndex = -1;
        if (noNewMapping)
        {
            resultIndex = (blockMap == null) ? -1 : blockMap.getMapIndexFor(nameInBlock);

        }
        else
        {
            resultIndex = blockMap.addNvpMap(nextMapIndex,nameInBlock);
            if (resultIndex == nextMapIndex) {
                nextMapIndex++;
}
        }

        //
        // rewind the iterator so that the nextIndex() method works as expected
        blockMapperIterator.previous();

        return resultIndex;
    }

    public String getCommandString() {
        return commandBuffer.toString();
    }

    public String getEchoString() {
        return echoBuffer.toString();
    }

    /**
     * Returns the required security level for the tl1 request.
     */
    public int getRequiredSecurityLevel() { return 0; }

}
