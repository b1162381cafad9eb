/*
 * Drives SettingsActivity through the event bus and its theme. The dark-mode and language events
 * each replace the instance the controller holds, and another event leaves it in place. A stored
 * dark mode of 1 gives the dark settings theme.
 */
package app.settings.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.popup.AppPreferences;
import app.popup.EventMessage;

public class SettingsBaseActivityTest extends LauncherTestBase {

    @Test
    public void darkModeAndLanguageEventsRecreateTheScreen() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity first = controller.get();

        EventBus.getDefault().post(new EventMessage("action_change_darkmode"));
        // Runs the main looper's pending work before the instances are compared, so whatever the
        // event set off has finished.
        ShadowLooper.idleMainLooper();
        SettingsActivity second = controller.get();
        assertNotSame(first, second);

        EventBus.getDefault().post(new EventMessage("action_change_language"));
        ShadowLooper.idleMainLooper();
        assertNotSame(second, controller.get());

        SettingsActivity third = controller.get();
        // An event other than those two must leave the same instance in place.
        EventBus.getDefault().post(new EventMessage("action_resume_touch_panel"));
        ShadowLooper.idleMainLooper();
        assertSame(third, controller.get());
    }

    @Test
    public void darkModeChoosesTheDarkTheme() {
        // Stored before the activity is built, so its theme is chosen with dark mode already on.
        AppPreferences.getInstance().setDarkMode(1);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(R.style.SettingsTheme_Dark, (int) org.robolectric.Shadows.shadowOf(activity).callGetThemeResId());
    }
}
