/*
 * Binds daily weather entries into rows showing the weekday, an icon, the low-high temperature
 * range, a description and the precipitation chance. Dates are shown in the location's own time
 * zone, built from an offset given in seconds. Each row is bound inside one try block, so a bad
 * entry is logged and its row is left partly filled.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.WeatherData;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;

import util.AppLogger;
import ui.binding.WeatherDailyItemBinding;

public class DailyForecastAdapter extends RecyclerView.Adapter<DailyForecastAdapter.DailyViewHolder> {

    private Context context;

    private ArrayList<WeatherData.Daily> daily = new ArrayList<>();

    /**
     * Offset from UTC in seconds. For example, 3600 means one hour ahead, which becomes 3 600 000
     * ms when the zone is built.
     */
    private int timezoneOffset;

    public DailyForecastAdapter(Context context, ArrayList<WeatherData.Daily> daily, int timezoneOffset) {
        this.context = context;
        this.daily = daily;
        this.timezoneOffset = timezoneOffset;
    }

    @Override
    public int getItemCount() {
        return daily.size();
    }

    @Override
    public void onBindViewHolder(DailyViewHolder viewHolder, int position) {
        WeatherData.Daily daily = this.daily.get(position);
        try {
            // timezoneOffset is in seconds and SimpleTimeZone wants milliseconds; the zone has no
            // daylight saving.
            Calendar current = Calendar.getInstance(new SimpleTimeZone(timezoneOffset*1000, "GMT"));
            // `getDt` is in seconds since the epoch. Multiplying by `1000L` keeps the arithmetic
            // in long, so large second counts do not overflow int.
            current.setTimeInMillis(daily.getDt() * 1000L);
            // Short weekday name in the device locale, for example "Mon" in English.
            viewHolder.binding.date.setText(current.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
            // Only the first weather condition is used. An empty condition list throws here, and
            // the rest of the row is skipped.
            Glide.with(context).load(daily.getWeather().get(0).getIcon()).into(viewHolder.binding.icon);
            viewHolder.binding.temp.setText(daily.getTemp().getMin() + "° - " + daily.getTemp().getMax() + "°");
            // Capitalises only the first character of the description.
            viewHolder.binding.status.setText(daily.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + daily.getWeather().get(0).getDescription().substring(1));
            // A chance of 0 hides the label. Any other value is shown as-is with a percent sign,
            // so 40 gives "40%".
            if(daily.getPop() == 0) {
                viewHolder.binding.pop.setVisibility(View.GONE);
            } else {
                viewHolder.binding.pop.setVisibility(View.VISIBLE);
                viewHolder.binding.pop.setText(daily.getPop() + "%");
            }
        } catch (Exception e) {
            AppLogger.logException("weather forecastDaily", e);
        }
    }

    @Override
    public DailyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DailyViewHolder(WeatherDailyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class DailyViewHolder extends RecyclerView.ViewHolder {
        private WeatherDailyItemBinding binding;
        private DailyViewHolder(WeatherDailyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
