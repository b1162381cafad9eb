/*
 * Binds the activity_settings_fonts_detail screen, exposing the action bar, the back and source
 * LinearLayouts, seven numbered TextViews, two source TextViews, a title and a use TextView.
 * inflate builds the RelativeLayout root unattached, optionally adds it to a parent, and passes it
 * to bind. bind resolves the fourteen child ids in a fixed order. It either returns a full binding
 * or throws naming the first id whose lookup returned null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class SettingsFontsDetailBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout source;

  @NonNull
  public final TextView sourceText0;

  @NonNull
  public final TextView sourceText1;

  /**
   * text0 through text6 map one to one onto R.id.tv0 through R.id.tv6, so the number in each field
   * name matches its id suffix.
   */
  @NonNull
  public final TextView text0;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView use;

  /**
   * Arguments mirror bind's lookup order. Eleven are plain TextView, so reordering any of them
   * still compiles and silently binds the wrong id to a field.
   */
  private SettingsFontsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout back, @NonNull LinearLayout source, @NonNull RelativeLayout actionbar,
      @NonNull TextView text0, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull TextView sourceText0, @NonNull TextView sourceText1,
      @NonNull TextView title, @NonNull TextView use) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.back = back;
    this.source = source;
    this.sourceText0 = sourceText0;
    this.sourceText1 = sourceText1;
    this.text0 = text0;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.title = title;
    this.use = use;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFontsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a parent ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFontsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater never attaches. The addView below does it on request and
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_settings_fonts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFontsDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the failing view. For
    // example, a layout without tvSource1 stops with id R.id.tvSource1, after eleven earlier views
    // were found and dropped.
    missingId: {
      id = R.id.llBack;
      LinearLayout back = ViewFinder.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.llSource;
      LinearLayout source = ViewFinder.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionbar = ViewFinder.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView text0 = ViewFinder.findChildViewById(rootView, id);
      if (text0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView text1 = ViewFinder.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView text2 = ViewFinder.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView text3 = ViewFinder.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView text4 = ViewFinder.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView text5 = ViewFinder.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView text6 = ViewFinder.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.tvSource0;
      TextView sourceText0 = ViewFinder.findChildViewById(rootView, id);
      if (sourceText0 == null) {
        break missingId;
      }

      id = R.id.tvSource1;
      TextView sourceText1 = ViewFinder.findChildViewById(rootView, id);
      if (sourceText1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView use = ViewFinder.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast requires a RelativeLayout
      // and otherwise throws ClassCastException.
      return new SettingsFontsDetailBinding((RelativeLayout) rootView, back, source, actionbar,
          text0, text1, text2, text3, text4, text5, text6, sourceText0, sourceText1, title, use);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the full resource name (package, type and entry)
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
