/*
 * Drives the notification and control centers end to end: each test has OverlayService draw both
 * centers, connects a NotificationServiceCustom listener, posts StatusBarNotifications to it, and
 * then reads the rows, banners and windows that result. deliver feeds every queued service start
 * into one OverlayService controller, which it builds from the first intent. After each step the
 * main looper is idled for 500 ms so that posted work and short animations settle. Rows are read
 * by laying out the center's list at a fixed size, because a view holder exists only for a
 * position that has been laid out. The service and the static listener field are reset after every
 * test.
 */
package com.ralrefen.openlauncher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.LauncherTestBase;
import com.ralrefen.openlauncher.activity.StartRecordActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsNotificationCenter;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.model.SbnExtNew;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;

import app.popup.AppPreferences;
import app.views.ConfirmDialogView;
import app.views.NotificationView;
import overlay.ControlCenter;
import overlay.GestureHelper;
import overlay.NotificationCenter;

/**
 * The notification and control centers as the overlay service draws them, fed by the host's
 * notification listener.
 */
public class CentersTest extends LauncherTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until deliver sees the first started-service intent, so the teardown destroys it only
     * when a test actually started the service.
     */
    private ServiceController<OverlayService> service;
    /**
     * Set by connectListener; post needs it, so a test must connect the listener before it posts
     * anything.
     */
    private NotificationServiceCustom listener;

    @After
    public void stopServices() {
        if (service != null) service.destroy();
        // The instance teardown does not reset a static field, so it is nulled here to keep a
        // listener from one test out of the next.
        NotificationServiceCustom.myService = null;
    }

    /**
     * Drains the host's queue of started services. The first intent builds and creates the
     * controller, and every intent, the first included, then goes through startCommand. This is
     * how OverlayService.startServiceExt calls made by the code under test actually reach the
     * service.
     */
    private void deliver() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) service = Robolectric.buildService(OverlayService.class, intent).create();
            service.withIntent(intent).startCommand(0, 0);
        }
        idle();
    }

    /**
     * Moves the looper's clock forward 500 ms and runs every task that falls due in that window;
     * anything delayed longer stays queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Both centers drawn, without the first-run hint.
     */
    private void drawCenters() {
        // Set before the start is queued, so the preference is already in place when deliver runs
        // the draw.
        AppPreferences.getInstance().consumeHelpCc();
        OverlayService.startServiceExt(app, "ACTION_DRAW_CENTER");
        deliver();
    }

    /**
     * age is subtracted from the post time, so 3_600_000 makes a notification one hour old and 0
     * makes it current. With group set to true the notification joins group "g". Its content
     * intent opens ACTION_VIEW limited to pkg and carries id as an extra, which lets a test tell
     * which row launched.
     */
    private void post(String pkg, int id, String title, long age, boolean group) {
        Intent open = new Intent(Intent.ACTION_VIEW).setPackage(pkg).putExtra("id", id);
        Notification notification = new Notification.Builder(app, "c").setSmallIcon(R.drawable.ic_app).setContentTitle(title)
                .setContentText("text " + id).setAutoCancel(true).setGroup(group ? "g" : null)
                .setContentIntent(PendingIntent.getActivity(app, id, open, PendingIntent.FLAG_IMMUTABLE)).build();
        // The arguments are package, op package, id, a null tag, uid 0, pid 0, score 0, the
        // notification, the user and the post time.
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, 0, 0, 0, notification, Process.myUserHandle(),
                System.currentTimeMillis() - age);
        // Added to the shadow before the callback, so getActiveNotifications already lists it
        // while the listener handles it and when tests later count what is left.
        shadowOf(listener).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn);
        idle();
    }

    private void connectListener() {
        // No system binds the listener in the test, so the connect callback is called by hand
        // after setup.
        listener = Robolectric.setupService(NotificationServiceCustom.class);
        listener.onListenerConnected();
    }

    /**
     * The list is the center's first child. It is measured and laid out at exactly 480 by 6000 px
     * on every call, so changes made by clicks since the last call are bound before the lookup.
     * findViewHolderForAdapterPosition returns null for a position that is not laid out.
     */
    private static RecyclerView.ViewHolder row(NotificationCenter center, int position) {
        RecyclerView list = (RecyclerView) center.getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String title(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    /**
     * Compared against SbnExtNew.ITEM_TYPE ordinals, so the order of those enum values matters to
     * these tests.
     */
    private static int type(RecyclerView.ViewHolder row) {
        return row.getItemViewType();
    }

    /** Opens the Notification Center over two older chat notifications and a recent mail. */
    private NotificationCenter openWithChatAndMail() {
        drawCenters();
        connectListener();
        post("com.example.chat", 1, "Chat 1", 3_600_000, true);
        post("com.example.chat", 2, "Chat 2", 1_800_000, true);
        post("com.example.mail", 3, "Mail", 0, false);
        // The static instance of the running service, read after deliver has created it.
        NotificationCenter center = OverlayService.overlayService.notificationCenter;
        center.finishSwipe(true);
        idle();
        return center;
    }

    @Test
    public void postedNotificationsListRecentFirstAndOlderPerAppAndAGroupExpandsAndCollapsesInPlace() {
        NotificationCenter center = openWithChatAndMail();

        // header, the recent mail, the older title, then the chat app's two as one group
        assertEquals(4, ((RecyclerView) center.getChildAt(0)).getAdapter().getItemCount());
        // Row 0 is the header, so the recent mail comes first at position 1, ahead of the
        // older-section title at 2.
        assertEquals("Mail", title(row(center, 1)));
        assertEquals(SbnExtNew.ITEM_TYPE.TITLE_OLD.ordinal(), type(row(center, 2)));
        assertEquals(SbnExtNew.ITEM_TYPE.GROUP.ordinal(), type(row(center, 3)));
        // The collapsed group shows its newest member: Chat 2 is 30 minutes old and Chat 1 an hour
        // old.
        assertEquals("Chat 2", title(row(center, 3)));
        // The white cards cover their rows, under the black text.
        View mail = row(center, 1).itemView, chat = row(center, 3).itemView;
        assertEquals(mail.findViewById(R.id.notification_item_content).getHeight(), mail.findViewById(R.id.themeBgItem).getHeight());
        assertEquals(chat.findViewById(R.id.notification_group_content).getHeight(), chat.findViewById(R.id.themeBgGroup).getHeight());

        // Expanding changes rows in place: position 3 turns into a group title, and the two chats
        // follow at 4 and 5, newer first.
        row(center, 3).itemView.findViewById(R.id.rlAll).performClick();
        assertEquals(SbnExtNew.ITEM_TYPE.TITLE_GROUP.ordinal(), type(row(center, 3)));
        assertEquals("Chat 2", title(row(center, 4)));
        assertEquals("Chat 1", title(row(center, 5)));
        assertEquals(SbnExtNew.ITEM_TYPE.NOTIFICATION.ordinal(), type(row(center, 5)));

        // The collapse control sits on the title row that took the group's place, so the same
        // position 3 is clicked.
        row(center, 3).itemView.findViewById(R.id.llCollapse).performClick();
        assertEquals(4, ((RecyclerView) center.getChildAt(0)).getAdapter().getItemCount());
        assertEquals(SbnExtNew.ITEM_TYPE.GROUP.ordinal(), type(row(center, 3)));
        assertEquals("Chat 2", title(row(center, 3)));
        assertEquals("Mail", title(row(center, 1)));
    }

    @Test
    public void theHeaderShowsTheActiveMediaSession() {
        // The controller is registered with the shadow MediaSessionManager before the centers are
        // drawn, so the header can find it when it is built.
        MediaController controller = new MediaSession(app, "player").getController();
        shadowOf(controller).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song").build());
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(controller);
        drawCenters();
        connectListener();
        NotificationCenter center = OverlayService.overlayService.notificationCenter;
        center.finishSwipe(true);
        idle();
        ArrayList<View> found = new ArrayList<>();
        row(center, 0).itemView.findViewsWithText(found, "Song", View.FIND_VIEWS_WITH_TEXT);
        // The check is on the parent of the text view that holds "Song", so the test passes only
        // when that container is shown, not merely when the text has been set.
        assertEquals(View.VISIBLE, ((View) found.get(0).getParent()).getVisibility());
    }

    @Test
    public void aTappedNotificationOpensAndClearsAndAGroupIsDismissedWhole() {
        NotificationCenter center = openWithChatAndMail();

        // One tap launches the mail's content intent, closes the center and removes the mail from
        // the active list, leaving the two chats.
        row(center, 1).itemView.findViewById(R.id.rlAll).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.mail", opened.getPackage());
        assertEquals(3, opened.getIntExtra("id", 0));
        idle();
        assertEquals(View.GONE, center.getVisibility());
        assertEquals(2, listener.getActiveNotifications().length);

        // After reopening, the mail is gone, so the chat group moves up from position 3 to 2.
        center.finishSwipe(true);
        idle();
        assertEquals(SbnExtNew.ITEM_TYPE.GROUP.ordinal(), type(row(center, 2)));
        // Dismiss on a group row cancels every member, which leaves only the header row.
        row(center, 2).itemView.findViewById(R.id.tvDismiss).performClick();
        assertEquals(0, listener.getActiveNotifications().length);
        assertEquals(1, ((RecyclerView) center.getChildAt(0)).getAdapter().getItemCount());
    }

    @Test
    public void aPostedNotificationShowsTheBannerWhichOpensItsApp() {
        installApp("com.example.mail", "Mail");
        drawCenters();
        connectListener();
        post("com.example.mail", 3, "New mail", 0, false);
        NotificationView banner = null;
        // The last NotificationView among the window manager's views is kept as the banner.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (view instanceof NotificationView) banner = (NotificationView) view;
        }
        assertEquals("New mail", ((TextView) banner.findViewById(R.id.tvTitle)).getText().toString());
        banner.findViewById(R.id.floating_view_notification_item).performClick();
        // getComponent is read here, whereas the tapped-row test reads getPackage. The content
        // intent built in post names no component, so the banner's launch has to supply one, which
        // requires the app registered by installApp.
        assertEquals("com.example.mail", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    /**
     * A slow pull waits long enough that its speed does not decide.
     */
    private static void pull(View strip, float x, float dy, boolean slow) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        // Down at y 0. The move and the up both carry the same event time, so the only difference
        // between a slow pull and a fast one is the real time Thread.sleep spends between them.
        // That sleep does not advance the looper clock that idle uses.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 0, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, dy, 0));
        idle();
        if (slow) Thread.sleep(600);
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, dy, 0));
        idle();
    }

    @Test
    public void aPullOnTheLeftPastHalfOpensTheNotificationCenterAndOnTheRightPastTheThresholdTheControlCenter() throws Exception {
        drawCenters();
        // A bare 1000 by 50 px view that is not in any window. x 100 falls on its left part and x
        // 900 on its right part, which is how the pulls below pick a center.
        View strip = new View(app);
        strip.layout(0, 0, 1000, 50);
        strip.setOnTouchListener((v, event) -> {
            GestureHelper.processTouchCenter(v, event);
            return true;
        });

        NotificationCenter notificationCenter = OverlayService.overlayService.notificationCenter;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        // A fast pull to 90% of the screen height leaves the center fully open, with no offset
        // left over.
        pull(strip, 100, height * 0.9f, false);
        assertEquals(View.VISIBLE, notificationCenter.getVisibility());
        assertEquals(0f, notificationCenter.getTranslationY(), 0f);
        // Closed again so that the slow pulls start from a hidden center.
        notificationCenter.finishSwipe(false);
        idle();
        // slowly, less than half closes; past half opens, however far the pull before went
        pull(strip, 100, height * 0.4f, true);
        assertEquals(View.GONE, notificationCenter.getVisibility());
        pull(strip, 100, height * 0.6f, true);
        assertEquals(View.VISIBLE, notificationCenter.getVisibility());

        ControlCenter controlCenter = OverlayService.overlayService.controlCenter;
        // On the right, a pull of 20% of CONTROL_CENTER_DISTANCE leaves the control center hidden,
        // while 50% opens it at full opacity.
        pull(strip, 900, GestureHelper.CONTROL_CENTER_DISTANCE * 0.2f, false);
        assertEquals(View.GONE, controlCenter.getVisibility());
        pull(strip, 900, GestureHelper.CONTROL_CENTER_DISTANCE * 0.5f, false);
        assertEquals(View.VISIBLE, controlCenter.getVisibility());
        assertEquals(1f, controlCenter.getAlpha(), 0f);
    }

    @Test
    public void aPickedNotificationColourReachesTheCentersRows() {
        drawCenters();
        connectListener();
        post("com.example.mail", 3, "Mail", 0, false);
        NotificationCenter center = OverlayService.overlayService.notificationCenter;
        center.finishSwipe(true);
        idle();
        // Read before the colour is picked, so the test proves the row changed rather than
        // happening to match already.
        int before = ((TextView) row(center, 1).itemView.findViewById(R.id.tvTitle)).getCurrentTextColor();

        SettingsNotificationCenter screen = Robolectric.buildActivity(SettingsNotificationCenter.class).setup().get();
        // Clicking the title entry opens the colour picker dialog, and the positive button accepts
        // the picker's current colour.
        screen.findViewById(R.id.rlTitle).performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        int picked = ((ColorPickerView) picker.findViewById(R.id.colorPickerView)).getColorEnvelope().getColor();
        assertEquals(picked, AppPreferences.getInstance().getNotificationTitleColorValue());
        assertNotEquals(before, picked);
        // The same row on the center that is still open shows the new colour without being
        // reopened.
        assertEquals(picked, ((TextView) row(center, 1).itemView.findViewById(R.id.tvTitle)).getCurrentTextColor());
    }

    /**
     * Tiles are matched by content description, and the first match is returned. If none matches,
     * get(0) throws, which fails the test.
     */
    private static View tile(ControlCenter center, String name) {
        ArrayList<View> found = new ArrayList<>();
        center.findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    @Test
    public void controlCenterTilesOpenTheirScreensOrAskToWriteSettingsAndShowTheBattery() {
        // The shadow battery reports a capacity of 42 and percent display is on, so exactly one
        // view reads "42%".
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 42);
        AppPreferences.getInstance().setShowBatteryPercent(true);
        drawCenters();
        ControlCenter center = OverlayService.overlayService.controlCenter;
        center.completeSwipe(true);
        idle();
        ArrayList<View> battery = new ArrayList<>();
        center.findViewsWithText(battery, "42%", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, battery.size());

        tile(center, "Screen recording").performClick();
        assertEquals(StartRecordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, center.getVisibility());
        assertEquals(0x99000000, com.ralrefen.openlauncher.Application.getInstance().backgroundColor);

        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // With write-settings access refused, the Auto-rotate tile leaves the setting at 0 and
        // goes through a service start that shows a ConfirmDialogView, which is why deliver runs
        // before the windows are checked.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        center.completeSwipe(true);
        tile(center, "Auto-rotate").performClick();
        deliver();
        boolean asked = false;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            asked |= view instanceof ConfirmDialogView;
        }
        assertTrue(asked);
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));

        // Once access is allowed, the same tile writes 1 directly, with no deliver needed.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        center.completeSwipe(true);
        tile(center, "Auto-rotate").performClick();
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
    }

    @Test
    public void controlCenterTilesShowTheirNamesAndNotificationTextReadsOnItsCardInBothModes() {
        drawCenters();
        ControlCenter control = OverlayService.overlayService.controlCenter;
        control.completeSwipe(true);
        idle();
        // Every configured item has to have a visible name that shares a parent with the tile
        // found by its content description. The item name also serves as the assertion message.
        for (ControlCenterItem item : ControlCenterItem.fromIds(app, AppPreferences.getInstance().getControlCenterItems())) {
            ArrayList<View> names = new ArrayList<>();
            control.findViewsWithText(names, item.getName(), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(item.getName(), tile(control, item.getName()).getParent(), names.get(0).getParent());
        }
        // Pass 0 checks the default look and pass 1 checks it after the Dark mode tile is tapped.
        // Each pass calls openWithChatAndMail, which draws the centers and posts again.
        for (int mode = 0; mode < 2; mode++) {
            if (mode == 1) {
                // Read again because drawCenters has run again since control was first taken.
                control = OverlayService.overlayService.controlCenter;
                control.completeSwipe(true);
                tile(control, "Dark mode").performClick();
            }
            View mail = row(openWithChatAndMail(), 1).itemView;
            // The card and the menu strip are GradientDrawables, and their fill colours are
            // compared with the text colours at a contrast ratio of at least 3.
            int card = ((GradientDrawable) mail.findViewById(R.id.themeBgItem).getBackground()).getColor().getDefaultColor();
            int strip = ((GradientDrawable) mail.findViewById(R.id.llMenu).getBackground()).getColor().getDefaultColor();
            assertTrue(ColorUtils.calculateContrast(((TextView) mail.findViewById(R.id.tvTitle)).getCurrentTextColor(), card) >= 3);
            assertTrue(ColorUtils.calculateContrast(((TextView) mail.findViewById(R.id.tvOptions)).getCurrentTextColor(), strip) >= 3);
        }
        assertTrue(AppPreferences.getInstance().isDarkMode());
    }
}
