package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The right side panel of Home: the apps grouped by category.
 */
public class AppLibrary extends FrameLayout {

    public AppLibrary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
    }

    public void reloadApps(boolean scrollToTop) {
    }
}
