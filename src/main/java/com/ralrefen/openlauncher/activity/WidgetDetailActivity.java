package com.ralrefen.openlauncher.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;

import java.util.TreeSet;

import app.popup.AppPreferences;
import app.popup.ItemSpacingDecoration;
import base.BaseActivity;
import ui.adapter.ImageAdapter;
import util.DimenUtils;

/**
 * A widget theme: its backgrounds (extras "bg" + a category's index) and a download button for its
 * "link".
 */
public class WidgetDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(AppPreferences.getInstance().isDarkMode() ? R.style.SwipeTheme_Dark : R.style.SwipeTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_detail);
        ImageAdapter adapter = new ImageAdapter(this);
        for (String key : new TreeSet<>(getIntent().getExtras().keySet())) {
            if (key.startsWith("bg")) adapter.imageUrls.add(getIntent().getStringExtra(key));
        }
        RecyclerView recyclerView = findViewById(R.id.rcView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.llBack).setOnClickListener(v -> finish());
        String link = getIntent().getStringExtra("link");
        View download = findViewById(R.id.tvDownload);
        download.setVisibility(TextUtils.isEmpty(link) ? View.GONE : View.VISIBLE);
        download.setOnClickListener(v -> DimenUtils.openUrl(this, link));
    }
}
