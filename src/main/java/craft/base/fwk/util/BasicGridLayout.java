package craft.base.fwk.util;

import java.awt.GridLayout;

/**
 * Grid of equally sized cells, filled row by row.
 */
public class BasicGridLayout extends GridLayout {

    /**
     * Rows and cols may not both be zero; GridLayout refuses that.
     */
    private static final long serialVersionUID = 1L;

    public BasicGridLayout(int rows, int cols) {
        super(rows, cols);
    }
}
