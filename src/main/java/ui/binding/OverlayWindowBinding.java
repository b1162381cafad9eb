/*
 * Wraps an inflated overlay_window tree whose root is a FrameLayout and exposes no child views,
 * only the root. inflate builds the tree and hands the root to bind, which checks it for null and
 * casts it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.launcher.launcher2022.R;

/**
 * View binding for the overlay_window layout (the full-screen overlay window).
 */
public final class OverlayWindowBinding {
    @NonNull
    private final FrameLayout rootView;

    private OverlayWindowBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlayWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverlayWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, inflate never attaches itself; the view is added to parent
        // below only when attachToParent is true.
        View root = inflater.inflate(R.layout.overlay_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlayWindowBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is bind's only validation; a root of
        // another type fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new OverlayWindowBinding((FrameLayout) rootView);
    }
}
