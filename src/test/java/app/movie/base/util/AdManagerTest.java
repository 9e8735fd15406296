/*
 * Checks AdManager's fallbacks: empty or non-numeric counts become "0", counts under 10000 are
 * kept as they are, and 10000 without the unit gives "1.0w". A null name or content gives "", a
 * keep as long as the name masks nothing, and an empty number falls back to the default.
 */
package app.movie.base.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void formattingFallsBackOnEmptyOrBadValues() {
        AdManager manager = AdManager.getInstance();
        assertEquals("0", manager.formatCount("", true));
        assertEquals("0", manager.formatCount("many", true));
        assertEquals("9999", manager.formatCount("9999", true));
        assertEquals("1.0w", manager.formatCount("10000", false));
        assertEquals("", manager.formatName(null, 1));
        assertEquals("Bo", manager.formatName("Bo", 2));
        assertEquals("", manager.formatContent(null));
        assertEquals(7, manager.getIntOrDefault("", 7));
    }
}
