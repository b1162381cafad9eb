package com.ralrefen.openlauncher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.activity.ApplyThemeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

import app.popup.AppManager;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconPackTest extends LauncherTestBase {
    public static final String PACK = "com.example.theme.ocean";
    /**
     * The opaque colours the pack's drawables are painted in; the tests tell pack drawables from
     * the launcher's own by comparing drawn pixels with these.
     */
    public static final int PACK_ICON = 0xFFC81E1E, PACK_BACK = 0xFF1E1EC8, PACK_CC = 0xFF1EC81E;

    /**
     * Installs the test icon pack (src/test/resources/iconpack.apk, made from src/test/iconpack with
     * `aapt package -M AndroidManifest.xml -S res -I framework-res.apk -F iconpack.apk`): an icon
     * for com.example.mail, an icon background at scale 0.5, a Control Center icon and a theme
     * config. It answers the ADW theme intent.
     */
    public static void installIconPack() throws Exception {
        String apk = new File("src/test/resources/iconpack.apk").getAbsolutePath();
        PackageInfo info = new PackageInfo();
        info.packageName = PACK;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACK;
        // Both source paths point at the same apk so either one leads to the pack's files.
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk;
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(info);
        ActivityInfo activity = packageManager.addActivityIfNotPresent(new ComponentName(PACK, PACK + ".Main"));
        activity.nonLocalizedLabel = "Ocean Blue";
        packageManager.addIntentFilterForActivity(new ComponentName(PACK, PACK + ".Main"), new IntentFilter("org.adw.launcher.THEMES"));
        // The host reads no other apk's resources by itself: they are given to it.
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        // addAssetPath is not public API, so it is reached by reflection; this AssetManager holds
        // only the pack's apk.
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk);
        Resources own = RuntimeEnvironment.getApplication().getResources();
        // The map is keyed by package name, so the Resources built here are the ones handed out
        // for PACK.
        ShadowPackageManager.resources.put(PACK, new Resources(assets, own.getDisplayMetrics(), own.getConfiguration()));
    }

    /** The colour at a point of a drawable drawn at 16x16. */
    public static int pixel(Drawable drawable, int x, int y) {
        // A fresh ARGB_8888 bitmap starts fully transparent, so a pixel the drawable leaves
        // uncovered reads as 0; x and y must lie in 0..15.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 16, 16);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private static Drawable icon(String packageName) {
        return AppManager.getInstance(RuntimeEnvironment.getApplication()).findAppByPackage(packageName).getIconApp();
    }

    @Test
    public void theTickedPartsOfAPackAreAppliedAndKeptForIt() throws Exception {
        installApp("com.example.notes", "Notes");
        installIconPack();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyThemeActivity.class)
                .putExtra("packageName", PACK).putExtra("label", "Ocean Blue").putExtra("settings", true);
        ApplyThemeActivity activity = Robolectric.buildActivity(ApplyThemeActivity.class, intent).setup().get();
        // Each click toggles a box. The assertions below expect the theme config and the icon
        // background to end up off and the Control Center icons on.
        activity.findViewById(R.id.cbConfig).performClick();
        activity.findViewById(R.id.cbUiIcons).performClick();
        activity.findViewById(R.id.cbBack).performClick();
        activity.findViewById(R.id.tvApply).performClick();

        // Control Center icons come from the pack; its theme config and icon background do not.
        assertEquals(PACK_CC, pixel(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_camera), 8, 8));
        // 100 is the home text size expected when the pack's config is not applied.
        assertEquals(100, IconPackManager.get().themeConfig.home.text_size);
        // The pack has no icon for Notes, so its icon would sit on the background; the background
        // is checked at the corner, outside the icon scaled to 0.5.
        assertNotEquals(PACK_BACK, pixel(icon("com.example.notes"), 0, 0));

        // The choices are kept for the pack: loading it again keeps them, and so does the screen.
        IconPackManager.release(true);
        assertEquals(PACK_CC, pixel(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_camera), 8, 8));
        activity = Robolectric.buildActivity(ApplyThemeActivity.class, intent).setup().get();
        // A new screen for the same pack shows the kept choice, not a default.
        assertEquals(false, ((android.widget.CheckBox) activity.findViewById(R.id.cbBack)).isChecked());
    }
}
