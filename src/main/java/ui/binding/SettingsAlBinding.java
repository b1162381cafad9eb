/*
 * Binds the activity_settings_al layout's root and eight named children into typed fields. inflate
 * creates the tree, optionally adds it to a parent and calls bind. bind looks each child up under
 * the root and breaks out at the first null result to throw a NullPointerException naming it.
 * Otherwise it builds the instance with the root cast to RelativeLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * Typed view binding for activity_settings_al. Construction requires all eight child views.
 */
public final class SettingsAlBinding {
    /**
     * Private and final; callers get it through getRoot, which returns this same instance on every
     * call.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout bannerBottom;

    public final LinearLayout backLayout;

    public final RecyclerView recyclerView;

    public final RelativeLayout actionBarLayout;

    public final RelativeLayout contentLayout;

    public final BannerAdsLayout adBannerLayout;

    public final TextViewExt messageText;

    public final TextViewExt saveText;

    /**
     * Only bind constructs instances, so every field is assigned exactly once from the checked
     * lookups.
     */
    private SettingsAlBinding(RelativeLayout rootView, RelativeLayout bannerBottom,
            LinearLayout backLayout, RecyclerView recyclerView, RelativeLayout actionBarLayout,
            RelativeLayout contentLayout, BannerAdsLayout adBannerLayout, TextViewExt messageText,
            TextViewExt saveText) {
        this.rootView = rootView;
        this.bannerBottom = bannerBottom;
        this.backLayout = backLayout;
        this.recyclerView = recyclerView;
        this.actionBarLayout = actionBarLayout;
        this.contentLayout = contentLayout;
        this.adBannerLayout = adBannerLayout;
        this.messageText = messageText;
        this.saveText = saveText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with a null parent and no attaching.
     */
    public static SettingsAlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsAlBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters suited to it, while
        // attachToRoot false keeps the returned view the layout root.
        View root = inflater.inflate(R.layout.activity_settings_al, parent, false);
        // Requires a non-null parent; otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsAlBinding bind(View rootView) {
        // Holds the id of the lookup in progress; declaring it before the block keeps it readable
        // after a break.
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
            id = R.id.banner_bottom;
            RelativeLayout bannerBottom = ViewFinder.findChildViewById(rootView, id);
            if (bannerBottom == null) {
                break missingId;
            }
            id = R.id.llBack;
            LinearLayout backLayout = ViewFinder.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }
            // rcView is required like the rest; a layout without the list fails here, before
            // rlActionbar is checked.
            id = R.id.rcView;
            RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.rlActionbar;
            RelativeLayout actionBarLayout = ViewFinder.findChildViewById(rootView, id);
            if (actionBarLayout == null) {
                break missingId;
            }
            id = R.id.rlContent;
            RelativeLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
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
            id = R.id.tvSave;
            TextViewExt saveText = ViewFinder.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a RelativeLayout, even after all eight
            // children were found.
            return new SettingsAlBinding((RelativeLayout) rootView, bannerBottom, backLayout,
                recyclerView, actionBarLayout, contentLayout, adBannerLayout, messageText,
                saveText);
        }
        // Example: a layout lacking only tvSave passes seven lookups, breaks at the last one, and
        // the message names tvSave.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
