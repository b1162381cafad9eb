/*
 * Binds the view_center_ext_acc layout, whose root is cast to LinearLayout, to its two required
 * children left and right. inflate creates the tree and passes it to bind. bind checks left before
 * right and throws a NullPointerException naming the first ID it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for view_center_ext_acc.
 */
public final class CenterExtAccBinding {
  private final LinearLayout root;

  public final View leftView;

  public final View rightView;

  private CenterExtAccBinding(LinearLayout root, View leftView, View rightView) {
    this.root = root;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static CenterExtAccBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.left;
      View leftView = ViewFinder.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right;
      View rightView = ViewFinder.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      return new CenterExtAccBinding((LinearLayout) rootView, leftView, rightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CenterExtAccBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only with attachToRoot false, so the parent supplies layout
   * params and nothing is attached yet. Attaching happens only through the explicit addView below,
   * and attachToParent true needs a non-null parent.
   */
  public static CenterExtAccBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_center_ext_acc, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
