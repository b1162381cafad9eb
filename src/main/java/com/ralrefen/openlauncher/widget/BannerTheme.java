package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The slide menu's theme banner slot.
 */
public class BannerTheme extends RelativeLayout {

    public BannerTheme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
