/*
 * Robolectric tests for the more menu, which is opened from the home screen before each test. Each
 * dialog entry is opened and its pager pages are compared with the expected drawable names. Other
 * tests show the Kadish and Rosh Chodesh screens directly with chosen arguments. These check that
 * transliteration applies only at position zero and that unknown positions fall back to the first
 * set.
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

/** Jobs 10-14: the more menu, clicked through from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    private UserSession app;

    @Before
    public void openMoreMenu() {
        app = new UserSession();
        app.click(R.id.btn_more);
    }

    @Test
    public void roshChodeshEntriesShowHallelOrMusaf() {
        app.assertEntriesShow(R.id.btn_rosh_hodesh, names("halel%04d", 1, 9), names("musaf%04d", 1, 10));
    }

    @Test
    public void principlesShowTheBeliefPages() {
        app.click(R.id.btn_belief);
        assertEquals(names("belief%04d", 1, 2), app.pages());
        // Rebuilding the view on the same fragment must give the same two pages, not a list that
        // has grown.
        app.rebuildView();
        assertEquals(names("belief%04d", 1, 2), app.pages());
        app.backTo(R.id.btn_belief);
    }

    @Test
    public void havdalaShowsItsPages() {
        app.click(R.id.btn_havdala);
        assertEquals(names("havdala%04d", 1, 2), app.pages());
        app.backTo(R.id.btn_havdala);
    }

    @Test
    public void kaddishEntriesShowTheirSets() {
        app.assertEntriesShow(R.id.btn_kadish, names("kadishshalem%d", 1, 2), List.of("hezikadish"),
                names("kadishderabanan%d", 1, 2), names("kadishyatom%d", 1, 2), List.of("kadishyatom_translit"));
    }

    @Test
    public void transliterationEntriesShowShemaOrKaddish() {
        app.assertEntriesShow(R.id.btn_kadish_trans, names("shma_translit%04d", 1, 2), List.of("kadishyatom_translit"));
    }

    @Test
    public void transliterationAppliesOnlyWhileDataIsZero() {
        // With data 3 the translit flag is ignored and the fourth Kadish set shows; setting data
        // to 0 while translit stays 1 shows the transliterated Kaddish instead.
        Bundle arguments = new Bundle();
        arguments.putInt("data", 3);
        arguments.putInt("translit", 1);
        app.show(KadishFragment.newInstance(), arguments);
        assertEquals(names("kadishyatom%d", 1, 2), app.pages());
        arguments.putInt("data", 0);
        app.show(KadishFragment.newInstance(), arguments);
        assertEquals(List.of("kadishyatom_translit"), app.pages());
    }

    @Test
    public void unknownPositionsFallBackToTheFirstSet() {
        Bundle unknown = new Bundle();
        unknown.putInt("data", 7);
        app.show(RoshHodeshFragment.newInstance(), unknown);
        assertEquals(names("halel%04d", 1, 9), app.pages());
        app.show(KadishFragment.newInstance(), unknown);
        assertEquals(names("kadishshalem%d", 1, 2), app.pages());
        // With data 0 and an unknown translit value of 7, the screen falls back to the Shema
        // transliteration, which is also the first entry of the transliteration menu.
        unknown.putInt("data", 0);
        unknown.putInt("translit", 7);
        app.show(KadishFragment.newInstance(), unknown);
        assertEquals(names("shma_translit%04d", 1, 2), app.pages());
    }
}
