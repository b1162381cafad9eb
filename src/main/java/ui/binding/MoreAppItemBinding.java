/*
 * Wraps one inflated more_app_item view tree and hands out its children as typed fields. Either
 * inflate method builds the tree from the layout and passes its root to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one not found, throwing with that
 * id's resource name. The private root and the itemLayout field hold the same RelativeLayout, so
 * the root must be a RelativeLayout or the cast in bind fails.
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
 * View binding for the more_app_item layout (a more-apps row).
 */
public final class MoreAppItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not a separate child: bind passes the root view itself for this field.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextViewExt titleText;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final View divider;

    private MoreAppItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemLayout, @NonNull ImageView icon, @NonNull TextViewExt titleText, @NonNull ImageView arrowIcon, @NonNull View divider) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.arrowIcon = arrowIcon;
        this.divider = divider;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreAppItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params here because attach is false; adding the view
        // is done below, and only when asked.
        View root = inflater.inflate(R.layout.more_app_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreAppItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block, leaving id set to the id that was
        // not found, so the code after the block can name it.
        missingId:
        {
            id = R.id.ivIcon;
            ImageView icon = ViewFinder.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextViewExt titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView arrowIcon = ViewFinder.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.line0;
            View divider = ViewFinder.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; rootView is cast once for the
            // private root and once more for itemLayout.
            return new MoreAppItemBinding((RelativeLayout) rootView, (RelativeLayout) rootView, icon, titleText, arrowIcon, divider);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // exception text names the layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
