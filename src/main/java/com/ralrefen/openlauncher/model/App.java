/*
 * Wraps one ResolveInfo: label, package and class are read once in the constructor, and both icons
 * are loaded on first use and then kept. The category id comes from the database, with the app's
 * own category as fallback, and setCategoryId writes changes back to the database.
 */
package com.ralrefen.openlauncher.model;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.theme.IconPackManager;

/**
 * A launchable activity of an installed app.
 */
public class App {
    private final String label;
    private final String packageName;
    private final String className;
    /**
     * Not final because setCategoryId changes it together with the stored value.
     */
    private int categoryId;
    private final ResolveInfo info;
    private Drawable iconDefault;
    private Drawable iconApp;

    public App(ResolveInfo info) {
        this.info = info;
        this.label = String.valueOf(info.loadLabel(Application.getInstance().getPackageManager()));
        this.packageName = info.activityInfo.packageName;
        this.className = info.activityInfo.name;
        // The App Library's category: the one the user gave, else the app's own.
        this.categoryId = Application.getInstance().getDatabase().getAppCategory(packageName, className,
                info.activityInfo.applicationInfo.category);
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * The app's own icon.
     */
    public Drawable getIconDefault() {
        // Loaded on first call and cached, so later calls return the same drawable.
        if (iconDefault == null) {
            iconDefault = info.loadIcon(Application.getInstance().getPackageManager());
        }
        return iconDefault;
    }

    /**
     * The icon the launcher draws: the icon pack's for this app when one is chosen.
     */
    public Drawable getIconApp() {
        // Cached and never cleared here, so this object keeps the first icon it got even if the
        // icon pack changes later.
        if (iconApp == null) {
            iconApp = IconPackManager.get().getIcon(this);
        }
        return iconApp;
    }

    public void loadIconApp(ImageView imageView) {
        imageView.setImageDrawable(getIconApp());
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        // Memory and database are updated together, so a new App built later reads the same
        // category.
        Application.getInstance().getDatabase().setAppCategory(packageName, className, categoryId);
    }
}
