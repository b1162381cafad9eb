/*
 * Binds the view_app_library_item_search layout, rooted in a LinearLayout, to five typed children:
 * an ImageView, a plain View, an inner RelativeLayout and two TextViewExt views. inflate creates
 * the layout, and bind resolves each child in order, throwing a NullPointerException that names
 * the first ID whose lookup returned null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class ViewAppLibraryItemSearchBinding {
  private final LinearLayout root;

  public final ImageView icon;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  public final View line;

  public final RelativeLayout appLayout;

  public final TextViewExt header;

  public final TextViewExt label;

  private ViewAppLibraryItemSearchBinding(LinearLayout root, ImageView icon, View line,
      RelativeLayout appLayout, TextViewExt header, TextViewExt label) {
    this.root = root;
    this.icon = icon;
    this.line = line;
    this.appLayout = appLayout;
    this.header = header;
    this.label = label;
  }

  /**
   * Order is ivIcon, line0, rlApp, tvHeader, tvLabel; a lookup failing at rlApp, for instance,
   * leaves id set to R.id.rlApp after two successes.
   */
  @NonNull
  public static ViewAppLibraryItemSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView icon = ViewFinder.findChildViewById(rootView, R.id.ivIcon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line0;
      View line = ViewFinder.findChildViewById(rootView, R.id.line0);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlApp;
      RelativeLayout appLayout = ViewFinder.findChildViewById(rootView, R.id.rlApp);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextViewExt header = ViewFinder.findChildViewById(rootView, R.id.tvHeader);
      if (header == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextViewExt label = ViewFinder.findChildViewById(rootView, R.id.tvLabel);
      if (label == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a wrong root type surfaces as
      // ClassCastException only once every child is present.
      return new ViewAppLibraryItemSearchBinding((LinearLayout) rootView, icon, line, appLayout,
          header, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewAppLibraryItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the item itself; a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_app_library_item_search, parent, false);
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
