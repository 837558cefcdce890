package craft.base.app.security.login;

import craft.base.app.security.password.ChgPassword;
import craft.base.fwk.Craft;
import craft.base.fwk.state.STATE;
import craft.base.fwk.state.STATENAME;
import craft.base.fwk.tl1.TL1Session;
import craft.base.fwk.tl1.cmds.ACT_USER;
import craft.base.fwk.tl1.cmds.CANC_USER;
import craft.base.fwk.util.Imaging;
import craft.base.fwk.util.table.WidgetResource;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * Login window of a Craft session. It asks for the user id, password and login mode, sends
 * ACT-USER on the session, shows the security banner, opens the password change when the element
 * asks for a new password, and sets the LOGIN state to LOGGED_IN or LOGIN_FAILED; on a failure the
 * element's reason is shown in the window, which Craft shows again. processLoginRequest does the
 * same without the window, for the hidden (single sign-on) login.
 */
public class Login extends JFrame implements WidgetResource {

	private static final long serialVersionUID = 1L;

	/**
	 * ACT-USER waits at most a minute for the element, as RTRV-ACTIVE-USER does after the login.
	 */
	private static final int LOGIN_TIMEOUT = ACT_USER.ONE_MINUTE_MESSAGE_TIMEOUT;

	/**
	 * First login mode choice: no DOMAIN is sent and the element applies its own.
	 */
	private static final String DEFAULT_MODE = "DEFAULT";

	private Craft craft;
	private TL1Session session;

	/**
	 * Login mode sent as the ACT-USER DOMAIN, null for the element's default.
	 */
	private String loginMode = null;

	JTextField userField;
	JPasswordField passwordField;
	JComboBox<String> modeCombo;
	JButton loginButton;
	JButton cancelButton;

	/**
	 * Shows why the last login failed.
	 */
	JLabel messageLabel;

	public Login(Craft craft, TL1Session session) {
		super();
		this.craft = craft;
		this.session = session;

		initialize();
	}

	public Craft getCraft() {
		return craft;
	}

	private void initialize() {
		setTitle(bundle.getStringSafely("LoginAsDialog.title") + " - " + craft.getIpAddress());
		ImageIcon icon = Imaging.getIcon();
		if (icon != null) {
			setIconImage(icon.getImage());
		}
		setResizable(false);
		// The frame never hides or disposes itself on close; closing is left to
		// LoginWindowAdapter.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new LoginWindowAdapter(this));

		userField = new JTextField(25);
		passwordField = new JPasswordField(25);

		// The DOMAIN values of ACT-USER, after the element's default.
		String[] domains = ACT_USER.getAllInHmiValues(ACT_USER.DOMAIN_send_index);
		// One slot more than the domains, for DEFAULT at index 0. Two domains give three choices.
		String[] modes = new String[domains.length + 1];
		modes[0] = DEFAULT_MODE;
		System.arraycopy(domains, 0, modes, 1, domains.length);
		modeCombo = new JComboBox<String>(modes);
		modeCombo.addActionListener(new LoginModeListener(this));

		JPanel fieldPanel = new JPanel(new GridBagLayout());
		fieldPanel.setName("LoginFieldPanel");
		addRow(fieldPanel, 0, new JLabel(bundle.getStringSafely("LoginAsDialog.user id")), userField);
		addRow(fieldPanel, 1, new JLabel(bundle.getStringSafely("LoginAsDialog.password")), passwordField);
		addRow(fieldPanel, 2, new JLabel("Login Mode: "), modeCombo);

		// A single space rather than an empty string keeps a line of height for the message, so
		// pack leaves room for it.
		messageLabel = new JLabel(" ");
		messageLabel.setForeground(Color.red.darker());

		loginButton = new JButton(bundle.getStringSafely("LoginAsDialog.login"));
		cancelButton = new JButton(bundle.getStringSafely("WidgetConstants.cancel"));
		loginButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				startLogin();
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				closeLoginApplication();
			}
		});
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 0));
		buttonPanel.setName("LoginButtonPanel");
		buttonPanel.add(loginButton);
		buttonPanel.add(cancelButton);

		JPanel content = new JPanel(new GridBagLayout());
		content.setName("LoginContentPane");
		content.setBorder(new EmptyBorder(10, 10, 10, 10));
		GridBagConstraints cFieldPanel = new GridBagConstraints();
		cFieldPanel.gridx = 0;
		cFieldPanel.gridy = 0;
		cFieldPanel.anchor = GridBagConstraints.NORTHWEST;
		cFieldPanel.weightx = 1.0;
		content.add(fieldPanel, cFieldPanel);

		GridBagConstraints cMessage = new GridBagConstraints();
		cMessage.gridx = 0;
		cMessage.gridy = 1;
		cMessage.anchor = GridBagConstraints.WEST;
		cMessage.insets = new Insets(8, 0, 0, 0);
		content.add(messageLabel, cMessage);

		GridBagConstraints cButtonPanel = new GridBagConstraints();
		cButtonPanel.gridx = 0;
		cButtonPanel.gridy = 2;
		cButtonPanel.insets = new Insets(8, 0, 0, 0);
		content.add(buttonPanel, cButtonPanel);

		setContentPane(content);
		// Enter in either field logs in.
		getRootPane().setDefaultButton(loginButton);
		pack();
		setLocationRelativeTo(null);
	}

	/**
	 * Adds a label, right aligned, and its field to a row of the field panel.
	 */
	private void addRow(JPanel panel, int row, JLabel label, java.awt.Component field) {
		GridBagConstraints cLabel = new GridBagConstraints();
		cLabel.gridx = 0;
		cLabel.gridy = row;
		cLabel.anchor = GridBagConstraints.EAST;
		// The first row has no gap above it; every later row gets 5 pixels above.
		cLabel.insets = new Insets(row == 0 ? 0 : 5, 0, 0, 5);
		panel.add(label, cLabel);

		GridBagConstraints cField = new GridBagConstraints();
		cField.gridx = 1;
		cField.gridy = row;
		cField.anchor = GridBagConstraints.WEST;
		cField.insets = new Insets(row == 0 ? 0 : 5, 0, 0, 0);
		cField.weightx = 1.0;
		panel.add(field, cField);
	}

	/**
	 * Takes the login mode chosen in the window.
	 */
	public void changeLoginMode() {
		String mode = (String) modeCombo.getSelectedItem();
		// DEFAULT maps to null, so no DOMAIN is sent and the element uses its own.
		loginMode = DEFAULT_MODE.equals(mode) ? null : mode;
	}

	/**
	 * Closing the login window ends the session: Craft disposes the window on LOGGED_OUT, and a
	 * session that ends the program on logout ends it here too.
	 */
	public void closeLoginApplication() {
		setVisible(false);
		// The session is closed and LOGGED_OUT set before any exit, so exiting is the last step.
		session.closeSession();
		craft.stateManager.setStateValue(STATENAME.LOGIN, STATE.LOGGED_OUT);
		if (craft.systemExitOnLogout) {
			System.exit(0);
		}
	}

	/**
	 * Logs in with what the window holds, on a thread of its own so the window keeps painting
	 * while the element answers.
	 */
	private void startLogin() {
		// Read on the event thread before the worker starts; the worker only gets these copies.
		final String user = userField.getText();
		final String password = new String(passwordField.getPassword());
		final String mode = loginMode;
		setBusy(true);
		messageLabel.setText(" ");
		Thread loginThread = new Thread(new Runnable() {
			public void run() {
				try {
					login(user, password, mode, true);
				}
				finally {
					// Swing components are touched on the event thread, so the worker hands this
					// back with invokeLater.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							setBusy(false);
							passwordField.requestFocusInWindow();
						}
					});
				}
			}
		}, "Login");
		loginThread.start();
	}

	private void setBusy(boolean busy) {
		loginButton.setEnabled(!busy);
		userField.setEnabled(!busy);
		passwordField.setEnabled(!busy);
		modeCombo.setEnabled(!busy);
		setCursor(busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
	}

	/**
	 * Hidden login: the same login as the window's, without the window. The banner and the
	 * password change are shown only when the container is to be visible; a failure shows its
	 * reason in the login window, which Craft then shows.
	 */
	public void processLoginRequest(String user, String password, boolean containerVisible, String loginMode) {
		// Kept in the field so a later login from the window, after a failure, sends the same
		// mode.
		this.loginMode = loginMode;
		login(user, password, loginMode, containerVisible);
	}

	/**
	 * Sends ACT-USER and, once the element accepts it, the banner and password change, then
	 * stores the user data on the Craft and sets the LOGIN state.
	 */
	private void login(String user, String password, String mode, boolean showDialogs) {
		ACT_USER actUser = new ACT_USER();
		actUser.sendData[ACT_USER.uid_send_index] = user;
		actUser.set_pid(password);
		actUser.set_domain(mode);
		actUser.messageTimeout = LOGIN_TIMEOUT;

		// A null reply means the command timed out or was not sent.
		if (session.sendTL1Command(actUser) == null) {
			// Timed out, or not sent; the command says why.
			String reason = actUser.defaultErrorMessage;
			loginFailed((reason != null) ? reason : TL1Session.COMMAND_TIMEOUT_MESSAGE);
			return;
		}
		if (!actUser.isCmdCompletedOnNe()) {
			String comment = actUser.getLastComment();
			// The element's comment is preferred. Without one, the status is shown.
			loginFailed((comment != null) ? comment.trim() : "Login denied: " + actUser.getLastStatus());
			return;
		}

		// A hidden login with an invisible container skips the banner and the password change,
		// even when the element asks for a new password.
		if (showDialogs) {
			// Cancel on the banner, or a banner the element denies, means no login.
			if (!new LoginBanner(this).showLoginBanner()) {
				// The element has already accepted ACT-USER, so its session is cancelled before
				// the failure is reported.
				logout(user);
				loginFailed("Login cancelled at the security banner");
				return;
			}
			if (isNewPasswordRequested(actUser)) {
				ChgPassword chgPassword = new ChgPassword(this, user);
				// Modal: returns once the dialog is closed.
				chgPassword.launch(session, user);
				if (!chgPassword.getPasswordOutcome()) {
					logout(user);
					loginFailed("The password was not changed");
					return;
				}
			}
		}

		// The user data, mode and LOGGED_IN are set only after every check passed. Every failure
		// path returns before this, leaving the Craft data as it was.
		craft.setUserData(user, password);
		craft.setLoginMode(mode);
		craft.stateManager.setStateValue(STATENAME.LOGIN, STATE.LOGGED_IN);
	}

	/**
	 * The element asks for a new password by completing ACT-USER with a comment that tells the
	 * password has expired.
	 */
	private boolean isNewPasswordRequested(ACT_USER actUser) {
		String comment = actUser.getLastComment();
		if (comment == null) {
			return false;
		}
		comment = comment.toUpperCase();
		// Case does not matter, and both words may appear anywhere: "Password has expired"
		// matches, "Password expires soon" does not.
		return comment.indexOf("PASSWORD") != -1 && comment.indexOf("EXPIRED") != -1;
	}

	/**
	 * Ends a session the element accepted but the user did not go on with.
	 */
	private void logout(String user) {
		CANC_USER cancUser = new CANC_USER();
		cancUser.sendData[CANC_USER.uid_send_index] = user;
		cancUser.messageTimeout = LOGIN_TIMEOUT;
		// The reply is not checked; the login counts as failed either way.
		session.sendTL1Command(cancUser);
	}

	/**
	 * Shows the reason in the window, clears the password and sets LOGIN_FAILED, on which Craft
	 * shows the window again.
	 */
	private void loginFailed(String reason) {
		messageLabel.setText(reason);
		// Only the password is cleared; the user id and mode stay for the next try.
		passwordField.setText("");
		// Packed again so the window grows to fit a longer reason.
		pack();
		// Set last, after the window shows the reason.
		craft.stateManager.setStateValue(STATENAME.LOGIN, STATE.LOGIN_FAILED);
	}
}
