/*
 * A read-only JTextArea styled with the look and feel's Label font and colours, so it reads as a
 * label that wraps at word boundaries. Each constructor passes its arguments to the matching
 * JTextArea constructor and then applies that styling.
 */
package craft.base.fwk.util;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.Document;

public class JWrapLabel extends JTextArea {

   public JWrapLabel() {
      super();
      
      setUpLabel();
   }
   
   public JWrapLabel( String text ) {
      
      super( text );
      setUpLabel();
   }
   
   public JWrapLabel( int rows, int columns ) {
      super( rows, columns );
      
      setUpLabel();
   }
   
   public JWrapLabel( String text, int rows, int columns ) {
      super( text, rows, columns );
      
      setUpLabel();
   }
   
   public JWrapLabel( Document doc ) {
      super( doc );
      
      setUpLabel();
   }
   
   public JWrapLabel( Document doc, String text, int rows, int columns ) {
      super( doc, text, rows, columns );
      
      setUpLabel();
   }
   
   /* Sets up the label for proper wrap style. */
   private void setUpLabel() {
      setEditable( false );
      // Word-boundary wrapping takes effect only because line wrap is turned on next.
      setWrapStyleWord( true );
      setLineWrap( true );
      // UIManager values are read once at construction and are not reapplied by this class.
      setFont( (Font)UIManager.get("Label.font") );
      setBackground( (Color)UIManager.get("Label.background") );
      setForeground( (Color)UIManager.get("Label.foreground") );
      // Removing the border drops the text area's frame and padding, so the text lines up like a
      // label.
      setBorder(null);
   }
}
