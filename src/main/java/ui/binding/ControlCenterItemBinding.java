/*
 * Wraps one activity_settings_control_center_item row: five child views looked up by ID, plus the
 * RelativeLayout root. The single inflate overload creates the row, adds it to the parent only
 * when asked, and calls bind. bind checks ivAction, ivIcon, ivMove, line0 and tvName in that order
 * and stops at the first one missing.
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

/**
 * View binding for the control center settings item layout. Unlike the other bindings here, it has
 * only the three-argument inflate, so callers must always pass a parent and a flag.
 */
public final class ControlCenterItemBinding {
  private final RelativeLayout root;

  public final ImageView ivAction;

  public final ImageView ivIcon;

  public final ImageView ivMove;

  public final View divider;

  public final TextViewExt tvName;

  private ControlCenterItemBinding(RelativeLayout root, ImageView ivAction, ImageView ivIcon,
      ImageView ivMove, View divider, TextViewExt tvName) {
    this.root = root;
    this.ivAction = ivAction;
    this.ivIcon = ivIcon;
    this.ivMove = ivMove;
    this.divider = divider;
    this.tvName = tvName;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static ControlCenterItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewFinder.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewFinder.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMove;
      ImageView ivMove = ViewFinder.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      // The layout's line0 view is exposed under the field name divider.
      id = R.id.line0;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt tvName = ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed. A missing child is therefore
      // reported before a wrong root type would raise a ClassCastException.
      return new ControlCenterItemBinding((RelativeLayout) rootView, ivAction, ivIcon, ivMove,
          divider, tvName);
    }
    // getResourceName turns the numeric id left by the last assignment into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ControlCenterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_control_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
