package app.popup;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import overlay.OverlayManager;

/**
 * Today's date in words for the clocks, and the default-launcher and notification checks.
 */
public final class DefaultLauncherHelper {
    private DefaultLauncherHelper() {}

    public interface OnResultListener {
        void onResult(int result);
    }

    private static String today(String pattern) {
        // Uses a new formatter on every call. The device's locale decides the words, e.g. "EEEE"
        // gives "Monday" in English.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String getDayOfWeekText() {
        return today("EEEE");
    }

    public static String getMonthText() {
        return today("MMMM");
    }

    public static String getDayText() {
        // "d" has no leading zero: the 5th gives "5", not "05".
        return today("d");
    }

    /**
     * Whether the system's home intent opens this launcher without asking.
     */
    public static boolean isDefault(Context context) {
        // With MATCH_DEFAULT_ONLY and no default home app, the result is the system's chooser. Its
        // package differs, so this returns false.
        ResolveInfo info = context.getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null && context.getPackageName().equals(info.activityInfo.packageName);
    }

    /**
     * Result 1: this launcher already is the default. Otherwise the system screen where the home
     * app is chosen opens with the help card over it, result 0; result 2 when there is none.
     */
    public static void requestDefault(Context context, OnResultListener listener) {
        if (isDefault(context)) {
            listener.onResult(1);
            return;
        }
        // The home-app screen is tried first; resolveActivity is null on devices that lack it.
        Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            OverlayManager.getInstance(context).showTopToast();
            listener.onResult(0);
            return;
        }
        // Fallback: the general default-apps screen, with help page 2 over it.
        intent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            OverlayManager.getInstance(context).showHelp(2);
            listener.onResult(0);
            return;
        }
        // Neither settings screen exists, so the caller has to handle it.
        listener.onResult(2);
    }

    /**
     * A launcher that is not the default stops asking to become it when the app starts.
     */
    public static void setDefault(Context context, boolean isDefault) {
        // Stored inverted: the deny flag is true when the launcher is not the default.
        AppPreferences.getInstance().setDenyHomePermission(!isDefault);
    }

    /**
     * 0 lists the notification. 1 leaves out one that cannot be dismissed; 2 a group's summary,
     * whose notifications are listed themselves.
     */
    public static int checkNotificationFilter(Context context, StatusBarNotification sbn) {
        // The order matters: a summary that cannot be dismissed returns 1, not 2.
        if (!sbn.isClearable()) {
            return 1;
        }
        if ((sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return 2;
        }
        return 0;
    }
}
