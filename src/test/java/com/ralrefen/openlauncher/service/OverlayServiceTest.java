/*
 * Runs OverlayService through the starts the app sends it and checks the overlay windows it adds
 * to the host's window manager. Those windows include the default-launcher card and its hints,
 * permission dialogs and their help, the notification banner, the floating touch button and panel,
 * the notch view, the center extension strip and the control center handle. deliver feeds every
 * queued start into one service controller, built from the first intent, and then runs the looper
 * until it is idle. windows and window find overlays by type among the views the shadow window
 * manager holds. idle(ms) advances the looper's clock, so a timed step such as a card shown after
 * 2 s is reached by idling that long.
 */
package com.ralrefen.openlauncher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsControlCenter;
import com.ralrefen.openlauncher.activity.settings.SettingsTouch;
import com.ralrefen.openlauncher.activity.settings.TouchChooseAppActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import app.popup.AppPreferences;
import app.popup.DefaultLauncherHelper;
import app.popup.EventMessage;
import app.util.AppPrefs;
import app.views.AppNameView;
import app.views.ConfirmDialogView;
import app.views.DefaultLauncherDialogView;
import app.views.HelpAnimationView;
import app.views.NotificationView;
import app.views.OverlayWindowView;
import app.views.PulseAnimationView;
import app.views.SetupStepView;
import overlay.ControlCenter;
import overlay.ControlCenterHandle;
import overlay.GestureHelper;
import overlay.NotificationCenter;
import overlay.OverlayManager;
import overlay.TouchButton;
import overlay.TouchPanel;

/**
 * The overlay service as the host runs it: each intent the app starts it with is delivered to one
 * service, and the overlays are read from the host's window manager.
 */
public class OverlayServiceTest extends LauncherTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built lazily by deliver. A test that destroys it itself sets it back to null so that the
     * teardown does not destroy it twice.
     */
    private ServiceController<OverlayService> service;

    @After
    public void stopService() {
        if (service != null) service.destroy();
    }

    /**
     * Every queued start goes to the same controller, which is built and created from the first
     * intent. The idle at the end runs only tasks that are already due, not delayed ones.
     */
    private void deliver() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) service = Robolectric.buildService(OverlayService.class, intent).create();
            service.withIntent(intent).startCommand(0, 0);
        }
        idle(0);
    }

    /**
     * With 0 it runs the tasks due at the current clock. Any other value advances the clock by
     * that many milliseconds and runs everything that falls due on the way.
     */
    private static void idle(long ms) {
        if (ms == 0) shadowOf(Looper.getMainLooper()).idle();
        else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /**
     * Returns the first view of the type, or null; tests use null to check that a window has been
     * removed.
     */
    private <T extends View> T window(Class<T> type) {
        for (View view : windows()) if (type.isInstance(view)) return type.cast(view);
        return null;
    }

    /**
     * From here frames are not run: the pulsing hints animate without end, and in the host their
     * frames would keep the looper from going idle.
     */
    private static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private void resolves(String action) {
        resolves(new Intent(action));
    }

    /**
     * Makes the package manager resolve the intent to a settings activity. Without this, the code
     * under test finds no screen for the action, which is the case the no-screen test sets up.
     */
    private void resolves(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "com.android.settings.Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * The home intent resolves only to the system chooser in package android, never to this app,
     * which is the state in which the service shows its default-launcher card.
     */
    private void makeAnotherHomeTheDefault() {
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "android";
        other.activityInfo.name = "com.android.internal.app.ResolverActivity";
        shadowOf(app.getPackageManager()).setResolveInfosForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), List.of(other));
    }

    /**
     * Down and up at the same point. The gap between the two times decides how the button reads
     * the touch.
     */
    private static void tap(View view, float x, float y, long downTime, long upTime) {
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, upTime, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void homeStartsTheServiceWhichAsksToBecomeTheDefaultLauncher() {
        makeAnotherHomeTheDefault();
        resolves(Settings.ACTION_HOME_SETTINGS);
        AppPrefs.getInstance().setTouchEnabled(true);
        // Home starts the service itself, and deliver hands that start to the controller.
        Robolectric.buildActivity(Home.class).setup();
        deliver();

        assertSame(OverlayService.overlayService, service.get());
        assertNotNull(window(TouchButton.class));
        assertEquals(View.GONE, window(NotificationCenter.class).getVisibility());
        assertEquals(View.GONE, window(ControlCenter.class).getVisibility());
        // The card comes after 2 s; the control center hint waits for a later start.
        assertNull(window(DefaultLauncherDialogView.class));
        idle(2000);
        DefaultLauncherDialogView card = window(DefaultLauncherDialogView.class);
        assertNotNull(card);
        assertNull(window(PulseAnimationView.class));

        // OK opens the home settings, and 400 ms later the card has been replaced by the
        // AppNameView help. The deny flag stays false because that screen resolved.
        card.findViewById(R.id.tvOk).performClick();
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        idle(400);
        AppNameView help = window(AppNameView.class);
        assertNotNull(help);
        assertNull(window(DefaultLauncherDialogView.class));
        assertFalse(AppPreferences.getInstance().isDenyHomePermission());

        // Removing the help goes through another service start, so deliver runs before the check.
        help.performClick();
        deliver();
        assertNull(window(AppNameView.class));
    }

    @Test
    public void withNoScreenToChooseTheHomeAppTheCardStopsAskingAndTheHintComes() {
        makeAnotherHomeTheDefault();
        OverlayService.startServiceExt(app, null);
        deliver();
        idle(2000);
        // No activity resolves for the home settings here, so OK sets the deny flag instead of
        // opening a screen.
        window(DefaultLauncherDialogView.class).findViewById(R.id.tvOk).performClick();
        assertTrue(AppPreferences.getInstance().isDenyHomePermission());

        // The next start shows the control center hint it kept back for the card.
        pauseFrames();
        OverlayService.startServiceExt(app, null);
        deliver();
        idle(2000);
        assertNull(window(DefaultLauncherDialogView.class));
        assertNotNull(window(PulseAnimationView.class));
    }

    @Test
    public void accessibilityDialogOpensItsSettingsThenTheStepsCard() {
        resolves(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // Dialog kind 2 takes its text from key and value pairs. Its yes button opens
        // accessibility settings, and the disable button is hidden for this kind.
        OverlayService.startServiceExt(app, "ACION_DRAW_DIALOG", 2, new String[][]{{"title", "Access"}, {"msg", "Allow it"}});
        deliver();
        ConfirmDialogView dialog = window(ConfirmDialogView.class);
        assertEquals("Access", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvDisable).getVisibility());

        dialog.findViewById(R.id.tvYes).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(window(ConfirmDialogView.class));
        // 400 ms after yes the steps card appears, naming the app in step 1, and after a further
        // 8000 ms it is gone.
        idle(400);
        SetupStepView steps = window(SetupStepView.class);
        assertTrue(((TextView) steps.findViewById(R.id.tvStep1)).getText().toString().contains(app.getString(R.string.app_name)));
        idle(8000);
        assertNull(window(SetupStepView.class));
    }

    @Test
    public void writeSettingsDialogShowsThePermissionHelpAndTheDisableDialogOpensSettings() {
        // The write-settings screen is registered with this app's package URI, the form kind 1
        // starts.
        resolves(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + app.getPackageName())));
        OverlayService.startServiceExt(app, "ACION_DRAW_DIALOG", 1, new String[][]{{"title", "t"}, {"msg", "m"}});
        deliver();
        window(ConfirmDialogView.class).findViewById(R.id.tvYes).performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // The OverlayWindowView help is shown straight after yes and has been removed by the time
        // 5000 ms have passed.
        assertNotNull(window(OverlayWindowView.class));
        idle(5000);
        assertNull(window(OverlayWindowView.class));

        OverlayService.startServiceExt(app, "ACION_DRAW_DIALOG", 3, new String[][]{{"title", "t"}, {"msg", "m"}});
        deliver();
        // Kind 3 shows the disable button, which opens SettingsActivity with xHomeBar set and
        // removes the dialog.
        window(ConfirmDialogView.class).findViewById(R.id.tvDisable).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, SettingsActivity.class), settings.getComponent());
        assertTrue(settings.getBooleanExtra("xHomeBar", false));
        assertNull(window(ConfirmDialogView.class));
    }

    @Test
    public void notificationBannerLaunchesItsIntentAndAnOlderTimerLeavesANewerOverlay() {
        Intent target = new Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        resolves(Settings.ACTION_WIFI_SETTINGS);
        OverlayService.startServiceExt(app, "ACION_REMOVE_ALL_EXT");
        deliver();
        OverlayManager.getInstance(app).showNotification(R.drawable.ic_app, "Title", "Message");
        // The static launch intent is set before the idle that adds the banner, and tapping the
        // banner starts it.
        NotificationView.launchIntent = target;
        idle(0);
        window(NotificationView.class).findViewById(R.id.floating_view_notification_item).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // The banner's removal goes through a service start, so deliver runs before the check.
        deliver();
        assertNull(window(NotificationView.class));

        OverlayManager.getInstance(app).showNotification(R.drawable.ic_app, "Title", "Message");
        // 3000 ms plus the later 1500 ms takes the second banner past its time, while the dialog
        // added in between stays up.
        idle(3000);
        OverlayService.startServiceExt(app, "ACION_DRAW_DIALOG", 2, new String[][]{{"title", "t"}, {"msg", "m"}});
        deliver();
        idle(1500);
        // The banner's 4 s are over, but the dialog shown after it stays.
        assertNull(window(NotificationView.class));
        assertNotNull(window(ConfirmDialogView.class));
    }

    @Test
    public void touchButtonRunsTheStoredActions() {
        // Stored before the settings screen is built, so the button uses these actions from its
        // first touch.
        AppPreferences.getInstance().setTouchCustomAction(2, 3);
        SettingsTouch settings = Robolectric.buildActivity(SettingsTouch.class).setup().get();
        // The switch turns the touch button on through a service start, and a second click near
        // the end turns it off the same way.
        settings.findViewById(R.id.swEnable).performClick();
        deliver();
        TouchButton button = window(TouchButton.class);

        // Single tap: action 1 by default, the panel.
        long now = SystemClock.uptimeMillis();
        tap(button, 10, 10, now, now + 50);
        idle(400);
        assertNotNull(window(TouchPanel.class));
        window(TouchPanel.class).performClick();
        assertNull(window(TouchPanel.class));

        // Long press: back, through the accessibility service once it runs; before, it is asked for.
        now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The pointer is held for 1000 ms of looper time before the up, which is what makes this a
        // long press.
        idle(1000);
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        deliver();
        // With no accessibility service running, the long press shows a ConfirmDialogView instead
        // of acting.
        assertNotNull(window(ConfirmDialogView.class));

        AccessibilityServiceExt accessibility = Robolectric.setupService(AccessibilityServiceExt.class);
        accessibility.onServiceConnected();
        now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle(1000);
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        // Once the service is connected, the same long press performs exactly one global back
        // action.
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(accessibility).getGlobalActionsPerformed());

        settings.findViewById(R.id.swEnable).performClick();
        deliver();
        assertNull(window(TouchButton.class));
    }

    @Test
    public void draggedButtonGoesToTheNearerEdgeAndKeepsItsPlace() {
        // Animation is off, so the button reaches the edge at once on release.
        AppPreferences.getInstance().setTouchAnimation(false);
        AppPrefs.getInstance().setTouchEnabled(true);
        OverlayService.startServiceExt(app, "ACTION_DRAW_TOUCH");
        deliver();
        TouchButton button = window(TouchButton.class);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 400, 300, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 400, 300, 0));

        int width = app.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) button.getLayoutParams();
        // Released at x 400, the button ends up flush with the right edge: the screen width minus
        // the button's width, both in its window position and in the stored preference.
        assertEquals(width - button.getWidth(), params.x);
        assertEquals(width - button.getWidth(), AppPreferences.getInstance().getTouchPositionX());
        assertEquals(400 + 290, AppPreferences.getInstance().getTouchPositionY());
    }

    @Test
    public void touchPanelShowsTheChosenAppsAndComesBackAfterChoosing() {
        ComponentName alpha = installApp("org.example.alpha", "Alpha");
        // Slot 0 stores the package and the activity class joined by a dash.
        AppPreferences.getInstance().setTouchPackageName(0, "org.example.alpha-org.example.alpha.MainActivity");
        AppPrefs.getInstance().setTouchEnabled(true);
        OverlayService.startServiceExt(app, "ACTION_DRAW_TOUCH");
        deliver();
        long now = SystemClock.uptimeMillis();
        tap(window(TouchButton.class), 10, 10, now, now + 50);
        idle(400);
        TouchPanel panel = window(TouchPanel.class);
        android.view.ViewGroup grid = (android.view.ViewGroup) panel.getChildAt(0);
        // The grid always holds SLOT_COUNT cells, whether or not a slot has been chosen.
        assertEquals(TouchPanel.SLOT_COUNT, grid.getChildCount());
        assertEquals("Alpha", ((TextView) grid.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        // Slot 1 is empty, so clicking it opens the chooser for position 1 and closes the panel.
        grid.getChildAt(1).performClick();
        Intent choose = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, TouchChooseAppActivity.class), choose.getComponent());
        assertEquals(1, choose.getIntExtra("position", -1));
        assertNull(window(TouchPanel.class));

        // What that screen does on its way out.
        AppPreferences.getInstance().setTouchPackageName(1, "org.example.alpha-org.example.alpha.MainActivity");
        EventBus.getDefault().post(new EventMessage("action_resume_touch_panel"));
        // The show message carries a 1000 ms delay, which is why the idle that follows is 1000 ms.
        EventBus.getDefault().post(new EventMessage("action_show_touch_panel", true, 1000));
        idle(1000);
        grid = (android.view.ViewGroup) window(TouchPanel.class).getChildAt(0);
        assertEquals("Alpha", ((TextView) grid.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        grid.getChildAt(1).performClick();
        assertEquals(alpha, shadowOf(app).getNextStartedActivity().getComponent());
        assertNull(window(TouchPanel.class));
    }

    @Test
    public void notchFollowsItsSetting() {
        AppPreferences.getInstance().setOnOffAnnoying(true);
        OverlayService.startServiceExt(app, "ACTION_DRAW_TAI_THO");
        deliver();
        // With the setting on, the notch is the only window and it lets touches through, since
        // FLAG_NOT_TOUCHABLE is set.
        assertEquals(1, windows().size());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) windows().get(0).getLayoutParams();
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);

        AppPreferences.getInstance().setOnOffAnnoying(false);
        // Drawing again with the setting off removes the window rather than leaving it.
        OverlayService.startServiceExt(app, "ACTION_DRAW_TAI_THO");
        deliver();
        assertTrue(windows().isEmpty());
    }

    @Test
    public void controlCenterHintShowsOnceAndStopRemovesEverything() {
        pauseFrames();
        AppPrefs.getInstance().setTouchEnabled(true);
        OverlayService.startServiceExt(app, "ACTION_DRAW_CENTER");
        deliver();
        idle(400);
        assertNotNull(window(PulseAnimationView.class));
        // A second round of starts must neither add another control center nor show the hint
        // again, so exactly one of each remains.
        OverlayService.startServiceExt(app, "ACTION_DRAW_TOUCH");
        OverlayService.startServiceExt(app, "ACTION_DRAW_CENTER");
        deliver();
        idle(400);
        assertEquals(1, windows().stream().filter(v -> v instanceof ControlCenter).count());
        assertEquals(1, windows().stream().filter(v -> v instanceof PulseAnimationView).count());

        OverlayService.startServiceExt(app, "ACTION_STOP");
        deliver();
        // ACTION_STOP makes the service stop itself. Destroying it then removes every overlay
        // window and clears the static instance.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        // Set to null so that the teardown does not destroy the controller a second time.
        service = null;
        assertTrue(windows().isEmpty());
        assertNull(OverlayService.overlayService);
    }

    @Test
    public void centerExtensionStripPullsTheNotificationCenterAndShowsItsHelpOnce() {
        pauseFrames();
        AppPreferences.getInstance().setEnableCenterExtAcc(true);
        OverlayService.startServiceExt(app, "ACTION_DRAW_CENTER");
        deliver();
        AccessibilityServiceExt accessibility = Robolectric.setupService(AccessibilityServiceExt.class);
        accessibility.onServiceConnected();
        // Connecting the accessibility service publishes it as the static instance and shows the
        // strip's help once.
        assertSame(accessibility, AccessibilityServiceExt.instance);
        assertNotNull(window(HelpAnimationView.class));

        OverlayService.startServiceExt(app, "ACION_REMOVE_ALL_EXT");
        deliver();
        assertNull(window(HelpAnimationView.class));

        View strip = null;
        // The strip is the window of accessibility-overlay type; if several match, the last one is
        // kept.
        for (View view : windows()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY) strip = view;
        }
        long now = SystemClock.uptimeMillis();
        // A 500 px pull down the strip opens the notification center.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 0, 500, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 0, 500, 0));
        assertEquals(View.VISIBLE, OverlayService.overlayService.notificationCenter.getVisibility());

        AppPreferences.getInstance().setEnableCenterExtAcc(false);
        accessibility.drawCenterExtAcc();
        // With the option off, redrawing removes the strip. Turning it back on draws the strip
        // again without its help, because the help has already been shown.
        assertFalse(windows().contains(strip));
        AppPreferences.getInstance().setEnableCenterExtAcc(true);
        accessibility.drawCenterExtAcc();
        assertNull(window(HelpAnimationView.class));
    }

    @Test
    public void controlCenterHandlePullsTheControlCenterAndFollowsItsTwoRows() {
        // Consumed first so that the control center hint does not appear over the handle.
        AppPreferences.getInstance().consumeHelpCc();
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        deliver();
        ControlCenterHandle handle = window(ControlCenterHandle.class);
        // The pull starts 10 px inside the right edge at y 600 and moves down by exactly
        // CONTROL_CENTER_DISTANCE.
        float x = app.getResources().getDisplayMetrics().widthPixels - 10, y = 600 + GestureHelper.CONTROL_CENTER_DISTANCE;
        long now = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 600, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
        assertEquals(View.VISIBLE, window(ControlCenter.class).getVisibility());

        // Off for Home, it stays over the other screens only; off, it goes.
        home.pause();
        SettingsControlCenter settings = Robolectric.buildActivity(SettingsControlCenter.class).setup().get();
        // This click turns the handle off for Home. Resuming Home then removes it, and pausing
        // Home brings it back, each taking effect after deliver.
        settings.findViewById(R.id.rlCCExtHome).performClick();
        home.resume();
        deliver();
        assertNull(window(ControlCenterHandle.class));
        home.pause();
        deliver();
        assertNotNull(window(ControlCenterHandle.class));
        // Turning the handle off entirely removes it even while Home is paused.
        settings.findViewById(R.id.rlEnableCCExt).performClick();
        deliver();
        assertNull(window(ControlCenterHandle.class));
    }

    @Test
    public void notificationFilterLeavesOutOngoingAndSummaries() {
        Notification plain = new Notification.Builder(app, "c").build();
        Notification ongoing = new Notification.Builder(app, "c").setOngoing(true).build();
        Notification summary = new Notification.Builder(app, "c").setGroup("g").setGroupSummary(true).build();
        // The filter returns 0 for a plain notification, 1 for an ongoing one and 2 for a group
        // summary.
        assertEquals(0, DefaultLauncherHelper.checkNotificationFilter(app, sbn(plain)));
        assertEquals(1, DefaultLauncherHelper.checkNotificationFilter(app, sbn(ongoing)));
        assertEquals(2, DefaultLauncherHelper.checkNotificationFilter(app, sbn(summary)));
    }

    /**
     * Wraps the notification with id 1 for package org.example and a post time of 0, which is all
     * the filter is given.
     */
    private static StatusBarNotification sbn(Notification notification) {
        return new StatusBarNotification("org.example", "org.example", 1, null, 0, 0, 0, notification, Process.myUserHandle(), 0);
    }
}
