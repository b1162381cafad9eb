/*
 * Wraps the activity_theme_detail_item layout, a RelativeLayout root with one required preview
 * ImageView. inflate inflates unattached and optionally adds the root to the parent. bind returns
 * the binding, or throws naming R.id.ivPreview's resource when that lookup yields null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class ThemeDetailItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView preview;

  private ThemeDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView preview) {
    this.rootView = rootView;
    this.preview = preview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so addView alone attaches the root; a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.activity_theme_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPreview;
      ImageView preview = ViewFinder.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout.
      return new ThemeDetailItemBinding((RelativeLayout) rootView, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
