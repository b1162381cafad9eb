/*
 * Binds the children of R.layout.floating_view_request_default, a card with a banner image, title,
 * message, close icon and OK text, to typed final fields. inflate creates the view tree and passes
 * its root to bind, which runs six ID lookups in a fixed order and also keeps the root cast as
 * rootLayout. The first lookup that returns null ends the search with a NullPointerException
 * naming that ID; otherwise the private constructor stores every reference.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class FloatingViewRequestDefaultBinding {

    @NonNull
    private final RelativeLayout root;

    public final CardView contentCard;

    public final ImageView banner;

    public final TextViewExt messageText;

    public final ImageView closeIcon;

    /**
     * Holds the same object as root, since bind fills both from one rootView cast; only this one
     * is reachable as a field.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    public final TextViewExt okText;

    public final TextViewExt titleText;

    private FloatingViewRequestDefaultBinding(@NonNull RelativeLayout root,
            CardView contentCard,
            ImageView banner,
            TextViewExt messageText,
            ImageView closeIcon,
            @NonNull RelativeLayout rootLayout,
            TextViewExt okText,
            TextViewExt titleText) {
        this.root = root;
        this.contentCard = contentCard;
        this.banner = banner;
        this.messageText = messageText;
        this.closeIcon = closeIcon;
        this.rootLayout = rootLayout;
        this.okText = okText;
        this.titleText = titleText;
    }

    @NonNull
    public static FloatingViewRequestDefaultBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps to the throw with id still set to the failed ID; if ivClose is absent,
        // the message names ivClose, and tvOk and tvTitle are never looked up.
        missingId:
        {
            id = R.id.cvContent;
            CardView contentCard = ViewFinder.findChildViewById(rootView, R.id.cvContent);
            if (contentCard == null) {
                break missingId;
            }

            id = R.id.floating_view_request_default_ivBanner;
            ImageView banner = ViewFinder.findChildViewById(rootView, R.id.floating_view_request_default_ivBanner);
            if (banner == null) {
                break missingId;
            }

            id = R.id.floating_view_request_default_tvMsg;
            TextViewExt messageText = ViewFinder.findChildViewById(rootView, R.id.floating_view_request_default_tvMsg);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView closeIcon = ViewFinder.findChildViewById(rootView, R.id.ivClose);
            if (closeIcon == null) {
                break missingId;
            }

            // No lookup happens here, so id keeps R.id.ivClose; a root of another type throws
            // ClassCastException, not the missing-view exception.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.tvOk;
            TextViewExt okText = ViewFinder.findChildViewById(rootView, R.id.tvOk);
            if (okText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextViewExt titleText = ViewFinder.findChildViewById(rootView, R.id.tvTitle);
            if (titleText == null) {
                break missingId;
            }

            // messageText, okText and titleText are all TextViewExt, so their order here must
            // match the constructor exactly or views get crossed without a compile error.
            return new FloatingViewRequestDefaultBinding((RelativeLayout) rootView, contentCard, banner, messageText, closeIcon, rootLayout, okText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FloatingViewRequestDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingViewRequestDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the new root for bind; passing parent still gives the root
        // layout params from it.
        View root = inflater.inflate(R.layout.floating_view_request_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        // The RelativeLayout that bind received.
        return root;
    }
}
