/*
 * Binds an app picker cell's icon and label, found by ivIcon and tvLabel, to typed fields over its
 * RelativeLayout root, throwing for the first of the two that is missing.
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
 * View binding for the item_app_picker layout (an app picker cell).
 */
public final class ItemAppPickerBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextViewExt label;

    private ItemAppPickerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon, @NonNull TextViewExt label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; parent, if given, only supplies LayoutParams until the optional
        // addView below.
        View root = inflater.inflate(R.layout.item_app_picker, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so the error path knows which view was missing.
            id = R.id.ivIcon;
            ImageView icon = ViewFinder.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // With ivIcon present and tvLabel absent, the exception names tvLabel.
            id = R.id.tvLabel;
            TextViewExt label = ViewFinder.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Cast fails with ClassCastException if the root is not a RelativeLayout.
            return new ItemAppPickerBinding((RelativeLayout) rootView, icon, label);
        }
        // Only reached through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
