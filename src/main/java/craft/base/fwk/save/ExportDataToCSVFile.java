/*
 * Writes one or more Swing tables into a single CSV file. export opens the file and passes each
 * ElementList's table to writeTable in list order, with a blank line after each table. writeTable
 * emits a header line of quoted column names and then one line per row, leaving out every column
 * whose width is zero.
 */
package craft.base.fwk.save;

import craft.base.fwk.util.ElementList;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JTable;

public class ExportDataToCSVFile {

    private static final String COMMA = ",";
    /**
     * Despite its name this holds a double quote, which wraps header names and cell values.
     */
    private static final String BACKSLASH = "\"";
    private static final String DASH = "-";

    private File file;

    public ExportDataToCSVFile(File file) {
        this.file = file;
    }
    
    public void export(ArrayList tables) throws IOException {
        BufferedWriter out = new BufferedWriter(new FileWriter(file));
        try {
            for ( int i=0; i<tables.size(); i++ ) {
                // Entries that are not ElementList objects are skipped without output.
                if (( tables.get(i) instanceof ElementList ) && ( tables.get(i) != null)) {
                    writeTable( out, ((ElementList)tables.get(i)).table );
                    out.newLine();
                }
            }
        } catch (IOException e) {
            // On a write failure the writer is closed before the exception is passed on to the
            // caller.
            if (out != null) {
                out.close();
                throw e;
            }
        }

        out.close();
    }

    private void writeTable(BufferedWriter out, JTable table) throws IOException {
        String outline = "";
        // A column of width zero counts as hidden and is skipped in the header and in every row;
        // reading column 0 here needs the table to have at least one column.
        if (table.getColumnModel().getColumn(0).getWidth() != 0) {
            StringBuffer lineBuffer = new StringBuffer( BACKSLASH );  
            lineBuffer.append( table.getColumnName(0) ).append( BACKSLASH ).append( COMMA );
            outline = lineBuffer.toString();
        }
        for(int i=1; i<table.getColumnCount(); i++){
            if (table.getColumnModel().getColumn(i).getWidth() != 0) {
                StringBuffer buffer = new StringBuffer( outline );
                // Each visible header is quoted and followed by a comma, so visible columns A and
                // B give the line "A","B",.
                buffer.append( BACKSLASH ).append( table.getColumnName(i) ).
                        append( BACKSLASH ).append( COMMA );
                outline = buffer.toString();
            }
        }
        out.write(outline, 0, outline.length());
        out.newLine();

        int iRow = table.getRowCount();
        int iColumn = table.getColumnCount();
        Object obj = null;
        String tmpData = null;
        String quote = "\"";

        for(int i=0; i<iRow; i++){
            outline = "";
            for(int j=0; j<iColumn; j++){
                if (table.getColumnModel().getColumn(j).getWidth() != 0) {
                    obj = table.getValueAt(i,j);
                    if (obj == null) {
                        // A null cell is written as a bare dash, without quotes.
                        tmpData = DASH;
                    } else {
                        StringBuffer tmpBuffer = new StringBuffer();
                        String tmp = obj.toString();
                        // Quotes inside a value are doubled as CSV requires, so the text say "hi"
                        // is written as "say ""hi""" once wrapped.
                        for ( int k=0; k<tmp.length(); k++ ) {
                            char ch = tmp.charAt(k);
                            if ( String.valueOf(ch).equals(quote)) {
                                tmpBuffer.append(ch);
                                tmpBuffer.append(ch);

                            } else {
                                tmpBuffer.append(ch);
                            }
                        }

                        tmpData = BACKSLASH + tmpBuffer.toString() + BACKSLASH;
                    }
                    if ( tmpData.startsWith(DASH) && ( tmpData.equals(String.valueOf(Integer.MIN_VALUE+1)))) {
                        tmpData = DASH;
                    }

                    outline += tmpData;

                    if(j<iColumn-1){
                        outline += COMMA; 
                    }
                }
            }
            out.write(outline, 0, outline.length());
            out.newLine();
        }
    }
}
