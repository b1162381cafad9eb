package com.ralrefen.openlauncher.theme;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import androidx.core.content.ContextCompat;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;

import util.DimenUtils;

/**
 * The look an icon pack's theme sets, read with Gson from the pack's raw resource
 * "theme_config" (JSON keys are the field names); the default values are the launcher's own look.
 */
public class ThemeConfig {
    /**
     * Each section starts at its default. Gson replaces only the sections the JSON holds, so a
     * partial config keeps the launcher's look for the rest.
     */
    public Home home = new Home();
    public DarkLight darkLight = new DarkLight();
    public Notification notification = new Notification();
    public ControlCenter cc = new ControlCenter();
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
        /**
         * All zero unless the theme sets them.
         */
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

    /**
     * Notification Center rows: fonts (a BaseTypeface style name and a weight), title colours,
     * and the delete icon, tinted (style 0) or the pack's own.
     */
    public static class Notification {
        public String item_title_typeface = "Roboto";
        public int item_title_typeface_ext = 1;
        public String item_time_typeface = "Roboto";
        public int item_time_typeface_ext = 0;
        public String item_des_typeface = "Roboto";
        public int item_des_typeface_ext = 0;
        public int title_icon_style = 0;
        /**
         * The colours are strings such as "#RRGGBB" or "#AARRGGBB", parsed on every get.
         * Color.parseColor throws IllegalArgumentException on a form it does not know, and that
         * goes to the caller.
         */
        private String title_text_color = "#FFFFFF";
        private String title_less_text_color = "#99FFFFFF";
        private String title_icon_color = "#FFFFFF";
        /**
         * These stay null unless the theme gives them, and their getters then return null.
         */
        private Background background_item;
        private Background background_group;
        private Background background_menu;

        public BackgroundDrawable getBackground_item() {
            return BackgroundDrawable.of(background_item);
        }

        public BackgroundDrawable getBackground_group() {
            return BackgroundDrawable.of(background_group);
        }

        public BackgroundDrawable getBackground_Menu() {
            return BackgroundDrawable.of(background_menu);
        }

        public int getTitle_text_color() {
            return Color.parseColor(title_text_color);
        }

        public int getTitle_less_text_color() {
            return Color.parseColor(title_less_text_color);
        }

        public int getTitle_icon_color() {
            return Color.parseColor(title_icon_color);
        }

        /**
         * Goes through the icon pack, so the pack's drawable of the same name is used when its
         * launcher icons are applied.
         */
        public Drawable getTitleIcDelete(int resId) {
            return IconPackManager.get().getDrawable(resId);
        }
    }

    /**
     * Control Center tiles: their icons, tinted with icon_color when icon_style is 0.
     */
    public static class ControlCenter {
        public int icon_style = 0;
        private String icon_color = "#FFFFFF";

        public int getIcon_color() {
            return Color.parseColor(icon_color);
        }

        /**
         * Like getTitleIcDelete: the pack's drawable of the same name wins when its launcher icons
         * are applied.
         */
        public Drawable getIc(int resId) {
            return IconPackManager.get().getDrawable(resId);
        }
    }

    /** A background the theme gives: one of the pack's drawables, and the room (dp) above content. */
    public static class Background {
        private String image;
        /**
         * Given in dp, and turned into pixels when the BackgroundDrawable is built.
         */
        private int padding_top;
    }

    /** A theme's background as drawn, with its room above content in pixels. */
    public static class BackgroundDrawable extends DrawableWrapper {
        private final int paddingTop;

        /**
         * Built only through of(), which leaves out themes without an image.
         */
        private BackgroundDrawable(Drawable drawable, int paddingTop) {
            super(drawable);
            this.paddingTop = paddingTop;
        }

        /** Null when the theme gives no such background or the pack lacks its image. */
        static BackgroundDrawable of(Background background) {
            // While the default look is in use, getPackDrawable returns null, so no theme
            // background is ever made.
            Drawable drawable = background == null ? null : IconPackManager.get().getPackDrawable(background.image);
            if (drawable == null) return null;
            // The padding is converted once here, and getPaddingTop returns the pixel value.
            return new BackgroundDrawable(drawable, DimenUtils.dpToPx(Application.getInstance(), background.padding_top));
        }

        public int getPaddingTop() {
            return paddingTop;
        }
    }
}
