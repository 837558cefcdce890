package craft.base.fwk.util.ftpserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The FTP daemon on a free local port, driven by a socket client: the user of FTPD.conf logs in,
 * lists and fetches a file, and the commands it refuses.
 */
public class FTPDaemonTest {

	/** The home that FTPD.conf gives its user */
	private static final File CONF_HOME = new File("/tmp/craft-ftp");

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private Socket control;
	private BufferedReader in;
	private PrintWriter out;
	private File served;

	@After
	public void close() throws IOException {
		if (control != null) {
			control.close();
		}
		if (served != null) {
			served.delete();
		}
	}

	@Test
	public void mainLetsTheConfiguredUserListAndFetch() throws Exception {
		CONF_HOME.mkdirs();
		served = File.createTempFile("ftp-test", ".txt", CONF_HOME);
		Files.write(served.toPath(), "fetched over FTP".getBytes(StandardCharsets.US_ASCII));
		int port = freePort();

		FTPDaemon.main(new String[] { String.valueOf(port) });
		connect(port);

		assertEquals(331, command("USER craft"));
		assertEquals(530, command("PASS not-the-password"));
		assertEquals(331, command("USER craft"));
		assertEquals(230, command("PASS craft-test"));
		assertTrue(transfer("LIST").contains(served.getName()));
		assertEquals("fetched over FTP", transfer("RETR " + served.getName()).trim());
		assertEquals(221, command("QUIT"));
	}

	@Test
	public void commandsOutsideTheRulesAreRefused() throws Exception {
		int port = freePort();
		FTPDaemon daemon = new FTPDaemon(port);
		daemon.setUserStrings(new String[] { "u;pw;T;" + dir.getRoot().getPath() });
		daemon.start();
		connect(port);

		assertEquals("no command before login", 530, command("PWD"));
		assertEquals(331, command("USER u"));
		assertEquals(230, command("PASS pw"));
		assertEquals("no way out of the home", 550, command("CWD .."));
		assertEquals("unknown command", 500, command("FOO"));
		assertEquals(221, command("QUIT"));
	}

	@Test
	public void aSecondClientIsServedAfterTheFirstLeaves() throws Exception {
		int port = freePort();
		FTPDaemon daemon = new FTPDaemon(port);
		daemon.setUserStrings(new String[] { "u;pw;T;" + dir.getRoot().getPath() });
		daemon.start();
		connect(port);
		assertEquals(221, command("QUIT"));
		control.close();
		control = null;

		// Until the first client is counted out, a new one is closed without a greeting.
		for (int i = 0; !greeted(port); i++) {
			assertTrue("second client served", i < 50);
			Thread.sleep(100);
		}
		assertEquals(220, reply());
		assertEquals(331, command("USER u"));
		assertEquals(230, command("PASS pw"));
	}

	private void connect(int port) throws Exception {
		openControl(port);
		assertEquals(220, reply());
	}

	private void openControl(int port) throws Exception {
		for (int i = 0; control == null; i++) {
			try {
				control = new Socket("127.0.0.1", port);
			} catch (IOException e) {
				if (i > 50) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
		in = new BufferedReader(new InputStreamReader(control.getInputStream(), StandardCharsets.US_ASCII));
		out = new PrintWriter(control.getOutputStream(), true);
	}

	/**
	 * Connects and tells whether the server greets; a client it refuses is closed at once.
	 */
	private boolean greeted(int port) throws Exception {
		control = null;
		openControl(port);
		in.mark(1);
		if (in.read() < 0) {
			control.close();
			return false;
		}
		in.reset();
		return true;
	}

	private int command(String line) throws IOException {
		out.print(line + "\r\n");
		out.flush();
		return reply();
	}

	/**
	 * Reads one reply, skipping the "nnn-" lines of a multi-line reply.
	 */
	private int reply() throws IOException {
		String line = in.readLine();
		while (line.length() > 3 && line.charAt(3) == '-') {
			line = in.readLine();
		}
		return Integer.parseInt(line.substring(0, 3));
	}

	/**
	 * Runs a command over a passive data connection and returns what came over it.
	 */
	private String transfer(String line) throws IOException {
		out.print("PASV\r\n");
		out.flush();
		String pasv = in.readLine();
		String[] n = pasv.substring(pasv.indexOf('(') + 1, pasv.indexOf(')')).split(",");
		try (Socket data = new Socket(n[0] + "." + n[1] + "." + n[2] + "." + n[3], Integer.parseInt(n[4]) * 256 + Integer.parseInt(n[5]))) {
			assertEquals(150, command(line));
			String content = new String(data.getInputStream().readAllBytes(), StandardCharsets.US_ASCII);
			assertEquals(226, reply());
			return content;
		}
	}

	private static int freePort() throws IOException {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}
}
