/*
 * Binds the app-picker screen: a RelativeLayout root with an action bar (back button and title), a
 * search field and icon, a RecyclerView of apps, and a bottom banner area with an ad banner
 * layout. Callers inflate the touch_choose_app layout through this class or bind an existing root.
 * bind resolves nine required children in a fixed order and returns an immutable holder. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class TouchChooseAppBinding {
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.rlActionbar, the bar that holds the back button and title.
   */
  public final RelativeLayout actionBar;

  /**
   * bannerBottom is R.id.banner_bottom and adBanner is R.id.rootAdBanner. Both are required, so
   * the layout must always include the banner views even if no ad is shown.
   */
  public final RelativeLayout bannerBottom;

  public final LinearLayout backButton;

  public final BannerAdsLayout adBanner;

  public final RelativeLayout content;

  /**
   * searchInput is R.id.etSearch and searchIcon is R.id.ivSearch.
   */
  public final EditTextExt searchInput;

  public final ImageView searchIcon;

  public final TextViewExt title;

  /**
   * The app list comes from R.id.rcView. Only the view is bound here; its adapter and layout
   * manager must be set by the caller.
   */
  public final RecyclerView appList;

  /**
   * Parameter order follows the field order, not the lookup order in bind, so new views must be
   * matched by name.
   */
  private TouchChooseAppBinding(RelativeLayout rootView, RelativeLayout actionBar,
      RelativeLayout bannerBottom, LinearLayout backButton,
      BannerAdsLayout adBanner, RelativeLayout content,
      EditTextExt searchInput, ImageView searchIcon, TextViewExt title,
      RecyclerView appList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bannerBottom = bannerBottom;
    this.backButton = backButton;
    this.adBanner = adBanner;
    this.content = content;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.title = title;
    this.appList = appList;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root then has no layout parameters from a parent
   * until it is added somewhere.
   */
  public static TouchChooseAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added by hand only on request, which requires a non-null
   * parent in that case.
   */
  public static TouchChooseAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.touch_choose_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as banner_bottom, etSearch, ivSearch, llBack, rcView, rlActionbar, rlContent,
   * rootAdBanner and tvTitle. If rcView were missing, the first four would succeed, id would be
   * R.id.rcView at the break, and the exception would name that resource.
   */
  public static TouchChooseAppBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.banner_bottom;
      RelativeLayout bannerBottom = ViewFinder.findChildViewById(rootView, id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditTextExt searchInput = ViewFinder.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView searchIcon = ViewFinder.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout backButton = ViewFinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView appList = ViewFinder.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionBar = ViewFinder.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout content = ViewFinder.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      BannerAdsLayout adBanner = ViewFinder.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a RelativeLayout for the
      // cast.
      return new TouchChooseAppBinding((RelativeLayout) rootView, actionBar, bannerBottom,
          backButton, adBanner, content, searchInput, searchIcon, title, appList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
