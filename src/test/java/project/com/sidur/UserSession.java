package project.com.sidur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Drives the app as a user does: started from the launcher activity, then by clicks. */
class UserSession {
    final Intent launch;
    final ActivityController<MainActivity> main;

    /** Starts the app with the launcher's intent. */
    UserSession() {
        Context context = RuntimeEnvironment.getApplication();
        launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        idle();
    }

    MainActivity activity() {
        return main.get();
    }

    void click(int id) {
        activity().findViewById(id).performClick();
        idle();
    }

    /** Opens the entry at position of the dialog that the button shows. */
    void choose(int button, int position) {
        click(button);
        pick(position);
    }

    /** Asserts the reading screen hides the action bar, then goes Back to the menu holding button. */
    void backTo(int button) {
        assertFalse(activity().getSupportActionBar().isShowing());
        back();
        assertNotNull(activity().findViewById(button));
        assertTrue(activity().getSupportActionBar().isShowing());
    }

    /** Opens each entry of the button's dialog in turn and checks the pages that it shows. */
    void assertEntriesShow(int button, List<?>... sets) {
        click(button);
        assertEquals(sets.length, entries());
        dialog().cancel();
        for (int entry = 0; entry < sets.length; entry++) {
            choose(button, entry);
            assertEquals(sets[entry], pages());
            backTo(button);
        }
    }

    /** Shows a screen in the frame that every menu replaces. */
    void show(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        activity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commitNow();
        idle();
    }

    /** Builds the screen in front again on the same fragment, as a return to it from the back stack does. */
    void rebuildView() {
        Fragment front = activity().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        activity().getSupportFragmentManager().beginTransaction().detach(front).commitNow();
        activity().getSupportFragmentManager().beginTransaction().attach(front).commitNow();
        idle();
    }

    /** Picks an entry of the list dialog on top. */
    void pick(int position) {
        ListView list = ((AlertDialog) dialog()).getListView();
        shadowOf(list).performItemClick(position);
        idle();
    }

    /** The drawable names that the reading screen's pager holds, in its own order. */
    List<String> pages() {
        ViewPager pager = activity().findViewById(R.id.pager);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            ImageView page = (ImageView) pager.getAdapter().instantiateItem(new FrameLayout(activity()), i);
            names.add(activity().getResources().getResourceEntryName(shadowOf(page.getDrawable()).getCreatedFromResId()));
        }
        return names;
    }

    /** The drawable name of the page the pager shows. */
    String openPage() {
        return pages().get(((ViewPager) activity().findViewById(R.id.pager)).getCurrentItem());
    }

    void back() {
        activity().getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** Drawable names made from a pattern and a range of numbers, or from the names given. */
    static List<String> names(String pattern, int from, int to, String... more) {
        List<String> names = new ArrayList<>();
        for (int i = from; i <= to; i++) names.add(String.format(pattern, i));
        names.addAll(Arrays.asList(more));
        return names;
    }

    static int entries() {
        return ((AlertDialog) dialog()).getListView().getAdapter().getCount();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
