/*
 * A lazily made singleton over BasePreferences. Each setting is a key with a default returned when
 * unset: touch off, font Roboto, favourite flags stored under the font name as a key suffix, an
 * empty locale meaning the system default, and splash not skipped. The top inset is read from the
 * system's status_bar_height resource. The bottom inset is the navigation bar height saved by
 * setNavigationBarHeight, and it is 0 until set.
 */
package app.util;

import android.content.res.Resources;

import com.ralrefen.openlauncher.Application;

import java.util.Locale;

import prefs.BasePreferences;

/**
 * App-wide settings kept outside the launcher's own preference keys: the floating touch button,
 * fonts, language, splash and the window insets last seen.
 */
public class AppPrefs extends BasePreferences {
    private static AppPrefs instance;

    private AppPrefs() {
        super(Application.getInstance());
    }

    public static AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    public boolean isTouchEnabled() {
        return getBooleanForKey("touch_enabled", false);
    }

    public void setTouchEnabled(boolean enabled) {
        putBooleanForKey("touch_enabled", enabled);
    }

    public String getCurrentFont() {
        return getStringForKey("current_font", "Roboto");
    }

    public void setCurrentFont(String font) {
        putStringForKey("current_font", font);
    }

    public boolean isFontFavorite(String font) {
        return getBooleanForKey("font_favorite_" + font, false);
    }

    public void setFontFavorite(String font, boolean favorite) {
        putBooleanForKey("font_favorite_" + font, favorite);
    }

    public Locale getLocale() {
        String tag = getStringForKey("locale", "");
        // setLocale stores a language tag such as en-US, which forLanguageTag parses back into the
        // same locale.
        return tag.isEmpty() ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    public void setLocale(Locale locale) {
        putStringForKey("locale", locale.toLanguageTag());
    }

    public boolean isSplashSkipped() {
        return getBooleanForKey("splash_skipped", false);
    }

    public int getStatusBarHeight() {
        int id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the system has no such resource, and then the height is 0.
        return id > 0 ? Resources.getSystem().getDimensionPixelSize(id) : 0;
    }

    public int getTopInset() {
        return getStatusBarHeight();
    }

    public int getBottomInset() {
        return getIntForKey("navigation_bar_height", 0);
    }

    public void setNavigationBarHeight(int height) {
        putIntForKey("navigation_bar_height", height);
    }
}
