/*
 * Lists saved weather locations, labels the first row as auto-detected and fills each row from
 * cached weather. A row with no cached weather shows blanks and a default background, then starts
 * a fetch whose callback rebinds every row on the UI thread, so the next bind can find the cache.
 * swapItems and removeItem change the list and the rows together; a removal reports the removed
 * location to the listener. A row click passes its position to the listener.
 */
package ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import weather.WeatherRepository;
import ui.binding.ItemWeatherLocationBinding;

import com.ralrefen.openlauncher.activity.WeatherLocationActivity;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

@SuppressLint("NotifyDataSetChanged")
public class WeatherLocationAdapter extends RecyclerView.Adapter<WeatherLocationAdapter.LocationViewHolder> {
    private ArrayList<LocationWeather> locations = new ArrayList<>();
    private WeatherLocationActivity activity;
    private WeatherLocationListener listener;

    public WeatherLocationAdapter(WeatherLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<LocationWeather> getLocations() {
        return locations;
    }

    public void swapItems(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Both positions are read before the move notice, which already counts in the pending
        // move, so the list makes the same move as the rows.
        int from = source.getBindingAdapterPosition(), to = target.getBindingAdapterPosition();
        notifyItemMoved(from, to);
        // With A B C D, moving from 1 to 3 removes B to leave A C D, then inserts it at 3 to give
        // A C D B, the same as the row move.
        locations.add(to, locations.remove(from));
    }

    public void removeItem(RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        // A holder no longer bound (-1) or an index past the end removes nothing.
        if (position >= 0 && locations.size() > position) {
            LocationWeather item = locations.get(position);
            // Removed before the notice, so the item count already matches when RecyclerView
            // handles the removal; the listener then gets the removed object.
            locations.remove(position);
            notifyItemRemoved(position);
            if (listener != null) {
                listener.onLocationRemoved(item);
            }
        }
    }

    public void setListener(WeatherLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder viewHolder, int position) {
        LocationWeather item = locations.get(position);

        // Whatever location sits at index 0 gets the suffix, including one that swapItems moved
        // there.
        if (position == 0) {
            viewHolder.binding.name.setText(item.getName() + " - " + activity.getString(R.string.location_weather_auto_detect));
        } else {
            viewHolder.binding.name.setText(item.getName());
        }

        viewHolder.binding.address.setText(item.getAddress());

        WeatherData.CurrentData weather = WeatherRepository.getCachedWeather(activity, item.getId());
        if (weather != null) {
            // Capitalizes only the first letter of the first weather entry's description, so
            // "light rain" becomes "Light rain".
            viewHolder.binding.description.setText(weather.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + weather.getWeather().get(0).getDescription().substring(1));
            viewHolder.binding.temperature.setText(weather.getMain().getTemp() + "°");
            viewHolder.binding.temperatureRange.setText("H:" + weather.getMain().getTemp_max() + "° L:" + weather.getMain().getTemp_min() + "°");
            viewHolder.binding.icon.setBackgroundResource((weather.getWeather().get(0).getBGImageSmall()));
        } else {
            viewHolder.binding.description.setText("");
            viewHolder.binding.temperatureRange.setText("");
            viewHolder.binding.temperature.setText("");
            viewHolder.binding.icon.setBackgroundResource(R.drawable.weather_bg_small);
            // Each bind without a cache starts its own fetch, and each callback rebinds all rows;
            // a row that is still uncached when rebound starts another fetch.
            WeatherRepository.fetchWeather(activity, item, new WeatherRepository.LoadCallback() {
                @Override
                public void onWeatherLoaded(WeatherData.CurrentData newWeather) {
                    // RecyclerView notifications must run on the main thread; runOnUiThread posts
                    // there, or runs at once when already on it.
                    activity.runOnUiThread(this::notifyChanged);
                }

                // Lets the method reference above reach the adapter's notifyDataSetChanged from
                // inside the anonymous callback.
                private void notifyChanged() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationViewHolder(ItemWeatherLocationBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    class LocationViewHolder extends RecyclerView.ViewHolder {
        private ItemWeatherLocationBinding binding;

        public LocationViewHolder(ItemWeatherLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A stale position (-1) or one past the end sends nothing to the listener.
                    if (getBindingAdapterPosition() < 0 || locations.size() <= getBindingAdapterPosition()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onLocationSelected(getBindingAdapterPosition());
                    }
                }
            });
        }
    }
}
