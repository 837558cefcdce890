/*
 * Declares a dialog that is set up once with its name, text, button type, command, retrieve
 * command and listener, then filled from TL1 row data and read back as a command to send.
 */
package craft.base.fwk.application;

import craft.base.fwk.tl1.TL1_Message_Def;

import java.awt.event.ActionListener;
import java.util.ArrayList;

public interface CraftDialogInterface {

    public void setupDialog (String dialogName, String dialogText, int buttonType, TL1_Message_Def cmd, TL1_Message_Def rtrvCmd, ActionListener listener);

    public void setVisible(boolean flag);
    public boolean setData(Object[] tl1Data);
    public void setBulkData(ArrayList<Object[]> bulkData);
    public TL1_Message_Def getData(boolean permanent);
    public void reset ();
    public void resetButtons(boolean flag);
    public long getIgnoreTime ();
    public void setIgnoreTime(long time);
}
