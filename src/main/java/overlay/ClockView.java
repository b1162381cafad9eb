/*
 * Shows a time text and a date text from an inflated header binding and refreshes them together.
 * Each refresh formats the current time with the stored patterns, or uses the preference texts
 * when a pattern is null. A receiver registered on attach refreshes on every minute tick, and it
 * is unregistered on detach, so the pair follows the window lifecycle.
 */
package overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.popup.AppPreferences;
import ui.binding.HeaderBinding;
import util.DimenUtils;

/**
 * The lock screen's time and date (the ls_header layout), kept current by the minute tick.
 */
public class ClockView extends FrameLayout {
    public final HeaderBinding binding;
    /**
     * Null until updateTimeFormat sets it, so updateTime starts with the preference texts.
     */
    private String timeFormat;
    private String dateFormat;
    private final BroadcastReceiver tickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateTime();
        }
    };

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = HeaderBinding.inflate(LayoutInflater.from(context), this, true);
        updateTime();
    }

    /**
     * Null formats show the launcher's own time and date texts.
     */
    public void updateTimeFormat(String timeFormat, String dateFormat) {
        this.timeFormat = timeFormat;
        this.dateFormat = dateFormat;
        updateTime();
    }

    public void updateTime() {
        long now = System.currentTimeMillis();
        binding.timeText.setText(timeFormat == null ? AppPreferences.getInstance().getCurrentTimeText() : DimenUtils.formatTime(now, timeFormat));
        binding.dateText.setText(dateFormat == null ? AppPreferences.getInstance().getDateText() : DimenUtils.formatTime(now, dateFormat));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(tickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        // Refreshes at once, since time has passed while detached and the next tick can be up to a
        // minute away.
        updateTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Must pair with the registration on attach, because unregistering a receiver that is not
        // registered throws.
        getContext().unregisterReceiver(tickReceiver);
    }
}
