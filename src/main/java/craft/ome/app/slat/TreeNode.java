package craft.ome.app.slat;

import java.util.ArrayList;
import java.util.List;

/**
 * First-child/next-sibling tree: each node holds only its first child and its next sibling, so a
 * node's children are the chain starting at its child.
 */
public class TreeNode {
	String m_tl1Name = null;
	String m_hmiName = null;
	// Nodes of the tree: either child or sibling.
	private TreeNode m_sibling = null;
	private TreeNode m_child = null;
	
	public TreeNode(String tl1Name, String hmiName){
		m_tl1Name = tl1Name;
		m_hmiName = hmiName;
	}

	public String getTL1Name() {
		return m_tl1Name;
	}
	
	public String getHmiName() {
		return m_hmiName;
	}
	
	@Override
	public String toString() {
		return getHmiName();
	}
	
	// Appends the input node at the end of this node's chain of right hand siblings.
	public TreeNode addSibling(TreeNode sibling) {
		// Walks the whole sibling chain recursively, so appending costs time in the chain length;
		// a very long chain may overflow the stack.
		if(getRightHandSibling() == null) {
			m_sibling = sibling;
		}
		else {
			// Add the sibling to the rightHandSibling of this node.
			m_sibling.addSibling(sibling);
		}
		
		// Returns the added node, not this one, so chained addSibling calls keep appending to the
		// same chain.
		return sibling;
	}
	
	public TreeNode getRightHandSibling(){
		return m_sibling;
	}

	public TreeNode addChild(TreeNode child){
		if(m_child == null){
			m_child = child;
		} else {
			// Add the child as a sibling of the first child.
			m_child.addSibling(child);
		}
		// Returns the new child so callers can chain addSibling calls onto it, as main does.
		return child;
	}

	// Get the first child.
	public TreeNode getChild() {
		return m_child;
	}

	/**
	 * Prints depth-first but visits the sibling chain before the child, so the output is not in
	 * parent-then-children order.
	 */
	public void printTree(){
		System.out.println(m_tl1Name);
		if(getRightHandSibling() != null){getRightHandSibling().printTree();}
		if(getChild() != null){getChild().printTree();}
	}
	
	// The children of a Node are its Child, and all of the sibling of the Child. Create a TreeNode list and return it.
	public List<TreeNode> getChildren(){
		TreeNode child = null;
		List<TreeNode> childList = new ArrayList<TreeNode>();
		// Returns an empty list for a leaf, never null.
		for (child=getChild() ; child!=null ; child = child.getRightHandSibling()){
			childList.add(child);
		}
		return childList;
		
	}
	
	public TreeNode findNodeByTL1Name(String tl1Name){
		TreeNode found = null;
		
		// Throws NullPointerException if this node was built with a null TL1 name; the argument
		// itself may be null and simply never matches.
		if(m_tl1Name.equals(tl1Name)) return this;
		
		if(m_child != null){
			found = m_child.findNodeByTL1Name(tl1Name);
		}
		// Searches the subtree before the siblings, so the first match in depth-first order wins
		// when names repeat.
		if (null != m_sibling && null==found){
			found = m_sibling.findNodeByTL1Name(tl1Name);
		}			
		
		return found;
	}

	public TreeNode findNodeByHmiName(String hmiName){
		TreeNode found = null;
		
		// Same rule as the TL1 search: a node with a null HMI name throws here.
		if(m_hmiName.equals(hmiName)) return this;
		
		if(m_child != null){
			found = m_child.findNodeByHmiName(hmiName);
		}
		if (null != m_sibling && null==found){
			found = m_sibling.findNodeByHmiName(hmiName);
		}	
		
		return found;
	}

	
	
	   public static void main(String args[]){
		   TreeNode parent=null;
		   TreeNode child=null;
		   TreeNode tree_root=null;
		   
		   // Topology Tree
		   parent = new TreeNode("OTSC", "OTSC-HMI"); tree_root = parent;
		 
		   child = parent.addChild(new TreeNode ("LNGRP", "LNGRP-HMI")); parent = child;
		   child = parent.addChild(new TreeNode ("OTN", "OTN-HMI")); parent = child;
		   child = parent.addChild(new TreeNode("10GOTN", "10GOTN-HMI"));
		       child.addChild(new TreeNode ("ADD-DROP10", "ADDDROP10-HMI"))
		       		                    .addSibling(new TreeNode ("UNI-ADD10", "UNIADD10-HMI"))
		       		                    .addSibling(new TreeNode ("UNI-DROP10", "UNIDROP10-HMI"));
		   // addSibling returns its argument, so parent now points at the new 11GOTN node, not at
		   // 10GOTN.
		   parent = child.addSibling(new TreeNode("11GOTN", "11GOTN-HMI"));
		       parent.addChild(new TreeNode ("ADD-DROP11", "ADDDROP11-HMI"))
		       							.addSibling(new TreeNode ("UNI-ADD11", "UNIADD11-HMI"))
		       							.addSibling(new TreeNode ("UNI-DROP11", "UNIDROP11-HMI"));
		   
		 TreeNode found = tree_root.findNodeByHmiName("11GOTN-HMI");
		 System.out.println("Found: " + found);
		 
		 System.out.println("Printing Children");
		 // found is null if the name is absent, which would throw here.
		 List<TreeNode> children = found.getChildren();
		 for (TreeNode node : children){
			 System.out.println(node.getTL1Name());
		 }
	 }
	
	
}
