/*
 * Inflates a widget chooser item and binds a header line view, an icon and a label inside a
 * RelativeLayout root. inflate inflates detached, optionally adds the root to the parent and then
 * calls bind. bind checks headerLine, ivIcon and tvLabel in that order and throws naming the first
 * one absent.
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

public final class WidgetChooseItemBinding {
    private final RelativeLayout rootView;

    public final View headerLine;

    public final ImageView icon;

    public final TextViewExt label;

    private WidgetChooseItemBinding(
            RelativeLayout rootView,
            View headerLine,
            ImageView icon,
            TextViewExt label) {
        this.rootView = rootView;
        this.headerLine = headerLine;
        this.icon = icon;
        this.label = label;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static WidgetChooseItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_widget_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetChooseItemBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.headerLine;
            // Typed as plain View, so any view class under R.id.headerLine satisfies this lookup.
            View headerLine = ViewFinder.findChildViewById(rootView, id);
            if (headerLine == null) {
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

            // A root that is not a RelativeLayout fails this cast with ClassCastException, after
            // all three lookups have passed.
            return new WidgetChooseItemBinding((RelativeLayout) rootView, headerLine, icon, label);
        }
        // id holds whichever lookup broke out, e.g. R.id.tvLabel when the header line and icon are
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
