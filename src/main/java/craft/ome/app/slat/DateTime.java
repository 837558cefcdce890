package craft.ome.app.slat;

import craft.base.app.datetime.CraftDialog;
import craft.base.app.datetime.ServerPanel;
import craft.base.app.datetime.TimeInterface;
import craft.base.app.datetime.TimePanel;
import craft.base.app.datetime.TimeServerInterface;
import craft.base.app.slat.fwk.SlatContainer;
import craft.base.app.slat.fwk.SlatInterface;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.ED_DAT;
import craft.base.fwk.tl1.cmds.ED_TOD_MODE;
import craft.base.fwk.tl1.cmds.RTRV_TOD_MODE;
import craft.base.fwk.tl1.cmds.RTRV_TOD_SER;
import craft.base.fwk.tl1.cmds.SET_TOD_SER;
import craft.base.fwk.util.BasicGridLayout;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.ParagraphLayout;
import craft.base.fwk.util.SpringUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class provides the Time/Date functionality
 * 
 */
public class DateTime extends JPanel
        implements TimeServerInterface, TimeInterface, SlatInterface
{
    private static final long serialVersionUID = 1L;
    /* a panel for organization of the gui */
    JPanel catTimeApp;

    private JButton applyButton;

    /* server components */
    private static final int NUMBER_OF_TIME_SERVERS = 5;
    private static final String NOT_DEFINED = "";

    private TimePanel timePanel;
    private ServerPanel[] _serverPanel;
    private JTextField[] _serverComponent;

    /* CraftContainer is the base frame */
    private CraftContainer _craftContainer;

    /* SlatContainer runs the wizard of screens */
    private SlatContainer _slatContainer;

    /* session handle */
    private TL1Session thisSession;

    /* used in case a popup window would've been used */
    private CraftDialog dialog;

    /* flag is true if time data was changed */
    private boolean timeChanged;

    /* flag is true if time data was just retrieved */
    private boolean isTimeBuilt;

    /* flag is true if server data was changed */
    private boolean serverChanged;

    /* Date/Time components */
    private String time;
    private String year;
    private String month;
    private String day;
    private String hour;
    private String minute;
    private String second;

    /* for an error message from TL1 */
    private String tl1ErrorStr;

    /* refresh panel */
    private JRefreshPanel refreshButtonArea;

    // ----------------------------------------------------------------------------
    /**
     * Constructor
     */
    public DateTime()
    {
        timePanel = new TimePanel(this);
        // One panel per time server; the array length must stay NUMBER_OF_TIME_SERVERS because
        // buildTODServer only fills addresses when it matches.
        _serverPanel = new ServerPanel[NUMBER_OF_TIME_SERVERS];
        _serverComponent = new JTextField[NUMBER_OF_TIME_SERVERS];
        _craftContainer = null;
        _slatContainer = null;
        thisSession = null;
        // _craftContainer is still null here, so the dialog is created without the container that
        // initializeStep sets later.
        dialog = new CraftDialog(_craftContainer);
        timeChanged = false;
        isTimeBuilt = false;
        serverChanged = false;
        // Starts as an empty string and is replaced by the last TL1 comment or a timeout message
        // after each set command.
        tl1ErrorStr = new String();
        refreshButtonArea = null;
    }

    /**
     * This method initializes this step
     *
     * @param craftContainer
     * @param slatContainer 
     * 
     */
    public void initializeStep(CraftContainer craftContainer, SlatContainer slatContainer)
    {
        _craftContainer = craftContainer;
        _slatContainer = slatContainer;
        // The session must be taken before any TL1 command is sent; every send below goes through
        // thisSession.
        thisSession = craftContainer.craft.tl1Session;
        // initialize builds the server panels that buildTODServer fills, so it has to run first.
        initialize();
        // The refresh area must exist before refreshScreen, which calls processRefreshButton and
        // enables it.
        refreshButtonArea = new JRefreshPanel();
        refreshButtonArea.addActionListener(refreshPanelListener);

        refreshButtonArea.setEnabled(true);


        // Server addresses are read here once, and refreshScreen reads them again through
        // loadAllData.
        buildTODServer();
        refreshScreen();
    }

    /**
     * reloads the data shown on the screen
     * 
     */
    public void refreshScreen()
    {
        // Passing true starts a new comment instead of appending a line, which is what the
        // refresh-button path does.
        processRefreshButton(true);
    }
    
    /** 
     * adds the apply button and refresh area to the button area
     */
    public void refreshButtons()
    {
        /* update button area */
        _slatContainer.addButton(getApplyButton());
        // Called by the container when this step is shown; applyButton is created lazily on the
        // first call.
        _slatContainer.addRefreshArea(refreshButtonArea);
    }
    
    /**
     * This method initializes this
     */
    private void initialize()
    {
        for (int server = 0; server < NUMBER_OF_TIME_SERVERS; server++)
        {
            // Only the first server panel gets true as its third argument; the other four get
            // false.
            if (server == 0)
            {
                _serverPanel[server] = new ServerPanel(this, "Server " + (server + 1) + ":",
                    true);
            }
            else
            {
                _serverPanel[server] = new ServerPanel(this, "Server " + (server + 1) + ":",
                    false);
            }
            
            // for adding validation testing based on key pressed event
            _serverPanel[server].addServerKeyListener(keyListener);
            
            // for adding validation testing based on state change event
            _serverPanel[server].addChangeListener(changeListener);
            // These text fields are created but not added to any panel here.
            _serverComponent[server] = new JTextField();
        }

        setVisible(true);
        setLayout(new BorderLayout());
        add(getJContentPane(), BorderLayout.CENTER);
    }

    /**
     * This method initializes jContentPane
     * 
     * @return the component
     */

    private JPanel getJContentPane()
    {
        JPanel timeInnerPanel = new JPanel();
        JPanel serverInnerPanel = new JPanel();

        JPanel labelPanel = new JPanel(new SpringLayout());
        JLabel instruction1 = new JLabel("Set time/date information from one of the " + "following sources: ");
        labelPanel.add(instruction1);


        // Panel for values in our GUI components
        catTimeApp = new JPanel(new SpringLayout());

        int rows = 0;
        int cols = 0;    

        JPanel components = new JPanel(new BasicGridLayout(4, 1));


        // Time Panel
        TitledBorder border = new TitledBorder(new LineBorder(Color.DARK_GRAY), "Date And Time");
        timeInnerPanel.setBorder(border);

        timeInnerPanel.setLayout(new ParagraphLayout());
        timeInnerPanel.setAlignmentY(0);

        // adding to the inner panel
        timeInnerPanel.add(new JLabel("NE Time:"), ParagraphLayout.NEW_PARAGRAPH);
        timeInnerPanel.add(timePanel);

        // Time Server panel
        TitledBorder serverBorder = new TitledBorder(new LineBorder(Color.DARK_GRAY),
            "Network Time Servers");
        serverInnerPanel.setBorder(serverBorder);
        serverInnerPanel.setLayout(new ParagraphLayout());
        serverInnerPanel.setAlignmentY(0);
        for (int server = 0; server < NUMBER_OF_TIME_SERVERS; server++)
        {
            serverInnerPanel.add(_serverPanel[server], ParagraphLayout.NEW_PARAGRAPH);
        }
        String deleteTextStr = "<html>To delete Network Time Server(s): uncheck Enabled, "
                               + "then click on Apply</html>";
        JLabel deleteInstruction = new JLabel(deleteTextStr);
        serverInnerPanel.add(deleteInstruction, ParagraphLayout.NEW_PARAGRAPH);
        
        // add the three panels to the content pane
        components.add(labelPanel);
        components.add(timeInnerPanel);
        components.add(serverInnerPanel);
        
        // rows and cols are both 0 and catTimeApp has no children, so the compact grid has nothing
        // to lay out.
        SpringUtilities.makeCompactGrid(catTimeApp, rows, cols, 3, 0, 3, 3);
        
        components.add(catTimeApp);
        return components;

    }

    /**
     * This method initializes applybutton
     * 
     * @return the component
     */
    private JButton getApplyButton()
    {
        // Lazy creation keeps one button, so the enable and tooltip changes from the validators
        // reach the button that is shown.
        if (applyButton == null)
        {
            applyButton = new JButton();
            applyButton.setEnabled(true);
            applyButton.setText("Apply");
            applyButton.setName("applybutton");
            applyButton.setBounds(15, 180, 110, 20);
            applyButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ev)
                {
                    processApply();
                }
            });

        }
        return applyButton;
    }

    /**
     * 
     * validates date and time and sets it.
     * 
     */
    public void processApply()
    {
        _slatContainer.newLineComment("Date/time update in progress, please wait...",
            "Date/time update in progress.");
        // stepSuccess is reported only when every changed item completed; otherwise a failure is
        // reported with the error of the command that failed.
        if (isDataSet())
        {
            _slatContainer.stepSuccess();
        }
        else
        {
            _slatContainer.stepFailure("Date/time update failed: " + tl1ErrorStr,
                "Date/time update failed.");
        }
    }

    /**
     * 
     * processes refresh button
     * 
     * @param isRefreshScreen 
     * 
     */
    private void processRefreshButton(boolean isRefreshScreen)
    {
        String commentStr;

        // get data
        loadAllData();

        commentStr = "Completed refreshing date/time.";
        // A screen refresh starts a new comment, while the refresh button appends a line to the
        // existing comments.
        if (isRefreshScreen)
            _slatContainer.newComment(commentStr, commentStr);
        else
            _slatContainer.newLineComment(commentStr, commentStr);

        refreshButtonArea.setEnabled(true);
    }

    /**
     * 
     * note server has been changed
     * 
     */
    public void noteServerChanged()
    {
        // note server has been changed
        serverChanged = true;
        getApplyButton().setEnabled(true);
        getApplyButton().setToolTipText(null);
    }

    /**
     * 
     * builds time server panel
     * 
     */
    private void buildTODServer()
    {
        RTRV_TOD_SER todServer = new RTRV_TOD_SER();
        // A 20000 ms timeout; a null reply from sendTL1Command means the command timed out.
        todServer.messageTimeout = 20000;
        if (thisSession.sendTL1Command(todServer) == null)
        {
            _slatContainer.stepFailure("Timed out retrieving time servers. Please refresh.",
                "Timed out retrieving time servers.");
            return;
        }

        // A null status is treated as no response, and the server panels are then left unchanged.
        String completion = todServer.getLastStatus();
        Object[] payloadLine;
        if (completion != null)
        {
            String server1 = null;
            String server2 = null;
            String server3 = null;
            String server4 = null;
            String server5 = null;

            int payloadCount = todServer.getPayloadLineCount();
            // Fields 2 to 6 of each payload line are servers 1 to 5; a later line overwrites
            // values from an earlier one, and a missing field leaves that server null.
            for (int payloadLineIndex = 0; payloadLineIndex < payloadCount; payloadLineIndex++)
            {
                payloadLine = (Object[]) todServer.payloadLines.get(payloadLineIndex);
                if (payloadLine != null)
                {
                    if ((2 < payloadLine.length) && (payloadLine[2] != null))
                        server1 = payloadLine[2].toString();
                    if ((3 < payloadLine.length) && (payloadLine[3] != null))
                        server2 = payloadLine[3].toString();
                    if ((4 < payloadLine.length) && (payloadLine[4] != null))
                        server3 = payloadLine[4].toString();
                    if ((5 < payloadLine.length) && (payloadLine[5] != null))
                        server4 = payloadLine[5].toString();
                    if ((6 < payloadLine.length) && (payloadLine[6] != null))
                        server5 = payloadLine[6].toString();
                }
            }

            // Server panels 0 to 4 are addressed directly, so this only runs when exactly five
            // panels exist.
            if (_serverPanel.length == NUMBER_OF_TIME_SERVERS)
            {
                _serverPanel[0].setAddress(server1);
                _serverPanel[1].setAddress(server2);
                _serverPanel[2].setAddress(server3);
                _serverPanel[3].setAddress(server4);
                _serverPanel[4].setAddress(server5);
            }
        }
    }

    /**
     * 
     * sets server
     * 
     * @return completion status of the command
     * 
     */
    private String setServer()
    {
        String completion = null;
        SET_TOD_SER setServer = new SET_TOD_SER();
        setServer.messageTimeout = 20000;

        // Only changed servers are written, into sendData slots 2 to 6; unchanged slots keep the
        // command's defaults.
        for (int count = 0; count < NUMBER_OF_TIME_SERVERS; count++)
        {
            if (_serverPanel[count].getChangeState() == true)
            {
                int number = count + 1;
                setServer.sendData[2 + count] = _serverPanel[count].toString();
            }
        }
        if (thisSession.sendTL1Command(setServer) == null)
        {
            String timeOutStr = "Timed out setting time servers.";
            _slatContainer.stepFailure(timeOutStr + " Please refresh.", timeOutStr);
            tl1ErrorStr = new String(timeOutStr);
        }
        else if (!"COMPLD".equals(setServer.getLastStatus()))
        {
            tl1ErrorStr = setServer.getLastComment();
        }

        // After a timeout the status is still read, and isDataSet treats anything but COMPLD as
        // failure.
        completion = setServer.getLastStatus();
        return completion;
    }

    /**
     *
     * sets time of day sync
     * 
     * @return completion status of the command
     * 
     */
    private String setTODserver()
    {
        String completion = null;
        ED_TOD_MODE setServer = new ED_TOD_MODE();
        setServer.messageTimeout = 20000;

        // If any server changed, sync is set ACTIVE with value 60; otherwise the default send data
        // is kept.
        for (int count = 0; count < NUMBER_OF_TIME_SERVERS; count++)
        {
            if (_serverPanel[count].getChangeState() == true)
            {
                setServer.sendData[2] = "ACTIVE";
                setServer.sendData[3] = "60";
            }
        }

        if (thisSession.sendTL1Command(setServer) == null)
        {
            String timeOutStr = "Timed out setting time of day sync parameters.";
            _slatContainer.stepFailure(timeOutStr + " Please refresh.", timeOutStr);
            tl1ErrorStr = new String(timeOutStr);
        }
        else if (!"COMPLD".equals(setServer.getLastStatus()))
        {
            tl1ErrorStr = setServer.getLastComment();
        }

        completion = setServer.getLastStatus();
        return completion;
    }

    /**
     * 
     * sets time
     * 
     * @return completion status of the command
     * 
     */
    private String setTime()
    {
        String completion = null;
        // Date is short year, month and day joined by '-', and time is hour, minute and second
        // joined the same way.
        String dateString = timePanel.getShortYear() + "-" + timePanel.getMonth() + "-"
                            + timePanel.getDay();
        String timeString = timePanel.getHour() + "-" + timePanel.getMinute() + "-"
                            + timePanel.getSecond();
        ED_DAT edDat = new ED_DAT();
        edDat.messageTimeout = 20000;

        edDat.sendData[2] = dateString;
        edDat.sendData[3] = timeString;

        if (thisSession.sendTL1Command(edDat) == null)
        {
            String timeOutStr = "Timed out setting date/time.";
            _slatContainer.stepFailure(timeOutStr + " Please refresh.", timeOutStr);
            tl1ErrorStr = new String(timeOutStr);
        }
        else if (!"COMPLD".equals(edDat.getLastStatus()))
        {
            tl1ErrorStr = edDat.getLastComment();
        }

        completion = edDat.getLastStatus();
        return completion;
    }

    /**
     *
     * builds time panel
     * 
     * @param todMode 
     * 
     */
    private void buildTime(RTRV_TOD_MODE todMode)
    {
        time = todMode.getDateTime();
        // The empty NOT_DEFINED value counts as no time, the same as null.
        if (time != null && !time.equals(NOT_DEFINED))
        {
            // Fixed offsets expect a layout like "YYYY-MM-DD HH:MM:SS": year 0-4, month 5-7, day
            // 8-10, hour 11-13, minute 14-16, second 17-19. A shorter string throws
            // StringIndexOutOfBoundsException.
            year = time.substring(0, 4);
            timePanel.setYear(year);
            month = time.substring(5, 7);
            timePanel.setMonth(month);
            day = time.substring(8, 10);
            timePanel.setDay(day);
            hour = time.substring(11, 13);
            timePanel.setHour(hour);
            minute = time.substring(14, 16);
            timePanel.setMinute(minute);
            second = time.substring(17, 19);
            timePanel.setSecond(second);
            isTimeBuilt = true;
        }
        else
        {
            _slatContainer.newLineComment("Time/date information unavailable.",
                "Time/date information unavailable.");
            timePanel.setYear(NOT_DEFINED);
            timePanel.setMonth(NOT_DEFINED);
            timePanel.setDay(NOT_DEFINED);
            timePanel.setHour(NOT_DEFINED);
            timePanel.setMinute(NOT_DEFINED);
            timePanel.setSecond(NOT_DEFINED);
            isTimeBuilt = false;

        }
    }

    /**
     * 
     * load date/time and time servers
     * 
     */
    void loadAllData()
    {
        RTRV_TOD_MODE todMode = new RTRV_TOD_MODE();
        todMode.messageTimeout = 20000;
        if (thisSession.sendTL1Command(todMode) == null)
        {
            _slatContainer.stepFailure("Timed out retrieving date/time. Please refresh.",
                "Timed out retrieving date/time.");
        }
        else if (todMode.getLastStatus() != null)
        {
            // safe to assume we now have valid data. build panels
            buildTime(todMode);
            // Servers are reloaded only when the time retrieval answered with a status.
            buildTODServer();
        }

        // reset change flags to false
        timeChanged = serverChanged = false;

        // Runs on every path, including a timeout, with the command that was sent.
        _slatContainer.setLastRefreshTime(todMode, refreshButtonArea);
    }

    /**
     * 
     * invoke setting time and/or server
     * 
     * 
     * @return <code>true</code> operation completed
     *          <code>false</code> operation not completed
     */
    private boolean isDataSet()
    {
        // Empty defaults make the COMPLD checks safe for items that were not sent; those checks
        // are also gated by their flags.
        String timeCompletion = new String();
        String serverCompletion = new String();
        String syncCompletion = new String();
        boolean isDataSuccessfullySet = true;
        tl1ErrorStr = new String();

        if (timeChanged)
        {
            timeCompletion = setTime();
        }

        if (serverChanged)
        {
            // have the server changed?
            serverCompletion = setServer();

            // if so we must ensure we set the update sync status also
            syncCompletion = setTODserver();
        }

        if (("COMPLD".equals(timeCompletion) == false && timeChanged == true)
            || ("COMPLD".equals(serverCompletion) == false && serverChanged == true)
            || ("COMPLD".equals(syncCompletion) == false && serverChanged == true))
        {
            isDataSuccessfullySet = false;
        }

        // The panels are always reloaded after an apply attempt, whatever the outcome, and the
        // change flags are reset.
        loadAllData();
        return isDataSuccessfullySet;
    }

    //-----------------------------------------------------------------------
    /**
     * This method sets timeChanged to "true" when the date time has been modified.
     * Note: Also verifies if the date is valid.
     */
    public void noteTimeChange()
    {
        boolean isValid;
        // A blank date field or a day that does not exist in its month clears timeChanged and
        // disables Apply; the tooltip then gives the reason.
        isValid = isYearValid();
        if (isValid == true)
        {
            timeChanged = true;
            getApplyButton().setEnabled(true);
            getApplyButton().setToolTipText(null);
        }
        else
        {
            timeChanged = false;
            getApplyButton().setEnabled(false);

        }
    }

    //-----------------------------------------------------------------------
    /*
     * enables the apply button when the mode has been changed
     */
    public void noteModeChange()
    {
        getApplyButton().setEnabled(true);
        getApplyButton().setToolTipText(null);
    }

    //-----------------------------------------------------------------------
    /*
     * Verify if the selected day exists in the selected month and year
     */
    private boolean isYearValid()
    {
        boolean isValid = true;
        boolean isLeapYear = false;

        // The fields are blank while no time is shown, e.g. when it was unavailable.
        if (timePanel.getYear().isEmpty() || timePanel.getMonth().isEmpty() || timePanel.getDay().isEmpty())
        {
            getApplyButton().setToolTipText("Year, month and day must be set");
            return false;
        }
        Integer year = Integer.parseInt(timePanel.getYear());
        Integer month = Integer.parseInt(timePanel.getMonth());
        Integer day = Integer.parseInt(timePanel.getDay());

        // check for leap year
        if ((year.intValue() % 4) == 0)
        {
            isLeapYear = true;
            if (((year.intValue() % 100) == 0) && ((year.intValue() % 400) != 0))
                isLeapYear = false;
        }

        // check for days in Apr, Jun, Sep, Nov
        if ((month.intValue() == 4 || month.intValue() == 6 || month.intValue() == 9 || month.intValue() == 11)
            && (day.intValue() == 31))
        {
            getApplyButton().setToolTipText("This month has 30 days");
            isValid = false;
        }

        // check for Feb month
        if (month.intValue() == 2)
        {
            // if days > 29 than disable apply button
            if (day.intValue() > 29)
            {
                getApplyButton().setToolTipText("February has less days");
                isValid = false;
            }
            if ((isLeapYear == false) && (day.intValue() == 29))
            {
                getApplyButton().setToolTipText("February has 28 days in a non leap year");
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * checks if IP address is valid
     * 
     * @return <code>true</code> if IP address is valid
     *          <code>false</code> if IP address is not valid
     */
    private boolean isCheckValidityOK()
    {
        boolean isValid = true;
        String errorToolTipText = null;

        // check all enabled servers, stop at the first invalid one
        for (int serverNum = 0; serverNum < NUMBER_OF_TIME_SERVERS; serverNum++)
        {
            // Disabled servers are skipped, so with none enabled Apply stays enabled and the time
            // can still be set.
            if (_serverPanel[serverNum].isEnabled() == true)
            {
                String aServerAddress = null;
                if (_serverPanel[serverNum].isIPAddressFieldEnabled() == true)
                {
                    aServerAddress = _serverPanel[serverNum].getIPAddress();
                    if (aServerAddress.equals("0.0.0.0") == true)
                        errorToolTipText = "Server " + (serverNum + 1)
                                           + ": invalid IP address (0.0.0.0)";
                }
                if (errorToolTipText == null)
                    if (_serverPanel[serverNum].isAddressValid() == false)
                    {
                        errorToolTipText = "Server " + (serverNum + 1)
                                           + ": invalid IP Address format";
                    }

                // The first invalid server stops the loop, and its message becomes the Apply
                // tooltip.
                isValid = (errorToolTipText == null);
                if (isValid == false)
                    break;
            }
        }
        // A null tooltip clears any earlier error text when every enabled server is valid.
        getApplyButton().setToolTipText(errorToolTipText);
        getApplyButton().setEnabled(isValid);

        // if no servers are enabled the time can still be set
        return isValid;
    }

    KeyListener keyListener = new KeyAdapter()
    {
        /**
         * This verifies the validity of inputted data on each key event.
         * @param e The key event.
         */

        public void keyReleased(KeyEvent e)
        {
            isCheckValidityOK();
        }

        public void keyPressed(KeyEvent e)
        {
            isCheckValidityOK();
        }

        public void keyTyped(KeyEvent e)
        {
            isCheckValidityOK();
        }

    };

    ChangeListener changeListener = new ChangeListener()
    {
        /**
         * This verifies the validity of inputted data on each state change.
         * @param e The change event.
         */

        public void stateChanged(ChangeEvent e)
        {
            isCheckValidityOK();

        }
    };

    ActionListener refreshPanelListener = new ActionListener()
    {
        /**
         * reloads the data while showing the wait cursor
         * @param ae 
         */
        public void actionPerformed(ActionEvent ae)
        {
            // The wait cursor is shown while the TL1 commands block in processRefreshButton; an
            // exception there would leave it set.
            _slatContainer.setCursor(Cursor.getPredefinedCursor((Cursor.WAIT_CURSOR)));
            processRefreshButton(false);
            _slatContainer.setCursor(Cursor.getDefaultCursor());
        }
    };

    public void closeDialogs()
    {
    }


}
