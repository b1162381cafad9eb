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

import views.ViewFinder;

/**
 * Holds the views of activity_settings_ls_wallpaper. All thirteen children are required, and any
 * one missing fails bind().
 */
public final class SettingsLsWallpaperBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout actionBarLayout;

    public final BannerAdsLayout adBanner;

    public final RelativeLayout bannerBottom;

    public final LinearLayout backLayout;

    public final TextViewExt bothText;

    public final TextViewExt cancelText;

    public final LinearLayout dialogContentLayout;

    public final LinearLayout dialogLayout;

    public final TextViewExt editText;

    public final TextViewExt hsText;

    public final TextViewExt lsText;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextViewExt titleText;

    private SettingsLsWallpaperBinding(RelativeLayout rootView,
            RelativeLayout actionBarLayout, BannerAdsLayout adBanner,
            RelativeLayout bannerBottom, LinearLayout backLayout, TextViewExt bothText,
            TextViewExt cancelText, LinearLayout dialogContentLayout, LinearLayout dialogLayout,
            TextViewExt editText, TextViewExt hsText, TextViewExt lsText, ProgressBar progressBar,
            RecyclerView recyclerView, TextViewExt titleText) {
        this.rootView = rootView;
        this.actionBarLayout = actionBarLayout;
        this.adBanner = adBanner;
        this.bannerBottom = bannerBottom;
        this.backLayout = backLayout;
        this.bothText = bothText;
        this.cancelText = cancelText;
        this.dialogContentLayout = dialogContentLayout;
        this.dialogLayout = dialogLayout;
        this.editText = editText;
        this.hsText = hsText;
        this.lsText = lsText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates without a parent, so root layout params from XML are not resolved against any
     * container.
     */
    public static SettingsLsWallpaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsLsWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated detached and attached manually only when asked. With
        // attachToParent true and a null parent, addView throws NullPointerException.
        View view = inflater.inflate(R.layout.activity_settings_ls_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return SettingsLsWallpaperBinding.bind(view);
    }

    public static SettingsLsWallpaperBinding bind(View rootView) {
        // Looks up each required child view; the first one missing is reported by resource name.
        int id;
        // Lookups run in this fixed order. If several ids are missing, only the first one in this
        // order is reported, so reordering changes the error message, not the outcome.
        missingId: {
            RelativeLayout bannerBottom = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.ViewIds.banner_bottom);
            if (bannerBottom == null) {
                id = R.ViewIds.banner_bottom;
                break missingId;
            }

            TextViewExt cancelText = (TextViewExt) ViewFinder.findChildViewById(rootView, R.ViewIds.dialogTvCancel);
            if (cancelText == null) {
                id = R.ViewIds.dialogTvCancel;
                break missingId;
            }

            LinearLayout backLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.ViewIds.llBack);
            if (backLayout == null) {
                id = R.ViewIds.llBack;
                break missingId;
            }

            LinearLayout dialogLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.ViewIds.llDialog);
            if (dialogLayout == null) {
                id = R.ViewIds.llDialog;
                break missingId;
            }

            LinearLayout dialogContentLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.ViewIds.llDialogContent);
            if (dialogContentLayout == null) {
                id = R.ViewIds.llDialogContent;
                break missingId;
            }

            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, R.ViewIds.pb);
            if (progressBar == null) {
                id = R.ViewIds.pb;
                break missingId;
            }

            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, R.ViewIds.rcView);
            if (recyclerView == null) {
                id = R.ViewIds.rcView;
                break missingId;
            }

            RelativeLayout actionBarLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.ViewIds.rlActionbar);
            if (actionBarLayout == null) {
                id = R.ViewIds.rlActionbar;
                break missingId;
            }

            BannerAdsLayout adBanner = (BannerAdsLayout) ViewFinder.findChildViewById(rootView, R.ViewIds.rootAdBanner);
            if (adBanner == null) {
                id = R.ViewIds.rootAdBanner;
                break missingId;
            }

            TextViewExt bothText = (TextViewExt) ViewFinder.findChildViewById(rootView, R.ViewIds.tvBoth);
            if (bothText == null) {
                id = R.ViewIds.tvBoth;
                break missingId;
            }

            TextViewExt editText = (TextViewExt) ViewFinder.findChildViewById(rootView, R.ViewIds.tvEdit);
            if (editText == null) {
                id = R.ViewIds.tvEdit;
                break missingId;
            }

            TextViewExt hsText = (TextViewExt) ViewFinder.findChildViewById(rootView, R.ViewIds.tvHS);
            if (hsText == null) {
                id = R.ViewIds.tvHS;
                break missingId;
            }

            TextViewExt lsText = (TextViewExt) ViewFinder.findChildViewById(rootView, R.ViewIds.tvLS);
            if (lsText == null) {
                id = R.ViewIds.tvLS;
                break missingId;
            }

            TextViewExt titleText = (TextViewExt) ViewFinder.findChildViewById(rootView, R.ViewIds.tvTitle);
            if (titleText == null) {
                id = R.ViewIds.tvTitle;
                break missingId;
            }

            // The unchecked cast requires the layout root to be a RelativeLayout.
            return new SettingsLsWallpaperBinding((RelativeLayout) rootView, actionBarLayout, adBanner,
                    bannerBottom, backLayout, bothText, cancelText, dialogContentLayout, dialogLayout, editText,
                    hsText, lsText, progressBar, recyclerView, titleText);
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to these
        // resources, which would replace the intended message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
