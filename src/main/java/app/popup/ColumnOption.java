package app.popup;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The desktop's page effects, in the order their index is stored, and the shown/hidden state of
 * an app in the hidden-apps list.
 */
public class ColumnOption {
    public enum State {Gone, Visible}

    private final String label;
    private final ViewPager.PageTransformer value;

    public ColumnOption(String label, ViewPager.PageTransformer value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public ViewPager.PageTransformer getValue() {
        return value;
    }

    public static final ColumnOption[] options = {
            new ColumnOption("Default", (page, position) -> {
            }),
            new ColumnOption("Fade", (page, position) -> {
                page.setTranslationX(-position * page.getWidth());
                page.setAlpha(1 - Math.min(1f, Math.abs(position)));
            }),
            new ColumnOption("Zoom", (page, position) -> {
                float scale = 1 - Math.min(1f, Math.abs(position)) * 0.3f;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }),
            new ColumnOption("Cube", (page, position) -> {
                page.setPivotX(position < 0 ? page.getWidth() : 0);
                page.setPivotY(page.getHeight() / 2f);
                page.setRotationY(90 * position);
            }),
            new ColumnOption("Rotate", (page, position) -> {
                page.setPivotX(page.getWidth() / 2f);
                page.setPivotY(page.getHeight());
                page.setRotation(-15 * position);
            }),
            new ColumnOption("Flip", (page, position) -> {
                page.setTranslationX(-position * page.getWidth());
                page.setRotationY(180 * position);
                page.setVisibility(Math.abs(position) < 0.5f ? View.VISIBLE : View.INVISIBLE);
            }),
    };
}
