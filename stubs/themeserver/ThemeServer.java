// Stand-in for the theme store's server (sdk.themes.example), which can't be had: a loopback HTTP
// server answering the app's three GET paths from a catalogue file (catalogue.json beside this
// file), read anew for each request: the theme categories, the widget categories, and one theme's
// detail by its "id". The catalogue's image names are answered as addresses on this server, which
// serves each named image as one plain placeholder (placeholder.png beside this file). An
// unreadable catalogue answers 500. The app is pointed at it through its "pref_key_theme_server"
// setting.
package themeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ThemeServer {
    public static final File CATALOGUE = new File("stubs/themeserver/catalogue.json");
    private static final File PLACEHOLDER = new File("stubs/themeserver/placeholder.png");
    private static final String IMAGES = "/images/";

    private final HttpServer server;
    private final File catalogue;

    public ThemeServer(File catalogue) throws IOException {
        this.catalogue = catalogue;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/android/apps/", this::answer);
        server.createContext(IMAGES, this::answer);
        server.start();
    }

    /** The address to give the app's setting. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        byte[] image = null;
        try {
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(catalogue.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            Set<String> images = new HashSet<>();
            address(data.getAsJsonArray("themes"), images, "thumb", "banner", "icon", "list_thumb");
            address(data.getAsJsonArray("widgets"), images, "bg");
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(IMAGES) && images.contains(path.substring(IMAGES.length()))) {
                body = null;
                image = Files.readAllBytes(PLACEHOLDER.toPath());
            } else if (path.endsWith("/launcher_themes.php")) {
                body = categories(data.getAsJsonArray("themes"), "list_themes", "id", "name", "thumb").toString();
            } else if (path.endsWith("/launcher_themes_plus.php")) {
                JsonObject widgets = new JsonObject();
                widgets.add("list_all_widgets", categories(data.getAsJsonArray("widgets"), "list_widgets", "id_theme", "link_dl", "bg"));
                body = widgets.toString();
            } else if (path.endsWith("/detail_launcher_themes.php")) {
                body = detail(data.getAsJsonArray("themes"), exchange.getRequestURI().getQuery());
                if (body == null) status = 404;
            } else {
                body = null;
                status = 404;
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e);
        }
        byte[] bytes = image != null ? image : body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", image != null ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Puts this server's address for each image the entries' fields name, noting the names in images. */
    private void address(JsonArray entries, Set<String> images, String... fields) {
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            for (String field : fields) {
                if (!entry.has(field)) continue;
                JsonElement value = entry.get(field);
                JsonArray urls = new JsonArray();
                for (JsonElement name : value.isJsonArray() ? value.getAsJsonArray() : List.of(value)) {
                    images.add(name.getAsString());
                    urls.add(url() + IMAGES + name.getAsString());
                }
                entry.add(field, value.isJsonArray() ? urls : urls.get(0));
            }
        }
    }

    /**
     * Groups the entries by their "category", in the order first seen, as
     * [{"category": "<the category's JSON as a string>"}], each entry keeping only the fields named.
     */
    private static JsonArray categories(JsonArray entries, String listName, String... fields) {
        Map<String, JsonArray> lists = new LinkedHashMap<>();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String field : fields) {
                if (entry.has(field)) item.add(field, entry.get(field));
            }
            lists.computeIfAbsent(entry.get("category").getAsString(), name -> new JsonArray()).add(item);
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonArray> list : lists.entrySet()) {
            JsonObject category = new JsonObject();
            category.addProperty("name", list.getKey());
            category.add(listName, list.getValue());
            JsonObject wrapper = new JsonObject();
            wrapper.addProperty("category", category.toString());
            result.add(wrapper);
        }
        return result;
    }

    /** The theme whose id the query's "id" names, without its category; null when none is. */
    private static String detail(JsonArray themes, String query) {
        String id = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("id=")) id = pair.substring(3);
        }
        for (JsonElement element : themes) {
            JsonObject theme = element.getAsJsonObject().deepCopy();
            if (theme.get("id").getAsString().equals(id)) {
                theme.remove("category");
                return theme.toString();
            }
        }
        return null;
    }
}
