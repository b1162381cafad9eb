/*
 * Inflates or wraps the view_home_bar layout, a LinearLayout holding three indexed groups. Each
 * group has a RelativeLayout item plus content and shadow views, exposed as typed fields numbered
 * 0 to 2. Both inflate overloads end in bind. bind resolves the content ids first, then the
 * shadows, then the items, and throws naming the first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class HomeBarBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, since bind casts rootView to LinearLayout for this field. container
   * and getRoot() therefore return the same view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View content0;

  @NonNull
  public final View content1;

  @NonNull
  public final View content2;

  @NonNull
  public final RelativeLayout item0;

  @NonNull
  public final RelativeLayout item1;

  @NonNull
  public final RelativeLayout item2;

  @NonNull
  public final View shadow0;

  @NonNull
  public final View shadow1;

  @NonNull
  public final View shadow2;

  /**
   * Arguments follow bind's lookup order, not the field order. Many share a type (six Views, three
   * RelativeLayouts), so swapping two still compiles and silently mixes up the indexed groups.
   */
  private HomeBarBinding(@NonNull LinearLayout rootView, @NonNull View content0,
      @NonNull View content1, @NonNull View content2, @NonNull View shadow0, @NonNull View shadow1,
      @NonNull View shadow2, @NonNull LinearLayout container, @NonNull RelativeLayout item0,
      @NonNull RelativeLayout item1, @NonNull RelativeLayout item2) {
    this.rootView = rootView;
    this.content0 = content0;
    this.content1 = content1;
    this.content2 = content2;
    this.shadow0 = shadow0;
    this.shadow1 = shadow1;
    this.shadow2 = shadow2;
    this.container = container;
    this.item0 = item0;
    this.item1 = item1;
    this.item2 = item2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater only borrows the parent for layout params. Attaching is
    // done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing resource. For
    // example, a missing rl1 leaves id as R.id.rl1, and the message names it.
    missingId: {
      id = R.id.ivContent0;
      View content0 = ViewFinder.findChildViewById(rootView, id);
      if (content0 == null) {
        break missingId;
      }

      id = R.id.ivContent1;
      View content1 = ViewFinder.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.ivContent2;
      View content2 = ViewFinder.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.ivShadow0;
      View shadow0 = ViewFinder.findChildViewById(rootView, id);
      if (shadow0 == null) {
        break missingId;
      }

      id = R.id.ivShadow1;
      View shadow1 = ViewFinder.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      id = R.id.ivShadow2;
      View shadow2 = ViewFinder.findChildViewById(rootView, id);
      if (shadow2 == null) {
        break missingId;
      }

      // The root itself, not a looked-up child. A root that is not a LinearLayout throws
      // ClassCastException here, before any item lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rl0;
      RelativeLayout item0 = ViewFinder.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout item1 = ViewFinder.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout item2 = ViewFinder.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      return new HomeBarBinding((LinearLayout) rootView, content0, content1, content2, shadow0,
          shadow1, shadow2, container, item0, item1, item2);
    }
    // Resolves the numeric id to its resource name for the message. Reached only by a break, since
    // the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
