/*
 * Shows and stores the dark-mode choice: two checkboxes pick light or dark, and a switch picks
 * following the system. Each choice writes the preference and then posts an event on the default
 * EventBus.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import app.popup.AppPreferences;
import app.popup.EventMessage;
import app.settings.base.SettingsBaseActivity;
import ui.binding.SettingsDarkmodeBinding;

/**
 * Light, dark or following the system (0, 1, 2); each change recreates the open settings screens.
 */
public class SettingsDarkmode extends SettingsBaseActivity {

    /**
     * With auto, stores mode 2 and ignores dark; otherwise only the fixed look goes through
     * setDarkModeEnabled.
     */
    private void setDarkMode(boolean dark, boolean auto) {
        if (auto) {
            AppPreferences.getInstance().setDarkMode(2);
        } else {
            AppPreferences.getInstance().setDarkModeEnabled(dark);
        }
        EventBus.getDefault().post(new EventMessage("action_change_darkmode"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsDarkmodeBinding binding = SettingsDarkmodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read once here and captured by the switch listener. Exactly one box starts checked:
        // light when isDarkMode is false, dark when it is true.
        boolean dark = AppPreferences.getInstance().isDarkMode();
        binding.lightCheckBox.setChecked(!dark);
        binding.darkCheckBox.setChecked(dark);
        binding.autoSwitch.setChecked(AppPreferences.getInstance().getDarkMode() == 2);
        binding.backLayout.setOnClickListener(v -> onBackPressed());
        binding.lightCheckBox.setOnClickListener(v -> setDarkMode(false, false));
        binding.darkCheckBox.setOnClickListener(v -> setDarkMode(true, false));
        // Leaving the system's mode keeps the look it gave.
        binding.autoSwitch.setOnClickListener(v -> setDarkMode(dark, binding.autoSwitch.isChecked()));
    }
}
