/*
 * Prints a list of Swing tables through the Java print service as a single landscape job. The
 * constructor keeps the ElementList entries and starts a thread whose run method shows the print
 * dialog and, if the user accepts, lets the PrinterJob call print once per page. On the first call
 * print measures every table to count its pages, splitting each table into row bands down and
 * page-wide slices across. On each call it maps the page index to a table and slice, then draws
 * the title block, the clipped header slice and the clipped body slice. The layout fields are
 * shared by these steps and are recomputed for the current table on every call.
 */
package craft.base.fwk.print;

import craft.base.fwk.util.ElementList;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

public class PrintData implements Printable, Runnable
{
	private Graphics2D g2;
	/**
	 * -1 means the pages have not been counted yet; print counts them on its first call, when a
	 * Graphics is available for font metrics.
	 */
	private int nTotalPages = -1;
	/**
	 * Page count of each table, in list order; print adds these up to map a job-wide page index to
	 * a table.
	 */
	private int[] nTotalTablePages;

	private int tableCount = 0;
	/**
	 * Page index within the current table, running across slice by slice before it moves down to
	 * the next row band.
	 */
	private int tablePageIndex = 0;
	private int tableIndex = 0;

	private int headingX;
	private int headingY;
	private int titleX;
	private int titleY;
	private int titleHeight = 0;

	private double headerHeight = 0;
	private double tableWidth = 0;
	private double tableHeight = 0;
	private double pageWidth = 0;
	private double pageHeight = 0;

	private double oneRowHeight = 0;
	/**
	 * Whole rows that fit below the header, kept as a double so the division in initialize is not
	 * integer division.
	 */
	private double numRowsOnAPage = 0;
	private double pageHeightForTable = 0;
	private int nPagesPerTableWidth = 1;
	private int printIndex = 0;

	// Component vars
	private Font headingFont = new Font("Serif", Font.BOLD, 14);
	private Font titleFont = new Font("Serif", Font.BOLD, 12);
	private Font textFont = new Font("Serif", Font.PLAIN, 12);

	private FontMetrics headingFontMetrics;
	private FontMetrics titleFontMetrics;
	private FontMetrics textFontMetrics;

	// String variables
	private String strHeading = "";
	private String strTid = "";
	private String strAppTitle = "";
	private String strTableTitle = null;

	private ArrayList<ElementList> printableTables = new ArrayList<ElementList>();
	private java.awt.print.PageFormat pageFormat;
	
	private static final String ERRORPRINTINGMSG = "Print.ErrorPrintingMsg";
	private static final String ERRORMSG = "Print.ErrorMsg";
	private static final String PRINT = "Print";
 
	/**
	 * With an empty list only an error dialog is shown and no thread starts; otherwise printing
	 * runs on a new thread, so the constructor returns at once.
	 */
	public PrintData(JPanel owner, String heading, String productID, String appTitle,
		ArrayList tables)
	{
		if (tables.isEmpty())
		{
			JOptionPane.showMessageDialog(owner, ERRORMSG, ERRORPRINTINGMSG,
				JOptionPane.ERROR_MESSAGE);
		}
		else
		{
			strHeading = heading;
			strTid = productID;
			strAppTitle = appTitle;

			// Keep only the entries that are ElementLists
			for (int i = 0; i < tables.size(); i++)
			{
				// Entries that are not ElementList are skipped, so a list holding none of them
				// still starts a job, which then counts zero pages and prints nothing.
				if (tables.get(i) instanceof ElementList)
				{
					if (tables.get(i) != null)
					{
						printableTables.add(((ElementList) tables.get(i)));
					}
				}
			}
			Thread thread = new Thread(this, PRINT + appTitle);
			thread.start();
		}
	}

	public void run()
	{
		// initVars, getTitleDimensions and printTitle read the pageFormat field, so it has to be
		// set here before prnJob.print starts calling print.
		PrinterJob prnJob = PrinterJob.getPrinterJob();
		pageFormat = prnJob.defaultPage();
		pageFormat.setOrientation(PageFormat.LANDSCAPE);
		prnJob.setPrintable(this, pageFormat);
		// If the dialog is cancelled nothing is printed; errors raised during printing are only
		// written to standard error.
		if (prnJob.printDialog())
		{
			try
			{
				prnJob.print();
			}
			catch (Exception e)
			{
				System.err.println("Printing error: " + e.getMessage());
			}
		}
		pageFormat = null;
		prnJob = null;
		System.gc();
	}

	/**
	 * The print system may call this more than once for the same page index; the table holding
	 * the page is looked up again on every call.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex)
		throws PrinterException
	{
		// g2 is stored first because initialize, which runs on the first call, measures fonts
		// through it.
		g2 = (Graphics2D) g;
		g2.setPaint(Color.black);

		// nTotalPages is set to 0 before initialize because initialize adds each table's pages to
		// it.
		if (nTotalPages == -1)
		{
			nTotalPages = 0;
			initialize();
		}

		// Returning 1 is Printable.NO_SUCH_PAGE and 0 is PAGE_EXISTS; with tables of 6 and 4 pages
		// the job ends when index 10 is requested.
		if (pageIndex >= nTotalPages)
		{
			return 1;
		}

		int tablePrinted = 0;
		tableIndex = 0;

		// Finds the table holding this page, counting from the first table, so page indices may
		// arrive in any order.
		while (pageIndex >= (nTotalTablePages[tableIndex] + tablePrinted))
		{
			// With page counts {6, 4} and pageIndex 7, the first pass adds 6 and moves to table 1;
			// 7 is less than 10, so tablePageIndex becomes 1.
			tablePrinted += nTotalTablePages[tableIndex];
			tableIndex++;
		}

		tablePageIndex = pageIndex - tablePrinted;

		// The three drawing steps must run in this order because printHeader and printBody each
		// add to the same transform on g2.
		initVars(printableTables.get(tableIndex).table);
		printTitle(pageIndex);
		printHeader();
		printBody();
		System.gc();
		return 0;
	}
	private void initialize()
	{
		tableCount = printableTables.size();
		nTotalTablePages = new int[tableCount];

		for (int i = 0; i < tableCount; i++)
		{
			initVars(printableTables.get(i).table);
			// For example, 45 rows at 20 rows per page gives ceil(2.25) = 3 bands, and with 2
			// slices across the table takes 6 pages.
			int numberOfVerticalPages = (int) Math
				.ceil(printableTables.get(i).getRowCount()
					/ numRowsOnAPage);

			// A table with no rows still gets one band, so its title and header are printed.
			if (numberOfVerticalPages == 0)
			{
				numberOfVerticalPages = 1;
			}

			nTotalTablePages[i] = (numberOfVerticalPages * nPagesPerTableWidth);
			nTotalPages += nTotalTablePages[i];
		}
	}

	private void initVars(JTable o_table)
	{
		strTableTitle = ((JTable) o_table).getName();
		// getTitleDimensions must run first, because pageHeight subtracts the titleHeight it
		// computes.
		getTitleDimensions();
		pageWidth = pageFormat.getImageableWidth();
		pageHeight = pageFormat.getImageableHeight() - titleHeight;
		tableWidth = ((JTable) o_table).getColumnModel()
			.getTotalColumnWidth();
		tableHeight = ((JTable) o_table).getHeight();
		headerHeight = ((JTable) o_table).getTableHeader().getHeight();
		oneRowHeight = ((JTable) o_table).getRowHeight();
		// The cast drops partial rows: 480 units below the header at a row height of 16 gives 30
		// rows, and pageHeightForTable becomes 480.
		numRowsOnAPage = (int) ((pageHeight - headerHeight) / oneRowHeight);
		pageHeightForTable = oneRowHeight * numRowsOnAPage;
		if (tableWidth > pageWidth)
		{
			// With a table 1500 wide and a page 700 wide this gives 3 pages across.
			// A table that fits the page width takes a single page across.
			nPagesPerTableWidth = (int) ((tableWidth / pageWidth) + 1.0);
		}
		else
		{
			nPagesPerTableWidth = 1;
		}
	}

	private void getTitleDimensions()
	{
		g2.setFont(headingFont);
		headingFontMetrics = g2.getFontMetrics(headingFont);
		headingX = (int) (pageFormat.getImageableX());
		headingY = (int) (pageFormat.getImageableY() + headingFontMetrics
			.getHeight());

		g2.setFont(titleFont);
		titleFontMetrics = g2.getFontMetrics(titleFont);
		// The application title is centred on the full paper width, not the imageable width.
		titleX = (int) ((pageFormat.getWidth() - titleFontMetrics
			.stringWidth(strAppTitle)) / 2.0);
		titleY = headingY + (int) (titleFontMetrics.getHeight() + titleFontMetrics
			.getDescent());

		titleHeight = (int) (headingFontMetrics.getHeight()
			+ titleFontMetrics.getHeight() + titleFontMetrics.getDescent() + titleFontMetrics
				.getAscent());

		g2.setFont(textFont);
		textFontMetrics = g2.getFontMetrics(textFont);

		// A named table needs one more text line, so the reserved height grows by that line's
		// height plus its descent.
		if (strTableTitle != null)
		{
			titleHeight = (int) (headingFontMetrics.getHeight()
				+ titleFontMetrics.getHeight() + titleFontMetrics
					.getDescent() + titleFontMetrics.getAscent() + textFontMetrics
						.getDescent() + textFontMetrics.getHeight());
		}

	}

	private void printTitle(int pageIndex)
	{
		g2.setFont(headingFont);
		g2.drawString(strHeading, headingX, headingY);
		g2.setFont(titleFont);
		g2.drawString(strTid, (int) (pageFormat.getImageableX()), titleY);
		g2.drawString(strAppTitle, titleX, titleY);

		StringBuffer page = new StringBuffer("Print.Page");
		
		page.append(pageIndex + 1).append("Print.Of").append(nTotalPages);
		String strPage = page.toString();
		double pageX = (pageFormat.getImageableWidth() - textFontMetrics
			.stringWidth(strPage));
		g2.drawString(strPage, (int) pageX, titleY);

		if (strTableTitle != null)
		{
			g2.setFont(textFont);

			int nX = (int) ((pageFormat.getWidth() - textFontMetrics
				.stringWidth(strTableTitle)) / 2.0);
			int nY = titleY + (int) (textFontMetrics.getDescent() + textFontMetrics
				.getHeight());
			g2.drawString(strTableTitle, nX, nY);
		}
	}

	private void printHeader()
	{
		if (nPagesPerTableWidth > 0)
		{
			// With 3 slices across, tablePageIndex 4 gives slice 1 here and row band 1 in
			// printBody.
			printIndex = tablePageIndex % nPagesPerTableWidth;
		}
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
		g2.translate(0f, titleHeight);
		// Together these steps move the origin to the imageable corner, below the title block,
		// then left by the slice offset so this slice lands at the page's left edge.
		g2.translate(-printIndex * pageWidth, 0f);

		// The last slice is clipped to what is left of the table: a table 1500 wide on a page 700
		// wide leaves 1500 - 1400 = 100 for slice 2.
		if (printIndex + 1 == nPagesPerTableWidth)
		{
			g2.setClip((int) (Math.ceil(pageWidth * printIndex)), 0,
				(int) (Math.ceil(tableWidth - pageWidth * printIndex)),
				(int) (Math.ceil(headerHeight)));
		}
		else
		{
			g2.setClip((int) (Math.ceil(pageWidth * printIndex)), 0,
				(int) (Math.ceil(pageWidth)),
				(int) (Math.ceil(headerHeight)));
		}

		printableTables.get(tableIndex).table.getTableHeader()
				.paint(g2);

	}

	private void printBody()
	{
		// This builds on the translation left by printHeader, moving up past the row bands already
		// printed and down past the header, so painting the whole table leaves only this band
		// inside the clip.
		g2.translate(0f,
			-(int) (pageHeightForTable * (tablePageIndex / nPagesPerTableWidth)));
		g2.translate(0f, headerHeight);

		if (printIndex + 1 == nPagesPerTableWidth)
		{
			// The clip's y value is in table coordinates, starting at this band's first row and
			// spanning pageHeightForTable.
			g2.setClip((int) (Math.ceil(pageWidth * printIndex)),
				(int) (pageHeightForTable * (tablePageIndex / nPagesPerTableWidth)),
				(int) (Math.ceil(tableWidth - pageWidth * printIndex)),
				(int) pageHeightForTable);
		}
		else
		{
			g2.setClip((int) (Math.ceil(pageWidth * printIndex)),
				(int) (pageHeightForTable * (tablePageIndex / nPagesPerTableWidth)),
				(int) (Math.ceil(pageWidth)), (int) pageHeightForTable);
		}
		printableTables.get(tableIndex).table.paint(g2);
	}
}
