/*
 * Binds one theme gift list item: a RelativeLayout root with a rounded icon, a label, a
 * description and a divider line. Inflation attaches manually when asked and then calls bind. bind
 * looks up the required children, failing with a NullPointerException that names the first missing
 * id. Unlike the other fields, container is not looked up: it is the root itself, so container and
 * getRoot() return the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.makeramen.roundedimageview.RoundedImageView;

import util.ViewFinder;

public final class ThemeGiftItemBinding {
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout instance as rootView, because bind assigns both from the root
   * view.
   */
  public final RelativeLayout container;

  public final TextViewExt description;

  public final View divider;

  public final RoundedImageView icon;

  public final TextViewExt label;

  /**
   * The constructor receives the root twice, once as rootView and once as container. Both refer to
   * the same object.
   */
  private ThemeGiftItemBinding(RelativeLayout rootView, RelativeLayout container,
      TextViewExt description, View divider, RoundedImageView icon,
      TextViewExt label) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.divider = divider;
    this.icon = icon;
    this.label = label;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ThemeGiftItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the view is added with parent.addView
   * after inflating unattached.
   */
  public static ThemeGiftItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_theme_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The icon is typed as RoundedImageView, so the layout's R.id.ivIcon must be that class. Lookups
   * run as ivIcon, line0, tvDes and then tvLabel.
   */
  public static ThemeGiftItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      RoundedImageView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line0;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casts the root rather than searching for a child, so no id check applies here. A
      // non-RelativeLayout root throws ClassCastException at this point, before tvDes is looked
      // up, and not the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvDes;
      TextViewExt description = ViewFinder.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextViewExt label = ViewFinder.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ThemeGiftItemBinding((RelativeLayout) rootView, container, description, divider,
          icon, label);
    }
    // id still holds the id of the lookup that returned null. That lookup is tvDes if only the
    // description is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
