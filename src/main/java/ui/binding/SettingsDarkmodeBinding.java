/*
 * Resolves every named view of the dark-mode settings screen in one pass: a RelativeLayout root
 * with fourteen required children, each stored in a final field. bind walks the IDs in a fixed
 * order, cbDark first and tvTitle last. Any null lookup jumps out of the labeled block and throws
 * a NullPointerException naming that ID, so a partly built binding is never returned. Both inflate
 * overloads build the tree from activity_settings_darkmode, attach it to the parent only when
 * asked, and end in bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for activity_settings_darkmode. Field names differ from their IDs, for example
 * cbDark is darkCheckBox, rlContent contentArea and llContent contentLayout. Use the ID
 * lines when editing the layout.
 */
public final class SettingsDarkmodeBinding {
  private final RelativeLayout root;

  /**
   * Paired with lightCheckBox below. The binding only exposes both boxes and sets no relation
   * between their checked states.
   */
  public final AppCompatCheckBox darkCheckBox;

  public final AppCompatCheckBox lightCheckBox;

  public final View divider;

  public final LinearLayout backLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout darkLayout;

  public final LinearLayout lightLayout;

  public final TemplateView adTemplate;

  /**
   * The rlActionbar container. The same rlActionbar, llBack, tvTitle and nativeTemplateView_medium
   * ID names also appear in the weather settings binding.
   */
  public final RelativeLayout actionBar;

  public final RelativeLayout contentArea;

  public final Switch autoSwitch;

  public final TextViewExt autoLabel;

  public final TextViewExt autoMessage;

  public final TextViewExt title;

  private SettingsDarkmodeBinding(RelativeLayout root, AppCompatCheckBox darkCheckBox,
      AppCompatCheckBox lightCheckBox, View divider, LinearLayout backLayout,
      LinearLayout contentLayout, LinearLayout darkLayout, LinearLayout lightLayout,
      TemplateView adTemplate, RelativeLayout actionBar, RelativeLayout contentArea,
      Switch autoSwitch, TextViewExt autoLabel, TextViewExt autoMessage, TextViewExt title) {
    this.root = root;
    this.darkCheckBox = darkCheckBox;
    this.lightCheckBox = lightCheckBox;
    this.divider = divider;
    this.backLayout = backLayout;
    this.contentLayout = contentLayout;
    this.darkLayout = darkLayout;
    this.lightLayout = lightLayout;
    this.adTemplate = adTemplate;
    this.actionBar = actionBar;
    this.contentArea = contentArea;
    this.autoSwitch = autoSwitch;
    this.autoLabel = autoLabel;
    this.autoMessage = autoMessage;
    this.title = title;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * The order of the lookups decides which ID is reported when several are missing. For example,
   * with both llBack and swAuto absent, the message names llBack because it is checked first.
   */
  public static SettingsDarkmodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cbDark;
      AppCompatCheckBox darkCheckBox = ViewFinder.findChildViewById(rootView, id);
      if (darkCheckBox == null) {
        break missingId;
      }

      id = R.id.cbLight;
      AppCompatCheckBox lightCheckBox = ViewFinder.findChildViewById(rootView, id);
      if (lightCheckBox == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout backLayout = ViewFinder.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.llDark;
      LinearLayout darkLayout = ViewFinder.findChildViewById(rootView, id);
      if (darkLayout == null) {
        break missingId;
      }

      id = R.id.llLight;
      LinearLayout lightLayout = ViewFinder.findChildViewById(rootView, id);
      if (lightLayout == null) {
        break missingId;
      }

      // The shared nativeTemplateView_medium ID is kept as adTemplate. A layout without it fails
      // here even if everything else is present.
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

      // rlContent becomes contentArea, while the earlier llContent becomes contentLayout. The two
      // content containers differ in both field name and view type.
      id = R.id.rlContent;
      RelativeLayout contentArea = ViewFinder.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.swAuto;
      Switch autoSwitch = ViewFinder.findChildViewById(rootView, id);
      if (autoSwitch == null) {
        break missingId;
      }

      id = R.id.tvAuto;
      TextViewExt autoLabel = ViewFinder.findChildViewById(rootView, id);
      if (autoLabel == null) {
        break missingId;
      }

      id = R.id.tvAutoMsg;
      TextViewExt autoMessage = ViewFinder.findChildViewById(rootView, id);
      if (autoMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all fourteen lookups succeed. A
      // missing child is therefore reported ahead of a wrong root type.
      return new SettingsDarkmodeBinding((RelativeLayout) rootView, darkCheckBox, lightCheckBox,
          divider, backLayout, contentLayout, darkLayout, lightLayout, adTemplate, actionBar,
          contentArea, autoSwitch, autoLabel, autoMessage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SettingsDarkmodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. With false the
   * parent may be null, and the root comes back detached.
   */
  public static SettingsDarkmodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_darkmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
