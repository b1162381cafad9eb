package com.ralrefen.openlauncher.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.ralrefen.openlauncher.Application;

import java.util.ArrayList;

import app.popup.AppManager;
import app.popup.AppPreferences;

/**
 * A default-app role: its slot in the preferences, its name, and the intent the apps of the role
 * answer.
 */
public class AppDefaultItem {
    /**
     * The slot index passed to getDefaultAppPackage.
     */
    private final int position;
    /**
     * A string resource id.
     */
    private final int name;
    private final Intent intent;

    public AppDefaultItem(int position, int name, Intent intent) {
        this.position = position;
        this.name = name;
        this.intent = intent;
    }

    public int getPosition() {
        return position;
    }

    public String getName(Context context) {
        return context.getString(name);
    }

    /**
     * The launchable apps that answer the role's intent.
     */
    public ArrayList<App> getApps() {
        ArrayList<App> apps = new ArrayList<>();
        // Flags 0 means any activity answering the intent. Only answers whose package has a
        // launchable app count, and each app counts once, since contains compares objects.
        for (ResolveInfo info : Application.getInstance().getPackageManager().queryIntentActivities(intent, 0)) {
            App app = AppManager.getInstance(Application.getInstance()).findAppByPackage(info.activityInfo.packageName);
            if (app != null && !apps.contains(app)) apps.add(app);
        }
        return apps;
    }

    /**
     * The app chosen for the role, else the first that answers it; null when none does.
     */
    public App getApp() {
        // The chosen package wins even when it no longer answers the intent.
        App chosen = AppManager.getInstance(Application.getInstance()).findAppByPackage(AppPreferences.getInstance().getDefaultAppPackage(position));
        ArrayList<App> apps = getApps();
        return chosen != null ? chosen : apps.isEmpty() ? null : apps.get(0);
    }
}
