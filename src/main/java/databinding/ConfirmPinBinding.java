/*
 * Holds typed references to the views of the activity_confirm_pin layout. inflate builds the
 * layout, optionally adds it to a parent and hands its root to bind, which looks up each required
 * child by id and throws if any is absent, so a binding exists only with every field set. The root
 * is stored twice, as rootView and rootLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for the activity_confirm_pin layout (the pin shortcut or widget confirmation screen).
 */
public final class ConfirmPinBinding {
    /**
     * Returned by getRoot; the same object as rootLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextViewExt title;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView widgetImage;

    @NonNull
    public final TextViewExt labelText;

    @NonNull
    public final TextViewExt cancelButton;

    @NonNull
    public final TextViewExt confirmButton;

    /**
     * Private, so only bind creates instances, after every lookup has succeeded.
     */
    private ConfirmPinBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout, @NonNull LinearLayout contentLayout, @NonNull TextViewExt title, @NonNull ImageView iconImage, @NonNull ImageView widgetImage, @NonNull TextViewExt labelText, @NonNull TextViewExt cancelButton, @NonNull TextViewExt confirmButton) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.title = title;
        this.iconImage = iconImage;
        this.widgetImage = widgetImage;
        this.labelText = labelText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, so the parent still supplies
        // layout params while bind always receives the layout root rather than the parent; the
        // root is added by hand below.
        View root = inflater.inflate(R.layout.activity_confirm_pin, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmPinBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the view that was missing.
        int id;
        // Any break out of this labelled block skips the return and falls through to the
        // exception.
        missingId:
        {
            id = R.id.llContent;
            LinearLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextViewExt title = ViewFinder.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.ivWidget;
            ImageView widgetImage = ViewFinder.findChildViewById(rootView, id);
            if (widgetImage == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextViewExt labelText = ViewFinder.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextViewExt cancelButton = ViewFinder.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextViewExt confirmButton = ViewFinder.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // Both root fields take the same cast root; a root that is not a RelativeLayout fails
            // here with a ClassCastException.
            return new ConfirmPinBinding((RelativeLayout) rootView, (RelativeLayout) rootView, contentLayout, title, iconImage, widgetImage, labelText, cancelButton, confirmButton);
        }
        // E.g. when tvLabel is absent, id still equals R.id.tvLabel and the message carries its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
