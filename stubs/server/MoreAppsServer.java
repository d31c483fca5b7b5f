// Stand-in for the maker's more-apps server, which can't be had here. Run it from the project's
// folder with the JDK alone: java stubs/server/MoreAppsServer.java [port] (default 8765, the port of
// adClass.BASEURL). A form post with action=game_images and category=N answers a JSON array of the
// apps of category N in moreapps.tsv ({"name", "url", "package"}, url relative to the server); any
// other action answers 400. GET /icons/NAME serves NAME from the icons folder beside this file.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class MoreAppsServer {
    static final Path DIR = Paths.get("stubs", "server");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", MoreAppsServer::handle);
        server.start();
        System.out.println("more apps stand-in at http://localhost:" + port + "/");
    }

    static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] nameValue = pair.split("=", 2);
                form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
            if ("game_images".equals(form.get("action"))) {
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                body = apps(form.get("category")).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 400;
                body = "unknown action".getBytes(StandardCharsets.UTF_8);
            }
        } else {
            Path icon = DIR.resolve("icons").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
            if (Files.isRegularFile(icon)) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                body = Files.readAllBytes(icon);
            } else {
                status = 404;
                body = "no such file".getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The rows of moreapps.tsv (category, name, url, package) whose category is the given one. */
    static String apps(String category) throws IOException {
        StringBuilder json = new StringBuilder("[");
        for (String line : Files.readAllLines(DIR.resolve("moreapps.tsv"), StandardCharsets.UTF_8)) {
            String[] row = line.split("\t");
            if (row.length == 4 && row[0].equals(category)) {
                json.append(json.length() > 1 ? "," : "").append("{\"name\":").append(quote(row[1]))
                        .append(",\"url\":").append(quote(row[2])).append(",\"package\":").append(quote(row[3])).append('}');
            }
        }
        return json.append(']').toString();
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
