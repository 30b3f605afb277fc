/*
 * Robolectric tests that start the app, open the blessings menu from the home screen before each
 * test, and check which drawable pages each entry shows. Entries behind a list dialog go through
 * UserSession.assertEntriesShow, single screens through a click and a page comparison, and the
 * last test shows the food-blessing screen directly with missing or unknown arguments.
 */
package project.com.sidur;

import static org.junit.Assert.assertEquals;
import static project.com.sidur.UserSession.names;

import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Jobs 7-9: the blessings menu, clicked through from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class BlessingsTest {
    private static final List<String> BEFORE_EATING = names("beforeeating%04d", 1, 3);
    private UserSession app;

    @Before
    public void openBlessingsMenu() {
        app = new UserSession();
        app.click(R.id.btn_brachot);
    }

    @Test
    public void foodBlessingEntriesShowTheirSets() {
        List<String> shevaBrachot = names("shevabrachot%04d", 1, 2);
        // The fifth set is sheva brachot pages 1 and 2, then birkat hamazon pages 5 to 14, then
        // sheva brachot pages 3 and 4, in that order: 14 names in all.
        shevaBrachot.addAll(names("birkatmazon%04d", 5, 14, "shevabrachot0003", "shevabrachot0004"));
        app.assertEntriesShow(R.id.birkat, BEFORE_EATING, names("birkatmazon%04d", 1, 14),
                names("meenshalosh%04d", 1, 4), List.of("nefashot0001"), shevaBrachot);
    }

    @Test
    public void travellersPrayerShowsItsPages() {
        app.click(R.id.tefilot_derech);
        assertEquals(names("tefilat%04d", 1, 2), app.pages());
        app.backTo(R.id.tefilot_derech);
    }

    @Test
    public void blessingsShowTheBrachotPages() {
        app.click(R.id.brachot_btn);
        assertEquals(names("brachot%04d", 1, 6), app.pages());
        app.backTo(R.id.brachot_btn);
    }

    @Test
    public void foodBlessingsFallBackToBeforeEatingWithoutOrWithAnUnknownPosition() {
        Bundle unknown = new Bundle();
        // Position 5 lies past the five dialog entries, 0 to 4, so the screen treats it as
        // unknown.
        unknown.putInt("data", 5);
        app.show(BirkatHaMazonFragment.newInstance(), null);
        assertEquals(BEFORE_EATING, app.pages());
        app.show(BirkatHaMazonFragment.newInstance(), unknown);
        assertEquals(BEFORE_EATING, app.pages());
    }
}
