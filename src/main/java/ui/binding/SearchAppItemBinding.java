/*
 * Wraps the inflated home_search_applications_item layout and exposes its tiny app item widget,
 * icon container and label as ready-made fields. The inflate methods build the view tree,
 * optionally add it to a parent, and pass it to bind. bind looks up each required child by ID and
 * throws as soon as one is absent, naming that child.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralrefen.openlauncher.widget.AppItemViewTiny;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class SearchAppItemBinding {
    /**
     * Same object as the view passed to bind, cast to RelativeLayout there; getRoot returns it.
     */
    private final RelativeLayout root;

    public final AppItemViewTiny appItemView;

    public final RelativeLayout iconLayout;

    public final TextViewExt labelText;

    private SearchAppItemBinding(RelativeLayout root, AppItemViewTiny appItemView,
            RelativeLayout iconLayout, TextViewExt labelText) {
        this.root = root;
        this.appItemView = appItemView;
        this.iconLayout = iconLayout;
        this.labelText = labelText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static SearchAppItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchAppItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        // Passes false so the inflater itself never attaches, and the view is added below instead;
        // a true flag with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.home_search_applications_item, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchAppItemBinding bind(View rootView) {
        int id;
        id = R.id.appItemViewTiny;
        // Children are looked up in a fixed order and id always holds the last one tried, so when
        // a lookup returns null the exception below names exactly that view.
        com.ralrefen.openlauncher.widget.AppItemViewTiny appItemView = ViewFinder.findChildViewById(rootView, id);
        if (appItemView != null) {
            id = R.id.rlIcon;
            android.widget.RelativeLayout iconLayout = ViewFinder.findChildViewById(rootView, id);
            if (iconLayout != null) {
                id = R.id.tvLabel;
                com.huyanh.base.view.TextViewExt labelText = ViewFinder.findChildViewById(rootView, id);
                if (labelText != null) {
                    return new SearchAppItemBinding((RelativeLayout) rootView, appItemView, iconLayout, labelText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
