/*
 * Binds a banner item layout whose RelativeLayout root holds a single required ImageView. The
 * inflate overloads delegate to bind, which either returns the binding or throws when the image is
 * absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class SmBannerItemBinding {
    private final RelativeLayout rootView;

    public final ImageView bannerImage;

    private SmBannerItemBinding(RelativeLayout rootView, ImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SmBannerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.sm_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return SmBannerItemBinding.bind(view);
    }

    /**
     * With one child there is no labelled block: the lookup fails straight into the throw. If the
     * lookup succeeds, the root is cast and wrapped.
     */
    public static SmBannerItemBinding bind(View rootView) {
        ImageView bannerImage = ViewFinder.findChildViewById(rootView, R.id.ivBanner);
        if (bannerImage == null) {
            // The id is known here, so it is resolved directly and the message ends in
            // id/ivBanner.
            String missingId = rootView.getResources().getResourceName(R.id.ivBanner);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SmBannerItemBinding((RelativeLayout) rootView, bannerImage);
    }
}
