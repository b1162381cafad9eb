package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.theme.IconPackManager;

import app.popup.AppPreferences;
import app.views.MpController;
import util.DimenUtils;

/**
 * The head of the notification list: the time, the date, and the media controls while a media
 * session is active.
 */
public class NHeader extends LinearLayout {
    private final TextViewExt timeText;
    private final TextViewExt dateText;
    private boolean useIconPack;
    private MpController mpController;

    public NHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The top padding is twice the sides: 16 dp at the sides, 32 dp on top.
        int padding = DimenUtils.dpToPx(context, 16);
        setPadding(padding, padding * 2, padding, padding);
        timeText = new TextViewExt(context);
        timeText.setTextSize(64);
        dateText = new TextViewExt(context);
        dateText.setTextSize(18);
        addView(timeText);
        addView(dateText);
        // Starts white, unless a custom theme sets a colour, since false skips the wallpaper rule.
        applyIconPack(false);
    }

    /**
     * Only stores the flag; the texts change colour at the next applyIconPack.
     */
    public void setUseIconPack(boolean useIconPack) {
        this.useIconPack = useIconPack;
    }

    public void setHeaderInfo(String time, String date) {
        timeText.setText(time);
        dateText.setText(date);
    }

    /**
     * The controls are moved under this header and shown while a session is active.
     */
    public void setMpState(boolean active, MpController mpController) {
        this.mpController = mpController;
        // With null, the controller already attached stays where it is, and later refreshes do
        // nothing.
        if (mpController == null) return;
        // A view has only one parent, so the controller is detached from its old one before it is
        // added here.
        if (mpController.getParent() != this) {
            if (mpController.getParent() != null) ((ViewGroup) mpController.getParent()).removeView(mpController);
            addView(mpController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mpController.setVisibility(active ? VISIBLE : GONE);
        refreshMpState();
    }

    public void refreshMpState() {
        // A hidden controller is not refreshed; setMpState refreshes it when it is shown again.
        if (mpController != null && mpController.getVisibility() == VISIBLE) {
            mpController.refresh();
        }
    }

    /**
     * A theme gives the title colour; with the icon pack in use and no theme, the texts follow the
     * wallpaper's brightness, as the list's titles do; otherwise they are white.
     */
    public void applyIconPack(boolean useIconPack) {
        int color = Color.WHITE;
        // A custom theme wins over both the wallpaper rule and white.
        if (IconPackManager.get().customIconPack()) {
            color = IconPackManager.get().themeConfig.notification.getTitle_text_color();
        } else if (useIconPack && this.useIconPack && !AppPreferences.getInstance().isDarkWallpaper()) {
            color = ContextCompat.getColor(getContext(), R.color.label_text_color_black);
        }
        timeText.setTextColor(color);
        dateText.setTextColor(color);
    }
}
