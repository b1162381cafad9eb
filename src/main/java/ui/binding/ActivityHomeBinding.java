/*
 * Looks up the home screen's nine named child views once and keeps them as typed fields, failing
 * fast if any is absent. inflate builds the layout with no parent and hands it to bind, which
 * checks each id in a fixed order and either returns a complete binding or throws; a partly filled
 * binding never escapes.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.al.AppLibrary;
import com.ralrefen.openlauncher.view.DockNew;
import com.ralrefen.openlauncher.view.SlideMenuNew;
import com.ralrefen.openlauncher.widget.Desktop;
import com.ralrefen.openlauncher.widget.RLExt;

import app.views.IconPreview;
import util.ViewFinder;

/**
 * Holds the views of the activity_home layout, whose root must be an RLExt.
 */
public final class ActivityHomeBinding {
  /**
   * Kept private and exposed through getRoot as the RLExt the layout must have at its root.
   */
  private final RLExt rootView;

  public final RelativeLayout contentLayout;

  public final Desktop desktop;

  public final DockNew dock;

  public final View panelBackground;

  public final View overlayView;

  public final ImageView widgetPreview;

  public final SlideMenuNew slideMenu;

  public final AppLibrary appLibrary;

  public final IconPreview iconPreview;

  private ActivityHomeBinding(RLExt rootView, RelativeLayout contentLayout, Desktop desktop,
      DockNew dock, View panelBackground, View overlayView, ImageView widgetPreview,
      SlideMenuNew slideMenu, AppLibrary appLibrary, IconPreview iconPreview) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.desktop = desktop;
    this.dock = dock;
    this.panelBackground = panelBackground;
    this.overlayView = overlayView;
    this.widgetPreview = widgetPreview;
    this.slideMenu = slideMenu;
    this.appLibrary = appLibrary;
    this.iconPreview = iconPreview;
  }

  public RLExt getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into LayoutParams here.
    return bind(inflater.inflate(R.layout.activity_home, null, false));
  }

  public static ActivityHomeBinding bind(View rootView) {
    // Updated before each lookup so that, on a break, it names the first view that was not found.
    int id;
    // Every found view skips the throw by returning from inside this block; any missing one breaks
    // out to it.
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desktop;
      Desktop desktop = ViewFinder.findChildViewById(rootView, id);
      if (desktop == null) {
        break missingId;
      }

      id = R.id.dock;
      DockNew dock = ViewFinder.findChildViewById(rootView, id);
      if (dock == null) {
        break missingId;
      }

      id = R.id.panelBackground;
      View panelBackground = ViewFinder.findChildViewById(rootView, id);
      if (panelBackground == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewFinder.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.widgetPreview;
      ImageView widgetPreview = ViewFinder.findChildViewById(rootView, id);
      if (widgetPreview == null) {
        break missingId;
      }

      id = R.id.slideMenu;
      SlideMenuNew slideMenu = ViewFinder.findChildViewById(rootView, id);
      if (slideMenu == null) {
        break missingId;
      }

      id = R.id.appLibrary;
      AppLibrary appLibrary = ViewFinder.findChildViewById(rootView, id);
      if (appLibrary == null) {
        break missingId;
      }

      id = R.id.iconPreview;
      IconPreview iconPreview = ViewFinder.findChildViewById(rootView, id);
      if (iconPreview == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not an RLExt, even when every child
      // was found.
      return new ActivityHomeBinding((RLExt) rootView, contentLayout, desktop, dock,
          panelBackground, overlayView, widgetPreview, slideMenu, appLibrary, iconPreview);
    }
    // The message carries the full resource name, for example one ending in id/dock when
    // contentLayout and desktop exist but dock does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
