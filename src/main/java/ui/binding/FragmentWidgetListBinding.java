/*
 * Wraps a layout whose root view is itself the list, so no child lookup is needed and the binding
 * exposes one RecyclerView under two names.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;

/**
 * View binding for the fragment_widget_list layout (a theme or widget list page).
 */
public final class FragmentWidgetListBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Same object as rootView; bind hands the root in for both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentWidgetListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWidgetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the list itself even when it is then added to parent.
        View root = inflater.inflate(R.layout.fragment_widget_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWidgetListBinding bind(@NonNull View rootView) {
        // Checked despite the NonNull annotation, with the parameter's name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException unless the root is a RecyclerView; there is no ViewFinder
        // lookup and so no missing-id error.
        return new FragmentWidgetListBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
