package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.widget.SMChild;

/**
 * The left side panel of Home: search, suggested apps, contacts and its widgets.
 */
public class SlideMenuNew extends FrameLayout {

    public SlideMenuNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SMChild getSmChild() {
        return null;
    }

    public void reload() {
    }
}
