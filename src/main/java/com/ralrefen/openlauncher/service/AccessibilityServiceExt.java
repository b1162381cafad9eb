/*
 * Lets the accessibility service put up the status-bar strip in its own overlay window and remove
 * it again. Connecting stores the service in a static field and draws the strip; unbinding removes
 * the help view and the strip and clears that field. drawCenterExtAcc can be called again at any
 * time: it removes the old strip first and re-reads the setting, and may add a full-screen help
 * view on top.
 */
package com.ralrefen.openlauncher.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.launcher.launcher2022.R;

import app.popup.AppPreferences;
import app.views.HelpAnimationView;
import overlay.CutoutHelper;
import overlay.GestureHelper;
import ui.binding.CenterExtAccBinding;

/**
 * The accessibility service: the touch button runs the system actions through it, and with the
 * center extension on it lays a strip over the status bar of every app, whose left half pulls
 * down the notification center and right half the control center.
 */
public class AccessibilityServiceExt extends AccessibilityService {
    /**
     * Set when the service connects and cleared on unbind; callers must expect null while the
     * service is not connected.
     */
    public static AccessibilityServiceExt instance;

    private WindowManager windowManager;
    private CenterExtAccBinding centerExtAccBinding;
    private HelpAnimationView helpView;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        // Set before anything is inflated from this context, so the strip's layout resolves the
        // app's theme attributes.
        setTheme(R.style.AppTheme);
        instance = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        drawCenterExtAcc();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Both windows are removed before the instance is cleared, so no window stays attached to
        // the unbound service.
        removeHelp();
        removeCenterExtAcc();
        instance = null;
        return super.onUnbind(intent);
    }

    /**
     * Draws the strip again as the setting says; the first time it is drawn, the help shows how
     * to pull each center.
     */
    public void drawCenterExtAcc() {
        // Removing first means a repeated call never stacks a second strip; when the setting is
        // off, the strip stays removed.
        removeCenterExtAcc();
        if (!AppPreferences.getInstance().isEnableCenterExtAcc()) {
            return;
        }
        centerExtAccBinding = CenterExtAccBinding.inflate(LayoutInflater.from(this));
        // Returning true consumes every touch on the strip, so none reaches the app below it.
        centerExtAccBinding.getRoot().setOnTouchListener((v, event) -> {
            GestureHelper.processTouchCenter(v, event);
            return true;
        });
        // Full width, with the height taken from the layout. An accessibility overlay window needs
        // no draw-over-other-apps permission. FLAG_NOT_FOCUSABLE leaves input focus with the app
        // underneath, and FLAG_LAYOUT_IN_SCREEN lets the strip sit at the very top, over the
        // status bar.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        // Short-edges mode lets the strip reach into a display cutout on the top edge.
        CutoutHelper.setCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        windowManager.addView(centerExtAccBinding.getRoot(), params);

        if (AppPreferences.getInstance().consumeHelpCenterExtAcc()) {
            // Any earlier help view is dropped first, so at most one is ever attached.
            removeHelp();
            helpView = new HelpAnimationView(this);
            // Unlike the strip, this window covers the whole screen and is added without
            // FLAG_NOT_FOCUSABLE.
            windowManager.addView(helpView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT));
        }
    }

    public void removeHelp() {
        if (helpView != null) {
            helpView.setVisibility(View.GONE);
            windowManager.removeView(helpView);
            helpView = null;
        }
    }

    /**
     * Called only from drawCenterExtAcc and onUnbind; the null check makes repeated calls
     * harmless.
     */
    private void removeCenterExtAcc() {
        if (centerExtAccBinding != null) {
            windowManager.removeView(centerExtAccBinding.getRoot());
            centerExtAccBinding = null;
        }
    }
}
