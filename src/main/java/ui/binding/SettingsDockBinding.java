/*
 * Holds typed references to every view the dock settings screen needs. The binding is built either
 * by inflating that screen's layout or by binding an already inflated root. Construction goes
 * through bind, which looks up sixteen children by id in order and builds the object only when all
 * of them are present. Otherwise it throws with the name of the first absent id. The root is kept
 * private and exposed through getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class SettingsDockBinding {
  /**
   * Outermost view of the layout; it is kept private so callers use getRoot.
   */
  private final RelativeLayout rootView;

  public final AppCompatCheckBox viewPagerCheckBox;

  public final CardView cardView0;

  public final CardView cardView1;

  public final CardView cardView2;

  public final LinearLayout alShortcutLayout;

  public final LinearLayout backLayout;

  public final LinearLayout sizeLayout;

  public final TemplateView nativeTemplateView;

  public final RelativeLayout actionBarLayout;

  public final RelativeLayout contentLayout;

  public final RelativeLayout viewPagerLayout;

  public final ScrollView scrollView;

  public final TextViewExt sizeExtText;

  public final TextViewExt sizeTitleText;

  public final TextViewExt titleText;

  public final TextViewExt viewPagerTitleText;

  private SettingsDockBinding(RelativeLayout rootView,
      ScrollView scrollView,
      CardView cardView0,
      CardView cardView1,
      CardView cardView2,
      AppCompatCheckBox viewPagerCheckBox,
      LinearLayout alShortcutLayout,
      LinearLayout backLayout,
      LinearLayout sizeLayout,
      TemplateView nativeTemplateView,
      RelativeLayout actionBarLayout,
      RelativeLayout contentLayout,
      RelativeLayout viewPagerLayout,
      TextViewExt sizeExtText,
      TextViewExt sizeTitleText,
      TextViewExt titleText,
      TextViewExt viewPagerTitleText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.cardView0 = cardView0;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.viewPagerCheckBox = viewPagerCheckBox;
    this.alShortcutLayout = alShortcutLayout;
    this.backLayout = backLayout;
    this.sizeLayout = sizeLayout;
    this.nativeTemplateView = nativeTemplateView;
    this.actionBarLayout = actionBarLayout;
    this.contentLayout = contentLayout;
    this.viewPagerLayout = viewPagerLayout;
    this.sizeExtText = sizeExtText;
    this.sizeTitleText = sizeTitleText;
    this.titleText = titleText;
    this.viewPagerTitleText = viewPagerTitleText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form for use with no parent: nothing is attached, and no parent layout params
   * are applied to the root.
   */
  public static SettingsDockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView lets bind run on the same root in
   * both cases. Passing attachToParent true with a null parent fails at addView.
   */
  public static SettingsDockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_dock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so when a lookup returns null and control breaks out of the
   * labeled block, id names exactly the view that was missing. Example: if cardView1 is found but
   * cardView2 is not, cardView2's resource name goes into the message and the later ids are never
   * checked.
   */
  public static SettingsDockBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_settings_dock_all;
      ScrollView scrollView = ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.cardView0;
      CardView cardView0 = ViewFinder.findChildViewById(rootView, id);
      if (cardView0 == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewFinder.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewFinder.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cbViewPager;
      AppCompatCheckBox viewPagerCheckBox = ViewFinder.findChildViewById(rootView, id);
      if (viewPagerCheckBox == null) {
        break missingId;
      }

      id = R.id.llAlShortcut;
      LinearLayout alShortcutLayout = ViewFinder.findChildViewById(rootView, id);
      if (alShortcutLayout == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout backLayout = ViewFinder.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout sizeLayout = ViewFinder.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      // The ad template view is required like the rest, so a layout without it cannot be bound.
      id = R.id.nativeTemplateView_medium;
      TemplateView nativeTemplateView = ViewFinder.findChildViewById(rootView, id);
      if (nativeTemplateView == null) {
        break missingId;
      }

      // rlActionbar is the same id that SettingsBaseActivity looks for when coloring the action
      // bar in dark mode.
      id = R.id.rlActionbar;
      RelativeLayout actionBarLayout = ViewFinder.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rlViewPager;
      RelativeLayout viewPagerLayout = ViewFinder.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      id = R.id.sizeTvTitle;
      TextViewExt sizeExtText = ViewFinder.findChildViewById(rootView, id);
      if (sizeExtText == null) {
        break missingId;
      }

      id = R.id.tvSizeExt;
      TextViewExt sizeTitleText = ViewFinder.findChildViewById(rootView, id);
      if (sizeTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTitleViewPager;
      TextViewExt viewPagerTitleText = ViewFinder.findChildViewById(rootView, id);
      if (viewPagerTitleText == null) {
        break missingId;
      }

      // Arguments follow the private constructor's order, not the order of the field declarations.
      // The RelativeLayout cast throws if the layout root is of another type.
      return new SettingsDockBinding((RelativeLayout) rootView, scrollView, cardView0, cardView1,
          cardView2, viewPagerCheckBox, alShortcutLayout, backLayout, sizeLayout,
          nativeTemplateView, actionBarLayout, contentLayout, viewPagerLayout, sizeExtText,
          sizeTitleText, titleText, viewPagerTitleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. As a
    // result, a missing view fails at bind time with a NullPointerException naming it, rather than
    // at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
