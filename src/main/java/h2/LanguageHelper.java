/*
 * Applies the locale saved in AppPrefs both as the JVM default locale and as the locale of the
 * application's resource configuration, so later resource lookups use it.
 */
package h2;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.ralrefen.openlauncher.Application;

import java.util.Locale;

import app.util.AppPrefs;

/**
 * Puts the language saved in AppPrefs into the app's resources and the default locale.
 */
public final class LanguageHelper {
    private LanguageHelper() {}

    public static void onLanguageChanged() {
        Locale locale = AppPrefs.getInstance().getLocale();
        Locale.setDefault(locale);
        Resources resources = Application.getInstance().getResources();
        // The current configuration is copied so that only the locale changes.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
