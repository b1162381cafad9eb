package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralrefen.openlauncher.model.App;

/**
 * An app's icon alone, as the search rows show it.
 */
public class AppItemViewTiny extends ImageView {

    /**
     * Built from layout XML only; the constructor requires attributes.
     */
    public AppItemViewTiny(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Icon loading is left to the app itself; a null app throws here.
     */
    public void setApp(App app) {
        app.loadIconApp(this);
    }
}
