package craft.base.fwk.tl1.ao;

import craft.base.fwk.tl1.AoMessage;
import craft.base.fwk.tl1.GenericAoFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class AoManagerNode {


	public String name;
	public Collection<AoListener> applicationsToNotify;
	public AoManagerNode parentNode;
	public LinkedList<AoManagerNode> childrenNodes;
	public GenericAoFactory aoFactory;
	
	/**
	 * creates a New Object, with the name specified, having no
	 * children and an empty Observers list.
	 * @param name of this Object. No checking is made whether or not this is 
	 * an empty string or not.
	 * @param parent the parent node, null for the top-most node.
	 */
	public AoManagerNode(String name, AoManagerNode parent) {
		this.name = name;
		// Synchronized collection so adds and removes are safe across threads; iteration still
		// needs a lock on it.
		applicationsToNotify = Collections.synchronizedCollection(new LinkedList<AoListener>());
		this.parentNode = parent;
	}


	public void addApplicationToNotify(AoListener app) {
		applicationsToNotify.add(app);
	}
	
	public void removeApplicationToNotify(AoListener app) {
		applicationsToNotify.remove(app);
	}
	
	/**
	 * create an AO object related to this node, or filled in 
	 * with it in case the node is a leave of the tree.
	 * @return the newly created AoMessage object, or null 
	 * if no such a factory has been assigned to this node.
	 */
	public AoMessage createAo(LinkedList<String> modifiers) {
		// The modifiers are not used; the node's factory alone decides the AO.
		if (aoFactory!=null) {
			AoMessage ao = aoFactory.createAo(this);
			//registered applications are not notified at creation time
			return ao;
		}
		return null;
	}

	/**
	 * notify all the applications registered for this node
	 * that a new AO has been retrieved.
	 * @param ao the ao to be delivered.
	 */
	public void notifyApps(AoMessage ao) {
		// Iterates over a snapshot taken under the synchronized collection's lock, so a
		// concurrent register or deregister does not disturb delivery.
		for (AoListener app : applicationsToNotify.toArray(new AoListener[0])) {
			app.aoReceived(ao);
		}
	}

}
