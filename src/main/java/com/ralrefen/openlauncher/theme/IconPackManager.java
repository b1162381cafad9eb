package com.ralrefen.openlauncher.theme;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStreamReader;
import java.util.HashMap;

import app.popup.AppManager;
import app.popup.AppPreferences;
import util.AppLogger;

/**
 * The icon pack in use and the theme it brings. An icon pack is an installed app answering one
 * of the theme intents: its res/xml/appfilter.xml maps "ComponentInfo{package/class}" to its
 * drawables (with an "iconback" image and a "scale" for the apps it has no icon for), and its
 * res/raw/theme_config.json sets the ThemeConfig.
 */
public class IconPackManager {
    /**
     * The one loaded manager. It is null until get() or init() runs, and release() empties it
     * again.
     */
    private static IconPackManager instance;
    public ThemeConfig themeConfig = new ThemeConfig();

    /** The pack's resources; null while the launcher's own icons are in use. */
    private Resources resources;
    private String packageName;
    /** Which parts of the pack are applied: app icons, and the launcher's own icons. */
    private boolean appIcons;
    private boolean uiIcons;
    /** "package/class" of an app -> the name of the pack's drawable for it. */
    private final HashMap<String, String> appFilter = new HashMap<>();
    private String iconBack;
    private float scale = 1f;

    public static IconPackManager get() {
        if (instance == null) {
            init();
        }
        return instance;
    }

    /**
     * Drops the loaded pack; the next get() loads the chosen one. With reloadApps the apps are
     * read again, so that each one asks for its icon anew.
     */
    public static void release(boolean reloadApps) {
        instance = null;
        if (reloadApps) AppManager.getInstance(Application.getInstance()).notifyChanged();
    }

    /**
     * Loads the chosen pack with the parts saved for it, or all but the launcher's own icons.
     */
    public static void init() {
        // The saved flags are read in this order: app icons, theme config, the launcher's own
        // icons. The fourth flag, the icon background, is not read here.
        boolean[] config = getConfigApply(AppPreferences.getInstance().getIconPack());
        if (config != null) init(config[0], config[1], config[2]);
        else init(true, true, false);
    }

    /**
     * Loads the chosen pack: its app icons, its theme config and its versions of the launcher's
     * own icons, each when asked. A pack that is gone or unreadable leaves the default look.
     */
    public static void init(boolean appIcons, boolean themeConfig, boolean uiIcons) {
        IconPackManager manager = new IconPackManager();
        String pack = AppPreferences.getInstance().getIconPack();
        // When the launcher's own package is chosen, resources stays null. getIcon then returns
        // each app's own icon, and getDrawable returns the launcher's drawables.
        if (!pack.equals(Application.getInstance().getPackageName())) {
            try {
                manager.resources = Application.getInstance().getPackageManager().getResourcesForApplication(pack);
                manager.packageName = pack;
                manager.appIcons = appIcons;
                manager.uiIcons = uiIcons;
                // The appfilter is read before the theme config. An exception in either one, or in
                // Gson, drops the whole pack through the catch below.
                if (appIcons) manager.readAppFilter();
                int config = manager.resources.getIdentifier("theme_config", "raw", pack);
                if (themeConfig && config != 0) {
                    manager.themeConfig = new Gson().fromJson(new InputStreamReader(manager.resources.openRawResource(config)), ThemeConfig.class);
                }
            } catch (Exception e) {
                AppLogger.logException("icon pack " + pack, e);
                // A fresh manager replaces the half-filled one, so nothing from the failing pack
                // stays applied.
                manager = new IconPackManager();
            }
        }
        // The instance is set only once the manager is complete, whether that is the pack or the
        // default look.
        instance = manager;
    }

    /**
     * The parts saved for a pack when it was applied (app icons, theme config, the launcher's own
     * icons, icon background), or null when none were saved.
     */
    public static boolean[] getConfigApply(String packageName) {
        String saved = AppPreferences.getInstance().getStringForKey(configKey(packageName), null);
        if (saved == null) return null;
        boolean[] config = new boolean[saved.length()];
        // The array is as long as the saved string, and any character other than '1' reads as
        // false.
        for (int i = 0; i < config.length; i++) config[i] = saved.charAt(i) == '1';
        return config;
    }

    public static void setConfigApply(String packageName, boolean[] config) {
        StringBuilder saved = new StringBuilder();
        // For example, {true, true, false, true} is saved as "1101".
        for (boolean value : config) saved.append(value ? '1' : '0');
        AppPreferences.getInstance().putStringForKey(configKey(packageName), saved.toString());
    }

    private static String configKey(String packageName) {
        // The key is a prefix plus the pack's package, so each pack keeps its own parts.
        return Application.getInstance().getString(R.string.pref_key_theme_config_apply_) + packageName;
    }

    /**
     * Whether an icon pack other than the launcher's own icons is chosen.
     */
    public boolean customIconPack() {
        return !AppPreferences.getInstance().getIconPack().equals(Application.getInstance().getPackageName());
    }

    /**
     * The icon the launcher draws for an app: the pack's, else the app's own on the pack's icon
     * background when ThemeSettings asks for it, else the app's own.
     */
    public Drawable getIcon(App app) {
        if (resources == null || !appIcons) return app.getIconDefault();
        // The key has the "package/class" form that readAppFilter cuts out of
        // "ComponentInfo{...}". An app with no entry gets a null name, which getPackDrawable turns
        // into null.
        Drawable icon = getPackDrawable(appFilter.get(app.getPackageName() + "/" + app.getClassName()));
        if (icon != null) return icon;
        Drawable back = getPackDrawable(iconBack);
        if (back == null || !ThemeSettings.get().isUsingBack()) return app.getIconDefault();
        // Kept at least 1, because createBitmap refuses a width of 0 or less, and a drawable
        // without an intrinsic size reports -1.
        int size = Math.max(back.getIntrinsicWidth(), 1);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        back.setBounds(0, 0, size, size);
        back.draw(canvas);
        // For example, size 192 with scale 0.8 gives an inset of round(19.2) = 19, so the app's
        // icon fills 19..173. A scale above 1 gives a negative inset, and the icon is cut at the
        // bitmap's edges.
        int inset = Math.round(size * (1 - scale) / 2);
        // Drawn from its own copy, so the bounds set here do not change the icon the app shows
        // elsewhere.
        Drawable own = app.getIconDefault().getConstantState().newDrawable().mutate();
        own.setBounds(inset, inset, size - inset, size - inset);
        own.draw(canvas);
        return new BitmapDrawable(Application.getInstance().getResources(), bitmap);
    }

    /**
     * One of the launcher's own drawables, or the pack's drawable of the same name when the pack's
     * versions of them are applied.
     */
    public Drawable getDrawable(int resId) {
        if (uiIcons && resources != null) {
            // Matched by entry name, so the pack's drawable with the same name as the launcher's
            // resource replaces it.
            Drawable drawable = getPackDrawable(Application.getInstance().getResources().getResourceEntryName(resId));
            if (drawable != null) return drawable;
        }
        return ContextCompat.getDrawable(Application.getInstance(), resId);
    }

    Drawable getPackDrawable(String name) {
        if (name == null || resources == null) return null;
        // getIdentifier answers 0 when the pack has no drawable of that name.
        int id = resources.getIdentifier(name, "drawable", packageName);
        return id == 0 ? null : resources.getDrawable(id, null);
    }

    private void readAppFilter() throws Exception {
        int id = resources.getIdentifier("appfilter", "xml", packageName);
        // A pack without an appfilter leaves the map empty, so every app falls back to its own
        // icon.
        if (id == 0) return;
        XmlResourceParser parser = resources.getXml(id);
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) continue;
            if (parser.getName().equals("item")) {
                String component = parser.getAttributeValue(null, "component");
                String drawable = parser.getAttributeValue(null, "drawable");
                if (component != null && drawable != null && component.startsWith("ComponentInfo{")) {
                    // 14 is the length of "ComponentInfo{", and the last character cut off is "}".
                    // For example, "ComponentInfo{com.a/com.a.Main}" becomes "com.a/com.a.Main". A
                    // later item for the same component replaces the earlier one.
                    appFilter.put(component.substring(14, component.length() - 1), drawable);
                }
            } else if (parser.getName().equals("iconback")) {
                // When the file has several iconback or scale tags, the last one wins.
                iconBack = parser.getAttributeValue(null, "img1");
            } else if (parser.getName().equals("scale")) {
                // A missing or malformed factor throws here, which makes init drop the whole pack.
                scale = Float.parseFloat(parser.getAttributeValue(null, "factor"));
            }
        }
        parser.close();
    }
}
