package overlay;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.SbnExtNew;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;

import app.popup.AppPreferences;
import app.views.MpController;
import ui.adapter.NotificationActions;
import ui.adapter.NotificationAdapter;
import util.AppLogger;
import util.DimenUtils;

/**
 * The notification center overlay, owned by OverlayService and pulled down by GestureHelper: the
 * clock and the notifications the listener reads, recent ones first, older ones per app. A tap on
 * the bar at its bottom or the back key closes it.
 */
public class NotificationCenter extends FrameLayout implements NotificationActions
{
    /**
     * HeaderClock offers the same updateTimeFormat call as ClockView, but it writes into the
     * adapter's header row.
     */
    public final HeaderClock clockView = new HeaderClock();
    private final NotificationAdapter adapter;
    private final RecyclerView list;

    public NotificationCenter(Context context)
    {
        super(context);
        // Black with alpha 0xE6, about 90% opaque.
        setBackgroundColor(0xE6000000);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NotificationAdapter(context, this, false);
        adapter.setMpController(new MpController(context));
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT)
        {
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder holder)
            {
                // Only notification and group rows can be swiped away, not the header or titles.
                int type = holder.getItemViewType();
                // Returning 0 turns off swiping for every other row type.
                return type == SbnExtNew.ITEM_TYPE.NOTIFICATION.ordinal() || type == SbnExtNew.ITEM_TYPE.GROUP.ordinal() ? super.getSwipeDirs(recyclerView, holder) : 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target)
            {
                // Rows never move, so drag-to-reorder is refused.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction)
            {
                // The adapter decides what a swipe dismisses and updates its own rows.
                adapter.onItemSwiped(holder);
            }
        }).attachToRecyclerView(list);
        int barHeight = DimenUtils.dpToPx(context, 32);
        LayoutParams listParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The bottom margin keeps the list off the bar, so taps reach the bar.
        listParams.bottomMargin = barHeight;
        addView(list, listParams);
        View bar = new View(context);
        bar.setBackgroundColor(0x33FFFFFF);
        bar.setOnClickListener(v -> finishSwipe(false));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
        drawNC(null);
    }

    /**
     * Lists the given notifications; null reads them again from the listener, when the user lets
     * the notification manager show them. The rows are made anew, so they take the colours the
     * settings give now.
     */
    public void drawNC(StatusBarNotification[] sbns)
    {
        // Null is replaced only while the listener service runs and the preference is on;
        // otherwise the list stays empty.
        if (sbns == null && NotificationServiceCustom.myService != null && AppPreferences.getInstance().isEnableNotificationManager())
        {
            sbns = NotificationServiceCustom.myService.getActiveNotifications();
        }
        // A null array becomes an empty one, so the grouping always gets an array.
        adapter.items = NotificationAdapter.groupNotificationsWithRecent(sbns == null ? new StatusBarNotification[0] : sbns);
        // Setting the adapter again and clearing the pool keeps recycled views with the old
        // colours from being reused.
        list.setAdapter(adapter);
        list.getRecycledViewPool().clear();
    }

    /**
     * Ends a pull: open slides the whole panel in, otherwise it slides back up and is hidden.
     */
    public void finishSwipe(boolean open)
    {
        if (open)
        {
            // VISIBLE comes before the slide so the panel is seen moving in. GONE is set only
            // after a slide up ends.
            setVisibility(View.VISIBLE);
            drawNC(null);
        }
        // Moving up by the full height places the panel just above the top of the window.
        animate().translationY(open ? 0 : -getHeight()).setDuration(GestureHelper.ANIMATION_DURATION).withEndAction(() -> {
            if (!open) setVisibility(View.GONE);
        });
    }

    /**
     * The row's notification is opened (its app when it has no intent) and cleared when it asks
     * to be; the center closes.
     */
    @Override
    public void onNotificationClicked(StatusBarNotification sbn)
    {
        PendingIntent contentIntent = sbn.getNotification().contentIntent;
        try
        {
            if (contentIntent != null)
            {
                // A PendingIntent that its app has cancelled throws CanceledException. That is
                // logged, and the center still closes.
                contentIntent.send();
            }
            else
            {
                Intent launch = getContext().getPackageManager().getLaunchIntentForPackage(sbn.getPackageName());
                if (launch != null) getContext().startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        catch (PendingIntent.CanceledException e)
        {
            AppLogger.logException("openNotification", e);
        }
        // Auto-cancel goes through the listener service. While that service is not running, the
        // notification stays.
        if ((sbn.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0 && NotificationServiceCustom.myService != null)
        {
            NotificationServiceCustom.myService.cancelNotification(sbn.getKey());
        }
        finishSwipe(false);
    }

    /**
     * Opens the system's notification settings of the app.
     */
    @Override
    public void onNotificationOptions(StatusBarNotification sbn)
    {
        // EXTRA_APP_PACKAGE picks which app's notification settings the screen shows.
        getContext().startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, sbn.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finishSwipe(false);
    }

    @Override
    public void onGroupExpanded()
    {
        // The list shows the group's rows in place; nothing else changes.
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
        {
            finishSwipe(false);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
        // The window's flags follow every visibility change.
        setTouchable(this, visibility == View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        setTouchable(this, getVisibility() == View.VISIBLE);
    }

    /**
     * A hidden center's window lets touches and keys through to the screen below it.
     */
    static void setTouchable(View center, boolean touchable)
    {
        // Before attachment, or without overlay window params, nothing changes; onAttachedToWindow
        // applies the flags later.
        if (!center.isAttachedToWindow() || !(center.getLayoutParams() instanceof WindowManager.LayoutParams))
        {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) center.getLayoutParams();
        // NOT_TOUCHABLE lets touches pass through to the screen below, and NOT_FOCUSABLE lets key
        // events go there too.
        int flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Both flags are cleared together when touchable and set together otherwise; other flags
        // are kept.
        params.flags = touchable ? params.flags & ~flags : params.flags | flags;
        ((WindowManager) center.getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(center, params);
    }

    /**
     * The clock of the list's header: the time and date patterns pushed to it redraw them.
     */
    public class HeaderClock
    {
        public void updateTimeFormat(String timeFormat, String dateFormat)
        {
            long now = System.currentTimeMillis();
            adapter.setHeaderInfo(DimenUtils.formatTime(now, timeFormat), DimenUtils.formatTime(now, dateFormat));
        }
    }
}
