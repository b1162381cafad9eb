/*
 * Binds a default-app row's title, app label and icon, found by tvTitle, tvAppLabel and ivIcon, to
 * typed fields on top of its RelativeLayout root. bind returns a finished binding or throws naming
 * the first of those three ids that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for the item_app_default layout (a default-app row).
 */
public final class AppDefaultItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView: bind passes the root for both, so no separate id is looked up for
     * it.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextViewExt title;

    @NonNull
    public final TextViewExt appLabel;

    @NonNull
    public final ImageView icon;

    private AppDefaultItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull TextViewExt title, @NonNull TextViewExt appLabel, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.appLabel = appLabel;
        this.icon = icon;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned root is the row itself; parent only lends
        // LayoutParams.
        View root = inflater.inflate(R.layout.item_app_default, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDefaultItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvTitle;
            TextViewExt title = ViewFinder.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only once tvTitle was found; a missing label leaves id at tvAppLabel for the
            // message.
            id = R.id.tvAppLabel;
            TextViewExt appLabel = ViewFinder.findChildViewById(rootView, id);
            if (appLabel == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView icon = ViewFinder.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Both casts act on the same root, which must be a RelativeLayout.
            return new AppDefaultItemBinding((RelativeLayout) rootView, (RelativeLayout) rootView, title, appLabel, icon);
        }
        // Only reached by a break; id then holds the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
