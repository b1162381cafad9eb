/*
 * Wraps the views of the dialog_more_app layout in one object, so callers reach each child through
 * a typed field instead of repeated lookups. Both inflate overloads create the view tree and hand
 * its root to bind. bind looks up each required child under that root, casts the root to
 * RelativeLayout and passes everything to the private constructor. bind is public, so it also
 * works on a tree inflated elsewhere. A missing child ends bind with a NullPointerException naming
 * that child's resource, so no partly filled instance can exist.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * Typed view binding for dialog_more_app. Every field is non-null after bind returns.
 */
public final class MoreAppDialogBinding {
    /**
     * Held privately and returned by getRoot; bind casts the root to RelativeLayout, so the
     * layout's root must be one.
     */
    private final RelativeLayout rootView;

    public final ImageView thumbnailDrawee;

    public final FrameLayout thumbnailFrame;

    public final ImageView iconImage;

    public final ImageView thumbnailImage;

    /**
     * Not a child lookup: bind assigns the root itself here, so this field and getRoot return the
     * same object.
     */
    public final RelativeLayout contentRootLayout;

    public final RelativeLayout contentLayout;

    public final ImageView closeImage;

    public final TextViewExt descriptionText;

    public final TextViewExt downloadText;

    public final TextViewExt installText;

    public final TextViewExt labelText;

    /**
     * Private, so bind is the only way to build an instance; arguments are stored as given, in the
     * order bind passes them.
     */
    private MoreAppDialogBinding(RelativeLayout rootView, ImageView thumbnailDrawee,
            FrameLayout thumbnailFrame, ImageView iconImage, ImageView thumbnailImage,
            RelativeLayout contentRootLayout, RelativeLayout contentLayout, ImageView closeImage,
            TextViewExt descriptionText, TextViewExt downloadText, TextViewExt installText,
            TextViewExt labelText) {
        this.rootView = rootView;
        this.thumbnailDrawee = thumbnailDrawee;
        this.thumbnailFrame = thumbnailFrame;
        this.iconImage = iconImage;
        this.thumbnailImage = thumbnailImage;
        this.contentRootLayout = contentRootLayout;
        this.contentLayout = contentLayout;
        this.closeImage = closeImage;
        this.descriptionText = descriptionText;
        this.downloadText = downloadText;
        this.installText = installText;
        this.labelText = labelText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * unattached for the caller to place.
     */
    public static MoreAppDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater with attachToRoot false, so the root's layout parameters are
     * generated for that parent type, then adds it by hand only when asked. parent must be
     * non-null when attachToParent is true, or addView throws NullPointerException.
     */
    public static MoreAppDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_more_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MoreAppDialogBinding bind(View rootView) {
        // Declared outside the labeled block because the error path after it reads the id; each
        // lookup assigns it before its null check, so it holds the id that failed.
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
            id = R.id.draweeThumbnail;
            ImageView thumbnailDrawee = ViewFinder.findChildViewById(rootView, id);
            if (thumbnailDrawee == null) {
                break missingId;
            }
            id = R.id.flThumbnail;
            FrameLayout thumbnailFrame = ViewFinder.findChildViewById(rootView, id);
            if (thumbnailFrame == null) {
                break missingId;
            }
            id = R.id.ivIcon;
            ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.ivThumbnail;
            ImageView thumbnailImage = ViewFinder.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }
            // A root that is not a RelativeLayout throws ClassCastException here, before rlContent
            // and the later children are looked up.
            RelativeLayout contentRootLayout = (RelativeLayout) rootView;
            id = R.id.rlContent;
            RelativeLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.searchIvClose;
            ImageView closeImage = ViewFinder.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.tvDes;
            TextViewExt descriptionText = ViewFinder.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.tvDownload;
            TextViewExt downloadText = ViewFinder.findChildViewById(rootView, id);
            if (downloadText == null) {
                break missingId;
            }
            id = R.id.tvInstall;
            TextViewExt installText = ViewFinder.findChildViewById(rootView, id);
            if (installText == null) {
                break missingId;
            }
            id = R.id.tvLabel;
            TextViewExt labelText = ViewFinder.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            return new MoreAppDialogBinding((RelativeLayout) rootView, thumbnailDrawee,
                thumbnailFrame, iconImage,
                thumbnailImage, contentRootLayout, contentLayout,
                closeImage, descriptionText,
                downloadText, installText,
                labelText);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // first missing child in lookup order; later missing children are not reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
