/*
 * Inflates a list item with a check mark, an icon and a label, and holds typed references to those
 * three views. inflate builds the view tree and hands it to bind. bind looks up each child by id
 * and either returns a filled binding or throws an error that names the first missing view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class HideAppSelectItemBinding {
    private final RelativeLayout rootView;

    public final ImageView check;

    public final ImageView icon;

    public final TextViewExt label;

    private HideAppSelectItemBinding(
            RelativeLayout rootView,
            ImageView check,
            ImageView icon,
            TextViewExt label) {
        this.rootView = rootView;
        this.check = check;
        this.icon = icon;
        this.label = label;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static HideAppSelectItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attaching is
        // left false here and done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings_hide_app_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HideAppSelectItemBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.ivCheck;
            ImageView check = ViewFinder.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView icon = ViewFinder.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextViewExt label = ViewFinder.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root is cast, so a root that is not a RelativeLayout fails with
            // ClassCastException rather than the missing-view error.
            return new HideAppSelectItemBinding((RelativeLayout) rootView, check, icon, label);
        }
        // Only reached by a break; id then holds the first lookup that failed, e.g. R.id.ivIcon
        // when the check is found but the icon is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
