/*
 * Keeps a Swing tree model in step with a freshly built tree by merging it in level by level
 * instead of replacing the root. updateModel walks both trees from their roots. At each parent it
 * removes own children that have no comparator-equal child in the other tree, then inserts the
 * other tree's unmatched children, either at sorted positions or at the end. It then copies user
 * objects into matched children and recurses into each matched pair. All changes go through
 * DefaultTreeModel's insert and remove methods, so listeners get node events.
 */
package craft.base.fwk.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class DynamicTreeModel extends DefaultTreeModel {

   private static final long serialVersionUID = 1L;

   /**
    * Two nodes count as the same node for merging exactly when this returns 0. In a sorted model
    * it also fixes insert positions, so it has to agree with the order the existing children are
    * already in.
    */
   private Comparator<DefaultMutableTreeNode> nodeComparator = null;

   /**
    * When true, new children go to their sorted place among the existing ones; when false they are
    * appended after them.
    */
   private boolean sortedModel = false;

   /**
    * When true, each matched own node takes the other node's user object, so data the comparator
    * does not look at is still picked up.
    */
   private boolean swapUserObjects = true;

   //Constructors
   //*********************************************************************************

   public DynamicTreeModel(DefaultMutableTreeNode root) {
      this(root, null, false, true);
   }

   public DynamicTreeModel(DefaultMutableTreeNode root, Comparator<DefaultMutableTreeNode> newComparator, boolean sortedModel, boolean swapUserObjects) {
      super(root);
      setNodeComparator(newComparator);
      this.sortedModel = sortedModel;
      this.swapUserObjects = swapUserObjects;
   }

   public synchronized void setNodeComparator(Comparator<DefaultMutableTreeNode> newComparator) {

      nodeComparator = newComparator;

      // A null comparator falls back to comparing the user objects' text, so nodesMatch never sees
      // a null comparator.
      if (nodeComparator == null) {
         //Use own Comparator as Default
         nodeComparator = new DefaultNodeComparator<DefaultMutableTreeNode>();
      }   
   }

   //Overridden Methods
   //*********************************************************************************

   @Override
   public void setRoot(TreeNode root) {

      // Also rejects null, since instanceof is false for null; the cast in getRoot relies on this.
      if (!(root instanceof DefaultMutableTreeNode)) {
         throw new IllegalArgumentException("Invalid TreeNode format. Must extend javax.swing.tree.DefaultMutableTreeNode");
      }

      super.setRoot(root);
   }

   @Override
   public DefaultMutableTreeNode getRoot() {
      return (DefaultMutableTreeNode)super.getRoot();     
   }

   //Default Comparator Class
   //*********************************************************************************

   private class DefaultNodeComparator<N extends DefaultMutableTreeNode> implements Comparator<N> {

      /**
       * Orders nodes by their user objects' toString text, e.g. "apple" before "banana"; equal
       * text means the nodes match.
       */
      @Override
      public int compare(N node1, N node2) {

         String node1CompareString = getCompareString(node1);
         String node2CompareString = getCompareString(node2);

         //Compare using String default methods
         return node1CompareString.compareTo(node2CompareString);
      }

      private String getCompareString(N node) {

         // A null node or a null user object compares as empty text, so all such nodes match one
         // another instead of throwing.
         if (node == null || node.getUserObject() == null) {
            return "";
         }

         return node.getUserObject().toString();
      }
   }

   //Update Methods
   //*********************************************************************************

   public synchronized void updateModel(DynamicTreeModel newModel) {

      // Nothing is merged when either model has no root. The roots themselves are never compared
      // or updated, only their descendants.
      if (root == null || newModel == null || newModel.root == null) {
         return;
      }

      updateNodes((DefaultMutableTreeNode)root, (DefaultMutableTreeNode)newModel.root);
   }

   private void updateNodes(DefaultMutableTreeNode myParentNode, DefaultMutableTreeNode otherParentNode) {

      // Removing first keeps stale children out of the sorted insert positions, and matching runs
      // last so it works on the final child list.
      removeMissingInOther(myParentNode, otherParentNode);

      addNewFromOther(myParentNode, otherParentNode);

      updateMatching(myParentNode, otherParentNode);
   }

   /**
    * Returns the children on one side that have a comparator-equal child on the other side: own
    * children when addMyChildToMatching is true, otherwise the other tree's children. With own [a,
    * b] and other [b, c], the result holds only b.
    */
   private Set<DefaultMutableTreeNode> getMatchingSet(DefaultMutableTreeNode myParentNode, DefaultMutableTreeNode otherParentNode, boolean addMyChildToMatching) {

      Set<DefaultMutableTreeNode> matchingSet = new HashSet<DefaultMutableTreeNode>();

      List<DefaultMutableTreeNode> myChildren = getChildList(myParentNode.children());
      for (DefaultMutableTreeNode myCurrentChild : myChildren) {

         List<DefaultMutableTreeNode> otherChildren = getChildList(otherParentNode.children());
         for (DefaultMutableTreeNode otherCurrentChild : otherChildren) {

            if (nodesMatch(myCurrentChild, otherCurrentChild)) {

               if (addMyChildToMatching) {
                  matchingSet.add(myCurrentChild);
               }
               else {
                  //Default: Add other child to matching
                  matchingSet.add(otherCurrentChild);
               }

               //Found Matching Node, now break from other loop
               break;
            }
         }
      }

      return matchingSet;
   }

   private void removeMissingInOther(DefaultMutableTreeNode myParentNode, DefaultMutableTreeNode otherParentNode) {

      Set<DefaultMutableTreeNode> matchingSet = getMatchingSet(myParentNode, otherParentNode, true);

      List<DefaultMutableTreeNode> myChildren = getChildList(myParentNode.children());
      for (DefaultMutableTreeNode currentNode : myChildren) {

         // The set lookup is by identity, since DefaultMutableTreeNode does not override equals.
         boolean doesNotContain = !(matchingSet.contains(currentNode));         

         if (doesNotContain) {
            // Each removal goes through the model so listeners hear of it. Iterating a snapshot
            // list keeps the loop valid while children disappear.
            super.removeNodeFromParent(currentNode);
         }
      }   
   }

   private void addNewFromOther(DefaultMutableTreeNode myParentNode, DefaultMutableTreeNode otherParentNode) {

      if (sortedModel) {
         addNewFromOtherInSortedModel(myParentNode, otherParentNode);
      }
      else {
         addNewFromOtherInUnsortedModel(myParentNode, otherParentNode);
      }
   }

   private void addNewFromOtherInSortedModel(DefaultMutableTreeNode myParentNode, DefaultMutableTreeNode otherParentNode) {

      Set<DefaultMutableTreeNode> matchingSet = getMatchingSet(myParentNode, otherParentNode, false);

      // Starts as the own children, taken to be in comparator order already, plus the new ones.
      // After sorting, each new node's index is where it must land.
      List<DefaultMutableTreeNode> sortList = getChildList(myParentNode.children());     
      List<DefaultMutableTreeNode> addList = new ArrayList<DefaultMutableTreeNode>();

      List<DefaultMutableTreeNode> otherChildren = getChildList(otherParentNode.children());
      for (DefaultMutableTreeNode currentNode : otherChildren) {

         if (!(matchingSet.contains(currentNode))) {

            //Add to addList, and add to sortList to find its place
            sortList.add(currentNode);
            addList.add(currentNode);
         }
      }     

      //Now Sort the list of nodes that need to be added (Includes existing nodes)
      Collections.sort(sortList, nodeComparator);
      // New nodes are inserted in ascending order, so each target index is reached once all
      // earlier positions are filled. Example: own [B, D] and new [A, C] give sortList [A, B, C,
      // D]; A goes in at 0 giving [A, B, D], then C goes in at 2 giving [A, B, C, D].
      Collections.sort(addList, nodeComparator);

      //Add the missing nodes in their respective positions in the model
      for (DefaultMutableTreeNode currentNode : addList) {

         // Inserting a node takes it out of the other tree, because DefaultMutableTreeNode.insert
         // removes a child from its previous parent; its subtree moves with it.
         int index = sortList.indexOf(currentNode);

         //Insert at the node's position in the sorted list
         super.insertNodeInto(currentNode, myParentNode, index);
      }         
   }

   private void addNewFromOtherInUnsortedModel(DefaultMutableTreeNode myParentNode, DefaultMutableTreeNode otherParentNode) {

      Set<DefaultMutableTreeNode> matchingSet = getMatchingSet(myParentNode, otherParentNode, false);

      List<DefaultMutableTreeNode> otherChildren = getChildList(otherParentNode.children());

      // Appends after the existing children in the other tree's order; with 3 own children, the
      // new ones land at 3, 4 and so on.
      int addIndex = myParentNode.getChildCount();

      for (DefaultMutableTreeNode currentNode : otherChildren) {

         if (!(matchingSet.contains(currentNode))) {

            //Append new node to end of model
            insertNodeInto(currentNode, myParentNode, addIndex++);
         }
      }               
   }

   private void updateMatching(DefaultMutableTreeNode myParentNode, DefaultMutableTreeNode otherParentNode) {

      // Children just moved in from the other tree are no longer under otherParentNode, so they
      // find no match and keep the subtree they brought.
      List<DefaultMutableTreeNode> myChildren = getChildList(myParentNode.children());
      for (DefaultMutableTreeNode myCurrentChild : myChildren) {

         List<DefaultMutableTreeNode> otherChildren = getChildList(otherParentNode.children());
         for (DefaultMutableTreeNode otherCurrentChild : otherChildren) {

            if (nodesMatch(myCurrentChild, otherCurrentChild)) {

               if (swapUserObjects) {
                  myCurrentChild.setUserObject(otherCurrentChild.getUserObject());
               }

               updateNodes(myCurrentChild, otherCurrentChild);

               break;
            }
         }         
      }   
   }

   //Helper Methods
   //*********************************************************************************

   private List<DefaultMutableTreeNode> getChildList(Enumeration en) {

      ArrayList<DefaultMutableTreeNode> list = new ArrayList<DefaultMutableTreeNode>();

      while (en.hasMoreElements()) {
         // Every child must be a DefaultMutableTreeNode, or the cast throws ClassCastException.
         list.add((DefaultMutableTreeNode)en.nextElement());
      }

      return list;
   }

   private boolean nodesMatch(DefaultMutableTreeNode myNode, DefaultMutableTreeNode otherNode) {

      return nodeComparator.compare(myNode, otherNode) == 0;
   }  
}
