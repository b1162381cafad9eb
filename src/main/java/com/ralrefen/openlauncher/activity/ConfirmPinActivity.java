/*
 * Shows a confirmation sheet for a shortcut or widget pin request carried by the intent, and on
 * confirm places the item on the launcher desktop. onCreate and onNewIntent read the request and
 * fill the view through bindShortcutInfo or bindWidgetInfo, which store the info, label and icon
 * fields. confirmPin later reads those fields, adds the item through the shared Home instance and
 * accepts the request. Every path, whether confirm, cancel or failure, ends by finishing the
 * activity.
 */
package com.ralrefen.openlauncher.activity;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.ralrefen.openlauncher.model.Item;
import com.launcher.launcher2022.R;

import base.BaseActivity;

import databinding.ConfirmPinBinding;

import util.AppLogger;

import app.popup.ItemStore;
import app.popup.AppUtils;

@TargetApi(Build.VERSION_CODES.O)
public class ConfirmPinActivity extends BaseActivity {
    private ConfirmPinBinding binding;
    /**
     * Set from the intent extra; it stays null when the extra is missing or of another type, and
     * the activity then finishes before any binding.
     */
    private LauncherApps.PinItemRequest pinRequest;

    /**
     * At most one of shortcutInfo and widgetInfo is set by binding, and that tells confirmPin
     * which kind of item to create.
     */
    private ShortcutInfo shortcutInfo;
    private AppWidgetProviderInfo widgetInfo;

    /**
     * Filled by the bind methods and reused by confirmPin to save the shortcut icon, so confirming
     * depends on binding having run.
     */
    private Drawable icon = null;
    private String label = "";


    private void cancel(View view) {
        finish();
    }

    private void close(View view) {
        finish();
    }

    /**
     * Deliberately does nothing; it keeps a tap on the content from falling through to the root
     * view's click.
     */
    private static void ignore(View view) {

    }

    /**
     * Adds the bound shortcut or widget, then calls accept() so the requesting app learns the pin
     * succeeded. If an exception is thrown before accept(), it is logged, the request stays
     * unaccepted and the activity still finishes.
     */
    private void confirmPin(View view) {

        try {
            if (pinRequest == null) {
                finish();
                return;
            }
            if (shortcutInfo == null && widgetInfo == null) {
                finish();
                return;
            }

            if (shortcutInfo != null) {
                // The shortcut item is stored and its icon saved under the item's id. It appears
                // on the desktop at once only when Home and its binding exist.
                Item item = Item.newShortcutItem(shortcutInfo, label);
                ItemStore.getInstance().addItem(item);
                AppUtils.saveIcon(this, AppUtils.toBitmap(icon), item.getId() + "");

                if (Home.instance != null && Home.instance.binding != null) {
                    Home.instance.binding.desktop.addItem(item);
                }
                // The success text holds an xxxxxx placeholder that is replaced with the item's
                // label.
                Toast.makeText(this, getResources().getString(R.string.confirm_pin_shortcut_success).replace("xxxxxx", label), Toast.LENGTH_LONG).show();
            }
            if (widgetInfo != null) {
                if (Home.instance != null) {
                    // Adding the widget is left to Home; when Home is not running, the toast still
                    // shows and the request is still accepted.
                    Home.instance.addWidget(widgetInfo, false);
                }
                Toast.makeText(this, getResources().getString(R.string.confirm_pin_widget_success).replace("xxxxxx", label), Toast.LENGTH_LONG).show();
            }

            pinRequest.accept();
        } catch (Exception e) {
            AppLogger.error("confirm pin activity", e);
        }
        finish();
    }

    private void bindShortcutInfo() {
        binding.title.setText(R.string.confirm_pin_title_shortcut);
        shortcutInfo = pinRequest.getShortcutInfo();
        // The short label is preferred, and an empty one falls back to the long label.
        label = shortcutInfo.getShortLabel().toString();
        if (TextUtils.isEmpty(label)) {
            label = shortcutInfo.getLongLabel().toString();
        }
        binding.labelText.setText(label);

        LauncherApps launcherApps = (LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE);
        int densityDpi = getResources().getDisplayMetrics().densityDpi;

        // The icon comes from the LauncherApps service at the display's own density.
        icon = launcherApps.getShortcutIconDrawable(shortcutInfo, densityDpi);

        binding.iconImage.setVisibility(View.VISIBLE);
        binding.widgetImage.setVisibility(View.GONE);
        binding.iconImage.setImageDrawable(icon);

    }

    private void bindWidgetInfo() {
        binding.title.setText(R.string.confirm_pin_title_widget);
        widgetInfo = pinRequest.getAppWidgetProviderInfo(this);
        label = widgetInfo.loadLabel(getPackageManager());
        binding.labelText.setText(label);
        // Widgets show their preview image, loaded at xhigh density, in a separate image view from
        // the one used for shortcut icons.
        icon = widgetInfo.loadPreviewImage(this, DisplayMetrics.DENSITY_XHIGH);

        binding.iconImage.setVisibility(View.GONE);
        binding.widgetImage.setVisibility(View.VISIBLE);
        binding.widgetImage.setImageDrawable(icon);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConfirmPinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Parcelable extra = getIntent().getParcelableExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST);
        if (extra instanceof LauncherApps.PinItemRequest) {
            pinRequest = (LauncherApps.PinItemRequest) extra;
        }

        // Only shortcut and app-widget requests are handled; any other type finishes the activity
        // at once.
        if (pinRequest == null || (pinRequest.getRequestType() != LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT && pinRequest.getRequestType() != LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET)) {
            finish();
            return;
        }
        if (pinRequest.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) bindShortcutInfo();
        if (pinRequest.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET) bindWidgetInfo();

        binding.cancelButton.setOnClickListener(this::cancel);
        // Taps outside the content close the sheet, while the content layout consumes its own taps
        // through ignore so they never reach the root.
        binding.rootLayout.setOnClickListener(this::close);
        binding.contentLayout.setOnClickListener(ConfirmPinActivity::ignore);
        binding.confirmButton.setOnClickListener(this::confirmPin);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pinRequest = null;
        shortcutInfo = null;
        icon = null;
        label = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent replaces the current request only when it carries a valid one; otherwise
        // the old request stays. The shown item is bound again from the request either way.
        shortcutInfo = null;
        // Both infos are cleared so that a widget request arriving after a shortcut one does not
        // leave the old shortcut set for confirmPin.
        widgetInfo = null;
        Parcelable extra = intent.getParcelableExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST);
        if (extra instanceof LauncherApps.PinItemRequest) {
            pinRequest = (LauncherApps.PinItemRequest) extra;
        }

        if (pinRequest == null || (pinRequest.getRequestType() != LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT && pinRequest.getRequestType() != LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET)) {
            finish();
            return;
        }
        if (pinRequest.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) bindShortcutInfo();
        if (pinRequest.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET) bindWidgetInfo();

    }
}
