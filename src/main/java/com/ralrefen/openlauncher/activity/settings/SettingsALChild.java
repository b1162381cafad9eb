package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;

import java.util.ArrayList;

import app.popup.AppManager;
import app.settings.base.SettingsBaseActivity;
import ui.adapter.AppSearchAdapter;
import ui.adapter.AppSearchListener;
import ui.binding.SettingsAlChildBinding;

/**
 * One App Library category's apps (extra "type"): tap an app to take it out of the category,
 * the last row to choose its apps.
 */
public class SettingsALChild extends SettingsBaseActivity implements AppSearchListener {
    private SettingsAlChildBinding binding;
    private final ArrayList<App> apps = new ArrayList<>();
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsAlChildBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        type = getIntent().getIntExtra("type", -1);
        binding.tvTitle.setText(Application.getInstance().getDatabase().getCategoryName(type));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(new AppSearchAdapter(this, apps, this));
        binding.llBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        apps.clear();
        for (App app : AppManager.getInstance(this).getApps()) {
            if (app.getCategoryId() == type) apps.add(app);
        }
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * An app taken out of its category goes to the other apps.
     */
    @Override
    public void onAppClick(App app) {
        app.setCategoryId(-1);
        onResume();
    }

    @Override
    public void onAddClick() {
        startActivity(new Intent(this, SettingsALChildSelect.class).putExtra("type", type));
    }
}
