package app.popup;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.ralrefen.openlauncher.theme.ItemIconPack;

import com.skydoves.colorpickerview.ColorPickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.ArrayList;

import util.AppLogger;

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

    /**
     * Where the icon saved under the name is kept, in the app's files.
     */
    public static File iconFile(Context context, String name) {
        File dir = new File(context.getFilesDir(), "icons");
        // mkdirs returns false when the folder already exists; the result is not checked.
        dir.mkdirs();
        // For example, the name "clock" gives files/icons/clock.png.
        return new File(dir, name + ".png");
    }

    public static void saveIcon(Context context, Bitmap bitmap, String name) {
        try (FileOutputStream out = new FileOutputStream(iconFile(context, name))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write is only logged; the caller is not told.
            AppLogger.logException("saveIcon", e);
        }
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // An existing bitmap is returned directly, so drawing on it also changes the drawable's
        // picture.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, and createBitmap rejects sizes below 1. Such
        // drawables get at least 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds cover the whole bitmap, so the drawable fills it.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static void hideKeyboard(Activity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity, View view) {
        // Focus comes first because the soft keyboard opens only for a focused view.
        view.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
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
            // The app's label names the pack and its package identifies it. Nothing is added when
            // no app answers the intent.
            iconPacks.add(new ItemIconPack(String.valueOf(info.loadLabel(packageManager)), info.activityInfo.packageName));
        }
    }

    /**
     * Empties the app's cache folder, and with external its cache on shared storage too.
     */
    public static void deleteFolderCache(boolean external) {
        Context context = Application.getInstance();
        // deleteRecursive also removes the cache folder itself, not just its contents.
        deleteRecursive(context.getCacheDir());
        // getExternalCacheDir is null when shared storage is not available.
        if (external && context.getExternalCacheDir() != null) deleteRecursive(context.getExternalCacheDir());
    }

    public static void deleteRecursive(File file) {
        // listFiles returns null for a plain file or an unreadable folder; then only the file
        // itself is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteRecursive(child);
        }
        // A failed delete is ignored. A folder that still holds a file it could not delete stays
        // in place.
        file.delete();
    }

    /**
     * Keeps a copy of the wallpaper just set in filesDir/wallpaper.jpg, for the lock screen on API
     * 33+, where the system wallpaper cannot be read back.
     */
    public static void writeWallpaperFile(Context context, Bitmap bitmap) throws IOException {
        // Overwrites the previous copy; an IOException goes to the caller.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "wallpaper.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    public static ColorPickerDialog.Builder createColorPickerBuilder(Context context) {
        return new ColorPickerDialog.Builder(context);
    }

    /**
     * The device wallpaper; from API 33 the copy that writeWallpaperFile keeps, as the system's
     * cannot be read back there.
     */
    public static Bitmap getWallpaperBitmap(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Returns null if no copy has been written yet.
            return BitmapFactory.decodeFile(new File(context.getFilesDir(), "wallpaper.jpg").getPath());
        }
        return toBitmap(WallpaperManager.getInstance(context).getDrawable());
    }

    /**
     * The picture of a lock-screen wallpaper: the device's, or one of the item's photos, taken at
     * random so that a shuffled set changes each time.
     */
    public static Bitmap loadWallpaperBitmap(Context context, WallpaperDBItem item) {
        if (item.getLsWallpaperStyle() == WallpaperConstants.WallpaperStyle.DEVICE) {
            return getWallpaperBitmap(context);
        }
        // Each item's photos sit in files/wallpaper/<id>; id 7 gives files/wallpaper/7.
        File folder = new File(context.getFilesDir(), "wallpaper/" + item.getId());
        String[] names = folder.list();
        // null when the folder is missing or empty.
        if (names == null || names.length == 0) {
            return null;
        }
        // SINGLE and SHUFFLE both pass through here. A folder holding one photo always yields that
        // photo.
        return BitmapFactory.decodeFile(new File(folder, names[new Random().nextInt(names.length)]).getPath());
    }
}
