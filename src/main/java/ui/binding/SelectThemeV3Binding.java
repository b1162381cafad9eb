/*
 * Turns an inflated activity_select_theme_v3 tree into one object of typed references. Either
 * inflate overload builds the tree and delegates to bind. bind searches under the root for ten
 * required children in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with that child's resource name. The root is cast to RelativeLayout only
 * when the instance is built, after every lookup has succeeded.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewpager.widget.ViewPager;

import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * Typed view binding for the activity_select_theme_v3 layout. Every field is non-null once built,
 * because bind refuses to construct an instance while any required view is absent.
 */
public final class SelectThemeV3Binding {
    /**
     * Returned by getRoot; it is typed RelativeLayout because bind casts the root, and that cast
     * fails with ClassCastException for any other root type.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout bannerBottom;

    public final AppCompatCheckBox fullscreenCheckBox;

    public final LinearLayout backLayout;

    public final ProgressBar progressBar;

    public final RelativeLayout actionBarLayout;

    /**
     * Distinct from bannerBottom: the two are looked up by different ids, banner_bottom and
     * rootAdBanner, and both must exist.
     */
    public final BannerAdsLayout adBannerLayout;

    public final TextViewExt messageText;

    public final TextViewExt startText;

    public final TextViewExt swipeTitleText;

    public final ViewPager viewPager;

    /**
     * Private, and bind is the sole caller, so fields are set once; reordering parameters here
     * means reordering the argument list in bind too.
     */
    private SelectThemeV3Binding(RelativeLayout rootView, RelativeLayout bannerBottom,
            AppCompatCheckBox fullscreenCheckBox, LinearLayout backLayout, ProgressBar progressBar,
            RelativeLayout actionBarLayout, BannerAdsLayout adBannerLayout, TextViewExt messageText,
            TextViewExt startText, TextViewExt swipeTitleText, ViewPager viewPager) {
        this.rootView = rootView;
        this.bannerBottom = bannerBottom;
        this.fullscreenCheckBox = fullscreenCheckBox;
        this.backLayout = backLayout;
        this.progressBar = progressBar;
        this.actionBarLayout = actionBarLayout;
        this.adBannerLayout = adBannerLayout;
        this.messageText = messageText;
        this.startText = startText;
        this.swipeTitleText = swipeTitleText;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root without a parent and without parent-derived layout parameters; the caller
     * attaches it.
     */
    public static SelectThemeV3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectThemeV3Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself rather
        // than parent, which is what bind needs; attaching happens on the next line instead.
        View root = inflater.inflate(R.layout.activity_select_theme_v3, parent, false);
        // With a null parent and attachToParent true, this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectThemeV3Binding bind(View rootView) {
        // Kept outside the block so the failure path can read it; it is assigned before the first
        // possible break, so it is definitely assigned there.
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
            id = R.id.banner_bottom;
            RelativeLayout bannerBottom = ViewFinder.findChildViewById(rootView, id);
            if (bannerBottom == null) {
                break missingId;
            }
            id = R.id.cbFullscreen;
            AppCompatCheckBox fullscreenCheckBox = ViewFinder.findChildViewById(rootView, id);
            if (fullscreenCheckBox == null) {
                break missingId;
            }
            id = R.id.llBack;
            LinearLayout backLayout = ViewFinder.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }
            id = R.id.pb;
            ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rlActionbar;
            RelativeLayout actionBarLayout = ViewFinder.findChildViewById(rootView, id);
            if (actionBarLayout == null) {
                break missingId;
            }
            id = R.id.rootAdBanner;
            BannerAdsLayout adBannerLayout = ViewFinder.findChildViewById(rootView, id);
            if (adBannerLayout == null) {
                break missingId;
            }
            id = R.id.tvMsg;
            TextViewExt messageText = ViewFinder.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.tvStart;
            TextViewExt startText = ViewFinder.findChildViewById(rootView, id);
            if (startText == null) {
                break missingId;
            }
            id = R.id.tvTitleSwipe;
            TextViewExt swipeTitleText = ViewFinder.findChildViewById(rootView, id);
            if (swipeTitleText == null) {
                break missingId;
            }
            id = R.id.vp;
            ViewPager viewPager = ViewFinder.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast happens only here, so a wrong root type surfaces after all ten lookups
            // pass, not as a missing-view error.
            return new SelectThemeV3Binding((RelativeLayout) rootView, bannerBottom,
                fullscreenCheckBox, backLayout, progressBar, actionBarLayout,
                adBannerLayout, messageText, startText, swipeTitleText,
                viewPager
            );
        }
        // Example: if tvMsg and vp are both absent, bind breaks at tvMsg, the seventh lookup, and
        // only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
