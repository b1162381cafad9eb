/*
 * Inflates an item holding battery, photo and weather LinearLayouts inside a LinearLayout root and
 * binds those three. inflate inflates detached, adds the root to the parent only when asked, then
 * calls bind. bind checks llBattery, llPhoto and llWeather in that order and throws naming the
 * first missing one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class WidgetChooseDefaultBinding {
    private final LinearLayout rootView;

    public final LinearLayout batteryLayout;

    public final LinearLayout photoLayout;

    public final LinearLayout weatherLayout;

    private WidgetChooseDefaultBinding(
            LinearLayout rootView,
            LinearLayout batteryLayout,
            LinearLayout photoLayout,
            LinearLayout weatherLayout) {
        this.rootView = rootView;
        this.batteryLayout = batteryLayout;
        this.photoLayout = photoLayout;
        this.weatherLayout = weatherLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WidgetChooseDefaultBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_widget_choose_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetChooseDefaultBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.llBattery;
            LinearLayout batteryLayout = ViewFinder.findChildViewById(rootView, id);
            if (batteryLayout == null) {
                break missingId;
            }

            id = R.id.llPhoto;
            LinearLayout photoLayout = ViewFinder.findChildViewById(rootView, id);
            if (photoLayout == null) {
                break missingId;
            }

            id = R.id.llWeather;
            LinearLayout weatherLayout = ViewFinder.findChildViewById(rootView, id);
            if (weatherLayout == null) {
                break missingId;
            }

            // All four arguments are LinearLayouts, so passing them in the wrong order would still
            // compile; they must follow the constructor's parameter order.
            return new WidgetChooseDefaultBinding((LinearLayout) rootView, batteryLayout, photoLayout,
                    weatherLayout);
        }
        // Only the break path reaches here; with llPhoto missing, id is R.id.llPhoto and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
