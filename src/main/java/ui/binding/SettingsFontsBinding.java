/*
 * Binds the activity_settings_fonts screen: an action bar with a back LinearLayout, title and
 * favorite ImageView, a header line, a RecyclerView, and a bottom banner area with a
 * BannerAdsLayout. inflate produces the RelativeLayout root, and bind resolves each of nine child
 * ids in turn. It returns a binding only when all nine lookups succeed, and otherwise throws with
 * the first missing id's name. The root doubles as the container field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class SettingsFontsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final BannerAdsLayout adBanner;

  @NonNull
  public final RelativeLayout bannerBottom;

  /**
   * Set to the root itself in bind, so it is the same RelativeLayout that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final View headerLine;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewExt title;

  /**
   * Parameters follow bind's lookup order rather than field order. Five are RelativeLayout, so a
   * swapped argument among them still compiles and binds the wrong view.
   */
  private SettingsFontsBinding(@NonNull RelativeLayout rootView, @NonNull TextViewExt title,
      @NonNull View headerLine, @NonNull RelativeLayout container,
      @NonNull RelativeLayout bannerBottom, @NonNull ImageView favorite,
      @NonNull LinearLayout back, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout actionbar, @NonNull RelativeLayout content,
      @NonNull BannerAdsLayout adBanner) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adBanner = adBanner;
    this.bannerBottom = bannerBottom;
    this.container = container;
    this.content = content;
    this.favorite = favorite;
    this.headerLine = headerLine;
    this.back = back;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFontsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has none to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches separately via addView; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFontsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_settings_fonts_actionbar_tvTitle;
      TextViewExt title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.activity_settings_fonts_headerLine;
      View headerLine = ViewFinder.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-view path. A root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.banner_bottom;
      RelativeLayout bannerBottom = ViewFinder.findChildViewById(rootView, id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView favorite = ViewFinder.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout back = ViewFinder.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionbar = ViewFinder.findChildViewById(rootView, id);
      if (actionbar == null) {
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

      return new SettingsFontsBinding((RelativeLayout) rootView, title, headerLine, container,
          bannerBottom, favorite, back, recyclerView, actionbar, content, adBanner);
    }
    // Only reached through a break, with id still set to the resource that failed. For example, it
    // is R.id.rcView if the RecyclerView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
