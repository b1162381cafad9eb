package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.popup.AppPreferences;

/**
 * A copy of a pressed icon that Home zooms over the dimmed screen while the item popup opens.
 */
public class IconPreview extends ImageView {

    public IconPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppItemView(AppItemView appItemView) {
        // The layout params must already exist, so the preview has to be inside a layout. It
        // becomes a square of the base icon size.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = params.height = AppPreferences.getInstance().getBaseIconSize();
        setLayoutParams(params);
        // The same drawable object as the cell's. AppItemView resets its bounds on every draw.
        setImageDrawable(appItemView.getIcon());
    }
}
