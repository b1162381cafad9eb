package com.ralrefen.openlauncher.theme;

import android.graphics.Color;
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

    public Notification notification = new Notification();
    public ControlCenter cc = new ControlCenter();

    /**
     * Notification Center rows: fonts (a BaseTypeface style name and a weight), title colours and
     * the delete icon; the launcher's own look has no backgrounds of its own.
     */
    public static class Notification {
        public String item_title_typeface = "Roboto";
        public int item_title_typeface_ext = 1;
        public String item_time_typeface = "Roboto";
        public int item_time_typeface_ext = 0;
        public String item_des_typeface = "Roboto";
        public int item_des_typeface_ext = 0;
        public int title_icon_style = 0;

        public BackgroundDrawable getBackground_item() {
            return null;
        }

        public BackgroundDrawable getBackground_group() {
            return null;
        }

        public BackgroundDrawable getBackground_Menu() {
            return null;
        }

        public int getTitle_text_color() {
            return Color.WHITE;
        }

        public int getTitle_less_text_color() {
            return 0x99FFFFFF;
        }

        public int getTitle_icon_color() {
            return Color.WHITE;
        }

        public Drawable getTitleIcDelete(int resId) {
            return ContextCompat.getDrawable(Application.getInstance(), resId);
        }
    }

    /**
     * Control Center tiles: their icons, tinted with the icon colour when icon_style is 0.
     */
    public static class ControlCenter {
        public int icon_style = 0;

        public int getIcon_color() {
            return Color.WHITE;
        }

        public Drawable getIc(int resId) {
            return ContextCompat.getDrawable(Application.getInstance(), resId);
        }
    }

    /**
     * A theme's background, with the room it keeps above the content in pixels.
     */
    public abstract static class BackgroundDrawable extends Drawable {
        public abstract int getPaddingTop();
    }
}
