/*
 * Wraps a ResourceBundle, loaded for the default locale through a given class loader, and offers
 * typed lookups for strings, characters, colours, fonts, message formats, icons, images and URLs.
 * Failed lookups go to handle methods that print diagnostics to standard error. Depending on the
 * static ignoreExceptions flag, these then either print the stack trace so the caller receives a
 * fallback value, or rethrow the exception. The fallbacks differ: getObject gives "", getString
 * gives the key when there is no bundle, getColor gives the colour (0, 51, 153), and getFont gives
 * a plain 12-point font.
 */
package craft.base.fwk.util.table;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

public class ResourceAdapter {
	
	/**
	 * This flag is static, so it governs every instance: true logs the failure and returns a
	 * fallback, false rethrows after the diagnostic.
	 */
	public static boolean ignoreExceptions = true;
	
	private ClassLoader   classLoader;
	private ResourceBundle bundle;
	private String         baseName;

	/**
	 * Leaves the bundle null, so each lookup takes its fallback path.
	 */
	public ResourceAdapter(){}

	/**
	 * The bundle is loaded at once; if the base name cannot be found, getBundle throws
	 * MissingResourceException out of the constructor.
	 */
	public ResourceAdapter(String baseName, ClassLoader loader)
			   throws MissingResourceException {
		this.classLoader = loader;
		createBundle(baseName);
	}

	/**
	 * The value may be stored as a MessageFormat or as a pattern string, and any other type gives
	 * null. For example, the pattern "{0} rows" with arguments {5} gives "5 rows".
	 */
	public String format(String key, Object[] arguments) throws MissingResourceException {
		MessageFormat format;
		Object object = getObject(key);

		if (object instanceof MessageFormat) {
			format = (MessageFormat) object;
		}else if (object instanceof String) {
			format = new MessageFormat((String) object);
		}else {
			return null;
		}

		return format.format(arguments);
	}

	private void createBundle(String baseName) throws MissingResourceException {
		this.baseName = baseName;
		// The default locale is read only here, so a later change of the default locale does not
		// reload the bundle.
		final Locale locale = Locale.getDefault();
				bundle = ResourceBundle.getBundle(baseName, locale, classLoader);
	}

	/**
	 * The stored value must be a Character: the "" fallback from getObject makes the cast throw
	 * ClassCastException.
	 */
	public char getChar(String key)
			   throws MissingResourceException, ClassCastException {
		Character ch = (Character) getObject(key);
		return ch;
	}

	public Character getCharacter(String key)
			   throws MissingResourceException, ClassCastException {
		return (Character) getObject(key);
	}

	public Color getColor(String key)
			   throws MissingResourceException, ClassCastException {
		// The variable is declared before the try so handle can report the actual type. A missing
		// key under ignoreExceptions yields "", and the failed cast then returns the fixed colour.
		Object color = null;
		try{
			color = getObject(key);
			return (Color) color;
		}catch (ClassCastException exception) {
			handle(exception, key, color, "java.awt.Color");
			return new Color(0, 51, 153);
		}

	}

	public Font getFont(String key)
			   throws MissingResourceException, ClassCastException {
		// The bundle is read directly, so a missing key throws MissingResourceException without a
		// diagnostic. A value of the wrong type is logged and replaced by the default font.
		if (bundle != null) {
			Object font = null;
			try{
				font = bundle.getObject(key);
				return (Font) font;
			}catch (ClassCastException exception) {
				handle(exception, key, font, "java.awt.Font");
			}
		}
		return new Font("sansserrif", Font.PLAIN, 12);
	}

	public MessageFormat getFormat(String key) throws MissingResourceException {
		return new MessageFormat(getString(key));
	}

	/**
	 * A missing file gives an empty ImageIcon rather than null.
	 */
	public ImageIcon getIcon(String key) {
		URL url = getURL(key);
		return url == null ? new ImageIcon() : new ImageIcon(url);
	}

	public Image getImage(String key) {
		return Toolkit.getDefaultToolkit().getImage(getURL(key));
	}

	public Object getObject(String key) throws MissingResourceException {
		// When the key is missing and ignoreExceptions is on, execution falls through to return
		// "".
		if (bundle != null) {
			try{
				return bundle.getObject(key);
			}catch (MissingResourceException exception) {
				handle(exception, key);
			}
		}
		return "";
	}

	public String getString(String key) throws MissingResourceException {
		// Unlike getObject, a missing key or a non-string value is thrown straight to the caller
		// without a diagnostic.
		if (bundle != null) {
			return (String) bundle.getObject(key);
		}
		
		return key;
	}

	public String getStringSafely(String key) {
		// A missing key returns the key itself, but a value that is not a String still throws
		// ClassCastException.
		if (bundle == null) {
			return key;
		}
		String value = "";

		try {
			// attempts to get the String value from the bundle
			value = (String) bundle.getObject(key);
		} catch (MissingResourceException e) {
			// suppress the missing resource exception and return the default key name
			value = key;
		}

		return value;
	}

	/**
	 * Resolves the key to a file name through the bundle, then asks the class loader for that
	 * resource. A null URL is logged and still returned.
	 */
	public URL getURL(String key){
		String fileName = getString(key);
		URL    url      = classLoader.getResource(fileName);

		if (url == null) {
			handleMissingFile(key, fileName);
		}
		return url;
	}

	/**
	 * The diagnostic is always printed; the flag only decides whether the exception is then
	 * rethrown.
	 */
	private void handle(ClassCastException exception, String key, Object object, String type)throws ClassCastException {
		System.err.println("-----Wrong resource type-----");
		System.err.println("Correct the search key or change the value in the resource bundle.");
		System.err.println("Bundle: " + (bundle == null ? null : bundle.getClass().getName()));
		System.err.println("Key: " + key);

		if (object == null) {
			System.err.println("Object: null");
		} else {
			System.err.println("Object type: " + object.getClass());
		}

		System.err.println("Expected type: " + type);

		if (ignoreExceptions) {
			exception.printStackTrace(System.err);
		}else {
			throw exception;
		}
	}

	private void handle(MissingResourceException exception) throws MissingResourceException {
		System.err.println("-----Missing resource bundle-----");
		System.err.println("Ensure that the bundle exists in a directory, .jar or .zip in the class path.");
		System.err.println("Base Name: " + baseName);

		if (ignoreExceptions) {
			exception.printStackTrace(System.err);
		} else {
			throw exception;
		}
	}

	private void handle(MissingResourceException exception, String key) throws MissingResourceException {
		System.err.println("-----Missing resource key-----");
		System.err.println("Correct the search key or add it to the specified bundle.");
		System.err.println("Bundle: " + bundle.getClass().getName());
		System.err.println("Key: " + key);

		if (ignoreExceptions) {
			exception.printStackTrace(System.err);
		}else {
			throw exception;
		}
	}

	/**
	 * Only logs; this never throws, whatever the flag says.
	 */
	private void handleMissingFile(String key, String fileName){
		System.err.println("-----Missing file-----");
		System.err.println("Ensure that the file exists in a directory, .jar or .zip in the class path.");
		System.err.println("Bundle: " + bundle.getClass().getName());
		System.err.println("Key: " + key);
		System.err.println("File Name: " + fileName);
	}
}
