/*
 * Robolectric tests for the prayers menu, which is opened from the home screen before each test.
 * Besides the page lists, they check which page the pager opens on. Shacharit, Mincha and Arvit
 * entries load one long service and open it at the first page of a section. A null or unknown
 * position opens the service at its start.
 */
package project.com.sidur;

import static org.junit.Assert.assertEquals;
import static project.com.sidur.UserSession.entries;
import static project.com.sidur.UserSession.names;

import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Jobs 2-6: the prayers menu, clicked through from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class PrayersTest {
    private UserSession app;

    @Before
    public void openPrayersMenu() {
        app = new UserSession();
        app.click(R.id.btn_tefilot);
    }

    @Test
    public void morningBlessingsShowTheBokerPages() {
        app.click(R.id.shmatbokerBtn);
        // This set uses three-digit names with an underscore, unlike the four-digit names
        // elsewhere.
        assertEquals(names("boker_%03d", 1, 10), app.pages());
        assertEquals("boker_001", app.openPage());
        app.rebuildView();
        assertEquals(names("boker_%03d", 1, 10), app.pages());
        app.backTo(R.id.shmatbokerBtn);
    }

    @Test
    public void shacharitEntriesOpenTheWholeServiceAtTheirSection() {
        // These are the pager positions where each of the nine Shacharit sections begins, and
        // firstPage holds the drawable expected at each; for example, entry 1 opens at position 13
        // on kurbanot0001.
        int[] openAt = {0, 13, 29, 35, 52, 67, 95, 114, 131};
        String[] firstPage = {"s7777_0001", "kurbanot0001", "hodu0001", "psukey0001", "shma0001",
                "amida0001", "finish_boker0001", "finish_boker0020", "finish_boker0039"};
        app.click(R.id.shaharit);
        assertEquals(openAt.length, entries());
        // The dialog is cancelled after counting, so that choose can open it afresh for each
        // entry.
        UserSession.dialog().cancel();
        for (int entry = 0; entry < openAt.length; entry++) {
            app.choose(R.id.shaharit, entry);
            List<String> pages = app.pages();
            // Every entry loads the same 151-page service, with finish_boker0058 at index 150;
            // only the open page differs.
            assertEquals(151, pages.size());
            assertEquals("finish_boker0058", pages.get(150));
            assertEquals(firstPage[entry], pages.get(openAt[entry]));
            assertEquals(firstPage[entry], app.openPage());
            app.backTo(R.id.shaharit);
        }
    }

    @Test
    public void minchaEntriesOpenAtKorbanotOrMincha() {
        app.click(R.id.minhaBtn);
        assertEquals(2, entries());
        app.pick(0);
        assertEquals("kurbanotminha0001", app.openPage());
        app.backTo(R.id.minhaBtn);
        // Entry 1 must load 34 pages with minha0001 at index 5, so five pages come before it, and
        // the pager must open there.
        app.choose(R.id.minhaBtn, 1);
        assertEquals(34, app.pages().size());
        assertEquals("minha0001", app.pages().get(5));
        assertEquals("minha0001", app.openPage());
        app.backTo(R.id.minhaBtn);
    }

    @Test
    public void arvitEntriesOpenAtErevOrSfirat() {
        app.click(R.id.arvitBtn);
        assertEquals(2, entries());
        app.pick(0);
        assertEquals("erev0001", app.openPage());
        app.backTo(R.id.arvitBtn);
        app.choose(R.id.arvitBtn, 1);
        // Entry 1 keeps the 29 evening pages first and opens at index 29, on the first of nine
        // sfirat pages, 38 in all.
        assertEquals(names("erev%04d", 1, 29), app.pages().subList(0, 29));
        assertEquals(names("sfirat%04d", 1, 9), app.pages().subList(29, 38));
        assertEquals("sfirat0001", app.openPage());
        app.rebuildView();
        // After a rebuild the count must stay at 38, so the list is not filled twice.
        assertEquals(38, app.pages().size());
        app.backTo(R.id.arvitBtn);
    }

    @Test
    public void shemaBeforeSleepShowsItsSixPages() {
        app.click(R.id.kriyatBtn);
        assertEquals(names("shma_sleep%04d", 1, 6), app.pages());
        app.backTo(R.id.kriyatBtn);
    }

    @Test
    public void servicesOpenOnTheirFirstPageWithoutOrWithAnUnknownPosition() {
        Bundle unknown = new Bundle();
        // Position 9 lies past Shacharit's nine entries, 0 to 8, and past the two entries of
        // Mincha and of Arvit.
        unknown.putInt("data", 9);
        app.show(ShaharitFragment.newInstance(), null);
        assertEquals("s7777_0001", app.openPage());
        app.show(ShaharitFragment.newInstance(), unknown);
        assertEquals("s7777_0001", app.openPage());
        app.show(MinhaFragment.newInstance(), null);
        assertEquals("kurbanotminha0001", app.openPage());
        app.show(MinhaFragment.newInstance(), unknown);
        assertEquals("kurbanotminha0001", app.openPage());
        app.show(ArvitFragment.newInstance(), null);
        assertEquals("erev0001", app.openPage());
        app.show(ArvitFragment.newInstance(), unknown);
        assertEquals("erev0001", app.openPage());
    }
}
