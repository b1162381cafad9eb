/*
 * Models the weather API's JSON answers as plain classes that Gson fills, with derived values
 * computed in the getters. Current weather combines Main, Wind, Rain and Sys. The forecast is a
 * flat list of Hourly steps that Forecast.init folds into Daily summaries by local calendar day,
 * using the city's offset from UTC in seconds. Weather maps an icon code to one of four picture
 * sets, and Air exposes the first air-quality reading.
 */
package com.ralrefen.openlauncher.model;

import com.google.gson.annotations.SerializedName;
import com.launcher.launcher2022.R;

import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;

import util.DimenUtils;

/**
 * The weather API's answers, read with Gson: current weather, the 3-hourly forecast and air
 * quality. Temperatures come in the unit asked for and are shown rounded.
 */
public class WeatherData {

    /**
     * timezone is the location's offset from UTC in seconds, which getSys hands to Sys for clock
     * formatting.
     */
    public static class CurrentData {
        private long dt;
        private String name;
        /**
         * Starts empty, so when Gson builds the object through its no-argument constructor and the
         * answer has no weather array, callers get an empty list instead of null.
         */
        private List<Weather> weather = new ArrayList<>();
        private Main main;
        private Wind wind;
        private int visibility;
        private Rain rain;
        private Sys sys;
        private int timezone;

        public long getDt() {
            return dt;
        }

        public String getName() {
            return name;
        }

        public List<Weather> getWeather() {
            return weather;
        }

        public Main getMain() {
            return main;
        }

        public Wind getWind() {
            return wind;
        }

        public int getVisibility() {
            return visibility;
        }

        /**
         * When the answer carries no rain block, the rainfall counts as 0.
         */
        public double getRainFall() {
            return rain == null ? 0 : rain.lastHour;
        }

        public Sys getSys() {
            // Sys.timezone is transient and absent from Sys's own JSON, so it is copied in here on
            // every call. A Sys reached any other way formats sunrise and sunset at offset 0.
            sys.timezone = timezone;
            return sys;
        }
    }

    public static class Main {
        private double temp;
        private double feels_like;
        private double temp_min;
        private double temp_max;
        private int pressure;
        private int humidity;

        /**
         * Math.round rounds halves upward: 21.5 gives 22, and -3.5 gives -3.
         */
        public long getTemp() {
            return Math.round(temp);
        }

        public long getFeels_like() {
            return Math.round(feels_like);
        }

        public long getTemp_min() {
            return Math.round(temp_min);
        }

        public long getTemp_max() {
            return Math.round(temp_max);
        }

        public int getPressure() {
            return pressure;
        }

        public int getHumidity() {
            return humidity;
        }
    }

    public static class Wind {
        private double speed;

        public double getSpeed() {
            return speed;
        }
    }

    public static class Rain {
        /**
         * The JSON key "1h" is not a legal Java name, so it is mapped onto this field.
         */
        @SerializedName("1h")
        private double lastHour;
    }

    /** Sunrise and sunset as clock times of the location. */
    public static class Sys {
        private long sunrise;
        private long sunset;
        /**
         * Gson skips transient fields, so this value only ever comes from CurrentData.getSys.
         */
        private transient int timezone;

        public String getSunrise() {
            // Both values are in seconds and are scaled to milliseconds. For example, a timezone
            // of 3600 with a sunrise at 05:30 UTC gives "06:30".
            return DimenUtils.formatTime(new SimpleTimeZone(timezone * 1000, "GMT"), sunrise * 1000L, "HH:mm");
        }

        public String getSunset() {
            return DimenUtils.formatTime(new SimpleTimeZone(timezone * 1000, "GMT"), sunset * 1000L, "HH:mm");
        }
    }

    /** A condition; its icon code ("01d", "10n"...) picks the pictures. */
    public static class Weather {
        /**
         * Indexed by condition(): 0 clear, 1 clouds, 2 rain, 3 snow. BACKGROUNDS must keep the
         * same order.
         */
        private static final int[] ICONS = {R.drawable.weather_icon_clear, R.drawable.weather_icon_clouds, R.drawable.weather_icon_rain, R.drawable.weather_icon_snow};
        private static final int[] BACKGROUNDS = {R.drawable.weather_bg_clear, R.drawable.weather_bg_clouds, R.drawable.weather_bg_rain, R.drawable.weather_bg_snow};
        private String description;
        private String icon;

        /**
         * Only the first two characters of the icon code count. "01" maps to 0; "09", "10" and
         * "11" map to 2; "13" maps to 3; any other code, such as "02" or "50", maps to 1. For
         * example, "10n" gives 2, the rain pictures.
         */
        private int condition() {
            switch (icon.substring(0, 2)) {
                case "01":
                    return 0;
                case "09":
                case "10":
                case "11":
                    return 2;
                case "13":
                    return 3;
                default:
                    return 1;
            }
        }

        public String getDescription() {
            return description;
        }

        public int getIcon() {
            return ICONS[condition()];
        }

        public int getBGImage() {
            return BACKGROUNDS[condition()];
        }

        /**
         * Returns the same background as getBGImage.
         */
        public int getBGImageSmall() {
            return BACKGROUNDS[condition()];
        }
    }

    /** The forecast in 3-hour steps; init() makes the hourly and the daily lists from it. */
    public static class Forecast {
        private City city;
        private List<Hourly> list = new ArrayList<>();
        /**
         * Transient, so Gson neither reads nor writes these; they stay null until init runs.
         */
        private transient ArrayList<Hourly> hourly;
        private transient ArrayList<Daily> daily;

        public int getTimeZone() {
            return city.timezone;
        }

        /** Groups the steps by the location's calendar day. */
        public void init() {
            // hourly is a copy, so changes to it leave the parsed list untouched.
            hourly = new ArrayList<>(list);
            daily = new ArrayList<>();
            for (Hourly step : list) {
                Daily day = daily.isEmpty() ? null : daily.get(daily.size() - 1);
                // Adding the offset before dividing by 86400 counts days in local time. For
                // example, with a timezone of 7200, a step at 23:00 UTC falls at 01:00 local and
                // starts a new day. Only the last day is compared, so steps must arrive in
                // ascending time order; a step out of order opens an extra day.
                if (day != null && (day.dt + getTimeZone()) / 86400 == (step.dt + getTimeZone()) / 86400) {
                    day.add(step, getTimeZone());
                } else {
                    daily.add(new Daily(step, getTimeZone()));
                }
            }
        }

        public ArrayList<Hourly> getHourly() {
            // Built lazily on first access; later calls return the same lists.
            if (hourly == null) init();
            return hourly;
        }

        public ArrayList<Daily> getDaily() {
            if (daily == null) init();
            return daily;
        }
    }

    public static class City {
        private int timezone;
    }

    public static class Hourly {
        private long dt;
        private Main main;
        private List<Weather> weather;
        private double pop;

        /**
         * Steps built here keep pop at 0.
         */
        public Hourly(long dt, Main main, List<Weather> weather) {
            this.dt = dt;
            this.main = main;
            this.weather = weather;
        }

        public long getDt() {
            return dt;
        }

        public Main getMain() {
            return main;
        }

        public List<Weather> getWeather() {
            return weather;
        }

        /** The chance of rain in percent. */
        public long getPop() {
            // pop arrives as a fraction; 0.37 gives 37.
            return Math.round(pop * 100);
        }
    }

    /** One day: the lowest and highest temperature, the highest chance of rain, the weather nearest noon. */
    public static class Daily {
        private final long dt;
        private final Temp temp = new Temp();
        private List<Weather> weather;
        private long pop;
        /**
         * Starts at Long.MAX_VALUE, so the first step added always sets weather.
         */
        private long noonDistance = Long.MAX_VALUE;

        private Daily(Hourly step, int timezone) {
            dt = step.dt;
            // Seeding min and max from the first step keeps the zero defaults out of the
            // comparisons in add.
            temp.min = step.main.temp_min;
            temp.max = step.main.temp_max;
            add(step, timezone);
        }

        private void add(Hourly step, int timezone) {
            temp.min = Math.min(temp.min, step.main.temp_min);
            temp.max = Math.max(temp.max, step.main.temp_max);
            pop = Math.max(pop, step.getPop());
            // Gives the distance in seconds from local noon (43200). Steps at 09:00 and 15:00 both
            // give 10800; the strict < keeps the earlier one on such a tie.
            long distance = Math.abs((step.dt + timezone) % 86400 - 43200);
            if (distance < noonDistance) {
                noonDistance = distance;
                weather = step.weather;
            }
        }

        public long getDt() {
            return dt;
        }

        public Temp getTemp() {
            return temp;
        }

        public List<Weather> getWeather() {
            return weather;
        }

        public long getPop() {
            return pop;
        }
    }

    public static class Temp {
        private double min;
        private double max;

        /**
         * Rounded the same way as the temperatures in Main.
         */
        public long getMin() {
            return Math.round(min);
        }

        public long getMax() {
            return Math.round(max);
        }
    }

    /** The air-pollution answer; its first entry is the current air. */
    public static class Air {
        private List<AirEntry> list = new ArrayList<>();

        public AirMain getMain() {
            // An empty list makes get(0) throw IndexOutOfBoundsException.
            return list.get(0).main;
        }
    }

    public static class AirEntry {
        private AirMain main;
    }

    /** The air quality index, 1 (good) to 5 (very poor). */
    public static class AirMain {
        private int aqi;

        public int getAqi() {
            return aqi;
        }
    }
}
