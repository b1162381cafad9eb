/*
 * Inflates one row of a daily forecast list and binds its icon, its icon layout, and its date,
 * pop, status and temp texts. Only the three-argument inflate exists; it inflates detached and
 * attaches by hand when asked. bind looks up the six ids in order and throws on the first absent
 * one, naming its resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class WeatherDailyItemBinding {
    private final RelativeLayout rootView;

    public final ImageView icon;

    public final LinearLayout iconLayout;

    public final TextViewExt date;

    public final TextViewExt pop;

    public final TextViewExt status;

    public final TextViewExt temp;

    private WeatherDailyItemBinding(
            RelativeLayout rootView,
            ImageView icon,
            LinearLayout iconLayout,
            TextViewExt date,
            TextViewExt pop,
            TextViewExt status,
            TextViewExt temp) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconLayout = iconLayout;
        this.date = date;
        this.pop = pop;
        this.status = status;
        this.temp = temp;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static WeatherDailyItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attaching stays off; attachToParent true then
        // adds the row via addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_weather_daily_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WeatherDailyItemBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView icon = ViewFinder.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // llIcon is checked right after ivIcon; a row missing both reports ivIcon, since the
            // first break wins.
            id = R.id.llIcon;
            LinearLayout iconLayout = ViewFinder.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextViewExt date = ViewFinder.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.tvPop;
            TextViewExt pop = ViewFinder.findChildViewById(rootView, id);
            if (pop == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextViewExt status = ViewFinder.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.tvTemp;
            TextViewExt temp = ViewFinder.findChildViewById(rootView, id);
            if (temp == null) {
                break missingId;
            }

            // Arguments follow the constructor order; date, pop, status and temp share a type, so
            // a swap would compile yet bind the wrong text.
            return new WeatherDailyItemBinding((RelativeLayout) rootView, icon, iconLayout, date, pop,
                    status, temp);
        }
        // Reached only through a break, when id holds the failing lookup, e.g. R.id.tvStatus if
        // the first four views are present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
