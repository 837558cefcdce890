/*
 * Builds and runs the main craft window. The constructor puts the session's TID and IP into the
 * title, loads the user preferences or seeds them with defaults, and records whether file access
 * is allowed. initialise builds the navigation tree from an RTRV-SHELF reply and sets up the
 * frame. It then queues work on the Swing event thread: installing the selected node's menu bar
 * and panel, starting the alarm and restart listeners, and, when the window is visible, picking
 * the first application to load. Most methods read selectedTreeNode, while destroy and cleanUp
 * release the listeners and the preference objects.
 */
package craft.base.fwk.gui;

import craft.base.app.alarms.framework.AlarmManager;
import craft.base.app.alarms.framework.AlarmResource;
import craft.base.fwk.Craft;
import craft.base.fwk.nav.DefaultTree;
import craft.base.fwk.nav.NeNode;
import craft.base.fwk.nav.Node;
import craft.base.fwk.nav.ShelfNode;
import craft.base.fwk.nav.ShelfSession;
import craft.base.fwk.preferences.ApplicationPreferences;
import craft.base.fwk.preferences.ApplicationPreferencesI;
import craft.base.fwk.preferences.GeneralPreferenceData;
import craft.base.fwk.state.CraftStateManager;
import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.RTRV_SHELF;
import craft.base.fwk.util.CraftDialogs;
import craft.base.fwk.util.ErrorReporting;
import craft.base.fwk.util.Imaging;
import craft.base.fwk.util.SystemResources;
import craft.base.fwk.util.TL1Helper2;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.tree.TreeNode;

/**
 * CraftContainer is the top level container describing the Craft Window within a 
 * Craft application. It contains, as part of it's content pane, the application
 * tree and application components corresponding to the current branch selected
 * in the tree.
 * 
 * This class contains a handle to the Craft and hence has access to other
 * Craft components such statemanager and alarmManager.
 */
public class CraftContainer extends CraftFrame implements ActionListener,AlarmResource,ComponentListener{

    private static final long serialVersionUID = 1L;

    
    /**
     * Initial frame size in pixels, applied by initialise; the fields are static, so every
     * instance shares them.
     */
    private static int frameWidth = 900;
    private static int frameHeight = 700;

    private TL1Session tl1Session = null;
    private AlarmManager alarmManager = null;
    private RestartListener restartListener = null;

    public Craft craft = null;
    
    /**
     * Cached by getCraftType for all instances; it stays null when neither menu data class is
     * found, so the class lookups are tried again on the next call.
     */
    private static  String craftType = null;

    // split panel containing tree to left and application on the right.
    private JSplitPane splitpane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    /**
     * Built by createTree or created empty by setSelectedShelf; several methods check it for null,
     * but disposeAllDetachedApp and unloadAllApplications expect it to exist.
     */
    private DefaultTree defaultTree = null;
    /**
     * When false, addMainPanel puts the session panel straight into the content pane, with no
     * split pane and no tree.
     */
    private boolean displayTree = true;
    private Node selectedTreeNode = null;
    /**
     * Decides whether the frame is shown, whether createTree re-applies the tree's selection and
     * whether initialise launches a default application.
     */
    public boolean containerVisible = true;
	private SystemResources resources = new SystemResources();
	/**
	 * Preferences are stored in a fixed folder under the user's home directory.
	 */
	private static String userConfigurationPath  = System.getProperty("user.home") + File.separator + ".ciena_desktop" + File.separator + "sitemanager";
	public ApplicationPreferencesI preferenceService = null;
	public GeneralPreferenceData preferenceData  = null;
    /**
     * Creates a bare frame; craft, session and preferences keep their null defaults.
     */
    public CraftContainer() {
	
	}
    public GeneralPreferenceData getPreferenceData() {
    	return preferenceData;
    }
	public CraftContainer(Craft craft,boolean treestate,boolean containerVisible) {
	
	super("Craft");
	setName(this.resources.getProduct());
	this.craft = craft;
	this.tl1Session = craft.tl1Session;
	this.containerVisible = containerVisible;
	// The title is the TID, a slash, the IP address, then a dash and the tool name.
	setTitle(new StringBuilder().append(this.tl1Session.getCurrentTid())
			.append("/").append(this.tl1Session.getCurrentIp())
			.append(" - ").append(SystemResources.getTool())
			.toString());
	this.displayTree = treestate;
	
	this.preferenceService = new ApplicationPreferences(userConfigurationPath);
	this.preferenceData = new GeneralPreferenceData();
	((ApplicationPreferences)this.preferenceService).setUserNode(this.getClass());
	this.preferenceData.setPreferenceValues(this.preferenceService.getAllPropertyKeyValues(this.preferenceData.getSlatAppPrefData()));
	// Nothing is stored on first use, so the default map is written and then read back; either way
	// the loaded values come from the store.
	if(this.preferenceData.getPreferenceValues().isEmpty()){
		this.preferenceService.putProperty(this.preferenceData.getSlatAppPrefData(),
				GeneralPreferenceData.DEFAULTVALUESMAP);
		this.preferenceData.setPreferenceValues(this.preferenceService.getAllPropertyKeyValues(this.preferenceData.getSlatAppPrefData()));
	}
	
	getCurrentUpc();
	// Runs during construction, so any warning about denied access appears before initialise makes
	// the frame visible.
	checkForSignedApplet();
	
	
	
	}

    public DefaultTree createTree(){
    	// Get the shelfAid and ipAddress from rtrv-shelf cmd.
    	String shelfAid = null;
    	String shelfIp = null;
    	RTRV_SHELF rtrvShelf = new RTRV_SHELF();
    	// The command gets a ten second timeout; if its status is not COMPLD, shelfAid and shelfIp
    	// stay null and are still passed to createDefaultTree.
    	rtrvShelf.setTimeoutInSeconds(10);
    	TL1Helper2.sendCommandsSilent(CraftContainer.this, rtrvShelf);
    	if(rtrvShelf.getLastStatus()==null){
    		System.err.println("RTRV-SHELF - last status is null");
    	}
    	else if(rtrvShelf.getLastStatus().equals("COMPLD")){
    		
    	    	// The aid is the first field of the first reply row.
    	    	shelfAid = rtrvShelf.getDataAt(0,0).toString();
    	    	shelfIp = rtrvShelf.getDataAt(0,0).toString();
    	}
    	else{
    		StringBuffer errStrBuffer = new StringBuffer().append("RTRV-SHELF status is ").
    		append(rtrvShelf.getLastStatus()).append(" - ").append(rtrvShelf.getLastComment());
    		System.out.println(new String(errStrBuffer));
    	}
    	
    	defaultTree = craft.createDefaultTree(this, shelfAid,shelfIp);
    	if (defaultTree == null) {
    	    System.err.println("tree is null");
    	}
    	else if (containerVisible){
    		Node tmpNode=defaultTree.getSelectedNode();
    		if (tmpNode!= null) defaultTree.setSelectedTreeNode(tmpNode);
    	}
    	return defaultTree;
    }
 
    /**
     * Performs the following actions:
     * - creates the default tree from the current shelf selection
     * - initialises alarm listening component
     * - addcomponent for position change listener
     * - ensure correct window closure is performed (even if using 'X' in frame title bar)
     */
    public void initialise(){
    	// Must run before the invokeLater task, which reads selectedTreeNode. That field is set
    	// only through setSelectedTreeNode, so it has to be filled by the time the task runs or
    	// no menu bar or panel is added.
    	defaultTree = createTree();
    	setLocation(150, 150);
    	// The frame does not close itself; the CraftWindowAdapter added below calls craft.exit
    	// when the window is closing.
    	setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    	setFont(new Font("Arial", Font.PLAIN, 14));
    	getContentPane().setLayout(new BorderLayout());
    	setSize(frameWidth, frameHeight);
    	setResizable(true);
    	// Queued on the event thread, so the menu bar, panel, listeners and visibility are set
    	// after initialise returns; this task runs before the one that launchDefaultApp queues
    	// later.
    	SwingUtilities.invokeLater(new Runnable() {
        	public void run() {
            	setIconImage(Imaging.getIcon().getImage());
            	ShelfSession session = (selectedTreeNode == null) ? null : selectedTreeNode.getShelfSession();
            	if (session != null) {
            	    setJMenuBar(session.getMenuBar());
            	    addMainPanel(session.getPanel());
            	}
            	// On first use each call creates its listener and launches it with this container;
            	// the objects are kept in fields.
            	getAlarmManager();
            	getRestartListener();
            	setVisible(containerVisible);     
        	}
    	});
    	
    	addComponentListener(this);
    	
    	addWindowListener(new CraftWindowAdapter(craft));
    	if (containerVisible) launchDefaultApp();
    	// Wakes any thread waiting on the craft object; by this point the tree exists, but the
    	// queued Swing tasks may not have run yet.
    	synchronized(craft){ craft.notifyAll();}
    
    }
    
    /**
     * Frees the alarm manager and the restart listener.
     */
    public void destroy(){
    	// Each release nulls its field, so a second destroy does nothing and a later
    	// getAlarmManager creates a new manager.
    	if (alarmManager != null) {
    	    alarmManager.destroy();
    	    alarmManager = null;
    	}
    	if (restartListener != null) {
    	    restartListener.destroy();
    	    restartListener = null;
    	}
    }
    
    /**
     * Set to true only when launchDefaultApp picks the backup and restore application; nothing
     * here resets it.
     */
    public boolean openRestoreLocalDatabase = false;
    private void launchDefaultApp() {
    	SwingUtilities.invokeLater(new Runnable() {
    	    public void run() {
    	        boolean shelfCreated = false;
    		boolean restoreLocal = false;
    		RTRV_SHELF rtrvShelf = new RTRV_SHELF();
    		// A null result from sendTL1Command leaves both flags false.
    		if(tl1Session.sendTL1Command(rtrvShelf)!=null){
    		
			if (!rtrvShelf.getLastStatus().equals("DENY")){
				// if no deny is present, set the shelfCreated flag
				shelfCreated = true;
			}
			else{
				if (rtrvShelf.getLastStatus().equals("PRTL")) {
					// if PRTL shelfCreated flag is true
					shelfCreated = true;
				}
				else {
					shelfCreated = false;
					// For a DENY reply the deny code is the first field of the first payload line;
					// only ICNV asks for the local database restore.
					String denyCode = rtrvShelf.payloadLines.get(0)[0].toString().trim();
					if (denyCode.equals("ICNV")){
						// restore the local database
						restoreLocal = true;
					}
					else if (denyCode.equals("IENE")) {
					restoreLocal = false;
					}
					else {
						restoreLocal = false;
					}
				}
			}
    		}
    		else{
    			shelfCreated=false;
    			restoreLocal=false;
    			
    		}
    		try {
    		    // Nothing is loaded when there is no tree or no selected node.
    		    if (defaultTree == null || selectedTreeNode == null) return;
    		    if(shelfCreated) defaultTree.setShelfCommissioned(true);
    		    
    		    // Example: a DENY with code ICNV on a cpl tree gives shelfCreated false and
    		    // restoreLocal true, so BackRest is loaded, the restore flag is set and the
    		    // decommission menu is applied. A COMPLD reply on a cpl tree loads SlatContainer
    		    // and skips that menu.
    		    if (defaultTree.isCplTree() && shelfCreated) {
    		    
    			selectedTreeNode.loadApplication("craft.base.app.slat.fwk.SlatContainer");
    		    }
    		    else {
    		        
    		        if (restoreLocal){
    		        openRestoreLocalDatabase = true;
    			selectedTreeNode.loadApplication("craft.cpl.app.br.BackRest");
    		        }
    		    	else {
    		    	    selectedTreeNode.loadApplication("craft.base.app.slat.fwk.SlatContainer");
    		    	}
    			// Every case that fails the cpl-and-created test ends here, including a created
    			// shelf on a tree that is not cpl.
    			selectedTreeNode.getShelfSession().setMenuForDecommission(AlarmResource.alarmBundle);
    		    }
    		   
    		} catch (Throwable t) {
    		    // Any Throwable from this block is shown to the user instead of escaping the
    		    // event-thread task.
    		    ErrorReporting.display(t);
    		}
    	    }
    	});
        }
    
    
    
    
    public TL1Session getTL1Session(){
    	return this.tl1Session;
    }
    
    public Frame getCurrentParentFrame(){
	return getCurrentParentCraftFrame();
    }
    
    /**
     * Never returns null, because this container is the fallback parent.
     */
    public synchronized JFrame getCurrentParentCraftFrame(){

	// first, check to see if any of the child CraftFrames have focus
	CraftFrame parentCraftFrame = getCraftFrameWithFocus();
	
	// if no CraftFrame has focus, use current CraftFrame as parent frame
	if(parentCraftFrame == null){
	   parentCraftFrame = this;
	}

	return parentCraftFrame;
    }
    
    /**
     * Checks this frame first, then scans the frames in Frame.getFrames order and returns the
     * first CraftFrame with a focus owner; focused frames of other types are skipped, and null
     * means none was found.
     */
    private CraftFrame getCraftFrameWithFocus(){

	CraftFrame focusFrame = null;
	
	if(getFocusOwner() != null){
	    focusFrame = this;
	} else{
	    Frame myFrames[] = Frame.getFrames();
            for(int i=0; i< myFrames.length; i++){
		if((myFrames[i] != null)&&
		   (myFrames[i].getFocusOwner() != null)){
		    
		    if(myFrames[i] instanceof CraftFrame){
			focusFrame = (CraftFrame)myFrames[i];
			break;
		    }
		}
	    }
	}

	return focusFrame;
    }
    
    /**
     * Created and launched with this container on the first call, then reused until destroy clears
     * it.
     */
    public AlarmManager getAlarmManager() {
    	if (alarmManager == null) {
    	    alarmManager = new AlarmManager();
    	    alarmManager.launch(this);
    	}
    	return alarmManager;
    }

    private RestartListener getRestartListener() {
    	if (restartListener == null) {
    	    restartListener = new RestartListener();
    	    restartListener.launch(this);
    	}
    	return restartListener;
    }
    
    public String getTid() {
   
	String tid = tl1Session.getCurrentTid();
	return tid;
    }
    
    /**
     * Ignores the message and always returns true.
     */
    public boolean addStatusMessage(String message, boolean inProgress){
    	return true;
    }

    public String getCraftIpAddress() {
    	return craft.getIpAddress();
    }

    public CraftStateManager getCraftStateManager() {
    	return craft.getCraftStateManager();
    }

    private void checkForSignedApplet(){
   
	// The state is registered as UNSIGNED first, so it exists before the check settles its value.
	craft.stateManager.addState(STATENAME.CRAFT_SIGNED, STATE.UNSIGNED);

	if(isAppletSigned()){
	    craft.stateManager.setStateValue(STATENAME.CRAFT_SIGNED, STATE.SIGNED);
	}
	else{
	    craft.stateManager.setStateValue(STATENAME.CRAFT_SIGNED, STATE.UNSIGNED);
	    CraftDialogs.DisplayFailure(this,
					"Application Permissions",
					"This Craft does not have sufficient permissions to execute " +
					"all operations as the Craft is unsigned. "+
					" \nPlease restart your browser and accept the Craft's security certificate.");
	}
    }
    
    /**
     * Tests access by opening a fixed system file. A SecurityException means access is blocked, so
     * the result is false; success or any IOException, such as a missing file, gives true.
     */
    private boolean isAppletSigned()
    {
    
		String myFile = "/etc/passwd";
		
		try
		{
		    DataInputStream dis = new  DataInputStream(new BufferedInputStream(new FileInputStream(myFile), 128));
		    dis.available();  // reached only when the file access was permitted
		    return true;
		}
		catch(SecurityException e)  // for applet that is not signed
		{
		    return false;
		}
		catch (java.io.IOException ioe)  // for non-applet IOException
		{
		    return true;
		}
    }

    public Integer getCurrentUpc() {
    	return craft.getCurrentUpc();
    }

    /**
     * With the tree shown, keeps the split pane's divider where it is, raising 0 or a negative
     * value to 1, and puts the panel on the right. The tree goes on the left only for a cpl tree;
     * otherwise the divider moves to 0. The one split pane is reused, so a new session's panel
     * replaces the previous right component.
     */
    private void addMainPanel(JPanel panel) {
    
    	int dividerLocation = 80;
    	if (displayTree) {
    	    dividerLocation = splitpane.getDividerLocation();
    	    if (dividerLocation <= 1) dividerLocation = 1;
    	    splitpane.setRightComponent(panel);
    	    if (defaultTree != null && defaultTree.isCplTree()) {
    		splitpane.setLeftComponent(defaultTree);
    		splitpane.setDividerLocation(dividerLocation);
    	    }
    	    else {
    		splitpane.setDividerLocation(0);
    	    }
    	    getContentPane().add(splitpane, BorderLayout.CENTER);
    	}
    	else {
    	    getContentPane().add(panel, BorderLayout.CENTER);
    	}
    }

    /**
     * Creates an empty tree if none exists, so this works before createTree; the tree gets the
     * session's current TID along with the aid.
     */
    public void setSelectedShelf(String shelfAid) {
	
    	String tidName = tl1Session.getCurrentTid();
    	if (defaultTree == null) defaultTree = new DefaultTree(this);
    	defaultTree.setSelectedShelf(tidName, shelfAid);
    }

    /**
     * A null session leaves the menu bar and panel as they are, but visibility is still applied
     * and the frame repainted.
     */
    private void setSelectedShelfSession(ShelfSession session) {
    	
		if (session != null) {
		    setJMenuBar(session.getMenuBar());
		    addMainPanel(session.getPanel());
		}
		setVisible(containerVisible);
		repaint();
    	
    }

    /**
     * Disposes all detached applications of the tree.
     */
    public void disposeAllDetachedApp(){
    // Expects the tree to exist already.
    defaultTree.disposeAllDetachedApp();
    
    }
    
	@Override
	public void actionPerformed(ActionEvent e) {
	// The action command is taken as the class name of the application to load into the selected
	// node; events that arrive while no node is selected are ignored.
	String command = e.getActionCommand();
		if (selectedTreeNode != null) {
	    	selectedTreeNode.loadApplication(command);
		}
    }
    
	/**
	 * Returns the craftType : "ome",  "cpl"
	 * @return craftType
	 */
    public String getCraftType(){
    // only get the craft type class name once per applet 

    	if(craftType == null) {
    	    // Tests the class path: cpl wins if its menu data class exists, otherwise ome is
    	    // tried; the first lookup that succeeds is cached for all instances.
    	    try{
		Class.forName("craft.cpl.fwk.menu.CplMenuData");
		craftType="cpl";
    	    }
	    catch (ClassNotFoundException cnfe0){
		try{
			Class.forName("craft.ome.fwk.OmeMenuData");
			craftType="ome";
		}
		catch (ClassNotFoundException cnfe1){
		}
	    }
    	}
    	return craftType;
    }
     
	/**
	 * Menu events are received and ignored.
	 */
	@Override
	public void menuCanceled(MenuEvent arg0) {
	}

	@Override
	public void menuDeselected(MenuEvent arg0) {
	}

	@Override
	public void menuSelected(MenuEvent arg0) {
	}

	public void popup(String message) {
		
    	JOptionPane.showMessageDialog(this.getCurrentParentFrame(), message);
    }
    
	/**
	 * Registered by initialise, but every component event is ignored.
	 */
	@Override
	public void componentHidden(ComponentEvent arg0) {}
	@Override
	public void componentMoved(ComponentEvent arg0) {}
	@Override
	public void componentResized(ComponentEvent arg0) {}
	@Override
	public void componentShown(ComponentEvent arg0) {}
	
	public ArrayList<Integer> getAllShelfNumbers() {
	
	if (defaultTree == null) {
	    // A fresh empty list instead of null when no tree exists yet.
	    ArrayList<Integer> list =  new ArrayList<Integer>();
	    return list;
	}
	return defaultTree.getAllShelfNumbers();
    	
    }
    
    /**
     * Passes a changed host tid name to the tree.
     * @param updatedTid new host tid
     */
    public void updateNavHostTid(String updatedTid) {
  
	if (defaultTree == null) return;
	defaultTree.handleHostTidNameChange(updatedTid);
    
    }
    
    /**
     * Unloads all applications of the tree.
     */
    public void unloadAllApplications() {
  
	// Expects the tree to exist already.
	this.defaultTree.unloadAllApplications();
    
    }

    
    /**
     * treeNode must not be null; its shelf session's menu bar and panel replace the ones on
     * display.
     */
    public void setSelectedTreeNode(Node treeNode) {
    	this.selectedTreeNode = treeNode;
    	ShelfSession session = treeNode.getShelfSession();
    	setSelectedShelfSession(session);
    }

    public Node getSelectedTreeNode() {
    	return selectedTreeNode;
    }

    public Node getMatchingNode(String tidName, String shelfAid){
    if((tidName==null)||(shelfAid==null)) return null;
		// Needs a selected node, because it is dereferenced. The NE is that node itself, or the
		// parent of a selected shelf node. With NE1 selected, (NE1, NE1) returns the NE, (NE1,
		// SHELF-2) returns what getShelfNode gives for SHELF-2, and (NE2, SHELF-2) returns null.
		Node n=this.getSelectedTreeNode();
		NeNode ne=null;
		if(n.isNeNode()){
			ne=(NeNode)n;
		}else{
		
			if(n.isShelfNode()){
				TreeNode tn=n.getParent();
				if(tn instanceof NeNode)
					ne=(NeNode)tn;
				
			}	
		}
		if(ne==null) return null;
		String tid=ne.getTidName();
		
		if(tid.equals(tidName)){
			if(tidName.equals(shelfAid)){
				return ne;
			
			}else{
				ShelfNode snode=ne.getShelfNode(shelfAid);
				return snode;
			}
			
		}else{
			return null;
		}
	
	
	
    }

    /**
     * Returns the aid of the host shelf, or null when there is none.
     */
    public String getLoggedInShelfAid() {
    
	if (defaultTree == null) return null;
	ShelfNode hostShelfNode = defaultTree.getHostShelfNode(); 
	if (hostShelfNode == null) return null;
	return hostShelfNode.getAid();
    
    }
    
    /**
     * Returns the aid of the selected tree node, or "SHELF-0" when no node is selected.
     */
    public String getSelectedShelfId(){
		
		Node node= this.getSelectedTreeNode();
		if(node==null) return "SHELF-0";
		return node.getAid();
    }
    
    public DefaultTree getTree(){
    	return this.defaultTree;
    }
    
    public void setBusyAll(boolean busy) {
    
    	Cursor cursor = null;
    	// Changes the cursor of this frame only.
    	if (busy) cursor=new Cursor(Cursor.WAIT_CURSOR);
    	else cursor=new Cursor(Cursor.DEFAULT_CURSOR);
    	setCursor(cursor);
    
    }
    
    public String getSlatType(){
    	return this.craft.getSlatType();
      }
    
    public ApplicationPreferencesI getPreferences() {
    	return this.preferenceService;
    }
   /**
    * Releases the preference data and the preference service.
    */
    public void cleanUp(){
    	
    	// After this, getPreferenceData and getPreferences return null.
    	if(preferenceData != null){
    	     preferenceData.clear();
    	     preferenceData = null;
    	}
    	
    	if(preferenceService != null){
    	     preferenceService = null;
    	}
    	
    }
    
    
    }
