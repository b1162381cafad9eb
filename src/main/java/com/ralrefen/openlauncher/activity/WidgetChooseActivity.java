package com.ralrefen.openlauncher.activity;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.WidgetChooseItem;

import java.util.ArrayList;

import app.fragment.WidgetPreviewFragment;
import app.popup.AppManager;
import base.BaseActivity;
import ui.adapter.WidgetChooseAdapter;
import ui.binding.ChooseWidgetBinding;

/**
 * The widget picker of Edit Home: the installed widgets by app, searchable by the app's name;
 * an app's row shows its widgets' previews to page through, and Add puts the shown one on Home.
 */
public class WidgetChooseActivity extends BaseActivity {
    private ChooseWidgetBinding binding;
    private final ArrayList<WidgetChooseItem> groups = new ArrayList<>();
    private WidgetChooseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChooseWidgetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        for (AppWidgetProviderInfo info : AppWidgetManager.getInstance(this).getInstalledProviders()) {
            String packageName = info.provider.getPackageName();
            WidgetChooseItem group = null;
            for (WidgetChooseItem item : groups) {
                if (item.getPackageName().equals(packageName)) group = item;
            }
            if (group == null) {
                App app = AppManager.getInstance(this).findAppByPackage(packageName);
                group = new WidgetChooseItem(app == null ? packageName : app.getLabel(), packageName);
                groups.add(group);
            }
            group.getList().add(info);
        }

        // The launcher's own widget is listed like the apps' widgets; the header of its tiles stays out.
        adapter = new WidgetChooseAdapter(this);
        adapter.setNoAddItem(true);
        adapter.getWidgets().addAll(groups);
        adapter.setListener(this::showApply);
        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        binding.rcView.setAdapter(adapter);

        binding.searchTvCancel.setOnClickListener(v -> finish());
        binding.searchIvClose.setOnClickListener(v -> binding.etSearch.setText(""));
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim().toLowerCase();
                binding.searchIvClose.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
                adapter.getWidgets().clear();
                for (WidgetChooseItem group : groups) {
                    if (group.getLabel().toLowerCase().contains(query)) adapter.getWidgets().add(group);
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.applyIvClose.setOnClickListener(v -> binding.applyRlAll.setVisibility(View.GONE));
    }

    private void showApply(WidgetChooseItem group) {
        binding.applyTvLabel.setText(group.getLabel());
        binding.applyIvIcon.setImageDrawable(group.getList().get(0).loadIcon(this, 0));
        binding.vpApply.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return group.getList().size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                WidgetPreviewFragment page = new WidgetPreviewFragment();
                page.setProviderInfo(group.getList().get(position));
                return page;
            }
        });
        binding.applyLlTvApply.setOnClickListener(v -> {
            if (Home.instance != null) Home.instance.addWidget(group.getList().get(binding.vpApply.getCurrentItem()), true);
            finish();
        });
        binding.applyRlAll.setVisibility(View.VISIBLE);
    }
}
