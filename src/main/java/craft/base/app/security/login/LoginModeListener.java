/*
 * Forwards every action event from its source to the parent Login's changeLoginMode, without
 * reading the event itself.
 */
package craft.base.app.security.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LoginModeListener implements ActionListener {
    Login parent;

    LoginModeListener(Login parent) {
        this.parent = parent;
    }

    @Override
    public void actionPerformed(ActionEvent arg0) {
        parent.changeLoginMode();
    }
}
