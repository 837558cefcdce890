package craft.base.fwk.save;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.RepaintManager;

/**
 * Prints a component on one page, scaled down to fit the page when it is larger.
 */
public class PrintUtilities implements Printable
{
    private final Component componentToPrint;

    /**
     * Instances are made only by printComponent.
     */
    private PrintUtilities(Component componentToPrint)
    {
        this.componentToPrint = componentToPrint;
    }

    /**
     * Asks the user for a printer through the print dialog and prints the component; nothing is
     * printed when the dialog is cancelled.
     *
     * @param c the component to print
     * @param orientation page orientation: PageFormat.LANDSCAPE, PORTRAIT or REVERSE_LANDSCAPE
     */
    public static void printComponent(Component c, int orientation)
    {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat pageFormat = printJob.defaultPage();
        // Set on the format before setPrintable, so print receives this orientation.
        pageFormat.setOrientation(orientation);
        printJob.setPrintable(new PrintUtilities(c), pageFormat);
        if (printJob.printDialog())
        {
            try
            {
                printJob.print();
            }
            catch (PrinterException e)
            {
                System.err.println("Printing error: " + e.getMessage());
            }
        }
    }

    public int print(Graphics g, PageFormat pageFormat, int pageIndex)
    {
        // Everything fits on page 0, so any later page index ends the job.
        if (pageIndex > 0)
        {
            return NO_SUCH_PAGE;
        }
        Graphics2D g2d = (Graphics2D) g;
        // Moves the origin to the imageable area so nothing is drawn in the margins.
        g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

        int width = componentToPrint.getWidth();
        int height = componentToPrint.getHeight();
        // A component of zero width or height is painted without scaling.
        if (width > 0 && height > 0)
        {
            // Never enlarges: a 1000 x 500 component on a 500 x 700 area scales by min(1, 0.5,
            // 1.4) = 0.5.
            double scale = Math.min(1.0, Math.min(pageFormat.getImageableWidth() / width,
                                                  pageFormat.getImageableHeight() / height));
            g2d.scale(scale, scale);
        }

        // Double buffering is switched off while painting, so the component is drawn directly
        // at printer resolution.
        RepaintManager repaintManager = RepaintManager.currentManager(componentToPrint);
        boolean buffered = repaintManager.isDoubleBufferingEnabled();
        repaintManager.setDoubleBufferingEnabled(false);
        componentToPrint.paint(g2d);
        // Puts the double buffering setting back as it was before printing.
        repaintManager.setDoubleBufferingEnabled(buffered);
        return PAGE_EXISTS;
    }
}
