package com.ralrefen.openlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;

import com.ralrefen.openlauncher.service.AccessibilityServiceExt;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;

import app.popup.AppManager;
import app.popup.AppPreferences;
import app.popup.ItemStore;
import app.util.AppPrefs;
import overlay.OverlayManager;

/**
 * Robolectric tests start from a fresh application, so the app's singletons are cleared, and
 * installed apps are given to the host's package manager.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LauncherTestBase {

    @Before
    public void clearSingletons() throws Exception {
        // Static fields outlive each test's fresh application. Each listed class must declare a
        // static field named "instance", or getDeclaredField throws and every test fails.
        for (Class<?> type : new Class<?>[]{AppPreferences.class, AppManager.class, ItemStore.class,
                IconPackManager.class, AppPrefs.class, OverlayManager.class, AccessibilityServiceExt.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // A fresh event bus too, so the screens of earlier tests get no events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // EventBus.getDefault() builds a new bus when this static field is null.
        bus.setAccessible(true);
        bus.set(null, null);
        // A public static field, cleared directly.
        OverlayService.overlayService = null;
    }

    /**
     * Installs a launchable app with one MAIN/LAUNCHER activity.
     */
    public static ComponentName installApp(String packageName, String label) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
        // For a component already present, the existing info is returned, so installing again only
        // relabels it.
        ActivityInfo info = packageManager.addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Without a MAIN/LAUNCHER filter the app would not appear among launchable apps.
        packageManager.addIntentFilterForActivity(component, filter);
        return component;
    }
}
