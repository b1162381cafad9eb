/*
 * Gives typed access to the four required child views of the floating_view_cc layout, whose root
 * is a ConstraintLayout. Both inflate methods end in bind, which callers may also use on an
 * already inflated view. bind looks up each child by ID and builds the holder, or throws if any
 * child is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class FloatingViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line0;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBgIcon0;

  @NonNull
  public final View viewBgIcon1;

  private FloatingViewBinding(@NonNull ConstraintLayout rootView, @NonNull View line0,
      @NonNull View viewBg, @NonNull View viewBgIcon0, @NonNull View viewBgIcon1) {
    this.rootView = rootView;
    this.line0 = line0;
    this.viewBg = viewBg;
    this.viewBgIcon0 = viewBgIcon0;
    this.viewBgIcon1 = viewBgIcon1;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent in place of the new view, while
    // the parent still supplies layout params. The view is then attached by hand, so bind always
    // gets the layout's own root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.floating_view_cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so the first null breaks out with id naming that
    // view. For example, if line0 is found but viewBg is not, the message names viewBg and the
    // later IDs are never checked.
    missingId: {
      id = R.id.line0;
      View line0 = ViewFinder.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewFinder.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewBgIcon0;
      View viewBgIcon0 = ViewFinder.findChildViewById(rootView, id);
      if (viewBgIcon0 == null) {
        break missingId;
      }

      id = R.id.viewBgIcon1;
      View viewBgIcon1 = ViewFinder.findChildViewById(rootView, id);
      if (viewBgIcon1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FloatingViewBinding((ConstraintLayout) rootView, line0, viewBg, viewBgIcon0,
          viewBgIcon1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
