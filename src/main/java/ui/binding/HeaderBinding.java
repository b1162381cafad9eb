/*
 * Binds the lock-screen header's lock icon, date text and time text, found by ivLock, tvDate and
 * tvTime, to typed fields over a LinearLayout root. Lookups run in that order, and the first
 * absent view stops binding with an exception naming its id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for the ls_header layout (the lock-screen time and date header).
 */
public final class HeaderBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView lockImage;

    @NonNull
    public final TextViewExt dateText;

    @NonNull
    public final TextViewExt timeText;

    private HeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView lockImage, @NonNull TextViewExt dateText, @NonNull TextViewExt timeText) {
        this.rootView = rootView;
        this.lockImage = lockImage;
        this.dateText = dateText;
        this.timeText = timeText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned root is the header itself, not parent.
        View root = inflater.inflate(R.layout.ls_header, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        // Normal exit is the return inside; every null lookup breaks to the throw below.
        missingId:
        {
            id = R.id.ivLock;
            ImageView lockImage = ViewFinder.findChildViewById(rootView, id);
            if (lockImage == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextViewExt dateText = ViewFinder.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // If ivLock and tvDate were found but tvTime was not, id remains tvTime for the
            // message.
            id = R.id.tvTime;
            TextViewExt timeText = ViewFinder.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout.
            return new HeaderBinding((LinearLayout) rootView, lockImage, dateText, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
