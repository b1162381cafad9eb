package com.ralrefen.openlauncher.model;

import android.app.Notification;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;

import com.ralrefen.openlauncher.Application;

import java.util.ArrayList;

/**
 * One row of the notification list: one app's notifications (newest first), an expanded app's
 * title, or the "older notifications" title.
 */
public class SbnExtNew {
    public enum ITEM_TYPE {NOTIFICATION, GROUP, TITLE_GROUP, TITLE_OLD}

    private final ITEM_TYPE type;
    private final String packageName;
    private final ArrayList<StatusBarNotification> list = new ArrayList<>();

    public SbnExtNew(StatusBarNotification sbn) {
        // The notification must not be null, because its package name is read at once.
        this(ITEM_TYPE.NOTIFICATION, sbn.getPackageName());
        list.add(sbn);
    }

    public SbnExtNew(ITEM_TYPE type) {
        this(type, null);
    }

    public SbnExtNew(ITEM_TYPE type, String packageName) {
        this.type = type;
        this.packageName = packageName;
    }

    public void addSbn(StatusBarNotification sbn) {
        list.add(sbn);
    }

    public ArrayList<StatusBarNotification> getList() {
        return list;
    }

    /**
     * A row of its own for each notification, as an expanded group shows them.
     */
    public ArrayList<SbnExtNew> getListSbnExtNew() {
        ArrayList<SbnExtNew> rows = new ArrayList<>();
        for (StatusBarNotification sbn : list) {
            // Each new row holds exactly one notification, so getType gives NOTIFICATION for it,
            // never GROUP.
            rows.add(new SbnExtNew(sbn));
        }
        return rows;
    }

    /**
     * A notification row holding more than one notification is shown as a group.
     */
    public ITEM_TYPE getType() {
        // For example, a row holding two notifications from one app reports GROUP. Title rows keep
        // their own type whatever the list holds.
        return type == ITEM_TYPE.NOTIFICATION && list.size() > 1 ? ITEM_TYPE.GROUP : type;
    }

    public String getPackageName() {
        // Title rows built without a package fall back to their first notification. With an empty
        // list as well, the result is null.
        return packageName == null && !list.isEmpty() ? list.get(0).getPackageName() : packageName;
    }

    public long getPostTime() {
        // This and the icon, title and text getters read the first notification. On a row with an
        // empty list they throw IndexOutOfBoundsException.
        return list.get(0).getPostTime();
    }

    /**
     * The app's icon; the notification's own icon when the app cannot be found.
     */
    public Drawable getIcon() {
        try {
            return Application.getInstance().getPackageManager().getApplicationIcon(getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            return getIconSmall();
        }
    }

    public Drawable getIconSmall() {
        Notification notification = list.get(0).getNotification();
        return notification.getSmallIcon() == null ? null : notification.getSmallIcon().loadDrawable(Application.getInstance());
    }

    public String getTitle() {
        CharSequence title = list.get(0).getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
        return title == null ? null : title.toString();
    }

    public String getMsg() {
        CharSequence text = list.get(0).getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
        return text == null ? null : text.toString();
    }
}
