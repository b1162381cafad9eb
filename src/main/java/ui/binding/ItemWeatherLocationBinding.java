/*
 * Binds a saved weather location row's icon, name, address, description, temperature and
 * temperature range to typed fields over its RelativeLayout root. The six views are found by
 * ivIcon, tvName, tvAddress, tvDescription, tvTemperature and tvTemperatureRange, in that order,
 * and bind throws for the first one absent, so a returned binding has every field set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for the item_weather_location layout (a saved weather location row).
 */
public final class ItemWeatherLocationBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextViewExt name;

    @NonNull
    public final TextViewExt address;

    @NonNull
    public final TextViewExt description;

    @NonNull
    public final TextViewExt temperature;

    @NonNull
    public final TextViewExt temperatureRange;

    private ItemWeatherLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon, @NonNull TextViewExt name, @NonNull TextViewExt address, @NonNull TextViewExt description, @NonNull TextViewExt temperature, @NonNull TextViewExt temperatureRange) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.address = address;
        this.description = description;
        this.temperature = temperature;
        this.temperatureRange = temperatureRange;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeatherLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeatherLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the row itself; attaching is done next when asked.
        View root = inflater.inflate(R.layout.item_weather_location, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeatherLocationBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this labeled block; only the final return leaves it any
        // other way.
        missingId:
        {
            id = R.id.ivIcon;
            ImageView icon = ViewFinder.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextViewExt name = ViewFinder.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextViewExt address = ViewFinder.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            // The fourth of six checks; missing here means ivIcon, tvName and tvAddress were
            // already found.
            id = R.id.tvDescription;
            TextViewExt description = ViewFinder.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tvTemperature;
            TextViewExt temperature = ViewFinder.findChildViewById(rootView, id);
            if (temperature == null) {
                break missingId;
            }

            // Last lookup: if only tvTemperatureRange is absent, id stays at it and the exception
            // names it.
            id = R.id.tvTemperatureRange;
            TextViewExt temperatureRange = ViewFinder.findChildViewById(rootView, id);
            if (temperatureRange == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, throwing ClassCastException if it is some other
            // view.
            return new ItemWeatherLocationBinding((RelativeLayout) rootView, icon, name, address, description, temperature, temperatureRange);
        }
        // id holds the failed lookup's id, turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
