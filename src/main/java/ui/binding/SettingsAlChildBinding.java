/*
 * Binds the activity_settings_al_child screen. Its RelativeLayout root holds an action bar with
 * back button and title, a content area with a progress bar and a RecyclerView, and a bottom
 * banner with an ad container. inflate creates the layout and passes the root to bind, which
 * checks eight children by ID. bind then exposes the root twice, as getRoot() and as rootLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class SettingsAlChildBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerBottom;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final BannerAdsLayout rootAdBanner;

  @NonNull
  public final TextViewExt tvTitle;

  /**
   * Arguments are positional, and five share the type RelativeLayout (root, bannerBottom,
   * rlActionbar, rootLayout, rlContent). A reordering that keeps those types lined up still
   * compiles but assigns the wrong views.
   */
  private SettingsAlChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerBottom, @NonNull LinearLayout llBack,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlActionbar, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rlContent, @NonNull BannerAdsLayout rootAdBanner,
      @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.bannerBottom = bannerBottom;
    this.llBack = llBack;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlActionbar = rlActionbar;
    this.rootLayout = rootLayout;
    this.rlContent = rlContent;
    this.rootAdBanner = rootAdBanner;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAlChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAlChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the screen's own root instead of the parent. Any
    // attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_settings_al_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAlChildBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the ID being searched, so the first null breaks out with id
    // naming the view to report. Later IDs are left unchecked.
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

      // The field names differ from the IDs here: progressBar comes from R.id.pb, and recyclerView
      // below from R.id.rcView. The exception message shows the ID name, not the field name.
      id = R.id.pb;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewFinder.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      // the root view itself is also exposed as a layout field
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The rootLayout cast above runs before this lookup and touches no ID. A root that is not a
      // RelativeLayout therefore throws ClassCastException even when rlContent or a later view is
      // also missing.
      id = R.id.rlContent;
      RelativeLayout rlContent = ViewFinder.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      BannerAdsLayout rootAdBanner = ViewFinder.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootLayout is passed both as the private root and as the public rootLayout field, so
      // getRoot() and rootLayout return the same object.
      return new SettingsAlChildBinding(rootLayout, bannerBottom, llBack, progressBar,
          recyclerView, rlActionbar, rootLayout, rlContent, rootAdBanner, tvTitle);
    }
    // Reached only by a break; id is the first absent view's ID, turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
