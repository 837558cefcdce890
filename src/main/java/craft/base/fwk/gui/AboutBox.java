/*
 * Shows a fixed-size About window with a logo, the release and build derived from the NE load
 * name, and scrolling legal text. launch registers the frame with the framework event manager and
 * then builds the view, which reads the load name through the container's TL1 session. Closing the
 * window runs destroy, which hides it and unloads the help application from the selected tree
 * node. A LOGIN state change to LOGGED_OUT disposes the frame instead.
 */
package craft.base.fwk.gui;

import craft.base.fwk.event.CraftEvent;
import craft.base.fwk.event.CraftEventListener;
import craft.base.fwk.event.EventType;
import craft.base.fwk.menu.CraftMenuBuilder;
import craft.base.fwk.state.CraftState;
import craft.base.fwk.state.STATE;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.util.Imaging;
import craft.base.fwk.util.LoadInfo;
import craft.base.fwk.util.SystemResources;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.LineBorder;

public class AboutBox extends JFrame implements CraftApplication, WindowListener, CraftEventListener
{
	/**
	 * Assigned in launch and used by initAndShow and destroy, so neither may run before launch.
	 */
	private CraftContainer craftContainer;
	private SystemResources resources = new SystemResources();
	/**
	 * Field initializers run in declaration order, so resources already exists when the logo path
	 * is read here at construction.
	 */
	private ImageIcon globemark = Imaging.createImageIcon(resources.getLogoPath());
	private JLabel globeLabel = null;
	@SuppressWarnings("unused")
	private JLabel cienaLabel = null;
	private TL1Session tl1Session = null;
	private String releasename = null;
	private String buildname = null;
	/**
	 * Holds the load name read by the last initAndShow call. When it is null, the labels show
	 * "UNKNOWN" for the release and "UNKNOWNUNKNOWN" for the build.
	 */
	String loadName = null;
	
	private static final long serialVersionUID = 1L;

	@Override
	public void launch(CraftContainer myContainer)
	{
		setIconImage(Imaging.getIcon().getImage());
		// Set before pack so the window keeps the size pack computes.
		setResizable(false);		
		addWindowListener(this);
		craftContainer = myContainer;
		// This registration is what lets craftEventOccurred close the window on logout.
		craftContainer.craft.eventManager.addMyEventListener(this);
		// initAndShow reads craftContainer, so it must come after the assignment above.
		initAndShow();
	}
	
	public void setCommunicationPresent( boolean communicationPresent )
	{
		// Nothing in this view depends on communication.
	}
	
	@Override
	public void destroy()
	{
		String appName = CraftMenuBuilder.getHelpAppName();
		// This only hides the frame; the only dispose call is on logout in craftEventOccurred.
		setVisible(false);
		// With no help application name there is nothing to unload, and the frame is just hidden.
		if (appName != null) {
			craftContainer.getSelectedTreeNode().unloadApplication( appName );
		}
	}
	
	 /**
	  * Takes the first run of digits in loadName and inserts a dot before its last two digits, so
	  * "X1200Y05" gives "1200" and then "12.00". A null name, or one with no digits, returns
	  * "UNKNOWN", and the dot is skipped for that placeholder.
	  */
	 private String extractReleaseName(final String loadName) {
	    	String relName = "UNKNOWN";
	    	StringBuffer relName1 = null;
	    	if (loadName != null) {
		    	final Pattern p = Pattern.compile("[0-9]+");
		        final Matcher m = p.matcher(loadName);
		        if (m.find()) {
		            relName = loadName.substring(m.start(), m.end());
		        }
		        relName1 = new StringBuffer(relName);
		        // Number of digits kept after the inserted dot.
		        final int NUM_DECIMAL_DIGITS = 2;
		        if (!relName1.toString().equals("UNKNOWN")) {
		        	relName1.insert(relName1.length() - NUM_DECIMAL_DIGITS, ".");
		        }
		        
	    	}
	        return (relName1 == null ? relName : relName1.toString());
	    }
	    
	    /**
	     * Joins the first run of digits with the last two characters of loadName, so "X1200Y05"
	     * gives "1200" + "05" = "120005". With no digits the prefix stays "UNKNOWN", and a null
	     * name returns both placeholders joined.
	     */
	    private String extractBuildName(final String loadName) {
	    	String buildName = "UNKNOWN";
	    	String relName = "UNKNOWN";
	    	if (loadName != null) {
		    	final Pattern p = Pattern.compile("[0-9]+");
		        final Matcher m = p.matcher(loadName);
		        if (m.find()) {
		            relName = loadName.substring(m.start(), m.end());
		        }
		        buildName = loadName.substring(loadName.length() - 2);
	    	}
	        return(relName + buildName);
	    }
	
	//This method should lay out your GUI, set the title, pack and display
	private void initAndShow()
	{
		// A single cell makes baseBox fill the whole frame.
		setLayout( new GridLayout(1,1) );
		
		Box baseBox = Box.createVerticalBox();
		
		// Add the logo and copyrite to the first panel
		JPanel logo = new JPanel();
		logo.setLayout(new BoxLayout(logo, BoxLayout.Y_AXIS));
		logo.setOpaque(true);
		logo.setBackground(Color.WHITE);
		globeLabel = new JLabel(globemark);
		JLabel copyright = new JLabel("Copyright (c) 2019 Examplecorp Inc. All rights reserved.");
		logo.add(globeLabel);
		logo.add(copyright);
		
		// Add the version information the panel
		JPanel content = new JPanel();
		content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
		content.setOpaque(true);
		content.setBackground(Color.WHITE);
		
		
		// Get the NE load name information
		tl1Session = craftContainer.getTL1Session();
		// The load name is fetched again through the current TL1 session each time the view is
		// built.
		loadName = LoadInfo.getInstance().getNeLoadName(tl1Session);
		
		// Get the release name
		releasename = extractReleaseName(loadName);
		
		// Get the build id
		buildname = extractBuildName(loadName);
		
		JLabel version = new JLabel("Version: Release " + releasename);
		JLabel buildId = new JLabel("Build ID: " + buildname);
		content.add(Box.createVerticalStrut(10));
		content.add(version);
		content.add(buildId);
		content.add(Box.createVerticalStrut(10));
		
		// Add the legal jargon to the bottom
		JPanel legal = new JPanel();
		legal.setLayout(new GridLayout(1,1));
		JTextArea legalText = new JTextArea();
		legalText.setLineWrap(true);
		legalText.setWrapStyleWord(true);
		// Draws a 10-pixel white margin around the legal text area.
		legal.setBorder(new LineBorder(Color.WHITE, 10));
		JScrollPane scroll = new JScrollPane( legalText );
		legalText.append("This software, including any software of third parties embodied herein, contains" +
				" information and concepts which are confidential to Examplecorp and such third parties. " +
				"This software is licensed for use solely in accordance with the terms and conditions" +
				" of the applicable license agreement with Examplecorp or its authorized distributor.\n");
		legalText.append("\n");
		legalText.append("Any reproduction or redistribution of the Software not in accordance with the " +
				"applicable license agreement is expressly prohibited by law, and may result in severe" +
				" civil and criminal penalties, and will be prosecuted to the maximum extent possible under law.\n");
		legalText.append("\n");
		legalText.append("All Examplecorp software is commercial computer software and the use, duplication and" +
				" disclosure by the U.S. government is governed by Examplecorp standard commercial license" +
				" in accordance with U.S. Federal Regulations at 48 C.F.R. Sections 12.212 (for non-DoD" +
				" entities) and 48 C.F.R. 227.7202 (for DoD entities).\n");
		legalText.append("\n");
		legalText.append("Copyright 2019 Examplecorp.\n");
		legalText.append("All rights reserved.\n");
		legalText.append("\n");
		legalText.append("Examplecorp, the Examplecorp logo are trademarks of Examplecorp.\n");
		legalText.setEditable(false);
		// Moves the caret back to the start so the scroll pane opens at the top of the text.
		legalText.setCaretPosition(0);
		legal.add( scroll );
		
		// Stack the about box display panels and glue them together
		JPanel top = new JPanel();
		top.setLayout(new BoxLayout(top, BoxLayout.X_AXIS));
		top.setOpaque(true);
		top.setBackground(Color.WHITE);
		top.add( Box.createHorizontalStrut(20));
		// The glue after the strut pushes the logo panel to the right edge of the top row.
		top.add( Box.createHorizontalGlue());
		top.add(logo);
		
		JPanel mid = new JPanel();
		mid.setLayout(new BoxLayout(mid, BoxLayout.X_AXIS));
		mid.setOpaque(true);
		mid.setBackground(Color.WHITE);
		mid.add( Box.createHorizontalStrut(20));
		mid.add(content);
		// Here the glue comes after the content, so the version labels sit on the left with a
		// 20-pixel margin on each side.
		mid.add( Box.createHorizontalGlue());
		mid.add( Box.createHorizontalStrut(20));
		
		baseBox.add(top);
		baseBox.add(mid);
		baseBox.add(legal);
		
		add( baseBox );
		
		setTitle("About - " + SystemResources.getTool());

		// pack runs first so the size is known when the frame is centered on the parent frame
		// below.
		pack();

		setLocationRelativeTo(craftContainer.getCurrentParentFrame());
		
		setVisible( true );
	}
	
	@Override
	public void windowOpened(WindowEvent e) {}

	@Override
	public void windowClosing(WindowEvent e)
	{
		//This will call the destroy() method to clean up
		destroy();
	}

	@Override
	public void windowClosed(WindowEvent e) {}

	@Override
	public void windowIconified(WindowEvent e) {}

	@Override
	public void windowDeiconified(WindowEvent e) {}

	@Override
	public void windowActivated(WindowEvent e) {}

	@Override
	public void windowDeactivated(WindowEvent e) {}
	
	// Dispose of the window when the user logs out.
	@Override
	public void craftEventOccurred(CraftEvent event) {
		// Only STATE_CHANGE events are handled, and their source must be a CraftState or the cast
		// throws. Every other event type is ignored.
		if (event.getId() == EventType.STATE_CHANGE) {
			CraftState state = (CraftState)(CraftState)event.getSource();
			switch (state.getName()) {
			case LOGIN:
				// A LOGIN state reaching LOGGED_OUT releases the frame. Other LOGIN states and
				// other state names leave it open.
				if (state.getState() == STATE.LOGGED_OUT) {
					if (this != null) {
						dispose();
					}
				}
				break;
			default:
				break;
			}
		}
	}
}
