/*
 * Draws navigation-tree cells for network-element and shelf nodes, choosing the text, colours,
 * tooltip, and a border that shows login state. One JLabel, this renderer itself, is reconfigured
 * and returned for each cell. Each call must therefore set every property it relies on, or values
 * from the previously painted cell remain. The border builders share one shape: a one-pixel white
 * bottom edge separating rows around a state-dependent outline, with a yellow line replacing the
 * inner part when the cell has focus. Null or any other node type gets a fresh "Unknown" label.
 */
package craft.base.fwk.nav;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * Renderer for a Node
 * 
 */
public class NodeRenderer extends JLabel implements TreeCellRenderer {

    private static final long serialVersionUID = 1L;

    /**
     * The constructor replaces this border with a compound one, and each NeNode paint then
     * overrides that with a login-state border.
     */
    Border nodeBorder = BorderFactory.createLineBorder(Color.black, 1);

    Icon openIcon;
    Icon closedIcon;
    Icon leafIcon;
    Icon rootIcon;
    /**
     * These fields are static, so they hold whichever border was built last across all renderer
     * instances. Each getter rebuilds its border on every call.
     */
    private static Border loggedOutBorder;
    private static Border loggedInBorder;

    /**
     * Selection is shown as white text on navy. Non-selected colours come from the current look
     * and feel's tree defaults.
     */
    private static final Color selectedText = new Color(255, 255, 255);
    private static final Color text = UIManager.getColor("Tree.textNonSelectionColor");
    private static final Color selectedBackground = new Color(0, 0, 128);
    public static final Color background = UIManager.getColor("Tree.backgroundNonSelectionColor");

    public NodeRenderer() {
        super();
        DefaultTreeCellRenderer defaultRenderer = new DefaultTreeCellRenderer();

        openIcon = defaultRenderer.getOpenIcon();
        closedIcon = defaultRenderer.getClosedIcon();
        leafIcon = defaultRenderer.getLeafIcon();
        rootIcon = defaultRenderer.getDisabledIcon();

        setBackground(Color.WHITE);
        setForeground(Color.BLACK);

        Border bottom = BorderFactory.createMatteBorder(0, 0, 1, 0, Color.white);
        Border black = BorderFactory.createLineBorder(Color.black, 1);
        Border outline = BorderFactory.createCompoundBorder(bottom, black);
        Border insets = BorderFactory.createLineBorder(Color.white, 1);
        nodeBorder = BorderFactory.createCompoundBorder(outline, insets);
    }

    /**
     * A black outline with a white inset, or a yellow inset when focused, marks a node this
     * application is logged into.
     */
    private static Border getLoggedInBorder(boolean focus) {
        Border bottom = BorderFactory.createMatteBorder(0, 0, 1, 0, Color.white);
        Border black = BorderFactory.createLineBorder(Color.black, 1);
        Border outline = BorderFactory.createCompoundBorder(bottom, black);
        Border insets = BorderFactory.createLineBorder(Color.white, 1);

        if (focus)
            insets = BorderFactory.createLineBorder(Color.yellow, 1);

        loggedInBorder = BorderFactory.createCompoundBorder(outline, insets);
        return loggedInBorder;
    }

    /**
     * This border has the same layout as the logged-in one but with a light gray outline. It is
     * used when a sub craft holds the login instead.
     */
    private static Border getRemoteLoggedInBorder(boolean focus) {
        Border bottom = BorderFactory.createMatteBorder(0, 0, 1, 0, Color.white);
        Border gray = BorderFactory.createLineBorder(Color.lightGray, 1);
        Border outline = BorderFactory.createCompoundBorder(bottom, gray);
        Border insets = BorderFactory.createLineBorder(Color.white, 1);

        if (focus)
            insets = BorderFactory.createLineBorder(Color.yellow, 1);

        loggedInBorder = BorderFactory.createCompoundBorder(outline, insets);
        return loggedInBorder;
    }

    /**
     * This border has no outline. The empty 2,4,3,4 padding fills roughly the space an outline
     * would take, and a one-pixel yellow line takes its place on focus.
     */
    private static Border getLoggedOutBorder(boolean focus) {
        Border inside = BorderFactory.createEmptyBorder(2, 4, 3, 4);

        if (focus)
            inside = BorderFactory.createLineBorder(Color.yellow, 1);

        Border bottom = BorderFactory.createMatteBorder(0, 0, 1, 0, Color.white);
        loggedOutBorder = BorderFactory.createCompoundBorder(bottom, inside);
        return loggedOutBorder;
    }

    public Component getTreeCellRendererComponent(JTree tree, Object treeNode, boolean isSelected, boolean isLeaf,
            boolean isExpanded, int row, boolean hasFocus) {
        Component x = new JLabel("Unknown");

        if (treeNode == null) {
            return x;
        }

        // NeNode is tested before ShelfNode, so an object matching both is drawn as an NE.
        if (treeNode instanceof NeNode) {
            NeNode neNode = (NeNode) treeNode;
            return (getNeNodeRendererComponent(neNode, isSelected, hasFocus));
        } else if (treeNode instanceof ShelfNode) {
            ShelfNode shelfNode = (ShelfNode) treeNode;
            return (getShelfNodeRendererComponent(tree, shelfNode, isSelected, hasFocus));
        }

        return x;
    }

    private Component getNeNodeRendererComponent(NeNode neNode, boolean isSelected, boolean hasFocus) {
        Component x = new JLabel("Unknown");
        String loginIpAddress = neNode.getLoginIpAddress();

        setText(neNode.toString());
        setBorder(nodeBorder);

        if (isSelected) {
            setForeground(selectedText);
            setBackground(selectedBackground);
        } else {
            setForeground(text);
            setBackground(background);
        }

        setOpaque(true);
        this.revalidate();

        // A direct login beats a running sub craft, and only when neither holds is the logged-out
        // border used.
        if (neNode.isLoggedIn()) {
            setBorder(getLoggedInBorder(hasFocus));
        } else if (neNode.isSubCraftRunning()) {
            setBorder(getRemoteLoggedInBorder(hasFocus));
        } else
            setBorder(getLoggedOutBorder(hasFocus));

        // The tooltip shows the TID followed by the login IP, or a not-available note when no IP
        // is known.
        if (loginIpAddress == null)
            setToolTipText(neNode.getTidName() + " Ip not available");
        else
            setToolTipText(neNode.getTidName() + "   " + neNode.getLoginIpAddress());

        x = this;
        return x;
    }

    private Component getShelfNodeRendererComponent(JTree tree, ShelfNode shelfNode, boolean isSelected, boolean hasFocus) {
        Component x = new JLabel("Unknown");
        setText(shelfNode.toString());

        String loginIpAddress = shelfNode.getLoginIpAddress();
        if (loginIpAddress == null)
            setToolTipText(shelfNode.getShelfAid() + "Ip not available");
        else
            setToolTipText(shelfNode.getShelfAid() + "   " + shelfNode.getLoginIpAddress());

        // A shelf with an available session gets the logged-in border with focus highlighting
        // turned off. Otherwise a running sub craft gets the gray border, and any other shelf gets
        // no border.
        if (shelfNode.getSessionAvailable())
            setBorder(getLoggedInBorder(false));
        else if (shelfNode.isSubCraftRunning()) {
            setBorder(getRemoteLoggedInBorder(hasFocus));
        } else
            setBorder(null);

        // Selected shelves show yellow text when no session is available and white text otherwise,
        // on navy.
        if (isSelected) {
            if (!tree.hasFocus()) {
                if (!shelfNode.getSessionAvailable())
                    setForeground(Color.YELLOW);
                else
                    setForeground(selectedText);
                setBackground(selectedBackground);
            } else {
                if (!shelfNode.getSessionAvailable())
                    setForeground(Color.YELLOW);
                else
                    setForeground(selectedText);
                setBackground(selectedBackground);
            }
        } else {
            // Unselected shelves turn cyan when the shelf or its parent NE is logged in but the
            // shelf has no available session. All other cases use the default text colour.
            if (shelfNode.isNeLoggedIn()) {
                if (!shelfNode.getSessionAvailable())
                    setForeground(Color.CYAN);
                else
                    setForeground(text);
            } else
                setForeground(text);

            setBackground(background);
        }
        x = this;

        return x;
    }

    public Dimension getPreferredSize() {
        Dimension pref = super.getPreferredSize();
        // The compound assignment casts the scaled value back to int and truncates it. For
        // example, a width of 101 becomes 121 (from 121.2), leaving extra room beside the text.
        pref.width *= 1.2;
        return pref;
    }

}
