/*
 * Holds typed references to the views of R.layout.activity_settings_touch_select_action: a back
 * icon, a title, a RecyclerView, two layout containers and two banner-related views. Both inflate
 * overloads end in bind, which looks up seven children in order and either builds an instance or
 * throws on the first one absent. Every field is final, so the references cannot change after
 * construction.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class ActivitySettingsTouchSelectActionBinding {

    /**
     * Found under R.id.banner_bottom and looked up apart from adBanner (R.id.rootAdBanner); bind
     * fails unless both exist.
     */
    public final RelativeLayout bannerLayout;

    @NonNull
    private final RelativeLayout root;

    public final ImageView backIcon;

    public final RecyclerView recyclerView;

    public final RelativeLayout actionbarLayout;

    public final RelativeLayout contentLayout;

    public final BannerAdsLayout adBanner;

    public final TextViewExt titleText;

    private ActivitySettingsTouchSelectActionBinding(@NonNull RelativeLayout root,
            RelativeLayout bannerLayout,
            ImageView backIcon,
            RecyclerView recyclerView,
            RelativeLayout actionbarLayout,
            RelativeLayout contentLayout,
            BannerAdsLayout adBanner,
            TextViewExt titleText) {
        this.root = root;
        this.bannerLayout = bannerLayout;
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
        this.actionbarLayout = actionbarLayout;
        this.contentLayout = contentLayout;
        this.adBanner = adBanner;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivitySettingsTouchSelectActionBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks past the return to the throw. If rcView is absent, id was last set
        // to R.id.rcView, so the message names rcView, and the later four IDs are never searched.
        missingId:
        {
            id = R.id.banner_bottom;
            RelativeLayout bannerLayout = ViewFinder.findChildViewById(rootView, R.id.banner_bottom);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView backIcon = ViewFinder.findChildViewById(rootView, R.id.ivBack);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.rcView;
            RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, R.id.rcView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlActionbar;
            RelativeLayout actionbarLayout = ViewFinder.findChildViewById(rootView, R.id.rlActionbar);
            if (actionbarLayout == null) {
                break missingId;
            }

            id = R.id.rlContent;
            RelativeLayout contentLayout = ViewFinder.findChildViewById(rootView, R.id.rlContent);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.rootAdBanner;
            BannerAdsLayout adBanner = ViewFinder.findChildViewById(rootView, R.id.rootAdBanner);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextViewExt titleText = ViewFinder.findChildViewById(rootView, R.id.tvTitle);
            if (titleText == null) {
                break missingId;
            }

            // Arguments match the constructor by position only; bannerLayout, actionbarLayout and
            // contentLayout are all RelativeLayout, so swapping any two of them would compile and
            // silently misbind.
            return new ActivitySettingsTouchSelectActionBinding((RelativeLayout) rootView, bannerLayout, backIcon, recyclerView, actionbarLayout, contentLayout, adBanner, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySettingsTouchSelectActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsTouchSelectActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this call returns the new root rather than parent; parent is
        // still passed so the root gets layout params matching it.
        View root = inflater.inflate(R.layout.activity_settings_touch_select_action, parent, false);
        // The manual addView keeps bind working on the inflated root whether or not it is
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        // The cast rootView passed to bind, for placing the whole layout.
        return root;
    }
}
