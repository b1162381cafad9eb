/*
 * Binds the city search screen's input field, progress bar, empty-state text and result list to
 * typed fields, with the RelativeLayout root kept separately. Both inflate overloads end in bind,
 * which looks the four views up by etSearch, pb, tvEmpty and rcView in that order and throws for
 * the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for the activity_weather_search_location layout (the city search screen).
 */
public final class ActivityWeatherSearchLocationBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditTextExt editText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextViewExt emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityWeatherSearchLocationBinding(@NonNull RelativeLayout rootView, @NonNull EditTextExt editText, @NonNull ProgressBar progressBar, @NonNull TextViewExt emptyView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.editText = editText;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherSearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching, if asked, happens on the next lines so
        // that root is the inflated layout itself.
        View root = inflater.inflate(R.layout.activity_weather_search_location, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherSearchLocationBinding bind(@NonNull View rootView) {
        int id;
        // The block only exits normally through the return; each break skips to the error path
        // below it.
        missingId:
        {
            id = R.id.etSearch;
            EditTextExt editText = ViewFinder.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // If etSearch and pb are found but tvEmpty is not, id is left at tvEmpty and the
            // message names it.
            id = R.id.tvEmpty;
            TextViewExt emptyView = ViewFinder.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.rcView;
            RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityWeatherSearchLocationBinding((RelativeLayout) rootView, editText, progressBar, emptyView, recyclerView);
        }
        // Builds the message from the resource name of whichever id was current at the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
