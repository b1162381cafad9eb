/*
 * Keeps one process-wide, case-insensitively label-sorted list of launchable activities, filled in
 * the constructor and refilled by notifyChanged. getAllApps hands out a copy of that list. getApps
 * filters it against the APP items that ItemStore marks Gone. The find methods scan it in order
 * and return the first match, or null.
 */
package app.popup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The launchable apps the package manager lists, sorted by label; hidden apps are left out of
 * {@link #getApps()}.
 */
public class AppManager {
    private static AppManager instance;
    private final Context context;
    private final ArrayList<App> allApps = new ArrayList<>();

    private AppManager(Context context) {
        // Holding the application context keeps the singleton from holding an activity. Any
        // Context passed to getInstance after the first call is ignored.
        this.context = context.getApplicationContext();
        notifyChanged();
    }

    public static AppManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppManager(context);
        }
        return instance;
    }

    /**
     * Reads the installed apps again.
     */
    public void notifyChanged() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        allApps.clear();
        for (ResolveInfo info : infos) {
            allApps.add(new App(info));
        }
        Collections.sort(allApps, (a, b) -> a.getLabel().compareToIgnoreCase(b.getLabel()));
    }

    public ArrayList<App> getAllApps() {
        return new ArrayList<>(allApps);
    }

    /**
     * The apps not hidden by the user.
     */
    public ArrayList<App> getApps() {
        ArrayList<App> apps = new ArrayList<>();
        ArrayList<Item> hidden = ItemStore.getInstance().getItems(ItemStates.ItemVisibility.Gone);
        for (App app : allApps) {
            boolean isHidden = false;
            for (Item item : hidden) {
                // An app counts as hidden only when both its package and its class equal those of
                // a Gone item of type APP.
                if (item.getType() == Item.Type.APP && app.getPackageName().equals(item.getPackageName())
                        && app.getClassName().equals(item.getClassName())) {
                    isHidden = true;
                }
            }
            if (!isHidden) apps.add(app);
        }
        return apps;
    }

    public App findApp(Item item) {
        for (App app : allApps) {
            if (app.getPackageName().equals(item.getPackageName())
                    && (item.getClassName() == null || app.getClassName().equals(item.getClassName()))) {
                return app;
            }
        }
        return null;
    }

    public App findAppByPackage(String packageName) {
        for (App app : allApps) {
            if (app.getPackageName().equals(packageName)) {
                return app;
            }
        }
        return null;
    }
}
