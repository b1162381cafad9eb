/*
 * Binds a theme cell's preview image and name, found by ivPreview and tvName, to typed fields over
 * its LinearLayout root, and throws naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for the item_theme layout (a theme catalogue cell).
 */
public final class ItemThemeBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final TextViewExt name;

    private ItemThemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView preview, @NonNull TextViewExt name) {
        this.rootView = rootView;
        this.preview = preview;
        this.name = name;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so root is the cell itself; parent only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.item_theme, parent, false);
        if (attachToParent) {
            // Needs parent non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThemeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is assigned before each lookup so a break leaves it at the failed id.
            id = R.id.ivPreview;
            ImageView preview = ViewFinder.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextViewExt name = ViewFinder.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Root must be a LinearLayout or this cast throws ClassCastException.
            return new ItemThemeBinding((LinearLayout) rootView, preview, name);
        }
        // Only reached via break; with ivPreview found and tvName missing, the message names
        // tvName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
