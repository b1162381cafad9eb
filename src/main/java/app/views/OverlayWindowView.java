/*
 * A full-screen translucent overlay window that show adds directly through WindowManager. It
 * removes itself on a tap or after 5 seconds, whichever comes first.
 */
package app.views;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import ui.binding.OverlayWindowBinding;

import util.AppLogger;

public class OverlayWindowView extends FrameLayout {
    private OverlayWindowBinding binding;

    public OverlayWindowView(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = OverlayWindowBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    private void hideDelayed() {
        hide();
    }

    public void hide() {
        // The view is hidden first, so it disappears even if the removal below fails.
        setVisibility(GONE);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            try {
                // When hide runs a second time, as the timer does after a tap, removeView throws
                // because the view is no longer attached; that exception is ignored.
                wm.removeView(this);
            } catch (Exception ignored) {
            }
        }
    }

    public void show() {
        try {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null)
                return;

            WindowManager.LayoutParams lp;
            // From Android O the overlay window type is TYPE_APPLICATION_OVERLAY, and older
            // versions use TYPE_PHONE. Both need the draw-over-other-apps permission; without it
            // addView throws into the catch below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT
                        , WindowManager.LayoutParams.MATCH_PARENT
                        , WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        , WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        , PixelFormat.TRANSLUCENT);
            } else {
                lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT
                        , WindowManager.LayoutParams.MATCH_PARENT
                        , WindowManager.LayoutParams.TYPE_PHONE
                        , WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        , PixelFormat.TRANSLUCENT);
            }
            windowManager.addView(this, lp);

            // Posted only after addView succeeds, so a failed show schedules no removal.
            postDelayed(this::hideDelayed, 5000);
        } catch (Exception ex) {
            AppLogger.logException("show permission help", ex);
        }
    }
}
