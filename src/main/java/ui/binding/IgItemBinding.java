/*
 * Inflates an item made of a rounded image and a text view inside a RelativeLayout root, which
 * also serves as the container field. The one-argument inflate inflates detached, and the
 * three-argument one may attach. Both end in bind, which checks the image and text ids in that
 * order and throws naming the first one absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.makeramen.roundedimageview.RoundedImageView;

import util.ViewFinder;

public final class IgItemBinding {
    private final RelativeLayout rootView;

    public final RoundedImageView image;

    public final RelativeLayout container;

    public final TextViewExt text;

    private IgItemBinding(
            RelativeLayout rootView,
            RoundedImageView image,
            RelativeLayout container,
            TextViewExt text) {
        this.rootView = rootView;
        this.image = image;
        this.container = container;
        this.text = text;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static IgItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IgItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is deferred to the explicit addView below, so a true attachToParent with a
        // null parent fails there.
        View root = inflater.inflate(R.layout.view_ig_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IgItemBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.iv;
            RoundedImageView image = ViewFinder.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // container comes from the root, so it has no id to check and cannot cause the
            // missing-view error; it always equals getRoot().
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tv;
            TextViewExt text = ViewFinder.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // rootView is cast twice, here and for container, so both fields hold the same
            // RelativeLayout.
            return new IgItemBinding((RelativeLayout) rootView, image, container, text);
        }
        // Only reached through a break, with id set to R.id.iv or R.id.tv, whichever lookup
        // returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
