/*
 * Listener that keeps the button passed to its constructor; its action handler takes no action on
 * any event.
 */
package craft.ome.app.slat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class DateTimeActionListener implements ActionListener
{
    JButton b;
    
    public DateTimeActionListener(JButton button)
    {
        b = button;
    }

    public void actionPerformed(ActionEvent event)
    {
    }

}
