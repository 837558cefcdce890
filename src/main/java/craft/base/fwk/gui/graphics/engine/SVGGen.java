package craft.base.fwk.gui.graphics.engine;

import java.awt.Dimension;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.apache.batik.svggen.SVGGraphics2DIOException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;

/**
 * Creates a SVG document from the Graphics2D object associated with a Visual
 * Canvas. The exported SVG document takes the name and location specified by
 * the user via a file chooser.
 *
 */
public class SVGGen
{
	public SVGGen()
	{}
	
	public void printCanvas(VisualCanvas canvas, String fileOutput) throws UnsupportedEncodingException, SVGGraphics2DIOException, IOException
	{
		// Creates a SVG document by means of Graphics2D
		DOMImplementation domImpl = GenericDOMImplementation.getDOMImplementation();
				
		// create an instance of org.w3c.dom.Document
		Document document = domImpl.createDocument(null, "svg", null);
				
		// create an instance of the SVG Generator
		SVGGraphics2D svgGenerator = new SVGGraphics2D(document);
	
		// The document is the area shown on screen. The drawing is shifted by the negative pan
		// offset so the exported SVG shows the canvas content from the current view origin.
		Dimension shown = canvas.getViewport().getVisibleRect().getSize();
		svgGenerator.setSVGCanvasSize(shown);
		svgGenerator.translate(-canvas.getPanX(), -canvas.getPanY());
		
		// draw the objects onto the SVG Generator
		canvas.paintComponent(svgGenerator);
				
		boolean useCSS = true; // we want to use CSS style attributes
		
		// Streams the SVG through a buffered stream  associated with the specified file
		BufferedWriter out = new BufferedWriter(new FileWriter(fileOutput));
		// Passing true writes styles as CSS style attributes instead of separate presentation
		// attributes.
		svgGenerator.stream(out, useCSS);
		// The writer is closed only when stream succeeds; if stream throws, the exception
		// propagates and the writer is left open.
		out.close();
	}
	
	/**
	 * Loops the save dialog until a file is written or the user cancels; an I/O failure or a
	 * declined overwrite reopens the chooser.
	 */
	public void exportAs(VisualCanvas vc, JFrame frame)
	{
		File saveFile = null;
		File tempFile = null;
		JFileChooser fileChooser = null;
		boolean successfulSave = false;
		
		for(;;)
		{
			if(fileChooser == null)
			{
				FileFilter svgFilter = new FileFilterSVG();
				
				fileChooser = new JFileChooser();
				fileChooser.addChoosableFileFilter(svgFilter);
				
				fileChooser.setDialogTitle("Export");
				fileChooser.setAcceptAllFileFilterUsed(false);
			}
		
			// On a repeat pass this preselects the last file that was tried, so the user can edit
			// the name instead of retyping it.
			fileChooser.setSelectedFile(saveFile);
			
			if(fileChooser.showSaveDialog(frame) != JFileChooser.APPROVE_OPTION)
			{
				return;
			}
			
			tempFile = new File(fileChooser.getSelectedFile().getPath());
			String fileName = tempFile.getPath();
			FileFilter svgFilter = new FileFilterSVG();

			// A name the SVG filter rejects gets ".svg" appended, so "chart" becomes "chart.svg"
			// before the existence check runs.
			if(!svgFilter.accept(tempFile))
			{
				fileName = new String(fileName + ".svg");
				tempFile = new File(fileName);
			}
			
			if(tempFile.exists())
			{
				String errorMsg = "The file " + tempFile.getPath() + " already exists.\n" +
				"Overwrite?";
				
				int response = JOptionPane.showConfirmDialog(frame, errorMsg,
				"File already exists",
				JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE, null);
		
				// Anything but an explicit Yes asks again; closing the confirm dialog returns
				// CLOSED_OPTION, which is treated like No.
				if(response != JOptionPane.YES_OPTION)
				{
					continue;
				}
			}
			
			saveFile = tempFile;
			
			try
			{
				this.printCanvas(vc, saveFile.getAbsolutePath());
				successfulSave = true;
			}
			catch(IOException e)
			{
				String errorMsg = "A file I/O error occurred. The file cannot be saved.";
				String errorTitle = "File I/O Error Occurred";
			
				JOptionPane.showMessageDialog(frame, errorMsg,
				errorTitle,
				JOptionPane.ERROR_MESSAGE);
			}

			// Here tempFile is always set, so the loop only ends through a successful save or a
			// cancelled chooser.
			if(successfulSave || tempFile == null)
			{
				return;
			}
		}
	}	
}
