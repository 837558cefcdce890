/*
 * Checks FilterDocument's length limit and character filter on one document; each insertion is
 * either accepted whole or refused whole.
 */
package craft.base.fwk.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * FilterDocument rules as the NE identification fields set them up.
 */
public class FilterDocumentTest {

    @Test
    public void refusesInsertionsOverTheLimitOrWithDisallowedCharacters() throws Exception {
        FilterDocument doc = new FilterDocument();
        doc.setMaxChars(6);
        doc.setSpecialChars(new char[] { ' ', ':' });
        doc.insertString(0, "N E", null);
        assertEquals("N E", doc.getText(0, doc.getLength()));

        doc.setSpecialDisAllowed();
        // With special characters now disallowed, the colon refuses all of a:b. Next, abcd would
        // make 3 + 4 = 7 > 6 and is refused, while abc reaches exactly 6 and is kept.
        doc.insertString(doc.getLength(), "a:b", null);
        assertEquals("N E", doc.getText(0, doc.getLength()));
        doc.insertString(doc.getLength(), "abcd", null);
        assertEquals("N E", doc.getText(0, doc.getLength()));
        doc.insertString(doc.getLength(), "abc", null);
        assertEquals("N Eabc", doc.getText(0, doc.getLength()));
    }
}
