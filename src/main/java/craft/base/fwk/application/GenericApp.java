/*
 * Builds a Swing screen that lists the rows returned by a TL1 retrieve command, shows the selected
 * row's attributes in an optional details table, and offers buttons that open dialogs for optional
 * add, edit, delete, remove and restore commands. launch must run first: it captures the session
 * and navigation node, registers a session-state listener, builds both tables and every dialog,
 * and queues the first rtrvAll. rtrvAll sends a fresh copy of the retrieve command, stores its
 * payload lines in rtrvData, rebuilds the list table from them and reselects the row whose AID
 * equals currentAid. displayDetails maps the list selection back into rtrvData by row index and
 * enables the action buttons. Dialog submissions go through sendCommand, whose non-null return
 * means at least one response was not denied and usually leads to a refresh; destroy unregisters
 * the listener.
 */
package craft.base.fwk.application;

import craft.base.fwk.event.CraftEvent;
import craft.base.fwk.event.CraftEventListener;
import craft.base.fwk.event.EventType;
import craft.base.fwk.gui.CraftApplication;
import craft.base.fwk.gui.CraftContainer;
import craft.base.fwk.nav.Node;
import craft.base.fwk.state.CraftState;
import craft.base.fwk.state.STATE;
import craft.base.fwk.tl1.CommandResponse;
import craft.base.fwk.tl1.Param;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.tl1.TL1enumItem;
import craft.base.fwk.util.ComponentToolkit;
import craft.base.fwk.util.ElementList;
import craft.base.fwk.util.JRefreshPanel;
import craft.base.fwk.util.TL1Helper2;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This generic application class defines the framework for screens. It
 * consists of a list table, an optional details table, a table selection
 * listener, and optionally create, edit, delete, remove and restore buttons.
 * The create, edit and delete dialogs can be supplied by a plugin factory;
 * otherwise generic TL1 dialogs are used.
 */
public class GenericApp extends JPanel implements CraftApplication, GenericAppTL1Interface, SaveableApplication, PrintableApplication {
	static final long serialVersionUID = 0;

	/********************
	 * Member Variables
	 ********************/
	public static final int DEFAULT_MESSAGE_TIMEOUT = 60000;
	private String screenName = null;
	public TL1Session tl1Session = null;
	private CraftContainer theCraftContainer = null;
	public TL1_Message_Def rtrvCmd = null;
	/**
	 * Column index of the AID within each retrieve payload row, looked up in launch; it stays
	 * negative when the response has no column for the command's AID group, and the AID-based row
	 * matching and currentAid updates from selections are then skipped.
	 */
	private int rtrvAidIndex = -1;
	private TL1_Message_Def edCmd = null;
	private TL1_Message_Def entCmd = null;
	private TL1_Message_Def dltCmd = null;
	private TL1_Message_Def rmvCmd = null;
	private TL1_Message_Def rstCmd = null;
	private PluginInterface pluginFactory = null;
	private boolean withDetailsTable = true;
	/**
	 * Response definition of the retrieve command; its parms drive the column headers and the rows
	 * of the details table.
	 */
	private CommandResponse rtrvCmdResp = null;
	public ElementList listTable = null;
	public ElementList detailsTable = null;
	/**
	 * Payload rows from the last successful retrieval, index-aligned with the list table rows
	 * because populateListTable adds exactly one list row per payload line, in order.
	 */
	private ArrayList<Object[]> rtrvData = null;
	/**
	 * Payload row currently shown in the details table and passed to each dialog's setData;
	 * rtrvAllData resets it to null on every refresh until a row is selected again.
	 */
	private Object[] detailsRow = null;
	private int detailsIndex = -1;
	/**
	 * AID used to reselect a row after a refresh; it is updated from the selected row, from the
	 * AID of the last sent command, or fixed to the node's AID when the response carries no AID
	 * column.
	 */
	public String currentAid = null;
	private Node _navTreeNode = null;
	private Node _hostNode = null;
	private boolean _hostIsMember = false;
	public String currentShelfAid = null;
	private int currentShelfInt = -1;
	/**
	 * True when the selected node is not a consolidated NE node, or is an NE node; in that case
	 * getWildcardAid leaves the retrieve command's own AID untouched.
	 */
	private boolean _neView = false;
	private JRefreshPanel refreshPanel = null;
	private JButton editButton = null;
	private CraftDialogInterface editDialog = null;
	private JButton createButton = null;
	private CraftDialogInterface createDialog = null;
	private JButton deleteButton = null;
	private CraftDialogInterface deleteDialog = null;
	/**
	 * Set in launch when the delete command takes no input parameters, so the delete dialog closes
	 * and the list refreshes even if every response was denied.
	 */
	private boolean closeDeleteDialogOnError = false;
	private JButton rmvButton = null;
	private CraftDialogInterface rmvDialog = null;
	private JButton rstButton = null;
	private CraftDialogInterface rstDialog = null;
	/**
	 * The 40-pixel height of this rigid area, used at the start of each row panel, sets a minimum
	 * height for those rows, including the button row.
	 */
	private Dimension leftPad = new Dimension(20, 40);
	private Dimension rightPad = new Dimension(20, 0);
	private Dimension insetPad = new Dimension(5, 0);
	private MyEventListener myEventListener = null;

	/******************************************
	 * Variables supporting TL1 interface
	 ******************************************/
	/**
	 * Getter for screen name
	 */
	public String getScreenName() {
		return screenName;
	}

	/**
	 * Getter for Rtrv TL1 message reference
	 */
	public TL1_Message_Def getRtrvCmd() {
		return rtrvCmd;
	}

	/**
	 * Getter for Ed TL1 message reference
	 */
	public TL1_Message_Def getEdCmd() {
		return edCmd;
	}

	/**
	 * Getter for Ent TL1 message reference
	 */
	public TL1_Message_Def getEntCmd() {
		return entCmd;
	}

	/**
	 * Getter for Dlt TL1 message reference
	 */
	public TL1_Message_Def getDltCmd() {
		return dltCmd;
	}

	/**
	 * Getter for Rmv TL1 message reference
	 */
	public TL1_Message_Def getRmvCmd() {
		return rmvCmd;
	}

	/**
	 * Getter for Rst TL1 message reference
	 */
	public TL1_Message_Def getRstCmd() {
		return rstCmd;
	}

	/**
	 * Getter for whether the generic app has a details table of not
	 */
	public boolean getWithDetailsFlag() {
		return withDetailsTable;
	}

	/*************************
	 * Event Listener class
	 *************************/
	/**
	 * My event listener class
	 */
	private class MyEventListener implements CraftEventListener {
		/**
		 * Constructor
		 */
		MyEventListener() {
			// Do nothing
		}

		/**
		 * Implements handler for events
		 */
		@Override
		public void craftEventOccurred(CraftEvent event) {
			// Only a TL1 session state change to LOST_ASSOCIATION reacts here, by disabling the
			// whole panel and its children; nothing in this class enables it again.
			if (event.getId() == EventType.STATE_CHANGE) {
				CraftState state = (CraftState) (CraftState) event.getSource();

				switch (state.getName()) {
				case TL1SESSION:
					if (state.getState() == STATE.LOST_ASSOCIATION) {
						ComponentToolkit.disable(GenericApp.this);
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**********************
	 * Constructor Section
	 **********************/
	/**
	 * Constructor
	 */
	public GenericApp(String screenName, TL1_Message_Def rtrvCmd, TL1_Message_Def edCmd, TL1_Message_Def entCmd, TL1_Message_Def dltCmd, TL1_Message_Def rmvCmd, TL1_Message_Def rstCmd, boolean withDetailsTable, PluginInterface pluginFactory) {
		// The constructor only stores its arguments; no component or dialog exists until launch
		// runs, and any command other than the retrieve command may be null to omit its button.
		this.screenName = screenName;
		this.rtrvCmd = rtrvCmd;
		this.edCmd = edCmd;
		this.entCmd = entCmd;
		this.dltCmd = dltCmd;
		this.rmvCmd = rmvCmd;
		this.rstCmd = rstCmd;
		this.withDetailsTable = withDetailsTable;
		this.pluginFactory = pluginFactory;
	}

	/**********************
	 * Launch
	 **********************/
	/**
	 * Constructs the application UI.
	 */
	public void launch(CraftContainer theCraftContainer) {
		this.theCraftContainer = theCraftContainer;
		tl1Session = theCraftContainer.getTL1Session();
		_navTreeNode = theCraftContainer.getSelectedTreeNode();
		_hostNode = theCraftContainer.getTree().getHostShelfNode();
		// A member host shelf blocks adding and editing entries through the ENT-MEMBER and
		// ED-MEMBER commands further down.
		_hostIsMember = _hostNode.isMemberShelf();
		currentShelfAid = _navTreeNode.getAid();
		currentShelfInt = _navTreeNode.getShelfNumber();
		_neView = !_navTreeNode.isConsolidatedNeNode() || _navTreeNode.isNeNode();

		myEventListener = new GenericApp.MyEventListener();
		this.theCraftContainer.craft.eventManager.addMyEventListener(myEventListener);

		rtrvCmdResp = rtrvCmd.getCommandResponse();
		String aidGroupName = rtrvCmd.getCommandInput().getAidRefId_0();
		// getIndexFor returns a negative index when the response has no column for the AID group;
		// currentAid then stays fixed to the node's AID.
		rtrvAidIndex = rtrvCmdResp.getIndexFor(aidGroupName);
		if (rtrvAidIndex < 0) {
			currentAid = _navTreeNode.getAid();
		}

		// Create the panel
		this.setBorder(null);
		this.setLayout(new BorderLayout());

		// Build vertical box for list table and details table
		Box verticleBaseBox = Box.createVerticalBox();

		// Create list table
		JPanel listTablePanel = new JPanel();
		listTablePanel.setLayout(new BoxLayout(listTablePanel, BoxLayout.X_AXIS));
		listTable = new ElementList();
		listTable.setLayout(new BoxLayout(listTable, BoxLayout.X_AXIS));
		// The list table gets 500 pixels of height when a details table shares the screen, and 900
		// when it has the screen alone.
		listTable.setTableSize(700, withDetailsTable ? 500 : 900);
		listTablePanel.add(Box.createRigidArea(leftPad));
		listTablePanel.add(listTable);
		listTablePanel.add(Box.createRigidArea(rightPad));
		listTablePanel.setMaximumSize(new Dimension(3000, 3000));
		verticleBaseBox.add(listTablePanel);

		// Create middle panel
		JPanel middlePanel = new JPanel();
		middlePanel.setLayout(new BoxLayout(middlePanel, BoxLayout.X_AXIS));
		middlePanel.add(Box.createRigidArea(leftPad));
		if (withDetailsTable) {
			JLabel detailsLabel = new JLabel("Details");
			middlePanel.add(detailsLabel);
		}
		middlePanel.add(Box.createHorizontalGlue());

		// Create refresh panel
		refreshPanel = new JRefreshPanel();
		Dimension dimension = refreshPanel.getPreferredSize();
		refreshPanel.setMinimumSize(dimension);
		refreshPanel.setMaximumSize(dimension);
		middlePanel.add(refreshPanel);
		middlePanel.add(Box.createRigidArea(rightPad));
		verticleBaseBox.add(middlePanel);

		// Create detail table if one is defined in the constructor. Otherwise
		// it is null.
		if (withDetailsTable) {
			JPanel detailsPanel = new JPanel();
			detailsPanel.setLayout(new BoxLayout(detailsPanel, BoxLayout.X_AXIS));

			detailsTable = new ElementList();
			detailsTable.setLayout(new BoxLayout(detailsTable, BoxLayout.X_AXIS));
			detailsTable.setTableSize(700, 500);

			detailsPanel.add(Box.createRigidArea(leftPad));
			detailsPanel.add(detailsTable);
			detailsPanel.setMaximumSize(new Dimension(3000, 3000));
			detailsPanel.add(Box.createRigidArea(rightPad));
			verticleBaseBox.add(detailsPanel);
		} else {
			detailsTable = null;
		}

		listTable.setOnRowSelect(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Intermediate selection events fired while the user is still dragging are
				// skipped, so details are rebuilt once per final selection.
				if (e.getValueIsAdjusting()) {
					return;
				}

				displayDetails();
			}
		});

		JPanel buttonPanel = new JPanel();

		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.add(Box.createRigidArea(leftPad));

		// Lay out the main panel (this)
		this.add(verticleBaseBox, BorderLayout.CENTER);
		this.add(buttonPanel, BorderLayout.SOUTH);

		// Passing -1 spreads a fixed 650-pixel width over the visible columns, and false hides any
		// column beyond the visible-name count.
		setupListTable(listTable, rtrvCmdResp, -1, false);

		// Add columns to details table
		if (withDetailsTable) {

			ArrayList<String> detailsHeader = new ArrayList<String>();

			detailsHeader.add("Attribute");
			detailsHeader.add("Value");
			detailsTable.setColumnNames(detailsHeader);

			ArrayList<Integer> columnWidths = new ArrayList<Integer>();
			columnWidths.add(200);
			columnWidths.add(450);
			detailsTable.setColumnWidths(columnWidths);
		}

		// Set up action listener for the refresh Panel
		refreshPanel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				rtrvAll();
			}
		});

		// Plugin dialogs take precedence; a generic TL1 dialog is built below only when the plugin
		// returned none and the matching command exists, and with neither no button is added.
		if (pluginFactory != null) {
			createDialog = pluginFactory.createCreateDialog(this.theCraftContainer);
			editDialog = pluginFactory.createEditDialog(this.theCraftContainer);
			deleteDialog = pluginFactory.createDeleteDialog(this.theCraftContainer);
		}

		if (createDialog == null && entCmd != null) {
			createDialog = new GenericTL1Dialog(theCraftContainer);
		}

		if (createDialog != null) {
			createButton = new JButton();
			createButton.setText("Add ...");
			createButton.setSize(new Dimension(50, 50));
			// The Add button text and state are chosen by command name; with ENT-MEMBER on a
			// member host shelf it stays disabled for the whole life of the screen.
			if (entCmd.getCommandName().equals("ENT-MEMBER") && _hostIsMember) {
				createButton.setEnabled(false);
				createButton.setToolTipText("Can only create a 'Member' from a 'Primary' shelf");
			} else {
				createButton.setEnabled(true);
			}
			buttonPanel.add(createButton);
			buttonPanel.add(Box.createRigidArea(insetPad));
			createDialog.setupDialog(screenName, currentShelfAid, currentShelfInt, entCmd, rtrvCmd, new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Submit events stamped no later than the last completion time are dropped;
					// since setIgnoreTime is set to the current time after each send, clicks
					// queued while a command was running are discarded instead of resending it.
					if (ae.getWhen() <= createDialog.getIgnoreTime()) {
						return;
					}

					createDialog.resetButtons(false);

					// The send runs in a later turn of the event queue, after this handler
					// returns, with the dialog buttons already turned off by resetButtons(false).
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							TL1_Message_Def newCmd = createDialog.getData(false);
							newCmd.messageTimeout = DEFAULT_MESSAGE_TIMEOUT;
							// A null return means the input was null or every response was a DENY;
							// the dialog then stays open with its input so the user can correct
							// and resend.
							if (sendCommand(newCmd, "Add") != null) {
								createDialog.setVisible(false);
								createDialog.reset();
								rtrvAll();
							}
							createDialog.resetButtons(true);
							createDialog.setIgnoreTime(System.currentTimeMillis());
						}
					});
				}
			});

			createButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// setData receives the currently shown row, which is null when nothing is
					// selected, and its false result keeps the dialog hidden.
					if (createDialog.setData(detailsRow)) {
						createDialog.setBulkData(rtrvData);
						createDialog.setVisible(true);
					}
				}
			});
		}

		if (editDialog == null && edCmd != null) {
			editDialog = new GenericTL1Dialog(theCraftContainer);
		}

		if (editDialog != null) {
			editButton = new JButton();
			editButton.setText("Edit ...");
			editButton.setSize(new Dimension(50, 50));
			// Edit, delete, remove and restore start disabled and are enabled only by
			// displayDetails once a row is selected.
			editButton.setEnabled(false);
			buttonPanel.add(editButton);
			buttonPanel.add(Box.createRigidArea(insetPad));
			editDialog.setupDialog(screenName, currentShelfAid, currentShelfInt, edCmd, rtrvCmd, new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					if (ae.getWhen() <= editDialog.getIgnoreTime()) {
						return;
					}

					editDialog.resetButtons(false);

					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							editDialog.resetButtons(false);
							TL1_Message_Def newCmd = editDialog.getData(false);

							// For SET-ATTR-SECUDFLT the AID slot is replaced by "ALL" when the
							// node's all-AID is "ALL", whatever the dialog put there.
							if (newCmd.getCommandName().equalsIgnoreCase("SET-ATTR-SECUDFLT") && _navTreeNode.getAllAid().equalsIgnoreCase("ALL")) {
								newCmd.sendData[1] = "ALL";
							}

							newCmd.messageTimeout = DEFAULT_MESSAGE_TIMEOUT;
							if (sendCommand(newCmd, "Edit") != null) {
								editDialog.setVisible(false);
								editDialog.reset();

								// A non-null restartAffectingChangedParm skips the refresh after a
								// successful edit; otherwise the list is retrieved again.
								if (newCmd.restartAffectingChangedParm == null) {
									rtrvAll();
								}
							}
							editDialog.resetButtons(true);
							editDialog.setIgnoreTime(System.currentTimeMillis());
						}
					});
				}
			});

			editButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					editDialog.setData(detailsRow);
					editDialog.setVisible(true);
				}
			});
		}

		if (deleteDialog == null && dltCmd != null) {
			deleteDialog = new GenericTL1Dialog(theCraftContainer);
		}

		if (deleteDialog != null) {
			final String buttonText;

			// The button label, and the text passed to sendCommand as the operation name, depend
			// on the delete command's name.
			if (dltCmd.getCommandName().equals("CANC-SECU-SESSION")) {
				buttonText = "Force Out";
			} else {
				buttonText = "Delete";
			}

			deleteButton = new JButton();
			deleteButton.setText(buttonText);
			deleteButton.setSize(new Dimension(50, 50));
			deleteButton.setEnabled(false);
			buttonPanel.add(deleteButton);
			buttonPanel.add(Box.createRigidArea(insetPad));

			/*
			 * This allows the delete dialog to close even on error, if the
			 * dialog has no editable inputs.
			 */
			if (dltCmd.getCommandInput().parms.length == 0) {
				closeDeleteDialogOnError = true;
			}

			deleteDialog.setupDialog(screenName, currentShelfAid, currentShelfInt, dltCmd, rtrvCmd, new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					if (ae.getWhen() <= deleteDialog.getIgnoreTime()) {
						return;
					}

					deleteDialog.resetButtons(false);

					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							TL1_Message_Def newCmd = deleteDialog.getData(false);
							newCmd.messageTimeout = DEFAULT_MESSAGE_TIMEOUT;
							// With closeDeleteDialogOnError set, the dialog closes and the list
							// refreshes even when sendCommand returned null.
							if (sendCommand(newCmd, buttonText) != null || closeDeleteDialogOnError) {
								deleteDialog.setVisible(false);
								deleteDialog.reset();

								// For CANC-SECU-SESSION whose fifth send field is "Y" no refresh
								// is issued; any other successful delete refreshes the list.
								if (newCmd.getCommandName().equals("CANC-SECU-SESSION") && newCmd.sendData[4].equalsIgnoreCase("Y")) {
									// We have been logged out
								} else
									rtrvAll();
							}

							deleteDialog.resetButtons(true);
							deleteDialog.setIgnoreTime(System.currentTimeMillis());
						}
					});
				}
			});

			deleteButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					deleteDialog.setData(detailsRow);
					deleteDialog.setVisible(true);
				}
			});
		}

		if (rmvDialog == null && rmvCmd != null) {
			rmvDialog = new GenericTL1Dialog(theCraftContainer);
		}

		if (rmvDialog != null) {
			final String buttonText;

			if (rmvCmd.getCommandName().equals("INH-SECU-USER")) {
				buttonText = "Disable";
			} else {
				buttonText = "Remove From Service";
			}

			rmvButton = new JButton();
			rmvButton.setText(buttonText);
			rmvButton.setSize(new Dimension(50, 50));
			rmvButton.setEnabled(false);
			buttonPanel.add(rmvButton);
			buttonPanel.add(Box.createRigidArea(insetPad));
			rmvDialog.setupDialog(screenName, currentShelfAid, currentShelfInt, rmvCmd, rtrvCmd, new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					if (ae.getWhen() <= rmvDialog.getIgnoreTime()) {
						return;
					}

					rmvDialog.resetButtons(false);

					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							TL1_Message_Def newCmd = rmvDialog.getData(false);
							newCmd.messageTimeout = DEFAULT_MESSAGE_TIMEOUT;
							// The result of sendCommand is not checked here: the list is refreshed
							// and the dialog closed and reset whatever the responses were.
							sendCommand(newCmd, buttonText);
							rtrvAll();
							rmvDialog.setVisible(false);
							rmvDialog.reset();
							rmvDialog.setIgnoreTime(System.currentTimeMillis());
						}
					});
				}
			});

			rmvButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					rmvDialog.setData(detailsRow);
					rmvDialog.setVisible(true);
				}
			});
		}

		if (rstDialog == null && rstCmd != null) {
			rstDialog = new GenericTL1Dialog(theCraftContainer);
		}

		if (rstDialog != null) {
			final String buttonText;

			if (rstCmd.getCommandName().equals("ALW-SECU-USER")) {
				buttonText = "Enable";
			} else {
				buttonText = "Restore to Service";
			}

			rstButton = new JButton();
			rstButton.setText(buttonText);
			rstButton.setSize(new Dimension(50, 50));
			rstButton.setEnabled(false);
			buttonPanel.add(rstButton);
			buttonPanel.add(Box.createRigidArea(insetPad));
			rstDialog.setupDialog(screenName, currentShelfAid, currentShelfInt, rstCmd, rtrvCmd, new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					if (ae.getWhen() <= rstDialog.getIgnoreTime()) {
						return;
					}

					rstDialog.resetButtons(false);

					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							TL1_Message_Def newCmd = rstDialog.getData(false);
							newCmd.messageTimeout = DEFAULT_MESSAGE_TIMEOUT;
							// As with removal, the outcome is ignored, and the list is retrieved
							// again and the dialog reset in every case.
							sendCommand(newCmd, buttonText);
							rtrvAll();
							rstDialog.setVisible(false);
							rstDialog.reset();
							rstDialog.setIgnoreTime(System.currentTimeMillis());
						}
					});
				}
			});

			rstButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					rstDialog.setData(detailsRow);
					rstDialog.setVisible(true);
				}
			});
		}

		buttonPanel.add(Box.createHorizontalGlue());

		// The first retrieval is queued on the event thread only when a session exists; without
		// one the tables stay empty until a refresh.
		if (tl1Session != null) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					rtrvAll();
				}
			});
		}
	}

	/******************************************
	 * Display details based on a row selection
	 ********************************************/
	public void displayDetails() {
		// Get the selected row and corresponding response object from the
		// list table
		ArrayList<ArrayList<Object>> selectedRows = listTable.getSelected();
		// The selected rows are used only to test for a selection; the row data itself comes from
		// rtrvData through the first selected index.
		ArrayList<Integer> indeces = listTable.getSelectedRowIndicies();

		if (selectedRows == null) {
			return;
		}

		if (selectedRows.size() == 0) {
			return;
		}

		// Only the first selected index is used, so with several rows selected the details show
		// the topmost selection.
		detailsIndex = ((Integer) indeces.get(0)).intValue();

		detailsRow = (Object[]) rtrvData.get(detailsIndex);

		if (rtrvAidIndex >= 0) {
			// The AID column value of the selected row becomes currentAid, so the next refresh
			// reselects the same entry; a null value keeps the previous AID.
			Object aidObject = detailsRow[rtrvAidIndex];
			if (aidObject != null) {
				currentAid = aidObject.toString();
			}
		}

		// Populate details table if applicable
		if (withDetailsTable) {
			detailsTable.clear();
			// The details rows are rebuilt from scratch with one row per response parameter, in
			// response order.
			ArrayList<ArrayList<Object>> detailsData = new ArrayList<ArrayList<Object>>(rtrvCmdResp.parms.length);
			populateDetailsTable(detailsData, rtrvCmdResp, detailsRow);
			detailsTable.populateElementList(detailsData, true);

		}

		if (editButton != null) {
			// Selecting a row enables Edit except for ED-MEMBER on a member host shelf, where it
			// stays disabled with a tooltip.
			if (edCmd.getCommandName().equals("ED-MEMBER") && _hostIsMember) {
				editButton.setEnabled(false);
				editButton.setToolTipText("Can only edit a 'Member' from a 'Primary' shelf");
			} else {
				editButton.setEnabled(true);
			}
		}

		if (deleteButton != null) {
			deleteButton.setEnabled(true);
		}

		if (rmvButton != null) {
			rmvButton.setEnabled(true);
		}

		if (rstButton != null) {
			rstButton.setEnabled(true);
		}
	}

	/********************************************************
	 * Method to send a TL1 command from within the app panel
	 ********************************************************/
	public TL1_Message_Def sendCommand(TL1_Message_Def message, String operationName) {
		// Send the dialog input TL1 command(s).
		if (message == null) {
			return null;
		}

		// The operation name and screen name form the progress text, for example "Add Ports" for
		// operation "Add" on a screen named "Ports".
		TL1Helper2 result = TL1Helper2.sendCommands(theCraftContainer, screenName, operationName + " " + screenName, message);
		// allDENY is true only when every response was denied; a null return tells callers that
		// nothing succeeded, so they keep their dialog open.
		if (result.allDENY()) {
			return null;
		}

		// The command's AID becomes currentAid, so the refresh that follows a successful add, edit
		// or delete reselects the row with that AID.
		currentAid = message.sendData[1];

		// After ED-SECU-USER the session timeout is reloaded from the active session, and after
		// ENT-LAN a warning dialog is shown before returning.
		if (message.getCommandName().equalsIgnoreCase("ED-SECU-USER")) {
			theCraftContainer.craft.setSessionTimeoutFromActiveSession();
		} else if (message.getCommandName().equalsIgnoreCase("ENT-LAN")) {
			// Warn that the negotiated mode of a new LAN port may change
			JOptionPane.showMessageDialog(theCraftContainer.getCurrentParentCraftFrame(), "Note: The 'Negotiated Mode' of the newly created 'LAN Port' can change without notice.\n" + "Please refresh this screen as necessary.", "'Negotiated Mode' Change", JOptionPane.WARNING_MESSAGE);
		}

		// Return for the case where a refresh needs to occur.
		return message;
	}

	/*************************************************
	 * Method to retrieve data and populate all tables
	 *************************************************/
	public void rtrvAll() {
		rtrvAllData();
	}

	/************************************
	 * Rtrv all data and display in tables
	 ************************************/
	private TL1_Message_Def rtrvAllData() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		if (detailsTable != null) {
			// Disable the details table while the data is being refreshed.
			detailsTable.setEnabled(false);
		}

		// Buttons are disabled only when a row was shown; rows selected afterwards re-enable them
		// through displayDetails.
		if (detailsRow != null) {
			if (editButton != null) {
				editButton.setEnabled(false);
			}
			if (deleteButton != null) {
				deleteButton.setEnabled(false);
			}
			if (rmvButton != null) {
				rmvButton.setEnabled(false);
			}
			if (rstButton != null) {
				rstButton.setEnabled(false);
			}
		}

		TL1_Message_Def newRtrvCmd = null;

		try {
			// A new instance of the retrieve command's class is used on each refresh, so its send
			// data starts from that class's defaults rather than values set on a previous
			// retrieval.
			newRtrvCmd = rtrvCmd.getClass().newInstance();
		} catch (Exception ex) {
			System.err.println("Failed creating an instance of the Rtrv command");
		}

		// When no instance could be made, the refresh panel is enabled, the cursor restored and
		// null returned, leaving the tables as they were.
		if (newRtrvCmd == null) {
			refreshPanel.setEnabled(true);
			setCursor(Cursor.getDefaultCursor());
			return null;
		}

		newRtrvCmd.messageTimeout = DEFAULT_MESSAGE_TIMEOUT;

		// Set in the wildcard aid if applicable
		String aid = getWildcardAid(newRtrvCmd.sendData[1]);
		if (aid != null) {
			newRtrvCmd.sendData[1] = aid;
		}

		// Users below privilege level 3 get the fourth parameter set to "Y"
		if (newRtrvCmd.getCommandName().equals("RTRV-ACTIVE-USER") && theCraftContainer.craft.getCurrentUpc() < 3) {
			newRtrvCmd.sendData[3] = "Y";
		}

		TL1Helper2 result = TL1Helper2.sendCommands(theCraftContainer, screenName, "Retrieving " + screenName, newRtrvCmd);
		// On a complete DENY the old table contents, rtrvData and detailsRow are kept, and only
		// the refresh panel and cursor are restored.
		if (result.allDENY()) {
			refreshPanel.setEnabled(true);
			setCursor(Cursor.getDefaultCursor());
			return null;
		}

		// Save copy of rtrv data
		rtrvData = newRtrvCmd.payloadLines;

		int payloadLineCount = newRtrvCmd.getPayloadLineCount();
		ArrayList<ArrayList<Object>> listTableData = new ArrayList<ArrayList<Object>>(payloadLineCount);
		// The returned index is the last row whose AID column equals currentAid, or -1 when no row
		// matches.
		int selectedRowIndex = populateListTable(listTableData, newRtrvCmd, rtrvAidIndex, currentAid);

		if (detailsTable != null) {
			// Clear the details table
			detailsTable.clear();
		}

		// clear the details row
		detailsRow = null;

		// Clear the listTable and fill with updated data
		listTable.clear();
		// The list is repopulated after detailsRow is cleared, so no stale row is left in use when
		// the matching row has gone.
		listTable.populateElementList(listTableData, true);

		if (selectedRowIndex != -1) // The row still exists get the updated data
		{
			// When the previous entry still exists it is selected again and its details rebuilt
			// from the new data, which also enables the action buttons.
			listTable.setSelectedRows(selectedRowIndex, selectedRowIndex);
			displayDetails();
		}

		Date date = newRtrvCmd.getDateObject();

		// When the response carries no date, the local current time is shown instead.
		refreshPanel.setDate(date == null ? new Date() : date);

		// Restore the component cursor
		setCursor(Cursor.getDefaultCursor());

		return newRtrvCmd;
	}

	/**
	 * Method to get a wildcard AID.
	 * 
	 * @param defaultAid
	 *            Default AID (not used).
	 *
	 * @return the AID to use, or null to keep the command's own AID
	 */
	private String getWildcardAid(String defaultAid) {
		if (_neView) {
			// Use what the calling method had anyways
			return null;
		}

		// The choice depends only on the retrieve command held by this screen, not on the new
		// instance being sent.
		String commandName = rtrvCmd.getCommandName();
		String aidGroupName = rtrvCmd.getCommandInput().getAidRefId_0();
		// RTRV-MEMBER gets an empty AID; commands outside the list below, unless their AID group
		// is SHELF, get the node's all-AID, and the listed ones get the node's own AID.
		if ("RTRV-MEMBER".equals(commandName)) {
			return "";
		} else if (!(commandName.equals("RTRV-ACTIVE-USER") || commandName.equals("RTRV-ARP-PROXY") || commandName.equals("RTRV-IPNAT") || commandName.equals("RTRV-SNMP") || commandName.equals("RTRV-IPRTG-TBL") || commandName.equals("RTRV-OSPF-RDENTRY") || commandName.equals("RTRV-NODES") || commandName.equals("RTRV-IPSTATICRT") || commandName.equals("RTRV-AUDIT-SECULOG") || commandName.equals("RTRV-GNE") || commandName.equals("RTRV-BANNER") || commandName.equals("RTRV-SECU-DFLT") || aidGroupName.equalsIgnoreCase("SHELF"))) {
			// Set to either "SHELF-ALL" or "ALL"
			return _navTreeNode.getAllAid();
		} else // The listed commands use the selected node's own aid
		{
			return _navTreeNode.getAid();
		}
	}

	/*************************************
	 * PrintableApplication implementation
	 *************************************/
	/**
	 * Printing method; does nothing here
	 */
	public void print() {
		return;
	}

	/**
	 * Error message for printing
	 */
	public String printError() {
		return null;
	}

	/**
	 * Indication if a custom print is neeed
	 */
	public boolean useCustomPrint() {
		return false;
	}

	/*************************
	 * Table print retrieval
	 *************************/
	/**
	 * Get the page title
	 */
	public String getTitle() {
		return screenName;
	}

	/**
	 * Get the list of tables.
	 */
	public ArrayList<ElementList> getTables() {
		// The details table is included only when it was built, so the list holds one or two
		// tables with the list table first.
		int tableCount = (withDetailsTable ? 2 : 1);
		ArrayList<ElementList> tables = new ArrayList<ElementList>(tableCount);
		tables.add(this.listTable);

		if (withDetailsTable) {
			tables.add(this.detailsTable);
		}

		return tables;
	}

	/*************************
	 * Save As Implementation
	 *************************/
	/**
	 * Save as; does nothing here
	 */
	public void saveAs() {
		return;
	}

	/**
	 * Error from the save as
	 */
	public String saveAsError() {
		return null;
	}

	/**
	 * Indication if a custom Save As is needed
	 */
	public boolean useCustomSaveAs() {
		return false;
	}

	/***************************************************
	 * CraftApplication Destroy implementation (cleanup)
	 *****************************************************/
	/**
	 * Destroy method
	 */
	public void destroy() {
		// The listener was registered in launch; the null check turns a second destroy call into a
		// no-op.
		if (myEventListener != null) {
			// Remove the event listener
			theCraftContainer.craft.eventManager.removeMyEventListener(myEventListener);

			// Dereference the event listener
			myEventListener = null;
		}
	}

	/**************************************
	 * Static methods - utility methods
	 * ************************************/
	/**
	 * Table setup
	 */
	public static void setupListTable(ElementList listTable, CommandResponse rtrvCmdResp, int colWidth, boolean allCols) {

		// One header, width and visibility flag is built per response parameter, so the three
		// lists stay the same length.
		int rtrvParmCount = rtrvCmdResp.parms.length;
		int visColCount = rtrvCmdResp.visible_readable_names.length;

		ArrayList<String> headerArray = new ArrayList<String>(rtrvParmCount);
		ArrayList<Integer> colWidths = new ArrayList<Integer>(rtrvParmCount);
		ArrayList<Boolean> visibilityFlags = new ArrayList<Boolean>(rtrvParmCount);

		for (int i = 0; i < rtrvParmCount; ++i) {
			// Add to header array
			Param parm = rtrvCmdResp.parms[i];
			// Headers append the unit in parentheses when one exists, for example "Power (dBm)"
			// for a parameter named Power with unit dBm.
			headerArray.add(parm.readableName + (parm.unitOfMeasurement == null ? "" : " (" + parm.unitOfMeasurement + ")"));

			// Determine and add column width
			if (colWidth == -1) {
				// With colWidth -1 the 650 pixels are split evenly by integer division over the
				// visible names, for example 5 names give 130 pixels each; this path requires at
				// least one visible name.
				int width = 650 / visColCount;
				colWidths.add(width);
			} else {
				colWidths.add(colWidth);
			}

			// Determine and add visibility flag
			if (allCols) {
				visibilityFlags.add(true);
			} else {
				// Only the first visible-name-count columns are shown, for example 8 parameters
				// with 5 visible names show columns 0 to 4 and hide 5 to 7.
				visibilityFlags.add(i < visColCount);
			}
		}

		// Set tables properties in the element list
		listTable.setColumnNames(headerArray);
		listTable.setColumnWidths(colWidths);
		listTable.setColumnVisibility(visibilityFlags);
	}

	/**
	 * Details table population
	 */
	public static void populateDetailsTable(ArrayList<ArrayList<Object>> detailsData, CommandResponse rtrvCmdResp, Object[] detailsRow) {
		// Populate the details data array
		int rtrvParmCount = rtrvCmdResp.parms.length;
		// detailsRow must hold at least as many cells as the response has parameters, since each
		// parameter reads the cell at its own index.
		for (int i = 0; i < rtrvParmCount; ++i) {
			// Get the current parm
			Param parm = rtrvCmdResp.parms[i];

			ArrayList<Object> rowArray = new ArrayList<Object>(2);

			rowArray.add(parm.readableName + (parm.unitOfMeasurement == null ? "" : " (" + parm.unitOfMeasurement + ")"));

			// Add the data
			Object cell = detailsRow[i];

			// A null cell yields a row holding only the attribute name, with no value entry.
			if (cell != null) {
				if (cell instanceof TL1enumItem) {
					TL1enumItem tl1EnumItem = (TL1enumItem) cell;

					// The HMI label is considered only when it differs from the TL1 name ignoring
					// case; otherwise the TL1 name alone is shown.
					boolean useHmi = !tl1EnumItem.name.equalsIgnoreCase(tl1EnumItem.hmiName);

					String cellString;

					if (useHmi) {
						// Check if data item already has an enum name
						if (Param.isHmiOnly(tl1EnumItem.name, tl1EnumItem.hmiName)) {
							cellString = tl1EnumItem.hmiName;
						} else {
							// Concatenate TL1 name and hmi label name
							cellString = tl1EnumItem.name + " (" + tl1EnumItem.hmiName + ")";
						}
					} else {
						cellString = tl1EnumItem.name;
					}

					rowArray.add(cellString);
				} else {
					rowArray.add(cell.toString());
				}
			}

			detailsData.add(rowArray);
		}
	}

	/**
	 * List table population
	 */
	public static int populateListTable(ArrayList<ArrayList<Object>> listTableData, TL1_Message_Def newRtrvCmd, int rtrvAidIndex, String currentAid) {
		int payloadLineCount = newRtrvCmd.getPayloadLineCount();
		// readable_names decides the cell order of each row, and null names are skipped and add no
		// cell.
		String readable_names[] = newRtrvCmd.getCommandResponse().readable_names;

		int selectedRowIndex = -1;
		for (int i = 0; i < payloadLineCount; ++i) {
			ArrayList<Object> rowArray = new ArrayList<Object>();
			for (int j = 0; j < readable_names.length; j++) {
				String currentParmName = readable_names[j];
				if (currentParmName != null) {
					// Cells are read by payload line and parameter index, so each row keeps the
					// payload line's order.
					Object data = newRtrvCmd.getDataAt(i, j);
					if (data instanceof TL1enumItem) {
						TL1enumItem tl1EnumItem = (TL1enumItem) data;
						boolean useHmi = !tl1EnumItem.name.equalsIgnoreCase(tl1EnumItem.hmiName);

						String cellString;
						if (useHmi) {
							// Use the hmi name alone if it already ends with
							// the TL1 name or is empty
							if (tl1EnumItem.hmiName.endsWith(tl1EnumItem.name) || tl1EnumItem.hmiName.equals("")) {
								cellString = tl1EnumItem.hmiName;
							} else {
								// Concatenate TL1 name and hmi label name
								cellString = tl1EnumItem.name + " (" + tl1EnumItem.hmiName + ")";
							}
						} else {
							cellString = tl1EnumItem.name;
						}

						rowArray.add(cellString);
					} else {
						rowArray.add(data);
					}

					// The raw cell, before enum formatting, is compared with currentAid, and the
					// loop keeps running so the last matching row wins.
					if (j == rtrvAidIndex && currentAid != null && currentAid.equals(data)) {
						selectedRowIndex = i;
					}
				}
			}
			listTableData.add(rowArray);
		}

		// The caller uses the -1 result to leave the list unselected after a refresh.
		return selectedRowIndex;
	}
}
