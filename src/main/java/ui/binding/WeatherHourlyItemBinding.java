/*
 * Inflates one hourly forecast item with a LinearLayout root and binds its icon and its pop, temp
 * and time texts. inflate inflates detached and optionally adds the root to the parent before
 * handing it to bind, which checks the four ids in order and throws naming the first not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class WeatherHourlyItemBinding {
    private final LinearLayout rootView;

    public final ImageView icon;

    public final TextViewExt pop;

    public final TextViewExt temp;

    public final TextViewExt time;

    private WeatherHourlyItemBinding(
            LinearLayout rootView,
            ImageView icon,
            TextViewExt pop,
            TextViewExt temp,
            TextViewExt time) {
        this.rootView = rootView;
        this.icon = icon;
        this.pop = pop;
        this.temp = temp;
        this.time = time;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WeatherHourlyItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent true calls addView on parent, so a null parent is only valid with false.
        View root = inflater.inflate(R.layout.activity_weather_hourly_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WeatherHourlyItemBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView icon = ViewFinder.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The ids are checked in the order ivIcon, tvPop, tvTemp, tvTime; that order picks the
            // id the error names when more than one is absent.
            id = R.id.tvPop;
            TextViewExt pop = ViewFinder.findChildViewById(rootView, id);
            if (pop == null) {
                break missingId;
            }

            id = R.id.tvTemp;
            TextViewExt temp = ViewFinder.findChildViewById(rootView, id);
            if (temp == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextViewExt time = ViewFinder.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so this binding fits only layouts rooted in one.
            return new WeatherHourlyItemBinding((LinearLayout) rootView, icon, pop, temp, time);
        }
        // id holds the failing lookup here, e.g. R.id.tvTime when the first three are found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
