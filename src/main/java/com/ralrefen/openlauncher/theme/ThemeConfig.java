package com.ralrefen.openlauncher.theme;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;

/**
 * The look an icon pack's theme sets; the default values are the launcher's own look.
 */
public class ThemeConfig {
    public Home home = new Home();
    public DarkLight darkLight = new DarkLight();
    public PopupTouch popup_touch = new PopupTouch();

    public static class Home {
        /** Label size in percent of the default. */
        public int text_size = 100;
    }

    public static class DarkLight {
        /** Whether the theme decides if the wallpaper is dark, and its answer. */
        public boolean dark_wallpaper = false;
        public boolean dark_wallpaper_value = false;
    }

    public static class Padding {
        public int left, top, right, bottom;

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getRight() {
            return right;
        }

        public int getBottom() {
            return bottom;
        }
    }

    /**
     * The item popup's look: the padding around its rows and its background.
     */
    public static class PopupTouch {
        public Padding padding = new Padding();

        public Padding getPadding() {
            return padding;
        }

        /**
         * The background for a popup of the given number of rows: the launcher's plain one.
         */
        public Drawable getBackground(int rowCount) {
            return ContextCompat.getDrawable(Application.getInstance(), R.drawable.popup_bg);
        }
    }
}
