package com.ralrefen.openlauncher.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;

import app.popup.AppItemPopup;

/**
 * A widget's cell: holds the widget's host view; its tag is the item. A long press anywhere on it,
 * even over the widget's own buttons, opens the item popup.
 */
public class WidgetContainer extends FrameLayout {
    /**
     * Fires after the long-press timeout unless the finger lifted, was cancelled or moved past the
     * touch slop. From then on, interception takes the gesture from the widget.
     */
    private final Runnable longPress = () -> {
        longPressed = true;
        performLongClick();
    };
    private boolean longPressed;
    private float downX, downY;

    public WidgetContainer(Context context) {
        super(context);
    }

    public static WidgetContainer create(Context context, Item item) {
        WidgetContainer container = new WidgetContainer(context);
        container.setTag(item);
        container.setContentDescription(item.getLabel());
        // The widget id is item.intValue. With no provider info or no Home, the cell stays empty,
        // but a long press still opens the popup.
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(context).getAppWidgetInfo(item.intValue);
        if (info != null && Home.instance != null) {
            container.addView(Home.instance.getAppWidgetHost().createView(context, item.intValue, info));
        }
        container.setOnLongClickListener(v -> {
            // Passes Home.instance, which may be null here.
            AppItemPopup.showAppItemPopup(Home.instance, v, item, null, false, true);
            return true;
        });
        return container;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on each down, so interception stops when a new gesture starts.
                longPressed = false;
                downX = ev.getX();
                downY = ev.getY();
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving past the touch slop, as a scroll inside the widget does, cancels the
                // pending press; moving back within it does not post it again.
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    removeCallbacks(longPress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                break;
        }
        // Always passed on, so the widget keeps its taps until a long press fires.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * After a long press the rest of the gesture no longer reaches the widget.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return longPressed;
    }

    /**
     * Keeps the gesture when the widget takes none of it, so that its end cancels the long press.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }
}
