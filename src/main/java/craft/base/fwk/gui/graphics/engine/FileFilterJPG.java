package craft.base.fwk.gui.graphics.engine;

/**
 * Export filter for JPEG images. ExportHelper tells the export format by the filter's class, so
 * the viewer has its own class for the filter that the save package already provides.
 */
public class FileFilterJPG extends craft.base.fwk.save.FileFilterJPG
{
}
