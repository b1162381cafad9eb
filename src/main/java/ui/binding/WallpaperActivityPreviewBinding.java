/*
 * Gives the wallpaper preview screen typed access to the views in
 * R.layout.wallpaper_activity_preview: a preview image, a progress bar, two dialog containers and
 * several text views. Both inflate overloads end in bind, which looks up ten children in a fixed
 * order and passes them with the cast root to the private constructor. If any lookup returns null,
 * bind stops at that one and throws a NullPointerException whose message carries the ID's resource
 * name. Every field is final, so a binding keeps the same views for its lifetime.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class WallpaperActivityPreviewBinding {

    @NonNull
    private final RelativeLayout root;

    /**
     * Found under R.id.dialogTvCancel, a different view from cancelText (R.id.tvCancel); both must
     * exist for bind to succeed.
     */
    public final TextViewExt dialogCancelText;

    public final ImageView previewImage;

    public final LinearLayout dialogLayout;

    public final LinearLayout dialogContentLayout;

    public final ProgressBar progressBar;

    public final TextViewExt applyText;

    public final TextViewExt bothText;

    public final TextViewExt cancelText;

    /**
     * hsLabel and lsLabel come from R.id.tvHS and R.id.tvLS; the names are kept as they stand in
     * the layout.
     */
    public final TextViewExt hsLabel;

    public final TextViewExt lsLabel;

    /**
     * Seven parameters are TextViewExt and two are LinearLayout, so bind's argument order is the
     * only thing keeping each view on the right field.
     */
    private WallpaperActivityPreviewBinding(@NonNull RelativeLayout root,
            TextViewExt dialogCancelText,
            ImageView previewImage,
            LinearLayout dialogLayout,
            LinearLayout dialogContentLayout,
            ProgressBar progressBar,
            TextViewExt applyText,
            TextViewExt bothText,
            TextViewExt cancelText,
            TextViewExt hsLabel,
            TextViewExt lsLabel) {
        this.root = root;
        this.dialogCancelText = dialogCancelText;
        this.previewImage = previewImage;
        this.dialogLayout = dialogLayout;
        this.dialogContentLayout = dialogContentLayout;
        this.progressBar = progressBar;
        this.applyText = applyText;
        this.bothText = bothText;
        this.cancelText = cancelText;
        this.hsLabel = hsLabel;
        this.lsLabel = lsLabel;
    }

    @NonNull
    public static WallpaperActivityPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Every null check breaks to the throw with id holding the ID just tried. If pb is absent,
        // the message names pb, and the later IDs from tvApply to tvLS are never searched.
        missingId:
        {
            id = R.id.dialogTvCancel;
            TextViewExt dialogCancelText = ViewFinder.findChildViewById(rootView, R.id.dialogTvCancel);
            if (dialogCancelText == null) {
                break missingId;
            }

            id = R.id.ivPreview;
            ImageView previewImage = ViewFinder.findChildViewById(rootView, R.id.ivPreview);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.llDialog;
            LinearLayout dialogLayout = ViewFinder.findChildViewById(rootView, R.id.llDialog);
            if (dialogLayout == null) {
                break missingId;
            }

            id = R.id.llDialogContent;
            LinearLayout dialogContentLayout = ViewFinder.findChildViewById(rootView, R.id.llDialogContent);
            if (dialogContentLayout == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar progressBar = ViewFinder.findChildViewById(rootView, R.id.pb);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvApply;
            TextViewExt applyText = ViewFinder.findChildViewById(rootView, R.id.tvApply);
            if (applyText == null) {
                break missingId;
            }

            id = R.id.tvBoth;
            TextViewExt bothText = ViewFinder.findChildViewById(rootView, R.id.tvBoth);
            if (bothText == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextViewExt cancelText = ViewFinder.findChildViewById(rootView, R.id.tvCancel);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tvHS;
            TextViewExt hsLabel = ViewFinder.findChildViewById(rootView, R.id.tvHS);
            if (hsLabel == null) {
                break missingId;
            }

            id = R.id.tvLS;
            TextViewExt lsLabel = ViewFinder.findChildViewById(rootView, R.id.tvLS);
            if (lsLabel == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null; a root that is not a
            // RelativeLayout fails here with ClassCastException.
            return new WallpaperActivityPreviewBinding((RelativeLayout) rootView, dialogCancelText, previewImage, dialogLayout, dialogContentLayout, progressBar, applyText, bothText, cancelText, hsLabel, lsLabel);
        }
        // getResourceName turns the numeric ID into a readable package:type/name string, so the
        // message ends in id/tvLS rather than a number when tvLS is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WallpaperActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallpaperActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root for bind; attaching, if requested,
        // is done by addView right after.
        View root = inflater.inflate(R.layout.wallpaper_activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        // The RelativeLayout passed to bind, for placing the full preview layout.
        return root;
    }
}
