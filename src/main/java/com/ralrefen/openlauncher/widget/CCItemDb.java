package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A Control Center tile drawn on its canvas: a rounded square, and for type 2 (the screen
 * recorder) a ring around a dot that turns red while the drawing is active.
 */
public class CCItemDb extends View {
    public static class Drawing {
        public boolean active;
    }

    /**
     * Callers change active and then call refresh; setting the field alone does not redraw.
     */
    public final Drawing drawing = new Drawing();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int type;

    public CCItemDb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /** Back to the idle look. */
    public void reset() {
        drawing.active = false;
        invalidate();
    }

    /** Redraws from the drawing's state. */
    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The tile is a square of the shorter side, centred in the view. The corner radius is a
        // quarter of that side, so a 120 px side gives 30 px corners.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The ring sits in the middle of what the padding leaves.
        float ry = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x40FFFFFF);
        canvas.drawRoundRect(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2, size / 4, size / 4, paint);
        // Only type 2 gets the ring and dot. The ring radius is size/4 and the dot radius size/5:
        // 100 px gives 25 and 20, with a stroke of about 3.3 px.
        if (type == 2) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size / 30);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, ry, size / 4, paint);
            paint.setStyle(Paint.Style.FILL);
            // Red only while the drawing is active; reset puts it back to white.
            paint.setColor(drawing.active ? Color.RED : Color.WHITE);
            canvas.drawCircle(cx, ry, size / 5, paint);
        }
    }
}
