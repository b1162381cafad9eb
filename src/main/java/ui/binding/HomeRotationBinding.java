/*
 * Wraps a layout whose root is itself the image, so no child lookup is needed and both root and
 * image refer to one ImageView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.launcher.launcher2022.R;

public final class HomeRotationBinding {
    private final ImageView rootView;

    public final ImageView image;

    private HomeRotationBinding(ImageView rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    public ImageView getRoot() {
        return rootView;
    }

    public static HomeRotationBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so no parent layout params apply.
        return inflate(inflater, null, false);
    }

    public static HomeRotationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_home_rotation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeRotationBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same view fills both fields; a root that is not an ImageView fails the cast with
        // ClassCastException.
        return new HomeRotationBinding((ImageView) rootView, (ImageView) rootView);
    }
}
