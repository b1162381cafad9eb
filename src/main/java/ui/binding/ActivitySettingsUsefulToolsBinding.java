/*
 * Binds the useful tools settings layout to five typed children plus its root. inflate creates
 * R.layout.activity_settings_useful_tools and passes the root to bind, which checks each child in
 * order and throws a NullPointerException naming the first missing ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class ActivitySettingsUsefulToolsBinding {
  private final RelativeLayout root;

  public final LinearLayout backLayout;

  public final LinearLayout moreToolsLayout;

  public final RelativeLayout actionBar;

  public final ScrollView contentScroll;

  public final TextViewExt title;

  private ActivitySettingsUsefulToolsBinding(RelativeLayout root, LinearLayout backLayout,
      LinearLayout moreToolsLayout, RelativeLayout actionBar, ScrollView contentScroll,
      TextViewExt title) {
    this.root = root;
    this.backLayout = backLayout;
    this.moreToolsLayout = moreToolsLayout;
    this.actionBar = actionBar;
    this.contentScroll = contentScroll;
    this.title = title;
  }

  /**
   * Checks llBack, llMoreToolsItem, rlActionbar, svContent and tvTitle in that order; id always
   * names the lookup underway, so a break leaves the failing ID for the message.
   */
  @NonNull
  public static ActivitySettingsUsefulToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llBack;
      LinearLayout backLayout = ViewFinder.findChildViewById(rootView, R.id.llBack);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.llMoreToolsItem;
      LinearLayout moreToolsLayout = ViewFinder.findChildViewById(rootView, R.id.llMoreToolsItem);
      if (moreToolsLayout == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionBar = ViewFinder.findChildViewById(rootView, R.id.rlActionbar);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView contentScroll = ViewFinder.findChildViewById(rootView, R.id.svContent);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt title = ViewFinder.findChildViewById(rootView, R.id.tvTitle);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ActivitySettingsUsefulToolsBinding((RelativeLayout) rootView, backLayout,
          moreToolsLayout, actionBar, contentScroll, title);
    }
    // getResourceName converts the int ID into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static ActivitySettingsUsefulToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsUsefulToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so bind always receives the inflated root itself; attaching,
    // if asked for, is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_useful_tools, parent, false);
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
