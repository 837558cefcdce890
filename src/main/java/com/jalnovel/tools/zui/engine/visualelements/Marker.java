package com.jalnovel.tools.zui.engine.visualelements;

/**
 * marker to be used for path arrow at the completion of a line 
 *
 */
public class Marker {

    /**
     * Null until setPath is called.
     */
    private Path path;

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

}
