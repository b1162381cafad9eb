/*
 * Binds the views of the floating_view_center_ext_acc layout. inflate builds the tree and passes
 * its root to bind, which casts the root to ConstraintLayout and then looks up six children by id,
 * stopping at the first one that is not found. When all are present the private constructor stores
 * them, renaming ivHand and tvMsg to handIcon and msgText.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import util.ViewFinder;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

/**
 * Typed references to the views in the floating centre layout. The root doubles as constraintRoot.
 */
public final class FloatingCenterAccBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout constraintRoot;

  public final Guideline guideLine;

  public final ImageView handIcon;

  public final TextViewExt msgText;

  public final View viewBg;

  public final View viewBgIcon0;

  public final View viewBgIcon1;

  /**
   * Parameter names follow the layout ids while the fields use other names; the argument order
   * here must match the call at the end of bind.
   */
  private FloatingCenterAccBinding(ConstraintLayout rootView, ConstraintLayout cl,
      Guideline guideLine, ImageView ivHand, TextViewExt tvMsg, View viewBg, View viewBgIcon0,
      View viewBgIcon1) {
    this.rootView = rootView;
    this.constraintRoot = cl;
    this.guideLine = guideLine;
    this.handIcon = ivHand;
    this.msgText = tvMsg;
    this.viewBg = viewBg;
    this.viewBgIcon0 = viewBgIcon0;
    this.viewBgIcon1 = viewBgIcon1;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FloatingCenterAccBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FloatingCenterAccBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the new root rather than parent;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.floating_view_center_ext_acc, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FloatingCenterAccBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before id is first assigned, so a root of the wrong type throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // From here on, id is set before each lookup, so every break leaves the block with id
      // holding the view that was absent.
      id = R.id.guideLine;
      Guideline guideLine = ViewFinder.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivHand;
      ImageView ivHand = ViewFinder.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextViewExt tvMsg = ViewFinder.findChildViewById(rootView, id);
      if (tvMsg == null) {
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

      return new FloatingCenterAccBinding((ConstraintLayout) rootView, cl, guideLine, ivHand,
          tvMsg, viewBg, viewBgIcon0, viewBgIcon1);
    }
    // For example, a missing viewBgIcon0 leaves id at R.id.viewBgIcon0, the message names it, and
    // viewBgIcon1 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
