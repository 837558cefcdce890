package craft.base.fwk.save;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for JPEG images; directories are accepted so the user can browse.
 */
public class FileFilterJPG extends FileFilter
{
    /**
     *  Accepts directories and files named *.jpg or *.jpeg, in any case.
     */
    public boolean accept(File f)
    {
        // Directories pass so the chooser can still move into them.
        if (f.isDirectory())
        {
            return true;
        }
        String name = f.getName().toLowerCase();
        // Both JPEG extensions are accepted in any case, for example "photo.JPEG".
        return name.endsWith(".jpg") || name.endsWith(".jpeg");
    }

    /**
     *  Returns a description of the filter.
     */
    public String getDescription()
    {
        return "JPEG images (*.jpg)";
    }
}
