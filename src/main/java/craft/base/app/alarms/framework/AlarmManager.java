/*
 * Keeps an in-memory map of a network element's active alarms and answers alarm-count queries
 * about it for the rest of the application. The map is filled two ways: a full retrieval over TL1
 * that runs off the AWT thread, and autonomous messages that the AO manager delivers to aoReceived
 * and that are applied on the Swing thread. Both paths go through addAlarm and removeAlarm, which
 * update the map and two AlarmCounts under the map's own lock. The query methods scan the map to
 * build AlarmInformation summaries by shelf, slot, port or alarm class. Changes are announced as
 * ALARM_COUNTS_CHANGE, ALARM_CHANGE and ALARM_REFRESH events. launch must run before anything
 * else, because nearly every method uses the container it stores.
 */
package craft.base.app.alarms.framework;

import craft.base.fwk.event.CraftEvent;
import craft.base.fwk.event.CraftEventListener;
import craft.base.fwk.event.EventType;
import craft.base.fwk.gui.CraftApplication;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.nav.ShelfStatus;
import craft.base.fwk.tl1.AoMessage;
import craft.base.fwk.tl1.ao.AoListener;
import craft.base.fwk.tl1.cmds.REPT_ALM;
import craft.base.fwk.tl1.cmds.REPT_ALM_ENV;
import craft.base.fwk.tl1.cmds.REPT_EVT;
import craft.base.fwk.tl1.cmds.RTRV_ALM_ALL;
import craft.base.fwk.tl1.cmds.RTRV_ALM_ENV;
import craft.base.fwk.tl1.cmds.RTRV_COND_ALL;
import craft.base.fwk.tl1.cmds.RTRV_NETYPE;
import craft.base.fwk.util.AIDHelper;
import craft.base.fwk.util.CraftDialogs;
import craft.base.fwk.util.ErrorReporting;
import craft.base.fwk.util.PeriodicThread;
import craft.base.fwk.util.TL1Helper2;
import craft.base.fwk.util.ThreadControl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

/**
 * The application launcher drives this class through launch and destroy, and the session's AO
 * manager calls aoReceived once for each message type that registerAo has registered.
 */
public class AlarmManager implements CraftApplication, AoListener {
    /**
     * Keyed by AlarmData.AlarmKey, so a second raise with the same key leaves the first entry in
     * place. The synchronized wrapper only guards single calls, so every iteration and every
     * check-then-act here is wrapped in synchronized(alarmMap); new code that walks the map must
     * do the same.
     */
    Map<AlarmData.AlarmKey, AlarmData> alarmMap = Collections.synchronizedMap( new HashMap<AlarmData.AlarmKey, AlarmData>() );

    //-----------------------------------------------------------------------------------------
    // These are used to keep track of alarm counts at various levels
    //-----------------------------------------------------------------------------------------
    private AlarmCounts alarmCountsMain = new AlarmCounts();
    /**
     * Both counters are fed by every add and remove. The check counter is reset when a full
     * retrieval succeeds, so afterwards it reflects only what that retrieval and later messages
     * reported. If it then differs from the main counter, it becomes the main counter.
     */
    private AlarmCounts alarmCountsCheck = new AlarmCounts();

    //-----------------------------------------------------------------------------------------
    // The supplied CraftContainer provides access to many of the services provided to an
    // Application by Craft.
    //-----------------------------------------------------------------------------------------
    private CraftContainer myContainer = null;
    /**
     * Only setAuditEnabled assigns this; it is non-null only while an audit thread started there
     * is running.
     */
    private PeriodicThread auditThread = null;
    /**
     * Starts at construction time. After that it is taken from the timestamp of a TL1 response or
     * AO message, not from the local clock.
     */
    private Date lastRefreshTime=new Date();

    //-----------------------------------------------------------------------------------------
    // We have to catch shelf changes so that we can remove alarms when shelves are deleted
    //-----------------------------------------------------------------------------------------
    private class MyEventListener implements CraftEventListener {
    	MyEventListener() {
    	}
    	/**
    	 * Only SHELF_STATUS_CHANGE events are handled; every other event id is ignored. The work
    	 * goes to a non-AWT thread because retrieval sends TL1 commands and reads their results
    	 * before returning.
    	 */
    	public void craftEventOccurred(CraftEvent event) {
    		if (event.getId().equals(EventType.SHELF_STATUS_CHANGE)) {
    			Object source = event.getSource();
    			// A source of any other type is reported and the event is dropped.
    			if(!(source instanceof ShelfStatus)) {
    				ErrorReporting.display("Invalid source: "+source.getClass().toString());
    				return;
    			}
    			final ShelfStatus status = (ShelfStatus)source;
    			Runnable notWithAwt = new Runnable(){
    				public void run() {
    					// A shelf coming up or a member shelf being added triggers a full
    					// non-audit retrieval. A shelf going down or being deleted clears only
    					// that shelf's alarms. Other status types change nothing.
    					if (status.getType().equals(ShelfStatus.StatusType.SHELF_COMMS_UP) ||
    							status.getType().equals(ShelfStatus.StatusType.MEMBER_SHELF_ADDED)) {
    						AlarmManager.this.retrieveAlarms(false);
    					}else if(status.getType().equals(ShelfStatus.StatusType.SHELF_COMMS_DOWN) ||
    							status.getType().equals(ShelfStatus.StatusType.MEMBER_SHELF_DELETED)){
    						AlarmManager.this.removeAlarmsShelf(status.getShelfNum());
    					}
    				}
    			};
    			ThreadControl.runLaterNotWithAwtEventThread(notWithAwt);
    		}
    	}
    }
    private MyEventListener myEventListener = null;

    //-----------------------------------------------------------------------------------------
    // The Application launcher calls this method to provide us with our CraftContainer and to
    // let us know that it is time to get started.
    //-----------------------------------------------------------------------------------------
    public void launch(CraftContainer myContainer) {
        // The container must be stored first, because registerAo, retrieveAlarms and the listener
        // registration all use it. Registering for AOs before retrieving means messages that
        // arrive during the retrieval are still delivered.
        this.myContainer = myContainer;

        // Tell the AoManager about the alarms that we want to receive
        registerAo();

        // Ask for alarms and listen for them
        retrieveAlarms(false);
        
        // Listen for shelf changes
        myEventListener = new MyEventListener();
    	myContainer.craft.eventManager.addMyEventListener(myEventListener);
    }

    /**
     * Builds a class name from the craft type, for example "xyz" gives
     * "craft.xyz.app.alarms.AlarmAoTypes". It creates that class through its no-argument
     * constructor and registers each AoMessage it lists with this object as listener. Any
     * Throwable is caught and displayed: a missing class, a wrong type or a session failure.
     * Registration stops at the message that failed, and alarms then arrive only through
     * retrieval.
     */
    private void registerAo() {
    	String craftType = myContainer.getCraftType();
    	if (craftType==null) {
    		ErrorReporting.display("null Craft Type");
    	}else {
    		try {
    			Class aoTypesClass = Class.forName("craft."+craftType+".app.alarms.AlarmAoTypes");
    			AlarmAoTypesInterface aoTypes = (AlarmAoTypesInterface)aoTypesClass.newInstance();
    	        AoMessage[] msgs = aoTypes.getMessageTypes();
    	        for (int i=0; i<msgs.length; i++) {
    	        	myContainer.getTL1Session().aoManager.register(msgs[i], this);
    	        }
    		}catch (Throwable e) {
    			ErrorReporting.display(e);
    		}
    	}
    }

    //-----------------------------------------------------------------------------------------
    // Starts up a PeriodicThread which refreshes the list of alarms and also confirms
    // alarm counts.
    //-----------------------------------------------------------------------------------------
    private void setAuditEnabled( boolean start ) {
        if( start ) {
            Runnable auditRunnable = new Runnable() {
                public void run() {
                    retrieveAlarms(true);
                    confirmAlarmCounts();
                }
            };
            long interval = 1000 * 60 * 2; // 2 minutes
            auditThread = new PeriodicThread(auditRunnable, interval);
            auditThread.start();
        } else if( auditThread != null ) {
            auditThread.stop();
            auditThread = null;
        }
    }
   
    /**
     * Every call also fires ALARM_REFRESH, so each processed retrieval response and each applied
     * AO produces one refresh event.
     */
    private void setLastRefreshTime(Date dateTime) {
    	lastRefreshTime=dateTime;
    	sendAlarmRefreshEvent();
    }
    
    public Date getLastRefreshTime() {
    	return(lastRefreshTime);
    }

    //=========================================================================================
    // CraftApplication Implementation
    //=========================================================================================
    public void destroy() {
        setAuditEnabled( false );
    }

    //=========================================================================================
    // Handle alarm messages from the shelf
    //=========================================================================================
    public static class AlarmTL1Helper {

        /**
         * Parses the text before the first "-" as a decimal number, so "1234-ABC" gives 1234. If
         * there is no "-", substring receives -1 and throws. That failure, and a non-numeric
         * prefix, are both reported and return 0.
         */
        public static long extractAlarmId( String dgntype  ) {
            try{
                String encodedAlarmId = dgntype.substring( 0, dgntype.indexOf("-") );
                long alarmId = Long.parseLong( encodedAlarmId, 10 );
                return( alarmId );
            } catch( Throwable t ) {
                ErrorReporting.display(t);
                return( 0 );
            }
        }

        /**
         * Replaces every '-' in the time with ':' and joins the parts with a space, so "MM-DD" and
         * "hh-mm-ss" give "MM-DD hh:mm:ss". The dashes in the date are kept.
         */
        public static String formatDateTime( String date, String time ) {
            time = time.replace('-',':');
            String dateTime = date + " " + time;
            return( dateTime );
        }

        /**
         * Puts the year and a dash before the two-argument result, giving "Y-MM-DD hh:mm:ss".
         */
        public static String formatDateTime( String year, String date, String time ) {
            String dateTime = year + "-" + formatDateTime(date, time);
            return( dateTime );
        }

        /**
         * Splits on single spaces and returns the third token, so "A B C" gives "C". A name with
         * fewer than three tokens throws ArrayIndexOutOfBoundsException, which is not caught here.
         */
        static String extractAlarmAoClass( String fullClass ) {
            return( fullClass.split(" ")[2] );
        }
    }

    //-----------------------------------------------------------------------------------------
    // Alarm Ao reception
    //-----------------------------------------------------------------------------------------
    public void aoReceived(AoMessage message) {
        // Only single-line payloads are accepted. The message is parsed on the calling thread, and
        // only the map update and event firing are moved to the Swing thread.
        if (message.getPayloadLineCount() != 1) {
            ErrorReporting.display("Incorrect line count: " + message.getPayloadLineCount());
            return;
        }
        final AlarmData newAlarm = new AlarmData();
        final boolean event = (message instanceof REPT_EVT); 
        final boolean environmentalAlarm = (message instanceof REPT_ALM_ENV); 
        final boolean regularAlarm = (message instanceof REPT_ALM);
        if (event) {
        	// The field positions differ for each message kind; each branch reads its own fixed
        	// columns from the one payload row.
        	Object[] aoLine = message.payloadLines.get(0);
        	String tlSeverity=aoLine[2].toString();
        	// Events with severity "TC" are dropped before any field is set, so they cause no map
        	// change and no event.
        	if(tlSeverity.equals("TC")) return;
        	newAlarm.setTL1Severity(tlSeverity);
        	newAlarm.setAid(aoLine[0].toString());
        	newAlarm.setDescription(aoLine[10].toString());
        	newAlarm.setDirection(aoLine[6].toString());
        	newAlarm.setLocation(aoLine[5].toString());
        	// Events are always recorded as non-service-affecting, whatever the row holds.
        	newAlarm.setServiceImpact("NSA");
        	newAlarm.setType(aoLine[1].toString());
        	newAlarm.setNumber(AlarmTL1Helper.extractAlarmId(aoLine[12].toString()));
            newAlarm.setDateTime(AlarmTL1Helper.formatDateTime(aoLine[13].toString(), aoLine[3].toString(), aoLine[4].toString()));
            // The class comes from the third space-separated word of the command name.
            newAlarm.setAlarmClass(AlarmTL1Helper.extractAlarmAoClass(message.getCommandName()));
            newAlarm.setPortMode(aoLine[14].toString());
        }else if(environmentalAlarm) {
            // Environmental alarms get the fixed class "ENV", port mode "NONE" and empty direction
            // and location. The same values are used in processEnvironmentalAlarms, so both paths
            // build alarms of the same shape and isEnvAlarm routes them alike.
            Object[] aoLine = message.payloadLines.get(0);
        	newAlarm.setAid(aoLine[0].toString());
        	newAlarm.setDescription(aoLine[5].toString());
        	newAlarm.setType(aoLine[2].toString());
        	newAlarm.setTL1Severity(aoLine[1].toString());
        	newAlarm.setPortMode("NONE");
        	newAlarm.setNumber(AlarmTL1Helper.extractAlarmId(aoLine[7].toString()));
        	newAlarm.setDateTime(AlarmTL1Helper.formatDateTime(aoLine[6].toString(), aoLine[3].toString(), aoLine[4].toString()));
        	newAlarm.setServiceImpact(AlarmServiceImpact.NSA.getTl1String());
        	newAlarm.setAlarmClass("ENV");
        	newAlarm.setDirection("");
        	newAlarm.setLocation("");
        }else if (regularAlarm){
        	Object[] aoLine = message.payloadLines.get(0);
        	newAlarm.setAid(aoLine[0].toString());
        	newAlarm.setDescription(aoLine[8].toString());
        	newAlarm.setDirection(aoLine[7].toString());
        	newAlarm.setLocation(aoLine[6].toString());
        	newAlarm.setServiceImpact(aoLine[3].toString());
        	newAlarm.setType(aoLine[2].toString());
        	newAlarm.setTL1Severity(aoLine[1].toString());
        	newAlarm.setNumber(AlarmTL1Helper.extractAlarmId(aoLine[10].toString()));
            newAlarm.setDateTime(AlarmTL1Helper.formatDateTime(aoLine[11].toString(), aoLine[4].toString(), aoLine[5].toString()));
            newAlarm.setAlarmClass(AlarmTL1Helper.extractAlarmAoClass(message.getCommandName()));
            newAlarm.setPortMode(aoLine[12].toString());
        
        }else {
        	// Any other message type is reported by command name and causes no change.
        	ErrorReporting.display(message.getCommandName());
        	return;
        }

        // The message's own timestamp serves as both the occurrence time and the new refresh time.
        final Date lastRefr=message.getDateObject();
        newAlarm.setOccuranceTime(lastRefr);
        // isRaise on the parsed alarm chooses between add and remove. Change events go out before
        // the refresh time is updated. An AlarmException skips both the events and the refresh for
        // that message. The map lock keeps this update serialized with a retrieval running on
        // another thread.
        SwingUtilities.invokeLater( new Runnable() {
        	public void run() {
        		try {
        			if( newAlarm.isRaise() ) {
        				addAlarm( newAlarm,false);
        			} else {
        				removeAlarm(newAlarm);
        			}
        			sendAlarmChangeEvents(newAlarm);
        			setLastRefreshTime(lastRefr);
        		} catch( AlarmException ex ) {
        			ErrorReporting.display( ex );
        		}
        	}
        });
    }

    //-----------------------------------------------------------------------------------------
    // Adds an alarm
    //-----------------------------------------------------------------------------------------
    private void addAlarm( AlarmData alarm, boolean audit ) throws AlarmException {
        // Both counters are fed before the presence check. A repeated raise with an existing key
        // therefore still reaches both AlarmCounts, although the map keeps its first entry.
        synchronized( alarmMap ) {
            alarmCountsMain.processAlarm( alarm );
            alarmCountsCheck.processAlarm( alarm );
            if( !alarmMap.containsKey(alarm.getKey()) ) {
                alarmMap.put( alarm.getKey(), alarm );
            }
        }
    }

    //-----------------------------------------------------------------------------------------
    // Removes an alarm
    //-----------------------------------------------------------------------------------------
    private void removeAlarm( AlarmData alarm ) throws AlarmException {
        // Removal matches by key only. The clearing alarm itself is what the counters process, and
        // they are fed even when the key is absent and the map is unchanged.
        synchronized( alarmMap ) {
            alarmCountsMain.processAlarm( alarm );
            alarmCountsCheck.processAlarm( alarm );
            if( alarmMap.containsKey(alarm.getKey()) ) {
                alarmMap.remove( alarm.getKey() );
            }
        }
    }

    private void confirmAlarmCounts() {
        int maxSeverity = AlarmSeverity.values().length;
        ArrayList<Integer> compare= new ArrayList<Integer>(maxSeverity); 
        synchronized( alarmMap ) {
            Collection<AlarmData> values = alarmMap.values();
            Iterator<AlarmData> i = values.iterator();
            while( i.hasNext() ) {	
                AlarmData data = (AlarmData)i.next();
            }
        }
    }

    //-----------------------------------------------------------------------------------------
    // Requests that all active alarms be retrieved.
    //-----------------------------------------------------------------------------------------
    public void manualRefresh() {
        // Runs a retrieval with the audit flag set, dispatched to a non-AWT thread by
        // retrieveAlarms.
        retrieveAlarms( true );
    }

    //-----------------------------------------------------------------------------------------
    // Request all active alarms
    // RTRV-NETYPE is sent first. If it is rejected as "Command Not Valid" the
    // uncommissioned retrieve is used, otherwise the commissioned retrieve is used.
    //-----------------------------------------------------------------------------------------
    final String RTRV_ALARMS_MSG = "Retrieving active alarms";

    /**
     * Matched exactly but case-insensitively in isEnvAlarm and isComAlarm, and compiled as a regex
     * by the class-based query methods.
     */
    public static final String ENV_ALARMS = "ENV";
    public static final String COM_ALARMS = "COM";
    
    
    /**
     * Sends RTRV-COND-ALL, then RTRV-ALM-ENV with its second send field set to "ALL". The map is
     * cleared and the check counter reset only if the condition retrieve succeeded. On failure a
     * dialog is shown and the existing map is kept.
     */
    private void retrieveAlarmsCommissionedNE( boolean audit  ) {
        RTRV_COND_ALL rtrvCondAll = new RTRV_COND_ALL();
        RTRV_ALM_ENV rtrvAlmEnv = new RTRV_ALM_ENV();
        rtrvAlmEnv.sendData[1] = "ALL";
        
        TL1Helper2 allAlmError = TL1Helper2.sendCommandsSilent(myContainer, rtrvCondAll);
        TL1Helper2 envAlmError = TL1Helper2.sendCommandsSilent(myContainer, rtrvAlmEnv);

        if( allAlmError.allSuccessful()) {
            synchronized( alarmMap ) {
                alarmMap.clear();
            } 
            alarmCountsCheck.reset();
        } else {
            CraftDialogs.DisplayFailure(myContainer,
            		"Active Alarms",
                    TL1Helper2.formatFailureWithReason(RTRV_ALARMS_MSG, allAlmError.getLastError()));
        } 
       
        if (allAlmError.allSuccessful()) {
        	processRegularAlarms(rtrvCondAll,audit);
        }

        // Environmental results are applied whenever their own command succeeded. If only the
        // condition retrieve failed, they are added on top of the uncleared map, and entries whose
        // key is already present are kept as they were.
        if (envAlmError.allSuccessful()) {
        	processEnvironmentalAlarms(rtrvAlmEnv,audit);
        }

        // If the counts differ, the check object becomes the main counter and a fresh check
        // counter starts. If they are equal, the check counter keeps accumulating until the next
        // successful retrieval resets it.
        if (!alarmCountsMain.equals(alarmCountsCheck)) {
            alarmCountsMain = alarmCountsCheck;
            alarmCountsCheck = new AlarmCounts();
        }
    }

    /**
     * Same sequence as the commissioned version, but with a single RTRV-ALM-ALL and no
     * environmental retrieve.
     */
    private void retrieveAlarmsUncommissionedNE( boolean audit  ) {
        RTRV_ALM_ALL rtrvAlmAll = new RTRV_ALM_ALL();
        TL1Helper2 allAlmError = TL1Helper2.sendCommandsSilent(myContainer, rtrvAlmAll);

        if( allAlmError.allSuccessful()) {
            synchronized( alarmMap ) {
                alarmMap.clear();
            } 
            alarmCountsCheck.reset();
        } else {
            CraftDialogs.DisplayFailure(	myContainer,
            		"Active Alarms",
                    TL1Helper2.formatFailureWithReason(RTRV_ALARMS_MSG, allAlmError.getLastError()));
        } 
       
        if (allAlmError.allSuccessful()) {
        	processRegularAlarms(rtrvAlmAll,audit);
        }

        if (!alarmCountsMain.equals(alarmCountsCheck)) {
            alarmCountsMain = alarmCountsCheck;
            alarmCountsCheck = new AlarmCounts();
        }
    }

    
    /**
     * Runs on a non-AWT thread. A successful RTRV-NETYPE leads to the commissioned retrieve. A
     * failure whose comment contains "Command Not Valid" leads to the uncommissioned one. Any
     * other failure still falls back to the commissioned retrieve.
     */
    private void retrieveAlarms(final boolean audit  ) {
    	Runnable notWithAwt = new Runnable(){
    		public void run() {
    			RTRV_NETYPE rtrvNeType = new RTRV_NETYPE();
    			TL1Helper2 rtrvNeTypeResponse = TL1Helper2.sendCommandsSilent(myContainer, rtrvNeType);

    			if( rtrvNeTypeResponse.allSuccessful()) {
    				retrieveAlarmsCommissionedNE(audit);
    			}else if (rtrvNeType.getLastComment().contains("Command Not Valid")) {
    				retrieveAlarmsUncommissionedNE(audit);
    			}else {
    				retrieveAlarmsCommissionedNE(audit);	
    			}
    		}
    	};
    	ThreadControl.runNotWithAwtEventThread(notWithAwt);
    }
    //-----------------------------------------------------------------------------------------
    // Receives the response to the active alarms request
    //-----------------------------------------------------------------------------------------
    private void processRegularAlarms( final RTRV_COND_ALL rtrvCondAll, boolean audit  ) {
        // Builds one AlarmData per response row and adds it. An AlarmException is reported and the
        // loop goes on with the next row. No change events are sent per alarm here; only the
        // single refresh at the end, taken from the response's timestamp.
        int numberOfAlarms = rtrvCondAll.getPayloadLineCount();
        for( int i = 0; i < numberOfAlarms; i++ ) {
            Object[] tl1Row = (Object[])rtrvCondAll.payloadLines.get(i);
            final AlarmData newAlarm = new AlarmData();
            newAlarm.setAid(tl1Row[0].toString());
            newAlarm.setDescription(tl1Row[10].toString());
            newAlarm.setAlarmClass(tl1Row[1].toString());
            String tl1Severity = tl1Row[2].toString();
            // An NA severity cannot be processed, so treat it as a warning
            if (tl1Severity.equals("NA")) {
            	tl1Severity=AlarmSeverity.WARNING.getTL1();
            }
            newAlarm.setTL1Severity(tl1Severity);
            newAlarm.setDirection(tl1Row[8].toString());
            newAlarm.setLocation(tl1Row[7].toString());
            newAlarm.setServiceImpact(tl1Row[4].toString());
            newAlarm.setType(tl1Row[3].toString());
            newAlarm.setPortMode(tl1Row[13].toString());
            newAlarm.setNumber(AlarmTL1Helper.extractAlarmId(tl1Row[12].toString()));
            newAlarm.setDateTime(AlarmTL1Helper.formatDateTime(tl1Row[11].toString(), tl1Row[5].toString(), tl1Row[6].toString()));
            try {
                addAlarm( newAlarm, audit );
            } catch (AlarmException e) {
                ErrorReporting.display(e);
            }
        }
        setLastRefreshTime(rtrvCondAll.getDateObject());
    }

    /**
     * The RTRV-ALM-ALL row layout differs from RTRV-COND-ALL: description, alarm number and year
     * come from other columns, and there is no NA-to-warning mapping, so the row's severity text
     * is passed through unchanged.
     */
    private void processRegularAlarms( final RTRV_ALM_ALL rtrvAlmAll, boolean audit  ) {
        int numberOfAlarms = rtrvAlmAll.getPayloadLineCount();
        for( int i = 0; i < numberOfAlarms; i++ ) {
            Object[] tl1Row = (Object[])rtrvAlmAll.payloadLines.get(i);
            AlarmData newAlarm = new AlarmData();
            newAlarm.setAid(tl1Row[0].toString());
            newAlarm.setDescription(tl1Row[9].toString());
            newAlarm.setAlarmClass(tl1Row[1].toString());
            newAlarm.setTL1Severity(tl1Row[2].toString());
            newAlarm.setDirection(tl1Row[8].toString());
            newAlarm.setLocation(tl1Row[7].toString());
            newAlarm.setServiceImpact(tl1Row[4].toString());
            newAlarm.setType(tl1Row[3].toString());
            newAlarm.setPortMode(tl1Row[13].toString());
            newAlarm.setNumber(AlarmTL1Helper.extractAlarmId(tl1Row[11].toString()));
            newAlarm.setDateTime(AlarmTL1Helper.formatDateTime(tl1Row[12].toString(), tl1Row[5].toString(), tl1Row[6].toString()));
            try {
                addAlarm( newAlarm, audit );
            } catch (AlarmException e) {
                ErrorReporting.display(e);
            }
        }
        setLastRefreshTime(rtrvAlmAll.getDateObject());
    }

    /**
     * Fills the same fixed class, port mode, service impact, direction and location as the ENV
     * branch of aoReceived. Only AID, description, severity, type, number and date come from the
     * row.
     */
    private void processEnvironmentalAlarms( final RTRV_ALM_ENV rtrvAlmEnv, boolean audit  ) {
        int numberOfAlarms = rtrvAlmEnv.getPayloadLineCount();
        for( int i = 0; i < numberOfAlarms; i++ ) {
            Object[] tl1Row = (Object[])rtrvAlmEnv.payloadLines.get(i);
            AlarmData newAlarm = new AlarmData();
            newAlarm.setAid(tl1Row[0].toString());
            newAlarm.setDescription(tl1Row[5].toString());
            newAlarm.setTL1Severity(tl1Row[1].toString());
            newAlarm.setType(tl1Row[2].toString());
            newAlarm.setPortMode("NONE");
            newAlarm.setNumber(AlarmTL1Helper.extractAlarmId(tl1Row[7].toString()));
            newAlarm.setDateTime(AlarmTL1Helper.formatDateTime(tl1Row[6].toString(), tl1Row[3].toString(), tl1Row[4].toString()));
            newAlarm.setServiceImpact(AlarmServiceImpact.NSA.getTl1String());
            newAlarm.setAlarmClass("ENV");
            newAlarm.setDirection("");
            newAlarm.setLocation("");
            try {
                addAlarm( newAlarm, audit );
            } catch (AlarmException e) {
                ErrorReporting.display(e);
            }
        }
        setLastRefreshTime(rtrvAlmEnv.getDateObject());
    }

    //-----------------------------------------------------------------------------------------
    // Returns all the alarm data for display
    //-----------------------------------------------------------------------------------------
    public ArrayList<ArrayList<Object>> getAllAlarms() {
        // Copies the rows under the lock, so the caller can iterate without holding it. The order
        // follows HashMap iteration and is unspecified.
        ArrayList<ArrayList<Object>> returnData = new ArrayList<ArrayList<Object>>();
        synchronized( alarmMap ) {
            Collection<AlarmData> values = alarmMap.values();
            Iterator<AlarmData> i = values.iterator();
            while( i.hasNext() ) {
                AlarmData data = (AlarmData)i.next();
                returnData.add(data.getDataForDisplay());
            }
        }
        return( returnData );
    }

    //-----------------------------------------------------------------------------------------
    // Returns all the alarm data
    //-----------------------------------------------------------------------------------------
    public ArrayList<AlarmData> getAllAlarmData() {
        // The list is new, but it holds the same AlarmData objects that are in the map, so changes
        // to them show up in the map.
        ArrayList<AlarmData> returnData = new ArrayList<AlarmData>();
        synchronized( alarmMap ) {
            Collection<AlarmData> values = alarmMap.values();
            Iterator<AlarmData> i = values.iterator();
            while( i.hasNext() ) {
                AlarmData data = (AlarmData)i.next();
                returnData.add(data);
            }
        }
        return( returnData );
    }

    //-----------------------------------------------------------------------------------------
    // Finds alarm information for the specified shelf/slot/port
    //-----------------------------------------------------------------------------------------
    public AlarmInformation getAlarmInformation( int shelf, int slot, int port ) {
        // Counts matching alarms per severity ordinal, collects them by severity and as display
        // rows, then builds a short summary. The class filter uses find, so any class containing
        // "ENV" or "COM" counts as such.
        AlarmInformation aInfo = new AlarmInformation();
        aInfo.shelf = shelf; aInfo.slot = slot; aInfo.port = port;

        // Put the COM and ENV alarms in a category by themselves
        Pattern ignoreP = Pattern.compile("(ENV|COM)");
        synchronized( alarmMap ) {
            Collection<AlarmData> values = alarmMap.values();
            Iterator<AlarmData> i = values.iterator();
            while( i.hasNext() ) {
                AlarmData data = (AlarmData)i.next();
                Matcher ignoreM = ignoreP.matcher(data.getAlarmClass());
                // COM and ENV alarms are skipped only when slot is not -1; a shelf-level query
                // with slot -1 includes them.
                if( !(ignoreM.find() && slot != -1) && data.matches(shelf, slot, port) ) {
                    int severity = data.getSeverity().ordinal();
                    Integer currentCount = (Integer)aInfo.counts.get( severity );
                    aInfo.counts.set( severity, currentCount.intValue() + 1 );
                    (aInfo.alarmsIndexedSeverity.get( severity )).add( data );
                    aInfo.alarmsForDisplay.add( data.getDataForDisplay() );
                }
            }
        }
        // Walks severities downward from CRITICAL to just above CLEAR and stops at the first with
        // a non-zero count. The summary is that count plus the severity's abbreviation, with "+"
        // added if any lower non-clear severity also has alarms. For example, 2 critical and 1
        // minor give "2", the critical abbreviation and "+". With no matching alarms, the summary
        // and highest severity keep AlarmInformation's initial values.
        for( int sev = AlarmSeverity.CRITICAL.ordinal(); sev > AlarmSeverity.CLEAR.ordinal(); sev-- ) {
            if( aInfo.counts.get(sev) > 0 ) {
                String plusMore = "";
                for( int c = sev-1; c > AlarmSeverity.CLEAR.ordinal(); c-- ) {
                    if( aInfo.counts.get(c) > 0 ) {
                        plusMore = "+";
                        break;
                    }
                }
                AlarmSeverity current = AlarmSeverity.values()[sev];
                aInfo.alarmSummary = new String( aInfo.counts.get(sev) + current.getAbbreviation() + plusMore );
                aInfo.highestSeverity = current;
                break;
            }
        }
        return( aInfo );
    }

    //-----------------------------------------------------------------------------------------
    // Finds alarm information for the specified shelf/slot
    //-----------------------------------------------------------------------------------------
    public AlarmInformation getAlarmInformation( int shelf, int slot ) {
        // Passes -1 for port, going through the same COM/ENV exclusion as any query with a real
        // slot.
        return( getAlarmInformation(shelf,slot,-1) );
    }

    //-----------------------------------------------------------------------------------------
    // Finds alarm information for the specified shelf
    //-----------------------------------------------------------------------------------------
    public AlarmInformation getAlarmInformation( int shelf ) {
        // Passes -1 for slot and port; with slot -1, the COM/ENV exclusion is off, so shelf totals
        // include those alarms.
        return( getAlarmInformation(shelf,-1,-1) );
    }
    
    /**
	 * Finds COM alarm information for the default shelf
	 * @return AlarmInformation object with the COM information
	 */
    public AlarmInformation getComAlarmInformation() {
    	// -1 is passed as the shelf.
    	return getComAlarmInformation(-1);
    }
    
    /**
	 * Finds COM alarm information for the specified shelf
	 * @param shelf - shelf to search
	 * @return AlarmInformation object with the COM information
	 */
    public AlarmInformation getComAlarmInformation( int shelf ) {
        
        // "COM" is used as a regex with slot and port -1. The flag set afterwards tells receivers
        // such as sendAlarmChangeEvents' listeners which category this summary covers.
        AlarmInformation aInfo = getAlarmInformation(COM_ALARMS, shelf, -1, -1);
        aInfo.isComAlarm = true;

        return( aInfo );
    }
    
    /**
	 * Finds ENV alarm information for the default shelf
	 * @return AlarmInformation object with the ENV information
	 */
    public AlarmInformation getEnvAlarmInformation() {
    	// -1 is passed as the shelf.
    	return getEnvAlarmInformation(-1);
    }
    
    /**
	 * Finds ENV alarm information for the specified shelf
	 * @param shelf - shelf to search
	 * @return AlarmInformation object with the ENV information
	 */
    public AlarmInformation getEnvAlarmInformation( int shelf ) {
        
    	// Same as the COM version, using the "ENV" class pattern and setting the ENV flag.
    	AlarmInformation aInfo = getAlarmInformation(ENV_ALARMS, shelf, -1, -1);
    	aInfo.isEnvAlarm = true;

        return( aInfo );
    }
    
    /**
	 * Finds alarm information based on alarm class.  A searched alarm class can be partial.
	 * e.g. "COM"
	 * @param alarmClass - class of alarm searched
	 * @return - AlarmInformation object containing information with the searched alarmClass
	 */
    public AlarmInformation getAlarmInformation( String alarmClass) {
    	// All three location arguments are -1.
    	return getAlarmInformation(alarmClass, -1, -1, -1);
    }
    
    /**
	 * Finds alarm information for the specified shelf/slot/port and alarmClass
	 * @param alarmClass - can be partial.  e.g. "COM"
	 * @param shelf - shelf to search
	 * @param slot - slot to search
	 * @param port - port to search
	 * @return AlarmInformation object with the searched alarmClass information
	 */
    public AlarmInformation getAlarmInformation( String alarmClass, int shelf, int slot, int port ) {

        AlarmInformation aInfo = new AlarmInformation();
        // The class text is compiled as a regular expression and matched with find, so regex
        // metacharacters take effect. An invalid pattern throws PatternSyntaxException out of this
        // method.
        Pattern searchP = Pattern.compile(alarmClass);
        synchronized( alarmMap ) {
            Collection<AlarmData> values = alarmMap.values();
            Iterator<AlarmData> i = values.iterator();
            while( i.hasNext() ) {
                AlarmData data = (AlarmData)i.next();
                Matcher searchM = searchP.matcher(data.getAlarmClass());
                // Unlike the three-int overload, the class acts as an inclusion filter here; the
                // counting and summary steps are otherwise the same.
                if( searchM.find() && data.matches(shelf, slot, port) ) {
                    int severity = data.getSeverity().ordinal();
                    Integer currentCount = (Integer)aInfo.counts.get( severity );
                    aInfo.counts.set( severity, currentCount.intValue() + 1 );
                    (aInfo.alarmsIndexedSeverity.get( severity )).add( data );
                    aInfo.alarmsForDisplay.add( data.getDataForDisplay() );
                }
            }
        }
        for( int sev = AlarmSeverity.CRITICAL.ordinal(); sev > AlarmSeverity.CLEAR.ordinal(); sev-- ) {
            if( aInfo.counts.get(sev) > 0 ) {
                String plusMore = "";
                for( int c = sev-1; c > AlarmSeverity.CLEAR.ordinal(); c-- ) {
                    if( aInfo.counts.get(c) > 0 ) {
                        plusMore = "+";
                        break;
                    }
                }
                AlarmSeverity current = AlarmSeverity.values()[sev];
                aInfo.alarmSummary = new String( aInfo.counts.get(sev) + current.getAbbreviation() + plusMore );
                aInfo.highestSeverity = current;
                break;
            }
        }
        // The location fields are set only after the scan, from the arguments as given, including
        // any -1.
        aInfo.shelf = shelf; aInfo.slot = slot; aInfo.port = port;
        return( aInfo );
    }
    
    //=========================================================================================
    // Utility Routines
    //=========================================================================================

    //-----------------------------------------------------------------------------------------
    // Clears all alarms for a particular shelf
    //-----------------------------------------------------------------------------------------
    private void removeAlarmsShelf( int shelfNum ) {
        // Removing while iterating values() would throw ConcurrentModificationException. Each
        // matching alarm is therefore handled by a task scheduled on a non-AWT thread, which takes
        // the map lock itself once this block has released it. CLEAR is set on the object clone
        // returns, not on the entry being iterated.
        synchronized( alarmMap ) {
            Collection<AlarmData> values = alarmMap.values();
            Iterator<AlarmData> i = values.iterator();
            while( i.hasNext() ) {
                AlarmData data = (AlarmData)i.next();
                if( data.getShelfNum() == shelfNum ) {
                    final AlarmData copy = (AlarmData)data.clone();
                    copy.setSeverity( AlarmSeverity.CLEAR );
                    Runnable delegate = new Runnable() {
                        public void run() {
                            try {
                                removeAlarm( copy );
                                // Each removal sends its own change events and refresh event, so
                                // deleting a shelf with several alarms produces several rounds of
                                // events.
                                sendAlarmChangeEvents( copy );
                                sendAlarmRefreshEvent();
                            } catch( Throwable t ) {
                                ErrorReporting.display( t );
                            }
                        }
                    };
                    ThreadControl.runLaterNotWithAwtEventThread(delegate);
                }
            }
        }
    }

    //-----------------------------------------------------------------------------------------
    // Extracts the shelf number from an AID
    //-----------------------------------------------------------------------------------------
    static int extractShelfNumber( String aid ) {
        // Uses the first match anywhere in the string: a run of uppercase letters or digits, a
        // dash, then digits. So "ABC-3-5" gives 3. No match gives -1. A digit run too long for int
        // makes parseInt throw, which is reported and also gives -1.
        String aidRE = "[A-Z0-9]+-([0-9]+)";
        Pattern searchP = Pattern.compile(aidRE);
        Matcher searchM = searchP.matcher(aid);
        boolean found = searchM.find();
        if( found ) {
            try {
                return( Integer.parseInt(searchM.group(1), 10) );
            } catch( Throwable t ) {
                ErrorReporting.display( t );
                return( -1 );
            }
        } else {
            return( -1 );
        }
    }
    
    
    //-----------------------------------------------------------------------------------------
    // Extracts the slot number from an AID
    //-----------------------------------------------------------------------------------------
    static int extractSlotNumber( String aid ) {
        // Takes the digits after the second dash, so "ABC-3-5" gives 5, while "ABC-3" has no match
        // and gives -1.
        String aidRE = "[A-Z0-9]+-[0-9]+-([0-9]+)";
        Pattern searchP = Pattern.compile(aidRE);
        Matcher searchM = searchP.matcher(aid);
        if( searchM.find() ) {
            try {
                return( Integer.parseInt(searchM.group(1), 10) );
            } catch( Throwable t ) {
                ErrorReporting.display( t );
                return( -1 );
            }
        } else {
            return( -1 );
        }
    }

    //-----------------------------------------------------------------------------------------
    // Extracts the port number from an AID
    //-----------------------------------------------------------------------------------------
    static int extractPortNumber( String aid ) {
        // Takes the digits after the third dash, so "ABC-3-5-7" gives 7.
        String aidRE = "[A-Z0-9]+-[0-9]+-[0-9]+-([0-9]+)";
        Pattern searchP = Pattern.compile(aidRE);
        Matcher searchM = searchP.matcher(aid);
        if( searchM.find() ) {
            try {
                return( Integer.parseInt(searchM.group(1), 10) );
            } catch( Throwable t ) {
                ErrorReporting.display( t );
                return( -1 );
            }
        } else {
            return( -1 );
        }
    }
    
	//-----------------------------------------------------------------------------------------
	// Determine COM or ENV alarms
	//-----------------------------------------------------------------------------------------
	private static boolean isComAlarm(String alarmClass) {
		// An exact, case-insensitive comparison, unlike the regex find in the query methods. So
		// "com" passes here but not the "COM" pattern, and "XCOM" passes the pattern but not this
		// test.
		return (alarmClass.equalsIgnoreCase(COM_ALARMS));
	}

	private static boolean isEnvAlarm(String alarmClass) {
		return (alarmClass.equalsIgnoreCase(ENV_ALARMS));
	}

    //-----------------------------------------------------------------------------------------
    // Sends the appropriate events when an alarm add or removal occurs
    //-----------------------------------------------------------------------------------------
    private void sendAlarmChangeEvents( final AlarmData alarm ) {
        // COM and ENV alarms are summarized over the default shelf -1, and the shelf field is then
        // overwritten with the shelf parsed from the alarm's AID by AIDHelper. Other alarms are
        // summarized for their own shelf, slot and port. The summary is computed on the calling
        // thread under the map lock; only the firing goes to the AWT thread.
        final AlarmInformation aInfo;
        if( isComAlarm(alarm.getAlarmClass()) ) {
            aInfo = getComAlarmInformation();
            aInfo.shelf = AIDHelper.extractShelfNumber(alarm.getAid());
        } else if( isEnvAlarm(alarm.getAlarmClass()) ) {
			aInfo  = getEnvAlarmInformation();
			aInfo.shelf = AIDHelper.extractShelfNumber(alarm.getAid());
        } else {
            int shelf = alarm.getShelfNum();
            int slot = alarm.getSlotNum();
            int port = alarm.getPortNum();
            aInfo = getAlarmInformation(shelf,slot,port);
        }
        Runnable withAwt = new Runnable() {
            public void run() {
                // The counts event is fired before the event carrying the alarm itself.
                CraftEvent event = new CraftEvent(EventType.ALARM_COUNTS_CHANGE, aInfo);
                myContainer.craft.eventManager.triggerEvent(event);
                event = new CraftEvent(EventType.ALARM_CHANGE, alarm);
                myContainer.craft.eventManager.triggerEvent(event);
            }
        };
        ThreadControl.runLaterWithAwtEventThread(withAwt);
    }
    
    private void sendAlarmRefreshEvent() {
        // The time is read when the task runs, not when it is scheduled, so several quick calls
        // can all report the latest refresh time.
        Runnable withAwt = new Runnable() {
            public void run() {
                CraftEvent event = new CraftEvent(EventType.ALARM_REFRESH, getLastRefreshTime());
                myContainer.craft.eventManager.triggerEvent(event);
            }
        };
        ThreadControl.runLaterWithAwtEventThread(withAwt);
    }

}
