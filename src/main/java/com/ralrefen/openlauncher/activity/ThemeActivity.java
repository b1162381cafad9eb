/*
 * Shows a three-tab screen of themes, widgets and wallpapers, where the theme and widget tabs
 * share one ViewPager and the wallpaper tab shows a two-column grid instead. After creation,
 * reloadData shows a progress bar and fetchRemoteData fetches two JSON lists from the theme server
 * on a background thread into themeCategories and widgetCategories. It then hands back to
 * refreshContent on the UI thread, which shows an error and retry button if either list is empty
 * and selects the tab named by the intent. selectTab copies the matching list into its pager
 * adapter and swaps that adapter onto the pager. Separately, onCreate either goes straight to
 * onSplashFinished or first waits for an open-app ad, and loadAdapters refreshes both adapters
 * once the ad overlay is hidden. An item click shows a popup ad and only then opens the theme or
 * widget detail screen.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdManager;
import app.core.BaseApplication;
import app.fragment.ThemeFragment;
import app.popup.AppManager;
import app.popup.AppPreferences;
import app.popup.AppUtils;
import app.settings.base.SettingsBaseActivity;
import util.AppLogger;
import app.util.AppPrefs;
import util.DimenUtils;
import app.util.ThreadUtils;
import app.views.TutorialListener;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.theme.ThemeCategory;
import com.ralrefen.openlauncher.theme.WidgetCategory;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.launcher.launcher2022.R;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import ui.adapter.ThemeListener;
import ui.adapter.ThemePagerAdapter;
import ui.adapter.WallpaperPreviewAdapter;
import ui.adapter.WidgetPagerAdapter;
import ui.binding.ThemeActivityBinding;

public class ThemeActivity extends SettingsBaseActivity {
    private ThemeActivityBinding binding;

    private ThemePagerAdapter themeAdapter;
    private WidgetPagerAdapter widgetAdapter;

    /**
     * Written by fetchRemoteData off the UI thread and read on the UI thread by selectTab; the
     * widget click handler also scans widgetCategories to build the detail intent.
     */
    private ArrayList<ThemeCategory> themeCategories = new ArrayList<>();
    private ArrayList<WidgetCategory> widgetCategories = new ArrayList<>();

    /**
     * 0 is themes, 1 is widgets and any other value is wallpapers; refreshCurrentPage acts only
     * when this is 0.
     */
    private int currentTab;

    /**
     * Called on the UI thread after both fetches. An empty list on either side counts as failure,
     * so the retry button shows even when only one endpoint failed, and a tab is still selected so
     * the pager shows whatever did load.
     */
    private void refreshContent() {
        binding.progressBar.setVisibility(View.GONE);
        if (themeCategories.size() == 0 || widgetCategories.size() == 0) {
            binding.btTryAgain.setVisibility(View.VISIBLE);
            binding.errorText.setVisibility(View.VISIBLE);
        } else {
            binding.btTryAgain.setVisibility(View.GONE);
            binding.errorText.setVisibility(View.GONE);
            // The widget-tab hint is placed by the tab icon's screen position minus the root
            // container's top offset, which turns it into a position relative to the root.
            if (AppPreferences.getInstance().shouldShowTutorial("tutorial_id_theme_widget")) {
                Drawable drawable = getResources().getDrawable(R.drawable.theme_ic_widget);
                // Both sides are 20 dp converted for the screen density, for example 60 px at
                // density 3.0.
                final int[] iconSize = new int[]{DimenUtils.dpToPx(this, 20), DimenUtils.dpToPx(this, 20)};
                final int[] position = new int[2];
                binding.rootContainer.getLocationOnScreen(position);
                int offset = position[1];
                binding.widgetTabIcon.getLocationOnScreen(position);
                // For example, with the root top at 72 px and the icon top at 1800 px on screen, y
                // becomes 1728; x stays the raw screen x.
                position[1] = position[1] - offset;
                binding.tutorialView.showTutorial(drawable, getString(R.string.help_tutorial_theme_widget), "tutorial_id_theme_widget", iconSize, position, new TutorialListener() {
                    @Override
                    public void onComplete() {

                    }
                });
            }
        }

        try {
            // A true "widgets" extra opens tab 1 and anything else opens tab 0; the wallpaper tab
            // is never picked from the intent.
            boolean selectWidget = getIntent().getBooleanExtra("widgets", false);
            if (selectWidget) selectTab(1);
            else selectTab(0);
        } catch (Exception e) {
            selectTab(0);
        }
    }

    /**
     * Makes blocking network calls, so it must run off the UI thread, as reloadData arranges. With
     * delayFirst it waits one second before the first request. The two fetches are independent: a
     * failure in the theme fetch is logged and the widget fetch still runs.
     */
    private void fetchRemoteData(boolean delayFirst) {
        if (delayFirst) {
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
        }
        try {
            // The list is cleared before the request, so a failed request leaves it empty rather
            // than stale, and refreshContent then reports an error.
            themeCategories.clear();
            String url = AppPreferences.getInstance().getThemeServer() + "/android/apps/launcher_themes.php";
            AppLogger.logDebug("url theme: " + url);
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Response response = BaseApplication.getInstance().getHttpClient()
                    .newCall(request)
                    .execute();
            if (response.isSuccessful()) {
                String rawResp = response.body().string();
                // The theme endpoint returns a top-level JSON array; the "category" value of each
                // element is read as a string and parsed by Gson into a ThemeCategory.
                JSONArray jArr = new JSONArray(rawResp);
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jObj = jArr.getJSONObject(i);
                    ThemeCategory category = new Gson().fromJson(jObj.getString("category"), ThemeCategory.class);
                    themeCategories.add(category);
                }
            }
            response.close();
        } catch (Exception e) {
            AppLogger.logError("theme api " + e.getMessage());
        }

        try {
            widgetCategories.clear();
            // The widget endpoint returns an object, and its categories sit in the
            // "list_all_widgets" array, each under a "category" key.
            String url = AppPreferences.getInstance().getThemeServer() + "/android/apps/launcher_themes_plus.php?os=2&type=3";
            AppLogger.logDebug("url widget: " + url);
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Response response = BaseApplication.getInstance().getHttpClient()
                    .newCall(request)
                    .execute();
            if (response.isSuccessful()) {
                String rawResp = response.body().string();
                JSONObject jObj = new JSONObject(rawResp);
                JSONArray list = jObj.getJSONArray("list_all_widgets");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject data = list.getJSONObject(i);
                    WidgetCategory category = new Gson().fromJson(data.getString("category"), WidgetCategory.class);
                    widgetCategories.add(category);
                }
            }
            response.close();
        } catch (Exception e) {
            AppLogger.logError("widget api " + e.getMessage());
        }

        // Posted whatever the outcome, so the progress bar is hidden after success and failure
        // alike.
        runOnUiThread(this::refreshContent);
    }

    private void onRetryClicked(View view) {
        // A retry waits one second before refetching.
        reloadData(true);
    }

    private void onThemeTabClicked(View view) {
        selectTab(0);
    }

    private void onWidgetTabClicked(View view) {
        selectTab(1);
    }

    private void onWallpaperTabClicked(View view) {
        selectTab(2);
    }

    private void onWallpaperButtonClicked(View view) {
        // Looks up the wallpaper referral app from the base config by package name and launches it
        // if it is installed. Otherwise it opens MoreAppActivity with the referral entry as the
        // "more_app" extra. The button is wired only when that entry is non-null.
        App app = AppManager.getInstance(this).findAppByPackage(BaseApplication.getInstance().getBaseConfig().getReferer_link().getWallpaper().getPackagename());
        if (app != null) AppUtils.launchApp(this, app);
        else {
            Intent intent = new Intent(this, MoreAppActivity.class);
            intent.putExtra("more_app", BaseApplication.getInstance().getBaseConfig().getReferer_link().getWallpaper());
            startActivity(intent);
        }
    }

    /**
     * Must be called on the UI thread because it changes view visibility; only the fetch moves to
     * a background thread.
     */
    private void reloadData(final boolean delayFirst) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btTryAgain.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.GONE);
        ThreadUtils.runInBackground(() -> fetchRemoteData(delayFirst));
    }

    /**
     * Sets currentTab first so refreshCurrentPage knows which adapter owns the pager. Any exception
     * is swallowed, which leaves the tab highlight possibly half updated.
     */
    private void selectTab(int index) {
        try {
            currentTab = index;
            if (index == 0) {
                binding.themeTabIcon.setImageResource(R.drawable.theme_ic_theme_select);
                binding.themeTabLabel.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.widgetTabIcon.setImageResource(R.drawable.theme_ic_widget);
                binding.widgetTabLabel.setTextColor(Color.parseColor("#666666"));
                binding.wallpaperTabIcon.setImageResource(R.drawable.theme_ic_wallpaper);
                binding.wallpaperTabLabel.setTextColor(Color.parseColor("#666666"));

                // The adapter's items are replaced with the current theme list before it goes on
                // the pager. The theme and widget adapters take turns on this one pager.
                themeAdapter.items.clear();
                themeAdapter.items.addAll(themeCategories);
                themeAdapter.notifyDataSetChanged();
                binding.viewPager.setAdapter(themeAdapter);
                // The listeners of the previous switch are dropped first, so they do not pile up.
                binding.viewPager.clearOnPageChangeListeners();
                binding.tabLayout.clearOnTabSelectedListeners();
                // setupWithViewPager rebuilds the tab strip from the adapter now on the pager, and
                // the added page listener keeps the tab indicator in step with swipes.
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                binding.viewPager.addOnPageChangeListener(
                        new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
                binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.viewPager.setVisibility(View.VISIBLE);
                binding.wallpaperFrame.setVisibility(View.GONE);
            } else if (index == 1) {
                binding.themeTabIcon.setImageResource(R.drawable.theme_ic_theme);
                binding.themeTabLabel.setTextColor(Color.parseColor("#666666"));
                binding.widgetTabIcon.setImageResource(R.drawable.theme_ic_widget_select);
                binding.widgetTabLabel.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.wallpaperTabIcon.setImageResource(R.drawable.theme_ic_wallpaper);
                binding.wallpaperTabLabel.setTextColor(Color.parseColor("#666666"));

                // Same sequence as the theme branch, using the widget adapter and list.
                widgetAdapter.items.clear();
                widgetAdapter.items.addAll(widgetCategories);
                widgetAdapter.notifyDataSetChanged();
                binding.viewPager.setAdapter(widgetAdapter);
                binding.viewPager.clearOnPageChangeListeners();
                binding.tabLayout.clearOnTabSelectedListeners();
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                binding.viewPager.addOnPageChangeListener(
                        new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
                binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.viewPager.setVisibility(View.VISIBLE);
                binding.wallpaperFrame.setVisibility(View.GONE);
            } else {
                binding.themeTabIcon.setImageResource(R.drawable.theme_ic_theme);
                binding.themeTabLabel.setTextColor(Color.parseColor("#666666"));
                binding.widgetTabIcon.setImageResource(R.drawable.theme_ic_widget);
                binding.widgetTabLabel.setTextColor(Color.parseColor("#666666"));
                binding.wallpaperTabIcon.setImageResource(R.drawable.theme_ic_wallpaper_select);
                binding.wallpaperTabLabel.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

                binding.tabLayout.setVisibility(View.GONE);
                binding.viewPager.setVisibility(View.GONE);
                binding.wallpaperFrame.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the splash overlay, starts loading the open-app ad, then polls for it up to 100 times.
     */
    private void showSplashAd() {
        binding.getRoot().findViewById(R.id.ads_loading_splash_openapp).setVisibility(View.VISIBLE);
        AdManager.setupOpenAppAds(activity);
        waitForAd(100);
    }

    /**
     * Can be called from the polling thread or from the ad callback, so the work is moved to the
     * UI thread. The overlay must be hidden before loadAdapters, because loadAdapters checks its
     * visibility.
     */
    private void onSplashFinished() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.getRoot().findViewById(R.id.ads_loading_splash_openapp).setVisibility(View.GONE);
                loadAdapters();
            }
        });
    }

    /**
     * Polls on a new thread every 100 ms, so time100ms counts ticks and 100 means about 10
     * seconds. When the ad is loaded, it is shown and break leaves i below the limit, so
     * onSplashFinished then comes only from the ad callback.
     */
    private void waitForAd(int time100ms) {
        new Thread() {
            @Override
            public void run() {
                int i = 0;
                while (i < time100ms) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                    }
                    if (AdManager.isOpenAdLoaded()) {
                        AdManager.showOpenAppAd(activity, new AdManager.AdCallback() {
                            @Override
                            public void onComplete() {
                                onSplashFinished();
                            }
                        });
                        break;
                    }
                    i++;
                }

                // i reaches the limit only when the loop ran out without finding a loaded ad.
                if (i >= time100ms) {
                    Log.e(AdManager.TAG, "nextMainActivity    i >= 100");
                    try {
                        onSplashFinished();
                    } catch (Exception e) {
                    }
                }
            }
        }.start();
    }

    /**
     * Only theme pages are refreshed. The fragment at the pager's current position may be null if
     * the adapter has not created it.
     */
    private void refreshCurrentPage() {
        try {
            if (currentTab == 0) {
                ThemeFragment fragment = themeAdapter.getFragment(binding.viewPager.getCurrentItem());
                if (fragment != null) fragment.refresh();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes both pager adapters on the UI thread, but only once the splash overlay is gone; a
     * call made while the overlay is visible does nothing.
     */
    public void loadAdapters() {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (binding.getRoot().findViewById(R.id.ads_loading_splash_openapp).getVisibility() == View.GONE) {
                            themeAdapter.refresh();
                            widgetAdapter.refresh();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThemeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (AppPrefs.getInstance().isSplashSkipped()) {
            // The call is posted, so it runs after onCreate returns, and by then themeAdapter and
            // widgetAdapter below are assigned for loadAdapters to use.
            binding.getRoot().post(this::onSplashFinished);
        } else {
            showSplashAd();
        }

        themeAdapter = new ThemePagerAdapter(getSupportFragmentManager());
        // The detail screen opens only in the ad callback, with the theme id as the "id" extra.
        // setLoading and refreshCurrentPage run at once without waiting for the ad.
        themeAdapter.setListener(new ThemeListener() {
            @Override
            public void onItemClick(int id) {
                AdManager.showPopupAd(ThemeActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(ThemeActivity.this, ThemeDetailActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                });
                setLoading(false);
                refreshCurrentPage();
            }

            @Override
            public void onScrollStarted() {

            }
        });
        widgetAdapter = new WidgetPagerAdapter(getSupportFragmentManager());
        widgetAdapter.setListener(new ThemeListener() {
            @Override
            public void onItemClick(int id) {
                AdManager.showPopupAd(ThemeActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(ThemeActivity.this, WidgetDetailActivity.class);
                        String dlLink = "";
                        // Scans every category for items with the clicked id. "link" takes the
                        // first match's download link, or stays empty if nothing matches. Each
                        // match stores its background under "bg" plus its category index, so
                        // matches in categories 0 and 2 give "bg0" and "bg2", and a second match
                        // in one category overwrites the first.
                        for (int i = 0; i < widgetCategories.size(); i++) {
                            WidgetCategory category = widgetCategories.get(i);
                            for (WidgetCategory.WidgetItem widgetItem : category.getList_widgets()) {
                                if (widgetItem.getId_theme() == id) {
                                    if (TextUtils.isEmpty(dlLink)) {
                                        dlLink = widgetItem.getLink_dl();
                                    }
                                    intent.putExtra("bg" + i, widgetItem.getBg());
                                }
                            }
                        }

                        intent.putExtra("link", dlLink);
                        startActivity(intent);
                    }
                });
                setLoading(false);
                refreshCurrentPage();
            }

            @Override
            public void onScrollStarted() {

            }
        });
        // Two columns for the wallpaper preview grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.wallpaperRecycler.setHasFixedSize(true);
        binding.wallpaperRecycler.setLayoutManager(layoutManager);
        WallpaperPreviewAdapter adapter = new WallpaperPreviewAdapter(this);
        binding.wallpaperRecycler.setAdapter(adapter);
        binding.btTryAgain.setOnClickListener(this::onRetryClicked);
        binding.themeLayout.setOnClickListener(this::onThemeTabClicked);
        binding.widgetLayout.setOnClickListener(this::onWidgetTabClicked);
        binding.wallpaperLayout.setOnClickListener(this::onWallpaperTabClicked);
        // The wallpaper button is shown and labelled only when the config has a wallpaper referral
        // entry.
        if (BaseApplication.getInstance().getBaseConfig().getReferer_link().getWallpaper() != null) {
            binding.getWallpaperText.setVisibility(View.VISIBLE);
            binding.getWallpaperText.setText(BaseApplication.getInstance().getBaseConfig().getReferer_link().getWallpaper().getButton_name());
            binding.getWallpaperText.setOnClickListener(this::onWallpaperButtonClicked);
        } else binding.getWallpaperText.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Applies the same tab rule to a reused activity. getIntent is not replaced here, so a
            // later refreshContent still reads the first intent's extra.
            boolean selectWidget = intent.getBooleanExtra("widgets", false);
            if (selectWidget) selectTab(1);
            else selectTab(0);
        } catch (Exception e) {
            selectTab(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        refreshCurrentPage();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first fetch starts here with no delay, after onCreate has built the views and
        // adapters.
        reloadData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.setupPopupAds(activity);
        // After 500 ms the current theme page is refreshed, but only if the activity is still
        // visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isActivityVisible())
                        refreshCurrentPage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    @Override
    public void applyDarkModeToViews() {
        super.applyDarkModeToViews();
        // Light mode sets a fixed status bar colour; dark mode recolours the tab strip with the
        // secondary background.
        if (!AppPreferences.getInstance().isDarkMode()) {
            getWindow().setStatusBarColor(Color.parseColor("#28a8ea"));
        } else {
            binding.tabLayout.setBackgroundColor(getSecondaryBackgroundColor());
        }
    }
}
