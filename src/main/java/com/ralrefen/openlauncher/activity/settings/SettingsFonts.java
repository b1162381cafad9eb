/*
 * Lists every BaseTypeface style in a list shared with the adapter, optionally narrowed to the
 * styles AppPrefs marks as favourites by name. The heart button flips the filter and its icon, and
 * showFonts rebuilds the list in place. A tap on a font opens SettingsFontsDetail with the style's
 * name as the "font" extra.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

import app.settings.base.SettingsBaseActivity;
import app.util.AppPrefs;
import ui.adapter.FontAdapter;
import ui.binding.SettingsFontsBinding;

/**
 * The app's fonts, all or only the favourites (the heart in the bar); a tap opens its preview.
 */
public class SettingsFonts extends SettingsBaseActivity {
    /**
     * Shared with the adapter, so it is cleared and refilled rather than replaced.
     */
    private final ArrayList<BaseTypeface.STYLE> fonts = new ArrayList<>();
    private SettingsFontsBinding binding;
    private FontAdapter adapter;
    private boolean favoritesOnly = false;

    /**
     * Keeps the enum's order; with the filter on and no favourites, the list ends up empty.
     */
    private void showFonts() {
        fonts.clear();
        for (BaseTypeface.STYLE style : BaseTypeface.STYLE.values()) {
            if (!favoritesOnly || AppPrefs.getInstance().isFontFavorite(style.name())) {
                fonts.add(style);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsFontsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.favorite.setOnClickListener(v -> {
            favoritesOnly = !favoritesOnly;
            binding.favorite.setImageResource(favoritesOnly ? R.drawable.settings_fonts_ic_heart_fill : R.drawable.settings_fonts_ic_heart_border);
            showFonts();
        });
        // The detail screen turns the extra back into the enum with valueOf, so it must be
        // style.name().
        adapter = new FontAdapter(this, fonts, style -> startActivity(new Intent(this, SettingsFontsDetail.class).putExtra("font", style.name())));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The font in use may have changed in the preview.
        showFonts();
    }
}
