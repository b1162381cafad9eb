package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The status bar's recording mark: a red dot, shown by the status bar while the screen records.
 */
public class StatusBarRecorder extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StatusBarRecorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is set once; onDraw never changes it.
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dot's diameter is two thirds of the shorter side: 18 px high gives radius 6.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }
}
