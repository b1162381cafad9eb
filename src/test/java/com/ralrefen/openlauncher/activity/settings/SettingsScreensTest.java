/*
 * Robolectric checks for the settings hub and the screens it opens: page effects and how they
 * reach the Home desktop pager, changing the effect mid-preview, the gesture action picker, the
 * touch-panel app chooser and its search, fonts, dark mode, default-app roles and icon size. Two
 * shared helpers drive them. clickRow forces a list layout and clicks one row, and nextStarted
 * pops the application's next started activity. Results are read back from the AppPreferences and
 * AppPrefs singletons, from EventBus posts and from live views, some of them private fields
 * reached by reflection.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.huyanh.base.dao.BaseTypeface;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.SidePanelsTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import app.popup.AppPreferences;
import app.popup.PageEffect;
import app.popup.EventMessage;
import app.views.AppItemView;
import app.util.AppPrefs;

public class SettingsScreensTest extends LauncherTestBase {

    /**
     * findViewHolderForAdapterPosition returns null for a position that is out of range or lies
     * below the 4000-pixel layout height, and the click then throws NullPointerException. The
     * closing idle runs whatever the click posted to the main looper, so callers can assert on it
     * at once.
     */
    private static void clickRow(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        // Lays out every row, also those below a small list's fold.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent nextStarted() {
        // Returns null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void hubRowsOpenTheirScreensAndTheHomeBarDialogDisablesTheBar() {
        // The xHomeBar extra marks the hub as opened from the home bar.
        Intent fromHomeBar = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("xHomeBar", true);
        SettingsActivity hub = Robolectric.buildActivity(SettingsActivity.class, fromHomeBar).setup().get();
        // Setup with that extra alone already leaves the home-bar preference off.
        assertFalse(AppPreferences.getInstance().isEnableHomeBar());
        ViewGroup rows = hub.findViewById(R.id.llSettings);
        ArrayList<String> opened = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row must start an activity; otherwise nextStarted returns null and
            // getComponent throws.
            rows.getChildAt(i).performClick();
            opened.add(nextStarted().getComponent().getClassName());
        }
        // The check is membership only. Row order and any extra rows are not checked, but each of
        // these 14 screens must be reachable from some row.
        for (Class<?> screen : new Class<?>[]{SettingsTouch.class, SettingsLanguage.class, SettingsTransformer.class, SettingsFonts.class, SettingsDarkmode.class, SettingsAppDefault.class, SettingsWeather.class,
                WallpaperActivity.class, com.ralrefen.openlauncher.activity.ThemeGiftActivity.class, SettingsUsefulTools.class,
                SettingsNotificationCenter.class, SettingsControlCenter.class, SettingsLockScreen.class, SettingsOthers.class}) {
            assertTrue(opened.contains(screen.getName()));
        }
    }

    /** From the paused Home, picks the effect of that row and lets its preview play out before going back. */
    private static void pickPageEffect(ActivityController<Home> home, int row) {
        // Home is paused while a fresh effect screen takes the front. The 2-second idle advances
        // the main-looper clock far enough for the preview to finish, and resume lets Home apply
        // the stored effect.
        home.pause();
        clickRow(Robolectric.buildActivity(SettingsTransformer.class).setup().get(), R.id.rcView, row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.resume();
    }

    @Test
    public void chosenPageEffectReachesTheDesktopAndTheNextLeavesThePagesWhole() throws Exception {
        AppPreferences.getInstance().setGridRows(1);
        // The count is one more than 4 plus the grid's cell count. With a single row, that gives
        // the desktop the second page that the drags and getCurrentItem of 1 below depend on.
        for (int i = 0; i < 4 + AppPreferences.getInstance().getGridCount() + 1; i++) installApp("org.example.app" + i, "App " + i);
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup().visible();
        Home home = controller.get();
        // Read after visible(), when layout has given the pager its real width.
        int width = home.binding.desktop.getWidth();

        pickPageEffect(controller, 1);
        assertEquals(1, AppPreferences.getInstance().getEffectDesktop());
        // mPageTransformer is a private field of androidx ViewPager. Reading it shows Home
        // installed the very transformer instance that PageEffect.options[1] holds.
        Field transformer = ViewPager.class.getDeclaredField("mPageTransformer");
        transformer.setAccessible(true);
        assertSame(PageEffect.options[1].getValue(), transformer.get(home.binding.desktop));
        // Starts near the right edge and moves left by 80% of the width to reach page 1, then
        // drags back to page 0 from the left edge.
        SidePanelsTest.drag(home, width - 10, -width * 0.8f);
        SidePanelsTest.drag(home, 10, width * 0.8f);

        // Fade left the second page hidden off to the side; Default moves no page itself.
        pickPageEffect(controller, 0);
        SidePanelsTest.drag(home, width - 10, -width * 0.8f);
        assertEquals(1, home.binding.desktop.getCurrentItem());
        View page = home.binding.desktop.getCurrentPage();
        // The zero deltas make any alpha or offset left over from the previous effect fail the
        // check.
        assertEquals(1f, page.getAlpha(), 0f);
        assertEquals(0f, page.getTranslationX(), 0f);
    }

    @Test
    public void anEffectPickedMidPreviewDragsOnFromWhereThePagerIs() {
        SettingsTransformer screen = Robolectric.buildActivity(SettingsTransformer.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.vp);
        // Frames come only as the clock moves: the first preview is stopped part way.
        ShadowChoreographer.setPaused(true);
        clickRow(screen, R.id.rcView, 1);
        // Eight 50 ms steps give 400 ms of frames, which moves the preview only part way.
        for (int frame = 0; frame < 8; frame++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        int x = pager.getScrollX();
        assertTrue(x > 0);
        // Picking another effect must continue from the current scroll, not jump back to page 0.
        // The scroll position is unchanged right after the click.
        clickRow(screen, R.id.rcView, 2);
        assertEquals(x, pager.getScrollX());
    }

    @Test
    public void pickedGestureActionIsStoredAndLabelled() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsTouchSelectAction.class).putExtra("id", 1);
        SettingsTouchSelectAction screen = Robolectric.buildActivity(SettingsTouchSelectAction.class, intent).setup().get();
        // Row 3 is the back action, so both the stored action 3 and its label are checked for
        // gesture 1.
        clickRow(screen, R.id.rcView, 3);
        assertEquals(3, AppPreferences.getInstance().getTouchCustomAction(1));
        assertEquals(screen.getString(R.string.settings_touch_custom_action_back), AppPreferences.getInstance().getTouchActionLabel(1));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void actionPickerWithoutGestureCancels() {
        // With no id extra, the picker sets RESULT_CANCELED and finishes during setup.
        SettingsTouchSelectAction screen = Robolectric.buildActivity(SettingsTouchSelectAction.class).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    public static class Events {
        final ArrayList<String> actions = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage message) {
            actions.add(message.getAction());
        }
    }

    @Test
    public void chosenTouchPanelAppIsStoredAndThePanelResumes() {
        installApp("org.example.alpha", "Alpha");
        installApp("org.example.beta", "Beta");
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The position extra selects which panel slot (here 2) receives the chosen app.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TouchChooseAppActivity.class).putExtra("position", 2);
        TouchChooseAppActivity screen = Robolectric.buildActivity(TouchChooseAppActivity.class, intent).setup().get();
        clickRow(screen, R.id.rcView, 1);
        // A default @Subscribe method runs on the posting thread, so events posted by the click
        // and by clickRow's idle have been recorded before the unregister.
        EventBus.getDefault().unregister(events);
        // The slot stores the package and activity class joined by a hyphen. Row 1 must therefore
        // be the beta app.
        assertEquals("org.example.beta-org.example.beta.MainActivity", AppPreferences.getInstance().getTouchPackageName(2));
        assertTrue(events.actions.contains("action_resume_touch_panel"));
        assertTrue(events.actions.contains("action_show_touch_panel"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void touchPanelAppSearchNarrowsTheList() {
        installApp("org.example.alpha", "Alpha");
        // The accented "Béta" against the query "BET" shows that the search ignores both case and
        // accents.
        installApp("org.example.beta", "Béta");
        TouchChooseAppActivity screen = Robolectric.buildActivity(TouchChooseAppActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcView);
        int all = list.getAdapter().getItemCount();
        // Runs AsyncTask work inline on the calling thread, so the filtering finishes within
        // setText and the following idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        screen.findViewById(R.id.ivSearch).performClick();
        ((TextView) screen.findViewById(R.id.etSearch)).setText("BET");
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        ((TextView) screen.findViewById(R.id.etSearch)).setText("");
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void usedFontBecomesTheAppFontAndTheRunningHomesOnceBack() throws Exception {
        installApp("org.example.alpha", "Alpha");
        // Home is set up and then paused, so it is in the background while the font changes.
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup().pause();
        SettingsFonts list = Robolectric.buildActivity(SettingsFonts.class).setup().get();
        // Clicking the row at the enum ordinal relies on the list following BaseTypeface.STYLE
        // order.
        clickRow(list, R.id.rcView, BaseTypeface.STYLE.Changa.ordinal());
        Intent preview = nextStarted();
        assertEquals(SettingsFontsDetail.class.getName(), preview.getComponent().getClassName());

        SettingsFontsDetail detail = Robolectric.buildActivity(SettingsFontsDetail.class, preview).setup().get();
        detail.findViewById(R.id.tvUse).performClick();
        assertEquals("Changa", AppPrefs.getInstance().getCurrentFont());
        // A TextViewExt created after the choice picks up Changa, which shows the font is held
        // globally rather than per screen.
        assertSame(BaseTypeface.STYLE.Changa.getRegular(), new TextViewExt(detail).getTypeface());

        // Back in front, Home draws its labels in it.
        home.resume();
        ShadowLooper.idleMainLooper();
        Field paint = AppItemView.class.getDeclaredField("labelPaint");
        paint.setAccessible(true);
        // Reads the private labelPaint of the first dock cell, the installed app. The reflective
        // get throws if that cell is not an AppItemView.
        View icon = home.get().binding.dock.getCurrentPage().getAllCells().get(0);
        assertEquals(BaseTypeface.getMedium(), ((Paint) paint.get(icon)).getTypeface());
        // The chosen style is static, so it is reset to Roboto to keep it from reaching later
        // tests.
        BaseTypeface.setStyle(BaseTypeface.STYLE.Roboto);
    }

    @Test
    public void darkModeChoiceRecreatesOpenSettings() {
        ActivityController<SettingsActivity> hub = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity before = hub.get();
        ActivityController<SettingsDarkmode> screen = Robolectric.buildActivity(SettingsDarkmode.class).setup();
        screen.get().findViewById(R.id.cbDark).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, AppPreferences.getInstance().getDarkMode());
        assertTrue(AppPreferences.getInstance().isDarkMode());
        // The hub controller now holds a new instance, which shows the choice recreated the open
        // hub.
        assertNotSame(before, hub.get());

        // Following the system, then leaving it, keeps the look it gave (light on this host).
        screen.get().findViewById(R.id.swAuto).performClick();
        ShadowLooper.idleMainLooper();
        // Value 2 means following the system; turning it off stores 0, light, because the host
        // reports light.
        assertEquals(2, AppPreferences.getInstance().getDarkMode());
        screen.get().findViewById(R.id.swAuto).performClick();
        assertEquals(0, AppPreferences.getInstance().getDarkMode());
    }

    @Test
    public void defaultAppChosenForARoleIsShown() {
        // Both fake browsers get an ACTION_VIEW http filter, so both qualify for the single
        // browser role.
        for (String pkg : new String[]{"org.example.browser1", "org.example.browser2"}) {
            // "org.example." is 12 characters long, so substring(12) turns the package into the
            // label "browser1" or "browser2".
            ComponentName browser = installApp(pkg, pkg.substring(12));
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addDataScheme("http");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
        }
        SettingsAppDefault screen = Robolectric.buildActivity(SettingsAppDefault.class).setup().get();
        RecyclerView roles = screen.findViewById(R.id.rcView);
        assertEquals(1, roles.getAdapter().getItemCount());
        clickRow(screen, R.id.rcView, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlChoose).getVisibility());
        // Row 1 of the chooser is browser2. The stored value is its package, kept under role key
        // 2.
        clickRow(screen, R.id.rcChoose, 1);
        assertEquals("org.example.browser2", AppPreferences.getInstance().getDefaultAppPackage(2));
        // Clicking the role row a second time lets the list rebind, and the row then shows the
        // chosen app's label.
        clickRow(screen, R.id.rcView, 0);
        assertEquals("browser2", ((TextView) roles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAppLabel)).getText().toString());
    }

    @Test
    public void iconSizeSeekedInOtherSettingsIsKeptAndShownAndARestartIsQueued() {
        SettingsOthers screen = Robolectric.buildActivity(SettingsOthers.class).setup().get();
        screen.binding.llIconSize.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.SeekBar bar = dialog.findViewById(R.id.dialog_settings_icon_size_sb);
        // setProgress alone does not call the start or stop tracking callbacks, so the stop
        // callback that saves the value is called by hand.
        bar.setProgress(120);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        dialog.dismiss();
        // The dismiss and idle let the screen refresh its label before the percentage text is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(120, AppPreferences.getInstance().getPercentIconSize());
        assertTrue(AppPreferences.getInstance().isQueueRestart());
        assertEquals("120%", screen.binding.tvIconSize.getText().toString());
    }
}
