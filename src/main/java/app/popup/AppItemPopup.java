/*
 * Builds, places and shows a single action popup for a long-pressed home-screen item: an app,
 * shortcut, action, group or widget. showAppItemPopup inflates a PopupWindow whose RecyclerView
 * adapter turns taps into AppItemActionCallback calls, and those calls update ItemStore and the
 * Home views. Placement is computed from the pressed view's parent and kept in the static
 * anchorView, anchorX, anchorY and anchorMode fields, which showPopupAnchored reads, so those
 * fields must be set before any show call. In edit mode a scaled preview of the icon or widget
 * animates first, and the popup appears when the second scale step starts. dismiss() and the
 * popup's dismiss listener both clear the shared static state.
 */
package app.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.ralrefen.openlauncher.theme.ThemeConfig;
import com.ralrefen.openlauncher.view.DockNew;
import com.ralrefen.openlauncher.widget.CellContainer;
import com.ralrefen.openlauncher.widget.SMChild;
import com.ralrefen.openlauncher.widget.WidgetContainer;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import app.core.BaseApplication;
import app.dialog.GroupNameDialog;
import util.AppLogger;
import app.util.AppPrefs;
import util.DimenUtils;
import app.views.AppItemView;
import ui.adapter.AppItemActionCallback;
import ui.adapter.AppItemPopupAdapter;

/**
 * Declared abstract and used only through static members, so all callers share one popupWindow and
 * one set of anchor fields; showing a new popup closes the previous one first.
 */
public abstract class AppItemPopup {
    /**
     * The popup currently built or showing, or null after dismiss() or after its dismiss listener
     * has run; every action callback dismisses through this field rather than through a local
     * reference.
     */
    public static PopupWindow popupWindow;

    /**
     * The view handed to the PopupWindow show calls, which is not always the pressed view:
     * location-based placement stores the slide menu or content layout instead, because
     * showAtLocation only needs a view from the right window.
     */
    private static View anchorView;
    /**
     * anchorMode picks the show call in showPopupAnchored: 1 means anchorX and anchorY are
     * absolute screen positions for showAtLocation, 2 means they are drop-down offsets from the
     * anchor's bottom-left corner, and 0 is a drop-down with no offset.
     */
    private static int anchorX, anchorY, anchorMode;

    /**
     * Package-private entry point used by the edit-mode preview animations; it passes the pressed
     * view so the overlay fade can make it visible again once the overlay is fully shown.
     */
    static void showPopupWindow(final View pressedView) {
        showPopupAnchored(pressedView);
    }

    /**
     * Clearing anchorView as well as popupWindow matters when a preview animation is still
     * running: its delayed showPopupWindow call then finds no anchor and shows nothing.
     */
    public static void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        anchorView = null;
    }

    /**
     * Updated by the dismiss listener with System.currentTimeMillis(); this class only writes it.
     */
    public static long lastDismissTime;



    /**
     * Picks which third of the popup lies under the anchor's center: 0 = left, 1 = middle, 2 =
     * right. It selects the matching arrow and animation style. If the popup fits to the right of
     * anchorViewX, the answer is always 0. Otherwise the popup is treated as pushed against the
     * right screen edge.
     */
    private static int getArrowPosition(int anchorViewX, int anchorWidth, int popupWidth) {
        // Example with a 1080 px screen and a 600 px popup: an anchor at x = 400 gives 400 + 600 =
        // 1000, which fits, so the result is 0.
        if (anchorViewX + popupWidth <= Application.getInstance().getScreenWidth()) return 0;
        // overflowXR is the popup's left edge once it is pushed flush against the right screen
        // edge.
        int overflowXR = Application.getInstance().getScreenWidth() - popupWidth;
        // Integer division, so any leftover pixels of popupWidth fall into the right third.
        int third = popupWidth / 3;
        int center = anchorViewX + anchorWidth / 2;
        // Example: anchorViewX 700, anchorWidth 200, popup 600, screen 1080. overflowXR = 480,
        // third = 200, center = 800; 800 > 680 but 800 <= 880, so the result is 1 (middle).
        if (center<=overflowXR+third)return 0;
        if (center<=overflowXR+2*third)return 1;
        return 2;
    }

    /**
     * Shows the already built popupWindow using the placement stored in anchorMode, anchorX and
     * anchorY. It does nothing when either static field is null, for example when the popup was
     * dismissed during the preview animation. A non-null pressedView also fades in the overlay,
     * fades out the content layout, and makes pressedView visible again once the overlay fade
     * ends. Pass null to show the popup with no fade.
     */
    private static void showPopupAnchored(View pressedView) {
        // This check also covers placement branches that store no anchor, which leaves the popup
        // built but unshown.
        if (anchorView == null || popupWindow == null) return;
        if (pressedView != null) {

            // The listener is cleared before cancel so the previous run's listener gets no cancel
            // or end callback, such as the one that would re-show an earlier pressed view.
            Home.instance.binding.overlayView.animate().setListener(null).cancel();
            Home.instance.binding.overlayView.animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Visibility is set at animation start because raising alpha alone would not
                    // show an overlay that is GONE.
                    Home.instance.binding.overlayView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The pressed view was hidden while its preview copy animated; it comes back
                    // only after the overlay fully covers the screen.
                    pressedView.setVisibility(View.VISIBLE);
                }
            }).start();

            Home.instance.binding.contentLayout.animate().setListener(null).cancel();
            Home.instance.binding.contentLayout.animate().alpha(0f).start();
        }
        // pressedView only controls the fades above; the placement chosen here is the same whether
        // or not a fade ran.
        switch (anchorMode) {
            case 0:
                popupWindow.showAsDropDown(anchorView);
                break;
            case 1:
                popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, anchorX, anchorY);
                break;
            case 2:
                popupWindow.showAsDropDown(anchorView, anchorX, anchorY);
                break;
        }
    }

    /**
     * Runs in a fixed order: close any old popup, build the content and callbacks, compute
     * placement into the static fields, show the popup (at once or from a preview animation), and
     * finally install the dismiss listener. fromSearch only makes the popup focusable. editMode
     * selects the preview animation, the confirmation dialog for uninstall and the edit-home
     * action, and is also passed to the adapter.
     */
    public static void showAppItemPopup(final Activity activity, final View anchorView, final Item item, final PopupActionListener listener, boolean fromSearch, final boolean editMode) {
        if (Home.instance != null) {
            Home.instance.onItemPopupOpening();
        }
        // The old popup must be dismissed before the new one is assigned below: its dismiss
        // listener sets popupWindow to null, and if it ran after the assignment it would clear the
        // new popup.
        dismiss();

        popupWindow = new PopupWindow(activity);
        View contentView = activity.getLayoutInflater().inflate(R.layout.popup_window_app_item, null);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        if (fromSearch) {
            // Focusable only when opened from search, so the popup takes focus from the window
            // behind it in that case.
            popupWindow.setFocusable(true);
        }
        // Some platform versions only dismiss a popup on outside touches when it has a non-null
        // background; an empty BitmapDrawable meets that without drawing anything.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        RelativeLayout layoutPopup = contentView.findViewById(R.id.popup_window_app_item_all);
        // Only right padding is added, twice the horizontal padding preference, to the root layout
        // of the popup.
        layoutPopup.setPadding(0, 0, AppPreferences.getInstance().getHorizontalPadding() * 2, 0);

        RecyclerView mRecyclerView = contentView.findViewById(R.id.popup_window_app_item_rcView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The themed padding is applied only when a custom icon pack is active; otherwise the
        // layout's own padding stays.
        if (IconPackManager.get().customIconPack()) {
            ThemeConfig.Padding padding = IconPackManager.get().themeConfig.popup_touch.getPadding();
            mRecyclerView.setPadding(padding.getLeft(), padding.getTop(), padding.getRight(), padding.getBottom());
        }

        // Every action below dismisses through the static popupWindow field and then, where one
        // exists, reports to the listener. Because the adapter invokes these later, item,
        // activity, listener and editMode are captured as final values from this call.
        AppItemActionCallback mCallback = new AppItemActionCallback() {
            @Override
            public void onAppDetails() {
                // Items other than apps or shortcuts with a package name skip the settings screen
                // but still close the popup and notify the listener.
                if ((item.getType() == Item.Type.APP || item.getType() == Item.Type.SHORTCUT) && !TextUtils.isEmpty(item.getPackageName())) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", item.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // resolveActivity guards startActivity, which would throw
                    // ActivityNotFoundException when nothing handles the details intent.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    }
                }
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onAppDetails();
                }
            }

            @Override
            public void onShareApp() {
                if ((item.getType() == Item.Type.APP || item.getType() == Item.Type.SHORTCUT) && !TextUtils.isEmpty(item.getPackageName())) {
                    // Shares a store page address built from the package name, as text through
                    // DimenUtils.shareText.
                    DimenUtils.shareText(activity, "https://play.google.com/store/apps/details?id=" + item.getPackageName(), "", "Choosen Application");
                }
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onItemShared();
                }
            }

            @Override
            public void onUninstall() {
                // One try covers every item type; any exception, for example NameNotFoundException
                // from getApplicationInfo for a missing package, is logged, and the popup is still
                // dismissed and the listener still notified below.
                try {
                    if (item.getType() == Item.Type.APP && !TextUtils.isEmpty(item.getPackageName())) {


                        // In edit mode a custom dialog offers three choices: delete (system
                        // uninstall), remove from home (store state only), and cancel. Outside
                        // edit mode the uninstall starts at once, without a dialog.
                        if (editMode) {


                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            View dialogView = activity.getLayoutInflater().inflate(R.layout.activity_home_dialog_remove_app, null);
                            builder.setView(dialogView);

                            // Dark mode is applied to the inflated views before the dialog is
                            // created, so it is shown already recolored.
                            if (AppPreferences.getInstance().isDarkMode()) {
                                View llContent = dialogView.findViewById(R.id.llContent);
                                llContent.setBackgroundResource(R.drawable.home_dialog_remove_app_dark);

                                TextViewExt tvTitle, tvMsg;
                                tvTitle = dialogView.findViewById(R.id.tvTitle);
                                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.Dark_TextColor));
                                tvMsg = dialogView.findViewById(R.id.tvMsg);
                                tvMsg.setTextColor(ContextCompat.getColor(activity, R.color.Dark_TextColor));
                            }

                            final AlertDialog dialog = builder.create();
                            // A transparent window background lets the dialog layout's own rounded
                            // drawable define the visible shape.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.show();

                            TextViewExt tvTitle = dialogView.findViewById(R.id.tvTitle);
                            // The placeholder token in the title resource is replaced with the
                            // item's label.
                            tvTitle.setText(activity.getString(R.string.home_dialog_remove_app_title).replace("xxxxxx", item.getLabel()));

                            dialogView.findViewById(R.id.tvDelete).setOnClickListener(v -> {
                                try {
                                    ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(item.getPackageName(), 0);
                                    // System apps cannot be removed with ACTION_DELETE, so
                                    // FLAG_SYSTEM only shows a toast.
                                    boolean isSystemApp = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                                    if (isSystemApp) {
                                        Toast.makeText(activity, activity.getString(R.string.do_not_uninstall_launcher_app), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The launcher's own package is never sent to uninstall
                                        // unless the item's class is SettingsActivity; any other
                                        // entry from this package only shows the same toast.
                                        if (item.getPackageName().equals(activity.getPackageName())
                                                && !item.getClassName().equals(SettingsActivity.class.getName())) {
                                            Toast.makeText(activity, activity.getString(R.string.do_not_uninstall_launcher_app), Toast.LENGTH_SHORT).show();
                                        } else {
                                            // ACTION_DELETE with a package: URI opens the system
                                            // uninstall confirmation; this code does not wait for
                                            // the result.
                                            Intent intent = new Intent(Intent.ACTION_DELETE);
                                            intent.setData(Uri.parse("package:" + item.getPackageName()));
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            activity.startActivity(intent);
                                        }
                                    }
                                } catch (Exception e) {
                                    AppLogger.logException("ivDelete", e);
                                }

                                // Reached after every outcome, including a caught exception, so
                                // the dialog always closes after a delete tap.
                                dialog.dismiss();
                            });

                            dialogView.findViewById(R.id.tvRemove).setOnClickListener(v -> {
                                // The store state is set to Delete first. Then views whose tag
                                // Item has the same id are removed, but only from the current
                                // desktop page and the current dock page; cells that are not
                                // AppItemView, or have no Item tag, are skipped.
                                ItemStore.getInstance().setItemState(item, ItemStates.ItemVisibility.Delete);
                                if (Home.instance != null) {

                                    for (View pageCell : Home.instance.binding.desktop.getCurrentPage().getAllCells()) {
                                        if (pageCell instanceof AppItemView) {
                                            if (pageCell.getTag() != null && pageCell.getTag() instanceof Item) {
                                                if (item.getId().equals(((Item) pageCell.getTag()).getId())) {
                                                    Home.instance.binding.desktop.getCurrentPage().removeView(pageCell);
                                                }
                                            }
                                        }
                                    }
                                    // arrangeCells gets the current page index so the remaining
                                    // cells are re-laid out after the removal, before updatePages
                                    // runs.
                                    Home.instance.binding.desktop.getCurrentPage().arrangeCells(Home.instance.binding.desktop.getCurrentItem());
                                    Home.instance.binding.desktop.updatePages();

                                    for (View pageCell : Home.instance.binding.dock.getCurrentPage().getAllCells()) {
                                        if (pageCell instanceof AppItemView) {
                                            if (pageCell.getTag() != null && pageCell.getTag() instanceof Item) {
                                                if (item.getId().equals(((Item) pageCell.getTag()).getId())) {
                                                    Home.instance.binding.dock.getCurrentPage().removeView(pageCell);
                                                }
                                            }
                                        }
                                    }
                                    Home.instance.binding.dock.updateDock();

                                }

                                dialog.dismiss();
                            });

                            dialogView.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
                        } else {

                            // Same system-app and own-package checks as the dialog's delete
                            // button. Here getApplicationInfo failures fall to the outer catch.
                            ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(item.getPackageName(), 0);
                            boolean isSystemApp = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                            if (isSystemApp) {
                                Toast.makeText(activity, activity.getString(R.string.do_not_uninstall_launcher_app), Toast.LENGTH_SHORT).show();
                            } else {
                                if (item.getPackageName().equals(activity.getPackageName())
                                        && !item.getClassName().equals(SettingsActivity.class.getName())) {
                                    Toast.makeText(activity, activity.getString(R.string.do_not_uninstall_launcher_app), Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_DELETE);
                                    intent.setData(Uri.parse("package:" + item.getPackageName()));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    activity.startActivity(intent);

                                    // These refreshes run as soon as startActivity returns,
                                    // without waiting for the user to confirm the uninstall; the
                                    // slide menu is reloaded only when visible.
                                    if (Home.instance.binding.slideMenu.getVisibility() == View.VISIBLE) {
                                        Home.instance.binding.slideMenu.reload();
                                    }
                                    Home.instance.binding.appLibrary.refresh();
                                }
                            }
                        }
                    } else if (item.getType() == Item.Type.SHORTCUT || item.getType() == Item.Type.ACTION) {


                        // For shortcuts and actions, uninstall means deleting the launcher item
                        // itself; the success toast is shown before the deletion.
                        Toast.makeText(activity, R.string.shortcut_dialog_delete_success, Toast.LENGTH_SHORT).show();

                        // Deleted from the store first, since the desktop and dock rebuild from it.
                        ItemStore.getInstance().deleteItem(item, false);
                        if (Home.instance != null) {
                            if (Home.instance.binding != null) {
                                Home.instance.binding.desktop.removeShortcut(item);
                                Home.instance.binding.desktop.updatePages();
                            }
                            if (Home.instance.binding != null) {
                                Home.instance.binding.dock.removeShortcut(item);
                                Home.instance.binding.dock.updateDock();
                            }
                        }
                        if (Home.instance.binding.slideMenu.getVisibility() == View.VISIBLE) {
                            Home.instance.binding.slideMenu.reload();
                        }
                    } else if (item.getType() == Item.Type.WIDGET) {
                        // For widgets, the pressed view's parent decides where the view is
                        // removed: the slide menu child or the desktop. In both cases
                        // deleteWidgetId is given item.intValue.
                        Toast.makeText(activity, R.string.widget_delete_success, Toast.LENGTH_SHORT).show();
                        if (Home.instance != null) {
                            // Inside this callback anchorView is the method parameter (the pressed
                            // view), which shadows the static field of the same name.
                            if (anchorView.getParent() instanceof SMChild) {
                                if (Home.instance.binding != null && Home.instance.binding.slideMenu.getSmChild() != null) {

                                    Home.instance.binding.slideMenu.getSmChild().removeWidget(item);
                                }

                                Home.instance.deleteWidgetId(item.intValue);

                            } else {
                                if (Home.instance.binding != null)
                                    Home.instance.binding.desktop.removeWidget(item);

                                Home.instance.deleteWidgetId(item.intValue);
                            }
                        }


                        // Here the store entry is deleted after the views are removed, the
                        // opposite order to the shortcut branch.
                        ItemStore.getInstance().deleteItem(item, false);
                    }


                } catch (Exception e) {
                    AppLogger.logException("onClickUninstall", e);
                }

                // Runs even when the try block failed, so the popup closes and onItemRemoved fires
                // on every path.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onItemRemoved();
                }
            }

            @Override
            public void onHideItem() {
                // Hiding is left entirely to the listener; nothing is stored or removed here.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onItemHidden(item);
                }
            }

            @Override
            public void onAddToHome() {
                popupWindow.dismiss();
                // Marked Visible before desktop.addItem is called; the toast shows even when no
                // Home instance exists.
                ItemStore.getInstance().setItemState(item, ItemStates.ItemVisibility.Visible);
                if (Home.instance != null) {
                    if (Home.instance.binding != null) {
                        Home.instance.binding.desktop.addItem(item);
                    }
                }
                Toast.makeText(activity, R.string.home_search_popup_add_to_home_done, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onHideApp() {
                popupWindow.dismiss();
                // The popup closes before the confirmation dialog appears; choosing No does
                // nothing, and a cancelable dialog can also be closed with back.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.home_search_popup_hide_app_dialog_title);
                builder.setMessage(activity.getString(R.string.home_search_popup_hide_app_dialog_msg).replace("xxxxxx", item.getLabel()));
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Gone is used here, unlike remove-from-home, which stores Delete; only
                        // current desktop and dock page views are then removed, matched by id.
                        ItemStore.getInstance().setItemState(item, ItemStates.ItemVisibility.Gone);

                        if (Home.instance != null) {
                            for (View pageCell : Home.instance.binding.desktop.getCurrentPage().getAllCells()) {
                                if (pageCell instanceof AppItemView) {
                                    if (pageCell.getTag() != null && pageCell.getTag() instanceof Item) {
                                        if (item.getId().equals(((Item) pageCell.getTag()).getId())) {
                                            Home.instance.binding.desktop.getCurrentPage().removeView(pageCell);
                                        }
                                    }
                                }
                            }
                            Home.instance.binding.desktop.getCurrentPage().arrangeCells(Home.instance.binding.desktop.getCurrentItem());
                            Home.instance.binding.desktop.updatePages();

                            for (View pageCell : Home.instance.binding.dock.getCurrentPage().getAllCells()) {
                                if (pageCell instanceof AppItemView) {
                                    if (pageCell.getTag() != null && pageCell.getTag() instanceof Item) {
                                        if (item.getId().equals(((Item) pageCell.getTag()).getId())) {
                                            Home.instance.binding.dock.getCurrentPage().removeView(pageCell);
                                        }
                                    }
                                }
                            }
                            Home.instance.binding.dock.updateDock();

                            // The toast fills the placeholder with the app_name resource, not with
                            // the hidden item's label, and uses Home.instance as its context.
                            Toast.makeText(Home.instance, Home.instance.getString(R.string.toast_hide_app).replace("xxxxxx", Home.instance.getString(R.string.app_name)), Toast.LENGTH_SHORT).show();
                            // After the views are removed, AppManager is notified, then the app
                            // library reloads and the home screen refreshes.
                            AppManager.getInstance(activity).notifyChanged();
                            if (Home.instance.binding != null)
                                Home.instance.binding.appLibrary.reloadApps(false);
                            Home.instance.refreshHome();
                        }

                    }
                });
                builder.setCancelable(true);
                builder.create().show();
            }

            @Override
            public void onEditItem() {
                // Apps and shortcuts are edited by Home.editItem; groups and widgets get a rename
                // dialog; any other type only closes the popup and notifies the listener.
                if (item.getType() == Item.Type.APP || item.getType() == Item.Type.SHORTCUT) {
                    if (Home.instance != null) Home.instance.editItem(item);
                } else if (item.getType() == Item.Type.GROUP) {

                    // The lambda sets the new label, saves it with ItemStore.updateItem and then
                    // asks Home to redraw the item.
                    GroupNameDialog.show(item, activity, newName -> {
                        item.setLabel(newName);

                        ItemStore.getInstance().updateItem(item, 0);
                        if (Home.instance != null) Home.instance.updateItem(item);


                    });
                } else if (item.getType() == Item.Type.WIDGET) {
                    GroupNameDialog.show(item, activity, newName -> {

                        item.setLabel(newName);

                        ItemStore.getInstance().updateItem(item, 0);
                        if (Home.instance != null) Home.instance.updateItem(item);

                    });

                }

                // The popup closes and onItemEdited fires right after the dialog is opened, so the
                // listener may see the label before the rename callback runs.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onItemEdited(item);
                }
            }

            @Override
            public void onRemoveFromHome() {
                // Same store update and current-page view removal as the edit-mode Remove button,
                // but no listener is called.
                popupWindow.dismiss();
                ItemStore.getInstance().setItemState(item, ItemStates.ItemVisibility.Delete);
                if (Home.instance != null) {

                    for (View pageCell : Home.instance.binding.desktop.getCurrentPage().getAllCells()) {
                        if (pageCell instanceof AppItemView) {
                            if (pageCell.getTag() != null && pageCell.getTag() instanceof Item) {
                                if (item.getId().equals(((Item) pageCell.getTag()).getId())) {
                                    Home.instance.binding.desktop.getCurrentPage().removeView(pageCell);
                                }
                            }
                        }
                    }
                    Home.instance.binding.desktop.getCurrentPage().arrangeCells(Home.instance.binding.desktop.getCurrentItem());
                    Home.instance.binding.desktop.updatePages();

                    for (View pageCell : Home.instance.binding.dock.getCurrentPage().getAllCells()) {
                        if (pageCell instanceof AppItemView) {
                            if (pageCell.getTag() != null && pageCell.getTag() instanceof Item) {
                                if (item.getId().equals(((Item) pageCell.getTag()).getId())) {
                                    Home.instance.binding.dock.getCurrentPage().removeView(pageCell);
                                }
                            }
                        }
                    }
                    Home.instance.binding.dock.updateDock();
                }
            }

            @Override
            public void onEditHome() {
                AppLogger.debug("onEditHome ------ " + editMode);
                // Outside edit mode this action only closes the popup.
                if (editMode) {
                    if (Home.instance != null) {
                        Home.instance.editHome();
                    }
                }

                popupWindow.dismiss();
            }

            @Override
            public void onMoveGroup() {
                popupWindow.dismiss();
                // The group is identified to Home.moveGroup by item.intValue.
                if (Home.instance != null) Home.instance.moveGroup(item.intValue);
            }

            @Override
            public void onCancel() {
                popupWindow.dismiss();
            }
        };

        // The adapter builds the action rows from the item and editMode and invokes mCallback when
        // a row is tapped.
        final AppItemPopupAdapter mAdapter = new AppItemPopupAdapter(activity, item, mCallback, editMode);
        mRecyclerView.setAdapter(mAdapter);

        ThemeBackground popupBg = contentView.findViewById(R.id.themeBg);
        // The background is chosen by row count so its shape matches the list length; viewHeight
        // is the adapter's content height, used below to decide between opening above or below.
        popupBg.setBg(IconPackManager.get().themeConfig.popup_touch.getBackground(mAdapter.getItemCount()));
        int viewHeight = mAdapter.getContentHeight();

        // Any exception while placing or showing is logged and the method goes on to install the
        // dismiss listener.
        try {

            // Placement depends on the pressed view's parent: slide menu child, cell container, or
            // anything else. In a slide menu child only widgets get a position; for other types no
            // anchor is stored, because dismiss() cleared it, so showPopupAnchored returns without
            // showing.
            if (anchorView.getParent() instanceof SMChild) {
                if (item.getType() == Item.Type.WIDGET) {
                    int[] location = new int[2];
                    anchorView.getLocationOnScreen(location);
                    // Screen X plus the application-wide offsetX, passed to getArrowPosition with
                    // the fixed popup width resource.
                    anchorX = location[0] + Application.getInstance().offsetX;
                    int arrowPosition = getArrowPosition(anchorX, anchorView.getWidth(), activity.getResources().getDimensionPixelSize(R.dimen.popup_ext_width));
                    // Opens above when anchor bottom plus popup height passes the slide menu
                    // height. Example: top 1500, height 200, popup 400, menu 1900 gives 2100 >
                    // 1900, so anchorY = 1100 + offsetY - 5 dp.
                    if (anchorView.getHeight() + location[1] + viewHeight > Home.instance.binding.slideMenu.getHeight()) {
                        anchorY = location[1] - viewHeight + Application.getInstance().offsetY;
                        anchorY += -DimenUtils.dpToPx(activity, 5);
                        // Bottom animation styles are used when the popup sits above the anchor
                        // and Top styles when it sits below; the Left, middle and Right suffix
                        // follows getArrowPosition.
                        switch (arrowPosition) {
                            case 0:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottomLeft);
                                break;
                            case 1:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottom);
                                break;
                            default:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottomRight);
                                break;

                        }
                    } else {
                        anchorY = location[1] + anchorView.getHeight();
                        switch (arrowPosition) {
                            case 0:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTopLeft);
                                break;
                            case 1:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTop);
                                break;
                            default:
                                popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTopRight);
                                break;
                        }
                    }

                    // Mode 1 uses absolute coordinates, so the slide menu serves only as the
                    // window reference for showAtLocation.
                    anchorMode = 1;
                    AppItemPopup.anchorView = Home.instance.binding.slideMenu;
                }
            } else if (anchorView.getParent() instanceof CellContainer) {
                int[] location = new int[2];

                anchorView.getLocationOnScreen(location);
                anchorX = location[0] + Application.getInstance().offsetX;
                // Shifts left by 4% of the anchor width (0.08 / 2). The vertical offsets below use
                // the same 4%.
                anchorX -= anchorView.getWidth() * 0.08000004f / 2f;

                int arrowPosition = getArrowPosition(anchorX, anchorView.getWidth(), activity.getResources().getDimensionPixelSize(R.dimen.popup_ext_width));
                // Compared with the content layout height using >=, so a popup that would end
                // exactly at the bottom edge also opens above.
                if (anchorView.getHeight() + location[1] + viewHeight >= Home.instance.binding.contentLayout.getHeight()) {
                    anchorY = location[1] - viewHeight + Application.getInstance().offsetY;
                    // With a 200 px anchor, this moves the popup up by 8 px, matching the 8 px
                    // left shift above.
                    anchorY -= anchorView.getHeight() * 0.08000004f / 2f;
                    anchorY += -DimenUtils.dpToPx(activity, 5);
                    switch (arrowPosition) {
                        case 0:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottomLeft);
                            break;
                        case 1:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottom);
                            break;
                        default:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationBottomRight);
                            break;
                    }
                } else {
                    anchorY = location[1] + anchorView.getHeight();
                    anchorY += anchorView.getHeight() * 0.08000004f / 2f;
                    // Only APP items get the appItemOffsetY correction and the 5 dp gap when
                    // opening below; shortcuts, groups and widgets keep the plain position.
                    if (item.getType() == Item.Type.APP) {
                        anchorY -= Application.getInstance().appItemOffsetY;

                        anchorY += DimenUtils.dpToPx(activity, 5);
                    }

                    switch (arrowPosition) {
                        case 0:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTopLeft);
                            break;
                        case 1:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTop);
                            break;
                        default:
                            popupWindow.setAnimationStyle(R.style.Popup3DTouchAnimationTopRight);
                            break;
                    }
                }

                anchorMode = 1;
                // The content layout is stored only as the window reference for showAtLocation.
                AppItemPopup.anchorView = Home.instance.binding.contentLayout;
            } else {
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);
                // Mode 2 keeps the pressed view as anchor with no horizontal offset; anchorY 0
                // places the popup directly under it.
                anchorMode = 2;
                AppItemPopup.anchorView = anchorView;
                anchorX = 0;
                // Open upwards when the popup would reach past the bottom inset
                if (location[1] + viewHeight <= BaseApplication.getInstance().getScreenLongSide() - AppPrefs.getInstance().getBottomInset()) {
                    anchorY = 0;
                } else {
                    // Example: a 120 px view with a 400 px popup gives -520, lifting the popup
                    // from below the view to just above it.
                    anchorY = -anchorView.getHeight() - viewHeight;
                }
            }

            // The show calls below all sit inside this check, so with no Home instance the popup
            // is built but never shown. Desktop swipes stay disabled until the dismiss listener
            // re-enables them.
            if (Home.instance != null) {
                if (Home.instance.binding != null)
                    Home.instance.binding.desktop.setSwipeEnable(false);
                // In edit mode, an app icon or a desktop widget first gets an animated preview
                // copy; widgets in the slide menu and other views show at once.
                if (editMode) {
                    try {
                        if (anchorView instanceof AppItemView) {
                            final AppItemView appItemView = (AppItemView) anchorView;
                            // The preview icon is centered over the pressed icon using (view width
                            // - base icon size) / 2 plus the dock or desktop X. On tablets, dock
                            // items are offset by dock_padding instead of iconOffsetY.
                            Home.instance.binding.iconPreview.setAppItemView(appItemView);
                            if (anchorView.getParent().getParent() instanceof DockNew) {
                                Home.instance.binding.iconPreview.setX(anchorView.getX() + (appItemView.getWidth() - AppPreferences.getInstance().getBaseIconSize()) / 2 + Home.instance.binding.dock.getX());
                                if (activity.getResources().getBoolean(R.bool.isTablet)) {
                                    Home.instance.binding.iconPreview.setY(anchorView.getY() + Home.instance.binding.contentLayout.getY() + Home.instance.binding.dock.getY() + activity.getResources().getDimensionPixelSize(R.dimen.dock_padding));
                                } else {
                                    Home.instance.binding.iconPreview.setY(anchorView.getY() + AppItemView.iconOffsetY + Home.instance.binding.contentLayout.getY() + Home.instance.binding.dock.getY());
                                }

                            } else {
                                Home.instance.binding.iconPreview.setX(anchorView.getX() + (appItemView.getWidth() - AppPreferences.getInstance().getBaseIconSize()) / 2 + Home.instance.binding.desktop.getX());
                                Home.instance.binding.iconPreview.setY(anchorView.getY() + AppItemView.iconOffsetY + Home.instance.binding.contentLayout.getY());
                            }

                            Home.instance.binding.iconPreview.setAlpha(1f);
                            Home.instance.binding.iconPreview.setVisibility(View.VISIBLE);
                            // The real view is hidden so only the preview is seen; the overlay
                            // fade in showPopupAnchored or the dismiss listener's fade makes it
                            // visible again.
                            anchorView.setVisibility(View.GONE);
                            // A two-step bounce: 120 ms shrinking to 0.94, then 160 ms growing to
                            // 1.08. The popup opens as the second step starts, and if dismiss()
                            // ran meanwhile the cleared anchor stops the show.
                            Home.instance.binding.iconPreview.animate().scaleX(0.94f).scaleY(0.94f)
                                    .setDuration(120).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    Home.instance.binding.iconPreview.animate().scaleX(1.08f).scaleY(1.08f)
                                            .setDuration(160).setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationStart(Animator animation1) {
                                            super.onAnimationStart(animation1);
                                            showPopupWindow(anchorView);
                                        }
                                    }).start();
                                }


                            }).start();
                        } else if (anchorView instanceof WidgetContainer) {
                            if (anchorView.getParent() instanceof SMChild) {
                                showPopupAnchored(null);
                            } else {


                                try {
                                    // The cache bitmap is copied with createBitmap before caching
                                    // is turned off, because disabling the drawing cache discards
                                    // that bitmap.
                                    anchorView.setDrawingCacheEnabled(true);
                                    Bitmap b = Bitmap.createBitmap(anchorView.getDrawingCache());
                                    anchorView.setDrawingCacheEnabled(false);
                                    Home.instance.binding.widgetPreview.setImageBitmap(b);
                                    Home.instance.binding.widgetPreview.setX(anchorView.getX() + Home.instance.binding.desktop.getX());
                                    Home.instance.binding.widgetPreview.setY(anchorView.getY() + Home.instance.binding.contentLayout.getY());
                                    Home.instance.binding.widgetPreview.setAlpha(1f);
                                    Home.instance.binding.widgetPreview.setVisibility(View.VISIBLE);
                                    anchorView.setVisibility(View.GONE);
                                    Home.instance.binding.widgetPreview.animate().scaleX(0.94f).scaleY(0.94f)
                                            .setDuration(120).setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            Home.instance.binding.widgetPreview.animate().scaleX(1.08f).scaleY(1.08f)
                                                    .setDuration(160).setListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationStart(Animator animation1) {
                                                    super.onAnimationStart(animation1);
                                                    showPopupWindow(anchorView);
                                                }
                                            }).start();
                                        }


                                    }).start();
                                } catch (Throwable throwable) {
                                    // Any failure, for example when getDrawingCache returns null,
                                    // clears the preview image and shows the popup at once without
                                    // a preview.
                                    AppLogger.logThrowable("show widgetivTmp", throwable);
                                    Home.instance.binding.widgetPreview.setImageDrawable(null);

                                    showPopupAnchored(null);
                                }
                            }
                        } else {

                            showPopupAnchored(null);
                        }
                    } catch (Exception e) {
                        // The popup is still shown when preview setup throws; the log text is kept
                        // exactly as written.
                        AppLogger.error("hi\u1ec7n icTmp " + e.getMessage());
                        showPopupAnchored(null);
                    }
                } else {
                    showPopupAnchored(null);
                }
            }


        } catch (Exception e) {
            AppLogger.logException("show popup window", e);
        }

        // Installed after the show call; in the animated path the popup opens later, so the
        // listener is already in place by then. It records the time, clears the shared popup and
        // anchor, and re-enables desktop swipes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lastDismissTime = System.currentTimeMillis();
                if (popupWindow != null) {
                    popupWindow = null;
                }

                // Written with the class name because the parameter anchorView shadows this static
                // field.
                AppItemPopup.anchorView = null;

                if (Home.instance != null) {

                    if (Home.instance.binding != null)
                        Home.instance.binding.desktop.setSwipeEnable(true);
                    // Home.onItemPopupDismissed is called only when a visible preview finishes
                    // fading out; otherwise it is not called from this listener.
                    if (editMode) {
                        if (Home.instance.binding.iconPreview.getVisibility() == View.VISIBLE) {
                            Home.instance.binding.iconPreview.animate().alpha(0f).scaleX(1f).scaleY(1f)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {
                                            super.onAnimationStart(animation);
                                            // Here anchorView is the parameter, the pressed view,
                                            // which is shown again as the preview starts fading
                                            // back to full scale.
                                            anchorView.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            // The preview is hidden only at the end of the fade,
                                            // so the pressed view and the fading preview briefly
                                            // overlap.
                                            Home.instance.binding.iconPreview.setVisibility(View.GONE);
                                            Home.instance.onItemPopupDismissed();

                                        }
                                    }).start();
                        }

                        if (Home.instance.binding.widgetPreview.getVisibility() == View.VISIBLE) {
                            Home.instance.binding.widgetPreview.animate().alpha(0f).scaleX(1f).scaleY(1f)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {
                                            super.onAnimationStart(animation);
                                            anchorView.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            Home.instance.binding.widgetPreview.setVisibility(View.GONE);
                                            Home.instance.onItemPopupDismissed();

                                        }
                                    }).start();
                        }

                    }


                }

            }
        });
    }
    /**
     * Every method has an empty body, so callers override only the events they need; the action
     * callbacks invoke these after dismissing the popup.
     */
    public abstract static class PopupActionListener {
        public void onItemRemoved() {
        }

        public void onItemEdited(Item item) {
        }

        public void onItemHidden(Item item) {
        }

        public void onItemShared() {
        }

        public void onAppDetails() {
        }
    }

}
