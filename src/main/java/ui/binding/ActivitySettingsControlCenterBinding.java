/*
 * Binds the control center settings layout to typed fields, so callers reach its twenty child
 * views without repeated lookups. Either inflate overload creates
 * R.layout.activity_settings_control_center and hands the root to bind. bind looks up each child
 * by ID in a fixed order and stops at the first one that is absent. When every lookup succeeds,
 * the private constructor stores the views in final fields and getRoot returns the outer
 * RelativeLayout. Otherwise bind throws a NullPointerException naming the missing ID, so a partly
 * filled binding is never returned.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * Instances come only from bind or the inflate overloads, since the constructor is private, and
 * every field is final and set once.
 */
public final class ActivitySettingsControlCenterBinding {
  private final RelativeLayout root;

  public final ImageView accessibilityIcon;

  public final TextViewExt accessibilityAgree;

  public final TextViewExt accessibilityMessage;

  public final RelativeLayout bannerBottom;

  public final CardView cardView;

  public final LinearLayout backLayout;

  public final RecyclerView moreRecycler;

  public final RecyclerView recyclerView;

  public final RelativeLayout accessibilityLayout;

  public final RelativeLayout actionBar;

  public final RelativeLayout ccExtHome;

  public final AppCompatCheckBox ccExtHomeCheck;

  public final RelativeLayout contentLayout;

  public final RelativeLayout enableCcExt;

  public final AppCompatCheckBox enableCcExtCheck;

  public final RelativeLayout enableCenterExtAcc;

  public final AppCompatCheckBox enableCenterExtAccCheck;

  public final BannerAdsLayout adBanner;

  public final Switch enableSwitch;

  public final TextViewExt moreText;

  /**
   * Stores the arguments unchanged; bind calls it only after checking each looked-up view against
   * null, so the public fields never hold null.
   */
  private ActivitySettingsControlCenterBinding(RelativeLayout root, ImageView accessibilityIcon,
      TextViewExt accessibilityAgree, TextViewExt accessibilityMessage,
      RelativeLayout bannerBottom, CardView cardView, LinearLayout backLayout,
      RecyclerView moreRecycler, RecyclerView recyclerView,
      RelativeLayout accessibilityLayout, RelativeLayout actionBar, RelativeLayout ccExtHome,
      AppCompatCheckBox ccExtHomeCheck, RelativeLayout contentLayout,
      RelativeLayout enableCcExt, AppCompatCheckBox enableCcExtCheck,
      RelativeLayout enableCenterExtAcc, AppCompatCheckBox enableCenterExtAccCheck,
      BannerAdsLayout adBanner, Switch enableSwitch, TextViewExt moreText) {
    this.root = root;
    this.accessibilityIcon = accessibilityIcon;
    this.accessibilityAgree = accessibilityAgree;
    this.accessibilityMessage = accessibilityMessage;
    this.bannerBottom = bannerBottom;
    this.cardView = cardView;
    this.backLayout = backLayout;
    this.moreRecycler = moreRecycler;
    this.recyclerView = recyclerView;
    this.accessibilityLayout = accessibilityLayout;
    this.actionBar = actionBar;
    this.ccExtHome = ccExtHome;
    this.ccExtHomeCheck = ccExtHomeCheck;
    this.contentLayout = contentLayout;
    this.enableCcExt = enableCcExt;
    this.enableCcExtCheck = enableCcExtCheck;
    this.enableCenterExtAcc = enableCenterExtAcc;
    this.enableCenterExtAccCheck = enableCenterExtAccCheck;
    this.adBanner = adBanner;
    this.enableSwitch = enableSwitch;
    this.moreText = moreText;
  }

  /**
   * Resolves the twenty required children of rootView in the listed order, recording each ID in id
   * before its lookup so the failure path can report which one was absent. The root is cast to
   * RelativeLayout only after all lookups succeed.
   */
  @NonNull
  public static ActivitySettingsControlCenterBinding bind(@NonNull View rootView) {
    // Always assigned before any break, so it is definitely set when control leaves the labeled
    // block.
    int id;
    // A break exits this block and skips the return, sending control to the error lines below; the
    // block itself always ends in return.
    missingId: {
      id = R.id.accessibility_ivIcon;
      ImageView accessibilityIcon = ViewFinder.findChildViewById(rootView, R.id.accessibility_ivIcon);
      if (accessibilityIcon == null) {
        break missingId;
      }

      id = R.id.accessibilityTvAgree;
      TextViewExt accessibilityAgree = ViewFinder.findChildViewById(rootView, R.id.accessibilityTvAgree);
      if (accessibilityAgree == null) {
        break missingId;
      }

      id = R.id.accessibility_tvMsg;
      TextViewExt accessibilityMessage = ViewFinder.findChildViewById(rootView, R.id.accessibility_tvMsg);
      if (accessibilityMessage == null) {
        break missingId;
      }

      id = R.id.banner_bottom;
      RelativeLayout bannerBottom = ViewFinder.findChildViewById(rootView, R.id.banner_bottom);
      if (bannerBottom == null) {
        break missingId;
      }

      // For example, if the card view is absent, the five lookups above succeed, id now holds
      // R.id.cardView, and the message names that resource rather than a later one.
      id = R.id.cardView;
      CardView cardView = ViewFinder.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout backLayout = ViewFinder.findChildViewById(rootView, R.id.llBack);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.rcMore;
      RecyclerView moreRecycler = ViewFinder.findChildViewById(rootView, R.id.rcMore);
      if (moreRecycler == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, R.id.rcView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAccessibility;
      RelativeLayout accessibilityLayout = ViewFinder.findChildViewById(rootView, R.id.rlAccessibility);
      if (accessibilityLayout == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionBar = ViewFinder.findChildViewById(rootView, R.id.rlActionbar);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rlCCExtHome;
      RelativeLayout ccExtHome = ViewFinder.findChildViewById(rootView, R.id.rlCCExtHome);
      if (ccExtHome == null) {
        break missingId;
      }

      id = R.id.rlCCExtHomeCb;
      AppCompatCheckBox ccExtHomeCheck = ViewFinder.findChildViewById(rootView, R.id.rlCCExtHomeCb);
      if (ccExtHomeCheck == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout contentLayout = ViewFinder.findChildViewById(rootView, R.id.rlContent);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rlEnableCCExt;
      RelativeLayout enableCcExt = ViewFinder.findChildViewById(rootView, R.id.rlEnableCCExt);
      if (enableCcExt == null) {
        break missingId;
      }

      id = R.id.rlEnableCCExtCb;
      AppCompatCheckBox enableCcExtCheck = ViewFinder.findChildViewById(rootView, R.id.rlEnableCCExtCb);
      if (enableCcExtCheck == null) {
        break missingId;
      }

      id = R.id.rlEnableCenterExtAcc;
      RelativeLayout enableCenterExtAcc = ViewFinder.findChildViewById(rootView, R.id.rlEnableCenterExtAcc);
      if (enableCenterExtAcc == null) {
        break missingId;
      }

      id = R.id.rlEnableCenterExtAccCb;
      AppCompatCheckBox enableCenterExtAccCheck = ViewFinder.findChildViewById(rootView, R.id.rlEnableCenterExtAccCb);
      if (enableCenterExtAccCheck == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      BannerAdsLayout adBanner = ViewFinder.findChildViewById(rootView, R.id.rootAdBanner);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.swEnable;
      Switch enableSwitch = ViewFinder.findChildViewById(rootView, R.id.swEnable);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextViewExt moreText = ViewFinder.findChildViewById(rootView, R.id.tvMore);
      if (moreText == null) {
        break missingId;
      }

      // Assumes the layout's outer element is a RelativeLayout; otherwise this throws
      // ClassCastException instead of the missing-view message.
      return new ActivitySettingsControlCenterBinding((RelativeLayout) rootView, accessibilityIcon,
          accessibilityAgree, accessibilityMessage, bannerBottom, cardView, backLayout, moreRecycler,
          recyclerView, accessibilityLayout, actionBar, ccExtHome, ccExtHomeCheck, contentLayout,
          enableCcExt, enableCcExtCheck, enableCenterExtAcc, enableCenterExtAccCheck, adBanner,
          enableSwitch, moreText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static ActivitySettingsControlCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsControlCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: a given parent still supplies layout
    // parameters, and attaching is done by hand below, so bind receives the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_settings_control_center, parent, false);
    // parent must be non-null when attachToParent is true, and the view is added before bind runs,
    // so a missing child throws after the root is already in the parent.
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
