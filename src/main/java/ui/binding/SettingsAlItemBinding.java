/*
 * Binds one row of a settings list layout: a RelativeLayout root holding an icon, a name, edit and
 * move images, and a divider line. Only the three-argument inflate exists, so callers always state
 * the parent and whether to attach. The view is inflated without attaching, added by hand if
 * asked, and then passed to bind. bind checks each child and throws a NullPointerException naming
 * the first missing id, or returns the filled holder.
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

public final class SettingsAlItemBinding {
  private final RelativeLayout rootView;

  /**
   * edit, icon and move are bound from R.id.ivEdit, R.id.ivIcon and R.id.ivMove; divider below
   * comes from R.id.line0.
   */
  public final ImageView edit;

  public final ImageView icon;

  public final TextViewExt name;

  public final ImageView move;

  public final View divider;

  private SettingsAlItemBinding(RelativeLayout rootView,
      ImageView edit, ImageView icon, TextViewExt name,
      ImageView move, View divider) {
    this.rootView = rootView;
    this.edit = edit;
    this.icon = icon;
    this.name = name;
    this.move = move;
    this.divider = divider;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  public static SettingsAlItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_al_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ivEdit, ivIcon, ivMove, line0 and tvName in that order. For example, a row layout
   * missing tvName passes the first four checks, leaves id as R.id.tvName and reports that name.
   */
  public static SettingsAlItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivEdit;
      ImageView edit = ViewFinder.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivMove;
      ImageView move = ViewFinder.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.line0;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt name = ViewFinder.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new SettingsAlItemBinding((RelativeLayout) rootView, edit, icon, name, move,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
