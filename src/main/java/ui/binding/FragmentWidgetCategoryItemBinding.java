/*
 * Binds a single-image item layout whose root is a LinearLayout: inflate creates
 * R.layout.fragment_widget_category_item, and bind resolves the ivThumb child or throws a
 * NullPointerException naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class FragmentWidgetCategoryItemBinding {
  private final LinearLayout root;

  public final ImageView thumb;

  private FragmentWidgetCategoryItemBinding(LinearLayout root, ImageView thumb) {
    this.root = root;
    this.thumb = thumb;
  }

  /**
   * With one lookup, any failure reports R.id.ivThumb; the root cast to LinearLayout runs only
   * after that lookup succeeds.
   */
  @NonNull
  public static FragmentWidgetCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivThumb;
      ImageView thumb = ViewFinder.findChildViewById(rootView, R.id.ivThumb);
      if (thumb == null) {
        break missingId;
      }

      return new FragmentWidgetCategoryItemBinding((LinearLayout) rootView, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent provides layout parameters and must be non-null when attachToParent is true; bind runs
   * after any addView.
   */
  @NonNull
  public static FragmentWidgetCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_widget_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
