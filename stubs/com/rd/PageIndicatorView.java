// Stand-in for the PageIndicatorView library (not served): only a layout places it and no code
// drives it, so it is a plain view sized, as the library's is, to its row of dots (three of 12 dp
// with 8 dp between them, the library's defaults).
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round((3 * 12 + 2 * 8) * dp) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(Math.round(12 * dp) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }
}
