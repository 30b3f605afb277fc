/*
 * Stand-in for the localization library's activity, which no registry here serves. Written for this
 * project from how its code uses the class.
 */
package com.akexorcist.localizationactivity.ui;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.localizationactivity.core.LanguageSetting;

import java.util.Locale;
import java.util.Objects;

/**
 * An activity shown in the language that LanguageSetting keeps. It applies that language when it
 * is created, and recreates itself when it comes back to the front after the language changed.
 */
public class LocalizationActivity extends AppCompatActivity {
    private Locale language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        language = LanguageSetting.getLanguage(this);
        if (language != null) {
            Configuration config = new Configuration(getResources().getConfiguration());
            config.setLocale(language);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            // The title was read from the label before the language was applied.
            try {
                ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), 0);
                setTitle(info.labelRes != 0 ? info.labelRes : info.applicationInfo.labelRes);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!Objects.equals(language, LanguageSetting.getLanguage(this))) recreate();
    }
}
