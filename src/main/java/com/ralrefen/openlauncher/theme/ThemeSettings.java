package com.ralrefen.openlauncher.theme;

import com.launcher.launcher2022.R;

import app.popup.AppPreferences;

/**
 * How the chosen icon pack is applied, kept in the preferences.
 */
public class ThemeSettings {
    private static ThemeSettings instance;

    /**
     * This holds no state of its own; every read and write goes to the preferences.
     */
    public static ThemeSettings get() {
        if (instance == null) {
            instance = new ThemeSettings();
        }
        return instance;
    }

    /**
     * Whether apps the pack has no icon for are drawn on the pack's icon background.
     */
    public void setUsingBack(boolean value) {
        AppPreferences.getInstance().putBoolean(R.string.pref_key_theme_using_back, value);
    }

    public boolean isUsingBack() {
        // Reads true when it was never set, so apps the pack lacks get the icon background by
        // default.
        return AppPreferences.getInstance().getBoolean(R.string.pref_key_theme_using_back, true);
    }
}
