// Stand-in for the weather API, which the code does not name and which can't be had here: a
// loopback HTTP server answering the OpenWeatherMap-style requests that weather.WeatherRepository
// makes (current weather, 3-hourly forecast, air pollution, place search). It computes each value
// from the coordinates, the units and the time asked, and finds places in a list of cities read
// from a data file (cities.csv: name,state,country,lat,lon).
package weather.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WeatherServer {
    private static final String[][] CONDITIONS = {{"01", "clear sky"}, {"02", "few clouds"}, {"04", "overcast clouds"},
            {"10", "light rain"}, {"09", "shower rain"}};
    private final HttpServer server;
    private final List<String[]> cities = new ArrayList<>();

    /** Starts on the given port of this machine (0: any free one). */
    public WeatherServer(int port, File citiesFile) throws IOException {
        for (String line : Files.readAllLines(citiesFile.toPath(), StandardCharsets.UTF_8)) {
            if (!line.isEmpty()) cities.add(line.split(","));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new WeatherServer(8642, new File("stubs/weather/server/cities.csv"));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Unlike OpenWeatherMap, which answers 401 when the appid key is missing or invalid, this
     * server never checks a key.
     */
    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        Object answer;
        int code = 200;
        try {
            answer = answer(exchange.getRequestURI().getPath(), query);
        } catch (IllegalArgumentException e) {
            code = 400;
            answer = map("cod", "400", "message", e.getMessage());
        }
        if (answer == null) {
            code = 404;
            answer = map("cod", "404", "message", "Internal error");
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String path, Map<String, String> query) {
        if (path.equals("/geo/1.0/direct")) {
            // The limit is not capped at five as in the real geocoding API, and the places found
            // carry no local_names.
            return search(query.getOrDefault("q", ""), Integer.parseInt(query.getOrDefault("limit", "5")));
        }
        double lat = coordinate(query, "lat", 90);
        double lon = coordinate(query, "lon", 180);
        String units = query.getOrDefault("units", "standard");
        long now = System.currentTimeMillis() / 1000;
        switch (path) {
            case "/data/2.5/weather":
                return current(lat, lon, units, now);
            case "/data/2.5/forecast":
                List<Object> steps = new ArrayList<>();
                for (long t = (now / 10800 + 1) * 10800; steps.size() < 40; t += 10800) {
                    steps.add(step(lat, lon, units, t));
                }
                // The city holds only the nearest listed city's name and the offset; the real
                // forecast's city also gives coordinates, country, sunrise and sunset, and the
                // answer has a cnt.
                return map("list", steps, "city", map("name", nearest(lat, lon), "timezone", timezone(lon)));
            case "/data/2.5/air_pollution":
                // Each entry gives only the index, 1 to 5 from the coordinates, without the
                // pollutant components the real API lists.
                return map("list", List.of(map("dt", now, "main", map("aqi", 1 + seed(lat, lon) % 5))));
            default:
                return null;
        }
    }

    private static double coordinate(Map<String, String> query, String name, double limit) {
        try {
            double value = Double.parseDouble(query.get(name));
            if (Math.abs(value) <= limit) return value;
        } catch (RuntimeException ignored) {
        }
        throw new IllegalArgumentException("wrong " + (name.equals("lat") ? "latitude" : "longitude"));
    }

    private List<Object> search(String q, int limit) {
        List<Object> found = new ArrayList<>();
        for (String[] city : cities) {
            if (found.size() < limit && !q.isEmpty() && city[0].toLowerCase(Locale.ROOT).startsWith(q.toLowerCase(Locale.ROOT))) {
                found.add(map("name", city[0], "state", city[1], "country", city[2],
                        "lat", Double.parseDouble(city[3]), "lon", Double.parseDouble(city[4])));
            }
        }
        return found;
    }

    private String nearest(double lat, double lon) {
        String name = null;
        double best = Double.MAX_VALUE;
        for (String[] city : cities) {
            double d = Math.pow(lat - Double.parseDouble(city[3]), 2) + Math.pow(lon - Double.parseDouble(city[4]), 2);
            if (d < best) {
                best = d;
                name = city[0];
            }
        }
        return name;
    }

    /** The time zone's offset in seconds, by the longitude's hour. */
    private static int timezone(double lon) {
        return (int) Math.round(lon / 15) * 3600;
    }

    private static int seed(double lat, double lon) {
        return (int) (Math.abs(Math.floor(lat * 10)) + Math.abs(Math.floor(lon * 10)));
    }

    private Map<String, Object> current(double lat, double lon, String units, long t) {
        Map<String, Object> answer = step(lat, lon, units, t);
        long day = Math.floorDiv(t + timezone(lon), 86400) * 86400 - timezone(lon);
        answer.put("name", nearest(lat, lon));
        answer.put("timezone", timezone(lon));
        answer.put("coord", map("lat", lat, "lon", lon));
        // Sunrise and sunset are fixed at 06:00 and 18:00 local solar time, where the real API
        // gives the place's actual times.
        answer.put("sys", map("sunrise", day + 6 * 3600, "sunset", day + 18 * 3600));
        int seed = seed(lat, lon);
        answer.put("wind", map("speed", (1 + seed % 80 / 10.0) * (units.equals("imperial") ? 2.237 : 1)));
        boolean rain = answer.containsKey("rain");
        answer.put("visibility", rain ? 4000 : 10000);
        return answer;
    }

    /**
     * The weather at time t: a temperature that falls with the latitude, peaks at 15:00 local
     * solar time and drifts over the days, and a condition that changes every twelve hours.
     */
    private Map<String, Object> step(double lat, double lon, String units, long t) {
        int seed = seed(lat, lon);
        double hour = ((t / 3600.0 + lon / 15) % 24 + 24) % 24;
        double kelvin = 300 - 0.45 * Math.abs(lat) + 5 * Math.cos(2 * Math.PI * (hour - 15) / 24)
                + 4 * Math.sin(t / 86400.0 + seed);
        int index = (int) ((seed + t / 43200) % CONDITIONS.length);
        boolean rain = index >= 3;
        String[] condition = rain && kelvin < 273.15 ? new String[]{"13", "snow"} : CONDITIONS[index];
        String icon = condition[0] + (hour >= 6 && hour < 18 ? "d" : "n");
        Map<String, Object> main = map("temp", convert(kelvin, units), "feels_like", convert(kelvin - 1.5, units),
                "temp_min", convert(kelvin - 2, units), "temp_max", convert(kelvin + 2, units),
                "pressure", 1000 + seed % 30, "humidity", Math.min(100, 40 + seed % 50 + (rain ? 10 : 0)));
        Map<String, Object> step = map("dt", t, "main", main,
                "weather", List.of(map("main", condition[1], "description", condition[1], "icon", icon)),
                "pop", rain ? 0.8 : index == 2 ? 0.3 : 0);
        if (rain) step.put("rain", map("1h", 0.2 + seed % 30 / 10.0));
        return step;
    }

    private static double convert(double kelvin, String units) {
        switch (units) {
            case "metric":
                return kelvin - 273.15;
            case "imperial":
                return (kelvin - 273.15) * 9 / 5 + 32;
            default:
                return kelvin;
        }
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
