/*
 * Checks the screen the launcher opens: that the launch intent names MainActivity, that the action
 * bar is showing with its title and a settings item, and that the home menu holds its three
 * buttons with their English labels.
 */
package project.com.sidur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void launcherShowsHomeMenuWithActionBarAndSettingsItem() {
        UserSession app = new UserSession();
        assertEquals(MainActivity.class.getName(), app.launch.getComponent().getClassName());
        assertTrue(app.activity().getSupportActionBar().isShowing());
        assertEquals("Siddur", app.activity().getSupportActionBar().getTitle());
        // The action bar is a Toolbar under the appcompat action_bar id, so its menu can be read
        // directly to find the settings item.
        Toolbar bar = app.activity().findViewById(androidx.appcompat.R.id.action_bar);
        assertEquals("Settings", bar.getMenu().findItem(R.id.action_settings).getTitle());
        Button[] buttons = {app.activity().findViewById(R.id.btn_tefilot),
                app.activity().findViewById(R.id.btn_brachot), app.activity().findViewById(R.id.btn_more)};
        assertEquals("Prayers", buttons[0].getText());
        assertEquals("Blessings", buttons[1].getText());
        assertEquals("More", buttons[2].getText());
    }
}
