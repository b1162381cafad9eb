/*
 * Binds the transformer settings layout to typed fields. inflate creates
 * R.layout.activity_settings_transformer and passes its root to bind, which looks up nine children
 * by ID in order and throws a NullPointerException naming the first absent one. The private
 * constructor stores the results in final fields. Two fields, root and rootLayout, hold the same
 * object, the root view itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class ActivitySettingsTransformerBinding {
  private final RelativeLayout root;

  public final CardView cvDemo;

  public final RelativeLayout bannerBottom;

  public final LinearLayout llBack;

  public final RecyclerView rcView;

  public final RelativeLayout rlActionbar;

  /**
   * Not looked up by ID: bind fills it with rootView cast to RelativeLayout, so it is the same
   * object that root holds and getRoot returns.
   */
  public final RelativeLayout rootLayout;

  public final RelativeLayout rlContent;

  public final BannerAdsLayout rootAdBanner;

  public final TextViewExt tvTitle;

  public final ViewPager viewPager;

  private ActivitySettingsTransformerBinding(RelativeLayout root, CardView cvDemo,
      RelativeLayout bannerBottom, LinearLayout llBack, RecyclerView rcView,
      RelativeLayout rlActionbar, RelativeLayout rootLayout, RelativeLayout rlContent,
      BannerAdsLayout rootAdBanner, TextViewExt tvTitle, ViewPager viewPager) {
    this.root = root;
    this.cvDemo = cvDemo;
    this.bannerBottom = bannerBottom;
    this.llBack = llBack;
    this.rcView = rcView;
    this.rlActionbar = rlActionbar;
    this.rootLayout = rootLayout;
    this.rlContent = rlContent;
    this.rootAdBanner = rootAdBanner;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * id is set before each lookup, and a null result breaks out of the labeled block to the error
   * path with that ID still held.
   */
  @NonNull
  public static ActivitySettingsTransformerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_settings_transformer_cvDemo;
      CardView cvDemo = ViewFinder.findChildViewById(rootView, R.id.activity_settings_transformer_cvDemo);
      if (cvDemo == null) {
        break missingId;
      }

      id = R.id.banner_bottom;
      RelativeLayout bannerBottom = ViewFinder.findChildViewById(rootView, R.id.banner_bottom);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewFinder.findChildViewById(rootView, R.id.llBack);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewFinder.findChildViewById(rootView, R.id.rcView);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewFinder.findChildViewById(rootView, R.id.rlActionbar);
      if (rlActionbar == null) {
        break missingId;
      }

      // No id assignment precedes this line because nothing is looked up; the cast throws
      // ClassCastException for a root that is not a RelativeLayout, before rlContent and the later
      // lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewFinder.findChildViewById(rootView, R.id.rlContent);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      BannerAdsLayout rootAdBanner = ViewFinder.findChildViewById(rootView, R.id.rootAdBanner);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewFinder.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // If only the pager is missing, eight lookups succeed and the message names R.id.vp, the
      // last ID assigned.
      id = R.id.vp;
      ViewPager viewPager = ViewFinder.findChildViewById(rootView, R.id.vp);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySettingsTransformerBinding((RelativeLayout) rootView, cvDemo,
          bannerBottom, llBack, rcView, rlActionbar, rootLayout, rlContent, rootAdBanner, tvTitle,
          viewPager);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivitySettingsTransformerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsTransformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching happens below, so bind always
    // gets the inflated view.
    View root = inflater.inflate(R.layout.activity_settings_transformer, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
