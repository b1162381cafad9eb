/*
 * Pairs a label with a ViewPager.PageTransformer. The options array lists the effects in
 * stored-index order, so inserting or reordering entries changes which effect a saved index
 * selects. Each transformer receives the page's offset from the centre: 0 when centred, -1 or 1
 * when one page away.
 */
package app.popup;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The desktop's page effects, in the order their index is stored, and the shown/hidden state of
 * an app in the hidden-apps list.
 */
public class PageEffect {
    public enum State {Gone, Visible}

    private final String label;
    private final ViewPager.PageTransformer value;

    public PageEffect(String label, ViewPager.PageTransformer value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public ViewPager.PageTransformer getValue() {
        return value;
    }

    public static final PageEffect[] options = {
            new PageEffect("Default", (page, position) -> {
            }),
            new PageEffect("Fade", (page, position) -> {
                // Cancelling the slide keeps the pages stacked in place so that they crossfade.
                // For example, at position 0.25 the alpha is 0.75.
                page.setTranslationX(-position * page.getWidth());
                page.setAlpha(1 - Math.min(1f, Math.abs(position)));
            }),
            new PageEffect("Zoom", (page, position) -> {
                // Pages shrink by up to 30%. At position ±0.5 the scale is 0.85, and from one page
                // away onward it stays at 0.7.
                float scale = 1 - Math.min(1f, Math.abs(position)) * 0.3f;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }),
            new PageEffect("Cube", (page, position) -> {
                page.setPivotX(position < 0 ? page.getWidth() : 0);
                page.setPivotY(page.getHeight() / 2f);
                page.setRotationY(90 * position);
            }),
            new PageEffect("Rotate", (page, position) -> {
                page.setPivotX(page.getWidth() / 2f);
                page.setPivotY(page.getHeight());
                page.setRotation(-15 * position);
            }),
            new PageEffect("Flip", (page, position) -> {
                page.setTranslationX(-position * page.getWidth());
                page.setRotationY(180 * position);
                page.setVisibility(Math.abs(position) < 0.5f ? View.VISIBLE : View.INVISIBLE);
            }),
    };
}
