/*
 * Gives typed access to the delete icon and title text of the notification_title layout. inflate
 * builds the tree and calls bind, which looks up both children and throws a NullPointerException
 * naming the first one that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * Typed view binding for notification_title. The root is kept as a plain View, so the layout's root
 * may be any view type.
 */
public final class NotificationTitleBinding {
    private final View rootView;

    public final ImageView deleteImage;

    public final TextViewExt titleText;

    private NotificationTitleBinding(View rootView, ImageView deleteImage, TextViewExt titleText) {
        this.rootView = rootView;
        this.deleteImage = deleteImage;
        this.titleText = titleText;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form exists here; the parent is used for layout parameters and is
     * added to only when attachToParent is true, which then requires a non-null parent.
     */
    public static NotificationTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationTitleBinding bind(View rootView) {
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
            id = R.id.ivDelete;
            ImageView deleteImage = ViewFinder.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextViewExt titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new NotificationTitleBinding(rootView, deleteImage, titleText);
        }
        // Reached only by a break, with id still set to whichever of the two lookups returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
