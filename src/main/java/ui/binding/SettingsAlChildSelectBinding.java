/*
 * Binds a settings screen layout with an action bar and back control, a done text, a title, a
 * message, a progress bar, a RecyclerView and a bottom ad banner area. Both inflate overloads
 * route through bind, which looks up ten children in a fixed order and builds the binding only
 * when all are present. The root itself is not looked up; it is cast and kept as rootView. Every
 * field is final, so swapping a view inside the tree later does not update the binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class SettingsAlChildSelectBinding {
    private final RelativeLayout rootView;

    /**
     * Like the other RelativeLayout fields, this is a child found by id. It is never the root,
     * which is held only in rootView.
     */
    public final RelativeLayout actionBarLayout;

    public final BannerAdsLayout adBanner;

    public final RelativeLayout bannerBottom;

    public final LinearLayout backLayout;

    public final RelativeLayout contentLayout;

    public final TextViewExt doneText;

    public final TextViewExt messageText;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextViewExt titleText;

    /**
     * Four parameters are RelativeLayout and three are TextViewExt, so a misordered argument
     * compiles silently. Order here must match the call at the end of bind.
     */
    private SettingsAlChildSelectBinding(RelativeLayout rootView,
            RelativeLayout actionBarLayout, BannerAdsLayout adBanner,
            RelativeLayout bannerBottom, LinearLayout backLayout, RelativeLayout contentLayout,
            TextViewExt doneText, TextViewExt messageText, ProgressBar progressBar,
            RecyclerView recyclerView, TextViewExt titleText) {
        this.rootView = rootView;
        this.actionBarLayout = actionBarLayout;
        this.adBanner = adBanner;
        this.bannerBottom = bannerBottom;
        this.backLayout = backLayout;
        this.contentLayout = contentLayout;
        this.doneText = doneText;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SettingsAlChildSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsAlChildSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, then adds the view only on request. attachToParent true with
        // a null parent throws at addView.
        View view = inflater.inflate(R.layout.activity_settings_al_child_select, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return SettingsAlChildSelectBinding.bind(view);
    }

    public static SettingsAlChildSelectBinding bind(View rootView) {
        // Looks up each required child view; the first one missing is reported by resource name.
        int id;
        missingId: {
            // Lookups run in id order, not field order, and that order decides which missing view
            // is named. A layout lacking both banner_bottom and tvTitle reports banner_bottom.
            RelativeLayout bannerBottom = ViewFinder.findChildViewById(rootView, R.id.banner_bottom);
            if (bannerBottom == null) {
                id = R.id.banner_bottom;
                break missingId;
            }

            LinearLayout backLayout = ViewFinder.findChildViewById(rootView, R.id.llBack);
            if (backLayout == null) {
                id = R.id.llBack;
                break missingId;
            }

            ProgressBar progressBar = ViewFinder.findChildViewById(rootView, R.id.pb);
            if (progressBar == null) {
                id = R.id.pb;
                break missingId;
            }

            RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, R.id.rcView);
            if (recyclerView == null) {
                id = R.id.rcView;
                break missingId;
            }

            RelativeLayout actionBarLayout = ViewFinder.findChildViewById(rootView, R.id.rlActionbar);
            if (actionBarLayout == null) {
                id = R.id.rlActionbar;
                break missingId;
            }

            RelativeLayout contentLayout = ViewFinder.findChildViewById(rootView, R.id.rlContent);
            if (contentLayout == null) {
                id = R.id.rlContent;
                break missingId;
            }

            // The banner container is looked up like any other child and returned as its declared
            // type. A view under that id with an unrelated class would not match this type.
            BannerAdsLayout adBanner = ViewFinder.findChildViewById(rootView, R.id.rootAdBanner);
            if (adBanner == null) {
                id = R.id.rootAdBanner;
                break missingId;
            }

            TextViewExt doneText = ViewFinder.findChildViewById(rootView, R.id.tvDone);
            if (doneText == null) {
                id = R.id.tvDone;
                break missingId;
            }

            TextViewExt messageText = ViewFinder.findChildViewById(rootView, R.id.tvMsg);
            if (messageText == null) {
                id = R.id.tvMsg;
                break missingId;
            }

            TextViewExt titleText = ViewFinder.findChildViewById(rootView, R.id.tvTitle);
            if (titleText == null) {
                id = R.id.tvTitle;
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The root cast happens here, after the
            // children are confirmed.
            return new SettingsAlChildSelectBinding((RelativeLayout) rootView, actionBarLayout, adBanner,
                    bannerBottom, backLayout, contentLayout, doneText, messageText, progressBar, recyclerView,
                    titleText);
        }
        // id is set by whichever break fired. With tvDone missing, for example, the message ends
        // in id/tvDone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
