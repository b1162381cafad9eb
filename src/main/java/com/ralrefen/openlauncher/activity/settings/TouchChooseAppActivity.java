/*
 * Lets the user pick an app to assign to a touch-panel slot. onCreate reads the slot index from
 * the "position" extra, loads every app into allApps and copies them into filteredApps, which is
 * the list the adapter displays. Each edit of the search text either restores the full list or
 * starts a SearchTask. That task filters allApps by normalized label on a background thread and
 * swaps the matches into filteredApps on the UI thread. Picking an app stores it for the slot and
 * leaves through onBackPressed, which posts touch-panel events on every exit.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.settings.base.SettingsBaseActivity;
import ui.adapter.TouchChooseAppAdapter;
import ui.adapter.OnAppClickListener;
import ui.binding.TouchChooseAppBinding;
import app.popup.AppManager;
import app.popup.AppPreferences;
import app.popup.AppUtils;
import app.popup.EventMessage;

import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import org.greenrobot.eventbus.EventBus;
import util.AppLogger;
import util.DimenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TouchChooseAppActivity extends SettingsBaseActivity {
    /**
     * Loaded once in onCreate and only read afterwards; every search scans this list, not the
     * filtered one.
     */
    private ArrayList<App> allApps = new ArrayList<>();
    /**
     * The same instance is handed to the adapter, so it is cleared and refilled in place and never
     * reassigned, with notifyDataSetChanged after each refill.
     */
    private ArrayList<App> filteredApps = new ArrayList<>();
    private TouchChooseAppAdapter adapter;
    /**
     * Touch slot index; it stays 0 when the extra is missing because the read failure is
     * swallowed.
     */
    private int position = 0;
    private TouchChooseAppBinding binding;
    /**
     * Tracks the latest search only; starting a new query cancels the previous task first.
     */
    private SearchTask searchTask = null;

    @Override
    public void onBackPressed() {
        // The binding can still be null if back arrives before onCreate assigned it.
        if (binding != null) {
            AppUtils.hideKeyboard(this, binding.searchInput);
        }
        // Both events are posted on every exit, including after an app is picked, because the pick
        // handler also routes through onBackPressed.
        EventBus.getDefault().post(new EventMessage("action_resume_touch_panel"));
        EventBus.getDefault().post(new EventMessage("action_show_touch_panel", true, 1000));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TouchChooseAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // getExtras() returns null when no extras were sent; any exception here leaves
            // position at 0.
            position = getIntent().getExtras().getInt("position");
        } catch (Exception ignored) {
        }
        findViewById(R.id.llBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            onBackPressed();
            }
        });
        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle. Closing clears the text, which makes the watcher restore the
                // full list. Opening also starts from empty text.
                if (binding.searchInput.getVisibility() == View.VISIBLE) {
                    binding.searchInput.setText("");
                    binding.searchInput.setVisibility(View.GONE);
                    binding.title.setVisibility(View.VISIBLE);
                    AppUtils.hideKeyboard(TouchChooseAppActivity.this, binding.searchInput);
                    binding.searchIcon.setImageResource(R.drawable.ic_search_white_48dp);
                } else {
                    binding.searchInput.setText("");
                    binding.searchInput.setVisibility(View.VISIBLE);
                    binding.title.setVisibility(View.GONE);
                    AppUtils.showKeyboard(TouchChooseAppActivity.this, binding.searchInput);
                    binding.searchIcon.setImageResource(R.drawable.ic_close_white_48dp);
                }
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query restores the full list synchronously without starting a task, and
                // cancels a task already running so its results do not replace the list.
                if (TextUtils.isEmpty(binding.searchInput.getText().toString())) {
                    if (searchTask != null) searchTask.cancel(true);
                    filteredApps.clear();
                    filteredApps.addAll(allApps);
                    adapter.notifyDataSetChanged();
                } else {
                    // The previous task is cancelled with interruption allowed, so its loop stops
                    // early and showResults drops its output.
                    if (searchTask != null) {
                        if (!searchTask.isCancelled()) {
                            searchTask.cancel(true);
                        }
                        searchTask = null;
                    }

                    searchTask = new SearchTask(TouchChooseAppActivity.this);
                    // The query uses the same normalize flags as the labels in searchApps, so the
                    // substring test compares text prepared the same way.
                    searchTask.execute(DimenUtils.normalize(binding.searchInput.getText().toString(), true, true));
                }
            }
        });

        // The app list is read synchronously on the UI thread before the adapter is created, so
        // the first frame already shows the full list.
        allApps.addAll(AppManager.getInstance(this).getAllApps());
        filteredApps.addAll(allApps);
        binding.appList.setLayoutManager(new LinearLayoutManager(this));
        binding.appList.setHasFixedSize(true);
        adapter = new TouchChooseAppAdapter(this, new OnAppClickListener() {
            @Override
            public void onAppClick(App app) {
                // Stored as package name, a hyphen, then class name, under this screen's slot
                // index.
                AppPreferences.getInstance().setTouchPackageName(position, app.getPackageName() + "-" + app.getClassName());
                onBackPressed();
            }
        }, filteredApps);
        binding.appList.setAdapter(adapter);
    }

    @Override
    public void applyDarkModeToViews() {
        super.applyDarkModeToViews();
        if (AppPreferences.getInstance().isDarkMode()) {
            binding.searchIcon.setColorFilter(getTextColor());
        }
    }

    /**
     * doInBackground runs searchApps off the UI thread, and onPostExecute hands the result to
     * showResults on the UI thread.
     */
    private class SearchTask extends AsyncTask<String, Void, ArrayList<App>> {
        private WeakReference<TouchChooseAppActivity> activityRef;

        SearchTask(TouchChooseAppActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected ArrayList<App> doInBackground(String... params) {
            return searchApps(params);
        }

        @Override
        protected void onPostExecute(ArrayList<App> apps) {
            showResults(apps);
        }

        /**
         * Linear scan over allApps that normalizes each label and keeps those containing
         * params[0]. It breaks out early once cancelled and returns a partial list, which
         * showResults then discards.
         */
        protected ArrayList<App> searchApps(String... params) {
            ArrayList<App> matches = new ArrayList<>();
            AppLogger.debug("search value: " + params[0]);
            for (App app : allApps) {
                if (isCancelled()) {
                    break;
                } else {
                    String label = DimenUtils.normalize(app.getLabel(), true, true);
                    if (label.contains(params[0])) {
                        matches.add(app);
                    }
                }
            }
            return matches;
        }

        protected void showResults(ArrayList<App> apps) {
            super.onPostExecute(apps);
            // A cancelled task drops its results, so a stale query cannot overwrite newer matches
            // or the full list restored by an empty query.
            if (isCancelled()) {
                return;
            }
            // The weak reference yields null once the activity is collected, in which case the
            // results are dropped.
            TouchChooseAppActivity activity = activityRef.get();
            if (activity != null) {
                activity.filteredApps.clear();
                activity.filteredApps.addAll(apps);
                activity.adapter.notifyDataSetChanged();

            }
        }
    }

}
