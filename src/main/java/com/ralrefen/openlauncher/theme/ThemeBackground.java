package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that only shows a background the theme gives, behind other views.
 */
public class ThemeBackground extends View {

    public ThemeBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null removes the background. The view draws nothing of its own.
     */
    public void setBg(Drawable background) {
        setBackground(background);
    }
}
