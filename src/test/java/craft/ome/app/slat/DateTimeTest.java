package craft.ome.app.slat;

import org.junit.Test;

/**
 * The Date/Time step before a time is shown: its fields are blank, as when the element's time
 * could not be retrieved.
 */
public class DateTimeTest {

	/** TimePanel reports a user's edit of any field through noteTimeChange. */
	@Test
	public void editWithBlankDateFields() {
		new DateTime().noteTimeChange();
	}
}
