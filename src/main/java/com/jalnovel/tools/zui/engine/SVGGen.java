package com.jalnovel.tools.zui.engine;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.apache.batik.svggen.SVGGraphics2DIOException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;

/**
 * <p>Use the SVGGen object to print the VisualCanvas as an SVG file.</p>
 * 
 */
public class SVGGen {
   
    /**
     * <p>Prints a snapshot of the canvas to the file specified by
     * fileName. The output file is an SVG file.</p>
     * @param visCanvas The VisualCanvas to be written to the output file.
     * @param fileName The name of the output file.
     * @throws SVGGraphics2DIOException
     * @throws IOException
     * @throws UnsupportedEncodingException
     */
    public void printCanvas(VisualCanvas visCanvas, String fileName) throws UnsupportedEncodingException, 
                                                SVGGraphics2DIOException, 
                                                IOException {
        
        DOMImplementation dom = GenericDOMImplementation.getDOMImplementation();
        
        // The document element is "svg" with no namespace or doctype. SVGGraphics2D draws into
        // this document and fills in the SVG output when streamed.
        Document doc = dom.createDocument(null,"svg", null);
        SVGGraphics2D svgGenerator = new SVGGraphics2D(doc);
        
        // The translate is set before painting, so the canvas's pan offset is undone. This keeps
        // the drawn content at the same positions it occupies in the canvas's own coordinates.
        svgGenerator.translate(-visCanvas.getPanX(), -visCanvas.getPanY());
        
        visCanvas.paintComponent(svgGenerator);
        boolean useCSS = true; // we want to use CSS style attributes
        // FileWriter uses the platform default encoding and replaces any existing file of the same
        // name.
        Writer out = new BufferedWriter(new FileWriter(fileName));
        svgGenerator.stream(out, useCSS);
         // The close only runs if stream returns normally. If stream throws, the writer is left
         // open.
         out.close();
    }

}
