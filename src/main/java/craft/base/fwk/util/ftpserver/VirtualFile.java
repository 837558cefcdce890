/*
 * Exposes a real file or directory on local disk to the FTP daemon as a VirtualObject, turning the
 * slash-separated virtual path into a platform File. Each canList, canRead or canWrite check
 * combines disk state with the user's verifyReadAccess or verifyWriteAccess on the path, and list,
 * read and write do not repeat those checks themselves. Listings go out as CRLF-terminated lines,
 * plain names or ls -l form via formatLsString. Transfers copy through an 8 KB buffer, and the
 * offset chooses between a full copy, a resume and an append.
 */
package craft.base.fwk.util.ftpserver;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.util.Date;
import java.util.Vector;

/**
 *	在线文件访问类
 */

@SuppressWarnings("all")
public class VirtualFile extends VirtualObject
{
	/**
	 * Platform form of path, built once in the constructor; every disk operation goes through it.
	 */
	File file;
	/**
	 * Virtual path with '/' separators; access checks receive this form, not the File.
	 */
	String path;
	/**
	 * When true, canWrite reports false whatever the disk and user permissions allow.
	 */
	boolean readOnly;
	FTPDUser user;
	FTPDaemon server;

	VirtualFile (String path, FTPDUser user,
		     boolean readOnly, FTPDaemon server)
	{
		this.path = path;
		// On Windows "/pub/a.txt" becomes \pub\a.txt; where the separator is already '/', the path
		// is unchanged.
		this.file = new File(this.path.replace('/', File.separatorChar));
		this.readOnly = readOnly;
		this.user = user;
		this.server = server;
	}

	protected boolean canList ()
	{
		// Only directories can be listed, and only when the user may read this path.
		return (file.isDirectory() && user.verifyReadAccess(path));
	}

	protected void list (PrintWriter out, String patt, boolean verbose)
		throws FTPDException
	{
		String [] list;
		// Without a pattern every entry is listed with no per-entry access check; File.list
		// returns null for an unreadable directory, which the check below turns into an empty
		// listing.
		if (patt == null) {
			list = file.list();
		}
		else {
			Vector vector = new Vector();
			String [] pat_list = FileMatchingPattern.expand(patt);
			for (int i = 0; i < pat_list.length; i++) {
				String pattstr = server.homeSubstitution(pat_list[i], user.getName());
				new FileMatchingPattern(pattstr).list(file,vector);
			}
			Vector permitted = new Vector();
			// Pattern matches are kept only if the user may read each entry's normalized slash
			// path, so a forbidden match is dropped without notice.
			for (int i = 0; i < vector.size(); i++) {
				String name = (String) vector.elementAt(i);
				if (user.verifyReadAccess(entryPath(name))) {
					permitted.addElement(name);
				}
			}
			list = new String [permitted.size()];
			permitted.copyInto(list);
		}
		if (list == null) return;
		for (int i = 0; i < list.length; i++) {
			/*
			 * 增加清单标签
			 */
			if (verbose) {
				File ent;
				// Matches may come back absolute (leading slash or a drive-letter colon) and are
				// then opened as they are; all others are resolved under this directory.
				if (list[i].startsWith("/") || (list[i].length() >= 2 && list[i].charAt(1) == ':')) {
					ent = new File(list[i].replace('/', File.separatorChar));
				}
				else {
					ent = new File(file, list[i].replace('/', File.separatorChar));
				}
				// Owner triplet such as "rw-" or "r--" with execute always '-'; formatLsString
				// repeats it for group and others, and the owner column is the fixed text generic.
				String rw;
				if (ent.canRead())
					rw = "r"; else rw = "-";
				if (ent.canWrite())
					rw += "w-"; else rw += "--";
				out.write(VirtualObject.formatLsString(
						ent.isDirectory(), rw,
						"generic", new Date(ent.lastModified()),
						ent.length(), list[i]));
				out.write("\r\n");
			}
			else {
				out.write(list[i]);
				out.write("\r\n");
			}
		}
		// One flush after all lines sends the listing on; the writer is left open for the caller.
		out.flush();
	}

	/**
	 * Builds the same absolute-or-relative File as the verbose listing and normalizes it, so
	 * "sub/../x" under /pub yields "/pub/x", with '/' separators, for the access check.
	 */
	private String entryPath (String name)
	{
		File ent;
		if (name.startsWith("/") || (name.length() >= 2 && name.charAt(1) == ':')) {
			ent = new File(name.replace('/', File.separatorChar));
		}
		else {
			ent = new File(file, name.replace('/', File.separatorChar));
		}
		return ent.toPath().normalize().toString().replace(File.separatorChar, '/');
	}

	protected boolean canRead ()
	{
		// Directories are refused here even when the OS would let them be read.
		return (!file.isDirectory() && file.canRead() &&
			user.verifyReadAccess(path));
	}

	protected void read (OutputStream out, int mode, long offset)
		throws IOException, FTPDException
	{
		byte [] buffer = new byte [8192];

		// Offset 0 honours the transfer mode; any other offset resumes by copying raw bytes from
		// that position, and mode is not used.
		if (offset == 0) {
			FileInputStream in = new FileInputStream(file);
			try {
				// mode 0: text transfer, bare LF is sent as CRLF
				if (mode == 0) {
					int r;
					boolean flagCR = false;
					// The wrapper is never closed, so the flush after the try block is what pushes
					// its buffered tail out.
					out = new BufferedOutputStream(out);
					while ((r = in.read(buffer)) > 0) {
						int c, start = 0;
						for (int i = 0; i < r; i++) {
							c = buffer[i];
							if (c == '\n') {
								// A LF gets a CR added only when the byte before it was not CR;
								// flagCR carries that state across buffer reads. A LF at index 0
								// of a buffer gets one too, when the previous buffer ended
								// without CR.
								if (!flagCR) {
								    out.write(buffer, start, i - start);
								    out.write('\r');
								    // Example: bytes a LF b write "a", then CR, set start to 1,
								    // and the tail write sends LF b, giving a CR LF b.
								    start = i;
								}
							}
							flagCR = (c == '\r');
						}
						if (start < r) {
							out.write(buffer, start, r - start);
						}
					}
				}
				else {
					int r;
					while ((r = in.read(buffer)) > 0) {
						out.write(buffer, 0, r);
					}
				}
			} catch (IOException e) {
				// The file is closed before rethrowing; the output stream is left to the caller.
				if (in != null) in.close ();
				throw e;
			}
			out.flush();
			in.close();
		}
		else {
			RandomAccessFile in = new RandomAccessFile(file, "r");
			try {
				int r;
				in.seek(offset);
				while ((r = in.read(buffer)) > 0) {
					out.write(buffer, 0, r);
				}
			} catch (IOException e) {
				if (in != null) in.close();
				throw e;
			}
			out.flush();
			in.close();
		}
	}

	protected boolean canWrite ()
	{
		if (!file.isDirectory()) {
			// A file that is not a directory can only be written inside an existing parent
			// directory.
			File parent = new File(file.getParent());
			if (!parent.exists())
				return false;
		}
		// An existing file must be writable by the OS; a missing one passes, since writing will
		// create it.
		return (!readOnly &&
			(!file.exists() || file.canWrite()) &&
			user.verifyWriteAccess(path));
	}

	protected void write (InputStream in, int mode, long offset)
		throws IOException, FTPDException
	{
		byte [] buffer = new byte [8192];
		// A negative offset appends, zero truncates and writes from the start, and a positive one
		// seeks and overwrites in place without truncating; mode is not used.
		boolean append = (offset < 0);
		if (offset <= 0) {
			FileOutputStream out =
				new FileOutputStream(file.getAbsolutePath(), append);
			try {
				int r;
				while ((r = in.read(buffer)) > 0) {
					out.write(buffer, 0, r);
				}
			} catch (IOException e) {
				if (out != null) out.close();
				throw e;
			}
			out.close();
		}
		else {
			RandomAccessFile out =
				new RandomAccessFile(file, "rw");
			try {
				int r;
				// Seeking past the current end makes the following write extend the file.
				out.seek(offset);
				while ((r = in.read(buffer)) > 0) {
					out.write(buffer, 0, r);
				}
			} catch (IOException e) {
				if (out != null) out.close();
				throw e;
			}
			out.close();
		}
	}

	protected Reader getAnnotationReader ()
	{
		// The annotation is a .annot file inside this entry, so only directories can have one; an
		// open failure yields null, and the caller must close a returned reader.
		File annot = new File(file, ".annot");
		if (annot.canRead()) {
			try {
				return new FileReader(annot);
			} catch (Exception e) { return null; }
		}
		else return null;
	}

	protected long size() throws FTPDException
	{
		return file.length();
	}

	protected long lastModified() throws FTPDException
	{
		return file.lastModified();
	}

	protected String getMimeType ()
	{
		return getMimeType(file.getName());
	}

	protected void mkdir () throws FTPDException
	{
		// File reports failure only by returning false, so that is turned into an FTPDException
		// naming the entry.
		if (!file.mkdir()) {
			throw new FTPDException("'"+file.getName()+"': cannot create.");
		}
	}

	protected void delete () throws FTPDException
	{
		if (!file.delete()) {
			throw new FTPDException("'"+file.getName()+"': cannot delete.");
		}
	}

	protected void renameTo (VirtualObject dest) throws FTPDException
	{
		// Renaming works only between two disk-backed objects, using the target's File directly.
		if (dest instanceof VirtualFile) {
			if (! file.renameTo(((VirtualFile)dest).file)) {
				throw new FTPDException("'"+file.getName()+"': cannot rename.");
			}
		}
		else {
			throw new FTPDException("Cannot rename File to "+
				dest.getClass().getName()+".");
		}
	}
}
