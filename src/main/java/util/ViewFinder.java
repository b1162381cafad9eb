package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up a descendant by id for the view bindings; hands on to ViewBindings.
 */
public final class ViewFinder {
    private ViewFinder() {}

    /**
     * Returns null when no descendant has the id. The cast to T is unchecked, so a wrong type
     * fails at the caller's assignment.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
