package com.ralrefen.openlauncher.activity;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.widget.PhotoWidgetProvider;

import app.popup.AppManager;
import app.popup.AppPreferences;
import app.popup.ItemStore;
import app.popup.AppUtils;
import app.popup.PageEffect;
import base.BaseActivity;
import overlay.GestureHelper;
import ui.binding.ActivityHomeBinding;

/**
 * The launcher's home screen: the desktop pages and the dock over the wallpaper.
 */
public class Home extends BaseActivity {
    public static Home instance;

    public ActivityHomeBinding binding;
    /** The configuration's orientation; 2 (landscape) swaps the grid's rows and columns. */
    public int orientation;
    /** -1 while a side panel is being dragged, 0 otherwise. */
    public int swipeMode;

    /**
     * Lets the view draw under the status and navigation bars.
     */
    public static void fullScreen(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        orientation = getResources().getConfiguration().orientation;
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fullScreen(binding.getRoot());

        AppPreferences preferences = AppPreferences.getInstance();
        // Runs only until the flag is set. The first start fills the grid and dock from the
        // installed apps; later starts read the store.
        if (!preferences.isInitDone()) {
            ItemStore.getInstance().initItems(AppManager.getInstance(this).getApps(),
                    preferences.getDockSize(), preferences.getGridCount(), preferences.getGridRows());
            preferences.setInitDone(true);
        }
        binding.desktop.updatePages();
        binding.dock.updateDock();
        startService(new Intent(this, OverlayService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new icon pack or icon size queues a restart: Home is made again with them.
        if (AppPreferences.getInstance().isQueueRestart()) {
            AppPreferences.getInstance().setQueueRestart(false);
            // The return skips the rest; the new instance resumes on its own.
            recreate();
            return;
        }
        // Read on every resume, so a desktop effect changed elsewhere applies on return.
        binding.desktop.setPageTransformer(true, PageEffect.options[AppPreferences.getInstance().getEffectDesktop()].getValue());
        OverlayService.startServiceExt(this, "ACTION_DRAW_CC_EXT", 1, null);
    }

    /** Over the other screens the Control Center handle shows whatever its Home row says. */
    @Override
    protected void onPause() {
        super.onPause();
        OverlayService.startServiceExt(this, "ACTION_DRAW_CC_EXT");
    }

    public void applySwipeMode() {
        // Any negative swipeMode, such as a panel drag, stops the desktop from paging.
        binding.desktop.setSwipeEnable(swipeMode >= 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when no newer Home has taken the handle.
        if (instance == this) instance = null;
    }

    private static final int REQUEST_EDIT_ICON = 1260, REQUEST_BIND_WIDGET = 1261,
            REQUEST_CONFIGURE_WIDGET = 1262, REQUEST_WIDGET_PHOTO = 1263;
    /** The item whose icon SelectIconActivity changes, and the icon it chose. */
    public Item iconEditItem;
    public Drawable iconEditDrawable;
    private AppWidgetHost appWidgetHost;
    /** The widget being added or given a photo. */
    private AppWidgetProviderInfo newWidgetInfo;
    private boolean newWidgetConfigure;
    private int newWidgetId;

    public AppWidgetHost getAppWidgetHost() {
        if (appWidgetHost == null) {
            appWidgetHost = new AppWidgetHost(this, 1024);
        }
        return appWidgetHost;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The host's widgets get updates only between startListening and stopListening.
        getAppWidgetHost().startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getAppWidgetHost().stopListening();
    }

    public void onItemPopupOpening() {
        binding.getRoot().performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }

    /**
     * Brings Home back from under the popup's dimming.
     */
    public void onItemPopupDismissed() {
        binding.contentLayout.animate().alpha(1f).start();
        binding.overlayView.animate().alpha(0f).withEndAction(() -> binding.overlayView.setVisibility(View.GONE)).start();
    }

    /**
     * Lets the user choose a new icon for the item in SelectIconActivity.
     */
    public void editItem(Item item) {
        iconEditItem = item;
        // Cleared so that an earlier choice cannot be saved when this pick returns none.
        iconEditDrawable = null;
        startActivityForResult(new Intent(this, SelectIconActivity.class), REQUEST_EDIT_ICON);
    }

    /**
     * Shows the item again as the store now holds it.
     */
    public void updateItem(Item item) {
        refreshHome();
    }

    public void refreshHome() {
        binding.desktop.updatePages();
        binding.dock.updateDock();
    }

    /**
     * Opens the widget picker, the way Home is added to.
     */
    public void editHome() {
        startActivity(new Intent(this, WidgetChooseActivity.class));
    }

    /**
     * Groups are made nowhere in the launcher, so there is none to move.
     */
    public void moveGroup(int groupId) {
    }

    public void deleteWidgetId(int widgetId) {
        getAppWidgetHost().deleteAppWidgetId(widgetId);
    }

    /**
     * Allocates a widget id, binds the provider to it (asking the user when the launcher may not),
     * lets the widget configure itself when asked and there is a screen for it, then places it on
     * the desktop.
     */
    public void addWidget(AppWidgetProviderInfo info, boolean configure) {
        newWidgetInfo = info;
        newWidgetConfigure = configure;
        // The id is allocated before binding. If binding or configuring is cancelled,
        // onActivityResult deletes it.
        newWidgetId = getAppWidgetHost().allocateAppWidgetId();
        // This binds without asking only when the user already allows this launcher to bind
        // widgets.
        if (AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(newWidgetId, info.provider)) {
            onWidgetBound();
        } else {
            startActivityForResult(new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, newWidgetId)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider), REQUEST_BIND_WIDGET);
        }
    }

    private void onWidgetBound() {
        if (newWidgetConfigure && newWidgetInfo.configure != null) {
            // Cleared first so that the OK from the configure screen places the widget instead of
            // configuring again.
            newWidgetConfigure = false;
            getAppWidgetHost().startAppWidgetConfigureActivityForResult(this, newWidgetId, 0, REQUEST_CONFIGURE_WIDGET, null);
            return;
        }
        Item item = new Item(Item.Type.WIDGET);
        // The widget's id is kept in intValue.
        item.intValue = newWidgetId;
        item.setLabel(newWidgetInfo.loadLabel(getPackageManager()));
        item.setPackageName(newWidgetInfo.provider.getPackageName());
        binding.desktop.addItem(item);
    }

    /**
     * The photo widget's setup: the user picks the photo it shows.
     */
    public void configureWidgetPhoto(int widgetId) {
        newWidgetId = widgetId;
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_WIDGET_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_ICON && iconEditItem != null) {
            // RESULT_OK brings a new icon; 2 goes back to the default one.
            if (resultCode == RESULT_OK && iconEditDrawable != null) {
                AppUtils.saveIcon(this, AppUtils.toBitmap(iconEditDrawable), iconEditItem.getId() + "");
            } else if (resultCode == 2) {
                // Without the saved file, AppItemView falls back to the app's icon.
                AppUtils.iconFile(this, iconEditItem.getId() + "").delete();
            }
            // Redrawn on every result, cancel included.
            updateItem(iconEditItem);
            iconEditItem = null;
        } else if (requestCode == REQUEST_BIND_WIDGET || requestCode == REQUEST_CONFIGURE_WIDGET) {
            if (resultCode == RESULT_OK) {
                onWidgetBound();
            } else {
                // A cancelled bind or configure gives the allocated id back, so no unplaced widget
                // keeps it.
                deleteWidgetId(newWidgetId);
            }
        } else if (requestCode == REQUEST_WIDGET_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            AppPreferences.getInstance().setDataWidgetPhoto(newWidgetId, data.getData().toString());
            PhotoWidgetProvider.update(this, newWidgetId);
        }
    }

    public void closeSearch() {
        binding.slideMenu.closeSearch();
    }

    private float panelTouchX, panelTouchY;
    /** The side panel a horizontal drag moves, and whether the drag brings it in. */
    private View panelDragged;
    private boolean panelOpening;

    /**
     * A horizontal drag on the first desktop page brings the slide menu in from the left, on the
     * last page the app library from the right; a drag back takes an open panel out. The panel
     * follows the finger through GestureHelper and settles when the finger lifts.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On DOWN this value is stale but unused; only MOVE reads it.
        float dx = ev.getRawX() - panelTouchX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                panelTouchX = ev.getRawX();
                panelTouchY = ev.getRawY();
                panelDragged = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag claims a panel only once it passes the touch slop and is more horizontal
                // than vertical; other drags reach the pages as usual.
                if (panelDragged == null && Math.abs(dx) > ViewConfiguration.get(this).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(ev.getRawY() - panelTouchY)) {
                    startPanelDrag(dx);
                    if (panelDragged != null) {
                        // The children get a CANCEL so that a press or page swipe already begun
                        // ends without firing.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (panelDragged != null) {
                    movePanel(dx);
                    // Once a panel owns the drag, the desktop sees none of it.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (panelDragged != null) {
                    // The panel ends open when it is under half its width from its open place: for
                    // a 1000 px panel, 400 opens and 600 closes.
                    settlePanel(panelDragged, Math.abs(panelDragged.getTranslationX()) < panelDragged.getWidth() / 2f);
                    panelDragged = null;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startPanelDrag(float dx) {
        // Opening only when neither panel is shown; otherwise the drag closes the one that is.
        panelOpening = binding.slideMenu.getVisibility() != View.VISIBLE && binding.appLibrary.getVisibility() != View.VISIBLE;
        if (binding.slideMenu.getVisibility() == View.VISIBLE) {
            // An open panel moves only when dragged toward its own edge; drags the other way go to
            // the desktop.
            if (dx < 0) panelDragged = binding.slideMenu;
        } else if (binding.appLibrary.getVisibility() == View.VISIBLE) {
            if (dx > 0) panelDragged = binding.appLibrary;
        } else if (dx > 0 && binding.desktop.getCurrentItem() == 0) {
            panelDragged = binding.slideMenu;
            binding.slideMenu.reload();
        } else if (dx < 0 && binding.desktop.getCurrentItem() == binding.desktop.getAdapter().getCount() - 1) {
            panelDragged = binding.appLibrary;
            binding.appLibrary.refresh();
        }
        // Made visible first, so it can be seen while dragged in.
        if (panelDragged != null) panelDragged.setVisibility(View.VISIBLE);
    }

    private void movePanel(float dx) {
        int width = panelDragged.getWidth();
        if (panelDragged == binding.slideMenu) {
            // Clamped to 0..width, so dragging past fully open or back past closed moves nothing
            // further.
            if (panelOpening) GestureHelper.moveHomeBySlideMenu(Math.max(0, Math.min(dx, width)));
            else GestureHelper.moveSlideMenu(binding.slideMenu, Math.max(dx, -width));
        } else {
            // Mirrored for the right edge: clamped to -width..0.
            if (panelOpening) GestureHelper.moveHomeByAppLibrary(Math.min(0, Math.max(dx, -width)));
            else GestureHelper.moveAppLibrary(binding.appLibrary, Math.min(dx, width));
        }
    }

    /**
     * Slides the panel the rest of the way in or out, then gives the desktop its swipe back.
     */
    private void settlePanel(View panel, boolean open) {
        // Closed means just off the panel's own edge: left for the slide menu, right for the app
        // library.
        float closedX = panel == binding.slideMenu ? -panel.getWidth() : panel.getWidth();
        binding.panelBackground.animate().alpha(open ? 1 : 0).setDuration(GestureHelper.ANIMATION_DURATION).start();
        binding.contentLayout.animate().alpha(open ? 0 : 1).setDuration(GestureHelper.ANIMATION_DURATION).start();
        panel.animate().translationX(open ? 0 : closedX).setDuration(GestureHelper.ANIMATION_DURATION).withEndAction(() -> {
            // INVISIBLE rather than GONE keeps the panel's layout, so getWidth still holds at the
            // next drag.
            if (!open) panel.setVisibility(View.INVISIBLE);
            // Reset only after the animation, so the desktop cannot page while the panel slides.
            swipeMode = 0;
            applySwipeMode();
        }).start();
    }
}
