/*
 * Expands an aid group into a tree: a root named after the group, one child per aid, then one
 * layer per component with a node for each id in its ranges. Each aid node keeps its deepest layer
 * in leafs, and the two string methods flatten those leaves. The first flattening walks the parent
 * links back to the root, and the second joins ids onto the aid's description.
 */
package craft.base.fwk.tl1;

import java.util.ArrayList;

public class AidNode {
	public boolean isLeafNode;
	public boolean isInUse;
	public String name;
	public String longName;
	public int id;
	public AidNode parent = null;
	public ArrayList<AidNode> children = null;
	public ArrayList<AidNode> leafs = null;

	/**
	 * children always starts as an empty list; parent, leafs and longName stay null until
	 * buildAidNodeTree sets them.
	 */
	public AidNode(String name, int id, boolean isLeafNode) {
		this.name = name;
		this.id = id;
		this.isLeafNode = isLeafNode;
		this.isInUse = false;
		this.children = new ArrayList<AidNode>();
		this.parent = null;
		this.leafs = null;
		this.longName = null;
	}

	public void pruneAidNodeTree(ArrayList<String> aidStringsInUse) {

	}

	/**
	 * A shelfId of 0 or more collapses a leading SHELF component to that single shelf; a negative
	 * shelfId expands it like any other component.
	 */
	public static AidNode buildAidNodeTree(AidGroup aidGroup, int shelfId) {
		if (aidGroup == null) {
			return null;
		}

		int newNodeCount = 0;
		AidNode resultNode = new AidNode(aidGroup.getName(), 0, false);
		resultNode.longName = null;

		ArrayList<AidNode> currentComponentNodes = new ArrayList<AidNode>();

		int aidCount = aidGroup.getAidCount();
		for (int aidIndex = 0; aidIndex < aidCount; aidIndex++) {
			Aid aid = aidGroup.getAid(aidIndex);
			AidComponent[] aidComponents = aid.components;
			int componentCount = aidComponents.length;
			int aidComponentIndex = 0;
			// Every aid must have at least one component, or this index fails.
			AidComponent firstAidComponent = aidComponents[0];
			// The aid node's id is its position in the group.
			AidNode aidNode = new AidNode(aid.getType(), aidIndex, false);

			AidNode node = aidNode;
			aidNode.parent = resultNode;			
			aidNode.longName = aid.getDescription();
			resultNode.children.add(aidNode);

			// a given shelf replaces the whole range of the leading SHELF component
			if ((firstAidComponent.name.equalsIgnoreCase("SHELF")) && (shelfId >=0) ){
				// Skipping the SHELF component here makes the layer loop start at the next
				// component.
				aidComponentIndex++;
				// The shelf node is a leaf only when SHELF is the aid's sole component.
				AidNode shelfAidNode = new AidNode("Shelf", shelfId, componentCount <= 1);
				shelfAidNode.parent = node;		
				shelfAidNode.longName = node.longName + "-" + shelfId;	
				node.children.add(shelfAidNode);
				node = shelfAidNode;
			}

			ArrayList<AidNode> previousComponentNodes = new ArrayList<AidNode>();
			previousComponentNodes.add(node);

			for (; aidComponentIndex < componentCount; aidComponentIndex++) {
				AidComponent aidComponent = aidComponents[aidComponentIndex];
				currentComponentNodes.clear();
				for (int previousLayerIndex = 0; previousLayerIndex < previousComponentNodes
						.size(); previousLayerIndex++) {
					AidNode previousComponentNode = previousComponentNodes.get(previousLayerIndex);

					AidComponentRange[] ranges = aidComponent.getRanges();
					for (int rangeIndex = 0; rangeIndex < ranges.length; rangeIndex++) {
						AidComponentRange range = ranges[rangeIndex];
						// For example, a range of 1 to 5 with step 2 yields ids 1, 3 and 5.
						for (int id = range.min; id <= range.max; id += range.step) {
							// Only the last component's nodes are marked as leaves.
							AidNode newNode = new AidNode(aidComponent.name, id, aidComponentIndex >= componentCount - 1);
							newNode.parent = previousComponentNode;
							// With description D, shelf 2 and a 1 to 3 range, longNames become
							// D-2-1, D-2-2 and D-2-3.
							newNode.longName = previousComponentNode.longName + "-" + id;
							previousComponentNode.children.add(newNode);
							currentComponentNodes.add(newNode);
							newNodeCount++;
							// A step of zero or less would never advance id, so the range
							// contributes only its min, as with an enum range's single id -1.
							if (range.step <= 0) {
								break;
							}
						}
					}
				}
				// the layer just built becomes the parent layer of the next component
				ArrayList<AidNode> swapNodes = previousComponentNodes;
				// After the swap, leafs always receives the last previous list, and clear() only
				// touches the other list, so earlier aids' leafs are never emptied.
				previousComponentNodes = currentComponentNodes;
				currentComponentNodes = swapNodes;
			}
			// With no component layers left, this list holds just the aid or shelf node.
			aidNode.leafs = previousComponentNodes;
		}

		return resultNode;
	}

	/**
	 * A tree for group G gives strings such as -(G)0-(type)1-(Shelf)2-(comp)3, one per leaf, in
	 * aid order.
	 */
	public static String[] getAidStringsFromTree(AidNode tree)
	{

		if (tree == null) {
			System.out.println("tree is null");
			return null;
		}

		ArrayList<AidNode> aidNodes = tree.children;
		if (aidNodes == null) {
			System.out.println("aidNodes is null");
			return null;
		}

		int aidCount = aidNodes.size();

		ArrayList<String> resultArrayList = new ArrayList<String>();

		for (int aidIndex = 0; aidIndex < aidCount; aidIndex++) {
			AidNode aidNode = aidNodes.get(aidIndex);
			ArrayList<AidNode> leafs = aidNode.leafs;
			// An aid without leafs ends the whole walk, so later aids add nothing.
			if (leafs == null) {
				System.out.println("leafs is null");
				break;
			}
			int leafCount = leafs.size();

			StringBuffer leafString = new StringBuffer();

			for (int leafIndex = 0; leafIndex < leafCount; leafIndex++) {
				// The buffer is reused, so it is emptied for each leaf.
				leafString.setLength(0);
				AidNode node = leafs.get(leafIndex);
				do {
					// Prepending while climbing puts the root first and the leaf last.
					leafString.insert(0, "-(" + node.name + ")" + node.id);
					node = node.parent;
				}
				while (node != null);
				resultArrayList.add(leafString.toString());
			}
		}
		String[] result = resultArrayList.toArray(new String[0]);
		return result;
	}

	/**
	 * Null entries are skipped, but a null array fails.
	 */
	public static void println(String[] aidStrings) {
		for (String aidString: aidStrings) {
			if (aidString != null) {
				System.out.println(aidString);
			}
		}
	}

	/**
	 * Same traversal as getAidStringsFromTree, but each leaf yields its stored longName, which
	 * omits the root and uses the aid description.
	 */
	public static String[] getAidStringsFromTree2(AidNode tree)
	{

		if (tree == null) {
			System.out.println("tree is null");
			return null;
		}

		ArrayList<AidNode> aidNodes = tree.children;
		if (aidNodes == null) {
			System.out.println("aidNodes is null");
			return null;
		}

		int aidCount = aidNodes.size();

		ArrayList<String> resultArrayList = new ArrayList<String>();

		for (int aidIndex = 0; aidIndex < aidCount; aidIndex++) {
			AidNode aidNode = aidNodes.get(aidIndex);
			ArrayList<AidNode> leafs = aidNode.leafs;
			if (leafs == null) {
				System.out.println("leafs is null");
				break;
			}
			int leafCount = leafs.size();

			for (int leafIndex = 0; leafIndex < leafCount; leafIndex++) {
				AidNode node = leafs.get(leafIndex);
				resultArrayList.add(node.longName);
			}
		}
		String[] result = resultArrayList.toArray(new String[0]);
		return result;
	}

	public static void main(String[] args) {
	}

}
