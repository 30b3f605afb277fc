package project.com.sidur;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Drives the app as a user does: started from the launcher activity, then by clicks. */
class UserSession {
    final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

    MainActivity activity() {
        return main.get();
    }

    void click(int id) {
        activity().findViewById(id).performClick();
        idle();
    }

    /** Picks an entry of the list dialog on top. */
    void pick(int position) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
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

    static List<String> names(String pattern, int from, int to) {
        List<String> names = new ArrayList<>();
        for (int i = from; i <= to; i++) names.add(String.format(pattern, i));
        return names;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
