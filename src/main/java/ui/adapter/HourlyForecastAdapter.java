/*
 * Binds hourly weather entries into rows showing an hour label, an icon, the temperature and the
 * precipitation chance. An entry whose time is 0 is labelled with the "now" string. All other
 * entries are formatted in the location's zone, built from an offset in seconds. Errors while
 * binding a row are logged and leave that row partly filled.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.WeatherData;
import com.bumptech.glide.Glide;
import com.launcher.launcher2022.R;

import java.util.ArrayList;
import java.util.SimpleTimeZone;

import util.AppLogger;
import util.DimenUtils;
import ui.binding.WeatherHourlyItemBinding;

public class HourlyForecastAdapter extends RecyclerView.Adapter<HourlyForecastAdapter.HourlyViewHolder> {

    private Context context;

    /**
     * Read directly by `getItemCount` and binding, so changes made from outside show only after
     * the adapter is notified.
     */
    public ArrayList<WeatherData.Hourly> hourly = new ArrayList<>();

    private int timezoneOffset;

    public HourlyForecastAdapter(Context context, ArrayList<WeatherData.Hourly> hourly, int timezoneOffset) {
        this.context = context;
        this.hourly = hourly;
        this.timezoneOffset = timezoneOffset;
    }

    @Override
    public int getItemCount() {
        return hourly.size();
    }

    @Override
    public void onBindViewHolder(HourlyViewHolder viewHolder, int position) {
        WeatherData.Hourly hourly = this.hourly.get(position);
        try {
            // A `dt` of 0 gets the localized "now" text instead of a clock time.
            if(hourly.getDt() == 0) {
                viewHolder.binding.time.setText(R.string.now);
            } else {
                // The offset in seconds times 1000 gives the zone's milliseconds, and `dt` in
                // seconds times `1000L` gives the instant. The "kk" pattern is passed to the
                // formatter.
                viewHolder.binding.time.setText(DimenUtils.formatTime(new SimpleTimeZone(timezoneOffset*1000, "GMT"), hourly.getDt() * 1000L, "kk"));
            }
            // Only the first weather condition supplies the icon. An empty condition list throws
            // and ends binding for this row.
            Glide.with(context).load(hourly.getWeather().get(0).getIcon()).into(viewHolder.binding.icon);
            viewHolder.binding.temp.setText(hourly.getMain().getTemp() + "°");
            // A chance of 0 hides the label. Otherwise the raw value is shown with a percent sign,
            // so 30 gives "30%".
            if(hourly.getPop() == 0) {
                viewHolder.binding.pop.setVisibility(View.GONE);
            } else {
                viewHolder.binding.pop.setVisibility(View.VISIBLE);
                viewHolder.binding.pop.setText(hourly.getPop() + "%");
            }
        } catch (Exception e) {
            AppLogger.logException("weather hourly", e);
        }
    }

    @Override
    public HourlyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HourlyViewHolder(WeatherHourlyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class HourlyViewHolder extends RecyclerView.ViewHolder {
        private WeatherHourlyItemBinding binding;
        private HourlyViewHolder(WeatherHourlyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
