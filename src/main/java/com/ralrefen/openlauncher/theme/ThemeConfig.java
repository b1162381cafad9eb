package com.ralrefen.openlauncher.theme;

/**
 * The look an icon pack's theme sets; the default values are the launcher's own look.
 */
public class ThemeConfig {
    public Home home = new Home();
    public DarkLight darkLight = new DarkLight();

    public static class Home {
        /** Label size in percent of the default. */
        public int text_size = 100;
    }

    public static class DarkLight {
        /** Whether the theme decides if the wallpaper is dark, and its answer. */
        public boolean dark_wallpaper = false;
        public boolean dark_wallpaper_value = false;
    }
}
