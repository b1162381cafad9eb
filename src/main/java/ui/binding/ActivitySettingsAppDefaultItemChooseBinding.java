/*
 * Holds typed references to the image and text children of one inflated row layout, so callers can
 * reach them without repeated ID lookups. inflate builds the view tree from
 * R.layout.activity_settings_app_default_item_choose and passes its root to bind. bind resolves
 * the two children by ID in a fixed order, then either returns a new instance or throws naming the
 * first ID it could not find.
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

public final class ActivitySettingsAppDefaultItemChooseBinding {

    @NonNull
    private final RelativeLayout root;

    public final ImageView icon;

    public final TextViewExt text;

    private ActivitySettingsAppDefaultItemChooseBinding(@NonNull RelativeLayout root, ImageView icon, TextViewExt text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @NonNull
    public static ActivitySettingsAppDefaultItemChooseBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, while id still
        // holds the ID just tried; if R.id.tv is absent, the exception message names that
        // resource.
        missingId:
        {
            id = R.id.iv;
            ImageView icon = ViewFinder.findChildViewById(rootView, R.id.iv);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv;
            TextViewExt text = ViewFinder.findChildViewById(rootView, R.id.tv);
            if (text == null) {
                break missingId;
            }

            return new ActivitySettingsAppDefaultItemChooseBinding((RelativeLayout) rootView, icon, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySettingsAppDefaultItemChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings_app_default_item_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
