/*
 * Builds the App Library panel in code: a scroll view over a vertical list that holds, for each
 * category type from the database, a text header and a four-column grid of app views. reloadApps
 * clears and rebuilds all of it from AppManager's app list, skipping categories with no apps;
 * refresh does the same without scrolling. Type 101 takes the most launched packages and type 100
 * the recently added apps, each capped at the database's special size. Every other type takes the
 * apps whose category id equals it.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.Database;
import com.ralrefen.openlauncher.model.App;

import java.util.ArrayList;

import app.category.AppCategory;
import app.popup.AppManager;
import app.popup.AppPreferences;

/**
 * The right side panel of Home: the apps grouped by category, each category under its icon, name
 * and app count, in the order the App Library settings give.
 */
public class AppLibrary extends FrameLayout {
    private final ScrollView scrollView;
    private final LinearLayout content;

    public AppLibrary(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);
        addView(scrollView);
    }

    public void refresh() {
        reloadApps(false);
    }

    /**
     * Builds the categories again from the apps that are not hidden.
     */
    public void reloadApps(boolean scrollToTop) {
        // Rebuilt from scratch on each call, so repeated reloads never stack duplicate sections.
        content.removeAllViews();
        ArrayList<App> apps = AppManager.getInstance(getContext()).getApps();
        // The database's type order is the order in which the sections appear.
        for (int type : Application.getInstance().getDatabase().getCategoryTypes()) {
            AppCategory category = new AppCategory(type, getCategoryApps(type, apps));
            if (category.getApps().isEmpty()) continue;
            TextView header = new TextView(getContext());
            header.setText(category.getName() + " (" + category.getAppCount() + ")");
            header.setTextColor(AppPreferences.getInstance().getLabelColor());
            header.setCompoundDrawablesWithIntrinsicBounds(category.getIconRes(), 0, 0, 0);
            content.addView(header);
            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(4);
            for (View view : category.getListViews(getContext())) {
                grid.addView(view);
            }
            content.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Without scrollToTop, the scroll offset is kept even though the content under it was
        // rebuilt.
        if (scrollToTop) scrollView.scrollTo(0, 0);
    }

    /**
     * Suggestions are the apps launched most, recently added the apps seen last, the others the
     * apps of that category.
     */
    private static ArrayList<App> getCategoryApps(int type, ArrayList<App> apps) {
        ArrayList<App> categoryApps = new ArrayList<>();
        Database database = Application.getInstance().getDatabase();
        // Keys for 101 are package names, while keys for 100 are package and class joined by a
        // slash. Results follow the key order, and each key is matched against every app.
        if (type == 101 || type == 100) {
            ArrayList<String> keys = type == 101 ? database.getMostLaunchedPackages(Database.SPECIAL_CATEGORY_SIZE)
                    : database.getRecentlyAddedApps(Database.SPECIAL_CATEGORY_SIZE);
            for (String key : keys) {
                for (App app : apps) {
                    String appKey = type == 101 ? app.getPackageName() : app.getPackageName() + "/" + app.getClassName();
                    // contains keeps one App object from entering twice when keys repeat. For 101,
                    // several activities sharing a package are each added, since they all match
                    // the same key.
                    if (appKey.equals(key) && !categoryApps.contains(app)) categoryApps.add(app);
                }
            }
        } else {
            for (App app : apps) {
                if (app.getCategoryId() == type) categoryApps.add(app);
            }
        }
        return categoryApps;
    }
}
