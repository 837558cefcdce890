package craft.base.fwk.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lays out components in paragraphs (rows). A component added with NEW_PARAGRAPH starts a new
 * row and sits in the label column; components added without a constraint follow it on the same
 * row, left to right. The label column is as wide as the widest label of the rows that have
 * more fields, so those fields line up; a row holding only its first component spans the row.
 */
public class ParagraphLayout implements LayoutManager2 {

    /** Constraint that starts a new paragraph with the component as its label. */
    public static final Integer NEW_PARAGRAPH = Integer.valueOf(1);

    /** Space around the laid-out area. */
    private static final int MARGIN = 5;
    /** Space between the components of a row. */
    private static final int H_GAP = 5;
    /** Space between rows. */
    private static final int V_GAP = 5;

    /** Components that start a paragraph. */
    private final Set<Component> paragraphStarts = new HashSet<Component>();

    public ParagraphLayout() {
    }

    public void addLayoutComponent(Component comp, Object constraints) {
        // Adding a component again without the constraint removes it as a paragraph start.
        if (NEW_PARAGRAPH.equals(constraints)) {
            paragraphStarts.add(comp);
        } else {
            paragraphStarts.remove(comp);
        }
    }

    public void addLayoutComponent(String name, Component comp) {
        // The name is ignored; the component is added as a follower.
        addLayoutComponent(comp, null);
    }

    public void removeLayoutComponent(Component comp) {
        paragraphStarts.remove(comp);
    }

    /**
     * Splits the visible components into rows in container order; a component that was added
     * before any paragraph start opens a row of its own.
     */
    private List<List<Component>> getRows(Container parent) {
        List<List<Component>> rows = new ArrayList<List<Component>>();
        List<Component> row = null;

        for (Component comp : parent.getComponents()) {
            // A null row covers a first component added without NEW_PARAGRAPH.
            if (row == null || paragraphStarts.contains(comp)) {
                row = new ArrayList<Component>();
                rows.add(row);
            }
            // A hidden paragraph start still opens its row. The next visible component then
            // becomes row.get(0) and takes the label column.
            if (comp.isVisible()) {
                row.add(comp);
            }
        }
        // A row whose components are all hidden takes no room.
        rows.removeIf(List::isEmpty);
        return rows;
    }

    /** Width of the label column: the widest first component of the rows with more than one. */
    private int getLabelWidth(List<List<Component>> rows) {
        int width = 0;

        for (List<Component> row : rows) {
            // Rows with a single component are left out, so a long lone component does not widen
            // the label column.
            if (row.size() > 1) {
                width = Math.max(width, row.get(0).getPreferredSize().width);
            }
        }
        return width;
    }

    public Dimension preferredLayoutSize(Container parent) {
        // The tree lock keeps the component list from changing during measurement.
        synchronized (parent.getTreeLock()) {
            List<List<Component>> rows = getRows(parent);
            int labelWidth = getLabelWidth(rows);
            int width = 0;
            int height = 0;

            for (List<Component> row : rows) {
                int rowWidth = 0;
                int rowHeight = 0;

                for (int i = 0; i < row.size(); i++) {
                    Dimension d = row.get(i).getPreferredSize();
                    if (i == 0) {
                        // Label column of 60 and 80 with a 100-wide field gives a row width of 80
                        // + 5 + 100 = 185.
                        rowWidth = (row.size() > 1) ? labelWidth : d.width;
                    } else {
                        rowWidth += H_GAP + d.width;
                    }
                    rowHeight = Math.max(rowHeight, d.height);
                }
                width = Math.max(width, rowWidth);
                height += rowHeight;
            }
            if (rows.size() > 1) {
                // Gaps go only between rows. For example, rows of 20 and 25 give 20 + 5 + 25 = 50,
                // plus 2 * MARGIN = 60.
                height += (rows.size() - 1) * V_GAP;
            }

            Insets insets = parent.getInsets();
            return new Dimension(insets.left + insets.right + 2 * MARGIN + width,
                                 insets.top + insets.bottom + 2 * MARGIN + height);
        }
    }

    public Dimension minimumLayoutSize(Container parent) {
        // The minimum equals the preferred size, so the container is not sized below it.
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Gives every component its preferred size, except labels, which take the width of the
     * label column; components are centred vertically in their row.
     */
    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            List<List<Component>> rows = getRows(parent);
            int labelWidth = getLabelWidth(rows);
            Insets insets = parent.getInsets();
            int y = insets.top + MARGIN;

            for (List<Component> row : rows) {
                int rowHeight = 0;
                for (Component comp : row) {
                    rowHeight = Math.max(rowHeight, comp.getPreferredSize().height);
                }

                int x = insets.left + MARGIN;
                for (int i = 0; i < row.size(); i++) {
                    Component comp = row.get(i);
                    Dimension d = comp.getPreferredSize();
                    // A lone component keeps its preferred width and is not held to the label
                    // column.
                    int w = (i == 0 && row.size() > 1) ? labelWidth : d.width;

                    // The vertical offset rounds down. For example, a 20-high component in a
                    // 25-high row sits 2 below the row top.
                    comp.setBounds(x, y + (rowHeight - d.height) / 2, w, d.height);
                    x += w + H_GAP;
                }
                y += rowHeight + V_GAP;
            }
        }
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    /**
     * Sizes are recomputed on every call, so there is no cached state to clear.
     */
    public void invalidateLayout(Container target) {
    }
}
