/*
 * Saves a ready-made string to a file the user picks in a save dialog that offers only the HTML
 * filter. The constructor shows an error dialog for null data and otherwise runs dataOutput, which
 * loops until the string is written or the dialog is cancelled.
 */
package craft.base.fwk.save;

import java.awt.Frame;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class OutputHTMLData {

    private static final String ERRORSAVINGHTMLMSG = "There is no data to save.";
    private static final String ERRORMSG = "Saving Error";
    private static final String ERRORSAVINGTOFILE = "Error saving to file";
    private static final String SAVEDLGTITLE = "Save As";

    private JFileChooser fileChooser;


    public OutputHTMLData(String data, Frame parentFrame) {
        if ( data == null) {
            JOptionPane.showMessageDialog(
                parentFrame,
                ERRORMSG,
                ERRORSAVINGHTMLMSG,
                JOptionPane.ERROR_MESSAGE);
        } else {   
              // Only null is rejected; an empty string is still written to a file.
              dataOutput(data, parentFrame);
            }
        }


    private void dataOutput(String save, Frame frame) {
        String display = save;
        File saveFileName = null;
        boolean successfulSave = false;
        File tempName = null;
        new FileFilterCSV();

        do {
            if (fileChooser == null) {

                FileFilter[] filters = new FileFilter[]{new FileFilterHTML()};
                fileChooser = new JFileChooser();

                for (int i = 0; i < filters.length; i++) {
                    fileChooser.addChoosableFileFilter(filters[i]);
                }
                fileChooser.setDialogTitle(SAVEDLGTITLE);
                fileChooser.setAcceptAllFileFilterUsed(false);
            }
            // Null at first; after a failed write the failed path is preselected for the next try.
            fileChooser.setSelectedFile(saveFileName);


                 // Only CANCEL_OPTION leaves the method; any other result takes the selected path
                 // as is, with no extension added and no overwrite prompt, so an existing file is
                 // replaced.
                 if ( fileChooser.showSaveDialog(frame) != JFileChooser.CANCEL_OPTION) {
                                tempName = new File(fileChooser.getSelectedFile().getPath());
                                saveFileName = tempName;

            } else {
                return;
            }

            try {
                // FileWriter creates or truncates the file and writes the string in the platform
                // default encoding.
                FileWriter fw = new FileWriter (saveFileName);
                fw.write(display);
                fw.close();
                successfulSave = true;                
            } catch (FileNotFoundException notfound) {
                // After either error dialog successfulSave is still false and tempName is set, so
                // the save dialog opens again.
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

        } while (successfulSave == false && tempName != null);
    }
}
