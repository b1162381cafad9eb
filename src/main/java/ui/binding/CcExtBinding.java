/*
 * Inflates or wraps the view_ccext layout and resolves its three required child views by ID into
 * final fields. bind looks them up in a fixed order and throws on the first one missing. Both
 * inflate overloads build the view tree, add it to a parent only when asked, and hand the root to
 * bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for the view_ccext layout. The root must be a RelativeLayout, or the final cast
 * throws.
 */
public final class CcExtBinding {
  private final RelativeLayout root;

  public final ImageView ivMove;

  public final View topLine;

  public final View bottomLine;

  private CcExtBinding(RelativeLayout root, ImageView ivMove, View topLine, View bottomLine) {
    this.root = root;
    this.ivMove = ivMove;
    this.topLine = topLine;
    this.bottomLine = bottomLine;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Each ID is stored in id before its lookup. When a lookup returns null and breaks out of the
   * labeled block, id still holds the missing ID, and the error message reports it. For example,
   * with ivMove present but line0 absent, the message names line0.
   */
  public static CcExtBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivMove;
      ImageView ivMove = ViewFinder.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.line0;
      View topLine = ViewFinder.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.line1;
      View bottomLine = ViewFinder.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      return new CcExtBinding((RelativeLayout) rootView, ivMove, topLine, bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CcExtBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CcExtBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ccext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
