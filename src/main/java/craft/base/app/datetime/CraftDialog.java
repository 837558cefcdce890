package craft.base.app.datetime;

import craft.base.fwk.gui.CraftContainer;

import javax.swing.JDialog;

/**
 * Modal pop-up window of the date/time screen, owned by the craft window.
 */
public class CraftDialog extends JDialog
{
    private static final long serialVersionUID = 1L;

    /**
     * @param owner the craft window; may be null when the screen has none yet
     */
    public CraftDialog(CraftContainer owner)
    {
        super(owner, true);
        // Hidden rather than disposed on close, so the same dialog can be shown again.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
    }
}
