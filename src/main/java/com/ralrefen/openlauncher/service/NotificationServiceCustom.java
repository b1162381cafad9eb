/*
 * Keeps the overlay's notification views in step with the system's notifications. Connecting,
 * posting and removal each ask OverlayService to redraw its notification center. A posted
 * notification also raises the launcher's banner and stores its app's launch intent, but only when
 * the overlay service is running, the setting is on and the filter returns 0.
 */
package com.ralrefen.openlauncher.service;

import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.model.SbnExtNew;

import app.popup.AppPreferences;
import app.popup.DefaultLauncherHelper;
import app.views.MpController;
import app.views.NotificationView;
import overlay.OverlayManager;

/**
 * The notification listener: while the user lets it read notifications, the notification center
 * and the lock screen list them, and each new one shows the launcher's banner.
 */
public class NotificationServiceCustom extends NotificationListenerService {
    /**
     * Set when the listener connects and cleared when it disconnects; null means notifications
     * cannot be read.
     */
    public static NotificationServiceCustom myService;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        myService = this;
        // Redraws at once, so the center shows the notifications already present when the listener
        // connects.
        redraw();
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        myService = null;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // The redraw comes before the checks, so the list updates even when no banner is shown.
        redraw();
        if (OverlayService.overlayService == null || !AppPreferences.getInstance().isEnableNotificationManager()
                || DefaultLauncherHelper.checkNotificationFilter(this, sbn) != 0) {
            return;
        }
        // The wrapper reads the title and text from the notification's extras; either can be null.
        SbnExtNew item = new SbnExtNew(sbn);
        OverlayManager.getInstance(OverlayService.overlayService).showNotification(R.mipmap.ic_app_launcher, item.getTitle(), item.getMsg());
        Intent launch = getPackageManager().getLaunchIntentForPackage(sbn.getPackageName());
        if (launch != null) {
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context. When
            // the app has no launch intent, the previously stored intent stays in place.
            NotificationView.launchIntent = launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        redraw();
    }

    /**
     * Whether a media session is active, so the header shows its controls.
     */
    public boolean checkMpController() {
        return MpController.activeSession(this) != null;
    }

    private void redraw() {
        if (OverlayService.overlayService != null) {
            OverlayService.overlayService.drawNC(null);
        }
    }
}
