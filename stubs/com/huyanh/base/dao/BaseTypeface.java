// Replacement for the maker's unpublished library: the app's font styles, each loaded from
// assets/fonts/<STYLE name>.ttf (copies of fonts this machine has). Call init(Context) once,
// from the Application, before any face is asked for.
package com.huyanh.base.dao;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

public class BaseTypeface {
    private static AssetManager assets;
    private static STYLE style = STYLE.Roboto;

    public static void init(Context context) {
        assets = context.getApplicationContext().getAssets();
    }

    /** The app's font (Roboto until the app sets another). */
    public static void setStyle(STYLE appStyle) {
        style = appStyle;
    }

    /** Regular face of the app's font. */
    public static Typeface getRegular() {
        return style.getRegular();
    }

    /** Medium face of the app's font. */
    public static Typeface getMedium() {
        return style.getMedium();
    }

    /** The order is kept: preferences store a style by its ordinal. */
    public enum STYLE {
        Roboto, Open_Sans, Barlow_Condensed, Changa, IBM_Plex_Mono, Crimson_Pro, Fira_Code, Museo_Moderno;

        private Typeface regular;

        public String getRealName() {
            return name().replace('_', ' ');
        }

        public Typeface getRegular() {
            if (regular == null) {
                regular = Typeface.createFromAsset(assets, "fonts/" + name() + ".ttf");
            }
            return regular;
        }

        public Typeface getMedium() {
            return Typeface.create(getRegular(), 500, false);
        }

        public Typeface getThin() {
            return Typeface.create(getRegular(), 100, false);
        }

        public Typeface getBold() {
            return Typeface.create(getRegular(), Typeface.BOLD);
        }

        public Typeface getItalic() {
            return Typeface.create(getRegular(), Typeface.ITALIC);
        }
    }
}
