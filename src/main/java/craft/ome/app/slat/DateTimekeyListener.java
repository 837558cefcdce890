/*
 * Key listener that enables the button given to its constructor on every typed, pressed or
 * released key.
 */
package craft.ome.app.slat;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;

public class DateTimekeyListener implements KeyListener
{
    JButton applyButton;
    
    public DateTimekeyListener(JButton b)
    {
        this.applyButton= b;
    }

    public void keyTyped(KeyEvent event)
    {
        // Component.enable(true) enables the button as setEnabled(true) does, so repeated key
        // events leave it enabled.
        applyButton.enable(true);
    }

    public void keyPressed(KeyEvent event)
    {
        applyButton.enable(true);
    }

    public void keyReleased(KeyEvent event)
    {
        applyButton.enable(true);
    }

}
