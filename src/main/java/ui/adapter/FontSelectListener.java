package ui.adapter;

import com.huyanh.base.dao.BaseTypeface;

/**
 * Told the font of the tapped row.
 */
public interface FontSelectListener {
    /**
     * Receives the style itself rather than a row index.
     */
    void onFontSelected(BaseTypeface.STYLE style);
}
