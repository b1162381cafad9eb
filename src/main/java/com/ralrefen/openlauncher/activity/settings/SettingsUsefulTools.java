/*
 * Shows a list of extra tools taken from the app's BaseConfig. The list is rebuilt on every
 * onResume: existing rows are cleared, then one MoreAppItemDetailView is added per entry, with the
 * divider hidden on the last row. Any exception while loading is logged, and rows added before the
 * failure stay on screen.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.view.View;

import app.popup.AppPreferences;
import app.settings.base.SettingsBaseActivity;
import util.AppLogger;
import app.views.MoreAppItemDetailView;

import ui.binding.ActivitySettingsUsefulToolsBinding;

import com.ralrefen.openlauncher.Application;
import com.huyanh.base.dao.BaseConfig;
import com.launcher.launcher2022.R;

public class SettingsUsefulTools extends SettingsBaseActivity {
    private ActivitySettingsUsefulToolsBinding binding;

    private void bindListeners() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void loadMoreTools() {
        try {
            // initMoreApps runs before the list is read, on each load.
            Application.getInstance().getBaseConfig().initMoreApps(this);
            // Clearing first keeps repeated resumes from stacking duplicate rows.
            binding.moreToolsLayout.removeAllViews();
            if (Application.getInstance().getBaseConfig().getMore_tool().size() > 0) {
                for (int i = 0; i < Application.getInstance().getBaseConfig().getMore_tool().size(); i++) {
                    BaseConfig.more_apps item = Application.getInstance().getBaseConfig().getMore_tool().get(i);
                    MoreAppItemDetailView itemView = new MoreAppItemDetailView(this);
                    itemView.setItem(item);
                    binding.moreToolsLayout.addView(itemView);
                    // Only the final row hides its divider. With 3 entries, only i == 2 does.
                    if (i == Application.getInstance().getBaseConfig().getMore_tool().size() - 1){
                        itemView.binding.divider.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logError("more tool settings", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsUsefulToolsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindListeners();
    }

    /**
     * Loading here rather than in onCreate refreshes the list every time the screen becomes
     * visible again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadMoreTools();
    }

    @Override
    public void applyDarkModeToViews() {
        super.applyDarkModeToViews();
        if (AppPreferences.getInstance().isDarkMode()) {
            // Dark mode swaps the tools container background for a dark drawable. Light mode keeps
            // the layout's background.
            binding.moreToolsLayout.setBackgroundResource(R.drawable.settings_darkmode_bg_dark);
        }
    }
}
