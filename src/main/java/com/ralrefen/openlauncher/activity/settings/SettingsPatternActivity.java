/*
 * Stores the pattern that the PatternView reports as the lock-screen passcode, then closes. The
 * style is set to 1, where the PIN screen sets 0, in the same passcode preference.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;

import com.launcher.launcher2022.R;

import app.popup.AppPreferences;
import app.settings.base.SettingsBaseActivity;
import app.views.PatternView;

/**
 * Sets the lock screen's pattern: the pattern drawn becomes the code.
 */
public class SettingsPatternActivity extends SettingsBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_pattern);
        findViewById(R.id.llBack).setOnClickListener(v -> onBackPressed());
        ((PatternView) findViewById(R.id.patternView)).setListener(pattern -> {
            AppPreferences.getInstance().setContentPasscode(pattern);
            AppPreferences.getInstance().setLockScreenSecurityStyle(1);
            finish();
        });
    }
}
