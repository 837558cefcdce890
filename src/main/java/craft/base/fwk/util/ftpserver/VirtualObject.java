/*
 * Base type for everything the FTP daemon can expose, with refusing defaults: each can-check
 * returns false, list, mkdir, delete and renameTo throw FTPDException, read and write do nothing,
 * size is 0 and lastModified is the current time. Subclasses override what they support. Two
 * static helpers are shared: formatLsString builds one ls -l style listing line, and getMimeType
 * maps a file name's suffix to a MIME type.
 */
package craft.base.fwk.util.ftpserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;

public class VirtualObject
{
	protected VirtualObject ()
	{
	}

	protected boolean canList ()
	{
		return false;
	}

	protected void list (PrintWriter out, String patt, boolean verbose)
		throws FTPDException
	{
		throw new FTPDException("list: not implemented");
	}

	protected boolean canRead ()
	{
		return false;
	}

	/**
	 * The default transfer does nothing, so a caller that skips canRead gets an empty transfer
	 * with no error.
	 */
	protected void read (OutputStream out, int mode, long offset)
		throws IOException, FTPDException
	{
	}

	protected boolean canWrite ()
	{
		return false;
	}

	protected void write (InputStream in, int mode, long offset)
		throws IOException, FTPDException
	{
	}

	protected long size() throws FTPDException
	{
		return 0;
	}

	protected long lastModified() throws FTPDException
	{
		// Reporting the current time makes such objects look recent, so listings show them with
		// the time-of-day form.
		return System.currentTimeMillis();
	}

	protected String getMimeType ()
	{
		return "unknown/unknown";
	}

	protected Reader getAnnotationReader ()
	{
		return null;
	}

	protected void mkdir () throws FTPDException
	{
		throw new FTPDException(getClass().getName()+": mkdir not implemented");
	}

	protected void delete () throws FTPDException
	{
		throw new FTPDException(getClass().getName()+": delete not implemented");
	}

	protected void renameTo (VirtualObject dest) throws FTPDException
	{
		throw new FTPDException(getClass().getName()+": rename not implemented");
	}

	/**
	 * Fixed English abbreviations indexed by Calendar.MONTH, which counts January as 0, so
	 * listings do not depend on the locale.
	 */
	static String [] uniformMonth =
	{
		"Jan", "Feb", "Mar", "Apr",
		"May", "Jun", "Jul", "Aug",
		"Sep", "Oct", "Nov", "Dec"
	};

	protected static String formatLsString(
		boolean dir, String rw, String user, Object date,
		long size, String name)
	{
		StringBuffer userBuf = new StringBuffer();

		if (user == null) user = "unknown";
		// Right-aligns the owner in 20 columns and the size in 14; longer values get no padding,
		// since the loop count is then zero or negative.
		int padding = 20-user.length();
		for (int i = 0; i < padding; i++) userBuf.append(' ');
		userBuf.append(user);

		StringBuffer sizeBuf = new StringBuffer();
		String sz = Long.toString(size);
		padding = 14 - sz.length();
		for (int i = 0; i < padding; i++) sizeBuf.append(' ');
		sizeBuf.append(sz);

		Calendar cal = Calendar.getInstance();
		NumberFormat twoDigits = NumberFormat.getInstance();
		twoDigits.setGroupingUsed(false);
		twoDigits.setMinimumIntegerDigits(2);

		// A Date is used as given, a Long is read as epoch milliseconds, and anything else, null
		// included, becomes the current time.
		if (!(date instanceof Date)) {
			if (date instanceof Long) {
				date = new Date(((Long)date).longValue());
			}
			else date = new Date();
		}
		cal.setTime((Date)date);
		long diff = System.currentTimeMillis() - ((Date)date).getTime();
		String dateBuf;
		// The L suffix keeps 330 days, 28,512,000,000 ms, in long arithmetic, where int would
		// overflow. Older entries show month, day and year; newer ones show month, day and HH:mm
		// in local time.
		if (diff > 330 * 24 * 60 * 60 * 1000L) {
			dateBuf = uniformMonth[cal.get(Calendar.MONTH)] + " " +
				twoDigits.format(cal.get(Calendar.DAY_OF_MONTH)) + "  " +
				cal.get(Calendar.YEAR);
		}
		else {
			dateBuf = uniformMonth[cal.get(Calendar.MONTH)] + " " +
				twoDigits.format(cal.get(Calendar.DAY_OF_MONTH)) + " " +
				twoDigits.format(cal.get(Calendar.HOUR_OF_DAY)) + ":" +
				twoDigits.format(cal.get(Calendar.MINUTE));
		}
		// Example: rw "rw-" on a file gives "-rw-rw-rw-  1 ", then the padded owner, size, date
		// and name; a directory gets 'd' and a link count of 3.
		String res = (dir ? "d":"-") + rw + rw + rw + "  " +
			(dir ? "3 ":"1 ") + userBuf + " " + sizeBuf + " " + dateBuf +
			" " + name;
		return res;
	}

	protected static String getMimeType (String name)
	{
		// Suffixes match without regard to case; a name with no dot, such as README, counts as
		// text/plain, and any suffix not listed falls back to application/octet-stream.
		name = name.toLowerCase();
		if (name.endsWith(".ps")) {
			return "application/postscript";
		} else if (name.endsWith(".pcl")) {
			return "application/x-pcl";
		} else if (name.endsWith(".tif") ||
			   name.endsWith(".tiff") ||
			   name.endsWith(".etx")) {
			return "image/tiff";
		} else if (name.endsWith(".gif")) {
			return "image/gif";
		} else if (name.endsWith(".jpg") ||
			   name.endsWith(".jpeg")) {
			return "image/jpeg";
		} else if (name.endsWith(".htm") ||
			   name.endsWith(".html")) {
			return "text/html";
		} else if (name.endsWith(".txt") ||
			   name.indexOf('.')<0) {
			return "text/plain";
		}
		return "application/octet-stream";
	}
}
