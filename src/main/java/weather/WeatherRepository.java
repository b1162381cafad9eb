/*
 * Fetches current weather, forecast and air quality for a stored location over HTTP, and searches
 * for places. load sends the request with the location's coordinates and the units setting, and on
 * a successful answer stores the raw body in a SharedPreferences file before parsing it and
 * handing it to the caller's callback. The getters read that file back, but only while the stored
 * coordinates prefix still matches the location's current ones in the database. Every callback
 * runs on the HTTP client's thread, not the main thread.
 */
package weather;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.SearchLocation;
import com.ralrefen.openlauncher.model.WeatherData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import app.popup.AppPreferences;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads weather, forecast and air quality for a location, and finds places, from the weather API
 * over the app's HTTP client, off the UI thread. The last answers are kept per location id, with the
 * coordinates they are for, and served as the cache; the force-update setting empties it once.
 */
public class WeatherRepository {
    /**
     * One shared Gson instance serves every parse in this class.
     */
    private static final Gson GSON = new Gson();
    /** The API's unit names, by the units setting: 0 Celsius, 1 Fahrenheit, 2 Kelvin. */
    private static final String[] UNITS = {"metric", "imperial", "standard"};

    /**
     * Receives the outcome of searchLocation: onSuccess with at least one place, or onFailure with
     * a message.
     */
    public interface SearchCallback {
        void onSuccess(ArrayList<SearchLocation> locations);

        void onFailure(String message);
    }

    /**
     * A class with empty defaults, not an interface, so callers override only the events they
     * need; onFailure gets a null exception when the server answered with an error code.
     */
    public static class LoadCallback {
        public void onFailure(String message, Exception exception) {
        }

        public void onCurrent(WeatherData.CurrentData data) {
        }

        public void onForecast(WeatherData.Forecast forecast) {
        }

        public void onAir(WeatherData.Air air) {
        }

        public void onWeatherLoaded(WeatherData.CurrentData data) {
        }
    }

    /**
     * The weather API's address: the "weather.api" setting, else the weather stand-in's port on
     * this machine.
     */
    private static String baseUrl() {
        return System.getProperty("weather.api", "http://localhost:8642");
    }

    /**
     * Clearing happens at most once per set flag: the flag is reset before the clear, so later
     * calls keep the cache.
     */
    private static SharedPreferences cache(Context context) {
        SharedPreferences cache = context.getSharedPreferences("weather_cache", Context.MODE_PRIVATE);
        if (AppPreferences.getInstance().isWeatherForceUpdate()) {
            AppPreferences.getInstance().setWeatherForceUpdate(false);
            cache.edit().clear().apply();
        }
        return cache;
    }

    /** The place an answer is for: a location whose coordinates changed needs a new one. */
    private static String place(LocationWeather location) {
        // E.g. latitude 51.5 and longitude -0.12 give "51.5,-0.12\n"; the newline ends the prefix
        // so the JSON after it can be split off by length.
        return location.getLatitude() + "," + location.getLongitude() + "\n";
    }

    private static <T> T cached(Context context, String id, Class<T> type) {
        // The key is the type's simple name plus the id, e.g. "Forecast" and "7" give "Forecast7",
        // so the three kinds of answer for one location never overwrite each other.
        String entry = cache(context).getString(type.getSimpleName() + id, "");
        LocationWeather location = Application.getInstance().getDatabase().getLocationWeather(id);
        // Null when the location is gone from the database, when nothing is stored, or when the
        // coordinates changed since the answer was saved.
        if (location == null || !entry.startsWith(place(location))) return null;
        // Drops the place prefix and parses only the JSON body that follows it.
        return GSON.fromJson(entry.substring(place(location).length()), type);
    }

    public static WeatherData.CurrentData getCurrent(Context context, String id) {
        return cached(context, id, WeatherData.CurrentData.class);
    }

    public static WeatherData.CurrentData getCachedWeather(Context context, String id) {
        return getCurrent(context, id);
    }

    public static WeatherData.Forecast getForecast(Context context, String id) {
        return cached(context, id, WeatherData.Forecast.class);
    }

    public static WeatherData.Forecast getCachedForecast(Context context, String id) {
        return getForecast(context, id);
    }

    public static WeatherData.Air getAir(Context context, String id) {
        return cached(context, id, WeatherData.Air.class);
    }

    private static void get(String url, Callback callback) {
        // enqueue runs the call asynchronously and returns at once; the Callback methods run later
        // on the client's worker thread.
        Application.getInstance().getHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }

    /** Asks the API, keeps a good answer in the cache, then hands it on. */
    private static <T> void load(Context context, String path, LocationWeather location, Class<T> type,
                                 LoadCallback callback, Consumer<T> deliver) {
        get(baseUrl() + path + "?lat=" + location.getLatitude() + "&lon=" + location.getLongitude()
                + "&units=" + UNITS[AppPreferences.getInstance().getWeatherUnits()], new Callback() {
            // Network failures such as a timeout or an unreachable host arrive here with the
            // IOException.
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.getMessage(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response, and with it the body, on every path,
                // including the early return.
                try (Response answer = response) {
                    // The body is read before the status check so the error text below can include
                    // what the server sent.
                    String body = answer.body().string();
                    if (!answer.isSuccessful()) {
                        // A non-2xx answer is passed on as code and body, e.g. "401 {...}", with
                        // no exception, and nothing is cached.
                        callback.onFailure(answer.code() + " " + body, null);
                        return;
                    }
                    T data = GSON.fromJson(body, type);
                    // Stores the raw body rather than the parsed object, behind the place prefix
                    // that cached() checks.
                    cache(context).edit().putString(type.getSimpleName() + location.getId(), place(location) + body).apply();
                    AppPreferences.getInstance().setLastWeatherUpdateTime(System.currentTimeMillis());
                    // Runs after caching, so a getter called from this callback already sees the
                    // new answer; an exception thrown by deliver is caught below and reported as a
                    // failure.
                    deliver.accept(data);
                } catch (Exception e) {
                    callback.onFailure(e.getMessage(), e);
                }
            }
        });
    }

    public static void loadCurrent(Context context, LocationWeather location, LoadCallback callback) {
        // The current answer is given twice, to onCurrent and then to onWeatherLoaded, so either
        // override receives it.
        load(context, "/data/2.5/weather", location, WeatherData.CurrentData.class, callback, data -> {
            callback.onCurrent(data);
            callback.onWeatherLoaded(data);
        });
    }

    public static void fetchWeather(Context context, LocationWeather location, LoadCallback callback) {
        loadCurrent(context, location, callback);
    }

    public static void loadForecast(Context context, LocationWeather location, LoadCallback callback) {
        // Forecast answers are delivered to onForecast only; onWeatherLoaded is not called.
        load(context, "/data/2.5/forecast", location, WeatherData.Forecast.class, callback, callback::onForecast);
    }

    public static void loadAir(Context context, LocationWeather location, LoadCallback callback) {
        // Air answers go to onAir only.
        load(context, "/data/2.5/air_pollution", location, WeatherData.Air.class, callback, callback::onAir);
    }

    /** Places matching the query; none found is a failure. */
    public static void searchLocation(String q, SearchCallback callback) {
        get(baseUrl() + "/geo/1.0/direct?limit=5&q=" + q, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure passes only the message; SearchCallback has no exception
                // parameter.
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    // An unsuccessful status is handled like an empty result; Gson gives null for
                    // an empty body, which the next check also catches.
                    SearchLocation[] found = answer.isSuccessful() ? GSON.fromJson(answer.body().string(), SearchLocation[].class) : null;
                    if (found == null || found.length == 0) {
                        callback.onFailure("no place " + q);
                    } else {
                        // Copied into a new ArrayList because Arrays.asList is fixed-size.
                        callback.onSuccess(new ArrayList<>(Arrays.asList(found)));
                    }
                } catch (Exception e) {
                    // A parse error or a reading failure becomes an ordinary failure with the
                    // exception's message.
                    callback.onFailure(e.getMessage());
                }
            }
        });
    }
}
