/*
 * Applies the icon pack that the user picks in the settings dialog. onClick runs on the UI thread
 * and ignores a pick that matches the stored pack. Otherwise it shows the new name and the
 * progress bar, then hands the work to a background thread. There, applyIconPack stores the pack,
 * flags a restart, reloads IconPackManager with the pack's options and posts finishApply back to
 * the UI thread. finishApply redraws two overlays and hides the progress bar. The listener reads
 * the activity's binding directly, so it relies on that activity's views still existing.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.view.View;

import app.popup.AppPreferences;
import app.util.ThreadUtils;

import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ItemIconPack;
import com.ralrefen.openlauncher.theme.ThemeSettings;

import java.util.ArrayList;

class IconPackListener implements DialogInterface.OnClickListener {
    final SettingsOthers activity;
    final ArrayList<ItemIconPack> iconPacks;

    IconPackListener(SettingsOthers activity, ArrayList<ItemIconPack> iconPacks) {
        this.activity = activity;
        this.iconPacks = iconPacks;
    }

    /**
     * Runs on the UI thread because it touches the progress bar view.
     */
    private void finishApply() {
        OverlayService.startServiceExt(activity, "ACTION_DRAW_TOUCH");
        OverlayService.startServiceExt(activity, "ACTION_DRAW_CENTER");

        activity.binding.progressBar.setVisibility(View.GONE);
    }

    private void applyIconPack(ArrayList<ItemIconPack> iconPacks, int which) {
        AppPreferences.getInstance().setQueueRestart(true);
        AppPreferences.getInstance().setIconPack(iconPacks.get(which).getPackageName());
        IconPackManager.release(true);
        // The package name is read again from the list rather than from preferences, so the reload
        // uses exactly the picked entry.
        boolean[] config = IconPackManager.getConfigApply(iconPacks.get(which).getPackageName());
        if (config != null) {
            // Entry 3 drives the back-layer setting, and entries 0 to 2 go to init in order. When
            // no config is found, the plain init runs with the back layer turned on.
            ThemeSettings.get().setUsingBack(config[3]);
            IconPackManager.init(config[0], config[1], config[2]);
        } else {
            ThemeSettings.get().setUsingBack(true);
            IconPackManager.init();
        }

        // Waits one second after the reload before finishApply hides the progress bar. An
        // interruption only cuts the wait short.
        try {
            Thread.sleep(1000);
        } catch (Exception ignored) {
        }
        activity.runOnUiThread(this::finishApply);
    }

    public void onClick(DialogInterface dialog, int which) {
        // `which` indexes iconPacks in the same order as the adapter entries built by
        // showIconPackDialog.
        if (!AppPreferences.getInstance().getIconPack().equals(iconPacks.get(which).getPackageName())) {
            activity.binding.iconPackName.setText(iconPacks.get(which).getName());

            activity.binding.progressBar.setVisibility(View.VISIBLE);
            ThreadUtils.runInBackground(() -> applyIconPack(iconPacks, which));
        }
    }
}
