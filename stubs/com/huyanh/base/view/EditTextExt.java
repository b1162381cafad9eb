// Replacement for the maker's unpublished library: an EditText drawn in the app's font
// (BaseTypeface).
package com.huyanh.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.huyanh.base.dao.BaseTypeface;

public class EditTextExt extends AppCompatEditText {
    public EditTextExt(Context context) {
        super(context);
        setTypeface(BaseTypeface.getRegular());
    }

    public EditTextExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(BaseTypeface.getRegular());
    }

    public EditTextExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(BaseTypeface.getRegular());
    }
}
