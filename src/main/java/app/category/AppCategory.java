/*
 * Holds one category of apps, identified by an integer type, and fills in its name and app count
 * from the application database the first time each is asked for, then caches them. It also
 * builds, once and on demand, a page adapter over the app list and one item view per app. `reload`
 * drops the adapter and the views and rebuilds both for the given context. `getIconRes` maps the
 * type to a drawable: types 0 to 8, 100 and 101 each have their own, and all other values share a
 * fallback icon.
 */
package app.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

import app.pager.AppPageAdapter;
import app.views.AppItemView2;
import util.AppLogger;

public class AppCategory {

    private String name = "";
    private ArrayList<App> apps = new ArrayList<>();
    private int type;
    /**
     * The value -1 means the count has not been loaded yet. It is filled from the database, not
     * from the size of `apps`, so the two can differ.
     */
    private int appCount = -1;
    private ArrayList<View> listViews = new ArrayList<>();
    private AppPageAdapter pageAdapter;

    public AppCategory(int type) {
        this.type = type;
    }

    public AppCategory(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public AppCategory(int type, ArrayList<App> apps) {
        this.type = type;
        this.apps = apps;
    }

    /**
     * Wraps whatever list `getApps` returns at first use. Later changes to which list the category
     * holds are not seen until `reload` sets the field back to null.
     */
    public AppPageAdapter getPageAdapter() {
        if(pageAdapter == null) {
            pageAdapter = new AppPageAdapter(getApps());
        }
        return pageAdapter;
    }

    /**
     * For example, type 4 gives the social icon, while type 9 or 42 falls to the default and gets
     * the others icon.
     */
    public int getIconRes() {
        switch (type) {
            case 0:
                return R.drawable.al_ic_games;
            case 1:
                return R.drawable.al_ic_music;
            case 2:
                return R.drawable.al_ic_entertainment;
            case 3:
                return R.drawable.al_ic_creativity;
            case 4:
                return R.drawable.al_ic_social;
            case 5:
                return R.drawable.al_ic_information;
            case 6:
                return R.drawable.al_ic_travel;
            case 7:
                return R.drawable.al_ic_productivity;
            case 8:
                return R.drawable.al_ic_utilities;
            case 100:
                return R.drawable.al_ic_recent_added;
            case 101:
                return R.drawable.al_ic_suggestion;
            default:
                return R.drawable.al_ic_others;
        }
    }

    public int getType() {
        return type;
    }

    public ArrayList<App> getApps() {
        return apps;
    }

    /**
     * Views are rebuilt only when their count differs from the app count. With 3 apps and 3 views
     * the old views are kept even if the apps themselves changed. Each view is placed with -1, -1.
     * If building throws part way, the error is logged and the partly filled list is returned.
     */
    public ArrayList<View> getListViews(Context context) {
        try {
            if(listViews.size() != apps.size()) {
                listViews.clear();
                for (App app : apps) {
                    AppItemView2.AppItemBuilder appItemBuilder = new AppItemView2.AppItemBuilder(context);
                    appItemBuilder.placeApp(app, -1, -1);
                    listViews.add(appItemBuilder.build());
                }
            }
        } catch (Exception e) {
            AppLogger.logException("getListViews", e);
        }
        return listViews;
    }

    /**
     * A null or empty name triggers a database lookup by type. If the lookup also gives an empty
     * name, the next call queries again.
     */
    public String getName() {
        if(TextUtils.isEmpty(name)) {
            name = Application.getInstance().getDatabase().getCategoryName(type);
        }
        return name;
    }

    public int getAppCount() {
        if(appCount == -1) {
            appCount = Application.getInstance().getDatabase().getCategoryAppCount(type);
        }
        return appCount;
    }

    /**
     * Clearing `listViews` first makes `getListViews` rebuild every view even when the count still
     * matches the app list.
     */
    public void reload(Context context) {
        pageAdapter = null;
        getPageAdapter();
        listViews.clear();
        getListViews(context);
    }

    public void setName(String name) {
        this.name = name;
    }
}
