package craft.base.fwk.util.url;

/**
 * Plain holder of url parts, with the port kept as text.
 */
public class URLData
{
	private String protocol = null;

	private String uid = null;

	private String host = null;

	private String port = null;

	private String dir = null;

	/**
	 * Defaults describe an ftp url on port 21 at the root directory with empty user and host.
	 */
	public URLData()
	{
		protocol = "ftp";
		uid = "";
		host = "";
		port = "21";
		dir = "/";
   }

	/**
	 * Values are stored as given, so nulls are accepted.
	 */
	public URLData( final String protocol, final String uid, final String host, final String port, final String dir )
	{
		super();

		this.protocol = protocol;
		this.uid = uid;
		this.host = host;
		this.port = port;
		this.dir = dir;
	}

	/**
	 * Copies the part references field by field; a null urlData throws.
	 */
	public URLData( final URLData urlData )
	{
		protocol = urlData.getProtocol();
		uid = urlData.getUid();
		host = urlData.getHost();
		port = urlData.getPort();
		dir = urlData.getDir();
	}

	/**
	 * Returns the dir.
	 *
	 * @return String
	 */
	public String getDir()
	{
		return dir;
	}

	/**
	 * Returns the host.
	 *
	 * @return String
	 */
	public String getHost()
	{
		return host;
	}

	/**
	 * Returns the port.
	 *
	 * @return String
	 */
	public String getPort()
	{
		return port;
	}

	/**
	 * Returns the protocol.
	 *
	 * @return String
	 */
	public String getProtocol()
	{
		return protocol;
	}

	/**
	 * Returns the uid.
	 *
	 * @return String
	 */
	public String getUid()
	{
		return uid;
	}
}
