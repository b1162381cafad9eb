package ui.adapter;

import androidx.viewpager.widget.ViewPager;

/**
 * Told the page effect of the tapped option.
 */
public interface OptionSelectListener {
    /**
     * Receives a ViewPager.PageTransformer to apply to a pager's page changes.
     */
    void onOptionSelected(ViewPager.PageTransformer transformer);
}
