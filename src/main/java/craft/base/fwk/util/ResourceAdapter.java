package craft.base.fwk.util;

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

/**
 * The resource adapter wraps the ResourceBundle class to provide a simpler interface for
 * accessing resources. Also the ResourceAdapter allows a default object to be returned
 * instead of throwing an exception which can avoid unnecessary exception handling. Note
 * that ResourceAdapter catches MissingResourceExceptions and returns an empty string or
 * default object unless ignoreExceptions is false.
 */
public class ResourceAdapter
{

	/**
	 * This flag may be set to false to throw the MissingResourceException or ClassCastException
	 * instead of dumping the stack trace and ignoring the problem.
	 */
	static public boolean ignoreExceptions = true;

	/**
	 * Kept only for the missing-bundle report.
	 */
	private String baseName;

	/**
	 * Stays null when the default constructor is used; the getters then fall back to the key, an
	 * empty string or a default value.
	 */
	private ResourceBundle bundle;

	/**
	 * Used for both the bundle lookup and getURL; with the default constructor it is null, and
	 * getURL would fail on it.
	 */
	private ClassLoader classLoader;

public ResourceAdapter()
{
	super();
}
/**
 * Construct by establishing the base name and class loader.
 *
 * @param baseName is the full path to the properties file.
 *
 * @param loader is the ClassLoader that in this environment is used
 *  to load the properties file.
 *
 * @exception MissingResourceException if the resource bundle could not
 *  be created for the given base name.
 */
public ResourceAdapter( String baseName , ClassLoader loader ) throws MissingResourceException
{

	classLoader = loader;
	createBundle(baseName);

}  // end ResourceAdapter constructor

/**
 * Format localized text with substitution of the given arguments.
 *
 * @param key is the key to the localized text.
 *
 * @param arguments is an array of the substitution arguments
 *  for the format.
 *
 * @return a formated localized string, or null if the value
 *  is neither a MessageFormat nor a String.
 *
 * @exception MissingResourceException if the given key is not in the
 *  resource bundle and ignoreExceptions is false.
 */
public String format( String key, Object[] arguments ) throws MissingResourceException
{
	// A missing key yields an empty string here while ignoreExceptions is true, which formats to
	// an empty string rather than null.
	Object object = getObject(key);
	MessageFormat format;

	if (object instanceof MessageFormat)
	{
		format = (MessageFormat)object;
	}  // end if the object is an instance of MessageFormat
	else if (object instanceof String)
	{
		format = new MessageFormat((String)object);
	}  // end else the object is an instance of String type
	else
	{
		return null;
	}  // end else the object does not have a format
		
	return format.format( arguments );

}  // end format method

/**
 * Create the resource bundle for the given base name.
 *
 * @param baseName is the full path to the properties file.
 *
 * @exception MissingResourceException if the resource bundle could not
 *  be created for the given baseName.
 */
private void createBundle( String baseName ) throws MissingResourceException
{

	this.baseName = baseName;

	Locale locale = Locale.getDefault();
	// Uses the JVM default locale at construction time; later locale changes do not reload the
	// bundle.
	bundle = ResourceBundle.getBundle(baseName, locale, classLoader);

} // end of createBundle method

/**
 * Get the char for the given key.
 *
 * @return the character found for the given key.
 *
 * @exception MissingResourceException if the given key is not in the
 *  resource bundle and ignoreExceptions is false.
 *
 * @exception ClassCastException if the value is not a Character.
 */
public char getChar( String key ) throws MissingResourceException , ClassCastException {

	Character ch = (Character)getObject( key );
	// A missing key yields an empty string from getObject, so the cast fails; a null value would
	// fail on the unboxing.
	return ch.charValue();
}

/**
 * Get the Character for the given key.
 *
 * @return the Character found for the given key.
 *
 * @exception MissingResourceException if the given key is not in the
 *  resource bundle and ignoreExceptions is false.
 *
 * @exception ClassCastException if the value is not a Character.
 */
public Character getCharacter( String key ) throws MissingResourceException , ClassCastException {

	return (Character)getObject( key );

}

/**
 * Get the Color for the given key
 *
 * @return the Color found for the given key or a default
 *  color if the value is not a Color.
 */
public Color getColor( String key ) throws MissingResourceException , ClassCastException {
	Object color = null;
	try {
		color = getObject( key );
		// The cast sits inside the try, so a value of the wrong type is reported and replaced by
		// the fallback color.
		return (Color) color;
	} catch( ClassCastException exception ) {
		handle( exception , key , color , "java.awt.Color" );
		return new Color( 0 , 51 , 153 );
	}  
}  // end getColor method

/**
 * Get the Font for the given key.
 */
public Font getFont( String key ) throws MissingResourceException , ClassCastException {
	Object font = null;
	// Reads the bundle directly, so a missing key is thrown to the caller rather than reported and
	// ignored.
	if ( bundle != null ) {
		try {
			font = bundle.getObject( key );
			return (Font) font;
		} catch( ClassCastException exception ) {
			handle( exception , key , font , "java.awt.Font" );
		}
	}		  
	// Returned when there is no bundle, or for a wrong type while ignoreExceptions is true.
	return new Font( "sansserrif" , Font.PLAIN , 12 );						
}

/**
 * Get a MessageFormat for the text for the given key.
 *
 * @return a MessageFormat for text retrieved for the given key.
 *
 * @exception MissingResourceException if the given key
 *  is not in the resource bundle.
 */
public MessageFormat getFormat( String key ) throws MissingResourceException {
	// getString throws a missing key straight on whatever ignoreExceptions is set to.
	return new MessageFormat( getString( key ) );
}

/**
 * Get an icon for the given key.
 *
 * @param key is the key of the desired image.
 *
 * @return the ImageIcon.
 */
public ImageIcon getIcon( String key ) {
	URL url = getURL( key );
	return url == null ? new ImageIcon() : new ImageIcon( url );
}

/**
 * Get the Image for the given key.
 */
public Image getImage( String key ) {
	return Toolkit.getDefaultToolkit().getImage( getURL( key ) ); 
}

/**
 * Get the object for the given key.
 *
 * @return the object for the given key, or an empty string if
 *  there is no bundle or the key is missing.
 *
 * @exception MissingResourceException if the given key is not in the
 *  resource bundle and ignoreExceptions is false.
 */
public Object getObject( String key ) throws MissingResourceException {
	if( bundle != null ) {
		try {
			return bundle.getObject( key );
		} catch( MissingResourceException exception ) {
			handle( exception , key );
		}
	}	
	// An empty string, not null, when the bundle or key is missing.
	return "";
}  // end getObject method

/**
 * Get text for the given key.
 *
 * <p>This method is prefered over getting thet text as
 * an object adnd having to cast it to a String.</p>
 *
 * @return localized text for the given key, or the key itself
 *  if there is no bundle.
 *
 * @exception MissingResourceException if the given key
 *  is not in the resource bundle.
 */
public String getString( String key ) throws MissingResourceException {
	if( bundle != null ) {
		// Unlike getObject, a missing key is never caught here, and a non-String value throws
		// ClassCastException.
		return (String)bundle.getObject( key );
	}	
	return key;
}  // end getString method

/**
 * Get text for the given key.
 *
 * <p>This method returns the key if there is no bundle
 * or the key is missing from the bundle.
 *
 * @return localized text for the given key or the key itself if missing.
 */
public String getStringSafely( String key )
{
	if ( bundle == null )
	{
		return key;
	}
	String value = "";
	try
	{
		// Only a missing key falls back to the key; a non-String value still throws
		// ClassCastException.
		value = (String) bundle.getObject(key);
	}
	catch ( java.util.MissingResourceException e )
	{
		value = key;
	}
	return value;
}

/**
 * Get the correct URL for the value of the given key.
 *
 * <p>This method logs an error if the URL is not found.</p>
 *
 * @param key is the key to the resource bundle for
 *  the file name.
 *
 * @return a URL for the file specified by the given key
 *  or null if not present.
 */
public URL getURL( String key )
{

	String fileName = getString( key );
	// getResource resolves the name against the loader's class path, so it is not a file-system
	// path.
	URL url = classLoader.getResource( fileName );

	if ( url == null )
	{
		handleMissingFile( key , fileName );
	}  // end if the URL is not valid
	return url;

}  // end getURL method

/**
 * Handle a ClassCastException by logging the error and
 * throwing or ignoring the exception. If ignoreExceptions is
 * set to true then control is returned to the caller.
 */
private void handle( ClassCastException exception , String key , Object object , String type ) throws ClassCastException {
	System.err.println( "-----Wrong resource type-----" );
	System.err.println( "Correct the search key or change the value in the resource bundle." );
	// getColor can lead here without a bundle, so the bundle may be null.
	System.err.println( "Bundle: " + ( bundle == null ? null : bundle.getClass().getName() ) );
	System.err.println( "Key: " + key );
	if ( object == null ) {
		System.err.println( "Object: null" );
	} else {
		System.err.println( "Object type: " + object.getClass() );
	}
	System.err.println( "Expected type: " + type );
	// With ignoreExceptions true the stack trace is printed and the caller carries on with its
	// fallback value.
	if ( ignoreExceptions ) {
		exception.printStackTrace( System.err );
	} else {
		throw exception;
	}
}  // end handle method

/**
 * Handle a MissingResourceException by logging the error and
 * throwing or ignoring the exception. If ignoreExceptions is
 * set to true then control is returned to the caller.
 */
private void handle( MissingResourceException exception ) throws MissingResourceException {
	System.err.println( "-----Missing resource bundle-----" );
	System.err.println( "Ensure that the bundle exists in a directory, .jar or .zip in the class path." );
	System.err.println( "Base Name: " + baseName );
	if ( ignoreExceptions ) {
		exception.printStackTrace( System.err );
	} else {
		throw exception;
	}
}  // end handle method

/**
 * Handle a missing key by logging the error and
 * throwing or ignoring the exception. If ignoreExceptions is
 * set to true then control is returned to the caller.
 */
private void handle( MissingResourceException exception , String key ) throws MissingResourceException {
	System.err.println( "-----Missing resource key-----" );
	System.err.println( "Correct the search key or add it to the specified bundle." );
	System.err.println( "Bundle: " + bundle.getClass().getName() );
	System.err.println( "Key: " + key );
	if ( ignoreExceptions ) {
		exception.printStackTrace( System.err );
	} else {
		throw exception;
	}
}  // end handle method

/**
 * Handle a missing URL for a file.
 *
 * @param key is the key in the resource bundle used to
 *  look up the file and the search key that failed.
 *
 * @param fileName is the file that prompted the key search,
 *  and the file that is missing.
 */
private void handleMissingFile( String key, String fileName )
{

	System.err.println( "-----Missing file-----" );
	System.err.println( "Ensure that the file exists in a directory, .jar or .zip in the class path." );
	System.err.println( "Bundle: " + bundle.getClass().getName() );
	System.err.println( "Key: " + key );
	System.err.println( "File Name: " + fileName );
		
}  // end handleMissingFile method

}  // end ResourceAdapter class
