/*
 * Binds the weather location screen's single RecyclerView, found under the id rcView, to a typed
 * field beside the RelativeLayout root, throwing if the list is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for the activity_weather_location layout (the weather location list screen).
 */
public final class ActivityWeatherLocationBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityWeatherLocationBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, so root stays the layout's own
        // root rather than the parent; parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_weather_location, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherLocationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rcView;
            RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast, so a root that is not a RelativeLayout throws ClassCastException.
            return new ActivityWeatherLocationBinding((RelativeLayout) rootView, recyclerView);
        }
        // Reached only through the break, so id here is rcView's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
