/*
 * Gives typed access to the views of the activity_settings_hide_apps_select layout. inflate builds
 * the view tree and hands it to bind, which looks up each required child by ID in a fixed order
 * and stops at the first one that is missing. Only bind calls the private constructor, and only
 * after all ten lookups came back non-null, so every public view field of a built binding holds a
 * view. A missing view ends in a NullPointerException that names its resource, and no binding is
 * created.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class HideAppsSelectBinding {
    /**
     * Held privately and returned by getRoot; bind casts the root to RelativeLayout only after
     * every child lookup has passed, so a layout with another top element fails there with
     * ClassCastException.
     */
    private final RelativeLayout rootView;

    public final TextViewExt tvMsg;
    public final RelativeLayout bannerBottom;
    public final FrameLayout loadingLayout;
    public final LinearLayout backLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout actionBar;
    public final RelativeLayout contentLayout;
    public final BannerAdsLayout adBanner;
    public final TextViewExt applyButton;
    public final TextViewExt titleView;

    private HideAppsSelectBinding(RelativeLayout rootView,
                                  TextViewExt tvMsg, RelativeLayout bannerBottom,
                                  FrameLayout loadingLayout, LinearLayout backLayout,
                                  RecyclerView recyclerView, RelativeLayout actionBar,
                                  RelativeLayout contentLayout, BannerAdsLayout adBanner,
                                  TextViewExt applyButton, TextViewExt titleView) {
        this.rootView = rootView;
        this.tvMsg = tvMsg;
        this.bannerBottom = bannerBottom;
        this.loadingLayout = loadingLayout;
        this.backLayout = backLayout;
        this.recyclerView = recyclerView;
        this.actionBar = actionBar;
        this.contentLayout = contentLayout;
        this.adBanner = adBanner;
        this.applyButton = applyButton;
        this.titleView = titleView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a container
     * and the caller places it.
     */
    public static HideAppsSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HideAppsSelectBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params suited to the
        // parent without adding the view, which is added afterwards only on request; with
        // attachToParent true a null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_settings_hide_apps_select, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HideAppsSelectBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so when a break leaves the labelled
        // block it still names the view that was not found.
        int id;
        missingId: {
            id = R.id.activity_settings_hide_apps_select_tvMsg;
            TextViewExt tvMsg = ViewFinder.findChildViewById(rootView, id);
            // The first null ends the search; for example, if both banner_bottom and tvApply are
            // absent, only banner_bottom is reported because tvApply is never looked up.
            if (tvMsg == null) break missingId;

            id = R.id.banner_bottom;
            RelativeLayout bannerBottom = ViewFinder.findChildViewById(rootView, id);
            if (bannerBottom == null) break missingId;

            id = R.id.flLoading;
            FrameLayout loadingLayout = ViewFinder.findChildViewById(rootView, id);
            if (loadingLayout == null) break missingId;

            id = R.id.llBack;
            LinearLayout backLayout = ViewFinder.findChildViewById(rootView, id);
            if (backLayout == null) break missingId;

            id = R.id.rcView;
            RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;

            id = R.id.rlActionbar;
            RelativeLayout actionBar = ViewFinder.findChildViewById(rootView, id);
            if (actionBar == null) break missingId;

            id = R.id.rlContent;
            RelativeLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) break missingId;

            id = R.id.rootAdBanner;
            BannerAdsLayout adBanner = ViewFinder.findChildViewById(rootView, id);
            if (adBanner == null) break missingId;

            id = R.id.tvApply;
            TextViewExt applyButton = ViewFinder.findChildViewById(rootView, id);
            if (applyButton == null) break missingId;

            id = R.id.tvTitle;
            TextViewExt titleView = ViewFinder.findChildViewById(rootView, id);
            if (titleView == null) break missingId;

            return new HideAppsSelectBinding(
                    (RelativeLayout) rootView,
                    tvMsg, bannerBottom, loadingLayout, backLayout, recyclerView,
                    actionBar, contentLayout, adBanner, applyButton, titleView);
        }
        // getResourceName turns the numeric ID into its full resource name for the message; the
        // exception is thrown instead of returning a half-filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
