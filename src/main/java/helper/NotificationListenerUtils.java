package helper;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification access for the launcher's notification listener.
 */
public class NotificationListenerUtils {

    /**
     * True only when this app's package name is among the packages with an enabled notification
     * listener.
     */
    public static boolean hasPermission(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * Opens the system screen where the user grants the access.
     */
    public static void requestPermission(Context context) {
        // NEW_TASK lets a context that is not an activity, such as a service, start the settings
        // screen.
        context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
