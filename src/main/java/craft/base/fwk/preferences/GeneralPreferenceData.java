/*
 * Holds one set of general preference values together with Radius server and SNMP settings, each
 * group kept both as AppPrefData objects and as string-to-string maps, plus a class-wide table of
 * default values keyed by preference name. Every field is public and is also exposed through
 * getters and setters that hand out and store the live references, so callers read and fill the
 * maps in place rather than through copies. The static block builds the default table once, when
 * the class loads. clear empties the maps and then drops most references, so the instance cannot
 * be used again until its setters supply new objects.
 */
package craft.base.fwk.preferences;

import java.util.HashMap;
import java.util.Map;

public class GeneralPreferenceData {

    /**
     * Preference names; each one is the key under which the matching constant in the next group is
     * stored in DEFAULTVALUESMAP.
     */
    public static final String NEMODEPREFKEY ="NE MODE";
    public static final String ALARMCORRELATIONPREFKEY ="ALARM CORRELATION";
    public static final String SHELFSYNCHPREFKEY ="SHELF SYNCH";
    public static final String AIRFILTERREPALARMPREFKEY ="AIR FILTER REPLACEMENT ALARM";
    public static final String AIRFILTERREPTIMERPREFKEY ="AIR FILTER REPLACEMENT TIMER";
    public static final String NDPMODEPREFKEY ="NDP MODE";
    public static final String TCASUPPRESSIONPREFKEY ="TCA SUPPRESSION";
    public static final String AUTOPROVFACPREFKEY ="AUTO FACILITY PROVISIONING";
    public static final String DOCAUTODELLOSPREFKEY ="AUTO SQUELCH";
    public static final String AUTOEQUIPPINGPREFKEY ="SHELF AUTO EQUIPPING";
    public static final String OTNPATHWAITPREFKEY ="OTN PATH WAIT TO RESTORE TIME";
    public static final String LFALARMPREFKEY ="LINE FLAPPING ALARM";
    public static final String LFATHRESHOLDPREFKEY ="LINE FLAPPING ALARM THRESHOLD";
    public static final String ETH10GMAPPINGPREFKEY ="ETH 10G MAPPING";
    public static final String LFACLEARTIMEPREFKEY ="LINE FLAPPING ALARM CLEAR TIME";
    public static final String LFARAISETIMEPREFKEY ="LINE FLAPPING ALARM RAISETIME";
    public static final String CSCTRLPREFKEY ="CS CONTROL";
    
    /**
     * Defaults are all strings, even the numeric ones, so any reader of DEFAULTVALUESMAP gets text
     * and must parse numbers itself.
     */
    public static final String NEMODEDEFAULT  = "SONET";
    public static final String ALARMCORRELATIONDEFAULT = "OFF";
    public static final String SHELFSYNCHDEFAULT = "YES";
    public static final String AIRFILTERREPALARMDEFAULT = "DISABLE";
    public static final String AIRFILTERREPTIMERDEFAULT = "";
    public static final String NDPMODEDEFAULT = "ENABLED";
    public static final String TCASUPPRESSIONDEFAULT = "DISABLED";
    public static final String AUTOPROVFACDEFAULT = "ON";
    public static final String DOCAUTODELLOSDEFAULT = "NO";
    public static final String AUTOEQUIPPINGDEFAULT = "ENABLED";
    public static final String OTNPATHWTRDEFAULT = "5";
    public static final String LFALARMDEFAULT = "DISABLE";
    public static final String LFATHRESHOLDDEFAULT = "3";
    public static final String ETH10GMAPPINGDEFAULT = "10.7G - GFP/OPU2 (Standard MAC transparent)";
    public static final String LFACLEARTIMEDEFAULT = "600";
    public static final String LFARAISETIMEDEFAULT = "300";
    public static final String CSCTRLDEFAULT = "DISABLED";
    
   
	/**
	 * Each AppPrefData is built here with a fixed string argument; this class only holds it and
	 * hands it out through its getter.
	 */
	public AppPrefData slatAppPrefData = new AppPrefData("OME SLAT");
    /**
     * Declared as HashMap rather than Map, so its getter and setter use HashMap as well; it is the
     * one map that clear empties but leaves assigned.
     */
    public HashMap<String,String> preferenceValues = new HashMap<String,String>();
    public AppPrefData primaryServerData = new AppPrefData("Primary Radius Server");
    public AppPrefData secondaryServerData = new AppPrefData("Secondary Radius Server");
    /**
     * These maps start empty and nothing in this class fills them, so their contents come only
     * from callers writing through the getters or replacing them through the setters.
     */
    public Map<String,String> primaryserverDataMap = new HashMap<String,String>();
    public Map<String,String> secondaryServerDataMap = new HashMap<String,String>();
    public AppPrefData ipList = new AppPrefData("SNMP IP Address");
    public AppPrefData udpList = new AppPrefData("SNMP UDP Port");
    public AppPrefData uidList = new AppPrefData("SNMP UID");
    public AppPrefData versionList = new AppPrefData("SNMP Version");
    public AppPrefData trapconfigList = new AppPrefData("SNMP Trap Config");
    public AppPrefData uapList = new AppPrefData("SNMP UAP");
    /**
     * SNMP maps; six of them match the six SNMP AppPrefData fields above by name, while
     * destinationMap has no AppPrefData partner.
     */
    public Map<String,String> destinationMap = new HashMap<String,String>();
    public Map<String,String> ipMap = new HashMap<String,String>();
    public Map<String,String> udpMap = new HashMap<String,String>();
    public Map<String,String> uidMap = new HashMap<String,String>();
    public Map<String,String> versionMap = new HashMap<String,String>();
    public Map<String,String> trapConfigMap = new HashMap<String,String>();
    public Map<String,String> uapMap = new HashMap<String,String>();
    
    /**
     * Static and mutable: one map shared by every instance and left untouched by clear, so a put
     * from any caller changes the defaults seen everywhere.
     */
    public static Map<String,String> DEFAULTVALUESMAP = new HashMap<String,String>();
    
     static {
    DEFAULTVALUESMAP.put(NEMODEPREFKEY,NEMODEDEFAULT);
    DEFAULTVALUESMAP.put(ALARMCORRELATIONPREFKEY,ALARMCORRELATIONDEFAULT);
    DEFAULTVALUESMAP.put(SHELFSYNCHPREFKEY,SHELFSYNCHDEFAULT);
    DEFAULTVALUESMAP.put(AIRFILTERREPALARMPREFKEY,AIRFILTERREPALARMDEFAULT);
    DEFAULTVALUESMAP.put(AIRFILTERREPTIMERPREFKEY,AIRFILTERREPTIMERDEFAULT);
    DEFAULTVALUESMAP.put(NDPMODEPREFKEY,NDPMODEDEFAULT);
    DEFAULTVALUESMAP.put(TCASUPPRESSIONPREFKEY,TCASUPPRESSIONDEFAULT);
    DEFAULTVALUESMAP.put(AUTOPROVFACPREFKEY,AUTOPROVFACDEFAULT);
    DEFAULTVALUESMAP.put(DOCAUTODELLOSPREFKEY,DOCAUTODELLOSDEFAULT);
    DEFAULTVALUESMAP.put(AUTOEQUIPPINGPREFKEY,AUTOEQUIPPINGDEFAULT);
    DEFAULTVALUESMAP.put(OTNPATHWAITPREFKEY,OTNPATHWTRDEFAULT);
    DEFAULTVALUESMAP.put(LFALARMPREFKEY,LFALARMDEFAULT);
    DEFAULTVALUESMAP.put(LFATHRESHOLDPREFKEY,LFATHRESHOLDDEFAULT);
    DEFAULTVALUESMAP.put(ETH10GMAPPINGPREFKEY,ETH10GMAPPINGDEFAULT);
    DEFAULTVALUESMAP.put(LFACLEARTIMEPREFKEY,LFACLEARTIMEDEFAULT);
    DEFAULTVALUESMAP.put(LFARAISETIMEPREFKEY,LFARAISETIMEDEFAULT);
    DEFAULTVALUESMAP.put(CSCTRLPREFKEY,CSCTRLDEFAULT);

    }
    
    /**
     * Nothing to do here because every instance field has its own initializer; a new object starts
     * with empty maps and freshly built AppPrefData objects.
     */
    public GeneralPreferenceData(){
    	
    }

	public AppPrefData getSlatAppPrefData() {
		return slatAppPrefData;
	}

	public void setSlatAppPrefData(AppPrefData slatAppPrefData) {
		this.slatAppPrefData = slatAppPrefData;
	}

	/**
	 * Returns the live map, not a copy, so changes made by the caller are seen by this object and
	 * the other way round.
	 */
	public HashMap<String, String> getPreferenceValues() {
		return preferenceValues;
	}

	/**
	 * Stores the caller's map itself, so later changes by either side are shared; the map must not
	 * be null, because clear calls clear on it before anything else.
	 */
	public void setPreferenceValues(HashMap<String, String> preferenceValues) {
		this.preferenceValues = preferenceValues;
	}

	public AppPrefData getPrimaryServerData() {
		return primaryServerData;
	}

	public void setPrimaryServerData(AppPrefData primaryServerData) {
		this.primaryServerData = primaryServerData;
	}

	public AppPrefData getSecondaryServerData() {
		return secondaryServerData;
	}

	public void setSecondaryServerData(AppPrefData secondaryServerData) {
		this.secondaryServerData = secondaryServerData;
	}

	public Map<String, String> getPrimaryserverDataMap() {
		return primaryserverDataMap;
	}

	public void setPrimaryserverDataMap(Map<String, String> primaryserverDataMap) {
		this.primaryserverDataMap = primaryserverDataMap;
	}

	public Map<String, String> getSecondaryServerDataMap() {
		return secondaryServerDataMap;
	}

	public void setSecondaryServerDataMap(Map<String, String> secondaryServerDataMap) {
		this.secondaryServerDataMap = secondaryServerDataMap;
	}

	public AppPrefData getIpList() {
		return ipList;
	}

	public void setIpList(AppPrefData ipList) {
		this.ipList = ipList;
	}

	public AppPrefData getUdpList() {
		return udpList;
	}

	public void setUdpList(AppPrefData udpList) {
		this.udpList = udpList;
	}

	public AppPrefData getUidList() {
		return uidList;
	}

	public void setUidList(AppPrefData uidList) {
		this.uidList = uidList;
	}

	public AppPrefData getVersionList() {
		return versionList;
	}

	public void setVersionList(AppPrefData versionList) {
		this.versionList = versionList;
	}

	public AppPrefData getTrapconfigList() {
		return trapconfigList;
	}

	public void setTrapconfigList(AppPrefData trapconfigList) {
		this.trapconfigList = trapconfigList;
	}

	public AppPrefData getUapList() {
		return uapList;
	}

	public void setUapList(AppPrefData uapList) {
		this.uapList = uapList;
	}

	public Map<String, String> getDestinationMap() {
		return destinationMap;
	}

	public void setDestinationMap(Map<String, String> destinationMap) {
		this.destinationMap = destinationMap;
	}

	public Map<String, String> getIpMap() {
		return ipMap;
	}

	public void setIpMap(Map<String, String> ipMap) {
		this.ipMap = ipMap;
	}

	public Map<String, String> getUdpMap() {
		return udpMap;
	}

	public void setUdpMap(Map<String, String> udpMap) {
		this.udpMap = udpMap;
	}

	public Map<String, String> getUidMap() {
		return uidMap;
	}

	public void setUidMap(Map<String, String> uidMap) {
		this.uidMap = uidMap;
	}

	public Map<String, String> getVersionMap() {
		return versionMap;
	}

	public void setVersionMap(Map<String, String> versionMap) {
		this.versionMap = versionMap;
	}

	public Map<String, String> getTrapConfigMap() {
		return trapConfigMap;
	}

	public void setTrapConfigMap(Map<String, String> trapConfigMap) {
		this.trapConfigMap = trapConfigMap;
	}

	public Map<String, String> getUapMap() {
		return uapMap;
	}

	public void setUapMap(Map<String, String> uapMap) {
		this.uapMap = uapMap;
	}

	
	/**
	 * After this runs, every field except preferenceValues is null, so getters return null, and a
	 * second call throws NullPointerException on primaryserverDataMap unless the setters have put
	 * new maps back first.
	 */
	public void clear(){
		// Each map is emptied before its field is set to null, so a caller still holding a map
		// obtained from a getter also sees it empty.
		preferenceValues.clear();
		primaryserverDataMap.clear();
		secondaryServerDataMap.clear();
		destinationMap.clear();
		ipMap.clear();
		udpMap.clear();
		uidMap.clear();
		versionMap.clear();
		trapConfigMap.clear();
		uapMap.clear();
		// From here on references are only dropped: the AppPrefData objects are not emptied,
		// preferenceValues stays assigned but empty, and the static DEFAULTVALUESMAP keeps all its
		// entries.
		primaryServerData = null;
		secondaryServerData = null;
		slatAppPrefData = null;
		primaryserverDataMap = null;
		secondaryServerDataMap = null;
		ipList = null;
		udpList = null;
		uidList =null;
		versionList = null;
		trapconfigList = null;
		uapList = null;
		destinationMap = null;
		ipMap = null;
		udpMap = null;
		uidMap = null;
		versionMap = null;
		trapConfigMap = null;
		uapMap = null;
	}
    
    
}
