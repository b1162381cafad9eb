/*
 * Shows the app's supported languages and saves the one the user picks. When the pick differs from
 * the stored locale it broadcasts the change, stops the overlay service and recreates itself. The
 * "splash" intent extra switches between two modes. In the first-run flow it shows an ad and a
 * continue button that opens the permission screen. As a normal settings page it instead shows a
 * back button and is styled for the current theme.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.binding.SettingsLanguageBinding;

import com.ralrefen.openlauncher.activity.start.PermissionActivity;
import com.ralrefen.openlauncher.service.OverlayService;
import com.launcher.launcher2022.R;

import ui.adapter.LocaleAdapter;

import h2.LanguageHelper;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import app.popup.AppPreferences;
import app.popup.EventMessage;
import app.popup.PermissionManager;

import base.BaseActivity;

import app.ads.NativeAds;

import util.AppLogger;
import app.util.AppPrefs;
import ta.ContextUtils;

public class SettingsLanguage extends BaseActivity {
    private SettingsLanguageBinding binding;
    private LocaleAdapter languageAdapter;
    private boolean fromSplash = false;

    private void bindListeners() {
        binding.backLayout.setOnClickListener(this::onBackClicked);
        binding.continueText.setOnClickListener(this::onNextClicked);
    }

    private void setupLanguageList() {
        languageAdapter = new LocaleAdapter();
        languageAdapter.setOnLocaleSelectedListener(new LocaleAdapter.OnLocaleSelectedListener() {
            @Override
            public void onLocaleSelected(Locale locale) {
                // Picking the language already in use does nothing, which also stops the recreate
                // below from being repeated.
                if (!locale.equals(AppPrefs.getInstance().getLocale())) {
                    AppPrefs.getInstance().setLocale(locale);
                    if (!fromSplash) {
                        // A restart is queued only from settings; in the first-run flow the app is
                        // still being set up.
                        AppPreferences.getInstance().setQueueRestart(true);
                    }
                    EventBus.getDefault().post(new EventMessage("action_change_language"));
                    LanguageHelper.onLanguageChanged();
                    OverlayService.startServiceExt(SettingsLanguage.this, "ACTION_STOP");
                    // Recreated so this screen reloads its resources in the new language.
                    recreate();
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(languageAdapter);

        // Each language code becomes a Locale, in the order ContextUtils returns them.
        for (String language : ContextUtils.getLanguages()) {
            languageAdapter.getLocales().add(new Locale(language));
        }

        languageAdapter.notifyDataSetChanged();

        // Scrolls to the first entry equal to the stored locale; if none matches, the list stays
        // at the top.
        for (int i = 0; i < languageAdapter.getLocales().size(); i++) {
            if (languageAdapter.getLocales().get(i).equals(AppPrefs.getInstance().getLocale())) {
                binding.recyclerView.getLayoutManager().scrollToPosition(i);
                break;
            }
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onNextClicked(View view) {
        if (fromSplash) {
            openPermissionScreen();
        } else {
            onBackPressed();
        }
    }

    private void openPermissionScreen() {
        try {
            // Setup is marked done before the permission screen starts, so the next splash launch
            // of this screen goes straight on (see onCreate).
            PermissionManager.getInstance().markSetupDone();
            Intent permissionIntent = new Intent(this, PermissionActivity.class);
            startActivity(permissionIntent);
        } catch (Exception e) {
            AppLogger.error("startPermission", e);
        }
        // Finishes even if starting the permission screen failed, so the first-run flow does not
        // return here.
        finish();
    }

    public int getBackgroundColor() {
        return AppPreferences.getInstance().isDarkMode() ?
                ContextCompat.getColor(this, R.color.Dark_BackgroundSec) :
                ContextCompat.getColor(this, R.color.Light_BackgroundSec);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Anything thrown while reading the extra is ignored, which leaves the normal settings
            // mode.
            fromSplash = getIntent().getBooleanExtra("splash", false);
        } catch (Exception ignored) {
        }

        // Bar flags and the theme are set before super.onCreate and before the layout is inflated,
        // so the views are built with them. In the first-run flow the bars always get dark icons;
        // in settings only the light theme gets them.
        if (fromSplash) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int flags = getWindow().getDecorView().getSystemUiVisibility();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                } else {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        } else {
            if (AppPreferences.getInstance().isDarkMode()) {
                setTheme(R.style.SettingsTheme_Dark);
            } else {
                setTheme(R.style.SettingsTheme);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int flags = getWindow().getDecorView().getSystemUiVisibility();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                    }
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    getWindow().getDecorView().setSystemUiVisibility(flags);
                }
            }
        }
        super.onCreate(savedInstanceState);

        binding = SettingsLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Once setup is marked done, the first-run flow goes straight to the permission screen and
        // skips building the list.
        if (fromSplash) {
            // In the splash flow, once setup is marked done, this jumps straight to the
            // permission screen and skips building the list.
            if (!PermissionManager.getInstance().isSetupDone()) {
                NativeAds.loadSingleNativeAd(this, binding.nativeTemplateView, "1", false);
            } else {
                openPermissionScreen();
                return;
            }
        } else {
            binding.actionBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.Light_BackgroundSec));

            binding.divider.setVisibility(View.VISIBLE);
            binding.backLayout.setVisibility(View.VISIBLE);
            binding.continueText.setText(R.string.save);

            // In settings mode the renamed button and the ad view are hidden, so the back button
            // is the way out.
            binding.continueText.setVisibility(View.GONE);
            binding.nativeTemplateView.setVisibility(View.GONE);
        }

        setupLanguageList();
        bindListeners();
    }

    @Override
    public void onThemeChanged() {
        super.onThemeChanged();
        if (fromSplash) {
            return;
        }
        // Recolours only in dark mode; with the light theme the light colours set in onCreate stay
        // as they are.
        if (AppPreferences.getInstance().isDarkMode()) {
            binding.actionBarLayout.setBackgroundColor(getBackgroundColor());
            binding.recyclerView.setBackgroundResource(R.drawable.settings_bg_block_dark);
        }
    }
}
