/*
 * Wraps R.layout.touch_panel_child, whose root is a LinearLayout, and exposes its icon and title
 * text as final fields. inflate builds the view and calls bind, which looks up the icon, then the
 * title, and throws a NullPointerException naming whichever ID is found missing first.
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

public final class TouchPanelChildBinding {

    @NonNull
    private final LinearLayout root;

    public final ImageView icon;

    public final TextViewExt titleText;

    private TouchPanelChildBinding(@NonNull LinearLayout root, ImageView icon, TextViewExt titleText) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
    }

    @NonNull
    public static TouchPanelChildBinding bind(@NonNull View rootView) {
        int id;
        // A missing ivIcon breaks here before tvTitle is tried, so only the first missing ID is
        // reported.
        missingId:
        {
            id = R.id.ivIcon;
            ImageView icon = ViewFinder.findChildViewById(rootView, R.id.ivIcon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextViewExt titleText = ViewFinder.findChildViewById(rootView, R.id.tvTitle);
            if (titleText == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast, unlike the RelativeLayout roots used
            // by the other bindings.
            return new TouchPanelChildBinding((LinearLayout) rootView, icon, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TouchPanelChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TouchPanelChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the new child rather than parent, so bind searches the right tree.
        View root = inflater.inflate(R.layout.touch_panel_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
