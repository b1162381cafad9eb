/*
 * Binds the view_banner_theme layout, whose RelativeLayout root holds an ImageView, two plain View
 * children, two TextViewExt views and a ViewPagerSMBanner. inflate creates the layout and passes
 * its root to bind, which resolves six children in order and throws a NullPointerException naming
 * the first absent ID. The root appears twice in the result, as root and as bannerRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.widget.ViewPagerSMBanner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class ViewBannerThemeBinding {
  private final RelativeLayout root;

  public final ImageView bannerClose;

  public final View topLine;

  public final View bottomLine;

  public final TextViewExt title;

  public final TextViewExt tryText;

  /**
   * Same object as root: bind assigns rootView cast to RelativeLayout rather than looking up an
   * ID.
   */
  public final RelativeLayout bannerRoot;

  public final ViewPagerSMBanner bannerPager;

  private ViewBannerThemeBinding(RelativeLayout root, ImageView bannerClose, View topLine,
      View bottomLine, TextViewExt title, TextViewExt tryText, RelativeLayout bannerRoot,
      ViewPagerSMBanner bannerPager) {
    this.root = root;
    this.bannerClose = bannerClose;
    this.topLine = topLine;
    this.bottomLine = bottomLine;
    this.title = title;
    this.tryText = tryText;
    this.bannerRoot = bannerRoot;
    this.bannerPager = bannerPager;
  }

  /**
   * id is set before each of the six lookups so a break reports the failing one; bannerRoot is
   * taken between the fifth and sixth without touching id.
   */
  @NonNull
  public static ViewBannerThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerIvClose;
      ImageView bannerClose = ViewFinder.findChildViewById(rootView, R.id.bannerIvClose);
      if (bannerClose == null) {
        break missingId;
      }

      id = R.id.bannerLine0;
      View topLine = ViewFinder.findChildViewById(rootView, R.id.bannerLine0);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.bannerLine1;
      View bottomLine = ViewFinder.findChildViewById(rootView, R.id.bannerLine1);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bannerTvTitle;
      TextViewExt title = ViewFinder.findChildViewById(rootView, R.id.bannerTvTitle);
      if (title == null) {
        break missingId;
      }

      id = R.id.bannerTvTry;
      TextViewExt tryText = ViewFinder.findChildViewById(rootView, R.id.bannerTvTry);
      if (tryText == null) {
        break missingId;
      }

      // For a root that is not a RelativeLayout, this cast throws ClassCastException before
      // vpBanner is checked, so a wrong root type is reported ahead of a missing pager.
      RelativeLayout bannerRoot = (RelativeLayout) rootView;

      id = R.id.vpBanner;
      ViewPagerSMBanner bannerPager = ViewFinder.findChildViewById(rootView, R.id.vpBanner);
      if (bannerPager == null) {
        break missingId;
      }

      return new ViewBannerThemeBinding((RelativeLayout) rootView, bannerClose, topLine, bottomLine,
          title, tryText, bannerRoot, bannerPager);
    }
    // Only breaks reach here; with, say, the pager missing, five lookups succeeded and id holds
    // R.id.vpBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBannerThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind receives the inflated root; addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_banner_theme, parent, false);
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
