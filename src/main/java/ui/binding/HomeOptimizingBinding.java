/*
 * Binds the home_optimizing layout to final fields for its six required children and its
 * LinearLayout root. Callers either inflate, which builds the tree and then binds it, or call bind
 * on an existing root. bind looks up ivClose, ivIconApp, nativeOptimizing, pbLoading, tvAppName
 * and tvOptimizing in that order. The first null lookup ends the block and becomes a
 * NullPointerException naming that ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for the home_optimizing layout. The fields are resolved once in bind and never
 * change, so the object is only valid for the view tree it was built from.
 */
public final class HomeOptimizingBinding {
  private final LinearLayout root;

  public final ImageView ivClose;

  public final ImageView ivIconApp;

  /**
   * Not a separate child: it holds the same LinearLayout as root, so changes made through
   * container also show on getRoot().
   */
  public final LinearLayout container;

  public final TemplateView nativeOptimizing;

  public final ProgressBar pbLoading;

  public final TextViewExt tvAppName;

  public final TextViewExt tvOptimizing;

  private HomeOptimizingBinding(LinearLayout root, ImageView ivClose, ImageView ivIconApp,
      LinearLayout container, TemplateView nativeOptimizing, ProgressBar pbLoading,
      TextViewExt tvAppName, TextViewExt tvOptimizing) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivIconApp = ivIconApp;
    this.container = container;
    this.nativeOptimizing = nativeOptimizing;
    this.pbLoading = pbLoading;
    this.tvAppName = tvAppName;
    this.tvOptimizing = tvOptimizing;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static HomeOptimizingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewFinder.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIconApp;
      ImageView ivIconApp = ViewFinder.findChildViewById(rootView, id);
      if (ivIconApp == null) {
        break missingId;
      }

      // container comes from casting the root itself, not from an ID lookup, so it can never be
      // missing. A root that is not a LinearLayout throws ClassCastException here, before the
      // later lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.nativeOptimizing;
      TemplateView nativeOptimizing = ViewFinder.findChildViewById(rootView, id);
      if (nativeOptimizing == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewFinder.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextViewExt tvAppName = ViewFinder.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvOptimizing;
      TextViewExt tvOptimizing = ViewFinder.findChildViewById(rootView, id);
      if (tvOptimizing == null) {
        break missingId;
      }

      // This cast repeats the one above, so root and container end up as the same object.
      return new HomeOptimizingBinding((LinearLayout) rootView, ivClose, ivIconApp, container,
          nativeOptimizing, pbLoading, tvAppName, tvOptimizing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shorthand for no parent and no attach; the new root comes back detached.
   */
  public static HomeOptimizingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeOptimizingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_optimizing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
