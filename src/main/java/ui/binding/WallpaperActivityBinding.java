/*
 * Holds typed references to the views of the wallpaper_activity layout: a back container, an
 * action bar, a RecyclerView, two banner holders and two text labels. inflate creates the tree,
 * attaching it to a parent only on request. bind resolves each child by id and returns a binding
 * only when every lookup finds a view. rootLayout is not looked up; it is the root itself, so it
 * and getRoot refer to the same RelativeLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class WallpaperActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerBottom;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BannerAdsLayout rootAdBanner;

  @NonNull
  public final TextViewExt tvGetFree;

  @NonNull
  public final TextViewExt tvTitle;

  /**
   * Private, so bind is the only caller; it passes the root twice, once as rootView and once as
   * rootLayout.
   */
  private WallpaperActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerBottom, @NonNull LinearLayout llBack,
      @NonNull RecyclerView rcView, @NonNull RelativeLayout rlActionbar,
      @NonNull RelativeLayout rootLayout, @NonNull BannerAdsLayout rootAdBanner,
      @NonNull TextViewExt tvGetFree, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.bannerBottom = bannerBottom;
    this.llBack = llBack;
    this.rcView = rcView;
    this.rlActionbar = rlActionbar;
    this.rootLayout = rootLayout;
    this.rootAdBanner = rootAdBanner;
    this.tvGetFree = tvGetFree;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.wallpaper_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Seven lookups run in order; the first null result breaks out with id still holding that
    // lookup's id.
    missingId: {
      id = R.id.banner_bottom;
      RelativeLayout bannerBottom = ViewFinder.findChildViewById(rootView, id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewFinder.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewFinder.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewFinder.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      // Cast before the rootAdBanner lookup, so a root of another type throws ClassCastException
      // even if later views are missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rootAdBanner;
      BannerAdsLayout rootAdBanner = ViewFinder.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.tvGetFree;
      TextViewExt tvGetFree = ViewFinder.findChildViewById(rootView, id);
      if (tvGetFree == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WallpaperActivityBinding((RelativeLayout) rootView, bannerBottom, llBack, rcView,
          rlActionbar, rootLayout, rootAdBanner, tvGetFree, tvTitle);
    }
    // For example, a layout without tvGetFree passes the first five lookups, breaks with id equal
    // to R.id.tvGetFree, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
