/*
 * Gives typed access to the icon, two divider views and label of the popup_window_app_item_row
 * layout, whose root is a RelativeLayout. inflate creates the layout and passes its root to bind,
 * which checks that every child exists and then builds the holder. There is no one-argument
 * inflate here, so callers always state the parent and the attach flag.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class PopupAppItemRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextViewExt tvLabel;

  private PopupAppItemRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull View line, @NonNull View line1, @NonNull TextViewExt tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.line = line;
    this.line1 = line1;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAppItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new row rather than the parent because attachToRoot is false.
    // Attaching afterwards with addView still gives bind the row itself, but it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_app_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAppItemRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one. The first missing view ends
    // the block, and its ID is the one reported; for example, a missing line1 is reported even if
    // tvLabel is also absent.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewFinder.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewFinder.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextViewExt tvLabel = ViewFinder.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException after all four lookups
      // have succeeded.
      return new PopupAppItemRowBinding((RelativeLayout) rootView, ivIcon, line, line1, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
