package com.ralrefen.openlauncher.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.launcher.launcher2022.R;

import app.popup.AppPreferences;
import app.popup.DefaultLauncherHelper;
import app.util.AppPrefs;
import overlay.ControlCenter;
import overlay.ControlCenterHandle;
import overlay.CutoutHelper;
import overlay.LockScreen;
import overlay.NotificationCenter;
import overlay.OverlayManager;
import overlay.TouchButton;
import util.AppLogger;
import util.DimenUtils;

/**
 * Holds the launcher's overlays over every app: the touch button, the notification and control
 * centers with the Control Center handle, the lock screen, the notch, and through OverlayManager
 * the help and dialog overlays.
 * Home starts it; the settings screens send it the action to redraw what they changed.
 */
public class OverlayService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy; null while the service is not running.
     */
    public static OverlayService overlayService;

    public NotificationCenter notificationCenter;
    public ControlCenter controlCenter;
    public LockScreen lockScreen;
    private TouchButton touchButton;
    private View notch;
    private ControlCenterHandle ccExt;
    private WindowManager windowManager;

    public static void startServiceExt(Context context, String action) {
        startServiceExt(context, action, 0, null);
    }

    /**
     * The type and each {name, value} pair of extras reach the service as the intent's extras.
     */
    public static void startServiceExt(Context context, String action, int type, String[][] extras) {
        Intent intent = new Intent(context, OverlayService.class).setAction(action).putExtra("type", type);
        if (extras != null) {
            for (String[] extra : extras) {
                // Every pair must hold at least a name and a value. Values travel as strings, so
                // receivers read them with getStringExtra.
                intent.putExtra(extra[0], extra[1]);
            }
        }
        context.startService(intent);
    }

    /**
     * TYPE_APPLICATION_OVERLAY is required for app overlays from API 26; older releases use
     * TYPE_PHONE.
     */
    public static int windowType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A service's context has the system's default theme; the overlays' layouts need the app's.
        setTheme(R.style.AppTheme);
        overlayService = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a sticky restart the system may deliver a null intent. It is treated like a start
        // from Home, so everything is drawn again.
        String action = intent == null || intent.getAction() == null ? "" : intent.getAction();
        switch (action) {
            case "ACTION_STOP":
                stopSelf();
                break;
            case "ACTION_DRAW_TOUCH":
                drawTouch();
                break;
            case "ACTION_DRAW_CENTER":
                drawCenter();
                break;
            case "ACTION_DRAW_TAI_THO":
                drawNotch();
                break;
            case "ACTION_DRAW_CC_EXT":
                // Type 1 means the handle is drawn over Home.
                drawCcExt(intent.getIntExtra("type", 0) == 1);
                break;
            // Actions are matched exactly, so senders must use these spellings as they stand.
            case "ACION_DRAW_DIALOG":
                OverlayManager.getInstance(this).showDialog(intent.getStringExtra("title"), intent.getStringExtra("msg"), intent.getIntExtra("type", 0));
                break;
            case "ACION_REMOVE_ALL_EXT":
                OverlayManager.getInstance(this).dismissAll();
                break;
            default:
                // Started by Home: everything the settings turn on is drawn. The card asking to
                // become the default launcher comes first, so the control center hint waits.
                boolean askDefault = !AppPreferences.getInstance().isDenyHomePermission() && !DefaultLauncherHelper.isDefault(this);
                // Set before drawCenter(), which may show the control center hint.
                AppPreferences.getInstance().skipHelpCc = askDefault;
                drawTouch();
                drawCenter();
                drawNotch();
                drawCcExt(false);
                if (askDefault) {
                    OverlayManager.getInstance(this).showFullScreen();
                }
        }
        // START_STICKY has the system restart the service after it is killed, and the overlays are
        // then redrawn from the default branch.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(screenOffReceiver);
        if (touchButton != null) {
            touchButton.remove();
        }
        removeOverlay(notificationCenter);
        removeOverlay(controlCenter);
        removeOverlay(lockScreen);
        removeOverlay(notch);
        removeOverlay(ccExt);
        // All dialogs are dismissed before the shared instance is cleared, so none of its windows
        // are left behind.
        OverlayManager.getInstance(this).dismissAll();
        OverlayManager.clearInstance();
        overlayService = null;
    }

    /**
     * Redraws the notifications on the notification center (null reads them again) and the lock
     * screen's clock in its saved style.
     */
    public void drawNC(StatusBarNotification[] sbns) {
        if (notificationCenter != null) {
            notificationCenter.drawNC(sbns);
        }
        if (lockScreen != null) {
            lockScreen.applyClockStyle();
        }
    }

    public void unLockScreen() {
        if (lockScreen != null) {
            lockScreen.unLockScreen();
        }
    }

    private void drawTouch() {
        // The old button is always removed, so turning the setting off leaves none.
        if (touchButton != null) {
            touchButton.remove();
            touchButton = null;
        }
        if (AppPrefs.getInstance().isTouchEnabled()) {
            touchButton = new TouchButton(this);
            touchButton.show();
        }
    }

    /**
     * Both centers wait hidden over the screen until GestureHelper pulls them down.
     */
    private void drawCenter() {
        removeOverlay(notificationCenter);
        removeOverlay(controlCenter);
        notificationCenter = null;
        controlCenter = null;
        if (AppPreferences.getInstance().isEnableNotificationCenter()) {
            notificationCenter = new NotificationCenter(this);
            // Hidden before being added, so adding them never covers the screen.
            notificationCenter.setVisibility(View.GONE);
            addOverlay(notificationCenter, fullScreenParams());
        }
        if (AppPreferences.getInstance().isEnableControlCenter()) {
            controlCenter = new ControlCenter(this);
            controlCenter.setVisibility(View.GONE);
            addOverlay(controlCenter, fullScreenParams());
            // Shown only once, the first time the preference gives it out.
            if (AppPreferences.getInstance().consumeHelpCc()) {
                OverlayManager.getInstance(this).showSideHint();
            }
        }
    }

    /**
     * The notch: a black shape at the top middle of the screen, drawn while "on_off_annoying" is
     * on. Touches pass through it.
     */
    private void drawNotch() {
        removeOverlay(notch);
        notch = null;
        if (AppPreferences.getInstance().isOnOffAnnoying()) {
            notch = new View(this);
            notch.setBackgroundResource(R.drawable.tai_tho);
            // 160 by 30 dp. FLAG_NOT_TOUCHABLE passes touches to the app below, and short-edge
            // cutout mode lets it sit inside the status bar area.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(DimenUtils.dpToPx(this, 160), DimenUtils.dpToPx(this, 30), windowType(),
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            CutoutHelper.setCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            addOverlay(notch, params);
        }
    }

    /**
     * The Control Center handle at the right edge, drawn while its setting is on; over Home (type
     * 1, which Home sends when it comes to the front) only while "show on the Home screen" is on.
     */
    private void drawCcExt(boolean overHome) {
        removeOverlay(ccExt);
        ccExt = null;
        // For example, with the handle enabled and overHome false it is drawn. With overHome true
        // it is drawn only if "show on the Home screen" is on; otherwise it is removed.
        if (AppPreferences.getInstance().isEnableCcExt() && (!overHome || AppPreferences.getInstance().isCcExtHome())) {
            ccExt = new ControlCenterHandle(this);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, windowType(),
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            addOverlay(ccExt, params);
        }
    }

    /** A see-through overlay window over the whole screen, for the centers and the lock screen. */
    private static WindowManager.LayoutParams fullScreenParams() {
        // Without FLAG_NOT_FOCUSABLE, these windows can take key input.
        return new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, windowType(),
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
    }

    /**
     * Without the permission to draw over other apps the overlay is not shown.
     */
    private void addOverlay(View view, WindowManager.LayoutParams params) {
        try {
            windowManager.addView(view, params);
        } catch (Exception e) {
            // A view that fails here has no parent, so removeOverlay() later skips it.
            AppLogger.logException("addOverlay", e);
        }
    }

    private void removeOverlay(View view) {
        // Only attached views are removed; removeView throws IllegalArgumentException for a view
        // that is not attached.
        if (view != null && view.getParent() != null) {
            windowManager.removeView(view);
        }
    }

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            drawLockScreen();
        }
    };

    /**
     * When the screen goes off, the lock screen is put up if the settings turn it on.
     */
    private void drawLockScreen() {
        if (!AppPreferences.getInstance().isLockScreenEnable()) {
            return;
        }
        // The lock screen is made once and kept. Later screen-offs only lock it again.
        if (lockScreen == null) {
            lockScreen = new LockScreen(this);
            addOverlay(lockScreen, fullScreenParams());
        }
        lockScreen.lock();
    }
}
