package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.ThemeGiftActivity;

import app.popup.AppPreferences;
import app.settings.base.SettingsBaseActivity;

/**
 * The settings hub: the list leading to each settings screen.
 */
public class SettingsActivity extends SettingsBaseActivity {
    private static final Object[][] SCREENS = {
            {R.string.settings_touch_title, SettingsTouch.class},
            {R.string.settings_transformer_title, SettingsTransformer.class},
            {R.string.settings_fonts, SettingsFonts.class},
            {R.string.settings_darkmode, SettingsDarkmode.class},
            {R.string.settings_app_default, SettingsAppDefault.class},
            {R.string.settings_weather, SettingsWeather.class},
            {R.string.settings_language, SettingsLanguage.class},
            {R.string.wallpaper_title, WallpaperActivity.class},
            {R.string.theme_gift, ThemeGiftActivity.class},
            {R.string.settings_useful_tools, SettingsUsefulTools.class},
            {R.string.settings_lock_screen, SettingsLockScreen.class},
            {R.string.settings_al, SettingsAL.class},
            {R.string.settings_hide_apps, SettingsHideApps.class},
            {R.string.theme_tab_theme, ThemeActivity.class},
            {R.string.settings_others, SettingsOthers.class},
            {R.string.settings_title_nc, SettingsNotificationCenter.class},
            {R.string.settings_title_cc, SettingsControlCenter.class},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home bar's dialog sends its "disable" choice here.
        if (getIntent().getBooleanExtra("xHomeBar", false)) {
            AppPreferences.getInstance().setEnableHomeBar(false);
        }
        setContentView(R.layout.activity_settings);
        ViewGroup list = findViewById(R.id.llSettings);
        for (Object[] screen : SCREENS) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_settings, list, false);
            row.setText((Integer) screen[0]);
            row.setOnClickListener(v -> startActivity(new Intent(this, (Class<?>) screen[1])));
            list.addView(row);
        }
    }
}
