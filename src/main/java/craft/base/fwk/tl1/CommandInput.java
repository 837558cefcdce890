package craft.base.fwk.tl1;

public
class CommandInput {

  private StagingBlock stagingBlock;

  private String cachedAidRefId_0;
  private boolean useCachedAidRefId_0 = false;

  public String[] visible_hmi_names;
  private String[] hmi_names;
  public int visibleParmCount;

  private ParamBlock[] blocks;
  public Param[] parms;

  private final int parmIndexOffset;

  public
  CommandInput( StagingBlock stagingBlock, ParamBlock[] blocks, int visibleParmCount ) {

    this.stagingBlock    = stagingBlock;
    this.visibleParmCount = visibleParmCount;
    this.blocks          = blocks;

    int aidDefCount = stagingBlock == null ? 0 : stagingBlock.getAidDefCount();

    // offset of 2, plus one for each AidDef beyond the first
    this.parmIndexOffset = 2 + (aidDefCount > 1 ? aidDefCount - 1 : 0);

    int parmCount = 0;
    int blockCount = blocks.length;

    /*
     * Master loop to get the number of parms from
     *     the list of parms, passed-in via the blocks.
     * We need these numbers so that we can build the full list of parms
     */
    for (int blockIndex = 0; blockIndex < blockCount; ++blockIndex) {

      ParamBlock block = blocks[blockIndex];

      if (block != null) {

        Param[] params = block.params;
        if (params != null) {

          int blockParmCount = params.length;
          for (int paramIndex = 0; paramIndex < blockParmCount; ++paramIndex) {

            Param parm = params[paramIndex];

            if (parm != null) {
              // Null blocks, param arrays and params are skipped, so the count covers only real
              // params.
              ++parmCount;
            }
          }
        }
      }
    }
    this.hmi_names         = new String[parmCount];
    this.visible_hmi_names = new String[visibleParmCount];
    this.parms             = new Param[parmCount];

    /*
     * Finally, spin through the list of parms again to insert the
     *   found parm into our hmi list at the proper index,
     *   the position of the parm
     */
    for (int blockIndex = 0; blockIndex < blockCount; ++blockIndex) {

      ParamBlock block = blocks[blockIndex];

      if (block != null) {

        Param[] params = block.params;
        if (params != null) {

          int blockParmCount = params.length;
          for (int paramIndex = 0; paramIndex < blockParmCount; ++paramIndex) {

            Param parm = params[paramIndex];
            if (parm != null) {

              // The position is used directly as the array index, so positions must run from 0 up
              // to the param count less one with no duplicates. A repeated position overwrites an
              // earlier param and leaves a gap.
              int parmIndex = parm.position;
              this.hmi_names[parmIndex] = parm.readableName;

              this.parms[parmIndex] = parm;

              // only visible params
              if (parmIndex < visibleParmCount) {
                visible_hmi_names[parmIndex] = parm.readableName;
              }
            }
          }
        }
      }
    }
  }

  /**
       *  @return The blocks instance variable
       */
  public ParamBlock[] getBlocks()
  {
    return this.blocks;
  }

  public String[] getParmNames()
  {
    return this.hmi_names;
  }

  public int getParmIndexOffset()
  {
    return this.parmIndexOffset;
  }


    public int getIndexFor( String parmName ) {

      int result = -1;

      if ( parmName == null ) return result;

      int parmCount = parms.length;

      for ( int parmIndex = 0; parmIndex < parmCount; ++parmIndex ) {

        Param currentParm = parms[parmIndex];
        if ( currentParm != null ) {

          String currentParmName = currentParm.name;
          // Matches the TL1 name, not the readable name, ignoring case; the first match wins.
          if ( currentParmName.equalsIgnoreCase( parmName ) ) {

            result = parmIndex;
            break;
          }
        }
      }

      return result;
    }



    /**
     *  Return the name of the AidDef from getAidDef_0().
     *
     *  @return name of the AidDef from getAidDef_0(), or null if there is none.
     */
    public String getAidRefId_0() {

        /* Use the cached REF_ID_0 and minimize the recalculation */
        if ( ! this.useCachedAidRefId_0 ) {

          /* first, cache the AID from AID 0 */
          AidDef aidDef_0 = this.getAidDef_0();
          if ( aidDef_0 != null ) {
            this.cachedAidRefId_0 = aidDef_0.getName();
          }

          // The lookup runs once; a missing AidDef caches null and is not checked again.
          this.useCachedAidRefId_0 = true;
        }


        return this.cachedAidRefId_0;
      }


    public AidDef getAidDef_0() {

        AidDef result = null;

        if (this.stagingBlock != null && this.stagingBlock.getAidDefCount() > 0) {
            result = this.stagingBlock.getAidDef(0);
        }

        return result;
      }


    public StagingBlock getStagingBlock() {
      return this.stagingBlock;
    }
}
