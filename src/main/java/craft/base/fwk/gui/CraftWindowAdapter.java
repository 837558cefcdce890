/*
 * Makes closing any window it is attached to call exit on the shared craft object.
 */
package craft.base.fwk.gui;

import craft.base.fwk.Craft;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class CraftWindowAdapter extends WindowAdapter{
    Craft craft;
    public CraftWindowAdapter(Craft craft){
       this.craft=craft;
    }
	public void windowClosing(WindowEvent e) {craft.exit();}
}
