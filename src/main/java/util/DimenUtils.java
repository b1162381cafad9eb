/*
 * Stateless static helpers used by screens. It converts dp to pixels, formats epoch milliseconds
 * with a pattern, and trims text and optionally lowercases it and strips its accents for matching.
 * It checks whether a package is installed and starts view or share intents. The intent methods
 * call startActivity directly, so a failure to resolve reaches the caller, except in openStore,
 * which retries with a web address.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.TypedValue;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Sizes, time and text formatting, and the store, link and share intents the screens use.
 */
public final class DimenUtils {
    private DimenUtils() {}

    public static int dpToPx(Context context, int dp) {
        // applyDimension multiplies dp by the display density; e.g. 8 dp at density 2.75 gives
        // 22.0, and Math.round makes it 22 px, so 1.5 becomes 2 rather than 1.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dp(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static String formatTime(long time, String pattern) {
        return formatTime(TimeZone.getDefault(), time, pattern);
    }

    public static String formatTime(TimeZone timeZone, long time, String pattern) {
        // A new formatter per call, in the default locale, so no SimpleDateFormat instance is
        // shared between callers.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone);
        return format.format(new Date(time));
    }

    /**
     * Text for matching: lower case when asked, and without accents when asked.
     */
    public static String normalize(String text, boolean lowerCase, boolean stripAccents) {
        // Null gives an empty string rather than an exception; the trim below happens even when
        // both flags are false.
        if (text == null) return "";
        String result = text.trim();
        if (lowerCase) result = result.toLowerCase(Locale.ROOT);
        // NFD splits an accented letter into its base letter plus a combining mark, and removing
        // the marks matters: e.g. "é" becomes "e" followed by U+0301, which \p{M} removes, leaving
        // "e".
        if (stripAccents) result = Normalizer.normalize(result, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return result;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return false;
        }
    }

    public static void openStore(Context context, String packageName) {
        try {
            // The market: scheme is tried first; if starting it throws, e.g. because no app
            // handles that scheme, the same package is opened as a web store page.
            openUrl(context, "market://details?id=" + packageName);
        } catch (Exception e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets this start from a context that is not an Activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareText(Context context, String text, String subject, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping in a chooser shows the app picker with chooserTitle instead of using a default
        // share target.
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
