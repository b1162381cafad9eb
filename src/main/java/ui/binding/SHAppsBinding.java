/*
 * Binds the view_sh_apps layout: a LinearLayout root holding eight SHAppsItem cells and two inner
 * LinearLayout containers. inflate creates the layout and hands its root to bind, and bind can
 * also be called directly on an existing view. bind finds the ten children by ID in a fixed order
 * and stops at the first one that is absent. It reports that view's resource name in a
 * NullPointerException instead of returning a partial binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.widget.SHAppsItem;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class SHAppsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SHAppsItem item0;

  @NonNull
  public final SHAppsItem item1;

  @NonNull
  public final SHAppsItem item2;

  @NonNull
  public final SHAppsItem item3;

  @NonNull
  public final SHAppsItem item4;

  @NonNull
  public final SHAppsItem item5;

  @NonNull
  public final SHAppsItem item6;

  @NonNull
  public final SHAppsItem item7;

  @NonNull
  public final LinearLayout llContent0;

  @NonNull
  public final LinearLayout llContent1;

  /**
   * Arguments are positional, and eight of them share the type SHAppsItem. Swapping two of them in
   * the call from bind still compiles but binds the wrong cells to item0 to item7.
   */
  private SHAppsBinding(@NonNull LinearLayout rootView, @NonNull SHAppsItem item0,
      @NonNull SHAppsItem item1, @NonNull SHAppsItem item2, @NonNull SHAppsItem item3,
      @NonNull SHAppsItem item4, @NonNull SHAppsItem item5, @NonNull SHAppsItem item6,
      @NonNull SHAppsItem item7, @NonNull LinearLayout llContent0,
      @NonNull LinearLayout llContent1) {
    this.rootView = rootView;
    this.item0 = item0;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.llContent0 = llContent0;
    this.llContent1 = llContent1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SHAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the view comes back
    // detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SHAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root and not the parent. Attaching
    // then happens through addView, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_sh_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SHAppsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out leaves it on the first
    // absent view. For example, if item0 through item4 exist but item5 does not, the exception
    // names item5, and item6 onward are never searched.
    missingId: {
      id = R.id.item0;
      SHAppsItem item0 = ViewFinder.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }

      id = R.id.item1;
      SHAppsItem item1 = ViewFinder.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      SHAppsItem item2 = ViewFinder.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      SHAppsItem item3 = ViewFinder.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      SHAppsItem item4 = ViewFinder.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item5;
      SHAppsItem item5 = ViewFinder.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item6;
      SHAppsItem item6 = ViewFinder.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item7;
      SHAppsItem item7 = ViewFinder.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.llContent0;
      LinearLayout llContent0 = ViewFinder.findChildViewById(rootView, id);
      if (llContent0 == null) {
        break missingId;
      }

      id = R.id.llContent1;
      LinearLayout llContent1 = ViewFinder.findChildViewById(rootView, id);
      if (llContent1 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. It runs only after all ten children were
      // found, so a missing child is reported before a wrong root type.
      return new SHAppsBinding((LinearLayout) rootView, item0, item1, item2, item3, item4, item5,
          item6, item7, llContent0, llContent1);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
