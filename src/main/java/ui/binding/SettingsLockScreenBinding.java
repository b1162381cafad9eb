/*
 * Binds the activity_settings_lock_screen layout: a RelativeLayout root with an action bar, and a
 * scrolling area with enable and security switches. It also holds PIN and pattern choices, each
 * with an icon and a checkbox, text entries for wallpaper and custom layout, a tutorial view and a
 * bottom ad banner. inflate creates the layout and hands its root to bind, which is also usable on
 * an existing view. bind looks up all twenty-three children in a fixed order. It either returns a
 * fully populated holder or throws for the first one that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.ralrefen.openlauncher.widget.TutorialView;
import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class SettingsLockScreenBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.activity_settings_lock_screen_pattern_iv, and pinIv from
   * R.id.activity_settings_lock_screen_pin_iv. An error about either view shows these long ID
   * names.
   */
  @NonNull
  public final ImageView patternIv;

  @NonNull
  public final ImageView pinIv;

  @NonNull
  public final RelativeLayout bannerBottom;

  /**
   * Filled from R.id.cardView0, so the reported ID differs from the field name.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Filled from R.id.cbPIN; rlPin likewise comes from R.id.rlPIN. Both differ only in case from
   * the field name.
   */
  @NonNull
  public final AppCompatCheckBox cbPin;

  @NonNull
  public final AppCompatCheckBox cbPattern;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlEnable;

  @NonNull
  public final RelativeLayout rlPin;

  @NonNull
  public final RelativeLayout rlPattern;

  @NonNull
  public final RelativeLayout rlSecurity;

  @NonNull
  public final BannerAdsLayout rootAdBanner;

  @NonNull
  public final ScrollView svAll;

  @NonNull
  public final Switch swEnable;

  @NonNull
  public final Switch swSecurity;

  @NonNull
  public final TutorialView tutorialView;

  @NonNull
  public final TextViewExt tvChangeWallpaper;

  @NonNull
  public final TextViewExt tvCustomLayout;

  @NonNull
  public final TextViewExt tvEnable;

  @NonNull
  public final TextViewExt tvSecurity;

  @NonNull
  public final TextViewExt tvTitle;

  /**
   * Every argument is positional, and several types repeat: seven RelativeLayouts, five
   * TextViewExts, two Switches, two checkboxes and two ImageViews. Swapping two values of the same
   * type in bind's call compiles silently, for example swEnable with swSecurity. That would wire
   * each switch to the other's field.
   */
  private SettingsLockScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView patternIv,
      @NonNull ImageView pinIv, @NonNull RelativeLayout bannerBottom, @NonNull CardView cardView,
      @NonNull AppCompatCheckBox cbPin, @NonNull AppCompatCheckBox cbPattern,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlActionbar,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlEnable,
      @NonNull RelativeLayout rlPin, @NonNull RelativeLayout rlPattern,
      @NonNull RelativeLayout rlSecurity, @NonNull BannerAdsLayout rootAdBanner,
      @NonNull ScrollView svAll, @NonNull Switch swEnable, @NonNull Switch swSecurity,
      @NonNull TutorialView tutorialView, @NonNull TextViewExt tvChangeWallpaper,
      @NonNull TextViewExt tvCustomLayout, @NonNull TextViewExt tvEnable,
      @NonNull TextViewExt tvSecurity, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.patternIv = patternIv;
    this.pinIv = pinIv;
    this.bannerBottom = bannerBottom;
    this.cardView = cardView;
    this.cbPin = cbPin;
    this.cbPattern = cbPattern;
    this.llBack = llBack;
    this.rlActionbar = rlActionbar;
    this.rlContent = rlContent;
    this.rlEnable = rlEnable;
    this.rlPin = rlPin;
    this.rlPattern = rlPattern;
    this.rlSecurity = rlSecurity;
    this.rootAdBanner = rootAdBanner;
    this.svAll = svAll;
    this.swEnable = swEnable;
    this.swSecurity = swSecurity;
    this.tutorialView = tutorialView;
    this.tvChangeWallpaper = tvChangeWallpaper;
    this.tvCustomLayout = tvCustomLayout;
    this.tvEnable = tvEnable;
    this.tvSecurity = tvSecurity;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is returned detached, and the layout gets
    // no parent-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the screen's own root. Attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLockScreenBinding bind(@NonNull View rootView) {
    int id;
    // All lookups follow the same pattern: id is set, the view is searched, and a null breaks out
    // of this block. Because the assignment comes first, id always names the first missing view.
    // If several are absent, only the earliest in this order is reported.
    missingId: {
      // The lookup order sets which view an error reports first. It starts with the two icons and
      // ends with tvTitle. Moving a lookup changes which ID the exception names when more than one
      // view is absent.
      id = R.id.activity_settings_lock_screen_pattern_iv;
      ImageView patternIv = ViewFinder.findChildViewById(rootView, id);
      if (patternIv == null) {
        break missingId;
      }

      id = R.id.activity_settings_lock_screen_pin_iv;
      ImageView pinIv = ViewFinder.findChildViewById(rootView, id);
      if (pinIv == null) {
        break missingId;
      }

      id = R.id.banner_bottom;
      RelativeLayout bannerBottom = ViewFinder.findChildViewById(rootView, id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.cardView0;
      CardView cardView = ViewFinder.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cbPIN;
      AppCompatCheckBox cbPin = ViewFinder.findChildViewById(rootView, id);
      if (cbPin == null) {
        break missingId;
      }

      id = R.id.cbPattern;
      AppCompatCheckBox cbPattern = ViewFinder.findChildViewById(rootView, id);
      if (cbPattern == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewFinder.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewFinder.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewFinder.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlEnable;
      RelativeLayout rlEnable = ViewFinder.findChildViewById(rootView, id);
      if (rlEnable == null) {
        break missingId;
      }

      // The ID spelling rlPIN must match the layout exactly. A lookup under the field name rlPin
      // would find nothing and break out here.
      id = R.id.rlPIN;
      RelativeLayout rlPin = ViewFinder.findChildViewById(rootView, id);
      if (rlPin == null) {
        break missingId;
      }

      id = R.id.rlPattern;
      RelativeLayout rlPattern = ViewFinder.findChildViewById(rootView, id);
      if (rlPattern == null) {
        break missingId;
      }

      id = R.id.rlSecurity;
      RelativeLayout rlSecurity = ViewFinder.findChildViewById(rootView, id);
      if (rlSecurity == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      BannerAdsLayout rootAdBanner = ViewFinder.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.svAll;
      ScrollView svAll = ViewFinder.findChildViewById(rootView, id);
      if (svAll == null) {
        break missingId;
      }

      id = R.id.swEnable;
      Switch swEnable = ViewFinder.findChildViewById(rootView, id);
      if (swEnable == null) {
        break missingId;
      }

      id = R.id.swSecurity;
      Switch swSecurity = ViewFinder.findChildViewById(rootView, id);
      if (swSecurity == null) {
        break missingId;
      }

      // tutorialView must exist in every variant of this layout the app inflates, like all the
      // other views here, or bind throws instead of returning.
      id = R.id.tutorialView;
      TutorialView tutorialView = ViewFinder.findChildViewById(rootView, id);
      if (tutorialView == null) {
        break missingId;
      }

      id = R.id.tvChangeWallpaper;
      TextViewExt tvChangeWallpaper = ViewFinder.findChildViewById(rootView, id);
      if (tvChangeWallpaper == null) {
        break missingId;
      }

      id = R.id.tvCustomLayout;
      TextViewExt tvCustomLayout = ViewFinder.findChildViewById(rootView, id);
      if (tvCustomLayout == null) {
        break missingId;
      }

      id = R.id.tvEnable;
      TextViewExt tvEnable = ViewFinder.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tvSecurity;
      TextViewExt tvSecurity = ViewFinder.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException. The cast is
      // reached only after all twenty-three lookups succeed. The argument order must track the
      // constructor parameter order exactly.
      return new SettingsLockScreenBinding((RelativeLayout) rootView, patternIv, pinIv,
          bannerBottom, cardView, cbPin, cbPattern, llBack, rlActionbar, rlContent, rlEnable,
          rlPin, rlPattern, rlSecurity, rootAdBanner, svAll, swEnable, swSecurity, tutorialView,
          tvChangeWallpaper, tvCustomLayout, tvEnable, tvSecurity, tvTitle);
    }
    // Reached only by a break; getResourceName turns the first absent view's ID into its full name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
