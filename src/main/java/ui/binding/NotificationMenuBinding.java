/*
 * Binds a notification_menu view tree to typed fields for its two ThemeBackground layers and its
 * two text views. inflate builds the tree from the layout and passes it to bind. bind finds
 * menuShadow, menuBackground, tvOptions and tvDismiss by id in that order, and the first one
 * missing ends the search with a NullPointerException naming that id. The root is kept as the
 * private root field and must be a RelativeLayout, since bind casts it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.theme.ThemeBackground;

import util.ViewFinder;

/**
 * View binding for the notification_menu layout (a notification's options and clear menu).
 */
public final class NotificationMenuBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ThemeBackground menuShadow;

    @NonNull
    public final ThemeBackground menuBackground;

    @NonNull
    public final TextViewExt optionsText;

    @NonNull
    public final TextViewExt dismissText;

    private NotificationMenuBinding(@NonNull RelativeLayout rootView, @NonNull ThemeBackground menuShadow, @NonNull ThemeBackground menuBackground, @NonNull TextViewExt optionsText, @NonNull TextViewExt dismissText) {
        this.rootView = rootView;
        this.menuShadow = menuShadow;
        this.menuBackground = menuBackground;
        this.optionsText = optionsText;
        this.dismissText = dismissText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the view can be attached here, before bind runs, only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.notification_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationMenuBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the constructor call; id still holds the id whose lookup
        // returned null.
        missingId:
        {
            id = R.id.menuShadow;
            ThemeBackground menuShadow = ViewFinder.findChildViewById(rootView, id);
            if (menuShadow == null) {
                break missingId;
            }

            id = R.id.menuBackground;
            ThemeBackground menuBackground = ViewFinder.findChildViewById(rootView, id);
            if (menuBackground == null) {
                break missingId;
            }

            id = R.id.tvOptions;
            TextViewExt optionsText = ViewFinder.findChildViewById(rootView, id);
            if (optionsText == null) {
                break missingId;
            }

            id = R.id.tvDismiss;
            TextViewExt dismissText = ViewFinder.findChildViewById(rootView, id);
            if (dismissText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; a root that is not a RelativeLayout
            // fails here with ClassCastException rather than the missing-view error.
            return new NotificationMenuBinding((RelativeLayout) rootView, menuShadow, menuBackground, optionsText, dismissText);
        }
        // Turns the numeric id into its resource name so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
