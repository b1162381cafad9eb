/*
 * Shows the weather page for one location, which is passed in through the arguments. On the first
 * view creation, `bindCachedData` fills every view from the repository cache at once and sets up
 * both lists. It then calls `loadData`, which keeps each fresh cached part and requests the stale
 * or missing current, forecast and air data. Each request's callback posts its view update to the
 * UI thread, and only while the fragment still has an activity. The `currentData` field is filled
 * from the cache or by the current-data callback. It feeds the listener and `updateCurrent`, and
 * it is added as the first hourly row when a forecast is shown.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.binding.WeatherPageBinding;

import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;
import com.launcher.launcher2022.R;

import ui.adapter.DailyForecastAdapter;
import ui.adapter.HourlyForecastAdapter;

import weather.WeatherRepository;

import util.AppLogger;

import app.ads.NativeAds;
import app.popup.AppPreferences;

public class WeatherFragment extends Fragment {

    private FrameLayout rootLayout;
    private WeatherPageBinding binding;
    private LocationWeather location;
    public WeatherData.CurrentData currentData;

    private WeatherListener listener;

    /**
     * Shows the progress bar. `updateCurrent`, `updateForecast` or a failure callback hides it
     * again. The three parts are handled independently, so some may come from the cache while
     * others load. Example: with a delay of 30 minutes the limit is 1800 s, so data from 1000 s
     * ago is kept and data from 2000 s ago is reloaded.
     */
    private void loadData() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // This local shadows the field. The field is set only when the cached value is used, or
        // later when the load callback succeeds.
        WeatherData.CurrentData currentData = WeatherRepository.getCurrent(getContext(), location.getId());
        WeatherData.Forecast forecast = WeatherRepository.getForecast(getContext(), location.getId());
        WeatherData.Air air = WeatherRepository.getAir(getContext(), location.getId());
        // Cached data older than the refresh delay is fetched again
        if (currentData != null && ((System.currentTimeMillis() / 1000L) - currentData.getDt()) >= AppPreferences.getInstance().getWeatherDelayTime() * 60L) {
            // All three parts go stale together, keyed on the current data's timestamp. getDt() is
            // in seconds and the delay in minutes.
            currentData = null;
            forecast = null;
            air = null;
        }
        if (currentData != null) {
            this.currentData = currentData;
            updateCurrent();
        } else {
            // On success the data is stored in the field before `updateCurrent` is posted, because
            // `updateCurrent` reads the field and not the callback argument.
            WeatherRepository.loadCurrent(getContext(), location, new WeatherRepository.LoadCallback() {
                @Override
                public void onFailure(String message, Exception exception) {
                    if (exception != null)
                        AppLogger.error("onFailure current " + message + " " + exception.getMessage());
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            binding.progressBar.setVisibility(View.GONE);
                            // Checked again inside the runnable because the fragment can detach
                            // between posting the update and running it.
                            if (getActivity() != null) {
                                ((WeatherActivity) getActivity()).showLocationError();
                            }
                        });
                }

                @Override
                public void onCurrent(WeatherData.CurrentData data) {
                    WeatherFragment.this.currentData = data;
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            updateCurrent();
                        });
                }
            });
        }
        if (forecast != null) {
            updateForecast(forecast);
        } else {
            // The forecast and current data load separately. If the forecast arrives before
            // `currentData` is set, the hourly list is built without the current-conditions row.
            WeatherRepository.loadForecast(getContext(), location, new WeatherRepository.LoadCallback() {
                @Override
                public void onFailure(String message, Exception exception) {
                    if (exception != null)
                        AppLogger.error("onFailure forecast " + message + " " + exception.getMessage());
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            binding.progressBar.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                ((WeatherActivity) getActivity()).showLocationError();
                            }
                        });
                }

                @Override
                public void onForecast(WeatherData.Forecast loaded) {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            updateForecast(loaded);
                        });
                }
            });
        }
        if (air != null) {
            updateAir(air);
        } else {
            // Only `onAir` is overridden here, and it calls `super.onAir` before posting the view
            // update.
            WeatherRepository.loadAir(getContext(), location, new WeatherRepository.LoadCallback() {
                @Override
                public void onAir(WeatherData.Air air) {
                    super.onAir(air);
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            updateAir(air);
                        });
                }
            });
        }
    }

    /**
     * Shows the numeric AQI and picks a message for values 1 to 5. For example, an AQI of 3 shows
     * "3" and the `slide_menu_weather_air_3` text. Any other value leaves the previous message in
     * place.
     */
    private void updateAir(WeatherData.Air air) {
        binding.airText.setText("" + air.getMain().getAqi());
        switch (air.getMain().getAqi()) {
            case 1:
                binding.airMsgText.setText(R.string.slide_menu_weather_air_1);
                break;
            case 2:
                binding.airMsgText.setText(R.string.slide_menu_weather_air_2);
                break;
            case 3:
                binding.airMsgText.setText(R.string.slide_menu_weather_air_3);
                break;
            case 4:
                binding.airMsgText.setText(R.string.slide_menu_weather_air_4);
                break;
            case 5:
                binding.airMsgText.setText(R.string.slide_menu_weather_air_5);
                break;
        }
    }

    /**
     * The listener is notified before any view is touched, so it gets the data even if the
     * formatting below throws. Each view set before a failing step keeps its new text. The failure
     * is caught and logged.
     */
    private void updateCurrent() {
        if (listener != null) {
            listener.onCurrentData(currentData);
        }
        try {
            binding.progressBar.setVisibility(View.GONE);

            binding.locationText.setText(currentData.getName());
            // Capitalises the first letter of the first weather description, so "light rain"
            // becomes "Light rain". An empty description or an empty weather list throws here, and
            // the catch below handles it.
            binding.statusText.setText(currentData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + currentData.getWeather().get(0).getDescription().substring(1));
            binding.tempText.setText(currentData.getMain().getTemp() + "°");
            binding.maxMinText.setText("H:" + currentData.getMain().getTemp_max() + "°  L:" + currentData.getMain().getTemp_min() + "°");
            binding.feelsLikeText.setText(currentData.getMain().getFeels_like() + "°");
            binding.windText.setText(currentData.getWind().getSpeed() + " km/h");
            binding.humText.setText(currentData.getMain().getHumidity() + "%");
            binding.pressText.setText(currentData.getMain().getPressure() + " hPa");
            // Visibility under 1000 is shown in metres, for example 800 becomes "800 m". From 1000
            // up it is divided by 1000 and shown in km.
            if (currentData.getVisibility() < 1000) {
                binding.visibilityText.setText(currentData.getVisibility() + " m");
            } else {
                binding.visibilityText.setText(currentData.getVisibility() / 1000 + " km");
            }
            binding.rainText.setText(currentData.getRainFall() + " mm");
            binding.sunriseText.setText(currentData.getSys().getSunrise());
            binding.sunsetText.setText(getString(R.string.slide_menu_weather_sun_set) + ": " + currentData.getSys().getSunset());
        } catch (Exception ex) {
            AppLogger.logException("weather", ex);
        }
    }

    /**
     * Builds new adapters every time it is called. The layout managers are expected to be set
     * already by `bindCachedData`.
     */
    private void updateForecast(WeatherData.Forecast forecast) {
        binding.progressBar.setVisibility(View.GONE);
        //hourly
        if (binding != null) {
            HourlyForecastAdapter adapter = new HourlyForecastAdapter(getContext(), forecast.getHourly(), forecast.getTimeZone());
            if (currentData != null) {
                // The current conditions go in as the first hourly entry with a time of 0L, ahead
                // of the forecast hours.
                adapter.hourly.add(0, new WeatherData.Hourly(0L, currentData.getMain(), currentData.getWeather()));
            }
            binding.hourlyList.setAdapter(adapter);
        }
        //daily
        if (binding != null) {
            DailyForecastAdapter dailyForecastAdapter = new DailyForecastAdapter(getContext(), forecast.getDaily(), forecast.getTimeZone());
            binding.dailyList.setAdapter(dailyForecastAdapter);
        }
    }

    /**
     * The location travels in the arguments under "object" so that `onCreate` can read it back
     * after the fragment is recreated. The listener is not kept there and has to be set again with
     * `setListener`.
     */
    public static WeatherFragment newInstance(LocationWeather location) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", location);
        WeatherFragment fragment = new WeatherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(WeatherListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the views from the cached weather data, then refreshes it.
     */
    private void bindCachedData() {

        // The cache is read here with no age check, so stale data is shown until `loadData`
        // replaces it.
        currentData = WeatherRepository.getCurrent(getContext(), location.getId());
        if (currentData != null) {
            binding.locationText.setText(currentData.getName());
            binding.statusText.setText(currentData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + currentData.getWeather().get(0).getDescription().substring(1));
            binding.tempText.setText(currentData.getMain().getTemp() + "°");
            binding.maxMinText.setText("H:" + currentData.getMain().getTemp_max() + "°  L:" + currentData.getMain().getTemp_min() + "°");
            binding.feelsLikeText.setText(currentData.getMain().getFeels_like() + "°");
            binding.windText.setText(currentData.getWind().getSpeed() + " km/h");
            binding.humText.setText(currentData.getMain().getHumidity() + "%");
            binding.pressText.setText(currentData.getMain().getPressure() + " hPa");
            if (currentData.getVisibility() < 1000) {
                binding.visibilityText.setText(currentData.getVisibility() + " m");
            } else {
                binding.visibilityText.setText(currentData.getVisibility() / 1000 + " km");
            }
            binding.rainText.setText(currentData.getRainFall() + " mm");
            if (listener != null) {
                // The listener is told about cached data here, and again when `updateCurrent` runs
                // later.
                listener.onCurrentData(currentData);
            }
            binding.sunriseText.setText(currentData.getSys().getSunrise());
            binding.sunsetText.setText(getString(R.string.slide_menu_weather_sun_set) + ": " + currentData.getSys().getSunset());
        }
        WeatherData.Air air = WeatherRepository.getAir(getContext(), location.getId());
        if (air != null) {
            binding.airText.setText("" + air.getMain().getAqi());
            switch (air.getMain().getAqi()) {
                case 1:
                    binding.airMsgText.setText(R.string.slide_menu_weather_air_1);
                    break;
                case 2:
                    binding.airMsgText.setText(R.string.slide_menu_weather_air_2);
                    break;
                case 3:
                    binding.airMsgText.setText(R.string.slide_menu_weather_air_3);
                    break;
                case 4:
                    binding.airMsgText.setText(R.string.slide_menu_weather_air_4);
                    break;
                case 5:
                    binding.airMsgText.setText(R.string.slide_menu_weather_air_5);
                    break;
            }
        } else {
            // With no cached air data, both air views are cleared.
            binding.airText.setText("");
            binding.airMsgText.setText("");
        }
        // The layout managers are set only here, once per binding, and both list updates depend on
        // them.
        binding.hourlyList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.hourlyList.setHasFixedSize(true);
        binding.dailyList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dailyList.setHasFixedSize(true);
        WeatherData.Forecast forecast = WeatherRepository.getForecast(getContext(), location.getId());
        if (forecast != null) {
            // init() is called before getHourly()/getDaily() are read.
            forecast.init();
            HourlyForecastAdapter adapter = new HourlyForecastAdapter(getContext(), forecast.getHourly(), forecast.getTimeZone());
            if (currentData != null) {
                adapter.hourly.add(0, new WeatherData.Hourly(0L, currentData.getMain(), currentData.getWeather()));
            }
            binding.hourlyList.setAdapter(adapter);
            DailyForecastAdapter dailyForecastAdapter = new DailyForecastAdapter(getContext(), forecast.getDaily(), forecast.getTimeZone());
            binding.dailyList.setAdapter(dailyForecastAdapter);
        }
        // Runs last, so the cached values are already on screen while the progress bar shows and
        // the fresh data loads.
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before `onCreateView`, which uses `location.getId()`. If the fragment was
        // built without `newInstance`, `getArguments()` is null and this line throws.
        location = (LocationWeather) getArguments().get("object");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLogger.info("onCreateView FragmentWeather " + binding);
        // The reused binding root is detached from the old wrapper before it is added to a new
        // one.
        if (rootLayout != null) {
            rootLayout.removeAllViews();
            rootLayout = null;
        }
        rootLayout = new FrameLayout(getActivity());
        // The ad, the cached data and the refresh load all happen only on the first inflation. A
        // recreated view reuses the same binding as it is.
        if (binding == null) {
            binding = WeatherPageBinding.inflate(inflater, container, false);

            // The page's native ad slot, keyed by the location id plus "_w".
            NativeAds.showSingleNativeAd(getActivity(), binding.nativeAd, location.getId() + "_w");

            bindCachedData();
        }
        rootLayout.addView(binding.getRoot());
        return rootLayout;
    }
}
