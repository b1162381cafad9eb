/*
 * Binds a wallpaper settings screen whose layout holds an action bar, a back control, a list with
 * a progress bar, a bottom banner area and an in-layout dialog. The dialog is made of two
 * container LinearLayouts and cancel, both, edit, hs and ls texts. Both inflate overloads delegate
 * to bind, which resolves fourteen children in a fixed order and throws on the first one absent.
 * The list and dialog views come from one tree, so showing or hiding the dialog is left to callers
 * acting on these fields.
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

public final class SettingsLsWallpaperBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout actionBarLayout;

    public final BannerAdsLayout adBanner;

    public final RelativeLayout bannerBottom;

    public final LinearLayout backLayout;

    public final TextViewExt bothText;

    public final TextViewExt cancelText;

    /**
     * Nested inside the layout together with dialogLayout. Both are required by bind even when the
     * dialog is not shown.
     */
    public final LinearLayout dialogContentLayout;

    public final LinearLayout dialogLayout;

    public final TextViewExt editText;

    public final TextViewExt hsText;

    public final TextViewExt lsText;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextViewExt titleText;

    /**
     * Seven TextViewExt and three LinearLayout parameters share types, so the compiler cannot
     * catch a swapped pair. Keep this order in step with the call at the end of bind.
     */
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

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the tree with no parent, so the root's layout_ attributes are ignored per
     * LayoutInflater rules and nothing is attached.
     */
    public static SettingsLsWallpaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsLsWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done here rather than by the inflater, so bind always receives the inflated
        // root itself and never the parent.
        View view = inflater.inflate(R.layout.activity_settings_ls_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return SettingsLsWallpaperBinding.bind(view);
    }

    public static SettingsLsWallpaperBinding bind(View rootView) {
        // Looks up each required child view; the first one missing is reported by resource name.
        int id;
        // Checks run in id order starting with banner_bottom and dialogTvCancel. The first null
        // ends the block, and later views are not looked up at all.
        missingId: {
            RelativeLayout bannerBottom = ViewFinder.findChildViewById(rootView, R.id.banner_bottom);
            if (bannerBottom == null) {
                id = R.id.banner_bottom;
                break missingId;
            }

            TextViewExt cancelText = ViewFinder.findChildViewById(rootView, R.id.dialogTvCancel);
            if (cancelText == null) {
                id = R.id.dialogTvCancel;
                break missingId;
            }

            LinearLayout backLayout = ViewFinder.findChildViewById(rootView, R.id.llBack);
            if (backLayout == null) {
                id = R.id.llBack;
                break missingId;
            }

            // llDialog and llDialogContent are separate lookups. A layout with the outer container
            // but no content container still fails, naming llDialogContent.
            LinearLayout dialogLayout = ViewFinder.findChildViewById(rootView, R.id.llDialog);
            if (dialogLayout == null) {
                id = R.id.llDialog;
                break missingId;
            }

            LinearLayout dialogContentLayout = ViewFinder.findChildViewById(rootView, R.id.llDialogContent);
            if (dialogContentLayout == null) {
                id = R.id.llDialogContent;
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

            BannerAdsLayout adBanner = ViewFinder.findChildViewById(rootView, R.id.rootAdBanner);
            if (adBanner == null) {
                id = R.id.rootAdBanner;
                break missingId;
            }

            TextViewExt bothText = ViewFinder.findChildViewById(rootView, R.id.tvBoth);
            if (bothText == null) {
                id = R.id.tvBoth;
                break missingId;
            }

            TextViewExt editText = ViewFinder.findChildViewById(rootView, R.id.tvEdit);
            if (editText == null) {
                id = R.id.tvEdit;
                break missingId;
            }

            TextViewExt hsText = ViewFinder.findChildViewById(rootView, R.id.tvHS);
            if (hsText == null) {
                id = R.id.tvHS;
                break missingId;
            }

            TextViewExt lsText = ViewFinder.findChildViewById(rootView, R.id.tvLS);
            if (lsText == null) {
                id = R.id.tvLS;
                break missingId;
            }

            TextViewExt titleText = ViewFinder.findChildViewById(rootView, R.id.tvTitle);
            if (titleText == null) {
                id = R.id.tvTitle;
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. The root is then cast to
            // RelativeLayout, which throws if the layout root is another type.
            return new SettingsLsWallpaperBinding((RelativeLayout) rootView, actionBarLayout, adBanner,
                    bannerBottom, backLayout, bothText, cancelText, dialogContentLayout, dialogLayout, editText,
                    hsText, lsText, progressBar, recyclerView, titleText);
        }
        // Reports just the first missing id. Example: if tvHS and tvLS were both absent, only tvHS
        // is named, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
