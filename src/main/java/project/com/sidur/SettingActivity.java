/*
 * Hosts the settings screen. onCreate locks the activity to portrait, places a SettingsFragment in
 * the content area, sets the title, and publishes this activity's window through a static field.
 */
package project.com.sidur;

import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;

public class SettingActivity extends LocalizationActivity {
    public static final String KEY_PREF_EXAMPLE_SWITCH = "example_switch";
    private LinearLayout silent;
    private LinearLayout about;
    private AudioManager mAudioManager;
    private static boolean isSilentMode = false;
    public static boolean isScreenOn = false;
    public static Window window;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // replace, rather than add, keeps a recreated activity from stacking a second
        // SettingsFragment, and commitAllowingStateLoss does not throw if state has already been
        // saved.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commitAllowingStateLoss();
        setTitle(getString(R.string.settings));
        // The static field holds the window of the most recently created SettingActivity and is
        // overwritten on each onCreate.
        window = getWindow();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }
}
