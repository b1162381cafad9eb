/*
 * Shows wallpaper previews in a two-column grid, with an optional button driven by the wallpaper
 * entry of the base config's referer link. When that entry exists, the button shows its button
 * name. A click launches the entry's package if it is installed, or otherwise opens
 * MoreAppActivity with the entry passed as the "more_app" extra.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.settings.base.SettingsBaseActivity;
import ui.adapter.WallpaperPreviewAdapter;
import ui.binding.WallpaperActivityBinding;
import app.core.BaseApplication;
import app.popup.AppManager;
import app.popup.AppUtils;

import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.ralrefen.openlauncher.model.App;

public class WallpaperActivity extends SettingsBaseActivity {

    private WallpaperActivityBinding binding;

    /**
     * Looks up the configured package on every click: an installed match is launched directly, and
     * a miss opens MoreAppActivity instead.
     */
    private void openWallpaperApp(View view) {
        App app = AppManager.getInstance(this).findAppByPackage(BaseApplication.getInstance().getBaseConfig().getReferer_link().getWallpaper().getPackagename());
        if (app != null) {
            AppUtils.launchApp(this, app);
        } else {
            Intent intent = new Intent(this, MoreAppActivity.class);
            intent.putExtra("more_app", BaseApplication.getInstance().getBaseConfig().getReferer_link().getWallpaper());
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WallpaperActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.rcView.setHasFixedSize(true);
        binding.rcView.setLayoutManager(layoutManager);
        WallpaperPreviewAdapter adapter = new WallpaperPreviewAdapter(this);
        binding.rcView.setAdapter(adapter);
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A null wallpaper entry hides the button, so openWallpaperApp is only reachable when the
        // entry exists.
        if (BaseApplication.getInstance().getBaseConfig().getReferer_link().getWallpaper() != null) {
            binding.tvGetFree.setVisibility(View.VISIBLE);
            binding.tvGetFree.setText(BaseApplication.getInstance().getBaseConfig().getReferer_link().getWallpaper().getButton_name());
            binding.tvGetFree.setOnClickListener(this::openWallpaperApp);
        } else {
            binding.tvGetFree.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyDarkModeToViews() {
        // Adds nothing beyond the base class's dark-mode handling.
        super.applyDarkModeToViews();
    }
}
