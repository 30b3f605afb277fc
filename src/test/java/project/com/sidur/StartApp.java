/*
 * Prints what the launcher screen shows to standard output: the started activity's name, the
 * action bar title, every action bar menu item and the text of each button under the main frame.
 * print walks the view tree depth first, so the buttons come out in layout order.
 */
package project.com.sidur;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command. Starts the launcher activity under Robolectric, as the
 * launcher does, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        UserSession app = new UserSession();
        AppCompatActivity activity = app.activity();
        // getShortClassName starts with a dot for a class in the app's own package, and
        // substring(1) drops it.
        System.out.println("Started " + app.launch.getComponent().getShortClassName().substring(1));
        System.out.println("Action bar: " + activity.getSupportActionBar().getTitle());
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        for (int i = 0; i < bar.getMenu().size(); i++) System.out.println("  menu item: " + bar.getMenu().getItem(i).getTitle());
        print(activity.findViewById(R.id.frame_layout));
    }

    private static void print(View view) {
        if (view instanceof Button) System.out.println("Button: " + ((Button) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
