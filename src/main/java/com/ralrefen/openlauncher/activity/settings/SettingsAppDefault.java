package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.AppDefaultItem;

import java.util.ArrayList;

import app.popup.AppPreferences;
import app.settings.base.SettingsBaseActivity;
import ui.adapter.AppDefaultAdapter;
import ui.adapter.AppListAdapter;
import ui.binding.AppDefaultSettingsBinding;

/**
 * The app used for each role that some installed app answers; a tap on a role lists the apps to
 * choose from.
 */
public class SettingsAppDefault extends SettingsBaseActivity {
    private final AppDefaultItem[] roles = {
            new AppDefaultItem(0, R.string.settings_app_default_phone, new Intent(Intent.ACTION_DIAL)),
            new AppDefaultItem(1, R.string.settings_app_default_messages, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))),
            new AppDefaultItem(2, R.string.settings_app_default_browser, new Intent(Intent.ACTION_VIEW, Uri.parse("http://"))),
            new AppDefaultItem(3, R.string.settings_app_default_email, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))),
    };
    private final ArrayList<AppDefaultItem> items = new ArrayList<>();
    private final ArrayList<App> apps = new ArrayList<>();
    private AppDefaultItem choosing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDefaultSettingsBinding binding = AppDefaultSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llBack.setOnClickListener(v -> onBackPressed());
        for (AppDefaultItem role : roles) {
            if (role.getApp() != null) items.add(role);
        }
        binding.tvNull.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

        AppDefaultAdapter adapter = new AppDefaultAdapter(this, items);
        AppListAdapter appListAdapter = new AppListAdapter(this, apps);
        adapter.setListener(position -> {
            choosing = items.get(position);
            apps.clear();
            apps.addAll(choosing.getApps());
            appListAdapter.notifyDataSetChanged();
            binding.rlChoose.setVisibility(View.VISIBLE);
        });
        appListAdapter.setOnAppClickListener(position -> {
            AppPreferences.getInstance().setDefaultAppPackage(choosing.getPosition(), apps.get(position).getPackageName());
            binding.rlChoose.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        });
        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        binding.rcView.setAdapter(adapter);
        binding.rcChoose.setLayoutManager(new LinearLayoutManager(this));
        binding.rcChoose.setAdapter(appListAdapter);
    }
}
