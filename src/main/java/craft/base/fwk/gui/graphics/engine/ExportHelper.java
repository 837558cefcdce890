package craft.base.fwk.gui.graphics.engine;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JViewport;
import javax.swing.filechooser.FileFilter;

//This class contains methods that will export a VisualCanvas viewport
public class ExportHelper {
    /**
     * The constructor should not be called. This is private to prevent
     * instantiation.
     */
    private ExportHelper() {
    }

    /**
     * Export the current contents of the frame as an image file saved to
     * disk. See the javax.imageio package in the API
     * @param vc The visual canvas object to be exported
     * @param frame The private frame object holding the GUI
     */
    public static void exportAs(VisualCanvas vc, JFrame frame)
    {
        // saveFile keeps the last chosen file so the dialog reopens with it after a failure.
        File saveFile = null;
        File tempFile = null;
        JFileChooser fileChooser = null;
        boolean successfulSave = false;
        String fileName;
        String suffix;
        FileFilter fFilter;
        do {
            if (fileChooser == null) {
                // The chooser is built once and reused on each retry so filters and title persist.
                fileChooser = new JFileChooser();

                // list of available file types:
                fileChooser.addChoosableFileFilter(new FileFilterSVG());
                fileChooser.addChoosableFileFilter(new FileFilterJPG());

                fileChooser.setDialogTitle("Export");
                // With no accept-all filter, there is always an SVG or JPG filter selected below.
                fileChooser.setAcceptAllFileFilterUsed(false);
            }

            // Set selected file to the previous input
            fileChooser.setSelectedFile(saveFile);

            if (fileChooser
                    .showSaveDialog(frame) != JFileChooser.APPROVE_OPTION) {
                // A cancelled or closed dialog ends the export without saving.
                return;
            }

            tempFile = new File(fileChooser.getSelectedFile().getPath());
            fileName = tempFile.getPath();

            fFilter = fileChooser.getFileFilter();
            if (fFilter instanceof FileFilterSVG) {
                // When the name does not match the chosen filter its extension is appended, e.g.
                // "plan" with SVG becomes "plan.svg".
                if (!fFilter.accept(tempFile)) {
                    fileName = new String(fileName + ".svg");
                    tempFile = new File(fileName);
                }
            } else { // Assume jpeg
                if (!fFilter.accept(tempFile)) {
                    fileName = new String(fileName + ".jpg");
                    tempFile = new File(fileName);
                }
            }

            // Check for overwriting
            if (tempFile.exists()) {
                // Only an explicit YES counts as overwrite; NO or closing the dialog asks
                // again.
                if (JOptionPane
                        .showConfirmDialog(frame, "The file " +
                                tempFile.getPath() +
                                " already exists.\nOverwrite?",
                                "File already exists",
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.PLAIN_MESSAGE,
                                null) == JOptionPane.YES_OPTION)
                    saveFile = tempFile;
                else
                    continue;
            } else
                saveFile = tempFile;

            try {
                // The format is taken from the final extension, so "a.svg.jpg" is written as JPEG.
                int suffixIndex = tempFile.getName().lastIndexOf('.');

                suffix = "";
                if (suffixIndex != -1) {
                    suffix = tempFile.getName().substring(suffixIndex + 1);
                }

                if (suffix.toLowerCase().equals("svg")) {
                    new SVGGen().printCanvas(vc,
                            saveFile.getAbsolutePath());
                    successfulSave = true;
                } else if (suffix.toLowerCase().equals("jpg") ||
                        suffix.toLowerCase().equals("jpeg")) {
                    saveViewportAsJpeg(vc.getViewport(), saveFile);
                    successfulSave = true;
                } else {
                    JOptionPane
                            .showMessageDialog(frame,
                                    "The file type '" +
                                            suffix +
                                            "' is invalid.",
                                    "Invalid file type",
                                    JOptionPane.ERROR_MESSAGE);
                }
            } catch (IOException e) {
                // An I/O error also loops back to the dialog instead of leaving the method.
                JOptionPane.showMessageDialog(frame,
                        "A file I/O error occurred. The file cannot be saved.",
                        "File I/O Error Occurred",
                        JOptionPane.ERROR_MESSAGE);
            }
        } while (!successfulSave && tempFile != null);
    }

    /**
     * This method generates a JPEG file from the current viewport.
     *
     * @param viewport Viewport object to be exported
     * @param fileName File to save viewport as
     */
    private static void saveViewportAsJpeg(JViewport viewport, File fileName)
            throws IOException {
        // Only the visible part of the viewport is captured, not the whole canvas.
        java.awt.Rectangle r = viewport.getVisibleRect();
        BufferedImage image = new BufferedImage((int) r.getWidth(),
                (int) r.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = image.createGraphics();
        g2.setClip(r);
        viewport.paint(g2);

        ImageIO.write(image, "jpeg", fileName);
    }
}
