/*
 * A RelativeLayout that uses the bottom system window inset to place its children. It records the
 * inset in AppPrefs on every pass, and when the inset is positive it adjusts each child according
 * to its string tag. Tagged children can get a bottom margin, bottom padding, a height equal to
 * the inset, or a margin that also clears the dock and page indicator. Default inset handling then
 * runs as usual.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.launcher.launcher2022.R;

import app.popup.AppPreferences;

import app.util.AppPrefs;
import util.DimenUtils;

public class RLExt extends RelativeLayout {

    public RLExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // The inset is stored before the positive check, so a zero inset is recorded as well.
        AppPrefs.getInstance().setNavigationBarHeight(insets.getSystemWindowInsetBottom());
        // With a zero inset nothing is reset, so children keep whatever margin, padding or height
        // an earlier pass gave them.
        if (insets.getSystemWindowInsetBottom() > 0) {
            // Children are adjusted for the bottom inset according to their tag.
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).getTag() != null) {
                    if (getChildAt(i).getTag().equals("bottom")) {
                        // In desktop fullscreen mode a "bottom" child keeps its current margin.
                        if (!AppPreferences.getInstance().isDesktopFullscreen()) {
                            LayoutParams p = (LayoutParams) getChildAt(i).getLayoutParams();
                            p.bottomMargin = insets.getSystemWindowInsetBottom();
                            getChildAt(i).setLayoutParams(p);
                        }
                    } else if (getChildAt(i).getTag().equals("bottomPadding")) {
                        // This replaces all four paddings, so any left, top or right padding the
                        // child had becomes 0.
                        getChildAt(i).setPadding(0,0,0,insets.getSystemWindowInsetBottom());
                    } else if (getChildAt(i).getTag().equals("navigation")) {
                        LayoutParams p = (LayoutParams) getChildAt(i).getLayoutParams();
                        p.height = insets.getSystemWindowInsetBottom();
                        getChildAt(i).setLayoutParams(p);
                    } else if (getChildAt(i).getTag().equals("bottomRotation")) {
                        LayoutParams p = (LayoutParams) getChildAt(i).getLayoutParams();
                        // The margin is two dock paddings plus the base icon size, e.g.
                        // dock_padding 8 px and icon size 48 px give 64.
                        int margin = getResources().getDimensionPixelSize(R.dimen.dock_padding) * 2 + AppPreferences.getInstance().getBaseIconSize();
                        // Continuing the example with an inset of 100, 16 dp at density 1 (16 px)
                        // and an indicator margin of 10 px, the margin is 100 + 64 + 16 + 10 =
                        // 190.
                        p.bottomMargin = insets.getSystemWindowInsetBottom() + margin + DimenUtils.dpToPx(getContext(), 16) + getResources().getDimensionPixelSize(R.dimen.desktop_indicator_margin_bottom);
                        getChildAt(i).setLayoutParams(p);
                    }
                }
            }
        }

        // Calling the superclass keeps the default inset handling after the children are adjusted.
        return super.onApplyWindowInsets(insets);
    }
}
