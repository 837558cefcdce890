package craft.base.fwk.tl1.ao;

import craft.base.fwk.Craft;
import craft.base.fwk.tl1.AoMessage;
import craft.base.fwk.tl1.GenericAoFactory;
import craft.base.fwk.tl1.TL1_Message_Def;
import craft.base.fwk.util.ErrorReporting;

import java.util.Iterator;
import java.util.LinkedList;

public class AoManager {


	/**
	 * top-most node of the classification tree.
	 */
	private AoManagerNode reptNode = null;
	
	/**
	 * this list contains the ready AoMessages to be processed.
	 */
	private LinkedList<AoMessage> aoQueue;

	/**
	 * this is the Craft instance using this AoManager
	 */
	private Craft craft = null;
	
	private class AoProcessor implements Runnable {
		private AoManager manager;
		public AoProcessor(AoManager manager){
			this.manager = manager;
		}
		
		public void run() {
			// Loops until logout; an interrupt from stopAoThread ends it early while waiting.
			while (! craft.logoutOccured) {
				try {
					AoMessage ao = null;
					//lock on the manager, just in case we need to wait
					synchronized (manager) {
						// Only one wait before removing; a spurious wakeup with an empty queue
						// makes removeFirst throw, which the generic catch reports before the loop
						// continues.
						if (manager.aoQueue.isEmpty()) {
							//nothing to process, wait for notifications on this object's monitor
							manager.wait();
						}
						//let the first object in the list be processed
						ao = manager.aoQueue.removeFirst();
					}
					// AOs with no manager node are dropped without notifying anyone.
					AoManagerNode node = ao.getManagerNode();
					if (node != null) {
						//no one can be added when the list is notifying
						synchronized (node.applicationsToNotify) {
							//now notify all the recipients registered in the node
							for (AoListener listener: node.applicationsToNotify) {
								// A failing listener is reported and the remaining listeners still
								// get the AO.
								try{
									listener.aoReceived(ao);
								} catch (Exception e){
									ErrorReporting.display(this.getClass().getName(), "run (1)", e);
								}
							}
						}
					}					
					
				} catch (InterruptedException ie) {
					//we have been interrupted, so exit out
					Thread.currentThread().interrupt();
					//return completes the run method, causing the thread to stop itself.
					return;
				} catch (Exception e) {
					ErrorReporting.display(this.getClass().getName(), "run (2)", e);
				}
			}
			
		}
	}
	
	

	/**
	 * below is the instantiation of the AO process to be run along the lifetime of this
	 * AoManager.
	 */
	private Thread aoThread = null;
	
	
	public AoManager(Craft craft) {
		this.craft = craft;
		reptNode = null;
		aoQueue = new LinkedList<AoMessage>();
		// The processing thread starts in the constructor and locks on this manager, matching
		// addAoToProcessingQueue.
		aoThread = new Thread(new AoProcessor(this));
		aoThread.setPriority(Thread.NORM_PRIORITY);
		aoThread.start();
	}
	
	public void stopAoThread(){
		if (aoThread != null){
			// Cleared before interrupting so a second call is a no-op.
			Thread killerThread = aoThread;
			aoThread = null;
			killerThread.interrupt();
		}
	}

	/**
	 * creates a new AO.
	 * @param modifiers the list of modifiers indicating the kind of AO to be created.
	 * @return null if no modifier identifies any AOs (anywhere). The AO filled in if
	 * the created AO is found.
	 */
	public TL1_Message_Def createAo(LinkedList<String> modifiers) {
		// Returns null if no registered node matches the full modifier path, or the node has no
		// factory.
		AoManagerNode node = getNodeFor(modifiers.iterator());
		if (node != null) {
			return node.createAo(modifiers);
		}		
		return null;
	}

	public void addAoToProcessingQueue(AoMessage ao){
		// Same monitor the processor waits on, so notifyAll reaches it.
		synchronized (this) {
			aoQueue.add(ao);
			//wake up the AO processing thread
			notifyAll();
		}
	}
	
	/**
	 * adds a new Application (listener) as to be notified about the incoming AOs
	 * of the kind given by the empty message.
	 * @param emptyMessage the message identifying the AO and its factory.
	 * @param aoListener the Application to be informed about the incoming
	 * AOs, may be null.
	 * @return false if no node could be created for the AO.
	 */
	public boolean register(AoMessage emptyMessage, AoListener aoListener) {
		GenericAoFactory factory = emptyMessage.getAoFactory();
		// The command name is split on single spaces into tree path segments, e.g. "A B C" becomes
		// root A, child B, leaf C.
		String[] mods = emptyMessage.getCommandName().split(" "); 
		LinkedList<String> modifiers = new LinkedList<String>();
		for (String mod : mods) {
			modifiers.add(mod);
		}
		
		// Creates any missing nodes along the path; fails if the first segment differs from an
		// existing root name.
		AoManagerNode newNode = createNode(null, modifiers.iterator());
		
		if (newNode==null) {
			return false;
		}
		// in this stage we may assume everything went allright; assign the
		// factory to this node.
		newNode.aoFactory = factory;
		//proceed with adding the notification listener.
		if (aoListener!=null) {
			synchronized (newNode.applicationsToNotify) {
				newNode.addApplicationToNotify(aoListener);
			}
		}
		
		return true;
	}
	
	/**
	 * removes the association made by the listener to the factory node 
	 * for the specified AO.
	 * @return true if the operation had actually completed successfully, false otherwise.
	 */
	public boolean deregister(AoMessage emptyMessage, AoListener aoListener) {
		GenericAoFactory factory = emptyMessage.getAoFactory();
		String[] mods = emptyMessage.getCommandName().split(" "); 
		LinkedList<String> modifiers = new LinkedList<String>();
		for (String mod : mods) {
			modifiers.add(mod);
		}
		
		//get the node associated to the AO indicated.
		AoManagerNode newNode = getNodeFor(modifiers.iterator());
		
		if (newNode==null) {
			return false;
		}
		// in this stage we may assume everything went allright; assign the
		// factory to this node.
		newNode.aoFactory = factory;
		//proceed with the removal of the listener.
		if (aoListener!=null) {
			synchronized (newNode.applicationsToNotify) {
				newNode.removeApplicationToNotify(aoListener);
			}
		}
		
		return true;
	}
	

	/**
	 * creates a AoManagerNode identified by the linked list of strings
	 * coming in. The linked list represents the sequence of modifiers
	 * for a specific command and AO.
	 * @param parentNode the parent node from which the new node descends from.
	 * If null, the search starts at the top-most node.
	 * @param modifiers the list of linked modifiers which constitute a command
	 * name
	 * @return null if the operation failed in creating a new AoManagerNode
	 */
	public AoManagerNode createNode(AoManagerNode parentNode, Iterator<String> modifiers) {
		// Reuses existing nodes matched ignoring case and only creates missing segments, returning
		// the node of the last segment.
		if (modifiers==null) {
			System.err.println("failed creating an AoManagerNode: no modifiers? ");
			return null;
		}
		//if the node specified was the last in the list of modifiers, return it.
		if (!modifiers.hasNext()) {
			// With no segments left the current node is the target; on a first call with an empty
			// iterator this is null.
			return parentNode;
		}
		
		//if we arrive here, there is at least one more modifier to be processed.

		//the next modifier is the next name tag to be checked, in children list.
		String aoNameSegment = modifiers.next();		
			
		//in case this is the first time running...
		if (parentNode==null) {
			// The tree has a single root, taken from the first segment ever registered.
			if (this.reptNode == null) {
				//create the first node in the nodes hierarchy
				this.reptNode = new AoManagerNode(aoNameSegment, null);
				return createNode(this.reptNode, modifiers);
			}
			//the first node exists, but we asked to create a new node with
			//not having one at the top of the hierarchy
			if (this.reptNode.name.equalsIgnoreCase(aoNameSegment)) {
				//ok: this the name we asked for, get it in
				return createNode(this.reptNode, modifiers);
			}
			//we asked by a distinct node name, fail at bootstrapping the manager
			System.err.println("failed creating an AoManagerNode for: "+aoNameSegment);
			return null;
		}
		
		//in case parentNode was not null, it's because it was not the starting point, the
		//root node.

		if (parentNode.childrenNodes==null) {
			parentNode.childrenNodes = new LinkedList<AoManagerNode>();
		}
		
		for (AoManagerNode siblingNode : parentNode.childrenNodes) {
			if (siblingNode.name.equalsIgnoreCase(aoNameSegment)) {
				//the node corresponding to this modifier is found in the children of
				//the parent node passed as parameter
				return createNode(siblingNode, modifiers);
			}
		}
		// in case we reach this point, the node corresponding to this
		// modifier IS NOT found in the children of the parent node.
		
		//create a new node, whose name is the match to the first name on the list, and set its Observer list.
		AoManagerNode newNode = new AoManagerNode(aoNameSegment, parentNode);
		
		//add the new node into the list of the parent node.
		parentNode.childrenNodes.add(newNode);
		
		// check if we continue to return the newly created leave node, or have progressed 
		if (!modifiers.hasNext()) {
			// in case all the modifiers have been taken into account in the hierarchy now,
			// the new node is passed out, to be used from outside, to update the aoFactory.
			return newNode;
		}
		// in case we have more elements to add to the hierarchy down there
		return createNode(newNode, modifiers);

	}
	
	/**
	 * get the node that represents the given modifier list.
	 * @param modifiers the modifiers, the first one being the
	 * starting one.
	 * @return the node found, or null if there is none.
	 */
	public AoManagerNode getNodeFor(Iterator<String> modifiers) {
		// Reads the first segment before the checks, so an empty iterator throws
		// NoSuchElementException.
		String aoNameSegment = modifiers.next();		
		if (reptNode==null) {
			return null;
		}
		if (modifiers==null) {
			return null;
		}
		
		if (reptNode.name.equalsIgnoreCase(aoNameSegment)) {
			//ok: this the name we asked for, get it in
			return getNodeFor(reptNode, modifiers);
		}
		return null;
	}

	
	private AoManagerNode getNodeFor(AoManagerNode startNode, Iterator<String> modifiers) {
		if (startNode==null) {
			return null;
		}
		// All segments consumed: this node is the match, even if it has children.
		if (!modifiers.hasNext()) {
			return startNode;
		}
		
		//if we arrive here, there is at least one more modifier to be processed.
		
		//the next modifier is the next name tag to be checked, in children list.
		String aoNameSegment = modifiers.next();		
		
		//a leaf node has no children list
		if (startNode.childrenNodes==null) {
			return null;
		}
		for (AoManagerNode node : startNode.childrenNodes) {
			if (node.name.equalsIgnoreCase(aoNameSegment)) {
				//the child matches the modifier, continue down from it
				return getNodeFor(node, modifiers);
			}
		}
		
		//if we arrive to this point we haven't found the node passed as parameter
		//from the tree of 'startNode'.
		return null;
	}
	

}
