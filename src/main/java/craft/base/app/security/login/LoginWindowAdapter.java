/*
 * Reacts to a window-closing request by calling closeLoginApplication on its Login; all other
 * window events keep WindowAdapter's empty defaults.
 */
package craft.base.app.security.login;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 *
 * Adapter class for WindowListener
 *
 */
public class LoginWindowAdapter extends WindowAdapter {
    Login login;
    public LoginWindowAdapter(Login login) {
        this.login = login;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        login.closeLoginApplication();
    }
}
