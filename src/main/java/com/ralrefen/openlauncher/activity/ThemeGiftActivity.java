package com.ralrefen.openlauncher.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.popup.AppPreferences;
import app.settings.base.SettingsBaseActivity;
import app.views.MoreAppItemView;

import com.huyanh.base.dao.BaseConfig;
import com.ralrefen.openlauncher.Application;

import ui.binding.ThemeGiftBinding;

/**
 * Fills two cards, one from the base config's more-apps list and one from its more-tools list.
 * Each entry becomes one MoreAppItemView row. A card is hidden when its list is empty, and the
 * last row of each card has no divider.
 */
public class ThemeGiftActivity extends SettingsBaseActivity {
    private ThemeGiftBinding binding;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThemeGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(this::onBackClicked);

        // The card is shown only when the list has at least one entry.
        if (Application.getInstance().getBaseConfig().getMore_apps().size() > 0) {
            binding.moreAppsCard.setVisibility(View.VISIBLE);
            for (int i = 0; i < Application.getInstance().getBaseConfig().getMore_apps().size(); i++) {
                BaseConfig.more_apps moreApp = Application.getInstance().getBaseConfig().getMore_apps().get(i);
                MoreAppItemView itemView = new MoreAppItemView(this);
                itemView.setItem(moreApp);
                binding.moreAppsItem.addView(itemView);
                // Only the last row hides its divider, for example index 2 of 3 entries.
                if (i == Application.getInstance().getBaseConfig().getMore_apps().size() - 1) {
                    itemView.binding.divider.setVisibility(View.GONE);
                }
            }
        } else {
            binding.moreAppsCard.setVisibility(View.GONE);
        }

        if (Application.getInstance().getBaseConfig().getMore_tool().size() > 0) {
            binding.moreToolsCard.setVisibility(View.VISIBLE);
            for (int i = 0; i < Application.getInstance().getBaseConfig().getMore_tool().size(); i++) {
                BaseConfig.more_apps moreApp = Application.getInstance().getBaseConfig().getMore_tool().get(i);
                MoreAppItemView itemView = new MoreAppItemView(this);
                itemView.setItem(moreApp);
                binding.moreToolsItem.addView(itemView);
                // Same last-row rule for the tools list.
                if (i == Application.getInstance().getBaseConfig().getMore_tool().size() - 1) {
                    itemView.binding.divider.setVisibility(View.GONE);
                }
            }
        } else {
            binding.moreToolsCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyDarkModeToViews() {
        super.applyDarkModeToViews();
        // Light mode sets a fixed status bar colour; dark mode gives both cards the secondary
        // background colour.
        if (!AppPreferences.getInstance().isDarkMode()) {
            getWindow().setStatusBarColor(Color.parseColor("#28a8ea"));
        } else {
            binding.moreToolsCard.setCardBackgroundColor(getSecondaryBackgroundColor());
            binding.moreAppsCard.setCardBackgroundColor(getSecondaryBackgroundColor());
        }
    }
}
