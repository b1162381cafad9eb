/*
 * Binds the eight child views of the select_icon_activity layout, whose root is a RelativeLayout.
 * inflate creates the tree and hands it to bind, which looks up each child by id in a fixed order.
 * If all are found, they go to the private constructor. Otherwise the first missing id is reported
 * by resource name in a NullPointerException. getRoot returns the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import util.ViewFinder;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

/**
 * Unlike the other bindings here that keep an rlMain field, this one exposes the root only through
 * getRoot.
 */
public final class SelectIconBinding {
  private final RelativeLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivDefault;

  public final RecyclerView rcView;

  public final RelativeLayout rlActionbar;

  public final RelativeLayout rlChoseFile;

  public final TextViewExt tvAvailable;

  public final TextViewExt tvChoseFile;

  public final TextViewExt tvDefault;

  /**
   * Reached only from bind, after every child has been checked for null.
   */
  private SelectIconBinding(RelativeLayout rootView, ImageView ivBack, ImageView ivDefault,
      RecyclerView rcView, RelativeLayout rlActionbar, RelativeLayout rlChoseFile,
      TextViewExt tvAvailable, TextViewExt tvChoseFile, TextViewExt tvDefault) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDefault = ivDefault;
    this.rcView = rcView;
    this.rlActionbar = rlActionbar;
    this.rlChoseFile = rlChoseFile;
    this.tvAvailable = tvAvailable;
    this.tvChoseFile = tvChoseFile;
    this.tvDefault = tvDefault;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and is left
   * unattached.
   */
  public static SelectIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectIconBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the value passed to bind
    // is always the layout root, not parent.
    View root = inflater.inflate(R.layout.select_icon_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout only in the final return, so with a root of another type
   * all eight lookups still run and the ClassCastException comes last.
   */
  public static SelectIconBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDefault;
      ImageView ivDefault = ViewFinder.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewFinder.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewFinder.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.rlChoseFile;
      RelativeLayout rlChoseFile = ViewFinder.findChildViewById(rootView, id);
      if (rlChoseFile == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextViewExt tvAvailable = ViewFinder.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvChoseFile;
      TextViewExt tvChoseFile = ViewFinder.findChildViewById(rootView, id);
      if (tvChoseFile == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextViewExt tvDefault = ViewFinder.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // Argument order must match the constructor's; several neighbours share a type, so a swapped
      // pair would still compile.
      return new SelectIconBinding((RelativeLayout) rootView, ivBack, ivDefault, rcView,
          rlActionbar, rlChoseFile, tvAvailable, tvChoseFile, tvDefault);
    }
    // If rlChoseFile were absent, id would hold R.id.rlChoseFile, the message would name it, and
    // the three TextViewExt lookups after it would not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
