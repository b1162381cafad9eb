/*
 * Binds the activity_theme_gift screen, whose LinearLayout root holds an action bar with a back
 * ImageView and a title. It also holds two CardViews and two LinearLayout items named for more
 * apps and more tools. Both inflate overloads end in bind. bind resolves seven ids in order and
 * either constructs the binding or throws with the first missing id's resource name.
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
import androidx.cardview.widget.CardView;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class ThemeGiftBinding {
  /**
   * bind casts the root to LinearLayout, so any other root type fails with ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView moreAppsCard;

  @NonNull
  public final LinearLayout moreAppsItem;

  @NonNull
  public final CardView moreToolsCard;

  @NonNull
  public final LinearLayout moreToolsItem;

  @NonNull
  public final TextViewExt title;

  /**
   * Parameters follow bind's lookup order, not field order. The two CardViews and the two
   * LinearLayout items share types, so swapping a pair still compiles and binds the wrong view.
   */
  private ThemeGiftBinding(@NonNull LinearLayout rootView, @NonNull CardView moreAppsCard,
      @NonNull CardView moreToolsCard, @NonNull ImageView back,
      @NonNull LinearLayout moreAppsItem, @NonNull LinearLayout moreToolsItem,
      @NonNull RelativeLayout actionbar, @NonNull TextViewExt title) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.back = back;
    this.moreAppsCard = moreAppsCard;
    this.moreAppsItem = moreAppsItem;
    this.moreToolsCard = moreToolsCard;
    this.moreToolsItem = moreToolsItem;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not generated from a parent ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; addView then attaches on request and requires a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.activity_theme_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it on the failing view. For example, a missing
    // llMoreToolsItem reports R.id.llMoreToolsItem, after four earlier views were found and
    // dropped.
    missingId: {
      id = R.id.cvMoreApps;
      CardView moreAppsCard = ViewFinder.findChildViewById(rootView, id);
      if (moreAppsCard == null) {
        break missingId;
      }

      id = R.id.cvMoreTools;
      CardView moreToolsCard = ViewFinder.findChildViewById(rootView, id);
      if (moreToolsCard == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView back = ViewFinder.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.llMoreAppsItem;
      LinearLayout moreAppsItem = ViewFinder.findChildViewById(rootView, id);
      if (moreAppsItem == null) {
        break missingId;
      }

      id = R.id.llMoreToolsItem;
      LinearLayout moreToolsItem = ViewFinder.findChildViewById(rootView, id);
      if (moreToolsItem == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionbar = ViewFinder.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ThemeGiftBinding((LinearLayout) rootView, moreAppsCard, moreToolsCard, back,
          moreAppsItem, moreToolsItem, actionbar, title);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
