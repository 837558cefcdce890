/*
 * Holds one FTP account (name, password, home directory, path prefix and a home-only flag) and
 * decides which paths that account may reach. Paths are checked by counting ".." components
 * against the directory depth. Home-only accounts must also stay under prefix plus home.
 * produceObject applies the same climb check before wrapping prefix plus path in a VirtualFile.
 */
package craft.base.fwk.util.ftpserver;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * 
 * This class is implemented to store FTP server access parameters for a user, 
 * object pool entry.
 */
public class FTPDUser implements Serializable 
{
    String name;
    String password;
    String home; 
    boolean homeOnly;
    /**
     * Starts empty so that prefix+path gives the bare path when setPrefix is never called.
     */
    String prefix = "";

    public FTPDUser() 
    {
    }

    public FTPDUser(String _name, String _password, String _home, boolean homeOnlyAccess) 
    {
        name = _name;
        password = _password;
        home = _home;
        homeOnly = homeOnlyAccess;
    }

    /**
     * @param prefixString prefix prepended to the paths of this user
     */
    public void setPrefix(String prefixString)
    {
        prefix = prefixString;
    }

    /**
     * @return prefix name
     */
    public String getPrefix()
    {
        return prefix;
    }

    /**
     * @return user name
     */
    public final String getName() 
    {
        return name;
    }

    public String getHome() 
    {
        return home;
    }

    public String verifyPassword(String pass, String challenge) 
    {
        // Accepts the stored password as given, or with one leading "-" removed, so stored "pw"
        // matches both "pw" and "-pw". Returns the home directory on success and null otherwise.
        if (password.equals(pass) || pass.startsWith("-") && password.equals(pass.substring(1)))
        {
            return home;
        }
        return null;
    }

    protected VirtualObject produceObject(String path, FTPDaemon server) throws FTPDException 
    {
        if (climbsAboveRoot(path)) 
        {
            throw new FTPDException("Invalid access: "+path);
        }
        return new VirtualFile(prefix+path, this, false, server);
    }

    public boolean verifyReadAccess(String path) 
    {
        return verifyWriteAccess(path);
    }

    public boolean verifyWriteAccess(String path) 
    {
        if (homeOnly) 
        {
            String base = prefix+home;
            // The path must start with base, and base must end at a separator boundary: with base
            // "/data", "/data" and "/data/x" pass but "/data2" fails. The remainder after base
            // must not climb out, so "/data/../etc" fails as well.
            return path.startsWith(base)
                && (base.length() == 0 || path.length() == base.length()
                    || base.endsWith("/") || base.endsWith("\\")
                    || path.charAt(base.length()) == '/' || path.charAt(base.length()) == '\\')
                && !climbsAboveRoot(path.substring(base.length()));
        }
        return true;
    }

    /**
     * @return true if the ".." components of the path go above its starting directory
     */
    private static boolean climbsAboveRoot(String path)
    {
        // Each ordinary component adds one level and each ".." removes one. "a/../.." goes 1, 0,
        // -1 and returns true. "." and the empty gaps between repeated separators are ignored.
        int depth = 0;
        StringTokenizer tok = new StringTokenizer(path, "/\\");
        while (tok.hasMoreTokens())
        {
            String part = tok.nextToken();
            if (part.equals(".."))
            {
                if (--depth < 0)
                {
                    return true;
                }
            }
            else if (!part.equals("."))
            {
                depth++;
            }
        }
        return false;
    }

    boolean getHomeOnlyAccess() 
    {
        return homeOnly;
    }

    String getPassword() 
    {
        return password;
    }
}
