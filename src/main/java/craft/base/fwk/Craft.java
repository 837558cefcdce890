package craft.base.fwk;

import craft.base.app.security.login.Login;
import craft.base.fwk.event.CraftEvent;
import craft.base.fwk.event.CraftEventListener;
import craft.base.fwk.event.CraftEventManager;
import craft.base.fwk.event.EventType;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.launcher.Launcher;
import craft.base.fwk.log.ErrorLog;
import craft.base.fwk.nav.DefaultTree;
import craft.base.fwk.nav.Node;
import craft.base.fwk.nav.ShelfNode;
import craft.base.fwk.state.CraftState;
import craft.base.fwk.state.CraftStateManager;
import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;
import craft.base.fwk.tl1.TL1Manager;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.RTRV_ACTIVE_USER;
import craft.base.fwk.util.CraftDialogs;
import craft.base.fwk.util.SystemResources;
import craft.base.fwk.util.url.URLData;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Uses UI manager to start a Craft instance. Then create and sets
 * login interface. A successful login will generate the craft event and the user interface
 * will appear.
 */
public class Craft implements CraftEventListener, WindowFocusListener 
{
	static final long serialVersionUID = 1L;

    // Default idle session timeout in minutes
    private static final int DEFAULT_SESSION_TIMEOUT = 30;
	
    /**
     * TL1 Session.
     */
    public TL1Session tl1Session;
    
    public Class container; 
    
    /**
     * Manages event used to coordinate interaction between different
     * session in each SLAT / NSAT session.
     */
    public CraftEventManager eventManager;
    
    /**
     * Manages object state used to assist event coordination
     */
    public CraftStateManager stateManager;
    
    /**
     * TL1 port 
     */
    private String port;
    
    /**
     * IP Address for Craft object.
     */
    public String ipAddress;
    
    private String networkStatusString;
    
    /**
     * debug Level
     */
    private int debugLevel;
    
    /**
     * SLAT type
     */
    private String slatType;
    
    /**
     * Displays all shelves.
     */
    public static final int ALL_SHELVES=-1;
    
    /**
     * Login interface.
     */
    public Login loginPane;
    
    /**
     * Holds upgrade information for NTPs.
     */
    public URLData upgradeURL;
    
    /**
     * Specifies whether Login will be hidden
     */
    private boolean hiddenLogin=false;
    
    /**
     * Password used in login.
     */
    private String password;
    
    private String loginMode = null;
    
    /**
     * Specifies whether navigation tree will be displayed.
     */
    public boolean displayTree = true;
    
    /**
     * Username used in login.
     */
    private String username;

	private Integer upcInteger = null;
	
	public volatile boolean logoutOccured = false;
	
	public boolean systemExitOnLogout=false;
	
	public boolean fromLauncher=false;
	
	/**
     *  Craft container
     */
    CraftContainer craftContainer;
    
    /**
     * Controls whether the container is visible.
     */
    private boolean containerVisible = true;

	private SystemResources resource= new SystemResources();

    /**
     * TL1 command manager.
     */
    public TL1Manager tl1Manager = new TL1Manager(this);

    public boolean traceEnabled = true;
    
    public static ErrorLog errorLog= null;
    
    /**
     * Copies connection settings from the launcher after initialise, so the state manager and
     * event manager already exist when the TL1Session is built. Supplying both a username and
     * password switches to hidden login.
     */
    public Craft launchCraft(Launcher parent){
    	fromLauncher = true;
    	initialise();
    	
    	this.ipAddress= parent.ipAddress;
    	this.port=  parent.port;
    	this.networkStatusString = parent.networkStatus;
    	this.debugLevel= parent.debugLevel;
    	this.slatType = parent.slatType;
    	this.username=parent.username;
    	this.password=parent.password;
    	if ((this.username != null) && (this.password != null)) {
    		this.hiddenLogin = true;
    		resource.setTool("Node Setup");
        	resource.setHelp("About Node Setup");
    	}
    	// Every launch path falls back to TL1 port 10001 when no port was given.
    	if (this.port==null){
    		this.port="10001";
    	}
    	this.tl1Session = new TL1Session(ipAddress, port, networkStatusString, eventManager, stateManager,this);
        if (debugLevel >= 0) {
            tl1Session.setDebugLevel(debugLevel);
        }
        // init runs last, once all fields are set, because session state changes reach
        // craftEventOccurred and read username, password and the login flags.
        tl1Session.init();
		return this;
    }
    
    /**
     * Method used to parse arguments and determine if they are in the
     * URI format 
     * @param argument
     * @return IP Address
     */
    private String parseIpAddressArgument(String argument) {
    	String ipAddress = null;
    	URI uri = null;
    	
    	if (null != argument) {
    		try {
    			if ((argument.startsWith("\"")) && (argument.endsWith("\"")))
				{
					int len = argument.length() ;
					
					argument = argument.substring(1, len-1);
				}
    			
    			uri = new URI(argument);
    			ipAddress = uri.getHost();
    			if (null == ipAddress) {
    				ipAddress = argument;
    			}
    		}
    		catch (URISyntaxException e) {
    			JOptionPane.showMessageDialog(null,
                          "Invalid Uniform Resource Identifier (URI) " + e.toString(),
                          "Invalid host address", JOptionPane.WARNING_MESSAGE);
    		}
    	}
    	
    	return ipAddress;
    }
    
	/**
	 * Sets the look and feel, checks the Java version, then builds the event and state managers
	 * and seeds every state. This must run before any TL1Session is created.
	 */
	private	void initialise()
	{
       	try 
       	{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
           
            // Outside Windows the Metal look and feel with the default theme replaces the system
            // one. Any failure here is ignored and the current look and feel stays.
            if (System.getProperty("os.name").indexOf("Windows") == -1) {
                String lnfName = UIManager.getSystemLookAndFeelClassName();
                lnfName = "javax.swing.plaf.metal.MetalLookAndFeel";
                MetalLookAndFeel.setCurrentTheme(new DefaultMetalTheme());
                Class lnfClass = Class.forName(lnfName);
                LookAndFeel lnf = (LookAndFeel) (lnfClass.newInstance());
                UIManager.setLookAndFeel(lnf);
            }
        }
        catch (Exception e) {}
       	
       	//Check the Old Java Version
   		String javaVersion = System.getProperty("java.version");
   		if(javaVersion!=null){
   			String[] arrJavaVersion = javaVersion.split("\\.");
   			// Versions before Java 9 are reported as "1.x"
   			String majorVersion = (arrJavaVersion.length > 1 && arrJavaVersion[0].equals("1")) ? arrJavaVersion[1] : arrJavaVersion[0];
   			int javaVersionNum = Integer.parseInt(majorVersion);
   			
   			if(javaVersionNum < 7){
   				String errorString = "Running incorrect Java version "+javaVersion+"\nNSAT must run on Java 1.7.x or higher\nClick OK to exit "+resource.getTool();
		        JOptionPane.showMessageDialog(null,errorString , "Incorrect Java Version", JOptionPane.INFORMATION_MESSAGE);
        		// exit is called here before craftContainer exists.
        		exit();
   			}
   		}
   		else
   		{
   			String errorString = "Java is not installed on the system, Please install Java 1.7.x  \nor higher version for running the SLAT aaplication \nClick Ok to exit"+resource.getTool();
	        JOptionPane.showMessageDialog(null,errorString , "Java is not installed on system ", JOptionPane.INFORMATION_MESSAGE);
    		exit();
   		}
       	
       	
       	resource.setTool("SLAT Assistant Tool");
       	
        eventManager = new CraftEventManager();        
        stateManager = new CraftStateManager(eventManager);
        upgradeURL = new URLData();
        eventManager.addMyEventListener(this);
        
        // Every state starts out not ready or pre-login, so the first TL1SESSION READY event opens
        // the login.
        stateManager.addState(STATENAME.TL1SESSION, STATE.NOT_READY);
        stateManager.addState(STATENAME.SHELF_SELECTION, STATE.NOT_READY);
        stateManager.addState(STATENAME.LOGIN, STATE.PRE_LOGIN);
        stateManager.addState(STATENAME.FOCUS, STATE.NOT_FOCUSED );
        stateManager.addState(STATENAME.UPGRADE, STATE.UPGRADE_NOT_IN_PROGRESS );
	}
    
	/**
	 * Single sign-on launch: credentials are supplied, login is hidden, and logging out ends the
	 * JVM.
	 */
	public void launch(String ipAddress, String username, String password){
		
		  this.ipAddress = parseIpAddressArgument(ipAddress);
		  this.systemExitOnLogout=true;
		  
		  initialise();
		  
		  this.username=username;
    	  this.password=password;
    	  
    	  if (this.port==null){
    		this.port="10001";
    	  }
    	  
    	  this.hiddenLogin = true;
    	  this.tl1Session = new TL1Session(this.ipAddress, port, this.networkStatusString, eventManager, stateManager,this);
    	  tl1Session.init(); 
		
	}	
	
	public void launch(String ipAddress){
		  this.ipAddress = parseIpAddressArgument(ipAddress);
		  this.systemExitOnLogout=true;
		  initialise();
		  
    	  if (this.port==null){
    		this.port="10001";
    	  }
    	  
    	  this.tl1Session = new TL1Session(this.ipAddress, port, this.networkStatusString, eventManager, stateManager,this);
    	  tl1Session.init();
		
	}	
	
	public void launch(String ipAddress, String slatType){
		  this.ipAddress = parseIpAddressArgument(ipAddress);
		  this.slatType = slatType;
		  this.systemExitOnLogout=true;
		  initialise();
		  
		  if (port==null){
    		 port="10001";

    	  }
		  
    	  this.tl1Session = new TL1Session(this.ipAddress, port, this.networkStatusString, eventManager, stateManager,this);
    	  tl1Session.init();
		
	}	
	/**
	 * Unlike the other single-argument launches, this one keeps systemExitOnLogout false, so exit
	 * disposes the windows instead of ending the process.
	 */
	public void launch(String ipAddress, boolean treestate){
		  this.ipAddress = parseIpAddressArgument(ipAddress);	  
		  initialise();

    	  if (port==null){
    		 port="10001";
    	  }
    	 
    	  
        	  displayTree = treestate;
    	  
    	  this.tl1Session = new TL1Session(this.ipAddress, port, this.networkStatusString, eventManager, stateManager,this);
    	  tl1Session.init();
		
	}	
	public void launch(String ipAddress, String username, String password, boolean treestate){
		  this.ipAddress = parseIpAddressArgument(ipAddress);	  
		  initialise();
		  
		  this.username=username;
    	  this.password=password;
    	  
    	  if (port==null){
    		 port="10001";

    	  }
        	  displayTree = treestate;
        	  hiddenLogin = true;
    	  
    	  
    	  this.tl1Session = new TL1Session(this.ipAddress, port, this.networkStatusString, eventManager, stateManager,this);
    	  tl1Session.init();
		
	}	
	
	/**
	 * containerVisible is set before delegating so both the login and the container creation read
	 * the requested visibility.
	 */
	public void launch(String ipAddress, String username, String password, boolean treestate, boolean containerVisible){
		this.containerVisible = containerVisible;
		launch(ipAddress, username, password, treestate);
	}
	
	/**
	 * Method used to exit this craft application.
	 */
	public int exit(){
		boolean flag =true;
		String message = "("+resource.getTool()+" will log out of this node.)";
		if(systemExitOnLogout){
			message = "("+resource.getTool()+" will log out of all nodes.)";
		}
		if (containerVisible)
		{
			flag = CraftDialogs.ConfirmYesNo(craftContainer, "Exit", "Exit "+resource.getTool()+"?\n"+message);
		}
		if(!flag){
			return -1;
		}
				
		craftContainer.unloadAllApplications();
		logoutOccured = true;
        if (stateManager != null)
        {
            stateManager.setStateValue(STATENAME.LOGIN, STATE.LOGGED_OUT);
        }
        
        tl1Session.cancelHeartbeat();  
        tl1Session.stopAoThread();
        
       
        craftContainer.cleanUp();
       
        
        // Pauses one second before exiting or disposing; an interrupt just cuts the pause short.
        try{
        	Thread.sleep(1000);
        	}catch(InterruptedException e){}
        
        if(systemExitOnLogout){
        	System.exit(0);
        }
        else{
        	// Disposal is queued on the Swing event thread.
        	SwingUtilities.invokeLater(new Runnable() {
        		public void run() {
            		if(craftContainer != null )
            		{	
            			craftContainer.disposeAllDetachedApp();
            		}		
        			craftContainer.dispose();	
            	}    
            });
        }
        return 0;
	}
	
	/**
	 * Handles events that are generated by different parts of the session.
	 * @param aCraftEvent event to handle
	 */
	public void craftEventOccurred(CraftEvent aCraftEvent)
	{
		// Drives startup: a ready TL1 session opens the login, and a successful login builds the
		// container. The failure and logout branches call wakeup so getCraftContainer callers stop
		// blocking.
		if (aCraftEvent.getId() == EventType.STATE_CHANGE)
		{
			CraftState state = (CraftState)(CraftState)aCraftEvent.getSource();
			
			switch (state.getName())
			{
				case TL1SESSION:
					if(state.getState() == STATE.READY)
					{
						loginPane = new Login(this,(TL1Session)tl1Session);
						if (hiddenLogin)
						{
							// Hidden login runs on its own thread so that processLoginRequest does
							// not block the thread that delivered the event.
							Thread loginThread = new Thread(new Runnable()  {
                                public void run()	{
                                	loginPane.processLoginRequest(username, password, containerVisible, loginMode);
                                }
	                    	});
							loginThread.start();
						}
						else
						{
							loginPane.setVisible(true);
						}
					}
					else if(state.getState() == STATE.LOST_ASSOCIATION)
					{
						STATE loginState = stateManager.getStateValue(STATENAME.LOGIN);
						// Before login there is no container or tree to disable.
						if (loginState != STATE.PRE_LOGIN)
						{
							craftContainer.getTree().disableAllMenuItem();
						}
						this.wakeup();
					}
					else if(state.getState() == STATE.NO_SESSIONS_AVAILABLE)
					{
						if (displayTree)
						{
							JOptionPane.showMessageDialog(null, 
									"Unable to establish login session with the NE\n"
									+ "Maximum "+resource.getTool()+" sessions in use or\n IP address port 10001 unresponsive.",
									"No sessions available",JOptionPane.WARNING_MESSAGE);
						}
						else
						{
							JOptionPane.showMessageDialog(null, 
								"Maximum "+resource.getTool()+" sessions in use, or no internal comms route to selected NE",
								"No sessions available",JOptionPane.WARNING_MESSAGE);
						}
						this.wakeup();
					}
					break;
				case LOGIN:
					if(state.getState() == STATE.LOGGED_IN)
					{
						loginPane.setVisible(false);
						this.setSessionTimeoutFromActiveSession();
						
						try {
							craftContainer = createContainer(this, displayTree, containerVisible);
							craftContainer.initialise();
						} catch (Exception e) {
							this.wakeup();
							e.printStackTrace();
						}
					}
					if (state.getState() == STATE.LOGIN_FAILED)
					{
						// Going back to PRE_LOGIN lets the user try again. The login pane is shown
						// only when the container is meant to be visible.
						stateManager.setStateValue(STATENAME.LOGIN, STATE.PRE_LOGIN);
						loginPane.setVisible(containerVisible);
						this.wakeup();
					}
					if (state.getState() == STATE.LOGGED_OUT)
					{	
						if (loginPane !=null)
						{
							loginPane.dispose();
						}
						this.wakeup();
					}
						
					break;
				default:
					break;
			}
		}
		else if (aCraftEvent.getId() == EventType.TID_CHANGE)
		{
			final String newTid = (String)aCraftEvent.getSource();
			// The title and navigation host are updated on the Swing event thread.
			SwingUtilities.invokeLater(new Runnable(){
				public void run(){
					setTID(newTid);
				}
			});
		}
	}
	
	/**
	 * Creates a Craft container..
	 * @param aCraft object to associate with Container
	 * @param shouldDisplayTree controls navigation tree
	 * @param isContainerVisible controls container
	 * @return  a new instance of Container
	 */
	public CraftContainer createContainer(Craft aCraft, boolean shouldDisplayTree, boolean isContainerVisible)
	{
		return new CraftContainer(aCraft, shouldDisplayTree,isContainerVisible);
	}

	public String getIpAddress()
	{
		return ipAddress;
	}

	public CraftStateManager getCraftStateManager()
	{
		return stateManager;
	}

    /**
     * get the uniqe command identifier (UPC) of the connected shelf. This may return -1 on failure.
     * @return The UPC 
     */
    public Integer getCurrentUpc()
    {
        if (null == upcInteger)
        {
            setSessionTimeoutFromActiveSession();
        }

        if (null == upcInteger)
        {
            return new Integer(-1);
        }
        else
        {
            return upcInteger;
        }
    }
    
    public String getSlatType(){
    	// A start that names no SLAT type gets the launcher's default, as a lone IP address does.
    	return (slatType == null) ? Launcher.cplType : slatType;
    }
	/**
	 * gets the idle session timeout from the current active session on this
	 * shelf. This sends an RTRV_ACTIVE_USER TL1 command to get the
	 * information.
	 */
	public void setSessionTimeoutFromActiveSession()
	{
        int payloadLineCount;
		RTRV_ACTIVE_USER tl1Cmd = new RTRV_ACTIVE_USER();
        int payloadLineIndex;
        Object interfaceObject = null;
        Object timeoutObject = null;
        String timeoutString = null;
        int timeoutInt = DEFAULT_SESSION_TIMEOUT;
        boolean gotTimeoutValue = false;
        boolean gotValidTimeoutValue = false;
        boolean tl1CmdTimedOut = true;
        boolean gotUpcValue = false;
        String tl1StatusMessage = null;
        
        payloadLineCount = -1;
		
		tl1Cmd.messageTimeout = RTRV_ACTIVE_USER.ONE_MINUTE_MESSAGE_TIMEOUT; // this may take a while to get back to us
		tl1Cmd.set_exinfo("Y");
		tl1Cmd.set_actsesonly("Y");
		if (tl1Session.sendTL1Command(tl1Cmd) != null)
        {
            tl1CmdTimedOut = false;
            
            tl1StatusMessage = tl1Cmd.getLastStatus();
            
            if (!tl1StatusMessage.equals("DENY"))
            {
                payloadLineCount = tl1Cmd.getPayloadLineCount();

                // hunt through the data to find the first "TL1" interface session
                for (payloadLineIndex = 0; payloadLineIndex < payloadLineCount; payloadLineIndex++)
                {
                    interfaceObject = tl1Cmd.get_interface(payloadLineIndex);

                    if ((interfaceObject != null) && (interfaceObject.toString().equalsIgnoreCase("TL1")))
                    {
                        break; // break out of the for loop with payloadLineIndex set properly 
                    }
                } // end for

                // The loop can end without a match; the check is repeated so a non-TL1 last line
                // is not used.
                if ((payloadLineCount > 0) && (interfaceObject != null) && 
                    (interfaceObject.toString().equalsIgnoreCase("TL1")))
                {
					// we broke out of the loop with an interface object that should contain the TMOUT value!
                    // so extract the timeout value now


                    timeoutObject = tl1Cmd.get_tmout(payloadLineIndex);

                    if (timeoutObject != null)
                    {
                        timeoutString = timeoutObject.toString();
                        try
                        {
                            timeoutInt = Integer.parseInt(timeoutString);
                            gotTimeoutValue = true; // only set this now that the above is successful
                        }
                        catch (NumberFormatException e)
                        {
                        }
                        
                        // A negative TMOUT counts as invalid and the default is kept, but
                        // timeoutInt still holds the parsed value when it is applied.
                        if (gotTimeoutValue && (timeoutInt >= 0))
                        {
                            gotValidTimeoutValue = true;
                        }
                    } // end if we got a string from the RTRV-ACTIVE.USER

                    // get the UPC 
					setCurrentUpcFromTl1Data(tl1Cmd.get_upc(payloadLineIndex));
					gotUpcValue = true;
					
                } // end if we got a payload line count > 0 and found the timeout field
            } // end if we did not get DENY on the retrive user
        }
		
        
        if (!gotValidTimeoutValue)
        {
            // we were unsuccessful at extracting a valid timeout 
            System.err.println("warning: was unsuccessful at extracting a valid idle session timeout for the session ... "
                    + "defaulting to "+timeoutInt
                    + "\n " + tl1CmdTimedOut
                    + " " + tl1StatusMessage
                    + " " + payloadLineCount 
                    + " " + timeoutObject 
                    + " " + timeoutString 
                    + " " + timeoutInt 
                    + " " + gotTimeoutValue + " " + gotValidTimeoutValue
                    
                    );
            
			if (!gotUpcValue)
			{
				setCurrentUpcFromTl1Data("-1");
			}
        }

        tl1Session.setIdleSessionTimeout(timeoutInt);
        
		return;
	}

    /**
     * helper method to take the upc data value from the tl1 interface and cache it in an integer object for 
     * that last place we got the data from pullout of here.
     * @param upcValue the string that contains the UPC value
     */
    private void setCurrentUpcFromTl1Data(Object upcValue)
    {
        // A null or non-numeric value is cached as -1, so the next getCurrentUpc call does not
        // query again.
        int upc = -1;
        
        if (null != upcValue)
        {
            try
            {
                upc = Integer.parseInt(upcValue.toString());
            }
            catch (Exception e) {/*upc will be -1 as default */}
        }
        
        this.upcInteger = new Integer(upc);
    }
    

	/**
	 * Gets the AID of selected shelf.
	 * @return String that holds Aid.
	 */
	public String getSelectedShelfId()
	{
		return craftContainer.getSelectedShelfId();
	}
	
	public String getLoggedInShelfAid()
	{
		return craftContainer.getLoggedInShelfAid();
	}
	

	/**
	 * getSelectedShelfNumber returns 0 when nothing is selected, so no selection counts as no
	 * shelf.
	 */
	public boolean isShelfCreated()
	{
		return (getSelectedShelfNumber() == 0) ? false : true;
	}
	
	
	/**
	 * Differs from getSelectedShelfNumber only in returning -1 rather than 0 when no node is
	 * selected.
	 */
	public int getSelectedShelfNum()
	{
		Node node = craftContainer.getSelectedTreeNode();
		
		if (null == node)
		{
			return -1;
		}
		
		return node.getShelfNumber();
	}
	
	
	public int getSelectedShelfNumber()
	{
		Node node = craftContainer.getSelectedTreeNode();
		
		if (null == node)
		{
			return 0;
		}
		
		return node.getShelfNumber();
	}
	
	/**
	 * gets the container reference related to this Craft obejct.
	 * @return reference to CraftContainer.
	 */
	public synchronized CraftContainer getCraftContainer()
	{
		if (null == craftContainer)
		{
			try
			{
				wait();
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		
		return craftContainer;
	}
	
	/**
	 * gives loged in username.
	 * @return userName as string.
	 */
	public String getUserName()
	{
		return username;
	}
	
	/**
	 * Gets logged in password.
	 * @return password as string.
	 */
	public String getPassword()
	{
		return password;
	}
	
	/**
	 * gets doc site state for selected shelf.
	 * @return true/false.
	 */
	public boolean getDocSiteState()
	{
		Node node = craftContainer.getSelectedTreeNode();
		
		if (null == node)
		{
			return false;
		}		
		
		return node.isDocSite();
	}
	
	/**
	 * gets whether navigation tree is displayed.
	 * @return true/false to display tree.
	 */
	public boolean getDisplayTree()
	{
		return displayTree;
	}

	public static void main(String[] args) 
	{
		SwingUtilities.invokeLater(new CraftMainThread(args));
	}  

	public void setUserData(String name, String word)
	{
		this.username = name;
		this.password =	 word;
	}
	private void setTID(String newTID)
	{
		if(craftContainer == null)	
			return;
		craftContainer.setTitle(newTID+"/"+ tl1Session.getCurrentIp() + " - Craft");
		craftContainer.updateNavHostTid(newTID);
	}

	public void windowGainedFocus(WindowEvent e) {
		CraftContainer con 	= (CraftContainer)e.getWindow();
		stateManager.setStateValueWithOrigin(STATENAME.FOCUS, STATE.FOCUSED,con.getTid());		
	}

	public void windowLostFocus(WindowEvent e) {
		
		CraftContainer con 	= (CraftContainer)e.getWindow();
		stateManager.setStateValueWithOrigin(STATENAME.FOCUS, STATE.NOT_FOCUSED, con.getTid());
	}
	
	public String getSelectedShelfAllAid()
	{
		Node activeNode = craftContainer.getSelectedTreeNode();
		
		if (null == activeNode)
		{
			// With no selection the aid is "ALL".
			return "ALL";
		}
		else
		{
			return activeNode.getAllAid();
		}
	}
	
	public void setLoginMode(String mode){
		loginMode = mode;
	}
	
	 private void wakeup() {
		
			synchronized (this) {
				notifyAll();
			}
		}
	 
	 public DefaultTree createDefaultTree(CraftContainer container, String shelfAid, String shelfIp){
		ShelfNode hostShelfNode = null;
		
	    // With no aid given, the host shelf defaults to "SHELF-0".
	    if (shelfAid == null) {
            shelfAid = "SHELF-0";
        } 
	   	hostShelfNode = new ShelfNode(container, shelfAid);
	   	hostShelfNode.setLoginState(true);
	   	hostShelfNode.setShelfIp(shelfIp);
	   	
	   	hostShelfNode.createShelfSession();
	   	hostShelfNode.setTidName(this.tl1Session.getCurrentTid());
	   	DefaultTree tree = new DefaultTree(container, hostShelfNode);
	   	return tree;
	 }
	 
	 public boolean isContainerVisible(){
		 return this.containerVisible;
	 }
	
}
