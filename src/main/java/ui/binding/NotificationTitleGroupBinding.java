/*
 * Binds a notification_title_group view tree to typed fields: two text views, a LinearLayout and
 * two image views under a RelativeLayout root. inflate builds the tree and passes it to bind,
 * which looks up tvTitle, llCollapse, tvCount, ivExpand and ivDelete by id in that order. The
 * first lookup that returns null stops the search, and bind throws a NullPointerException carrying
 * that id's resource name. Because each field is filled only after every lookup succeeds, a
 * returned binding never holds a null view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for the notification_title_group layout (an expanded app group's title row).
 */
public final class NotificationTitleGroupBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextViewExt titleText;

    /**
     * A LinearLayout rather than a plain button view, so the binding's type must match the
     * layout's tag for the lookup's generic return to cast.
     */
    @NonNull
    public final LinearLayout collapseButton;

    @NonNull
    public final TextViewExt countText;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final ImageView deleteIcon;

    private NotificationTitleGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextViewExt titleText, @NonNull LinearLayout collapseButton, @NonNull TextViewExt countText, @NonNull ImageView expandIcon, @NonNull ImageView deleteIcon) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.collapseButton = collapseButton;
        this.countText = countText;
        this.expandIcon = expandIcon;
        this.deleteIcon = deleteIcon;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationTitleGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationTitleGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching waits for the check below.
        View root = inflater.inflate(R.layout.notification_title_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationTitleGroupBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block stands in for early returns: any break jumps past the constructor to
        // the error path, with id left at the failed lookup.
        missingId:
        {
            id = R.id.tvTitle;
            TextViewExt titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.llCollapse;
            LinearLayout collapseButton = ViewFinder.findChildViewById(rootView, id);
            if (collapseButton == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextViewExt countText = ViewFinder.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.ivExpand;
            ImageView expandIcon = ViewFinder.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView deleteIcon = ViewFinder.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            // All five lookups succeeded; the root is cast to RelativeLayout here.
            return new NotificationTitleGroupBinding((RelativeLayout) rootView, titleText, collapseButton, countText, expandIcon, deleteIcon);
        }
        // getResourceName gives the id's package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
