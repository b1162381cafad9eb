/*
 * Binds the notification_item_header layout, whose root is itself an NHeader, so the binding holds
 * one view under two names: rootView for getRoot and the public header field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrefen.openlauncher.widget.NHeader;
import com.launcher.launcher2022.R;

/**
 * View binding for the notification_item_header layout.
 */
public final class NotificationHeaderBinding {
    private final NHeader rootView;
    public final NHeader header;

    private NotificationHeaderBinding(NHeader rootView, NHeader header) {
        this.rootView = rootView;
        this.header = header;
    }

    public NHeader getRoot() {
        return rootView;
    }

    public static NotificationHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_item_header, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * A null root is rejected with the message "rootView". Since no child lookup is done, a root
     * that is not an NHeader fails only at the cast, with ClassCastException.
     */
    public static NotificationHeaderBinding bind(View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        return new NotificationHeaderBinding((NHeader) rootView, (NHeader) rootView);
    }
}
