package ui.adapter;

import android.service.notification.StatusBarNotification;

/**
 * What the notification list asks of the screen that shows it.
 */
public interface NotificationActions {
    /**
     * A row was tapped: its notification is opened, and the row leaves the list.
     */
    void onNotificationClicked(StatusBarNotification sbn);

    /**
     * Asks for one notification's options, unlike a tap on its row, which opens the notification.
     */
    void onNotificationOptions(StatusBarNotification sbn);

    void onGroupExpanded();
}
