package com.ralrefen.openlauncher.activity.settings;

import app.settings.base.SettingsBaseActivity;

/**
 * The settings hub: the list leading to each settings screen.
 */
public class SettingsActivity extends SettingsBaseActivity {
}
