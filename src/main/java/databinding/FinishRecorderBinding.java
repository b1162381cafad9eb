/*
 * Holds typed references to the activity_finish_recorder layout's root frame, its llMain content
 * and its ivOpen button. bind resolves both children by id and throws naming the first one absent;
 * the inflate overloads build the layout and pass its root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for the activity_finish_recorder layout (the finished screen recording screen).
 */
public final class FinishRecorderBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentFrame;

    @NonNull
    public final ImageView openButton;

    /**
     * Only bind calls this, after both lookups have succeeded.
     */
    private FinishRecorderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentFrame, @NonNull ImageView openButton) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.openButton = openButton;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FinishRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinishRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached during inflation, so the returned view is the layout root; it is added to
        // parent afterwards, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_finish_recorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinishRecorderBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the missing view's id, e.g.
        // R.id.ivOpen when only the button is absent.
        missingId:
        {
            id = R.id.llMain;
            LinearLayout contentFrame = ViewFinder.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.ivOpen;
            ImageView openButton = ViewFinder.findChildViewById(rootView, id);
            if (openButton == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; any other root type throws a ClassCastException
            // here.
            return new FinishRecorderBinding((FrameLayout) rootView, contentFrame, openButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
