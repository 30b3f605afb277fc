/*
 * Builds the preference screen from XML and wires five entries: a language list, a silent-ringer
 * switch, a keep-screen-on switch, an about dialog and a share action. The chosen language is
 * saved under SELECTED_LANGUAGE, handed to LanguageSetting, and applied by recreating the
 * activity. Both switches act on the device themselves and return false, so the framework never
 * stores newValue and the code sets the checked state by hand. The audio and notification managers
 * come from MainActivity.window in field initializers, so that window must be set before this
 * fragment is constructed.
 */
package project.com.sidur;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class SettingsFragment extends PreferenceFragmentCompat {
    private static SharedPreferences sharedPreferences;
    /**
     * Key under which the selected language code is kept in the default shared preferences;
     * onCreate reads it and the language listener writes it.
     */
    public static final String SELECTED_LANGUAGE = "Language.Helper.Selected.Language";
    public ListPreference listPreference;
    /**
     * Field initializers run when the fragment is constructed, so a null MainActivity.window fails
     * here, before onCreate.
     */
    private final AudioManager audioManager = (AudioManager) MainActivity.window.getContext().getSystemService(Context.AUDIO_SERVICE);
    private final NotificationManager notificationManager = (NotificationManager) MainActivity.window.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // PreferenceFragmentCompat.onCreate calls onCreatePreferences, so the findPreference calls
        // below see the entries inflated from the XML.
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        listPreference = findPreference("change_language");
        // The stored code, default "en", must be one of the list's entry values, because
        // findIndexOfValue returns -1 for any other string and the entries array is then indexed
        // with -1.
        listPreference.setSummary(listPreference.getEntries()[listPreference.findIndexOfValue(preferences.getString(SELECTED_LANGUAGE, "en"))]);
        listPreference.setValueIndex(listPreference.findIndexOfValue((preferences.getString(SELECTED_LANGUAGE, "en"))));
        listPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                Log.d("jjj", "onPreferenceChange: " + newValue.toString());
                // The new value is lower-cased before building the locale, so a value of "HE"
                // gives language "he".
                Locale locale = new Locale(newValue.toString().toLowerCase());
                Locale.setDefault(locale);
                Configuration config = getActivity().getResources().getConfiguration();
                config.setLocale(locale);
                // The layout direction is applied to this view straight away, before recreate
                // rebuilds the screen.
                getView().setLayoutDirection(config.getLayoutDirection());
                SharedPreferences.Editor editor = preferences.edit();
                // Stores the locale's language code, which is what onCreate reads back to select
                // and summarise the list entry.
                editor.putString(SELECTED_LANGUAGE, locale.getLanguage());
                editor.apply();
                LanguageSetting.setLanguage(getContext(), locale);

                // recreate rebuilds the activity with the new locale; returning false below stops
                // the framework from saving newValue into the list's own key, so SELECTED_LANGUAGE
                // stays the only stored choice.
                getActivity().recreate();
                int indexOfValue = listPreference.findIndexOfValue(newValue.toString());
                preference.setSummary(listPreference.getEntries()[indexOfValue]);
                return false;
            }
        });
        Preference preference = findPreference("about");
        Preference preference_share = findPreference("share");
        SwitchPreference preference_screen = findPreference("screen_on");
        SwitchPreference preference_silent = findPreference("silent");
        preference_silent.setOnPreferenceChangeListener((preference1, newValue) -> {
            boolean isPermissionMissing = false;

            // Notification-policy access exists only from API 23, so below it the permission is
            // treated as present.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                isPermissionMissing = !notificationManager.isNotificationPolicyAccessGranted();

            // Without policy access, changeInterruptionFilter opens the system access screen and
            // the ringer mode is not changed on this tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && isPermissionMissing) {
                changeInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
            } else {
                // Toggles from the current checked state rather than newValue: checked goes to
                // normal ringer and unchecked, unchecked goes to silent and checked.
                if (preference_silent.isChecked()) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    preference_silent.setChecked(false);
                } else {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    preference_silent.setChecked(true);
                }
            }
            return false;
        });
        preference_screen.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // From API 27 only FLAG_KEEP_SCREEN_ON is toggled; on older versions the
                // show-when-locked and turn-screen-on window flags are added and cleared along
                // with it.
                if (preference_screen.isChecked()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        MainActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else
                        MainActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                    preference_screen.setChecked(false);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        MainActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else
                        MainActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

                    preference_screen.setChecked(true);
                }
                // false keeps the framework from applying newValue, since setChecked above has
                // already set the state.
                return false;
            }
        });
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
                LayoutInflater layoutInflater = getActivity().getLayoutInflater();
                // A null parent is passed because the dialog supplies its own container for the
                // view.
                View viewDialog = layoutInflater.inflate(R.layout.dialog_view, null);
                TextView view = viewDialog.findViewById(R.id.versionName);
                AlertDialog alertDialog = builder.
                        setView(viewDialog)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                // The version label is filled in after create and before show, from the build's
                // VERSION_NAME.
                view.setText(getString(R.string.app_version) + " " + BuildConfig.VERSION_NAME);
                alertDialog.show();
                return false;
            }
        });
        // Sends the store-listing text through the system chooser, then logs a "share" analytics
        // event; returning true marks the click as handled.
        preference_share.setOnPreferenceClickListener(clickedPreference -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            String body = getString(R.string.check) + " https://play.google.com/store/apps/details?id=project.com.sidur";
            share.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
            share.putExtra(Intent.EXTRA_TEXT, body);
            startActivity(Intent.createChooser(share, "Shearing Option"));
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "share");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
            mFirebaseAnalytics.logEvent("share", bundle);
            return true;
        });
    }

    /**
     * Does nothing below API 23; with notification-policy access it applies the filter, otherwise
     * it opens the system screen where the user can grant that access.
     */
    protected void changeInterruptionFilter(int interruptionFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (notificationManager.isNotificationPolicyAccessGranted()) {
                notificationManager.setInterruptionFilter(interruptionFilter);
            } else {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                startActivity(intent);
            }
        }
    }
}
