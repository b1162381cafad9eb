/*
 * Binds a theme_item view tree to typed fields for three image views and one text view under a
 * RelativeLayout root. inflate builds the tree and passes it to bind; bind looks up ivPreview,
 * ivBadge, tvLabel and ivStatus by id in that order and stops at the first one not found, throwing
 * with its resource name. A binding is only constructed once all four are found.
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
 * View binding for the theme_item layout (a theme-picker page).
 */
public final class ThemeItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextViewExt label;

    @NonNull
    public final ImageView statusIcon;

    private ThemeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView preview, @NonNull ImageView badge, @NonNull TextViewExt label, @NonNull ImageView statusIcon) {
        this.rootView = rootView;
        this.preview = preview;
        this.badge = badge;
        this.label = label;
        this.statusIcon = statusIcon;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that the later addView is the one place the view joins parent.
        View root = inflater.inflate(R.layout.theme_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemeItemBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of this block with id naming the view that was looked for.
        missingId:
        {
            id = R.id.ivPreview;
            ImageView preview = ViewFinder.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.ivBadge;
            ImageView badge = ViewFinder.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextViewExt label = ViewFinder.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            ImageView statusIcon = ViewFinder.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            // Only reached when every lookup returned a view; the root is cast to RelativeLayout.
            return new ThemeItemBinding((RelativeLayout) rootView, preview, badge, label, statusIcon);
        }
        // The numeric id becomes its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
