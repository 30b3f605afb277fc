/*
 * Robolectric tests for the settings screen, reached the way a user reaches it. The setup clicks
 * the settings item in the home action bar, takes the intent MainActivity started, stops
 * MainActivity and builds SettingActivity from that intent. Tests then look up preferences by key
 * in the SettingsFragment held in the content frame, click them and run the main looper. They
 * check the saved language, the window flag, the ringer mode, the about dialog, and the share
 * intent with its logged event.
 */
package project.com.sidur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Jobs 15-20: the settings, opened with the home screen's action bar item. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private UserSession app;
    private ActivityController<SettingActivity> settings;

    @Before
    public void openSettingsFromTheActionBar() {
        app = new UserSession();
        Toolbar bar = app.activity().findViewById(androidx.appcompat.R.id.action_bar);
        // Under Robolectric the click only records the started intent and launches nothing, so the
        // test builds SettingActivity itself from that intent.
        bar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        Intent next = shadowOf(app.activity()).getNextStartedActivity();
        // MainActivity is paused and stopped as it would be behind the settings screen, so the
        // language test can later restart and resume it.
        app.main.pause().stop();
        settings = Robolectric.buildActivity(SettingActivity.class, next).setup();
        UserSession.idle();
    }

    private <T extends Preference> T preference(String key) {
        // The fragment is looked up from the activity on each call rather than kept in a field, so
        // every call reads the fragment attached at that moment.
        SettingsFragment fragment = (SettingsFragment) settings.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        return fragment.findPreference(key);
    }

    private void click(String key) {
        preference(key).performClick();
        // Idling the main looper lets posted work, such as a dialog or a started intent, finish
        // before the test checks it.
        UserSession.idle();
    }

    @Test
    public void settingsScreenListsThePreferences() {
        assertEquals("Settings", settings.get().getTitle());
        PreferenceScreen screen = preference("change_language").getPreferenceManager().getPreferenceScreen();
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < screen.getPreferenceCount(); i++) keys.add(screen.getPreference(i).getKey());
        // The keys are compared in screen order, so a new, removed or moved preference fails this
        // check.
        assertEquals(List.of("change_language", "screen_on", "silent", "about", "share"), keys);
    }

    @Test
    public void choosingRussianSavesItAndShowsTheAppInRussian() {
        assertEquals("English", preference("change_language").getSummary());
        click("change_language");
        // Position 1 of the language dialog is Russian; picking it must save the tag ru under
        // SELECTED_LANGUAGE and retitle the settings screen at once.
        app.pick(1);
        assertEquals("ru", PreferenceManager.getDefaultSharedPreferences(settings.get())
                .getString(SettingsFragment.SELECTED_LANGUAGE, null));
        assertEquals("Настройки", settings.get().getTitle());
        assertEquals("Русский", preference("change_language").getSummary());
        // Back must finish the settings screen; after that, restarting and resuming the stopped
        // MainActivity must show its title and buttons in Russian.
        settings.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(settings.get().isFinishing());
        settings.pause().stop().destroy();
        app.main.restart().resume();
        UserSession.idle();
        assertEquals("Сидур", app.activity().getSupportActionBar().getTitle());
        assertEquals("Молитвы", ((Button) app.activity().findViewById(R.id.btn_tefilot)).getText());
    }

    @Test
    public void keepScreenOnAddsThenClearsTheFlagOnMainActivitysWindow() {
        TwoStatePreference screenOn = preference("screen_on");
        click("screen_on");
        assertTrue(screenOn.isChecked());
        // The flag is checked on the static MainActivity.window, which MainActivity sets in
        // onCreate, not on the settings window.
        assertTrue((MainActivity.window.getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        click("screen_on");
        assertFalse(screenOn.isChecked());
        assertEquals(0, MainActivity.window.getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void silentWithPolicyAccessSetsTheRingerSilentThenNormal() {
        // Granting notification policy access lets the silent switch change the ringer; the next
        // test covers the case without it.
        shadowOf(app.activity().getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        AudioManager audio = app.activity().getSystemService(AudioManager.class);
        click("silent");
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertTrue(((TwoStatePreference) preference("silent")).isChecked());
        click("silent");
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertFalse(((TwoStatePreference) preference("silent")).isChecked());
    }

    @Test
    public void silentWithoutPolicyAccessOpensTheAccessScreenAndLeavesTheRinger() {
        // Without access, the switch must stay off and the ringer stay normal, and the system
        // screen for granting access must be started.
        click("silent");
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS,
                shadowOf(settings.get()).getNextStartedActivity().getAction());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, app.activity().getSystemService(AudioManager.class).getRingerMode());
        assertFalse(((TwoStatePreference) preference("silent")).isChecked());
    }

    @Test
    public void aboutShowsTheVersionAndClosesWithOk() {
        click("about");
        Dialog about = UserSession.dialog();
        // The about dialog's versionName view must show the version text, and its positive button
        // must dismiss the dialog.
        assertEquals("App version 1.0.19.23", ((TextView) about.findViewById(R.id.versionName)).getText().toString());
        ((AlertDialog) about).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserSession.idle();
        assertFalse(about.isShowing());
    }

    @Test
    public void shareOffersTheStoreLinkAndLogsTheEvent() throws InterruptedException {
        // The array and the latch carry the logged share event out of the interceptor to the await
        // below, which waits up to 20 seconds.
        Bundle[] logged = new Bundle[1];
        CountDownLatch shared = new CountDownLatch(1);
        AppMeasurementSdk.getInstance(settings.get()).setEventInterceptor((origin, name, params, time) -> {
            if (name.equals("share")) {
                logged[0] = params;
                shared.countDown();
            }
        });
        click("share");
        Intent chooser = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The text must be the check string, a space, and the store page for this package.
        assertEquals(settings.get().getString(R.string.check) + " https://play.google.com/store/apps/details?id=project.com.sidur",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(shared.await(20, TimeUnit.SECONDS));
        assertEquals("share", logged[0].getString(FirebaseAnalytics.Param.CONTENT_TYPE));
    }
}
