/*
 * Binds one row of a settings list, a RelativeLayout holding an icon, a label and a delete icon.
 * Only the three-argument inflate exists, so callers must supply the parent and say whether to
 * attach. bind resolves the three children in order and throws on the first one absent.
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

public final class SettingsAlChildItemBinding {
    private final RelativeLayout rootView;

    public final ImageView deleteIcon;

    public final ImageView icon;

    public final TextViewExt label;

    private SettingsAlChildItemBinding(RelativeLayout rootView, ImageView deleteIcon,
            ImageView icon, TextViewExt label) {
        this.rootView = rootView;
        this.deleteIcon = deleteIcon;
        this.icon = icon;
        this.label = label;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent false the row is returned detached but keeps layout params built for
     * parent. That lets the caller add it to that container later.
     */
    public static SettingsAlChildItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_settings_al_child_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return SettingsAlChildItemBinding.bind(view);
    }

    public static SettingsAlChildItemBinding bind(View rootView) {
        // Looks up each required child view; the first one missing is reported by resource name.
        int id;
        // ivDelete is checked before ivIcon and tvLabel. If several are absent, the exception
        // names the delete icon.
        missingId: {
            ImageView deleteIcon = ViewFinder.findChildViewById(rootView, R.id.ivDelete);
            if (deleteIcon == null) {
                id = R.id.ivDelete;
                break missingId;
            }

            ImageView icon = ViewFinder.findChildViewById(rootView, R.id.ivIcon);
            if (icon == null) {
                id = R.id.ivIcon;
                break missingId;
            }

            TextViewExt label = ViewFinder.findChildViewById(rootView, R.id.tvLabel);
            if (label == null) {
                id = R.id.tvLabel;
                break missingId;
            }

            return new SettingsAlChildItemBinding((RelativeLayout) rootView, deleteIcon, icon,
                    label);
        }
        // Only a missing view leads here. The message carries the resource name of the first
        // failed lookup, resolved through the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
