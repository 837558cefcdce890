/*
 * Models the state of an upgrade as a Stage and a Result, both parsed from TL1 codes, and derives
 * from them which upgrade buttons are enabled and whether an upgrade is running. Each enum
 * constant carries a TL1 code, a display label and six flags for the check, load, first invoke,
 * second invoke, commit and cancel buttons. A button is enabled when both the stage's flag and the
 * result's flag are set, with one extra case for the second invoke. extractUpgradeState builds an
 * instance from the first SHELF line of an RTRV_UPGRD_STATE response.
 */
package craft.base.app.upgrade;

import craft.base.fwk.tl1.cmds.RTRV_UPGRD_STATE;
import craft.base.fwk.util.ErrorReporting;

public
class UpgradeState
{

	public 
	enum Stage 
	{
		DEFAULT      ( "?",            "?",               false, false, false, false, false, false ),
        AUTOUPGRD    ( "AUTOUPGRD",    "Auto upgrade",    false, false, false, false, false, false ),
        CANCEL       ( "CANCEL",       "Cancel",          true,  true,  false, false, false, true  ),
        CHECK        ( "CHECK",        "Check",           true,  true,  false, false, false, false ),
        CHECK_RELEASE( "CHECK_RELEASE","Check release",   true,  true,  false, false, false, false ),        
        COMMIT       ( "COMMIT",       "Commit",          true,  true,  false, false, false, false ),
        DELIVER      ( "DELIVER",      "Deliver",         false, false, false, false, false, true  ),
        DELETE       ( "DELETE",       "Delete",          false, false, false, false, false, true  ),
        SAVE         ( "SAVE_RELEASE", "Save",            false, false, false, false, false, true  ),
        INACTIVE     ( "INACTIVE",     "Inactive",        true,  true,  false, false, false, false ),
        INVOKE       ( "INVOKE",       "Invoke",          false, false, false, true,  false, true  ),
        INVOKETCS    ( "INVOKETCS",    "Invoke TCS",      false, false, false, true,  true,  false ),
        INVOKE_1ST   ( "1ST_INVOKE",   "Invoke",          false, false, false, true,  false, true  ),
        INVOKE_2ND   ( "2ND_INVOKE",   "Invoke TCS",      false, false, false, false, true,  true  ),
        LOAD         ( "LOAD",         "Load",            false, false, true,  false, false, true  );
		
		String tl1;
		String ui;
		
		boolean checkB;
		boolean loadB;
		boolean invoke1B;
		boolean invoke2B;
		boolean commitB;
		boolean cancelB;
		
		/**
		 * After the two labels, the flags come in the order check, load, 1st invoke, 2nd invoke,
		 * commit, cancel, matching the constant rows above.
		 */
		Stage
		(
			String tl1,
			String ui,
			boolean checkB,
			boolean loadB,
			boolean invoke1B,
			boolean invoke2B,
			boolean commitB,
			boolean cancelB
		) 
		{
			this.tl1 = tl1;
			this.ui = ui;
			this.checkB = checkB;
			this.loadB = loadB;
			this.invoke1B = invoke1B;
			this.invoke2B = invoke2B;
			this.commitB = commitB;
			this.cancelB = cancelB;
		}
		
		public 
		String getTL1 () 
		{
			return tl1;
		}
		
		public 
		String toString () 
		{
			return new String ( ui );
		}
		
		/**
		 * Looks up by the TL1 code, not the constant name, with a case-sensitive equals.
		 * "SAVE_RELEASE" gives SAVE and "1ST_INVOKE" gives INVOKE_1ST, while "SAVE" is reported as
		 * unknown and yields DEFAULT.
		 */
		public
		static
		Stage convertTl1ToEnum ( String tl1 ) 
		{
			for ( Stage stage : Stage.values() )
			{
				if ( stage.tl1.equals ( tl1 ) ) 
				{
					return stage;
				}
			}
			ErrorReporting.display ( "UpgradeState:Stage", "convertTl1ToEnum", "Unknown tl1=" + tl1 );
			return DEFAULT;
		}
	 }
	 


    
     public 
     enum Result
     {
		/**
		 * FAIL allows only cancel and INPROGRESS allows no button; DEFAULT, PASS and IDLE leave
		 * the decision to the stage's flags.
		 */
		DEFAULT    ( "",           "",            true,  true,  true,  true,  true,  true ),
        FAIL       ( "FAIL",       "failed",      false, false, false, false, false, true ),
        INPROGRESS ( "INPROGRESS", "in progress", false, false, false, false, false, false ),
        PASS       ( "PASS",       "passed",      true,  true,  true,  true,  true,  true ),
        IDLE       ( "IDLE",       "idle",        true,  true,  true,  true,  true,  true);

		String tl1;
		String ui;
		
		boolean checkB;
		boolean loadB;
		boolean invoke1B;
		boolean invoke2B;
		boolean commitB;
		boolean cancelB;
		
		Result
		(
			String tl1,
			String ui,
			boolean checkB,
			boolean loadB,
			boolean invoke1B,
			boolean invoke2B,
			boolean commitB,
			boolean cancelB 
		)
		{
			this.tl1 = tl1;
			this.ui = ui;
			this.checkB = checkB;
			this.loadB = loadB;
			this.invoke1B = invoke1B;
			this.invoke2B = invoke2B;
			this.commitB = commitB;
			this.cancelB = cancelB;
		}
		
		public 
		String getTL1 () 
		{
			return tl1;
		}
		
		public 
		String toString () 
		{
			return new String ( ui );
		}
		
		/**
		 * Uses the same lookup as Stage's: an unknown code is reported and maps to DEFAULT, which
		 * enables whatever the stage allows.
		 */
		public 
		static 
		Result convertTl1ToEnum ( String tl1 )
		{
			for ( Result state : Result.values() ) 
			{
				if ( state.tl1.equals ( tl1 ) ) 
				{
					return state;
				}
			}
			ErrorReporting.display ( "UpgradeState:Result", "convertTl1ToEnum", "Unknown tl1=" + tl1 );
			return DEFAULT;
		}
     }

     
    
	// Instance attributes.

    private Stage stage;
    private Result result;
	


	/**
	 * Both values start as DEFAULT, and the DEFAULT stage has no flags set, so no button is
	 * enabled.
	 */
	public 
	UpgradeState ()
	{
		stage = Stage.DEFAULT;
		result = Result.DEFAULT;
	}
	
	
	public 
	UpgradeState ( Object tl1Stage, Object tl1Result )
	{
		set ( tl1Stage, tl1Result );
	}


	public
	Stage getStage ( ) 
	{
        return stage;
    }

	
	public 
	Result getResult ( ) 
	{
        return result;
    }
    
    
    public
    String toString  ()
    {
    	// Joins the two labels; for example, LOAD and PASS give "Load passed".
    	return new String ( stage.ui + " " + result.ui );
    }
	
	
	/**
	 * Values are converted through toString(). A null stage is reported and becomes DEFAULT, while
	 * a null result becomes DEFAULT without a report.
	 */
	public 
	void set ( Object tl1Stage, Object tl1Result )
	{
		if ( tl1Stage == null  )
		{
			ErrorReporting.display ( getClass().getName(), "set", "null tl1Stage" );			
			stage = Stage.DEFAULT;
		}
		else
			stage = Stage.convertTl1ToEnum ( tl1Stage.toString() );
		
		if ( tl1Result == null )
			result = Result.DEFAULT;
		else
			result = Result.convertTl1ToEnum ( tl1Result.toString() );
	}
	

	public 
	void setResultInProgress ()
	{
		// Only the result changes. INPROGRESS has every flag cleared and is not IDLE, so every
		// button query returns false until set replaces it.
		result = Result.INPROGRESS;
	}

	
	/**
	 * For example, stage CHECK with result PASS enables the check button, while the same stage
	 * with FAIL does not.
	 */
	public 
	boolean isCheckButtonEnabled ( ) 
	{
		return stage.checkB && result.checkB;
	}
	
	
	public 
	boolean isLoadButtonEnabled ( ) 
	{
		return stage.loadB && result.loadB;
	}
	

	public 
	boolean is1stInvokeButtonEnabled ( ) 
	{
		return stage.invoke1B && result.invoke1B;
	}
	
		
	public 
	boolean is2ndInvokeButtonEnabled ( ) 
	{
		// INVOKE_2ND with IDLE is enabled only through this shortcut, since INVOKE_2ND has its
		// invoke2B flag cleared. For INVOKETCS with IDLE, the flags alone would also give true.
		final boolean  secondInvoke = stage.equals ( Stage.INVOKE_2ND ) || stage.equals ( Stage.INVOKETCS );
		final boolean canInvoke = secondInvoke && result.equals ( Result.IDLE );
		if ( canInvoke )
			return true;
		return stage.invoke2B && result.invoke2B;
	}
	

	public 
	boolean isCommitButtonEnabled ( ) 
	{
		return stage.commitB && result.commitB;
	}
	

	public 
	boolean isCancelButtonEnabled  ( ) 
	{
		return stage.cancelB && result.cancelB;
	}


	/**
	 * Depends on the stage alone: CHECK_RELEASE, DELIVER, DELETE, SAVE, INACTIVE and DEFAULT count
	 * as not in progress whatever the result.
	 */
	public 
	boolean isUpgradeInProgress ( ) 
	{
		switch ( stage )
		{
		case LOAD:
		case CHECK:
		case INVOKE:
		case INVOKETCS:
		case INVOKE_1ST:
		case INVOKE_2ND:
		case COMMIT:
		case AUTOUPGRD:
		case CANCEL:
			return true;
		default:
			return false;
	    }
    }
    
        
	/**
	 * Look through a rtrv-upgrd-state response and return the one of interest (SHELF).
 	 */
 	public 
	static 
	UpgradeState extractUpgradeState ( RTRV_UPGRD_STATE rtrvUpgrdState )
	{
		// Stays null when the response is null or no line matches.
		UpgradeState upgradeState = null;
		
		if ( rtrvUpgrdState == null )
			return upgradeState;
		
		int numResponses = rtrvUpgrdState.getPayloadLineCount();
		for ( int i = 0; i < numResponses; i++ )
		{
			Object aid = rtrvUpgrdState.getDataAt ( i, 0 );
			// A case-sensitive substring test on the first column; the first matching line wins,
			// and its second and third columns hold the stage and result codes.
			if ( ( aid != null ) && ( aid.toString().indexOf ( "SHELF" ) != -1 ) )
			{
				final Object stage = rtrvUpgrdState.getDataAt ( i, 1 );
				final Object result = rtrvUpgrdState.getDataAt ( i, 2 );
				upgradeState = new UpgradeState ( stage, result );
				break;
			}
        }
		return upgradeState;
    }



}
