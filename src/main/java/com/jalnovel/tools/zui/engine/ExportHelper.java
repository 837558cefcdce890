package com.jalnovel.tools.zui.engine;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JViewport;
import javax.swing.filechooser.FileFilter;

/**
 * A wrapper class for functionality that exports the drawn region out to an
 * SVG or JPG.
 * 
 */
public class ExportHelper
{
	private ExportHelper()
	{};

	/**
	 * Shows the export dialog, repeating until a file is written or the user cancels; only the SVG
	 * and JPG filters are offered.
	 */
	public static void exportAs(VisualCanvas canvas, JFrame frame)
	{
		File toSave = null;
		JFileChooser fileChooser = null;
		boolean done = false;
		String fileType;
		File chosen;
		do
		{
			if (fileChooser == null)
			{
				fileChooser = new JFileChooser();
				fileChooser.addChoosableFileFilter(new FileFilterSVG());
				fileChooser.addChoosableFileFilter(new FileFilterJPG());
				fileChooser.setDialogTitle("Export");
				fileChooser.setAcceptAllFileFilterUsed(false);
			}
			// Reselects the last approved file so that, after declining an overwrite, the dialog
			// reopens on the same name.
			fileChooser.setSelectedFile(toSave);
			int returnVal = fileChooser.showSaveDialog(frame);
			if (JFileChooser.APPROVE_OPTION == returnVal)
			{
				chosen = new File(fileChooser.getSelectedFile().getPath());
			}
			else
			{
				return;
			}
			/*
			 * append the extension of the selected filter if it is missing
			 */
			String fileName = chosen.getPath();
			FileFilter ff = fileChooser.getFileFilter();
			if (ff instanceof FileFilterSVG)
			{
				// The chosen name is tested against the active filter, so "plan.svg" is kept while
				// "plan" becomes "plan.svg".
				if (!ff.accept(chosen))
				{
					String newFileName = new String(fileName + ".svg");
					chosen = new File(newFileName);
				}
			}
			else
			{
				if (!ff.accept(chosen))
				{
					String newFileName = new String(fileName + ".jpg");
					chosen = new File(newFileName);
				}
			}
			if (chosen.exists())
			{
				int n = JOptionPane.showConfirmDialog(frame, "The file "
						+ chosen.getPath() + " already exists.\nOverwrite?",
						"File already exists", JOptionPane.YES_NO_OPTION,
						JOptionPane.PLAIN_MESSAGE, null);
				// Only the Yes button overwrites; No or closing the dialog asks for another file.
				if (n != JOptionPane.YES_OPTION)
				{
					// not overwriting, ask for another file
					continue;
				}
			}
			toSave = chosen;
			File f = toSave;
			try
			{
				fileType = "";
				String name = toSave.getName();
				int lastPeriod = name.lastIndexOf('.');
				if (lastPeriod != -1)
				{
					fileType = toSave.getName().substring(lastPeriod + 1);
				}
				// The type is read from the final name, not from the filter, and the comparison
				// ignores case, so "A.JPEG" is written as JPEG even with the SVG filter active.
				if (fileType.toLowerCase().equals("svg"))
				{
					SVGGen sg = new SVGGen();
					sg.printCanvas(canvas, f.getAbsolutePath());
					done = true;
				}
				else if (fileType.toLowerCase().equals("jpg")
						|| fileType.toLowerCase().equals("jpeg"))
				{
					JViewport viewPort = canvas.getViewport();
					saveViewportAsJpeg(viewPort, f);
					done = true;
				}
				else
				{
					// An unknown extension leaves done false, so the loop reopens the dialog.
					JOptionPane.showMessageDialog(frame, "Invalid file type",
							"The file type '" + fileType + "' is invalid.",
							JOptionPane.ERROR_MESSAGE);
				}
			}
			catch (IOException ioe)
			{
				JOptionPane.showMessageDialog(frame,
						"File I/O Error Occurred",
						"A file I/O error occurred. The file cannot be saved.",
						JOptionPane.ERROR_MESSAGE);
			}
		}
		while (!done && chosen != null);
	}

	/**
	 * Renders only the visible part of the viewport, so the JPEG has the size of the on-screen
	 * area rather than of the whole canvas.
	 */
	private static void saveViewportAsJpeg(JViewport viewPort, File f)
			throws IOException
	{
		// Get the area currently visible and store in a rectangle
		Rectangle clipperViewRect = viewPort.getVisibleRect();
		// create an image to hold the drawn components
		BufferedImage img = new BufferedImage((int) clipperViewRect.getWidth(),
				(int) clipperViewRect.getHeight(), BufferedImage.TYPE_INT_RGB);
		// create a graphics2D to use for drawing the image
		Graphics2D g2d = img.createGraphics();
		// set the clip area to the visible area
		g2d.setClip(clipperViewRect);
		// The clip uses the visible rectangle's own x and y, so a rectangle that is not at 0,0 can
		// leave part of the image unpainted.
		viewPort.paint(g2d);
		// write the image out
		ImageIO.write(img, "jpeg", f);
	}
}
