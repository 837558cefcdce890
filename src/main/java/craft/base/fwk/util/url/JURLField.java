package craft.base.fwk.util.url;

import craft.base.fwk.util.VerboseEditor;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.PlainDocument;

/**
 * Url editor that masks the password on screen and keeps the clipboard and primary selection free
 * of it; every document change is mirrored into url.
 */
public class JURLField extends VerboseEditor implements URLResource
{

	/**
	 * <code>START_IDX</code> is the <code>fields</code> index of the segment's start index.
	 */
	private static final int START_IDX = 0;

	/**
	 * <code>LENGTH_IDX</code> is the <code>fields</code> index of the segment's length.
	 */
	private static final int LENGTH_IDX = 1;

	private URLModel url;
	private static final String LOCAL_HOST = bundle.getStringSafely( "URLModel.localhost" );

	/* tells us if the current instance of urlField is in focus or not */
	private boolean isInFocus = false;

	private final class URLDocumentListener
		implements DocumentListener
	{
		public void insertUpdate( final DocumentEvent e )
		{
			updateUrl();
		}

		public void removeUpdate( final DocumentEvent e )
		{
			updateUrl();
		}

		public void changedUpdate( final DocumentEvent e )
		{
			updateUrl();
		}
	}

	/**
	 * This class filters characters from typing.  Back slashes
	 * are replaced by slashes.
	 *
	 */
	private final class URLFilter
		extends DocumentFilter
	{
		@Override
		public void remove( final FilterBypass fb, final int offset, final int length )
			throws BadLocationException
		{
			replace( fb, offset, length, "", null);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void replace( final FilterBypass fb, final int offset, final int length, String text, final AttributeSet attrs )
			throws BadLocationException
		{
			// Replace '\' by '/'
			if ( text != null )
			{
				text = text.replace( '\\', '/' );
			}

			// No password, or the whole url is replaced: plain replacement
			if ( !url.isPasswordPresent() || (length == url.getUrl().length()))
			{
				super.replace( fb, offset, length, text, attrs );
				return;
			}

			// All ranges below are {start, length} pairs indexed by START_IDX and LENGTH_IDX.
			int[] range = new int[] { offset, length };

			// On construit la partie ins¨¦r¨¦e...
			int[] textRange = new int[] { offset, text.length() };

			// ... Puis la position de mot de passe d¨¦sir¨¦e
			int[] passwordRange = new int[] { url.getPasswordIndex(), url.getPassword().length() };
			// The password segment is moved to where it should sit after the edit, for example
			// {10,4} with {2,3} replaced by 5 chars gives {12,4}.
			passwordRange = computeExpectedSegment(passwordRange, range, text.length());

			super.replace(fb, offset, length, text, attrs);

			// On verifie apres le remplacement
			// quelle est la portion du mot de passe qui reste
			int[] currentPwRange = new int[] { url.getPasswordIndex(), url.getPassword().length() };

			// on lui retire la zone de mot de passe attendue
			int[][] currentPw = excludeSegment(currentPwRange, new int[][] { passwordRange });

			// Nothing of the new password lies outside the expected segment, so the edit left the
			// password intact.
			if (currentPw.length == 0)
			{
				// Le mot de passe est a la position attendue
				return;
			}

			// on lui retire la portion d'url que l'on a ins¨©r¨¦e.
			currentPw = excludeSegment( textRange, currentPw);

			// Whatever lies outside the expected segment came from the typed text, so the typing
			// was inside the password.
			if (currentPw.length == 0)
			{
				// On a juste ins¨¦r¨¦ dans le mot de passe
				return;
			}

			// on lui enleve tout ce qui ne faisait pas parti du mot de passe.
			//
			//  - Ce qui reste peut ¨ºtre < au mot de passe, car on peut avoir remplac¨¦ le user ou le host
			//    et cela a d¨¦plac¨¦ le mot de passe.
			//
			for (int idx = 0; idx < currentPw.length; idx ++)
			{
				// A stray segment ending just before a ':' is taken as a password, so its length
				// grows by the password length before it is removed.
				int lastCharIdx = currentPw[idx][START_IDX] + currentPw[idx][LENGTH_IDX] - 1;
				// Dans ce cas, il s'agit d'un mot de passe
				if (lastCharIdx >= 0
					&& lastCharIdx < url.getClearUrl().length()
						&& url.getClearUrl().charAt(lastCharIdx) == ':')
				{
					currentPw[idx][LENGTH_IDX] += url.getPassword().length();
				}

				// The bypass is used so that this removal does not go through the filter again.
				super.remove( fb, currentPw[ idx][START_IDX], currentPw[ idx][LENGTH_IDX]);
			 }
		}

		/**
		 * Computes the expected segment containing the password when a segment of
		 * the url has been replaced.
		 *
		 * @param expSegm the current segment containing the password
		 * @param segmToRemove the segment that has been removed
		 * @param insertedLength the length of the inserted text
		 * @return the expected segment
		 */
		private int[] computeExpectedSegment( final int[] expSegm, final int[] segmToRemove, final int insertedLength)
		{
			// Computes start and length independently, each in three cases: the point lies before,
			// after or inside the replaced range.
			int startExpUrl, lengthExpUrl;

			// Begining
			if( expSegm[ START_IDX] <= segmToRemove[ START_IDX])
			{
				startExpUrl = expSegm[ START_IDX];
			}
			else
			{
				if( expSegm[ START_IDX] >= segmToRemove[ START_IDX] + segmToRemove[ LENGTH_IDX])
				{
					// A start after the replaced range moves by the net size change, inserted
					// length minus removed length.
					startExpUrl = expSegm[ START_IDX] - segmToRemove[ LENGTH_IDX] + insertedLength;
				}
				else
				{
					startExpUrl = segmToRemove[ START_IDX];
				}
			}

			// length
			if( expSegm[ START_IDX] + expSegm[ LENGTH_IDX] <= segmToRemove[ START_IDX])
			{
				lengthExpUrl = expSegm[ START_IDX] + expSegm[ LENGTH_IDX] - startExpUrl;
			}
			else
			{
				if( expSegm[ START_IDX] + expSegm[ LENGTH_IDX] >= segmToRemove[ START_IDX] + segmToRemove[ LENGTH_IDX])
				{
					lengthExpUrl = expSegm[ START_IDX] + expSegm[ LENGTH_IDX] - segmToRemove[ LENGTH_IDX] + insertedLength - startExpUrl;
				}
				else
				{
					// An end inside the replaced range is clamped to the end of the inserted text.
					lengthExpUrl = segmToRemove[ START_IDX] + insertedLength - startExpUrl;
				}
			}

			return new int[] { startExpUrl, lengthExpUrl};
		}
	}

	/**
	 * This method excludes segm from segments
	 * and returns the reduced array.
	 *
	 * <p>some examples :
	 * <p>        segm        segments        result
	 * <p>     (0,3)        (0,3)            ()
	 * <p>     (4,2)        (0,7)            (6,1)(0,4)
	 *
	 *
	 * @param segm a int[2] segment
	 * @param segments an array of segments to cut.
	 * @return segments minus segm.
	 */
	private int[][] excludeSegment( final int[] segm, final int[][] segments)
	{
		// For each segment keeps the part after segm and the part before it; zero-length parts are
		// dropped, so an empty array means segm covered them all.
		Vector results = new Vector( 4);

		int exclEnd = segm[ START_IDX] + segm[ LENGTH_IDX];

		for( int idx = 0; idx < segments.length; idx ++)
		{
			int start, end, length;

			// On min doit etre > max( exclEnd, segments[ idx][ START_IDX]);
			start = Math.max( exclEnd, segments[ idx][ START_IDX]);
			end = Math.max( exclEnd, segments[ idx][ START_IDX] + segments[ idx][ LENGTH_IDX]);
			length = end - start;

			// If a segment ends before segm, start can exceed end and give a negative length,
			// which is still kept.
			if( length != 0)
			{
				results.add( new int[] { start, length });
			}

			// On max doit etre < min( segm[ START_IDX], segments[ idx][ START_IDX] + segments[ idx][ LENGTH_IDX]);
			start = Math.min( segm[ START_IDX], segments[ idx][ START_IDX]);
			end = Math.min( segm[ START_IDX], segments[ idx][ START_IDX] + segments[ idx][ LENGTH_IDX]);
			length = end - start;

			if( length != 0)
			{
				results.add( new int[] { start, length });
			}
		}

		return (int[][]) results.toArray( new int[ results.size()][]);
	}

	/**
	 * Constructs a JURLField
	 */
	public JURLField()
	{
		super();
		url = new URLModel();
		// The filter must be set before setDocument so that even the first text goes through it.
		AbstractDocument doc = new PlainDocument();
		doc.addDocumentListener( getDocumentListener() );
		doc.setDocumentFilter( getDocumentFilter() );
		setDocument( doc );
		addCaretListener(new CaretListener()
		{
			public void caretUpdate(final CaretEvent e)
			{
				// Caret moves made while the field is not focused, such as programmatic setText,
				// do not overwrite the primary selection.
				if( !isInFocus)
				{
					return;
				}

				pasteSelectionToXWindow();
			}
		}
		);
		addFocusListener(new FocusListener()
		{
			public void focusGained(final FocusEvent e)
			{
				isInFocus = true;
			}

			public void focusLost(final FocusEvent e)
			{
				isInFocus = false;
				pasteSelectionToXWindow();
			}
		}
		);
	}

	/**
	 * this copies the selected text to the xwindow primary selection
	 */
	private void pasteSelectionToXWindow()
	{
		String textSelection = getSelectedText();

		if ( ( textSelection == null )
			  || ( textSelection.length() == 0 ) )
		{
			return;
		}

		// The masked display text is exported, not the raw selection, so the password never leaves
		// the field in clear.
		CharSequence sequence = getClipboardSecureString();
		setXWindowPrimarySelection( sequence.toString() );
	}

	private void setXWindowPrimarySelection(String clipSequence)
	{
		//copy the string to the xwindow primary selection
		Clipboard systemSelection = Toolkit.getDefaultToolkit().getSystemSelection();
		// Platforms without a primary selection return null from getSystemSelection.
		if (systemSelection == null)
		{
			return;
		}
		StringSelection ss = new StringSelection(clipSequence);
		systemSelection.setContents( ss, null );
	}

	private DocumentListener getDocumentListener()
	{
		return new URLDocumentListener();
	}

	private DocumentFilter getDocumentFilter()
	{
		return new URLFilter();
	}

	/*-------------------------------------------------[ Ressources library ]---------------------------------------------------*/

	/**{@inheritDoc}*/
	public URLModel getUrl()
	{
		// A copy is returned so that callers cannot change the field's model.
		return new URLModel( url.getUrl() );
	}

	/**{@inheritDoc}*/
	public void setUrl( final URLModel aURL )
	{
		if ( aURL != null )
		{
			url.setUrl( aURL.getUrl() );
		}
		else
		{
			url.setUrl( "" );
		}

		// setText runs the filter and the listener, which reset url from the document again.
		setText( aURL != null ? aURL.getUrl() : "" );
	}

	/*------------------------------------------------------------[ Urls ]------------------------------------------------------*/

	private void updateUrl()
	{
		try
		{
			Document doc = getDocument();

			if ( doc == null )
			{
				return;
			}

			// Keeps url equal to the document text after every insert, remove or change.
			url.setUrl( doc.getText( 0, doc.getLength() ) );
		}
		catch ( BadLocationException e )
		{
			return;
		}
	}

	/*---------------------------------------------------------[ Key released ]-------------------------------------------------*/

	@Override
	protected void keyReleased( final KeyEvent e )
	{
		insertRealIPAddrsIfNeeded();
	}

	/*---------------------------------------------------------[ Copy, cut & paste ]-------------------------------------------------*/

	@Override
	public void paste()
	{
		super.paste();
		insertRealIPAddrsIfNeeded();
	}

	@Override
	public void copy()
	{
		String textSelection = getSelectedText();

		if ( ( textSelection == null )
			  || ( textSelection.length() == 0 ) )
		{
			return;
		}

		setClipboard( getClipboardSecureString() );
	}

	@Override
	public void cut()
	{
		String textSelection = getSelectedText();

		if ( ( textSelection == null )
			  || ( textSelection.length() == 0 ) )
		{
			return;
		}

		// The masked text is taken before cut removes the selection, since the selection offsets
		// are gone afterwards.
		CharSequence secureString = getClipboardSecureString();
		super.cut();
		setClipboard( secureString );
		setXWindowPrimarySelection( secureString.toString() );

		insertRealIPAddrsIfNeeded();
	}

	private CharSequence getClipboardSecureString()
	{
		// Takes the selection from the displayed url, so the password stays masked
		return url.getDisplayUrl().substring( getSelectionStart(),getSelectionEnd());
	}

	private void insertRealIPAddrsIfNeeded()
	{
		// A host matching the local host name is replaced by the first local address, and nothing
		// changes when there are none.
		if ( url.getHost().equalsIgnoreCase( LOCAL_HOST ) )
		{
			Vector localIPs = URLModel.getIpAdresses();

			if ( localIPs.size() > 0 )
			{
				url.setHost( (String) localIPs.firstElement() );
				setText( url.getUrl() );
			}
		}
	}

	@Override
	public void updateUI()
	{
		// The custom UI is installed on every look-and-feel change, otherwise the default field
		// view would show the password in clear.
		setUI( BasicURLFieldUI.createUI( this ) );
		invalidate();
	}

	/*--------------------------------------------------[ echoChar accessor ]-------------------------------------------*/

	/** @return <B>char</B> the best echoChar for the platform.*/
	public char getEchoChar()
	{
		return url.getEchoChar();
	}

	/** @param c The char to show as the echoChar (used if character is not available).	 */
	public void setEchoChar( final char c )
	{
		url.setEchoChar( c );
	}

	/** @return <B>boolean</B> true if the echoChar has been set already.*/
	public boolean echoCharIsSet()
	{
		return url.echoCharIsSet();
	}

	/*---------------------------------------------------[ Clipboard ]-------------------------------------------*/

	/**
	 * Puts the given text on the system clipboard.
	 *
	 * @param str the text to copy
	 */
	private static void setClipboard( final CharSequence str )
	{
		if ( str == null )
		{
			return;
		}

		StringSelection ss = new StringSelection( str.toString() );
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents( ss, null );
	}

	/*---------------------------------------------------------[ On retourne une URL claire ]------------------------------------------------*/

	@Override
	public String toString()
	{
		if ( url != null )
		{
			return url.getClearUrl();
		}
		return super.toString();
	}
}
