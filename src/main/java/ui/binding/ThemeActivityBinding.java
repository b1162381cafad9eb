/*
 * Wraps the inflated activity_theme layout and exposes twenty of its children, plus the root, as
 * final fields. The inflate methods create the tree, optionally add it to a parent, and pass it to
 * bind. bind walks a nested chain of lookups in a fixed order, and each one must return non-null
 * before the next runs. The first null lookup ends the chain with a NullPointerException naming
 * that view's resource. The constructor is reached only when all twenty lookups succeed, so every
 * field of a built binding is non-null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.widget.TutorialView;
import com.google.android.material.tabs.TabLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class ThemeActivityBinding {
    /**
     * Returned by getRoot; bind passes the same cast RelativeLayout both here and to
     * rootContainer.
     */
    private final RelativeLayout root;

    /**
     * Filled from the child with ID ads_loading_splash_openapp; like every public field, it is set
     * once in the constructor and never reassigned.
     */
    public final RelativeLayout adsLoadingSplash;

    public final TextViewExt btTryAgain;

    /**
     * Filled from ID flWallpaper.
     */
    public final FrameLayout wallpaperFrame;

    /**
     * Filled from ID llBottom; the next three come from llTheme, llWallpaper and llWidget in that
     * order.
     */
    public final LinearLayout bottomLayout;

    public final LinearLayout themeLayout;

    public final LinearLayout wallpaperLayout;

    public final LinearLayout widgetLayout;

    /**
     * Filled from ID pb.
     */
    public final ProgressBar progressBar;

    /**
     * Filled from ID rcViewWallpaper.
     */
    public final RecyclerView wallpaperRecycler;

    /**
     * Not looked up by ID: bind casts the root view itself, so this is the same object getRoot
     * returns.
     */
    public final RelativeLayout rootContainer;

    /**
     * The three tab icons come from tabIvTheme, tabIvWallpaper and tabIvWidget, and the matching
     * labels further down come from tabTvTheme, tabTvWallpaper and tabTvWidget.
     */
    public final ImageView themeTabIcon;

    public final ImageView wallpaperTabIcon;

    public final ImageView widgetTabIcon;

    public final TabLayout tabLayout;

    public final TextViewExt themeTabLabel;

    public final TextViewExt wallpaperTabLabel;

    public final TextViewExt widgetTabLabel;

    /**
     * Filled from ID tutorialView.
     */
    public final TutorialView tutorialView;

    /**
     * Filled from ID tvError.
     */
    public final TextViewExt errorText;

    /**
     * Filled from ID tvGetFreeWallpaper.
     */
    public final TextViewExt getWallpaperText;

    /**
     * Filled from ID viewPager, the last lookup in the chain.
     */
    public final ViewPager viewPager;

    /**
     * Private so that instances come only from bind, which passes views it has already checked to
     * be non-null; the argument order must match the field order used there.
     */
    private ThemeActivityBinding(RelativeLayout root, RelativeLayout adsLoadingSplash,
            TextViewExt btTryAgain, FrameLayout wallpaperFrame, LinearLayout bottomLayout,
            LinearLayout themeLayout, LinearLayout wallpaperLayout, LinearLayout widgetLayout,
            ProgressBar progressBar, RecyclerView wallpaperRecycler, RelativeLayout rootContainer,
            ImageView themeTabIcon, ImageView wallpaperTabIcon, ImageView widgetTabIcon,
            TabLayout tabLayout, TextViewExt themeTabLabel, TextViewExt wallpaperTabLabel,
            TextViewExt widgetTabLabel, TutorialView tutorialView, TextViewExt errorText,
            TextViewExt getWallpaperText, ViewPager viewPager) {
        this.root = root;
        this.adsLoadingSplash = adsLoadingSplash;
        this.btTryAgain = btTryAgain;
        this.wallpaperFrame = wallpaperFrame;
        this.bottomLayout = bottomLayout;
        this.themeLayout = themeLayout;
        this.wallpaperLayout = wallpaperLayout;
        this.widgetLayout = widgetLayout;
        this.progressBar = progressBar;
        this.wallpaperRecycler = wallpaperRecycler;
        this.rootContainer = rootContainer;
        this.themeTabIcon = themeTabIcon;
        this.wallpaperTabIcon = wallpaperTabIcon;
        this.widgetTabIcon = widgetTabIcon;
        this.tabLayout = tabLayout;
        this.themeTabLabel = themeTabLabel;
        this.wallpaperTabLabel = wallpaperTabLabel;
        this.widgetTabLabel = widgetTabLabel;
        this.tutorialView = tutorialView;
        this.errorText = errorText;
        this.getWallpaperText = getWallpaperText;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent, so nothing is attached, and the root element's layout_ attributes are
     * not turned into layout parameters.
     */
    public static ThemeActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThemeActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        // The inflater is told not to attach, and attaching happens by hand below; with
        // attachToRoot true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_theme, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ThemeActivityBinding bind(View rootView) {
        // id is reassigned before each lookup and still holds the failed one when a null check
        // stops the chain. For example, if llTheme is absent, the first four lookups succeed, id
        // holds R.id.llTheme, and the message ends with that resource's name.
        int id;
        id = R.id.ads_loading_splash_openapp;
        RelativeLayout adsLoadingSplash = ViewFinder.findChildViewById(rootView, id);
        if (adsLoadingSplash != null) {
            id = R.id.btTryAgain;
            TextViewExt btTryAgain = ViewFinder.findChildViewById(rootView, id);
            if (btTryAgain != null) {
                id = R.id.flWallpaper;
                FrameLayout wallpaperFrame = ViewFinder.findChildViewById(rootView, id);
                if (wallpaperFrame != null) {
                    id = R.id.llBottom;
                    LinearLayout bottomLayout = ViewFinder.findChildViewById(rootView, id);
                    if (bottomLayout != null) {
                        id = R.id.llTheme;
                        LinearLayout themeLayout = ViewFinder.findChildViewById(rootView, id);
                        if (themeLayout != null) {
                            id = R.id.llWallpaper;
                            LinearLayout wallpaperLayout = ViewFinder.findChildViewById(rootView, id);
                            if (wallpaperLayout != null) {
                                id = R.id.llWidget;
                                LinearLayout widgetLayout = ViewFinder.findChildViewById(rootView, id);
                                if (widgetLayout != null) {
                                    id = R.id.pb;
                                    ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
                                    if (progressBar != null) {
                                        id = R.id.rcViewWallpaper;
                                        RecyclerView wallpaperRecycler = ViewFinder.findChildViewById(rootView, id);
                                        if (wallpaperRecycler != null) {
                                            // The cast comes only after nine successful lookups. A
                                            // root that is not a RelativeLayout therefore throws
                                            // ClassCastException only when those children are
                                            // present, and otherwise the missing-view exception is
                                            // thrown first.
                                            RelativeLayout rootContainer = (RelativeLayout) rootView;
                                            id = R.id.tabIvTheme;
                                            ImageView themeTabIcon = ViewFinder.findChildViewById(rootView, id);
                                            if (themeTabIcon != null) {
                                                id = R.id.tabIvWallpaper;
                                                ImageView wallpaperTabIcon = ViewFinder.findChildViewById(rootView, id);
                                                if (wallpaperTabIcon != null) {
                                                    id = R.id.tabIvWidget;
                                                    ImageView widgetTabIcon = ViewFinder.findChildViewById(rootView, id);
                                                    if (widgetTabIcon != null) {
                                                        id = R.id.tabLayout;
                                                        TabLayout tabLayout = ViewFinder.findChildViewById(rootView, id);
                                                        if (tabLayout != null) {
                                                            id = R.id.tabTvTheme;
                                                            TextViewExt themeTabLabel = ViewFinder.findChildViewById(rootView, id);
                                                            if (themeTabLabel != null) {
                                                                id = R.id.tabTvWallpaper;
                                                                TextViewExt wallpaperTabLabel = ViewFinder.findChildViewById(rootView, id);
                                                                if (wallpaperTabLabel != null) {
                                                                    id = R.id.tabTvWidget;
                                                                    TextViewExt widgetTabLabel = ViewFinder.findChildViewById(rootView, id);
                                                                    if (widgetTabLabel != null) {
                                                                        id = R.id.tutorialView;
                                                                        TutorialView tutorialView = ViewFinder.findChildViewById(rootView, id);
                                                                        if (tutorialView != null) {
                                                                            id = R.id.tvError;
                                                                            TextViewExt errorText = ViewFinder.findChildViewById(rootView, id);
                                                                            if (errorText != null) {
                                                                                id = R.id.tvGetFreeWallpaper;
                                                                                TextViewExt getWallpaperText = ViewFinder.findChildViewById(rootView, id);
                                                                                if (getWallpaperText != null) {
                                                                                    id = R.id.viewPager;
                                                                                    ViewPager viewPager = ViewFinder.findChildViewById(rootView, id);
                                                                                    if (viewPager != null) {
                                                                                        // All twenty lookups succeeded here; rootContainer
                                                                                        // is passed twice, once as root and once for its own
                                                                                        // field.
                                                                                        return new ThemeActivityBinding(rootContainer, adsLoadingSplash, btTryAgain, wallpaperFrame, bottomLayout, themeLayout, wallpaperLayout, widgetLayout, progressBar, wallpaperRecycler, rootContainer, themeTabIcon, wallpaperTabIcon, widgetTabIcon, tabLayout, themeTabLabel, wallpaperTabLabel, widgetTabLabel, tutorialView, errorText, getWallpaperText, viewPager);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored integer
        // into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
