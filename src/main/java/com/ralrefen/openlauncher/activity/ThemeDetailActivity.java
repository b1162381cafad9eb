/*
 * Shows the detail page of one theme chosen by the "id" intent extra. onCreate finishes at once
 * when no id was read; otherwise loadThemeDetail shows progress and fetchThemeDetail fetches the
 * theme JSON on a background thread into the theme field. bindDetailViews then fills the banner,
 * icon, texts, thumbnail strip and action label on the UI thread. The action button opens the
 * store when the theme's package is missing, offers to reset the icon pack when the theme is the
 * active one, and otherwise opens ApplyThemeActivity. onResume recomputes the label, so returning
 * from the store or from applying updates it.
 */
package com.ralrefen.openlauncher.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.NativeAds;
import base.BaseActivity;
import app.core.BaseApplication;
import app.lifecycle.BannerLifecycle;
import app.popup.AppPreferences;
import app.popup.AppUtils;
import app.popup.ItemSpacingDecoration;
import util.AppLogger;
import util.DimenUtils;
import app.util.ThreadUtils;

import com.ralrefen.openlauncher.theme.ThemeCategory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.launcher.launcher2022.R;

import okhttp3.Request;
import okhttp3.Response;

import ui.adapter.ImageAdapter;
import ui.binding.ThemeDetailBinding;

public class ThemeDetailActivity extends BaseActivity {
    ThemeDetailBinding binding;
    /**
     * Stays -1 only when reading the extras throws, for example when the intent has no extras; a
     * bundle without an "id" key gives 0 from getInt.
     */
    private int themeId = -1;
    /**
     * Null until a fetch succeeds; every reader checks for null first.
     */
    private ThemeCategory.ThemeDetail theme;

    private void bindDetailViews() {
        // The fetch may finish after the activity is closed, and Glide cannot load into a
        // destroyed activity.
        if (isDestroyed()) return;
        try {
            binding.progressBar.setVisibility(View.GONE);
            if (theme != null) {
                Glide.with(this).load(theme.getBanner()).apply(new RequestOptions().placeholder(R.drawable.place_holder_more_app_thumbnail)).into(binding.bannerImage);
                Glide.with(this).load(theme.getIcon()).into(binding.iconImage);
                binding.nameText.setText(theme.getName());
                binding.descriptionText.setText(theme.getDesc());

                // Installed and the active icon pack gives "uninstall", installed otherwise gives
                // "apply", and not installed gives "download" with the extra text shown. onResume
                // and onApplyClicked use the same rule.
                if (DimenUtils.isPackageInstalled(this, theme.getPackageName())) {
                    if (AppPreferences.getInstance().getIconPack().equals(theme.getPackageName())) {
                        binding.downloadText.setText(R.string.theme_uninstall);
                    } else {
                        binding.downloadText.setText(R.string.theme_apply);
                    }
                    binding.downloadExtText.setVisibility(View.GONE);
                } else {
                    binding.downloadText.setText(R.string.theme_download);
                    binding.downloadExtText.setVisibility(View.VISIBLE);
                }

                ImageAdapter adapter = new ImageAdapter(this);
                adapter.imageUrls.addAll(theme.getList_thumb());
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.addItemDecoration(new ItemSpacingDecoration(this));
                binding.recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            AppLogger.logError("load detail theme", e);
        }
    }

    private void fetchThemeDetail() {
        try {
            // The id is sent as a query parameter, for example "?id=42".
            String url = AppPreferences.getInstance().getThemeServer() + "/android/apps/detail_launcher_themes.php?id=" + themeId;
            AppLogger.logDebug("url theme detail: " + url);
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Response response = BaseApplication.getInstance().getHttpClient()
                    .newCall(request)
                    .execute();
            if (response.isSuccessful()) {
                String rawResp = response.body().string();
                // The whole body is one ThemeDetail object; if the request or parsing fails, theme
                // keeps its earlier value, null on the first load.
                theme = new Gson().fromJson(rawResp, ThemeCategory.ThemeDetail.class);
            }
            response.close();
        } catch (Exception e) {
            AppLogger.logError("theme detail", e);
        }

        // Posted even after a failure, so the progress bar always hides.
        runOnUiThread(this::bindDetailViews);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onApplyClicked(View view) {
        // Does nothing until the detail has loaded.
        if (theme != null) {
            if (DimenUtils.isPackageInstalled(this, theme.getPackageName())) {
                if (AppPreferences.getInstance().getIconPack().equals(theme.getPackageName())) {
                    AlertDialog.Builder builder = AppUtils.createDialogBuilder(this);
                    builder.setTitle(getString(R.string.theme_uninstall_dialog_title));
                    builder.setMessage(getString(R.string.theme_uninstall_dialog_msg));
                    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Resets the icon pack, clears the cache folder and relaunches
                                // this app's own launch activity with CLEAR_TOP; any error is
                                // ignored.
                                AppPreferences.getInstance().resetIconPack();
                                AppUtils.deleteFolderCache(true);
                                final Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(launchIntent);
                            } catch (Exception e) {
                            }
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    Intent intent = new Intent(this, ApplyThemeActivity.class);
                    intent.putExtra("packageName", theme.getPackageName());
                    intent.putExtra("label", theme.getName());
                    // ApplyThemeActivity receives the package, the display name and "settings" set
                    // to true.
                    intent.putExtra("settings", true);
                    startActivity(intent);
                }
            } else {
                binding.downloadText.setText(R.string.theme_download);
                binding.downloadExtText.setVisibility(View.VISIBLE);
                // Resets the label to "download" and opens the store page for the theme's package.
                DimenUtils.openStore(this, theme.getPackageName());
            }
        }
    }

    private void loadThemeDetail() {
        binding.progressBar.setVisibility(View.VISIBLE);
        ThreadUtils.runInBackground(this::fetchThemeDetail);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.popup_in_left, R.anim.popup_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate to take effect. In light mode, API 23 and up
        // asks for dark status bar icons, and API 26 and up also asks for dark navigation bar
        // icons.
        if (AppPreferences.getInstance().isDarkMode()) {
            setTheme(R.style.SwipeTheme_Dark);
        } else {
            setTheme(R.style.SwipeTheme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int flags = getWindow().getDecorView().getSystemUiVisibility();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                } else {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        }
        super.onCreate(savedInstanceState);
        // attach here, onPostCreate and detach in onDestroy bracket the banner's lifetime with
        // this activity.
        BannerLifecycle.attach(this);
        binding = ThemeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        NativeAds.showSingleNativeAd(this, binding.getRoot().findViewById(R.id.nativeTemplateView_small), ThemeDetailActivity.class.getName());
        try {
            Bundle bundle = getIntent().getExtras();
            themeId = bundle.getInt("id");
        } catch (Exception e) {
        }

        // Click handlers and the fetch are set up only when an id was read.
        if (themeId == -1) finish();
        else {
            binding.backLayout.setOnClickListener(this::onBackClicked);
            binding.downloadLayout.setOnClickListener(this::onApplyClicked);
            loadThemeDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BannerLifecycle.detach(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        BannerLifecycle.onPostCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the label with the same rule as bindDetailViews, after the user may have
        // installed or applied the theme elsewhere.
        if (theme != null) {
            if (DimenUtils.isPackageInstalled(this, theme.getPackageName())) {
                if (AppPreferences.getInstance().getIconPack().equals(theme.getPackageName())) {
                    binding.downloadText.setText(R.string.theme_uninstall);
                } else {
                    binding.downloadText.setText(R.string.theme_apply);
                }
                binding.downloadExtText.setVisibility(View.GONE);
            } else {
                binding.downloadText.setText(R.string.theme_download);
                binding.downloadExtText.setVisibility(View.VISIBLE);
            }
        }
    }
}
