package craft.base.fwk.gui.graphics.engine;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Export filter for SVG drawings; directories are accepted so the user can browse.
 */
public class FileFilterSVG extends FileFilter
{
    /**
     *  Accepts directories and files named *.svg, in any case.
     */
    public boolean accept(File f)
    {
        // Directories pass so the chooser can still move into them.
        if (f.isDirectory())
        {
            return true;
        }
        // Lower-casing first lets "PLAN.SVG" match as well as "plan.svg".
        return f.getName().toLowerCase().endsWith(".svg");
    }

    /**
     *  Returns a description of the filter.
     */
    public String getDescription()
    {
        return "SVG drawings (*.svg)";
    }
}
