package craft.base.fwk.util.url;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.Element;
import javax.swing.text.View;

/**
 * Text field UI whose root view is a URLView, so the displayed text comes from that view rather
 * than from the default field view.
 */
class BasicURLFieldUI extends BasicTextFieldUI
{
	/**
	 * Creates an UI for the given text component.
	 *
	 * @param c a text component
	 * @return the UI object
	 */
	public static ComponentUI createUI( final JComponent c )
	{
		return new BasicURLFieldUI();
	}

	/**
	 * Creates the root view for the associated JTextComponent
	 * so that the url can be rendered.
	 *
	 * @param elem the root element
	 * @return the view object
	 */
	@Override
	public View create( final Element elem )
	{
		// A new view is built for every root element, so it holds no state shared between fields.
		return new URLView( elem );
	}
}
