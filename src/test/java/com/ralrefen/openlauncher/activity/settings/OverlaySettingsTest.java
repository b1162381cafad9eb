/*
 * Robolectric checks for the settings screens that feed the overlay service: the touch-button
 * switch and gesture labels, how the gesture icon contrasts with the dark card, switching language
 * from the settings hub, and the first-run path from language to the overlay permission. Screens
 * share state through the AppPrefs and AppPreferences singletons and through the shadow
 * application's queues of started services and activities. Each getNextStartedService or
 * getNextStartedActivity call pops one entry from those queues, so the clicks must happen in the
 * order shown for each pop to return the intent it expects.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.start.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Locale;

import app.popup.AppPreferences;
import app.popup.PermissionManager;
import app.util.AppPrefs;

/**
 * The settings screens that drive the overlay service.
 */
public class OverlaySettingsTest extends LauncherTestBase {

    /**
     * Turning the switch on must store the flag and start a service with the draw action. The
     * double-tap row must then open the action picker for result with gesture id 1.
     */
    @Test
    public void touchButtonSwitchAndGestureLabels() {
        SettingsTouch screen = Robolectric.buildActivity(SettingsTouch.class).setup().get();
        screen.findViewById(R.id.swEnable).performClick();
        assertTrue(AppPrefs.getInstance().isTouchEnabled());
        // getNextStartedService pops the oldest queued service, so the draw intent must be the
        // first service the click started.
        assertEquals("ACTION_DRAW_TOUCH", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());

        screen.findViewById(R.id.rlDouble).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(1, picker.getIntExtra("id", -1));
        // The picker never runs here, so the choice is written straight to preferences. Delivering
        // RESULT_OK with null data then checks only that the screen re-reads and relabels the row.
        // Action 3 maps to the back label, as in the picker check of SettingsScreensTest.
        AppPreferences.getInstance().setTouchCustomAction(1, 3);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, null);
        assertEquals(screen.getString(R.string.settings_touch_custom_action_back), ((TextView) screen.findViewById(R.id.tvDouble)).getText().toString());
    }

    /** The title, last in a settings screen's bar. */
    private static String title(Activity screen) {
        ViewGroup bar = screen.findViewById(R.id.rlActionbar);
        // A bar whose last child is not a TextView fails here with ClassCastException rather than
        // returning a wrong title.
        return ((TextView) bar.getChildAt(bar.getChildCount() - 1)).getText().toString();
    }

    /**
     * Clicks one row of the language list and lets the main looper settle on both sides of the
     * click. The first idle runs pending layout so the holder at that position exists; otherwise
     * findViewHolderForAdapterPosition returns null and the click throws. The second idle runs
     * work the click posted, such as the recreations that callers assert on.
     */
    private static void pickLanguage(ActivityController<SettingsLanguage> controller, int position) {
        RecyclerView list = controller.get().findViewById(R.id.rcView);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Native graphics mode makes draw() paint real pixels. visible() gives the icon a laid-out,
     * non-zero size, which Bitmap.createBitmap requires, since it throws for a zero width or
     * height.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gestureIconsShowOnTheDarkCards() {
        Robolectric.buildActivity(SettingsDarkmode.class).setup().get().findViewById(R.id.cbDark).performClick();
        ShadowLooper.idleMainLooper();
        SettingsTouch screen = Robolectric.buildActivity(SettingsTouch.class).setup().visible().get();
        ImageView icon = screen.findViewById(R.id.activity_settings_touch_custom_action_single_iv);
        Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(drawn));
        // Only the centre pixel is sampled, so the glyph must cover the middle of the icon's
        // bounds.
        float middle = Color.luminance(drawn.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        float card = Color.luminance(((CardView) screen.findViewById(R.id.cardView0)).getCardBackgroundColor().getDefaultColor());
        // At least the 3:1 contrast an icon needs.
        assertTrue((middle + 0.05f) / (card + 0.05f) >= 3);
    }

    @Test
    public void languagePickedFromTheHubTranslatesTheAppAndEnglishComesBack() {
        // English baseline: the app-list screen starts out showing its English label.
        assertTrue(shows(Robolectric.buildActivity(SettingsAL.class).setup().visible().get(), "Recently Added"));
        ActivityController<SettingsActivity> hub = Robolectric.buildActivity(SettingsActivity.class).setup();
        ViewGroup rows = hub.get().findViewById(R.id.llSettings);
        // Every child of llSettings is cast to TextView. Only the row whose text is exactly
        // "Language" is clicked, and its started intent is then replayed to build the language
        // screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals("Language")) rows.getChildAt(i).performClick();
        }
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SettingsLanguage> controller = Robolectric.buildActivity(SettingsLanguage.class, open).setup();
        SettingsLanguage screen = controller.get();
        // Position 1 is the French entry. Picking it stores the locale, queues a restart and stops
        // the overlay service.
        pickLanguage(controller, 1);
        assertEquals(new Locale("fr"), AppPrefs.getInstance().getLocale());
        assertTrue(AppPreferences.getInstance().isQueueRestart());
        assertEquals("ACTION_STOP", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
        // controller.get() now returns a new instance, which shows the language screen recreated
        // itself.
        assertNotSame(screen, controller.get());
        assertEquals("Langue", title(controller.get()));
        // The hub was never touched, yet its controller now holds a French instance, so the change
        // also recreates the other open settings screens.
        assertEquals("Paramètres", title(hub.get()));
        // Screens built after the pick start in French too, which shows the locale applies
        // app-wide.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertEquals("Aujourd'hui", ((TextView) home.findViewById(R.id.view_sm_actionbar_tmpTv)).getText().toString());
        assertTrue(shows(Robolectric.buildActivity(SettingsAL.class).setup().visible().get(), "Ajouts récents"));

        // Position 0 puts English back, and both live screens are recreated again with English
        // titles.
        pickLanguage(controller, 0);
        assertEquals("Language", title(controller.get()));
        assertEquals("Settings", title(hub.get()));
    }

    @Test
    public void firstRunGoesFromLanguageToThePermission() {
        // The splash extra marks the launch as first run.
        Intent splash = new Intent(RuntimeEnvironment.getApplication(), SettingsLanguage.class).putExtra("splash", true);
        SettingsLanguage language = Robolectric.buildActivity(SettingsLanguage.class, splash).setup().get();
        // More than one item means real language choices are listed, not just a placeholder.
        assertTrue(((RecyclerView) language.findViewById(R.id.rcView)).getAdapter().getItemCount() > 1);
        language.findViewById(R.id.tvContinue).performClick();
        assertTrue(PermissionManager.getInstance().isSetupDone());
        assertTrue(language.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        // Later runs go straight on to the permission.
        assertTrue(Robolectric.buildActivity(SettingsLanguage.class, splash).setup().get().isFinishing());
        assertEquals(PermissionActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Reuses the intent popped from the first run, since the second launch's intent was
        // consumed by the assertion above.
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
        permission.findViewById(R.id.tvAgree).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertTrue(permission.isFinishing());
    }

    /**
     * findViewsWithText matches any view whose text contains the search string, ignoring case, so
     * a longer label that includes it also counts. Searching from the decor view covers the whole
     * window.
     */
    private static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
