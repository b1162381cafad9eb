/*
 * Binds one row of the app-picker list: a RelativeLayout root with an app icon, a label and a
 * divider line. The single inflate overload inflates unattached, optionally adds the row to the
 * given parent, and then calls bind. bind resolves the three children in order, throwing a
 * NullPointerException with the first missing id's resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class TouchChooseAppItemBinding {
  private final RelativeLayout rootView;

  public final ImageView icon;

  public final TextViewExt label;

  public final View divider;

  private TouchChooseAppItemBinding(RelativeLayout rootView, ImageView icon,
      TextViewExt label, View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.divider = divider;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must pass the parent explicitly. A null parent is only valid with attachToParent
   * false, since attaching calls parent.addView.
   */
  public static TouchChooseAppItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.touch_choose_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ivIcon, line0 and tvLabel in that order. If only tvLabel were absent, the first two
   * would pass and the error would name R.id.tvLabel.
   */
  public static TouchChooseAppItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line0;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextViewExt label = ViewFinder.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws instead of the missing-view
      // error.
      return new TouchChooseAppItemBinding((RelativeLayout) rootView, icon, label, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
