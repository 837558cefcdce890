/*
 * An abstract Swing action for VisualMenuItems: it takes the item's VisualObject and passes it to
 * visualActionPerformed, which subclasses implement instead of actionPerformed.
 */
package com.jalnovel.tools.zui.engine;

import com.jalnovel.tools.zui.engine.visualelements.VisualObject;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class VisualAction extends AbstractAction {
	public VisualAction() {
		super();
	}

	public VisualAction(String a_name, Icon a_icon) {
		super(a_name, a_icon);
	}

	public VisualAction(String a_name) {
		super(a_name);
	}

	/**
	 * The source is cast without a check, so firing this action from anything other than a
	 * VisualMenuItem throws ClassCastException.
	 */
	public final void actionPerformed(ActionEvent a_event) {
		VisualMenuItem source = (VisualMenuItem) a_event.getSource();
		visualActionPerformed(source.getVisualObject(), a_event);
	}

	abstract public void visualActionPerformed(VisualObject a_visualObject,
			ActionEvent a_event);

}
