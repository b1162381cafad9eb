/*
 * Gives typed access to the views of one view_more_tools_item row. inflate builds the row and
 * passes it to bind, which checks each required child by ID and throws a NullPointerException
 * naming the first one missing. The root is cast to RelativeLayout and also stored as itemLayout,
 * so the row container is reachable both ways.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.makeramen.roundedimageview.RoundedImageView;

import util.ViewFinder;

public final class ViewMoreToolsItemBinding {
    /**
     * Same object as itemLayout; both come from the one cast in bind.
     */
    private final RelativeLayout rootView;

    public final RoundedImageView icon;
    public final ImageView arrowIcon;
    public final View divider;
    public final LinearLayout textLayout;
    public final RelativeLayout itemLayout;
    public final TextViewExt titleText;
    public final TextViewExt descriptionText;

    private ViewMoreToolsItemBinding(RelativeLayout rootView, RoundedImageView icon, ImageView arrowIcon,
                                     View divider, LinearLayout textLayout, RelativeLayout itemLayout,
                                     TextViewExt titleText, TextViewExt descriptionText) {
        this.rootView = rootView;
        this.icon = icon;
        this.arrowIcon = arrowIcon;
        this.divider = divider;
        this.textLayout = textLayout;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a container.
     */
    public static ViewMoreToolsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewMoreToolsItemBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_more_tools_item, parent, false);
        // When attaching, parent must be non-null or addView throws; the inflater itself never
        // attaches, so the view is added exactly once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewMoreToolsItemBinding bind(View rootView) {
        int id;
        // id holds the lookup in progress so the code after the block can name the missing view.
        missingId: {
            id = R.id.iv;
            RoundedImageView icon = ViewFinder.findChildViewById(rootView, id);
            if (icon == null) break missingId;

            id = R.id.ivArrow;
            ImageView arrowIcon = ViewFinder.findChildViewById(rootView, id);
            if (arrowIcon == null) break missingId;

            id = R.id.line0;
            View divider = ViewFinder.findChildViewById(rootView, id);
            if (divider == null) break missingId;

            id = R.id.llText;
            LinearLayout textLayout = ViewFinder.findChildViewById(rootView, id);
            if (textLayout == null) break missingId;

            // The cast runs before the tv and tvDes lookups, so a root that is not a
            // RelativeLayout fails here with ClassCastException even when those two views are
            // missing.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            id = R.id.tv;
            TextViewExt titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = R.id.tvDes;
            TextViewExt descriptionText = ViewFinder.findChildViewById(rootView, id);
            if (descriptionText == null) break missingId;

            // Passes the root twice, as rootView and as itemLayout, after all six child lookups
            // have succeeded.
            return new ViewMoreToolsItemBinding((RelativeLayout) rootView, icon, arrowIcon, divider,
                    textLayout, itemLayout, titleText, descriptionText);
        }
        // For example, if ivArrow is absent, id still equals R.id.ivArrow, so the message names it
        // and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
