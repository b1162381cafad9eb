package com.ralrefen.openlauncher.theme;

import com.ralrefen.openlauncher.Application;

import app.popup.AppPreferences;

/**
 * The icon pack in use and the theme it brings.
 */
public class IconPackManager {
    private static IconPackManager instance;
    public ThemeConfig themeConfig = new ThemeConfig();

    public static IconPackManager get() {
        if (instance == null) {
            instance = new IconPackManager();
        }
        return instance;
    }

    /**
     * Whether an icon pack other than the launcher's own icons is chosen.
     */
    public boolean customIconPack() {
        return !AppPreferences.getInstance().getIconPack().equals(Application.getInstance().getPackageName());
    }
}
