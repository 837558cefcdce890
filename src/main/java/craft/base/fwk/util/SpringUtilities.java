package craft.base.fwk.util;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Helpers for containers laid out by a SpringLayout.
 */
public class SpringUtilities {

    private SpringUtilities() {
    }

    /**
     * Arranges the first rows*cols components of the parent, which must use a SpringLayout, in a
     * grid where each column is as wide as its widest component and each row as high as its
     * highest one. Nothing is done when the grid is empty.
     *
     * @param parent container laid out by a SpringLayout
     * @param rows number of rows
     * @param cols number of columns
     * @param initialX x of the first column
     * @param initialY y of the first row
     * @param xPad space between columns
     * @param yPad space between rows
     */
    public static void makeCompactGrid(Container parent, int rows, int cols,
                                       int initialX, int initialY, int xPad, int yPad) {
        // Zero or negative counts would leave nothing to arrange.
        if (rows <= 0 || cols <= 0) {
            return;
        }
        // Throws ClassCastException when the parent does not use a SpringLayout.
        SpringLayout layout = (SpringLayout) parent.getLayout();

        // Columns: each takes the width of its widest cell.
        Spring x = Spring.constant(initialX);
        for (int c = 0; c < cols; c++) {
            Spring width = Spring.constant(0);
            for (int r = 0; r < rows; r++) {
                // The spring is built, not evaluated now, so later size changes still widen the
                // column.
                width = Spring.max(width, layout.getConstraints(getComponent(parent, r, c, cols)).getWidth());
            }
            for (int r = 0; r < rows; r++) {
                SpringLayout.Constraints cons = layout.getConstraints(getComponent(parent, r, c, cols));
                cons.setX(x);
                cons.setWidth(width);
            }
            // With initialX 5, widths 40 and 60 and xPad 3, columns start at 5 and 48, and the
            // final x is 111, including a trailing pad.
            x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
        }

        // Rows: each takes the height of its highest cell.
        Spring y = Spring.constant(initialY);
        for (int r = 0; r < rows; r++) {
            Spring height = Spring.constant(0);
            for (int c = 0; c < cols; c++) {
                height = Spring.max(height, layout.getConstraints(getComponent(parent, r, c, cols)).getHeight());
            }
            for (int c = 0; c < cols; c++) {
                SpringLayout.Constraints cons = layout.getConstraints(getComponent(parent, r, c, cols));
                cons.setY(y);
                cons.setHeight(height);
            }
            // As with columns, the final y includes one trailing yPad below the last row.
            y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
        }

        // The parent ends after the last row and column.
        SpringLayout.Constraints parentCons = layout.getConstraints(parent);
        // Sets the parent's own preferred size. Without this, the parent would not grow to hold
        // the grid.
        parentCons.setConstraint(SpringLayout.SOUTH, y);
        parentCons.setConstraint(SpringLayout.EAST, x);
    }

    private static Component getComponent(Container parent, int row, int col, int cols) {
        // Row-major order. For example, with 3 columns, row 1 column 2 is component 5. The parent
        // needs at least rows*cols components.
        return parent.getComponent(row * cols + col);
    }
}
