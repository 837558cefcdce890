/*
 * Asks the user for a CSV file name and exports a list of tables to it through
 * ExportDataToCSVFile. The constructor does all the work: an empty list only shows an error
 * dialog, and otherwise dataOutput keeps showing a save dialog until a write succeeds or the user
 * cancels. The chooser is built once per instance, and on each retry the last chosen file is
 * preselected.
 */
package craft.base.fwk.save;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class OutputData {

    private static final String ERRORSAVINGMSG = "There is no table data to save";
    private static final String ERRORMSG = "Saving Error";
    private static final String SAVEDLGTITLE = "Save As";

    /**
     * Created on the first pass of the dialog loop and reused on every retry within the same
     * instance.
     */
    private JFileChooser fileChooser;

    public OutputData(ArrayList tables, JFrame parentFrame) {
        if ( tables.isEmpty()) {
            JOptionPane.showMessageDialog(
                parentFrame,
                ERRORMSG,
                ERRORSAVINGMSG,
                JOptionPane.ERROR_MESSAGE);
        } else {
            dataOutput(tables, parentFrame);
        }
    }

    private void dataOutput(ArrayList tables, JFrame frame) {
        File saveFileName = null;
        boolean successfulSave = false;
        File tempName = null;

        do {
            if (fileChooser == null) {

                FileFilter[] filters = new FileFilter[]{new FileFilterCSV()};

                fileChooser = new JFileChooser();
                for (int i = 0; i < filters.length; i++) {
                    fileChooser.addChoosableFileFilter(filters[i]);

                }
                fileChooser.setDialogTitle(SAVEDLGTITLE);
                // Only the CSV filter is offered; the catch-all filter is turned off.
                fileChooser.setAcceptAllFileFilterUsed(false);

            }

            // Null on the first pass; after a failed write it preselects the file that could not
            // be written.
            fileChooser.setSelectedFile(saveFileName);
            if (fileChooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
                tempName = new File(fileChooser.getSelectedFile().getPath());
                String fileName = tempName.getPath();
                // The suffix check is case-sensitive, so report becomes report.csv while
                // report.CSV becomes report.CSV.csv.
                if ((!fileName.endsWith(".csv"))) {
                    fileName = new String(fileName + ".csv");
                    tempName = new File(fileName);
                }
                if (tempName.exists()) {
                    int response = JOptionPane.showConfirmDialog(
                            frame,
                            "The file " + tempName.getPath() + " already exists.\n" + "Overwrite?",
                            "File already exists",
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.PLAIN_MESSAGE,
                            null);
                    // only an explicit "Yes" overwrites; "No" or closing asks for another file name
                    if (response != JOptionPane.YES_OPTION) {
                        // continue jumps to the loop condition, and since tempName is set and
                        // successfulSave is false the dialog is shown again.
                        continue;
                    }
                }

                if (!fileName.endsWith(".csv")) {
                    fileName = new String(fileName + ".csv");
                    tempName = new File(fileName);
                }
                saveFileName = tempName;

                try {
                    ExportDataToCSVFile exportToFile = new ExportDataToCSVFile(saveFileName);
                    exportToFile.export(tables);
                    successfulSave = true;
                } catch (FileNotFoundException notfound) {
                    // FileNotFoundException is caught before IOException because it is a subclass;
                    // after either dialog the loop runs again with the failed file preselected.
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
            } else {
                // Cancelling or closing the dialog ends the loop without writing anything.
                break;
            }

        } while (successfulSave == false && tempName != null);
    }
}
