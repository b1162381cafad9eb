/*
 * Gathers the views of the weather settings screen: a RelativeLayout root and fourteen required
 * children. They cover the delay-time and units rows with their cards and value texts, plus the
 * action bar, scroll view and native template. bind resolves them by ID in a fixed order and
 * throws a NullPointerException naming the first ID whose lookup gives null, so the constructor
 * only ever receives non-null views. The inflate overloads build activity_settings_weather, add it
 * to the parent when asked, and finish in bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for activity_settings_weather. Several field names differ from their layout IDs:
 * cardView0 and cardView1 become cardDelayTime and cardUnits, and the *_tv IDs become the value
 * fields. Match fields by their ID lines, not by their names.
 */
public final class SettingsWeatherBinding {
  private final RelativeLayout root;

  /**
   * Bound from activity_settings_weather_delay_time_tv, not from tvDelayTimeMsg, which becomes
   * delayTimeMsg.
   */
  public final TextViewExt delayTimeValue;

  public final TextViewExt unitsValue;

  public final CardView cardDelayTime;

  public final CardView cardUnits;

  public final LinearLayout backLayout;

  public final LinearLayout delayTimeLayout;

  public final LinearLayout unitsLayout;

  public final TemplateView adTemplate;

  public final RelativeLayout actionBar;

  /**
   * Unlike in the dark-mode binding, rlContent is exposed here as contentLayout.
   */
  public final RelativeLayout contentLayout;

  public final ScrollView scrollView;

  public final TextViewExt delayTimeMsg;

  public final TextViewExt title;

  public final TextViewExt unitsMsg;

  private SettingsWeatherBinding(RelativeLayout root, TextViewExt delayTimeValue,
      TextViewExt unitsValue, CardView cardDelayTime, CardView cardUnits, LinearLayout backLayout,
      LinearLayout delayTimeLayout, LinearLayout unitsLayout, TemplateView adTemplate,
      RelativeLayout actionBar, RelativeLayout contentLayout, ScrollView scrollView,
      TextViewExt delayTimeMsg, TextViewExt title, TextViewExt unitsMsg) {
    this.root = root;
    this.delayTimeValue = delayTimeValue;
    this.unitsValue = unitsValue;
    this.cardDelayTime = cardDelayTime;
    this.cardUnits = cardUnits;
    this.backLayout = backLayout;
    this.delayTimeLayout = delayTimeLayout;
    this.unitsLayout = unitsLayout;
    this.adTemplate = adTemplate;
    this.actionBar = actionBar;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.delayTimeMsg = delayTimeMsg;
    this.title = title;
    this.unitsMsg = unitsMsg;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * The id variable is overwritten before every lookup and read only after a break, so it always
   * names the failing lookup. For example, if cardView1 is missing, id holds R.id.cardView1 and
   * the message carries its resource name.
   */
  public static SettingsWeatherBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.activity_settings_weather_delay_time_tv;
      TextViewExt delayTimeValue = ViewFinder.findChildViewById(rootView, id);
      if (delayTimeValue == null) {
        break missingId;
      }

      id = R.id.activity_settings_weather_units_tv;
      TextViewExt unitsValue = ViewFinder.findChildViewById(rootView, id);
      if (unitsValue == null) {
        break missingId;
      }

      id = R.id.cardView0;
      CardView cardDelayTime = ViewFinder.findChildViewById(rootView, id);
      if (cardDelayTime == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardUnits = ViewFinder.findChildViewById(rootView, id);
      if (cardUnits == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout backLayout = ViewFinder.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.llDelayTime;
      LinearLayout delayTimeLayout = ViewFinder.findChildViewById(rootView, id);
      if (delayTimeLayout == null) {
        break missingId;
      }

      id = R.id.llUnits;
      LinearLayout unitsLayout = ViewFinder.findChildViewById(rootView, id);
      if (unitsLayout == null) {
        break missingId;
      }

      // The same nativeTemplateView_medium ID as in the dark-mode screen, and it is required here
      // too. A layout variant without the template throws.
      id = R.id.nativeTemplateView_medium;
      TemplateView adTemplate = ViewFinder.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionBar = ViewFinder.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.svAll;
      ScrollView scrollView = ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDelayTimeMsg;
      TextViewExt delayTimeMsg = ViewFinder.findChildViewById(rootView, id);
      if (delayTimeMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvUnitsMsg;
      TextViewExt unitsMsg = ViewFinder.findChildViewById(rootView, id);
      if (unitsMsg == null) {
        break missingId;
      }

      // The root cast comes last, after all fourteen lookups succeed. A root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-ID
      // exception.
      return new SettingsWeatherBinding((RelativeLayout) rootView, delayTimeValue, unitsValue,
          cardDelayTime, cardUnits, backLayout, delayTimeLayout, unitsLayout, adTemplate, actionBar,
          contentLayout, scrollView, delayTimeMsg, title, unitsMsg);
    }
    // getResourceName yields the full resource name of the missing ID, which concat appends to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Calls the three-argument form with a null parent and no attach.
   */
  public static SettingsWeatherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate receives the parent only for layout params, because attachToRoot is false.
   * The explicit addView attaches the root when asked, and bind runs on the new root in both
   * cases.
   */
  public static SettingsWeatherBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
