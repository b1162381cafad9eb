package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.AlSelectItem;
import com.ralrefen.openlauncher.model.App;

import java.util.ArrayList;

import app.popup.AppManager;
import app.settings.base.SettingsBaseActivity;
import ui.adapter.AppSelectAdapter;
import ui.binding.SettingsAlChildSelectBinding;

/**
 * Picks the apps of one App Library category (extra "type"): a tap puts an app in the category,
 * or takes it out to the other apps.
 */
public class SettingsALChildSelect extends SettingsBaseActivity {
    private SettingsAlChildSelectBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsAlChildSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int type = getIntent().getIntExtra("type", -1);
        binding.titleText.setText(Application.getInstance().getDatabase().getCategoryName(type));

        ArrayList<AlSelectItem> items = new ArrayList<>();
        for (App app : AppManager.getInstance(this).getApps()) {
            items.add(new AlSelectItem(app));
        }
        AppSelectAdapter adapter = new AppSelectAdapter(items, type);
        adapter.setListener(position -> {
            App app = items.get(position).getApp();
            app.setCategoryId(app.getCategoryId() == type ? -1 : type);
            adapter.notifyItemChanged(position);
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(adapter);
        binding.backLayout.setOnClickListener(v -> onBackPressed());
        binding.doneText.setOnClickListener(v -> finish());
    }
}
