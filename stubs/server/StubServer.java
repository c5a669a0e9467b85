/*
 * Stand-in for the app's two content servers, which can't be had here: the topic/video API of
 * Const.HTTP_HEADSKZ and the article list of Const.HTTP_MEITU. It serves stubs/data.json on
 * 127.0.0.1, at the port of the dianlicheng.api setting, and computes each answer from the request.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        JsonObject data = JsonParser.parseReader(Files.newBufferedReader(Paths.get("stubs/data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(System.getProperty("dianlicheng.api")).getPort()), 0);
        server.createContext("/", exchange -> {
            JsonElement body = answer(data, exchange.getRequestURI());
            byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    public static synchronized void stop() {
        server.stop(0);
        server = null;
    }

    private static String param(URI uri, String name) {
        Matcher matcher = Pattern.compile("(^|&)" + name + "=([^&]*)").matcher(String.valueOf(uri.getQuery()));
        return matcher.find() ? matcher.group(2) : "";
    }

    private static JsonElement answer(JsonObject data, URI uri) {
        switch (uri.getPath()) {
            case "/plugin/videospecial-api/list":
                return wrap("list", data.get("topics"));
            case "/plugin/videospecial-api/column-list":
                JsonElement columns = data.getAsJsonObject("columns").get(param(uri, "key"));
                return columns == null ? new JsonArray() : columns;
            case "/plugin/videospecial-api/content-list":
                return wrap("list", data.getAsJsonObject("videos").get(param(uri, "key")));
            case "/v3/api/articles":
                JsonArray articles = data.getAsJsonArray("articles");
                JsonArray page = new JsonArray();
                int from = (Integer.parseInt(param(uri, "page")) - 1) * 2;
                for (int i = from; i < Math.min(from + 2, articles.size()); i++) {
                    page.add(articles.get(i));
                }
                return wrap("data", wrap("article", wrap("data", page)));
            default:
                return null;
        }
    }

    private static JsonObject wrap(String name, JsonElement element) {
        JsonObject object = new JsonObject();
        object.add(name, element == null ? new JsonArray() : element);
        return object;
    }
}
