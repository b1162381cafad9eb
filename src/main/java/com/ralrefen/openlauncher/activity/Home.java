package com.ralrefen.openlauncher.activity;

import android.os.Bundle;
import android.view.View;

import app.popup.AppManager;
import app.popup.AppPreferences;
import app.popup.AppStringIds;
import app.popup.ColumnOption;
import base.BaseActivity;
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
        if (!preferences.isInitDone()) {
            AppStringIds.getInstance().initItems(AppManager.getInstance(this).getApps(),
                    preferences.getDockSize(), preferences.getGridCount(), preferences.getGridRows());
            preferences.setVitLoKhiInit(true);
        }
        binding.desktop.updatePages();
        binding.dock.updateDock();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new icon pack or icon size queues a restart: Home is made again with them.
        if (AppPreferences.getInstance().isQueueRestart()) {
            AppPreferences.getInstance().setQueueRestart(false);
            recreate();
            return;
        }
        binding.desktop.setPageTransformer(true, ColumnOption.options[AppPreferences.getInstance().getEffectDesktop()].getValue());
    }

    public void applySwipeMode() {
        binding.desktop.setSwipeEnable(swipeMode >= 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }
}
