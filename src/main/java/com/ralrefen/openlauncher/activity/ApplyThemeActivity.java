/*
 * Lets the user apply an installed icon pack with four optional parts, pre-ticked from the pack's
 * saved choice. Apply saves that choice, sets the pack and reloads it through IconPackManager,
 * then queues a restart that makes Home rebuild on its next resume.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeSettings;

import app.popup.AppPreferences;
import base.BaseActivity;

/**
 * Applies an installed theme's icon pack ("packageName", "label"), with the parts the user ticks;
 * they are saved for the pack. Opened from the settings ("settings" true) it goes back there,
 * else to Home.
 */
public class ApplyThemeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the views inflated below use it.
        setTheme(AppPreferences.getInstance().isDarkMode() ? R.style.SwipeTheme_Dark : R.style.SwipeTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_theme);
        String packageName = getIntent().getStringExtra("packageName");
        ((TextView) findViewById(R.id.tvName)).setText(getIntent().getStringExtra("label"));
        // Box i matches config[i]: icons, config, UI icons and back, the order that setConfigApply
        // and init also use.
        CheckBox[] boxes = {findViewById(R.id.cbIcons), findViewById(R.id.cbConfig), findViewById(R.id.cbUiIcons), findViewById(R.id.cbBack)};
        boolean[] config = IconPackManager.getConfigApply(packageName);
        // With no saved choice, every part except the UI icons starts ticked.
        if (config == null) config = new boolean[]{true, true, false, true};
        for (int i = 0; i < boxes.length; i++) boxes[i].setChecked(config[i]);
        findViewById(R.id.tvApply).setOnClickListener(v -> {
            boolean[] chosen = new boolean[boxes.length];
            for (int i = 0; i < boxes.length; i++) chosen[i] = boxes[i].isChecked();
            IconPackManager.setConfigApply(packageName, chosen);
            // The queued restart makes Home recreate itself on its next onResume.
            AppPreferences.getInstance().setQueueRestart(true);
            AppPreferences.getInstance().setIconPack(packageName);
            // The old pack is released before init loads the new one with the ticked parts.
            IconPackManager.release(true);
            ThemeSettings.get().setUsingBack(chosen[3]);
            IconPackManager.init(chosen[0], chosen[1], chosen[2]);
            // Opened from the settings, the screen only finishes, returning to the screen below.
            if (!getIntent().getBooleanExtra("settings", false)) startActivity(new Intent(this, Home.class));
            finish();
        });
    }
}
