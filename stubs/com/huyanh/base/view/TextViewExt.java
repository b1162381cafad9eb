// Replacement for the maker's unpublished library: a TextView drawn in the app's font
// (BaseTypeface), with a theme's style and weight applied by setThemeTypeface_.
package com.huyanh.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.huyanh.base.dao.BaseTypeface;

public class TextViewExt extends AppCompatTextView {
    public TextViewExt(Context context) {
        super(context);
        applyAppFont();
    }

    public TextViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAppFont();
    }

    public TextViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAppFont();
    }

    /** The app's regular face, keeping a bold or italic textStyle from the layout. */
    private void applyAppFont() {
        Typeface typeface = getTypeface();
        setTypeface(BaseTypeface.getRegular(), typeface == null ? Typeface.NORMAL : typeface.getStyle());
    }

    /**
     * Applies a theme's font: the STYLE named by style (the default style when it names none) in
     * weight 0 regular, 1 medium, 2 thin, 5 bold or 6 italic; any other weight is regular.
     */
    public void setThemeTypeface_(String style, int weight) {
        BaseTypeface.STYLE font = BaseTypeface.STYLE.Roboto;
        for (BaseTypeface.STYLE s : BaseTypeface.STYLE.values()) {
            if (s.name().equals(style)) font = s;
        }
        switch (weight) {
            case 1:
                setTypeface(font.getMedium());
                break;
            case 2:
                setTypeface(font.getThin());
                break;
            case 5:
                setTypeface(font.getBold());
                break;
            case 6:
                setTypeface(font.getItalic());
                break;
            default:
                setTypeface(font.getRegular());
        }
    }
}
