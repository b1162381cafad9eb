/*
 * Turns a drag across a 3x3 grid into a string of digit characters, one per dot, in the order the
 * dots were reached. A dot is added at most once per stroke. onDraw enlarges the chosen dots and
 * joins consecutive ones with lines. On lift a non-empty pattern goes to the PatternListener and
 * the stroke is cleared.
 */
package app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import util.DimenUtils;

/**
 * A 3x3 grid of dots to draw a pattern through. A stroke gives the dots' numbers (0-8, row by
 * row) in the order the finger reached them.
 */
public class PatternView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The characters are always single digits from 0 to 8, which lets onDraw turn each back into a
     * dot number by subtracting '0'.
     */
    private final StringBuilder pattern = new StringBuilder();
    private PatternListener listener;

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DimenUtils.dpToPx(context, 4));
    }

    public void setListener(PatternListener listener) {
        this.listener = listener;
    }

    private float centerX(int dot) {
        // The column is dot % 3 and the row is dot / 3. In a 300-pixel-wide view, dot 5 has x = (2
        // + 0.5) * 300 / 3 = 250.
        return (dot % 3 + 0.5f) * getWidth() / 3;
    }

    private float centerY(int dot) {
        return (dot / 3 + 0.5f) * getHeight() / 3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 1/24 of the shorter side, and chosen dots are drawn at twice that.
        float radius = Math.min(getWidth(), getHeight()) / 24f;
        for (int dot = 0; dot < 9; dot++) {
            boolean on = pattern.indexOf(String.valueOf(dot)) >= 0;
            canvas.drawCircle(centerX(dot), centerY(dot), on ? radius * 2 : radius, paint);
        }
        for (int i = 1; i < pattern.length(); i++) {
            int from = pattern.charAt(i - 1) - '0';
            int to = pattern.charAt(i) - '0';
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), paint);
        }
    }

    /**
     * A dot joins when the finger comes within a third of a cell of its centre.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pattern.setLength(0);
        }
        for (int dot = 0; dot < 9; dot++) {
            // The hit half-width is width / 9, a third of a cell. In a 300-pixel view, the cells
            // are 100 wide and dot 0 answers for x from about 16.7 to 83.3. The hit boxes never
            // overlap.
            if (Math.abs(event.getX() - centerX(dot)) < getWidth() / 9f && Math.abs(event.getY() - centerY(dot)) < getHeight() / 9f
                    && pattern.indexOf(String.valueOf(dot)) < 0) {
                pattern.append(dot);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A stroke that touched no dot is not reported.
            if (pattern.length() > 0 && listener != null) {
                listener.onPattern(pattern.toString());
            }
            // The pattern is cleared right after it is reported, so nothing stays drawn after
            // lift.
            pattern.setLength(0);
        }
        invalidate();
        // Returning true keeps the move and up events coming after the down.
        return true;
    }

    public interface PatternListener {
        void onPattern(String pattern);
    }
}
