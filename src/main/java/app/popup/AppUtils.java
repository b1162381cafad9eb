package app.popup;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.theme.ItemIconPack;

import java.io.File;
import java.util.ArrayList;

/**
 * Actions on apps shared by the screens.
 */
public final class AppUtils {
    private AppUtils() {}

    public static void launchApp(Context context, App app) {
        launchApp(context, app, null);
    }

    /**
     * Starts the app's launcher activity, growing out of the tapped view when there is one.
     */
    public static void launchApp(Context context, App app, View view) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app.getPackageName(), app.getClassName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        Bundle options = view == null ? null
                : ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        context.startActivity(intent, options);
    }
    public static AlertDialog.Builder createDialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    /**
     * Adds the installed apps answering the intent as icon packs, labelled with the app's name.
     */
    public static void addIconPacks(Context context, ArrayList<ItemIconPack> iconPacks, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            iconPacks.add(new ItemIconPack(String.valueOf(info.loadLabel(packageManager)), info.activityInfo.packageName));
        }
    }

    /**
     * Empties the app's cache folder, and with external its cache on shared storage too.
     */
    public static void deleteFolderCache(boolean external) {
        Context context = Application.getInstance();
        deleteRecursive(context.getCacheDir());
        if (external && context.getExternalCacheDir() != null) deleteRecursive(context.getExternalCacheDir());
    }

    public static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteRecursive(child);
        }
        file.delete();
    }
}
