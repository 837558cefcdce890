/*
 * Saves a snapshot of a Swing component as a JPEG file chosen in a save dialog. saveAs loops over
 * the dialog, fixing the extension and asking before overwriting, until saveComponentAsJpeg
 * succeeds or the user cancels. The chooser is built once and kept in a field, so later calls on
 * the same instance reuse it.
 */
package craft.base.fwk.save;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class OutputJpeg {

    private JFileChooser fileChooser = null;
    
    public OutputJpeg(){
    }
    
    public void saveAs(Component componentToSave, JFrame frame) {
        File saveFile = null;
        File tempFile = null;
        boolean successfulSave = false;

        do {
            if (fileChooser == null) {
                FileFilter jpegFilter = new FileFilterJPG();

                fileChooser = new JFileChooser();
                fileChooser.addChoosableFileFilter(jpegFilter);
                fileChooser.setDialogTitle("Save As");
                fileChooser.setAcceptAllFileFilterUsed(false);
            }

            // Null on the first pass; on a retry it preselects the file whose write failed.
            fileChooser.setSelectedFile(saveFile);
            if (fileChooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
                tempFile = new File(fileChooser.getSelectedFile().getPath());
                String fileName = tempFile.getPath();
                // When the JPG filter does not accept the chosen file, .jpg is appended to the
                // name before the existence check.
                if ( ! ((new FileFilterJPG()).accept(tempFile))) {
                    fileName = new String(fileName + ".jpg");
                    tempFile = new File(fileName);
                }

                if (tempFile.exists()) {
                    int response = JOptionPane.showConfirmDialog(
                        frame,
                        "The file " + tempFile.getPath() + " already exists.\n" + "Overwrite?",
                        "File already exists",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.PLAIN_MESSAGE,
                        null);
                    // only an explicit "Yes" overwrites; "No" or closing asks for another file name
                    if (response != JOptionPane.YES_OPTION) {
                        // continue goes to the loop condition, which holds because tempFile is set
                        // and nothing was saved, so the dialog is shown again.
                        continue;
                    }
                }
            } else {
                break;
            }
            
            saveFile = tempFile;
            try {
                saveComponentAsJpeg( componentToSave, saveFile );
                successfulSave = true;
            } catch (FileNotFoundException notfound) {
                 // Either error dialog leaves successfulSave false, so the loop repeats with the
                 // failed file preselected.
                 JOptionPane.showMessageDialog(
                 frame,
                    "File or Directory Is Invalid, Locked, or Read Only",
                    "The file or directory may be either an invalid name, locked, or read only.  The file cannot be saved.",
                    JOptionPane.ERROR_MESSAGE);
            } catch (IOException e) {
                JOptionPane.showMessageDialog(
                    frame,
                    "File I/O Error Occurred",
                    "A file I/O error occurred. The file cannot be saved.",
                    JOptionPane.ERROR_MESSAGE);
            }

        } while (successfulSave == false && tempFile != null);
    }
    
    
     /**
      * Renders the component at its current width and height into an RGB image with no alpha, then
      * encodes it with ImageIO; a zero width or height makes the BufferedImage constructor throw
      * IllegalArgumentException.
      */
     private void saveComponentAsJpeg( Component component, File fileName) throws IOException{
            BufferedImage image = new BufferedImage( component.getWidth(),
                                                    component.getHeight(),
                                                    BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = image.createGraphics();
            component.paint( g2 );    //Paint my panel onto the image
            
            ImageIO.write(image, "jpeg", fileName);
                
        }

}
